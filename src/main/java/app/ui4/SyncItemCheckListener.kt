package app.ui4

import app.binding.StandardEncrypterBinding
import app.stats.NavigationSection

// Updates the sync selection when a row's checkbox changes; picking SYNC_ALL
// selects every item and refreshes the whole list afterwards.
class SyncItemCheckListener(
    private val owner: SyncSelectionAdapter,
    private val syncItem: NavigationSection,
    private val row: StandardEncrypterBinding,
) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: android.widget.CompoundButton, isChecked: Boolean) {
        val selected = owner.selectedItems
        val syncAll = NavigationSection.SYNC_ALL
        val changed = kotlin.jvm.internal.Ref.BooleanRef()
        // A change made while SYNC_ALL is selected first drops SYNC_ALL (or empties the whole
        // selection for the SYNC_ALL row itself), and the full list is redrawn so every checkbox shows that.
        if (selected.contains(syncAll)) {
            if (syncItem == syncAll) selected.clear() else selected.remove(syncAll)
            owner.notifyDataSetChanged()
        }
        // Checking SYNC_ALL selects every sync item, SYNC_ALL included if it is among them; the
        // full refresh waits for the post below.
        if (syncItem == syncAll && isChecked) {
            selected.addAll(owner.syncItems)
            changed.element = true
        } else if (selected.contains(syncItem)) {
            selected.remove(syncItem)
        } else if (syncItem != syncAll) {
            selected.add(syncItem)
        }
        owner.updateCheckBoxTextColor(row)
        // Posted to the main looper so the full refresh runs after this checkbox callback returns
        // rather than inside it.
        android.os.Handler(android.os.Looper.getMainLooper()).post { if (changed.element) owner.notifyDataSetChanged() }
    }
}
