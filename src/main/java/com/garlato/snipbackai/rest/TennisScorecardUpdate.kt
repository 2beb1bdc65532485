/*
 * Merges a tennis scorecard response into local storage for one game. It stamps the game id onto
 * the scorecard and each score entry, then inserts the scores. Finally it copies the player names
 * and logos onto the stored scorecard, or inserts a new scorecard when none exists for that id.
 */
package com.garlato.snipbackai.rest

import com.garlato.snipbackai.data.TennisScoreListResponse
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.room.DBRepository
import retrofit2.Response

internal suspend fun updateTennisScorecard(
    response: Response<TennisScoreListResponse>,
    id: Int,
    repo: DBRepository
) {
    // Needs a body with data and scorecard; if any of them is null, the non-null assertions throw
    // NullPointerException before anything is written.
    val scoreCard = response.body()!!.data!!.scorecard!!
    scoreCard.gameId = id
    scoreCard.score?.forEach {
        it.gameId = id
    }

    scoreCard.score?.apply {
        repo.insertTennisScore(this)
    }

    // Only the four player fields are copied onto an existing row; its other fields stay as
    // stored.
    val scorecardItem = repo.getTennisScorecard(id)

    scorecardItem?.run {
        awayPlayerName = scoreCard.awayPlayerName
        awayPlayerLogo = scoreCard.awayPlayerLogo
        homePlayerName = scoreCard.homePlayerName
        homePlayerLogo = scoreCard.homePlayerLogo
        repo.updateTennisScoreCardData(this)
    } ?: run {
        repo.insertTennisScoreCardData(
            TennisScorecard(
                gameId = id,
                homePlayerLogo = scoreCard.homePlayerLogo,
                homePlayerName = scoreCard.homePlayerName,
                awayPlayerLogo = scoreCard.awayPlayerLogo,
                awayPlayerName = scoreCard.awayPlayerName
            )
        )
    }
}
