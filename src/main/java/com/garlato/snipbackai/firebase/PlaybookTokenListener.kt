/*
 * Waits once for a "token" child under tableRef, saves it in the "pref_playbook_token" preference,
 * and announces it with a "playbook_token_receiver" local broadcast. It then clears the node and
 * passes contextRef to FirebaseUtil.removePlaybookTokenListener. Children with any other key are
 * ignored.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import java.lang.ref.WeakReference

class PlaybookTokenListener(
    val pref: SharedPreferences,
    val contextRef: WeakReference<Context?>,
    val tableRef: DatabaseReference
) :
    ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        // The nullable equals returns false for a null key.
        if (snapshot.key.equals("token")) {
            val token = "${snapshot.value}"
            pref.edit().putString("pref_playbook_token", token).apply()
            val intent = Intent("playbook_token_receiver")
            // Skipped if the context has been collected. The preference write above has already
            // happened by then.
            contextRef.get()?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
            // Writing null deletes the whole node, so the same token is not delivered again.
            tableRef.setValue(null)
            FirebaseUtil.removePlaybookTokenListener(contextRef)
        }
    }

    /**
     * This repeats the onChildAdded steps, so whichever event brings the token first consumes it.
     */
    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        if (snapshot.key.equals("token")) {
            val token = "${snapshot.value}"
            pref.edit().putString("pref_playbook_token", token).apply()
            val intent = Intent("playbook_token_receiver")
            contextRef.get()?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
            tableRef.setValue(null)
            FirebaseUtil.removePlaybookTokenListener(contextRef)
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {

    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

    }

    override fun onCancelled(error: DatabaseError) {

    }
}
