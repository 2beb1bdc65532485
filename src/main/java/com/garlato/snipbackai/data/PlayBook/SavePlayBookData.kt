/*
 * Wraps the list of playbooks carried by a save reply.
 */
package com.garlato.snipbackai.data.PlayBook

data class SavePlayBookData(
    var playbooks: List<Playbook>? = listOf()

)
