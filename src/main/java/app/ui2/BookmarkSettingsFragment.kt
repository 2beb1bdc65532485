package app.ui2

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import app.binding.FragmentBookmarkSettingsBinding
import com.garlato.snipbackai.R

/** Organization settings screen opened from the dashboard. */
class BookmarkSettingsFragment : Fragment() {
    private val prefs = lazy { BookmarkSettingsServiceFactory(this, 0).invoke() as SharedPreferences }
    private var binding: FragmentBookmarkSettingsBinding? = null

    fun getPreferences(): SharedPreferences = prefs.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBookmarkSettingsBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.durationList.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_list_item_single_choice,
            resources.getStringArray(R.array.bookmark_durations)
        )
        // The stored duration in seconds picks the checked row; an unknown value checks the default row.
        val stored = DURATIONS.indexOf(getPreferences().getInt("pref_bookmark_duration", DURATIONS[DEFAULT_INDEX]))
        applyDurationSelection(binding, if (stored < 0) DEFAULT_INDEX else stored)
        binding.durationList.onItemClickListener = ItemClickRouter(this, binding, 0)
        binding.durationRow.setOnClickListener { setPanelVisible(true) }
        binding.backButton.setOnClickListener(BookmarkSettingsClickListener(0, this))
        binding.closeButton.setOnClickListener(BookmarkSettingsClickListener(1, this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Checks the row at position and shows its label on the duration row. */
    fun applyDurationSelection(binding: FragmentBookmarkSettingsBinding, position: Int) {
        binding.durationList.setItemChecked(position, true)
        binding.durationValue.text = binding.durationList.getItemAtPosition(position).toString()
    }

    fun setPanelVisible(visible: Boolean) {
        binding?.durationPanel?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun closeSettings() = setPanelVisible(false)

    companion object {
        /** Row of the 7-second default that ItemClickRouter stores for position 0. */
        const val DEFAULT_INDEX = 0

        /** Seconds stored per list position, as ItemClickRouter kind 0 writes them. */
        private val DURATIONS = listOf(7, 10, 15, 30, 45, 60, 300)
    }
}
