// Stand-in for com.google.firebase.appcheck.AppCheckProviderFactory (firebase-appcheck, not served): the kind of attestation a FirebaseAppCheck is set to.
package com.google.firebase.appcheck;

/** A source of App Check attestation that FirebaseAppCheck can be given. */
public interface AppCheckProviderFactory {
}
