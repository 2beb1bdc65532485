/*
 * Copies the remote enable_recruiter flag into local organization rows, but only for organizations
 * present in orgList. Added and changed children take the same path: the snapshot is deserialized
 * on the calling thread, then a new IO coroutine that is not tied to any lifecycle filters orgList
 * by id. It then loads the local row for the user_id preference and that id, and saves the flag.
 * Removals, moves and cancellation are ignored.
 */
package com.garlato.snipbackai.firebase

import android.content.SharedPreferences
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrganizationListener(
    val orgList: List<Organization>?,
    val db: DBRepository,
    val pref: SharedPreferences
) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        val organizationTableModel = snapshot.getValue(OrganizationTableModel::class.java)
        // Each event launches its own coroutine, so writes from events that come close together
        // can finish in any order.
        CoroutineScope(Dispatchers.IO).launch {
            var orgObject: ArrayList<Organization>? = null
            if (orgList != null)
                // orgList is only used as a membership check. The row that gets updated comes from
                // the database.
                orgObject = ArrayList(orgList?.filter { organizationTableModel?.id == it.id })

            if (orgObject != null && orgObject.isNotEmpty()) {
                // If no user_id is stored, the preference falls back to 0, and an unparsed id
                // falls back to 0 as well.
                val org = db.getOrganizationByUserId(
                    pref.getInt("user_id", 0),
                    organizationTableModel?.id ?: 0
                )
                if (org != null) {
                    // Writes the top-level enable_recruiter field, as onChildChanged does.
                    org.enable_recruiter =
                        organizationTableModel?.enable_recruiter ?: 0
                    db.updateOrganization(org)
                }
            }
        }
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        val organizationTableModel = snapshot.getValue(OrganizationTableModel::class.java)
        CoroutineScope(Dispatchers.IO).launch {
            var orgObject: ArrayList<Organization>? = null
            if (orgList != null)
                orgObject = ArrayList(orgList?.filter { organizationTableModel?.id == it.id })

            if (orgObject != null && orgObject.isNotEmpty()) {
                val org = db.getOrganizationByUserId(
                    pref.getInt("user_id", 0),
                    organizationTableModel?.id ?: 0
                )
                if (org != null) {
                    // A missing flag or model is saved as 0.
                    org.enable_recruiter = organizationTableModel?.enable_recruiter ?: 0
                    db.updateOrganization(org)
                }
            }
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

    }

    override fun onCancelled(error: DatabaseError) {

    }
}
