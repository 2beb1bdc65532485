package com.garlato.snipbackai.host;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Host stand-in of a granted screen capture (MediaProjection): its virtual display is one of the
 * host's displays (Robolectric's DisplayManager), and stopping it tells the registered callbacks on
 * their handlers, as the system does.
 */
@Implements(MediaProjection.class)
public class ShadowMediaProjection {

    private final List<Object[]> callbacks = new ArrayList<>();
    private VirtualDisplay display;
    private boolean stopped;

    @Implementation
    protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
        callbacks.add(new Object[]{callback, handler});
    }

    @Implementation
    protected void unregisterCallback(MediaProjection.Callback callback) {
        callbacks.removeIf(c -> c[0] == callback);
    }

    @Implementation
    protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags, Surface surface,
                                                  VirtualDisplay.Callback callback, Handler handler) {
        DisplayManager displays = RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class);
        display = displays.createVirtualDisplay(name, width, height, dpi, surface, flags, callback, handler);
        return display;
    }

    @Implementation
    protected void stop() {
        if (stopped) return;
        stopped = true;
        for (Object[] c : new ArrayList<>(callbacks)) {
            MediaProjection.Callback callback = (MediaProjection.Callback) c[0];
            Handler handler = (Handler) c[1];
            if (handler != null) handler.post(callback::onStop);
            else callback.onStop();
        }
    }

    /** The display the capture draws into while it runs (null before or when none was made). */
    public VirtualDisplay getVirtualDisplay() {
        return display;
    }

    public boolean isStopped() {
        return stopped;
    }
}
