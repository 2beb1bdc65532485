/*
 * Holds one organization record; every field defaults to zero or empty, allowing no-argument
 * construction.
 */
package com.garlato.snipbackai.firebase

data class OrganizationTableModel(
    var enable_recruiter: Int = 0,
    var id: Int = 0,
    var is_deleted: Int = 0,
    var is_onboarded: Int = 0,
    var is_parent: Int = 0,
    var name: String = ""
)
