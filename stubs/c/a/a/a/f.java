package c.a.a.a;

/** Stand-in for the billing library, which no registry here serves: a billing result with its response code. */
public final class f {
    public final int a;

    public f(int a) {
        this.a = a;
    }
}
