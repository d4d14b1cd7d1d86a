package c.a.a.a;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/** Stand-in for the billing library, which no registry here serves: acknowledges the owned purchase with the given token. */
public final class x implements Callable<Void> {
    private final c_2 client;
    private final a_2 params;

    /**
     * The listener is dropped and never called; the library reports the acknowledgement result to
     * it.
     */
    public x(c_2 client, a_2 params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
    }

    @Override
    public Void call() throws Exception {
        for (Purchase purchase : client.ownedPurchases) {
            JSONObject json = purchase.c;
            if (params.a.equals(json.optString("token", json.optString("purchaseToken")))) {
                json.put("acknowledged", true);
            }
        }
        return null;
    }
}
