/*
 * Unlike OrgData, here the "organization" key holds a JSON array, read as a list of
 * OrganizationItem.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class OrganizationData(@SerializedName("organization") val organization: List<OrganizationItem>?=null,)
