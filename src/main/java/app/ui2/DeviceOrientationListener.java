/*
 * Turns raw sensor angles into one of four screen sectors and pushes a matching rotation of 0, 90
 * or 270 degrees to the shared CameraControl2 on RecorderFragment. Angles within 30 degrees of 0,
 * 90, 180 or 270 count; those in between fall into dead zones. Work is done only when the sector
 * changes. The first handled change also records whether the device's natural orientation is
 * landscape.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import app.download2.ScreenOrientation;
import com.garlato.snipbackai.control.CameraControl2;

import java.util.concurrent.locks.ReentrantLock;

public final class DeviceOrientationListener extends OrientationEventListener {
    public final RecorderFragment controller;
    public final Context context;
    public int lastCategory;
    public final ReentrantLock lock;
    /**
     * Starts at 0 and is set once to 2 if the natural orientation is landscape, or to 1 otherwise.
     * It is volatile, so the check made before taking the lock sees writes from other threads.
     */
    public volatile int orientationState;

    public DeviceOrientationListener(RecorderFragment cameraFragment, Context context) {
        // Rate 3 is SensorManager.SENSOR_DELAY_NORMAL.
        super(context, 3);
        this.controller = cameraFragment;
        this.context = context;
        orientationState = 0;
        lastCategory = -1;
        lock = new ReentrantLock(true);
    }

    public final void onDegreesChanged(int degrees) {
        int sector = -1;
        // Examples: 10 or 340 gives sector 0, 100 gives 1, 180 gives 2, 250 gives 3, and 45 gives
        // -1. The unknown reading -1 also lands in sector 0, which is why it is excluded below.
        if (330 <= degrees || degrees < 30) {
            sector = 0;
        } else if (60 <= degrees && degrees < 120) {
            sector = 1;
        } else if (150 <= degrees && degrees < 210) {
            sector = 2;
        } else if (240 <= degrees && degrees < 300) {
            sector = 3;
        }
        // A dead zone still overwrites lastCategory with -1 before returning, so moving from 0 to
        // 45 and back near 0 sends the portrait rotation again.
        if (this.lastCategory != sector && degrees != -1) {
            this.lastCategory = sector;
            if (sector == -1) {
                return;
            }
            if (this.orientationState == 0) {
                this.lock.lock();
                Context context = this.context;
                WindowManager systemService = (WindowManager) context.getSystemService("window");
                Configuration configuration = context.getResources().getConfiguration();
                int rotation = systemService.getDefaultDisplay().getRotation();
                boolean landscapeNatural = true;
                boolean landscapeConfig = configuration.orientation == 2;
                boolean naturalRotation = rotation == 0 || rotation == 2;
                // landscapeNatural stays true when rotation 0 or 180 comes with a landscape
                // configuration, or rotation 90 or 270 with a non-landscape one. Either pairing
                // means the natural orientation is landscape.
                if ((!naturalRotation || !landscapeConfig) && (naturalRotation || landscapeConfig)) {
                    landscapeNatural = false;
                }
                this.orientationState = landscapeNatural ? 2 : 1;
                this.lock.unlock();
            }
            // Sectors 0 and 2 map to PORTRAIT, 1 to REV_LANDSCAPE and 3 to LANDSCAPE, so 250
            // degrees sets 90 and 100 degrees sets 270.
            int ordinal = sector != 0 ? sector != 1 ? sector != 2 ? ScreenOrientation.LANDSCAPE.ordinal() : ScreenOrientation.PORTRAIT.ordinal() : ScreenOrientation.REV_LANDSCAPE.ordinal() : ScreenOrientation.PORTRAIT.ordinal();
            RecorderFragment cameraFragment = this.controller;
            android.util.Log.d(cameraFragment.logTag, "onSimpleOrientationChanged: orientation = " + ordinal);
            if (ordinal == ScreenOrientation.LANDSCAPE.ordinal()) {
                Log.d(cameraFragment.logTag, "handleOrientationChange: orientation is Landscape");
                CameraControl2 cameraControl = RecorderFragment.cameraControl;
                if (cameraControl != null) {
                    cameraControl.setCurrentOrientation(90);
                    return;
                }
                return;
            }
            if (ordinal == ScreenOrientation.REV_LANDSCAPE.ordinal()) {
                Log.d(cameraFragment.logTag, "handleOrientationChange: orientation is Rev Landscape");
                CameraControl2 cameraControl2 = RecorderFragment.cameraControl;
                if (cameraControl2 != null) {
                    cameraControl2.setCurrentOrientation(270);
                    return;
                }
                return;
            }
            Log.d(cameraFragment.logTag, "handleOrientationChange: orientation is Portrait");
            CameraControl2 cameraControl3 = RecorderFragment.cameraControl;
            if (cameraControl3 != null) {
                cameraControl3.setCurrentOrientation(0);
            }
        }
    }

    @Override
    public final void onOrientationChanged(int degrees) {
        onDegreesChanged(degrees);
    }
}
