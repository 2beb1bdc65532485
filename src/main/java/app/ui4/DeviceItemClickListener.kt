/*
 * Routes one click on a recycler row to the action that row stands for. It picks the branch by the
 * kind code given at construction and casts the stored adapter to the adapter class that branch
 * expects. The branches cover game tiles, a single-selection game list that mirrors its choice
 * into shared preferences, team picking, a per-game options menu, LAN device selection, live
 * session switching and removal of a selected team. The menu branch reads all of its context from
 * the menu adapter's listener: the game, the menu to close, the hosting fragment and its
 * preferences. Most menu actions check Utils.canManageGame and then hand off to
 * GamesDashboardFragment. One instance is bound per row, so position must still index the
 * adapter's current data when the click arrives.
 */
package app.ui4

import com.garlato.snipbackai.data.SessionsListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.download2.showToast
import app.download2.showToastAsync
import app.stats.EventAction
import app.stats.LibrarySection
import app.stats.LogCategory
import app.stats.ShareMode
import app.stats.SportType
import app.stats.UserRole
import app.config2.ApiConfig
import app.ui.DialogButtonClickListener
import app.ui.DialogHelper
import app.ui.FullScreenDialog
import app.ui.GameResponseCallback
import app.ui.StatsPdfShareJob
import app.ui.listeners.DialogActionListener
import app.ui2.GamesDashboardActionClickListener
import app.ui2.GamesDashboardFragment
import app.ui2.LanMasterStatusFragment
import app.binding.ShareDialogBinding
import com.garlato.snipbackai.data.GetGameResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.ExposureGameItem
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.launch
import java.io.File

/**
 * Keeps the adapter, the row index captured when the listener was built, and a kind code. The kind
 * must match the adapter's concrete class, or the unchecked cast in onClick throws
 * ClassCastException at click time rather than at construction.
 */
