package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener (the SDK is not served here).
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
