/*
 * Wraps one untyped value that may be null and defaults to null.
 */
package com.garlato.snipbackai.data

data class BaseData(
    val any : Any? =null
)
