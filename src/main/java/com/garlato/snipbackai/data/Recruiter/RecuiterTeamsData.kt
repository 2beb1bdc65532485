/*
 * Pairs paging info with a page of teams and serves as RecruiterTeamListResponse's data.
 */
package com.garlato.snipbackai.data.Recruiter

import com.garlato.snipbackai.data.Paging

data class RecuiterTeamsData(
    var paging: Paging? = Paging(),
    var teams: List<RecruitersTeamItem>? = emptyList(),
)
