/*
 * Suspending block run in a coroutine scope that loads the owner's bookmark by id and sets the
 * owner's two 0/1 flags from the bookmark's isGlobal value.
 */
package app.ui2

import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope

class BookmarkLoadCoroutine(
    val owner: CustomTagSelectionFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val b = owner
        if (!b.hasBookmark) return
        val repository: DBRepository = b.database
        val item: BookmarksItem? = repository.getBookmarkById(b.bookmarkId)
        // A missing bookmark leaves both flags 0, and isGlobal 3 gives isGlobalThree 1 with
        // isGlobalFour 0.
        b.isGlobalThree = if (item?.isGlobal == 3) 1 else 0
        b.isGlobalFour = if (item?.isGlobal == 4) 1 else 0
    }
}
