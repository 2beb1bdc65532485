/*
 * Decides from the server's game response whether the user may open the game, stores the chosen
 * organization in preferences, and then goes on to a payment check or to loading game data. Only
 * the first game is used. A game already stored locally is updated. An unknown game in a stored
 * organization is inserted. An unknown game in an unknown organization is accepted only when
 * posted to the website, and otherwise opens the access-denied dialog. A refused game resets
 * streaming_game_id to "0" and shows a toast.
 */
package app.ui2

import android.content.Context
import android.util.Log
import app.download2.showToastAsync
import com.garlato.snipbackai.data.GetGameResponse
import com.garlato.snipbackai.rest.RestClientController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

suspend fun gameResponseCoroutine(
    response: Response<GetGameResponse?>,
    fragment: DashboardFragment,
    restClientController: RestClientController,
    it: Context
) {
    val createGame: Boolean
    // Throws NullPointerException when the body, its data or the game list is null. An empty list
    // gets through and is looked up as id 0.
    val games = response.body()?.data?.game!!
    val localGame = fragment.dbRepository.getGameById(games.firstOrNull()?.id ?: 0)
    if (localGame != null) {
        val firstGame = games.firstOrNull()
        if (firstGame != null) {
            fragment.dbRepository.updateGame(firstGame)
            createGame = true
            Log.d(
                fragment.logTag,
                "my game found: " + firstGame.organizationId
            )
            fragment.prefs.edit().putInt("org_id", firstGame.organizationId).apply()
            fragment.prefs.edit().putBoolean("is_home_org", false).apply()
        } else {
            createGame = false
        }

    } else {
        if (fragment.dbRepository.getOrganizationById(games.firstOrNull()?.organizationId ?: 0) == null) {
            if (games.firstOrNull()?.postToWebsite == 1) {

                Log.d(fragment.logTag, "public game: " + games.firstOrNull()?.organizationId)
                // Stores the id of the first home organization for the saved user_id, or 0 when
                // none is found.
                fragment.prefs.edit().putInt("org_id", fragment.dbRepository.getHomeOrganizationById(fragment.prefs.getInt("user_id", 0))?.firstOrNull()?.id ?: 0).apply()
                fragment.prefs.edit().putBoolean("is_home_org", true).apply()
                createGame = true
            } else {
                Log.d(
                    fragment.logTag,
                    "not my game: " + games.firstOrNull()?.organizationId
                )
                fragment.prefs.edit().putString("streaming_game_id", "0").apply()
                createGame = false
                // The dialog runs in its own main-thread scope while this function carries on, so
                // the refusal toast below is shown as well.
                CoroutineScope(Dispatchers.Main).launch(
                    block = AccessDeniedDialogSuspend(fragment, games.firstOrNull(), it, null) as suspend CoroutineScope.() -> Unit
                )
            }
        } else {
            games.firstOrNull()?.let {
                fragment.dbRepository.insertGameItem(
                    it
                )
            }
            Log.d(
                fragment.logTag,
                "org found: " + games.firstOrNull()?.organizationId
            )
            fragment.prefs.edit().putInt("org_id", games.firstOrNull()?.organizationId ?: 0).apply()
            fragment.prefs.edit().putBoolean("is_home_org", false).apply()
            createGame = true
        }
    }

    if (createGame) {
        val gameItem = response.body()?.data?.game!!.firstOrNull()
        if (gameItem != null) {
            // A game with a positive amount shows the progress dialog and queues a paid check
            // before anything loads. A free game loads its data directly.
            if (gameItem.amount > 0) {
                fragment.progressDialog?.show()
                fragment.restClient.checkGamePaid(gameItem.id, fragment.orgId)
                    .enqueue(PaymentCheckCallback(fragment, restClientController, gameItem))
            } else {
                fragment.fetchGameData(restClientController, gameItem.id)
            }
        }
    } else {
        fragment.prefs.edit().putString("streaming_game_id", "0").apply()
        showToastAsync(fragment.requireActivity(), "You don’t have access to this game", false)
    }
}
