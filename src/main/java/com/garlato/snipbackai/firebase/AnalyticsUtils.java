package com.garlato.snipbackai.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.download2.AppUtilKt;

import b4.k_2;

import app.bridge.CallbackAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsUtils {
    public static final AnalyticsUtils INSTANCE = new AnalyticsUtils();
    private static FirebaseAnalytics firebaseAnalytics;
    private static SharedPreferences pref;

    private AnalyticsUtils() {
    }

    /**
     * Only init assigns firebaseAnalytics, so this throws for every call made before init has run.
     */
    private final void checkInit() {
        if (firebaseAnalytics == null) {
            throw new IllegalStateException("AnalyticsUtils not initialized");
        }
    }

    public final void contentViewed(String contentId, String contentType, String contentName) {
        k_2.j(contentId, "contentId");
        k_2.j(contentType, "contentType");
        k_2.j(contentName, "contentName");
        // Events logged before init are dropped silently instead of passing the exception on to
        // callers.
        try {
            checkInit();
        } catch (IllegalStateException unused) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics2 = firebaseAnalytics;
        // No method here resets the field to null, so once checkInit has passed this branch is not
        // expected to run.
        if (firebaseAnalytics2 == null) {
            k_2.C("firebaseAnalytics");
            throw null;
        }
        CallbackAdapter callbackAdapter = new CallbackAdapter(13);
        callbackAdapter.putString("contentId", contentId);
        callbackAdapter.putString("contentType", contentType);
        callbackAdapter.putString("contentName", contentName);
        firebaseAnalytics2.a.zzy("content_viewed", (Bundle) callbackAdapter.target);
    }

    /**
     * Calling init again replaces the stored analytics instance and preferences.
     */
    public final void init(Context context) {
        k_2.j(context, "context");
        FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(context);
        k_2.i(firebaseAnalytics2, "getInstance(...)");
        firebaseAnalytics = firebaseAnalytics2;
        pref = AppUtilKt.getAppPreferences(context);
    }

    public final void logScreenView(String screenName, String str) {
        k_2.j(screenName, "screenName");
        try {
            checkInit();
        } catch (IllegalStateException unused) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics2 = firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            k_2.C("firebaseAnalytics");
            throw null;
        }
        CallbackAdapter callbackAdapter = new CallbackAdapter(13);
        callbackAdapter.putString("screen_name", screenName);
        // screen_class falls back to the screen name: logScreenView("Home", null) sends Home under
        // both keys.
        if (str != null) {
            screenName = str;
        }
        callbackAdapter.putString("screen_class", screenName);
        // Event and parameter names are what Firebase records; renaming them changes the names the
        // data is reported under.
        firebaseAnalytics2.a.zzy("screen_view", (Bundle) callbackAdapter.target);
    }

    public final void logSpecificScreenView(String screenName, String screenSpecificInfo) {
        k_2.j(screenName, "screenName");
        k_2.j(screenSpecificInfo, "screenSpecificInfo");
        try {
            checkInit();
        } catch (IllegalStateException unused) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics2 = firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            k_2.C("firebaseAnalytics");
            throw null;
        }
        CallbackAdapter callbackAdapter = new CallbackAdapter(13);
        callbackAdapter.putString("screen_name", screenName);
        callbackAdapter.putString("screen_info", screenSpecificInfo);
        firebaseAnalytics2.a.zzy("screen_specific_event", (Bundle) callbackAdapter.target);
    }
}
