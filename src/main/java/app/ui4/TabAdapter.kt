package app.ui4

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DialogCallback
import app.stats.LibrarySection

/**
 * The strip of library sections on the games dashboard. A row's position equals its section code,
 * and a tap is forwarded to [tabListener] through CodeClickListener.
 */
class TabAdapter(private val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val tabs: List<LibrarySection> = LibrarySection.values().sortedBy { it.code }
    @JvmField var tabListener: DialogCallback? = null

    var selectedPosition = 0
    var selectedCode = 0

    val selectedTab: LibrarySection get() = tabs[selectedPosition]

    fun selectTabAt(position: Int) {
        selectedPosition = position
        selectedCode = tabs[position].code
    }

    fun notifyItemSelectedAt(position: Int) = notifyItemChanged(position)

    override fun getItemCount() = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(activity)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val label = holder.itemView as TextView
        label.text = tabs[position].name
        label.isSelected = tabs[position].code == selectedCode
        holder.itemView.setOnClickListener(CodeClickListener(this, position, 0))
    }
}
