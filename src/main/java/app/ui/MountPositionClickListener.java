/*
 * Click handler that saves the current mount position as a named preset on a device. It checks
 * that a name was entered, and if the adapter holds no positions it first sends nine reset
 * commands to the device. It then collects the preset codes already in use and picks the first
 * free PresetSlot. A single REST call saves the position with a zoom value picked from the
 * checkbox and fallback fields, and PresetSaveCallback handles the reply. The dialog is cancelled
 * as soon as the request is issued.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import app.binding.ButtonGridBinding;
import app.binding.MountPositionBinding;
import app.stats.CameraCommand;
import app.stats.ClickType;
import app.stats.PresetSlot;
import app.ui4.MountPositionAdapter;
import com.garlato.snipbackai.data.MountPositionData;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;

public final class MountPositionClickListener implements View.OnClickListener {
    public final MountPositionBinding binding;
    public final DialogHelper fragment;
    public final MountPositionAdapter adapter;
    public final Activity activity;
    public final String deviceId;
    /**
     * Zoom value sent when the zoom checkbox is ticked; when it is not, fallbackValue is sent if
     * useFallback is true, otherwise 0.0.
     */
    public final double checkedValue;
    public final boolean useFallback;
    public final double fallbackValue;
    public final FullScreenDialog dialog;
    public final ButtonGridBinding bindingBase;

    public MountPositionClickListener(MountPositionBinding binding, DialogHelper fragment, MountPositionAdapter adapter,
            Activity activity, String deviceId, double checkedValue, boolean useFallback, double fallbackValue,
            FullScreenDialog dialog, ButtonGridBinding bindingBase) {
        this.binding = binding;
        this.fragment = fragment;
        this.adapter = adapter;
        this.activity = activity;
        this.deviceId = deviceId;
        this.checkedValue = checkedValue;
        this.useFallback = useFallback;
        this.fallbackValue = fallbackValue;
        this.dialog = dialog;
        this.bindingBase = bindingBase;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        EditText editor = (EditText) this.binding.nameInput;
        // An empty name shows a toast and returns before any device command or save, so the dialog
        // stays open for correction.
        if (AppHelpers.getTextLength(editor) == 0) {
            Toast.makeText(this.fragment.context, "enter valid  name", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<MountPositionData> items = this.adapter.items;
        // With an empty list the commands RESET_1 to RESET_9 go to the device as single clicks in
        // that order, and the method then goes on to save; an empty list yields no used codes, so
        // the first slot is picked.
        if (items == null || items.isEmpty()) {
            this.fragment.updateMountDevice(ClickType.SINGLE_CLICK.getValue(), this.activity, CameraCommand.RESET_1.getValue(), this.deviceId);
            this.fragment.updateMountDevice(ClickType.SINGLE_CLICK.getValue(), this.activity, CameraCommand.RESET_2.getValue(), this.deviceId);
            this.fragment.updateMountDevice(ClickType.SINGLE_CLICK.getValue(), this.activity, CameraCommand.RESET_3.getValue(), this.deviceId);
            this.fragment.updateMountDevice(ClickType.SINGLE_CLICK.getValue(), this.activity, CameraCommand.RESET_4.getValue(), this.deviceId);
            this.fragment.updateMountDevice(ClickType.SINGLE_CLICK.getValue(), this.activity, CameraCommand.RESET_5.getValue(), this.deviceId);
            this.fragment.updateMountDevice(ClickType.SINGLE_CLICK.getValue(), this.activity, CameraCommand.RESET_6.getValue(), this.deviceId);
            this.fragment.updateMountDevice(ClickType.SINGLE_CLICK.getValue(), this.activity, CameraCommand.RESET_7.getValue(), this.deviceId);
            this.fragment.updateMountDevice(ClickType.SINGLE_CLICK.getValue(), this.activity, CameraCommand.RESET_8.getValue(), this.deviceId);
            this.fragment.updateMountDevice(ClickType.SINGLE_CLICK.getValue(), this.activity, CameraCommand.RESET_9.getValue(), this.deviceId);
        }
        // Entries with a null position are skipped, so they do not block any slot.
        ArrayList<Integer> positions = new ArrayList<>();
        for (MountPositionData item : items) {
            Integer position = item.getPosition();
            if (position != null) {
                positions.add(position);
            }
        }
        // first preset slot whose code is not taken yet
        PresetSlot emptySlot = null;
        // The order of PresetSlot.values() sets the preference: if the items already hold the
        // codes of the first two slots, the third slot is chosen.
        for (PresetSlot slot : PresetSlot.values()) {
            if (!positions.contains(slot.getCode())) {
                emptySlot = slot;
                break;
            }
        }
        // When every slot is taken the method returns without saving or closing the dialog, and
        // the user gets no message.
        if (emptySlot == null) {
            return;
        }
        // deviceId must be a decimal integer string or parseInt throws. Example zoom value: box
        // unchecked, useFallback true and fallbackValue 2.5 send 2.5; box ticked sends
        // checkedValue whatever the fallback is.
        this.fragment.getRestClient().saveMountPositions(Integer.parseInt(this.deviceId), editor.getText().toString(), emptySlot.getCode(), ((CheckBox) this.binding.zoomLevelBox).isChecked() ? this.checkedValue : this.useFallback ? this.fallbackValue : 0.0d, new PresetSaveCallback(this.adapter, this.bindingBase, this.activity, this.binding, emptySlot, this.fragment, this.deviceId));
        // Cancelling happens right after the request is queued, before any reply reaches
        // PresetSaveCallback.
        this.dialog.cancel();
    }
}
