/*
 * Restyles the two buttons, giving the secondary one a grey rectangle with black text and the
 * primary one the button background with white text. It then shows the fragment's pending exposure
 * games. An empty list shows the empty text and gives the adapter a fresh empty list. Otherwise
 * the games go to the adapter sorted by date and are also kept as courtItems.
 */
package app.ui2

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.download2.getThemeColor
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.ExposureGameItem

class ResultsViewUpdater(private val fragment: ExposureGamesFragment) : (Context) -> Unit {
    override fun invoke(ctx: Context) {
        // Throws NullPointerException if the fragment's binding has already been cleared.
        val binding = fragment.binding!!

        // The drawables resolve against a new, unstyled theme rather than the activity's theme.
        binding.secondaryButton.background = ResourcesCompat.getDrawable(
            ctx.resources,
            R.drawable.background_grey_rectangle,
            ctx.resources.newTheme()
        )
        binding.primaryButton.background = ResourcesCompat.getDrawable(
            ctx.resources,
            R.drawable.background_button,
            ctx.resources.newTheme()
        )
        binding.secondaryButton.setTextColor(getThemeColor(R.color.colorBlack, fragment.requireContext()))
        binding.primaryButton.setTextColor(getThemeColor(R.color.colorWhite, fragment.requireContext()))
        // A null pendingItems takes the else branch: the empty text is hidden, no games are set,
        // and courtItems becomes null.
        if (fragment.pendingItems?.isEmpty() == true) {
            fragment.pendingItems?.sortedWith(compareBy<ExposureGameItem> { (it.gameDate ?: 0).toLong() }.reversed())
            binding.recyclerView.adapter = fragment.gamesAdapter
            fragment.pendingItems = ArrayList<ExposureGameItem>()
            fragment.gamesAdapter?.setGames(fragment.pendingItems!!)
            binding.emptyText.visibility = View.VISIBLE
        } else {
            binding.emptyText.visibility = View.GONE
            binding.recyclerView.adapter = fragment.gamesAdapter
            fragment.pendingItems?.let {
                // Newest game date first, with a null date counted as 0. For example, dates
                // 5, null, 9 give 9, 5, null.
                val sortedItems = it.sortedWith(compareBy<ExposureGameItem> { item ->
                    (item.gameDate ?: 0).toLong()
                }.reversed())
                fragment.gamesAdapter?.setGames(sortedItems)
            }
            // courtItems keeps the unsorted pending list, not the sorted copy handed to the
            // adapter.
            fragment.courtItems = fragment.pendingItems as ArrayList<ExposureGameItem>?

        }


    }
}
