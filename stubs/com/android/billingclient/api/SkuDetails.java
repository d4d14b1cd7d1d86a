package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the billing library, which no registry here serves: a listed product, read from its JSON. */
public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    /** The product id. */
    public String a() {
        return json.optString("productId");
    }
}
