/*
 * Stamps one organization with the current epoch-millisecond time as its sync time, then inserts
 * it through the organization DAO.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.Organization

internal suspend fun DBRepository.insertOrganizationItemWithSyncTime(organizationItem: Organization) {
    val currentTimeMillis = System.currentTimeMillis()
    organizationItem.syncTime = currentTimeMillis
    this.organizationDao.insert(organizationItem)
}
