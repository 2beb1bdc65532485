/*
 * Retrofit callback shared by four screens, with the kind field selecting which fragment it
 * reports to. Kind 0 handles a get-game reply for the dashboard. It clears the streaming game id,
 * routes token and version errors, and on success passes the first returned game to a background
 * job. Every other kind handles a share reply. It shows the server message, closes the progress
 * UI, and either records the shared status or cancels the caller's dialog, and in one mode it
 * reopens the reel picker. The untyped fields hold different objects for each kind, so each branch
 * casts them back.
 */
package app.ui2

import android.app.Dialog
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.analytics.NoopHelper
import app.download2.getAppPreferences
import app.download2.showToastAsync
import app.stats.LogCategory
import app.stats.ShareMode
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.GetGameResponse
import com.garlato.snipbackai.rest.ApiCallbacks
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * For kind 0, dialogOrRepo, shareState and payload hold a DBRepository, a BooleanRef and a string
 * list. For every other kind they hold a nullable Dialog, a ShareMode and a GameItem.
 */
internal class ShareGameCallback<T> private constructor(private val kind: Int, private val gameId: Int, private val fragment: Fragment, private val dialogOrRepo: Any?, private val shareState: Any?, private val payload: Any?) : Callback<T> {
    /**
     * Always builds a kind 0 callback for the dashboard.
     */
    constructor(
        dashboardFragment: DashboardFragment,
        repo: DBRepository,
        playItem: kotlin.jvm.internal.Ref.BooleanRef,
        gameItem: ArrayList<*>,
        id: Int
    ) : this(0, id, dashboardFragment, repo, playItem, gameItem)

