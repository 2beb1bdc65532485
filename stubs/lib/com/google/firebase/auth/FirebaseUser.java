// Plain stand-in for Firebase Auth (firebase-auth is not served here): a signed-up account.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /** Accounts made here have no display name. */
    public String getDisplayName() {
        return null;
    }

    /** ID tokens come from the Firebase backend, which this stand-in does not have. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forException(new FirebaseAuthException("ERROR_INTERNAL_ERROR", "No ID token without the Firebase backend."));
    }
}
