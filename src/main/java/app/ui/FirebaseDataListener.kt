/*
 * Routes Firebase value events to one of several screens. An integer kind picks the screen, and
 * the target is cast to the type that kind expects, so a mismatched pair throws ClassCastException
 * on the first event. On a change, kind 0 sets an adapter's selected preset and kind 1 rebuilds a
 * LAN game's device and snip lists from a nested map. Kind 3 stores a device name, and the rest
 * decode a BookmarkDownloadModel and share its frame URL for the selected bookmark.
 */
package app.ui

import android.util.Log
import app.download2.runIfFragmentActive
import app.ui2.DeviceListUpdater
import app.ui2.LanMasterStatusFragment
import app.ui2.RecorderFragment
import app.ui2.VideoPlayerFragment
import app.ui2.VideoPlayerFragment2
import app.ui2.TabletVideoPlayerFragment
import app.ui4.MountPositionAdapter
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.garlato.snipbackai.firebase.BookmarkDownloadModel
import com.garlato.snipbackai.firebase.LanGameDeviceSnipInfo
import com.garlato.snipbackai.firebase.LanGameSnipModel

/** Shared Firebase value listener; [kind] tells which screen [target] is and how it reacts. */
class FirebaseDataListener(val target: Any, val kind: Int) : ValueEventListener {

    /**
     * Kinds 0, 2 and 3 ignore a cancelled read. Kind 1 still posts a device list update, with mode
     * 0 rather than the 1 used after a change. The two player kinds drop their selected index.
     */
    override fun onCancelled(error: DatabaseError) {
        when (kind) {
            0, 2, 3 -> Unit
            1 -> {
                val lanMasterStatusFragment = target as LanMasterStatusFragment
                lanMasterStatusFragment.runIfFragmentActive(DeviceListUpdater(lanMasterStatusFragment, 0))
            }
            4 -> (target as TabletVideoPlayerFragment).selectedIndex = -1
            else -> (target as VideoPlayerFragment).selectedIndex = -1
        }
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // Kind 0 feeds a MountPositionAdapter, 1 a LanMasterStatusFragment, 2
        // VideoPlayerFragment2, 3 a RecorderFragment, 4 TabletVideoPlayerFragment, any other a
        // VideoPlayerFragment.
        when (kind) {
            0 -> {
                // A missing value becomes the string "null" through Kotlin's nullable toString,
                // which is why the check compares against that text.
                val value = snapshot.value.toString()
                if (value != "null") {
                    val adapter = target as MountPositionAdapter
                    adapter.selectedPreset = value
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                val fragment = target as LanMasterStatusFragment
                Log.d(fragment.tag, "onDataChange: $snapshot")
                val gameInfo = fragment.lanGameInfo
                gameInfo.deviceSnipInfo.clear()
                // The game node must be a map, and a missing node makes this cast throw.
                val values = snapshot.value as HashMap<*, *>
                val keys = values.keys
                // The game-level entries are taken out so that only device entries remain
                val masterId: Int
                // Removing from the key set removes the entry from the backing map, so the device
                // loop never sees this key. For example {master_ipad_id: 7, game_id: 3, "12":
                // {...}} yields masterId 7, gameId 3 and a single device 12. A non-numeric id
                // falls back to 0.
                if (keys.contains("master_ipad_id")) {
                    masterId = values["master_ipad_id"].toString().toIntOrNull() ?: 0
                    (keys as MutableSet<Any?>).remove("master_ipad_id")
                } else {
                    masterId = 0
                }
                val gameId: Int
                if (keys.contains("game_id")) {
                    gameId = values["game_id"].toString().toIntOrNull() ?: 0
                    (keys as MutableSet<Any?>).remove("game_id")
                } else {
                    gameId = 0
                }
                gameInfo.gameId = gameId
                gameInfo.masterId = masterId
                for (deviceKey in keys) {
                    // Each device node is a map whose "name" entry is taken out, leaving only snip
                    // entries keyed by snip id. A missing name becomes the text "null".
                    val deviceValues = snapshot.child(deviceKey.toString()).value as HashMap<*, *>
                    val deviceName = deviceValues["name"].toString()
                    (deviceValues as MutableMap<Any?, Any?>).remove("name")
                    val info = LanGameDeviceSnipInfo()
                    info.deviceId = deviceKey.toString().toIntOrNull() ?: 0
                    info.deviceName = deviceName
                    for (snipKey in deviceValues.keys) {
                        Log.d(fragment.tag, "onDataChange: " + snipKey + " = " + deviceValues[snipKey])
                        val snipValue = deviceValues[snipKey]
                        // Null snip entries are skipped, and a missing or non-numeric status or
                        // timestamp becomes 0.
                        if (snipValue != null) {
                            val snipValues = snipValue as HashMap<*, *>
                            val model = LanGameSnipModel(
                                snipKey.toString(),
                                snipValues["status"].toString().toIntOrNull() ?: 0,
                                snipValues["timestamp"].toString().toLongOrNull() ?: 0L
                            )
                            info.snipInfo.add(model)
                        }
                    }
                    gameInfo.deviceSnipInfo.add(info)
                }
                // The device list is cleared and fully refilled before this update is posted.
                fragment.runIfFragmentActive(DeviceListUpdater(fragment, 1))
            }
            2 -> {
                // The snapshot decodes to null when the node is absent, and nothing is shared
                // unless a non-empty frame URL arrived. Unlike kind 4 and the default, this branch
                // uses selectedBookmarkIndex and leaves it set.
                val model = snapshot.getValue(BookmarkDownloadModel::class.java)
                val frameUrl = model?.frame_url
                val fragment = target as VideoPlayerFragment2
                if (!frameUrl.isNullOrEmpty()) {
                    fragment.bmControl.shareBookmark(fragment.selectedBookmarkIndex, model?.frame_url)
                }
                Log.d(fragment.logTag, "onDataChange:" + model?.unique_id + "," + model?.frame_url)
            }
            3 -> {
                val deviceName = snapshot.child("deviceName").value.toString()
                // An absent deviceName child reads as the text "null" and is skipped, as is an
                // empty name. Otherwise the name is shown and saved under device_name.
                if (deviceName.isNotEmpty() && deviceName != "null") {
                    val fragment = target as RecorderFragment
                    fragment.deviceNameView.text = deviceName
                    fragment.getPreferences().edit().putString("device_name", deviceName).apply()
                }
            }
            4 -> {
                val model = snapshot.getValue(BookmarkDownloadModel::class.java)
                val frameUrl = model?.frame_url
                val fragment = target as TabletVideoPlayerFragment
                if (!frameUrl.isNullOrEmpty()) {
                    fragment.bmControl.shareBookmark(fragment.selectedIndex, model?.frame_url)
                }
                Log.d(fragment.TAG, "onDataChange:" + model?.unique_id + "," + model?.frame_url)
                // The selection is cleared whether or not a frame URL arrived.
                fragment.selectedIndex = -1
            }
            else -> {
                val model = snapshot.getValue(BookmarkDownloadModel::class.java)
                val frameUrl = model?.frame_url
                val fragment = target as VideoPlayerFragment
                if (!frameUrl.isNullOrEmpty()) {
                    fragment.bmControl.shareBookmark(fragment.selectedIndex, model?.frame_url)
                }
                Log.d(fragment.TAG, "onDataChange:" + model?.unique_id + "," + model?.frame_url)
                fragment.selectedIndex = -1
            }
        }
    }
}
