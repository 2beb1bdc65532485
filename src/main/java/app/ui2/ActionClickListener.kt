/*
 * Routes clicks from many screens through one View.OnClickListener, where the integer action picks
 * a branch and owner and payload are cast to the types that branch expects, such as a fragment, a
 * view binding, a dialog or an adapter item. Each branch works on the state of those casted
 * objects: it toggles views, opens option dialogs, calls REST client methods, writes shared
 * preferences or swaps Firebase game listeners. A wrong owner or payload for an action fails with
 * ClassCastException at click time, not at construction. Any action other than 0 to 26 falls to
 * the comment editor branch. Offline playbook bookmarks go through syncBookmarkTask on a
 * background coroutine, which stores them locally and then returns to the main thread.
 */
package app.ui2



import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppFragmentHelper
import app.binding.ButtonGridBinding
import app.binding.DialogOptionsBinding
import app.binding.FloatingCommentBinding
import app.binding.LayoutAddNewUserBinding
import app.binding.MultiLayoutBinding
import app.binding.ProfileFormBinding
import app.binding.ProgressCardBinding
import app.binding.ScreenMainBinding
import app.binding.ShareDialogBinding
import app.binding.FragmentFacilityManagementBinding
import android.widget.ImageView
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.data.SearchTeamResponse
import com.garlato.snipbackai.data.SearchUserResponse
import retrofit2.Callback
import app.binding.PlaybookDashboardBinding
import app.binding.VideoTrimBinding
import app.download2.AiProcessingDialog
import app.download2.getAppPreferences
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.listeners.ActionCallback
import app.overlay.ColorAdapter
import app.overlay.FloatingCommentOverlay
import app.playbook.PlaybookDashboardFragment
import app.stats.UserRole
import app.binding.CreateGameBinding
import app.ui.DialogHelper
import app.ui.FullScreenDialog
import adapter.PlayerFilmAdapter
import adapter.HighlightAdapter
import adapter.TeamAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.ActivitySignIn
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.Recruiter.PlayerFilmItem
import com.garlato.snipbackai.data.Recruiter.PlayerHighlightItem
import com.garlato.snipbackai.data.Recruiter.RecruitersTeamItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.utils.Utils
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Holds only the three constructor values and no state that changes, so one instance can be reused
 * for repeated clicks; every change made by a click lands on owner or payload.
 */
