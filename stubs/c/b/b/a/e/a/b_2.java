package c.b.b.a.e.a;

/** Stand-in for the mobile-ads SDK, which no registry here serves: reads the SDK's flags. */
public final class b_2 {
    public static final b_2 a = new b_2();
    public final Flags d = new Flags();

    /** Stand-in for the mobile-ads SDK, which no registry here serves: the flag reader. */
    public static final class Flags {
        public <T> T a(u2<T> flag) {
            return flag.a;
        }
    }
}
