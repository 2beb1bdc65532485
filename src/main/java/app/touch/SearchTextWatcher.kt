package app.touch

import android.text.Editable
import android.text.TextWatcher
import app.ui2.GamesDashboardFragment

/**
 * The games dashboard's search box (kind 1): each finished edit filters the listed games by the
 * typed words (GamesDashboardFragment.filterGames); an emptied box lists them all again.
 */
class SearchTextWatcher(
    private val fragment: GamesDashboardFragment,
    private val kind: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.searchText = s?.toString() ?: ""
        fragment.filterGames(fragment.searchText)
    }
}
