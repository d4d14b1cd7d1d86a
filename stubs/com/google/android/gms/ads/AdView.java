package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import c.b.b.a.a.e;

/** Stand-in for the mobile-ads SDK, which no registry here serves: the banner, a plain placeholder once it has taken a request. */
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the request: shows the placeholder ad. */
    public void a(e request) {
        // Only styles this view as an "Ad" placeholder; the SDK's AdView is a ViewGroup that
        // requests and shows an ad.
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#3A3B45"));
        setTextColor(Color.WHITE);
        setText("Ad");
    }
}
