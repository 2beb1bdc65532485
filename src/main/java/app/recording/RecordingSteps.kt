package app.recording

import java.io.File

/** Names of the clips in the recording folder, read once a recording has started. */
internal class ClipNames(private val controller: AppSettings) {
    fun getClipNameList(): List<String> = controller.recordingDir().list()?.sorted() ?: emptyList()
}

/** After a hold ends, the recorded clip becomes the audio of the bookmark being tagged. */
internal class BookmarksFragment(private val controller: AppSettings) {
    fun setBookmarkKeywords() {
        val path = controller.createFilePath()
        controller.audioPath = if (File(path).exists()) path else null
    }
}
