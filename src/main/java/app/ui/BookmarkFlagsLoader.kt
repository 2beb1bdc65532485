/*
 * Sets the owner's team-snip type and tag mode from the edited bookmark's isGlobal code, but only
 * in edit-tag mode.
 */
package app.ui

class BookmarkFlagsLoader(private val owner: TagSelectionDialog) {
    suspend fun load() {
        if (!owner.isEditTag) return
        val bookmark = owner.repository.getBookmarkById(owner.bookmarkId)
        owner.teamSnipType = if (bookmark?.isGlobal == 3) 1 else 0
        owner.tagMode = if (bookmark?.isGlobal == 4) 1 else 0
    }
}
