package c.b.b.a.a.y;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a.e;
import c.b.b.a.a.j;

/** Stand-in for the mobile-ads SDK, which no registry here serves: an interstitial ad; loading gives a placeholder, showing reports shown then dismissed. */
public class a_2 {
    private j callback;

    public static void a(Context context, String unitId, e request, b_2 loadCallback) {
        // Succeeds synchronously and never fails, unlike the SDK's asynchronous network load.
        loadCallback.b(new a_2());
    }

    public void b(j contentCallback) {
        callback = contentCallback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
