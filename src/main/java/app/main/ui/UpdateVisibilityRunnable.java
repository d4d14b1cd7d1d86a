/*
 * Hides MainActivity's adView once billingConnected is set and shows it otherwise; 8 and 0 are
 * View.GONE and View.VISIBLE.
 */
package app.main.ui;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class UpdateVisibilityRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        this.activity.adView.setVisibility(this.activity.billingConnected ? 8 : 0);
    }

    public UpdateVisibilityRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
