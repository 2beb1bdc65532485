package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.lang.ref.WeakReference

/**
 * Forwards the observed node's status child as a local "session_status_result" broadcast, as a
 * string that reads "null" when the child is absent. The context is held weakly, so nothing is
 * sent after it is collected.
 */
class LiveSessionStatusListener(val contextRef: WeakReference<Context?>) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (contextRef.get() != null) {
            val intent = Intent("session_status_result")
            intent.putExtra("session_status", "${snapshot.child("status").value}")
            LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
        }
    }

    override fun onCancelled(error: DatabaseError) {

    }
}
