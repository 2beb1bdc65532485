/*
 * A record of nullable action, game id, status and Long timestamp, each defaulting to null.
 */
package com.garlato.snipbackai.firebase

data class CameraMountModel (
    val action:String?=null,
    val game_id:String?=null,
    val status:Int?=null,
    val timestamp:Long?=null

)
