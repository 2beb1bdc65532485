/*
 * Saves a merged highlight to the local database. It then adds the server's merge status, the
 * highlight id and the share flag to the caller's intent and broadcasts that intent within the
 * app.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.CustBookmarkMergeResponse
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.room.DBRepository
import retrofit2.Response

suspend fun handleMergeBookmarkResponse(
    db: DBRepository,
    highlightsItem: Highlights,
    intent: Intent,
    context: Context,
    response: Response<CustBookmarkMergeResponse>,
    isShare: Boolean
) {
    db.insertHighLightItem(highlightsItem)
    // result_code is null when the body, its data or its highlights are missing.
    intent.putExtra("result_code", response.body()?.data?.highlights?.mergeStatus)
        .putExtra("Id", highlightsItem.id)
        .putExtra("isShare", isShare)
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
}
