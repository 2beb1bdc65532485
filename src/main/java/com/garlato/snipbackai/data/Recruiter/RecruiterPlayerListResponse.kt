/*
 * Adds a RecuiterPlayersData payload, empty by default, to the BaseResponse fields.
 */
package com.garlato.snipbackai.data.Recruiter

import com.garlato.snipbackai.data.BaseResponse

data class RecruiterPlayerListResponse(
    var data: RecuiterPlayersData? = RecuiterPlayersData()
) : BaseResponse()
