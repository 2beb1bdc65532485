package com.garlato.snipbackai.rest.ApiParamsModel

/**
 * When callers omit them, jerseyNumber defaults to "9999" and customMsg to an empty string.
 */
data class AddUser(
    var name: String,        // Spieler-Name
    var email: String,         //  Player-Email
    var enc_createdby: String,           //  ID des Erstellers
    var enc_organization_id: String,         //  Organisation-ID (enc_organization_id)
    var roleId :Int,               //  Rolle im Team
    var enc_teamList : String,
    var avatar: String,
    var jerseyNumber: String = "9999",
    var customMsg      : String = ""
)
