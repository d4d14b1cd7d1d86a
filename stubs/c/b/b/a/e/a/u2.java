package c.b.b.a.e.a;

/** Stand-in for the mobile-ads SDK, which no registry here serves: a flag with its value. */
public final class u2<T> {
    public final T a;

    public u2(T a) {
        this.a = a;
    }
}
