package c.a.a.a;

import com.android.billingclient.api.SkuDetailsResponseListener;

/** Stand-in for the billing library, which no registry here serves: runs when a product-details query times out. */
public final class u implements Runnable {
    private final SkuDetailsResponseListener listener;

    public u(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(p.m, null);
    }
}
