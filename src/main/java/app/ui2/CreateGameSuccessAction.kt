package app.ui2

import android.app.Dialog
import android.content.Context
import android.util.Log
import app.download2.showToastAsync
import com.garlato.snipbackai.data.CreateGameResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Runs with the app context after the facility games screen created a game for its cameras
 * (FacilityCreateGameCallback): stores the game, tells the result, closes the dialog on success and
 * lists the cameras' games again. [duration] is the recording time asked for the cameras.
 */
class CreateGameSuccessAction(
    private val response: Response<CreateGameResponse>,
    private val fragment: FacilityGamesFragment,
    private val duration: Long,
    private val dialog: Dialog
) : Function1<Context, Unit> {
    override fun invoke(appContext: Context) {
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            Utils.handleInvalidToken(appContext, response.body()?.message.toString())
        }
        val game = response.body()?.data?.game
        if (game != null) {
            CoroutineScope(Dispatchers.IO).launch { DBRepository(appContext).insertGameItem(game) }
        }
        fragment.requireActivity().showToastAsync(response.body()?.message?.toString() ?: response.message(), false)
        fragment.hideProgressDialog()
        if (response.body()?.status == 1) {
            dialog.cancel()
            Log.d(fragment.logTag, "createNewGame: game ${game?.id} on cameras ${fragment.selectedCamIds} for $duration")
            fragment.gameListAdapter.games.clear()
            fragment.gameListAdapter.notifyDataSetChanged()
            fragment.getRestClient().getGamesForSelectedCameras(fragment.selectedCamIds.joinToString(separator = ",") { it.toString() })
        }
    }
}
