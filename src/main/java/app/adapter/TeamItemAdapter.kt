/*
 * Supplies team item rows to a spinner, building both the closed view and the drop-down rows
 * through bindView. Each call inflates a fresh row, shows the item name, and colours every row red
 * when highlighted is set or black otherwise. It also attaches a ClickHandler for the item to the
 * row. Row ids come from the items' own ids, and the adapter declares them stable.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.download2.dipToPixelsInt
import app.callbacks.DialogListener
import app.ui.listeners.LazyDependencyFactory
import app.ui5.ClickHandler
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.TeamItem

class TeamItemAdapter(activity: FragmentActivity, items: ArrayList<TeamItem>?, highlighted: Boolean) :
    ArrayAdapter<TeamItem>(activity, R.layout.dashboard_spinneritem, items!!) {
    private val items: MutableList<TeamItem>? = items
    val highlighted: Boolean = highlighted
    @JvmField val className: String? = TeamItemAdapter::class.java.canonicalName
    private val lazyFilter: Lazy<Filter> = lazy(LazyDependencyFactory.DUMMY_FILTER) as Lazy<Filter>
    @JvmField var listener: DialogListener? = null

    override fun getItem(position: Int): TeamItem? {
        return if (items != null) items[position] else null
    }

    override fun getItemId(position: Int): Long {
        // For example, an item with id 42 gives 42L; a null list or null id falls back to 0.
        return items?.get(position)?.id?.toLong() ?: 0L
    }

    /**
     * Stable ids promise that one id always means one item, so getItemId must not change for an
     * item while it is shown.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, parent)
    }

    fun bindView(position: Int, parent: ViewGroup): View {
        val listItem = if (items != null) items[position] else null

        // convertView is never used, so each call builds a new row and carries no state over from
        // a recycled one.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dashboard_spinneritem, parent, false)

        if (listItem != null) {
            val textViewItem = view.findViewById<TextView>(R.id.txt_itemname)!!
            val textDeleteView = view.findViewById<TextView>(R.id.edit_btn)!!

            textDeleteView.visibility = View.GONE
            // The row is inflated without being attached to parent, so its root view is the row
            // itself, and the click handler lands on the whole row.
            val rootView: View = view.rootView
            val clickListener = ClickHandler(21, this, listItem)
            rootView.setOnClickListener(clickListener)
            textViewItem.text = listItem.name

            if (!view.context.resources.getBoolean(R.bool.isTablet)) {
                val params = textViewItem.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, 10.dipToPixelsInt, params.rightMargin, 10.dipToPixelsInt)
            }

            // highlighted is fixed at construction and applies to every row alike, not to one
            // selected position.
            if (highlighted) {
                textViewItem.setTextColor(view.context.getColor(R.color.ai_red_text))
            } else {
                textViewItem.setTextColor(view.context.getColor(R.color.colorBlack))
            }

        }

        return view
    }

    override fun getDropDownView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        return bindView(position, parent)
    }

    override fun getFilter(): Filter {
        return lazyFilter.value
    }

    companion object {
        const val DEFAULT_ID: Int = 0
    }
}
