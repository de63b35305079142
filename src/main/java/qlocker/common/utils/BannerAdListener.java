/*
 * Listens for the ad library's load event and makes the activity's public adView visible; hiding
 * the view before that is left to the activity.
 */
package qlocker.common.utils;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import qlocker.common.promotion.PromotionSettingsActivity;

/**
 * Shows the activity's banner once an ad has loaded; with no ad it stays hidden.
 */
public class BannerAdListener extends AdListener {

    private final PromotionSettingsActivity activity;

    public BannerAdListener(PromotionSettingsActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // adView must be set before an ad can load, or this throws NullPointerException.
        activity.adView.setVisibility(View.VISIBLE);
    }
}
