/*
 * Wraps RecorderFragment.stopRecording as a suspending callable object.
 */
package app.ui2

private class RecordingStopper(private val recorder: RecorderFragment) {
    suspend operator fun invoke() {
        recorder.stopRecording()
    }
}
