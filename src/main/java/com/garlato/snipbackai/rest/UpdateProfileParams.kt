/*
 * Carries values for updating a profile, with an optional nested recruiter profile that defaults
 * to null.
 */
package com.garlato.snipbackai.rest

data class UpdateProfileParams(
    var enc_id: String = "",
    var enc_organization_id: String = "",
    var recruitUserProfile: UpdateRecruiterProfileParams?=null,
)
