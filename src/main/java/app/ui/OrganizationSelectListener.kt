/*
 * Writes the id of the organization picked in a spinner into a shared IntRef. The caller reads the
 * choice back from selectedId after selection events, and a null organization id is stored as 0.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import com.garlato.snipbackai.data.Organization
import kotlin.jvm.internal.Ref

class OrganizationSelectListener(
    val organizations: ArrayList<Organization>?,
    val selectedId: Ref.IntRef,
    val mode: Int,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                // These modes need a non-null list. A position outside the list leaves selectedId
                // unchanged.
                if (organizations!!.isNotEmpty() && position in organizations.indices) {
                    selectedId.element = organizations[position].id ?: 0
                }
            }
            1 -> {
                if (organizations!!.isNotEmpty() && position in organizations.indices) {
                    selectedId.element = organizations[position].id ?: 0
                }
            }
            2 -> {
                // Mode 2 accepts a null list but indexes position without a range check.
                organizations?.let {
                    selectedId.element = it[position].id ?: 0
                }
            }
            else -> {
                if (organizations!!.isNotEmpty() && position in organizations.indices) {
                    selectedId.element = organizations[position].id ?: 0
                }
            }
        }
    }

    /**
     * Clearing the selection keeps the last value in selectedId.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
