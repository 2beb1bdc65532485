/*
 * Reacts to a Firebase Realtime Database value by reading it as an AutoLoginModel and starting an
 * auto-login through RestClientController. It only does so when the model asks for login and no
 * user is stored in preferences, and only while the weakly held context is still alive.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.garlato.snipbackai.rest.RestClientController
import java.lang.ref.WeakReference

class AutoLoginListener (private val pref : SharedPreferences, private val contextRef : WeakReference<Context?>): ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val autoLoginModel = snapshot.getValue(AutoLoginModel::class.java)
        if (autoLoginModel != null){
            autoLoginModel.unique_id?.let {
                // A stored user_id of 0, which is also the default when the key is missing, means
                // no one is logged in, so auto-login runs only in that case.
                if(autoLoginModel.login == true && pref.getInt("user_id",0) == 0) {
                    contextRef.get()?.let { c -> RestClientController(c).autoLoginWithUniqueId(c, uniqueId = it.toInt()) }
                }
            }
        }
    }
}
