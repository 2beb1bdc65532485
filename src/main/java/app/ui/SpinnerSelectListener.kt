/*
 * Writes the chosen spinner position into a shared IntRef, so the team dialog's save listener can
 * read it later; both modes store it the same way.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

internal class SpinnerSelectListener(private val selected: Ref.IntRef, private val mode: Int) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> selected.element = position
            else -> selected.element = position
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
