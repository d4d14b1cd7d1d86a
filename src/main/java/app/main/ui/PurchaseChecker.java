/*
 * Runs when SKU details arrive for MainActivity's billing client; on a zero response code with a
 * non-empty list it stores the list and, for each SKU, queries owned in-app purchases, waiting up
 * to 5000 ms. A match for 00_support_development_basic sets activity.billingConnected, which
 * ShowAdProgressRunnable and UpdateVisibilityRunnable read to skip ads and hide adView.
 */
package app.main.ui;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PurchaseChecker implements SkuDetailsResponseListener {
    public final MainActivity activity;

    @Override
    public final void onSkuDetailsResponse(c.a.a.a.f result, List list) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // A non-zero code, a null list or an empty list leaves skuDetailsList and billingConnected
        // untouched.
        if (result.a == 0 && list != null && !list.isEmpty()) {
            activity.skuDetailsList = list;
            for (SkuDetails details : (List<SkuDetails>) list) {
                // Query the in-app purchases owned by the user
                c.a.a.a.c_2 client = (c.a.a.a.c_2) activity.billingClient;
                Purchase.a_2 purchasesResult;
                // When client.a() is false, no query is made and the result is built from a fixed
                // status with a null second argument.
                if (!client.a()) {
                    purchasesResult = new Purchase.a_2(c.a.a.a.p.l, null);
                } else if (TextUtils.isEmpty("inapp")) {
                    c.b.b.a.e.e.a_2.b("BillingClient", "Please provide a valid SKU type.");
                    purchasesResult = new Purchase.a_2(c.a.a.a.p.f, null);
                } else {
                    // The future is awaited on this thread for up to 5000 ms; a timeout or
                    // cancellation, and any other exception, each give a fixed failure result
                    // instead of throwing.
                    Future future = client.e(new c.a.a.a.i(client, "inapp"), 5000L, null);
                    try {
                        purchasesResult = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException | CancellationException e) {
                        purchasesResult = new Purchase.a_2(c.a.a.a.p.m, null);
                    } catch (Exception e) {
                        purchasesResult = new Purchase.a_2(c.a.a.a.p.j, null);
                    }
                }
                List<Purchase> purchases = purchasesResult.a;
                // The query repeats for every SKU, yet only the 00_support_development_basic SKU
                // is checked against it; the flag is only ever set to true here, never cleared.
                if (details.a().equals("00_support_development_basic") && purchases != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase.c.optString("productId").equals("00_support_development_basic")) {
                            activity.billingConnected = true;
                            break;
                        }
                    }
                }
            }
        }
    }

    public PurchaseChecker(MainActivity activity) {
        this.activity = activity;
    }
}
