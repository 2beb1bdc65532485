/*
 * Wraps a given list of CustomTag in a suspend call that stores it through a new DBRepository
 * built from the held context.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.room.DBRepository

class ListTagsWithOrgCustomCollectionMappingCallbackOnResponse(
    private val context: Context,
    private val tagCollection: List<CustomTag>,
) {
    suspend fun insertTags() {
        DBRepository(context).insertCustomTagList(tagCollection)
    }
}
