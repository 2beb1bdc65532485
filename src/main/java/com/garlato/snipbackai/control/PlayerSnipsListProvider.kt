package com.garlato.snipbackai.control

import com.garlato.snipbackai.data.BookmarksItem

// Initial value of the lazily created playerSnipsList
object PlayerSnipsListProvider : Function0<ArrayList<BookmarksItem>> {
    /**
     * Every call returns a new empty list, never a shared one.
     */
    override operator fun invoke(): ArrayList<BookmarksItem> = arrayListOf()

}
