/*
 * Handles the result of a create-game request once it is called with an application context. It
 * checks for an expired token and saves any returned game in the background. It then shows the
 * server's message and updates the dashboard fragment: loading ends, the dialog closes only on
 * success, and the tab switches to events or practices.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.util.Log
import app.download2.showToastAsync
import app.stats.LibrarySection
import com.garlato.snipbackai.data.CreateGameResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class CreateGameResultHandler(
    private val response: Response<CreateGameResponse>,
    private val fragment: GamesDashboardFragment,
    private val dialog: Dialog,
    private val mode: Int,
    private val index: Int
) : Function1<Context, Unit> {
    override fun invoke(appContext: Context) {
        val dbRepository = DBRepository(appContext)

        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            Utils.handleInvalidToken(appContext, response.body()?.message.toString())
        }

        response.body()?.data?.game?.let {
            // The save is launched on IO and not awaited, so the UI steps below run without
            // waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                SaveGameItemCoroutine(dbRepository, it, fragment, index).run()
            }
        }
        fragment.requireActivity().showToastAsync( response.body()?.message?.toString() ?: response.message(), false)

        fragment.dismissLoading()
        if(response.body()?.status == 1){
            dialog.cancel()
        }
        Log.d("response", response.body()?.data?.game?.id.toString())
        fragment.setDashboardTab(if (mode == 1) LibrarySection.EVENT else LibrarySection.PRACTICES)
    }
}
