package c.a.a.a;

/** Stand-in for the billing library, which no registry here serves: a product id in a query. */
public final class r {
    public final String a;

    public r(String a) {
        this.a = a;
    }
}
