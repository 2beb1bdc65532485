/*
 * Maps the checked radio button to a UserRole and writes it into a shared Ref.ObjectRef, so any
 * code holding the same ref sees the latest choice. Kind 0 recognises four role buttons, and every
 * other kind also recognises the recruiter button.
 */
package app.ui.listeners

import android.widget.RadioGroup
import app.stats.UserRole
import com.garlato.snipbackai.R
import kotlin.jvm.internal.Ref

class RoleCheckListener(val kind: Int, val userRoles: Ref.ObjectRef<UserRole>) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                when (checkedId) {
                    R.id.rb_players_users -> userRoles.element = UserRole.PLAYER
                    R.id.rb_follwers -> userRoles.element = UserRole.FOLLOWER
                    R.id.rb_coaches -> userRoles.element = UserRole.COACH
                    R.id.rb_admin -> userRoles.element = UserRole.SUPER_ADMIN
                }
            }
            else -> {
                // Same mapping as kind 0 plus recruiter; a checked id that matches no case leaves
                // the current role unchanged.
                when (checkedId) {
                    R.id.rb_players_users -> userRoles.element = UserRole.PLAYER
                    R.id.rb_follwers -> userRoles.element = UserRole.FOLLOWER
                    R.id.rb_coaches -> userRoles.element = UserRole.COACH
                    R.id.rb_admin -> userRoles.element = UserRole.SUPER_ADMIN
                    R.id.rb_recruiter -> userRoles.element = UserRole.RECRUITER
                }
            }
        }

    }
}
