/*
 * Holds one of four dashboard actions, chosen by mode and run when invoked with a Context. Mode 0
 * closes the query drop-down and mode 1 the tag drop-down. Mode 2 reloads the streaming game from
 * the server. Any other value checks the exact-alarm grant before asking for missing permissions.
 */
package app.ui2

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.ui.listeners.ResponseCallback
import com.garlato.snipbackai.rest.RestClientController

class ContextLambda(
    private val fragment: DashboardFragment,
    private val mode: Int
) : Function1<Context, Unit> {

    override fun invoke(ctx: Context) {

        when (mode) {

            0 -> {
                fragment.binding!!.queryInput.dismissDropDown()
            }

            1 -> {
                fragment.binding!!.tagInput.dismissDropDown()
            }

            2 -> {
                // The id is stored as a string. A missing key gives "0", so the block is skipped.
                // A non-numeric value makes toInt throw NumberFormatException.
                val gameId =
                    fragment.prefs.getString("streaming_game_id", "0")?.toInt() ?: 0
                if (gameId > 0) {
                    val streamingGameId =
                        fragment.prefs.getString("streaming_game_id", "0")?.toInt() ?: 0

                    // This new client, built on the application context, is handed to the
                    // callback. The request itself goes through the fragment's own client.
                    val restClient =
                        RestClientController(fragment.requireContext().applicationContext)
                    // The dialog is shown before the call is queued, so it is visible while
                    // ResponseCallback with code 5 waits for the game response.
                    fragment.progressDialog?.show()
                    fragment.restClient.getGame(streamingGameId)
                        .enqueue(
                            ResponseCallback(
                                fragment,
                                restClient,
                                ctx,
                                5
                            )
                        )
                }
            }

            else -> {
                val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Exact alarms need the user's permission from Android 12 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Without the grant, the exact-alarm settings screen is opened instead of
                    // requesting permissions. With the grant, or below Android 12, missing
                    // permissions are requested directly.
                    if (!alarmManager.canScheduleExactAlarms()) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                        // If the fragment is detached, context is null and nothing is started.
                        fragment.context?.startActivity(intent)
                    } else fragment.requestMissingPermissions()
                } else fragment.requestMissingPermissions()
            }
        }
    }
}
