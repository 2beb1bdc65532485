/*
 * Holds a user's profile, coach contacts and social handles as mutable strings, each defaulting to
 * empty so any subset can be supplied.
 */
package com.garlato.snipbackai.data.Recruiter

data class UserProfile(
    var avatar: String = "",
    var club_coach: String = "",
    var club_coach_email: String = "",
    var club_coach_phone:String = "",
    var created_at: String = "",
    var dob: String = "",
    var email: String = "",
    var facebokId: String = "",
    var googleId: String = "",
    var height_weight: String = "",
    var hs_coach: String = "",
    var hs_coach_email: String = "",
    var hs_coach_phone: String = "",
    var id: String = "",
    var instagramId: String = "",
    var name: String = "",
    var phoneNumber: String = "",
    var position: String = "",
    var school: String = "",
    var twitterId: String = "",
    var updated_at: String = "",
    var user_id: String = "",
    var username: String = "",
    var whatsappId: String = "",
    var wingspan: String = "",
    var year_played: String = "",
)
