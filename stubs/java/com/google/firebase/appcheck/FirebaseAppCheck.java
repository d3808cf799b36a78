// Stand-in for com.google.firebase.appcheck.FirebaseAppCheck (firebase-appcheck, not served): remembers the installed provider factory; no attestation server.
package com.google.firebase.appcheck;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * App Check for the default app. Nothing here attests the device: requests of the local Firebase
 * stand-ins are not checked, so this only keeps the factory that the app installs.
 */
public class FirebaseAppCheck {

    private static FirebaseAppCheck instance;

    @Nullable private AppCheckProviderFactory providerFactory;

    FirebaseAppCheck() {
    }

    @NonNull
    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }

    /** Replaces the factory installed before, if any. */
    public synchronized void installAppCheckProviderFactory(@NonNull AppCheckProviderFactory factory) {
        providerFactory = factory;
    }
}
