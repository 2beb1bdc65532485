/*
 * Gives every organization one shared current sync time, then updates the whole list through the
 * DAO.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.Organization

suspend fun DBRepository.updateOrganizationsBody(org : List<Organization>){
    val currentTime = System.currentTimeMillis()
    org.forEach {
        it.syncTime = currentTime
    }
    organizationDao.updateOrganization(
        org
    )
}
