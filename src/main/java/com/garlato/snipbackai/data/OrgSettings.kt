/*
 * Gson reads organization settings from server JSON into this class, and Parcelize makes it
 * Parcelable so it can be put in an Intent or Bundle. Keys missing from the JSON keep the
 * defaults: null, or 0 for enable_recruiter.
 */
package com.garlato.snipbackai.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parceling code from the constructor properties only.
 */
@Parcelize
data class OrgSettings(
    @SerializedName("id")
    val id: Int?=null,
    @SerializedName("organization_id")
    val organizationId: Int?=null,
    @SerializedName("bookmark_duration")
    val bookmarkDuration: Int?=null,
    @SerializedName("enable_recruiter")
    var enable_recruiter: Int=0 ,
    @SerializedName("pretagstatus")
    val preTagEnabled: Boolean?=null,
) : Parcelable
