/*
 * Broadcast receiver that, on each broadcast, finds the video player fragment's capture folder,
 * builds the folder path for the fragment's current game id, and decodes every file found there
 * into a local list of bitmaps.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.download2.CaptureFolder;

public final class BitmapLoadReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment2 fragment;

    public BitmapLoadReceiver(VideoPlayerFragment2 videoPlayerFragment2) {
        this.fragment = videoPlayerFragment2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        VideoPlayerFragment2 videoPlayerFragment2 = this.fragment;
        CaptureFolder captureFolder = (CaptureFolder) videoPlayerFragment2.lazyCaption.getValue();
        // A missing capture folder and a null snapshotDir both end the call before any file is
        // read.
        String directory = captureFolder != null ? captureFolder.snapshotDir : null;
        if (directory == null) {
            return;
        }
        // Example: snapshotDir "/x/snaps" and game id 42 give "/x/snaps/42".
        String path = directory + "/" + videoPlayerFragment2.getGameId();
        File file = new File(path);
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            ArrayList arrayList = new ArrayList();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    // decodeFile returns null for any entry it cannot decode, subdirectories
                    // included, so the list may hold null entries.
                    arrayList.add(BitmapFactory.decodeFile(file2.getAbsolutePath()));
                }
            }
        }
    }
}
