/*
 * Gson wrapper that reads a single Organization object from the JSON "organization" key.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class OrgData(@SerializedName("organization")
                   val organization: Organization?=null,)
