/*
 * Asks a URL's server for the content length and returns -1 when the length is unknown or any step
 * throws. A connection is opened with a 60 s connect and 30 s read timeout, and HTTP connections
 * are disconnected afterward.
 */
package app.download2

import android.util.Log
import com.garlato.snipbackai.utils.Utils
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

internal class FileSizeFetcher(
    private val url: URL,
) {
    suspend fun fetch(): Long {
        var conn: URLConnection? = null
        // Stays -1 if an exception is caught before the length is read.
        var size = -1L
        try {
            try {
                conn = url.openConnection()
                conn.connectTimeout = 60000 // millisecond
                conn.readTimeout = 30000 // millisecond
                conn.connect()
                // Reading the input stream makes the response be fetched, so headers and length
                // are available; the stream value itself is discarded.
                conn.inputStream
                Log.d(Utils.TAG, "getFileSizeOfUrl: headers " + conn.headerFields)
                // Gives -1 when the Content-Length header is missing or not a number.
                size = conn.contentLengthLong
                Log.d(Utils.TAG, "getFileSizeOfUrl: $size")
            } catch (e: Exception) {
                Log.d(Utils.TAG, "getFileSizeOfUrl: " + e.message, e)
            }
        } finally {
            // Only HTTP connections are disconnected; other URL schemes are left as they are.
            if (conn is HttpURLConnection) {
                conn.disconnect()
            }
        }
        return size
    }
}
