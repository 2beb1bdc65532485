/*
 * Holds one playbook entry for Gson. SerializedName maps snake_case JSON keys onto the camelCase
 * id lists, and the other properties match their keys by name.
 */
package com.garlato.snipbackai.data.PlayBook

import com.google.gson.annotations.SerializedName

data class PlaybookResponseItem(

    var id: Int? = 0,

    var name: String? = "",

    var updated_at: String? = "",

    var thumbnail_url: String? = "",

    var images: Images,

    @SerializedName("play_ids")
    var playIds: List<Int> = listOf(),

    @SerializedName("child_playbook_section_ids")
    val childPlaybookSectionIds: List<Int> = listOf(),

    @SerializedName("play_grid_ids")
    val playGridIds: List<Int> = listOf(),
)
