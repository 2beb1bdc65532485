/*
 * Handles an alarm broadcast: with the screen off, it holds a partial wake lock while starting the
 * main activity in a new task; with the screen on, it only logs.
 */
package com.garlato.snipbackai.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.util.Log

import com.garlato.snipbackai.activity.AppMainActivity

class AlarmBroadcastReceiver : BroadcastReceiver() {

    val logTag = this::class.java.canonicalName

    override fun onReceive(context: Context?, intent: Intent?){
        Log.d(logTag, "onReceive: Alarm triggered")
        // Returns early when either argument is null, so nothing below runs.
        context ?: return
        intent ?: return
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (pm.isInteractive == false){// Screen is OFF
            Log.d(logTag, "onReceive: Screen is off")
            val wakeLock = pm.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE,
                logTag

            )

            // The timeout of 10 × 60 × 1000 = 600000 ms caps the hold; the lock is released right
            // after the start call.
            wakeLock.acquire(10 * 60 * 1000L); // acquire for 10min

            // Launch the activity
            val activityIntent = Intent(context, AppMainActivity::class.java).apply {
                // A receiver's context has no activity task, so NEW_TASK is needed to start an
                // activity from here.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context?.startActivity(activityIntent)

            // Release wake lock
            wakeLock.release()
        }else{
            Log.d(logTag, "onReceive: Screen is on")
        }
    }
}
