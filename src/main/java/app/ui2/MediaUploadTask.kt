/*
 * Copies an image the user picked into an app-private SnipBackVirtual folder under dataDir,
 * uploads the copy, then refreshes the profile image. run first ensures the folder exists. It
 * rejects any source that Utils.isValidImageFile refuses, showing a toast. It names the copy from
 * the current time in hex plus the source's extension and records that name in
 * fragment.pendingText. The source stream is opened on the IO dispatcher and written to the target
 * file. Only a successful write leads to AmazonUploader and then ProfileImageLoadTask on the main
 * dispatcher.
 */
package app.ui2

import android.net.Uri
import android.os.Environment
import app.download2.getFileExtension
import app.download2.showToastAsync
import com.garlato.snipbackai.aws.AmazonUploader
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream

internal class MediaUploadTask(
    private val fragment: UpdateProfileFragment,
    private val sourceUri: Uri,
    private val destUri: Uri
) {
    suspend fun run() {
        val context = fragment.requireContext()

        // Internal path
        val internalPath = context.dataDir.absolutePath + File.separator + "SnipBackVirtual"

        // External paths
        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        val externalFilesPath = externalFilesDir?.absolutePath

        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        val publicMoviesPath = movies?.absolutePath

        val picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val picturePath = picturesDir?.absolutePath

        val documentsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val docPath = documentsDir?.absolutePath

        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val publicDownloadsPath = downloads?.absolutePath

        val dataDir = File(internalPath)
        // mkdirs also creates any missing parent folders before the copy targets this directory.
        if (!dataDir.exists()) dataDir.mkdirs()

        if (!Utils.isValidImageFile(fragment.requireContext(), sourceUri)) {
            fragment.requireActivity().showToastAsync("Only png and jpg files are allowed", false)
            return
        }

        // File name is the current time in hex plus the source's extension
        val timestamp = System.currentTimeMillis()
        // For example, 1000000000000 ms becomes e8d4a51000, so a jpg source is saved as
        // e8d4a51000.jpg.
        val hex = java.lang.Long.toHexString(timestamp)
        val ext = fragment.requireContext().getFileExtension(sourceUri)

        // pendingText is assigned before the stream is copied, so it holds the new name even if
        // the write later fails.
        fragment.pendingText = hex + "." + ext
        val targetFile = File(dataDir.absolutePath + File.separator + fragment.pendingText)

        val inputStream: InputStream = withContext(
            Dispatchers.IO,
            OpenStreamCoroutine(fragment, sourceUri, null) as suspend CoroutineScope.() -> InputStream
        )
        val success = Utils.writeStreamToFile(targetFile, inputStream)
        if (success) {
            AmazonUploader(fragment.requireContext()).uploadImage(targetFile)
            withContext(Dispatchers.Main, ProfileImageLoadTask(fragment, destUri, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
