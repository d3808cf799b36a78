// Stand-in for com.google.firebase.storage.StorageException (firebase-storage, not served).
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

/** Failure of a storage operation, with its error code. */
public class StorageException extends FirebaseException {

    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;

    private final int errorCode;

    StorageException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
