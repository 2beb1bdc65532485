// Plain stand-in for Firebase Auth (firebase-auth is not served here): the result of a sign-in.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }

    /** Email/password sign-ins here carry no provider profile. */
    public AdditionalUserInfo getAdditionalUserInfo() {
        return null;
    }

    /** Only provider sign-ins carry a credential; there are none here. */
    public AuthCredential getCredential() {
        return null;
    }
}
