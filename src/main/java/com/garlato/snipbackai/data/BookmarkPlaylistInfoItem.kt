/*
 * Carries one playlist entry's index along with its start and end times as Doubles.
 */
package com.garlato.snipbackai.data

data class BookmarkPlaylistInfoItem(
    val index: Int,
    val startTime: Double,
    val endTime: Double
)
