/*
 * Counts down to the end of playback for MainActivity. Each tick writes the remaining minutes and
 * seconds into trackLengthView, but only while the bottom sheet dialog exists and is showing. On
 * finish it clears isPlaying and resets the main play icon, plus the sheet's icon if the sheet is
 * showing.
 */
package app.main.ui;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.ImageView;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;
import com.i.am.karnevale.trendingtiktoksongs.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PlaybackCountDownTimer extends CountDownTimer {
    public final MainActivity activity;

    @Override
    public void onFinish() {
        MainActivity activity = this.activity;
        activity.isPlaying = false;
        ImageView playButton = activity.playButton;
        playButton.setImageDrawable(activity.getDrawable(R.drawable.ic_outline_play_arrow));
        Dialog bottomSheetDialog = this.activity.bottomSheetDialog;
        // A dismissed or never-created sheet keeps whatever icon it had.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            MainActivity sheetActivity = this.activity;
            sheetActivity.sheetPlayButton.setImageDrawable(sheetActivity.getDrawable(R.drawable.ic_outline_play_arrow));
        }
    }

    public PlaybackCountDownTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks with no visible sheet update nothing.
        Dialog bottomSheetDialog = activity.bottomSheetDialog;
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            // %2d pads minutes to two characters with a space, and both parts wrap at 60: 125000
            // ms gives " 2:05", and 3725000 ms (62 minutes 5 seconds) also gives " 2:05".
            String hms = String.format(Locale.getDefault(), "%2d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
            activity.trackLengthView.setText("" + hms);
        }
    }
}
