/*
 * Gson wrapper that reads the nested aws JSON object into AwsCredInfo.
 */
package com.garlato.snipbackai.aws

import com.google.gson.annotations.SerializedName

data class AwsData(
    @SerializedName("aws")
    val aws: AwsCredInfo? = null
)
