/*
 * Wraps pool list data with a message and status, each defaulting to an empty value or zero.
 */
package com.garlato.snipbackai.data.Pool

data class PoolListResponse (
    var data: PoolListData? = PoolListData(),
    var message: String? = "",
    var status: Int? = 0
)
