package com.android.billingclient.api;

import c.a.a.a.f;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the billing library, which no registry here serves: a purchase, read from its JSON. */
public class Purchase {
    public final JSONObject c;

    /**
     * Only the JSON is taken; the library's constructor also takes the signature.
     */
    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** Stand-in for the billing library, which no registry here serves: the answer of an owned-purchases query. */
    public static class a_2 {
        public final List<Purchase> a;

        public a_2(f result, List<Purchase> purchases) {
            a = purchases;
        }
    }
}
