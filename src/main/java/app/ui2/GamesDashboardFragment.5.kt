package app.ui2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Layer
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.DialogAddNewGameBinding
import app.binding.DialogSetupKioskBinding
import app.callbacks.DialogCallback
import app.callbacks.DialogListener
import app.callbacks.GameActionListener
import app.callbacks.KioskListener
import app.listeners.TeamSelectListener
import app.callbacks.TeamSelectionListener
import app.download2.dipToPixelsInt
import app.download2.showToastAsync
import app.navigation.loadFragment
import app.stats.LibrarySection
import app.stats.TeamSide
import app.ui3.DismissDialogClickListener
import app.ui.ExposureGamesCallback
import app.ui.FullScreenDialog
import app.ui.KioskDeviceClickListener
import app.ui.KioskDeviceListener
import app.ui.MenuOptionListener
import app.ui.ScheduleClickListener
import app.ui.listeners.HostDialogShowListener
import app.ui3.ActionClickListener
import app.ui4.GameMenuAdapter
import app.ui4.KioskDeviceAdapter
import app.ui4.TeamAdapter2
import app.ui4.TeamSelectAdapter
import app.ui5.ClickHandler
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.ApiCallbacks
import com.garlato.snipbackai.utils.Utils
import kotlin.jvm.internal.Ref

