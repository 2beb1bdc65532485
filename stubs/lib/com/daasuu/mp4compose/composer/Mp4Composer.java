package com.daasuu.mp4compose.composer;

import android.util.Size;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.filter.GlFilter;

/**
 * Stand-in for Mp4Composer (not served by any registry; a GL video renderer). It keeps the settings
 * it is given but draws and trims nothing: start() writes the source video to the destination
 * unchanged, on a background thread, and reports onStart, onProgress(1.0) and onCompleted (onFailed
 * if the copy fails), so the job that uses it finishes.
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
            if (target != null) {
                target.onStart();
            }
            try {
                Files.copy(new File(srcPath).toPath(), new File(destPath).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                if (target != null) {
                    target.onFailed(e);
                }
                return;
            }
            if (target != null) {
                target.onProgress(1.0);
                target.onCompleted();
            }
        }, "mp4composer-stand-in");
        thread.setDaemon(true);
        thread.start();
        return this;
    }
}
