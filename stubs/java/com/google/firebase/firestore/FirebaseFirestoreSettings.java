// Stand-in for com.google.firebase.firestore.FirebaseFirestoreSettings (firebase-firestore, not served).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

/**
 * Settings of a FirebaseFirestore instance. The file store keeps every document on disk anyway, so
 * these values are held and compared, not acted on.
 */
public final class FirebaseFirestoreSettings {

    /**
     * Private here, while Firebase offers CACHE_SIZE_UNLIMITED as a public constant, so callers
     * cannot name the -1 value through this class.
     */
    private static final long CACHE_SIZE_UNLIMITED = -1;
    private static final long MINIMUM_CACHE_BYTES = 1024 * 1024;
    private static final long DEFAULT_CACHE_SIZE_BYTES = 100 * 1024 * 1024;

    private final boolean persistenceEnabled;
    private final long cacheSizeBytes;

    private FirebaseFirestoreSettings(Builder builder) {
        this.persistenceEnabled = builder.persistenceEnabled;
        this.cacheSizeBytes = builder.cacheSizeBytes;
    }

    public boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    public long getCacheSizeBytes() {
        return cacheSizeBytes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FirebaseFirestoreSettings)) {
            return false;
        }
        FirebaseFirestoreSettings that = (FirebaseFirestoreSettings) other;
        return persistenceEnabled == that.persistenceEnabled && cacheSizeBytes == that.cacheSizeBytes;
    }

    @Override
    public int hashCode() {
        return 31 * (persistenceEnabled ? 1 : 0) + (int) (cacheSizeBytes ^ (cacheSizeBytes >>> 32));
    }

    @NonNull
    @Override
    public String toString() {
        return "FirebaseFirestoreSettings{persistenceEnabled=" + persistenceEnabled + ", cacheSizeBytes=" + cacheSizeBytes + "}";
    }

    public static final class Builder {
        private boolean persistenceEnabled = true;
        private long cacheSizeBytes = DEFAULT_CACHE_SIZE_BYTES;

        public Builder() {
        }

        @NonNull
        public Builder setPersistenceEnabled(boolean value) {
            this.persistenceEnabled = value;
            return this;
        }

        public boolean isPersistenceEnabled() {
            return persistenceEnabled;
        }

        /** At least 1 MB, or -1 for no limit. */
        @NonNull
        public Builder setCacheSizeBytes(long value) {
            if (value != CACHE_SIZE_UNLIMITED && value < MINIMUM_CACHE_BYTES) {
                throw new IllegalArgumentException("Cache size must be set to at least " + MINIMUM_CACHE_BYTES + " bytes");
            }
            this.cacheSizeBytes = value;
            return this;
        }

        public long getCacheSizeBytes() {
            return cacheSizeBytes;
        }

        @NonNull
        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
