/*
 * Describes one player row; every field is nullable and defaults to an empty string or zero when
 * not passed.
 */
package com.garlato.snipbackai.data.Recruiter

data class RecruitersPlayerItem(
    var avatar: String? = "",
    var email: String? = "",
    var is_follow: Int? = 0,
    var name: String? = "",
    var role_id: Int? = 0,
    var user_id: Int? = 0,
    var username: String? = "",
    var jersey_number: Int? = 0,
)
