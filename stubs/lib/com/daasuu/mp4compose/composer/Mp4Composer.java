package com.daasuu.mp4compose.composer;

import android.util.Size;

import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.filter.GlFilter;

/**
 * Stand-in for Mp4Composer (not served by any registry; a video encoding engine). It keeps the
 * settings it is given, but encodes nothing: start() reports, on a background thread, onStart and
 * then onFailed, so callers take their error path (as the mobile-ffmpeg stand-in does).
 */
public class Mp4Composer {
    public interface Listener {
        void onStart();

        void onProgress(double progress);

        void onCompleted();

        void onFailed(Exception exception);
    }

    private final String srcPath;
    private final String destPath;
    private FillMode fillMode = FillMode.PRESERVE_ASPECT_FIT;
    private Size size;
    private GlFilter filter;
    private long trimStartMs;
    private long trimEndMs = -1;
    private Listener listener;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public Mp4Composer fillMode(FillMode fillMode) {
        this.fillMode = fillMode;
        return this;
    }

    public Mp4Composer size(Size size) {
        this.size = size;
        return this;
    }

    public Mp4Composer filter(GlFilter filter) {
        this.filter = filter;
        return this;
    }

    public Mp4Composer trim(long trimStartMs, long trimEndMs) {
        this.trimStartMs = trimStartMs;
        this.trimEndMs = trimEndMs;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        final Listener target = listener;
        Thread thread = new Thread(() -> {
            if (target == null) {
                return;
            }
            target.onStart();
            target.onFailed(new UnsupportedOperationException(
                    "video composition is not available: " + srcPath + " -> " + destPath));
        }, "mp4composer-stand-in");
        thread.setDaemon(true);
        thread.start();
        return this;
    }
}
