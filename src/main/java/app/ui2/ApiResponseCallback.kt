/*
 * Handles the Retrofit result of one of several calls made by a VideoPlayerFragment, with type
 * choosing how both onResponse and onFailure treat it. Type 0 records a like, and type 1 checks
 * the game against an exposure game list before opening a game list screen. Type 2 binds a
 * basketball stat report into the analysis overlay, and any other type stores home and away team
 * data in the repository. The body is typed Any, so each branch casts it to the response class it
 * expects. Branches that call requireActivity need the fragment attached when the callback fires.
 */
package app.ui2

import android.util.Log
import android.widget.Toast
import app.analytics.AppFragmentHelper
import app.download2.showToastAsync
import app.services.FirebaseBridge
import app.overlay.BasketballStatsBindTask
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.data.BasketballStatReportResponse
import com.garlato.snipbackai.data.ExposureGameItem
import com.garlato.snipbackai.data.ExposureGameListResponse
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsResponse
import com.garlato.snipbackai.room.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiResponseCallback(private val fragment: VideoPlayerFragment, private val type: Int) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (type) {
            0 -> {
                // The local like flag is set to true when the server accepts (status 1); anything
                // else changes nothing, and onFailure for type 0 writes false.
                if ((response.body() as BaseResponse?)?.status != 1) return
                fragment.repository?.updateIsLikedByGameId(true, fragment.gameId)
                fragment.gameItem?.apply {
                    isLiked = true
                    // A count of 0 or less becomes 1, so 5 becomes 6 and -1 becomes 1.
                    no_likes = if (no_likes > 0) no_likes + 1 else 1
                }
                fragment.updateLikeButton()
                fragment.requireActivity().showToastAsync((response.body() as BaseResponse?)?.message.toString(), false)
            }
            1 -> {
                // The dialog is dismissed first, whatever the body holds.
                fragment.dismissDialog()
                val gameItems = arrayListOf<ExposureGameItem>()
                if ((response.body() as ExposureGameListResponse?)?.data?.game == null) {
                    fragment.requireActivity().showToastAsync("Bookmarking not available", false)
                } else {
                    // filterIsInstance drops entries that are not ExposureGameItem; the null check
                    // above makes the two non-null assertions hold.
                    gameItems.addAll((response.body() as ExposureGameListResponse).data!!.game!!.filterIsInstance(ExposureGameItem::class.java))
                    // Bookmarking opens only when the fragment's gameId is among the returned
                    // games.
                    val gameExists = gameItems.any { it.id == fragment.gameId }
                    if (gameExists) {
                        fragment.preferences?.run {
                            edit().apply {
                                putInt("selected_game_id", fragment.gameId)
                                putString("selected_game_name", fragment.gameName)
                                // commit writes synchronously, so the selected game is stored
                                // before the new fragment is loaded.
                                commit()
                            }
                        }
                        fragment.isFullscreenMode = true
                        // The filtered game list is handed to the new fragment.
                        AppFragmentHelper.loadFragment(fragment.requireActivity() as AppMainActivity, FirebaseBridge.newGameListFragment(gameItems, true, false))
                    } else {
                        fragment.requireActivity().showToastAsync("Bookmarking not available", false)
                    }
                }
            }
            2 -> {
                val basketballStatReportResponse = AppHelpers.getResponseBody(call, "call", response, "response") as BasketballStatReportResponse?
                if (basketballStatReportResponse != null && basketballStatReportResponse.data != null) {
                    val overlayView = fragment.analysisOverlay.value
                    // The overlay is filled from the body's data with the game id, player id and
                    // statistics URL read just above.
                    val basketballReportData = (response.body() as BasketballStatReportResponse?)?.data
                    val gId = fragment.gameId
                    val uId = fragment.getPlayerId()
                    val url = fragment.gameItem?.statisticsUrl
                    overlayView.run {
                        // The bind task is dispatched to the main thread, so the show() call below
                        // may run before the overlay is filled.
                        CoroutineScope(Dispatchers.Main).launch(
                            block = BasketballStatsBindTask(this@run, basketballReportData, url, gId, uId, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    fragment.analysisOverlay.value.show()
                } else {
                    Toast.makeText(fragment.requireActivity(), "Report not found", Toast.LENGTH_SHORT).show()
                }
                // The dialog is dismissed after both the found and not-found outcomes.
                fragment.dismissDialog()
            }
            else -> {
                // Data is inserted only when AppHelpers judges the call successful, and null data
                // is skipped.
                if (AppHelpers.isCallSuccessful(call, "call", response, "response")) {
                    (response.body() as ListStatHomeAndAwayTeamsResponse?)?.data?.let { data ->
                        fragment.repository?.insertStatTeamsData(data)
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (type) {
            0 -> {
                // A failed like request writes false to the local flag, whatever it held before.
                fragment.repository?.updateIsLikedByGameId(false, fragment.gameId)
            }
            1 -> {
                fragment.dismissDialog()
            }
            2 -> {
                Toast.makeText(fragment.requireActivity(), "Error occurred,Try again", Toast.LENGTH_SHORT).show()
                fragment.dismissDialog()
            }
            else -> {
                // Other types only log the failure with its throwable.
                Log.d(fragment.logTag, "onFailure: ${t.message}", t)
            }
        }
    }
}