class ActionClickListener(
    val action: Int,
    val owner: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        handleClick(v)
    }

    /**
     * The suppression covers the hard-coded literals that branches set on TextViews, such as
     * "Next" and "00:00:00".
     */
    @SuppressLint("SetTextI18n")
    private fun handleClick(v: View) {
        // Values 0 through 26 each have their own branch; any other action value reaches else.
        when (action) {
            // Opens a plain Dialog of row options for a team member; each button gets a
            // RoleOptionClickListener with the same fragment, player binding and dialog, and an
            // index from 0 to 3 that selects the option.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val fragment = owner as CreateTeamFragment
                val playerBinding = payload as ButtonGridBinding
                with(fragment) {
                    // requireActivity throws if the fragment is no longer attached when the click
                    // arrives.
                    val dialog = Dialog(requireActivity())
                    val dialogBinding = DialogOptionsBinding.inflateUserRole(layoutInflater)
                    dialog.setContentView(dialogBinding.root)

                    // The delete button is hidden in this flow, so its listener with index 2
                    // cannot be reached by tapping.
                    dialogBinding.deleteButton.setVisibility(View.GONE)

                    // Share
                    dialogBinding.shareButton.setOnClickListener(RoleOptionClickListener(fragment, playerBinding, dialog, 0))

                    // Download
                    dialogBinding.downloadButton.setOnClickListener(RoleOptionClickListener(fragment, playerBinding, dialog, 1))

                    // Delete
                    dialogBinding.deleteButton.setOnClickListener(RoleOptionClickListener(fragment, playerBinding, dialog, 2))

                    // Edit
                    dialogBinding.editButton.setOnClickListener(RoleOptionClickListener(fragment, playerBinding, dialog, 3))

                    dialog.show()
                }
            }

            // Email step of the add-user form. owner is a Ref.ObjectRef shared with the code that
            // built this listener, so writing element makes the typed text visible to every holder
            // of that ref.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val str = owner as Ref.ObjectRef<String>
                val binding = payload as LayoutAddNewUserBinding

                // The text is stored before it is validated, so the ref holds the latest attempt
                // whether or not it passes.
                str.element = binding.edtEmail.getText().toString()
                // Checked against Android's built-in email pattern. Text with no at sign fails and
                // shows the alert; a well-formed address hides the alert and reveals the name
                // fields.
                if (Patterns.EMAIL_ADDRESS.matcher(str.element).matches()) {
                    binding.alertLabelEmail.visibility = View.GONE
                    binding.nameDetailsContainer.visibility = View.VISIBLE
                    return
                } else {
                    binding.alertLabelEmail.visibility = View.VISIBLE
                    binding.alertLabelEmail.setText("Enter valid email address")
                    return
                }
            }
            // Next button of the facility setup, which moves ROOM_SCREEN to CAMERA_SCREEN and
            // CAMERA_SCREEN on to the games; on any other screen value the click does nothing.
            2 -> {
                val facilityFragment = owner as FacilityManagementFragment
                val binding = payload as FragmentFacilityManagementBinding

                when {
                    // Leaving the room screen resets the button label to "Next" for the camera
                    // step.
                    facilityFragment.screen == ScreenType.ROOM_SCREEN -> {
                        facilityFragment.showScreen(ScreenType.CAMERA_SCREEN)
                        binding.nextButton.text = "Next"
                    }
                    facilityFragment.screen == ScreenType.CAMERA_SCREEN -> {

                        // The screen switches to GAME_SCREEN only after the camera check passes.

                        val selectedCameras = ArrayList<Int>()
                        // Copies the adapter's selected ids; when cameraAdapter is null the list
                        // stays empty and the toast path below runs.
                        facilityFragment.cameraAdapter?.let { adapter ->
                            val ORDER_changed = adapter.selectedIds.toList()
                            selectedCameras.clear()
                            selectedCameras.addAll(ORDER_changed)
                        }

                        // With no camera selected the click ends here and the fragment stays on
                        // the camera screen.
                        if (selectedCameras.isEmpty()) {
                            showToastAsync(facilityFragment.requireContext(), "Please select at least one camera", false)
                            return
                        } else {
                            // GAME_SCREEN is shown before selectedRoom is checked; with a null
                            // room the screen changes but no FacilityGamesFragment is loaded.
                            facilityFragment.showScreen(ScreenType.GAME_SCREEN)
                            // Navigate to game fragment with room + cameras
                            facilityFragment.selectedRoom?.let { room ->
                                facilityFragment.isChangingConfig = true
                                (facilityFragment.requireActivity() as AppMainActivity).let { activity ->
                                    val bundle = Bundle()
                                    val fragment = FacilityGamesFragment()
                                    // The argument keys are plain strings; renaming one here
                                    // without the reading side leaves that argument missing in the
                                    // new fragment.
                                    bundle.putParcelable("SelectedRoom", room)
                                    bundle.putIntegerArrayList("SelectedCamList", selectedCameras)
                                    fragment.arguments = bundle

                                    AppFragmentHelper.loadFragment(activity, fragment)
                                }
                            }
                        }
                    }
                }

            }
            // Switches the gallery from its first view to the grid built on the given
            // ProgressCardBinding.
            3 -> {
                val galleryFragment = owner as GalleryFragment
                val binding = payload as ProgressCardBinding

                galleryFragment.setupGridView(binding)
                // firstView is hidden only after setupGridView has run on the binding.
                binding.firstView.setVisibility(LinearLayout.GONE)
            }
            // Back action for the LAN status screen. On a tablet it always pops; on a phone the
            // first click while loaded collapses the editor back to the indicator and clears
            // loaded, and the next click pops the back stack.
            4 -> {
                val lanFragment = owner as LanMasterStatusFragment
                val binding = payload as MultiLayoutBinding

                // isTablet is a boolean resource, so its value follows the resource qualifiers of
                // the running device.
                if (lanFragment.requireContext().resources.getBoolean(R.bool.isTablet)) {
                    lanFragment.requireActivity().supportFragmentManager.popBackStack()
                } else if (lanFragment.loaded) {
                    lanFragment.loaded = false
                    // The binding types editor and indicator as nullable, so a view that is absent
                    // is skipped instead of throwing.
                    binding.editor?.visibility = View.GONE
                    binding.indicator?.visibility = View.VISIBLE
                } else {
                    lanFragment.requireActivity().supportFragmentManager.popBackStack()
                }
            }
            // Confirm in the nearby games dialog. When a game is selected and a listener is set,
            // the listener is cast to BookmarkerFragment and its devices are moved to the game id
            // held in preferences; the dialog is cancelled and the screen popped in every case.
            5 -> {
                val nearbyFragment = owner as NearbyGamesFragment
                val alertDialog = payload as Dialog

                if (nearbyFragment.adapter.getSelectedGame() != null) {
                    nearbyFragment.newGameListener?.let { listener ->
                        nearbyFragment.adapter.selectedGame = null
                        (listener as BookmarkerFragment).also {
                            val currentAdapter = it.deviceAdapter
                            val listFromAdapter = currentAdapter?.devices

                            // return@let leaves only the let block, so with no devices the dialog
                            // is still cancelled and the screen still popped below.
                            if (listFromAdapter.isNullOrEmpty()) {
                                showToastAsync(it.requireContext(), "No devices to assign", false)
                                return@let
                            }

                            // Handle session listeners
                            if (it.selectedGameId != 0) {
                                // Listeners for the old id are removed before selectedGameId is
                                // overwritten, since afterwards the old id is no longer known
                                // here.
                                FirebaseUtil.removeFirebaseGameToDeviceListener(it.selectedGameId.toString())
                                FirebaseUtil.removeFirebaseGameSessionListener(it.selectedGameId.toString())
                            }

                            // Runs while selectedGameId still holds the old id, which may be 0.
                            FirebaseUtil.updateDevicesStatus(WeakReference(it.requireContext()), it.selectedGameId)
                            it.liveSessionHolder = null

                            // Get the new game
                            val newGameId = it.prefs.getInt("selected_game_id", 0)
                            it.selectedGameId = newGameId

                            // Set up listeners for new game
                            if (newGameId != 0) {
                                FirebaseUtil.setFirebaseGameSessionListener(WeakReference(it.requireContext()), newGameId.toString())
                                FirebaseUtil.setFirebaseGameToDeviceListener(WeakReference(it.requireContext()), newGameId.toString())
                            }

                            // Reset state
                            it.deviceStatusTimer?.let { timer ->
                                timer.cancel()
                                // purge after cancel drops the cancelled tasks from the timer
                                // queue; the null then marks that no status timer is running.
                                timer.purge()
                                it.deviceStatusTimer = null
                            }

                            // Timestamps and selected devices of the old game are cleared so none
                            // carry over to the new one.
                            it.deviceTimestamps.clear()
                            it.selectedDeviceIds.clear()

                            // Update Firebase
                            FirebaseUtil.updateGameDevices(WeakReference(it.requireContext()), newGameId, listFromAdapter)
                        }
                    }
                }

                // Runs whether or not a game was selected.
                alertDialog.cancel()

                // In floating-window mode the pop goes to the parent fragment's child manager, and
                // nothing is popped when there is no parent; otherwise the activity's manager is
                // popped.
                if(nearbyFragment.isFloatingWindow){
                    val parentFrag = nearbyFragment.parentFragment
                    parentFrag?.childFragmentManager?.popBackStack()

                }else{
                    nearbyFragment.requireActivity().supportFragmentManager.popBackStack()
                }
            }
            // Duplicates the selected snip: the bookmark at selectedBookmarkIndex is re-sent as a
            // new bookmark with the same duration, and an index outside the list throws here.
            6 -> {
                val player = owner as VideoPlayerFragment2
                val dialog = payload as Dialog
                player.updateBookmarkSource()
                val bookmark = player.bmControl.getAvailableBookmarkList()[player.selectedBookmarkIndex]
                val globalFlag = bookmark.isGlobal
                // isGlobal 4 sends the auto flag as 1 and isGlobal 3 sends the team flag as 1; any
                // other value sends both as 0.
                val auto = globalFlag == 4
                val snipTeam = globalFlag == 3
                // The copy is placed one unit after the original's date: 120000 becomes 120001,
                // and a null date becomes 1.
                val timestamp = (bookmark.bookmarkDate?.toLong() ?: 0L) + 1L
                Log.d(player.logTag, "showSnipDuplicateConfirmation: Bookmark date ${timestamp} and duration ${bookmark.duration}")
                val restClient = player.restClient
                // Without a rest client nothing is sent, yet the dialog is still cancelled.
                if (restClient != null) {
                    restClient.addBookmark(player.selectedTab,
                        player.gameId, timestamp, "0", "", false,
                        player.currentCameraId, if (snipTeam) 1 else 0, if (auto) 1 else 0, bookmark.duration?.toInt() ?: 0)
                }
                dialog.cancel()
            }
            // Confirms AI processing. An AiProcessingDialog already registered under dialogTag is
            // reused, otherwise a new one is made; offline mode processes locally and closes it,
            // online mode fetches session details and hands the reply to SessionDetailsCallback.
            7 -> {
                val dialog = owner as Dialog
                val recorderFragment = payload as RecorderFragment

                dialog.cancel()

                val fragmentManager = recorderFragment.requireActivity().supportFragmentManager
                recorderFragment.permissionHelper = fragmentManager.findFragmentByTag(recorderFragment.dialogTag) as AiProcessingDialog?

                if (recorderFragment.permissionHelper == null) {
                    recorderFragment.permissionHelper = AiProcessingDialog()
                }

                // A non-cancelable DialogFragment is not closed by the back key or an outside tap.
                recorderFragment.permissionHelper?.isCancelable = false

                // Show the dialog
                recorderFragment.permissionHelper?.show(
                    recorderFragment.requireActivity().supportFragmentManager,
                    recorderFragment.dialogTag
                )

                // The offline flag defaults to false, so a missing preference takes the online
                // path.
                val isOfflineMode = recorderFragment.preferences.getBoolean("pref_offline_mode", false)

                if (isOfflineMode) {
                    recorderFragment.startProcessing()
                    recorderFragment.permissionHelper?.dismiss()
                } else {
                    (recorderFragment.restClient.value as RestClientController)
                        .getSessionDetails(
                            recorderFragment.preferences.getInt("selected_game_id", 0)
                        ).enqueue(SessionDetailsCallback(recorderFragment))
                }
            }
            // Switches the create-game picker to the other-teams list: the primary button gets red
            // with white text, and the secondary button is disabled with grey and black text.
            8 -> {
                val teamBinding = owner as CreateGameBinding
                val selectTeamFragment = payload as SelectTeamFragment

                // getDrawable is given color resources here, so the backgrounds become plain color
                // drawables.
                teamBinding.primaryButton.setBackground(
                    ResourcesCompat.getDrawable(selectTeamFragment.requireActivity().resources, R.color.ai_red, selectTeamFragment.requireActivity().resources.newTheme())
                )
                teamBinding.secondaryButton.setEnabled(false)
                teamBinding.secondaryButton.setBackground(
                    ResourcesCompat.getDrawable(selectTeamFragment.requireActivity().resources, R.color.colorGrey, selectTeamFragment.requireActivity().resources.newTheme())
                )
                teamBinding.homeList.setVisibility(View.GONE)
                teamBinding.otherList.setVisibility(View.VISIBLE)

                teamBinding.teamPanel.setVisibility(View.GONE)
                teamBinding.primaryButton.setTextColor(
                    selectTeamFragment.getResources().getColor(R.color.colorWhite, selectTeamFragment.getResources().newTheme())
                )
                teamBinding.secondaryButton.setTextColor(
                    selectTeamFragment.getResources().getColor(R.color.colorBlack, selectTeamFragment.getResources().newTheme())
                )
            }
            // Saves the profile. Checks run in this order: user id, blank name, name pattern,
            // blank username, username pattern; the first failure shows a toast and nothing is
            // sent.
            9 -> {
                val profileFragment = owner as UpdateProfileFragment
                val profileBinding = payload as app.binding.LayoutProfileBinding
                val userId = profileFragment.getPrefs().getInt("user_id", 0)
                // The URL is built from pendingText before validation and is replaced below when
                // pendingText is empty.
                var avatarUrl = com.garlato.snipbackai.aws.AmazonUploader(profileFragment.requireContext())
                    .profileImageUrl(profileFragment.pendingText, "https://s3.us-east-1.amazonaws.com/snipbackai/" + profileFragment.pendingText)
                val name = profileBinding.edtName.getText().toString()
                val userName = profileBinding.edtUsername.getText().toString()
                if (userId == 0) {
                    val currentContext = profileFragment.getContext()
                    if (currentContext != null) {
                        showToastAsync(currentContext, "Invalid user", false)
                    }
                } else if (name.isBlank()) {
                    val currentContext = profileFragment.getContext()
                    if (currentContext != null) {
                        showToastAsync(currentContext, "Name cannot be empty", false)
                    }
                } else if (!Utils.isValidName(name)) {
                    showToastAsync(profileFragment.requireActivity(), "Name can only use  letters", false)
                } else if (userName.isBlank()) {
                    val currentContext = profileFragment.getContext()
                    if (currentContext != null) {
                        showToastAsync(currentContext, "User Name cannot be empty", false)
                    }
                } else if (!Utils.isValidUsername(userName)) {
                    val contextToast = profileFragment.getContext()
                    if (contextToast != null) {
                        showToastAsync(contextToast, "Username can only use lowercase letters, numbers, underscores and periods", false)
                    }
                } else {
                    // With an empty pendingText the stored avatar is sent instead, or an empty
                    // string when there is no players record or it has no avatar.
                    if (profileFragment.pendingText.length == 0) {
                        avatarUrl = profileFragment.getPlayers()?.avatar ?: ""
                    }

                    val players = profileFragment.getPlayers()
                    // Without a players record the update, the toast and the callback are all
                    // skipped.
                    if (players != null) {
                        // The role comes from the organization row for this user and org_id; when
                        // no row is found the coach role id is used.
                        val organization = (profileFragment.`dbRepository$delegate`.value as DBRepository).getOrganizationByUserId(userId, profileFragment.getPrefs().getInt("org_id", 0))
                        val finalRoleId = organization?.roleId ?: UserRole.COACH.getRoleId()
                        // Only the name is trimmed before sending; the username goes out as typed
                        // and already validated.
                        RestClientController(profileFragment.requireContext()).updateProfile(userId, avatarUrl, name.trim().toString(), 0, finalRoleId, "", false, userName)
                        val nonNullContext = profileFragment.getContext()
                        if (nonNullContext != null) {
                            showToastAsync(nonNullContext, "Profile Updated", false)
                        }
                        // ActionCallback with code 9 is invoked through runIfFragmentActive with
                        // this fragment.
                        runIfFragmentActive(profileFragment) { ActionCallback(profileFragment, 9)(this) }
                    }
                }
            }
            // Logout. The session is cleared and the sign-in activity started before this activity
            // finishes, then the dialog closes, a toast shows and auto-login is turned off.
            10 -> {
                val profileFragment = owner as UpdateProfileFragment
                val exitDialog = payload as FullScreenDialog

                Utils.clearUserSession(profileFragment.requireContext())
                val intent = Intent(profileFragment.requireActivity(), ActivitySignIn::class.java)
                profileFragment.startActivity(intent)
                // finish only schedules the teardown, so requireContext below still finds the
                // fragment attached during this click.
                profileFragment.requireActivity().finish()
                exitDialog.cancel()
                // The toast uses the dialog's context, not the fragment's.
                Toast.makeText(exitDialog.getContext(), "Logged out", Toast.LENGTH_SHORT).show()
                FirebaseUtil.setAutoLogin(WeakReference(profileFragment.requireContext()), false)
            }
            // Confirmation before deleting a user. It is built only while the fragment has an
            // activity, and it is not cancelable, so the user must choose yes or cancel.
            11 -> {
                val selectionFragment = owner as UsersFragment
                val previousMode = payload as Dialog

                val contextValue = selectionFragment.getActivity()
                val optionsDialog = if (contextValue != null) Dialog(contextValue) else null
                if (optionsDialog != null) {
                    optionsDialog.setContentView(R.layout.dialog_delete_game)
                    optionsDialog.setCancelable(false)
                    // These casts throw if dialog_delete_game lacks these ids or they are not
                    // TextViews.
                    val messageText = optionsDialog.findViewById(R.id.message) as TextView
                    val confirmButton = optionsDialog.findViewById(R.id.yes) as TextView
                    val cancelButton = optionsDialog.findViewById(R.id.cancel) as TextView
                    messageText.setText("Are you sure you want to delete this user?")
                    // The yes button gets this fragment, the earlier dialog and this confirmation
                    // dialog, so it can act on both dialogs.
                    confirmButton.setOnClickListener(app.ui3.ActionClickListener(selectionFragment, previousMode, optionsDialog))
                    cancelButton.setOnClickListener(app.ui3.CancelDialogClickListener(optionsDialog, 16))
                    optionsDialog.setOnShowListener(app.ui3.DialogShowListener(selectionFragment, 8))
                    optionsDialog.show()
                }
            }
            // Same option dialog as action 0, but full screen, with UpdateUserRoleClickListener,
            // and with delete shown only when the is_admin preference is true.
            12 -> {
                val userFragment = owner as UsersFragment
                val viewHolder = payload as app.binding.UpdateUserProfileBinding

                val fullScreenDialog = FullScreenDialog(userFragment.requireActivity())
                val dialogBinding = DialogOptionsBinding.inflateUserRole(userFragment.getLayoutInflater())
                fullScreenDialog.setContentView(dialogBinding.root)
                val userRoleFlag = userFragment.getSharedPrefs().getBoolean("is_admin", false)

                if (userRoleFlag) {
                    dialogBinding.deleteButton.setVisibility(View.VISIBLE)
                } else {
                    dialogBinding.deleteButton.setVisibility(View.GONE)
                }

                // Share
                dialogBinding.shareButton.setOnClickListener(UpdateUserRoleClickListener(userFragment, viewHolder, fullScreenDialog, 0))

                // Download
                dialogBinding.downloadButton.setOnClickListener(UpdateUserRoleClickListener(userFragment, viewHolder, fullScreenDialog, 1))

                // Delete
                dialogBinding.deleteButton.setOnClickListener(UpdateUserRoleClickListener(userFragment, viewHolder, fullScreenDialog, 2))

                // Edit
                dialogBinding.editButton.setOnClickListener(UpdateUserRoleClickListener(userFragment, viewHolder, fullScreenDialog, 3))

                fullScreenDialog.show()
            }
            // Empties the team list of chooseTeamsAdapter in place, so any other holder of the
            // same list object also sees it empty, then redraws and closes the overlay.
            13 -> {
                val chooseTeamsFragment = owner as UsersFragment
                val overlayDialog = payload as FullScreenDialog

                // Replace the adapter's teams with an empty list
                val teamsAdapter = chooseTeamsFragment.chooseTeamsAdapter
                val teams = teamsAdapter.teams
                teams.clear()
                teams.addAll(ArrayList())
                teamsAdapter.notifyDataSetChanged()
                overlayDialog.cancel()
            }
            // Tablet audio comment panel: pauses the video, toggles the panel and resets its times
            // and progress. Each click attaches a new play/pause listener with a fresh BooleanRef,
            // so no playing state carries over from an earlier opening.
            14 -> {
                val player = owner as TabletVideoPlayerFragment
                val bookmark = payload as BookmarksItem

                // Pause video
                player.pausePlayback()

                // URL from bookmark
                val url = bookmark.audioUrl

                // Toggle the audio playback layout
                val container = player.binding!!.audioPlaybackControl
                // binding!! throws if the fragment's view has already been destroyed.
                if (container.getVisibility() == View.VISIBLE) {
                    player.binding!!.audioPlaybackControl.setVisibility(View.GONE)
                } else {
                    player.binding!!.audioPlaybackControl.setVisibility(View.VISIBLE)
                }

                // Reset all UI
                player.binding!!.audioStartTime.setText("00:00:00")
                player.binding!!.audioEndTime.setText("00:00:00")
                player.binding!!.progressBar.setProgress(0)

                val s_ = kotlin.jvm.internal.Ref.BooleanRef()

                player.binding!!.audioPlaypause.setOnClickListener(
                    app.ui3.ActionClickListener(s_, player, url, 27)
                )

            }
            // Trim play/pause on the tablet. While playing, it shows the play icon and pauses;
            // otherwise it shows the pause icon, seeks to the start of the range and plays, so a
            // resume always restarts from the range start.
            15 -> {
                val player = owner as TabletVideoPlayerFragment
                val trimBinding = payload as VideoTrimBinding

                if (player.player!!.isPlaying()) {
                    // Pausing state
                    (trimBinding.editPlayPauseBtn as ImageView).setImageResource(R.drawable.ic_play_resume_com)
                    player.pausePlayback()
                } else {
                    // Playing state
                    (trimBinding.editPlayPauseBtn as ImageView).setImageResource(R.drawable.ic_pause_play)
                    var startMs: Long = 0

                    // With no seekbar or no selected minimum the start stays 0; a selected minimum
                    // of 4500 seeks to 4500.
                    player.rangeSeekbar?.let { rs ->
                        rs.selectedMinValue?.let {
                            startMs = it.toLong()
                        }
                    }

                    // Move player to range start
                    player.player!!.seekTo(startMs)

                    // Start playing
                    player.startPlayback()
                }
            }
            // Edits the tag of the selected bookmark from a popup on the tablet. Views are
            // refreshed first so the size check uses the current list; with 3 bookmarks an index
            // of 3 or -1 does nothing and leaves the popup open.
            16 -> {
                val galleryFragment = owner as TabletVideoPlayerFragment
                val bookmarkId = payload as PopupWindow

                galleryFragment.refreshBookmarkViews()
                val itemCount = galleryFragment.bmControl.getAvailableBookmarkList().size
                val selectedItem = galleryFragment.selectedBookmarkIndex
                if (selectedItem >= 0 && selectedItem < itemCount) {
                    // The current game id is written to selected_game_id before the tag dialog
                    // opens.
                    galleryFragment.getPreferences()!!.edit().putInt("selected_game_id", galleryFragment.gameId).apply()

                    galleryFragment.isActive = true
                    galleryFragment.pausePlayback()

                    // Without a stats renderer no tag dialog opens, but the popup is still
                    // dismissed.
                    if (galleryFragment.getStatsRenderer() != null) {
                        val activity = galleryFragment.requireActivity()
                        val gameId = galleryFragment.gameId

                        val selectedBookmark = galleryFragment.bmControl
                            .getAvailableBookmarkList()[galleryFragment.selectedBookmarkIndex]

                        DialogHelper.showBookmarkTagDialog(
                            activity,
                            gameId,
                            true,
                            selectedBookmark.id ?: 0,
                            0L,
                            galleryFragment.currentCameraId,
                            galleryFragment.getSelectedBookmarkFlag()
                        )
                    }
                    bookmarkId.dismiss()
                }
            }
            // Phone version of action 14; the new play/pause listener is a
            // MultiActionClickListener with code 0.
            17 -> {
                val player = owner as VideoPlayerFragment
                val bookmark = payload as BookmarksItem

                // Pause video
                player.pausePlayback()

                // URL from bookmark
                val url = bookmark.audioUrl

                // Toggle the audio playback panel
                val binding = player.binding


                // The panel toggles: a visible panel becomes gone, and any other state becomes
                // visible.
                binding!!.audioPlaybackControl.visibility = if (binding.audioPlaybackControl.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                // Reset all UI
                binding.audioStartTime.text = "00:00:00"
                binding.audioEndTime.text = "00:00:00"
                binding.progressBar.progress = 0

                val s_ = kotlin.jvm.internal.Ref.BooleanRef()

                binding.audioPlaypause.setOnClickListener(MultiActionClickListener(player, s_, url, 0))

            }
            // Phone version of action 15; playback resumes with play() directly after seeking to
            // the range start.
            18 -> {
                val player = owner as VideoPlayerFragment
                val seekbarBinding = payload as VideoTrimBinding

                if (player.player!!.isPlaying()) {
                    // Pausing state
                    (seekbarBinding.editPlayPauseBtn as ImageView).setImageResource(R.drawable.ic_play_resume_com)
                    player.pausePlayback()
                } else {
                    (seekbarBinding.editPlayPauseBtn as ImageView).setImageResource(R.drawable.ic_pause_play)
                    var startMs: Long = 0
                    player.rangeSeekbar?.let { rs ->
                        rs.selectedMinValue?.let {
                            startMs = it.toLong()
                        }

                    }


                    player.player!!.seekTo(startMs)
                    player.player!!.play()
                }
            }
            // Phone version of action 16. It does not refresh the views first, it sets isEditTag
            // instead of isActive, and missing preferences skip the game id write instead of
            // throwing.
            19 -> {
                val player = owner as VideoPlayerFragment
                val bookmarkId = payload as PopupWindow

                val itemCount = player.bmControl.getAvailableBookmarkList().size
                val selectedItem = player.selectedBookmarkIndex
                if (selectedItem >= 0 && selectedItem < itemCount) {
                    player.getPreferences()?.edit()?.apply {
                        putInt("selected_game_id", player.gameId)
                        apply()
                    }
                    player.isEditTag = true
                    player.pausePlayback()

                    if (player.getStatsRenderer() != null) {
                        val activity = player.requireActivity()
                        val gameId = player.gameId

                        val selectedBookmark = player.bmControl
                            .getAvailableBookmarkList()[player.selectedBookmarkIndex]

                        DialogHelper.showBookmarkTagDialog(
                            activity,
                            gameId,
                            true,
                            selectedBookmark.id ?: 0,
                            0L,
                            player.currentCameraId,
                            player.getSelectedBookmarkFlag()
                        )
                    }
                    bookmarkId.dismiss()
                }

            }
            // Tapping the reminder row flips the checkbox and saves the new checked state as-is
            // under show_battery_optimization_reminder.
            20 -> {
                val checkDialog = owner as app.binding.ReminderDialogBinding
                val dateFragment = payload as GamesDashboardFragment

                val checkbox = checkDialog.checkBox as CheckBox
                checkbox.setChecked(!checkbox.isChecked())
                val editor = dateFragment.pref.edit()
                editor.putBoolean("show_battery_optimization_reminder", checkbox.isChecked())
                editor.apply()

            }
            // Share search. isTeamSearch picks a player or a team search on currentQuery, and the
            // callback receives the RecyclerView and the fragment.
            21 -> {
                val dateFragment = owner as GamesDashboardFragment
                val adapter = payload as RecyclerView

                // Show loading indicator
                dateFragment.showProgressDialog()

                if (!dateFragment.isTeamSearch) {
                    // Search for players
                    dateFragment.getRestClient().searchPlayer(dateFragment.currentQuery).enqueue(
                        GamesDashboardShareSearchUserCallback(adapter,dateFragment) as Callback<SearchUserResponse>
                    )
                } else {
                    // Search for teams
                    dateFragment.showProgressDialog()
                    dateFragment.getRestClient().searchTeams(dateFragment.currentQuery).enqueue(
                        GamesDashboardShareTeamSearchCallback(adapter, dateFragment) as Callback<SearchTeamResponse>
                    )
                }

            }
            // Bookmark button of the playbook. It saves the game id, then dims the button to half
            // alpha and disables it, so further taps do nothing; edit mode updates the tag, and
            // otherwise a new bookmark is created online or stored offline.
            22 -> {
                val player = owner as PlaybookDashboardFragment
                val dialog = payload as PlaybookDashboardBinding
                player.getPrefs().edit().putInt("selected_game_id", player.gameId).apply()
                dialog.imageBtnBookMark.setAlpha(0.5f)
                dialog.imageBtnBookMark.setEnabled(false)
                val userId = player.getPrefs().getInt("user_id", 0)
                if (player.isEditTag) {
                    player.getRestClient().updateBookmarkTag(userId, player.gameId, player.bookmarkId, "", "", player.customTagId, player.isTeamSnip, 0)
                } else {
                    // A positive bookmarkTime replaces lastSyncTime; a bookmarkTime of 0 keeps the
                    // previous value.
                    player.lastSyncTime = if (player.bookmarkTime > 0L) player.bookmarkTime else player.lastSyncTime

                    if (player.getPrefs().getBoolean("pref_offline_mode", false)) {
                        // A fresh scope on Dispatchers.Default keeps the repository inserts off
                        // the main thread; this scope is not tied to the fragment's lifecycle.
                        CoroutineScope(Dispatchers.Default).launch {
                            syncBookmarkTask(player, "")
                        }
                    } else {
                        player.getRestClient().setMyBookmark(userId, player.lastSyncTime, "", "", false, player.customTagId, player.preferredView, player.isTeamSnip, 0)
                    }
                }

            }
            // Actions 23 to 25 pass a clicked list item to its adapter's listener; a null item or
            // a null listener makes the click do nothing.
            23 -> {
                val item = owner as PlayerFilmItem?
                val adapter = payload as PlayerFilmAdapter

                item?.let {
                    adapter.listener?.onPlayerFilmSelected(it)
                }

            }
            24 -> {
                val item = owner as PlayerHighlightItem?
                val adapter = payload as HighlightAdapter

                item?.let {
                    adapter.listener?.onHighlightSelected(it)
                }
            }

            25 -> {
                val item = owner as RecruitersTeamItem?
                val adapter = payload as TeamAdapter

                item?.let {
                    adapter.listener?.onRecruiterTeamSelected(it)
                }
            }
            // Hands the tapped color string to the adapter's selection handler.
            26 -> {
                val holder = owner as ColorAdapter
                val color = payload as String

                holder.onColorSelected(color)
            }

            else -> {
                // Saves an edited bookmark comment from the floating overlay; an empty comment
                // only shows a toast.
                val bookmarkEdit = owner as FloatingCommentBinding
                val commentBox = payload as FloatingCommentOverlay

                val ctx = commentBox.context
                if (AppHelpers.getTextLength(bookmarkEdit.commentText) > 0) {

                    // Parse color and global flags
                    val colorStr = commentBox.bookmark?.colorCode.toString().lowercase(Locale.ROOT)
                    val colorInt = if (colorStr == "null") 0 else commentBox.bookmark?.colorCode?.let {
                        it.toIntOrNull()
                    } ?: 0

                    // Uses the same isGlobal codes as action 6: 3 marks a team snip and 4 marks an
                    // auto snip.
                    val snipTeam = commentBox.bookmark?.isGlobal == 3
                    val auto = commentBox.bookmark?.isGlobal == 4

                    // The !! calls throw if the bookmark or its id, date or duration is null; a
                    // null audioUrl is sent as the text "null".
                    RestClientController(ctx).editBookmark(
                        commentBox.bookmark!!.id!!,
                        commentBox.bookmark!!.bookmarkDate!!,
                        commentBox.bookmark!!.duration!!,
                        colorInt,
                        commentBox.bookmark!!.audioUrl.toString(),
                        bookmarkEdit.commentText.text.toString(),
                        if (snipTeam) 1 else 0,
                        if (auto) 1 else 0,
                        getAppPreferences(ctx).getInt("user_id", 0)
                    )
                    // The overlay's listener is told only after the edit request has been issued.
                    commentBox.visibilityListener?.onCommentEdited()

                } else {
                    showToastAsync(ctx, "Enter comment ", false)
                }
            }
        }
    }


    /**
     * The playbook's bookmark while offline: kept locally (with the chosen play's tag) for the
     * offline-bookmark sync to send later, as the tag dialog keeps its offline bookmarks
     * (SaveBookmarkAction); then the playbook tells "Offline Snip created" and closes.
     */
    private suspend fun syncBookmarkTask(player: PlaybookDashboardFragment, bookmarkText: String) {
        val repository = player.getRepository()
        // A single new offline id is used for both the tag mapping and the bookmark, which links
        // the two rows.
        val bookmarkId = repository.getNextOfflineBookmarkId()
        val tagId = player.customTagId
        // An empty tag or the text "null" skips the mapping; any other tag that is not numeric
        // makes toInt throw.
        if (tagId.isNotEmpty() && tagId != "null") {
            repository.insertCustomTagRosterMappingList(listOf(com.garlato.snipbackai.data.CustomTagMappingItem(
                bookmarkId, null, null, null, null, null, null, repository.getNextOfflineBookmarkTagMappingId(), tagId.toInt(), null, player.gameId)))
        }
        val prefs = player.getPrefs()
        // isTeamSnip maps to isGlobal as 1 to 3 and 2 to 4, with anything else giving 1, which
        // matches the codes read in action 6 and the comment editor branch; the time is stored
        // from lastSyncTime as a Double.
        repository.insertBookMarkItem(BookmarksItem(
            bookmarkId, prefs.getInt("unique_id", 0), prefs.getInt("user_id", 0),
            null, player.gameId, null, null, null, 0.0, player.lastSyncTime.toDouble(), 0, null, null,
            player.preferredView, null, null, null, when (player.isTeamSnip) { 1 -> 3; 2 -> 4; else -> 1 }, 0, null, bookmarkText, null, 1,
            tagId, null, null
        ))
        // Switches to the main thread only after both inserts have finished, so the playbook
        // closes after the data is stored; its result is ignored.
        kotlinx.coroutines.withContext(Dispatchers.Main, app.playbook.DismissSnipCoroutine(player, null) as suspend CoroutineScope.() -> Any?)
    }
}
