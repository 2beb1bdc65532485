/*
 * Lazily supplies one of three dependencies to a GalleryFragment, chosen by providerType: 0 gives
 * DismissDialogReceiver, 1 the app preferences, and any other value gives DBRepository.
 */
package app.ui2

import app.download2.getAppPreferences
import com.garlato.snipbackai.room.DBRepository
import kotlin.jvm.internal.Lambda

class DependencyProvider(
    val owner: GalleryFragment,
    val providerType: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (providerType) {
            0 -> DismissDialogReceiver(owner)
            1 -> owner.requireContext().getAppPreferences()
            else -> DBRepository(owner.requireContext())
        }
    }
}
