/*
 * Decodes the broadcast's purchase JSON, skipping undecodable entries, and passes the purchases
 * and response code to the listener.
 */
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/** Stand-in for the billing library, which no registry here serves: the receiver that hands updated purchases to the purchases listener. */
public final class s extends BroadcastReceiver {
    public boolean b;
    public final t c_4;
    private final g listener;

    public s(t holder, g listener) {
        this.c_4 = holder;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<Purchase> purchases = new ArrayList<>();
        List<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    c.b.b.a.e.e.a_2.b("BillingClient", "Got an exception trying to decode the purchase: " + e);
                }
            }
        }
        listener.x(new f(intent.getIntExtra("RESPONSE_CODE", 6)), purchases);
    }
}
