/*
 * Mutable record that ties a tag to a bookmark; every field is nullable and defaults to null, so
 * an instance can start empty.
 */
package com.garlato.snipbackai.data

data class BookmarkTagMapping(
    var customTagId: Int? = null,
    var gameId: Int? = null,
    var name: String? = null,
    var colorCode: String? = null,
    var userNames: String? = null,
    var is_home: Int? = null,
    var bookmarkId: Int? = null,
    var jerseyNumbers: String? = null,
    var user_ids: String? = null
)
