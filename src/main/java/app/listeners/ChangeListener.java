package app.listeners;

import com.google.android.gms.nearby.connection.Payload;

/**
 * The screen that shows the cameras' preview frames: NearbyManager hands it each payload a camera
 * sends (a JPEG of its preview, CameraControl2.sendPayloadIfAvailable).
 */
public interface ChangeListener {
    void showBytesPreview(String endpointId, Payload payload);
}
