// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.MobileAds): not served by any registry.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Start-up of the ads SDK; the stand-in has no mediation adapters, so it is ready at once. */
public final class MobileAds {
    private MobileAds() {
    }

    /** Tells the listener on the main looper that initialization is complete (no adapters). */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        InitializationStatus status = new InitializationStatus() {
        };
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }
}
