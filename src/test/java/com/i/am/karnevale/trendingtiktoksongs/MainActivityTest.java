/*
 * Drives MainActivity under Robolectric through its rows, buttons, menus, sheet and dialogs. The
 * tests check the state it exposes: row texts and countdowns, the media player's shadow state, the
 * controls card, tone setting through the content resolver, started intents, ad timing and
 * billing. setUp registers clip durations before the activity is built. Most tests then move the
 * main looper's clock with idle so posted timers and animations run in order. Billing results are
 * waited for with await, because idling the looper is not enough to bring them about.
 */
package com.i.am.karnevale.trendingtiktoksongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.card.MaterialCardView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The product id of the support purchase; only purchases with this id are acknowledged, and
     * owning it hides the ads.
     */
    private static final String SUPPORT = "00_support_development_basic";
    /**
     * The URI of the first media row: mediaRow binds its output stream, and the tone tests compare
     * the default tone URIs with it.
     */
    private static final String MEDIA_ROW = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/1";
    /**
     * Kept so that leavingTheScreen can drive pause and stop on the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** The host decodes no audio: every clip is registered as 3 s long, clip 7 as 62:05. */
    @Before
    public void setUp() throws Exception {
        for (Field field : R.raw.class.getFields()) {
            int id = field.getInt(null);
            // This URI form must match the one the activity uses for a clip, because both shadows
            // look entries up by this key.
            String uri = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + id;
            // At 3000 ms, a 3 to 4 s idle plays any other clip to its end.
            int duration = id == R.raw.x007_mase_psycho ? 3725000 : 3000;
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new ShadowMediaPlayer.MediaInfo(duration, 0));
            ShadowMediaMetadataRetriever.addMetadata(uri, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + duration);
        }
        // Built only after registration, so anything prepared during setup already finds its
        // duration.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void idle(long millis) {
        // Moves the main looper's clock forward and runs everything due by then; idle(0) runs only
        // work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View row(int position) {
        // Runs pending layout first; without it, findViewHolderForAdapterPosition can return null
        // and the itemView access throws.
        idle(0);
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private int icon(ImageView view) {
        // Drawables cannot be compared directly, so this returns the resource id the drawable was
        // created from, for comparison with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private void tapRow(int position) {
        // Clicks the row's rlRoot view, then idles so the work the click posts has run before any
        // assertion.
        row(position).findViewById(R.id.rlRoot).performClick();
        idle(0);
    }

    private ShadowMediaPlayer.State playerState() {
        // Reads the state of whichever player mediaPlayer holds now; a test that keeps an older
        // player reads that player's state itself.
        return shadowOf(activity.mediaPlayer).getState();
    }

    private c.a.a.a.c_2 boundClient() {
        // No billing service is bound in the host, so the service-connected callback is fired by
        // hand with nulls; the same client is returned.
        c.a.a.a.c_2 client = (c.a.a.a.c_2) activity.billingClient;
        client.g.onServiceConnected(null, null);
        return client;
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms up to 500 times, about 5 s, and returns quietly on timeout, which
        // leaves the caller's next assertion to report the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void startShowsTitleRowsClosedDrawerHiddenCardAndBannerAfterOneSecond() {
        assertEquals("Trending Songs", activity.collapsingToolbar.getTitle().toString());
        // All 51 rows are children at once; nextAndPreviousWrapAtBothEnds shows that index 50 is
        // the last.
        assertEquals(51, activity.recyclerView.getChildCount());
        View first = row(0);
        assertEquals("Promiscuous Girl", text(first, R.id.tvTrackTitle));
        assertEquals("Nelly Furtado", text(first, R.id.tvTrackArtist));
        assertEquals("#TrendingTikTokSongs", text(first, R.id.tvTrendName));
        // The row shows its listed length, 0:29, not the 3 s registered for the clip.
        assertEquals("0:29", text(first, R.id.tvTrackLength));
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        // A positive translation means the controls card starts pushed down, out of view.
        assertTrue(activity.mediaControlsCard.getTranslationY() > 0);
        assertEquals(View.GONE, activity.adView.getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void tappingARowPlaysItsClipHighlightsAndCountsDown() {
        // Tapping a second row must release the first player, seen as its END state, and start a
        // new one.
        tapRow(1);
        MediaPlayer first = activity.mediaPlayer;
        tapRow(2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, playerState());
        assertEquals(2, activity.currentIndex);
        View row = row(2);
        assertEquals(Color.parseColor("#6555c5"), ((MaterialCardView) row.findViewById(R.id.cvRoot)).getCardBackgroundColor().getDefaultColor());
        assertEquals(R.drawable.ic_outline_stop, icon(row.findViewById(R.id.ivPlayButton)));
        assertEquals("Savage", activity.mediaTitleView.getText().toString());
        assertEquals("Megan Thee Stallion", activity.mediaArtistView.getText().toString());
        assertEquals(R.drawable.ic_outline_stop, icon(activity.playButton));
        assertEquals("Savage", activity.drawerTitleView.getText().toString());
        assertEquals("#TrendingTikTokSongs", activity.drawerTrendNameView.getText().toString());
        // With 3 s registered and about 1 s gone, the row shows 0:02 down to 0:00; the running
        // format carries a leading space that the listed 0:29 lacks.
        idle(1000);
        assertTrue(text(row(2), R.id.tvTrackLength).matches(" 0:0[0-2]"));
        assertEquals(0f, activity.mediaControlsCard.getTranslationY(), 0.01f);
    }

    @Test
    public void optionsIconPlaysAndOpensTheDetailsSheet() {
        // The options icon both starts row 4 and opens the sheet, with no row tap needed first.
        row(4).findViewById(R.id.ivTrackOptions).performClick();
        assertEquals(4, activity.currentIndex);
        assertEquals(ShadowMediaPlayer.State.STARTED, playerState());
        assertTrue(activity.bottomSheetDialog.isShowing());
        assertEquals("The Scotts", activity.sheetTitleView.getText().toString());
    }

    @Test
    public void playPauseStopsThenReplaysTheCurrentTrack() {
        tapRow(3);
        // This button stops playback rather than pausing it: the player reaches STOPPED, and the
        // next press restarts the same index.
        activity.playButton.performClick();
        assertFalse(activity.isPlaying);
        assertEquals(ShadowMediaPlayer.State.STOPPED, playerState());
        assertEquals(R.drawable.ic_outline_play_arrow, icon(activity.playButton));
        activity.playButton.performClick();
        assertTrue(activity.isPlaying);
        assertEquals(ShadowMediaPlayer.State.STARTED, playerState());
        assertEquals(3, activity.currentIndex);
    }

    @Test
    public void playPauseAndControlsCardWithNothingChosen() {
        // With nothing chosen, the button creates no player and the card only shows a toast.
        activity.playButton.performClick();
        assertFalse(activity.isPlaying);
        assertNull(activity.mediaPlayer);
        activity.mediaControlsCard.performClick();
        assertEquals(activity.getString(R.string.str_play_something), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.bottomSheetDialog.isShowing());
    }

    @Test
    public void nextAndPreviousPlayTheNeighbourAndCollapseTheBar() {
        tapRow(10);
        activity.nextButton.performClick();
        assertEquals(11, activity.currentIndex);
        assertEquals("Dream Girl (Remix)", activity.mediaTitleView.getText().toString());
        // The idle runs the posted scroll and settle steps the smooth scroll; afterwards the app
        // bar is fully collapsed, with its top at minus its total scroll range.
        idle(1000);
        settle(activity.scrollView);
        assertEquals(-activity.appBarLayout.getTotalScrollRange(), activity.appBarLayout.getTop());
        assertTrue(activity.scrollView.getScrollY() > 0);
        // Two presses from 11 land on 9, so each press moves back by exactly one.
        activity.previousButton.performClick();
        activity.previousButton.performClick();
        assertEquals(9, activity.currentIndex);
        assertEquals("Gimmie Love", activity.mediaTitleView.getText().toString());
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() {
        tapRow(50);
        // From 50, the last of 51 rows, next wraps to 0 and previous from 0 wraps back to 50,
        // while playback stays on.
        activity.nextButton.performClick();
        assertEquals(0, activity.currentIndex);
        assertEquals("Promiscuous Girl", activity.mediaTitleView.getText().toString());
        activity.previousButton.performClick();
        assertEquals(50, activity.currentIndex);
        assertEquals("Can We Kiss Forever", activity.mediaTitleView.getText().toString());
        assertTrue(activity.isPlaying);
    }

    @Test
    public void controlsCardOpensTheSheetThatCountsDownAndTogglesPlayback() {
        tapRow(5);
        activity.mediaControlsCard.performClick();
        assertTrue(activity.bottomSheetDialog.isShowing());
        assertEquals("The future Kingz", activity.sheetTitleView.getText().toString());
        assertEquals("3 Vets", activity.sheetArtistView.getText().toString());
        // The trend name is looked up from the sheet's root view, reached through the rlRingtone
        // row.
        assertEquals("#TrendingTikTokSongs", text(activity.bottomSheetDialog.findViewById(R.id.rlRingtone).getRootView(), R.id.tvTrendName));
        idle(1000);
        assertTrue(activity.trackLengthView.getText().toString().matches(" 0:0[0-2]"));
        activity.sheetPlayButton.performClick();
        assertFalse(activity.isPlaying);
        assertEquals(R.drawable.ic_outline_play_arrow, icon(activity.sheetPlayButton));
        activity.sheetPlayButton.performClick();
        assertTrue(activity.isPlaying);
        assertEquals(R.drawable.ic_outline_stop, icon(activity.sheetPlayButton));
        // 4 s is past the 3 s clip, so completion clears isPlaying and resets both play icons.
        idle(4000);
        assertFalse(activity.isPlaying);
        assertEquals(R.drawable.ic_outline_play_arrow, icon(activity.playButton));
        assertEquals(R.drawable.ic_outline_play_arrow, icon(activity.sheetPlayButton));
    }

    @Test
    public void rowCountdownWrapsMinutesAndEndsOnListedLengthWithRepeatIcon() {
        tapRow(7);
        // Clip 7 is 3725 s, which is 62 min 5 s, yet the row shows 2:0x, so the countdown keeps
        // only the minutes modulo 60.
        assertTrue(text(row(7), R.id.tvTrackLength).matches(" 2:0[0-5]"));
        tapRow(0);
        // 3 s runs clip 0 to its end; the row then returns to its listed 0:29 and shows the repeat
        // icon.
        idle(3000);
        assertEquals("0:29", text(row(0), R.id.tvTrackLength));
        assertEquals(R.drawable.ic_repeat_variant, icon(row(0).findViewById(R.id.ivPlayButton)));
    }

    private Dialog tapToneRow(int rowId) {
        // Opens the sheet for row 0, taps one tone row and returns the newest dialog, which is the
        // permission prompt while PERMISSIONS_PROMPT is false.
        row(0).findViewById(R.id.ivTrackOptions).performClick();
        activity.bottomSheetDialog.findViewById(rowId).performClick();
        idle(0);
        return ShadowDialog.getLatestDialog();
    }

    private void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        idle(0);
    }

    /** The host has no MediaStore: the row that the app inserts first takes the written bytes. */
    private ByteArrayOutputStream mediaRow() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.parse(MEDIA_ROW), bytes);
        return bytes;
    }

    private void allowWriteSettings(boolean allowed) {
        // Sets the write-settings app-op for this app's uid and package; in the host,
        // Settings.System.canWrite follows this mode.
        shadowOf((android.app.AppOpsManager) activity.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(android.app.AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), activity.getPackageName(),
                        allowed ? android.app.AppOpsManager.MODE_ALLOWED : android.app.AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void ringtoneRowAsksOnceThenSetsTheDefaultRingtone() {
        allowWriteSettings(true);
        ByteArrayOutputStream written = mediaRow();
        Dialog dialog = tapToneRow(R.id.rlRingtone);
        // 1152 is the length of the file copied for row 0; the same count must reach the media
        // row, which shows the file was streamed into the insert.
        assertEquals(1152, new File(activity.getToneDirectory(), "x000_nelly_furtado_promiscuous_girl.mp3").length());
        assertTrue(dialog.isShowing());
        // With writing allowed, the positive button both records PERMISSIONS_PROMPT and sets the
        // tone in the same step.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("PERMISSIONS_PROMPT", false));
        assertEquals(activity.getString(R.string.str_ringtone_set), ShadowToast.getTextOfLatestToast());
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(true, values.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals(1152, written.size());
        assertEquals(MEDIA_ROW, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE).toString());
    }

    @Test
    public void alarmRowSetsTheDefaultAlarmTone() {
        allowWriteSettings(true);
        mediaRow();
        Dialog dialog = tapToneRow(R.id.rlAlarmTone);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.str_alarm_tone_set), ShadowToast.getTextOfLatestToast());
        assertEquals(MEDIA_ROW, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM).toString());
    }

    @Test
    public void permissionPromptOnlyFirstTimeCancelSetsNothingRefusedOpensSettings() {
        allowWriteSettings(false);
        Dialog dialog = tapToneRow(R.id.rlRingtone);
        // With writing refused, cancelling leaves the flag false and inserts nothing.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("PERMISSIONS_PROMPT", false));
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());

        // Because the flag is still false, the alarm row shows the prompt again; confirming it
        // opens the write-settings page for this package.
        dialog = tapToneRow(R.id.rlAlarmTone);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // Now that the flag is set, a tap shows no new dialog and goes straight to the settings
        // page, still inserting nothing.
        activity.bottomSheetDialog.findViewById(R.id.rlRingtone).performClick();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void setAsToneMarksRingtoneAlarmOrNeither() throws Exception {
        File file = new File(activity.getToneDirectory(), "tone.mp3");
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        mediaRow();
        // TYPE_NOTIFICATION is neither the ringtone nor the alarm type, so neither column is
        // written and the generic toast is shown.
        assertTrue(activity.setAsTone(file, RingtoneManager.TYPE_NOTIFICATION));
        assertEquals("Tone Set", ShadowToast.getTextOfLatestToast());
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertFalse(values.containsKey(MediaStore.Audio.Media.IS_RINGTONE));
        assertFalse(values.containsKey(MediaStore.Audio.Media.IS_ALARM));
        assertEquals("tone.mp3", values.getAsString(MediaStore.MediaColumns.TITLE));
    }

    @Test
    public void watchOnYoutubeOpensTheYoutubeApp() {
        row(0).findViewById(R.id.ivTrackOptions).performClick();
        activity.bottomSheetDialog.findViewById(R.id.btWatchOnYoutube).performClick();
        // Without resolve checks, the host records the first intent tried, which is the
        // vnd.youtube one.
        assertEquals("vnd.youtube:0J3vgcE5i2o", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private void onlyWebPages(String url) {
        // Turns on resolution checks and gives a browser to this exact VIEW URL only, so the
        // app-scheme intent fails to resolve and the activity has to fall back to the web URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    @Test
    public void youtubeAndRateFallBackToTheWeb() {
        onlyWebPages("http://www.youtube.com/watch?v=0J3vgcE5i2o");
        row(0).findViewById(R.id.ivTrackOptions).performClick();
        activity.bottomSheetDialog.findViewById(R.id.btWatchOnYoutube).performClick();
        assertEquals("http://www.youtube.com/watch?v=0J3vgcE5i2o", shadowOf(activity).getNextStartedActivity().getDataString());

        onlyWebPages("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        shadowOf(activity).clickMenuItem(R.id.action_menu_rate);
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void optionsMenuRatesReviewsAndAsksForSupport() {
        String store = "market://details?id=" + activity.getPackageName();
        shadowOf(activity).clickMenuItem(R.id.action_menu_rate);
        // Rate and write review both open the same market URI.
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_menu_write_review);
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_menu_support_development);
        assertEquals("PLEASE SUPPORT DEVELOPMENT", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionAnswerForRequest112() {
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        activity.onRequestPermissionsResult(112, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.str_try_setting_tone_now), ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(112, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.str_not_allowed_to_write_storage), ShadowToast.getTextOfLatestToast());
        // Clears the toasts so the next assertion sees a new toast, not the one left over from the
        // denied case.
        ShadowToast.reset();
        // An empty result array is treated as denied.
        activity.onRequestPermissionsResult(112, storage, new int[0]);
        assertEquals(activity.getString(R.string.str_not_allowed_to_write_storage), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheScreenStopsTheClip() {
        tapRow(6);
        // Pausing and stopping the activity stops the player and clears isPlaying.
        controller.pause().stop();
        assertFalse(activity.isPlaying);
        assertEquals(ShadowMediaPlayer.State.STOPPED, playerState());
    }

    @Test
    public void interstitialShowsAfterAProgressDialog() {
        assertNotNull(activity.interstitialAd);
        // At 12 s the progress dialog is showing; 2 s later it has closed, the ad has been shown
        // and interstitialAd is cleared.
        idle(12000);
        assertTrue(activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.str_preparing_ad), shadowOf(activity.progressDialog).getMessage().toString());
        idle(2000);
        assertFalse(activity.progressDialog.isShowing());
        assertNull(activity.interstitialAd);
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("The ad was shown.")));
    }

    @Test
    public void billingConnectsAtStartAndStaysUnpaid() {
        // No billing service exists in the host, so the connection attempt at start logs that it
        // is unavailable and billingConnected stays false.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream().anyMatch(l -> l.msg.equals("Billing service unavailable on device.")));
        assertFalse(activity.billingClient.a());
        assertFalse(activity.billingConnected);
    }

    @Test
    public void owningTheSupportProductHidesTheBannerAndTheInterstitial() throws Exception {
        c.a.a.a.c_2 client = (c.a.a.a.c_2) activity.billingClient;
        // The product and the owned purchase are added before binding, so the connection finds
        // them.
        client.products.add(new SkuDetails("{\"productId\":\"" + SUPPORT + "\"}"));
        client.ownedPurchases.add(new Purchase("{\"productId\":\"" + SUPPORT + "\",\"purchaseToken\":\"t\"}"));
        boundClient();
        // Waits up to about 5 s for the connection work to set billingConnected.
        await(() -> activity.billingConnected);
        assertTrue(activity.billingConnected);
        idle(1000);
        assertEquals(View.GONE, activity.adView.getVisibility());
        // Across the 14 s in which an interstitial would be prepared, no progress dialog is
        // created and the loaded ad is kept.
        idle(13000);
        assertNull(activity.progressDialog);
        assertNotNull(activity.interstitialAd);
    }

    private Purchase owned(c.a.a.a.c_2 client, String json) throws Exception {
        Purchase purchase = new Purchase(json);
        client.ownedPurchases.add(purchase);
        return purchase;
    }

    private void broadcast(int code, String... purchases) {
        // Sends a PURCHASES_UPDATED broadcast with the response code and purchase JSON strings,
        // then idles so the receiver runs before the caller waits.
        activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", code)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList(purchases))));
        idle(0);
    }

    @Test
    public void purchasesUpdatedAcknowledgesOnlyTheSupportPurchase() throws Exception {
        c.a.a.a.c_2 client = boundClient();
        String support = "{\"productId\":\"" + SUPPORT + "\",\"purchaseToken\":\"s\",\"acknowledged\":false}";
        String other = "{\"productId\":\"other\",\"purchaseToken\":\"o\",\"acknowledged\":false}";
        Purchase supportPurchase = owned(client, support);
        Purchase otherPurchase = owned(client, other);
        // Both purchases arrive with code 0, and only the one whose productId is SUPPORT may
        // become acknowledged.
        broadcast(0, other, support);
        // The acknowledged flag is read from the owned Purchase, since that is the object that
        // changes.
        await(() -> supportPurchase.c.optBoolean("acknowledged"));
        assertTrue(supportPurchase.c.optBoolean("acknowledged"));
        assertFalse(otherPurchase.c.optBoolean("acknowledged"));
    }

    @Test
    public void purchasesUpdatedSkipsFailedAndAcknowledgedAndReadsTokenFirst() throws Exception {
        c.a.a.a.c_2 client = boundClient();
        String head = "{\"productId\":\"" + SUPPORT + "\",\"acknowledged\":false,";
        Purchase failed = owned(client, head + "\"purchaseToken\":\"f\"}");
        Purchase acknowledged = owned(client, head + "\"purchaseToken\":\"a\"}");
        Purchase byToken = owned(client, head + "\"purchaseToken\":\"t\"}");
        Purchase byPurchaseToken = owned(client, head + "\"purchaseToken\":\"p\"}");
        // A broadcast with code 6 leads to no acknowledgement for purchase f.
        broadcast(6, head + "\"purchaseToken\":\"f\"}");
        // The first purchase already says acknowledged:true and is skipped. The second carries
        // token t and purchaseToken p, and only the owned purchase t is acknowledged, so token is
        // read before purchaseToken.
        broadcast(0, "{\"productId\":\"" + SUPPORT + "\",\"acknowledged\":true,\"purchaseToken\":\"a\"}",
                head + "\"token\":\"t\",\"purchaseToken\":\"p\"}");
        await(() -> byToken.c.optBoolean("acknowledged"));
        assertTrue(byToken.c.optBoolean("acknowledged"));
        assertFalse(byPurchaseToken.c.optBoolean("acknowledged"));
        assertFalse(failed.c.optBoolean("acknowledged"));
        assertFalse(acknowledged.c.optBoolean("acknowledged"));
    }

    /** The host draws no frames, so a view's smooth scroll or slide is stepped here as drawing would. */
    private void settle(View view) {
        // 60 steps of 16 ms, about 0.96 s, each calling computeScroll before idling.
        for (int i = 0; i < 60; i++) {
            view.computeScroll();
            idle(16);
        }
    }

    @Test
    public void drawerToggleOpensAndClosesTheNowPlayingDrawer() {
        tapRow(8);
        View toggle = null;
        // The toggle is taken to be the last ImageButton among the toolbar's children; if there is
        // none, toggle stays null and the click throws.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) toggle = activity.toolbar.getChildAt(i);
        }
        toggle.performClick();
        settle(activity.drawerLayout);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals("Rockstar", activity.drawerTitleView.getText().toString());
        // The rate item in the drawer's menu opens the same market URI as the options menu does.
        activity.navigationView.getMenu().performIdentifierAction(R.id.action_menu_rate, 0);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        toggle.performClick();
        settle(activity.drawerLayout);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void partlyCollapsedBarSlidesTheCardInOnce() {
        float hidden = activity.mediaControlsCard.getTranslationY();
        // Starts a touch nested scroll and pre-scrolls by 10 px, which partly collapses the app
        // bar.
        activity.scrollView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        activity.scrollView.dispatchNestedPreScroll(0, 10, new int[2], null, ViewCompat.TYPE_TOUCH);
        idle(1000);
        assertTrue(activity.cardExpanded);
        assertEquals(0f, activity.mediaControlsCard.getTranslationY(), 0.01f);
        // Puts the card back to hidden; a second pre-scroll leaves it there, so the slide-in runs
        // only once.
        activity.mediaControlsCard.setTranslationY(hidden);
        activity.scrollView.dispatchNestedPreScroll(0, 10, new int[2], null, ViewCompat.TYPE_TOUCH);
        idle(1000);
        assertEquals(hidden, activity.mediaControlsCard.getTranslationY(), 0.01f);
    }
}
