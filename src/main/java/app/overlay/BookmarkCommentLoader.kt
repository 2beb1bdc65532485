/*
 * Fetches a bookmark by id through DBRepository, stores it on the scoreboard, then puts its
 * comment into the comment EditText; being suspend, it must run inside a coroutine.
 */
package app.overlay

import android.widget.EditText
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.room.DBRepository

class BookmarkCommentLoader(private val scoreboard: ScoreboardOverlay, private val bookmark: BookmarksItem) {
    internal suspend fun load() {
        val dBRepository = DBRepository(this.scoreboard.context)
        // A null bookmark id throws here before any view changes.
        this.scoreboard.bookmark = dBRepository.getBookmarkById(bookmark.id!!)
        val editText = this.scoreboard.comment.commentEdit as EditText
        val bookmarksItem = this.scoreboard.bookmark
        editText.setText(bookmarksItem?.bookmark_comment)
    }
}
