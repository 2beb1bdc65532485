/*
 * Sets the mapping item's sync time to the current milliseconds; with a null item the call does
 * nothing.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.CustomTagMappingItem

internal class InsertCustomTagRosterMapping(private val customItem: CustomTagMappingItem?) {

    fun execute() {
        val currentTimeMillis = System.currentTimeMillis()
        customItem?.syncTime = currentTimeMillis
    }
}
