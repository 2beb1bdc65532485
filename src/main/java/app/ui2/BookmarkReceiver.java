/*
 * Broadcast receiver for the video player screen: when its broadcast arrives it re-enables the
 * create-bookmark button at full opacity and then asks the fragment's bookmark control to reload
 * the bookmarks.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlato.snipbackai.control.BookmarkControl;

import kotlin.jvm.internal.Intrinsics;
import app.binding.PlayerScreenBinding;

public final class BookmarkReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment fragment;

    public BookmarkReceiver(VideoPlayerFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The binding must still exist when the broadcast arrives; checkNotNull throws
        // NullPointerException if the view is gone.
        PlayerScreenBinding binding = this.fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        binding.createBookmarkBtn.setEnabled(true);
        PlayerScreenBinding binding2 = this.fragment.getBinding();
        Intrinsics.checkNotNull(binding2);
        binding2.createBookmarkBtn.setAlpha(1.0f);
        BookmarkControl bookmarkControl = this.fragment.bmControl;
        if (bookmarkControl != null) {
            bookmarkControl.getBookmarks();
        } else {
            // bmControl has to be assigned before this receiver fires; otherwise
            // UninitializedPropertyAccessException is thrown after the button is already enabled,
            // and no reload runs.
            Intrinsics.throwUninitializedPropertyAccessException("bmControl");
            throw null;
        }
    }
}
