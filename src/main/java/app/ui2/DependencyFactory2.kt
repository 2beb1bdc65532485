/*
 * Builds one dependency for a GameFragment when invoked, chosen by a type number. Types 0 and 3
 * give GameFragmentCallback in mode 0 or 1, 1 gives DialogHelper, 2 gives DBRepository, 4 gives
 * the preferences, and any other number gives RestClientController.
 */
package app.ui2

import app.download2.getAppPreferences
import app.ui.DialogHelper
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

class DependencyFactory2(private val fragment: GameFragment, private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> GameFragmentCallback(fragment, 0)
            1 -> DialogHelper(fragment.requireContext())
            2 -> DBRepository(fragment.requireContext())
            3 -> GameFragmentCallback(fragment, 1)
            4 -> getAppPreferences(fragment.requireContext())
            else -> RestClientController(fragment.requireContext())
        }
    }
}
