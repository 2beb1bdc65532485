/*
 * Wraps a remote file-size lookup for one path as a suspend call.
 */
package app.download2

import com.garlato.snipbackai.utils.Utils

internal class FetchCoroutine(
    private val path: String,
) {
    suspend fun run(): Long =
        Utils.fetchFileSize(path)
}
