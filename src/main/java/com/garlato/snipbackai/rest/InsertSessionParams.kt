/*
 * Holds ten mutable values describing a session to insert, with generated equality, copy and
 * toString.
 */
package com.garlato.snipbackai.rest

data class InsertSessionParams (
    var enc_game_id : String,
    var enc_user_id : String,
    var enc_unique_id: String,
    var status: Int,
    var lowQualityStatus: Int,
    var created_at: Long,
    var device_type: Int,
    var count: Int,
    var orientation: String,
    var fileDuration: Int
)
