/*
 * Switches the app to the organization at orgIndex of the fragment's orgList. It writes that
 * organization's ids, settings and the user's coach, admin and home-org flags into the fragment's
 * preferences, then asks the rest client for the user's organizations, rebuilds the team list from
 * repository LiveData and resets the playbook. Role flags come from the user's stored memberships
 * when any match, else from the organization's own roleId. The previous org_id must be read before
 * it is overwritten, and a companion field carries the observed LiveData from one switch to the
 * next.
 */
package app.ui.listeners

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.stats.UserRole
import app.coroutines.CoroutineScopes
import app.ui3.LiveDataObserver
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.UserOrganizationItem

class OrgSwitchAction(
    private val fragment: GamesTeamsFragment,
    private val orgIndex: Int
) : Function1<Context, Unit> {

    override fun invoke(context: Context) {

        // the user's memberships that belong to the selected organization
        val userOrgs: List<UserOrganizationItem?> =
            CoroutineScopes.loadItems(context, UserOrganizationItem::class.java).filter {
                // The elvis binds tighter than ==, so an organization with a null id is matched
                // against 0.
                it?.id == fragment.orgList[orgIndex].id ?: 0
            }

        // Runs before org_id is rewritten below, so team_id is reset to 0 only when the stored
        // organization differs from the chosen one; choosing the same organization again keeps the
        // team.
        if (fragment.prefs.getInt("org_id", 0) != fragment.orgList[orgIndex].id ?: 0) {
            fragment.prefs.edit().putInt("team_id", 0).apply()
        }

        fragment.prefs.edit().apply {
            putInt("organization_id", fragment.orgList[orgIndex].id ?: 0)
            putInt("org_id", fragment.orgList[orgIndex].id ?: 0)
            putInt("org_user_id", fragment.orgList[orgIndex].userId ?: 0)
            val settings = fragment.orgList[orgIndex].settings
            putBoolean("pref_pre_tagging", settings?.preTagEnabled ?: false)
            // Without settings, pre-tagging is off and the bookmark duration falls back to 7.
            putInt("pref_bookmark_duration", settings?.bookmarkDuration ?: 7)
            when {
                userOrgs.isNotEmpty() -> {
                    // Only the first matching membership decides the role flags.
                    val role = userOrgs.firstOrNull()
                    when {
                        UserRole.roleIds().contains(role?.roleId) -> {

                            // Any known role except player and follower counts as coach; only
                            // super admin counts as admin.
                            putBoolean(
                                "is_coach",
                                UserRole.roleIds().filter {
                                    it != UserRole.PLAYER.roleId && it != UserRole.FOLLOWER.roleId
                                }.contains(role?.roleId)
                            )
                            putBoolean(
                                "is_admin",
                                arrayOf(UserRole.SUPER_ADMIN.roleId).contains(role?.roleId)
                            )
                            // True only when the chosen organization is the first entry in
                            // orgList.
                            putBoolean("is_home_org", orgIndex == 0)
                        }

                        else -> {
                            // An unknown role writes both flags as false, so values from an
                            // earlier organization don't remain.
                            putBoolean("is_coach", false)
                            putBoolean("is_admin", false)
                            putBoolean("is_home_org", orgIndex == 0)
                        }
                    }
                }

                else -> {
                    when {
                        // No membership matched, so the organization's own roleId is used, with a
                        // narrower coach set: super admin, coach and home user.
                        UserRole.roleIds().contains(fragment.orgList[orgIndex].roleId) -> {

                            putBoolean(
                                "is_coach",
                                arrayOf(
                                    UserRole.SUPER_ADMIN.roleId,
                                    UserRole.COACH.roleId,
                                    UserRole.HOME_USER.roleId
                                ).contains(fragment.orgList[orgIndex].roleId)
                            )
                            putBoolean(
                                "is_admin",
                                arrayOf(UserRole.SUPER_ADMIN.roleId).contains(
                                    fragment.orgList[orgIndex].roleId
                                )
                            )
                            putBoolean("is_home_org", orgIndex == 0)
                        }

                        else -> {
                            putBoolean("is_coach", false)
                            putBoolean("is_admin", false)
                            putBoolean("is_home_org", orgIndex == 0)
                        }
                    }
                }
            }
            apply()
        }

        fragment.prefs.edit().apply {

            putInt("org_id", fragment.orgList[orgIndex].id ?: 0)

        }.apply()

        // apply updates the in-memory preferences at once, so this read already returns the new
        // org_id.
        fragment.restClient.getUserOrganizations(
            fragment.prefs.getInt("org_id", 0)
        )
        fragment.updateYearFilterVisibility(fragment.eventType)
        (fragment.binding.listContainer as RecyclerView).apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = fragment.teamListAdapter
        }
        val allTeamsLiveData = fragment.dbRepository.getAllTeamsLiveData()
        // The all-teams row reuses the organization id as its team id.
        val allTeamsItem = TeamItem(
            fragment.prefs.getInt("org_id", 0),
            "Org-All Teams"
        )
        // Cleared before observing and on every emission, since the list is rebuilt each time.
        fragment.teamItems.clear()
        // getAllTeamsLiveData gives a new LiveData on every call, so the observers of the last
        // switch are removed from the one they were added to.
        observedTeams?.removeObservers(fragment.viewLifecycleOwner)
        observedTeams = allTeamsLiveData
        allTeamsLiveData.observe(
            fragment.viewLifecycleOwner,
            LiveDataObserver(
                1,
                { items ->
                    if (items.size == 1) {
                        // A single emitted team turns on auto-selection of the all-teams row, not
                        // of that team; nothing here turns the flag off.
                        fragment.autoSelectTeam = true
                        fragment.autoSelectedTeam = allTeamsItem
                    }
                    fragment.teamItems.clear()
                    fragment.teamItems.addAll(items.filterNotNull())

                })
        )
        // The team list: the organization's teams behind the all-teams row (DispatchCallback 0,
        // which nothing handed the teams to).
        allTeamsLiveData.observe(fragment.viewLifecycleOwner, LiveDataObserver(1, DispatchCallback(0, fragment, allTeamsItem)))
        // The playbook and its token are cleared on every switch, even when the same organization
        // is chosen again.
        fragment.dbRepository.clearPlaybook()
        fragment.prefs.edit().apply {
            remove("pref_playbook_token")
            apply()
        }

        // Runs last, after the preferences and the team list have been reset.
        fragment.applyYearFilter()
    }

    /**
     * As a companion field it is shared by every OrgSwitchAction, so a switch from any instance
     * removes the observers an earlier one added.
     */
    private companion object {
        // The teams LiveData that the last switch observed.
        var observedTeams: LiveData<List<TeamItem?>>? = null
    }
}
