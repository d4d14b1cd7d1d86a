package c.a.a.a;

/** Stand-in for the billing library, which no registry here serves: the acknowledge parameters: the purchase token. */
public class a_2 {
    public String a;
}
