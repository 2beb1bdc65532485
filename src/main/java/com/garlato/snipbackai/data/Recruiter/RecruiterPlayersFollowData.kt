/*
 * Holds paging info and one page of followed players, both defaulting to empty values.
 */
package com.garlato.snipbackai.data.Recruiter

import com.garlato.snipbackai.data.Paging

data class RecruiterPlayersFollowData(
    var paging: Paging? = Paging(),
    var recruiter_follows: List<RecruitersPlayerItem>? = emptyList(),
)
