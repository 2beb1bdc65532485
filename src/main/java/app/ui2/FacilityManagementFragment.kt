/*
 * Runs a two-step picker on one RecyclerView: first a list of venues, then the cameras of the
 * chosen venue with live preview frames from nearby endpoints. showScreen swaps the title,
 * buttons, adapter and which adapter's payload checker runs. Connection work is sent out as local
 * broadcasts through sendAction, and restartDiscovery keeps a coroutine that polls camera states.
 * The connection sets and endpointStates are shared with the camera adapter, and they are cleared
 * on pause, on device removal or on destroy. For a single camera it also opens a zoom-level popup
 * and a full-screen preset dialog backed by Firebase and the REST client.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.collection.SimpleArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.MultiTypeAdapter
import app.binding.ButtonGridBinding
import app.binding.CategoryFormBinding
import app.binding.StandardEncrypterBinding
import app.callbacks.ActionHandler
import app.callbacks.DeviceEventListener
import app.callbacks.CameraCallbacks
import app.listeners.ChangeListener
import com.google.android.gms.nearby.connection.Payload
import app.download2.getAppPreferences
import app.download2.runIfAdded
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.stats.CameraCommand
import app.stats.ConnectionAction
import app.ui.DialogButtonListener
import app.ui.DialogHelper
import app.ui.FirebaseDataListener
import app.ui.FullScreenDialog
import app.ui.MountPositionArgs
import app.ui.MountPositionCallback
import app.ui.AddMountPositionClickListener
import app.ui.PopupDismissListener
import app.ui.ZoomLevelSelectedListener
import app.ui4.MountPositionAdapter
import app.ui4.NearbyCameraAdapter
import app.ui4.RoomsAdapter
import app.binding.FragmentFacilityManagementBinding
import com.google.gson.Gson
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.NearbyEndpoints
import com.garlato.snipbackai.data.RemoteCameraZoomParams
import com.garlato.snipbackai.data.RoomsItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.utils.Utils
import java.lang.ref.WeakReference
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Passes itself as the camera adapter's eventListener, so device removal, camera control, preview
 * frames and the zoom and preset dialogs all call back into this fragment.
 */
class FacilityManagementFragment : Fragment(), ActionHandler, CameraCallbacks, DeviceEventListener, ChangeListener {

    /**
     * Lazy because requireContext only works once the fragment is attached; the first use happens
     * in a dialog or popup, when the fragment is attached.
     */
    private val dialogHelper: DialogHelper by lazy {
        DialogHelper(requireContext())
    }

    /**
     * Set in onCreateView. The binding!! calls below assume the view exists, so they must only run
     * between onCreateView and the view's destruction.
     */
    var binding: FragmentFacilityManagementBinding? = null

    /**
     * True from onCreate until the first onViewCreated has loaded rooms and started discovery; a
     * later view recreation in the same instance skips that load.
     */
    private var firstLoad = false
    /**
     * While true, onPause keeps the nearby connections and the endpoint sets instead of
     * disconnecting.
     */
    var isChangingConfig = false
    /**
     * Lets onResume tell a return from a pause apart from the first resume; only the former
     * restarts the checkers and discovery.
     */
    private var wasPaused = false
    /**
     * Its cams fill the camera list. When the view is recreated, a non-null value reopens the
     * camera screen instead of the rooms.
     */
    var selectedRoom: RoomsItem? = null
    var roomAdapter: RoomsAdapter? = null
    var cameraAdapter: NearbyCameraAdapter? = null

    /**
     * The !! turns a null preferences result into a NullPointerException on first use.
     */
    private val preferences: SharedPreferences by lazy {
        getAppPreferences(requireActivity())!!
    }

    /**
     * Copied into the camera adapter's selectedItems each time the camera screen is shown, so
     * picks survive moving between screens.
     */
    val selectedCameras = ArrayList<NearbyEndpoints>()
    /**
     * Cleared together with pendingEndpoints on a non-configuration pause and on device removal,
     * either fully or for one endpoint id.
     */
    val connectedEndpoints = HashSet<NearbyEndpoints>()
    val pendingEndpoints = HashSet<NearbyEndpoints>()
    /**
     * Endpoint id to its list of preview bitmaps; the same map instance is handed to
     * NearbyCameraAdapter, so removals here are seen by that adapter.
     */
    val endpointStates = SimpleArrayMap<String, ArrayList<Bitmap>>()
    /**
     * The state-polling loop from restartDiscovery; at most one is kept, and onDestroy cancels it.
     */
    private var discoverJob: Job? = null
    /**
     * Read by handleBackPress to choose between leaving the camera list and popping the fragment.
     */
    var screen: ScreenType = ScreenType.ROOM_SCREEN

