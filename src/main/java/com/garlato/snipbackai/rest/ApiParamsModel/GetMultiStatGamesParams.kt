/*
 * Carries an organization ID with page, count and a Long timestamp, without defaults.
 */
package com.garlato.snipbackai.rest.ApiParamsModel

data class GetMultiStatGamesParams(
    val enc_organization_id: String,
    val count: Int,
    val page: Int,
    val timestamp: Long
)
