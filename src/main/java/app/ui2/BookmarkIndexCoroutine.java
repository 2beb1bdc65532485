package app.ui2;

import app.ui4.BookmarkAdapter;
import com.garlato.snipbackai.data.BookmarksItem;

import java.util.List;

/**
 * Selects the bookmark that a8.q_2.B0 takes from $bookmarks. It returns the position reported by
 * bookmarkAdapter, or null while the adapter is unset.
 */
public final class BookmarkIndexCoroutine extends f8.h_2 implements m8.p_2 {
    public final VideoPlayerFragment3 this$0;
    public final List<BookmarksItem> $bookmarks;

    public BookmarkIndexCoroutine(VideoPlayerFragment3 videoPlayerFragment3, List<BookmarksItem> list, d8.e_2 continuation) {
        super(2, continuation);
        this.this$0 = videoPlayerFragment3;
        this.$bookmarks = list;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new BookmarkIndexCoroutine(this.this$0, this.$bookmarks, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BookmarkIndexCoroutine) create((w8.a0_2) coroutineScope, (d8.e_2) continuation)).invokeSuspend(z7.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 suspended = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        BookmarkAdapter bookmarkAdapter = this.this$0.bookmarkAdapter;
        Integer index;
        if (bookmarkAdapter != null) {
            int position = bookmarkAdapter.selectItem((BookmarksItem) a8.q_2.B0(this.$bookmarks));
            index = Integer.valueOf(position);
        } else {
            // Null rather than a number lets the caller tell a missing adapter apart from a real
            // position.
            index = null;
        }
        return index;
    }
}
