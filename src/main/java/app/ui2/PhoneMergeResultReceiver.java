package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.rest.RestClientController;

import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;
/**
 * Handles a merge result broadcast. result_code 0 means success, 1 means the merge already exists,
 * and any other value means failure.
 */
public final class PhoneMergeResultReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment this$0;

    public PhoneMergeResultReceiver(VideoPlayerFragment videoPlayerFragment) {
        this.this$0 = videoPlayerFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        VideoPlayerFragment videoPlayerFragment = this.this$0;
        videoPlayerFragment.dismissDialog();
        // The bookmark reload is launched only for non-share merges, before the code is read, so
        // it runs on failure too.
        if (!intent.getBooleanExtra("isShare", false)) {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> BookmarkLoadJobKt.loadBookmarks(videoPlayerFragment, (kotlin.coroutines.Continuation) c));
        }
        int intExtra = intent.getIntExtra("result_code", 0);
        // A missing result_code defaults to 0 and counts as success.
        if (intExtra == 0) {
            // Every toast needs a context; a null context skips it silently.
            if (context != null) {
                AppUtilKt.showToastAsync(context, "Reel will be ready to share shortly", false);
            }
            if (intent.getBooleanExtra("isShare", false) && context != null) {
                // For a share, the Firebase merge bookmark node is watched for this game and Id. A
                // missing Id becomes 0.
                int i = videoPlayerFragment.getGameId();
                Integer id = intent.getIntExtra("Id", 0);
                Log.d(videoPlayerFragment.logTag, "setFirebaseListener: listening for changes");
                FirebaseUtil.INSTANCE.getFirebaseMergeBookmarkReference(String.valueOf(i), id)
                        .addValueEventListener(new app.ui4.ExposureGameClickHandler(videoPlayerFragment, context, id, 4));
            }
        } else if (intExtra != 1) {
            if (context != null) {
                AppUtilKt.showToastAsync(context, "Merge snips failed", false);
            }
        } else {
            if (context != null) {
                AppUtilKt.showToastAsync(context, "Merged snips already exists", false);
            }
            // Already merged: for a share, the existing merge is listed through REST. A null
            // restClient skips this.
            if (intent.getBooleanExtra("isShare", false)) {
                int intExtra2 = intent.getIntExtra("Id", 0);
                RestClientController restClient = videoPlayerFragment.getRestClient();
                if (restClient != null) {
                    restClient.listCustomMergeBookmark(videoPlayerFragment.getGameId(), intExtra2);
                }
            }
        }
    }
}
