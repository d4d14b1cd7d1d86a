/*
 * Runs one screen that lists 51 bundled audio clips, plays them one at a time, and lets the user
 * set a clip as ringtone or alarm tone. It also connects in-app billing and loads ads. onCreate
 * builds the views and fills the rawSongIds array and the tracks list, which share the same order.
 * It then attaches helper listeners that each receive this activity, and starts billing and ads.
 * Playback state lives in public fields such as currentIndex, isPlaying, mediaPlayer and
 * progressTimer, which playTrack and stopPlayback update together. copyRawResourceToFile writes
 * the current clip into getToneDirectory and records its name in toneFileName, and setAsTone
 * registers a given file with the media store.
 */
package com.i.am.karnevale.trendingtiktoksongs;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.ui.ActivityHolder;
import app.main.ui.AdLoadCallback;
import app.main.ui.AppBarOffsetListener;
import app.main.ui.CancelListener;
import app.main.ui.ControlClickListener;
import app.main.ui.DismissListener;
import app.main.ui.NextSongClickListener;
import app.main.ui.NoopCallback;
import app.main.ui.PlaybackCountDownTimer;
import app.main.ui.PlayPauseClickListener;
import app.main.ui.PlayToggleClickListener;
import app.main.ui.PostScrollRunnable;
import app.main.ui.PreviousSongClickListener;
import app.main.ui.PurchaseHistoryListener;
import app.main.ui.SetAlarmToneClickListener;
import app.main.ui.SetRingtoneClickListener;
import app.main.ui.ShowAdProgressRunnable;
import app.main.ui.TrackOptionsCallback;
import app.main.ui.TrackSelectedCallback;
import app.main.ui.UpdateVisibilityRunnable;
import app.main.ui.YoutubeClickListener;
import app.tracks.adapter.TrackAdapter;
import app.tracks.model.Track;

import c.a.a.a.f;
import c.a.a.a.g;
import c.a.a.a.o;
import c.a.a.a.p;
import c.a.a.a.t;
import c.a.a.a.y;
import c.b.b.a.a.e;
import c.b.b.a.e.a.c3;
import c.b.b.a.e.a.cd;
import c.b.b.a.e.a.n1;
import c.b.b.a.e.a.o1;
import c.b.b.a.e.a.p1;
import c.b.b.a.e.a.q1;
import c.b.b.a.e.a.qm;
import c.b.b.a.e.a.u2;
import c.b.b.a.e.a.yc;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Main screen activity and receiver of purchase updates through the g interface, whose x method is
 * overridden below. Most helper objects in app.main.ui are constructed with this activity, and its
 * state is kept in public fields.
 */
