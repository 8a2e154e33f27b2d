package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the ads SDK's banner, which can't be had here: a solid block with the word "Ad". */
public class AdView extends TextView {
    /**
     * Shows fixed "Ad" text and loads nothing; the Google Mobile Ads AdView is a ViewGroup showing
     * ads requested through loadAd.
     */
    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFFD54F);
        setTextColor(0xFF000000);
    }
}
