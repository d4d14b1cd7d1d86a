package app.tracks.adapter;

import android.view.View;

import app.main.ui.TrackSelectedCallback;
import app.tracks.model.Track;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

/**
 * Row tap: selects the tapped position, plays that track through the activity, then passes the old
 * and new positions to notifyItemChanged.
 */
public final class TrackRowClickListener implements View.OnClickListener {
    public final TrackAdapter.TrackViewHolder holder;

    public TrackRowClickListener(TrackAdapter.TrackViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        TrackAdapter.TrackViewHolder viewHolder = this.holder;
        int currentPosition = viewHolder.getAdapterPosition();
        TrackAdapter trackAdapter = viewHolder.adapter;
        // Stored even when the position is -1, so no row matches it in onBindViewHolder.
        trackAdapter.selectedPosition = currentPosition;
        if (!(currentPosition == -1)) {
            TrackAdapter.OnTrackSelectedListener onTrackSelectedListener = trackAdapter.selectedListener;
            if (onTrackSelectedListener != null) {
                java.util.List list = trackAdapter.tracks;
                Track clickedTrack = (Track) list.get(currentPosition);
                // Throws ClassCastException unless the listener is a TrackSelectedCallback.
                MainActivity mainActivity = ((TrackSelectedCallback) onTrackSelectedListener).activity;
                mainActivity.currentIndex = currentPosition;
                mainActivity.selectedTrack = clickedTrack;
                mainActivity.playTrack(currentPosition, clickedTrack);
            }
        }
        trackAdapter.notifyItemChanged(trackAdapter.previousPosition);
        trackAdapter.notifyItemChanged(trackAdapter.selectedPosition);
        // Overwritten last, so notifyItemChanged still receives the old position first.
        trackAdapter.previousPosition = trackAdapter.selectedPosition;
    }
}
