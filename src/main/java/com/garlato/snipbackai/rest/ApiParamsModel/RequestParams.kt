/*
 * Holds an email, a step value and an otp for one request.
 */
package com.garlato.snipbackai.rest.ApiParamsModel

data class RequestParams(
    val email: String,
    val step: String,
    val otp: String
)
