package app.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.download2.AiProcessingDialog
import com.garlato.snipbackai.rest.RestClientController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CreateGameBinding
import app.binding.DialogAddNewGameBinding
import app.binding.TeamSearchBinding
import app.stats.TeamSide
import app.ui3.ActionClickListener
import app.ui4.PlayerCheckboxAdapter
import app.ui4.TeamSelectAdapter
import app.listeners.TeamSelectListener
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TeamsItem
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.room.SnipBackAIRoomDB
import com.garlato.snipbackai.room.dao.UsersDao
import com.garlato.snipbackai.utils.Utils
import java.util.ArrayList

/**
 * Dialog that picks the players of a custom tag (argument "custom_tag_id") from the teams of the
 * selected game, and edits that game's teams. Its listeners (GameDialogClickListener,
 * PlayersCallback, TeamSearchWatcher/TeamSearchCallback, ReloadReceiver, ItemSelectListener kind 0)
 * read and write the fields below.
 */
class CreateGameDialog : DialogFragment(), View.OnTouchListener, TeamSelectListener {

    val repository: DBRepository by lazy { LazyProviderFunction(this, 0).invoke() as DBRepository }
    val prefs: SharedPreferences by lazy { LazyProviderFunction(this, 1).invoke() as SharedPreferences }
    val reloadReceiver: ReloadReceiver by lazy { LazyProviderFunction(this, 2).invoke() as ReloadReceiver }

    @JvmField var binding: CreateGameBinding? = null
    lateinit var createGameDialogBinding: DialogAddNewGameBinding
    lateinit var selectTeamDialog: Dialog

    @JvmField var customTagId = 0
    var tagId = 0
    var teamSide: TeamSide = TeamSide.HOME

    @JvmField var homeTeam: TeamItem = genericTeam()
    @JvmField var awayTeam: TeamItem = genericTeam()
    var myTeam: TeamItem = genericTeam()
    var recentTeams: ArrayList<TeamItem> = ArrayList()

    @JvmField val teamList: ArrayList<TeamItem> = ArrayList()
    lateinit var gameCreationTeamList: TeamSelectAdapter
    @JvmField var searchText: String = ""
    @JvmField var aiProcessingDialog: DialogFragment? = null
    @JvmField var loadingDialog: DialogFragment? = null
    @JvmField val playerList: ArrayList<Players> = ArrayList()

    val selectedList: ArrayList<TeamsItem> = ArrayList()
    val allTeams: ArrayList<Pair<Players, String>> = ArrayList()
    var playerAdapter: PlayerCheckboxAdapter? = null

    fun getUserDao(): UsersDao = SnipBackAIRoomDB.getDatabase(requireContext())!!.usersDao()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customTagId = arguments?.getInt("custom_tag_id", 0) ?: 0
        tagId = customTagId
        gameCreationTeamList = TeamSelectAdapter(requireActivity(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = CreateGameBinding.inflate(inflater, container, false)
        binding = b
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.imageBack.setOnClickListener(GameDialogClickListener(0, this))
        b.containerLabel.setOnClickListener(GameDialogClickListener(1, this))
        b.createButton.setOnClickListener(GameDialogClickListener(2, this))
        b.actionButton.setOnClickListener(GameDialogClickListener(3, this))
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchAllUsers()
        // The server's user list is synced into the database; "api_progress_result" then reloads.
        showAiProcessingDialog()
        RestClientController(requireContext()).getAllUsers(prefs.getInt("user_id", 0), 1)
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(reloadReceiver, IntentFilter("api_progress_result"))
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(reloadReceiver)
        super.onStop()
    }

    /** Loads the players of the selected game's teams from the database into the list. */
    fun fetchAllUsers() {
        CoroutineScope(Dispatchers.Main).launch { loadTeamPlayers(Ref.ObjectRef()) }
    }

    fun showAiProcessingDialog() {
        val manager = requireActivity().supportFragmentManager
        val dialog = (manager.findFragmentByTag(TAG) as DialogFragment?) ?: AiProcessingDialog()
        aiProcessingDialog = dialog
        dialog.isCancelable = false
        if (!dialog.isAdded) dialog.show(manager, TAG)
    }

    /** Opens the team search for the side in teamSide. */
    fun reloadTeams() {
        val dialog = FullScreenDialog(requireActivity())
        selectTeamDialog = dialog
        val search = TeamSearchBinding.inflate(layoutInflater)
        dialog.setContentView(search.root)
        search.teamRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        search.teamRecyclerView.adapter = gameCreationTeamList
        search.etSearch.addTextChangedListener(TeamSearchWatcher(search, this))
        search.confirmButton.setOnClickListener(
            ActionClickListener(this, RetrofitInstance.getRetrofitInstance(requireContext()).create(ApiInterface::class.java), search, 18)
        )
        search.cancelButton.setOnClickListener(GameDialogClickListener(6, this))
        dialog.show()
    }

    /** A team picked in the search becomes the home or the away team, as teamSide says. */
    override fun onTeamSelected(teamItem: TeamItem) {
        if (teamSide == TeamSide.AWAY) {
            awayTeam = teamItem
            createGameDialogBinding.selectedAwayTeamName.setText(teamItem.name.orEmpty())
        } else {
            homeTeam = teamItem
            createGameDialogBinding.selectedMyTeamName.setText(teamItem.name.orEmpty())
        }
        selectTeamDialog.cancel()
    }

    fun formatTimestamp(timestamp: Long): String = Utils.formatDateParts(timestamp)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v != null) Utils.hideKeyboard(requireContext(), v)
        return false
    }

    companion object {
        private val TAG: String = CreateGameDialog::class.java.canonicalName ?: "CreateGameDialog"

        @JvmStatic var isFirstShow = false

        private fun genericTeam() = TeamItem(0, "Generic", 0, 1, 0, 0, 0, "", "", "", "", "", 0, null, "", 0L)

        @JvmStatic fun dismissAiDialog(dialog: CreateGameDialog) {
            dialog.aiProcessingDialog?.dismiss()
        }

        @JvmStatic fun onPlayersLoaded(dialog: CreateGameDialog) {
            dialog.fetchAllUsers()
        }

        @JvmStatic fun onPlayersLoadFailed(dialog: CreateGameDialog) {
            dismissAiDialog(dialog)
        }
    }
}
