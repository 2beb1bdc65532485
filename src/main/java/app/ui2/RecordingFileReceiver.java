/*
 * Broadcast receiver that, on any intent, rebuilds a "<folder path>/<game id>" directory path for
 * the held fragment and asks it to reload snapshot images from that directory.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download2.CaptureFolder;

import java.io.File;

public final class RecordingFileReceiver extends BroadcastReceiver {
    public final TabletVideoPlayerFragment screen;

    public RecordingFileReceiver(TabletVideoPlayerFragment videoPlayerFragment3) {
        super();
        this.screen = videoPlayerFragment3;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are not read; every broadcast triggers the same reload.
        TabletVideoPlayerFragment fragment = screen;
        CaptureFolder folder = fragment.getStatsViewModel();
        // With a null folder, string concatenation yields "null", so game id 42 gives "null/42".
        String path = (folder != null ? folder.path : null) + "/" + fragment.getGameId();
        fragment.loadSnapshotImages(new File(path));
    }
}
