/*
 * Handles a tap on a row's options button by making the tapped row the selected one. If a position
 * exists and an options listener is set, it hands the track to the activity to play and to show
 * its details. It then has the old and new rows rebound.
 */
package app.tracks.adapter;

import android.view.View;

import app.main.ui.TrackOptionsCallback;
import app.tracks.model.Track;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class TrackOptionsClickListener implements View.OnClickListener {
    public final TrackAdapter.TrackViewHolder holder;

    @Override
    public final void onClick(View view) {
        TrackAdapter.TrackViewHolder viewHolder = this.holder;
        int currentPosition = viewHolder.getAdapterPosition();
        TrackAdapter trackAdapter = viewHolder.adapter;
        // Stored before the -1 check, so a tap on a holder with no adapter position clears the
        // highlight.
        trackAdapter.selectedPosition = currentPosition;
        if (!(currentPosition == -1)) {
            TrackAdapter.OnTrackOptionsListener onTrackOptionsListener = trackAdapter.optionsListener;
            if (onTrackOptionsListener != null) {
                java.util.List list = trackAdapter.tracks;
                Track clickedTrack = (Track) list.get(currentPosition);
                // The listener must be a TrackOptionsCallback; its activity is what gets driven.
                MainActivity mainActivity = ((TrackOptionsCallback) onTrackOptionsListener).activity;
                mainActivity.currentIndex = currentPosition;
                mainActivity.selectedTrack = clickedTrack;
                mainActivity.playTrack(currentPosition, clickedTrack);
                mainActivity.showTrackDetails(clickedTrack, currentPosition);
            }
        }
        trackAdapter.notifyItemChanged(trackAdapter.previousPosition);
        trackAdapter.notifyItemChanged(trackAdapter.selectedPosition);
        // Overwritten last, so notifyItemChanged still receives the old position first.
        trackAdapter.previousPosition = trackAdapter.selectedPosition;
    }

    public TrackOptionsClickListener(TrackAdapter.TrackViewHolder holder) {
        this.holder = holder;
    }
}
