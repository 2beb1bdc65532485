package app.analytics;

// Material TabLayout indicator, Firebase components and Crashlytics settings internals that R8
// had merged into AppFragmentHelper. No app code calls them and their types exist only as
// R8-renamed library internals, so this file stays out of the build.

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.components.ComponentRegistrar;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.TagSelectionDialog;
import app.tabs.TabContentView;
import app.ui2.CreateTeamFragment;
import app.nearby.NearbyManager;
import app.listeners.ActivityHolder;
import app.listeners.ChangeListener;
import app.lazy.ComponentDefinition;
import app.components.ComponentWrapper;
import app.settings.SettingsData;
import app.defaults.DefaultSettings;
import app.session.SessionLimits;
import app.features.FeatureFlags;
import app.state.AppState;
import app.query.TrackedQuery;
import app.filters.TrackedQueryFilter;
import app.util.DensityUtils;
import app.math.MathUtils;

public class AppFragmentHelperInternals {
    public int type;

    /**
     * A null view gives an empty RectF. If R_2 is set, or the view is not a TabContentView, the
     * full view bounds are returned. Otherwise the result is a content-sized box centred in the
     * view.
     */
    public static RectF computeIndicatorBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }

        int tabViewContentLeFt;
        int tabViewContentRight;

        if (!tabLayout.R_2) {
            int tabViewLeft = view.getLeft();
            int tabViewRight = view.getRight();
            int tabViewContentWidth;

            if (view instanceof TabContentView) {
                tabViewContentWidth = ((TabContentView) view).getContentWidth();
                int tabViewContentHeight = ((TabContentView) view).getContentHeight();
                // Content narrower than this minimum is widened to it.
                int minIndicatorWidth = (int) DensityUtils.toPixels(24, view.getContext());

                if (tabViewContentWidth < minIndicatorWidth) {
                    tabViewContentWidth = minIndicatorWidth;
                }

                tabViewContentLeFt = view.getLeft();
                tabViewContentRight = view.getRight();
                int tabViewCenter = (tabViewContentLeFt + tabViewContentRight) / 2;
                int tabViewCenterY = (view.getTop() + view.getBottom()) / 2;
                // Example: left 0, right 200 and content width 40 give centre 100, left 80 and
                // right 120. Integer division drops a pixel when the width is odd.
                int left = tabViewCenter - tabViewContentWidth / 2;
                int top = tabViewCenterY - tabViewContentHeight / 2;
                int right = tabViewCenter + tabViewContentWidth / 2;
                int bottom = tabViewCenterY + tabViewContentHeight / 2;

                return new RectF(left, top, right, bottom);
            } else {
                return new RectF(tabViewLeft, view.getTop(), tabViewRight, view.getBottom());
            }
        } else {
            int left = view.getLeft();
            int top = view.getTop();
            tabViewContentLeFt = view.getRight();
            tabViewContentRight = view.getBottom();

            return new RectF(left, top, tabViewContentLeFt, tabViewContentRight);
        }
    }

    // Named components get their factory wrapped; unnamed ones are passed through unchanged.
    public final List wrapComponents(ComponentRegistrar registrar) {
        // The output keeps the registrar's order, with one entry per component.
        ArrayList wrappedComponents = new ArrayList<>();
        for (ComponentDefinition component : (List<ComponentDefinition>) registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                ComponentWrapper wrapper = new ComponentWrapper(component, name, 1);
                // The copy keeps every other field and changes only the factory position.
                component = new ComponentDefinition(name, component.interfaces, component.dependencies, component.instantiation, component.kind, wrapper, component.events);
            }
            wrappedComponents.add(component);
        }
        return wrappedComponents;
    }

    public final SettingsData parseSettings(AppFragmentHelperInternals templateType, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        // Missing keys fall back to these defaults: 3600 s cache, 10 uploads per minute, backoff
        // base 1.2 and a 60 s step.
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);

        SessionLimits sessionLimits;
        // Without a "session" object, max_custom_exception_events defaults to 8.
        if (json.has("session")) {
            int maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8);
            sessionLimits = new SessionLimits(maxCustomExceptionEvents);
        } else {
            int maxCustomExceptionEvents = new JSONObject().optInt("max_custom_exception_events", 8);
            sessionLimits = new SessionLimits(maxCustomExceptionEvents);
        }

        // "features" is required. getJSONObject throws JSONException if it is missing, unlike the
        // optional keys.
        JSONObject features = json.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
        FeatureFlags featureFlags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);

        long cacheDurationSeconds = cacheDuration;
        long expiresAt;
        // An explicit expires_at takes priority. Otherwise expiry is now plus cache_duration; for
        // example, the default 3600 s gives now + 3,600,000 ms. templateType must be non-null in
        // that branch.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            templateType.getClass();
            expiresAt = cacheDurationSeconds * 1000L + System.currentTimeMillis();
        }

        return new SettingsData(expiresAt, sessionLimits, featureFlags, uploadRatePerMinute, backoffBase, backoffStepSeconds);
    }

    public final boolean isEligible(Object state) {

        // Only types 7 to 10 inspect state, and all other types accept. A state of the wrong type
        // throws ClassCastException, and a null state for type 8 fails on unboxing.
        switch (this.type) {
            case 7:
                AppState appState = (AppState) state;
                return appState.enabled;

            case 8:
                return (Boolean) state;

            case 9:
                TrackedQuery snippetQuery = (TrackedQuery) ((Map) state).get(DefaultSettings.KEY);
                // The map must hold an active TrackedQuery under DefaultSettings.KEY.
                return snippetQuery != null && snippetQuery.active;

            case 10:
                TrackedQuery trackedQuery = (TrackedQuery) state;
                // The state is eligible when the query fails the filter's isValid check.
                return !TrackedQueryFilter.INSTANCE.isValid(trackedQuery);

            default:
                return true;
        }
    }

    public void drawIndicator(TabLayout tabLayout, View fromView, View toView,
                              float positionOffset, Drawable indicator) {
        RectF tabIndicator = computeIndicatorBounds(tabLayout, fromView);
        RectF nextIndicator = computeIndicatorBounds(tabLayout, toView);
        // Only the left and right edges move with positionOffset. The drawable keeps its current
        // top and bottom.
        int left = MathUtils.interpolate(positionOffset, (int) tabIndicator.left, (int) nextIndicator.left);
        int right = MathUtils.interpolate(positionOffset, (int) tabIndicator.right, (int) nextIndicator.right);
        indicator.setBounds(
                left,
                indicator.getBounds().top,
                right,
                indicator.getBounds().bottom);
    }

}
