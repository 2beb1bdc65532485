/*
 * Adds a RecruiterPlayersFollowData payload, empty by default, to the BaseResponse fields.
 */
package com.garlato.snipbackai.data.Recruiter

import com.garlato.snipbackai.data.BaseResponse

data class RecruiterPlayerFollowResponse(
    var data: RecruiterPlayersFollowData? = RecruiterPlayersFollowData()
) : BaseResponse()
