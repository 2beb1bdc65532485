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
 * recorder does. The host has no screen to fill it; its microphone hears a 440 Hz tone: a
 * microphone-only recording still empty when it stops gets that tone for as long as it recorded
 * (the host's ffmpeg), as the walk's film step gives the camera's audio files.
 */
@Implements(MediaRecorder.class)
public class HostMediaRecorder extends ShadowMediaRecorder {

    private long startedAt;

    @Override
    @Implementation
    protected void start() {
        super.start();
        startedAt = System.currentTimeMillis();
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

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        String path = getOutputPath();
        if (path == null || getAudioSource() != MediaRecorder.AudioSource.MIC || getVideoSource() > 0) return;
        File file = new File(path);
        if (!file.exists() || file.length() > 0) return;
        String seconds = String.valueOf(Math.max(100, System.currentTimeMillis() - startedAt) / 1000.0);
        try {
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440",
                    "-t", seconds, "-c:a", "aac", "-f", "mp4", path).redirectErrorStream(true).start();
            ffmpeg.getInputStream().readAllBytes();
            if (ffmpeg.waitFor() != 0) throw new IllegalStateException("ffmpeg failed for " + path);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
