// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served): a plain local sign-in.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs a local user in from a provider credential or an e-mail and password, with no server.
 * Each provider account (provider id and the account the credential names, or the e-mail address)
 * belongs to one local user: the first sign-in or sign-up with it makes a new user, later sign-ins
 * and links find that user. Users and the signed-in user live as long as the process.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    /** Local users by provider account ("google.com:<sub>"). */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    @Nullable private FirebaseUser currentUser;
    /** E-mail users' passwords, as digests, by e-mail address. */
    private final Map<String, String> passwords = new HashMap<>();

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

    /** Makes a user for a new e-mail address and signs it in; an address already in use is refused. */
    @NonNull
    public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        FirebaseUser user;
        synchronized (this) {
            String account = "password:" + email;
            if (accounts.containsKey(account)) {
                return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            user = new FirebaseUser(this, AuthCredential.digest(account, 21));
            user.addProvider("password", email);
            accounts.put(account, user);
            passwords.put(email, AuthCredential.digest(account + ":" + password, 21));
            currentUser = user;
        }
        FirebaseUser signedIn = user;
        return Tasks.forResult(() -> signedIn);
    }

    /** Signs in the user of an e-mail address; an unknown address or a wrong password is refused. */
    @NonNull
    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        FirebaseUser user;
        synchronized (this) {
            String account = "password:" + email;
            user = accounts.get(account);
            if (user == null) {
                return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier."));
            }
            if (!AuthCredential.digest(account + ":" + password, 21).equals(passwords.get(email))) {
                return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password."));
            }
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
