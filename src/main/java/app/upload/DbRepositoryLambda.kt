/*
 * Supplies, when invoked, a CaptureFolder built from the cleanup service for index 0, and a
 * DBRepository over its application context for any other index.
 */
package app.upload

import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.CleanupService
import app.download2.CaptureFolder
import kotlin.jvm.internal.Lambda

class DbRepositoryLambda(
    private val service: CleanupService,
    private val index: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> CaptureFolder(service)
            else -> DBRepository(service.getApplicationContext())
        }
    }
}
