package c.b.b.a.a;

/** Stand-in for the mobile-ads SDK, which no registry here serves: an ad error. */
public class a_2 {
}
