/*
 * Pairs paging info with a page of players; unlike the other lists here, players is non-nullable.
 */
package com.garlato.snipbackai.data.Recruiter

import com.garlato.snipbackai.data.Paging

data class RecuiterPlayersData(
    var paging: Paging? = Paging(),
    var players: List<RecruitersPlayerItem> = listOf(),
)
