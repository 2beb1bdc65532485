// Plain stand-in for Firebase Auth (see FirebaseAuth): the credential of an OAuth provider sign-in.
package com.google.firebase.auth;

public class OAuthCredential extends AuthCredential {
    private final String provider;
    private final String accessToken;

    OAuthCredential(String provider, String accessToken) {
        this.provider = provider;
        this.accessToken = accessToken;
    }

    @Override
    public String getProvider() {
        return provider;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
