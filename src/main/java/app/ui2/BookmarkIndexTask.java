package app.ui2;

import app.ui4.BookmarkAdapter;

import com.garlato.snipbackai.data.BookmarksItem;

import java.util.List;

/**
 * Hands one item from the given bookmarks to the fragment's adapter and yields the int that
 * selectItem returns.
 */
public final class BookmarkIndexTask extends f8.h_2 implements m8.p_2 {
    public final VideoPlayerFragment2 fragment;
    public final List<BookmarksItem> bookmarks;

    public BookmarkIndexTask(VideoPlayerFragment2 videoPlayerFragment2, List<BookmarksItem> list, d8.e_2 continuation) {
        super(2, continuation);
        this.fragment = videoPlayerFragment2;
        this.bookmarks = list;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new BookmarkIndexTask(this.fragment, this.bookmarks, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BookmarkIndexTask) create(obj, (d8.e_2) continuation)).invokeSuspend(z7.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 suspended = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        BookmarkAdapter bookmarkAdapter = this.fragment.bookmarkAdapter;
        // With no adapter attached the result is null rather than an Integer, so callers must
        // accept both.
        if (bookmarkAdapter != null) {
            return Integer.valueOf(bookmarkAdapter.selectItem((BookmarksItem) a8.q_2.B0(this.bookmarks)));
        }
        return null;
    }
}
