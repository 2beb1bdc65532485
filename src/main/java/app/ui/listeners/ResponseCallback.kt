/*
 * Routes the results of several Retrofit requests from team, dashboard and game-session screens
 * back into those screens, with the integer kind choosing the branch in both onResponse and
 * onFailure. Each instance holds three untyped slots, host, subject and extra, whose runtime types
 * depend on the kind. Every branch casts them when the callback fires, so a caller that pairs a
 * kind with the wrong objects gets a ClassCastException only when the response arrives. On
 * success, branches dismiss progress indicators, handle invalid-token and 308 responses, fill
 * views and adapters, update the local repository, attach Firebase listeners or hand work to a
 * coroutine.
 */
package app.ui.listeners

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutAddNewUserBinding
import app.callbacks.SessionLogCallback
import app.config2.ApiConfig
import app.download2.getAppPreferences
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.analytics.EventLogger as AppLogger
import app.ui.GameSessionState
import app.listeners.ProgressListener
import app.log.LogLevel
import app.stats.SessionAction
import app.ui.DialogHelper
import app.ui.HighlightAdapter
import app.ui.FullScreenDialog
import app.ui.SessionLogListener
import app.ui.SessionSyncJob
import app.ui2.CreateTeamFragment
import app.ui2.DashboardFragment
import app.ui2.gameResponseCoroutine
import app.ui2.GamesDashboardFragment
import app.ui2.ShowEndGameDialogLambda
import app.ui4.GameSessionAdapter
import app.util.PlayerListHelper
import app.binding.SessionDialogBinding
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.data.DeviceSessionLogInfo
import com.garlato.snipbackai.data.FacilityRoomListResponse
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.GetGameResponse
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.RoomsItem
import com.garlato.snipbackai.data.SearchUserResponse
import com.garlato.snipbackai.data.SessionDetailsResponse
import com.garlato.snipbackai.data.SessionsItem
import com.garlato.snipbackai.data.SessionsListResponse
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.ApiCallbacks
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.utils.Utils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback shared by several screens; [kind] selects which request it answers
 * and how [host], [subject] and [extra] are interpreted.
 */
@Suppress("UNCHECKED_CAST")
class ResponseCallback<T> : Callback<T> {

    /**
     * Branch selector for both callbacks; any value other than 0 through 8, negatives included,
     * falls into the else branches, which expect the games dashboard layout.
     */
    val kind: Int
    /**
     * Casts on these three slots happen inside the callbacks, never at construction.
     */
    val subject: Any?
    val host: Any?
    val extra: Any?

    constructor(dialog: Dialog, fragment: GamesTeamsFragment, teamId: Int?) {
        // Kind 1 deletes a team: the dialog supplies the context for preferences and the version
        // notice, and the team id is later passed to the repository as a non-null Int.
        kind = 1
        subject = dialog
        host = fragment
        extra = teamId
    }

    /**
     * Layout per kind: 0 and 6 take a fragment, a LayoutAddNewUserBinding and the query String. 2
     * and 3 take a DialogHelper and a GameItem. 8 takes a GameItem as host and the
     * GamesDashboardFragment as extra. Any kind above 8 takes the dashboard fragment, a GameItem
     * and a Dialog.
     */
    constructor(host: Any?, subject: Any?, extra: Any?, kind: Int) {
        // Values are stored as given, with no check that they fit the kind. Layouts the KDoc
        // leaves out: 1 uses the GamesTeamsFragment with a Dialog and a team id. 4 uses a
        // ProgressListener with a DialogHelper and a Dialog. 5 uses a DashboardFragment with a
        // RestClientController and a Context. 7 uses a CreateTeamFragment with Ref holders for the
        // DefaultSetting and the selected RoomsItem. Kind 2's extra is a GameSessionState, while
        // kind 3's is a SessionDialogBinding.
        this.kind = kind
        this.host = host
        this.subject = subject
        this.extra = extra
    }

