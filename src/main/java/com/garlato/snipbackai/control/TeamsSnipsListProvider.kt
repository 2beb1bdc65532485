package com.garlato.snipbackai.control

import com.garlato.snipbackai.data.BookmarksItem

// Initial value of the lazily created teamsSnipsList
object TeamsSnipsListProvider : Function0<ArrayList<BookmarksItem>> {
    /**
     * Each call builds a new empty list that no caller shares.
     */
    override operator fun invoke(): ArrayList<BookmarksItem> = arrayListOf()

}
