/*
 * Coroutine body that moves the selection of TabletVideoPlayerFragment's bookmark adapter to the
 * last entry of a given bookmark list. create builds a fresh instance holding the same fragment
 * and list for each start. invoke runs invokeSuspend at once and hands its Integer result, or
 * null, straight back, since the body never returns the suspended marker.
 */
package app.ui2;

import app.ui4.BookmarksAdapter;
import com.garlato.snipbackai.data.BookmarksItem;

import java.util.List;

/**
 * Selects the last bookmark of $bookmarks. It returns the position reported by
 * bookmarkAdapter, or null while the adapter is unset.
 */
public final class BookmarkIndexCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TabletVideoPlayerFragment this$0;
    /**
     * Must be non-empty, because CollectionsKt.last throws NoSuchElementException on an empty
     * list.
     */
    public final List<BookmarksItem> $bookmarks;

    public BookmarkIndexCoroutine(TabletVideoPlayerFragment videoPlayerFragment3, List<BookmarksItem> list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = videoPlayerFragment3;
        this.$bookmarks = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BookmarkIndexCoroutine(this.this$0, this.$bookmarks, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BookmarkIndexCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in holds a failure, so the body only runs on a normal
        // start.
        kotlin.ResultKt.throwOnFailure(obj);
        BookmarksAdapter bookmarkAdapter = this.this$0.getBookmarkAdapter();
        Integer index;
        if (bookmarkAdapter != null) {
            // Selects the row as the player does (VideoPlayerFragment): both rows are rebound.
            int previous = bookmarkAdapter.selectedPosition;
            // indexOf compares with equals against the adapter's own items, and a bookmark missing
            // from that list gives -1, which becomes both the selection and the return value.
            // Example: items [a, b, c] and bookmarks [x, c] select 2, rebind the old row and row
            // 2, and return 2.
            bookmarkAdapter.selectedPosition = bookmarkAdapter.items.indexOf((BookmarksItem) kotlin.collections.CollectionsKt.last(this.$bookmarks));
            // The old position was read before the assignment, because afterwards only the new row
            // could still be rebound.
            bookmarkAdapter.notifyItemChanged(previous);
            bookmarkAdapter.notifyItemChanged(bookmarkAdapter.selectedPosition);
            int position = bookmarkAdapter.selectedPosition;
            index = Integer.valueOf(position);
        } else {
            index = null;
        }
        return index;
    }
}
