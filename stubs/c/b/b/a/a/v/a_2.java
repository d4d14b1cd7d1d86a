package c.b.b.a.a.v;

import android.util.Log;

/** Stand-in for the mobile-ads SDK, which no registry here serves: its logger. */
public final class a_2 {
    public static void A2(String message) {
        Log.w("Ads", message);
    }

    public static void T2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
