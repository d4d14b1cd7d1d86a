package c.b.b.a.a;

/** Stand-in for the mobile-ads SDK, which no registry here serves: the full-screen content callback. */
public abstract class j {
    /** The ad was dismissed. */
    public abstract void a();

    /** The ad failed to show. */
    public abstract void b(a_2 error);

    /** The ad was shown. */
    public abstract void c();
}
