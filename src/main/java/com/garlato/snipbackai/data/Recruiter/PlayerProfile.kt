/*
 * Holds a player's profile as Gson decodes it from JSON, with each property bound to a wire key
 * through @SerializedName, so a Kotlin name can differ from its key. It groups contact details,
 * social account ids, body and playing data, and the contacts of high school and club coaches.
 */
package com.garlato.snipbackai.data.Recruiter

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use, and any key missing from the JSON leaves its property null. All properties are var, so
 * callers can change them after parsing, and data class equality compares every field.
 */
data class PlayerProfile(

    @SerializedName("user_id")
    var userId: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("avatar")
    var avatar: String? = null,

    @SerializedName("username")
    var username: String? = null,

    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,

    @SerializedName("dob")
    var dob: String? = null,

    @SerializedName("height_weight")
    var heightWeight: String? = null,

    @SerializedName("facebokId")
    var facebokId: String? = null,

    @SerializedName("twitterId")
    var twitterId: String? = null,

    @SerializedName("googleId")
    var googleId: String? = null,

    @SerializedName("instagramId")
    var instagramId: String? = null,

    @SerializedName("whatsappId")
    var whatsappId: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("wingspan")
    var wingspan: String? = null,

    @SerializedName("year_played")
    var yearPlayed: String? = null,

    @SerializedName("position")
    var position: String? = null,

    @SerializedName("school")
    var school: String? = null,

    @SerializedName("hs_coach")
    var hsCoach: String? = null,

    @SerializedName("hs_coach_phone")
    var hsCoachPhone: String? = null,

    @SerializedName("hs_coach_email")
    var hsCoachEmail: String? = null,

    @SerializedName("club_coach")
    var clubCoach: String? = null,

    @SerializedName("club_coach_phone")
    var clubCoachPhone: String? = null,

    @SerializedName("club_coach_email")
    var clubCoachEmail: String? = null,

    @SerializedName("created_at")
    var createdAt: Boolean? = null,

    @SerializedName("updated_at")
    var updatedAt: Boolean? = null,

    @SerializedName("jersey_number")
    var jerseyNumber: String? = null,

    @SerializedName("is_follow")
    var isFollow: Int? = null
)
