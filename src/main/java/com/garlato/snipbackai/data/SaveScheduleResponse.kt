/*
 * Response envelope that pairs a status code and message text with the SaveScheduleData payload.
 */
package com.garlato.snipbackai.data

data class SaveScheduleResponse(
    val `data`: SaveScheduleData,
    val message: String,
    val status: Int
)
