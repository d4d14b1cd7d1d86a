package com.android.billingclient.api;

import c.a.a.a.f;

import java.util.List;

/** Stand-in for the billing library, which no registry here serves: the listener that gets the answer of a product-details query. */
public interface SkuDetailsResponseListener {
    /**
     * The list is raw here; the library's listener takes a nullable List of SkuDetails.
     */
    void onSkuDetailsResponse(f result, List list);
}
