package app.main.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.tracks.model.Track;
import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

import java.util.Objects;

public final class YoutubeClickListener
    implements View.OnClickListener
{
    public final MainActivity activity;
    public final Track item;

    @Override
    public final void onClick(View view)
    {
        MainActivity activity = this.activity;
        Track item = this.item;
        Objects.requireNonNull(activity);
        String youtubeId = item.youtubeId;
        // youtubeId is appended to both URIs unencoded.
        Intent appIntent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + youtubeId));
        Intent webUrl = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + youtubeId));
        try {
            activity.startActivity(appIntent);
        } catch (ActivityNotFoundException execute) {
            // Only the first launch is guarded; if nothing handles the web URL either,
            // ActivityNotFoundException propagates from here.
            activity.startActivity(webUrl);
        }
    }

    public YoutubeClickListener(MainActivity activity, Track item) {
        this.activity = activity;
        this.item = item;
    }
}
