/*
 * Coroutine body that selects the last bookmark of a given list in the fragment's bookmark
 * adapter. It returns what selectItem gives back, boxed as an Integer.
 */
package app.ui2;

import app.ui4.BookmarkAdapter;

import com.garlato.snipbackai.data.BookmarksItem;

import java.util.List;

public final class BookmarkIndexTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VideoPlayerFragment2 fragment;
    public final List<BookmarksItem> bookmarks;

    public BookmarkIndexTask(VideoPlayerFragment2 videoPlayerFragment2, List<BookmarksItem> list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = videoPlayerFragment2;
        this.bookmarks = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BookmarkIndexTask(this.fragment, this.bookmarks, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BookmarkIndexTask) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        BookmarkAdapter bookmarkAdapter = this.fragment.getBookmarkAdapter();
        if (bookmarkAdapter != null) {
            // CollectionsKt.last throws NoSuchElementException on an empty list, so callers must
            // pass at least one bookmark. The body has no suspension point and finishes in one
            // run.
            return Integer.valueOf(bookmarkAdapter.selectItem((BookmarksItem) kotlin.collections.CollectionsKt.last(this.bookmarks)));
        }
        // Null when the fragment has no adapter; nothing is selected then.
        return null;
    }
}
