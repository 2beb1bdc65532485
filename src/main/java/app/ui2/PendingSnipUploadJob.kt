/*
 * Starts the pending-snip upload service after an internet check, or restarts it if it is already
 * running, then dims and disables the delete-tag button. The check runs on the IO dispatcher.
 * Without a connection it shows a toast and returns before the button is touched. On Android 13
 * and later, a denied notification permission makes it broadcast a request instead of starting
 * anything, and the button is still disabled.
 */
package app.ui2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.FragmentSettingsBinding
import app.download2.isServiceRunning
import app.download2.showToastAsync
import com.garlato.snipbackai.services.UploadPendingSnipService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runPendingSnipUpload(fragment: SettingsFragment, binding: FragmentSettingsBinding) {
    val hasInternet = withContext(Dispatchers.IO, UtilsCoroutine(fragment, null) as suspend CoroutineScope.() -> Boolean)
    if (!hasInternet) {
        fragment.context?.showToastAsync("No internet connection", false)
        return
    }
    val serviceIntent = Intent(fragment.requireContext(), UploadPendingSnipService::class.java)
    // forceUpload is set once here, so every start path below carries it.
    serviceIntent.putExtra("forceUpload", true)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            // Ask the host to request the notification permission first
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(Intent("notif_permission_request_listener"))
        } else if (!fragment.requireContext().isServiceRunning(UploadPendingSnipService::class.java)) {
            fragment.requireContext().startService(serviceIntent)
        } else {
            // A running service is stopped, then started again with the same intent, which now
            // also carries endPendingSnipService set to false.
            fragment.requireContext().stopService(serviceIntent)
            serviceIntent.putExtra("endPendingSnipService", false)
            fragment.requireContext().startService(serviceIntent)
        }
    } else if (!fragment.requireContext().isServiceRunning(UploadPendingSnipService::class.java)) {
        fragment.requireContext().startService(serviceIntent)
    } else {
        fragment.requireContext().stopService(serviceIntent)
        serviceIntent.putExtra("endPendingSnipService", false)
        fragment.requireContext().startService(serviceIntent)
    }
    // Reached on every path except the no-internet return, including the case where only the
    // permission request was broadcast.
    binding.imageBtnDeleteTag.alpha = 0.5f
    binding.imageBtnDeleteTag.isEnabled = false
}
