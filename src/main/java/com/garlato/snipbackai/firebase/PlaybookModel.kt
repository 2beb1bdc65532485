package com.garlato.snipbackai.firebase

/*
 * Playbook data model class
 * properties are public by default
 */

// Note: using nullable types for the properties,
// each defaulting to null

data class PlaybookModel(
    val userid: Int? = null,
    val token: String? = null,
    val timestamp: Long? = null
) {

    /**
     * Same text as the generated data-class toString, so null properties print as "null".
     */
    override fun toString(): String {
        return "PlaybookModel(userid=$userid, token=$token, timestamp=$timestamp)"
    }
}
