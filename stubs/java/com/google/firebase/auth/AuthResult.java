// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth, not served).
package com.google.firebase.auth;

import androidx.annotation.Nullable;

/** The outcome of a successful sign-in or link. */
public interface AuthResult {
    @Nullable
    FirebaseUser getUser();
}
