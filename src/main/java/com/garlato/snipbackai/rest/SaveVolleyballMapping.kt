/*
 * Stores a volleyball mapping for a game, then sends the broadcast intent built by the caller.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.VolleyballMappingResponse
import com.garlato.snipbackai.room.DBRepository
import retrofit2.Response

fun saveVolleyballMapping(
    response: Response<VolleyballMappingResponse>,
    context: Context,
    result: Intent,
    db: DBRepository,
    gameId: Int
) {
    // With no body or no data the insert is skipped, but the broadcast still goes out unchanged.
    response.body()?.data?.apply {
        db.insertVolleyballMapping(this, gameId)
    }
    LocalBroadcastManager.getInstance(context).sendBroadcast(result)
}
