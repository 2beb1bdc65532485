// Plain stand-in for Firebase Auth (see FirebaseAuth): a provider credential.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
