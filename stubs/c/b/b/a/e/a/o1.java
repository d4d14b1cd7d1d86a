package c.b.b.a.e.a;

import c.b.b.a.a.w.b_2;

/** Stand-in for the mobile-ads SDK, which no registry here serves: the initialisation status of the settings manager. */
public final class o1 implements b_2 {
    public o1(q1 manager) {
    }
}