    private val broadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(requireContext())
    }

    val restClientController: RestClientController by lazy {
        RestClientController(requireContext())
    }

    val logTag: String? = FacilityManagementFragment::class.java.canonicalName


    /**
     * Nearby connection events (NearbyEventReceiver 0) and room list results (NearbyEventReceiver
     * 1). Both are registered in onResume and unregistered in onPause, so updates arrive only while
     * the fragment is resumed.
     */
    private val nearbyStatesReceiver: BroadcastReceiver by lazy {
        FacilityManagementDependencyFactory(this, 2).invoke() as BroadcastReceiver
    }

    private val roomListReceiver: BroadcastReceiver by lazy {
        FacilityManagementDependencyFactory(this, 5).invoke() as BroadcastReceiver
    }

    /**
     * Records the screen first and then restyles the shared views, so handleBackPress sees the new
     * value even if the adapter work below throws.
     */
    fun showScreen(screen: ScreenType) {
        this.screen = screen
        when (screen) {
            ScreenType.ROOM_SCREEN -> {
                binding.let {
                    it?.title?.text = "Venue/Location"
                    it?.nextButton?.visibility = View.GONE
                    it?.previousButton?.visibility = View.GONE
                    it?.backButton?.visibility = View.VISIBLE
                    it?.refreshButton?.visibility = View.VISIBLE
                    it?.noData?.text = "No Venue/Location found"
                    if (it != null) {
                        // A null adapter counts as empty here, so before any rooms load the "no
                        // data" text shows instead of an empty list.
                        if (roomAdapter?.rooms.isNullOrEmpty()) {
                            it.roomCamsList.visibility = View.GONE
                            it.noData.visibility = View.VISIBLE
                        } else {
                            it.roomCamsList.visibility = View.VISIBLE
                            it.noData.visibility = View.GONE
                        }
                    }
                }
                // Only the visible list's checker runs: the room checker restarts and the camera
                // checker stops. CAMERA_SCREEN does the reverse.
                roomAdapter?.notifyDataSetChanged()
                roomAdapter?.restartPayloadChecker()
                cameraAdapter?.stopPayloadChecker()
            }

            ScreenType.CAMERA_SCREEN -> {
                binding.let {
                    it?.title?.text = selectedRoom?.name ?: "Camera Selection"
                    it?.nextButton?.text = "Next"
                    it?.nextButton?.visibility = View.VISIBLE
                    it?.previousButton?.visibility = View.VISIBLE
                    it?.backButton?.visibility = View.GONE
                    it?.refreshButton?.visibility = View.GONE
                    it?.noData?.text = "No cameras found"
                }

                // The camera adapter is built once and reused, so the selection state and payload
                // checker persist across screen switches.
                if (cameraAdapter == null) {
                    val adapter = NearbyCameraAdapter(endpointStates)
                    cameraAdapter = adapter
                    adapter.eventListener = this
                    adapter.selectionEnabled = true
                    adapter.notifyDataSetChanged()
                    cameraAdapter?.let {
                        it.editMode = true
                        it.notifyDataSetChanged()
                    }
                    // setHasStableIds must come before the adapter is attached to a RecyclerView,
                    // because RecyclerView throws once the adapter has observers. The attach
                    // happens just below.
                    cameraAdapter?.setHasStableIds(true)
                }
                binding!!.roomCamsList.let {
                    // Swaps the adapter only when a different one is attached, so returning to the
                    // camera screen does not reset the layout manager or the scroll position.
                    if (it.adapter == null || it.adapter != cameraAdapter) {
                        it.adapter = cameraAdapter
                        // Tablets get a two-column grid and phones a single vertical list, chosen
                        // from the isTablet boolean resource.
                        it.layoutManager = if (requireContext().resources.getBoolean(R.bool.isTablet)) GridLayoutManager(
                            requireContext(), 2
                        ) else LinearLayoutManager(requireContext())
                        it.setHasFixedSize(true)
                    }
                }
                // If the room has no cams list at all, the views keep whatever visibility the
                // previous screen left.
                if (selectedRoom != null && selectedRoom!!.cams != null) {
                    selectedRoom!!.cams?.let {
                        if (it.isNotEmpty()) {
                            binding?.let { item ->
                                item.roomCamsList.visibility = View.VISIBLE
                                item.noData.visibility = View.GONE
                            }
                            // The room's cams fill items first. After that, setItems hands over
                            // the room adapter's current endpoints, or an empty list when there is
                            // none.
                            cameraAdapter?.let { adapter ->
                                adapter.items.clear()
                                adapter.items.addAll(it)
                                adapter.notifyDataSetChanged()
                            }
                            cameraAdapter?.setItems(roomAdapter?.endpoints as List<NearbyEndpoints>? ?: emptyList())
                            // Restores the earlier picks: for example, with two cameras in
                            // selectedCameras, both show as selected again after going back to the
                            // rooms and returning.
                            cameraAdapter?.let { adapter ->
                                adapter.selectedItems.clear()
                                adapter.selectedItems.addAll(selectedCameras)
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            binding?.let { item ->
                                item.roomCamsList.visibility = View.GONE
                                item.noData.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                roomAdapter?.stopPayloadChecker()
                cameraAdapter?.restartPayloadChecker()
            }
            // GAME_SCREEN (set from the room list) keeps the views of the screen it came from.
            else -> Unit
        }
    }

    /**
     * On the camera screen this triggers the previous button's own click listener, so the hardware
     * back key takes the same path as a tap.
     */
    fun handleBackPress() {
        if (screen == ScreenType.CAMERA_SCREEN) {
            binding?.let { it.previousButton.performClick() }
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * Any earlier polling job is cancelled first, so only one loop sends GET_STATES; onDestroy
     * cancels the last one. The first poll comes after one full delay, and tablets and phones
     * use different intervals.
     */
    internal fun restartDiscovery() {
        // Cancelling the old job before launching the new one keeps a single GET_STATES loop even
        // when called repeatedly, for example from onDeviceRemoved.
        discoverJob?.cancel()
        discoverJob = null
        sendAction(ConnectionAction.START_DISCOVERY)
        // This scope is not tied to the fragment's lifecycle, so the job ends only through cancel;
        // a cancel during delay ends the loop at once.
        discoverJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                // Read on every pass through requireContext, which throws if the loop outlives the
                // fragment's attachment.
                val isTablet = requireContext().resources.getBoolean(R.bool.isTablet)
                delay(
                    if (
                        isTablet)
                        Utils.CAMERA_STATES_UPDATE_TIME_DELAY else
                        Utils.CAMERA_STATES_UPDATE_TIME_DELAY_PHONE
                )
                sendAction(ConnectionAction.GET_STATES)
            }
        }
    }

    /**
     * The game id comes from the "selected_game_id" preference, with 0 when none is saved, and is
     * sent as a string along with the action type and name.
     */
    override fun onCameraControl(actionType: Int, actionName: String, moundDeviceID: String) {
        FirebaseUtil.updateCameraMountDevice(
            WeakReference(activity),
            actionName,
            preferences.getInt("selected_game_id", 0).toString(),
            moundDeviceID,
            actionType
        )
    }

    /**
     * Each action becomes one "nearby_control_action_receiver" broadcast to the activity's nearby
     * control receiver; a non-blank device travels as the endpoint id extra. It is sent before
     * this returns, so the fragment still has its context (onPause, onDestroy).
     */
    fun sendAction(action: ConnectionAction, device: String? = null): Job =
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED, block = SendNearbyActionCoroutine(action, device, this, null) as suspend CoroutineScope.() -> Unit)

    /** A camera's preview frame joins its endpoint's frames, which the adapters' checkers show. */
    override fun showBytesPreview(endpointId: String, payload: Payload) {
        // Launched in a fresh Dispatchers.Default scope, so handling a frame stays off the main
        // thread and is not cancelled with the fragment.
        CoroutineScope(Dispatchers.Default).launch(block = BitmapPreviewLoader(payload, this, endpointId, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Removes one endpoint from both lists and from both payload checkers, so neither list keeps
     * showing frames from that endpoint.
     */
    fun removeEndpoint(endpointId: String) {
        Log.d(logTag, "dismissStreamedPreview: dismissing streamed preview from $endpointId")
        roomAdapter?.let {
            // The adapter's own list is edited in place (clear, then addAll) so the adapter keeps
            // the same list object. For example, endpoints [A, B, C] with B removed become [A, C].
            val endpoints: MutableList<NearbyEndpoints> = it.endpoints!! as MutableList<NearbyEndpoints>
            val remaining = endpoints.filter { endpoint: NearbyEndpoints ->
                endpoint.endpointId != endpointId
            }
            endpoints.clear()
            endpoints.addAll(remaining)
            it.notifyDataSetChanged()
            it.payloadCheckerRunnable.removeEndpoint(endpointId)
        }
        cameraAdapter?.let {
            // The camera adapter gets a new filtered list instead. A null nearbyEndpoints becomes
            // an empty list.
            it.setItems(it.nearbyEndpoints?.filter { endpoint: NearbyEndpoints ->
                endpoint.endpointId != endpointId
            } ?: emptyList())
            it.payloadChecker.removeEndpoint(endpointId)
        }
    }

    /**
     * firstLoad is set only here, once per fragment instance, so views recreated from the back
     * stack take the non-loading branch of onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstLoad = true
    }

    /**
     * Builds the binding by hand: each required child is looked up by id, and a missing one fails
     * right away with its resource name instead of failing later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_facility_management, container, false)
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.back_btn)
            ?: throw missingView(view, R.id.back_btn)
        val nextButton = ViewBindings.findChildViewById<Button>(view, R.id.next_btn)
            ?: throw missingView(view, R.id.next_btn)
        val noData = ViewBindings.findChildViewById<TextView>(view, R.id.no_data)
            ?: throw missingView(view, R.id.no_data)
        val previousButton = ViewBindings.findChildViewById<Button>(view, R.id.previous_btn)
            ?: throw missingView(view, R.id.previous_btn)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: throw missingView(view, R.id.progress_bar)
        val refreshButton = ViewBindings.findChildViewById<ImageView>(view, R.id.refresh_btn)
            ?: throw missingView(view, R.id.refresh_btn)
        val roomCamsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.room_cams_list)
            ?: throw missingView(view, R.id.room_cams_list)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingView(view, R.id.title)
        val newBinding = FragmentFacilityManagementBinding(
            view as ConstraintLayout,
            backButton,
            nextButton,
            noData,
            previousButton,
            progressBar,
            refreshButton,
            roomCamsList,
            title
        )
        binding = newBinding
        return newBinding.root
    }

    /**
     * getResourceName gives the full package:type/name of the id for the exception message.
     */
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun onDestroy() {
        // The polling of restartDiscovery ends with the screen (it reads the screen's context).
        discoverJob?.cancel()
        // Sent through UNDISPATCHED, so the broadcast goes out while the context is still
        // available, before super.onDestroy.
        sendAction(ConnectionAction.CLEAR_ALL_ENDPOINTS)
        // The camera adapter's refresh timer is cancelled and purged and its listeners are
        // unregistered; unregistering needs a context, so this must stay before super.onDestroy.
        cameraAdapter?.let {
            it.refreshTimer?.cancel()
            it.refreshTimer?.purge()
            it.unregisterListeners(requireContext())
        }
        super.onDestroy()
    }

    /**
     * A configuration change keeps the nearby links alive. Any other pause disconnects everything
     * and forgets the connected and pending endpoints.
     */
    override fun onPause() {
        if (!isChangingConfig) {
            sendAction(ConnectionAction.DISCONNECT)
            connectedEndpoints.clear()
            pendingEndpoints.clear()
        }
        // Hides a spinner a pending room request may have left showing, since the room list
        // receiver is unregistered below.
        binding!!.progressBar.visibility = View.GONE
        roomAdapter?.stopPayloadChecker()
        cameraAdapter?.stopPayloadChecker()
        wasPaused = true
        // Discovery stops on every pause, configuration change included; onResume restarts it only
        // when wasPaused is set.
        sendAction(ConnectionAction.STOP_DISCOVERY)
        broadcastManager.unregisterReceiver(nearbyStatesReceiver)
        broadcastManager.unregisterReceiver(roomListReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registers both receivers on every resume to pair with the unregistering in each onPause.
        AppHelpers.registerReceiver(
            "nearby_states_receiver",
            broadcastManager,
            nearbyStatesReceiver
        )
        AppHelpers.registerReceiver(
            "facility_room_list_receiver", broadcastManager, roomListReceiver
        )
        // Skipped on the first resume, since onViewCreated has already shown the room screen and
        // restarted discovery then.
        if (wasPaused) {
            roomAdapter?.restartPayloadChecker()
            cameraAdapter?.restartPayloadChecker()
            sendAction(ConnectionAction.START_DISCOVERY)
            wasPaused = false
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.let {
            it.noData.visibility = View.GONE
            // The room list's adapter, made once and set on this view's list.
            runIfAdded(this, RecyclerSetupFunction(this))
            // First view of this instance: room screen, discovery with polling, and a room-list
            // request with the spinner shown until a result hides it.
            if (firstLoad) {
                showScreen(ScreenType.ROOM_SCREEN)
                runIfFragmentActive(this@FacilityManagementFragment) {
                    restartDiscovery()
                }
                binding!!.progressBar.visibility = View.VISIBLE
                restClientController.getFacilityRoomList(1)
                firstLoad = false
            } else {
                // A recreated view goes back to the camera screen when a room was already chosen,
                // otherwise to the rooms, without fetching again.
                showScreen(if (selectedRoom != null) ScreenType.CAMERA_SCREEN else ScreenType.ROOM_SCREEN)
            }
            // Pops only when the back stack has entries, so with an empty stack the button does
            // nothing.
            it.backButton.setOnClickListener {
                val fragmentManager = requireActivity().supportFragmentManager
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStack()
                }
            }
            // Refresh re-requests the room list and shows the spinner.
            it.refreshButton.setOnClickListener {
                binding!!.progressBar.visibility = View.VISIBLE
                restClientController.getFacilityRoomList(1)
            }
            it.previousButton.setOnClickListener(RoomClickListener(this@FacilityManagementFragment, 2))
            // Rooms -> cameras -> the chosen cameras' games (FacilityGamesFragment).
            it.nextButton.setOnClickListener(ActionClickListener(2, this@FacilityManagementFragment, it))
        }
    }

    /**
     * A blank or null endpoint disconnects and clears every endpoint; otherwise only that
     * endpoint's connection, set entries and frames go. Discovery is stopped first in both cases.
     */
    override fun onDeviceRemoved(endpoint: String?, deviceId: String, deviceName: String) {
        sendAction(ConnectionAction.STOP_DISCOVERY)
        if (endpoint.isNullOrBlank()) {
            sendAction(ConnectionAction.DISCONNECT, null)
            connectedEndpoints.clear()
            pendingEndpoints.clear()
            endpointStates.clear()
        } else {
            sendAction(ConnectionAction.DISCONNECT, endpoint)
            // removeIf matches on endpointId, so removing "E1" drops every entry whose id is "E1"
            // from both sets.
            connectedEndpoints.removeIf { it?.endpointId == endpoint }
            pendingEndpoints.removeIf { it?.endpointId == endpoint }
            endpointStates.remove(endpoint)
        }
        // The refresh command is joined with the "unique_id" preference by "|", for example
        // REFRESH's value, "|" and 42 when that id is 42.
        FirebaseUtil.updateCameraMountDevice(
            WeakReference(activity),
            CameraCommand.REFRESH.value + "|" + preferences.getInt("unique_id", 0),
            "0",
            deviceId,
            2,
        )
        // Run through lifecycleScope so the polling restart is launched on the main thread;
        // restartDiscovery itself cancels the loop that was running.
        lifecycleScope.launch {
            restartDiscovery()
        }
        context?.let { showToastAsync(it, "Refreshing camera preview and connections", true) }
    }

    override fun showZoomSelector(
        adapterPosition: Int,
        comingSoonTitle: ImageView?,
        remoteCameraZoomParams: RemoteCameraZoomParams?
    ) {

        val activity = requireActivity()

        // Without zoom parameters nothing is inflated and no popup appears.
        if (remoteCameraZoomParams == null) return

        val popupView = activity.layoutInflater.inflate(R.layout.popup_remote_zoom_selector, null, false)
        val cancelButton = ViewBindings.findChildViewById<Button>(popupView, R.id.btn_cancel)
            ?: throw missingView(popupView, R.id.btn_cancel)
        val submitButton = ViewBindings.findChildViewById<Button>(popupView, R.id.btn_submit)
            ?: throw missingView(popupView, R.id.btn_submit)
        if (ViewBindings.findChildViewById<View>(popupView, R.id.horizontal_line) == null) {
            throw missingView(popupView, R.id.horizontal_line)
        }
        val txtLabel = ViewBindings.findChildViewById<TextView>(popupView, R.id.txt_label)
            ?: throw missingView(popupView, R.id.txt_label)
        if (ViewBindings.findChildViewById<View>(popupView, R.id.vertical_line) == null) {
            throw missingView(popupView, R.id.vertical_line)
        }
        val zoomLevelEditText = ViewBindings.findChildViewById<EditText>(popupView, R.id.zoom_level_edit_text)
            ?: throw missingView(popupView, R.id.zoom_level_edit_text)
        val zoomLevelSpinner = ViewBindings.findChildViewById<AppCompatSpinner>(popupView, R.id.zoom_level_spinner)
            ?: throw missingView(popupView, R.id.zoom_level_spinner)
        val rootLayout = popupView as ConstraintLayout

        val zoomselectorBinding = CategoryFormBinding(
            rootLayout, cancelButton, submitButton, txtLabel, zoomLevelEditText, zoomLevelSpinner, 1
        )

        // The width is the _100sdp dimension, the height wraps its content; being focusable and
        // touchable outside lets a tap outside close it.
        val zoomPopupWindow = PopupWindow(
            rootLayout,
            activity.resources.getDimension(R.dimen._100sdp).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        ).apply {
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // One decimal place, rounding half up: a switchLevel of 4.0 gives 1.0/4.0 = 0.25, shown as
        // "0.3".
        val formatter = DecimalFormat("#.#")
        formatter.roundingMode = RoundingMode.HALF_UP
        val oneByNLevel = formatter.format(1.0 / remoteCameraZoomParams.switchLevel)

        zoomLevelEditText.filters = arrayOf<InputFilter>(Utils.DEFAULT_OPTION)
        txtLabel.text =
            "Please enter the required zoom level for ($adapterPosition)"


        val encrypterBinding = StandardEncrypterBinding(dialogHelper.context)

        var map: HashMap<String, Double>? = null
        try {
            // Saved zoom levels are JSON in the "zoomLevelMap" preference, keyed by adapter
            // position as a string. Gson returns null for an empty string, and a parse failure is
            // printed, so map stays null in both cases.
            val zoomLevelMap: String? = (encrypterBinding.primary as SharedPreferences).getString("zoomLevelMap", "")
            val typeToken = Gson().fromJson<HashMap<*, *>>(zoomLevelMap, HashMap::class.java)
            if (typeToken is HashMap<*, *>) map = typeToken as HashMap<String, Double>
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each option is a pair: a String label first, a numeric value second, as the casts below
        // expect.
        val cal = Utils.buildZoomLevels(remoteCameraZoomParams)

        val zoomOptionAdapter = MultiTypeAdapter(activity, cal, 10)
        zoomselectorBinding.categorySpinner.adapter = zoomOptionAdapter


        // With a saved value for this position, an exact match in the option values selects that
        // option; any other value selects the "Custom" option and fills the field instead.
        if (map != null && map[adapterPosition.toString()] != null) {
            val valuesList: List<Double?> =
                cal.map { pair -> (pair.second as Number).toDouble() }.toList()
            val index = valuesList.indexOf(map[adapterPosition.toString()])
            if (index == -1) {
                val customIndex = cal.indexOfFirst { pair ->
                    (pair.first as String).equals("Custom", ignoreCase = true)
                }
                zoomselectorBinding.categorySpinner.setSelection(customIndex)
                val selectedValue = map[adapterPosition.toString()] ?: 0.0
                // The saved value is treated as a percentage of maxZoom. For example, maxZoom 10
                // and a saved 5.0 give 0.5; with switchLevel 0.0 that is shown as 1 + 0.5 = "1.5",
                // otherwise as "0.5".
                val effectiveNValue = (remoteCameraZoomParams.maxZoom * selectedValue) / 100
                val isDefault = remoteCameraZoomParams.switchLevel == 0.0
                val zoomLevel = zoomselectorBinding.inputField
                if (isDefault && effectiveNValue < 1) {
                    zoomLevel.setText(formatter.format(1 + effectiveNValue))
                } else {
                    zoomLevel.setText(formatter.format(effectiveNValue))

                }
            } else {
                zoomselectorBinding.categorySpinner.setSelection(index)
            }

        }
        // The selection listener gets the same options, the binding, the parameters and the
        // formatted 1/switchLevel text.
        zoomselectorBinding.categorySpinner.onItemSelectedListener = ZoomLevelSelectedListener(
            cal,
            zoomselectorBinding,
            remoteCameraZoomParams,
            oneByNLevel, 0
        )


        // map is wrapped in an ObjectRef holder, so the listener reads the map through a shared,
        // changeable reference rather than a fixed value.
        zoomselectorBinding.secondaryButton.setOnClickListener(
            DialogButtonListener(
                zoomselectorBinding,
                cal,
                remoteCameraZoomParams,
                activity,
                adapterPosition,
                kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = map },
                encrypterBinding,
                zoomPopupWindow,
                oneByNLevel, 0
            )
        )
        // primaryButton gets a PopupDismissListener for the same popup window.
        zoomselectorBinding.primaryButton.setOnClickListener(PopupDismissListener(zoomPopupWindow, 0))

        // The popup's top-left is placed at the anchor's top-left in window coordinates; with a
        // null anchor the location stays (0, 0).
        val location = IntArray(2)
        comingSoonTitle?.getLocationInWindow(location)
        zoomPopupWindow.showAtLocation(
            comingSoonTitle,
            android.view.Gravity.NO_GRAVITY,
            location[0],
            location[1]
        )


    }

    /**
     * Builds a full-screen preset dialog for one mount device. Its position list is filled from
     * the REST client, and the list also gets a listener on the device's Firebase "action" node.
     */
    override fun showPresetDialog(
        moundDeviceID: String,
        deviceName: String,
        zoomLevel: Double
    ) {

        val activity = requireActivity()
        val cameraPresetDialog = FullScreenDialog(activity)
        val listOfButtonList = ArrayList<Any?>()
        // Shared between the mount position list listener and the create button listener
        val presetSelection = kotlin.jvm.internal.Ref.FloatRef()

        val presetDialogLayout: View =
            activity.layoutInflater.inflate(R.layout.dialog_facility_camera_presets, null, false)
        val cancel = ViewBindings.findChildViewById<TextView>(presetDialogLayout, R.id.cancel)
            ?: throw missingView(presetDialogLayout, R.id.cancel)
        val rootLayout = presetDialogLayout as ConstraintLayout
        val imgCreate = ViewBindings.findChildViewById<ImageView>(presetDialogLayout, R.id.img_create)
            ?: throw missingView(presetDialogLayout, R.id.img_create)
        val message = ViewBindings.findChildViewById<TextView>(presetDialogLayout, R.id.message)
            ?: throw missingView(presetDialogLayout, R.id.message)
        val preset1 = ViewBindings.findChildViewById<Button>(presetDialogLayout, R.id.preset1)
            ?: throw missingView(presetDialogLayout, R.id.preset1)
        val preset2 = ViewBindings.findChildViewById<Button>(presetDialogLayout, R.id.preset2)
            ?: throw missingView(presetDialogLayout, R.id.preset2)
        val preset3 = ViewBindings.findChildViewById<Button>(presetDialogLayout, R.id.preset3)
            ?: throw missingView(presetDialogLayout, R.id.preset3)
        val preset4 = ViewBindings.findChildViewById<Button>(presetDialogLayout, R.id.preset4)
            ?: throw missingView(presetDialogLayout, R.id.preset4)
        val preset5 = ViewBindings.findChildViewById<Button>(presetDialogLayout, R.id.preset5)
            ?: throw missingView(presetDialogLayout, R.id.preset5)
        val preset6 = ViewBindings.findChildViewById<Button>(presetDialogLayout, R.id.preset6)
            ?: throw missingView(presetDialogLayout, R.id.preset6)
        val preset7 = ViewBindings.findChildViewById<Button>(presetDialogLayout, R.id.preset7)
            ?: throw missingView(presetDialogLayout, R.id.preset7)
        val preset8 = ViewBindings.findChildViewById<Button>(presetDialogLayout, R.id.preset8)
            ?: throw missingView(presetDialogLayout, R.id.preset8)
        val preset9 = ViewBindings.findChildViewById<Button>(presetDialogLayout, R.id.preset9)
            ?: throw missingView(presetDialogLayout, R.id.preset9)
        val mountPositionsList =
            ViewBindings.findChildViewById<RecyclerView>(presetDialogLayout, R.id.rv_camera_mount_positions)
                ?: throw missingView(presetDialogLayout, R.id.rv_camera_mount_positions)
        val title = ViewBindings.findChildViewById<TextView>(presetDialogLayout, R.id.title)
            ?: throw missingView(presetDialogLayout, R.id.title)

        var dialogWindow: Window? = null

        // rootLayout fills two constructor slots, so buttonGridBinding.root and headerView may
        // point at the same view.
        val buttonGridBinding = ButtonGridBinding(
            rootLayout, cancel, rootLayout, imgCreate, message,
            preset1, preset2, preset3, preset4, preset5, preset6, preset7, preset8, preset9,
            mountPositionsList, title
        )
        cameraPresetDialog.setContentView(buttonGridBinding.root)
        dialogWindow = cameraPresetDialog.window

        // Metrics stay all-zero when the activity has no window manager, which would make the
        // tablet width below 0.
        val dMetrics = DisplayMetrics()
        val windowManager = activity.windowManager
        if (windowManager != null) {
            val defaultDisplay = windowManager.defaultDisplay
            defaultDisplay?.getMetrics(dMetrics)
        }

        // On tablets the content is 1/2.5 of the screen width: 1600 px wide gives 640 px, and the
        // window then wraps it.
        if (dialogHelper.context.resources.getBoolean(R.bool.isTablet)) {
            val width = dMetrics.widthPixels
            val lp = buttonGridBinding.root.layoutParams
            lp.width = (width / 2.5).toInt()
            buttonGridBinding.root.layoutParams = lp
            dialogWindow?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Only the cancel text closes the dialog; back presses and outside touches are ignored.
        cameraPresetDialog.setCancelable(false)


        val mountPositionAdapter = MountPositionAdapter(dialogHelper.context)
        // addValueEventListener calls back on every change of the device's "action" node, not just
        // once, feeding the position adapter.
        FirebaseUtil.getFirebaseCameraMountReference(moundDeviceID).child("action")
            .addValueEventListener(FirebaseDataListener(mountPositionAdapter, 0))

        val mountPositionArgClickListener = MountPositionArgs(
            activity, dialogHelper, moundDeviceID, buttonGridBinding, presetSelection, mountPositionAdapter, zoomLevel
        )

        getAppPreferences(activity)
        dialogHelper.applyDialogWidth(cameraPresetDialog)


        // The footer is set only when deviceName is not the literal text "null"; it shows the name
        // with the device id in parentheses.
        if (!deviceName.equals("null")) buttonGridBinding.footerText.text =
            "Preset" + "\n" + deviceName + "(" + moundDeviceID + ")"
        CameraCommand.PRESET_1.value

        (buttonGridBinding.mediaView as RecyclerView).layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        (buttonGridBinding.mediaView as RecyclerView).adapter = mountPositionAdapter

        // Tapping a saved position goes to MountPositionArgs, which shares presetSelection with
        // the create button listener below.
        mountPositionAdapter.listener = mountPositionArgClickListener



        // toInt throws NumberFormatException when the mount device id is not numeric, before any
        // request is made.
        dialogHelper.restClient.getMountPositionList(
            moundDeviceID.toInt(),
            MountPositionCallback(mountPositionAdapter, buttonGridBinding, MountPositionCallback.MODE_SAVED_MOUNT_POSITIONS)
        )


        // The header view's click goes to AddMountPositionClickListener, which gets the same
        // adapter, zoom level and presetSelection as the list.
        buttonGridBinding.headerView.setOnClickListener(
            AddMountPositionClickListener(
                buttonGridBinding,
                dialogHelper,
                activity,
                moundDeviceID,
                mountPositionAdapter,
                buttonGridBinding,
                zoomLevel,
                presetSelection
            )
        )


        cancel.setOnClickListener {
            cameraPresetDialog.dismiss()
        }
        cameraPresetDialog.show()
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }
}
