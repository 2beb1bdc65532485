/*
 * Pairs Paging with a list of PlayerFilmItem; both default to non-null values but may still be set
 * to null.
 */
package com.garlato.snipbackai.data.Recruiter

import com.garlato.snipbackai.data.Paging

data class PlayerFilmData(
    var paging: Paging? = Paging(),
    var publicfilms: List<PlayerFilmItem>? = emptyList()
)
