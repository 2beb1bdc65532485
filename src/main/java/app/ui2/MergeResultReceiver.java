/*
 * Reacts to a merge-snips result broadcast for VideoPlayerFragment2. It dismisses the owner's
 * dialog, then uses result_code and the isShare extra to choose toasts and follow-up work. A code
 * of 0 means the merge started, 1 means the merged snips already exist, and any other value means
 * it failed.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.download2.AppUtilKt;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.rest.RestClientController;

import kotlin.jvm.internal.Intrinsics;

public final class MergeResultReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment2 owner;

    public MergeResultReceiver(VideoPlayerFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        VideoPlayerFragment2 owner = this.owner;
        owner.dismissDialog();
        // Without isShare, the bookmarks are reloaded through BookmarksLoader on the main
        // dispatcher, whatever the result code.
        if (!intent.getBooleanExtra("isShare", false)) {
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new BookmarksLoader(owner).invoke(continuation));
        }
        int intExtra = intent.getIntExtra("result_code", 0);
        if (intExtra != 0) {
            if (intExtra != 1) {
                if (context != null) {
                    AppUtilKt.showToastAsync(context, "Merge Snips failed", false);
                    return;
                }
                return;
            }
            if (context != null) {
                AppUtilKt.showToastAsync(context, "Merged snips already exists", false);
            }
            // For an existing merge meant for sharing, the REST client is asked to list the custom
            // merge bookmark for this game and Id, instead of listening for a new one.
            if (intent.getBooleanExtra("isShare", false)) {
                int Id = intent.getIntExtra("Id", 0);
                RestClientController controller = owner.getRestClient();
                if (controller != null) {
                    controller.listCustomMergeBookmark(owner.getGameId(), Id);
                    return;
                }
                return;
            }
            return;
        }
        if (context != null) {
            AppUtilKt.showToastAsync(context, "Reel will be ready to share shortly", false);
        }
        // For a fresh share merge, a Firebase value listener is attached to the merge bookmark
        // node for this game and Id. It needs a Context, so none is attached when context is null.
        if (intent.getBooleanExtra("isShare", false)) {
            if (context != null) {
                int gameId = owner.getGameId();
                Integer Id2 = intent.getIntExtra("Id", 0);
                Log.d(owner.tag, "setFirebaseListener: listening for changes");
                FirebaseUtil.INSTANCE.getFirebaseMergeBookmarkReference(String.valueOf(gameId), Id2).addValueEventListener(new app.ui4.ExposureGameClickHandler(owner, context, Id2, 2));
            }
        }
    }
}
