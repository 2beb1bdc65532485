/*
 * Relays analytics events from an AnalyticsListener callback into an InterceptInflaterHook, with
 * type choosing both the filter and the Bundle sent. Type 0 reads a DashboardViewModel target and
 * forwards only names found in its set. Any other type reads a PanelViewModel target and forwards
 * each event that has a non-null origin and a name not in the ignored set.
 */
package app.analytics2;

import android.os.Bundle;

import app.analytics.AnalyticsListener;
import app.analytics.InterceptInflaterHook;

import com.google.android.gms.internal.measurement.zzjb;

import dashboard.DashboardViewModel;

import java.util.Set;

import panel.PanelViewModel;

import parcel.ParcelReader;

import scope.ArrayLookup;

/**
 * Forwards analytics events to a listener; {@code type} selects which forwarding rule applies.
 */
public final class AnalyticsEventForwarder implements AnalyticsListener {

    /**
     * Cast in onEvent to DashboardViewModel for type 0 and to PanelViewModel otherwise, so a
     * target that does not match type fails with ClassCastException.
     */
    public final Object target;
    public final int type;

    public AnalyticsEventForwarder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        switch (this.type) {
            case 0:
                if (((Set<String>) ((DashboardViewModel) target).snipList).contains(name)) {
                    Bundle b = new Bundle();
                    zzjb ignored = AnalyticsEvents.ignoredEvents;
                    // Map the event name through the lookup tables, falling back to the original name
                    String mapped = ArrayLookup.lookup(name, ParcelReader.fromNames, ParcelReader.toNames);
                    // The single key "events" carries the mapped name, and the bundle is then
                    // dispatched with code 2.
                    b.putString("events", mapped != null ? mapped : name);
                    ((InterceptInflaterHook) ((DashboardViewModel) target).listener).dispatch(2, b);
                }
                return;
            default:
                if (origin != null &&
                        !AnalyticsEvents.ignoredEvents.contains(name)) {
                    Bundle b = new Bundle();
                    b.putString("name", name);
                    b.putLong("timestampInMillis", timestamp);
                    // Params go in as a nested Bundle; the dispatch that follows uses code 3.
                    b.putBundle("params", params);
                    ((InterceptInflaterHook) ((PanelViewModel) target).snipList).dispatch(3, b);
                }
                return;
        }
    }
}
