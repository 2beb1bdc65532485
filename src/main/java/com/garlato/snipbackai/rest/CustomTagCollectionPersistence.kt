/*
 * Saves a tag collection to the database. It sets isHome to 1 first when the current user's role
 * in the collection's organization equals SUPER_ADMIN. A missing user id or organization id
 * defaults to 0.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import app.download2.getAppPreferences
import app.stats.UserRole
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.room.DBRepository

suspend fun persistCustomTagCollection(
    context: Context,
    tagCollection: TagCollectionListItem,
    db: DBRepository
) {
    val userId = getAppPreferences(context).getInt("user_id", 0)
    val orgId = tagCollection.organizationId ?: 0
    val organization = DBRepository(context)
        .getOrganizationByUserIdAndOrgId(userId, orgId)

    val roleId: Int? = organization?.roleId
    // With no matching organization row, roleId is null, the result is 0 and isHome is left as
    // received.
    val administrator: Int = if (roleId != null && roleId == UserRole.SUPER_ADMIN.roleId) 1 else 0
    if (administrator == 1) {
        tagCollection.isHome = 1
    }
    db.insertTagCollection(tagCollection)
}
