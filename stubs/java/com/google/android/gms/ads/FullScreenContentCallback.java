// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.FullScreenContentCallback): not served by any registry.
package com.google.android.gms.ads;

/** Events of a full-screen ad while it is shown; every one does nothing unless overridden. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
