package app.ui2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CreateGameBinding
import app.binding.DialogAddNewGameBinding
import app.binding.TeamSearchBinding
import app.download2.AiProcessingDialog
import app.listeners.TeamSelectListener
import app.stats.TeamSide
import app.ui.FullScreenDialog
import app.ui3.ActionClickListener
import app.ui4.PlayerCheckboxAdapter
import app.ui4.TeamSelectAdapter
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TeamsItem
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.room.dao.UsersDao
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Picks the players of the selected game's teams for a custom tag (argument "custom_tag_id"),
 * and edits that game's teams. Its buttons are ButtonClickListener actions; the players are
 * loaded by LoadTeamPlayersContinuation, the team search by TeamSearchWatcher/SearchTeamCallback.
 */
class SelectTeamFragment : Fragment(), View.OnTouchListener, TeamSelectListener {
    val logTag: String? = SelectTeamFragment::class.java.canonicalName
    private val repositoryLazy = lazy(ProviderFactory(this, 0))
    private val preferencesLazy = lazy(ProviderFactory(this, 1))
    private val receiverLazy = lazy(ProviderFactory(this, 2))

    @JvmField var layoutBinding: CreateGameBinding? = null
    @JvmField var binding: DialogAddNewGameBinding? = null
    @JvmField var aiProcessingDialog: DialogFragment? = null
    @JvmField var loadingDialog: DialogFragment? = null
    @JvmField var teamAdapter: TeamSelectAdapter? = null
    @JvmField var sectionAdapter: PlayerCheckboxAdapter? = null
    @JvmField val teamOptions: ArrayList<TeamItem> = ArrayList()
    @JvmField val playerList: ArrayList<Players> = ArrayList()
    @JvmField val homeTeams: ArrayList<TeamsItem> = ArrayList()
    @JvmField val pendingItems: ArrayList<Pair<Players, String>> = ArrayList()
    @JvmField var selectedItems: ArrayList<TeamItem> = ArrayList()
    @JvmField var homeTeam: TeamItem = genericTeam()
    @JvmField var otherTeam: TeamItem = genericTeam()
    @JvmField var searchText: String = ""
    @JvmField var customTagId: Int = 0
    @JvmField var teamType: TeamSide = TeamSide.HOME
    lateinit var selectTeamDialog: Dialog

    fun getRepository(): DBRepository = repositoryLazy.value as DBRepository

    fun getPreferences(): SharedPreferences = preferencesLazy.value as SharedPreferences

    fun getUserDao(): UsersDao = getRepository().usersDao

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isEnabled = false
        customTagId = arguments?.getInt("custom_tag_id", 0) ?: 0
        val b = CreateGameBinding.inflate(inflater, container, false)
        layoutBinding = b
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.imageBack.setOnClickListener(ButtonClickListener(this, 0))
        b.containerLabel.setOnClickListener(ButtonClickListener(this, 1))
        b.createButton.setOnClickListener(ButtonClickListener(this, 2))
        b.actionButton.setOnClickListener(ButtonClickListener(this, 3))
        b.primaryButton.setOnClickListener(app.ui2.ActionClickListener(8, b, this))
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchAllUsers()
        // The server's user list is synced into the database; "api_progress_result" then reloads.
        showAiProcessingDialog()
        RestClientController(requireContext()).getAllUsers(getPreferences().getInt("user_id", 0), 1)
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiverLazy.value as FragmentReceiver, IntentFilter("api_progress_result"))
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiverLazy.value as FragmentReceiver)
        super.onStop()
    }

    override fun onDestroyView() {
        layoutBinding = null
        super.onDestroyView()
    }

    /** Loads the players of the selected game's teams from the database into the list. */
    fun fetchAllUsers() {
        CoroutineScope(Dispatchers.Main).launch(block = LoadTeamPlayersContinuation(this, Ref.ObjectRef()))
    }

    fun showAiProcessingDialog() {
        val manager = requireActivity().supportFragmentManager
        val dialog = (manager.findFragmentByTag(logTag) as DialogFragment?) ?: AiProcessingDialog()
        aiProcessingDialog = dialog
        dialog.isCancelable = false
        if (!dialog.isAdded) dialog.show(manager, logTag)
    }

    /** Team search dialog for the side in [teamType]; a picked team comes back to [onTeamSelected]. */
    fun showSelectTeamDialog() {
        val dialog = FullScreenDialog(requireActivity())
        val searchBinding = TeamSearchBinding.inflate(layoutInflater)
        dialog.setContentView(searchBinding.root)
        selectTeamDialog = dialog
        teamAdapter = TeamSelectAdapter(requireActivity(), this)
        searchBinding.teamList.layoutManager = LinearLayoutManager(requireContext())
        searchBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        searchBinding.teamList.adapter = teamAdapter
        searchBinding.etSearch.addTextChangedListener(TeamSearchWatcher(searchBinding, this))
        val api = RetrofitInstance.getRetrofitInstance(requireActivity()).create(ApiInterface::class.java)
        searchBinding.searchButton.setOnClickListener(ActionClickListener(this, api, searchBinding, 25))
        searchBinding.cancelButton.setOnClickListener(ButtonClickListener(this, 6))
        dialog.show()
    }

    override fun onTeamSelected(teamItem: TeamItem) {
        if (teamType == TeamSide.HOME) {
            homeTeam = teamItem
            binding?.selectedMyTeamName?.setText(teamItem.name ?: "")
        } else {
            otherTeam = teamItem
            binding?.selectedAwayTeamName?.setText(teamItem.name ?: "")
        }
        selectTeamDialog.cancel()
    }

    fun formatTime(timestampSeconds: Long): String = Utils.formatDateParts(timestampSeconds)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // A touch outside the inputs closes the keyboard.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        return false
    }

    companion object {
        /** Set once the screen has switched from the list to the detail layout (back button). */
        @JvmField var isEnabled: Boolean = false

        private fun genericTeam() = TeamItem(0, "Generic", 0, 1, 0, 0, 0, "", "", "", "", "", 0, null, "", 0L)

        @JvmStatic fun onPlayersLoaded(fragment: SelectTeamFragment) {
            fragment.fetchAllUsers()
        }

        @JvmStatic fun onPlayersLoadFailed(fragment: SelectTeamFragment) {
            dismissAiDialog(fragment)
        }

        @JvmStatic fun dismissAiDialog(fragment: SelectTeamFragment) {
            fragment.aiProcessingDialog?.dismiss()
        }
    }
}
