/*
 * Handles the results of several Retrofit calls in one Callback class by switching on an integer
 * kind that the constructor fixes. Four untyped slots (owner, target, subject, extra) change
 * meaning with the kind and are cast again in each callback. Kind 0 checks a game's sessions
 * before letting the dashboard pick a video to upload. Kind 1 fills the game stat settings dialog
 * from the server. Kind 2 fills the away team spinner from a team search. Any other kind saves a
 * created game to Room and opens a screen chosen by its sport. Ref holders passed in by the caller
 * are written in place so the caller can read the results afterwards.
 */
package app.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import app.adapter.AwayTeamAdapter
import app.analytics.AppFragmentHelper
import app.analytics.NoopHelper
import app.binding.DialogStatGameSettingsBinding
import app.binding.DialogStatTeamSettingsBinding
import app.stats.LogCategory
import app.stats.SportType
import app.ui2.DefaultGameScoreFragment
import app.ui2.GamesDashboardFragment
import com.garlato.snipbackai.data.AwayItem
import com.garlato.snipbackai.data.CreateGameResponse
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.InsertGameStatSettingsResponse
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData
import com.garlato.snipbackai.data.SearchTeamResponse
import com.garlato.snipbackai.data.SessionsListResponse
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import com.wang.avi.AVLoadingIndicatorView
import java.util.Locale
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each constructor picks which branch of onFailure and onResponse runs and what each slot must
 * hold; a slot of the wrong type throws ClassCastException when that branch casts it.
 */
class GameResponseCallback<T> : Callback<T> {
    /**
     * Only 0, 1 and 2 have their own branches; every other value, including the 3 set by the first
     * constructor, takes the else branch for a created game.
     */
    private val kind: Int
    private val owner: Any?
    private val target: Any?
    private val subject: Any?
    private val extra: Any?

    constructor(progressDialog: FullScreenDialog, contextDialog: FullScreenDialog, dashboard: GamesDashboardFragment, gameItem: GameItem) {
        // For this kind, extra is the progress dialog that is cancelled on any outcome, and target
        // supplies the Context for Room and error messages. Owner is the dashboard that opens
        // screens, and subject is the game to open.
        this.kind = 3
        this.extra = progressDialog
        this.target = contextDialog
        this.owner = dashboard
        this.subject = gameItem
    }

    /**
     * The owner is always a DialogHelper here. Kind 0 expects a GamesDashboardFragment, GameItem
     * and FullScreenDialog. Kind 2 expects an ObjectRef holding ListStatHomeAndAwayTeamsData, an
     * Activity and a DialogStatTeamSettingsBinding.
     */
    constructor(target: Any?, subject: Any?, extra: Any?, dialogHelper: DialogHelper, kind: Int) {
        // The kind is stored exactly as passed, so a caller using a value above 2 reaches the
        // created-game branch.
        this.kind = kind
        this.target = target
        this.subject = subject
        this.extra = extra
        this.owner = dialogHelper
    }

    /**
     * target is written with the settings id, and extra is written with the period length only
     * when it is not one of the preset values.
     */
    constructor(settingsId: Ref.IntRef, settingsBinding: DialogStatGameSettingsBinding, dialogHelper: DialogHelper, customPeriodLength: Ref.IntRef) {
        this.kind = 1
        this.target = settingsId
        this.subject = settingsBinding
        this.owner = dialogHelper
        this.extra = customPeriodLength
    }

