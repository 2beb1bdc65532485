/*
 * Stores the baseball mapping from a response under the given game id, then broadcasts the
 * caller's result intent whether or not the body held data.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.BaseballMappingResponse
import com.garlato.snipbackai.room.DBRepository
import retrofit2.Response

internal fun saveBaseballMappingResponse(
    response: Response<BaseballMappingResponse>,
    context: Context,
    result: Intent,
    db: DBRepository,
    gameId: Int
) {
    response.body()?.data?.let { data ->
        db.insertBaseballMapping(data, gameId)
    }
    LocalBroadcastManager.getInstance(context).sendBroadcast(result)
}
