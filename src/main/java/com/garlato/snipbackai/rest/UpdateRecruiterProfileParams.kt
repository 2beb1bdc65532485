/*
 * Groups the recruiter profile values as plain strings, each defaulting to empty, so a caller can
 * set only some of them.
 */
package com.garlato.snipbackai.rest

/**
 * As a data class with var fields, it gets value-based equals, hashCode and copy, and the
 * all-default parameters allow construction with no arguments.
 */
data class UpdateRecruiterProfileParams(
    var rec_years_played: String = "",
    var rec_position: String = "",
    var rec_hs_coach: String = "",
    var rec_hs_coach_phone: String = "",
    var rec_hs_coach_email: String = "",
    var rec_club_coach: String = "",
    var rec_club_coach_phone: String = "",
    var rec_school: String = "",
    var rec_club_coach_email: String = "",
    var rec_instagram: String = "",
    var rec_twitter: String = "",
    var rec_whatsapp: String = "",
    var rec_facebook: String = "",
    var rec_phone: String = "",
    var rec_height: String = "",
    var rec_wingspan: String = "",
    var rec_dob: String = ""
)
