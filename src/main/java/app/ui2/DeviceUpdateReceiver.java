/*
 * Routes broadcast intents into the state of a BookmarkerFragment, and the kind given at
 * construction picks one of four handlers. Kind 0 merges per-device battery, zoom, zoom limits and
 * name into the fragment's CameraListAdapter maps and refreshes matching rows. Kind 1 keeps the
 * newest snapshot URL for each device. Kind 2 records a session log per device and may restart
 * session listening, and any other kind sends a bookmark request when one is pending. Each handler
 * reads the host's fields when the broadcast arrives, so the receiver keeps no state beyond kind
 * and host.
 */
package app.ui2;


import kotlin.coroutines.Continuation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download2.AppUtilKt;
import app.ui4.CameraListAdapter;
import com.garlato.snipbackai.data.RemoteCameraZoomParams;
import com.garlato.snipbackai.firebase.DeviceSessionLog;
import com.garlato.snipbackai.firebase.GameToDeviceModel;
import kotlin.Pair;

public final class DeviceUpdateReceiver extends BroadcastReceiver {
    /**
     * Chooses the handler in onReceive: 0 for device status, 1 for snapshot, 2 for session log,
     * and any other value for the pending-bookmark request.
     */
    public final int kind;
    /**
     * Fragment whose adapter, maps and flags each handler reads and changes; it is held by
     * reference, so updates land on the live fragment.
     */
    public final BookmarkerFragment host;

