package app.main.ui;

import android.view.View;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class ControlClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // Argument order here is track then position, the reverse of playTrack's.
        activity.showTrackDetails(activity.selectedTrack, activity.currentIndex);
    }

    public ControlClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
