package c.b.b.a.e.a;

/** Stand-in for the mobile-ads SDK, which no registry here serves: the mediation adapter creator. */
public final class cd {
}
