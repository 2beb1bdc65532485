package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * data of listMissedSnips: the missed snips of a game and the paging block.
 */
data class MissedSnipsData(
    @SerializedName("missedSnips")
    val missedSnips: List<MissedSnipsItem>? = null,
    @SerializedName("paging")
    val paging: Paging? = null
)
