package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ad service's listener.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
