/*
 * Schedule response envelope whose fields are non-null and have no defaults.
 */
package com.garlato.snipbackai.data

data class ListScheduleResponse(
    val `data`: ListScheduleData,
    val message: String,
    val status: Int
)
