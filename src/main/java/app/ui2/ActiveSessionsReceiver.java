/*
 * Handles the broadcast that carries the active-device lookup result for a BookmarkerFragment. A
 * failed request shows the result message and the no-devices state. A 200 response turns the
 * parcelled AttachedDevices into GameToDeviceModel entries and parses their device IDs to
 * integers. It hands the same ID list to FirebaseUtil twice, once to set the device listener and
 * once to listen for snapshot updates, and then has the fragment listen to device sessions. Both
 * paths call requireContext, so the fragment must still be attached when the broadcast arrives.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.garlato.snipbackai.data.AttachedDevices;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.firebase.GameToDeviceModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveSessionsReceiver extends BroadcastReceiver {
    public final BookmarkerFragment fragment;

    public ActiveSessionsReceiver(BookmarkerFragment bookmarkerFragment) {
        this.fragment = bookmarkerFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AttachedDevices[] devices;
        Iterable iterable;
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The default of true means an intent without this extra is handled as a failed request.
        boolean booleanExtra = intent.getBooleanExtra("request_failed", true);
        BookmarkerFragment bookmarkerFragment = this.fragment;
        if (booleanExtra) {
            intent.getStringExtra("result_message");
            Context requireContext = bookmarkerFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            AppUtilKt.showResultMessage(requireContext, intent, false);
            BookmarkerFragment.showNoDevicesFound(bookmarkerFragment);
        } else if (intent.getIntExtra("response_code", 0) == 200) {
            Parcelable[] parcelableArrayExtra = intent.getParcelableArrayExtra("active_device_list");
            // The instanceof check turns a missing extra, or an array of another Parcelable type,
            // into null. That skips both FirebaseUtil calls but still reaches
            // listenToDeviceSessions.
            if (parcelableArrayExtra instanceof AttachedDevices[]) {
                devices = (AttachedDevices[]) parcelableArrayExtra;
            } else {
                devices = null;
            }
            if (devices != null) {
                ArrayList<GameToDeviceModel> arrayList = new ArrayList<>(devices.length);
                for (AttachedDevices gameToDevice : devices) {
                    arrayList.add(gameToDevice.toGameToDevice());
                }
                iterable = kotlin.collections.CollectionsKt.toMutableList(arrayList);
            } else {
                iterable = null;
            }
            if (iterable != null) {
                FirebaseUtil firebaseUtil = FirebaseUtil.INSTANCE;
                // Only a weak reference to the fragment's context is passed on.
                WeakReference weakReference = new WeakReference(bookmarkerFragment.requireContext());
                ArrayList<Integer> arrayList2 = new ArrayList<>();
                // IDs that are null, or for which StringsKt.toIntOrNull yields null, are left out of the list.
                for (GameToDeviceModel deviceId : (Iterable<GameToDeviceModel>) iterable) {
                    String deviceId2 = deviceId.getDeviceId();
                    Integer parsedId = deviceId2 != null ? kotlin.text.StringsKt.toIntOrNull(deviceId2) : null;
                    if (parsedId != null) {
                        arrayList2.add(parsedId);
                    }
                }
                firebaseUtil.setFirebaseDeviceListener(weakReference, arrayList2);
                FirebaseUtil firebaseUtil2 = FirebaseUtil.INSTANCE;
                WeakReference weakReference2 = new WeakReference(bookmarkerFragment.requireContext());
                // The same filtering is rebuilt into a new list for the snapshot call; for
                // example, device IDs "12", "abc" and null give [12] in both lists.
                ArrayList<Integer> arrayList3 = new ArrayList<>();
                for (GameToDeviceModel deviceId3 : (Iterable<GameToDeviceModel>) iterable) {
                    String deviceId4 = deviceId3.getDeviceId();
                    Integer parsedId2 = deviceId4 != null ? kotlin.text.StringsKt.toIntOrNull(deviceId4) : null;
                    if (parsedId2 != null) {
                        arrayList3.add(parsedId2);
                    }
                }
                firebaseUtil2.listenForDeviceSnapshotUpdates(weakReference2, arrayList3);
            }
            // Runs for every 200 response, whether or not a device list was present.
            BookmarkerFragment.listenToDeviceSessions(bookmarkerFragment);
        }
    }
}
