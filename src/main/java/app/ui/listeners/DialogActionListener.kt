/*
 * Routes a click to one of many dialog and list-row behaviours, chosen by an integer action fixed
 * at construction. Each instance carries up to four payload slots typed `Any?`. Each branch of
 * `onClick` casts those slots to the types it expects, so the caller must fill them in exactly
 * that order or the click throws a ClassCastException. Actions 0 to 14 run inline and 15 to 22
 * delegate to private helpers; any other value runs `shareFromVideoPlayer3`. State is shared only
 * through the fragments, adapters, bindings and `Ref` holders passed in, which the branches read
 * and mutate. Some branches wire new listeners of this class onto the dialogs they open, so one
 * click can chain into the next.
 */
package app.ui.listeners

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import com.google.android.material.textfield.TextInputEditText
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.control.TagCollectionControl
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.data.FacilityCamsItem
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.RoomsItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.ApiParamsModel.UpdateUser
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.RangeSeekbarCustom
import com.garlato.snipbackai.utils.Utils

import app.ui3.DialogDismissClickListener
import app.binding.ButtonGridBinding
import app.binding.DialogRoomCameraSelectionBinding
import app.binding.ListItemBinding
import app.binding.CameraPreviewItemBinding
import app.binding.PlayerScreenBinding
import app.binding.ProfileFormBinding
import app.binding.UpdateUserProfileBinding
import app.ui2.UsersFragment
import app.binding.StatGameSettingsBinding
import app.binding.DialogStatGameSettingsBinding
import app.callbacks.CreateReelListener
import app.listeners.DialogResultListener
import app.listeners.ProgressListener
import app.binding.DialogBinding
import app.binding.TextInputDialogBinding
import app.binding.ResetPasswordBinding
import app.binding.DialogueDuplicateTeamBinding
import app.download2.PlaybackUtils
import app.download2.TeamPlayerEntry
import app.download2.buildGameKey
import app.download2.dipToPixelsInt
import app.download2.getAppPreferences
import app.download2.runIfFragmentActive
import app.download2.setTransparentWindow
import app.download2.showToastAsync
import app.binding.InputDialogBinding
import downloads.DownloadStarter
import app.binding.MenuPopupBinding
import app.stats.VideoViewMode
import app.stats.ShareMode
import app.stats.MarkerPosition
import app.stats.UserRole
import app.binding.TagCollectionDialogBinding
import app.binding.TagItemBinding
import app.ui.DialogButtonClickListener
import app.ui.DialogHelper
import app.ui.FullScreenDialog
import app.ui.ResultHolder
import app.ui.PeriodConfirmListener
import app.ui.SessionActionCallback
import app.recruiter.RecruiterPlayerProfileFragment
import app.ui2.UserListProgressLambda
import app.ui2.RoomCameraBackClickListener
import app.ui2.ButtonVisibilityCallback
import app.ui2.SkipRoomClickListener
import app.ui2.CreateTeamFragment
import app.ui2.VideoPlayerFragment
import app.ui2.GamesDashboardFragment
import app.ui4.CustomTagDashboardAdapter
import app.ui4.GameAdapter
import app.ui4.NearbyCameraAdapter
import app.ui4.RoomCameraAdapter
import app.ui4.SessionListAdapter
import app.ui4.TagCollectionAdapter
import app.viewholder.BaseViewHolder
import app.viewholder.ConstraintViewHolder

import java.io.File
import java.lang.ref.WeakReference
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

/**
 * One listener class serves many screens: `action` picks the behaviour, and `first` to `fourth`
 * hold whatever that behaviour casts them to. The slots are never reassigned, so a listener always
 * acts on the objects captured when it was built. Their meaning differs per action, so read the
 * matching branch before reusing a slot.
 */
