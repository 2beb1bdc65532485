/*
 * Stores a basketball scorecard response for one game on the caller's coroutine, like the baseball
 * path. It stamps gameId on the scorecard and on each score, then inserts a new header row or
 * copies team code names and logos onto the stored one. Finally it inserts the scores.
 */
package com.garlato.snipbackai.rest

import com.garlato.snipbackai.data.BasketballScoreListResponse
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.room.DBRepository
import retrofit2.Response

suspend fun saveBasketballScorecard(
    response: Response<BasketballScoreListResponse?>,
    gameId: Int,
    repo: DBRepository
) {
    // The caller must ensure that body, data and scorecard are non-null; otherwise this throws
    // before anything is written.
    val savedScorecard = response.body()!!.data!!.scorecard!!
    savedScorecard.gameId = gameId
    savedScorecard.score?.forEach { s ->
        s.gameId = gameId
    }
    val localBasketballScorecard =
        repo.getBasketballScorecard(gameId)
    // The update branch writes back through the insert call and keeps every field of the stored
    // row except the four copied names and logos.
    if (localBasketballScorecard == null) {
        repo.insertBasketballScoreCardData(
            BasketballScorecard(
                awayCodeName = savedScorecard.awayCodeName,
                awayLogo = savedScorecard.awayLogo,
                gameId = gameId,
                homeCodeName = savedScorecard.homeCodeName,
                homeLogo = savedScorecard.homeLogo
            )
        )
    } else {
        localBasketballScorecard.awayCodeName = savedScorecard.awayCodeName
        localBasketballScorecard.awayLogo = savedScorecard.awayLogo
        localBasketballScorecard.homeCodeName = savedScorecard.homeCodeName
        localBasketballScorecard.homeLogo = savedScorecard.homeLogo
        repo.insertBasketballScoreCardData(localBasketballScorecard)
    }
    savedScorecard.score?.let {
        repo.insertBasketballScore(it)
    }
}
