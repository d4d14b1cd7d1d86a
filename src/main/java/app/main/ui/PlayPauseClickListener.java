/*
 * Toggles playback from MainActivity's play/pause button: when playing it calls stopPlayback and
 * shows the play icon; otherwise it calls playTrack with currentIndex and selectedTrack and then
 * starts mediaPlayer.
 */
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
        if (activity.isPlaying) {
            activity.stopPlayback();
            ImageView playButton = activity.playButton;
            playButton.setImageDrawable(activity.getDrawable(R.drawable.ic_outline_play_arrow));
        } else {
            int position = activity.currentIndex;
            // A negative currentIndex, such as -1, makes the click do nothing, and the icon stays
            // as it is.
            if (position >= 0) {
                activity.playTrack(position, activity.selectedTrack);
                // Starts playback only after playTrack has been called with the current position
                // and track.
                activity.mediaPlayer.start();
            }
        }
    }

    public PlayPauseClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