class GamesDashboardFragment : Fragment(), View.OnTouchListener, GameActionListener,
    TeamSelectionListener, DialogCallback, DialogListener, KioskListener, TeamSelectListener {

    /**
     * canonicalName is nullable, so the tag can be null.
     */
    private val logTag: String? = GamesDashboardFragment::class.java.canonicalName
    private lateinit var createGameDialogBinding: DialogAddNewGameBinding
    private var lastClickTime: Long = 0
    /**
     * Stays 0 until it is assigned. confirmRestoreGame compares createdBy against it.
     */
    private var userId = 0
    private var selectedTeams: java.util.ArrayList<TeamItem> = arrayListOf()
    private val items = arrayListOf<Any>()
    private val galleryFiles = arrayListOf<Any>()
    private var gameOptionsDialog: FullScreenDialog? = null
    private var selectedGame: GameItem? = null
    private lateinit var selectTeamDialog: Dialog
    private lateinit var gameCreationTeamList: TeamSelectAdapter
    private lateinit var gameCreationOtherTeamList: TeamSelectAdapter
    private lateinit var selectedTeamRecyclerAdapter: TeamAdapter2

    /**
     * New game setup starts on the home side, with both teams set to defaults until the user
     * picks.
     */
    private var selectedSide: TeamSide = TeamSide.HOME
    private var homeTeam: TeamItem = Utils.createDefaultTeam()
    private var awayTeam: TeamItem = Utils.createDefaultTeam()

    /**
     * Must be set before showShareOptions runs, otherwise reading it throws.
     */
    private lateinit var currentTab: LibrarySection

    /**
     * Routes a picked team by selectedSide. HOME and AWAY replace that side's single team and
     * close the picker; any other side toggles the team in the multi-select list and rebuilds
     * selectedTeams from that list.
     */
    override fun onTeamSelected2(team: TeamItem?) {

        when (selectedSide) {
            TeamSide.HOME -> {
                // A null team keeps the previous home team, but the name field is still refreshed
                // and the picker still closes. team_type is 1 only when the name equals "Generic"
                // exactly (case-sensitive); a null name gives 0.
                team?.let {
                    it.team_type = if (it.name.equals("Generic", false)) 1 else 0
                    homeTeam = it
                }
                val binding = createGameDialogBinding
                binding.apply {
                    selectedMyTeamName.setText(homeTeam.name ?: "")
                    // The clear icon is only shown while there is a name to clear.
                    clearMyTeamImage.visibility =
                        if (homeTeam.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                selectTeamDialog.cancel()
                team?.let {
                    gameCreationTeamList.toggleTeam(it)
                }
            }

            TeamSide.AWAY -> {
                team?.let {
                    it.team_type = if (it.name.equals("Generic", false)) 1 else 0
                    awayTeam = it
                }
                val binding = createGameDialogBinding
                binding.apply {
                    selectedAwayTeamName.setText(awayTeam.name ?: "")
                    clearAwayTeamImage.visibility =
                        if (awayTeam.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // Unlike the home side, the away name field itself is also hidden when the
                    // name is null or empty.
                    selectedAwayTeamName.visibility =
                        if (awayTeam.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                selectTeamDialog.cancel()
                team?.let {
                    gameCreationTeamList.toggleTeam(it)
                }
            }

            else -> {
                team?.let {
                    gameCreationOtherTeamList.toggleTeam(it)

                }
                // Cleared before addAll so selectedTeams mirrors the adapter's current selection
                // instead of piling up duplicates on each toggle.
                selectedTeams.clear()
                val selectedDataCount = gameCreationOtherTeamList.selectedTeams
                Log.d(
                    gameCreationOtherTeamList.tag,
                    "getSelectedData: " + selectedDataCount.size
                )
                selectedTeams.addAll(selectedDataCount)
                selectedTeamRecyclerAdapter.setData(selectedTeams)
                val binding = createGameDialogBinding
                binding.apply {
                    selectedTeamsList.visibility =
                        if (selectedTeams.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    fun openGameDetails(gameItem: GameItem) {
        // A uniqueId of 0 means no master device, so the detail screen is never opened for such a
        // game.
        if (gameItem.uniqueId == 0) {
            requireActivity().showToastAsync("No Master Device Set", false)
            return
        }
        loadFragment(requireActivity(), SnipListFragment().apply {
            // The key must match the one the receiving screen reads the game from.
            arguments = Bundle().apply { putParcelable("game_item_extra", gameItem) }
        })
    }

    fun showKioskSetupDialog(game: GameItem) {
        val helper = viewModel
        val activity = requireActivity()
        // One shared holder is handed to every listener below, so they all read the same game
        // element.
        val gameRef = Ref.ObjectRef<GameItem>()
        gameRef.element = game
        val dialog = FullScreenDialog(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_setup_kiosk, null, false)
        // Same error as a generated view binding when a view is missing from the layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val addDeviceToList = ViewBindings.findChildViewById<Button>(view, R.id.add_device_to_list)
            ?: throw missingView(R.id.add_device_to_list)
        val backToKioskSetup = ViewBindings.findChildViewById<ImageView>(view, R.id.back_to_kiosk_setup)
            ?: throw missingView(R.id.back_to_kiosk_setup)
        val cancelBtn = ViewBindings.findChildViewById<Button>(view, R.id.cancel_btn)
            ?: throw missingView(R.id.cancel_btn)
        val deviceList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.deviceList)
            ?: throw missingView(R.id.deviceList)
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw missingView(R.id.divider)
        val gameMigrationLayer = ViewBindings.findChildViewById<Layer>(view, R.id.game_migration_layer)
            ?: throw missingView(R.id.game_migration_layer)
        val gameMigrationList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.game_migration_list)
            ?: throw missingView(R.id.game_migration_list)
        val gameMigrationTitle = ViewBindings.findChildViewById<TextView>(view, R.id.game_migration_title)
            ?: throw missingView(R.id.game_migration_title)
        val kioskSetupLayer = ViewBindings.findChildViewById<Layer>(view, R.id.kiosk_setup_layer)
            ?: throw missingView(R.id.kiosk_setup_layer)
        val migrateToGame = ViewBindings.findChildViewById<Button>(view, R.id.migrate_to_game)
            ?: throw missingView(R.id.migrate_to_game)
        val noData = ViewBindings.findChildViewById<TextView>(view, R.id.no_data)
            ?: throw missingView(R.id.no_data)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: throw missingView(R.id.progress_bar)
        val scheduleEndTime = ViewBindings.findChildViewById<TextView>(view, R.id.schedule_end_time)
            ?: throw missingView(R.id.schedule_end_time)
        val scheduleEndTimeLabel = ViewBindings.findChildViewById<TextView>(view, R.id.schedule_end_time_label)
            ?: throw missingView(R.id.schedule_end_time_label)
        val scheduleStartTime = ViewBindings.findChildViewById<TextView>(view, R.id.schedule_start_time)
            ?: throw missingView(R.id.schedule_start_time)
        val scheduleStartTimeLabel = ViewBindings.findChildViewById<TextView>(view, R.id.schedule_start_time_label)
            ?: throw missingView(R.id.schedule_start_time_label)
        val submitBtn = ViewBindings.findChildViewById<Button>(view, R.id.submit_btn)
            ?: throw missingView(R.id.submit_btn)
        val tvSetupKiosk = ViewBindings.findChildViewById<TextView>(view, R.id.tvSetupKiosk)
            ?: throw missingView(R.id.tvSetupKiosk)
        val uDIdInput = ViewBindings.findChildViewById<EditText>(view, R.id.uDIdInput)
            ?: throw missingView(R.id.uDIdInput)

        // The layout root must be a CardView, otherwise this cast throws ClassCastException.
        val root = view as CardView
        val binding = DialogSetupKioskBinding(
            root, addDeviceToList, backToKioskSetup, cancelBtn, deviceList, divider,
            gameMigrationLayer, gameMigrationList, gameMigrationTitle, kioskSetupLayer, migrateToGame,
            noData, progressBar, scheduleEndTime, scheduleEndTimeLabel, scheduleStartTime,
            scheduleStartTimeLabel, submitBtn, tvSetupKiosk, uDIdInput
        )
        val kioskAdapter = KioskDeviceAdapter(activity, KioskDeviceClickListener(gameRef, 0))
        // The same start and end holders go to both schedule pickers, the submit handler and both
        // loaders, so they share one pair of values.
        val startTime = kotlin.jvm.internal.w_2()
        val endTime = kotlin.jvm.internal.w_2()
        dialog.setContentView(root)
        // Back press and outside taps do not close it; only the handlers wired below can dismiss
        // it.
        dialog.setCancelable(false)
        helper.registerDialog(dialog)
        val context = dialog.context
        // On tablets a fully transparent background inset by 40dp left and right keeps the dialog
        // off the screen edges. Phones keep the default window background.
        if (context.resources.getBoolean(R.bool.isTablet)) {
            val background = InsetDrawable(
                ColorDrawable(0),
                40.dipToPixelsInt(), 0.dipToPixelsInt(), 40.dipToPixelsInt(), 0.dipToPixelsInt()
            )
            dialog.window?.setBackgroundDrawable(background)
        }
        tvSetupKiosk.text = "Setup Kiosk for " + gameRef.element.name
        deviceList.layoutManager = GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
        deviceList.adapter = kioskAdapter
        // Evaluated once, before either request below has returned.
        noData.visibility = if (kioskAdapter.devices.isEmpty()) View.VISIBLE else View.GONE
        backToKioskSetup.setOnClickListener(ActionClickListener(26, binding, kioskAdapter))
        addDeviceToList.setOnClickListener(ClickHandler(binding, activity, kioskAdapter, 16))
        scheduleStartTime.setOnClickListener(
            ScheduleClickListener(kioskAdapter, activity, helper, binding, startTime, endTime, 0)
        )
        scheduleEndTime.setOnClickListener(
            ScheduleClickListener(kioskAdapter, activity, helper, binding, startTime, endTime, 1)
        )
        migrateToGame.setOnClickListener(com.google.android.material.datepicker.q_2(binding, 9))
        cancelBtn.setOnClickListener(DismissDialogClickListener(dialog, 2))
        submitBtn.setOnClickListener(
            ScheduleClickListener(kioskAdapter, activity, startTime, endTime, gameRef, dialog)
        )
        // Shown before the two asynchronous requests are started.
        progressBar.visibility = View.VISIBLE
        FirebaseUtil.getKioskDevices(
            gameRef.element.id.toString(),
            KioskDeviceListener(helper, binding, kioskAdapter, gameRef, startTime, endTime)
        )
        helper.restClient.getExposureGamesListCallback(
            helper.preferences.getInt("user_id", 0),
            helper.preferences.getInt("org_id", 0)
        ).enqueue(ExposureGamesCallback(activity, binding, helper, startTime, endTime, gameRef))
        // Shown after both requests are queued, so their results can arrive while the dialog is
        // already visible.
        dialog.show()
    }

    override fun showShareOptions(game: GameItem) {
        // Sections are compared by code. Tutorials share a plain-text link through the system
        // chooser, the liked-film section does nothing, and every other section opens the options
        // menu.
        if (currentTab.code == LibrarySection.TUTORIALS.code) {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    "https://videos.example/viewmapvideojs/00-${game.id}-00"
                )
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, "Share Snip Video"))
        } else {
            if (currentTab.code != LibrarySection.LIKED_FILM.code) {
                val helper = viewModel
                val filesFromGallery = galleryFiles
                val code = currentTab.code
                val context = helper.context
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_more_options, null, false)
                // Same error as a generated view binding when a view is missing from the layout
                fun missingView(id: Int) =
                    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                val menuRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.menu_rv)
                    ?: throw missingView(R.id.menu_rv)
                val root = view as LinearLayout
                // Looked up only so that a layout without this view fails here.
                ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    ?: throw missingView(R.id.title)
                ViewBindings.findChildViewById<View>(view, R.id.view_underline1)
                    ?: throw missingView(R.id.view_underline1)

                // The helper's context must be an Activity, otherwise this cast throws.
                val activity = context as Activity
                val dialog = FullScreenDialog(activity)
                dialog.setContentView(root)
                dialog.setCancelable(false)
                // When no stat teams are stored locally for this game, they are requested from the
                // server. The menu opens without waiting for that reply.
                if (helper.repository.getStatTeamsByGameId(game.id).isEmpty()) {
                    helper.restClient.listStatHomeAndAwayTeams(
                        game.id,
                        ApiCallbacks.listStatHomeAndAwayTeamsCallback(context)
                    )
                }
                val dialogContext = dialog.context
                menuRv.layoutManager = LinearLayoutManager(dialogContext, RecyclerView.VERTICAL, false)
                val section = LibrarySection.fromCode(code)
                val menuListener = MenuOptionListener(dialog, code, game, helper, this, filesFromGallery)
                menuRv.adapter = GameMenuAdapter(game, section, menuListener)
                dialog.show()
                dialog.setOnShowListener(HostDialogShowListener(dialog, 2))
                // Kept so the open options dialog can still be reached after this method returns.
                gameOptionsDialog = dialog
            }
        }
    }

    fun openStatistics(item: GameItem) {
        // Stored before branching, so it is already set when a picked PDF comes back.
        selectedGame = item
        if (item.statisticsUrl.isNullOrEmpty()) {
            // With no statistics URL, the user is asked to pick a PDF instead of viewing one.
            activityLauncher.launch("application/pdf")
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(Uri.parse(item.statisticsUrl), "application/pdf")
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also {
                startActivity(it)
            }
        }
    }

    fun confirmRestoreGame(gameItem: GameItem) {
        // Only the game's creator, a coach or an admin may restore it. Missing flags count as
        // false.
        if (!(gameItem.createdBy == userId || preferences.getBoolean("is_coach", false)
                    || preferences.getBoolean("is_admin", false))
        ) {
            requireActivity().showToastAsync("Permission denied", false)
            return
        }
        val id = gameItem.id
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle("Restore Game")
            .setMessage("Do you want to restore the game?")
            .setPositiveButton("Yes", RestoreGameClickListener(this, id, 2))
            .setNegativeButton("No") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Must be assigned before openStatistics runs; launching it uninitialised throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<String>

    companion object {

        private var sharedSection: LibrarySection? = null
    }
}
