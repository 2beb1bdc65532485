/*
 * Adds a PlayerStialData payload, empty by default, to the BaseResponse fields.
 */
package com.garlato.snipbackai.data.Recruiter

import com.garlato.snipbackai.data.BaseResponse

data class PlayerStialResponse(
    var data: PlayerStialData? = PlayerStialData(),
) : BaseResponse()
