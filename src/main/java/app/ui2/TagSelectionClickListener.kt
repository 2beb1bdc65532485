/*
 * Handles clicks on the tag selection screen, with the action fixed by the index given at
 * construction: 0 closes the screen, 1 stops playback through appSettings' state, 2 opens a
 * collection fragment for the selected tag collection, and any other index calls
 * appSettings.handleClick. The fragment's floating-window flag decides whether navigation uses the
 * parent fragment's child manager or the activity's manager.
 */
package app.ui2

import android.view.View
import app.analytics.AppFragmentHelper
import app.services.FirebaseBridge
import app.download2.showToastAsync
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.TagCollectionListItem

class TagSelectionClickListener(
    private val tagFragment: CustomTagSelectionFragment,
    private val i: Int
) : View.OnClickListener {
    override fun onClick(p0: View) {
        when(i){
            0-> {
                // In a floating window the parent's child back stack is popped; with no parent
                // fragment the ?. calls make this do nothing.
                if (tagFragment.isFloatingWindow) {
                    tagFragment.parentFragment?.childFragmentManager?.popBackStack()
                } else {
                    tagFragment.requireActivity().supportFragmentManager.popBackStack()
                }
            }
            1-> {
                // When getState returns null, nothing is stopped.
                tagFragment.appSettings.getState()?.stopPlayback()
            }
            2-> {

                val isCoach: Boolean = tagFragment.preferences.getBoolean("is_coach", false)
                val isAdmin: Boolean = tagFragment.preferences.getBoolean("is_admin", false)
                val isHomeOrg: Boolean = tagFragment.preferences.getBoolean("is_home_org", false)

                // Any one of the three flags grants access; each defaults to false, so missing
                // keys deny it.
                if (!(isCoach || isAdmin || isHomeOrg)) {
                    showToastAsync(tagFragment.requireContext(), "You are not authorized to create/edit custom tags", false)
                } else {
                    val tagList: List<TagCollectionListItem> = tagFragment.tagCollections
                    if (tagList.isNotEmpty()) {
                        val tagSize = tagList.size
                        // filterSelection must index into tagList; with 3 collections only 0 to 2
                        // open anything, and any other value does nothing.
                        if (tagFragment.filterSelection >= 0 && tagFragment.filterSelection < tagSize) {
                            if (tagFragment.isFloatingWindow) {
                                // The collection replaces remote_view_layout only when the parent
                                // is a VideoPlayerFragment, and it goes onto that parent's back
                                // stack; requireParentFragment throws when there is no parent.
                                if (tagFragment.requireParentFragment() is VideoPlayerFragment) {
                                    val parentForFragment = tagFragment.requireParentFragment() as VideoPlayerFragment
                                    val transaction = parentForFragment.childFragmentManager.beginTransaction()
                                    transaction.replace(R.id.remote_view_layout, FirebaseBridge.newCollectionFragment(tagList[tagFragment.filterSelection], true))
                                        .addToBackStack(null)
                                        .commit()
                                }
                            } else {
                                // Outside a floating window the collection opens in the main
                                // activity, with the second argument false.
                                AppFragmentHelper.loadFragment(tagFragment.requireActivity() as AppMainActivity, FirebaseBridge.newCollectionFragment(tagList[tagFragment.filterSelection], false))
                            }
                        }
                    }
                }
            }
            else-> {

                tagFragment.appSettings.handleClick()
            }
        }
    }
    }
