package app.ui2

import android.view.View

/**
 * Buttons of NearbyGamesFragment: 0 back and 2 cancel leave the screen, 1 (okay) stores the
 * picked game and leaves.
 */
internal class NearbyGamesClickListener(private val fragment: NearbyGamesFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> fragment.applySelectedGame()
            else -> fragment.requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
