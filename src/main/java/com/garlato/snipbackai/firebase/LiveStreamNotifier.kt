/*
 * Shows a toast naming the game whose live stream became available, or does nothing when the
 * weakly held context is gone.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import app.download2.showToastAsync
import com.garlato.snipbackai.data.GameItem
import java.lang.ref.WeakReference

fun notifyLiveStreamAvailable(contextRef: WeakReference<Context?>, gameItem: GameItem) {
    val context: Context? = contextRef.get()
    if (context != null) {
        showToastAsync(
            context,
            "live streaming available for ${gameItem.name}",
            false
        )
    }
}
