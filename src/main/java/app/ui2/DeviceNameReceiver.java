/*
 * Broadcast receiver that refreshes the recorder fragment's device-name label. It shows the value
 * stored under "device_name" in the fragment's preferences, or Utils.getDeviceName when that value
 * is empty or missing. It then calls RecorderFragment.updateDeviceNameInFirebase and writes an
 * INFO log entry. requireActivity and requireContext throw if the fragment is not attached when a
 * broadcast arrives.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.analytics.NoopHelper;
import app.stats.LogCategory;

import com.garlato.snipbackai.control.CameraControl2;
import com.garlato.snipbackai.utils.Utils;

public final class DeviceNameReceiver extends BroadcastReceiver {
    public final RecorderFragment fragment;

    public DeviceNameReceiver(RecorderFragment recorderFragment) {
        super();
        this.fragment = recorderFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        CameraControl2 cameraControl = RecorderFragment.cameraControl;
        SharedPreferences preferences = this.fragment.getPreferences();
        String savedName = preferences.getString("device_name", "");
        // A null and an empty stored name are treated alike, so either one selects the fallback
        // name.
        if ((savedName == null ? "" : savedName).length() == 0) {
            TextView textView = this.fragment.deviceNameView;
            textView.setText(Utils.INSTANCE.getDeviceName(this.fragment.requireActivity()));
        } else {
            TextView textView2 = this.fragment.deviceNameView;
            textView2.setText(this.fragment.getPreferences().getString("device_name", ""));
        }
        RecorderFragment.updateDeviceNameInFirebase(this.fragment);
        Context requireContext = this.fragment.requireContext();
        LogCategory logCategory = LogCategory.INFO;
        // The log reads the stored value, not the label. So when the fallback name is shown, the
        // entry reads "Device name updated to " with nothing after it.
        String string = this.fragment.getPreferences().getString("device_name", "");
        if (string == null) {
            string = "";
        }
        NoopHelper.logToDatabase(requireContext, "FragmentRecorder: deviceUpdateReceiver", logCategory, "Device name updated to ".concat(string));
    }
}
