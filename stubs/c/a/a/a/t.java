package c.a.a.a;

import android.content.Context;

/** Stand-in for the billing library, which no registry here serves: holds the purchases receiver and the context it registers with. */
public final class t {
    public final Context a;
    public final s b;

    public t(Context context, g listener) {
        this.a = context;
        this.b = new s(this, listener);
    }
}
