/*
 * Adds highlight data to the shared base response, defaulting to a newly constructed
 * PlayerHighlightData.
 */
package com.garlato.snipbackai.data.Recruiter

import com.garlato.snipbackai.data.BaseResponse

data class PlayerHighlightResponse(
    var data: PlayerHighlightData? = PlayerHighlightData(),
) : BaseResponse()
