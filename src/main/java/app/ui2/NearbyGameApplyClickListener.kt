/*
 * Handles clicks for NearbyGamesFragment, with listenerType choosing the action: 1 either confirms
 * a new game or navigates back, and every other value calls applySelectedGame.
 */
package app.ui2

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.Button
import app.download2.showToastAsync
import app.ui3.CancelDialogClickListener
import com.garlato.snipbackai.R

class NearbyGameApplyClickListener(
    val fragment: NearbyGamesFragment,
    val listenerType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (listenerType) {

        0 -> {
            fragment.applySelectedGame()
        }

            1 -> {
            if(fragment.isNewGame){
                // In new-game mode, having no selection only shows a toast. A selection opens a
                // confirmation dialog that setCancelable(false) keeps from closing on back or
                // outside taps.
                if(fragment.adapter.selectedGame == null){
                    fragment.requireContext().showToastAsync("No Game Selected", false)

                }else {
                    val dialog = Dialog(fragment.requireActivity())
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.dialogue_ai_new_game)
                    val yesBtn = dialog.findViewById<View>(R.id.confirmation_button) as Button
                    val noBtn = dialog.findViewById<View>(R.id.cancel_button) as Button
                    dialog.show()
                    // The listeners are attached after show(). The confirm button's
                    // ActionClickListener gets the fragment and the dialog, and the cancel
                    // button's listener gets the dialog.
                    yesBtn.setOnClickListener(ActionClickListener(5, fragment, dialog))
                    noBtn.setOnClickListener(CancelDialogClickListener(dialog, 12))
                }
            }else if (fragment.isFloatingWindow) {
                fragment.parentFragment?.apply {
                    this.childFragmentManager.popBackStack()
                }
            } else {
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }
        }
            else -> {
            fragment.applySelectedGame()
        }
    }

}
}
