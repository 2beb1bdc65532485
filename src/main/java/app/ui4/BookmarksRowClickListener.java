/*
 * Handles a click on a bookmark row. It hides the row's imageView and then forwards the click to
 * the adapter's selectionListener. The action code picks the callback: 0 reports both position and
 * item through onBookmarkSelected, and any other value reports only the item through
 * onBookmarkAction. All inputs are fixed in final fields at construction, and a click changes none
 * of them.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.binding.ConstraintItemBinding;
import app.listeners.BookmarkActionListener;
import com.garlato.snipbackai.data.BookmarksItem;

public final class BookmarksRowClickListener implements View.OnClickListener {
    // Selects which bookmark action this listener performs
    public final int action;
    /**
     * The bookmark handed to the listener in both branches.
     */
    public final BookmarksItem item;
    public final ConstraintItemBinding binding;
    public final BookmarksAdapter adapter;
    /**
     * Adapter position captured when the listener was built; only action 0 passes it on, so it can
     * go stale if rows move before the click.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        BookmarkActionListener bookmarkActionListener;
        switch (this.action) {
            case 0:
                ConstraintItemBinding constraintItemBinding = this.binding;
                // Kotlin's checkNotNullParameter throws a NullPointerException on null, so a
                // listener built with a null binding, adapter or item fails here instead of later.
                Intrinsics.checkNotNullParameter(constraintItemBinding, "$this_with");
                BookmarksAdapter bookmarksAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(bookmarksAdapter, "this$0");
                BookmarksItem bookmarksItem = this.item;
                Intrinsics.checkNotNullParameter(bookmarksItem, "$item");
                // The image is hidden before dispatch and regardless of whether a listener is set.
                constraintItemBinding.imageView.setVisibility(View.GONE);
                BookmarkActionListener bookmarkActionListener2 = bookmarksAdapter.selectionListener;
                // With no selectionListener the click only hides the image.
                if (bookmarkActionListener2 != null) {
                    bookmarkActionListener2.onBookmarkSelected(this.position, bookmarksItem);
                    return;
                }
                return;
            default:
                ConstraintItemBinding constraintItemBinding2 = this.binding;
                Intrinsics.checkNotNullParameter(constraintItemBinding2, "$this_with");
                BookmarksAdapter bookmarksAdapter2 = this.adapter;
                Intrinsics.checkNotNullParameter(bookmarksAdapter2, "this$0");
                BookmarksItem bookmarksItem2 = this.item;
                Intrinsics.checkNotNullParameter(bookmarksItem2, "$item");
                constraintItemBinding2.imageView.setVisibility(View.GONE);
                bookmarkActionListener = bookmarksAdapter2.selectionListener;
                if (bookmarkActionListener != null) {
                    bookmarkActionListener.onBookmarkAction(bookmarksItem2);
                    return;
                }
                return;
        }
    }

    /**
     * Argument order differs from field order: i is the position and i2 is the action code, for
     * example (binding, adapter, item, 3, 0) selects row 3 with action 0.
     */
    public BookmarksRowClickListener(ConstraintItemBinding constraintItemBinding, BookmarksAdapter bookmarksAdapter, BookmarksItem bookmarksItem, int i, int i2) {
        this.action = i2;
        this.binding = constraintItemBinding;
        this.adapter = bookmarksAdapter;
        this.item = bookmarksItem;
        this.position = i;
    }
}
