/*
 * Holds one untyped value of any kind, null by default.
 */
package com.garlato.snipbackai.data

data class Remarks(
    val any: Any? = null
)
