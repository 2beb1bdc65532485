/*
 * Reacts to a recording-status broadcast for the fragment it was built with. It reads the
 * "game_id" and "Status" extras and ignores the broadcast when the game id starts with "0".
 * Otherwise a status below 3 asks the fragment's REST client for active sessions, 3 shows a
 * "Starting Recording" toast and 4 shows "Recording Stopped".
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingStatusReceiver extends BroadcastReceiver {
    public final BookmarkerFragment fragment;

    public RecordingStatusReceiver(BookmarkerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        String gameId = intent.getStringExtra("game_id");
        String statusStr = intent.getStringExtra("Status");
        Integer parsedStatus = statusStr != null ? kotlin.text.StringsKt.toIntOrNull(statusStr) : null;
        // A missing or non-numeric "Status" extra becomes 0, so it takes the status < 3 branch and
        // refreshes active sessions.
        int status = parsedStatus != null ? parsedStatus : 0;

        // A null game id counts as not shared, so such broadcasts are still handled.
        boolean isSharedSession = gameId != null && kotlin.text.StringsKt.startsWith(gameId, "0", false);
        if (!isSharedSession) {
            if (status < 3) {
                fragment.getRestClient().getActiveSessions();
            } else if (status == 3) {
                fragment.getClass();
                Context ctx = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
                AppUtilKt.showToastAsync(ctx, "Starting Recording", false);
            } else if (status == 4) {
                Context ctx = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
                AppUtilKt.showToastAsync(ctx, "Recording Stopped", false);
            }
        }
    }
}
