/*
 * Shows an interstitial ad for MainActivity unless billingConnected is set. With a loaded ad it
 * shows a non-cancelable spinner dialog if the activity isn't finishing, then runs ShowAdRunnable
 * two seconds later; with no loaded ad it does nothing.
 */
package app.main.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;
import com.i.am.karnevale.trendingtiktoksongs.R;

public final class ShowAdProgressRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (!activity.billingConnected) {
            if (activity.interstitialAd != null) {
                // progressDialog is assigned even when it won't be shown, because ShowAdRunnable
                // dismisses it.
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.setMessage(activity.getString(R.string.str_preparing_ad));
                activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                activity.progressDialog.setProgress(0);
                if (!activity.isFinishing()) {
                    activity.progressDialog.show();
                }
                // Show the ad after a short delay
                new Handler().postDelayed(new ShowAdRunnable(activity), 2000L);
            }
        } else {
            Log.d("myApp", "loadTracks: -Negative");
        }
    }

    public ShowAdProgressRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
