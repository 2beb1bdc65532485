/*
 * Receives a list of reel items and rebuilds the fragment's reel selector from it. The fixed item
 * always comes first in snipReelItems. It is followed by the items that pass whichever of three
 * radio buttons is checked, matched on their global code. The spinner is then bound again to the
 * adapter and may be moved to the last entry. The selector layout is shown only when more than the
 * fixed item is present.
 */
package app.ui2

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatSpinner
import app.adapter.MultiTypeAdapter
import app.stats.TeamFilter
import com.garlato.snipbackai.data.SnipReelItem
import kotlin.jvm.functions.Function1

internal class ReelFilterUpdater(
    private val fragment: TabletVideoPlayerFragment,
    private val item: SnipReelItem,
    private val spinner: AppCompatSpinner,
    private val adapter: MultiTypeAdapter,
    private val selectLast: Boolean,
    private val keepPosition: Boolean
) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any {
        // A null list fails only when a radio button is checked, because each filter branch forces
        // it non-null. With none checked, only the fixed item remains.
        val all = arg as List<SnipReelItem>?
        val frag = fragment
        frag.snipReelItems.clear()
        frag.snipReelItems.add(item)
        val filtered: ArrayList<SnipReelItem> = when {
            (frag.bookmarkBinding!!.txtLikelyhood as RadioButton).isChecked -> ArrayList(all!!.filter {
                arrayOf(0, 1, 4).contains(it.global)
            })
            (frag.bookmarkBinding!!.commentTitle as RadioButton).isChecked -> ArrayList(all!!.filter {
                arrayOf(0, 2, 4).contains(it.global)
            })
            (frag.bookmarkBinding!!.txtSigned as RadioButton).isChecked -> when (frag.teamSide) {
                TeamFilter.HOME -> ArrayList(all!!.filter {
                    arrayOf(0, 3, 5).contains(it.global) &&
                    it.is_home == 1
                })
                else -> ArrayList(all!!.filter {
                    arrayOf(0, 3, 5).contains(it.global) &&
                    it.is_home == 0
                })
            }
            else -> ArrayList()
        }
        frag.snipReelItems.addAll(filtered)
        spinner.adapter = adapter
        if (selectLast && !keepPosition) {
            // Example: the fixed item plus three matches gives a size of 4, so index 3, the last
            // match, is selected.
            spinner.setSelection(frag.snipReelItems.size - 1)
        }
        frag.filterBinding!!.reelSelectorLayout.setVisibility(if (frag.snipReelItems.size > 1) View.VISIBLE else View.GONE)
        return Unit
    }
}