    public DeviceUpdateReceiver(BookmarkerFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                BookmarkerFragment recordingFragment = this.host;
                // Context and intent are checked for null before any extra is read, so a null
                // argument throws instead of reaching the lookups below.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
                // Every missing extra falls back to zero, so a broadcast without device_id_extra
                // updates the entries for device 0.
                int targetDeviceId = intent.getIntExtra("device_id_extra", 0);
                int batteryLevel = intent.getIntExtra("battery_level_extra", 0);
                double zoomLevel = intent.getDoubleExtra("zoom_level_extra", 0.0d);
                double maxZoomLevel = intent.getDoubleExtra("max_zoom_level_extra", 0.0d);
                double lensSwitchLevel = intent.getDoubleExtra("lens_switch_level_extra", 0.0d);
                String deviceName = intent.getStringExtra("deviceName");
                CameraListAdapter batteryAdapter = recordingFragment.deviceAdapter;
                // With no adapter yet, each of the four updates below is skipped and the broadcast
                // has no effect.
                if (batteryAdapter != null) {
                    Integer currentLevel = (Integer) batteryAdapter.batteryLevels.get(targetDeviceId);
                    // Rows are refreshed only on change: a stored 80 and a new 80 do nothing,
                    // while a missing entry or a stored 75 leads to storing 80 and refreshing.
                    if (currentLevel == null || currentLevel.intValue() != batteryLevel) {
                        batteryAdapter.batteryLevels.put(targetDeviceId, batteryLevel);
                        int i = 0;
                        // Adapter rows hold device ids as strings; a row is refreshed when its id
                        // parses as an integer equal to the target, and null or non-numeric ids
                        // never match.
                        for (Object device : batteryAdapter.devices) {
                            int next = i + 1;
                            // The index only turns negative after passing Integer.MAX_VALUE, and
                            // then throwIndexOverflow throws; the same guard repeats in each loop
                            // below.
                            if (i < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            String deviceId = ((GameToDeviceModel) device).getDeviceId();
                            Integer parsedId;
                            if (deviceId != null && (parsedId = kotlin.text.StringsKt.toIntOrNull(deviceId)) != null
                                    && parsedId.intValue() == targetDeviceId) {
                                batteryAdapter.notifyItemChanged(i);
                            }
                            i = next;
                        }
                    }
                }
                CameraListAdapter zoomAdapter = recordingFragment.deviceAdapter;
                // A missing zoom entry never equals the new value, so the first broadcast for a
                // device always stores its zoom and refreshes its rows.
                if (zoomAdapter != null && !kotlin.jvm.internal.Intrinsics.areEqual((Double) zoomAdapter.zoomPercents.get(targetDeviceId), zoomLevel)) {
                    zoomAdapter.zoomPercents.put(targetDeviceId, zoomLevel);
                    int i = 0;
                    for (Object device : zoomAdapter.devices) {
                        int next = i + 1;
                        if (i < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String deviceId = ((GameToDeviceModel) device).getDeviceId();
                        Integer parsedId;
                        if (deviceId != null && (parsedId = kotlin.text.StringsKt.toIntOrNull(deviceId)) != null
                                && parsedId.intValue() == targetDeviceId) {
                            zoomAdapter.notifyItemChanged(i);
                        }
                        i = next;
                    }
                }
                CameraListAdapter paramsAdapter = recordingFragment.deviceAdapter;
                if (paramsAdapter != null) {
                    RemoteCameraZoomParams zoomParams = (RemoteCameraZoomParams) paramsAdapter.zoomParams.get(targetDeviceId);
                    // The limits pair is replaced when the maximum zoom or the lens switch level
                    // differs, or when none is stored; no row refresh follows this replacement.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(zoomParams != null ? Double.valueOf(zoomParams.getMaxZoom()) : null, maxZoomLevel)
                            || !kotlin.jvm.internal.Intrinsics.areEqual(zoomParams != null ? Double.valueOf(zoomParams.getSwitchLevel()) : null, lensSwitchLevel)) {
                        paramsAdapter.zoomParams.put(targetDeviceId, new RemoteCameraZoomParams(maxZoomLevel, lensSwitchLevel));
                    }
                }
                CameraListAdapter namesAdapter = recordingFragment.deviceAdapter;
                // String.valueOf turns a missing name into the text "null", and that text is
                // stored and compared, so later broadcasts without a name match it and cause no
                // refresh.
                if (namesAdapter != null && !kotlin.jvm.internal.Intrinsics.areEqual(namesAdapter.deviceNames.get(targetDeviceId), String.valueOf(deviceName))) {
                    namesAdapter.deviceNames.put(targetDeviceId, String.valueOf(deviceName));
                    int i = 0;
                    for (Object device : namesAdapter.devices) {
                        int next = i + 1;
                        if (i < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String deviceId = ((GameToDeviceModel) device).getDeviceId();
                        Integer parsedId;
                        if (deviceId != null && (parsedId = kotlin.text.StringsKt.toIntOrNull(deviceId)) != null
                                && parsedId.intValue() == targetDeviceId) {
                            namesAdapter.notifyItemChanged(i);
                        }
                        i = next;
                    }
                    return;
                }
                return;
            }
            case 1: {
                BookmarkerFragment recordingFragment = this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
                CameraListAdapter snapshotAdapter = recordingFragment.deviceAdapter;
                if (snapshotAdapter != null) {
                    int targetDeviceId = intent.getIntExtra("device_id_extra", 0);
                    String snapshotUrl = intent.getStringExtra("snapshot_url_extra");
                    long updateTime = intent.getLongExtra("snapshot_url_update_time_extra", 0);
                    // A null or empty URL is ignored entirely, with neither a store nor a toast.
                    if (!(snapshotUrl == null || snapshotUrl.length() == 0)) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshotUrl, "snapshotUrl");
                        kotlin.Pair current = (kotlin.Pair) snapshotAdapter.snapshotUrls.get(Integer.valueOf(targetDeviceId));
                        // Only a strictly newer time replaces the stored pair, and no entry counts
                        // as time 0. Example: a stored time of 500 and a broadcast at 500 leave
                        // the entry as it is, and a broadcast with no time never replaces
                        // anything.
                        if ((current != null ? ((Number) current.getSecond()).longValue() : 0) < updateTime) {
                            snapshotAdapter.snapshotUrls.put(Integer.valueOf(targetDeviceId), new kotlin.Pair(snapshotUrl, Long.valueOf(updateTime)));
                            int i = 0;
                            for (Object device : snapshotAdapter.devices) {
                                int next = i + 1;
                                if (i < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                String deviceId = ((GameToDeviceModel) device).getDeviceId();
                                Integer parsedId;
                                if (deviceId != null && (parsedId = kotlin.text.StringsKt.toIntOrNull(deviceId)) != null
                                        && parsedId.intValue() == targetDeviceId) {
                                    snapshotAdapter.notifyItemChanged(i);
                                }
                                i = next;
                            }
                        }
                        // The toast appears for every non-empty URL, even when the stored entry
                        // was not replaced.
                        AppUtilKt.showToastAsync(context, "snapshot updated for device " + targetDeviceId, false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                BookmarkerFragment recordingFragment = this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
                int gameId = intent.getIntExtra("gameId", 0);
                int deviceId = intent.getIntExtra("deviceId", 0);
                int sessionId = intent.getIntExtra("session_id", 0);
                long timestamp = intent.getLongExtra("timestamp", 0);
                // The recorded and uploaded times go through AppUtilKt.toEpochSeconds before they
                // are stored, while timestamp is kept as received; the uploaded time is read from
                // the key lastuploadedTime.
                long lastRecordedTime = AppUtilKt.toEpochSeconds(intent.getLongExtra("lastRecordedTime", 0));
                long lastUploadedTime = AppUtilKt.toEpochSeconds(intent.getLongExtra("lastuploadedTime", 0));
                // The session log is stored for every device and game and replaces any earlier log
                // for that device id; its fourth field is always null here.
                recordingFragment.deviceStartTimes.put(Integer.valueOf(deviceId), new DeviceSessionLog(Integer.valueOf(gameId), Long.valueOf(lastRecordedTime), Long.valueOf(lastUploadedTime), null, Integer.valueOf(sessionId), Long.valueOf(timestamp)));
                // Timestamps are kept only for the currently selected game, and
                // listenToDeviceSessions runs only when the device is also among the selected ids.
                if (gameId == recordingFragment.selectedGameId) {
                    recordingFragment.deviceTimestamps.put(Integer.valueOf(deviceId), Long.valueOf(timestamp));
                    if (recordingFragment.selectedDeviceIds.contains(Integer.valueOf(deviceId))) {
                        BookmarkerFragment.listenToDeviceSessions(recordingFragment);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                BookmarkerFragment recordingFragment = this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
                // Without a pending bookmark the broadcast does nothing.
                if (recordingFragment.bookmarkPending) {
                    // The bookmark time is in whole seconds, because integer division drops the
                    // remainder: 12,345 ms becomes 12. The user and unique ids come from
                    // preferences and default to 0 when absent.
                    recordingFragment.getRestClient().addBookmark(recordingFragment.getPrefs().getInt("user_id", 0), recordingFragment.selectedGameId, System.currentTimeMillis() / 1000, "0", "", false, recordingFragment.getPrefs().getInt("unique_id", 0), 0, 0, 0);
                    return;
                }
                return;
            }
        }
    }
}
