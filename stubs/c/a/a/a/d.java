package c.a.a.a;

/** Stand-in for the billing library, which no registry here serves: the listener of the client's connection state. */
public interface d {
    /**
     * Declares only setup completion; the library's state listener also has
     * onBillingServiceDisconnected.
     */
    void a(f result);
}
