/*
 * Moves playback to the next song in the activity's RecyclerView, wrapping from the last to the
 * first. It bumps the shared currentIndex and clicks the target row's item view, so that row's own
 * click handling runs. It asks the activity to scroll to the row's Y offset, then posts
 * RefreshTracksRunnable on the main looper 700 ms later.
 */
package app.main.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

import java.util.Objects;

public final class NextSongClickListener
    implements View.OnClickListener
{
    public final MainActivity activity;

    @Override
    public final void onClick(View v)
    {
        MainActivity containingActivity = this.activity;
        // currentIndex is stored before the bounds check, so on wrap it holds rawSongIds.length.
        // For example, with 5 songs, 4 becomes 5 and position 0 is clicked.
        int nextSongPosition = containingActivity.currentIndex + 1;
        containingActivity.currentIndex = nextSongPosition;
        if (nextSongPosition >= MainActivity.rawSongIds.length) {
            RecyclerView.ViewHolder nextSongViewHolder = containingActivity.recyclerView.findViewHolderForAdapterPosition(0);
            Objects.requireNonNull(nextSongViewHolder);
            nextSongViewHolder.itemView.callOnClick();
            containingActivity.scrollAfterDelay(containingActivity.recyclerView.getChildAt(0).getY());
        } else {
            // getChildAt counts attached child views, not adapter positions, so it reads the
            // intended row only while the two line up.
            containingActivity.scrollAfterDelay(containingActivity.recyclerView.getChildAt(nextSongPosition).getY());
            RecyclerView.ViewHolder nextSongViewHolder = containingActivity.recyclerView.findViewHolderForAdapterPosition(
                    containingActivity.currentIndex);
            Objects.requireNonNull(nextSongViewHolder);
            nextSongViewHolder.itemView.callOnClick();
        }
        new Handler(Looper.getMainLooper()).postDelayed(
                new RefreshTracksRunnable(containingActivity), 700L);
    }

    public NextSongClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
