/*
 * Reloads the bookmark by id from DBRepository onto the scoreboard overlay and puts its comment in
 * the overlay's comment field.
 */
package app.overlay

import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.room.DBRepository

suspend fun FootballScoreboardOverlay.BookmarkCommentLoad(bookmarks: BookmarksItem) {
    val dBRepository = DBRepository(context)
    this@BookmarkCommentLoad.bookmark =
        dBRepository.getBookmarkById(bookmarks.id!!)
    binding.floatingComment.commentEdit.setText(bookmark?.bookmark_comment)
}
