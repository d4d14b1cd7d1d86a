package app.main.ui;

import android.view.View;
import android.widget.ImageView;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;
import com.i.am.karnevale.trendingtiktoksongs.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // Only the pause branch swaps the icon; the start branch sets none in this method.
        if (activity.isPlaying) {
            activity.pausePlayback();
            ImageView playButton = activity.playButton;
            Object drawableLock = b.i.c.a_2.a;
            playButton.setImageDrawable(activity.getDrawable(R.drawable.ic_outline_play_arrow));
        } else {
            int position = activity.currentPosition;
            // A negative position skips loading and starting entirely.
            if (position >= 0) {
                activity.loadTrack(position, activity.currentTrack);
                // Starts playback only after loadTrack has been called with the current position
                // and track.
                activity.player.mediaPlayer.start();
            }
        }
    }

    public PlayPauseClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
