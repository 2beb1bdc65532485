/*
 * Extends BaseResponse and adds a data field that defaults to a new PlayerFilmData with Paging()
 * and an empty list.
 */
package com.garlato.snipbackai.data.Recruiter

import com.garlato.snipbackai.data.BaseResponse

data class PlayerFilmResponse(
    var data: PlayerFilmData? = PlayerFilmData()
) : BaseResponse()
