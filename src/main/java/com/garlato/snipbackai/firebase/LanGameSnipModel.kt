package com.garlato.snipbackai.firebase

/*
 * Snip data model class
 * properties are public by default
 */

data class LanGameSnipModel(
    var snipId: String = "",
    var status: Int? = null,
    var timestamp: Long? = null
) {
    /**
     * Multi-line layout replaces the data-class default; a null status or timestamp prints as
     * "null".
     */
    override fun toString(): String {
        return "{" +
                "\n\tSnipId: $snipId, " +
                "\n\tStatus: $status, " +
                "\n\tTimestamp: $timestamp" +
                "\n}"
    }
}
