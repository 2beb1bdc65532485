/*
 * Turns the tag collections and custom tags in the local database into the lists a tag-collection
 * screen shows, and passes creates, updates and deletes to the REST client. Every read starts from
 * db.getAllTagCollections() or db.getAllCustomTags() and filters by ids read from the preferences
 * keys "org_id", "is_home_org", "user_id" and "user_email", so those keys must be set before the
 * lists mean anything. Writes send a collection's members as a comma-joined string of tag ids. The
 * three helpers are created on first use and share the one Context.
 */
package com.garlato.snipbackai.control

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.coroutines.CoroutineScopes
import app.download2.getAppPreferences
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.OrganizationItem
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.data.TagListOrgMapping
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

/**
 * Reads tag collections from the local database and creates, updates and deletes them
 * through the REST client. Requests are scoped to the `org_id` stored in the preferences.
 */
class TagCollectionControl(
    val context: Context
) {
    /**
     * Nothing is built at construction time; the REST client, the repository and the preferences
     * are each created when first touched.
     */
    private val rest: RestClientController by lazy { RestClientController(context) }
    private val db: DBRepository by lazy { DBRepository(context) }
    private val pref: SharedPreferences by lazy { getAppPreferences(context) }

    /**
     * Returns two lists of tag collections, each sorted case-insensitively by name, without [item]
     * and de-duplicated by `listName`:
     *  - first: unless the user is in the home organization, the non-empty collections of the
     *    current organization followed by the collections mapped to it (suffixed " (Home)");
     *  - second: the non-empty collections of the user's home organization.
     */
    fun getTagCollection(
        item: TagCollectionListItem?
    ): Pair<ArrayList<TagCollectionListItem>, ArrayList<TagCollectionListItem>> {
        val orgCollections = ArrayList<TagCollectionListItem>()
        val homeOrgCollections = ArrayList<TagCollectionListItem>()
        // An unset org_id reads as 0, so only collections whose organizationId is 0 would then
        // match.
        val org_id = pref.getInt("org_id", 0)
        val allTagCollections = db.getAllTagCollections()
        val isHomeOrg = pref.getBoolean("is_home_org", false)

        if (!isHomeOrg) {
            val ownCollections: ArrayList<TagCollectionListItem> = ArrayList<TagCollectionListItem>()
            for (list_item in allTagCollections) {
                val tag_ids = list_item.tagIds
                // Collections whose tagIds is null or empty are skipped, so a collection with no
                // members never reaches the first list.
                if (list_item.organizationId == org_id && tag_ids != null && tag_ids.length > 0) {
                    ownCollections.add(list_item);
                }
            }
            orgCollections.addAll(
                ownCollections.sortedBy { it.listName?.lowercase() }
            )
            var mappings: List<TagListOrgMapping> = db.getAllCustomTagOrgMappingByOrgId(org_id)
            val mappedCollections: ArrayList<TagCollectionListItem> = ArrayList<TagCollectionListItem>()
            for (tagCollection in allTagCollections) {
                // The id list is rebuilt for each collection but always holds every
                // customTagListId from the mappings; with mappings for list ids 4 and 9,
                // collections 4 and 9 are picked whatever their organization or tag count.
                val mappedListIds: MutableList<Int> = ArrayList<Int>(mappings.size)
                for (mapping in mappings) {
                    mappedListIds.add(mapping.customTagListId)
                }
                if (mappedListIds.contains(tagCollection.id)) {
                    mappedCollections.add(tagCollection.copy())
                }
            }
            // This renames copies, so a collection that is also in the home organization keeps its
            // own name in the second list.
            for (list_item in mappedCollections) {
                // For example, a collection named "Drills" appears as "Drills (Home)", after the
                // current organization's own collections.
                val itemName = list_item.listName + " (Home)"
                list_item.listName = itemName
            }
            orgCollections.addAll(
                mappedCollections.sortedBy { it.listName?.lowercase() }
            )
            if (item != null) {
                // remove drops at most one element equal to item, and only from the first list at
                // this point.
                orgCollections.remove(item)
            }
        }

        // The home organization is looked up by user_id, and only the first result is used; with
        // no result the second list stays empty.
        val homeOrganizations = DBRepository(context).getHomeOrganizationById(pref.getInt("user_id", 0))
        val homeOrganization: Organization? =
            if (homeOrganizations != null) homeOrganizations.firstOrNull() else null
        if (homeOrganization != null) {
            val homeOrgMatches: ArrayList<TagCollectionListItem> = ArrayList<TagCollectionListItem>()
            for (tagCollection in allTagCollections) {
                val tag_ids = tagCollection.tagIds
                if (tagCollection.organizationId == homeOrganization.id && tag_ids != null && tag_ids.length > 0) {
                    homeOrgMatches.add(tagCollection)
                }
            }
            homeOrgCollections.addAll(
                homeOrgMatches.sortedBy { it.listName?.lowercase() }
            )
        }
        // Unlike the first list, this exclusion also runs when the user is in the home
        // organization.
        if (item != null) {
            homeOrgCollections.remove(item)
        }
        // The first occurrence of each name is kept, so an own collection beats a later mapped one
        // with the same name; two own collections both named "Team" leave only the one that sorted
        // first, and null names count as a single key.
        val uniqueViewNames = HashSet<String?>()
        val uniqueViewList = ArrayList<TagCollectionListItem>()
        for (item in orgCollections) {
            if (uniqueViewNames.add(item.listName)) {
                uniqueViewList.add(item)
            }
        }

        val uniqueEditNames = HashSet<String?>()
        val uniqueEditList = ArrayList<TagCollectionListItem>()
        for (item in homeOrgCollections) {
            if (uniqueEditNames.add(item.listName)) {
                uniqueEditList.add(item)
            }
        }
        // The first list comes from orgCollections and the second from homeOrgCollections.
        return Pair(uniqueViewList, uniqueEditList);
    }

    fun updateTagCollection(
        tagName: String, tagMembers: List<CustomTag>, item_id: Int,
        dialog: AlertDialog?
    ) {
        // A member with a null id is sent as 0; members with ids 3, null and 7 give "3,0,7".
        val itemIdList: MutableList<Int> = ArrayList<Int>(tagMembers.size)
        for (item in tagMembers) {
            itemIdList.add(item.id ?: 0);
        }
        val tagData = TextUtils.join(",", itemIdList)
        // item_id picks the collection on the server; no local database row is changed by this
        // method.
        rest.updateCustomTagCollection(item_id, tagName, tagData, dialog)
    }

    fun createTagCollection(
        tagName: String,
        tagMembers: List<CustomTag>
    ) {
        val org_id = pref.getInt("org_id", 0)
        // The organization id is passed as the account argument of the create call.
        val currentUserAccount = org_id
        val listString: MutableList<Int> = ArrayList<Int>(tagMembers.size)
        for (item in tagMembers) {
            listString.add(item.id ?: 0);
        }
        val tagData = TextUtils.join(",", listString)
        rest.createCustomTagCollection(currentUserAccount, tagName, tagData)
    }

    /**
     * The id string is sent as given, with no parsing, so the caller must already supply the
     * comma-joined form the other overload builds.
     */
    fun createTagCollection(tagName: String, tagMembersIds: String) {
        val org_id = pref.getInt("org_id", 0)
        val currentUserAccount = org_id
        rest.createCustomTagCollection(currentUserAccount, tagName, tagMembersIds)
    }

    /**
     * Returns the custom tags of the current organization; when [item] is given, the tags in
     * [existingMembers] are left out.
     */
    fun getCurrentTagMembersList(
        item: TagCollectionListItem?, existingMembers: Set<CustomTag>
    ): ArrayList<CustomTag> {
        val tagitem: ArrayList<CustomTag>
        val org_id = pref.getInt("org_id", 0)
        val tagList = db.getAllCustomTags()
        tagitem = ArrayList<CustomTag>()
        // A null tag list yields an empty result rather than an error.
        if (tagList != null) {
            for (tag in tagList) {
                if (tag.organizationId == org_id) {
                    tagitem.add(tag)
                }
            }
        }
        // When creating (item is null) every tag of the organization is offered; when editing, the
        // current members are taken out, and removeAll drops every equal element.
        if (item != null) {
            tagitem.removeAll(existingMembers)
        }
        return tagitem
    }

    /**
     * The local row is deleted right after the REST call, so the read methods here stop returning
     * this collection from the database.
     */
    fun deleteTagCollection(id: Int) {
        rest.deleteCustomTagCollection(id)
        db.deleteTagCollectionById(id)
    }

    /**
     * Unlike getTagCollection, this matches only the given organization id, keeps collections with
     * empty tagIds, and neither sorts nor de-duplicates.
     */
    fun getTagCollectionForOrg(
        item: TagCollectionListItem?,
        id: Int
    ): ArrayList<TagCollectionListItem>{
        val list = ArrayList<TagCollectionListItem>()
        val allTagCollections = db.getAllTagCollections()
        if (allTagCollections != null) {

            val orgCollections: ArrayList<TagCollectionListItem> = ArrayList<TagCollectionListItem>()
            for (list_item in allTagCollections) {
                if (list_item.organizationId == id) {
                    orgCollections.add(list_item);
                }
            }
            list.addAll(orgCollections)
            if (item != null) {
                list.remove(item)
            }
        }
        return list
    }

    /**
     * Builds one combined list instead of a pair and sorts by name case-sensitively, so "Zoo"
     * comes before "apple".
     */
    fun getTagCollectionVersion1(
        item: TagCollectionListItem?
    ): ArrayList<TagCollectionListItem> {
        val list = ArrayList<TagCollectionListItem>()
        val org_id = pref.getInt("org_id", 0)
        val allTagCollections = db.getAllTagCollections()
        if (allTagCollections != null) {
            val ownCollections: ArrayList<TagCollectionListItem> = ArrayList<TagCollectionListItem>()
            for (list_item in allTagCollections) {
                val tag_ids = list_item.tagIds
                if (list_item.organizationId == org_id && tag_ids != null && tag_ids.length > 0) {
                    ownCollections.add(list_item);
                }
            }
            list.addAll(
                ownCollections.sortedBy { it.listName }
            )
            val isHomeOrg = pref.getBoolean("is_home_org", false)
            // Home-organization collections are appended only when the user is outside the home
            // organization.
            if (!isHomeOrg) {
                // the user's home organization is the one named after the account email
                val organizations: Iterable<OrganizationItem?> = CoroutineScopes.readList(
                    context,
                    OrganizationItem::class.java
                )
                // Several organizations may share the email name, but only the id of the first
                // match is used below.
                val matchingOrganizations: MutableList<OrganizationItem?> = java.util.ArrayList<OrganizationItem?>()
                for (organizationItem in organizations) {
                    val name = organizationItem?.name
                    if (name == pref.getString("user_email", "")) {
                        matchingOrganizations.add(organizationItem)
                    }
                }
                if (!matchingOrganizations.isEmpty()) {
                    val homeOrgMatches: ArrayList<TagCollectionListItem> =
                        ArrayList<TagCollectionListItem>()
                    for (tagCollection in allTagCollections) {
                        val tag_ids = tagCollection.tagIds
                        // Only collections with a non-empty tagIds from that organization are
                        // added, after the current organization's own ones.
                        if (tagCollection.organizationId == matchingOrganizations.get(0)?.id && tag_ids != null && tag_ids.length > 0) {
                            homeOrgMatches.add(tagCollection);
                        }
                    }
                    list.addAll(
                        homeOrgMatches.sortedBy { it.listName }
                    )
                }
            }
            // remove drops at most one element equal to item, before the de-duplication below.
            if (item != null) {
                list.remove(item)
            }
        }

        // De-duplication runs even when the database returned null, giving an empty list; the
        // first collection with each name wins, so own collections beat home ones.
        val uniqueNames = HashSet<String?>()
        val uniqueList = ArrayList<TagCollectionListItem>()

        for (item in list) {
            if (uniqueNames.add(item.listName)) {
                uniqueList.add(item)
            }
        }
        return   uniqueList
    }
}
