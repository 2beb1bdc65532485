/*
 * Ends the recording begun by StartRecordingCoroutine. After a short delay it updates bookmark
 * keywords, then stops the controller's recorder. It clears isRecording and releases the recorder
 * even when stop() throws.
 */
package app.recording

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class StopRecordingCoroutine(private val controller: AppSettings) {
    // function to stop & release the recorder object
    suspend fun stopRecording() {
        // wait for 200 ms before stopping the recording
        delay(200)
        withContext(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                BookmarksFragment(controller)
                    .setBookmarkKeywords()
            }
        }
        try {
            controller.recorder.stop()
        } catch (e: IllegalStateException) {
            // IllegalStateException is a RuntimeException subclass, so it must be caught first.
            // The next catch takes the remaining runtime errors.
            Log.d(controller.tag, "stopRecording: ${e.message}")
        } catch (e: RuntimeException) {
            // calling stop() immediately after start()
            Log.d(controller.tag, "stop called immediately after start: ${e.message}")
        } finally {
            controller.isRecording = false
            controller.recorder.release()
        }
    }
}
