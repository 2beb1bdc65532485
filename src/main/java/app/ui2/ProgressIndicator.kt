package app.ui2

/** Which operation a recorder progress dialog stands for. */
enum class ProgressIndicator {
    WEBRTC
}
