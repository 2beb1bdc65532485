/*
 * Supplies organization rows to a spinner, with both the closed view and the drop-down list built
 * by bindView. Each bind either reuses or inflates a row, sets the name and its colour by
 * position, and attaches a delete click handler and a TouchSwipeListener. selectedPosition is
 * state shared with those touch listeners: a swipe writes it and a later touch on another row
 * clears it and forces a rebind. The constructor throws if the list is null, because of the !! in
 * the superclass call.
 */
package app.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.download2.dipToPixelsInt
import app.listeners.OrganizationSelectListener
import app.ui.listeners.LazyDependencyFactory
import app.ui4.ActionClickListener
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.Organization
import kotlin.jvm.internal.Ref

class OrganizationAdapter(activity: FragmentActivity, organizations: ArrayList<Organization>?) :
    ArrayAdapter<Organization?>(activity, R.layout.dashboard_spinneritem, organizations!!) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * -1 means no row has its delete button swiped open; otherwise it holds that row's position.
     */
    @JvmField var selectedPosition: Int = -1
    private val organizations: MutableList<Organization>? = organizations
    /**
     * The filter is built only on the first getFilter call, from the factory's value.
     */
    private val lazyFilter: Lazy<Filter> = lazy(LazyDependencyFactory.EMPTY_RESULT_FILTER) as Lazy<Filter>
    /**
     * TouchSwipeListener reports tapped rows to this only when it also implements
     * OrganizationPositionListener.
     */
    @JvmField var listener: OrganizationSelectListener? = null

    /**
     * Reads the same list instance handed to the superclass, so an out-of-range position throws
     * instead of returning null.
     */
    override fun getItem(position: Int): Organization? {
        return if (organizations != null) organizations[position] else null
    }

    override fun getView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        return bindView(position, convertView, parent)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        val organization: Organization? = if (organizations != null) organizations[position] else null
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.dashboard_spinneritem, parent, false)

        if (organization != null) {
            val textViewItem = view!!.findViewById<TextView>(R.id.txt_itemname)!!
            val textDeleteView = view.findViewById<TextView>(R.id.edit_btn)!!
            // Hidden on every bind, so a recycled row never keeps a delete button left open by an
            // earlier swipe; only a new left swipe shows it again.
            textDeleteView.visibility = View.GONE

            textViewItem.text = organization.name

            // Phones only: top and bottom margins become 10dp while left and right stay unchanged.
            if (!view.context.resources.getBoolean(R.bool.isTablet)) {
                val params = textViewItem.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, 10.dipToPixelsInt, params.rightMargin, 10.dipToPixelsInt)
            }

            when {
                // Every row except positions 0 and 1 is red. Position 1 gets the two-colour span below.
                position != 1 && position != DEFAULT_POSITION -> {
                    textViewItem.setTextColor(view!!.context.getColor(R.color.ai_red_text))
                }

                position == DEFAULT_POSITION -> {
                    textViewItem.setTextColor(view.context.getColor(R.color.colorWhite))
                }

                else -> {
                    // The first 7 characters ("Home | ") are red and the rest white. A shorter
                    // name is red as far as it goes.
                    val text = SpannableString(organization.name)
                    // For example, a name of length 11 splits at 7: red covers 0..7 and white
                    // covers 7..11. A name of length 2 gives a red span 0..2 and an empty white
                    // span 2..2.
                    val split = minOf(7, text.length)
                    text.setSpan(
                        ForegroundColorSpan(view.context.getColor(R.color.ai_red_text)), 0,
                        split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text.setSpan(
                        ForegroundColorSpan(view.context.getColor(R.color.colorWhite)),
                        split,
                        organization.name!!.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textViewItem.text = text
                }
            }

            // The delete button gets the adapter, organization, position and row, so its handler
            // can act on this exact row.
            textDeleteView.setOnClickListener(
                ActionClickListener(
                    this, organization, position,
                    view, 3
                )
            )

            // Each bind gets its own holder for the ACTION_DOWN x, which the listener later
            // compares with the ACTION_UP x to measure the swipe.
            val startPt: Ref.IntRef = Ref.IntRef()
            view!!.setOnTouchListener(
                TouchSwipeListener(
                    this, position,
                    startPt, textDeleteView, textViewItem, view
                )
            )

        }

        // When the position has no organization, the row is returned without text, colour or
        // listeners being set.
        return view!!


    }

    /**
     * The drop-down list uses the same binding, so its rows colour and swipe exactly like the
     * closed spinner row.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, parent)
    }

    override fun getFilter(): Filter {
        return lazyFilter.value
    }


}
