/*
 * Copies a picked image from a content Uri into a SnipBackVirtual folder under the app's data
 * directory. The copy is then uploaded with AmazonUploader, and AddPlayerDialogTask runs on the
 * main thread with the separate imageUri. The new file name is stored in the fragment's
 * searchOrgText. When the copy fails, nothing is uploaded or shown.
 */
package app.ui2

import android.net.Uri
import android.os.Environment
import app.download2.getFileExtension
import com.garlato.snipbackai.aws.AmazonUploader
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import java.io.File

suspend fun imageUploadCoroutine(
    fragment: CreateTeamFragment,
    uri: Uri,
    imageUri: Uri
) {
    val folderPath = fragment.requireContext().dataDir.absolutePath + File.separator + "SnipBackVirtual"
    fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
    Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_MOVIES
    )?.absolutePath
    fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
    fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
    Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS
    )?.absolutePath

    val videoFolder = File(folderPath)

// have the object build the directory structure, if needed.
    if (!videoFolder.exists()) {
        videoFolder.mkdirs()
    }
    // The name is the current time in hex plus the Uri's extension. For example, 255 ms with
    // extension jpg gives ff.jpg.
    fragment.searchOrgText = java.lang.Long.toHexString(System.currentTimeMillis()) +
            "." + getFileExtension(fragment.requireContext(), uri)
    val file = File(videoFolder.absolutePath + File.separator + fragment.searchOrgText)
    if (Utils.writeStreamToFile(file,
            withContext(Dispatchers.IO) {
                fragment.requireContext().contentResolver.openInputStream(uri)
            }
        )) {
        AmazonUploader(fragment.requireContext()).uploadImage(file)
        withContext(Dispatchers.Main) {
            (AddPlayerDialogTask(fragment, imageUri, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
    }
}
