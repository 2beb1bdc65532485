/*
 * Opens an options dialog for one camera row when the user long-presses it. The row's device id is
 * parsed to an int and its name is turned into a string. Zoom settings are looked up for that id,
 * and the dialog layout is inflated and checked for every child view it needs. Each button is then
 * wired to a listener that receives that id, the name, or the dialog. The adapter's listener must
 * be a BookmarkerFragment, because its dialog helper and activity are used to build everything.
 */
package app.ui4;

import app.callbacks.DeviceActions;
import app.ui.DialogHelper;
import app.ui.FullScreenDialog;
import app.ui2.BookmarkerFragment;
import app.ui2.StateHolder;
import app.ui3.DialogDismissClickListener;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.RemoteCameraZoomParams;
import com.garlato.snipbackai.firebase.GameToDeviceModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each instance is bound to one adapter row, so the position is fixed when the listener is
 * created.
 */
public final class DeviceLongClickListener implements View.OnLongClickListener {
    /**
     * Supplies the device list, the zoom map and the listener that decides whether anything
     * happens.
     */
    public final CameraListAdapter adapter;
    /**
     * Index into the adapter's device list, read at click time rather than when the listener was
     * created.
     */
    public final int position;

    public DeviceLongClickListener(CameraListAdapter cameraListAdapter, int i) {
        this.adapter = cameraListAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        int intValue;
        int intValue2;
        CameraListAdapter cameraListAdapter = this.adapter;
        DeviceActions deviceActions = cameraListAdapter.listener;
        // With no listener set, the press is swallowed silently and no dialog appears.
        if (deviceActions != null) {
            ArrayList arrayList = cameraListAdapter.devices;
            int i = this.position;
            String deviceId = ((GameToDeviceModel) arrayList.get(i)).getDeviceId();
            Integer parsedId;
            // Device ids that are missing or not numeric map to 0
            if (deviceId == null || (parsedId = kotlin.text.StringsKt.toIntOrNull(deviceId)) == null) {
                intValue = 0;
            } else {
                intValue = parsedId;
            }
            // String.valueOf turns a null device name into the text "null" instead of failing.
            String valueOf = String.valueOf(((GameToDeviceModel) arrayList.get(i)).getDevice_name());
            HashMap zoomParams = cameraListAdapter.zoomParams;
            String deviceId2 = ((GameToDeviceModel) arrayList.get(i)).getDeviceId();
            Integer parsedId2;
            if (deviceId2 == null || (parsedId2 = kotlin.text.StringsKt.toIntOrNull(deviceId2)) == null) {
                intValue2 = 0;
            } else {
                intValue2 = parsedId2;
            }
            // The int id is boxed to an Integer key. A device with no zoom entry, or one whose id
            // fell back to 0 with no entry for 0, passes null on to the zoom listener.
            RemoteCameraZoomParams remoteCameraZoomParams = (RemoteCameraZoomParams) zoomParams.get(intValue2);
            // Throws ClassCastException if the adapter's listener is any other DeviceActions
            // implementation.
            BookmarkerFragment fragment = (BookmarkerFragment) deviceActions;
            DialogHelper dialogHelper = (DialogHelper) fragment.dialogHelper.getValue();
            Activity activity = fragment.requireActivity();
            StateHolder stateHolder = new StateHolder(fragment);
            // Inflated without a parent, so the dialog becomes the view's only container.
            View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_remote_camera_options, null, false);
            // id always holds the view currently being checked, so the exception below names the
            // first missing one. For example, if the title is absent, id is R.id.title when the
            // checks stop.
            int id = R.id.cancel;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(dialogView, R.id.cancel);
            if (cancelButton != null) {
                id = R.id.change_device_name;
                Button changeNameButton = (Button) ViewBindings.findChildViewById(dialogView, R.id.change_device_name);
                if (changeNameButton != null) {
                    id = R.id.control_camera_mount;
                    Button mountButton = (Button) ViewBindings.findChildViewById(dialogView, R.id.control_camera_mount);
                    if (mountButton != null) {
                        id = R.id.message;
                        if (((TextView) ViewBindings.findChildViewById(dialogView, R.id.message)) != null) {
                            id = R.id.snapshot;
                            Button snapshotButton = (Button) ViewBindings.findChildViewById(dialogView, R.id.snapshot);
                            if (snapshotButton != null) {
                                id = R.id.title;
                                if (((TextView) ViewBindings.findChildViewById(dialogView, R.id.title)) != null) {
                                    id = R.id.zoom;
                                    Button zoomButton = (Button) ViewBindings.findChildViewById(dialogView, R.id.zoom);
                                    if (zoomButton != null) {
                                        // The root of this layout is a ConstraintLayout, which is
                                        // set directly as the dialog's content.
                                        ConstraintLayout layout = (ConstraintLayout) dialogView;
                                        FullScreenDialog dialog = new FullScreenDialog(activity);
                                        dialog.setContentView(layout);
                                        // A cancelable dialog can also be closed with the back
                                        // button, not only the cancel view.
                                        dialog.setCancelable(true);
                                        // Each option acts on the device whose id was parsed above
                                        zoomButton.setOnClickListener(new RemoteCameraClickListener(dialogHelper, activity, intValue, remoteCameraZoomParams, stateHolder, 1));
                                        changeNameButton.setOnClickListener(new RemoteCameraClickListener(dialogHelper, activity, intValue, valueOf, stateHolder, 2));
                                        snapshotButton.setOnClickListener(new SwitchClickListener(stateHolder, intValue, dialog, 8));
                                        mountButton.setOnClickListener(new ActionClickListener(dialogHelper, activity, intValue, valueOf, 4));
                                        cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 9));
                                        dialog.show();
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required child view is missing from the inflated layout.
            throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(id)));
        }
        return true;
    }
}
