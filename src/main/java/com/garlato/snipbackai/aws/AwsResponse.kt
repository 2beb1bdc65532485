/*
 * Top-level response model: the BaseResponse fields plus a data object holding AwsData.
 */
package com.garlato.snipbackai.aws

import com.garlato.snipbackai.data.BaseResponse
import com.google.gson.annotations.SerializedName

data class AwsResponse(
    @SerializedName("data")
    val `data`: AwsData? = null
) : BaseResponse()
