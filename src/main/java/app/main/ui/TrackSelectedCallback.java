/*
 * Presents a MainActivity as a TrackAdapter.OnTrackSelectedListener. The constructor only stores
 * the activity in a public final field.
 */
package app.main.ui;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

import app.tracks.adapter.TrackAdapter;

/**
 * Keeps the activity for track selection; declares no methods of its own.
 */
public final class TrackSelectedCallback implements TrackAdapter.OnTrackSelectedListener {
    public final MainActivity activity;

    public TrackSelectedCallback(MainActivity activity) {
        this.activity = activity;
    }
}
