/*
 * Ends a recording session unless a recording-state check, run on the IO dispatcher, returns true;
 * in that case it only shows a connectivity toast.
 */
package app.ui2

import android.util.Log
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

private class RecordingSessionEnder(private val fragment: RecorderFragment) {
    suspend operator fun invoke() {
        if (CoroutineScope(Dispatchers.IO).async { fragment.checkRecordingState() }.await()) {
            val ctx = fragment.context
            if (ctx != null) {
                showToastAsync(ctx, "Please check your internet connection", false)
                return
            }
            // When the fragment has no context, the stop is still skipped, just without a toast.
            return
        }
        Log.d(fragment.logTag, "endRecordingAndSession: ")
        fragment.runIfFragmentActive { fragment.stopEverything() }
    }
}
