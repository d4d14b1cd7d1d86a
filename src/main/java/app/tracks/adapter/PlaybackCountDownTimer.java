package app.tracks.adapter;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;

import app.tracks.model.Track;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Counts down on one row once per interval. When it finishes, it restores the length text and
 * shows the repeat icon.
 */
public class PlaybackCountDownTimer extends CountDownTimer {
    public final TrackAdapter.TrackViewHolder holder;
    public final Track track;
    public final Drawable repeatIcon;

    public PlaybackCountDownTimer(TrackAdapter adapter, long j, long j2, TrackAdapter.TrackViewHolder holder2, Track track2, Drawable repeatIcon2) {
        super(j, j2);
        this.holder = holder2;
        this.track = track2;
        this.repeatIcon = repeatIcon2;
    }

    @Override
    public void onTick(long j) {
        // 125000 ms shows " 2:05"; the % 60 drops whole hours.
        this.holder.lengthView.setText(String.format(Locale.getDefault(), "%2d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}));
    }

    @Override
    public void onFinish() {
        this.holder.lengthView.setText("" + this.track.length);
        this.holder.playButton.setImageDrawable(this.repeatIcon);
    }
}
