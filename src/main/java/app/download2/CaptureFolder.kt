package app.download2

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * The app's media folders: the capture folder under the app's data dir (recorded snips and
 * whiteboard captures), the app's own movies, pictures and documents folders (getExternalFilesDir
 * creates them), and the public movies and downloads folders.
 */
class CaptureFolder(context: Context) {
    @JvmField val path: String = context.dataDir.absolutePath + File.separator + "SnipBackVirtual"
    @JvmField val moviesDir: String? = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
    @JvmField val publicMoviesDir: String? =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
    @JvmField val picturesDir: String? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
    @JvmField val documentsDir: String? = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
    @JvmField val downloadsDir: String? =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
    @JvmField val outputDir: String = path
    @JvmField val snipDir: String = path + File.separator + "snips"
    @JvmField val highlightDir: String = path + File.separator + "highlights"
    @JvmField val snapshotDir: String = path + File.separator + "snapshots"
}
