/*
 * Listens for broadcasts that carry a highlight URL and ID, and passes them to the
 * VideoPlayerFragment's bookmark control to be shared.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlato.snipbackai.control.BookmarkControl;

public final class PhoneShareHighlightReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment owner;

    public PhoneShareHighlightReceiver(VideoPlayerFragment accountFragment) {
        this.owner = accountFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        BookmarkControl bookmarkControl;
        String stringExtra = intent.getStringExtra("reelurl");
        int intExtra = intent.getIntExtra("Id", 0);
        // A missing or empty "reelurl" extra ends handling, while a missing "Id" extra still
        // proceeds with 0.
        if (stringExtra == null || stringExtra.length() == 0) {
            return;
        }
        bookmarkControl = this.owner.bookmarkControl;
        if (bookmarkControl != null) {
            bookmarkControl.shareMergedHighlight(stringExtra, intExtra);
        } else {
            // A valid broadcast that arrives before bookmarkControl is set throws, reporting
            // "bmControl" as the property name.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
            throw null;
        }
    }
}
