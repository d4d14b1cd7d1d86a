package c.b.b.a.a;

/** Stand-in for the mobile-ads SDK, which no registry here serves: an ad request, built from its builder. */
public class e {
    public e(a_2 builder) {
    }

    /** Stand-in for the mobile-ads SDK, which no registry here serves: the ad request builder. */
    public static class a_2 {
    }
}
