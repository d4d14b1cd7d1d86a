package c.b.b.a.a;

/** Stand-in for the mobile-ads SDK, which no registry here serves: an ad load error with its message. */
public class k {
    public String b;
}
