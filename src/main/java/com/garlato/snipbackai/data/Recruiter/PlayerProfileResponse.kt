/*
 * Adds player profile data, empty by default, to the BaseResponse fields.
 */
package com.garlato.snipbackai.data.Recruiter

import com.garlato.snipbackai.data.BaseResponse

data class PlayerProfileResponse(
    var data: PlayerProfileData? = PlayerProfileData()
) : BaseResponse()
