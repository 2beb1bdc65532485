package app.ui2

import com.garlato.snipbackai.data.TeamItem
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 refreshes the team list and any other kind refreshes the org list.
 */
class TeamListObserver(val owner: GalleryFragment, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null or non-list value throws at this cast. Element types are not checked here.
        @Suppress("UNCHECKED_CAST")
        val list = value as List<TeamItem>
        when (kind) {
            0 -> {
                owner.updateTeamList(list)
            }
            else -> {
                owner.updateOrgList(list)
            }
        }
    }
}
