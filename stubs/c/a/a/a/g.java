package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Stand-in for the billing library, which no registry here serves: the listener of purchase updates. */
public interface g {
    void x(f result, List<Purchase> purchases);
}
