/*
 * Waits five seconds, then reads the recorder's state once: a stopped recorder gets a new session,
 * a paused one resumes, and any other state is left alone.
 */
package app.ui2

import app.stats.SessionState
import kotlinx.coroutines.delay

/**
 * Check session state and start/resume recording.
 */
class PlaybackStateChecker(private val owner: RecorderFragment) {
    suspend fun check() {
        delay(5000L)
        val currentState = owner.recordingState
        if (currentState == SessionState.STOPPED) {
            owner.isProcessing = true
            owner.createSessionAndRecord()
        } else if (currentState == SessionState.PAUSED) {
            owner.resumeRecording()
        }
    }
}
