/*
 * Handles the two clicks on a device row in the camera list, choosing the behaviour from the
 * action code. Code 0 opens a snapshot dialog for the device, and any other code asks whether to
 * watch the film now. Both paths find the device by its list position and turn its string id into
 * an int, using 0 when the id is null or not a number. Neither path does anything when the adapter
 * has no listener. The work is then handed to that listener, cast to BookmarkerFragment, which
 * supplies the dialog helper, the activity, the floating-window flag and the click handlers for
 * the dialog.
 */
package app.ui4;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.DeviceActions;
import app.listeners.ActionClickListener;
import app.ui.DialogHelper;
import app.ui2.DialogActionListener;
import app.ui2.BookmarkerFragment;
import com.garlato.snipbackai.firebase.GameToDeviceModel;

import java.util.ArrayList;
import java.util.HashMap;

public final class DeviceActionClickListener implements View.OnClickListener {
    public final int action;
    public final CameraListAdapter host;
    public final int position;

    /**
     * The second argument is the row position and the third is the action code, which is the
     * opposite of their field order.
     */
    public DeviceActionClickListener(CameraListAdapter cameraListAdapter, int i, int i2) {
        this.action = i2;
        this.host = cameraListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // This is the fallback device number, used whenever the id is missing or cannot be parsed.
        int deviceNumber = 0;
        CameraListAdapter host = this.host;
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                DeviceActions deviceActions = host.listener;
                if (deviceActions != null) {
                    ArrayList devices = host.devices;
                    String deviceId = ((GameToDeviceModel) devices.get(this.position)).getDeviceId();
                    Integer parsedId;
                    int intValue;
                    // An id of "12" gives 12, while null or "abc" gives 0.
                    if (deviceId != null && (parsedId = StringsKt.toIntOrNull(deviceId)) != null) {
                        intValue = parsedId;
                    } else {
                        intValue = 0;
                    }
                    HashMap hashMap = host.snapshotUrls;
                    String deviceId2 = ((GameToDeviceModel) devices.get(this.position)).getDeviceId();
                    if (deviceId2 != null) {
                        Integer parsedId2 = StringsKt.toIntOrNull(deviceId2);
                        if (parsedId2 != null) {
                            deviceNumber = parsedId2;
                        }
                    }
                    // The map is looked up by the parsed device number, boxed to an Integer, so
                    // the snapshotUrls keys must be Integers for any match to occur.
                    Pair pair = (Pair) hashMap.get(deviceNumber);
                    String first;
                    // A missing entry, or one whose first element is null, falls back to an empty
                    // string.
                    if (pair == null || (first = (String) pair.getFirst()) == null) {
                        first = "";
                    }
                    // The cast assumes the listener is a BookmarkerFragment; any other
                    // DeviceActions implementation throws ClassCastException.
                    BookmarkerFragment recordingFragment = (BookmarkerFragment) deviceActions;
                    DialogHelper dialogHelper = (DialogHelper) recordingFragment.dialogHelper.getValue();
                    FragmentActivity fragmentActivity = recordingFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
                    // The device number is passed here as intValue, which is parsed from the same
                    // id as deviceNumber, so the two values are equal.
                    dialogHelper.showSnapshotDialog(intValue, fragmentActivity, first, "");
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                DeviceActions deviceActions = host.listener;
                if (deviceActions != null) {
                    // Reads by the stored position, so the devices list must still hold at least
                    // position + 1 entries when the click arrives.
                    String deviceId = ((GameToDeviceModel) host.devices.get(this.position)).getDeviceId();
                    if (deviceId != null) {
                        Integer parsedId = StringsKt.toIntOrNull(deviceId);
                        if (parsedId != null) {
                            deviceNumber = parsedId;
                        }
                    }
                    BookmarkerFragment recordingFragment = (BookmarkerFragment) deviceActions;
                    // In floating-window mode no prompt is shown, so the click has no visible
                    // effect.
                    if (!recordingFragment.isFloatingWindow) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(recordingFragment.getContext());
                        builder.setTitle("Do you want to watch the film now?");
                        // Yes runs DialogActionListener with the parsed device number and mode 1,
                        // and Dismiss runs ActionClickListener with mode 3.
                        builder.setPositiveButton("Yes", new DialogActionListener(recordingFragment, deviceNumber, 1));
                        builder.setNegativeButton("Dismiss", new ActionClickListener(recordingFragment, 3));
                        Dialog dialog = builder.create();
                        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                        dialog.show();
                    }
                }
                return;
            }
        }
    }
}
