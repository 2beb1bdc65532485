/*
 * Holds one playbook record as a flat, mutable data class; id lists, thumbnail and images are kept
 * as plain strings rather than collections.
 */
package com.garlato.snipbackai.data.PlayBook

data class SavePlaybook(

    var user_id: Int,
    var type: Int,
    var organization_id: Int,
    var type_id: Int,
    var parent_id: Int,
    var parent_type: Int,
    var name: String,
    var playbook_id: Int,
    var playbook_updated_at: String,
    var play_ids: String,
    var play_grid_ids: String,
    var child_playbook_section_ids: String,
    var thumbnail_url: String,
    var images: String
)
