/*
 * Starts a SKU details query from a billing callback. It adds a fixed SKU id to the activity's
 * purchaseTokens, copies that list and wraps each id in a c.a.a.a.r. It then hands the query to
 * billingClient.e, with a PurchaseChecker as the receiver. On the early failure paths,
 * PurchaseChecker.onSkuDetailsResponse is called directly with a null list.
 */
package app.main.ui;

import android.text.TextUtils;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public class PurchaseHistoryListener
    implements c.a.a.a.d
{
    public final MainActivity activity;

    @Override
    public void a(c.a.a.a.f response)
    {
        // Nothing happens unless response.a is 0 and billingClient.a() returns true.
        if (response.a == 0) {
            MainActivity activity = this.activity;
            if (activity.billingClient.a()) {
                String skuId = "00_support_development_basic";
                // Each passing callback appends the id again, so repeated calls leave duplicates.
                // The query covers every id already in purchaseTokens, not only this one.
                activity.purchaseTokens.add(skuId);
                List skusList = activity.purchaseTokens;
                // The query iterates this copy, so later changes to purchaseTokens do not affect
                // it.
                ArrayList updatedSkuList = new ArrayList(skusList);
                c.a.a.a.b_2 billing = activity.billingClient;
                PurchaseChecker purchaseChecker = new PurchaseChecker(activity);
                String skuType = "inapp";
                c.a.a.a.c_2 billingClient = (c.a.a.a.c_2)billing;
                c.a.a.a.f billingResult;
                if (!billingClient.a()) {
                    billingResult = c.a.a.a.p.l;
                } else if (TextUtils.isEmpty(skuType)) {
                    c.b.b.a.e.e.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    billingResult = c.a.a.a.p.f;
                } else {
                    ArrayList innerList = new ArrayList();
                    Iterator iterator = updatedSkuList.iterator();
                    while (iterator.hasNext()) {
                        skuId = (String)iterator.next();
                        // An empty id throws IllegalArgumentException and aborts before any query
                        // or response call.
                        if (TextUtils.isEmpty(skuId)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        innerList.add(new c.a.a.a.r(skuId));
                    }
                    c.a.a.a.k runnableVar = new c.a.a.a.k(billingClient, skuType, innerList, purchaseChecker);
                    c.a.a.a.u failureVar = new c.a.a.a.u(purchaseChecker);
                    Future pendingQuery = (Future)billingClient.e(runnableVar, 30000L, failureVar);
                    // A non-null Future returns here without calling onSkuDetailsResponse; null falls
                    // back to billingClient.b().
                    if (pendingQuery != null) {
                        return;
                    }
                    billingResult = billingClient.b();
                }
                purchaseChecker.onSkuDetailsResponse(billingResult, null);
            }
        }
    }

    public PurchaseHistoryListener(MainActivity activity) {
        this.activity = activity;
    }
}
