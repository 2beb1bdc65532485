package app.download2

import com.garlato.snipbackai.data.BookmarksItem

/**
 * The state of a minimized highlight reel, stored as JSON under "minimized_h_reel_info": which
 * reel, whether a highlight was open, the search text, the selected highlight (-1 for none), the
 * second (tag-highlights) option, and the bookmarks that were selected.
 */
data class HighlightReelRestoreData(
    var reelId: Int,
    var isHighlightOpen: Boolean,
    var searchText: String,
    var highlightId: Int,
    var secondOptionChecked: Boolean,
    var items: List<BookmarksItem> = emptyList(),
)
