/*
 * Stores a loaded interstitial ad in activity.interstitialAd with an AdCallback attached, or on
 * failure logs the error text and clears that field.
 */
package app.main.ui;

import android.util.Log;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public class AdLoadCallback extends c.b.b.a.a.y.b_2 {
    public final MainActivity activity;

    @Override
    public void a(c.b.b.a.a.k adError) {
        Log.i("myApp", adError.b);
        // A null here makes ShowAdProgressRunnable skip both its progress dialog and the ad.
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object loadedAd) {
        c.b.b.a.a.y.a_2 ad = (c.b.b.a.a.y.a_2) loadedAd;
        activity.interstitialAd = ad;
        Log.i("myApp", "onAdLoaded");
        activity.interstitialAd.b(new AdCallback(this));
    }

    public AdLoadCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