    /**
     * Every branch only stops loading or records the error. Kind 2 ignores failures
     * entirely, so any spinner it started stays up.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        // Fallback log text for kinds 0 and 6 when the throwable carries no message.
        val defaultSearchError = "error searching user"
        when (kind) {
            0 -> {
                val fragment = host as GamesTeamsFragment
                val context = fragment.requireContext()
                AppLogger.log(context, "GamesTeamsMembersBaseFragment: searchUser", LogLevel.ERROR, t.message ?: defaultSearchError)
                // The safe call skips the dismiss when no progress dialog exists.
                fragment.progressDialog?.dismiss()
            }
            1 -> {
                // On failure kind 1 only closes the dialog; the user sees no error text.
                GamesTeamsFragment.dismissDialog(host as GamesTeamsFragment)
            }
            2 -> {
            }
            3 -> {
                ((extra as SessionDialogBinding).progressBar as ProgressBar).visibility = View.GONE
            }
            4 -> {
                val context = (subject as DialogHelper).context
                // A throwable without a message gives an empty toast; the dialog is cancelled and
                // loading is reset either way.
                showToastAsync(context, t.message ?: "", false)
                (extra as Dialog).cancel()
                (host as ProgressListener).setLoading(false)
            }
            5 -> {
                val fragment = host as DashboardFragment
                fragment.progressDialog?.cancel()
                val context = fragment.context
                // A detached fragment has a null context, so the toast is skipped, but the
                // progress dialog was already cancelled above.
                if (context != null) {
                    showToastAsync(context, t.message ?: "error getting games", false)
                }
            }
            6 -> {
                val fragment = host as CreateTeamFragment
                val context = fragment.requireContext()
                AppLogger.log(context, "FragmentCreateTeam: searchUser", LogLevel.ERROR, t.message ?: defaultSearchError)
                fragment.progressDialog?.dismiss()
            }
            7 -> {
                // Kind 7 only logs, so the room list and the selected room keep their earlier
                // contents.
                val context = (host as CreateTeamFragment).requireContext()
                AppLogger.log(context, "FragmentCreateTeam: showGameDefaultDialogue", LogLevel.ERROR,
                    t.message ?: "error getting facility room list")
            }
            8 -> {
                // Only a successful kind 8 response dismisses the FullScreenDialog, so a failure
                // leaves it open.
                Log.e((extra as GamesDashboardFragment).logTag, "onFailure: error fetching snip counts", t)
            }
            else -> {
                (host as GamesDashboardFragment).dismissLoading()
            }
        }
    }

    /**
     * Several branches compare body?.message.toString() with "Invalid Token". A null body or
     * message turns into the string "null", so only the 401 code check catches those responses.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            0 -> {
                val fragment = host as GamesTeamsFragment
                // The dialog closes before any parsing, so it closes on every status code.
                GamesTeamsFragment.dismissDialog(fragment)
                val body = response.body() as SearchUserResponse?
                if (body?.message.toString() == "Invalid Token" || response.code() == 401) {
                    // Execution continues after this call, so the player check below still runs on
                    // an invalid-token response.
                    Utils.handleInvalidToken(fragment.requireActivity(), (response.body() as SearchUserResponse?)?.message.toString())
                }
                val players = (response.body() as SearchUserResponse?)?.data?.players
                // Only a null player list counts as "not found"; an empty list still shows the
                // (empty) results list.
                if (players != null) {
                    val binding = subject as LayoutAddNewUserBinding
                    binding.searchedUserList.visibility = View.VISIBLE
                    binding.alertLabelEmail.visibility = View.GONE
                    binding.nameDetailsContainer.visibility = View.GONE
                    val list = ArrayList<Players>()
                    (response.body() as SearchUserResponse?)?.data?.players?.forEach {
                        // Every returned player is marked global before any filtering.
                        it.isGlobal = true
                        list.add(it)
                    }
                    // Players already on the team are left out of the results
                    val memberIds = fragment.currentTeam?.playersList?.map { it.userId }
                    // When the current team or its player list is null, memberIds is null and
                    // nothing is filtered out. With team member ids [4, 9] and result ids 4 and 5,
                    // only 5 is kept.
                    val filtered = list.filter { memberIds?.contains(it.id) != true }
                    // Found users in name order
                    PlayerListHelper.arrange(filtered)
                    val result = ArrayList<Players>()
                    val query = extra as String
                    // For an email-shaped query the invite entry goes first, followed by the
                    // filtered results. Any other query shows the filtered results alone.
                    if (Patterns.EMAIL_ADDRESS.matcher(query).matches()) {
                        // Offer the typed address as an invite entry unless a result already uses it
                        if (filtered.none { it.email.equals(query, false) }) {
                            result.add(Players(id = 0, name = "Use this email:$query", email = query))
                        }
                        result.addAll(filtered)
                    } else {
                        result.addAll(filtered)
                    }
                    // Replaces the adapter's contents with the assembled list.
                    fragment.searchUserAdapter.setPlayers(result)
                } else {
                    // Not-found layout: the results list is hidden, and the query plus a fixed
                    // message is shown with the name details container.
                    val binding = subject as LayoutAddNewUserBinding
                    binding.searchedUserList.visibility = View.GONE
                    val notFound = binding.alertLabelEmail
                    notFound.visibility = View.VISIBLE
                    notFound.text = (extra as String) + " doesn't have a SnipBack account!"
                    binding.nameDetailsContainer.visibility = View.VISIBLE
                }
            }
            1 -> {
                val dialog = subject as Dialog
                // A 308 stops here: no team change is applied and the preference below is not
                // cleared.
                if (response.code() == 308) {
                    Utils.notifyNewVersionAvailable(dialog.context)
                } else {
                    // Every non-308 response clears the new-version flag, error statuses included.
                    val editor = getAppPreferences(dialog.context).edit()
                    editor.putBoolean("is_new_version_available", false)
                    editor.apply()
                    // Only status 1 removes the team locally. Any other status dismisses the
                    // progress dialog and shows the server message.
                    if ((response.body() as BaseResponse?)?.status == 1) {
                        val fragment = host as GamesTeamsFragment
                        // Two toasts follow: the server message (the text "null" if it is absent)
                        // and then "Team deleted".
                        showToastAsync(fragment.requireActivity(), (response.body() as BaseResponse?)?.message.toString(), false)
                        // extra is the team id from the first constructor; the cast needs it to be
                        // non-null at this point.
                        fragment.dbRepository.updateDeletedTeam(extra as Int)
                        fragment.progressDialog?.dismiss()
                        showToastAsync(fragment.requireActivity(), "Team deleted", false)
                    } else {
                        val fragment = host as GamesTeamsFragment
                        fragment.progressDialog?.dismiss()
                        val context = fragment.context
                        if (context != null) {
                            // Falls back to a fixed message when the body or its message is null,
                            // and skips the toast when the fragment is detached.
                            showToastAsync(context, (response.body() as BaseResponse?)?.message ?: "Could not delete team", false)
                        }
                    }
                }
            }
            2 -> {
                // isEmpty() == true holds only when body, data and session list are all present
                // and the list is empty. In that case the game's local sessions are deleted; a
                // null anywhere leads to the sync branch instead.
                val body = response.body() as SessionsListResponse?
                if (body?.data?.session?.isEmpty() == true) {
                    (host as DialogHelper).dbRepository.deleteSessionsByGameId((subject as GameItem).id)
                } else {
                    // A fresh CoroutineScope on the IO dispatcher is bound to no lifecycle, so the
                    // sync keeps running after the screen closes.
                    CoroutineScope(Dispatchers.IO).launch {
                        // The whole response, the DialogHelper, the game and the session state go
                        // to the sync job, which does the session merging.
                        SessionSyncJob(response as Response<SessionsListResponse>, host as DialogHelper, subject as GameItem, extra as GameSessionState).syncSessions()
                    }
                }
            }
            3 -> {
                // The progress bar is hidden only at the end of the innermost block. A non-200
                // status or a null data or session list leaves it showing.
                if (response.code() == 200) {
                    if ((response.body() as SessionDetailsResponse?)?.data != null) {
                        val sessions = (response.body() as SessionDetailsResponse?)!!.data!!.sessions
                        if (sessions != null) {
                            val adapter = host as DialogHelper
                            val game = subject as GameItem
                            val gameId = game.id
                            val binding = extra as SessionDialogBinding
                            val loggedSessions = ArrayList<DeviceSessionLogInfo>()
                            val context = adapter.context
                            // A new adapter is built for every response, with stable ids enabled
                            // before it is attached.
                            val sessionAdapter = GameSessionAdapter(context, game.balltracking, false)
                            sessionAdapter.setHasStableIds(true)
                            (binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(context, 1, false)
                            (binding.recyclerView as RecyclerView).adapter = sessionAdapter
                            // The cast requires the parsed session list to be an ArrayList at
                            // runtime.
                            sessionAdapter.updateSessions(sessions as ArrayList<SessionsItem>, game)
                            // Each session gets its own value listener at devices-session-log
                            // table, then unique id, then game id; a null uniqueId becomes the
                            // path segment "null".
                            for (session in sessions) {
                                Log.d(adapter.logTag, "getSessionInfoFromFireBase: ${session.hq_count},${session.lq_count},${session.low_quality_status}")
                                val reference = FirebaseUtil.getAIReference().reference.child(ApiConfig.devicesSessionLogsTable)
                                    .child(session.uniqueId.toString()).child(gameId.toString())
                                // The listener keeps a reference to itself so it can detach later
                                val listenerRef = Ref.ObjectRef<SessionLogListener>()
                                // All listeners share the same loggedSessions list, adapter and
                                // binding, so updates from different sessions meet in one place.
                                val listener = SessionLogListener(game, session, binding, loggedSessions, sessionAdapter, listenerRef, adapter, reference)
                                // The holder is filled before the listener is registered, so even
                                // the first callback can find itself in order to detach.
                                listenerRef.element = listener
                                reference.addValueEventListener(listener)
                            }
                            // user_id defaults to 0 when it is not stored. The cast needs the
                            // DialogHelper's context to be an Activity.
                            if (Utils.hasElevatedOrgRole(getAppPreferences(context).getInt("user_id", 0), context)) {
                                HighlightAdapter(adapter, context as Activity, context, binding.recyclerView as RecyclerView)
                            }
                            (binding.progressBar as ProgressBar).visibility = View.GONE
                        }
                    }
                }
            }
            4 -> {
                (host as ProgressListener).setLoading(false)
                // Loading stops before the status check, so it resets on error statuses too; a
                // non-2xx response leaves the dialog open and shows nothing.
                if (response.isSuccessful) {
                    val adapter = subject as DialogHelper
                    // A missing message gives an empty toast.
                    showToastAsync(adapter.context, (response.body() as BaseResponse?)?.message ?: "", true)
                    (extra as Dialog).cancel()
                    ApiCallbacks.invalidToken(adapter.context, (response.body() as BaseResponse?)?.message.toString())
                }
            }
            5 -> {
                val fragment = host as DashboardFragment
                fragment.progressDialog?.cancel()
                val body = response.body() as GetGameResponse?
                if (body?.message.toString() != "Invalid Token" && response.code() != 401) {
                    // Order of checks: invalid token first, then 308, then the new-version flag is
                    // cleared for any other code.
                    if (response.code() == 308) {
                        Utils.notifyNewVersionAvailable(fragment.requireContext())
                    } else {
                        val editor = getAppPreferences(fragment.requireContext()).edit()
                        editor.putBoolean("is_new_version_available", false)
                        editor.apply()
                        if (response.code() == 200) {
                            if ((response.body() as GetGameResponse?)?.data?.game != null) {
                                // Game parsing continues in gameResponseCoroutine on the main
                                // dispatcher, in a new scope bound to no lifecycle, and only for a
                                // 200 with a non-null game.
                                CoroutineScope(Dispatchers.Main).launch {
                                    gameResponseCoroutine(response as Response<GetGameResponse?>, fragment, subject as RestClientController, extra as Context)
                                }
                            }
                        }
                    }
                } else {
                    // Invalid token or 401: the progress dialog is already cancelled, and the
                    // server message is passed on as text ("null" if it is absent).
                    ApiCallbacks.invalidToken(fragment.requireActivity(), (response.body() as GetGameResponse?)?.message.toString())
                }
            }
            6 -> {
                val fragment = host as CreateTeamFragment
                // The progress indicator is dismissed first, whatever the status code.
                CreateTeamFragment.dismissProgress(fragment)
                val body = response.body() as SearchUserResponse?
                if (body?.message.toString() == "Invalid Token" || response.code() == 401) {
                    Utils.handleInvalidToken(fragment.requireActivity(), (response.body() as SearchUserResponse?)?.message.toString())
                }
                val players = (response.body() as SearchUserResponse?)?.data?.players
                if (players != null) {
                    // Exactly one result goes straight into the form without the team-membership
                    // filter. Zero or several results show the list instead.
                    if ((response.body() as SearchUserResponse?)?.data?.players?.size == 1) {
                        val binding = subject as LayoutAddNewUserBinding
                        binding.searchedUserList.visibility = View.GONE
                        binding.nameDetailsContainer.visibility = View.VISIBLE
                        binding.alertLabelEmail.visibility = View.GONE
                        val player = (response.body() as SearchUserResponse?)?.data?.players?.firstOrNull()
                        if (player != null) {
                            fragment.fillPlayerForm(binding, player)
                        }
                    } else {
                        val binding = subject as LayoutAddNewUserBinding
                        binding.searchedUserList.visibility = View.VISIBLE
                        binding.alertLabelEmail.visibility = View.GONE
                        val list = ArrayList<Players>()
                        (response.body() as SearchUserResponse?)?.data?.players?.forEach {
                            it.isGlobal = true
                            list.add(it)
                        }
                        // Players already on the team are left out of the results
                        val memberIds = fragment.team?.playersList?.map { it.userId }
                        val filtered = list.filter { memberIds?.contains(it.id) != true }
                        // Unlike kind 0, there is no name sorting and no email invite entry here.
                        // The `!!` throws if the adapter has not been created.
                        fragment.teamListAdapter!!.setPlayers(filtered)
                    }
                } else {
                    val binding = subject as LayoutAddNewUserBinding
                    binding.searchedUserList.visibility = View.GONE
                    val notFound = binding.alertLabelEmail
                    notFound.visibility = View.VISIBLE
                    notFound.text = (extra as String) + " doesn't have a SnipBack account!"
                    binding.nameDetailsContainer.visibility = View.VISIBLE
                }
            }
            7 -> {
                val body = response.body() as FacilityRoomListResponse?
                if (body?.message.toString() == "Invalid Token" || response.code() == 401) {
                    Utils.handleInvalidToken((host as CreateTeamFragment).requireActivity(),
                        (response.body() as FacilityRoomListResponse?)?.message.toString())
                }
                val rooms = (response.body() as FacilityRoomListResponse?)?.facilityData?.rooms
                if (rooms != null) {
                    val fragment = host as CreateTeamFragment
                    // list is the fragment's own facilityRooms, so clear and addAll replace its
                    // contents in place.
                    fragment.facilityRooms.clear()
                    val list = fragment.facilityRooms
                    list.addAll((response.body() as FacilityRoomListResponse?)!!.facilityData!!.rooms!!)
                    val defaultSetting = subject as Ref.ObjectRef<DefaultSetting>
                    val camIds = ArrayList<Int>()
                    // Parts are trimmed and parts that are not integers are dropped: "3, 7,x"
                    // gives [3, 7].
                    for (part in defaultSetting.element.facilityCamUniqueIds.split(",")) {
                        val camId = part.trim().toIntOrNull()
                        if (camId != null) {
                            camIds.add(camId)
                        }
                    }
                    val selectedRoom = extra as Ref.ObjectRef<RoomsItem?>
                    // The default room id is compared as a Long for the name and as an Int for the
                    // cams.
                    val roomId = defaultSetting.element.facilityCamRoomId.toInt()
                    // With no matching room, the name is empty and the cams are null.
                    val name = list.firstOrNull { it.id.toLong() == defaultSetting.element.facilityCamRoomId }?.name ?: ""
                    val cams = list.firstOrNull { it.id == defaultSetting.element.facilityCamRoomId.toInt() }
                        ?.cams?.filter { camIds.contains(it.uniqueId) }
                    // The default selection is stored in the shared holder; the block below can
                    // overwrite it.
                    selectedRoom.element = RoomsItem(name = name, cams = cams, id = roomId)
                    val binding = fragment.defaultsBinding!!
                    val y = binding.statusText
                    // The label is enabled even when no rooms came back, but it only gets a click
                    // handler when the list is non-empty.
                    y.isEnabled = true
                    y.alpha = 1.0f
                    if (list.isNotEmpty()) {
                        y.setOnClickListener(DialogActionListener(fragment, defaultSetting, selectedRoom, binding, 16))
                    } else {
                        val context = fragment.context
                        if (context != null) {
                            showToastAsync(context, "No facility rooms found", false)
                        }
                    }
                    // Restore the previously chosen room and cameras into the label
                    if (fragment.facilityCamIds.isNotBlank()) {
                        y.text = buildString {
                            // When the fragment has saved camera ids, its saved room and cams
                            // replace the default selection. When they are blank, the label text
                            // is left unchanged.
                            val room = list.firstOrNull { it.id == fragment.facilityCamRoomId.toInt() }
                            // Like the default-setting parse above, parts are trimmed and parts
                            // that aren't integers are dropped.
                            val savedCamIds = fragment.facilityCamIds.split(",").mapNotNull { it.trim().toIntOrNull() }
                            // If no room matches the saved id, the selection becomes null.
                            selectedRoom.element = room?.copy(cams = room.cams?.filter { cam ->
                                savedCamIds.contains(cam.uniqueId)
                            })
                            val roomName = list.firstOrNull { it.id == fragment.facilityCamRoomId.toInt() }?.name ?: ""
                            // No matching room name shows the placeholder prompt instead of a
                            // room.
                            if (roomName.isEmpty()) {
                                append("Select Facility Camera(s)")
                            } else {
                                append(roomName)
                                append(" (")
                                val selectedCams = selectedRoom.element?.cams ?: emptyList()
                                // Room "Court A" with cams 3, 7 and 9 named North, East and South,
                                // and saved ids "3,9", gives "Court A (North, South)".
                                append(TextUtils.join(", ", selectedCams.map { it.name }))
                                append(")")
                            }
                        }
                    }
                }
            }
            8 -> {
                // Only a 200 with a non-null session list dismisses the dialog; any other response
                // leaves it open.
                if (response.code() == 200) {
                    if ((response.body() as SessionDetailsResponse?)?.data?.sessions != null) {
                        val sessions = (response.body() as SessionDetailsResponse?)!!.data!!.sessions!!
                        val fragment = extra as GamesDashboardFragment
                        val game = host as GameItem
                        for (session in sessions) {
                            Log.d(fragment.logTag,
                                "onResponse: session number of snips ${session.count}, ${session.noOfSnips} hq count ${session.hq_count}, lq count ${session.lq_count}")
                            // requireContext throws if the fragment is detached. Only a weak
                            // reference to the context is passed on, and each session's uniqueId
                            // must be non-null.
                            FirebaseUtil.checkFirebaseDeviceSessionLog(java.lang.ref.WeakReference<Context?>(fragment.requireContext()),
                                session.uniqueId!!, game.id, SessionLogCallback(fragment, session))
                        }
                        // Runs once after the loop, even when the session list is empty.
                        FirebaseUtil.updateGameSessionStatus(game.id.toString(), 5)
                        (subject as FullScreenDialog).dismiss()
                    }
                }
            }
            else -> {
                // Loading is dismissed before any status check, so it ends on every response.
                val fragment = host as GamesDashboardFragment
                fragment.dismissLoading()
                if (response.code() == 200) {
                    if ((response.body() as SessionDetailsResponse?)?.data != null) {
                        val sessions = (response.body() as SessionDetailsResponse?)!!.data!!.sessions
                        if (sessions != null) {
                            // A non-empty list opens the end-game dialog, but only while the
                            // fragment has a context and is active.
                            if (sessions.isNotEmpty()) {
                                if (fragment.context != null) {
                                    fragment.runIfFragmentActive(ShowEndGameDialogLambda(fragment, subject as GameItem, sessions))
                                }
                            } else {
                                val game = subject as GameItem
                                // A game id of 0 skips the Firebase status update, yet the "Game
                                // Ended" toast and the dialog cancel below still happen.
                                if (game.id != 0) {
                                    FirebaseUtil.updateGameSessionStatus(game.id.toString(), 5)
                                    for (session in sessions) {
                                        val id = session.id
                                        if (id != null) {
                                            fragment.apiClient.updateSession(id.toInt(),
                                                session.noOfSnips ?: 0, SessionAction.STOP_SESSION.code)
                                        }
                                    }
                                }
                                // A null activity skips only the toast; the dialog is cancelled
                                // either way.
                                val activity = fragment.activity
                                if (activity != null) {
                                    showToastAsync(activity, "Game Ended", false)
                                }
                                (extra as Dialog).cancel()
                            }
                        }
                    }
                }
            }
        }
    }
}
