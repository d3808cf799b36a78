// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdLoadCallback): not served by any registry.
package com.google.android.gms.ads;

/** Result of loading a full-screen ad of type AdT. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
