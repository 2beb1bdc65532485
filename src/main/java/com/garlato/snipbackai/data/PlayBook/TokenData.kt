/*
 * Wraps a single nullable token string; the constructor argument is optional.
 */
package com.garlato.snipbackai.data.PlayBook

data class TokenData(
    var token: String? = ""
)
