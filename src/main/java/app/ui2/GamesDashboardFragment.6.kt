package app.ui2

import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.room.DBRepository
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import app.analytics.AppFragmentHelper
import app.binding.CameraPreviewItemBinding
import app.binding.DialogAddNewGameBinding
import app.binding.FormScreenBinding
import app.stats.LibrarySection
import app.ui.FullScreenDialog
import app.ui.DialogButtonClickListener
import app.ui.listeners.HostDialogShowListener
import app.ui3.ActionClickListener2
import app.ui4.GameAdapter
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.callbacks.GameActionListener
import app.callbacks.TeamSelectionListener
import app.listeners.TeamSelectListener
import app.callbacks.DialogCallback
import app.callbacks.KioskListener
import app.callbacks.DialogListener

class GamesDashboardFragment : Fragment(), View.OnTouchListener, GameActionListener,
    TeamSelectionListener, TeamSelectListener, DialogCallback, KioskListener, DialogListener {
    private val TAG = GamesDashboardFragment::class.java.canonicalName

    /**
     * Lazy with requireContext, so the first access must come after the fragment is attached.
     */
    val pref: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }
    val restClientController: RestClientController by lazy { RestClientController(requireContext()) }
    private var loadingTimer: ClickHandler? = null

    private var binding: FormScreenBinding? = null
    private var userId: Int = 0
    private var nextPageNumber: Int = 0
    private var searchQuery2: String = ""
    private var isPreviewMode: Boolean = false
    private lateinit var gameAdapter: GameAdapter
    private lateinit var clickedGameItem: GameItem
    private var createGameDialogBinding: DialogAddNewGameBinding? = null
    private val teamList = ArrayList<TeamItem>()
    private var currentTab: LibrarySection = LibrarySection.EVENT

    private lateinit var dbRepository: DBRepository
    private var pendingGameId = 0

    private val gameUpdateReceiver by lazy { GameUpdateReceiver() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView("GamesDashBoardScreen", TAG)
    }

    // Unknown codes fall back to the event tab
    fun setListTypeFromCode(code: Int) {
        val type = when (code) {
            LibrarySection.EVENT.code -> LibrarySection.EVENT
            LibrarySection.PRACTICES.code -> LibrarySection.PRACTICES
            LibrarySection.SCOUT.code -> LibrarySection.SCOUT
            LibrarySection.TUTORIALS.code -> LibrarySection.TUTORIALS
            LibrarySection.SHARED_WITH_ME.code -> LibrarySection.SHARED_WITH_ME
            LibrarySection.PUBLIC_FILM.code -> LibrarySection.PUBLIC_FILM
            LibrarySection.LIKED_FILM.code -> LibrarySection.LIKED_FILM
            LibrarySection.LOCAL_FILM.code -> LibrarySection.LOCAL_FILM
            LibrarySection.MULTI_STATS.code -> LibrarySection.MULTI_STATS
            LibrarySection.DELETED_FILM.code -> LibrarySection.DELETED_FILM
            else -> LibrarySection.EVENT
        }
        setDashboardTab(type)

        // currentTab is read after setDashboardTab, so shared games are fetched only if that call
        // has updated currentTab to the new type.
        if (currentTab.code == LibrarySection.SHARED_WITH_ME.code) {
            // Shared games always start from page 1 here.
            restClientController.getSharedGamesList(userId, 1)
        }
    }

    fun openGameOptions(gameItem: GameItem) {
        // Orientation is forced to landscape before the next fragment loads; the id travels under
        // "game_id_extra".
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val gameOptionsFragment = GameOptionsFragment()
        val arg = Bundle()
        arg.putInt("game_id_extra", gameItem.id)
        gameOptionsFragment.arguments = arg
        AppFragmentHelper.loadFragment(requireActivity(), gameOptionsFragment)
    }

    fun openGameSummary2(gameItem: GameItem) {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val gameSummaryDialog = GameSummaryFragment()

        val args = Bundle()
        args.putInt("game_id_extra", gameItem.id)
        gameSummaryDialog.arguments = args
        AppFragmentHelper.loadFragment(requireActivity(), gameSummaryDialog)
    }

    fun openGameScore(gameItem: GameItem) {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val gameSummaryDialog = GameScoreFragment()

        val args = Bundle()
        args.putInt("game_id_extra", gameItem.id)
        gameSummaryDialog.arguments = args
        AppFragmentHelper.loadFragment(requireActivity(), gameSummaryDialog)
    }

    override fun onTeamSelected3(teamItem: TeamItem) {
        Log.e(TAG, "teamSelected: $teamItem")
        runIfFragmentActive(DashboardCallback(this, 1))
        binding!!.inputLayout?.isErrorEnabled = false

        // The input error is cleared and the callback posted even when teamList is empty; only the
        // saved team id, the reload and the field text are skipped.
        if (teamList.isEmpty()) return

        pref.edit {
            // A team without an id is saved as 0.
            putInt("team_id", teamItem.id ?: 0)
        }

        val itemName = SpannableString(teamItem.name)
        itemName.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.colorBlack)),
            0, teamItem.name?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        loadGames(this@GamesDashboardFragment)
        binding!!.autoCompleteInput?.setText(itemName, false)
    }

    private fun createGamesFragment(items: ArrayList<*>, isTeamSelectionVisible: Boolean): Fragment {
        // The isTablet resource picks the fragment variant; both get the same flag for the last
        // two arguments.
        return if (!requireContext().resources.getBoolean(R.bool.isTablet)) {
            GamesFragment.createGamesFragment(
                clickedGameItem.id,
                clickedGameItem.uniqueId,
                clickedGameItem.name,
                items,
                isTeamSelectionVisible,
                isTeamSelectionVisible
            )
        } else {
            TabletGamesFragment.createGamesFragmentTablet(
                clickedGameItem.id,
                clickedGameItem.uniqueId,
                clickedGameItem.name,
                items,
                isTeamSelectionVisible,
                isTeamSelectionVisible
            )
        }
    }

    override fun onRefreshRequested() {
        runIfFragmentActive(DashboardCallback(this, 4))
    }

    private fun pickVideoForUpload(item: GameItem?) {
        // tryAcquire does not suspend. When the permit is held, the picker is not opened and the
        // user gets a toast instead.
        val canUpload = uploadSlots.tryAcquire()
        if (canUpload) {
            // A null item stores 0 as the pending game id.
            pendingGameId = item?.id ?: 0
            importLauncher.launch("video/*")
        } else {
            showToastAsync(
                requireActivity(),
                "Please wait for the previous upload to complete",
                false
            )
        }
    }

    /**
     * A single permit means at most one picked video can be pending at once. This method never
     * releases it, so whatever finishes the upload must do so, or later picks keep showing the
     * toast.
     */
    private val uploadSlots = Semaphore(1)

    fun showScoreboardTypeDialog(gameItem: GameItem) {
        // This one holder is shared by the check listener and the save listener, so the type
        // picked in the radio group reaches save.
        val scoreboardType = Ref.ObjectRef<LibrarySection?>()
        val dialog = FullScreenDialog(requireActivity())

        // Categories with these ids are excluded; when nothing else remains, no dialog is shown at
        // all.
        val gameTypeIds = listOf(1, 2, 3, 4)

        val scoreboardTypes = dbRepository.getGameCategoriesOtherThanDefault(gameTypeIds)
        if(scoreboardTypes.isNotEmpty()){
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside touches cannot dismiss it; only the cancel and save
            // listeners act.
            dialog.setCancelable(false)
            val dialogBinding = CameraPreviewItemBinding.inflate(dialog.layoutInflater)
            dialog.setContentView(dialogBinding.root)
            dialog.show()
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.setOnShowListener(HostDialogShowListener(dialog, 8))

            dialogBinding.gameTypeOptions.setOnCheckedChangeListener(
                GameTypeCheckListener(dialogBinding, dialog, scoreboardType)
            )
            dialogBinding.save.setOnClickListener(
                ActionClickListener2(
                    gameItem,
                    this,
                    scoreboardType,
                    dialog,
                    dialog
                )
            )

            dialogBinding.cancel.setOnClickListener(DialogButtonClickListener(dialog, 14))
        }
    }

    /**
     * This is registered as a property initializer, so it runs at construction. The
     * activity-result API requires registration before the fragment is created, so this must not
     * move into a click path.
     */
    private val importLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> onVideoPicked(uri) }

    fun loadGameItem(item: GameItem, isPreviewMode: Boolean) {
        loadingTimer = ClickHandler(this, 1)
        loadingTimer?.start()
        this.isPreviewMode = isPreviewMode
        // clickedGameItem is lateinit, so createGamesFragment throws if it runs before this has
        // been called once.
        clickedGameItem = item
        // The Room insert runs on a Main-dispatcher scope not tied to this fragment's lifecycle,
        // and only for the shared-with-me tab.
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            if(currentTab.code == LibrarySection.SHARED_WITH_ME.code){
                createSharedGameInRoom(item)
            }
        }
    }

    private fun loadGamesList(isListRefreshNeeded: Boolean, isPaginationRequired: Boolean) {
        gameAdapter.showLoading()
        val timeStamp = pref.getLong("game_timestamp",0)
        // A page number of -1 skips the pagination request and routes the result to
        // DashboardCallback mode 3 instead of 2.
        if(nextPageNumber != -1) {
            if(isPaginationRequired){
                restClientController.getGamesListV2(
                    userId, nextPageNumber,
                    0, searchQuery2, DashboardCallback(this, 2)
                )
            }else if(isListRefreshNeeded){
                // A refresh restarts at page 1 and sends timestamp 0 instead of the stored
                // "game_timestamp"; only the plain load sends the stored value.
                nextPageNumber = 1
                restClientController.getGamesListV2(
                    userId, nextPageNumber,
                    0, searchQuery2, DashboardCallback(this, 2)
                )
            }else {
                restClientController.getGamesListV2(
                    userId, nextPageNumber,
                    timeStamp, searchQuery2, DashboardCallback(this, 2)
                )
            }
        }else{
            if(isListRefreshNeeded){
                nextPageNumber = 1
                restClientController.getGamesListV2(
                    userId, nextPageNumber,
                    0, searchQuery2, DashboardCallback(this, 3)
                )
            }else {
                restClientController.getGamesListV2(
                    userId, nextPageNumber,
                    timeStamp, searchQuery2, DashboardCallback(this, 3)
                )
            }
        }
    }

}
