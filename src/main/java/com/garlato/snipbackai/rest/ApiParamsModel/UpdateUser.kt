/*
 * Carries the fields for updating a user as one mutable value object, where only jerseyNumber has
 * a default.
 */
package com.garlato.snipbackai.rest.ApiParamsModel

data class UpdateUser(
    var enc_id: String,
    var name: String,
    var email: String,
    var enc_organization_id: String,
    var newrole: Int,
    var enc_teamList: String,
    var avatar: String,
    var jerseyNumber: String = "9999"
)
