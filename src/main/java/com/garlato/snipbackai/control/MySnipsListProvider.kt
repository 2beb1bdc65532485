package com.garlato.snipbackai.control

import com.garlato.snipbackai.data.BookmarksItem

// Initial value of the lazily created mySnipsList
object MySnipsListProvider : Function0<ArrayList<BookmarksItem>> {
    /**
     * Every call returns a new empty list, so no list is shared.
     */
    override operator fun invoke(): ArrayList<BookmarksItem> = arrayListOf()

}
