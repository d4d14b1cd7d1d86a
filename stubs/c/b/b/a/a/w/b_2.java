package c.b.b.a.a.w;

/** Stand-in for the mobile-ads SDK, which no registry here serves: the initialisation status. */
public interface b_2 {
}
