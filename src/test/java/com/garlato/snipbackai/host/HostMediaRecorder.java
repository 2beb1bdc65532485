package com.garlato.snipbackai.host;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Host stand-in of the device's recorder (MediaRecorder): Robolectric's shadow keeps its state;
 * this one also makes the output file named by a path when recording starts, as the device's
 * recorder does (the host has no microphone or screen to fill it, so it stays empty).
 */
@Implements(MediaRecorder.class)
public class HostMediaRecorder extends ShadowMediaRecorder {

    @Override
    @Implementation
    protected void start() {
        super.start();
        String path = getOutputPath();
        if (path == null) return;
        try {
            File file = new File(path);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
