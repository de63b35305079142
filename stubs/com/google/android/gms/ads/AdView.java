package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the mobile ad service's banner view. No ad server can be reached here, so no ad
 * ever loads and the listener is never told of one.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Empty here; the library's view fetches an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
