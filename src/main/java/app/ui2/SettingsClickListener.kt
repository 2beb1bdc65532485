/*
 * Handles clicks for several buttons on the profile fragment, with actionId selecting the
 * behaviour. It can run a callback through runIfFragmentActive, show the reset-password dialog or
 * show a logout confirmation. Ids 3 and 4 both open the image picker. Any other id opens the team
 * screen, but only for coaches on tablets, and shows a toast otherwise.
 */
package app.ui2

import android.view.View
import android.view.Window
import android.widget.Button
import app.analytics.AppFragmentHelper
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.listeners.ActionCallback
import app.ui.DialogButtonClickListener
import app.ui.DialogHelper
import app.ui.FullScreenDialog
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity

class SettingsClickListener(
    private val settingsFragment: UpdateProfileFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {

            0 -> {
                settingsFragment.runIfFragmentActive(ActionCallback(settingsFragment, 9) as android.content.Context.() -> Unit)
            }

            1 -> {
                DialogHelper(settingsFragment.requireContext()).showResetPasswordDialog(settingsFragment)
            }

            2 -> {
                // A full-screen, untitled dialog that back presses and outside touches cannot
                // close, so only its two buttons end it.
                val mDialog = FullScreenDialog(settingsFragment.requireActivity())
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                mDialog.setCancelable(false)
                mDialog.setContentView(R.layout.dialogue_ai_logout)

                // Each cast throws if the layout's view with that id is not a Button.
                val logout = mDialog.findViewById(R.id.sign_out) as Button
                val cancel = mDialog.findViewById(R.id.cancel) as Button
                mDialog.show()
                // The sign-out listener receives the fragment and the dialog, so it can act on the
                // fragment and close the dialog.
                logout.setOnClickListener(ActionClickListener(10, settingsFragment, mDialog))
                cancel.setOnClickListener(DialogButtonClickListener(mDialog, 11))
            }

            3 -> {
                settingsFragment.imagePickerLauncher.launch("image/*")
            }

            4 -> {
                settingsFragment.imagePickerLauncher.launch("image/*")
            }

            else -> {
                // Both conditions must hold, and a missing "is_coach" preference counts as false.
                if(settingsFragment.requireActivity().resources.getBoolean(R.bool.isTablet)
                    && settingsFragment.getPrefs().getBoolean("is_coach", false)){
                    val mainActivity = settingsFragment.requireActivity() as AppMainActivity
                    AppFragmentHelper.loadFragment(mainActivity, AppFragmentHelper.createTeamFragment(null))
                }else{
                    // Any other user, or any phone, only gets a toast.
                    showToastAsync(settingsFragment.requireActivity(), "This feature is only available  in tab", false)
                }
            }

        }
    }
}
