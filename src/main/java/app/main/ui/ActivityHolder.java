/*
 * Keeps the MainActivity it is built with, set once in the constructor, for use as a billing
 * AcknowledgePurchaseResponseListener.
 */
package app.main.ui;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class ActivityHolder implements AcknowledgePurchaseResponseListener {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
