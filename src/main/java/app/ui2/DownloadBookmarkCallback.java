/*
 * Handles the reply to a bookmark request made from a VideoPlayerFragment. When the response
 * succeeds with a body, it shows the server's message as a toast and attaches a Firebase listener
 * to the frame-download reference named by the bookmark's id. The bookmark and fragment are
 * captured at construction. On failure, kind 0 also clears the fragment's selection.
 */
package app.ui2;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.garlato.snipbackai.data.BaseResponse;
import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.firebase.FirebaseUtil;

import app.download2.AppUtilKt;
import app.ui.FirebaseDataListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a VideoPlayerFragment request. Both kinds handle a response identically and
 * differ only on failure.
 */
public final class DownloadBookmarkCallback implements Callback {
    /**
     * Bookmark whose id, as a string, names the Firebase session reference to watch after a
     * successful response.
     */
    public final BookmarksItem $it;
    /**
     * Only 0 versus any other value matters; it is fixed at construction and checked on each
     * callback.
     */
    public final int kind;
    /**
     * Fragment that supplies the activity for the toast and the log tag, receives the new
     * listener, and has selectedIndex reset on a kind-0 failure.
     */
    public final VideoPlayerFragment this$0;

    /**
     * Argument order is kind, bookmark, fragment.
     */
    public DownloadBookmarkCallback(int i, BookmarksItem bookmarksItem, VideoPlayerFragment bookmarksFragment) {
        this.kind = i;
        this.$it = bookmarksItem;
        this.this$0 = bookmarksFragment;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        int currentKind = this.kind;
        VideoPlayerFragment bookmarksFragment = this.this$0;
        BookmarksItem bookmarksItem = this.$it;
        switch (currentKind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the reply arrives.
                FragmentActivity activity = bookmarksFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                BaseResponse baseResponse = (BaseResponse) response.body();
                // An unsuccessful response or a missing body shows no toast and attaches no listener.
                if (!response.isSuccessful() || baseResponse == null) {
                    break;
                }
                AppUtilKt.showToastAsync(activity, String.valueOf(baseResponse != null ? baseResponse.getMessage() : null), false);
                Integer bookmarkId = bookmarksItem.getId();
                // A null bookmark id falls back to 0, so the listener watches session "0"; an id
                // of 42 watches "42".
                int sessionId = bookmarkId != null ? bookmarkId.intValue() : 0;
                Log.d(bookmarksFragment.logTag, "setFirebaseListener: listening for changes");
                // The listener is created with the fragment and code 5. Each successful reply adds
                // one more listener, and this class never removes it.
                FirebaseUtil.INSTANCE.getFirebaseSessionFrameDownloadReference(String.valueOf(sessionId)).addValueEventListener(new FirebaseDataListener(bookmarksFragment, 5));
                break;
            // Every kind other than 0 lands here and repeats case 0 step for step.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                FragmentActivity activity2 = bookmarksFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                BaseResponse baseResponse2 = (BaseResponse) response.body();
                if (!response.isSuccessful() || baseResponse2 == null) {
                    break;
                }
                AppUtilKt.showToastAsync(activity2, String.valueOf(baseResponse2 != null ? baseResponse2.getMessage() : null), false);
                Integer bookmarkId2 = bookmarksItem.getId();
                int sessionId2 = bookmarkId2 != null ? bookmarkId2.intValue() : 0;
                Log.d(bookmarksFragment.logTag, "setFirebaseListener: listening for changes");
                FirebaseUtil.INSTANCE.getFirebaseSessionFrameDownloadReference(String.valueOf(sessionId2)).addValueEventListener(new FirebaseDataListener(bookmarksFragment, 5));
                break;
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        // For nonzero kinds a failure only checks its arguments and changes no state.
        if (this.kind != 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
            // -1 lies outside every list index, so the fragment is left with no selected item.
            this.this$0.selectedIndex = -1;
        }
    }
}
