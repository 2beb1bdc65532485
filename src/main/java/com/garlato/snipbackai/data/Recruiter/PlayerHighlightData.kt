/*
 * Pairs Paging with a list of PlayerHighlightItem; both default to non-null values but may still
 * be set to null.
 */
package com.garlato.snipbackai.data.Recruiter

import com.garlato.snipbackai.data.Paging

data class PlayerHighlightData(
    var paging: Paging? = Paging(),
    var highlights: List<PlayerHighlightItem>? = emptyList()
)
