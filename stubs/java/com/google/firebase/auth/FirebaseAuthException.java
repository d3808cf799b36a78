// Stand-in for com.google.firebase.auth.FirebaseAuthException (firebase-auth, not served).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

/** A refused sign-in or link, with an error code such as "ERROR_PROVIDER_ALREADY_LINKED". */
public class FirebaseAuthException extends FirebaseException {

    private final String errorCode;

    public FirebaseAuthException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    @NonNull
    public String getErrorCode() {
        return errorCode;
    }
}
