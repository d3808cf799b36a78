// Stand-in for com.google.firebase.auth.FacebookAuthProvider (firebase-auth, not served).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FacebookAuthProvider {

    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    /** A credential from a Facebook access token. */
    @NonNull
    public static AuthCredential getCredential(@NonNull String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return new AuthCredential(PROVIDER_ID, null, accessToken);
    }
}