class DialogActionListener private constructor(
    @field:JvmField val action: Int,
    @field:JvmField val first: Any?,
    @field:JvmField val second: Any?,
    @field:JvmField val third: Any?,
    @field:JvmField val fourth: Any?
) : View.OnClickListener {

    /**
     * Takes `action` last, like the other public constructor. It stores the dialog in the fourth
     * slot, so branches built this way cast `fourth` to `FullScreenDialog`.
     */
    constructor(first: Any?, second: Any?, dialog: FullScreenDialog, third: Any?, action: Int) : this(
        action, first, second, third, dialog
    )

    /**
     * General form: the four payloads go into their slots unchanged and `action` is stored for
     * `onClick`.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, action: Int) : this(action, first, second, third, fourth)

    /**
     * Runs as action 15, wired to the confirm button by `showRoomCameraPicker` with slots adapter,
     * fragment, selection callback and dialog, in the order cast here. The room is copied with
     * `cams` replaced by the adapter's picked cameras, so the callback receives the room as
     * narrowed in the picker rather than its full camera list.
     */
    private fun confirmRoomSelection() {
        val adapter = first as RoomCameraAdapter
        val fragment = second as CreateTeamFragment
        // The callback's type is erased at runtime, so this cast is unchecked. A lambda of another
        // shape only fails when it is invoked.
        @Suppress("UNCHECKED_CAST")
        val onSelected = third as (RoomsItem) -> Any?
        val dialog = fourth as FullScreenDialog

        // the selected room carries the cameras picked in the adapter
        val selectedRoom = adapter.selectedRoom?.copy(cams = adapter.selectedCameras)
        // With no room selected, the copy is null and control falls through to the toast.
        if (selectedRoom != null) {
            val cams = selectedRoom.cams
            // A room with a null or empty camera list counts as no selection. The callback only
            // fires and the dialog only closes when at least one camera is picked.
            if (!(cams == null || cams.isEmpty())) {
                onSelected(selectedRoom)
                dialog.dismiss()
                return
            }
        }
        // Any failed check ends here with the picker still open, so the user can fix the selection
        // and confirm again.
        fragment.requireContext().showToastAsync("Please select a room and camera.", false)
    }

    /**
     * Runs as action 16. It builds the room-and-camera picker dialog, seeded from the saved
     * defaults, and wires its four buttons. The result goes back to the caller only by writing the
     * chosen room into the `third` ref, through `onSelected`.
     */
    private fun showRoomCameraPicker() {
        // fourth is the defaults dialog binding, which the picker does not read
        val fragment = first as CreateTeamFragment
        // `Ref.ObjectRef` is the mutable holder Kotlin uses for captured local vars. Reading and
        // writing `element` shares the value with the code that created the ref.
        val homeDefaultSettings = second as Ref.ObjectRef<*>
        val selectedRoomAndCam = third as Ref.ObjectRef<*>

        // The rooms come from the fragment, while the room id and camera unique ids come from the
        // default setting held in the second ref. `updateSelection` then marks those as already
        // chosen.
        val rooms = fragment.facilityRooms
        val roomId = (homeDefaultSettings.element as DefaultSetting).facilityCamRoomId
        val uniqueIds = (homeDefaultSettings.element as DefaultSetting).facilityCamUniqueIds
        // the chosen room (with its picked cameras) is kept in the caller's ref
        @Suppress("UNCHECKED_CAST")
        val onSelected: (RoomsItem) -> Unit = { (selectedRoomAndCam as Ref.ObjectRef<RoomsItem?>).element = it }

        // A new dialog and binding are created on every click, so each tap shows a fresh picker
        // with the saved defaults applied again.
        val dialog = FullScreenDialog(fragment.requireActivity())
        val binding = DialogRoomCameraSelectionBinding.inflate(LayoutInflater.from(fragment.requireContext()))
        val cAdapter = RoomCameraAdapter(ButtonVisibilityCallback(binding, 0))
        cAdapter.updateSelection(roomId, uniqueIds, rooms)
        // The picker opens at the room level. The button visibilities set below depend on this
        // starting state.
        cAdapter.showRooms()

        dialog.setContentView(binding.root)

        val cctx = fragment.requireContext()
        // Phone not in landscape: orientation 2 is the platform's landscape value. The width is
        // -1, the platform's MATCH_PARENT, and the height is a fixed dimension. The transparent
        // inset background leaves a 40 dp gap on the left and right, so the dialog does not touch
        // the screen edges.
        if (!cctx.resources.getBoolean(R.bool.isTablet) &&
            fragment.resources.configuration.orientation != 2
        ) {
            dialog.window?.setLayout(
                -1, fragment.resources.getDimension(R.dimen._200sdp).toInt()
            )
            val background = InsetDrawable(
                ColorDrawable(0),
                dipToPixelsInt(40),
                dipToPixelsInt(0),
                dipToPixelsInt(40),
                dipToPixelsInt(0)
            )
            dialog.window?.setBackgroundDrawable(background)
        }

        val cctx2 = fragment.requireContext()
        // Tablet in landscape gets a fixed width and height. Tablet portrait and phone landscape
        // match neither check and keep the dialog's own window size.
        if (cctx2.resources.getBoolean(R.bool.isTablet) &&
            fragment.resources.configuration.orientation == 2
        ) {
            dialog.window?.setLayout(
                fragment.requireContext().resources
                    .getDimension(R.dimen._150sdp).toInt(),
                fragment.resources.getDimension(R.dimen._140sdp).toInt()
            )
        }

        // Not cancelable, so back or an outside tap cannot close the picker. Only the cancel, skip
        // and confirm buttons end it.
        dialog.setCancelable(false)
        dialog.show()

        val rvCameras = binding.roomList
        rvCameras.adapter = cAdapter
        // Vertical list (orientation 1) with normal ordering.
        rvCameras.layoutManager = LinearLayoutManager(
            fragment.requireContext(),
            1,
            false
        )
        rvCameras.setHasFixedSize(true)

        val btnConfirm = binding.confirmButton
        // 8 and 0 are the platform's GONE and VISIBLE. At the room level, confirm and back are
        // hidden and skip is shown; at the camera level it is the reverse. This sets only the
        // starting state for the picker.
        btnConfirm.visibility = if (cAdapter.showingRooms) 8 else 0
        val ivReset = binding.backButton
        ivReset.visibility = if (cAdapter.showingRooms) 8 else 0
        val btnSkip = binding.skipButton
        btnSkip.visibility = if (cAdapter.showingRooms) 0 else 8

        // The back button gets the adapter so it can step the picker back. Skip gets the same
        // `onSelected` callback as confirm, so both can write to the caller's ref.
        ivReset.setOnClickListener(RoomCameraBackClickListener(cAdapter, dialog, 0))
        btnSkip.setOnClickListener(SkipRoomClickListener(onSelected, dialog, 0))
        binding.cancelButton.setOnClickListener(DialogButtonClickListener(dialog, 7))
        // The slot order here (adapter, fragment, callback, dialog) is the order
        // `confirmRoomSelection` casts them in.
        btnConfirm.setOnClickListener(
            DialogActionListener(cAdapter, fragment, onSelected, dialog, 15)
        )
    }

    /**
     * Runs as action 17 with slots profile binding, fragment, optional team and dialog. The fields
     * are checked in this order: name present, player type present, name valid, last name valid
     * when given. The first failure sets an error on that field, focuses it and returns with the
     * dialog still open.
     */
    private fun submitProfileUpdate() {
        val vb = first as UpdateUserProfileBinding
        val fragment = second as UsersFragment
        val team = third as TeamItem?
        val dialog = fourth as Dialog

        // A blank jersey becomes "9999", the same placeholder the team-member code below uses when
        // no jersey is given.
        val jerseyInput = vb.editJerseyNumber
        val jersey: String =
            if (jerseyInput.text.length > 0)
                jerseyInput.text.toString()
            else
                "9999"

        // The profile URL is the storage prefix plus the fragment's uploaded image path. With no
        // upload it is an empty string rather than null.
        val profileUrl =
            if (fragment.imagePath.length != 0)
                "https://s3.us-east-1.amazonaws.com/media-bucket/" + fragment.imagePath
            else
                ""

        val firstName = vb.edtName
        if (firstName.text.length == 0) {
            firstName.error = "Enter valid  name"
            firstName.requestFocus()
            return
        }

        val type = vb.txtPlayerType
        if (type.text.toString().length == 0) {
            type.error = "Select player type"
            type.requestFocus()
            return
        }

        if (!Utils.isValidName(firstName.text.toString())) {
            firstName.error = "Name can only use  letters"
            firstName.requestFocus()
            return
        }

        val lastName = vb.edtLastName
        // The last name is optional. It is only validated when something is typed.
        if (lastName.text.length > 0 && !Utils.isValidName(lastName.text.toString())) {
            lastName.error = "Last name can only use  letters"
            lastName.requestFocus()
            return
        }

        // With no team, or a team without an id, the request carries an empty team string.
        val selectedTeam: String = team?.id?.toString() ?: ""

        // The progress state is set before the request is built, so it is already visible while
        // `updateProfile` runs.
        fragment.runIfFragmentActive(UserListProgressLambda(fragment, 2))

        // A missing player or id becomes "0" in the request, but the check below keeps such a
        // request from being sent.
        val userId: String = (fragment.currentPlayer?.id ?: 0).toString()

        // First and last name are joined with one space. For example "Ana" and "Ruiz" give "Ana
        // Ruiz", and "Ana" with an empty last name gives "Ana ".
        val fullName: String = "${firstName.text} ${lastName.text}"

        val email: String = fragment.currentPlayer?.email ?: ""

        // The organization id comes from the fragment's shared preferences and is 0 when none is
        // stored.
        val orgId: String = fragment.getSharedPrefs().getInt("org_id", 0).toString()

        val profileRequest = UpdateUser(
            userId, fullName, email, orgId, fragment.roleId, selectedTeam, profileUrl, jersey
        )

        val userObj = fragment.currentPlayer
        // The request is only sent when the fragment has a current player with an id. The dialog
        // is cancelled in either case.
        if (userObj != null && userObj.id != null) {
            fragment.getRestClient().updateProfile(profileRequest)
        }

        dialog.cancel()
    }

    /**
     * Runs as action 18 with slots fragment, dialog, game and a ref whose element must be a
     * `List`. Only the two 0/1 flags on the fragment pick the case.
     */
    private fun shareFromVideoPlayer() {
        val m3 = first as VideoPlayerFragment
        val dVar = second as Dialog
        val s2 = third as GameItem
        val s3 = fourth as Ref.ObjectRef<*>

        // `currentCount` (snipreel chosen) and `snipReelVisibility` are 0 or 1. Both checked shares only the
        // snipreel. Snipreel alone needs a non-empty list in the fourth ref. Game alone, or
        // neither, shares the game without a snipreel. Any other value does nothing and leaves the
        // dialog open.
        val snipreelChecked = m3.currentCount
        // Both flags set: the reel picker opens at once, without checking the list in the ref.
        if (snipreelChecked == 1 && m3.snipReelVisibility == 1) {
            dVar.cancel()
            m3.showReelPickerDialog(s2, false)
            dVar.cancel()
        } else if (snipreelChecked == 1 && m3.snipReelVisibility == 0) {
            dVar.cancel()
            // The ref's element is cast to `List`, so a ref holding anything else throws here. An
            // empty list shows a toast and opens no picker.
            if ((s3.element as List<*>).isEmpty()) {
                m3.requireActivity().showToastAsync("Snipsreel not found", false)
            } else {
                m3.showReelPickerDialog(s2, false)
            }
            dVar.cancel()
        } else if (snipreelChecked == 0 && m3.snipReelVisibility == 1) {
            dVar.cancel()

            var key = ""
            var email = ""
            // The selected ids go to either the teams (live) or the players, never both. The unused one
            // is sent empty.
            if (m3.isFromLive) {
                email = m3.getSelectedIds()
            } else {
                key = m3.getSelectedIds()
            }

            // The last two branches make the same call with `SHARE_GAME_WITHOUT_SNIPREEL`. When no
            // snipreel is chosen, `snipReelVisibility` does not change what is shared.
            m3.shareGames(
                s2.id, key, email, "", ShareMode.SHARE_GAME_WITHOUT_SNIPREEL,
                null, s2, m3.highlightSelected, m3.statSnipsSelected
            )

            dVar.cancel()
        } else if (snipreelChecked == 0 && m3.snipReelVisibility == 0) {
            dVar.cancel()
            var key = ""
            var email = ""
            if (m3.isFromLive) {
                email = m3.getSelectedIds()
            } else {
                key = m3.getSelectedIds()
            }

            m3.shareGames(
                s2.id, key, email, "", ShareMode.SHARE_GAME_WITHOUT_SNIPREEL,
                null, s2, m3.highlightSelected, m3.statSnipsSelected
            )
        }
    }

    /**
     * Runs as action 19 with slots fragment, popup, menu binding and player screen binding. It
     * turns the player into bookmark-edit mode: it hides the normal controls and shows the editing
     * strip. It then adds a range bar whose handles start at the bookmark's bounds inside a window
     * padded by 30 s, and pauses the player at the bookmark start.
     */
    private fun startBookmarkEdit() {
        val fragment = first as VideoPlayerFragment
        val popup = second as PopupWindow
        val menuBinding = third as MenuPopupBinding
        val screenBinding = fourth as PlayerScreenBinding

        val size = fragment.bmControl.availableBookmarkList.size
        val index = fragment.selectedBookmarkIndex
        // With no valid bookmark selected, the click does nothing and the popup stays open.
        if (!(index >= 0 && index < size)) return

        popup.dismiss()
        // The edit mode is set before the views are hidden. From here on, the player's step
        // buttons act on the bookmark.
        fragment.updateStepButtons(VideoViewMode.BOOKMARK_EDIT)
        (menuBinding.root as LinearLayout).visibility = View.GONE
        screenBinding.bottomControlsRoot.visibility = View.GONE
        val seekBar = screenBinding.seekBar
        seekBar.visibility = View.GONE
        screenBinding.startControlsRoot.visibility = View.GONE
        screenBinding.endControlsRoot.visibility = View.GONE
        screenBinding.topControlsRoot.visibility = View.GONE
        fragment.binding!!.timerControlHolder.visibility = View.GONE
        fragment.bottomControlsBinding!!.root.visibility = View.VISIBLE

        // Snapshot images are read from a folder named after the game id inside the view model's
        // snapshot directory.
        val path = "${fragment.statsViewModel?.snapshotDir}/${fragment.gameId}"
        fragment.loadSnapshotImages(File(path))
        // Marker edits begin on the start handle.
        fragment.markerPosition = MarkerPosition.START

        val sessions = fragment.sessionItems
        // `bookmarkDate` is used as the bookmark's end. Its start is taken as `bookmarkDate -
        // duration` and mapped to a playback offset across the sessions. The first value of the
        // result is multiplied by 1000 below, so it is read as seconds.
        val bookmarkDate =
            (fragment.bmControl.availableBookmarkList[fragment.selectedBookmarkIndex] as BookmarksItem).bookmarkDate!!
        val duration =
            (fragment.bmControl.availableBookmarkList[fragment.selectedBookmarkIndex] as BookmarksItem).duration!!
        val startSeconds = (PlaybackUtils.resolveSessionOffset(
            fragment.requireContext(), fragment.gameId, sessions, bookmarkDate - duration
        ).first as Number).toDouble()
        val millis = 1000.0
        val startMs = startSeconds * millis
        // the trim window extends 30 s beyond each end of the bookmark
        val margin = 30000.0
        // The window opens 30 s before the bookmark start and is clamped at 0. For example, a
        // start of 50 s gives 50000 − 30000 = 20000 ms, and a start of 20 s gives −10000, which
        // becomes 0.
        val trimStart = startMs - margin
        fragment.rangeStart = if (trimStart < 0.0) 0.0 else trimStart

        val bookmarkEndDate =
            (fragment.bmControl.availableBookmarkList[fragment.selectedBookmarkIndex] as BookmarksItem).bookmarkDate!!
        // The end offset is resolved the same way from `bookmarkDate` alone, then converted to
        // milliseconds.
        val endMs = (PlaybackUtils.resolveSessionOffset(
            fragment.requireContext(), fragment.gameId, sessions, bookmarkEndDate
        ).first as Number).toDouble() * millis
        // The end is measured from the bookmark end, `endMs`, and is capped at the
        // video length. Example: end 45000 ms gives 75000, or 60000 if the video is 60000 ms
        // long.
        val trimEnd = margin + endMs
        // `bookmarkTime` serves as the video length in milliseconds and caps the end of the
        // window.
        val videoDuration = fragment.bookmarkTime
        fragment.rangeEnd = if (trimEnd > videoDuration) videoDuration else trimEnd

        val minValue = fragment.rangeStart.roundToLong()
        val maxValue = fragment.rangeEnd.roundToLong()

        // A new range bar replaces the fragment's reference on each call, and the rest of the edit
        // code reads it through `fragment.rangeSeekbar`.
        fragment.rangeSeekbar = RangeSeekbarCustom(fragment.requireContext())
        val transparent = fragment.resources.getColor(android.R.color.transparent, fragment.context?.theme)
        val height = dipToPixelsInt(100)
        val sidePadding = dipToPixelsInt(4)

        val greenTriangle = ResourcesCompat.getDrawable(
            fragment.resources, R.drawable.ic_triangle_green, fragment.context?.theme
        ) as VectorDrawable
        val greenBitmap = fragment.getTintedBitmap(
            greenTriangle, fragment.resources.getColor(R.color.green, fragment.context?.theme)
        )
        val redTriangle = ResourcesCompat.getDrawable(
            fragment.resources, R.drawable.ic_triangle_red, fragment.context?.theme
        ) as VectorDrawable
        val redBitmap = fragment.getTintedBitmap(
            redTriangle, fragment.resources.getColor(R.color.red, fragment.context?.theme)
        )
        val thumb = ResourcesCompat.getDrawable(
            fragment.resources, R.drawable.ic_thumb, fragment.context?.theme
        ) as VectorDrawable
        val thumbBitmap = fragment.getTintedBitmap(
            thumb, fragment.resources.getColor(R.color.colorWhite, fragment.context?.theme)
        )

        val seekbar = fragment.rangeSeekbar!!
        seekbar.minimumHeight = height
        seekbar.elevation = 1.0f
        seekbar.setPadding(sidePadding, 0, sidePadding, 0)
        seekbar.setBarColor(seekbar.resources.getColor(android.R.color.transparent, seekbar.context?.theme))
        seekbar.setBackgroundResource(R.drawable.range_background)
        seekbar.setLeftThumbBitmap(greenBitmap)
        seekbar.setRightThumbBitmap(redBitmap)
        seekbar.setBarHighlightColor(transparent)
        // The bar's limits are the padded window, while the two handles start at the bookmark
        // itself (`startMs` and `endMs`). The selection therefore begins exactly on the bookmark,
        // with up to 30 s of slack on each side.
        val min = minValue.toFloat()
        seekbar.setMinValue(min)
        seekbar.setMinValue(min)
        val max = maxValue.toFloat()
        seekbar.setMaxValue(max)
        seekbar.setMaxValue(max)
        val start = startMs.toFloat()
        seekbar.setMinStartValue(start)
        seekbar.setMinStartValue(start)
        seekbar.setMaxStartValue(endMs.toFloat())
        // The values set above are applied in one step, after all of them are in place.
        seekbar.apply()
        // the range bar takes no direct touches; its markers move through the player gestures
        seekbar.setOnTouchListener { _, _ -> true }

        val logTag = fragment.logTag
        Log.d(logTag, "setupRangeSeekbar: input start and end values = $startMs, $endMs")
        Log.d(logTag, "setupRangeSeekbar: range start = " + fragment.rangeSeekbar!!.selectedMinValue.toLong())
        Log.d(logTag, "setupRangeSeekbar: range end = " + fragment.rangeSeekbar!!.selectedMaxValue.toLong())

        val rangeView: View = fragment.rangeSeekbar!!
        // The bar needs a view id because the `ConstraintSet.connect` calls below refer to views
        // only by id.
        rangeView.id = View.generateViewId()
        (fragment.bottomControlsBinding!!.layoutImagesContainer as ConstraintLayout).addView(fragment.rangeSeekbar!!)

        // The container's current constraints are cloned first so the existing children keep
        // theirs. The new bar is then pinned top (3), bottom (4), start (6) and end (7) to the
        // container, making it overlay the whole image strip.
        val set = ConstraintSet()
        set.clone(fragment.bottomControlsBinding!!.layoutImagesContainer as ConstraintLayout)
        set.connect(
            fragment.rangeSeekbar!!.id, 3,
            (fragment.bottomControlsBinding!!.layoutImagesContainer as ConstraintLayout).id, 3, 0
        )
        set.connect(
            fragment.rangeSeekbar!!.id, 4,
            (fragment.bottomControlsBinding!!.layoutImagesContainer as ConstraintLayout).id, 4, 0
        )
        set.connect(
            fragment.rangeSeekbar!!.id, 6,
            (fragment.bottomControlsBinding!!.layoutImagesContainer as ConstraintLayout).id, 6, 0
        )
        set.connect(
            fragment.rangeSeekbar!!.id, 7,
            (fragment.bottomControlsBinding!!.layoutImagesContainer as ConstraintLayout).id, 7, 0
        )
        set.applyTo(fragment.bottomControlsBinding!!.layoutImagesContainer as ConstraintLayout)

        // The play-position bar gets the same window and starts at the bookmark start, so its
        // thumb lines up with the range bar's left handle.
        val positionSeekbar = fragment.bottomControlsBinding!!.currentPlayingSeekbar as CrystalSeekbar
        positionSeekbar.visibility = View.VISIBLE
        positionSeekbar.setMinValue(min)
        positionSeekbar.setMinValue(min)
        positionSeekbar.setMaxValue(max)
        positionSeekbar.setMaxValue(max)
        positionSeekbar.setMinStartValue(start)
        positionSeekbar.setBarColor(ResourcesCompat.getColor(
            positionSeekbar.resources, android.R.color.transparent, fragment.requireContext().theme
        ))
        positionSeekbar.setBarHighlightColor(ResourcesCompat.getColor(
            positionSeekbar.resources, android.R.color.transparent, fragment.requireContext().theme
        ))
        positionSeekbar.setBackgroundResource(R.drawable.range_background)
        positionSeekbar.setLeftThumbBitmap(thumbBitmap)

        // The player's own seek bar gets the same window. `min` is set before `max` and
        // `progress`, so the progress lands inside the new range.
        seekBar.min = fragment.rangeStart.toInt()
        seekBar.max = fragment.rangeEnd.toInt()
        seekBar.progress = startMs.toInt()

        // Formatting in UTC turns a millisecond offset into elapsed time. For example, 75000 ms
        // gives "00:01:15". The start label shows the bookmark start, not the padded window start.
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.of("UTC"))
        val startText = formatter.format(Instant.ofEpochMilli(startMs.roundToLong()))
        val endText = formatter.format(Instant.ofEpochMilli(fragment.rangeEnd.roundToLong()))
        fragment.bottomControlsBinding!!.end.text = endText
        fragment.bottomControlsBinding!!.start.text = startText

        // Playback is paused and moved to the bookmark start, so editing begins on the bookmark's
        // first frame.
        fragment.player!!.pause()
        fragment.player!!.seekTo(startMs.toLong())
        Log.d(logTag, "bindListeners: current seek time " + fragment.player!!.currentPosition)
    }

    /**
     * Runs as action 20 with the same slots and the same four cases as `shareFromVideoPlayer`.
     * Only the empty-list toast text differs.
     */
    private fun shareFromBookmarkPlayer() {
        val m2 = first as VideoPlayerFragment
        val dVar = second as Dialog
        val s2 = third as GameItem
        val s3 = fourth as Ref.ObjectRef<*>

        val snipreelChecked = m2.currentCount
        if (snipreelChecked == 1 && m2.snipReelVisibility == 1) {
            dVar.cancel()
            m2.showReelPickerDialog(s2, false)
            dVar.cancel()
        } else if (snipreelChecked == 1 && m2.snipReelVisibility == 0) {
            dVar.cancel()
            if ((s3.element as List<*>).isEmpty()) {
                m2.requireActivity().showToastAsync("Snipreel not found", false)
            } else {
                m2.showReelPickerDialog(s2, false)
            }
            dVar.cancel()
        } else if (snipreelChecked == 0 && m2.snipReelVisibility == 1) {
            dVar.cancel()

            var key = ""
            var email = ""
            if (m2.isFromLive) {
                email = m2.getSelectedIds()
            } else {
                key = m2.getSelectedIds()
            }

            m2.shareGames(
                s2.id, key, email, "", ShareMode.SHARE_GAME_WITHOUT_SNIPREEL,
                null, s2, m2.highlightSelected, m2.statSnipsSelected
            )

            dVar.cancel()
        } else if (snipreelChecked == 0 && m2.snipReelVisibility == 0) {
            dVar.cancel()
            var key = ""
            var email = ""
            if (m2.isFromLive) {
                email = m2.getSelectedIds()
            } else {
                key = m2.getSelectedIds()
            }

            m2.shareGames(
                s2.id, key, email, "", ShareMode.SHARE_GAME_WITHOUT_SNIPREEL,
                null, s2, m2.highlightSelected, m2.statSnipsSelected
            )
        }
    }

    /**
     * Runs as action 21 with the game in `first`, the dashboard fragment in `third` and the dialog
     * in `fourth`; `second` is not read. The short URL is preferred, and the full URL is only
     * tried when the short URL is null. An empty short URL shares nothing and shows no toast. The
     * dialog is cancelled in every case.
     */
    private fun shareGameLink() {
        val item = first as GameItem
        val svc = fourth as FullScreenDialog
        val a0 = third as GamesDashboardFragment

        val short = item.shortUrl
        if (short != null) {
            if (short.length > 0) {
                // A plain-text send intent wrapped in a chooser, so the user picks the target app
                // each time.
                val share = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_TEXT, short)
                    type = "text/plain"
                }
                a0.startActivity(Intent.createChooser(share, "Share Game"))
            }
        } else {
            val full = item.url
            if (full != null) {
                if (full.length > 0) {
                    val share = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_TEXT, full)
                        type = "text/plain"
                    }
                    a0.startActivity(Intent.createChooser(share, "Share Game"))
                }
            } else {
                // The toast appears only when both URLs are null.
                a0.context?.showToastAsync("URL not available", false)
            }
        }

        svc.cancel()
    }

    /**
     * Runs as action 22 with slots confirmation dialog, dashboard fragment, optional second dialog
     * and game. The confirmation closes and a progress dialog opens before either path runs.
     */
    private fun endGame() {
        val d1 = first as Dialog
        val f = second as GamesDashboardFragment
        val d2 = third as Dialog?
        val g = fourth as GameItem

        d1.cancel()
        f.showProgressDialog()

        // Offline mode ends the game locally and reloads the list straight away. Otherwise the
        // session details are fetched, and the callback built with the fragment, game, optional
        // dialog and code 9 carries on after the response.
        if (f.getPreferences().getBoolean("pref_offline_mode", false)) {
            (f.requireActivity() as AppMainActivity).scheduleGameItem(g)
            // The context is passed inside a `WeakReference`, which does not keep it from being
            // collected while the update runs.
            val wr = WeakReference<Context?>(f.requireContext())
            FirebaseUtil.updateGameToDeviceTable(wr, g.id, 0)
            f.activity?.showToastAsync("Game Ended", false)
            GamesDashboardFragment.loadGames(f)
        } else {
            f.apiClient.getSessionDetails(g.id).enqueue(ResponseCallback<com.garlato.snipbackai.data.SessionDetailsResponse>(f, g, d2, 9))
        }
    }

    /**
     * Reached for any action value not handled above. It takes the same slots as action 18, but
     * reads its flags, id list and share extras from the dashboard fragment.
     */
    private fun shareFromVideoPlayer3() {
        val a0 = first as GamesDashboardFragment
        val dVar = second as Dialog
        val s2 = third as GameItem
        val s3 = fourth as Ref.ObjectRef<*>

        // Same four cases as shareFromVideoPlayer, for GamesDashboardFragment.
        val snipreelChecked = a0.snipreelMode
        if (snipreelChecked == 1 && a0.snipReelVisibility == 1) {
            dVar.cancel()
            a0.showReelPicker(s2, false)
            dVar.cancel()
        } else if (snipreelChecked == 1 && a0.snipReelVisibility == 0) {
            dVar.cancel()
            if ((s3.element as List<*>).isEmpty()) {
                a0.requireActivity().showToastAsync("Snipsreel not found", false)
            } else {
                a0.showReelPicker(s2, false)
            }
            dVar.cancel()
        } else if (snipreelChecked == 0 && a0.snipReelVisibility == 1) {
            dVar.cancel()

            val email: String
            val key: String
            // `isTeamSearch` decides whether the joined ids go into the email field or the key
            // field; the other is sent empty.
            if (a0.isTeamSearch) {
                email = a0.joinSelectedIds()
                key = ""
            } else {
                email = ""
                key = a0.joinSelectedIds()
            }

            // Unlike the player versions, the last two arguments are the dashboard's highlight
            // filter and page number.
            a0.shareGames(
                s2.id, key, email, "", ShareMode.SHARE_GAME_WITHOUT_SNIPREEL,
                null, s2, a0.highlightFilter, a0.pageNumber
            )

            dVar.cancel()
        } else if (snipreelChecked == 0 && a0.snipReelVisibility == 0) {
            dVar.cancel()
            val email: String
            val key: String
            if (a0.isTeamSearch) {
                email = a0.joinSelectedIds()
                key = ""
            } else {
                email = ""
                key = a0.joinSelectedIds()
            }

            a0.shareGames(
                s2.id, key, email, "", ShareMode.SHARE_GAME_WITHOUT_SNIPREEL,
                null, s2, a0.highlightFilter, a0.pageNumber
            )
        }
    }

    /**
     * Dispatches on `action`. Every branch casts the slots on each click, so a listener built with
     * the wrong slot order fails only when tapped.
     */
    override fun onClick(view: View) {
        when (action) {
            // Duplicate-team dialog: the name must be non-empty and must not match an existing
            // team name ignoring case. For example "Eagles" is rejected when "eagles" exists. The
            // comparison uses the text as typed, while the request sends it trimmed.
            0 -> {
                val binding = first as DialogueDuplicateTeamBinding
                val host = second as GamesTeamsFragment
                val teamItem = third as TeamItem
                val dialog = fourth as FullScreenDialog

                val nameInput = binding.edtTeamName
                if (nameInput.text.length == 0) {
                    Toast.makeText(host.context, "enter team name", Toast.LENGTH_SHORT).show()
                } else {
                    val exists = host.teamItems.any {
                        it.name.toString().lowercase(Locale.getDefault()) ==
                            nameInput.text.toString().lowercase(Locale.getDefault())
                    }
                    if (exists) {
                        Toast.makeText(host.context, "team name already exists", Toast.LENGTH_SHORT).show()
                    } else {
                        // The progress dialog is shown and the dialog cancelled even when the
                        // source team has no id and no request is sent.
                        host.showProgressDialog()
                        val id = teamItem.id
                        if (id != null) {
                            host.restClient.duplicateTeam(id, nameInput.text.toString().trim())
                        }
                        dialog.cancel()
                    }
                }
            }

            // Game row tap. Deleted games only show a toast. In record mode, the recorder starts
            // only when the row's record indicator is visible, using the row's own context.
            // Otherwise the listener gets `false` only when stream status, upload status and live
            // broadcasting are all 0; for example, upload status 1 gives `true`.
            1 -> {
                val adapter = first as GameAdapter
                val gameItem = second as GameItem
                // The game row's binding (GameAdapter's full row: indicatorView is its record icon)
                // and holder.
                val binding = third as CameraPreviewItemBinding
                val holder = fourth as BaseViewHolder

                Log.d(adapter.logTag, "onBindViewHolder: " + gameItem.id)
                val context = adapter.context
                if (gameItem.is_deleted != 1) {
                    if (adapter.recordMode) {
                        if ((binding.indicatorView as ImageView).visibility == View.VISIBLE) {
                            val itemContext = (holder as ConstraintViewHolder).binding.root.context
                            adapter.launchRecorder(itemContext, gameItem)
                        } else {
                            context.showToastAsync("Cannot record this game", false)
                        }
                    } else {
                        val listener = adapter.listener
                        if (gameItem.streamStatus == 0 && gameItem.uploadStatus == 0 &&
                            gameItem.isLiveBroadcasting == 0
                        ) {
                            listener?.onGameClicked(gameItem, false)
                        } else {
                            listener?.onGameClicked(gameItem, true)
                        }
                    }
                } else {
                    context.showToastAsync("Please restore the game to view", false)
                }
            }

            // Nearby camera tap. Nothing happens when the camera's unique id equals this device's
            // stored `unique_id`, since that camera is this device.
            2 -> {
                val context = first as Context?
                val camera = second as FacilityCamsItem
                val adapter = third as NearbyCameraAdapter
                val binding = fourth as CameraPreviewItemBinding

                if (context!!.getAppPreferences().getInt("unique_id", 0) != camera.uniqueId) {
                    // endpoint names start with the camera's unique id, followed by ':'
                    val endpoint = adapter.nearbyEndpoints.firstOrNull {
                        // An endpoint name such as "42:Court" yields 42. A name whose first part
                        // is not a number yields null and never matches.
                        it.endpointName.split(":")[0].trim().toIntOrNull() == camera.uniqueId
                    }
                    val endpointId = endpoint?.endpointId
                    (context as AppMainActivity).nearbyManager.requestConnection(endpointId ?: "")
                    binding.progressBar.visibility = View.VISIBLE
                    binding.root.isEnabled = false
                    Handler(Looper.getMainLooper()).postDelayed(
                        // the pending request times out: the row shows no progress and takes clicks again
                        { binding.progressBar.visibility = View.GONE; binding.root.isEnabled = true },
                        12000L
                    )
                }
            }

            // AI session tap. Slots: local file, adapter, session and an optional download URL.
            3 -> {
                val localAiSessionFile = first as File
                val adapter = second as SessionListAdapter
                val sessionItem = third as SessionItem
                val downloadUrl = fourth as String?

                val context = adapter.context
                // Playback opens only when the file exists and the database marks the session's AI
                // video as locally available. Then the player is launched by local broadcast with
                // the game id, the adapter's callback is told the action is complete, and the
                // method returns.
                if (localAiSessionFile.exists()) {
                    val session = adapter.dbRepository.getSessionById(sessionItem.id ?: 0)
                    if (session != null && session.isAiLocallyAvailable) {
                        val intent = Intent("launch_video_player_receiver")
                        intent.putExtra("game_id_extra", adapter.gameItem.id)
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        (adapter.callbacks as SessionActionCallback).onComplete()
                        return
                    }
                }
                // A file that exists but is not yet marked available is treated as a download
                // still in progress.
                if (localAiSessionFile.exists()) {
                    context.showToastAsync("File download is in progress", false)
                } else {
                    // The download key is the game key built with session id (0 when null) and 1,
                    // plus "-ai". The toast is shown even when there is no URL and no download
                    // starts.
                    if (downloadUrl != null) {
                        val name = adapter.gameItem.name ?: ""
                        val gameItem = adapter.gameItem
                        val sessionId = sessionItem.id
                        DownloadStarter.startGameDownload(
                            adapter.context, downloadUrl, name, emptyList(), 0,
                            buildGameKey(context, gameItem, sessionId ?: 0, 1) + "-ai"
                        )
                    }
                    context.showToastAsync("Video will be downloaded shortly", false)
                }
            }

            // Tag collection row tap. Slots: adapter, row binding, the collection and a context
            // that must not be null.
            4 -> {
                val adapter = first as TagCollectionAdapter
                val binding = second as TagItemBinding
                val tagItem = third as TagCollectionListItem
                val context = fourth as Context?

                val selected = adapter.selectedTag
                // The previously selected row is cleared and redrawn through `notifyItemChanged`,
                // so at most one row shows its actions.
                if (selected != null) {
                    val position = adapter.items.indexOf(selected)
                    adapter.selectedTag = null
                    adapter.notifyItemChanged(position)
                }
                // The decision reads this row's current actions visibility. Tapping a row whose
                // actions are hidden selects it; tapping an open row closes it and leaves nothing
                // selected.
                if ((binding.actionsLayout as ConstraintLayout).visibility == View.GONE) {
                    adapter.selectedTag = tagItem
                    TagCollectionAdapter.bindSelected(binding, context!!)
                } else {
                    adapter.selectedTag = null
                    TagCollectionAdapter.bindUnselected(binding, context!!)
                }
            }

            // Custom tag row tap. It behaves like action 4, but the tag is marked selected before
            // the toggle and the open state is styled inline.
            5 -> {
                val adapter = first as CustomTagDashboardAdapter
                val currentTag = second as CustomTag
                val binding = third as TagItemBinding
                val context = fourth as Context?

                val selected = adapter.selectedTag
                if (selected != null) {
                    val position = adapter.tags.indexOf(selected)
                    adapter.selectedTag = null
                    adapter.notifyItemChanged(position)
                }
                adapter.selectedTag = currentTag
                context!!
                // Opening tints the menu button red, swaps in the white ellipsis and shows the
                // actions. Closing clears the selection and restores the default menu-button style
                // through the adapter.
                if ((binding.actionsLayout as ConstraintLayout).visibility == View.GONE) {
                    (binding.menuButton as ImageView?)?.backgroundTintList =
                        ResourcesCompat.getColorStateList(context.resources, R.color.ai_red, null)
                    (binding.menuButton as ImageView?)?.setImageResource(R.drawable.ellipsis_white)
                    (binding.actionsLayout as ConstraintLayout).visibility = View.VISIBLE
                } else {
                    adapter.selectedTag = null
                    CustomTagDashboardAdapter.`onBindViewHolder$styleMenuButton`(binding, context)
                    (binding.actionsLayout as ConstraintLayout).visibility = View.GONE
                }
            }

            // Reset-password form. The checks run in order: new password present, at least 7
            // characters, passes `isValidPassword`, confirmation not blank, and both fields equal.
            // The first failure shows a toast; for example, "abc123" has 6 characters and gets
            // "Min 7 character required".
            6 -> {
                val binding = first as ResetPasswordBinding
                val helper = second as DialogHelper
                val showProgress = third as ProgressListener
                val dialog = fourth as Dialog

                val newPassword = binding.newPassword
                val context = helper.context
                if (newPassword.text.toString().length == 0) {
                    context.showToastAsync("Enter new password", false)
                } else if (newPassword.text.toString().length < 7) {
                    context.showToastAsync("Min 7 character required", false)
                } else if (!Utils.isValidPassword(newPassword.text.toString())) {
                    context.showToastAsync(context.getString(R.string.password_error), false)
                } else {
                    val confirmPassword = binding.confirmPassword
                    if (confirmPassword.text.toString().isBlank()) {
                        context.showToastAsync("confirmPassword cannot be empty", false)
                    } else if (newPassword.text.toString() != confirmPassword.text.toString()) {
                        context.showToastAsync("Password mismatch", false)
                    } else {
                        // On success, loading is shown and the stored user id and the new password
                        // are each encrypted with the public key before the call. The dialog is
                        // handed to the response callback (code 4) rather than closed here.
                        showProgress.setLoading(true)
                        val userId = context.getSharedPreferences("ai_preferences", 0).getInt("user_id", 0)
                        RetrofitInstance.getRetrofitInstance(context).create(ApiInterface::class.java)
                            .updatePassword(
                                Utils.encryptWithPublicKey(context, userId.toString()),
                                Utils.encryptWithPublicKey(context, newPassword.text.toString())
                            )
                            .enqueue(ResponseCallback(showProgress, helper, dialog, 4))
                    }
                }
            }

            7 -> {
                val binding = first as TextInputDialogBinding
                val helper = second as DialogHelper
                val controller = third as TagCollectionControl
                val dialog = fourth as FullScreenDialog

                // A tag collection is only created when a name is entered. It starts with an empty
                // tag list, and the dialog closes right after.
                if ((binding.inputField as EditText).text.length == 0) {
                    helper.context.showToastAsync("enter tag collection name", false)
                } else {
                    controller.createTagCollection((binding.inputField as EditText).text.toString(), emptyList())
                    dialog.dismiss()
                }
            }

            8 -> {
                val binding = first as DialogBinding
                val helper = second as DialogHelper
                val listener = third as CreateReelListener
                val dialog = fourth as FullScreenDialog

                // An empty reel name shows a toast and leaves the dialog open.
                if ((binding.actionView as EditText).text.length == 0) {
                    helper.context.showToastAsync("Enter snipreel name", false)
                } else {
                    listener.createReel((binding.actionView as EditText).text.toString())
                    // The dialog closes only after a name is given and the reel is created.
                    dialog.cancel()
                }
            }

            // Opens a small dialog to edit a period value; `first` is not read. The value lives in
            // the `IntRef` in `third`, which is shared with the `ResultHolder` the confirm button
            // receives, together with the settings binding and mode 0.
            9 -> {
                val activity = second as Activity
                val otherPeriod = third as Ref.IntRef
                val settingsBinding = fourth as DialogStatGameSettingsBinding

                val current = otherPeriod.element
                val onPeriodSet = ResultHolder(otherPeriod, settingsBinding, 0)
                val dialog = FullScreenDialog(activity)
                val binding = DialogBinding.inflate(activity.layoutInflater)
                dialog.setContentView(binding.root)
                dialog.setCancelable(true)
                // The window size is applied after `show()`: 200 sdp wide, and -2 (WRAP_CONTENT)
                // high.
                dialog.show()
                dialog.window?.setLayout(activity.resources.getDimension(R.dimen._200sdp).toInt(), -2)
                dialog.setTransparentWindow()
                // -1 means no period has been entered yet
                if (current == -1) {
                    (binding.valueInput as EditText).setText("")
                } else {
                    (binding.valueInput as EditText).setText(current.toString())
                }
                (binding.closeButton as ImageView).setOnClickListener(DialogDismissClickListener(dialog, 22))
                (binding.actionView as ImageView).setOnClickListener(
                    PeriodConfirmListener(binding, activity, onPeriodSet, dialog, 0)
                )
            }

            // Duration dialog in minutes. Empty input shows "Enter Valid Duration in Minutes".
            // Text that is not a whole number, or is 0 or below, shows the "above 0" toast; for
            // example "0" and "abc" both do. "15" calls `onResult(15)` and closes the dialog.
            10 -> {
                val binding = first as InputDialogBinding
                val durationListener = second as DialogResultListener
                val dialog = fourth as FullScreenDialog
                val helper = third as DialogHelper

                val text: CharSequence = (binding.inputField as EditText).text
                val context = helper.context
                if (text.length > 0) {
                    val minutes = (binding.inputField as EditText).text.toString().toLongOrNull()
                    if (minutes != null && minutes > 0L) {
                        durationListener.onResult((binding.inputField as EditText).text.toString().toLong())
                        dialog.dismiss()
                    } else {
                        context.showToastAsync("Enter Valid Duration above 0", false)
                    }
                } else {
                    context.showToastAsync("Enter Valid Duration in Minutes", false)
                }
            }

            // Organization rename. Empty input and an unchanged name (compared exactly,
            // case-sensitive) each show a toast and keep the dialog open. Otherwise the update is
            // sent with the stored user id and the organization id (0 when null), and the dialog
            // closes.
            11 -> {
                val binding = first as InputDialogBinding
                val org = second as Organization
                val helper = third as DialogHelper
                val dialog = fourth as FullScreenDialog

                val text: CharSequence = (binding.inputField as EditText).text
                val context = helper.context
                if (text.length > 0) {
                    if ((binding.inputField as EditText).text.toString() == org.name) {
                        context.showToastAsync("No changes made", false)
                    } else {
                        val controller = helper.restClient
                        val userId = helper.prefs.getInt("user_id", 0)
                        val id = org.id
                        controller.updateOrganization(userId, id ?: 0, (binding.inputField as EditText).text.toString())
                        dialog.dismiss()
                    }
                } else {
                    context.showToastAsync("Enter organization name", false)
                }
            }

            // Adds a player to a team and syncs the whole roster in one request. A player without
            // an id gets a toast and the dialog closes with no change. Otherwise the dialog closes
            // before any database work starts.
            12 -> {
                val players = first as Players
                val helper = second as DialogHelper
                val dialog = fourth as FullScreenDialog
                val teamItem = third as TeamItem

                val playerId = players.id
                val context = helper.context
                if (playerId == null) {
                    context.showToastAsync("Player ID is null", false)
                    dialog.dismiss()
                    return
                }
                dialog.dismiss()

                // The candidate ids are the team's current members plus the new player.
                val userIds = (teamItem.playersList?.map { it.userId.toString() } ?: emptyList()).toMutableList()
                userIds.add(players.id!!.toString())

                val repository = DBRepository(context)
                // Only users found locally who have a membership in the stored organization (-1
                // when none is stored) are kept. A user is skipped when no membership is found.
                val orgId = context.getAppPreferences().getInt("org_id", -1)

                // members chosen for the team who belong to the current organization
                val selected = ArrayList<TeamPlayerEntry>()
                for (user in repository.getUsersByIds(userIds)) {
                    val organization = repository.getOrganizationByUserId(user.id ?: 0, orgId)
                    if (organization != null) {
                        val userId = user.id ?: 0
                        // The role comes from the organization membership, or the player role when
                        // it has none. The jersey comes from the team entry, so a new player gets
                        // "9999".
                        val roleId = organization.roleId ?: UserRole.PLAYER.roleId
                        val jerseyNumber =
                            teamItem.playersList?.firstOrNull { it.userId == user.id }?.jerseyNumber ?: "9999"
                        selected.add(TeamPlayerEntry(userId, roleId, jerseyNumber))
                    }
                }

                // current team players who are no longer selected
                val removed = teamItem.playersList?.let { list ->
                    list.filter { player -> player.userId !in selected.map { it.userId } }
                        .map {
                            TeamPlayerEntry(
                                it.userId ?: 0,
                                it.roleId ?: UserRole.PLAYER.roleId,
                                it.jerseyNumber ?: "9999"
                            )
                        }
                }

                // selected players who are not on the team yet
                val added = selected.filter { entry ->
                    teamItem.playersList?.none { it.userId == entry.userId } ?: true
                }

                // Selected users who are already on the team; the next filter keeps those not
                // listed as removed.
                val existing = selected.filter { entry ->
                    (teamItem.playersList?.map { it.userId } ?: emptyList()).contains(entry.userId)
                }

                val existingKept = existing.filter { entry ->
                    removed?.none { it.userId == entry.userId } ?: false
                }

                // existing players whose jersey number changed
                val changed = existingKept.filter { entry ->
                    teamItem.playersList?.none {
                        it.userId == entry.userId && it.jerseyNumber == entry.jerseyNumber
                    } ?: false
                }

                // Example: team members 1 (jersey 10) and 2 (jersey 7), new player 3. If users 1
                // and 3 belong to the organization and 2 does not, then removed is [2], added is
                // [3] and changed is empty. The request sends ids "3", 3's role id, jerseys "9999"
                // and removed "2".
                val controller = RestClientController(context)
                // The team id and name are force-unwrapped, so a team without either throws here,
                // after the dialog has already closed.
                val teamId = teamItem.id!!
                val name = teamItem.name!!
                // Changed entries come first, then added ones, and the same order holds in all
                // three lists, so position N refers to one player in each. An empty list joins to
                // "".
                val userIdsText = TextUtils.join(",", changed.map { it.userId } + added.map { it.userId })
                val roleIdsText = TextUtils.join(",", changed.map { it.roleId } + added.map { it.roleId })
                val jerseysText = TextUtils.join(",", changed.map { it.jerseyNumber } + added.map { it.jerseyNumber })
                val removedIdsText = TextUtils.join(",", removed?.map { it.userId } ?: ArrayList<Int>())
                controller.addToTeam(teamId, name, userIdsText, roleIdsText, jerseysText, removedIdsText)
            }

            // Same period dialog as action 9, but the `ResultHolder` and confirm listener get mode
            // 1, and the close button uses a different dismiss listener.
            13 -> {
                val activity = second as Activity
                val otherPeriod = third as Ref.IntRef
                val settingsBinding = fourth as DialogStatGameSettingsBinding

                val current = otherPeriod.element
                val onPeriodSet = ResultHolder(otherPeriod, settingsBinding, 1)
                val dialog = FullScreenDialog(activity)
                val binding = DialogBinding.inflate(activity.layoutInflater)
                dialog.setContentView(binding.root)
                dialog.setCancelable(true)
                dialog.show()
                dialog.window?.setLayout(activity.resources.getDimension(R.dimen._200sdp).toInt(), -2)
                dialog.setTransparentWindow()
                if (current == -1) {
                    (binding.valueInput as EditText).setText("")
                } else {
                    (binding.valueInput as EditText).setText(current.toString())
                }
                (binding.closeButton as ImageView).setOnClickListener(DialogButtonClickListener(dialog, 6))
                (binding.actionView as ImageView).setOnClickListener(
                    PeriodConfirmListener(binding, activity, onPeriodSet, dialog, 1)
                )
            }

            // Add-player form. Slots: form binding, fragment, a ref for the image URL and a ref
            // for the team id. The field order is name, jersey, email; each failure shows a toast
            // and returns with the popup still open.
            14 -> {
                val binding = first as ButtonGridBinding
                val fragment = second as CreateTeamFragment
                @Suppress("UNCHECKED_CAST")
                val imgUrl = third as Ref.ObjectRef<String?>
                val teamId = fourth as Ref.ObjectRef<*>

                val nameInput = binding.fourthField as EditText
                if (nameInput.text.length == 0) {
                    fragment.requireActivity().showToastAsync("Enter name", false)
                    return
                }

                val jerseyInput = binding.firstField as EditText
                val jersey: String
                // A typed jersey must parse to a whole number above 0, so "0", "-3" and "abc" are
                // rejected. A blank jersey becomes "9999".
                if (jerseyInput.text.length > 0) {
                    val number = jerseyInput.text?.toString()?.toIntOrNull() ?: 0
                    if (number <= 0) {
                        fragment.requireActivity().showToastAsync("Enter valid jersey number", false)
                        return
                    }
                    jersey = jerseyInput.text.toString()
                } else {
                    jersey = "9999"
                }

                // Uniqueness is checked against the adapter's assigned numbers, including the
                // "9999" placeholder. A second blank-jersey player is therefore rejected once
                // "9999" is taken.
                val assigned = fragment.teamMembersAdapter?.jerseyNumbers?.values?.any { it == jersey } ?: false
                if (assigned) {
                    fragment.requireActivity().showToastAsync("jersey number already assigned", false)
                    return
                }

                val emailInput = binding.secondField as EditText
                if (!Patterns.EMAIL_ADDRESS.matcher(emailInput.text.toString()).matches()) {
                    fragment.requireActivity().showToastAsync("Enter valid email", false)
                    return
                }

                // The image URL ref is only overwritten when an image was uploaded; otherwise it
                // keeps its earlier value.
                if (fragment.imagePath.length > 0) {
                    imgUrl.element = "https://s3.us-east-1.amazonaws.com/media-bucket/" + fragment.imagePath
                }
                fragment.showProgress()
                val controller = fragment.restClient
                // The full name is first name, a space and last name. The team id is taken from
                // its ref, with an empty string when the ref holds null. The fragment's popup is
                // cancelled once the request is sent.
                controller.addPlayer(
                    "${nameInput.text} ${(binding.thirdField as EditText).text}",
                    emailInput.text.toString(),
                    fragment.playerRoleId,
                    fragment.prefs.getInt("user_id", 0),
                    fragment.prefs.getInt("org_id", 0),
                    teamId.element as String? ?: "",
                    imgUrl.element ?: "",
                    jersey
                )
                fragment.popupDialog?.cancel()
            }

            // Actions 15 to 22 delegate to private methods, and each one casts the four slots
            // itself in its own order.
            15 -> confirmRoomSelection()

            16 -> showRoomCameraPicker()

            17 -> submitProfileUpdate()

            18 -> shareFromVideoPlayer()

            19 -> startBookmarkEdit()

            20 -> shareFromBookmarkPlayer()

            21 -> shareGameLink()

            22 -> endGame()

            else -> shareFromVideoPlayer3()
        }
    }

}
