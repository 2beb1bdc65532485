/*
 * Updates a LanMasterStatusFragment's views when invoked with a Context, with the action chosen by
 * the type given at construction. Type 0 hides the content view. Type 1 hides it and hands a type
 * 2 updater to runIfFragmentActive. Any other type rebuilds the device list from
 * lanGameInfo.deviceSnipInfo, refills the adapter, selects the first device and, on tablets, shows
 * that device's details. Every branch dereferences fragment.binding with !!, so the fragment's
 * view must exist when invoke runs.
 */
package app.ui2

import android.content.Context
import android.view.View
import com.garlato.snipbackai.R
import app.download2.runIfFragmentActive as checkIfFragmentAttached

class DeviceListUpdater(
    private val fragment: LanMasterStatusFragment,
    private val type: Int,
) : Function1<Context, Unit> {

    override fun invoke(context: Context) {
        when (type) {
            0 -> {
                fragment.binding!!.contentView.visibility = View.GONE
            }

            1 -> {
                // The type 2 instance built here goes to runIfFragmentActive, so the list refresh
                // in the else branch below is reached through this same class.
                fragment.checkIfFragmentAttached(DeviceListUpdater(fragment, 2))
                fragment.binding!!.contentView.visibility = View.GONE
            }

            else -> {

                // With no devices, the detail text is shown in place of a list, and the count text
                // too on tablets only; the adapter's items are left unchanged in this case.
                if (fragment.lanGameInfo.deviceSnipInfo.isEmpty()) {
                    fragment.binding!!.detailText.visibility = View.VISIBLE
                    if (context.resources.getBoolean(R.bool.isTablet)) {
                        fragment.binding!!.countText.visibility = View.VISIBLE
                    }
                } else {
                    fragment.binding!!.detailText.visibility = View.GONE
                    if (context.resources.getBoolean(R.bool.isTablet)) {
                        fragment.binding!!.countText.visibility = View.GONE
                    }
                    fragment.run {
                        val items = mutableListOf<Pair<Int, String?>>()
                        lanGameInfo.deviceSnipInfo.forEach {
                            items.add(Pair(it.deviceId, it.deviceName))
                        }

                        deviceListAdapter?.run {
                            // The adapter's own list is cleared and refilled in place, and
                            // selectedId becomes the first device id: for devices with ids 4 and
                            // 9, selectedId is 4. The list is never empty here, because
                            // deviceSnipInfo was checked to be non-empty.
                            val currentItems = this.items
                            currentItems.clear()
                            currentItems.addAll(items)
                            if (currentItems.isNotEmpty()) {
                                selectedId = currentItems.first().first
                            }
                            notifyDataSetChanged()
                        }

                        // This check uses the fragment's own context, which is null once the
                        // fragment is detached, so details are then skipped; showDeviceDetails
                        // also needs deviceListAdapter to be non-null.
                        if (fragment.context?.resources?.getBoolean(R.bool.isTablet) == true) {
                            deviceListAdapter?.run {
                                fragment.showDeviceDetails(selectedId)
                            }
                        }
                    }
                }

            }
        }
    }
}
