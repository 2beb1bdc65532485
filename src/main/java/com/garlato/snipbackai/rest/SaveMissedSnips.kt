/*
 * Inserts a response's missed snips through DBRepository, and does nothing when the body, its data
 * or its missedSnips is null.
 */
package com.garlato.snipbackai.rest

import com.garlato.snipbackai.data.MissedSnipsResponse
import com.garlato.snipbackai.room.DBRepository

import retrofit2.Response

suspend fun saveMissedSnips(snipsListResponse: Response<MissedSnipsResponse>, db: DBRepository){
    snipsListResponse.body()?.let { snip ->
        snip.data?.let {
            it.missedSnips?.let { it1 ->
                db.insertMissedSnips(it1)

            }
        }
    }
}
