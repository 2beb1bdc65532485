/*
 * Reads the clock once, so every organization in the list gets the same sync time, then inserts
 * the whole list in one DAO call.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.Organization

internal suspend fun DBRepository.insertOrganizationsWithSyncTime(list: List<Organization>) {
    val currentTimeMillis = System.currentTimeMillis()
    for (organization in list) {
        organization.syncTime = currentTimeMillis
    }
    this.organizationDao.insert(list)
}
