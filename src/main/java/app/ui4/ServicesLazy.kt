/*
 * Each invoke builds a new object from the adapter's activity, with any caseIndex above 1 creating
 * a RestClientController.
 */
package app.ui4

import app.ui.DialogHelper
import com.garlato.snipbackai.R
import com.garlato.snipbackai.rest.RestClientController

// Lazy values of CustomTagDashboardAdapter:
//   case 0 -> DialogHelper(activity)
//   case 1 -> activity.resources.getBoolean(R.bool.isTablet)
//   case 2 -> RestClientController(activity)
class ServicesLazy(
    private val owner: CustomTagDashboardAdapter,
    private val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any = when (caseIndex) {
        0 -> DialogHelper(owner.activity)
        // This returns a boxed Boolean from resources, which lets the value vary by device
        // configuration.
        1 -> owner.activity.resources.getBoolean(R.bool.isTablet)
        else -> RestClientController(owner.activity)
    }
}
