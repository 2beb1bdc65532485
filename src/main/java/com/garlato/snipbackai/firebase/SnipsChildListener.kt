/*
 * Mirrors remote snip changes into the local database for the organizations this listener was
 * given. Only child-changed events do any work. Each one is decoded into a Snips object and
 * handled in its own IO coroutine. That coroutine updates the stored SnipsItem with the same id if
 * there is one, or else inserts a new SnipsItem. When an insert leaves exactly one snip stored for
 * its game, a live-stream notification goes out on the main thread. Preferences supply the
 * recorder segment duration for snips whose unique id matches the stored one.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class SnipsChildListener(
    private val orgList: List<Organization>?,
    private val db: DBRepository,
    private val pref: SharedPreferences,
    private val contextRef: WeakReference<Context?>
) : ChildEventListener {

    /**
     * Additions are ignored here, so a snip reaches the database only after its first change
     * event.
     */
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {}
    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        val snip = snapshot.getValue(Snips::class.java)
        // A new scope is created for every event, so several changes can be processed at the same
        // time on IO threads.
        CoroutineScope(Dispatchers.IO).launch {
            // If orgList is null or has no organization with the snip's org_id, the event is
            // dropped without touching the database.
            val filteredOrg = orgList?.filter { it.id == snip?.org_id }
            if (!filteredOrg.isNullOrEmpty()) {
                // The remote id, turned into a string, is the key that decides between the update
                // branch and the insert branch.
                val snips = db.getSnipBySnipId(snip?.id.toString())
                if (snips != null) {
                    // The update branch copies the remote fields onto the stored row but leaves
                    // uniqueId, lense and order as they were stored.
                    snips.id = snip?.id.toString()
                    snips.status = snip?.status
                    snips.createdAt = snip?.created_date?.toString()
                    snips.updatedAt = snip?.updated_at
                    snips.actualDuration = snip?.actual_duration
                    snips.actualUrl = snip?.actual_url
                    snips.streamUrl = snip?.stream_url
                    snips.organizationId = snip?.org_id
                    snips.filename = snip?.filename
                    snips.segmentDuration = snip?.segment_duration
                    snips.duration = snip?.duration?.toFloat()
                    // Only the device's own snips get recorderSegmentDuration: uniqueId must equal
                    // the stored "unique_id" (0 if unset), and the value is "file_duration", or 60
                    // if unset.
                    if (snips.uniqueId == pref.getInt("unique_id", 0)) {
                        snips.recorderSegmentDuration = pref.getInt("file_duration", 60)
                    }
                    snips.userId = snip?.user_id
                    snips.sessionId = snip?.session_id
                    snips.gameId = snip?.game_id

                    // A flag missing remotely keeps the local upload state.
                    snips.lowQualityUploaded = snip?.lowQualityUploaded ?: snips.lowQualityUploaded
                    snips.highQualityUploaded = snip?.highQualityUploaded ?: snips.highQualityUploaded

                    db.updateSnipItem(snips)
                } else {
                    // This is the first time this snip id is seen locally, so every mapped remote
                    // field, including unique_id, lense and order, comes from the snapshot.
                    val snipsItem = SnipsItem(
                        id = snip?.id.toString(),
                        userId = snip?.user_id,
                        organizationId = snip?.org_id,
                        uniqueId = snip?.unique_id,
                        gameId = snip?.game_id,
                        sessionId = snip?.session_id,
                        segmentDuration = snip?.segment_duration,
                        actualDuration = snip?.actual_duration,
                        duration = snip?.duration?.toFloat(),
                        lense = snip?.lense,
                        filename = snip?.filename,
                        actualUrl = snip?.actual_url,
                        streamUrl = snip?.stream_url,
                        status = snip?.status,
                        order = snip?.order,
                        createdAt = snip?.created_date?.toString(),
                        updatedAt = snip?.updated_at,
                        lowQualityUploaded = snip?.lowQualityUploaded,
                        highQualityUploaded = snip?.highQualityUploaded
                    )
                    if (snip?.unique_id == pref.getInt("unique_id", 0)) {
                        val duration = pref.getInt("file_duration", 60)
                        snipsItem.recorderSegmentDuration = duration
                    }
                    db.insertSnipsItem(snipsItem)

                    // The query runs after the insert, so the count includes the snip just added;
                    // a missing game_id is looked up as -1.
                    val snipsList = db.getAllSnipsByGameId(snip?.game_id ?: -1)

                    // A size of exactly 1 means this is the game's first snip. For example, the
                    // second snip of game 7 gives size 2 and sends no notification.
                    if (snipsList.isNullOrEmpty().not() && snipsList.size == 1) {
                        db.getGameById(snip?.game_id ?: -1)?.let {
                            // The notification is sent on the main thread, with the weak context
                            // reference passed on so it can still be used if the context has gone.
                            withContext(Dispatchers.Main) {
                                notifyLiveStreamAvailable(contextRef, it)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Removals, moves and cancellation are ignored, so deleted remote snips stay in the local
     * database.
     */
    override fun onChildRemoved(snapshot: DataSnapshot) {
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
    override fun onCancelled(error: DatabaseError) {}
}
