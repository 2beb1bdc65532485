/*
 * Holds the active filter state: two toggles, colour tags and the selected shot.
 */
package com.garlato.snipbackai.data

data class CurrentFilterInfo(
    val bookmark: Boolean,
    val aiShots: Boolean,
    val colourTag: List<Int>,
    val shotSelected: Int
)
