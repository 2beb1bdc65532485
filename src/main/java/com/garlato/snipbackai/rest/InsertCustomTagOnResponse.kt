/*
 * Suspends while the repository stores the given custom tag, passing it through unchanged.
 */
package com.garlato.snipbackai.rest

import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.room.DBRepository

suspend fun insertCustomTagOnResponse(repository: DBRepository, customTag: CustomTag) {
    repository.insertCustomTag(customTag)
}
