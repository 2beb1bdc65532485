/*
 * Inserts one SessionItem through the activity's repository, then sends a local broadcast with no
 * extras. The broadcast is sent only after the suspending insert returns, so if the insert throws,
 * no broadcast goes out.
 */
package app.listeners

import android.content.Intent
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.SessionItem

class InsertSessionCoroutine(
    private val activity: AppMainActivity,
    private val sessionItem: SessionItem
) {
    suspend fun run() {
        activity.dbRepository.insertSessionItem(sessionItem)
        val intent = Intent("insert sessions result")
        activity.localBroadcastManager.sendBroadcast(intent)
    }
}
