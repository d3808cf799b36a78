// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdListener): not served by any registry.
package com.google.android.gms.ads;

/** Events of a banner {@link AdView}; every one does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
