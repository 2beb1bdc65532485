// Plain stand-in for Firebase Auth (firebase-auth is not served here): why a sign-in failed.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
