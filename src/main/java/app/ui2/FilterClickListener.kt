/*
 * Handles clicks in the home/away filter panel of a VideoPlayerFragment, with opt choosing one
 * action per listener instance. Opt 0 hides the extra view and restores the divider, the image and
 * the subtitle margins. Opt 1 either cancels the dialog or shows the extra view with zero margins,
 * so the two undo each other's view changes. Opts 2 and 3 switch the bookmark lists and tab
 * styling to home or away, and any other value applies the chosen filters to update or create a
 * reel. State lives in the fragment and its controls, not in this listener.
 */
package app.ui2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.binding.HomeAwayPanelBinding
import app.download2.getThemeColor
import app.download2.showToastAsync
import app.stats.TeamFilter
import com.garlato.snipbackai.R

class FilterClickListener(private val fragment: VideoPlayerFragment, private val binding: HomeAwayPanelBinding, private val opt: Int) : View.OnClickListener {

    /**
     * Same listener with the first two arguments swapped, so callers can pass the binding first.
     */
    constructor(binding: HomeAwayPanelBinding, fragment: VideoPlayerFragment, opt: Int) : this(fragment, binding, opt)

    override fun onClick(v: View?) {
        when (opt) {
            0 -> {
                binding.extraView.visibility = View.GONE
                binding.dividerView.visibility = View.VISIBLE
                binding.imageView.visibility = View.VISIBLE
                val layoutParams = binding.subtitleText.layoutParams as ConstraintLayout.LayoutParams
                // The left margin is _10sdp and the top margin _1sdp; the params are set back on
                // the view below so that the new margins take effect.
                layoutParams.setMargins(fragment.resources.getDimension(R.dimen._10sdp).toInt(), fragment.resources.getDimension(R.dimen._1sdp).toInt(), 0, 0)
                binding.subtitleText.layoutParams = layoutParams
                // The footer selection is reset only when a reel exists, and notifyDataSetChanged
                // redraws it.
                fragment.snipReel?.let {
                    fragment.footerBinding?.apply {
                        selectedItem = it
                        notifyDataSetChanged()
                    }
                }
            }
            1 -> {
                // A visible tag filter means the back action closes the dialog
                if (binding.extraView.visibility == View.VISIBLE) {
                    fragment.dialog?.cancel()
                } else {
                    binding.extraView.visibility = View.VISIBLE
                    binding.dividerView.visibility = View.GONE
                    binding.imageView.visibility = View.GONE
                    val layoutParams = binding.subtitleText.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    binding.subtitleText.layoutParams = layoutParams
                }
            }
            2 -> {
                // teamSide and the available list are set before the shown list and the tags are
                // rebuilt.
                fragment.teamSide = TeamFilter.HOME
                fragment.bmControl.setAvailableBookmarkList(fragment.bmControl.homeBookmarkList)
                fragment.refreshBookmarkList(fragment.bmControl.homeBookmarkList)
                fragment.buildTagList()
                val drawable = ResourcesCompat.getDrawable(fragment.resources, R.drawable.background_button, fragment.requireContext().theme)
                binding.titleText.background = drawable
                val drawableLeft = ResourcesCompat.getDrawable(fragment.resources, R.drawable.background_game_selector, fragment.requireContext().theme)
                // subtitleText is the home tab and titleText the away tab; the selected tab gets
                // background_game_selector with black text, the other background_button with
                // white.
                binding.subtitleText.background = drawableLeft
                binding.subtitleText.setTextColor(getThemeColor(R.color.colorBlack, fragment.requireContext()))
                binding.titleText.setTextColor(getThemeColor(R.color.colorWhite, fragment.requireContext()))
            }
            3 -> {
                // Mirrors opt 2 with the roles reversed, so titleText becomes the selected tab.
                fragment.teamSide = TeamFilter.AWAY
                fragment.bmControl.setAvailableBookmarkList(fragment.bmControl.awayBookmarkList)
                fragment.refreshBookmarkList(fragment.bmControl.awayBookmarkList)
                fragment.buildTagList()
                val drawable = ResourcesCompat.getDrawable(fragment.resources, R.drawable.background_button, fragment.requireContext().theme)
                binding.subtitleText.background = drawable
                val drawableLeft = ResourcesCompat.getDrawable(fragment.resources, R.drawable.background_game_selector, fragment.requireContext().theme)
                binding.titleText.background = drawableLeft
                binding.titleText.setTextColor(getThemeColor(R.color.colorBlack, fragment.requireContext()))
                binding.subtitleText.setTextColor(getThemeColor(R.color.colorWhite, fragment.requireContext()))
            }
            else -> {
                // Both adapters must be non-null here, otherwise the non-null assertions throw.
                fragment.selectedBookmarks = fragment.bookmarkAdapter2?.selectedMappings!!
                fragment.selectedRosterUsers = fragment.rosterAdapter?.selectedItems!!
                // The button text UPDATE marks edit mode, which reuses the current reel's name
                // without the create dialog; snipReel must then be non-null.
                if (binding.valueText.text.toString() == "UPDATE") {
                    fragment.isEditing = true
                    fragment.onReelNameEntered(fragment.snipReel!!.name.toString())
                } else if (fragment.selectedBookmarks.isNotEmpty() || fragment.selectedRosterUsers.isNotEmpty() || fragment.allBookmarks.isNotEmpty() || fragment.audioSelected) {
                    fragment.isEditing = false
                    fragment.getStatsRenderer()?.showCreateReelDialog(fragment.requireActivity(), fragment)
                } else {
                    // With no filter at all, only a toast is shown.
                    fragment.requireContext().showToastAsync("You should have at least one filter applied", true)
                }
            }
        }
    }
}
