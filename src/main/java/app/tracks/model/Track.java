/*
 * Serializable record of one track's display text and YouTube id; length is kept as text and shown
 * as is.
 */
package app.tracks.model;

import java.io.Serializable;

public class Track implements Serializable {
    public String title;
    public String artist;
    public String trendName;
    public String length;

    public String youtubeId;

    public Track() {}

    /**
     * The fourth argument is not stored.
     */
    public Track(String title, String artist, String trendName, String ignored, String length, String youtubeId) {
        this.title = title;
        this.artist = artist;
        this.trendName = trendName;
        this.length = length;
        this.youtubeId = youtubeId;
    }
}
