package com.garlato.snipbackai.rest.ApiParamsModel

/**
 * Parameters for list schedule API request
 */
data class ListScheduleParams(
    var enc_organization_id: String,
    var page: Int = 1,
    var count: Int = 400,
    var timestamp: Long,
    var enc_user_id:String
)