    /**
     * Retrofit calls this when no HTTP response arrives; kinds 1 and 2 only log here and leave
     * their dialogs as they are.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        when (this.kind) {
            0 -> {
                val dialogHelper = this.owner as DialogHelper
                Log.d(
                    dialogHelper.logTag,
                    "onFailure: ",
                    t
                )
                // Writes to the app's log database using the dialog's context, with a fixed
                // message used when the throwable has none.
                NoopHelper.logToDatabase(
                    (this.extra as FullScreenDialog).context,
                    "showMoreOptionMenu: uploadVideo",
                    LogCategory.ERROR,
                    t.message ?: "Error fetching session info for video upload"
                )
                (this.target as GamesDashboardFragment).dismissLoading()
            }

            1 -> {
                // Access game stat settings api
                val dialogHelper = this.owner as DialogHelper
                // The progress bar is hidden on failure so the settings dialog stops showing
                // loading.
                Log.d(dialogHelper.logTag,"onFailure: ${t.message}", t)
                (this.subject as DialogStatGameSettingsBinding).progressBar.visibility = View.GONE
            }

            2 -> {
                val dialogHelper = this.owner as DialogHelper
                Log.d(dialogHelper.logTag, "onFailure: ${t.message}", t)
            }

            else -> {
                (this.extra as? FullScreenDialog)?.cancel()
                // Shown on the target dialog, while the progress dialog in extra is cancelled only
                // if extra really is a FullScreenDialog.
                AppHelpers.showMessage(
                    this.target as FullScreenDialog,
                    "getContext(...)",
                    "Some error occurred, Please try again",
                    false
                )
            }
        }
    }

    /**
     * Retrofit calls this for every HTTP status. Kinds 0 and 3 test for code 200 directly, while
     * kinds 1 and 2 defer to AppHelpers.isCallSuccessful.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (this.kind) {
            0 -> {
                // Any status other than 200 dismisses the loading indicator and shows an error.
                if (response.code() == 200) {
                    val dashboard = this.target as GamesDashboardFragment
                    // Loading is dismissed before any outcome is chosen, so each path below only
                    // decides between starting an upload and showing a message.
                    dashboard.dismissLoading()
                    // A missing body, data or session list gives null, which counts the same as an
                    // empty list.
                    val sessionsList = (response.body() as SessionsListResponse?)
                        ?.data
                        ?.session

                    if (sessionsList.isNullOrEmpty()) {
                        val gameItem = this.subject as GameItem
                        // With no sessions, upload is allowed unless isLiveBroadcasting equals 2.
                        if (gameItem.isLiveBroadcasting != 2) {
                            dashboard.pickVideoForUpload(gameItem)
                        } else {
                            AppHelpers.showMessage(
                                this.extra as FullScreenDialog,
                                "getContext(...)",
                                "Permission denied.",
                                false
                            )
                        }
                    } else {
                        // Any session whose uniqueId matches the stored "unique_id" blocks the
                        // upload. For example, a stored 42 and sessions with ids 7 and 42 give
                        // "Session is already available".
                        val sessionExists = (response.body() as SessionsListResponse?)
                            ?.data
                            ?.session
                            ?.any {
                                val uniqueId = it.uniqueId
                                // The preference is read again for each session, and it falls back
                                // to 0 when it has never been stored.
                                val videoId = (this.owner as DialogHelper).prefs.getInt("unique_id", 0)
                                uniqueId == videoId
                            } ?: false

                        if (sessionExists) {
                            AppHelpers.showMessage(
                                this.extra as FullScreenDialog,
                                "getContext(...)",
                                "Session is already available",
                                false
                            )
                        } else {
                            val gameItem = this.subject as GameItem
                            // The same live-broadcasting rule as the empty-list case applies once
                            // no session matches.
                            if (gameItem.isLiveBroadcasting != 2) {
                                dashboard.pickVideoForUpload(gameItem)
                            } else {
                                AppHelpers.showMessage(
                                    this.extra as FullScreenDialog,
                                    "getContext(...)",
                                    "Permission denied.",
                                    false
                                )
                            }
                        }
                    }
                } else {
                    (this.target as GamesDashboardFragment).dismissLoading()
                    AppHelpers.showMessage(
                        this.extra as FullScreenDialog,
                        "getContext(...)",
                        "Some error occurred, Please try again",
                        false
                    )
                }
            }

            1 -> {
                // Access game stat settings api
                val settingsBinding = this.subject as DialogStatGameSettingsBinding
                if (AppHelpers.isCallSuccessful(call, "call", response, "response")) {
                    val isGameStatSettingReceived = response.body()
                        ?.let { it as InsertGameStatSettingsResponse }
                        ?.data
                        ?.gameSettings
                    // When settings are missing, the id ref and radio buttons keep their old
                    // values. Otherwise the id is written into target, or -1 when the id is null.
                    if (isGameStatSettingReceived != null) {
                        (this.target as Ref.IntRef).element = isGameStatSettingReceived
                            .id?.toInt() ?: -1
                        val dialogHelper = this.owner as DialogHelper
                        val gameType = isGameStatSettingReceived.periodType
                        gameType?.let {
                            // The match ignores case, so "Halves" checks halves; any other period
                            // type leaves both radio buttons as they were.
                            when (it.lowercase(Locale.getDefault())) {
                                "halves" -> {
                                    settingsBinding.halves.isChecked = true
                                }

                                "quarters" -> {
                                    settingsBinding.quarters.isChecked = true
                                }
                            }
                        }
                        isGameStatSettingReceived.periodLength?.let {
                            // Presets select a radio button: 8 and 16 select option1, and 12 and
                            // 20 select option2. Any other length, such as 10, is kept in the
                            // extra ref and shown as "Other (10 Minutes)".
                            when (it.toInt()) {
                                8 -> {
                                    settingsBinding.option1.isChecked = true
                                }

                                12 -> {
                                    settingsBinding.option2.isChecked = true
                                }

                                16 -> {
                                    settingsBinding.option1.isChecked = true
                                }

                                20 -> {
                                    settingsBinding.option2.isChecked = true
                                }

                                else -> {
                                    (this.extra as Ref.IntRef).element = it.toInt()
                                    settingsBinding.optionOther.isChecked = true
                                    settingsBinding.optionOther.text = "Other (${it.toInt()} Minutes)"
                                }
                            }
                        }
                        isGameStatSettingReceived.foulsAllowed?.let {
                            // Only 5 or 6 fouls check a radio button; other counts change nothing.
                            when (it.toInt()) {
                                5 -> {
                                    settingsBinding.fouls5.isChecked = true
                                }

                                6 -> {
                                    settingsBinding.fouls6.isChecked = true
                                }
                            }
                        }
                        Log.d(
                            dialogHelper.logTag,
                            "onResponse: settings received"
                        )
                    }
                }
                // Runs whether or not the call succeeded, so loading always ends once a response
                // arrives.
                settingsBinding.progressBar.visibility = View.GONE

            }

            2 -> {
                if (AppHelpers.isCallSuccessful(call, "call", response, "response")) {
                    // Null team entries become null AwayItems, so the adapter gets the list with
                    // its nulls, while the shared data object gets only the non-null items.
                    val searchTeamItems = response.body()
                        ?.let { it as SearchTeamResponse }
                        ?.data
                        ?.team
                        ?.map {
                            it?.let { teamItem ->
                                AwayItem(
                                    name = teamItem.name,
                                    noOfPlayers = teamItem.noOfPlayers,
                                    teamType = teamItem.team_type,
                                    id = teamItem.id,
                                    playersList = teamItem.playersList
                                )
                            }
                        }
                    if (searchTeamItems != null) {
                        ((this.target as Ref.ObjectRef<*>).element as ListStatHomeAndAwayTeamsData?)?.away = searchTeamItems.filterNotNull()
                        // A new adapter is built for each response and replaces whatever the
                        // spinner showed before.
                        val adapter = AwayTeamAdapter(
                            this.subject as Activity,
                            searchTeamItems
                        )
                        (this.extra as DialogStatTeamSettingsBinding).awayTeamSpinner.adapter = adapter
                    }
                }
            }
            else -> {
                (this.extra as FullScreenDialog).cancel()
                // The progress dialog is already cancelled at this point, so a status other than
                // 200 ends with no message and no navigation.
                if (response.code() == 200) {

                    // save data in room db
                    val gameObject = response.body()?.let { it as CreateGameResponse }?.data?.game
                    if (gameObject != null) {
                        // The game is saved to Room before any screen opens, so the opened screen
                        // can load it locally.
                        DBRepository((this.target as FullScreenDialog).context).updateGame(
                            (response.body() as CreateGameResponse).data!!.game!!
                        )

                        // The category from the response is compared with each SportType code; a
                        // category that matches none of them opens nothing.
                        when ((response.body() as CreateGameResponse).data!!.game?.category) {
                            SportType.BASKETBALL.code -> {
                                (this.owner as GamesDashboardFragment).openGameSummary(this.subject as GameItem)
                            }


                            SportType.FOOTBALL.code -> {

                                (this.owner as GamesDashboardFragment).showGameMenu(this.subject as GameItem)
                            }

                            SportType.BASEBALL.code -> {
                                (this.owner as GamesDashboardFragment).openGameDetail(this.subject as GameItem)
                            }

                            SportType.TENNIS.code -> {
                                (this.owner as GamesDashboardFragment).openGameScore(this.subject as GameItem)
                            }

                            SportType.VOLLEYBALL.code -> {
                                (this.owner as GamesDashboardFragment).openGameSummary2(this.subject as GameItem)
                            }

                            SportType.WEIGHT_LIFTING.code -> {
                                (this.owner as GamesDashboardFragment).openGameOptions(this.subject as GameItem)
                            }
                            // The generic sport locks the activity to landscape, then loads
                            // DefaultGameScoreFragment with the game id stored under
                            // "game_id_extra".
                            SportType.GENERIC.code -> {
                                val gameItem = this.subject as GameItem
                                with(this.owner as GamesDashboardFragment) {
                                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                    val activity = requireActivity()
                                    val scoreFragment = DefaultGameScoreFragment()
                                    scoreFragment.arguments = Bundle().apply {
                                        putInt("game_id_extra", gameItem.id)
                                    }
                                    AppFragmentHelper.loadFragment(activity, scoreFragment)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
