/*
 * One click listener class serves several dashboard views, and each instance's action is fixed
 * when it is created. Three actions navigate, either by opening a fragment through the dashboard
 * or by starting an activity. Every other action deals with the HOME role. If the app holds the
 * role, it briefly enables TempActivity around a HOME intent. Otherwise it asks the user for the
 * role through the fragment's result launcher.
 */
package app.ui2

import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.activity.TempActivity

/** `SetupClickListener` — View.OnClickListener with switch dispatch. */
class SetupClickListener(
    private val fragment: DashboardFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * Action 0 (the profile picture) opens the user's own profile, 1 (the user name) opens
     * settings, and 2 starts AppMainActivity. Any other value handles the home-screen role.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.openFragment(UpdateProfileFragment())
            }
            1 -> fragment.openFragment(SettingsFragment())
            2 -> {
                fragment.startActivity(Intent(fragment.requireContext(), AppMainActivity::class.java))
            }
            else -> {
                // RoleManager is a platform service from API level 29 onward.
                val roleManager =
                    fragment.requireActivity().applicationContext.getSystemService(Context.ROLE_SERVICE) as RoleManager

                // If the HOME role is unavailable on the device, only the PIN flag below is set.
                if (roleManager.isRoleAvailable(RoleManager.ROLE_HOME)) {
                    if (roleManager.isRoleHeld(RoleManager.ROLE_HOME)) {
                        val pckgMng: PackageManager = fragment.requireContext().packageManager
                        val componentName =
                            ComponentName(fragment.requireContext(), TempActivity::class.java)
                        // TempActivity is enabled only for the HOME launch and disabled again
                        // right after startActivity returns. DONT_KILL_APP keeps the app process
                        // alive across both changes.
                        pckgMng.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                        val homeIntent = Intent(Intent.ACTION_MAIN)
                        homeIntent.addCategory(Intent.CATEGORY_HOME)
                        fragment.requireContext().startActivity(homeIntent)
                        pckgMng.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    } else {
                        // The system role dialog is launched through the fragment's
                        // activityResultLauncher, which receives the user's answer.
                        val roleRequestIntent =
                            roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME)
                        fragment.activityResultLauncher.launch(roleRequestIntent)
                    }
                }
                // Set on every path through this branch, whether the role is unavailable, held or
                // requested.
                DashboardFragment.showPinPrompt = true
            }
        }
    }
}
