package app.ui2

private class RecordingStopper(private val recorder: VideoPlayerFragment2) {
    /**
     * Lets stopRecording be passed around as a suspend call.
     */
    suspend operator fun invoke() {
        recorder.stopRecording()
    }
}
