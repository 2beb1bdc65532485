/*
 * Holds the playbooks list, which starts empty and may contain null items.
 */
package com.garlato.snipbackai.data.PlayBook

data class PlayBookData(
    var playbooks : List<Playbook?>? = listOf()
)
