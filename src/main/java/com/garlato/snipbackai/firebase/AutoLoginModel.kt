/*
 * Mutable pair of a unique id and a login flag, both null until assigned.
 */
package com.garlato.snipbackai.firebase

class AutoLoginModel(
    var unique_id: String? = null,
    var login: Boolean? = null
)
