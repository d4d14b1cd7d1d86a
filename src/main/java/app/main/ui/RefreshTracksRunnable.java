package app.main.ui;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class RefreshTracksRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        // Makes the same call with the same false, true arguments as ReloadTracksRunnable.
        this.activity.appBarLayout.setExpanded(false, true);
    }

    public RefreshTracksRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
