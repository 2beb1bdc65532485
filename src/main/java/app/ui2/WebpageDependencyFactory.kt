/*
 * Supplies one dependency for the web page fragment by index: 0 gives a DispatchReceiver, 1 the
 * activity's app preferences, and any other index a RestClientController on the application
 * context.
 */
package app.ui2

import app.broadcast.DispatchReceiver
import app.download2.getAppPreferences
import com.garlato.snipbackai.rest.RestClientController

class WebpageDependencyFactory(private val fragment: WebpageFragment, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.index) {
            0 -> DispatchReceiver(fragment, 10)
            1  -> fragment.requireActivity().getAppPreferences()
            else -> RestClientController(fragment.requireContext().getApplicationContext())
        }
    }
}
