/*
 * Stamps a whiteboard item with the preference org_id (0 if unset), replacing its own value, then
 * inserts it.
 */
package com.garlato.snipbackai.rest

import android.content.Context

import app.download2.getAppPreferences

import com.garlato.snipbackai.data.WhiteboardItem
import com.garlato.snipbackai.room.DBRepository

suspend fun updateWhiteboardInsert(it: WhiteboardItem, context: Context, dbRepository: DBRepository) {
    it.organizationId = context.getAppPreferences().getInt("org_id", 0)
    dbRepository.insertWhiteBoardItem(it)
}
