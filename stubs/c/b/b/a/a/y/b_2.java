package c.b.b.a.a.y;

import c.b.b.a.a.k;

/** Stand-in for the mobile-ads SDK, which no registry here serves: the interstitial load callback. */
public abstract class b_2 {
    public abstract void a(k error);

    public abstract void b(Object ad);
}