class DeviceItemClickListener(                val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val kind: Int) : View.OnClickListener {
    /**
     * Chooses a branch by kind and casts the adapter once per branch. Any kind other than 0 to 5
     * falls through to the team-removal branch at the end, so an unexpected code is not ignored.
     */
    override fun onClick(view: View) {
        when(kind) {
            // Forwards the tapped tile's item to the court adapter's listener. Nothing happens
            // when that listener is null, and the item must be an ExposureGameItem or the cast
            // throws.
            0 -> {
                (adapter as CourtAdapter).listener?.onGameClick(adapter.items[position] as ExposureGameItem)
            }
            // Toggles a single selection that is stored as a Pair of the row position and the
            // game. A tap on another game moves the selection, and a tap on the selected game
            // clears it.
            1 -> {
                val adapter = adapter as GameListAdapter
                // The previous selection is read before any change, so its row can still be
                // redrawn after the pair is replaced.
                val previousSelection = adapter.selectedGame
                val gameList = adapter.games
                val positionChanged: Int
                // Three cases. With nothing selected, the tapped row is selected and -1 marks that
                // no old row needs a refresh. If the selected game has a different id, the old
                // position is kept for redrawing and the tapped row becomes selected. With the
                // same id, the old position is kept and the selection is cleared. For example,
                // with (2, game 7) selected, a tap on row 5 holding game 9 redraws rows 2 and 5; a
                // second tap on row 5 redraws only row 5 and leaves nothing selected.
                if (previousSelection == null) {
                    adapter.selectedGame = Pair(position, gameList[position])
                    positionChanged = -1
                } else if ((previousSelection.second as ExposureGameItem?)?.id != (gameList[position] as ExposureGameItem).id) {
                    positionChanged = previousSelection.first as Int
                    adapter.selectedGame = Pair(position, gameList[position])
                } else {
                    positionChanged = previousSelection.first as Int
                    adapter.selectedGame = null
                }
                // Update selected item
                if (positionChanged != -1) {
                    // Redraws the row that lost its highlight, or the same row when a deselecting
                    // tap means it must be drawn as unselected.
                    adapter.notifyItemChanged(positionChanged)
                }
                // When a game is still selected, its row is redrawn and its id, name and
                // organization id are saved; missing values become 0 or an empty string. When
                // nothing is selected, the run block writes 0 for both ids and passes a null name,
                // which SharedPreferences treats as removing that key. Either way, apply updates
                // the in-memory preferences at once and writes them to disk in the background.
                adapter.selectedGame?.let {
                    adapter.notifyItemChanged(it.first as Int)
                    // Save selected game ID
                    adapter.preferences.edit()
                        .putInt("selected_game_id", (it.second as ExposureGameItem?)?.id ?: 0)
                        .putString("selected_game_name", (it.second as ExposureGameItem?)?.name ?: "")
                        .putInt("organization_id",(it.second as ExposureGameItem?)?.organizationId ?: 0)
                        .apply()
                } ?: run {adapter.preferences.edit()
                    .putInt("selected_game_id", 0)
                    .putString("selected_game_name", null)
                    .putInt("organization_id",0)
                    .apply()
                }
                // The game listener hears about every tap, including one that clears the
                // selection, and it always receives the tapped game rather than the current
                // selection.
                adapter.gameListener?.onGameClick(gameList.get(position) as ExposureGameItem)
            }
            // Returns the team at the tapped position straight to the adapter's listener, with no
            // selection state kept here.
            2 -> {
                val adapter = adapter as GalleryTeamSelectAdapter
                val t = adapter.teams[position]
                adapter.listener.onResult(t)
            }
            // Each row of the options menu maps to an EventAction taken from visibleItems at the
            // same position, so that list must stay in step with the rows on screen. Any action
            // that has no branch here falls into the empty else and does nothing.
            3 -> {
                val adapter = adapter as GameMenuAdapter
                when(adapter.visibleItems[position] as EventAction) {
                    // Closes the menu first, so any message that follows appears with the menu
                    // already gone.
                    EventAction.EDIT_GAME -> {
                        adapter.listener.activity.dismiss()
                        val game = adapter.listener.game
                        val gameType = adapter.listener.gameType
                        val holder = adapter.listener.holder
                        val fragment = adapter.listener.fragment
                        // Refusals are checked in order: the shared-with-me section first, then
                        // any sharing mode other than NOT_SHARED, and only then the manage
                        // permission. The user id comes from the fragment's preferences and
                        // defaults to 0 when it is absent.
                        if (gameType != LibrarySection.SHARED_WITH_ME.code) {
                            if (game.is_shared != ShareMode.NOT_SHARED.code) {
                                AppHelpers.showMessage(
                                    adapter.listener.activity,
                                    "getContext(...)",
                                    "Permission denied",
                                    false
                                )
                            } else if (Utils.canManageGame(
                                    adapter.listener.activity.context,
                                    fragment.prefs.getInt("user_id", 0),
                                    game
                                )) {
                                (holder as GamesDashboardFragment).deleteGame(game)

                                // After a successful hand-off, this passes a message, the game id,
                                // the source label and LogCategory.INFO to
                                // AppHelpers.registerCallback. The menu actions below follow the
                                // same pattern.
                                AppHelpers.registerCallback("launching edit game for game ", game.id,
                                    adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)

                            } else {
                                adapter.listener.activity.context.showToast("Permission denied", false)
                            }
                        } else {
                            AppHelpers.showMessage(
                                adapter.listener.activity,
                                "getContext(...)",
                                "Permission Denied.",
                                false
                            )
                        }
                    }

                    // Fetches the game again and writes the fresh copy to the local database. The
                    // menu is dismissed right after the request is queued, without waiting for the
                    // reply.
                    EventAction.RELOAD_GAME -> {
                        val game = adapter.listener.game
                        val fragment = adapter.listener.fragment

                        // syncTime is cleared on the in-memory game before the request starts.
                        game.syncTime = 0
                        fragment.restClient.getGame(game.id)
                            .enqueue(object : Callback<GetGameResponse> {
                                // Only the first game in the response body is used. A null body,
                                // null data or an empty list leaves the stored row unchanged.
                                override fun onResponse(call: Call<GetGameResponse>, response: Response<GetGameResponse>) {
                                    // The reloaded game replaces the stored copy.
                                    response.body()?.data?.game?.firstOrNull()?.let {
                                        DBRepository(adapter.listener.activity.context).updateGame(it)
                                    }
                                }

                                // The failure callback has an empty body, so a network error
                                // leaves the stored game as it was and shows the user nothing.
                                override fun onFailure(call: Call<GetGameResponse>, t: Throwable) {}
                            })
                        adapter.listener.activity.dismiss()
                    }

                    // Starts a video upload flow. The menu is closed before any check runs, so
                    // every outcome below shows a toast or message over the screen itself.
                    EventAction.UPLOAD_VIDEO -> {
                        val game = adapter.listener.game
                        val holder = adapter.listener.holder
                        val fragment = adapter.listener.fragment
                        adapter.listener.activity.dismiss()
                        // The user must be able to manage this game and must also hold an elevated
                        // organization role. Both calls use the same user id from preferences.
                        if (Utils.canManageGame(
                                adapter.listener.activity.context,
                                fragment.prefs.getInt("user_id", 0),
                                game
                            ) && Utils.hasElevatedOrgRole(fragment.prefs.getInt("user_id", 0),adapter.listener.activity.context)) {
                            // A non-empty listener list counts as a session already running. The
                            // return ends onClick entirely, which is correct here because nothing
                            // follows this branch.
                            if (adapter.listener.list.isNotEmpty()) {
                                adapter.listener.activity.activity?.showToastAsync("Another Session is in progress", false)
                                return
                            }
                            // Goes ahead only when the database has no session for this game id.
                            // An existing session leads to the multiple-sessions toast below.
                            if(DBRepository(adapter.listener.activity.context).getSessionByGameIdAndMyUniqueId(game.id) == null){
                                AppHelpers.registerCallback("launching video chooser for game ", game.id,
                                    adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)

                                (holder as GamesDashboardFragment).showProgressDialog()
                                val retrofitInstance =
                                    RetrofitInstance.getRetrofitInstance(adapter.listener.activity.context)
                                        .create(ApiInterface::class.java)

                                // Each id is turned into its decimal string and then encrypted
                                // with the public key; for example user 42 becomes "42" before
                                // encryption. An id missing from preferences is sent as "0".
                                val encData = fragment.prefs.getInt("user_id", 0).toString().let {
                                    Utils.encryptWithPublicKey(adapter.listener.activity.context, it)
                                }
                                val enscryptTokenData =
                                    fragment.prefs.getInt("org_id", 0).toString().let {
                                        Utils.encryptWithPublicKey(adapter.listener.activity.context, it)
                                    }
                                val enscryptGameIDData = game.id.toString().let {
                                    Utils.encryptWithPublicKey(adapter.listener.activity.context, it)
                                }
                                // The three encrypted values and a literal 0 go to getSessions.
                                // The reply is handled by GameResponseCallback, which receives the
                                // same holder, game, menu and fragment so it can continue the flow
                                // after the progress dialog shown above.
                                retrofitInstance.getSessions(
                                    encData, enscryptTokenData, enscryptGameIDData, 0
                                ).enqueue(
                                    GameResponseCallback<SessionsListResponse>(
                                        adapter.listener.holder,
                                        adapter.listener.game,
                                        adapter.listener.activity,
                                        adapter.listener.fragment,
                                        0
                                    )
                                )
                            }else{
                                adapter.listener.activity.context.showToast("Multiple sessions not applicable.", false)

                            }
                        } else {
                            AppHelpers.showMessage(
                                adapter.listener.activity,
                                "getContext(...)",
                                "Permission denied.",
                                false
                            )
                        }
                    }

                    // Hands the game id to the fragment's REST client. This branch does not
                    // dismiss the menu.
                    EventAction.SET_AS_MASTER -> {
                        adapter.listener.fragment.restClient.setAsMasterForGame(
                            adapter.listener.activity.context,
                            adapter.listener.game.id
                        )
                    }

                    // Opens the game details on the dashboard fragment and then closes the menu,
                    // so the details screen is requested while the menu is still showing.
                    EventAction.VIEW_MASTER_DEVICE_STATUS -> {
                        (adapter.listener.holder as GamesDashboardFragment).openGameDetails(adapter.listener.game)
                        adapter.listener.activity.dismiss()
                    }

                    // Closes the menu, opens the kiosk setup dialog for this game and logs the
                    // launch.
                    EventAction.SET_UP_KIOSK -> {
                        adapter.listener.activity.dismiss()
                        (adapter.listener.holder as GamesDashboardFragment).showKioskSetupDialog(adapter.listener.game)
                        AppHelpers.registerCallback("launching kiosk setup for game ", adapter.listener.game.id,
                            adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)
                    }

                    // With no statistics URL yet (null or empty), this opens the statistics
                    // chooser so the user can supply one. With a URL, it downloads the existing
                    // PDF instead. Both paths need the manage permission.
                    EventAction.UPLOAD_STATS -> {
                        val game = adapter.listener.game
                        val holder = adapter.listener.holder
                        adapter.listener.activity.dismiss()
                        if (Utils.canManageGame(
                                adapter.listener.activity.context,
                                adapter.listener.fragment.prefs.getInt("user_id", 0),
                                game
                            )) {
                            if (game.statisticsUrl.isNullOrEmpty()) {
                                (holder as GamesDashboardFragment).openStatistics(game)
                                AppHelpers.registerCallback("launching pdf chooser for game ", game.id,
                                    adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)

                            } else {
                                val context = adapter.listener.activity.context
                                // getExternalFilesDir also creates the app-specific folders when missing
                                context.dataDir.absolutePath
                                context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
                                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                                // Builds the folder path, inside the app's external Documents
                                // directory, that the PDF is saved into.
                                val filename = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath +
                                    File.separator + "statistics"
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

                                // mkdirs also creates any missing parent folders. The destination
                                // URI below points inside this folder.
                                if (!File(filename).exists()) {
                                    File(filename).mkdirs()
                                }
                                val downloadManager =
                                    adapter.listener.activity.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                                // The stored statistics URL is parsed as it stands. The saved file
                                // is named after the game id, so game 15 is saved as
                                // Statistics_15.pdf, and a later download for the same game
                                // targets the same path.
                                val downloadUri = Uri.parse(game.statisticsUrl)
                                val request =
                                    DownloadManager.Request(downloadUri).apply {
                                        // The system notification stays visible during the
                                        // download and after it completes, which is the only
                                        // progress the user sees once the menu has closed.
                                        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                        setDestinationUri(
                                            Uri.fromFile(
                                                File(
                                                    filename,
                                                    "Statistics_${game.id}.pdf"
                                                )
                                            )
                                        )
                                        setTitle("Statistics_${game.id}.pdf")
                                        setMimeType("application/pdf") // Set MIME type to PDF
                                        // Asks for the finished file to be indexed by the media
                                        // scanner so other apps can find it.
                                        allowScanningByMediaScanner()
                                    }
                                // The id returned by enqueue is not kept. The download runs in the
                                // system DownloadManager service, independent of this listener and
                                // the menu.
                                downloadManager.enqueue(request)
                            }

                        } else {
                            AppHelpers.showMessage(
                                adapter.listener.activity,
                                "getContext(...)",
                                "Permission Denied.",
                                false
                            )
                        }
                    }

                    // Proceeds only when statStatus equals 2; any other value shows a toast
                    // through the activity, or does nothing if that activity is null.
                    EventAction.VIEW_SNIP_STATS -> {
                        val game = adapter.listener.game
                        val holder = adapter.listener.holder
                        adapter.listener.activity.dismiss()
                        if (game.statStatus == 2) {
                            // The report URL is the base URL, then the listener's report path,
                            // then the game id, with no separators added. If building it throws
                            // IllegalArgumentException, the trace is printed and the click ends
                            // without further action.
                            val url = try {
                                ApiConfig.reportsBaseUrl + adapter.listener.reportPath + game.id
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                                return
                            }

                            // Uses the same Documents statistics folder as the statistics upload
                            // action, so both actions put their PDFs in one place.
                            val context = adapter.listener.activity.context
                            // getExternalFilesDir also creates the app-specific folders when missing
                            context.dataDir.absolutePath
                            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
                            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                            val filename = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath +
                                File.separator + "statistics"
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

                            if (!File(filename).exists()) {
                                File(filename).mkdirs()
                            }

                            // The job runs on the IO dispatcher in a new scope that is not tied to
                            // the fragment's lifecycle. It is launched and not awaited, so onClick
                            // returns immediately and the job keeps running if the screen is left.
                            CoroutineScope(Dispatchers.IO).launch {
                                StatsPdfShareJob(
                                    url,
                                    filename,
                                    game,
                                    adapter.listener.activity,
                                    holder
                                ).run()
                            }
                        } else {
                            adapter.listener.activity.activity?.showToastAsync("Stat status not available", false)
                        }
                    }

                    // Both actions open the same game details dialog. The game URL is written to
                    // the debug log under the fragment's tag first.
                    EventAction.LOCAL_PLAYBACK, EventAction.DOWNLOAD_MP4 -> {
                        val game = adapter.listener.game
                        val fragment = adapter.listener.fragment
                        adapter.listener.activity.dismiss()
                        Log.d(fragment.logTag, "showMoreOptionMenu: " + game.url)
                        fragment.showGameDetailsDialog(game)
                        AppHelpers.registerCallback("launching download status for game ", game.id,
                            adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)
                    }

                    // Games in the shared-with-me section get a permission message. For other
                    // games, the session dialog opens unless both upload and stream status are 0.
                    EventAction.VIEW_STATUS -> {
                        adapter.listener.activity.dismiss()
                        val gameType = adapter.listener.gameType
                        val game = adapter.listener.game
                        val fragment = adapter.listener.fragment
                        if (gameType != LibrarySection.SHARED_WITH_ME.code) {
                            // A nonzero value in either status counts as having recordings, so a
                            // stream-only or upload-only game still opens the dialog.
                            if (game.uploadStatus == 0 && game.streamStatus == 0) {
                                adapter.listener.activity.context.showToast("No recordings found", false)
                            } else {
                                DialogHelper.showSessionDialog(fragment, game)
                                AppHelpers.registerCallback("launching game status for game ", game.id,
                                    adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)
                            }
                        } else {
                            AppHelpers.showMessage(
                                adapter.listener.activity,
                                "getContext(...)",
                                "Permission Denied.",
                                false
                            )
                        }


                    }

                    // Works out the user's role for this game before opening the snipper. A role
                    // from a team on the game comes first, then the organization role, and then
                    // PLAYER's role id as a default.
                    EventAction.OPEN_SNIPPER -> {
                        val game = adapter.listener.game
                        val holder = adapter.listener.holder
                        adapter.listener.activity.dismiss()
                        val repository = DBRepository(adapter.listener.activity.context)
                        var roleId = 0
                        // A null teamMapping skips the loop, and a team_id of null is looked up as
                        // 0. The loop never stops early, so if the user plays in two mapped teams,
                        // the later team's role is kept.
                        game.teamMapping?.forEach {
                            val player = repository.getTeamById(
                                it.team_id ?: 0
                            )?.playersList?.filter { it2 ->
                                it2.userId == adapter.listener.fragment.prefs.getInt(
                                    "user_id",
                                    0
                                )
                            }?.firstOrNull()
                            // A matching player whose roleId is null still counts, taking PLAYER's
                            // role id.
                            if (player != null) {
                                roleId = player.roleId ?: UserRole.PLAYER.roleId
                            }
                        }
                        // Falls back to the role stored for this user in this organization only
                        // when no team gave a role.
                        if (roleId == 0) {
                            roleId = repository.getOrganizationByUserIdAndOrgId(
                                adapter.listener.fragment.prefs.getInt("user_id", 0),
                                adapter.listener.fragment.prefs.getInt("org_id", 0)
                            )?.roleId ?: UserRole.PLAYER.roleId
                        }

                        // Either a role id other than 0 or a public game is enough to pass. Once
                        // the fallback has run, only a resolved role id of 0 on a game that is not
                        // public is refused.
                        if (roleId != 0 || game.game_public != 0) {
                            // Status values 3 and 4 block snipping with a toast; every other
                            // status opens the snipper.
                            if (game.status != 4 && game.status != 3) {
                                (holder as GamesDashboardFragment).openSnipperForGame(game)
                                AppHelpers.registerCallback("launching snipper for game ", game.id,
                                    adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)

                            } else {
                                adapter.listener.activity.context.showToast(" Game is closed for snipping.", false)
                            }

                        } else {
                            adapter.listener.activity.context.showToast("Permission Denied.", false)
                        }
                    }

                    // Uses the game's short URL when present. A null or empty one falls back to a
                    // streaming address built from the game id.
                    EventAction.SHARE_LIVE_STREAM_URL -> {
                        val game = adapter.listener.game
                        adapter.listener.activity.dismiss()
                        val shortUrl = game.shortUrl
                        val rsvUrl = if (shortUrl.isNullOrEmpty()) {
                            "https://cloud.example/streaming/${game.id}"
                        } else {
                            shortUrl
                        }
                        // Get the ClipboardManager instance
                        val clipboard = adapter.listener.activity.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                        // Create a ClipData object with the rsvUrl
                        val clip = ClipData.newPlainText("Live Stream URL", rsvUrl)
                        // Replaces whatever the clipboard held with a plain-text clip labelled for
                        // the live stream.
                        clipboard.setPrimaryClip(clip)
                        adapter.listener.activity.context.showToast("URL copied to clipboard", false)
                        AppHelpers.registerCallback("launching share live stream url for game ", game.id,
                            adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)
                    }

                    // Closes the options menu and builds a full-screen share dialog for the same
                    // game. The dialog needs a GamesDashboardFragment holder, because
                    // requireActivity and the view model come from it.
                    EventAction.SHARE_GAME -> {
                        adapter.listener.activity.dismiss()
                        val holder = adapter.listener.holder as GamesDashboardFragment

                        val dialog = FullScreenDialog(holder.requireActivity())
                        val binding =
                            ShareDialogBinding.inflate(LayoutInflater.from(holder.activity))
                        dialog.setContentView(binding.root)
                        val window = dialog.window
                        val displayMetrics = DisplayMetrics()
                        // Fills displayMetrics with the default display's size, which the tablet
                        // branch uses to size the dialog.
                        holder.requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)

                        if (holder.requireActivity().resources.getBoolean(R.bool.isTablet)) {

                            // For tablets, narrow the dialog to a fraction of the screen width
                            val width = (displayMetrics.widthPixels / 2.4).toInt()
                            // For example, a screen 1200 px wide gives 1200 / 2.4 = 500 px, cut to
                            // an integer. The width goes on the container's layout params, while
                            // the window itself is set to wrap content.
                            binding.container.layoutParams =
                                binding.container.layoutParams.apply {
                                    this.width = width
                                } // Dynamically set width
                            window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

                        }

                        // Runs on every device, after the tablet sizing, so it acts on a dialog
                        // that may already have been resized.
                        holder.viewModel.applyDialogWidth(dialog)

                        binding.titleView.text = "Share Game"

                        // Each button gets its own listener object built with a fixed code: 0 and
                        // 1 for the two dashboard actions, 21 for the third button and 15 for
                        // cancel. Those codes select behaviour inside their listener classes.
                        binding.firstButton.setOnClickListener(
                            GamesDashboardActionClickListener(
                                holder,
                                adapter.listener.game,
                                dialog,
                                0
                            )
                        )
                        // The second button is shown only when the game status is 2 or higher. Its
                        // listener is attached in both cases, but a GONE view cannot be clicked.
                        if(adapter.listener.game.status >=2) {
                            binding.secondButton.visibility = View.VISIBLE
                        }else{
                            binding.secondButton.visibility = View.GONE
                        }
                        binding.secondButton.setOnClickListener(
                            GamesDashboardActionClickListener(
                                holder,
                                adapter.listener.game,
                                dialog,
                                1
                            )
                        )
                        binding.thirdButton.setOnClickListener(
                            DialogActionListener(
                                adapter.listener.game,
                                binding,
                                dialog,
                                holder,
                                21
                            )
                        )
                        binding.cancelButton.setOnClickListener(
                            DialogButtonClickListener(
                                dialog,
                                15
                            )
                        )

                        // The dialog is shown only after every button is wired, so no tap can
                        // arrive before its listener is in place.
                        dialog.show()
                        AppHelpers.registerCallback("launching share game for game ", adapter.listener.game.id,
                            adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)
                    }

                    // Closes the menu with cancel rather than dismiss, which is what the other
                    // actions use.
                    EventAction.DISMISS -> {
                        adapter.listener.activity.cancel()
                    }

                    // The scoring actions below all follow one pattern: close the menu, require
                    // the manage permission, require the game's category to match the sport, then
                    // open that sport's screen on the dashboard fragment and log it. The order of
                    // the checks decides which message a user sees; the permission message wins
                    // over the wrong-sport message.
                    EventAction.BASEBALL_SCORING -> {
                        adapter.listener.activity.dismiss()
                        val game = adapter.listener.game
                        val holder = adapter.listener.holder
                        if (Utils.canManageGame(
                                adapter.listener.activity.context,
                                adapter.listener.fragment.prefs.getInt("user_id", 0),
                                game
                            )) {
                            // Only games whose category equals the baseball code reach the game
                            // detail screen.
                            if (game.category == SportType.BASEBALL.code) {

                                (holder as GamesDashboardFragment).openGameDetail(game)

                                AppHelpers.registerCallback("launching baseball scoring for game ", game.id,
                                    adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)


                            } else {
                                AppHelpers.showMessage(
                                    adapter.listener.activity,
                                    "getContext(...)",
                                    "Not a baseball game",
                                    false
                                )
                            }
                        } else {
                            AppHelpers.showMessage(
                                adapter.listener.activity,
                                "getContext(...)",
                                "Permission denied",
                                false
                            )
                        }
                    }

                    // Same gate as baseball, checked against the basketball code, and it opens the
                    // game summary screen.
                    EventAction.BASKET_BALL_SCORING -> {
                        adapter.listener.activity.dismiss()
                        val game = adapter.listener.game
                        val holder = adapter.listener.holder
                        if (Utils.canManageGame(
                                adapter.listener.activity.context,
                                adapter.listener.fragment.prefs.getInt("user_id", 0),
                                game
                            )) {
                            if (game.category == SportType.BASKETBALL.code) {

                                (holder as GamesDashboardFragment).openGameSummary(game)
                                AppHelpers.registerCallback("launching basketball scoring for game ", game.id,
                                    adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)


                            } else {
                                AppHelpers.showMessage(
                                    adapter.listener.activity,
                                    "getContext(...)",
                                    "Not a basketball game",
                                    false
                                )
                            }
                        } else {
                            AppHelpers.showMessage(
                                adapter.listener.activity,
                                "getContext(...)",
                                "Permission denied",
                                false
                            )
                        }
                    }

                    // Same gate, checked against the weight lifting code, and it opens the game
                    // options screen.
                    EventAction.WEIGHT_LIFTING_SCORING -> {
                        adapter.listener.activity.dismiss()
                        val game = adapter.listener.game
                        val holder = adapter.listener.holder
                        if (Utils.canManageGame(
                                adapter.listener.activity.context,
                                adapter.listener.fragment.prefs.getInt("user_id", 0),
                                game
                            )) {
                            if (game.category == SportType.WEIGHT_LIFTING.code) {
                                (holder as GamesDashboardFragment).openGameOptions(game)
                                AppHelpers.registerCallback("launching weight lifting scoring for game ", game.id,
                                    adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)

                            } else {
                                AppHelpers.showMessage(
                                    adapter.listener.activity,
                                    "getContext(...)",
                                    "Not a weight lifting game",
                                    false
                                )
                            }
                        } else {
                            AppHelpers.showMessage(
                                adapter.listener.activity,
                                "getContext(...)",
                                "Permission denied",
                                false
                            )
                        }
                    }

                    // Same gate, checked against the tennis code, and it opens the game score
                    // screen.
                    EventAction.TENNIS_SCORING -> {
                        adapter.listener.activity.dismiss()
                        val game = adapter.listener.game
                        val holder = adapter.listener.holder
                        if (Utils.canManageGame(
                                adapter.listener.activity.context,
                                adapter.listener.fragment.prefs.getInt("user_id", 0),
                                game
                            )) {
                            if (game.category == SportType.TENNIS.code) {
                                (holder as GamesDashboardFragment).openGameScore(game)
                                AppHelpers.registerCallback("launching tennis scoring for game ", game.id,
                                    adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)

                            } else {
                                AppHelpers.showMessage(
                                    adapter.listener.activity,
                                    "getContext(...)",
                                    "Not a tennis game",
                                    false
                                )
                            }
                        } else {
                            AppHelpers.showMessage(
                                adapter.listener.activity,
                                "getContext(...)",
                                "Permission denied",
                                false
                            )
                        }
                    }

                    // Same gate, checked against the volleyball code, and it opens the second
                    // summary screen.
                    EventAction.VOLLEYBALL_SCORING -> {
                        adapter.listener.activity.dismiss()
                        val game = adapter.listener.game
                        val holder = adapter.listener.holder
                        if (Utils.canManageGame(
                                adapter.listener.activity.context,
                                adapter.listener.fragment.prefs.getInt("user_id", 0),
                                game
                            )) {
                            if (game.category == SportType.VOLLEYBALL.code) {
                                (holder as GamesDashboardFragment).openGameSummary2(game)
                                AppHelpers.registerCallback("launching volleyball scoring for game ", game.id,
                                    adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)

                            } else {
                                AppHelpers.showMessage(
                                    adapter.listener.activity,
                                    "getContext(...)",
                                    "Not a volleyball game",
                                    false
                                )
                            }
                        } else {
                            AppHelpers.showMessage(
                                adapter.listener.activity,
                                "getContext(...)",
                                "Permission denied",
                                false
                            )
                        }
                    }

                    // Same gate, checked against the football code, and it opens the game menu.
                    EventAction.FOOTBALL_SCORING -> {
                        adapter.listener.activity.dismiss()
                        val game = adapter.listener.game
                        val holder = adapter.listener.holder
                        if (Utils.canManageGame(
                                adapter.listener.activity.context,
                                adapter.listener.fragment.prefs.getInt("user_id", 0),
                                game
                            )) {
                            if (game.category == SportType.FOOTBALL.code) {
                                (holder as GamesDashboardFragment).showGameMenu(game)
                                AppHelpers.registerCallback("launching football scoring for game ", game.id,
                                    adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)

                            } else {
                                AppHelpers.showMessage(
                                    adapter.listener.activity,
                                    "getContext(...)",
                                    "Not a football game",
                                    false
                                )
                            }
                        } else {
                            AppHelpers.showMessage(
                                adapter.listener.activity,
                                "getContext(...)",
                                "Permission denied",
                                false
                            )
                        }
                    }

                    // Needs only the manage permission and has no sport check, so any category can
                    // choose a scoreboard type.
                    EventAction.SCOREBOARD_INPUT -> {
                        adapter.listener.activity.dismiss()
                        val game = adapter.listener.game
                        val holder = adapter.listener.holder
                        if (Utils.canManageGame(
                                adapter.listener.activity.context,
                                adapter.listener.fragment.prefs.getInt("user_id", 0),
                                game
                            )) {

                            (holder as GamesDashboardFragment).showScoreboardTypeDialog(game)
                            AppHelpers.registerCallback("launching scoreboard chooser for game ", game.id,
                                adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)

                        } else {
                            AppHelpers.showMessage(
                                adapter.listener.activity,
                                "getContext(...)",
                                "Permission denied",
                                false
                            )
                        }
                    }

                    // Does not close the menu and does not call canManageGame. It reads the user
                    // id from the holder's pref rather than the fragment's prefs.
                    EventAction.ADD_TO_MYACCOUNT -> {
                        val holder = adapter.listener.holder as GamesDashboardFragment
                        val game = adapter.listener.game
                        // Only a game created by someone else is shared to the current user's
                        // account, without the snip reel. The user's own game gets a toast
                        // instead.
                        if (game.createdBy != holder.pref.getInt("user_id", 0)) {
                            holder.shareGames(
                                game.id,
                                holder.pref.getInt("user_id", 0).toString(),
                                "", "", ShareMode.SHARE_GAME_WITHOUT_SNIPREEL, null, game, 0, 0
                            )
                        } else {
                            holder.requireActivity().showToastAsync(
                                "Permission denied,Game is available in My films",
                                false
                            )

                        }

                    }

                    // Closes the menu and then checks the manage permission before ending the
                    // game.
                    EventAction.END_GAME -> {
                        val game = adapter.listener.game
                        val holder = adapter.listener.holder
                        adapter.listener.activity.dismiss()
                        if (Utils.canManageGame(
                                adapter.listener.activity.context,
                                adapter.listener.fragment.prefs.getInt("user_id", 0),
                                game
                            )) {
                            // A game counts as already ended only when both stream and upload
                            // status equal 2. Otherwise the fragment asks for confirmation before
                            // ending it.
                            if (game.streamStatus == 2 && game.uploadStatus == 2) {
                                adapter.listener.activity.context.showToast("Game Already ended", false)

                            } else {
                                (holder as GamesDashboardFragment).confirmEndGame(
                                    game
                                )
                            }

                        } else {
                            AppHelpers.showMessage(
                                adapter.listener.activity,
                                "getContext(...)",
                                "Permission denied",
                                false
                            )
                        }
                    }

                    // The menu is closed only after the permission check passes, so a refused user
                    // sees the message with the menu still open.
                    EventAction.DELETE -> {
                        val game = adapter.listener.game
                        val holder = adapter.listener.holder
                        if (Utils.canManageGame(
                                adapter.listener.activity.context,
                                adapter.listener.fragment.prefs.getInt("user_id", 0),
                                game
                            )) {
                            // Deletion is not done here; the fragment shows a confirmation first.
                            adapter.listener.activity.dismiss()
                            (holder as GamesDashboardFragment).confirmDeleteGame(game)
                            AppHelpers.registerCallback("launching delete game for game ", game.id,
                                adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)

                        } else {
                            AppHelpers.showMessage(
                                adapter.listener.activity,
                                "getContext(...)",
                                "Permission denied",
                                false
                            )
                        }
                    }

                    // Restore has no permission check. It passes the game to the fragment's
                    // confirmation and logs the launch.
                    EventAction.RESTORE -> {
                        adapter.listener.activity.dismiss()
                        (adapter.listener.holder as GamesDashboardFragment).confirmRestoreGame(
                            adapter.listener.game
                        )
                        adapter.listener.activity.dismiss()
                        AppHelpers.registerCallback("launching restore game for game ", adapter.listener.game.id,
                            adapter.listener.activity.context,"moreOptionsMenu", LogCategory.INFO)

                    }

                    else -> {
                    }
                }
            }
            // Marks the tapped device as selected by its id, the first element of each item pair.
            // A tap on the row that is already selected keeps it selected, unlike the toggle in
            // the game list.
            4 -> {
                val adapter = adapter as DeviceListAdapter
                val prev = adapter.selectedId
                val list = adapter.items
                adapter.selectedId = list[position].first
                // Both rows are found by id with indexOfFirst, which gives -1 when no item
                // matches, as on the first selection. For example, with ids [a, b, c], b selected
                // and a tap on row 2, rows 1 and 2 are redrawn.
                val prevId = list.indexOfFirst { it.first == prev }
                adapter.notifyItemChanged(prevId)
                val newId = list.indexOfFirst { it.first == adapter.selectedId }
                // After both rows are redrawn, the new id goes to the LAN master status fragment
                // to show that device's details. The listener must be that fragment, or the cast
                // throws.
                adapter.notifyItemChanged(newId)
                (adapter.listener as LanMasterStatusFragment).showDeviceDetails(adapter.selectedId)
            }
            // Switches playback only when the tapped session's stream URL differs from the one
            // already playing, so tapping the current session does nothing.
            5 -> {
                val adapter = adapter as LiveSessionAdapter
                // Both sides are compared as strings built from templates, so a null stream URL
                // becomes the text "null" and is compared and passed on that way. A null uniqueId
                // is sent as 0.
                if (adapter.currentUrl != "${adapter.sessions[position].rtmp_stream_url}")
                    adapter.listener.onPlaybackUrlChanged(adapter.sessions[position].uniqueId ?: 0, "${adapter.sessions[position].rtmp_stream_url}")
            }
            else -> {
                // Reached for kind 6 and for any other code not handled above. teams must be a
                // mutable list, and removeAt moves every later entry down one index.
                val adapter = adapter as SelectedTeamsAdapter
                adapter.teams.removeAt(position)
                // Rebinds every row rather than just the removed one. Later rows have moved, so
                // their bound positions need refreshing too.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
