// Stand-in for com.google.firebase.auth.UserProfileChangeRequest (firebase-auth, not served).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The profile fields that FirebaseUser.updateProfile sets: here the display name. */
public class UserProfileChangeRequest {

    @Nullable private final String displayName;

    UserProfileChangeRequest(@Nullable String displayName) {
        this.displayName = displayName;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    public static class Builder {
        /**
         * Leaving the name unset and setting it to null both give null here, so updateProfile
         * clears the name; Firebase keeps the old name when none was set.
         */
        @Nullable private String displayName;

        @NonNull
        public Builder setDisplayName(@Nullable String displayName) {
            this.displayName = displayName;
            return this;
        }

        @NonNull
        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName);
        }
    }
}
