/*
 * Pairs paging info, empty by default, with one nullable PlayerStialItem that defaults to null.
 */
package com.garlato.snipbackai.data.Recruiter

import com.garlato.snipbackai.data.Paging

data class PlayerStialData(
    var paging: Paging? = Paging(),
    var recruiterPlayerStial: PlayerStialItem? = null,
)
