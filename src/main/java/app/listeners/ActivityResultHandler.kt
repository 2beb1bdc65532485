/*
 * Play Core callback that reacts to an AppUpdateInfo on behalf of AppMainActivity. Kind 0 starts a
 * new update flow, but only when an update is available and the activity's playCoreListenerMode
 * type is allowed. Any other kind resumes a developer-triggered update that is already in
 * progress. Both paths launch through activity.appUpdateManager and activity.intentSenderLauncher,
 * with options built from playCoreListenerMode.
 */
package app.listeners

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.garlato.snipbackai.activity.AppMainActivity

class ActivityResultHandler(
    private val activity: AppMainActivity,
    private val kind: Int
) : (AppUpdateInfo) -> Unit {
    /**
     * Being a function type lets the handler be passed directly as a success listener; it just
     * forwards to handleResult.
     */
    override fun invoke(result: AppUpdateInfo) {
        handleResult(result)
    }
    fun handleResult(result: AppUpdateInfo) {
        when (kind) {
            0 -> {
            val updateAvailable = result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

            // Only IMMEDIATE and FLEXIBLE are checked against the update info. Any other mode
            // counts as not allowed, so no flow starts.
            val updateAllowed = when (activity.playCoreListenerMode) {
                AppUpdateType.IMMEDIATE -> {
                    result.isUpdateTypeAllowed(
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }

                AppUpdateType.FLEXIBLE -> {
                    result.isUpdateTypeAllowed(
                        AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                    )
                }

                else -> false
            }
            // A finishing activity is skipped so that no update flow is launched from a screen
            // that is closing.
            if (updateAvailable && updateAllowed && !activity.isFinishing) {
                // Only IllegalStateException is caught and printed here; any other exception
                // propagates to the caller.
                try {
                    activity.appUpdateManager.startUpdateFlowForResult(
                        result,
                        activity.intentSenderLauncher,
                        AppUpdateOptions.newBuilder(activity.playCoreListenerMode).build()
                    )
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
            }
            else -> {
                // Resume an update that is already in progress
                if (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // Unlike kind 0, this call has no try/catch and no isFinishing check.
                    activity.appUpdateManager.startUpdateFlowForResult(
                        result,
                        activity.intentSenderLauncher,
                        AppUpdateOptions.newBuilder(activity.playCoreListenerMode).build()
                    )
                }
            }
        }
    }
}
