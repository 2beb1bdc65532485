/*
 * Holds one pool record; every field is nullable but defaults to an empty string or zero, so an
 * instance can be built with no arguments.
 */
package com.garlato.snipbackai.data.Pool

data class Pool (
    var created_at: String? = "",
    var created_by:Int? = 0,
    var expiry_date:String? = "",
    var id:Int? = 0,
    var is_deleted:Int? = 0,
    var name:String? = "",
    var organization_id:Int? = 0,
    var pool_type:Int? = 0,
    var share_option:String? = "",
    var team_id:String? = "",
    var updated_at:String? = ""
)
