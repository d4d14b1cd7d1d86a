/*
 * Presents a MainActivity as a TrackAdapter.OnTrackOptionsListener. The constructor only stores
 * the activity in a public final field.
 */
package app.main.ui;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

import app.tracks.adapter.TrackAdapter;

/**
 * Keeps the activity for track options; declares no methods of its own.
 */
public final class TrackOptionsCallback implements TrackAdapter.OnTrackOptionsListener {
    public final MainActivity activity;

    public TrackOptionsCallback(MainActivity activity) {
        this.activity = activity;
    }
}
