// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served): a user signed in on this device.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A local user, with one entry per provider account linked to it. */
public class FirebaseUser implements UserInfo {

    private final FirebaseAuth auth;
    private final String uid;
    private final List<UserInfo> providerData = new ArrayList<>();
    private String displayName;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    @NonNull
    @Override
    public String getUid() {
        return uid;
    }

    @NonNull
    @Override
    public String getProviderId() {
        return "firebase";
    }

    /** The name set by updateProfile, or null. */
    public String getDisplayName() {
        synchronized (auth) {
            return displayName;
        }
    }

    /** Sets the display name that the request carries. */
    @NonNull
    public Task<Void> updateProfile(@NonNull UserProfileChangeRequest request) {
        synchronized (auth) {
            displayName = request.getDisplayName();
        }
        return Tasks.forResult(null);
    }

    /** The provider accounts linked to this user. */
    @NonNull
    public List<? extends UserInfo> getProviderData() {
        synchronized (auth) {
            return Collections.unmodifiableList(new ArrayList<>(providerData));
        }
    }

    /** Links another provider's account; a provider can be linked once, an account to one user. */
    @NonNull
    public Task<AuthResult> linkWithCredential(@NonNull AuthCredential credential) {
        synchronized (auth) {
            for (UserInfo info : providerData) {
                if (info.getProviderId().equals(credential.getProvider())) {
                    return Tasks.forException(new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED",
                            "User has already been linked to the given provider."));
                }
            }
            if (!auth.claimAccount(this, credential)) {
                return Tasks.forException(new FirebaseAuthException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                        "This credential is already associated with a different user account."));
            }
            addProvider(credential.getProvider(), credential.subject());
        }
        FirebaseUser user = this;
        return Tasks.forResult(() -> user);
    }

    /** Called with the FirebaseAuth lock held, which guards every user's provider list. */
    void addProvider(String providerId, String providerUid) {
        providerData.add(new ProviderInfo(providerId, providerUid));
    }

    private static final class ProviderInfo implements UserInfo {
        private final String providerId;
        private final String uid;

        ProviderInfo(String providerId, String uid) {
            this.providerId = providerId;
            this.uid = uid;
        }

        @NonNull
        @Override
        public String getUid() {
            return uid;
        }

        @NonNull
        @Override
        public String getProviderId() {
            return providerId;
        }
    }
}
