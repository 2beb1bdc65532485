/*
 * Envelope of a playbook save reply: payload, message and status.
 */
package com.garlato.snipbackai.data.PlayBook

data class SavePlayBookResponse(

    var data: SavePlayBookData? = SavePlayBookData(),

    var message: String? = "" ,

    var status: Int? = 0
)
