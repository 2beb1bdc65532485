/*
 * Routes every click to one of many screen actions, chosen by an integer action code fixed when
 * the listener is built. Three loosely typed slots (target, secondArg, thirdArg) hold whatever
 * that action needs. These can be fragments, adapters, dialogs, bindings, data items or Ref
 * holders shared with the caller. Each branch of onClick casts the slots to the types it expects,
 * so a listener built with mismatched arguments throws ClassCastException only when clicked. Codes
 * 0 to 22, 24 and 25 run inline, while 23, 26, 27, 28 and every other value hand off to private
 * helpers that read the same three slots.
 */
package app.ui3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.analytics.NoopHelper
import app.binding.ButtonGridBinding
import app.binding.CameraPreviewItemBinding
import app.binding.GuidedListBinding
import app.binding.ItemCardBinding
import app.binding.LayoutAddNewUserBinding
import app.binding.ProgressCardBinding
import app.listeners.TagListener
import app.binding.TagItemBinding
import app.binding.TeamSearchBinding
import app.download2.PlaybackUtils
import app.download2.TeamPlayerEntry
import app.download2.buildGameKey
import app.download2.dipToPixelsInt
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.download2.toTeamDefaultSetting
import app.binding.DialogRoomCameraSelectionItemBinding
import app.listeners.DelayedActionTask
import app.player.AudioPreviewHolder
import app.binding.MenuPopupBinding
import app.stats.LogCategory
import app.stats.MarkerPosition
import app.stats.PlaybackState
import app.stats.ShareMode
import app.stats.UserRole
import app.stats.VideoViewMode
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import app.ui.CreateGameDialog
import app.ui.DialogHelper
import app.ui.FullScreenDialog
import app.ui.FullScreenProgressDialog
import app.ui.TeamSearchCallback
import app.ui.listeners.GamesTeamsFragment
import app.ui.listeners.ResponseCallback
import app.ui2.ButtonVisibilityCallback
import app.ui2.CreateTeamFragment
import app.ui2.DashboardFragment
import app.ui2.UserListProgressLambda
import app.ui2.GalleryFragment
import app.ui2.LocallySavedGamesFragment
import app.ui2.PlaybackStateListener
import app.ui2.RecorderFragment
import app.ui2.SearchTeamCallback
import app.ui2.SelectTeamFragment
import app.ui2.UsersFragment
import app.ui2.TabletVideoPlayerFragment
import app.ui2.DeleteLocalSessionsCoroutine
import app.ui4.CustomTagDashboardAdapter
import app.ui4.CustomTagCallback
import app.ui4.GameAdapter
import app.ui4.KioskDeviceAdapter
import app.ui4.NearbyCameraAdapter
import app.ui4.RoomCameraAdapter
import app.ui4.SessionListAdapter
import app.ui4.TagAdapter
import app.ui4.TeamMembersAdapter
import app.viewholder.ConstraintViewHolder
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.data.PaymentResponses.GamePurchaseResponse
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.data.FacilityCamsItem
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.PlayBook.Playbook
import com.garlato.snipbackai.data.RemoteCameraZoomParams
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.RoomsItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.WhiteboardItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.ApiParamsModel.CreateTeamParams
import com.garlato.snipbackai.rest.ApiParamsModel.UpdateTeamParams
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.utils.RangeSeekbarCustom
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

class ActionClickListener : View.OnClickListener {

    /**
     * Selects the branch in onClick; it is set once in a constructor and never changes, so one
     * instance always performs the same action.
     */
    val action: Int
    /**
     * The meaning of target, secondArg and thirdArg depends entirely on action; for example,
     * target is a fragment for code 0, a SessionItem for code 9 and a Ref.BooleanRef for code 17.
     */
    val target: Any?
    val secondArg: Any?
    val thirdArg: Any?

