// Stand-in for com.google.firebase.auth.UserInfo (firebase-auth, not served).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

/** One identity of a user: who vouches for it and the id it has there. */
public interface UserInfo {
    @NonNull
    String getUid();

    /** "firebase" for the user itself, or the provider id such as "google.com" or "facebook.com". */
    @NonNull
    String getProviderId();
}
