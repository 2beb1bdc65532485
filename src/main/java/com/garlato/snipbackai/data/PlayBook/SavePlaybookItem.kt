/*
 * Bundles SavePlaybook records in a mutable ArrayList with a single organization id.
 */
package com.garlato.snipbackai.data.PlayBook

data class SavePlaybookItem(
    var playbook_data: ArrayList<SavePlaybook>,
    var organization_id: Int
)
