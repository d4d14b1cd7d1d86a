package c.b.b.a.e.e;

import android.util.Log;

/** Stand-in for the billing library, which no registry here serves: its logger. */
public final class a_2 {
    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
