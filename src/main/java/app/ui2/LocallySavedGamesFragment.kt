/*
 * Lists the games stored on the device and lets the user open, inspect or delete one. onCreateView
 * binds the views by hand and locks the orientation from the isTablet flag. onResume reads the
 * user id, registers the progress receiver and rebuilds the adapter from the repository, then
 * shows either the list or the empty text. onPause undoes the receiver and the LiveData observer.
 * Tapping a game shows a loader and starts a batch of RestClientController requests for it.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.GameActionListener
import app.binding.FragmentLocallySavedGamesBinding
import app.listeners.ActionCallback
import app.ui.DialogHelper
import app.ui3.ActionClickListener
import app.ui3.CancelDialogClickListener
import app.ui3.DialogShowListener
import app.ui3.LiveDataObserver
import app.ui4.LocallySavedGamesAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.wang.avi.AVLoadingIndicatorView

class LocallySavedGamesFragment : Fragment(), GameActionListener {

    /**
     * Created in onResume and cleared in onDestroyView.
     */
    var gameListAdapter: LocallySavedGamesAdapter? = null

    /**
     * Replaced on every resume with the repository's current list, which also refills the adapter.
     */
    var games: List<GameItem> = mutableListOf()
    /**
     * Set when a game is tapped, before its data requests are started.
     */
    var selectedGame: GameItem? = null
    var pageNumber : Int = 0

    /**
     * Assigned only in onResume, so reading it before the first resume throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dbRepository: DBRepository

    /**
     * Read from "user_id" on resume, defaulting to 0 when none is stored; passed to the custom tag
     * and shared snipreel requests.
     */
    private var userId: Int = 0

    /**
     * Non-null only between a successful onCreateView and onDestroyView; every binding!! below
     * depends on that window.
     */
    var binding: FragmentLocallySavedGamesBinding? = null

    private val logTag = LocallySavedGamesFragment::class.java.canonicalName

    /**
     * Kept so onPause can detach the observer that onResume attached.
     */
    private var localGamesLiveData: LiveData<*>? = null

    /**
     * Built on first access by invoking the factory and casting its result; the cast throws if the
     * result is not SharedPreferences.
     */
    private val prefsLazy = lazy {
        ReceiverProviderFactory(this, 1)() as SharedPreferences
    }

    /**
     * One receiver instance is reused so the unregister in onPause matches the earlier
     * registration.
     */
    private val progressReceiverLazy = lazy {
        GameProgressReceiver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView("LocallySavedGamesScreen", logTag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the fragment attaches the returned root
        // itself.
        val view= layoutInflater.inflate(R.layout.fragment_locally_saved_games, null, false)
        // Binds the views by hand; the id of the first missing view is reported
        var missingId = R.id.data_container
        val dataContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.data_container)
        if (dataContainer != null) {
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.image_back
            val imageBack = ViewBindings.findChildViewById<ImageView>(view, R.id.image_back)
            if (imageBack != null) {
                missingId = R.id.layout_labels
                val layoutLabels = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_labels)
                if (layoutLabels != null) {
                    missingId = R.id.loading_thumbnail
                    val loadingThumbnail =
                        ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, R.id.loading_thumbnail)
                    if (loadingThumbnail != null) {
                        missingId = R.id.no_data
                        val noData = ViewBindings.findChildViewById<TextView>(view, R.id.no_data)
                        if (noData != null) {
                            val noDataText = ViewBindings.findChildViewById<TextView>(view, R.id.no_data)
                            if (noDataText != null) {
                                missingId = R.id.rv_gamelist
                                val rvGamelist = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_gamelist)
                                if (rvGamelist != null) {
                                    missingId = R.id.txt_game_label
                                    val txtGameLabel =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.txt_game_label)
                                    if (txtGameLabel != null) {
                                        binding = FragmentLocallySavedGamesBinding(
                                            rootLayout, dataContainer, imageBack, layoutLabels,
                                            loadingThumbnail, noData, rvGamelist, txtGameLabel
                                        )
                                        // Tablets are locked to landscape and phones to portrait
                                        // each time the view is created.
                                        requireActivity().requestedOrientation = if (requireContext().resources.getBoolean(R.bool.isTablet)) {
                                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                        } else {
                                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                        }
                                        return binding!!.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; the message names the id most recently
        // stored in missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access, for instance from a late callback, throws
        // NullPointerException.
        binding= null
        gameListAdapter= null
    }

    override fun onPause() {
        super.onPause()
        // Unregister the receiver when the fragment is paused
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(progressReceiverLazy.value)
        // Clearing the field leaves nothing for a second pause to act on and lets the next resume
        // store a fresh LiveData.
        localGamesLiveData?.removeObservers(this)
        localGamesLiveData = null
    }

    override fun onResume() {
        super.onResume()
        // The preferences are read again on each resume, so a changed user id is used from then
        // on.
        userId = prefsLazy.value.getInt("user_id", 0)

        // Register the receiver while the fragment is resumed
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(progressReceiverLazy.value, IntentFilter("api_gamedata_progress_result"))
        (binding!!.imageBack as ImageView).setOnClickListener { parentFragmentManager.popBackStack() }

        val context = requireContext()

        // A new repository and a new adapter are created on every resume rather than kept between
        // resumes.
        dbRepository = DBRepository(context)

        gameListAdapter = LocallySavedGamesAdapter(requireActivity(), this)
        (binding!!.rvGamelist as RecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        (binding!!.rvGamelist as RecyclerView).adapter = gameListAdapter

        // An observer is added on every resume, with the fragment as lifecycle owner, and removed on pause.
        localGamesLiveData = dbRepository.getAllLiveLocalGameList().also {
            // The observer wraps an ActionCallback bound to this fragment, so LiveData changes are
            // routed back here while the fragment is at least started.
            it.observe(this, LiveDataObserver(13, ActionCallback(this, 5)))
        }

        // A synchronous read used for the first fill; !! throws if the repository returns null.
        val games = dbRepository.getAllLocalGameList()!!
        this.games = games

        // An empty list hides the RecyclerView and shows the no-data text; otherwise the adapter's
        // items are cleared, refilled and fully redrawn.
        if(games.isNotEmpty()){
            val adapter = gameListAdapter
            if (adapter != null) {
                val gameItems = adapter.items
                gameItems.clear()
                gameItems.addAll(this.games)
                adapter.notifyDataSetChanged()
            }
            (binding!!.rvGamelist as RecyclerView).visibility= View.VISIBLE
            (binding!!.noData as TextView?)?.visibility= View.GONE

        }else{
            (binding!!.rvGamelist as RecyclerView).visibility= View.GONE
            (binding!!.noData as TextView?)?.visibility= View.VISIBLE
        }
    }

    fun onGameClicked(gameItem: GameItem) {

    }

    fun onGameLongClick(gameItem: GameItem) {

    }

    /**
     * Opens the details dialog for the game through DialogHelper.
     */
    fun onGameOptionsRequested(gameItem: GameItem) {
        DialogHelper(requireActivity()).showGameDetailsDialog(gameItem)
    }

    fun onDeleteRequested(gameItem: GameItem) {
        // The dialog is null when the fragment has no activity, and then nothing is shown.
        val dialog: Dialog? = activity?.let { Dialog(it) }

        if (dialog != null) {
            dialog.setContentView(R.layout.dialog_delete_game)
            // Not cancelable, so back and outside touches do nothing; only the yes and cancel
            // listeners can close it.
            dialog.setCancelable(false)
            val tvMessage = dialog.findViewById<TextView>(R.id.message)
            val btnYes = dialog.findViewById<TextView>(R.id.yes)
            val btnCancel = dialog.findViewById<TextView>(R.id.cancel)

            // The confirmation text is formatted with the game's name.
            tvMessage.text = getString(R.string.game_delete_confirmation, gameItem.name)

            // The yes listener gets the game and the dialog, so it can act on that game and close
            // this dialog.
            btnYes.setOnClickListener(ActionClickListener(this@LocallySavedGamesFragment, gameItem, dialog, 23))
            btnCancel.setOnClickListener(CancelDialogClickListener(dialog, 11))
            dialog.setOnShowListener(DialogShowListener(this@LocallySavedGamesFragment, 6))

            dialog.show()
        }
    }

    override fun onSelectionChanged(selected: List<GameItem>) {

    }


    override fun onGameDetailsClicked(gameItem: GameItem?) {

    }

    override fun onNewGamesAdded() {

    }

    /**
     * Shows the loading indicator, then starts every data request for the tapped game.
     */
    override fun onGameClicked(gameData: GameItem?, isQuizModifyRequest: Boolean) {

        (binding!!.loadingThumbnail as AVLoadingIndicatorView).setVisibility(View.VISIBLE)
        (binding!!.loadingThumbnail as AVLoadingIndicatorView).show()

        val context = requireContext().applicationContext

        val restClientController = RestClientController(context)
        selectedGame=gameData
        // selectedGame is assigned before this check, so a null game is stored and then throws
        // NullPointerException here.
        val game = gameData!!
        // The requests are started one after another, and none of their results is read in this
        // method.
        restClientController.getSnipsList(game.id) // snips list
        restClientController.getShotsList(1, game.id)
        restClientController.getBookMarksList(game.id) // bookmarks list
        restClientController.listRosters(game.id)
        // Uses the user id read on resume, which is 0 when none was stored.
        restClientController.listCustomTag(userId, 1) //Custom Tag list API
        restClientController.listCustomMergeBookmark(game.id, 0)
        restClientController.getSnipreels(game.id)
        restClientController.listBookmarkRoaster(game.id)
        restClientController.getShareGameSnipreelsDetails(userId, game.id)
    }

}
