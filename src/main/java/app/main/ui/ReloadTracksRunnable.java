/*
 * Collapses MainActivity's app bar with animation when run: setExpanded(false, true) means not
 * expanded, animated.
 */
package app.main.ui;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class ReloadTracksRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        this.activity.appBarLayout.setExpanded(false, true);
    }

    public ReloadTracksRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
