/*
 * Rebuilds the dashboard's organization list and spinner adapter from the local repository, then
 * hands the adapter to OrganizationSpinnerSetup on the main dispatcher. Index 0 is always an "Add
 * New Organisation" placeholder. Index 1, when present, is the first fetched organization,
 * relabelled as home. It must run in a coroutine, and it also seeds the selected organization in
 * preferences when none is set.
 */
package app.ui2

import androidx.core.content.edit
import app.adapter.OrganizationAdapter
import com.garlato.snipbackai.data.Organization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrganizationLoader(
    private val fragment: DashboardFragment,
    private val userId: Int
) {
    suspend operator fun invoke() {
        if (fragment.getActivity() == null) return

        val organizations  = fragment.organizations
        organizations.clear()
        organizations.add(
            Organization(
                0,
                0, 0, 0,
                "Add New Organisation",
                0, 0, null, null, null, null, null, "", 0L
            )
        )

        val list = fragment.dbRepository.getOrganizationListByUserId(userId)?.toMutableList()
        if (!list.isNullOrEmpty()) {
            organizations.add(list[0])
            val rest = list.subList(1, list.size)
            organizations.addAll(rest.sortedWith(fragment.organizationComparator))
        }

        if (organizations.size > 1) {
            organizations[1].name = "Home | ${fragment.prefs.getString("user_name", "")}"
        }

        // Checked again after the query, since the fragment can detach while it runs.
        if (fragment.getActivity() == null) return

        val spinnerAdapter = OrganizationAdapter(
            fragment.requireActivity(),
            organizations
        )
        spinnerAdapter.listener = fragment

        // Runs only when no org_id is saved and at least one organization was fetched; fetched ids
        // [7, 3] save 7.
        if (fragment.prefs.getInt("org_id", 0) == 0 && organizations.isNotEmpty() && organizations.size > 1) {
            fragment.prefs.edit {
                putInt("org_id", organizations[1].id ?: 0)
                putBoolean("is_home_org", true)
                putInt("organization_id", organizations[1].id ?: 0)
            }
        }

        withContext(Dispatchers.Main, OrganizationSpinnerSetup(fragment, spinnerAdapter, null) as suspend CoroutineScope.() -> Unit)
    }
}
