// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.initialization.InitializationStatus): not served by any registry.
package com.google.android.gms.ads.initialization;

/** The state of the SDK after initialization; the stand-in has no mediation adapters to report. */
public interface InitializationStatus {
}
