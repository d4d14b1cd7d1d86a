package c.b.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the mobile-ads SDK, which no registry here serves: the SDK's main-thread handler. */
public final class qm {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
