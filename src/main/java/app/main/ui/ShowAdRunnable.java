package app.main.ui;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class ShowAdRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // Runs 2000 ms after ShowAdProgressRunnable, which created progressDialog and found
        // interstitialAd non-null before posting. A finishing activity gets neither dismiss nor ad.
        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();
        activity.interstitialAd.d(activity);
    }

    public ShowAdRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
