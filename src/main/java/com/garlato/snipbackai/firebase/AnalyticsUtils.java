/*
 * Holds one FirebaseAnalytics instance and the app preferences in static fields set by init, and
 * logs three kinds of analytics events through it. init must run first: until it does, each
 * logging method catches the checkInit failure and returns, so those events are dropped rather
 * than queued. Once initialised, each method puts its string arguments into a Bundle under fixed
 * keys and logs it under a fixed event name.
 */
package com.garlato.snipbackai.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.download2.AppUtilKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsUtils {
    public static final AnalyticsUtils INSTANCE = new AnalyticsUtils();
    private static FirebaseAnalytics firebaseAnalytics;
    private static SharedPreferences pref;

    private AnalyticsUtils() {
    }

    /**
     * Throws only while init has never run. Every logging method catches this and returns quietly.
     */
    private static void checkInit() {
        if (firebaseAnalytics == null) {
            throw new IllegalStateException("AnalyticsUtils not initialized");
        }
    }

    public static void contentViewed(String contentId, String contentType, String contentName) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(contentName, "contentName");
        try {
            checkInit();
        } catch (IllegalStateException unused) {
            return;
        }
        // checkInit has just confirmed the field is set, so this branch only guards the local copy
        // taken for the rest of the method.
        FirebaseAnalytics firebaseAnalytics2 = firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        // These keys use camelCase, unlike the snake_case keys in the screen events below.
        Bundle params = new Bundle();
        params.putString("contentId", contentId);
        params.putString("contentType", contentType);
        params.putString("contentName", contentName);
        firebaseAnalytics2.logEvent("content_viewed", params);
    }

    /**
     * Every call replaces both static fields, so the last context passed decides which instance
     * and preferences are used.
     */
    public static void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics2, "getInstance(...)");
        firebaseAnalytics = firebaseAnalytics2;
        pref = AppUtilKt.getAppPreferences(context);
    }

    public static void logScreenView(String screenName, String str) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        try {
            checkInit();
        } catch (IllegalStateException unused) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics2 = firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        // Example: logScreenView("Home", null) logs screen_name=Home and screen_class=Home, while
        // logScreenView("Home", "MainActivity") logs screen_class=MainActivity. screen_name is
        // stored first, so it always keeps the original screenName.
        if (str != null) {
            screenName = str;
        }
        params.putString("screen_class", screenName);
        firebaseAnalytics2.logEvent("screen_view", params);
    }

    public static void logSpecificScreenView(String screenName, String screenSpecificInfo) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(screenSpecificInfo, "screenSpecificInfo");
        try {
            checkInit();
        } catch (IllegalStateException unused) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics2 = firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        // Both values are required non-null strings, and the extra detail goes under screen_info
        // in a separate screen_specific_event.
        params.putString("screen_info", screenSpecificInfo);
        firebaseAnalytics2.logEvent("screen_specific_event", params);
    }
}
