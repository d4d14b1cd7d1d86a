/*
 * Counts down a selected track's remaining playback time on its list row. Each tick rewrites the
 * row's length text. When the count ends, the row shows the track's stored length again and puts a
 * repeat icon on its play button.
 */
package app.tracks.adapter;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;

import app.tracks.model.Track;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PlaybackCountDownTimer extends CountDownTimer {
    public final TrackAdapter.TrackViewHolder holder;
    public final Track track;
    public final Drawable repeatIcon;

    public PlaybackCountDownTimer(TrackAdapter adapter, long millisInFuture, long countDownInterval, TrackAdapter.TrackViewHolder holder, Track track, Drawable repeatIcon) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
        this.track = track;
        this.repeatIcon = repeatIcon;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes wrap at 60, and %2d pads a single-digit minute with a space, so 125000 ms left
        // shows as " 2:05".
        this.holder.lengthView.setText(String.format(Locale.getDefault(), "%2d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
    }

    @Override
    public void onFinish() {
        this.holder.lengthView.setText("" + this.track.length);
        this.holder.playButton.setImageDrawable(this.repeatIcon);
    }
}
