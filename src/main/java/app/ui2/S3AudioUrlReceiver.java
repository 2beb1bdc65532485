/*
 * Broadcast receiver that saves an uploaded audio URL as a bookmark for the current user.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;



public final class S3AudioUrlReceiver extends BroadcastReceiver {
    public final BookmarkerFragment host;

    public S3AudioUrlReceiver(BookmarkerFragment recordingFragment) {
        this.host = recordingFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        String stringExtra = intent.getStringExtra("s3_audio_url");
        BookmarkerFragment recordingFragment = this.host;
        int userId = recordingFragment.getPrefs().getInt("user_id", 0);
        // Both are required: a null or empty "s3_audio_url" extra, or a user_id of 0 (the default
        // when no id is stored), skips the call.
        if (!(stringExtra == null || stringExtra.length() == 0) && userId != 0) {
            // The bookmark carries the fragment's current tag color string and the URL; every
            // other argument is a fixed zero, false or empty value.
            recordingFragment.getRestClient().setMyBookmark(userId, 0L, recordingFragment.buildTagColorString(), stringExtra, false, "", 0, 0, 0);
        }
    }
}
