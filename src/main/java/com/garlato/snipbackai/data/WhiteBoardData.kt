/*
 * Carries one page of whiteboard items together with the paging details from a list response.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class WhiteBoardData (
    @SerializedName("whiteboard") val whiteboard: List<WhiteboardItem>? = null,
    @SerializedName("paging") val paging: Paging? = null
)
