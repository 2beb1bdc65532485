package app.callbacks;

import android.widget.ImageView;

import com.garlato.snipbackai.data.RemoteCameraZoomParams;

/**
 * Actions on a camera tile: long-press control (NearbyCameraAdapter), preset dialog, zoom
 * selector and removal of a device.
 */
public interface DeviceEventListener {
    void onCameraControl(int clickType, String orientation, String deviceId);

    void showPresetDialog(String deviceId, String deviceName, double zoomLevel);

    void showZoomSelector(int position, ImageView view, RemoteCameraZoomParams params);

    void onDeviceRemoved(String endpointId, String deviceId, String deviceName);
}
