// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (firebase-firestore, not served).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

/** Failure of a Firestore operation, with the status code that says why. */
public class FirebaseFirestoreException extends FirebaseException {

    /** Status codes of failed operations (the ones the file store can give). */
    public enum Code {
        UNAVAILABLE,
        DATA_LOSS
    }

    private final Code code;

    public FirebaseFirestoreException(@NonNull String detailMessage, @NonNull Code code) {
        super(detailMessage);
        this.code = code;
    }

    public FirebaseFirestoreException(@NonNull String detailMessage, @NonNull Code code, Throwable cause) {
        super(detailMessage, cause);
        this.code = code;
    }

    @NonNull
    public Code getCode() {
        return code;
    }
}
