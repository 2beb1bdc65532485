package app.ui2

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.binding.FormScreenBinding
import app.callbacks.DialogCallback
import app.callbacks.DialogListener
import app.callbacks.GameActionListener
import app.callbacks.KioskListener
import app.listeners.TeamSelectListener
import app.callbacks.TeamSelectionListener
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.fragments.FragmentFactory
import app.navigation.loadFragment
import app.stats.LibrarySection
import app.stats.ScreenOrientation
import app.ui.DialogHelper
import app.ui.FullScreenProgressDialog
import app.ui.listeners.DialogActionListener
import app.ui.listeners.DispatchCallback
import app.ui4.PlayerListAdapter
import app.ui4.SnipReelAdapter
import app.ui4.TeamAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.RoomsItem
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Lists games, filters them by team and search text, and routes a chosen game to the camera,
 * detail, summary, end and delete flows. The binding is only set while a view exists, and the `!!`
 * uses throw outside that window.
 */
class GamesDashboardFragment() : Fragment(), View.OnTouchListener,
    GameActionListener, TeamSelectionListener, TeamSelectListener, DialogCallback, KioskListener, DialogListener {

    companion object {
        /**
         * Shared by every instance. It is lateinit, so reading it in updateEmptyState before
         * something assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var currentFilterState: LibrarySection
    }

    lateinit private var prefsLazy: Lazy<RestClientController>
    lateinit private var gameDeleteReceiver: Lazy<BroadcastReceiver>
    lateinit private var restClientLazy: Lazy<DialogHelper>
    lateinit private var dbLazy: Lazy<DBRepository>
    lateinit private var preferencesLazy: Lazy<SharedPreferences>
    lateinit private var gameUpdateReceiver: Lazy<BroadcastReceiver>
    lateinit private var apiService: Lazy<Any>
    lateinit private var dbRepository: DBRepository
    lateinit private var deletedGameReceiver: Lazy<BroadcastReceiver>
    lateinit private var downloadCompleteReceiver: Lazy<BroadcastReceiver>
    lateinit private var gameListReceiver: Lazy<BroadcastReceiver>
    lateinit private var lazyMenu: Lazy<RestClientController>
    lateinit private var deleteLazy: Lazy<Any>
    lateinit private var lazyStrings: Lazy<Any>
    lateinit private var dialogLazy: Lazy<Dialog>
    lateinit private var apiProgressReceiver: Lazy<BroadcastReceiver>
    lateinit private var landscapeLazy: Lazy<Boolean>

    private val items = ArrayList<GameItem>()

    lateinit private var searchUSerList: PlayerListAdapter
    lateinit private var activityLauncher: ActivityResultLauncher<Intent>
    lateinit private var searchTeamList: TeamAdapter
    lateinit private var searchSnipReelListAdapter: SnipReelAdapter

    private var dashboardBinding: FormScreenBinding? = null

    private var isSearching = false
    private var isLocked = false
    private var isTeamSearch = false

    private var loadingDialog: FullScreenProgressDialog? = null

    private var userId = 0
    private var pageNumber = 0
    private var room: RoomsItem? = null

    private var pendingImageUri: Uri? = null
    private val filteredGames = ArrayList<GameItem>()
    private var fromBackStack = false

    private var filteredGames2: MutableList<GameItem> = ArrayList()
    private var searchQuery2 = ""

    /**
     * Two passes: first by appMode (team id) or searchQuery (team name), then by every
     * space-separated word of the query. A game named "Red Sox vs Yankees" passes "red sox"
     * because both "red" and "sox" occur in it, ignoring case.
     */
    fun filterGames(sequence: CharSequence) {
        searchQuery2 = sequence.toString()
        val arrayList = filteredGames

        // A zero or negative appMode skips team filtering and keeps every game.
        if (appMode > 0) {
            val arrayList2 = ArrayList<GameItem>()
            for (game in arrayList) {
                val isTeamMatch = game.teams?.any { it.id == appMode || it.name == searchQuery } == true
                if (isTeamMatch || game.teamMapping?.any { it.id == appMode || it.name == searchQuery } == true) {
                    arrayList2.add(game)
                }
            }
            filteredGames2 = arrayList2
        } else {
            // This branch clears and refills the current list object, while the other branches
            // assign a new list.
            filteredGames2.clear()
            filteredGames2.addAll(arrayList)
        }

        val query = sequence.toString()
        if (query.isNotEmpty()) {
            isSearching = true
            val arrayList3 = ArrayList<GameItem>()
            for (game in filteredGames2) {
                // A doubled space yields an empty part, and every name contains the empty string,
                // so that part always counts as a match.
                val parts = query.split(" ")
                var matchCount = 0
                for (part in parts) {
                    val gameName = game.name
                    if (gameName.contains(part, ignoreCase = true)) {
                        matchCount++
                    }
                }
                // Only add if all search parts match
                if (matchCount == parts.size) {
                    arrayList3.add(game)
                }
            }
            filteredGames2 = arrayList3
        } else {
            // An empty query clears the search flag and shows the team-filtered list unchanged.
            isSearching = false
        }

        showGames(filteredGames2)
    }

    override fun onSnipReelSelected(snipReel: SnipReelItem?) {
        snipReel?.let { searchSnipReelListAdapter.toggleSelection(it) }
    }

    private fun getViewModel(): DialogHelper {
        return this.restClientLazy.value
    }

    private fun getPreferences(): SharedPreferences {
        return this.preferencesLazy.value
    }

    private fun getApiClient(): RestClientController {
        return this.prefsLazy.value
    }

    override fun onTeamSelected(team: TeamItem?) {
        if (team != null) {
            searchTeamList.toggleSelection(team)
        }
    }

    private fun getRestClient(): RestClientController {
        return this.lazyMenu.value
    }

    /**
     * Builds the ids from whichever adapter the search mode uses. It returns an empty string,
     * after showing a toast, when nothing is selected.
     */
    private fun joinSelectedIds(): String {
        var ids = ""
        if (isTeamSearch) {
            for (next in searchTeamList.selectedItems as ArrayList<TeamItem?>) {
                if (ids.isEmpty()) {
                    // The first id is written alone, so the separator only goes between ids. A
                    // null team id becomes the text "null".
                    ids = (next?.id).toString()
                } else {
                    ids = androidx.media3.common.s_2.i(ids, ",", next?.id)
                }
            }
            if (ids.isEmpty()) {
                requireActivity().showToastAsync("Please select teams", false)
            }
        } else {
            for (next2 in searchUSerList.selectedPlayers as ArrayList<Players>) {
                if (ids.isEmpty()) {
                    ids = next2.id.toString()
                } else {
                    ids = androidx.media3.common.s_2.i(ids, ",", next2.id)
                }
            }
            if (ids.isEmpty()) {
                requireActivity().showToastAsync("Please select Players", false)
            }
        }
        return ids
    }

    override fun onPlayerSelected(player: Players?) {
        searchUSerList.toggleSelection(player)
    }

    public override fun onItemsSelected(arrayList: ArrayList<*>) {
        // Deferred to the view's message queue instead of running inside the selection callback.
        // The binding must still be non-null at call time.
        dashboardBinding!!.optionList.post(androidx.browser.trusted.c(26, arrayList, this))
    }

    private var currentTab: LibrarySection? = null
    private var currentQuery = ""
    private var searchQuery = ""

    private var appMode = 0

    /**
     * Both arguments are seconds, scaled to milliseconds before converting to whole days. Example:
     * a 864000 s gap is 10 days, which gives bucket 2. Gaps of zero, negative or up to 7 days give
     * 1, and anything over 28 days gives 5.
     */
    private fun getWeekBucket(j: Long, j2: Long): Int {
        val daysDiff = TimeUnit.MILLISECONDS.toDays((j * 1000) - (j2 * 1000))
        return if (daysDiff <= 0) 1 else if (daysDiff <= 7) 1 else if (daysDiff <= 14) 2 else if (daysDiff <= 21) 3 else if (daysDiff <= 28) 4 else 5
    }

    private fun openGame(game: GameItem) {
        val activity = getActivity()
        if (activity != null) {
            // Stored before the back-stack branch so the id is already saved when the camera
            // fragment is reloaded.
            val edit = getPreferences().edit()
            edit.putInt("selected_game_id", game.id)
            edit.apply()
            if (fromBackStack) {
                activity.supportFragmentManager.popBackStack()

                // Loads the camera again only if no fragment with that tag survived the pop, so no
                // second instance is added.
                if (requireActivity().supportFragmentManager.findFragmentByTag(CameraFragment::class.java.canonicalName) == null) {
                    (activity as AppMainActivity).loadFragment(FragmentFactory.createCameraFragment(null))
                }
                val selectedGameId = getPreferences().getInt("selected_game_id", 0)
                if (game.id != selectedGameId) {
                    val edit2 = getPreferences().edit()
                    edit2.putLong("pref_chronometer_time", 0L)
                    edit2.apply()
                }
            }
            val edit3 = getPreferences().edit()
            edit3.putInt("selected_game_id", game.id)
            // A uniqueId of 0 turns LAN mode off and blanks the server, so settings from another
            // game do not carry over.
            if (game.uniqueId == 0) {
                edit3.putBoolean("pref_lan_mode", false)
                edit3.putString("lan_server", "")
            }
            edit3.apply()
            FirebaseUtil.updateGameToDeviceTable(WeakReference<Context>(activity), game.id, 1)
            FirebaseUtil.updateGameDevices(WeakReference<Context>(activity), game.id)
            // Coming from the back stack, the camera was already handled above, so the orientation
            // lookup and the load only happen on a fresh entry.
            if (!fromBackStack) {
                val gameSession = dbRepository.getSessionByGameIdAndMyUniqueId(game.id)
                if (gameSession != null) {
                    if (gameSession.orientation ==
                        ScreenOrientation.landscape.name
                    ) {
                        val edit4 = getPreferences().edit()
                        edit4.putString(
                            "screen_orientation",
                            ScreenOrientation.landscape.name
                        )
                        // commit writes synchronously, unlike apply, and finishes before the
                        // camera fragment is loaded below.
                        edit4.commit()
                    } else {
                        val edit5 = getPreferences().edit()
                        edit5.putString(
                            "screen_orientation",
                            ScreenOrientation.portrait.name
                        )
                        edit5.commit()
                    }
                } else {
                    val edit6 = getPreferences().edit()
                    // With no session stored for this game, the key is removed so the orientation
                    // of an earlier game is not reused.
                    edit6.remove("screen_orientation")
                    edit6.apply()
                }
                (activity as AppMainActivity).loadFragment(FragmentFactory.createCameraFragment(null))
            }
        }
    }

    private fun updateEmptyState() {
        val items = this.items
        // Checks the full items list, not the search result, so a search that finds nothing does
        // not show this footer.
        if (items.size == 0) {
            val currentFilterState = Companion.currentFilterState
            var message = "No games available"
            when (currentFilterState) {
                LibrarySection.SHARED_WITH_ME -> {
                    // A team_id of 0 means no team is selected, so the message leaves out "for
                    // this team".
                    message = if (getPreferences().getInt("team_id", 0) != 0) {
                        "No games shared for this team"
                    } else {
                        "No games shared"
                    }
                }

                LibrarySection.LIKED_FILM -> {
                    message = if (getPreferences().getInt("team_id", 0) != 0) {
                        "No liked games available for this team"
                    } else {
                        "No liked games available"
                    }
                }

                LibrarySection.PRACTICES -> {
                    message = if (getPreferences().getInt("team_id", 0) != 0) {
                        "No practices available for this team"
                    } else {
                        "No practices available"
                    }
                }

                LibrarySection.SCOUT -> {
                    message = if (getPreferences().getInt("team_id", 0) != 0) {
                        "No scout available for this team"
                    } else {
                        "No Scout Available"
                    }
                }
                 LibrarySection.DELETED_FILM -> {
                    message = if (getPreferences().getInt("team_id", 0) != 0) {
                        "No  games to  delete for this team"
                    } else {
                        "No  games to  delete"
                    }
                }
                LibrarySection.PUBLIC_FILM -> {
                    message = if (getPreferences().getInt("team_id", 0) != 0) {
                        "No public games available for this team"
                    } else {
                        "No public games available"
                    }
                }

                LibrarySection.TUTORIALS -> {
                    message = if (getPreferences().getInt("team_id", 0) != 0) {
                        "No tutorials available for this team"
                    } else {
                        "No tutorials Available"
                    }
                }

                // EVENT keeps the generic "No games available" text unless a team is selected.
                LibrarySection.EVENT -> {
                    val teamId = getPreferences().getInt("team_id", 0)
                    if (teamId != 0) {
                        message = "No games available for this team"
                    }
                }

                else -> message = "No games available"
            }
            this.dashboardBinding!!.footerText.visibility = View.VISIBLE
            this.dashboardBinding!!.footerText.text = message
        } else {
            this.dashboardBinding!!.footerText.visibility = View.GONE
        }
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun openGameDetail(game: GameItem) {
        // Landscape is requested before the fragment loads, so the detail screen opens in that
        // orientation.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        requireActivity().apply {

            loadFragment(
                GameDetailFragment().apply {
                    arguments = Bundle().apply {
                        putInt("game_id_extra", game.id)
                    }
                }
            )
        }
    }
    fun openGameSummary(game: GameItem) {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        requireActivity().apply {
            loadFragment(
                ScoreFragment().apply {
                    arguments = Bundle().apply {
                        putInt("game_id_extra", game.id)
                    }
                }
            )
        }
    }

    /**
     * The checks run in order: shared and public tabs are refused first, then anyone who is not
     * the creator, a coach or an admin. A game whose is_deleted() is 1 goes to
     * showDeleteGameDialog instead of this confirmation.
     */
    fun confirmDeleteGame(game: GameItem) {
        val restricted = arrayOf(
            LibrarySection.SHARED_WITH_ME,
            LibrarySection.PUBLIC_FILM
        )
        if (currentTab in restricted) {
            requireActivity().showToastAsync("Permission denied", false)
            return
        }
        if (game.createdBy != userId && !getPreferences().getBoolean("is_coach", false) && !getPreferences().getBoolean("is_admin", false)) {
            requireActivity().showToastAsync("Permission denied", false)
            return
        }
        if(game.is_deleted() == 1){
            showDeleteGameDialog(game)
            return
        }
        val activity = getActivity()
        // With no attached activity, no dialog is built and the call does nothing.
        val dialog: Dialog? = if (activity != null) {
            Dialog(activity)
        } else {
            null
        }
        if (dialog != null) {
            dialog.setContentView(R.layout.dialog_delete_game)
            // Not cancelable, so only the yes or cancel button closes it; back and outside taps
            // are ignored.
            dialog.setCancelable(false)
            val yesButton = dialog.findViewById<TextView>(R.id.yes)
            val cancelButton = dialog.findViewById<TextView>(R.id.cancel)
            val messageView = dialog.findViewById<TextView>(R.id.message)
            messageView.text = dialog.context.getString(R.string.game_delete_confirmation, game.name)
            yesButton.setOnClickListener(DeleteGameClickListener(this, game, dialog, 1))
            cancelButton.setOnClickListener(DialogDismissListener(dialog, 4))
            dialog.setOnShowListener(DialogShowListener(this, 1))
            dialog.show()
        }
    }
    fun deleteGame(game: GameItem) {
        showCreateGameDialog(true, game, null)
    }
    fun confirmEndGame(game: GameItem) {
        val activity = getActivity()
        val dialog: Dialog? = if (activity != null) {
            Dialog(activity)
        } else {
            null
        }
        if (dialog != null) {
            dialog.setContentView(R.layout.dialog_end_game)
            dialog.setCancelable(false)
            val yesButton = dialog.findViewById<TextView>(R.id.end_game)
            val cancelButton = dialog.findViewById<TextView>(R.id.cancel)
            yesButton.setOnClickListener(DialogActionListener(dialog,this,dialog,
                game, 22))
            cancelButton.setOnClickListener(DialogDismissListener(dialog, 5))
            dialog.setOnShowListener(DialogShowListener(this, 2))
            dialog.show()
        }
    }
    fun showGameMenu(game: GameItem) {
        val activity = getActivity()
        val fragmentActivity = activity
        // No menu is dispatched once the activity is detached or finishing.
        if (fragmentActivity != null && !fragmentActivity.isFinishing) {
            runIfFragmentActive(DispatchCallback(17, this, game))
        }
    }
}