    /**
     * The kind is passed through unchecked. 1 selects the tablet player, 2 the older player, and
     * any other value the games dashboard. A fragment of the wrong type fails its cast in the
     * callback.
     */
    constructor(
        fragment: Fragment,
        dialog: Dialog?,
        gameId: Int,
        shareState: ShareMode?,
        item: GameItem?,
        kind: Int
    ) : this(kind, gameId, fragment, dialog, shareState, item)

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            0 -> {
                val dashboard = fragment as DashboardFragment
                // The streaming game id is reset to "0" before the response is inspected, so it is
                // cleared even on error replies.
                dashboard.prefs.edit()
                    .putString("streaming_game_id", "0")
                    .apply()
                val apiResp = response.body() as GetGameResponse?
                if (apiResp?.message.toString() == "Invalid Token" || response.code() == 401) {
                    ApiCallbacks.invalidToken(
                        dashboard.requireActivity(),
                        (response.body() as GetGameResponse?)?.message.toString()
                    )
                } else if (response.code() == 308) {
                    Utils.notifyNewVersionAvailable(dashboard.requireContext())
                } else {
                    // Any status other than 401 or 308 clears the new-version flag, including
                    // failures such as 500.
                    getAppPreferences(dashboard.requireContext()).edit()
                        .putBoolean("is_new_version_available", false).apply()
                    if (response.code() == 200) {
                        // Only a 200 reply with a non-empty game list starts the job, and only its
                        // first game is used. A null or empty list just cancels the progress
                        // dialog.
                        if ((response.body() as GetGameResponse?)?.data?.game != null && !(response.body() as GetGameResponse?)?.data?.game!!.isEmpty()) {
                            val game1 = (response.body() as GetGameResponse?)?.data?.game!!.first()
                            // Runs on the IO dispatcher, so SelectGameResponse must not touch
                            // views directly.
                            CoroutineScope(Dispatchers.IO).launch { SelectGameResponse(
                                dialogOrRepo as DBRepository, game1, dashboard, shareState as kotlin.jvm.internal.Ref.BooleanRef, payload as ArrayList<String>, gameId).run() }
                        }
                    }
                    if (dashboard.progressDialog != null) dashboard.progressDialog!!.cancel()
                }
            }
            1 -> {
                val top = fragment as TabletVideoPlayerFragment
                Toast.makeText(
                    top.requireActivity(),
                    (response.body() as BaseResponse?)?.message,
                    Toast.LENGTH_SHORT
                ).show()
                TabletVideoPlayerFragment.Companion
                top.dismissDialog()
                // With no dialog, the shared status is written by game id when the server accepts
                // (status 1). With a dialog, the dialog is cancelled and no status is written here.
                if (dialogOrRepo == null) {
                    if ((response.body() as BaseResponse?)?.status == 1) top.getRepository()?.updateGameSharedStatus(gameId, (shareState as ShareMode).code)
                    // A scoreIndex of 1 reopens the reel picker whether or not a dialog was
                    // supplied. Only the no-dialog path writes the shared status.
                    if (top.scoreIndex == 1) top.showReelPickerDialog(payload as GameItem, true)
                } else if (top.scoreIndex == 1) {
                    (dialogOrRepo as Dialog).cancel()
                    top.showReelPickerDialog(payload as GameItem, true)
                } else {
                    (dialogOrRepo as Dialog).cancel()
                }
            }
            2 -> {
                // This follows the same flow as kind 1 for the older player, with currentCount
                // deciding whether the reel picker reopens.
                val oldPlayer = fragment as VideoPlayerFragment
                Toast.makeText(
                    oldPlayer.requireActivity(),
                    (response.body() as BaseResponse?)?.message,
                    Toast.LENGTH_SHORT
                ).show()
                VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG
                oldPlayer.dismissDialog()
                if (dialogOrRepo == null) {
                    if ((response.body() as BaseResponse?)?.status == 1) oldPlayer.getRepository()?.updateGameSharedStatus(gameId, (shareState as ShareMode).code)
                    if (oldPlayer.currentCount == 1) oldPlayer.showReelPickerDialog(payload as GameItem, true)
                } else if (oldPlayer.currentCount == 1) {
                    (dialogOrRepo as Dialog).cancel()
                    oldPlayer.showReelPickerDialog(payload as GameItem, true)
                } else {
                    (dialogOrRepo as Dialog).cancel()
                }
            }
            else -> {
                val games2 = fragment as GamesDashboardFragment
                // Unlike kinds 1 and 2, it uses showToastAsync and falls back to an empty message
                // when the body is missing.
                showToastAsync(
                    games2.requireActivity(),
                    (response.body() as BaseResponse?)?.message ?: "",
                    false
                )
                GamesDashboardFragment.Companion
                games2.dismissLoading()
                if (dialogOrRepo == null) {
                    if ((response.body() as BaseResponse?)?.status == 1) games2.dbRepository.updateGameSharedStatus(gameId, (shareState as ShareMode).code)
                    // snipreelMode plays the same role here as scoreIndex and currentCount do in
                    // the player branches.
                    if (games2.snipreelMode == 1) games2.showReelPicker(payload as GameItem, true)
                } else if (games2.snipreelMode == 1) {
                    (dialogOrRepo as Dialog).cancel()
                    games2.showReelPicker(payload as GameItem, true)
                } else {
                    (dialogOrRepo as Dialog).cancel()
                }
            }
        }
    }

    /**
     * Failures never cancel the supplied dialog and never write a shared status. Each branch only
     * logs and closes its progress UI.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        when (kind) {
            0 -> {
                val dashboard2 = fragment as DashboardFragment
                // Only kind 0 logs to logcat. The share kinds record an ERROR entry through
                // NoopHelper.logToDatabase, using a fixed message when the throwable has none.
                Log.d(dashboard2.logTag, "onFailure: get game failed", t)
                if (dashboard2.progressDialog != null) {
                    dashboard2.progressDialog!!.cancel()
                }
            }
            1 -> {
                val video3 = fragment as TabletVideoPlayerFragment
                TabletVideoPlayerFragment.Companion
                video3.dismissDialog()
                NoopHelper.logToDatabase(
                    video3.requireContext(),
                    "FragmentVideoPlayer: shareGame",
                    LogCategory.ERROR,
                    if (t.message != null) t.message!! else "error sharing game"
                )
            }
            2 -> {
                val oldPlayer2 = fragment as VideoPlayerFragment
                NoopHelper.logToDatabase(
                    oldPlayer2.requireContext(),
                    "FragmentVideoPlayerNew: shareGame",
                    LogCategory.ERROR,
                    if (t.message != null) t.message!! else "error sharing game"
                )
                VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG
                oldPlayer2.dismissDialog()
            }
            else -> {
                val games3 = fragment as GamesDashboardFragment
                NoopHelper.logToDatabase(
                    games3.requireContext(),
                    "GamesDashboard: shareGame",
                    LogCategory.ERROR,
                    if (t.message != null) t.message!! else "error sharing game"
                )
                GamesDashboardFragment.Companion
                games3.dismissLoading()
            }
        }
    }
}
