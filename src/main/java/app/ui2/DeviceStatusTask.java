/*
 * Periodically checks each device linked to a bookmarker fragment's game against its last reported
 * timestamp, and keeps the fragment's device statuses and list in step. A device with no
 * timestamp, or one more than 15 seconds old, gets status "0" and joins the fragment's
 * selectedDeviceIds set. A fresh device already in that set triggers one read of the game's device
 * table. A fresh device outside it is compared with the entry the list adapter shows. Outcomes
 * gather in the changed flag, and a set flag ends the run by posting a refresh to the UI thread.
 */
package app.ui2;

import android.app.Activity;

import app.config2.ApiConfig;
import app.ui4.CameraListAdapter;
import app.ui4.ExposureGameClickHandler;

import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.firebase.GameToDeviceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TimerTask;

/**
 * Runs on the scheduling timer's thread and reads and writes the fragment's fields directly, so
 * the fragment's lists, maps and set are shared with that thread.
 */
public final class DeviceStatusTask extends TimerTask {
    /**
     * Key used when a device ID is null or not an integer. For example, "12" maps to 12, while
     * "cam" maps to 0, so all such devices share one timestamp entry and one set slot.
     */
    public static final int DEFAULT_ID = 0;
    public final BookmarkerFragment fragment;
    /**
     * Starts true, so the first run always posts a refresh. This class only ever sets it to true;
     * the task itself is handed to the Firebase listener and the refresh runnable.
     */
    public boolean changed = true;

    public DeviceStatusTask(BookmarkerFragment bookmarkerFragment) {
        this.fragment = bookmarkerFragment;
    }

    @Override
    public final void run() {
        BookmarkerFragment bookmarkerFragment = this.fragment;
        for (GameToDeviceModel gameToDeviceModel : bookmarkerFragment.gameToDeviceModels) {
            String deviceId = gameToDeviceModel.getDeviceId();
            Integer parsedId = deviceId != null ? kotlin.text.StringsKt.toIntOrNull(deviceId) : null;
            // Timestamps are in epoch seconds, keyed by the parsed integer ID.
            Long lastSeen = (Long) bookmarkerFragment.deviceTimestamps.get(parsedId != null ? parsedId : DEFAULT_ID);
            ArrayList arrayList = bookmarkerFragment.gameToDeviceModels;
            Set set = bookmarkerFragment.selectedDeviceIds;
            // Example: with the current time at 1000 s, a lastSeen of 984 gives 16 > 15 (offline),
            // while 985 gives 15 and counts as fresh.
            if (lastSeen == null) {
                gameToDeviceModel.setStatus("0");
                String currentId = gameToDeviceModel.getDeviceId();
                Integer currentParsed = currentId != null ? kotlin.text.StringsKt.toIntOrNull(currentId) : null;
                if (!set.contains(currentParsed != null ? currentParsed : DEFAULT_ID)) {
                    String addedId = gameToDeviceModel.getDeviceId();
                    Integer addedParsed = addedId != null ? kotlin.text.StringsKt.toIntOrNull(addedId) : null;
                    set.add(addedParsed != null ? addedParsed : DEFAULT_ID);
                }
                this.changed = true;
                // Compares set size with list size, so devices collapsing onto key 0 count once.
                // Two non-numeric IDs give a set of size 1 against a list of 2.
                if (set.size() == arrayList.size()) {
                    kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    // No listed device has ever reported: the bookmarker goes AWAY, as in the stale branch below.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetAwayStatusCoroutine(bookmarkerFragment, null));
                }
            } else if ((System.currentTimeMillis() / 1000) - lastSeen.longValue() > 15) {
                // Not heard from for more than 15 seconds: treat the device as offline
                gameToDeviceModel.setStatus("0");
                String currentId = gameToDeviceModel.getDeviceId();
                Integer currentParsed = currentId != null ? kotlin.text.StringsKt.toIntOrNull(currentId) : null;
                if (!set.contains(currentParsed != null ? currentParsed : DEFAULT_ID)) {
                    String addedId = gameToDeviceModel.getDeviceId();
                    Integer addedParsed = addedId != null ? kotlin.text.StringsKt.toIntOrNull(addedId) : null;
                    set.add(addedParsed != null ? addedParsed : DEFAULT_ID);
                }
                this.changed = true;
                // This branch launches AwayInningChangeCoroutine, unlike the
                // SetAwayStatusCoroutine of the never-reported branch.
                if (set.size() == arrayList.size()) {
                    kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AwayInningChangeCoroutine(bookmarkerFragment, null));
                }
            } else {
                String currentId = gameToDeviceModel.getDeviceId();
                Integer currentParsed = currentId != null ? kotlin.text.StringsKt.toIntOrNull(currentId) : null;
                // The device was put in the set on an earlier run but has now reported within 15
                // seconds.
                if (set.contains(currentParsed != null ? currentParsed : DEFAULT_ID)) {
                    // The reference to gameToDeviceTable/selectedGameId is built once and cached
                    // on the fragment for later runs.
                    if (bookmarkerFragment.liveSessionHolder == null) {
                        bookmarkerFragment.liveSessionHolder = FirebaseUtil.INSTANCE.getAIReference().getReference().child(ApiConfig.gameToDeviceTable).child(String.valueOf(bookmarkerFragment.selectedGameId));
                    }
                    com.google.firebase.database.DatabaseReference reference = bookmarkerFragment.liveSessionHolder;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(reference);
                    // One read of the game's device table: the device's reported status (ExposureGameClickHandler mode 1).
                    reference.addListenerForSingleValueEvent(new ExposureGameClickHandler(gameToDeviceModel, bookmarkerFragment, this, 1));
                } else {
                    // A fresh device never marked offline: the flag is raised only if its status
                    // differs from the one displayed.
                    String status = gameToDeviceModel.getStatus();
                    String shownStatus = null;
                    CameraListAdapter cameraListAdapter = bookmarkerFragment.deviceAdapter;
                    // If the adapter, its list, or a matching entry is missing, shownStatus stays
                    // null, so any non-null status counts as a change.
                    if (cameraListAdapter != null) {
                        ArrayList devices = cameraListAdapter.devices;
                        if (devices != null) {
                            // Find the entry currently shown for this device
                            GameToDeviceModel match = null;
                            Iterator iterator = devices.iterator();
                            while (iterator.hasNext()) {
                                GameToDeviceModel candidate = (GameToDeviceModel) iterator.next();
                                // A null-safe equality check, so two null device IDs also match.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getDeviceId(), gameToDeviceModel.getDeviceId())) {
                                    match = candidate;
                                    break;
                                }
                            }
                            if (match != null) {
                                shownStatus = match.getStatus();
                            }
                        }
                    }
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(status, shownStatus)) {
                        this.changed = true;
                    }
                }
            }
        }
        if (this.changed) {
            // getActivity returns null when the fragment is detached. The refresh is then skipped
            // and changed is left as it is for a later run.
            Activity activity = bookmarkerFragment.getActivity();
            if (activity != null) {
                // The list shows the devices again and the change is taken (PostedListRefresh 25), while
                // the fragment is active.
                activity.runOnUiThread(new PostedListRefresh(25, bookmarkerFragment, this));
            }
        }
    }
}
