package c.a.a.a;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for the billing library, which no registry here serves: the product-details query; its answer goes to the listener. */
public final class k implements Callable<Void> {
    private final c_2 client;
    private final List<r> ids;
    private final SkuDetailsResponseListener listener;

    public k(c_2 client, String type, List<r> ids, SkuDetailsResponseListener listener) {
        this.client = client;
        this.ids = ids;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Matches only the test-filled product list and ignores type; the library asks the store
        // for products of that type.
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : client.products) {
            for (r id : ids) {
                if (details.a().equals(id.a)) {
                    found.add(details);
                    break;
                }
            }
        }
        listener.onSkuDetailsResponse(p.k, found);
        return null;
    }
}
