/*
 * Passes the session and file name straight to Utils.compareWithServer and adds no checks of its
 * own.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.utils.Utils

internal suspend fun compareSessionFile(context: Context, session: SessionItem, fileName: String) {
    Utils.compareWithServer(context, session, fileName)
}
