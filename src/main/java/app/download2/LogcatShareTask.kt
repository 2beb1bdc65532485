/*
 * Gathers log text files, packs them into a dated ZIP and opens a share chooser for it, all within
 * one suspend call. File listing, zipping and the chooser launch run on the caller's dispatcher.
 * Only the preparing toast is switched to the main thread. The archive name depends only on the
 * day, so a later run on the same day writes over the earlier archive.
 */
package app.download2

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects the `logcat_` log files with a `.txt` extension from the app's external
 * `Movies/Snipback` folder, zips them into `logcat_{dd-MM-yyyy}.zip` in the same folder
 * and opens the system share sheet for the archive.
 *
 * The ZIP entry name is the part of the file path after the last `/`.
 *
 * @param context Context used for [FileProvider] URI generation and to start the chooser.
 */
suspend fun shareLogcat(context: Context) {
    val format1 = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
    // Resolves the app's storage folders; only the Snipback folder is used below.
    val directory: File = context.dataDir
    val directory1 =
        directory.absolutePath
    val externalFilesDir1 =
        context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
    val absolutePath1 =
        externalFilesDir1?.absolutePath + File.separator + "Snipback"
    val externalStoragePublicDirectory2 =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    val absolutePath2: String? = externalStoragePublicDirectory2?.absolutePath
    val externalFilesDir2 =
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val absolutePath3: String? = externalFilesDir2?.absolutePath
    val externalFilesDir3 =
        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
    val absolutePath4: String? = externalFilesDir3?.absolutePath
    val externalStoragePublicDirectory1 =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val absolutePath5: String? = externalStoragePublicDirectory1?.absolutePath
    val output = File(
        "$absolutePath1/logcat_$format1.zip"
    )

    // The toast is shown before any file work starts, and the work continues on the original
    // dispatcher afterwards.
    withContext(Dispatchers.Main) {
        ShowPreparingLogToast(context, null).invoke(this, null)
    }

    val fileList : Array<String> = File(absolutePath1).listFiles()?.filter {
        // A file qualifies when the text after the first dot of its name starts with "logcat_" and
        // its last extension is "txt". For example, "a.logcat_1.txt" qualifies, while
        // "logcat_1.txt" yields "txt" after the first dot and does not.
        it.name.substringAfter(".").startsWith("logcat_") && it.extension == "txt"
    }?.map {
        it.absolutePath
    }?.toTypedArray() ?: arrayOf()
    try {
        val f = FileOutputStream(output.absolutePath)
        val buffer = BufferedOutputStream(f)
        val z = ZipOutputStream(buffer)
        z.use {
        // One 2048-byte buffer is reused for every entry and also sizes each BufferedInputStream.
        val b = ByteArray(2048)
        for (i in fileList.indices) {
            val fi1 =
                BufferedInputStream(FileInputStream(fileList[i]), b.size)
            fi1.use {
            z.putNextEntry(
                ZipEntry(
                    fileList[i].substring(
                        fileList[i].lastIndexOf(
                            "/"
                        )
                        + 1
                    )
                )
            )
            // Each file is streamed in chunks of up to 2048 bytes until read returns -1.
            while (true) {
                val length = fi1.read(b, 0, b.size)
                if (length == -1) {
                    break
                }
                z.write(b, 0, length)
            }
            fi1.close()
            }
        }
        z.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Sharing depends only on the archive file existing. It proceeds once the output stream was
    // opened, even if a later step failed.
    if (output.exists()) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // getUriForFile throws IllegalArgumentException when no provider with this authority
        // covers the file's folder. This call is outside the try, so such an error reaches the
        // caller.
        val outputUri = FileProvider.getUriForFile(context, "com.garlato.snipbackai.provider", output)
        context.grantUriPermission("com.garlato.snipbackai", outputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "text/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, outputUri)
        // Assigning flags replaces any earlier ones. This flag lets the app chosen in the chooser
        // read the archive URI.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        context.startActivity(Intent.createChooser(shareIntent, "share log file"))
    }
}
