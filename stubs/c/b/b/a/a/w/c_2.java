package c.b.b.a.a.w;

/** Stand-in for the mobile-ads SDK, which no registry here serves: the listener of the initialisation. */
public interface c_2 {
    void a(b_2 status);
}
