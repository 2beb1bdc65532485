package com.garlato.snipbackai.control

import com.garlato.snipbackai.data.BookmarksItem

// Initial value of the lazily created statSnipsList
object StatSnipsListProvider : Function0<ArrayList<BookmarksItem>> {
    /**
     * A new empty list on every call; no list is shared.
     */
    override operator fun invoke(): ArrayList<BookmarksItem> = arrayListOf()

}
