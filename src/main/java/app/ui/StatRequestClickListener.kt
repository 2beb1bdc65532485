package app.ui

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import app.download2.getAppPreferences
import app.listeners.TagListener

/**
 * "Request stat" in the player's stat popup (DialogHelper.showRequestStatPopup, when no request is
 * pending): asks the stat assistant for the game's stats (RestClientController.requestAssistedStats
 * with the game and the signed-in user) and closes the popup. [requestListener] is the player that
 * opened the popup.
 */
class StatRequestClickListener(
    private val popupWindow: PopupWindow,
    private val dialogHelper: DialogHelper,
    private val activity: Activity,
    private val gameId: Int,
    @JvmField val requestListener: TagListener
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialogHelper.restClient.requestAssistedStats(gameId, getAppPreferences(activity).getInt("user_id", 0))
        popupWindow.dismiss()
    }
}
