/*
 * Handles three ad callbacks from its parent type. a() and b() only log that the ad was dismissed
 * or failed to show. c() reaches the activity through the owning AdLoadCallback, drops its
 * interstitialAd reference and logs.
 */
package app.main.ui;

import android.util.Log;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public class AdCallback extends c.b.b.a.a.j {
    public final AdLoadCallback owner;

    public AdCallback(AdLoadCallback adLoadCallback) {
        this.owner = adLoadCallback;
    }

    @Override
    public void a()
    {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(c.b.b.a.a.a_2 adError)
    {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c()
    {
        MainActivity activity = this.owner.activity;
        // Only c() clears interstitialAd; a() and b() just log and leave it set.
        activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
