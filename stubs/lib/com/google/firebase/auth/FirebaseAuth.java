// Plain stand-in for Firebase Auth (firebase-auth is not served here). Accounts live in memory for
// the process: createUserWithEmailAndPassword adds one, signInWithEmailAndPassword signs in only
// with an account's own password and refuses any other; web sign-in (Apple) answers cancelled.
package com.google.firebase.auth;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The email or password is not valid."));
        }
        if (users.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), email);
        users.put(email, user);
        passwords.put(email, password);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = users.get(email);
        if (user == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record for this email."));
        }
        if (!passwords.get(email).equals(password)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid."));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    /** No web sign-in is pending here. */
    @Nullable
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    /** Web sign-in through an identity provider (Apple): there is none here, so it is cancelled. */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return Tasks.forException(new FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED", "The web operation was canceled by the user."));
    }

    public synchronized Task<Void> updateCurrentUser(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
