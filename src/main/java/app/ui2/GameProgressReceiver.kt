/*
 * Counts broadcasts for LocallySavedGamesFragment in its pageNumber field, and on reaching three
 * it resets the count and opens a video player for the selected game's url. Whatever the count, it
 * then hides the loading indicator and enables every visible game row.
 */
package app.ui2

import app.factory.GameFragmentFactory
import app.heartbeat.FragmentFactory
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppFragmentHelper
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.wang.avi.AVLoadingIndicatorView

internal class GameProgressReceiver(private val fragment: LocallySavedGamesFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // The counter lives on the fragment, so it persists across broadcasts: starting from 0,
        // the first two broadcasts leave 1 and 2, and the third reaches 3.
        fragment.pageNumber += 1
        // Every third broadcast opens the player for the selected game
        if (fragment.pageNumber >= 3) {
            // The reset happens before the url check, so a missing game or url still restarts the
            // count without opening anything.
            fragment.pageNumber = 0
            val videosList = arrayListOf<String>()
            fragment.selectedGame?.url?.let {
                videosList.add(it)
                val activity = fragment.activity as AppMainActivity
                // Tablets get TabletVideoPlayerFragment and others VideoPlayerFragment; both get the
                // same id, uniqueId, name and a one-item url list.
                val fragmentToLoad = if (fragment.requireContext().resources.getBoolean(R.bool.isTablet)) {
                    // id, uniqueId and name must be non-null here, or the assertions throw.
                    GameFragmentFactory.newInstance(
                        fragment.selectedGame?.id!!,
                        fragment.selectedGame?.uniqueId!!,
                        fragment.selectedGame?.name!!,
                        videosList, false, false
                    )
                } else {
                    FragmentFactory.newInstance(
                        fragment.selectedGame?.id!!,
                        fragment.selectedGame?.uniqueId!!,
                        fragment.selectedGame?.name!!,
                        videosList
                    )
                }
                AppFragmentHelper.loadFragment(activity, fragmentToLoad)
            }
        }
        // Needs binding to be set, which holds only while the fragment's view exists.
        fragment.binding!!.loadingThumbnail.visibility = View.GONE
        fragment.binding!!.loadingThumbnail.hide()
        val gameListView = fragment.binding!!.rvGamelist as RecyclerView
        // Covers only the row views that the RecyclerView currently holds as children.
        for (i in 0 until gameListView.childCount) {
            gameListView.getChildAt(i).isEnabled = true
        }
    }
}
