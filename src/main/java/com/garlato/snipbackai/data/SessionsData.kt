/*
 * Gson-mapped page of sessions with paging info, with deletedSessions kept as a raw string.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class SessionsData(
    @SerializedName("deletedSessions") val deletedSessions: String? = null,
    @SerializedName("session") val session: List<SessionItem>? = null,
    @SerializedName("paging") val paging: Paging? = null,
)
