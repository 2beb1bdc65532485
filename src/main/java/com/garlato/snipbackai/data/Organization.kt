package com.garlato.snipbackai.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "organization")
data class Organization(@field:PrimaryKey(autoGenerate = true)
    var localOrgid : Int,
    @field:SerializedName("id")
    var id: Int?=null,
    @field:SerializedName("role_id")
    var roleId: Int?=null,
    @field:SerializedName("user_id")
    var userId: Int?=null,
    @field:SerializedName("name")
    var name: String?=null,
    @field:SerializedName("organization_type")
    var organizationType: Int?=null,
    @field:SerializedName("key")
    var key: Int?=null,
    @field:SerializedName("is_active")
    var is_active: Int?=0,
    @field:SerializedName("enable_recruiter")
    var enable_recruiter: Int?=0,
    @field:SerializedName("stripe_onboarded")
    var stripe_onboarded: Int?=0,
    @field:SerializedName("stripe_account_id")
    var stripe_account_id: String?="",
    @field:SerializedName("settings")
    var settings: OrgSettings?=null,
    @field:SerializedName("unique_number")
    var uniqueNumber: String?="",
    @field:ColumnInfo(name = "sync_time")
    var syncTime: Long?=System.currentTimeMillis()
    )
