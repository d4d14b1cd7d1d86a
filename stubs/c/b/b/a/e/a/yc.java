package c.b.b.a.e.a;

import android.content.Context;

/** Stand-in for the mobile-ads SDK, which no registry here serves: the mediation adapters' initialiser; there are none here. */
public final class yc {
    public static yc a;

    public void a(Context context, String appId) {
    }
}
