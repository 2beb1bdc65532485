/*
 * Turns a Boolean child change in Firebase into a one-shot database export request. The
 * "is_db_export_on_going" preference acts as a guard: a change is acted on only while it is false.
 * It is then set to the received value and an "export_db_receiver" broadcast carries that value.
 * Nothing in this class sets the flag back to false.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

import java.lang.ref.WeakReference

class ExportDbListener(private val pref: SharedPreferences, private val contextRef: WeakReference<Context?>) :
    ChildEventListener {
    /**
     * Additions are ignored, so values already present when the listener attaches trigger nothing;
     * only later changes do.
     */
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {

    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        // A non-Boolean child value does not decode to a Boolean and yields null, which is
        // skipped.
        val isDbExport = snapshot.getValue(Boolean::class.java)
        val isOngoing = pref.getBoolean("is_db_export_on_going", false)
        // Ignore changes while an export is already running
        if (isDbExport != null && !isOngoing) {
            // When the context is gone this returns before saving the flag, so the change is lost
            // rather than deferred.
            val context = contextRef.get() ?: return
            val editor = pref.edit()
            // Storing true blocks every later change until the flag is cleared elsewhere, while a
            // received false leaves the guard open.
            editor.putBoolean("is_db_export_on_going", isDbExport)
            editor.apply()
            val intent = Intent("export_db_receiver")
            intent.putExtra("export_db_status_extra", isDbExport)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {

    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

    }

    override fun onCancelled(error: DatabaseError) {

    }
}
