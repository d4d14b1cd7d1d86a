package c.a.a.a;

/** Stand-in for the billing library, which no registry here serves: the billing results, by response code. */
public final class p {
    public static final f b = new f(-2);
    public static final f c = new f(3);
    public static final f d = new f(5);
    public static final f f = new f(5);
    public static final f i = new f(5);
    public static final f j = new f(6);
    public static final f k = new f(0);
    public static final f l = new f(-1);
    public static final f m = new f(-3);
}
