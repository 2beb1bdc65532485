// Plain stand-in for Firebase Auth (firebase-auth is not served here): names a web identity
// provider (Apple) and the scopes asked of it.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

public class OAuthProvider {
    private final String providerId;
    private final List<String> scopes;

    private OAuthProvider(String providerId, List<String> scopes) {
        this.providerId = providerId;
        this.scopes = scopes;
    }

    public static Builder newBuilder(String providerId, FirebaseAuth auth) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String providerId;
        private List<String> scopes = new ArrayList<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder setScopes(List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId, scopes);
        }
    }
}
