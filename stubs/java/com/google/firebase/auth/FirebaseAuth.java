// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served): a plain local sign-in.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs a local user in from a provider credential, with no server. Each provider account
 * (provider id and the account the credential names) belongs to one local user: the first sign-in
 * with it makes a new user, later sign-ins and links find that user. Users and the signed-in user
 * live as long as the process.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    /** Local users by provider account ("google.com:<sub>"). */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    @Nullable private FirebaseUser currentUser;

    FirebaseAuth() {
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null. */
    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in the user of the credential's account (made on first use), replacing any signed-in user. */
    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        FirebaseUser user;
        synchronized (this) {
            String account = credential.getProvider() + ":" + credential.subject();
            user = accounts.get(account);
            if (user == null) {
                user = new FirebaseUser(this, AuthCredential.digest(account, 21));
                user.addProvider(credential.getProvider(), credential.subject());
                accounts.put(account, user);
            }
            currentUser = user;
        }
        FirebaseUser signedIn = user;
        return Tasks.forResult(() -> signedIn);
    }

    /** Signs in a new user with no provider account, replacing any signed-in user. */
    @NonNull
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user;
        synchronized (this) {
            user = new FirebaseUser(this, AuthCredential.digest("anonymous:" + java.util.UUID.randomUUID(), 21));
            currentUser = user;
        }
        FirebaseUser signedIn = user;
        return Tasks.forResult(() -> signedIn);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Gives the credential's account to user; false when another user already has it. */
    synchronized boolean claimAccount(FirebaseUser user, AuthCredential credential) {
        String account = credential.getProvider() + ":" + credential.subject();
        FirebaseUser owner = accounts.get(account);
        if (owner != null && owner != user) {
            return false;
        }
        accounts.put(account, user);
        return true;
    }
}
