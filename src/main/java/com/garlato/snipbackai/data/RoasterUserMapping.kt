/*
 * Links tag, game, user and bookmark ids with a name.
 */
package com.garlato.snipbackai.data

import androidx.room.Ignore

data class RoasterUserMapping(
    var customTagId: Int,
    var gameId: Int,
    var name: String,
    var userId: Int,
    var bookmarkId: Int,
    var jersey_number: Int? = null
) {
    /**
     * Room skips both of these fields when it maps columns.
     */
    @Ignore
    var isHome = 0

    @Ignore
    var userKey = 0
}
