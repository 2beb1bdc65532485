/*
 * Wraps a token reply, and data defaults to a new TokenData instance.
 */
package com.garlato.snipbackai.data.PlayBook

data class PlayBookTokenResponse(
    var data : TokenData? = TokenData(),
    var message : String? = "",
    var status : Int? = 0
)
