/*
 * Runs an away-team search through the REST client on each text change and passes the results to
 * onResult. A shared flag lets its owner skip the search for exactly one change.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class SearchTextWatcher(
    private val suppressNextChange: Ref.BooleanRef,
    private val sessionsFragment: DialogHelper,
    private val onResult: GameResponseCallback<com.garlato.snipbackai.data.SearchTeamResponse>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!suppressNextChange.element) {
            @Suppress("UNCHECKED_CAST")
            sessionsFragment.restClient.searchAwayTeams(s.toString(), onResult)
        }
        // The flag is reset after every change, whether or not the search ran, so it suppresses
        // only one change.
        suppressNextChange.element = false
    }

    override fun afterTextChanged(s: Editable?) {}
}