    constructor(target: UsersFragment, secondArg: Dialog, thirdArg: Dialog) {
        // Code 26 runs removeMember, which reads secondArg as the user profile dialog and thirdArg
        // as the confirmation dialog.
        this.action = 26
        this.target = target
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Parameters arrive as target, thirdArg, secondArg, action, not in field order. So
     * ActionClickListener(fragment, item, dialog, 4) stores item in thirdArg and dialog in
     * secondArg, which is what branch 4 casts.
     */
    constructor(target: Any?, thirdArg: Any?, secondArg: Any?, action: Int) {
        this.action = action
        this.target = target
        this.thirdArg = thirdArg
        this.secondArg = secondArg
    }

    /**
     * Here the file path comes first and lands in thirdArg, where branch 2 reads it.
     */
    constructor(thirdArg: String?, target: LibraryFragment, secondArg: FullScreenDialog) {
        // This constructor always selects action 2, sharing a whiteboard video from
        // LibraryFragment.
        this.action = 2
        this.thirdArg = thirdArg
        this.target = target
        this.secondArg = secondArg
    }

    /**
     * The clicked view v is never read; each branch works only from the values captured at
     * construction.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Code 0 deletes a whiteboard through a fresh RestClientController built on the
                // application context. A null id sends no request, but the dialog still closes.
                val f = target as LibraryFragment
                val wb = thirdArg as WhiteboardItem
                val dialog = secondArg as Dialog
                val restClient = RestClientController(f.requireContext().applicationContext)
                wb.id?.let { restClient.deleteWhiteBoard(it.toInt()) }
                // The dialog closes right after the request is issued, without waiting for its
                // outcome.
                dialog.cancel()
            }

            1 -> {
                val f = target as LibraryFragment
                // Code 1 mirrors code 0 for highlight reels. Here the item itself may be null, and
                // then only the dialog is cancelled.
                val hr = thirdArg as Highlights?
                val dialog = secondArg as Dialog
                val restClient = RestClientController(f.requireContext().applicationContext)
                hr?.id?.let { restClient.deleteHighlightReel(it.toInt()) }
                dialog.cancel()
            }

            2 -> {
                // A null path skips sharing, but the full-screen dialog is cancelled either way.
                val filePath = thirdArg as String?
                val f = target as LibraryFragment
                val dialog = secondArg as FullScreenDialog
                if (filePath != null) {
                    Utils.shareWhiteboardVideo(f.requireActivity(), filePath)
                }
                dialog.cancel()
            }

            3 -> {
                // The Ref.ObjectRef is shared with the code that built this listener, so the typed
                // email stays visible to that caller after the click.
                val searchText = target as Ref.ObjectRef<String>
                val layoutAddNewUserBinding = thirdArg as LayoutAddNewUserBinding
                val f = secondArg as GamesTeamsFragment

                searchText.element = layoutAddNewUserBinding.edtEmail.text.toString()
                // The whole field must match Android's EMAIL_ADDRESS pattern; on failure the alert
                // is shown and the name details section is hidden.
                if (!Patterns.EMAIL_ADDRESS.matcher(searchText.element).matches()) {
                    layoutAddNewUserBinding.alertLabelEmail.visibility = View.VISIBLE
                    layoutAddNewUserBinding.alertLabelEmail.text = "Enter valid email address"
                    layoutAddNewUserBinding.nameDetailsContainer.visibility = View.GONE
                } else f.run {
                    val localSearchResult = mutableListOf<Players>()
                    // Matching is by whole email address. When team_id is set, only matches
                    // already on the current team count as existing.
                    val searchResult: List<Players> =
                        allUsers.filter { (it.email == searchText.element) }
                    // A positive team_id in prefs limits the duplicate check to the current team;
                    // the default 0 checks the whole loaded user list, which the message calls the
                    // organization.
                    if (prefs.getInt("team_id", 0) > 0) {
                        val playerIds: List<Int?>? = currentTeam?.playersList?.map { it.userId }
                        // A match counts only if its id is in the team's player ids. If
                        // currentTeam or its players list is null, contains(...) == true is never
                        // met and nothing counts; distinct drops repeated players.
                        localSearchResult.addAll(searchResult.filter { playerIds?.contains(it.id) == true }.distinct())
                    } else localSearchResult.addAll(searchResult)
                    // Example: with team_id 7 and an email belonging to a user who is not on the
                    // current team, localSearchResult stays empty and the address is looked up
                    // through searchPlayer2 instead of being reported as a duplicate.
                    if (localSearchResult.isEmpty()) {
                        searchPlayer2(searchText.element, f.addUserBinding)
                    } else {
                        layoutAddNewUserBinding.alertLabelEmail.setTextColor(requireActivity().getColor(R.color.colorPrimaryDimRed))
                        layoutAddNewUserBinding.alertLabelEmail.text = searchText.element +
                                (if (prefs.getInt("team_id", 0) > 0) "  already in this team" else "  already in this Organization")
                        layoutAddNewUserBinding.alertLabelEmail.visibility = View.VISIBLE
                        layoutAddNewUserBinding.searchedUserList.visibility = View.GONE
                    }
                }
            }

            4 -> {
                // Code 4 shows the fragment's progress dialog, then enqueues the team deletion.
                // ResponseCallback receives the confirmation dialog, the fragment and the team id
                // to handle the reply.
                val f = target as GamesTeamsFragment
                val item = thirdArg as TeamItem
                val dialog = secondArg as Dialog
                f.showProgressDialog()
                item.id?.let { teamId ->
                    f.restClient.deleteTeam(teamId).enqueue(
                        ResponseCallback(dialog, f, teamId)
                    )
                }
                // The confirmation dialog is cancelled at once; the server reply is handled later
                // by the callback.
                dialog.cancel()
            }

            5 -> {
                // Code 5 opens the snapshot dialog over the playbook's images, titled with the
                // custom tag's name. A null playbook or null image list opens nothing.
                val item = target as Playbook?
                val t = thirdArg as TagAdapter
                val c = secondArg as CustomTag
                item?.images?.let { images ->
                    DialogHelper(t.activity).showSnapshotDialog(0,
                        t.activity,
                        images, c.name.toString())
                }
                item?.images
            }

            6 -> {
                // Code 6 selects a room in the camera picker. A room with a null or empty camera
                // list only produces a toast and the list refresh.
                val item = target as RoomsItem
                val binding = thirdArg as DialogRoomCameraSelectionItemBinding
                val adapter = secondArg as RoomCameraAdapter

                val cameras = item.cams
                if (cameras.isNullOrEmpty()) {
                    binding.root.context.showToastAsync("No cameras available", false)
                } else {
                    // Choosing a different room clears cameras picked in the previous one, while
                    // tapping the already selected room keeps them.
                    if (adapter.selectedRoom?.id != item.id) adapter.selectedCameras.clear()
                    adapter.selectedRoom = item
                    // Setting showingRooms to false switches the adapter from the room list to
                    // that room's cameras, and the same false value hides the host's controls.
                    adapter.showingRooms = false
                    val deviceId = item.id
                    val listener = adapter.callbacks
                    (listener as ButtonVisibilityCallback).setControlsVisible(adapter.showingRooms)
                }
                // Runs in both outcomes, so the list redraws even when only a toast was shown.
                adapter.notifyDataSetChanged()
            }

            7 -> {
                // Code 7 starts recording for the game, using the clicked row's context.
                val s = target as GameAdapter
                val c = secondArg as GameItem
                val holder = thirdArg as ConstraintViewHolder
                s.launchRecorder(holder.binding.root.context, c)
            }

            8 -> {
                // Code 8 opens the zoom selector for a camera. It passes any zoom parameters
                // already pending for that camera's uniqueId, or null when none are stored, and
                // does nothing without an event listener.
                val m = target as NearbyCameraAdapter
                val c = secondArg as CameraPreviewItemBinding
                val camera = thirdArg as FacilityCamsItem

                m.eventListener?.let { cc ->
                    cc.showZoomSelector(
                        camera.uniqueId, c.zoomOptionsView as ImageView,
                        m.pendingCameras[camera.uniqueId] as RemoteCameraZoomParams?
                    )
                }
            }

            9 -> {
                // Code 9 opens a session's watch page in a browser. The ObjectRef arrives with a
                // value set by the caller, which is kept when the session has no ball-tracking
                // URL.
                val item = target as SessionItem
                val url = thirdArg as Ref.ObjectRef<String>
                val a = secondArg as SessionListAdapter

                val isNull = item.ballTrackUrl.isNullOrEmpty()
                // When the session has a ball-tracking URL, the value is replaced by a game key
                // built from the adapter's game and the session id, with 0 for a null id.
                if (!isNull) url.element = buildGameKey(a.context, a.gameItem, item.id ?: 0, 1)

                // The value is Base64-encoded with java.util's standard encoder and appended to a
                // fixed watch path; the standard alphabet can produce '+', '/' and '=' characters.
                val url2 = "https://aicloud.videoapp.example/watchvideo/${Base64.getEncoder().encodeToString(url.element.toByteArray())}"

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url2)
                // Wrapping the intent in a chooser makes Android ask which browser to use on each
                // click.
                a.context.startActivity(Intent.createChooser(intent, "Choose browser"))
            }

            10 -> {
                // Code 10 opens the colour picker preset to the tag's current colour code. The
                // context must be an AppMainActivity, and the chosen colour goes to
                // CustomTagCallback with the tag and adapter.
                val s = target as CustomTagDashboardAdapter
                val context = thirdArg as Context
                val t = secondArg as CustomTag

                DialogHelper.showColorPicker(
                    context as AppMainActivity, null,
                    t.colorCode,
                    CustomTagCallback(context, t, s)
                )
            }

            11 -> {
                // Code 11 hides the tag row's container and restyles its menu button through the
                // adapter's static helper.
                val tagItemBinding = target as TagItemBinding
                val s = thirdArg as CustomTagDashboardAdapter
                val context = secondArg as Context?

                (tagItemBinding.container as ConstraintLayout).visibility = View.GONE
                // The context from secondArg must be non-null here, or the !! throws
                // NullPointerException.
                CustomTagDashboardAdapter.`onBindViewHolder$styleMenuButton`(tagItemBinding, context!!)
            }

            12 -> {
                // Code 12 reports the player together with the card's current title text to the
                // adapter's listener; with no listener, the click does nothing.
                val s = target as TeamMembersAdapter
                val p = thirdArg as Players
                val f = secondArg as ItemCardBinding

                s.listener?.onResult(Pair(p, f.titleText.text.toString()))
            }

            13 -> {
                // Code 13 shares a whiteboard video like code 2, but the path is in target, and
                // the share runs from the DialogHelper's context.
                val filePath = target as String?
                val f2 = thirdArg as DialogHelper
                val dialog = secondArg as FullScreenDialog
                if (filePath != null) {
                    Utils.shareWhiteboardVideo(f2.context, filePath)
                }
                dialog.cancel()
            }

            14 -> {
                // Code 14 maps a tag collection to the organization; a null collection id is sent
                // as 0.
                val f2 = target as DialogHelper
                val collectionItem = thirdArg as TagCollectionListItem
                val dialog = secondArg as FullScreenDialog
                // The mapping call is issued and the dialog closes immediately, without waiting
                // for a result.
                f2.restClient.addOrgCustomTagCollectionMapping(collectionItem.id?.toInt() ?: 0)
                dialog.dismiss()
            }

            15 -> {
                // Code 15 composes an organization-creation request email and records that the
                // request was triggered.
                val context = target as Activity
                val dialog = thirdArg as FullScreenDialog
                val f2 = secondArg as DialogHelper

                // ACTION_SENDTO with a bare mailto: URI restricts the chooser to email apps.
                // Subject and recipient are preset through extras.
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_SUBJECT, "Request to create an organization")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(
                        "info@videoapp.example",
                    ))
                }
                context.startActivity(Intent.createChooser(emailIntent, "Send org create request email..."))
                dialog.dismiss()
                // The log entry is written after the chooser is started, so it records the
                // trigger, not whether a mail was sent.
                NoopHelper.logToDatabase(f2.context, "showMailToCreateOrgDialog", LogCategory.INFO, "request to create org triggered")
            }

            16 -> {
                // Code 16 adds a kiosk device id typed into the card's footer field.
                val p = target as ProgressCardBinding
                val f = thirdArg as FragmentActivity
                val adapter = secondArg as KioskDeviceAdapter

                (p.footerView as EditText).let { et ->
                    if (et.text == null || et.text.isBlank()) {
                        // A null or whitespace-only entry only shows a toast and leaves the field
                        // as typed.
                        f.showToastAsync("Please enter a valid Device Id", false)
                    } else {
                        adapter.updateDevices(et.text.toString())
                        // The empty-state subtitle shows only when the adapter's device list is
                        // still empty after the update.
                        p.subtitleText.visibility = if (adapter.getDevices().isEmpty()) View.VISIBLE else View.GONE
                        // Clearing the field after a successful add prepares it for the next id.
                        et.text.clear()
                    }
                }
            }

            17 -> {
                // Code 17 toggles select-all. The shared BooleanRef holds the action the next
                // click will perform.
                val selectedValue = target as Ref.BooleanRef
                val l = thirdArg as TagListener
                val b = secondArg as GuidedListBinding

                if (selectedValue.element) l.onSelectAllChanged(true) else l.onSelectAllChanged(false)
                // Example: with the flag true, the listener receives true, the flag becomes false,
                // and the button reads "Deselect All" for the next click.
                selectedValue.element = !selectedValue.element
                b.cancelButton.text = if (selectedValue.element) "Select All" else "Deselect All"
            }

            18 -> {
                // Code 18 shows the processing dialog and searches teams for the dialog's current
                // search text. TeamSearchCallback fills the binding with the result.
                val f = target as CreateGameDialog
                val apiInterface = thirdArg as ApiInterface
                val m = secondArg as TeamSearchBinding

                f.showAiProcessingDialog()
                f.showAiProcessingDialog()
                val call = apiInterface.searchTeams(f.searchText)
                call.enqueue(TeamSearchCallback(m, f))
            }

            19 -> {
                // Code 19 closes the alert and resets the streaming game id pref to "0" and the
                // selected organization index to 0.
                val d = target as AlertDialog
                val f = thirdArg as DashboardFragment
                val item = secondArg as GameItem

                d.dismiss()
                f.run {
                    prefs.edit().putString("streaming_game_id", "0").apply()
                    selectedOrgIndex = 0

                    // Requests a web payment URL for the game; the callback bodies are empty, so
                    // neither reply nor failure changes anything here.
                    restClient.stripePaymentUrlForweb(item.id).enqueue(
                        object : retrofit2.Callback<GamePurchaseResponse> {
                            override fun onResponse(call: retrofit2.Call<GamePurchaseResponse>, response: retrofit2.Response<GamePurchaseResponse>) {}
                            override fun onFailure(call: retrofit2.Call<GamePurchaseResponse>, t: Throwable) {}
                        }
                    )
                }
            }

            20 -> {
                // Code 20 stores a new player built from the form, then opens the image picker so
                // a photo can be chosen.
                val f = target as CreateTeamFragment
                val n = thirdArg as ButtonGridBinding
                val imgUrl = secondArg as Ref.ObjectRef<String>

                // The name is fourthField then thirdField with one space between; for example,
                // "Sam" and "Ray" give "Sam Ray", and two empty fields give a single space.
                val name = "${(n.fourthField as EditText).text} ${(n.thirdField as EditText).text}"
                val email = (n.secondField as EditText).text.toString()
                // The two timestamps are epoch seconds, the last argument is epoch milliseconds,
                // and creator is the user_id pref with 0 as the default.
                f.editingPlayer = Players(
                    0, name, "", email,
                    System.currentTimeMillis() / 1000L,
                    System.currentTimeMillis() / 1000L,
                    f.prefs.getInt("user_id", 0),
                    imgUrl.element, "", 0, 0, 0,
                    System.currentTimeMillis()
                )

                f.popupDialog?.cancel()
                f.imagePickerLauncher.launch("image/*")
            }

            21 -> {
                // Code 21 saves team defaults and then creates or updates the team.
                val f = target as CreateTeamFragment
                val org = secondArg as Ref.ObjectRef<DefaultSetting>
                val defaults = thirdArg as Ref.ObjectRef<DefaultSetting>

                // When defaultsType is 1, the click only checks the radio button; nothing is sent
                // and the defaults dialog stays open.
                if (f.defaultsType == 1) {
                    f.defaultsBinding!!.radioButton.isChecked = true
                } else {
                    // The fragment's current toggles are copied into the shared defaults object
                    // before it is converted and sent.
                    defaults.element.run {
                        balltracking = f.ballTrackingSetting
                        game_type = f.gameTypeSetting
                        isLiveBroadcasting = f.liveStreamingSetting
                        post_to_website = f.postToWebsiteSetting
                        public_sniping = f.publicSnipingSetting
                        statreport_visibility = f.statVisibilitySetting
                        type = f.defaultsType
                        category = f.setupType
                    }

                    // A null team means creation; otherwise the existing team is updated.
                    if (f.team != null) {
                        val players = mutableListOf<TeamPlayerEntry>()
                        // Without a members adapter, onClick returns here, so no request is made
                        // and the defaults dialog stays open.
                        val membersAdapter = f.teamMembersAdapter ?: return
                        // A null or empty member list leads to an update that carries only name,
                        // id and the stat flag.
                        if (!membersAdapter.players.isNullOrEmpty()) {
                            //go through whole list and map each item to entity list
                            val repository = f.dbRepository
                            // Ids are passed as strings, with null ids sent as "0".
                            val memberIds = f.teamMembersAdapter?.players!!.map { (it.id ?: 0).toString() }
                            for (user in repository.getUsersByIds(memberIds)) {
                                // Only users who have a membership row in the current org_id are
                                // kept, so members missing locally drop out of the roster.
                                val orgUser = f.dbRepository.getOrganizationByUserId(user.id ?: 0, f.prefs.getInt("org_id", 0))
                                if (orgUser != null && user.id != null) {
                                    // The role falls back to PLAYER's role id and the jersey to
                                    // "9999" when the adapter has no number for this user.
                                    val userId = user.id!!
                                    players.add(
                                        TeamPlayerEntry(
                                            userId,
                                            orgUser.roleId ?: UserRole.PLAYER.roleId,
                                            f.teamMembersAdapter?.jerseyNumbers?.get(userId) ?: "9999"
                                        )
                                    )
                                }
                            }
                            //team players that are no longer in the member list
                            val itemsNotPresent = f.team!!.playersList?.filter { playerIn ->
                                !players.map { it.userId }.contains(playerIn.userId)
                            }?.map { tp ->
                                TeamPlayerEntry(
                                    tp.userId ?: 0,
                                    tp.roleId ?: UserRole.PLAYER.roleId,
                                    tp.jerseyNumber ?: "9999"
                                )
                            }
                            //members that are not part of the team yet
                            val addPlayers = players.filter { p ->
                                f.team!!.playersList?.none { tp -> tp.userId == p.userId } ?: true
                            }
                            //members that are part of the team already
                            val existingPlayers = players.filter { p ->
                                f.team!!.playersList!!.map { it.userId }.contains(p.userId)
                            }
                            // Because itemsNotPresent holds only team entries absent from players,
                            // none of them matches an existing player, so this keeps every
                            // existing player when the team has a players list.
                            val filteredPlayers = existingPlayers.filter { p ->
                                itemsNotPresent?.none { it.userId == p.userId } ?: false
                            }
                            //members whose jersey number differs from the team entry
                            val defItems = filteredPlayers.filter { p ->
                                f.team!!.playersList?.none { tp ->
                                    tp.userId == p.userId && tp.jerseyNumber == p.jerseyNumber
                                } ?: false
                            }
                            val playerIdsToBeAdded: List<Int?>
                            val roleIds: List<Int?>
                            val jerseyNumbers: List<String?>
                            // When nothing is added and no jersey changed, the full current roster
                            // is sent back; otherwise only changed and new entries are sent.
                            if (addPlayers.isEmpty() && defItems.isEmpty()) {
                                playerIdsToBeAdded = f.team!!.playersList!!.map { it.userId }
                                roleIds = f.team!!.playersList!!.map { it.roleId }
                                jerseyNumbers = f.team!!.playersList!!.map { it.jerseyNumber }
                            } else {
                                // Changed entries come first, then additions; in the example
                                // above, playersList becomes "2,3" and jerseys "12,7".
                                playerIdsToBeAdded = defItems.map { it.userId } + addPlayers.map { it.userId }
                                roleIds = defItems.map { it.roleId } + addPlayers.map { it.roleId }
                                jerseyNumbers = defItems.map { it.jerseyNumber } + addPlayers.map { it.jerseyNumber }
                            }

                            // The id, role and jersey lists are joined in the same order, so the
                            // server pairs them by position; removed team players go to
                            // deletedPlayers, for example "2" if member 2 was dropped.
                            val params = UpdateTeamParams(
                                name = f.searchText,
                                playersList = playerIdsToBeAdded.joinToString(","),
                                deletedPlayers = (itemsNotPresent?.map { it.userId } ?: ArrayList<Int>()).joinToString(","),
                                playersRole = roleIds.joinToString(","),
                                enc_id = f.team?.id.toString(),
                                playerJerseyNumbers = jerseyNumbers.joinToString(","),
                                stat_enable = f.statEnabledSetting
                            )
                            // Facility camera settings are stored on the org defaults so they
                            // travel with the team's default settings.
                            org.element.facilityCamDuration = f.facilityCamDuration
                            org.element.facilityCamRoomId = f.facilityCamRoomId
                            org.element.facilityCamUniqueIds = f.facilityCamIds
                            // The org object is sent as the team default, and the defaults object
                            // as the next-play default.
                            f.restClient.updateTeam(
                                params,
                                org.element.toTeamDefaultSetting(),
                                defaultNextPlay = defaults.element.toTeamDefaultSetting()
                            )
                        } else {
                            // With no members listed, no roster or deletion lists are sent.
                            f.restClient.updateTeam(
                                UpdateTeamParams(
                                    name = f.searchText,
                                    enc_id = f.team?.id.toString(),
                                    stat_enable = f.statEnabledSetting
                                ),
                                org.element.toTeamDefaultSetting(),
                                defaultNextPlay = defaults.element.toTeamDefaultSetting()
                            )
                        }
                    } else {
                        // Creator and organization ids come from prefs as strings, defaulting to
                        // "0" when missing.
                        f.restClient.createTeam(
                            CreateTeamParams(
                                enc_created_by = f.prefs.getInt("user_id", 0).toString(),
                                name = f.searchText,
                                enc_organization_id = f.prefs.getInt("org_id", 0).toString(),
                                stat_enable = f.statEnabledSetting
                            ),
                            org.element.toTeamDefaultSetting(),
                            updateById = defaults.element.toTeamDefaultSetting()
                        )
                    }

                    // The dialog closes after either request is issued; it is not reached on the
                    // defaultsType 1 path or the early return.
                    f.defaultsDialog?.cancel()
                }
            }

            22 -> {
                // Code 22 deletes a whiteboard from the gallery, showing a blocking progress
                // dialog first.
                val f = target as GalleryFragment
                val item = thirdArg as WhiteboardItem
                val dialog = secondArg as Dialog
                // The progress dialog is created on first use and kept in the fragment, so later
                // clicks reuse the same instance.
                if (f.viewModel == null) f.viewModel = FullScreenProgressDialog(f.requireActivity())
                f.viewModel!!.run {
                    setMessage("Please wait...")
                    setCancelable(false)
                    show()
                }
                val restClient = RestClientController(f.requireContext().applicationContext)
                // The item is removed from the adapter right after the delete is issued, without
                // waiting for the server.
                item.id?.let { id ->
                    restClient.deleteWhiteBoard(id.toInt())
                    // Remove whiteboard from list
                    f.adapter?.whiteboardItems?.indexOf(item)?.let { index ->
                        f.adapter?.let { adapter ->
                            adapter.whiteboardItems.removeAt(index)
                            // notifyItemRemoved lets the list animate just that row instead of
                            // redrawing everything.
                            adapter.notifyItemRemoved(index)
                        }
                    }
                }
                dialog.cancel()
            }

            23 -> {
                deleteGame()
            }

            24 -> {
                // Code 24 finishes a recording session. A game id of 0 skips the status update and
                // processing, and only the dialog closes.
                val game = target as GameItem
                val activity = thirdArg as RecorderFragment
                val dialog = secondArg as FullScreenDialog

                when (game.id) {
                    0 -> {
                    }

                    else -> {
                        // The session status is written to Firebase before local processing
                        // starts.
                        FirebaseUtil.updateGameSessionStatus(game.id.toString(), 5)
                        activity.startProcessing()
                    }
                }
                dialog.dismiss()
            }

            25 -> {
                // Code 25 performs the same team search as code 18, for SelectTeamFragment, with
                // results handled by SearchTeamCallback.
                val f = target as SelectTeamFragment
                val apiInterface = thirdArg as ApiInterface
                val m = secondArg as TeamSearchBinding

                f.showAiProcessingDialog()
                f.showAiProcessingDialog()
                val call = apiInterface.searchTeams(f.searchText)
                call.enqueue(SearchTeamCallback(m, f) as retrofit2.Callback<com.garlato.snipbackai.data.SearchTeamResponse>)
            }

            // Reached only through the UsersFragment constructor, which fixes action 26.
            26 -> removeMember()

            27 -> togglePlayback()

            28 -> setupRangeSeekbar()

            else -> shareSnipReel()
        }
    }

    /**
     * Removes the current player from the organization on the server and, on success, from the
     * local database and list.
     */
    private fun removeMember() {
        val f = target as UsersFragment
        val userProfileDialog = secondArg as Dialog
        val dialog = thirdArg as Dialog

        // The progress lambda runs only while the fragment is active.
        f.runIfFragmentActive(UserListProgressLambda(f, 2))
        val userId = f.currentPlayer?.id.toString()
        // Both ids are encrypted with the public key before being sent as the enc_ fields; the org
        // id comes from prefs, with 0 as the default.
        val userIdEncrypt = Utils.encryptWithPublicKey(f.requireContext(), userId)
        val orgIdEncrypt = Utils.encryptWithPublicKey(f.requireContext(), f.sharedPrefs.getInt("org_id", 0).toString())

        val parameters = hashMapOf(
            "enc_user_id" to userIdEncrypt,
            "enc_organization_id" to orgIdEncrypt,
        )
        val retrofit = RetrofitInstance.getRetrofitInstance(f.requireActivity())
        val call = retrofit.create(ApiInterface::class.java).removeUserFromOrganisation(parameters)
        // Both the fragment's progress dialog and the profile dialog close on either outcome.
        call.enqueue(object : retrofit2.Callback<BaseResponse> {
            override fun onResponse(call: retrofit2.Call<BaseResponse>, response: retrofit2.Response<BaseResponse>) {
                f.dialog?.dismiss(); userProfileDialog.dismiss()
                // A removed member leaves the organization here too, and the list shows the rest.
                if (response.body()?.status == 1) {
                    f.getDbRepository().deleteOrganization(f.sharedPrefs.getInt("org_id", 0), f.currentPlayer?.id ?: 0)
                    f.updateUserList(null)
                }
                f.requireActivity().showToastAsync(response.body()?.message.toString(), false)
            }
            override fun onFailure(call: retrofit2.Call<BaseResponse>, t: Throwable) { f.dialog?.dismiss(); userProfileDialog.dismiss() }
        })
        // The confirmation dialog closes as soon as the request is queued.
        dialog.cancel()
    }

    /**
     * Deletes a locally saved game's files in a coroutine and removes it from the list.
     */
    private fun deleteGame() {
        val b = target as LocallySavedGamesFragment
        val game = thirdArg as GameItem
        val dialog = secondArg as Dialog

        val context = b.requireActivity()
        val appFilePath = context.dataDir.absolutePath
        val externalFilePath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
        val dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath + File.separator + "VideoApp"
        val picturePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        val downloadPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        val cloudPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

        // The shares folder lies under an app folder in the public Movies directory and is handed
        // to the deletion coroutine.
        val sharePath = "$dcimPath${File.separator}shares"
        // The deletion runs in a new main-thread scope, with DeleteLocalSessionsCoroutine invoked
        // as a suspend lambda on that scope.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            (DeleteLocalSessionsCoroutine(b, game, sharePath, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }

        // The row is removed at once, before the file deletion finishes.
        b.gameListAdapter?.items?.indexOf(game)?.let { index ->
            b.gameListAdapter?.let { adapter ->
                adapter.items.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
        }
        dialog.cancel()
    }

    /**
     * Shares a snip reel with the selected ids from the player fragment.
     */
    private fun shareSnipReel() {
        val f = target as TabletVideoPlayerFragment
        val snipReelItem = thirdArg as SnipReelItem?
        val dialog = secondArg as Dialog

        var selectedPlayers = ""
        var selectedPlayBooks = ""
        // A finished fragment treats the selected ids as players; otherwise they are playbooks,
        // and the other list is sent empty.
        if (f.isFinished) selectedPlayers = f.getSelectedIds() else selectedPlayBooks = f.getSelectedIds()
        // A null reel or a null game id throws here through !!, before any share starts.
        val gameId = snipReelItem?.gameId!!
        f.shareGames(
            gameId, selectedPlayBooks, selectedPlayers, snipReelItem!!.id.toString(),
            ShareMode.SHARE_SNIPREEL, dialog, f.gameItem!!, 0, 0
        )
    }

    /**
     * Puts the player into bookmark-edit mode with a range bar around the selected bookmark.
     */
    private fun setupRangeSeekbar() {
        val f = target as TabletVideoPlayerFragment
        val window = thirdArg as PopupWindow
        val binding = secondArg as MenuPopupBinding

        val count = f.bmControl.availableBookmarkList.size
        // An out-of-range bookmark index returns before anything changes, so the popup stays open.
        if (f.selectedBookmarkIndex < 0 || f.selectedBookmarkIndex >= count) return

        window.dismiss()
        // The popup content, secondary overlay and sidebar are hidden so the bottom controls own
        // the screen.
        f.contentType = VideoViewMode.BOOKMARK_EDIT
        (binding.root as LinearLayout).visibility = View.GONE
        f.binding2!!.root.visibility = View.GONE
        f.sideBar.visibility = View.GONE
        f.bottomControlsBinding!!.root.visibility = View.VISIBLE

        val directory = "${f.statsViewModel?.snapshotDir}/${f.gameId}"
        //set up snapshot selection
        f.loadSnapshotImages(File(directory))
        f.markerPosition = MarkerPosition.START

        // The bookmark's start is its date minus its duration; the first value of the resolved
        // session offset is in seconds.
        val bookmarkDate = f.bmControl.availableBookmarkList[f.selectedBookmarkIndex].bookmarkDate!!
        val duration = f.bmControl.availableBookmarkList[f.selectedBookmarkIndex].duration!!
        val sessionStartTime = PlaybackUtils.resolveSessionOffset(
            f.requireContext(), f.gameId, f.sessionItems,
            bookmarkDate - duration
        ).first.toDouble()
        // positions in milliseconds, clip spans 30 seconds around the bookmark
        val currentTime = sessionStartTime * 1000
        // Example: an offset of 12 s gives currentTime 12000 and start -18000, which is clamped to
        // 0.
        val start = currentTime - 30000

        f.rangeStart = if (start < 0.0) 0.0 else start
        val bookmarkTime = PlaybackUtils.resolveSessionOffset(
            f.requireContext(), f.gameId, f.sessionItems,
            f.bmControl.availableBookmarkList[f.selectedBookmarkIndex].bookmarkDate!!
        ).first.toDouble() * 1000
        // Example: a bookmark offset of 40 s gives bookmarkTime 40000 and end 70000, capped at the
        // fragment's bookmarkTime when that is smaller.
        val end = 30000 + bookmarkTime
        f.rangeEnd = if (end > f.bookmarkTime) f.bookmarkTime else end

        // The bounds are rounded to whole milliseconds for both bars.
        val startMs = f.rangeStart.roundToLong()
        val endMs = f.rangeEnd.roundToLong()

        //set up range seekbar
        f.rangeSeekbar = RangeSeekbarCustom(f.requireContext())
        // Transparent is used for the highlight, so only the background drawable and thumbs are
        // visible.
        val transparent = f.resources.getColor(android.R.color.transparent, f.context?.theme)

        // dipToPixelsInt converts density-independent units to device pixels.
        val height = 100.dipToPixelsInt
        val textPadding = 4.dipToPixelsInt
        // Start, end and playhead thumbs are tinted green, red and white vector drawables turned
        // into bitmaps.
        val startBitmap = f.getTintedBitmap(ResourcesCompat.getDrawable(f.resources, R.drawable.ic_triangle_green, f.context?.theme) as VectorDrawable, f.resources.getColor(R.color.green, f.context?.theme))
        val endBitmap = f.getTintedBitmap(ResourcesCompat.getDrawable(f.resources, R.drawable.ic_triangle_red, f.context?.theme) as VectorDrawable, f.resources.getColor(R.color.red, f.context?.theme))
        val selectorBitmap = f.getTintedBitmap(ResourcesCompat.getDrawable(f.resources, R.drawable.ic_thumb, f.context?.theme) as VectorDrawable, f.resources.getColor(
            R.color.colorWhite, f.context?.theme))

        // Bounds are the rounded range, and the thumbs start at the bookmark's start and at the
        // bookmark itself; apply() commits these values.
        f.rangeSeekbar!!.run {
            minimumHeight = height
            elevation = 1f
            setPadding(textPadding, 0, textPadding, 0)
            setBarColor(resources.getColor(android.R.color.transparent, context?.theme))
            setBackgroundResource(R.drawable.range_background)
            setLeftThumbBitmap(startBitmap)
            setRightThumbBitmap(endBitmap)
            setBarHighlightColor(transparent)
            setMinValue(startMs.toFloat())
            setMinValue(startMs.toFloat())
            setMaxValue(endMs.toFloat())
            setMaxValue(endMs.toFloat())
            setMinStartValue(currentTime.toFloat())
            setMinStartValue(currentTime.toFloat())
            setMaxStartValue(bookmarkTime.toFloat())
            apply()
            // Returning true for every touch consumes it before the view's own handling, so the
            // thumbs cannot be dragged.
            setOnTouchListener { _, _ -> true }
        }
        val tag = f.logTag
        Log.d(tag, "setupRangeSeekbar: input start and end values = $currentTime, $bookmarkTime")
        Log.d(tag, "setupRangeSeekbar: range start = ${f.rangeSeekbar!!.selectedMinValue.toLong()}")
        Log.d(tag, "setupRangeSeekbar: range end = ${f.rangeSeekbar!!.selectedMaxValue.toLong()}")

        // A generated id is needed so ConstraintSet can address the view added at runtime.
        f.rangeSeekbar!!.id = View.generateViewId()
        (f.bottomControlsBinding!!.layoutImagesContainer as ConstraintLayout).addView(f.rangeSeekbar!!)

        // All four edges are pinned to the container, so the range bar fills it.
        ConstraintSet().also { set ->
            set.clone((f.bottomControlsBinding!!.layoutImagesContainer as ConstraintLayout))
            set.connect(f.rangeSeekbar!!.id, ConstraintSet.TOP, (f.bottomControlsBinding!!.layoutImagesContainer as ConstraintLayout).id, ConstraintSet.TOP, 0)
            set.connect(f.rangeSeekbar!!.id, ConstraintSet.BOTTOM, (f.bottomControlsBinding!!.layoutImagesContainer as ConstraintLayout).id, ConstraintSet.BOTTOM, 0)
            set.connect(f.rangeSeekbar!!.id, ConstraintSet.START, (f.bottomControlsBinding!!.layoutImagesContainer as ConstraintLayout).id, ConstraintSet.START, 0)
            set.connect(f.rangeSeekbar!!.id, ConstraintSet.END, (f.bottomControlsBinding!!.layoutImagesContainer as ConstraintLayout).id, ConstraintSet.END, 0)
            set.applyTo((f.bottomControlsBinding!!.layoutImagesContainer as ConstraintLayout))
        }

        // The playhead bar shares the range bounds and starts at currentTime.
        val seekbar = f.bottomControlsBinding!!.currentPlayingSeekbar as CrystalSeekbar
        seekbar.visibility = View.VISIBLE
        seekbar.setMinValue(startMs.toFloat())
        seekbar.setMinValue(startMs.toFloat())
        seekbar.setMaxValue(endMs.toFloat())
        seekbar.setMaxValue(endMs.toFloat())
        seekbar.setMinStartValue(currentTime.toFloat())
        seekbar.setBarColor(ResourcesCompat.getColor(
            seekbar.resources, android.R.color.transparent,
            f.requireContext().theme
        ))
        seekbar.setBarHighlightColor(ResourcesCompat.getColor(
            seekbar.resources, android.R.color.transparent,
            f.requireContext().theme
        ))
        seekbar.setBackgroundResource(R.drawable.range_background)
        seekbar.setLeftThumbBitmap(selectorBitmap)

        //set seekbar
        f.binding!!.seekBar.run {
            // The player seekbar uses the unrounded range converted to Int, which truncates
            // fractions.
            min = f.rangeStart.toInt()
            max = f.rangeEnd.toInt()
            progress = currentTime.toInt()
        }
        // Formatting in UTC turns millisecond offsets into elapsed time; for example, 12000 shows
        // 00:00:12 and 70000 shows 00:01:10.
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.of("UTC"))
        val nextTime: String = formatter.format(Instant.ofEpochMilli(currentTime.roundToLong()))
        val totalTime = formatter.format(Instant.ofEpochMilli(f.rangeEnd.roundToLong()))

        f.binding!!.totalPlayerTime.text = totalTime
        f.binding!!.currentPlayerTime.text = nextTime

        // Playback is paused and moved to the clip's start so the preview matches the range bar.
        f.player!!.run {
            pause()
            seekTo(currentTime.toLong())
            Log.d(tag, "bindListeners: current seek time $currentPosition")
        }
    }

    /**
     * Starts, pauses or resumes audio preview, with a shared flag that blocks re-entry while a
     * transition is under way.
     */
    private fun togglePlayback() {
        val playerAnimating = target as Ref.BooleanRef
        val f = thirdArg as TabletVideoPlayerFragment
        val p = secondArg as String
        if (!playerAnimating.element) {
            // The flag is set before acting; in this method only the branch that starts a new
            // preview clears it again.
            playerAnimating.element = true
            // The preview holder is created once and shares the flag with its
            // PlaybackStateListener.
            if (f.eventListener == null) f.eventListener = AudioPreviewHolder(f.requireContext(),
                PlaybackStateListener(
                    playerAnimating,
                    f,
                    0
                )
            )
            when (f.playbackState) {
                PlaybackState.PLAYING -> {
                    f.eventListener?.pausePlayback()
                    // Cancelling and purging before nulling the timer stops all scheduled ticks
                    // while paused.
                    f.timer?.cancel()
                    f.timer?.purge()
                    f.timer = null
                }

                PlaybackState.PAUSED -> {
                    f.eventListener?.resumePlayback()
                    f.timer?.cancel()
                    f.timer?.purge()
                    f.timer = null
                    // The old timer is cancelled first, so only one timer drives ticks, running
                    // every 100 ms with no initial delay.
                    f.timer = Timer()
                    f.timer?.scheduleAtFixedRate(
                        DelayedActionTask(f, 4),
                        0, 100
                    )
                }

                else -> {
                    // The path in secondArg is passed to previewAudio, which starts a fresh
                    // preview when the state is neither playing nor paused.
                    f.eventListener?.previewAudio(p)
                    playerAnimating.element = false

                    f.timer?.cancel()
                    f.timer?.purge()
                    f.timer = null
                    f.timer = Timer()
                    f.timer?.scheduleAtFixedRate(
                        DelayedActionTask(f, 4),
                        0, 100
                    )
                }
            }
        }
    }

}
