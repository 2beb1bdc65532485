/*
 * Suspending wrapper that returns whatever Utils.fetchFileSize gives for the part file path passed
 * in.
 */
package app.download2

import com.garlato.snipbackai.utils.Utils

class UtilsSuspendRunner(private val partFile: String) {
    suspend fun run(): Long {
        return Utils.fetchFileSize(partFile)
    }
}
