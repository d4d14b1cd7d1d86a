/*
 * Reports rather than asserts. It prints the toolbar title, the row count, the first three rows'
 * texts, the banner's visibility over the first second and whether a dialog shows at 12 s and at
 * 14 s, then writes a PNG of the window. It runs either as a JUnit test or through main.
 */
package com.i.am.karnevale.trendingtiktoksongs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs MainActivity in its host, Robolectric, through the launcher intent, prints what
 * the screen shows and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        // Exits with 0 only when the test passed, so a calling script can check the status.
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.i.am.karnevale.trendingtiktoksongs");
        // The component comes from resolving the launcher intent; if the package declares no
        // launcher activity, resolveActivity returns null and this line throws.
        launch.setComponent(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.getComponentName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        System.out.println("Title: " + activity.collapsingToolbar.getTitle());
        System.out.println("Rows: " + activity.recyclerView.getChildCount());
        // This assumes at least three laid-out rows; with fewer, getChildAt returns null and text
        // throws.
        for (int i = 0; i < 3; i++) {
            View row = activity.recyclerView.getChildAt(i);
            System.out.println("  " + text(row, R.id.tvTrackTitle) + " | " + text(row, R.id.tvTrackArtist)
                    + " | " + text(row, R.id.tvTrendName) + " | " + text(row, R.id.tvTrackLength));
        }
        System.out.println("Banner at start: " + visibility(activity.adView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Banner after 1 s: " + visibility(activity.adView));
        // Eleven more seconds bring the looper clock to 12 s from the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // The dialog is taken once, at 12 s; the 14 s line reports whether that same dialog is
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Dialog after 12 s: " + (dialog != null && dialog.isShowing() ? "showing" : "none"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("Dialog after 14 s: " + (dialog != null && dialog.isShowing() ? "showing" : "none"));

        View screen = activity.getWindow().getDecorView();
        // The decor view needs a non-zero size from setup, and NATIVE graphics mode is what makes
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // The target directory must exist relative to the working directory, or opening the stream
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String visibility(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