@SuppressLint("SetTextI18n")
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, g {

    /**
     * True from the moment playTrack starts a clip until stopPlayback runs. showTrackDetails reads
     * it to pick the sheet's play button icon.
     */
    public boolean isPlaying;
    /**
     * Raw resource ids in the same order as tracks, so tracks.get(i) plays rawSongIds[i]. It is
     * static, so a new onCreate replaces the array for every instance.
     */
    public static int[] rawSongIds;
    /**
     * Track list handed to the adapter. It is filled once in onCreate with 51 entries, matching
     * rawSongIds entry for entry.
     */
    public final List<Track> tracks = new ArrayList<>();
    public BottomSheetDialog bottomSheetDialog;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TrackAdapter trackAdapter;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public MediaPlayer mediaPlayer;
    public NestedScrollView scrollView;
    public ImageView playButton, nextButton, previousButton;
    public MaterialCardView mediaControlsCard;
    public TextView mediaTitleView, mediaArtistView, trackLengthView;
    public SharedPreferences preferences;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    public Toolbar toolbar;
    public TextView drawerTitleView, drawerTrendNameView;
    public ImageView drawerPlayButton;
    public TextView sheetTitleView, sheetArtistView;
    public ImageView sheetPlayButton;
    /**
     * Timer for the clip that is playing. playTrack cancels and replaces it on each new clip.
     */
    public CountDownTimer progressTimer;
    /**
     * Index of the current clip in tracks and rawSongIds. -1 means nothing has been chosen, and
     * showTrackDetails refuses to open in that state.
     */
    public int currentIndex = -1;
    /**
     * Set once the media controls card has slid into view, so later plays do not animate it again.
     */
    public boolean cardExpanded = false;
    public ProgressDialog progressDialog;
    /**
     * Name of the last tone file written. copyRawResourceToFile overwrites it with the file name
     * of the current raw resource.
     */
    public String toneFileName = "x000_nelly_furtado_promiscuous_girl.mp3";
    public Track selectedTrack;
    public c.a.a.a.b_2 billingClient;
    public final List<String> purchaseTokens = new ArrayList<>();
    public List<SkuDetails> skuDetailsList = new ArrayList<>();
    public boolean billingConnected = false;
    public AdView adView;
    public c.b.b.a.a.y.a_2 interstitialAd;

    /**
     * Returns true only if every given permission is granted to this process. Below API 23 it
     * returns true without checking, since permissions are granted at install there. A null entry
     * throws IllegalArgumentException, and the first denied permission returns false at once.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            for (String permission : permissions) {
                if (permission == null)
                    throw new IllegalArgumentException("permission is null");
                if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED)
                    return false;
            }
        return true;
    }

    /**
     * Switches playback to the clip at index. The current player is stopped first, then the media
     * card, drawer header and play icons are updated, the clip's duration is read, and a new
     * progress timer and MediaPlayer are started. index must be valid for rawSongIds, and track is
     * only used for its displayed text.
     */
    public final void playTrack(int index, Track track) {
        stopPlayback();
        mediaTitleView.setText(track.title);
        mediaArtistView.setText(track.artist);

        playButton.setImageDrawable(getDrawable(R.drawable.ic_outline_stop));

        // Selecting the text views lets long titles and artists scroll in place (marquee) when the
        // layout enables it.
        mediaTitleView.setSelected(true);
        mediaArtistView.setSelected(true);

        drawerTrendNameView.setText(track.trendName);
        drawerTitleView.setText(track.title);

        drawerPlayButton.setImageDrawable(getDrawable(R.drawable.ic_outline_stop));

        if (!cardExpanded) {
            // Slides the card back to its resting position over 1000 ms, the first time a clip
            // plays.
            mediaControlsCard.animate().translationY(0).setDuration(1000);
            cardExpanded = true;
        }
        if (progressTimer != null) progressTimer.cancel();

        // Builds an android.resource URI from the package name and the raw id, so the metadata
        // retriever can open the bundled clip.
        Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/" + rawSongIds[index]);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(this, mUri);

        // Duration is returned as a string of milliseconds. If it is missing, Long.parseLong
        // throws NumberFormatException.
        String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        // duration in milliseconds
        long duration = Long.parseLong(durationStr);
        try { mmr.release(); } catch (IOException ignored) { }

        // Start the count down timer, ticking every second
        progressTimer = new PlaybackCountDownTimer(this, duration, 1000).start();
        // The stopped player of the previous clip is released before the next one is created.
        if (mediaPlayer != null) mediaPlayer.release();
        // MediaPlayer.create prepares the player synchronously from the raw resource, so start can
        // follow at once.
        mediaPlayer = MediaPlayer.create(this, rawSongIds[index]);
        mediaPlayer.start();
        isPlaying = true;
        // Redraws only the row at index, so that row can show its playing state.
        trackAdapter.notifyItemRangeChanged(index, 1);

    }

    /**
     * Stops audio and resets the drawer play icon without releasing the player. playTrack releases
     * the old player before it creates the next one. The adapter's own countdown timer is
     * cancelled here, while the activity's progressTimer is left running.
     */
    public final void stopPlayback() {
        if (trackAdapter.countDownTimer != null)
            trackAdapter.countDownTimer.cancel();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            drawerPlayButton.setImageDrawable(getDrawable(R.drawable.ic_outline_play_arrow));

        }
        isPlaying = false;
    }

    /**
     * Fills and shows the shared bottom sheet for one track. With no track or with index -1, it
     * shows a hint toast and returns. The sheet and its title, artist and play views are built
     * once in onCreate, so this method only updates their text and click listeners.
     */
    public final void showTrackDetails(Track track, int index) {
        if (track == null || index == -1) {
            Toast.makeText(this, R.string.str_play_something, Toast.LENGTH_SHORT).show();
            return;
        }

        Button btWatchOnYoutube;

        btWatchOnYoutube = bottomSheetDialog.findViewById(R.id.btWatchOnYoutube);
        TextView tvTrendName = bottomSheetDialog.findViewById(R.id.tvTrendName);
        RelativeLayout rlRingtone = bottomSheetDialog.findViewById(R.id.rlRingtone);
        RelativeLayout rlAlarmTone = bottomSheetDialog.findViewById(R.id.rlAlarmTone);


        if (tvTrendName != null) {
            // Concatenating with "" turns a null field into the text "null" rather than throwing.
            tvTrendName.setText("" + track.trendName);
        }
        if (sheetArtistView != null) {
            sheetArtistView.setText("" + track.artist);
        }
        if (sheetTitleView != null) {
            sheetTitleView.setText("" + track.title);
        }

        //Check the state of media and set the button to stop or play

        if (isPlaying) {
            // The stop icon is set only while playing. The icon is not reset here when nothing
            // plays.
            if (sheetPlayButton != null) {
                sheetPlayButton.setImageDrawable(getDrawable(R.drawable.ic_outline_stop));

            }
        }

        if (sheetPlayButton != null) {

            sheetPlayButton.setOnClickListener(new PlayToggleClickListener(this, track));
        }


        // requireNonNull throws NullPointerException if the sheet layout lacks these rows, which
        // fails loudly instead of silently leaving them without a listener.
        Objects.requireNonNull(rlRingtone).setOnClickListener(new SetRingtoneClickListener(this)
        );

        Objects.requireNonNull(rlAlarmTone).setOnClickListener(new SetAlarmToneClickListener(this));

        btWatchOnYoutube.setOnClickListener(new YoutubeClickListener(this, track));

        // Cancel and dismiss listeners are shared single instances, attached after show. Each call
        // sets them again on the same dialog.
        bottomSheetDialog.show();
        bottomSheetDialog.setOnCancelListener(CancelListener.instance);
        bottomSheetDialog.setOnDismissListener(DismissListener.instance);
    }

    /**
     * Registers file with the media store as a ringtone or alarm tone and makes it the default for
     * that tone type. It returns false if the copy on API 29+ fails, and true otherwise. Example:
     * tone RingtoneManager.TYPE_ALARM sets IS_ALARM and the alarm-set message. Any other tone type
     * keeps only the title and MIME type, and the toast reads "Tone Set".
     */
    public final boolean setAsTone(File file, int tone) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");

        String type = "Tone Set";

        if (RingtoneManager.TYPE_RINGTONE == tone) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            type = getString(R.string.str_ringtone_set);

        } else if (RingtoneManager.TYPE_ALARM == tone) {
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            type = getString(R.string.str_alarm_tone_set);
        }

        // From API 29 the file's bytes are copied into a new media store row through the content
        // resolver, instead of pointing the row at a file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            Uri newUri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

            try (OutputStream os = getContentResolver().openOutputStream(newUri)) {
                // be sure to check !f.exists
                int size = (int) file.length();
                // The whole file is read into one array sized from file.length(), then written in
                // a single call.
                byte[] bytes = new byte[size];
                try (BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file))) {
                    buf.read(bytes, 0, bytes.length);
                    os.write(bytes);
                    os.close();
                    os.flush();
                } catch (IOException ignored) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }

            // Reached only when the copy above did not return false, so the default is set to the
            // newly inserted row.
            RingtoneManager.setActualDefaultRingtoneUri(this, tone, newUri);

        } else {

            // Below API 29 the row points at the file by its absolute path in the DATA column.
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());

            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            // Deletes any earlier row for the same path first, so repeated calls on one file do
            // not leave duplicate entries.
            MainActivity.this.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});

            Uri newUri = MainActivity.this.getContentResolver().insert(uri, values);

            RingtoneManager.setActualDefaultRingtoneUri(this, tone, newUri);
        }

        Toast.makeText(this, "" + type, Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        collapsingToolbar = findViewById(R.id.myCollapsingToolbar);
        appBarLayout = findViewById(R.id.app_bar);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before the drawer toggle is built on it, so the
        // toggle can draw its icon there.
        setSupportActionBar(toolbar);

        this.getWindow().
                setNavigationBarColor(ContextCompat.getColor(this, R.color.colorNavigationBarBackgroundColor));

        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        collapsingToolbar.setTitle(getString(R.string.str_app_main_title));

        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBarMain);
        collapsingToolbar.setStatusBarScrimResource(R.color.colorTransparent);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Register the toggle as a drawer listener
        drawerLayout.addDrawerListener(drawerToggle);

        // Sync the toggle indicator with the state of the start drawer
        drawerToggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Drawer header views are found through header 0, because they live in the
        // NavigationView's header and not in the activity layout.
        View header = navigationView.getHeaderView(0);

        drawerTitleView = header.findViewById(R.id.tvDrawerTitle);
        drawerTrendNameView = header.findViewById(R.id.tvDrawerTrendName);
        drawerPlayButton = header.findViewById(R.id.ivPlayButton);

        scrollView = findViewById(R.id.nestedScrollView);
        recyclerView = findViewById(R.id.rvRecycler);

        playButton = findViewById(R.id.ivPlay);
        previousButton = findViewById(R.id.ivPrevious);
        nextButton = findViewById(R.id.ivNext);
        mediaControlsCard = findViewById(R.id.materialCardView);
        mediaTitleView = findViewById(R.id.tvMediaControlsTrackTitle);
        mediaArtistView = findViewById(R.id.tvMediaControlsArtist);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Set the listeners

        playButton.setOnClickListener(new PlayPauseClickListener(this)
        );

        nextButton.setOnClickListener(new NextSongClickListener(this)
        );


        previousButton.setOnClickListener(new PreviousSongClickListener(this)
        );

        mediaControlsCard.setOnClickListener(new ControlClickListener(this)
        );

        //Set Bottom sheet
        View view = View.inflate(this, R.layout.bottom_sheet_track_details, null);
        // The bottom sheet is inflated once and reused by showTrackDetails. Its views are looked
        // up here, once.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.bottom_sheet_dialog_style);
        bottomSheetDialog.setContentView(view);

        sheetTitleView = bottomSheetDialog.findViewById(R.id.tvMediaControlsTrackTitle);
        sheetArtistView = bottomSheetDialog.findViewById(R.id.tvMediaControlsArtist);
        trackLengthView = bottomSheetDialog.findViewById(R.id.tvTrackLength);
        sheetPlayButton = bottomSheetDialog.findViewById(R.id.ivPlay);


        // Order matters: entry i must be the clip for tracks.get(i), because playTrack and
        // copyRawResourceToFile index this array with the track's position.
        rawSongIds = new int[]{
                R.raw.x000_nelly_furtado_promiscuous_girl,
                R.raw.x001_saint_jhn_roses_imanbek_remix,
                R.raw.x002_savage_megan_the_stallion,
                R.raw.x003_melaine_martinez_playdate_slowed,
                R.raw.x004_travis_scott_the_scotts,
                R.raw.x005_3vets_future_kingz,
                R.raw.x006_lpb_poody_address_it,
                R.raw.x007_mase_psycho,
                R.raw.x008_dababy_rockstar,
                R.raw.x009_joji_gimmie_love,
                R.raw.x010_6ixnine_gooba,
                R.raw.x011_iris_dream_girl_remix,
                R.raw.x012_summer_walker_girls_need_love,
                R.raw.x013_surf_messa_ily,
                R.raw.x014_liue_suffer_with_me,
                R.raw.x015_don_toliver_no_idea,
                R.raw.x016_cochise_hatchback,
                R.raw.x017_blackpink_how_you_like_that,
                R.raw.x018_sales_renne,
                R.raw.x019_le_stunt_n_dozier,
                R.raw.x020_bazzi_fantasy,
                R.raw.x021_harry_styles_watermelon_sugar,
                R.raw.x022_yfn_lucci_wet_remix,
                R.raw.x023_absofacto_dissolve,
                R.raw.x024_internet_money_stunts,
                R.raw.x025_juan_kyle,
                R.raw.x026_royal_serpent_overwhelemed,
                R.raw.x027_jack_harlow_whats_popping,
                R.raw.x028_studio_killers_jenny,
                R.raw.x029_electric_love,
                R.raw.x030_salem_ilese_mad_at_disney,
                R.raw.x031_ariana_grande_stuck_with_you,
                R.raw.x032_lil_uzi_vert_20_min,
                R.raw.x033_hwa_sa_maria,
                R.raw.x034_megan_thee_stallion_girls_in_the_hood,
                R.raw.x035_m_to_the_b,
                R.raw.x036_the_banjo_beat,
                R.raw.x037_the_chicken_wing_beat,
                R.raw.x038_the_dice_beat,
                R.raw.x039_powfu_death_bed,
                R.raw.x040_dupa_lipa_no_idea,
                R.raw.x041_y2k_lala,
                R.raw.x042_dripdrip_sketchers,
                R.raw.x043_surfaces_sunday_best,
                R.raw.x044_roddy_rich_the_box,
                R.raw.x045_doja_cat_say_so,
                R.raw.x046_swaeetee_say_so,
                R.raw.x047_ariozona_graves_roxanne,
                R.raw.x048_jay_sean_ride_it_regard_remix,
                R.raw.x049_tones_and_i_dance_monkey,
                R.raw.x050_can_we_kiss,

        };



        // Tracks are added in the same order as rawSongIds. Inserting or removing one here needs
        // the matching change in the array above.
        tracks.add(new Track("Promiscuous Girl", "Nelly Furtado", "#TrendingTikTokSongs", "", "0:29", "0J3vgcE5i2o"));
        tracks.add(new Track("Roses (Imanbek Remix)", "Saint Jhn", "#TrendingTikTokSongs", "", "0:33", "2zToEPpFEN8"));
        tracks.add(new Track("Savage", "Megan Thee Stallion", "#TrendingTikTokSongs", "", "0:30", "EOxj2ROIxok"));
        tracks.add(new Track("Play Date (slowed)", "Melanie Martinez", "#TrendingTikTokSongs", "", "0:11", "quSSfB2AICc"));
        tracks.add(new Track("The Scotts", "Travis Scott, Kid Cudi", "#TrendingTikTokSongs", "", "0:30", "sw4r0k8WWqU"));
        tracks.add(new Track("The future Kingz", "3 Vets", "#TrendingTikTokSongs", "", "0:29", "m5L47sNRyds"));
        tracks.add(new Track("Address It", "LPB Poody", "#TrendingTikTokSongs", "", "0:29", "fYjgc9AN-v0"));
        tracks.add(new Track("Psycho!", "Masn", "#TrendingTikTokSongs", "", "0:28", "ho9Xqvz8l1A"));

        tracks.add(new Track("Rockstar", "DaBaby feat Roddy Ricch", "#TrendingTikTokSongs", "", "0:28", "mxFstYSbBmc"));
        tracks.add(new Track("Gimmie Love", "Joji", "#TrendingTikTokSongs", "", "0:22", "jPan651rVMs"));
        tracks.add(new Track("Gooba", "6IX9INE", "#TrendingTikTokSongs", "", "0:29", "pPw_izFr5PA"));
        tracks.add(new Track("Dream Girl (Remix)", "Ir Sais & Rauw Alejandro", "#TrendingTikTokSongs", "", "0:29", "P9YwNtBS4m4"));

        tracks.add(new Track("Girls Need Love (Remix)", "Summer Walker with (Drake)", "#TrendingTikTokSongs", "", "0:29", "TP3moIiyZFI"));
        tracks.add(new Track("ily (i love you baby)", "Surf Mesa ft Emilee", "#TrendingTikTokSongs", "", "0:33", "89degLrNZM8"));
        tracks.add(new Track("Suffer With Me", "líue ", "#TrendingTikTokSongs", "", "0:29", "pGpfdJPdS7M"));
        tracks.add(new Track("No Idea", "Don Toliver", "#TrendingTikTokSongs", "", "0:29", "_r-nPqWGG6c"));

        tracks.add(new Track("Hatchback", "Cochise", "#TrendingTikTokSongs", "", "0:29", "-DxaM8RHZzA"));
        tracks.add(new Track("How You Like That", "BLACKPINK", "#TrendingTikTokSongs", "", "0:28", "ioNng23DkIM"));
        tracks.add(new Track("Renee", "Sales", "#TrendingTikTokSongs", "", "0:39", "R55JUpfyPeg"));
        tracks.add(new Track("Stunt N' Dozier ", "Stunt DeGrate", "#TrendingTikTokSongs", "", "0:20", "zJt-_twPmUM"));

        tracks.add(new Track("Fantasy", "Bazzi", "#TrendingTikTokSongs", "", "0:29", "yvw-7dEonQI"));
        tracks.add(new Track("Watermelon Sugar", "Harry Styles", "#TrendingTikTokSongs", "", "0:29", "E07s5ZYygMg"));
        tracks.add(new Track("Wet", "YFN Lucci (feat Mulatto)", "#TrendingTikTokSongs", "", "0:29", "WuzV0RoB2E0"));
        tracks.add(new Track("Dissolve", "Absofacto", "#TrendingTikTokSongs", "", "0:29", "xe2FPP4lX14"));

        tracks.add(new Track("Lemonade", "Internet Money ft. Don Toliver, Gunna & Nav", "#TrendingTikTokSongs", "", "0:28", "0opZqh_TprM"));
        tracks.add(new Track("Marikit", "Juan Caoile, Kyleswish", "#TrendingTikTokSongs", "", "0:28", "BYJ23QAx_L8"));
        tracks.add(new Track("Overwhelmed", "Royal & the Serpent ", "#TrendingTikTokSongs", "", "0:35", "_e7UYTY96Xs"));
        tracks.add(new Track("Whats Poppin", "Jack Harlow feat. Dababy, Tory Lanez, & Lil Wayne", "#TrendingTikTokSongs", "", "0:29", "HIwAI05Y1fU"));

        tracks.add(new Track("Jenny", "Studio Killers feat (Kim Petras)", "#TrendingTikTokSongs", "", "0:30", "Mi25hQwTM0w"));
        tracks.add(new Track("Electric Love", "BØRNS", "#TrendingTikTokSongs", "", "1:29", "RYr96YYEaZY"));
        tracks.add(new Track("Mad At Disney", "Salem Ilese", "#TrendingTikTokSongs", "", "0:33", "uJbooOYyBCA"));
        tracks.add(new Track("Stuck With U", "Ariana Grande & Justin Bieber", "#TrendingTikTokSongs", "", "0:35", "pE49WK-oNjU"));

        tracks.add(new Track("20 Min", "Lil Uzi Vert", "#TrendingTikTokSongs", "", "0:26", "bnFa4Mq5PAM"));
        tracks.add(new Track("Maria", "Hwa Sa", "#TrendingTikTokSongs", "", "0:31", "tDukIfFzX18"));
        tracks.add(new Track("Girls In The Hood", "Megan Thee Stallion", "#TrendingTikTokSongs", "", "0:21", "l3Cj7Esqr0c"));
        tracks.add(new Track("M to the B", "Millie B", "#TrendingTikTokSongs", "", "0:29", "FSjvlnneEto"));

        tracks.add(new Track("The Banjo Beat", "Ricky Desktop", "#TrendingTikTokSongs", "", "0:29", "htP6wfnjvGk"));
        tracks.add(new Track("The Chicken Wing Beat", "Ricky Desktop", "#TrendingTikTokSongs", "", "0:29", "Jbc2yj5QgOI"));
        tracks.add(new Track("Dice Beat", "Ricky Desktop", "#TrendingTikTokSongs", "", "0:29", "bDL_1HPk-Q0"));
        tracks.add(new Track("death bed (coffee for your head)", "Powfu ft beabadoobee", "#TrendingTikTokSongs", "", "0:30", "jJPMnTXl63E"));

        tracks.add(new Track("Don't Start Now", "Dupa Lipa", "#TrendingTikTokSongs", "", "0:29", "oygrmJFKYZY"));
        tracks.add(new Track("Lalala", "Y2K, bbno$", "#TrendingTikTokSongs", "", "0:29", "N2Y2vQ-1m7M"));
        tracks.add(new Track("Skechers", "DripReport", "#TrendingTikTokSongs", "", "0:29", "feq6MOg3qpA"));
        tracks.add(new Track("Sunday Best", "Surfaces", "#TrendingTikTokSongs", "", "0:29", "_83KqwEEGw4"));

        tracks.add(new Track("The Box", "Roddy Ricch", "#TrendingTikTokSongs", "", "0:29", "UNZqm3dxd2w"));
        tracks.add(new Track("Say So", "Doja Cat", "#TrendingTikTokSongs", "", "0:29", "pok8H_KF1FA"));
        tracks.add(new Track("Sway With Me", "Saweetie & GALXARA", "#TrendingTikTokSongs", "", "0:16", "19pp2jNapL4"));
        tracks.add(new Track("Roxanne", "Arizona Zervas", "#TrendingTikTokSongs", "", "0:29", "16YnOUnbE6s"));


        tracks.add(new Track("Ride it (Regard Remix)", "Jay Dean", "#TrendingTikTokSongs", "", "0:37", "321J3hxUKT0"));
        tracks.add(new Track("Dance Monkey", "Tones & I", "#TrendingTikTokSongs", "", "0:29", "q0hyYWKXF0Q"));
        tracks.add(new Track("Can We Kiss Forever", "Kina ft. Adriana Proenza", "#TrendingTikTokSongs", "", "0:30", "3Soht3ISW-E"));


        // The adapter holds the same list instance, and its selection and options callbacks both
        // receive this activity.
        trackAdapter = new TrackAdapter(tracks);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(trackAdapter);
        trackAdapter.selectedListener = new TrackSelectedCallback(this);
        trackAdapter.optionsListener = new TrackOptionsCallback(this);

        // Creates the billing client with this activity as its context and as its purchase update
        // receiver (g), so updates reach x below.
        c.a.a.a.c_2 billingClientImpl = new c.a.a.a.c_2(null, this, this);
        billingClient = billingClientImpl;

        // Connect to the billing service
        PurchaseHistoryListener stateListener = new PurchaseHistoryListener(this);
        // Labeled block: a successful bind breaks out before stateListener.a runs. In that case
        // the listener's result comes later through the connection object stored in g. Every other
        // path ends by passing a result to stateListener.a.
        connect:
        {
            f setupResult;
            // Three outcomes are picked without binding. A client whose check a() passes gives
            // p.k. State 1 (a connection already in progress) gives p.d. State 3 (a closed client)
            // gives p.l.
            if (billingClientImpl.a()) {
                c.b.b.a.e.e.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = p.k;
            } else {
                int connectionState = billingClientImpl.a;
                if (connectionState == 1) {
                    c.b.b.a.e.e.a_2.b("BillingClient",
                            "Client is already in the process of connecting to billing service.");
                    setupResult = p.d;
                } else if (connectionState == 3) {
                    c.b.b.a.e.e.a_2.b("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = p.l;
                } else {
                    // State 1 is set before binding, so a second call during setup takes the
                    // already-connecting branch.
                    billingClientImpl.a = 1;
                    t broadcastManager = billingClientImpl.d;
                    c.a.a.a.s purchasesReceiver = broadcastManager.b;
                    Context receiverContext = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The purchase update receiver is registered at most once, guarded by its b
                    // flag.
                    if (!purchasesReceiver.b) {
                        receiverContext.registerReceiver(purchasesReceiver.c_4.b, filter);
                        purchasesReceiver.b = true;
                    }
                    c.b.b.a.e.e.a_2.a("BillingClient", "Starting in-app billing setup.");
                    billingClientImpl.g = new o(billingClientImpl, stateListener);
                    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    serviceIntent.setPackage("com.android.vending");
                    // Only the first service that resolves is tried, and it must belong to the
                    // com.android.vending package and have a class name.
                    List<ResolveInfo> services = billingClientImpl.e.getPackageManager().queryIntentServices(serviceIntent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String servicePackage = serviceInfo.packageName;
                            String serviceName = serviceInfo.name;
                            String message;
                            if ("com.android.vending".equals(servicePackage) && serviceName != null) {
                                ComponentName component = new ComponentName(servicePackage, serviceName);
                                Intent bindIntent = new Intent(serviceIntent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", billingClientImpl.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE, so the bound service is
                                // created if it is not running. A false result means the bind was
                                // refused.
                                if (billingClientImpl.e.bindService(bindIntent, billingClientImpl.g, 1)) {
                                    c.b.b.a.e.e.a_2.a("BillingClient", "Service was bonded successfully.");
                                    break connect;
                                }
                                message = "Connection to Billing service is blocked.";
                            } else {
                                message = "The device doesn't have valid Play Store.";
                            }
                            c.b.b.a.e.e.a_2.b("BillingClient", message);
                        }
                    }
                    // Every failure path falls through to here: the state returns to 0 so a later
                    // attempt can start again, and the listener gets p.c.
                    billingClientImpl.a = 0;
                    c.b.b.a.e.e.a_2.a("BillingClient", "Billing service unavailable on device.");
                    setupResult = p.c;
                }
            }
            stateListener.a(setupResult);
        }

        //Initialize mobile Ads

        q1 settingManager = q1.a();
        NoopCallback listener = NoopCallback.instance;

        // The lock on c_4 keeps setup to one run. Flag e marks setup under way, so the listener is
        // only queued. Flag f marks it finished, so the listener is called at once with c().
        // Otherwise this call sets e and runs the setup itself.
        synchronized (settingManager.c_4) {
            if (settingManager.e) {
                q1.a().b.add(listener);
            } else if (settingManager.f) {
                listener.a(settingManager.c());
            } else {
                settingManager.e = true;

                q1.a().b.add(listener);

                try {
                    if (yc.a == null) {
                        yc.a = new yc();
                    }
                    yc.a.a(this, null);
                    settingManager.d(this);
                    settingManager.d.f2(new p1(settingManager));
                    settingManager.d.E1(new cd());
                    settingManager.d.b();

                    settingManager.d.j0(null, new c.b.b.a.c.b_2<>(null));

                    c3.a(this);
                    u2<Boolean> initFlag = c3.c3;
                    // When the flag read from initFlag is false and b() does not end in "0", the
                    // unavailable notice is logged. An o1 is stored in h, and an n1 carrying the
                    // listener is posted through qm.a.
                    if (!c.b.b.a.e.a.b_2.a.d.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        c.b.b.a.a.v.a_2.A2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new o1(settingManager);
                        qm.a.post(new n1(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    c.b.b.a.a.v.a_2.T2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }


        // One ad request built from an empty builder is shared by the banner and the interstitial
        // load.
        e.a_2 builder = new e.a_2();
        e adRequest = new e(builder);

        adView = findViewById(R.id.adView);

        // The banner starts hidden and loads in the background. UpdateVisibilityRunnable, posted
        // 1000 ms later on the main looper, gets the chance to change that.
        adView.setVisibility(View.GONE);

        adView.a(adRequest);

        c.b.b.a.a.y.a_2.a(
                this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, new AdLoadCallback(this)
                 );

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new UpdateVisibilityRunnable(this), 1000);


        // A Handler built without a looper uses the current thread's looper, which in onCreate is
        // the main thread. ShowAdProgressRunnable therefore runs on the UI thread 12000 ms after
        // creation.
        Handler handler2 = new Handler();
        //Delays runnable for 12 seconds
        handler2.postDelayed(new ShowAdProgressRunnable(this), 12000);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_activity, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Drawer items are handled by the same code as action bar items, so both menus share one
        // set of item ids.
        return onOptionsItemSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        // The rate and review items open the same store page. The market: scheme is tried first,
        // and the https page is the fallback when no app handles that scheme.
        if (id == R.id.action_menu_rate) {
            String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            return true;
        }

        if (id == R.id.action_menu_write_review) {
            String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            return true;
        }

        // This item only shows a toast. It starts no purchase flow.
        if (id == R.id.action_menu_support_development) {
            Toast.makeText(this, "PLEASE SUPPORT DEVELOPMENT", Toast.LENGTH_SHORT).show();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //SET tone permission

        if (requestCode == 112) {
            // Only the first result is checked. An empty array, which the platform can deliver
            // when the request is interrupted, is treated as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.str_try_setting_tone_now, Toast.LENGTH_SHORT).show();

            } else {
                // permission denied
                Toast.makeText(this, R.string.str_not_allowed_to_write_storage, Toast.LENGTH_LONG).show();

            }
        }
    }

    // Stop playing when the activity is no longer visible.

    @Override
    public void onStop() {
        super.onStop();
        // The check skips the call when nothing plays. stopPlayback would otherwise still stop an
        // idle player and reset the drawer icon.
        if (isPlaying) {
            stopPlayback();
        }

    }

    /**
     * Returns the "Trending TikTok Songs" folder, creating it if needed. From API 29 it sits under
     * the app's own external files directory, and below that under the shared external storage
     * root. mkdir creates only the last path segment, and the folder is returned even if creation
     * failed, so later writes into it fail instead.
     */
    public final File getToneDirectory() {

        String filePath;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            filePath = getExternalFilesDir(null).getAbsolutePath();
        } else {
            filePath = Environment.getExternalStorageDirectory() + "";
        }

        String path = filePath + "/Trending TikTok Songs";

        File folder = new File(path);
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdir();
            Log.d("Folder", "Created = " + success);
        }

        Log.d("Folder", "Created ? " + success);
        return folder;
    }

    /**
     * Copies the raw clip at currentIndex into the tone directory under its packaged file name,
     * and stores that name in toneFileName. currentIndex must be between 0 and 50. Any other
     * value, including -1, throws ArrayIndexOutOfBoundsException, which the IOException catch does
     * not handle. IO failures are only printed, so callers get no signal of them.
     */
    public final void copyRawResourceToFile() {

        try {

            Resources res = getResources();
            TypedValue value = new TypedValue();
            String songName = res.getResourceEntryName(rawSongIds[currentIndex]);

            // Resolving the value with TypedValue gives the resource's packaged path, such as
            // "res/raw/name.mp3". Stripping the prefix leaves "name.mp3", keeping the extension
            // that the entry name lacks.
            res.getValue(rawSongIds[currentIndex], value, true);


            toneFileName = value.string.toString().replace("res/raw/", "");
            File fileWithinMyDir = new File(getToneDirectory(), toneFileName);
            Log.e("FILEPATH ", "fileWithinMyDir " + fileWithinMyDir);

            // An existing file with the same name is overwritten. It is opened before the raw
            // resource, so a file that can't be opened leaves no input stream open.
            FileOutputStream out = new FileOutputStream(fileWithinMyDir);
            InputStream in = getResources().openRawResource
                    (getResources().getIdentifier(songName,
                            "raw", getPackageName()));
            // 2 MiB buffer (2,097,152 bytes). The loop copies until read returns 0 or -1, so clips
            // of any length are copied in chunks.
            byte[] buff = new byte[1024 * 1024 * 2];
            int read = 0;

            try {
                while ((read = in.read(buff)) > 0) {
                    out.write(buff, 0, read);
                }
            } finally {
                // Both streams are closed in finally, so a failed read or write still releases
                // them before the catch below prints the error.
                in.close();
                out.close();

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void x(f billingResult, List<Purchase> purchases) {
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {

                if (purchase.c.optString("productId").equals("00_support_development_basic")) {

                    // Missing purchaseState defaults to 1. Example: a value of 4 maps state to 2
                    // and the purchase is skipped, while 1 maps to state 1 and continues.
                    int purchaseState = purchase.c.optInt("purchaseState", 1);
                    int state = purchaseState != 4 ? 1 : 2;

                    // acknowledged defaults to true, so a purchase without that field is treated
                    // as already acknowledged and skipped.
                    if (state == 1 && !purchase.c.optBoolean("acknowledged", true)) {


                        JSONObject object = purchase.c;

                        // Reads "token" first and falls back to "purchaseToken" when that key is
                        // absent.
                        String token = object.optString("token", object.optString("purchaseToken"));

                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        c.a.a.a.a_2 params = new c.a.a.a.a_2();
                        params.a = token;

                        // Acknowledge the purchase
                        ActivityHolder acknowledgeListener = new ActivityHolder(this);
                        c.a.a.a.c_2 clientImpl = (c.a.a.a.c_2) billingClient;
                        // Each check below skips only this purchase and moves on to the next. The
                        // order is: a client whose a() check fails, an empty token, then a client
                        // whose l flag is false.
                        if (!clientImpl.a()) {
                            f notReadyResult = p.l;
                            continue;
                        }
                        if (TextUtils.isEmpty(params.a)) {
                            c.b.b.a.e.e.a_2.b("BillingClient", "Please provide a valid purchase token.");
                            f invalidTokenResult = p.i;
                            continue;
                        }
                        if (!clientImpl.l) {
                            f unsupportedResult = p.b;
                            continue;
                        }
                        // Submits the acknowledge task x with a 30000 ms (30 second) limit and y
                        // as the fallback. When e returns null, clientImpl.b() is called.
                        if (clientImpl.e(new c.a.a.a.x(clientImpl, params, acknowledgeListener), 30000L, new y(acknowledgeListener)) == null) {
                            clientImpl.b();
                        }

                    }

                }

            }
        }
    }

    /**
     * Posts PostScrollRunnable with the given offset to the main looper after 700 ms. The delay
     * lets pending layout finish before the scroll.
     */
    public final void scrollAfterDelay(float offset) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new PostScrollRunnable(this, offset), 700);
    }

}
