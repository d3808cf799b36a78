// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.initialization.OnInitializationCompleteListener): not served by any registry.
package com.google.android.gms.ads.initialization;

/** Told once {@code MobileAds.initialize} has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
