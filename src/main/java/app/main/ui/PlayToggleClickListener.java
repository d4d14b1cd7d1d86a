/*
 * Toggles playback of the bound Track from the bottom-sheet play button, choosing by the
 * activity's isPlaying flag. Stopping cancels any progress timer, stops playback and shows the
 * play icon. Starting plays the track at currentIndex and shows the stop icon.
 */
package app.main.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import app.tracks.model.Track;
import com.i.am.karnevale.trendingtiktoksongs.MainActivity;
import com.i.am.karnevale.trendingtiktoksongs.R;

public final class PlayToggleClickListener
    implements View.OnClickListener
{
    public final MainActivity activity;
    public final Track item;

    @Override
    public final void onClick(View v)
    {
        MainActivity containingActivity = this.activity;
        Track track = this.item;
        ImageView playButton;
        if (containingActivity.isPlaying) {
            CountDownTimer progressTimer = containingActivity.progressTimer;
            // progressTimer can be null, so cancel runs only when a timer exists.
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            containingActivity.stopPlayback();
            playButton = containingActivity.sheetPlayButton;
            playButton.setImageDrawable(containingActivity.getDrawable(R.drawable.ic_outline_play_arrow));
        } else {
            // This listener never writes isPlaying, so the branch the next click takes rests on
            // what playTrack and stopPlayback set.
            containingActivity.playTrack(containingActivity.currentIndex, track);
            playButton = containingActivity.sheetPlayButton;
            playButton.setImageDrawable(containingActivity.getDrawable(R.drawable.ic_outline_stop));
        }
    }

    public PlayToggleClickListener(MainActivity activity, Track track) {
        this.activity = activity;
        this.item = track;
    }
}
