package com.android.billingclient.api;

/** Stand-in for the billing library, which no registry here serves: the acknowledge listener; the app calls none of its methods, so it declares none. */
public interface AcknowledgePurchaseResponseListener {
}
