package c.b.b.a.c;

/** Stand-in for the mobile-ads SDK, which no registry here serves: wraps an object handed to the SDK. */
public final class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
