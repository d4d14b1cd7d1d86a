package c.a.a.a;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

/** Stand-in for the billing library, which no registry here serves: runs when an acknowledgement times out. */
public final class y implements Runnable {
    /**
     * Listener ignored; the library reports the timeout to it.
     */
    public y(AcknowledgePurchaseResponseListener listener) {
    }

    @Override
    public void run() {
        c.b.b.a.e.e.a_2.b("BillingClient", "Acknowledging the purchase timed out.");
    }
}
