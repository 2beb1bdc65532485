/*
 * Stores a weightlifting reply's scorecard list through DBRepository. The !! unwraps throw if the
 * body, data or scorecard is null.
 */
package com.garlato.snipbackai.rest

import com.garlato.snipbackai.data.ListWeightLiftingResponse
import com.garlato.snipbackai.room.DBRepository
import retrofit2.Response

fun DBRepository.insertWeightliftingScoreCards(response: Response<ListWeightLiftingResponse?>) {
    this.insertWeightliftingScoreCardListData(
        response.body()!!.data!!.scorecard!!
    )
}
