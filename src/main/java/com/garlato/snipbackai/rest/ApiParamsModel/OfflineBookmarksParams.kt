/*
 * Wraps a list of offline bookmark items as one request body.
 */
package com.garlato.snipbackai.rest.ApiParamsModel

data class OfflineBookmarksParams(
    val bookmarks: List<OfflineBookmarksItem>
)
