/*
 * Click handler whose action is chosen by index: index 0 pops the back stack of the host's
 * activity, which must be an AppMainActivity, and any other index closes the settings.
 */
package app.ui2

import app.analytics.AppFragmentHelper
import com.garlato.snipbackai.activity.AppMainActivity

internal class BookmarkSettingsClickListener(
    private val index: Int,
    private val host: BookmarkSettingsFragment,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        if (index == 0) {
            AppFragmentHelper.popBackStackIfNeeded(host.requireActivity() as AppMainActivity)
        } else {
            host.closeSettings()
        }
    }
}
