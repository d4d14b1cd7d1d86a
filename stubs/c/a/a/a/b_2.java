package c.a.a.a;

/** Stand-in for the billing library, which no registry here serves: the billing client type. */
public abstract class b_2 {
    /** Whether the client is connected to the billing service. */
    public abstract boolean a();
}
