/* Stand-in for Google Mobile Ads (com.google.android.gms.ads): it initialises and never fills. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner that stays empty. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing in this stub, so the banner stays empty; the Google Mobile Ads AdView requests
     * and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
