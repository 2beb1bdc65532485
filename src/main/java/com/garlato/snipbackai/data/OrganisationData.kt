/*
 * Same shape as OrgData: Gson reads one Organization from the "organization" key.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class OrganisationData(@SerializedName("organization") val organization: Organization?=null,)
