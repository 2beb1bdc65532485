/*
 * Handles the result of a snip merge for a TabletVideoPlayerFragment. It closes the fragment's
 * dialog and reloads the bookmark list when the merge was not for sharing. It then shows a toast
 * for the result code. For shared merges, it either asks the REST client for the existing merged
 * bookmark or starts listening in Firebase for the new one.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.download2.AppUtilKt;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.rest.RestClientController;

public final class TabletMergeResultReceiver extends BroadcastReceiver {
    public final TabletVideoPlayerFragment fragment;

    public TabletMergeResultReceiver(TabletVideoPlayerFragment videoPlayerFragment3) {
        this.fragment = videoPlayerFragment3;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        TabletVideoPlayerFragment videoPlayerFragment3 = this.fragment;
        videoPlayerFragment3.dismissDialog();
        // For non-share merges, the bookmark reload runs as a coroutine on the main dispatcher
        // through TabletBookmarkListLoader. It is launched and not awaited, so the result handling
        // below does not wait for it.
        if (!intent.getBooleanExtra("isShare", false)) {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new TabletBookmarkListLoader(videoPlayerFragment3).load((kotlin.coroutines.Continuation) c));
        }
        // A missing result_code reads as 0 and is handled as success. A code of 1 means the merged
        // snips already exist, and any other value counts as failure.
        int resultCode = intent.getIntExtra("result_code", 0);
        if (resultCode != 0) {
            if (resultCode != 1) {
                // Toasts are skipped when context is null, but the rest of the branch still runs.
                if (context != null) {
                    AppUtilKt.showToast(context, "Merge Snips failed", false);
                }
            } else {
                if (context != null) {
                    AppUtilKt.showToast(context, "Merged snips already exists", false);
                }
                if (intent.getBooleanExtra("isShare", false)) {
                    int bookmarkId = intent.getIntExtra("Id", 0);
                    RestClientController restClient = videoPlayerFragment3.getRestClient();
                    if (restClient != null) {
                        restClient.listCustomMergeBookmark(videoPlayerFragment3.getGameId(), bookmarkId);
                    }
                }
            }
        } else {
            if (context != null) {
                AppUtilKt.showToast(context, "Reel will be ready to share shortly", false);
            }
            // The Firebase listener needs the context, so a null context skips it, and the
            // bookmark Id defaults to 0 when absent. The reference is keyed by the game id as text
            // plus the bookmark Id.
            if (intent.getBooleanExtra("isShare", false) && context != null) {
                int gameId = videoPlayerFragment3.getGameId();
                Integer bookmarkId = intent.getIntExtra("Id", 0);
                Log.d(videoPlayerFragment3.logTag, "setFirebaseListener: listening for changes");
                FirebaseUtil.INSTANCE.getFirebaseMergeBookmarkReference(String.valueOf(gameId), bookmarkId)
                        .addValueEventListener(new app.ui4.ExposureGameClickHandler(videoPlayerFragment3, context, bookmarkId, 3));
            }
        }
    }
}
