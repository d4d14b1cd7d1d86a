package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Stand-in for the billing library, which no registry here serves: the owned-purchases query. */
public final class i implements Callable<Purchase.a_2> {
    private final c_2 client;

    /**
     * Ignores type; the library filters owned purchases by type.
     */
    public i(c_2 client, String type) {
        this.client = client;
    }

    @Override
    public Purchase.a_2 call() {
        return new Purchase.a_2(p.k, new ArrayList<>(client.ownedPurchases));
    }
}
