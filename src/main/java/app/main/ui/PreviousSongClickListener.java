/*
 * Moves playback to the previous song, wrapping from the first to the last. It decrements the
 * shared currentIndex and clicks the target row's item view. It then reads that row's Y offset,
 * asks the activity to scroll there, and posts ReloadTracksRunnable on the main looper 700 ms
 * later.
 */
package app.main.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

import java.util.Objects;

public final class PreviousSongClickListener
    implements View.OnClickListener
{
    public final MainActivity activity;

    @Override
    public final void onClick(View v)
    {
        MainActivity containingActivity = this.activity;
        Objects.requireNonNull(containingActivity);
        int previousSongPosition = containingActivity.currentIndex - 1;
        float y;
        int maxSongIndex = MainActivity.rawSongIds.length - 1;
        // currentIndex is stored before the check, so on wrap it stays at -1. For example, from 0
        // it becomes -1 and position rawSongIds.length - 1 is clicked.
        containingActivity.currentIndex = previousSongPosition;
        if (previousSongPosition < 0) {
            RecyclerView.ViewHolder previousSongViewHolder =
                    containingActivity.recyclerView.findViewHolderForAdapterPosition(maxSongIndex);
            Objects.requireNonNull(previousSongViewHolder);
            previousSongViewHolder.itemView.callOnClick();
            y = containingActivity.recyclerView.getChildAt(maxSongIndex).getY();
        } else {
            RecyclerView.ViewHolder previousSongViewHolder =
                    containingActivity.recyclerView.findViewHolderForAdapterPosition(containingActivity.currentIndex);
            Objects.requireNonNull(previousSongViewHolder);
            previousSongViewHolder.itemView.callOnClick();
            // getChildAt counts attached child views, not adapter positions, so it reads the
            // intended row only while the two line up.
            y = containingActivity.recyclerView.getChildAt(containingActivity.currentIndex).getY();
        }
        containingActivity.scrollAfterDelay(y);
        new Handler(Looper.getMainLooper()).postDelayed(
                new ReloadTracksRunnable(containingActivity), 700L);
    }

    public PreviousSongClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
