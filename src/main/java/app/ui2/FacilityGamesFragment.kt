/*
 * Shows the games tied to the cameras picked in one room, and lets the user create or edit a game
 * there. onCreateView builds the view binding by hand, fills a horizontal camera list from the
 * room's cameras and asks the REST client for the games on those camera ids. While the fragment is
 * resumed it listens on two local broadcast actions and sends nearby-connection commands as local
 * broadcasts. showCreateGameDialog keeps the form's settings in Ref holders shared with many
 * listener objects. The home and away team pickers open showSelectTeamDialog, whose picks return
 * through onTeamSelected according to teamSide, so that dialog must be built before any pick
 * arrives.
 */
package app.ui2

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.collection.SimpleArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.CategoryAdapter
import app.adapter.MultiTypeAdapter
import app.adapter.TeamSpinnerAdapter
import app.binding.DialogAddNewGameBinding
import app.callbacks.DeviceEventListener
import app.listeners.TeamSelectListener
import app.download2.toTeamItem as asItem
import app.download2.disablePopupFocus
import app.download2.disablePopupTouchModal
import app.download2.dipToPixelsInt as dpToPixelsInt
import app.download2.setupImmersiveDialog
import app.download2.showToastAsync
import app.binding.FragmentFacilityGamesBinding
import app.binding.TeamSearchBinding
import app.stats.CameraCommand
import app.stats.ConnectionAction
import app.stats.LibrarySection
import app.stats.TeamSide
import app.ui.listeners.HostDialogShowListener
import app.ui.listeners.OptionChangeListener
import app.ui3.ActionClickListener2
import app.ui3.LiveDataObserver
import app.ui4.GamesAdapter
import app.ui4.NearbyCameraAdapter
import app.ui4.SelectedTeamsAdapter
import app.ui4.TeamSelectAdapter
import app.ui.FullScreenDialog
import app.ui.FullScreenProgressDialog
import app.ui.ItemSelectListener
import app.ui.OrganizationSelectListener
import app.ui.PlaceholderClickListener
import app.ui.RadioSettingListener
import app.ui.ToggleCheckListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.data.FacilityCamsItem
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.RemoteCameraZoomParams
import com.garlato.snipbackai.data.RoomsItem
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.ApiCallbacks
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import com.garlato.snipbackai.views.LinearLayoutManagerWrapper
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FacilityGamesFragment : Fragment(), View.OnTouchListener, TeamSelectListener,
    DeviceEventListener, app.listeners.ChangeListener {
    /**
     * Used as the Log tag; canonicalName is nullable, so the tag may be null.
     */
    val logTag: String? = FacilityGamesFragment::class.java.canonicalName
    /**
     * Replaced in onCreateView by the "SelectedCamList" argument; cameras are matched to these ids
     * by uniqueId, and the ids are joined with commas for the games request.
     */
    var selectedCamIds = ArrayList<Int>()
    /**
     * Set from the "SelectedRoom" argument in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedRoom: RoomsItem
    /**
     * Handed to NearbyCameraAdapter when the camera list adapter is created.
     */
    val nearbyCameras = SimpleArrayMap<Any, Any>()
    /** Endpoint ids already connected (see FacilityGamesReceiver) and ids a connection was requested for. */
    val pendingTeams = ArrayList<String>()
    val cameraItems = ArrayList<String>()
    /** The last preview frames received per endpoint id (see BitmapCacheCoroutine). */
    @JvmField val cameraMap = HashMap<String, ArrayList<android.graphics.Bitmap>>()
    /**
     * Teams chosen in the "other teams" list; rebuilt on each such pick in onTeamSelected, and
     * loaded from the game's teams when editing.
     */
    @JvmField var selectedTeams = ArrayList<TeamItem>()
    /**
     * The rows of the team search dialog; cleared and refilled each time showSelectTeamDialog
     * runs.
     */
    val teamChoices = ArrayList<TeamItem>()
    val otherTeamList = ArrayList<TeamItem>()
    val otherSelectedTeams = ArrayList<TeamItem>()
    /**
     * Created again on each showCreateGameDialog call; the other-team branch of onTeamSelected
     * pushes selectedTeams into it.
     */
    lateinit var selectedTeamAdapter: SelectedTeamsAdapter
    /**
     * These lazies call requireContext on first use, so they must first be read while the fragment
     * is attached.
     */
    private val restClientLazy = lazy { RestClientController(requireContext()) }
    private val preferencesLazy = lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }
    private val dbRepositoryLazy = lazy { DBRepository(requireContext()) }
    /**
     * Both receivers are the same class, told apart by the second argument; mode 0 is registered
     * for "games_by_cam_list_result" and mode 1 for "nearby_states_receiver".
     */
    private val gamesByCamReceiverLazy = lazy { FacilityGamesReceiver(this, 0) }
    private val nearbyStatesReceiverLazy = lazy { FacilityGamesReceiver(this, 1) }
    lateinit var cameraListAdapter: NearbyCameraAdapter
    var filterText = ""
    /**
     * Read from the "org_id" preference in onCreateView (0 when absent); it selects which
     * organization's teams the dialogs list.
     */
    @JvmField var orgId: Int = 0
    lateinit var gameListAdapter: GamesAdapter
    /**
     * Starts at 1; applySetupDefaults and the edit path overwrite it, and when editing, a value of
     * 6 hides the team pickers.
     */
    var gameCategory = 1
    /**
     * Created by showSelectTeamDialog; the home and away branches of onTeamSelected toggle picks
     * in it.
     */
    lateinit var gameCreationTeamList: TeamSelectAdapter
    lateinit var gameCreationOtherTeamList: TeamSelectAdapter
    lateinit var searchTeamList: TeamSelectAdapter
    lateinit var selectTeamDialog: Dialog
    /**
     * Picks the branch onTeamSelected takes and which team list showSelectTeamDialog offers.
     */
    @JvmField var teamSide: TeamSide = TeamSide.HOME
    /**
     * Placeholder "Generic" team with team_type 1; showCreateGameDialog resets both teams to this
     * each time it opens.
     */
    var homeTeam = TeamItem(0, "Generic", 0, 1, 0, 0, 0, "", "", "", "", "", 0, null, "", 0L)
    var awayTeam = TeamItem(0, "Generic", 0, 1, 0, 0, 0, "", "", "", "", "", 0, null, "", 0L)
    lateinit var createGameDialogBinding: DialogAddNewGameBinding
    /**
     * At most one create dialog is kept; if a showing one exists, showCreateGameDialog dismisses
     * it before building a new one.
     */
    var createGameDialog: FullScreenDialog? = null
    var progressDialog: FullScreenProgressDialog? = null
    private var _binding: FragmentFacilityGamesBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * The only shown way to supply the two arguments that onCreateView reads with !!; without
         * them the view cannot be created.
         */
        fun newInstance(roomsItem: RoomsItem, devices: ArrayList<Int>) =
            FacilityGamesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("SelectedRoom", roomsItem)
                    // The device ids are copied into a fresh ArrayList before being stored in the
                    // Bundle.
                    putIntegerArrayList("SelectedCamList", ArrayList(devices))
                }
            }
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Only acts when the "is_home_org" preference is true; then every home, away and other-team
     * selector in the dialog is hidden, otherwise visibility is left as it is.
     */
    fun hideHomeOrgViews(binding: DialogAddNewGameBinding) {
        if (getPreferences().getBoolean("is_home_org", false)) {
            binding.apply {
                selectMyTeam.visibility = View.GONE
                selectedMyTeamName.visibility = View.GONE
                imageClearMyteam.visibility = View.GONE
                selectAwayTeam.visibility = View.GONE
                selectedAwayTeamName.visibility = View.GONE
                imageClearAwayteam.visibility = View.GONE
                selctedTeams.visibility = View.GONE
                spnrSelectTeam.visibility = View.GONE
            }
        }
    }

    fun getDbRepository() = dbRepositoryLazy.value
    fun getPreferences() = preferencesLazy.value
    fun getRestClient() = restClientLazy.value

    /**
     * Both times are in seconds and are scaled to milliseconds before converting to whole days,
     * which truncates. Example: selectedTime 864000 s after endTime is 10 days, which gives index
     * 2. A 7.9-day gap truncates to 7 and gives 1. Any zero or negative gap also gives 1, and more
     * than 28 days gives 5, so the result is always 1 to 5.
     */
    fun getWeekIndex(selectedTime: Long, endTime: Long): Int {
        val difference = selectedTime * 1000 - endTime * 1000
        val daysBetween = TimeUnit.MILLISECONDS.toDays(difference)

        // Determine the week index based on daysBetween
        return when {
            daysBetween <= 0 -> 1  // Same day or earlier
            daysBetween <= 7 -> 1   // One week or less
            daysBetween <= 14 -> 2  // Two weeks or less
            daysBetween <= 21 -> 3  // Three weeks or less
            daysBetween <= 28 -> 4  // Four weeks or less
            else -> 5               // More than four weeks
        }
    }

    fun onPlayerSelected(players: Players?) {
    }

    /**
     * For HOME and AWAY, a non-null item becomes that side's team, and its team_type is set in
     * place to 1 only when its name is exactly "Generic". A null item keeps the current team but
     * still refreshes the label and closes the search dialog. Any other side toggles the item in
     * the other-team adapter and rebuilds selectedTeams from it.
     */
    override fun onTeamSelected(item: TeamItem?) {
        when (teamSide) {
            TeamSide.HOME -> {
                if (item != null) {
                    // This check is case-sensitive, unlike the ignoreCase = true check used when
                    // loading an existing game's teams.
                    if (item.name.equals("Generic", ignoreCase = false)) item.team_type =
                        1
                    else item.team_type = 0
                    homeTeam = item
                }
                createGameDialogBinding.selectedMyTeamName.text = homeTeam.name ?: ""
                createGameDialogBinding.imageClearMyteam.visibility =
                    if (homeTeam.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Requires showSelectTeamDialog to have run; selectTeamDialog is lateinit and
                // cancel on an unset one throws.
                selectTeamDialog.cancel()
                if (item != null) gameCreationTeamList.toggleTeam(item)
            }

            TeamSide.AWAY -> {
                if (item != null) {
                    if (item.name.equals("Generic", ignoreCase = false)) item.team_type =
                        1
                    else item.team_type = 0
                    awayTeam = item
                }
                createGameDialogBinding.selectedAwayTeamName.text = awayTeam.name ?: ""
                createGameDialogBinding.imageClearAwayteam.visibility =
                    if (awayTeam.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Only the away branch also toggles the name label's visibility; the home label
                // keeps whatever visibility it had.
                createGameDialogBinding.selectedAwayTeamName.visibility =
                    if (awayTeam.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                selectTeamDialog.cancel()
                if (item != null) gameCreationTeamList.toggleTeam(item)
            }

            else -> {
                if (item != null) gameCreationOtherTeamList.toggleTeam(item)
                // selectedTeams is cleared and refilled from the adapter, so it always mirrors the
                // adapter's current picks rather than adding to old ones.
                selectedTeams.clear()
                val selectedData = gameCreationOtherTeamList.selectedTeams
                Log.d(gameCreationOtherTeamList.tag, "getSelectedData: " + selectedData.size)
                selectedTeams.addAll(selectedData)
                selectedTeamAdapter.setTeams(selectedTeams)
                createGameDialogBinding.selctedTeams.visibility =
                    if (selectedTeams.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    fun onHighlightSelected(highlights: Highlights?) {
    }

    fun onSnipReelSelected(item: SnipReelItem?) {
    }

    /**
     * Binds the layout by hand. Each required view is looked up in turn, and missingId is set to
     * the id about to be looked up. If any lookup returns null, control falls out of the nested
     * ifs to the throw with that view's resource name. Only when all five views exist does it
     * build the binding and set up the screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_facility_games, container, false)
        var missingId = R.id.add_game
        val addGameButton = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.add_game)
        if (addGameButton != null) {
            missingId = R.id.back_btn
            val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.back_btn)
            if (backButton != null) {
                missingId = R.id.camera_views_list
                val cameraList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.camera_views_list)
                if (cameraList != null) {
                    missingId = R.id.current_game_list
                    val gameList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.current_game_list)
                    if (gameList != null) {
                        missingId = R.id.title
                        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                        if (titleView != null) {
                            _binding = FragmentFacilityGamesBinding(
                                view as ConstraintLayout, addGameButton, backButton, cameraList, gameList, titleView
                            )
                            val args = requireArguments()
                            // The !! makes a missing argument crash here; the fragment has to be
                            // built through newInstance.
                            selectedRoom = args.getParcelable<RoomsItem>("SelectedRoom")!!
                            selectedCamIds = args.getIntegerArrayList("SelectedCamList")!!
                            // Orientation is locked to landscape when R.bool.isTablet is true, and
                            // to portrait otherwise.
                            requireActivity().requestedOrientation =
                                if (requireContext().resources.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            binding.apply {
                                orgId = getPreferences().getInt("org_id", 0)

                                // The title is the room name followed by the selected cameras'
                                // names in parentheses, joined by ", ". For cameras A and B it
                                // reads "Room - (A, B)"; if the room has no cams list, the
                                // parentheses are empty.
                                val camNames = selectedRoom.cams
                                    ?.filter { selectedCamIds.contains(it.uniqueId) }
                                    ?.joinToString(", ") { it.name.toString() } ?: ""
                                (title as TextView).text = "${selectedRoom.name} - ($camNames)"
                                // The guard tests gameListAdapter, which is only set further down
                                // in the same pass. So the first view creation builds a new camera
                                // adapter, and a later view for the same fragment instance reuses
                                // both adapters.
                                if (!::gameListAdapter.isInitialized) {
                                    cameraListAdapter = NearbyCameraAdapter(nearbyCameras)
                                    cameraListAdapter.selectionEnabled = false
                                    cameraListAdapter.notifyDataSetChanged()
                                    cameraListAdapter.editMode = false
                                    cameraListAdapter.notifyDataSetChanged()
                                    cameraListAdapter.setHasStableIds(true)
                                }
                                // A newly inflated RecyclerView has no adapter, so the adapter and
                                // layout manager are attached once per view instance.
                                if ((cameraViewsList as RecyclerView).adapter == null) {
                                    (cameraViewsList as RecyclerView).adapter = cameraListAdapter
                                    (cameraViewsList as RecyclerView).layoutManager =
                                        LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                                    (cameraViewsList as RecyclerView).setHasFixedSize(true)
                                }
                                // If the filtered list is not an ArrayList, the safe cast fails
                                // and an empty list is used.
                                val selectedCams = (selectedRoom.cams
                                    ?.filter { selectedCamIds.contains(it.uniqueId) } as? ArrayList<FacilityCamsItem>)
                                    ?: emptyList<FacilityCamsItem>()
                                // The adapter's items are replaced with the room's selected
                                // cameras, so a reused adapter drops cameras from an earlier view.
                                cameraListAdapter.apply {
                                    items.clear()
                                    items.addAll(selectedCams)
                                    notifyDataSetChanged()
                                }

                                if (!::gameListAdapter.isInitialized) {
                                    gameListAdapter = GamesAdapter()
                                }
                                // Tablets get a two-column grid; other devices get a single-column
                                // list.
                                if ((currentGameList as RecyclerView).adapter == null) {
                                    (currentGameList as RecyclerView).adapter = gameListAdapter
                                    (currentGameList as RecyclerView).layoutManager =
                                        if (requireContext().resources.getBoolean(R.bool.isTablet)) GridLayoutManager(
                                            requireContext(),
                                            2
                                        ) else {
                                            LinearLayoutManager(requireContext())
                                        }
                                }
                                // onResume restarts the payload checker again, and onPause stops
                                // it.
                                cameraListAdapter.restartPayloadChecker()
                                (backBtn as ImageView).setOnClickListener { parentFragmentManager.popBackStack() }
                                (addGame as FloatingActionButton).setOnClickListener {
                                    showCreateGameDialog(
                                        false,
                                        null,
                                        null
                                    )
                                }
                                // The old games are cleared before the request, so the list is
                                // empty while the request for ids such as [3, 7], sent as "3,7",
                                // is pending.
                                gameListAdapter.games.clear()
                                gameListAdapter.notifyDataSetChanged()
                                getRestClient().getGamesForSelectedCameras(
                                    selectedCamIds.joinToString(separator = ",") { it.toString() }
                                )
                            }
                            return binding.root
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** A camera's preview frame joins the last frames kept for its endpoint. */
    override fun showBytesPreview(endpointId: String, payload: com.google.android.gms.nearby.connection.Payload) {
        // The frame is handled on the Default dispatcher in a new CoroutineScope. That scope has
        // no link to the fragment's lifecycle, so leaving the screen does not cancel the work. The
        // block object is cast to the suspend lambda type that launch expects.
        CoroutineScope(Dispatchers.Default).launch(block = BitmapCacheCoroutine(this, endpointId, payload, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Sends a local broadcast on "nearby_control_action_receiver" carrying the action. The
     * endpoint id extra is added only when the id is non-blank, so a null or blank id sends the
     * action alone.
     */
    fun sendNearbyAction(action: ConnectionAction, endpointId: String?) {
        val data = Intent("nearby_control_action_receiver")
        data.putExtra("nearby_action_extra", action)
        if (!endpointId.isNullOrBlank()) data.putExtra(
            "nearby_endpoint_id_extra", endpointId
        )
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(data)
    }

    /**
     * A null setting changes nothing. Otherwise gameCategory is updated and each radio group is
     * checked. game_type 0 means practice, 1 means game and any other value means scout; for the
     * other groups 0 means off and any other value means on. showCreateGameDialog calls this after
     * attaching the groups' listeners, so a check that changes the selection reaches those
     * listeners.
     */
    fun applySetupDefaults(
        dialogBinding: DialogAddNewGameBinding,
        dSetting: DefaultSetting?,
    ) {
        Log.d(logTag, "setHomeAwayDefaults: $dSetting")
        dSetting?.let { setting ->
            gameCategory = setting.category
            dialogBinding.apply {
                when (setting.game_type) {
                    0 -> togglegame.check(R.id.practice)
                    1 -> togglegame.check(R.id.game)
                    else -> togglegame.check(R.id.scout)
                }
                when (setting.isLiveBroadcasting) {
                    0 -> liveStreamingToggleOption.check(R.id.live_streaming_off)
                    else -> liveStreamingToggleOption.check(R.id.live_streaming_on)
                }
                when (setting.public_sniping) {
                    0 -> togglePublicOption.check(R.id.publc_off)
                    else -> togglePublicOption.check(R.id.public_on)
                }
                when (setting.post_to_website) {
                    0 -> toggleUploadtowebOption.check(R.id.upload_off)
                    else -> toggleUploadtowebOption.check(R.id.upload_on)
                }
                when (setting.balltracking) {
                    0 -> enableBallTrackingOption.check(R.id.enable_ball_tracking_off)
                    else -> enableBallTrackingOption.check(R.id.enable_ball_tracking_on)
                }
                when (setting.statreport_visibility) {
                    0 -> publicStatsOption.check(R.id.private_stats)
                    else -> publicStatsOption.check(R.id.public_stats)
                }
            }
        }
    }

    /**
     * A non-null data fills the dialog from an existing game and relabels it as an update. A null
     * data starts a new game at the current minute. Every form value lives in a Ref holder that is
     * passed to the listener objects wired below, so they all share the same values.
     */
    fun showCreateGameDialog(
        onCameraDefaults: Boolean,
        selectedGame: GameItem?, data: GameItem?,
    ) {
        // Defaults for the team from the "team_id" preference; only entries of type 1 are used
        // below.
        val defaults = getDbRepository().getDefaultSetting(getPreferences().getInt("team_id", 0))
        if (createGameDialog?.isShowing == true) {
            createGameDialog!!.dismiss()
            createGameDialog = null
        }

        createGameDialog = FullScreenDialog(requireActivity())

        // Values shared with the dialog's listeners
        val datePart = Ref.IntRef()
        val timePart = Ref.IntRef()
        val gameType = Ref.IntRef().apply { element = 1 }
        val aiEnable = Ref.IntRef()
        val publicSniping = Ref.IntRef()
        val enableStatics = Ref.IntRef()
        val statreport = Ref.IntRef()
        val gameProfile = Ref.IntRef().apply { element = 1 }
        val uploadWebSite = Ref.IntRef()
        val balltracking = Ref.IntRef()
        val selectedOrgId = Ref.IntRef()
        val selectedDuration = Ref.ObjectRef<String>().apply { element = "" }
        val liveBroadcasting = Ref.IntRef()
        val monetizeOption = Ref.IntRef()
        val amount = Ref.DoubleRef()
        val timeToFree = Ref.ObjectRef<Long>().apply { element = 0L }
        val scheduleDuration = Ref.LongRef().apply { element = -1L }
        val recordDuration = Ref.LongRef().apply { element = -1L }
        val shootTime = Ref.LongRef()

        val teamList = ArrayList<TeamItem>()
        // The team spinner's first row is a "Choose Other Teams" entry with a null id, followed by
        // the organization's teams with nulls removed.
        teamList.add(TeamItem(null, "Choose Other Teams", 0, 0, 0, 0, 0, "", "", "", "", "", 0))
        teamList.addAll(getDbRepository().getTeamList(orgId).filterNotNull())
        // Both sides are reset to a fresh Generic team each time the dialog opens, so picks from
        // an earlier dialog do not carry over.
        homeTeam = TeamItem(0, "Generic", 0, 1, 0, 0, 0, "", "", "", "", "", 0, null, "", 0L)
        awayTeam = TeamItem(0, "Generic", 0, 1, 0, 0, 0, "", "", "", "", "", 0, null, "", 0L)
        val teamAdapter = TeamSpinnerAdapter(requireActivity(), teamList, 1)

        val userId = getPreferences().getInt("user_id", 0)
        // Holds at most one organization, the one found for this user and orgId; if none is found,
        // the spinner is empty.
        val orgList = ArrayList<Organization>()
        val organization = getDbRepository().getOrganizationByUserId(userId, orgId)
        if (organization != null) orgList.add(organization)

        val organizationAdapter = MultiTypeAdapter(
            requireActivity(), orgList, 3
        )

        selectedTeamAdapter = SelectedTeamsAdapter(requireContext())
        val categories = getDbRepository().getGameCategories()

        val duration = Utils.getDurationOptions()
        val scheduleAdapter = Ref.ObjectRef<CategoryAdapter>()
        val categoryAdapter = MultiTypeAdapter(requireActivity(), categories, 0)
        val scheduleArray = resources.getStringArray(R.array.schedule_duration)
        val durationList = scheduleArray.toCollection(ArrayList())
        scheduleAdapter.element = CategoryAdapter(requireActivity(), durationList)

        val durationAdapter = MultiTypeAdapter(requireActivity(), duration, 9)

        getRestClient().listStatHomeAndAwayTeams(
            0, ApiCallbacks.listStatHomeAndAwayTeamsCallback(
                requireContext()
            )
        )

        // The dialog has no title and is not cancelable, so back and outside taps do not close it;
        // only the Cancel button or code does. It is shown before its window is sized.
        createGameDialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            createGameDialogBinding = DialogAddNewGameBinding.inflate(layoutInflater)
            setContentView(createGameDialogBinding.root)
            setOnShowListener(HostDialogShowListener(this, 5))
            this.show()
            val window = this.window
            window?.setGravity(Gravity.CENTER)

            // On phones the window fills the screen, with a transparent inset of 15 dp at the
            // sides, 80 dp at the top and 60 dp at the bottom. Tablets just match the parent.
            if (!context.resources.getBoolean(R.bool.isTablet)) {
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                this.window?.setLayout(
                    layoutParams.width,
                    layoutParams.height
                )
                val inset = InsetDrawable(
                    ColorDrawable(Color.TRANSPARENT),
                    dpToPixelsInt(15),
                    dpToPixelsInt(80),
                    dpToPixelsInt(15),
                    dpToPixelsInt(60)
                )
                this.window?.setBackgroundDrawable(inset)
            } else {
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                this.window?.setLayout(
                    layoutParams.width,
                    layoutParams.height
                )
            }
        }

        createGameDialogBinding.apply {
            val teamIdRef = getPreferences().getInt("team_id", 0)
            // With a team_id preference, the home team is fixed to that team: the home picker and
            // category spinner are disabled. The !! crashes if the repository has no team with
            // that id.
            if (teamIdRef != 0) {
                val teamById = getDbRepository().getTeamById(getPreferences().getInt("team_id", 0))!!
                homeTeam = teamById
                teamById.team_type = 0
                selectedMyTeamName.text = homeTeam.name
                imageClearMyteam.visibility = View.VISIBLE
                selectedMyTeamName.visibility = View.VISIBLE

                imageClearMyteam.isEnabled = true
                selectMyTeam.isEnabled = false
                gameCategorySelection.isEnabled = false
            } else {
                selectOtherTeams?.visibility = View.VISIBLE
                gameCategorySelection.isEnabled = true
                selectedMyTeamName.text = homeTeam.name
                imageClearMyteam.visibility = View.VISIBLE
                selectedMyTeamName.visibility = View.VISIBLE
                selectMyTeam.isEnabled = true
                selectMyTeam.alpha = 1f
                imageClearMyteam.isEnabled = true

                if (GamesDashboardFragment.currentFilterState == LibrarySection.EVENT) {
                    gameType.element = 1
                    togglegame.check(R.id.game)
                }
                if (GamesDashboardFragment.currentFilterState == LibrarySection.PRACTICES) {
                    gameType.element = 0
                    togglegame.check(R.id.practice)
                }
                if (GamesDashboardFragment.currentFilterState == LibrarySection.SCOUT) {
                    gameType.element = 2
                    togglegame.check(R.id.scout)
                }
            }
            edtGamename.filters = arrayOf(Utils.DEFAULT_OPTION)
            newgameContainer.visibility = View.VISIBLE
            spnrSelectOrg.visibility = View.VISIBLE
            // Runs after the visibility changes above, so for a home organization the team
            // selectors end up hidden.
            hideHomeOrgViews(createGameDialogBinding)
            gameCategorySelection.adapter = categoryAdapter
            // Selects the category of the first type-1 default (category 1 if that is null), found
            // through the repository. With no such default, the first category is selected.
            val array = defaults?.filter { it.type == 1 }
            if (!(array.isNullOrEmpty())) gameCategorySelection.setSelection(
                categories.indexOf(
                    getDbRepository().getGameCategoriesById(
                        array.firstOrNull()?.category ?: 1
                    )
                )
            )
            else gameCategorySelection.setSelection(0)

            // Camera names are joined with "," here, without the space used in the title; the text
            // is null when the room has no cams.
            selectFacilityCamera.text = selectedRoom.cams
                ?.filter { selectedCamIds.contains(it.uniqueId) }
                ?.map { it.name }
                ?.joinToString(",") { it.toString() }
            // The record-duration spinner lists the schedule_duration string array, starting at
            // the first entry.
            recordDurationDropdown.adapter = scheduleAdapter.element as SpinnerAdapter
            recordDurationDropdown.setSelection(0)
            // The other-teams control starts disabled and dimmed to half opacity.
            createGameDialogBinding.selectOtherTeams?.isEnabled = false
            createGameDialogBinding.selectOtherTeams?.alpha = 0.5f
            disablePopupTouchModal(recordDurationDropdown)
            // This listener gets the duration strings, both duration holders and the holder of the
            // schedule adapter.
            recordDurationDropdown.onItemSelectedListener =
                DurationSpinnerListener(
                    this,
                    this@FacilityGamesFragment,
                    durationList,
                    scheduleDuration,
                    recordDuration,
                    scheduleAdapter
                )

            spnrSubscriptionPeriod.adapter = durationAdapter
            spnrSubscriptionPeriod.setSelection(0)
            disablePopupTouchModal(spnrSubscriptionPeriod)
            gameCategorySelection.onItemSelectedListener = GameSetupSelectionListener(
                this@FacilityGamesFragment, categories, this
            )

            spnrSubscriptionPeriod.onItemSelectedListener = ItemSelectListener(
                timeToFree,
                this@FacilityGamesFragment,
                shootTime,
                1
            )

            // One listener for the date field, sharing the shoot-time, date and time holders with
            // the dialog.
            val listener = ActionClickListener2(
                this@FacilityGamesFragment,
                shootTime,
                datePart,
                timePart,
                this,
                6
            )
            edtGamedate.setOnClickListener(listener)
            togglegame.setOnCheckedChangeListener(
                RadioSettingListener(
                    gameType, 8
                )
            )
            toggleAiOption.setOnCheckedChangeListener(
                RadioSettingListener(
                    aiEnable, 9,
                )
            )
            liveStreamingToggleOption.setOnCheckedChangeListener(
                ToggleCheckListener(
                    liveBroadcasting, this, 1
                )
            )
            togglePublicOption.setOnCheckedChangeListener(
                RadioSettingListener(
                    publicSniping, 10
                )
            )
            toggleUploadtowebOption.setOnCheckedChangeListener(
                RadioSettingListener(uploadWebSite, 11)
            )
            statVisibilityLayer.visibility = View.VISIBLE
            publicStatsOption.setOnCheckedChangeListener(
                RadioSettingListener(
                    statreport, 12
                )
            )
            enableVenueTypeOption.setOnCheckedChangeListener(
                OptionChangeListener(
                    this@FacilityGamesFragment, categories, this,
                    gameProfile, 3
                )
            )

            // Both enableBallTrackingOption and ballTrackingView get the same balltracking holder,
            // so the two controls feed one value.
            enableBallTrackingOption.setOnCheckedChangeListener(ToggleCheckListener(this, balltracking, 2))
            ballTrackingView.setOnCheckedChangeListener(RadioSettingListener(balltracking, 7))
            monetizeGame.setOnCheckedChangeListener(
                OptionChangeListener(
                    this,
                    amount,
                    monetizeOption,
                    timeToFree,
                    2
                )
            )
            rateSelectionSeekbar.setOnSeekBarChangeListener(
                AmountSeekBarListener(this, amount, this@FacilityGamesFragment, 0)
            )

            // The create button gets the settings holders, so it sees whatever values the
            // listeners above have left in them.
            btnCreate.setOnClickListener(
                CreateGameClickListener(
                    this@FacilityGamesFragment,
                    this,
                    amount,
                    timeToFree,
                    scheduleDuration,
                    selectedDuration,
                    selectedOrgId,
                    shootTime,
                    gameType,
                    aiEnable,
                    publicSniping,
                    uploadWebSite,
                    balltracking,
                    liveBroadcasting,
                    statreport,
                    gameProfile
                )
            )
            spnrSelectOrg.onItemSelectedListener = OrganizationSelectListener(
                orgList, selectedOrgId, 1
            )

            // newgameContainer gets its own listener object built from the same shared holders.
            val startListener = GameItemClickListener(
                this@FacilityGamesFragment,
                false,
                shootTime,
                this,
                gameType,
                aiEnable,
                publicSniping,
                uploadWebSite,
                balltracking,
                selectedOrgId,
                liveBroadcasting,
                enableStatics,
                statreport,
                0
            )
            newgameContainer.setOnClickListener(startListener)
            // Cancel only dismisses. The reference stays set, and the next showCreateGameDialog
            // replaces it because it is no longer showing.
            btnCancel.setOnClickListener { createGameDialog?.dismiss() }
            // Both clear icons are hidden here whatever branch ran above. With a fixed team, the
            // home clear icon therefore ends hidden, since the edit path below only shows the away
            // one again.
            imageClearAwayteam.visibility = View.GONE
            imageClearMyteam.visibility = View.GONE
            // Touching the form's root goes to onTouch, which hides the keyboard.
            rootView.setOnTouchListener(this@FacilityGamesFragment)

            selctedTeams.apply {
                layoutManager = LinearLayoutManager(
                    this@FacilityGamesFragment.requireContext(), LinearLayoutManager.HORIZONTAL, false
                )
                adapter = selectedTeamAdapter
            }

            disablePopupFocus(spnrSelectOrg)
            spnrSelectOrg.adapter = organizationAdapter
            spnrSelectTeam.adapter = teamAdapter
            disablePopupFocus(spnrSelectTeam)
            disablePopupTouchModal(spnrSelectTeam)

            // The home and away pickers get the same listener class and differ only in the last
            // argument.
            selectMyTeam.setOnClickListener(
                TeamSelectClickListener(null, this@FacilityGamesFragment, 0)
            )
            selectAwayTeam.setOnClickListener(
                TeamSelectClickListener(null, this@FacilityGamesFragment, 1)
            )
            imageClearMyteam.setOnClickListener(
                TeamAssignClickListener(this, this@FacilityGamesFragment, 0)
            )
            imageClearAwayteam.setOnClickListener(
                TeamAssignClickListener(this, this@FacilityGamesFragment, 1)
            )
            imageClearAwayteam.visibility = View.GONE
            imageClearMyteam.visibility = View.GONE
            btnUploadVideo.setOnClickListener(
                OtherTeamsOrShareClickListener(this@FacilityGamesFragment, null, data, false, 0)
            )
            spnrSelectTeam.onItemSelectedListener = GameSetupSelectionListener(
                teamList, this@FacilityGamesFragment, this
            )
            disablePopupFocus(spnrSelectTeam)

            // Edit path: the fields are filled from the existing game.
            if (data != null) {
                // The game's organization is used; without one, the "org_id" preference is used,
                // defaulting to 0.
                selectedOrgId.element = data?.organizationId ?: getPreferences().getInt("org_id", 0)
                edtGamename.setText(data?.name)

                gameCategory = data?.category ?: 1
                // Category 6 hides both team pickers, their labels and their clear icons.
                if (gameCategory == 6) {
                    selectMyTeam.visibility = View.GONE
                    selectedMyTeamName.visibility = View.GONE
                    imageClearMyteam.visibility = View.GONE
                    selectAwayTeam.visibility = View.GONE
                    selectedAwayTeamName.visibility = View.GONE
                    imageClearAwayteam.visibility = View.GONE
                }
                // Selects the category whose id matches; if none matches, indexOf gives -1.
                gameCategorySelection.setSelection(
                    categories.indexOf(
                        categories.firstOrNull { it?.id == gameCategory }
                    )
                )
                // The game date becomes shootTime, so it is stored in the same seconds-based value
                // the new-game path uses and is shown in the date field.
                if (data?.gameDate != null) {
                    val gameDate = data.gameDate.toLong()
                    shootTime.element = gameDate
                    edtGamedate.setText(Utils.formatDateParts(gameDate))
                }
                // Mappings of type 1 give the home team and type 2 the away team, and only the
                // first of each is used. Here "Generic" is matched without regard to case to set
                // team_type 1.
                val homeTeams =
                    data?.teamMapping?.filter { it.type == 1 }
                if (!homeTeams.isNullOrEmpty()) {
                    homeTeam =
                        TeamItem(
                            0,
                            homeTeams.first().name,
                            0,
                            if (homeTeams.first().name.equals("Generic", ignoreCase = true)) 1
                            else 0,
                            0, 0, 0, "", "", "", "", "",
                            homeTeams.first().team_id,
                            emptyList(),
                            "",
                            0L
                        )
                } else if (getPreferences().getInt("team_id", 0) != 0) {
                    val teamById =
                        getDbRepository().getTeamById(getPreferences().getInt("team_id", 0))!!
                    homeTeam = teamById
                    teamById.team_type = 0
                }
                val awayTeams =
                    data?.teamMapping?.filter { it.type == 2 }
                if (!awayTeams.isNullOrEmpty()) {
                    awayTeam =
                        TeamItem(
                            0,
                            awayTeams.first().name,
                            0,
                            if (awayTeams.first().name.equals("Generic", ignoreCase = true)) 1
                            else 0,
                            0, 0, 0, "", "", "", "", "",
                            awayTeams.first().team_id,
                            emptyList(),
                            "",
                            0L
                        )
                    // The away picker and its label are shown only when the category is not 6.
                    if (gameCategory != 6) {
                        selectAwayTeam.visibility = View.VISIBLE
                        selectedAwayTeamName.visibility = View.VISIBLE
                        selectedAwayTeamName.text = awayTeam.name
                        imageClearAwayteam.visibility = View.VISIBLE
                    }
                } else if (getPreferences().getInt("team_id", 0) != 0) {
                    val teamById =
                        getDbRepository().getTeamById(getPreferences().getInt("team_id", 0))!!
                    awayTeam = teamById
                    teamById.team_type = 0
                }

                // The observer is tied to viewLifecycleOwner, so it stops when the fragment's view
                // is destroyed.
                getDbRepository().getStatTeamsByGameIdLiveData(0)
                    .observe(
                        viewLifecycleOwner,
                        LiveDataObserver(11, StatTeamsCallback(this@FacilityGamesFragment, data, this, 1))
                    )

                // 0 checks practice and 1 checks game; any other value, including null, checks
                // scout. In the groups below, 0 checks off and anything else, including null,
                // checks on.
                if (data?.gameType == 0)
                    togglegame.check(R.id.practice)
                else if (data?.gameType == 1)
                    togglegame.check(R.id.game)
                else togglegame.check(R.id.scout)

                if (data?.isLiveBroadcasting == 0)
                    liveStreamingToggleOption.check(R.id.live_streaming_off)
                else liveStreamingToggleOption.check(R.id.live_streaming_on)

                if (data?.aiEnable == 0)
                    toggleAiOption.check(R.id.ai_off)
                else toggleAiOption.check(R.id.ai_on)

                if (data?.game_public == 0)
                    togglePublicOption.check(R.id.publc_off)
                else togglePublicOption.check(R.id.public_on)

                if (data?.postToWebsite == 0)
                    toggleUploadtowebOption.check(R.id.upload_off)
                else toggleUploadtowebOption.check(R.id.upload_on)

                if (data?.balltracking == 0)
                    enableBallTrackingOption.check(R.id.enable_ball_tracking_off)
                else enableBallTrackingOption.check(R.id.enable_ball_tracking_on)

                if (data?.stat_enable == 0)
                    enableStaticsOption.check(R.id.enable__statics_off)
                else enableStaticsOption.check(R.id.enable__statics_on)

                if (data?.statReportVisibility == 0)
                    publicStatsOption.check(R.id.private_stats)
                else publicStatsOption.check(R.id.public_stats)

                // Only a positive amount marks the game as paid and shows the rate controls. The
                // seekbar gets the rounded amount, so 4.6 gives 5. The period spinner gets
                // getWeekIndex of timeToFree against shootTime, so a timeToFree 14 days later
                // gives position 2. Since that index is always 1 to 5, position 0 is never picked
                // here.
                if ((data?.amount ?: 0.0) > 0.0) {
                    monetizeGame.check(R.id.monetize_game_paid)
                    rateSelectionSeekbar.visibility = View.VISIBLE
                    selectedRate.visibility = View.VISIBLE
                    spnrSubscriptionPeriod.visibility = View.VISIBLE
                    amount.element = (data?.amount ?: 0).toDouble()
                    timeToFree.element = data?.timeToFree ?: 0L

                    rateSelectionSeekbar.progress = amount.element.roundToInt()
                    spnrSubscriptionPeriod.setSelection(getWeekIndex(data?.timeToFree ?: 0L, shootTime.element))
                }

                txtCreateGameLabel.text = "Update Game"
                btnCreate.text = "Update"
                data?.apply {
                    if (teams != null) {
                        selectedTeams.clear()
                        // Teams whose names end in "-superAdmin" are left out. If the only
                        // remaining team has id 0, it is dropped as well and the strip is hidden.
                        selectedTeams.addAll(teams!!.filterNot {
                            it.name?.endsWith("-superAdmin") == true
                        }.map { it.asItem() })
                        if (selectedTeams.size == 1) {
                            if (selectedTeams[0].id == 0) selectedTeams.clear()
                        }
                        selectedTeamAdapter.setTeams(selectedTeams)
                        createGameDialogBinding.selctedTeams.visibility =
                            if (selectedTeams.isNullOrEmpty())
                                View.GONE else View.VISIBLE
                    }
                }
                // These assignments run after the checks above, so the holders end with the game's
                // values: gameType defaults to 1 and the others to 0 when null.
                gameType.element = data?.gameType ?: 1
                aiEnable.element = data?.aiEnable ?: 0
                publicSniping.element = data?.game_public ?: 0
                balltracking.element = data?.balltracking ?: 0
                uploadWebSite.element = data?.postToWebsite ?: 0
                liveBroadcasting.element = data?.isLiveBroadcasting ?: 0
                enableStatics.element = data?.stat_enable ?: 0
                statreport.element = data?.statReportVisibility ?: 0
            } else {
                // A new game starts at the current time rounded down to the whole minute, in epoch
                // seconds; for example 10:15:42.318 becomes 10:15:00.
                val calendar = Calendar.getInstance()
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                shootTime.element = calendar.timeInMillis / 1000
                edtGamedate.setText(Utils.formatDateParts(shootTime.element))
            }

            val teamId = getPreferences().getInt("team_id", 0)
            val getTeamDetails = getDbRepository().getTeamById(getPreferences().getInt("team_id", 0))

            if (getTeamDetails != null) {
                // The team name is shown when the team_id team exists. Otherwise the view is made
                // INVISIBLE, which keeps its space in the layout.
                txtTeamName?.text = getTeamDetails.name
            } else {
                txtTeamName?.visibility = View.INVISIBLE
            }

            val getDefaultTeams = getDbRepository().getDefaultSetting(teamId)
            val list = getDefaultTeams?.filter { it.type == 1 }
            // Defaults are applied last, even when editing, so a type-1 default re-checks the
            // toggles and sets gameCategory after the game's own values were applied.
            if (!list.isNullOrEmpty()) applySetupDefaults(
                createGameDialogBinding,
                getDefaultTeams?.filter { it.type == 1 }?.firstOrNull()
            )

        }

    }

    /**
     * The receivers are registered before the two nearby requests go out, so both are already
     * listening when the requests are sent. The already discovered endpoints are requested before
     * discovery restarts.
     */
    override fun onResume() {
        super.onResume()
        cameraListAdapter.restartPayloadChecker()

        LocalBroadcastManager.getInstance(requireContext()).apply {
            registerReceiver(nearbyStatesReceiverLazy.value, IntentFilter("nearby_states_receiver"))
            registerReceiver(
                gamesByCamReceiverLazy.value, IntentFilter("games_by_cam_list_result")
            )
        }
        sendNearbyAction(ConnectionAction.GET_DISCOVERED_ENDPOINTS, null)
        sendNearbyAction(ConnectionAction.START_DISCOVERY, null)
    }

    /**
     * Undoes onResume: the checker and discovery stop first, then the receivers are unregistered.
     * Because they are lazies, these are the same instances that were registered.
     */
    override fun onPause() {
        cameraListAdapter.stopPayloadChecker()
        sendNearbyAction(ConnectionAction.STOP_DISCOVERY, null)
        LocalBroadcastManager.getInstance(requireContext()).apply {
            unregisterReceiver(nearbyStatesReceiverLazy.value)
            unregisterReceiver(gamesByCamReceiverLazy.value)
        }

        super.onPause()
    }

    /**
     * Builds a new dialog and adapter on each call. The home side lists the organization's own
     * teams and hides create-team; the away side lists other organizations' teams and shows
     * create-team. A fresh Generic row comes first unless the side's current team is already named
     * exactly "Generic"; in that case that team object itself is listed.
     */
    fun showSelectTeamDialog() {
        selectTeamDialog = Dialog(requireActivity())
        val searchBinding = TeamSearchBinding.inflate(layoutInflater)
        selectTeamDialog.setContentView(searchBinding.root)
        selectTeamDialog.setCancelable(false)
        setupImmersiveDialog(selectTeamDialog)
        (searchBinding.etSearch as AppCompatEditText).filters = arrayOf(Utils.DEFAULT_OPTION)
        gameCreationTeamList = TeamSelectAdapter(requireActivity(), this)
        (searchBinding.rvTeamList as RecyclerView).layoutManager =
            LinearLayoutManagerWrapper(requireContext())
        // Uses a separate repository instance instead of the lazy one.
        val repo = DBRepository(requireContext())
        teamChoices.clear()
        if (teamSide == TeamSide.HOME) {
            (searchBinding.tvCreateTeam as TextView).visibility = View.GONE
            teamChoices.apply {
                if (!homeTeam.name.equals("Generic", ignoreCase = false)) {
                    add(
                        TeamItem(0, "Generic", 0, 1, 0, 0, 0, "", "", "", "", "", 0, null, "", 0L)
                    )
                } else {
                    if (homeTeam.name.equals("Generic", ignoreCase = false)) add(homeTeam)
                }
                addAll(repo.getSelectedOrgTeamList(orgId).filterNotNull())
            }
        } else {
            (searchBinding.tvCreateTeam as TextView).visibility = View.VISIBLE
            teamChoices.apply {
                if (!awayTeam.name.equals("Generic", ignoreCase = false)) {
                    add(
                        TeamItem(0, "Generic", 0, 1, 0, 0, 0, "", "", "", "", "", 0, null, "", 0L)
                    )
                } else {
                    if (awayTeam.name.equals("Generic", ignoreCase = false)) add(awayTeam)
                }
                addAll(repo.getOtherOrgTeamList(orgId).filterNotNull())
            }
        }
        (searchBinding.rvTeamList as RecyclerView).adapter = gameCreationTeamList
        gameCreationTeamList.setTeams(teamChoices)
        (searchBinding.tvCancel as TextView).setOnClickListener { selectTeamDialog.cancel() }
        // On phones the dialog is full width with wrap-content height, on a white background inset
        // 20 dp at the sides, 80 dp at the top and 60 dp at the bottom.
        if (context != null) {
            if (!requireContext().resources.getBoolean(R.bool.isTablet)) {
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                selectTeamDialog.window?.setLayout(layoutParams.width, layoutParams.height)
                val colorDrawable = ColorDrawable(Color.WHITE)
                val inset = InsetDrawable(
                    colorDrawable,
                    dpToPixelsInt(20),
                    dpToPixelsInt(80),
                    dpToPixelsInt(20),
                    dpToPixelsInt(60),
                )
                selectTeamDialog.window?.setBackgroundDrawable(inset)
            }
        }
        (searchBinding.etSearch as AppCompatEditText).addTextChangedListener(
            FacilityTeamSearchWatcher(searchBinding, this)
        )

        (searchBinding.tvCreateTeam as TextView).setOnClickListener(
            FacilityTeamSearchClickListener(this, searchBinding, 1)
        )

        (searchBinding.tvInfo as TextView).setOnClickListener(PlaceholderClickListener(2))
        selectTeamDialog.show()
    }

    /**
     * Sends a REFRESH camera command through FirebaseUtil for the removed device. It then
     * disconnects the endpoint when an id is given, restarts discovery and redraws the camera
     * list.
     */
    override fun onDeviceRemoved(
        endpointId: String?,
        deviceId: String,
        deviceName: String
    ) {
        FirebaseUtil.updateCameraMountDevice(
            WeakReference(activity),
            CameraCommand.REFRESH.value,
            "0",
            deviceId,
            2
        )

        if (!endpointId.isNullOrBlank()) {
            sendNearbyAction(ConnectionAction.DISCONNECT, endpointId)
        }
        sendNearbyAction(ConnectionAction.START_DISCOVERY, null)
        // Posted to the Main dispatcher so the adapter is notified on the UI thread, whatever
        // thread this callback runs on.
        CoroutineScope(Dispatchers.Main).launch {
            cameraListAdapter.notifyDataSetChanged()
        }
        context?.showToastAsync("Refreshing camera preview and connections", true)
    }

    fun showProgressDialog() {
        // A single progress dialog is created once and reused on later calls.
        if (progressDialog == null) progressDialog = FullScreenProgressDialog(requireActivity())
        progressDialog?.setMessage("Please wait...")
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    override fun showZoomSelector(
        zoom: Int,
        imageView: ImageView?,
        data: RemoteCameraZoomParams?
    ) {
    }

    /**
     * searchTeamList is lateinit, so it must be set before a search pick arrives.
     */
    fun onSearchTeamPicked(item: TeamItem?) {
        if (item != null) searchTeamList.toggleTeam(item)
    }

    override fun showPresetDialog(
        moundDeviceID: String,
        deviceName: String, reading: Double
    ) {
    }

    override fun onCameraControl(i: Int, actionName: String, moundDeviceID: String) {
    }

    override fun onDestroy() {
        // The adapter's timer is cancelled and purged so its queued tasks do not outlive the
        // fragment.
        cameraListAdapter.refreshTimer?.apply {
            cancel(); purge()
        }
        cameraListAdapter.unregisterListeners(requireContext())
        super.onDestroy()
    }

    /**
     * Returns false so the touch is not consumed and the touched view still handles it.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        Utils.hideKeyboardForFragment(this)
        return false
    }
}
