/*
 * Forwards the session and second-side HQ file name unchanged to Utils.compareWithServer and adds
 * no logic.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.utils.Utils

internal suspend fun compareSideTwoHqFile(context: Context, session: SessionItem, hqFileName2: String) {
    Utils.compareWithServer(context, session, hqFileName2)
}
