/*
 * Produces one of four values for a SessionListAdapter on each invoke, chosen by caseIndex. Index
 * 0 gives an Int, index 1 a path String, and any index above 2 creates a new DBRepository.
 */
package app.ui4

import android.os.Environment
import app.download2.getAppPreferences
import com.garlato.snipbackai.room.DBRepository
import java.io.File

// Lazy values of SessionListAdapter:
//   0 -> user id from the preferences
//   1 -> "shares" folder under the public Movies/Snipback folder
//   2 -> app preferences
//   3 -> DBRepository
class StoragePathsLazy(
    private val owner: SessionListAdapter,
    private val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any = when (caseIndex) {
        // The stored user id is read with 0 as the default.
        0 -> owner.context.getAppPreferences().getInt("user_id", 0)
        1 -> {
            val context = owner.context
            context.dataDir.absolutePath
            val separator = File.separator
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
            // With Movies at /storage/emulated/0/Movies, this is
            // /storage/emulated/0/Movies/Snipback. If the lookup gives null, string concatenation
            // produces "null/Snipback".
            val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath +
                separator +
                "Snipback"
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
            // Continuing the example, the result is /storage/emulated/0/Movies/Snipback/shares.
            // Only a path is built here, and no directory is created.
            movies + separator + "shares"
        }
        2 -> owner.context.getAppPreferences()
        else -> DBRepository(owner.context)
    }
}
