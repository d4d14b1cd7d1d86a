package c.b.b.a.e.a;

import android.content.Context;

/** Stand-in for the mobile-ads SDK, which no registry here serves: the SDK's flags; initialisation is available. */
public final class c3 {
    public static final u2<Boolean> c3 = new u2<>(true);

    public static void a(Context context) {
    }
}
