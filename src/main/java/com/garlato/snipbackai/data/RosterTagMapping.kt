/*
 * Mutable record that links a named, colour-coded custom tag to a game, user and bookmark.
 */
package com.garlato.snipbackai.data

data class RosterTagMapping(
    var customTagId: Int,
    var gameId: Int,
    var name: String,
    var userId: Int,
    var bookmarkId: Int,
    var colorCode: String
)
