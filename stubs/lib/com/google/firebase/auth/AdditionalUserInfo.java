// Plain stand-in for Firebase Auth (see FirebaseAuth): the provider profile of a sign-in.
package com.google.firebase.auth;

import java.util.Map;

public class AdditionalUserInfo {
    private final Map<String, Object> profile;

    AdditionalUserInfo(Map<String, Object> profile) {
        this.profile = profile;
    }

    public Map<String, Object> getProfile() {
        return profile;
    }
}
