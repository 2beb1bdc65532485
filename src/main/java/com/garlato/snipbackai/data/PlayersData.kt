/*
 * Holds one paged server reply: the Players list under "players" and its Paging details under
 * "paging".
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class PlayersData (
    @SerializedName ("players"  ) val players  : List<Players>? = null,
    @SerializedName ("paging"   ) val paging   : Paging?               = null
    )
