/*
 * Reloads the player's snapshot images whenever the broadcast arrives. The images come from the
 * folder named by the game id under the stats view model's snapshotDir. The intent's contents are
 * not read; only its non-null check runs.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import app.download2.CaptureFolder;

public final class LocalFileReceiver extends BroadcastReceiver {

    public final VideoPlayerFragment owner;

    public LocalFileReceiver(VideoPlayerFragment videoPlayerFragment) {
        this.owner = videoPlayerFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        VideoPlayerFragment videoPlayerFragment = this.owner;
        CaptureFolder statsViewModel = videoPlayerFragment.getStatsViewModel();
        // The path is rebuilt on every broadcast, so the current game id is always used.
        videoPlayerFragment.loadSnapshotImages(new File((statsViewModel != null ? statsViewModel.snapshotDir : null) + "/" + videoPlayerFragment.getGameId()));
    }
}
