/*
 * Defines a Room entity for a playbook row in the "playbook" table, keyed by id, which may also
 * hold a nested list of child playbooks.
 */
package com.garlato.snipbackai.data.PlayBook

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.TagCollectionListItem

@Entity(tableName = "playbook")
data class Playbook(
    var child_playbook_section_ids: String? = "",
    @Ignore
    var children: List<Playbook>? = emptyList(),
    var created_at: String? = "",
    var custom_tag: CustomTag? = null,
    var custom_tag_list: TagCollectionListItem? = null,
    @PrimaryKey
    var id: Int? = 0,
    var organization_id: Int? = 0,
    var images: String? = "",
    var name: String? = "",
    var parent_id: Int? = 0,
    var parent_type: Int? = 0,
    var play_grid_ids: String? = "",
    var play_ids: String? = "",
    var playbook_id: Int? = 0,
    var playbook_updated_at: String? = "",
    var ref_id: Int? = 0,
    var thumbnail_url: String? = "",
    var type: Int? = 0,
    var type_id: Int? = 0,
    var updated_at: String? = "",
    var user_id: Int? = 0,
) {
}
