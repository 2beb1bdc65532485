/*
 * Wraps team-list data with the BaseResponse fields; data defaults to an empty RecuiterTeamsData.
 */
package com.garlato.snipbackai.data.Recruiter

import com.garlato.snipbackai.data.BaseResponse

data class RecruiterTeamListResponse(
    var data: RecuiterTeamsData? = RecuiterTeamsData(),
) : BaseResponse()
