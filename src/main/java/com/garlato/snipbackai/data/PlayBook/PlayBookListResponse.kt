/*
 * Wraps a playbook list reply with status, message and a default empty PlayBookData.
 */
package com.garlato.snipbackai.data.PlayBook

data class PlayBookListResponse(
    var data : PlayBookData? = PlayBookData(),
    var message : String? = "",
    var status : Int? = 0
)
