/*
 * Builds and shows the app's dialogs and popup windows, such as confirmations, text and number
 * inputs, share choices, date and time pickers, session panels and reel panels, and holds one
 * media3 player for previewing reels. Nearly every show method follows the same path: inflate a
 * layout, look up each required child and throw a NullPointerException naming any missing
 * resource, attach click handlers from separate listener classes that receive this helper, the
 * dialog and the caller's callback, then show. Instance state is limited to the context, the
 * player slot and lazily built dependencies (REST client, database repository, preferences,
 * capture folder) that several methods read. Network and database work goes to coroutines or
 * Retrofit callbacks. Companion functions cover dialogs that need no instance, plus the player
 * setup, which releases the old player before it stores a new one.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Environment
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toDrawable
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.aws.AmazonUploader
import com.garlato.snipbackai.control.TagCollectionControl
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.data.WhiteboardItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.DownloadService
import com.garlato.snipbackai.services.WhiteboardCaptureService
import com.garlato.snipbackai.utils.Utils

import app.ui.listeners.DispatchCallback
import app.analytics.AppFragmentHelper
import app.ui.listeners.DialogActionListener
import app.ui3.DialogShowListener
import app.ui.listeners.ResponseCallback
import app.ui4.MountPositionAdapter
import app.ui4.TeamMembersAdapter
import app.binding.GuidedListBinding
import app.binding.ButtonGridBinding
import app.binding.MountPositionBinding
import app.binding.ResetPasswordBinding
import app.binding.ShareModeBinding
import app.binding.WhiteboardSaveBinding
import app.callbacks.HighlightReelListener
import app.listeners.BookmarkControlListener
import app.listeners.DialogResultListener
import app.callbacks.CreateReelListener
import app.contract.PasswordResetListener
import app.ui2.CreateTeamFragment
import app.listeners.TagListener
import app.decoration.GridSpacingItemDecoration
import app.binding.DeleteDialogBinding
import app.binding.InputDialogBinding
import app.binding.SnipTypeSelectionBinding
import app.binding.SessionDialogBinding
import app.binding.SharePlayerBinding
import app.binding.CreateHighlightReelBinding
import app.binding.TeamSearchBinding
import app.binding.TextInputDialogBinding
import app.ui5.ClickHandler
import app.ui3.ActionClickListener
import app.ui3.DismissDialogClickListener
import app.ui3.AvcReversingDecoderSelector
import app.ui3.DialogDismissClickListener
import app.ui3.OwnerDismissListener
import app.ui3.OwnerCancelListener
import app.overlay.ColorAdapter
import app.binding.BookmarkOptionsBinding
import app.binding.ReelNameBinding
import app.download2.colorPickerDialog
import app.stats.UserRole
import app.download2.CaptureFolder
import app.download2.dipToPixelsInt
import app.download2.getThemeColor
import app.download2.getThemeDrawable
import app.download2.hideSystemBars
import app.download2.setTransparentWindow
import app.download2.showToastAsync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import java.io.File
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

@UnstableApi
class DialogHelper(@JvmField val context: Context) {

    /**
     * Tag for the debug log in uploadWhiteboard. It is typed nullable because
     * Class.getCanonicalName returns null for local and anonymous classes, although it is non-null
     * for this top-level class.
     */
    val logTag: String? = DialogHelper::class.java.canonicalName
    /**
     * Holds at most one preview player. initPlayer calls releasePlayer before it builds a new
     * ExoPlayer and stores it here, and releasePlayer stops, releases and clears it, so a replaced
     * player is always released first.
     */
    var player: ExoPlayer? = null

    // The lazies below are built by DependencyFactory: 1 CaptureFolder, 2 the app's preferences
    // ("ai_preferences"), 3 DBRepository, 4 (any other index) RestClientController.
    @Suppress("UNCHECKED_CAST")
    val restClient: RestClientController by (lazy(DependencyFactory(this, 4)) as Lazy<RestClientController>)

    /**
     * Built on first read through the shared factory and then cached. Kotlin's lazy(initializer)
     * defaults to synchronized mode, so concurrent first reads still build only one repository.
     * The unchecked cast holds only while the factory's index 3 branch returns a DBRepository; a
     * mismatch shows up as a ClassCastException at the first read, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    val dbRepository: DBRepository by (lazy(DependencyFactory(this, 3)) as Lazy<DBRepository>)

    /**
     * This class reads these keys: is_coach (default false), tag_type (default -1, no preselected
     * share option), selected_game_id (default 0) and user_id (default 0). The defaults apply
     * whenever a key was never written.
     */
    @Suppress("UNCHECKED_CAST")
    val prefs: SharedPreferences by (lazy(DependencyFactory(this, 2)) as Lazy<SharedPreferences>)

    /**
     * Read from the integer resource once, on first access, and reused for the life of this
     * helper.
     */
    val pageSize: Int by lazy {
        context.resources.getInteger(R.integer.pageSize)
    }

    /**
     * Root of the local capture storage; shareVideo builds its highlightreel download folder under
     * settings.path.
     */
    @Suppress("UNCHECKED_CAST")
    val settings: CaptureFolder by (lazy(DependencyFactory(this, 1)) as Lazy<CaptureFolder>)

    /**
     * Confirms copying a tag collection. Copy hands this helper, the picked list and the dialog to
     * ActionClickListener, and cancel goes to DialogDismissClickListener. Unlike most dialogs in
     * this class, setCancelable is not called here.
     */
    fun showCopyTagListDialog(
        activity: FragmentActivity,
        pickedTagList: TagCollectionListItem,
    ) {
        val dialog = FullScreenDialog(activity)
        // Inflated with the helper's context and a null parent, so the layout_ attributes on the
        // XML root are dropped and the root gets its params from setContentView.
        val view = LayoutInflater.from(context).inflate(
            R.layout.dialog_confirm_taglist_copy,
            null,
            false
        )
        // Each lookup throws a NullPointerException naming the resource when the layout lacks that
        // id. A layout edit therefore fails as soon as the dialog opens, not later on a click.
        val clearButton = ViewBindings.findChildViewById<Button>(view, R.id.cancel)
            ?: throw missingView(view, R.id.cancel)
        val copyButton = ViewBindings.findChildViewById<Button>(view, R.id.copy)
            ?: throw missingView(view, R.id.copy)
        // Message and title are looked up only to assert that they exist. The results are
        // discarded and no text is set on them here.
        ViewBindings.findChildViewById<TextView>(view, R.id.message)
            ?: throw missingView(view, R.id.message)
        ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingView(view, R.id.title)
        // The cast requires the layout root to be a RelativeLayout; changing the root type makes
        // this line throw ClassCastException.
        dialog.setContentView(view as RelativeLayout)
        copyButton.setOnClickListener(
            ActionClickListener(
                this@DialogHelper,
                pickedTagList,
                dialog,
                14
            )
        )
        clearButton.setOnClickListener(
            DialogDismissClickListener(dialog, 13)
        )
        dialog.show()
    }

    /**
     * Asks for a new reel name. The binding is put together by hand from the looked-up views and
     * handed whole to DialogActionListener along with the caller's CreateReelListener and the
     * dialog. The dialog is not cancelable, so the two buttons are the only way to close it.
     */
    fun showCreateReelDialog(activity: FragmentActivity, callback: CreateReelListener) {
        val dialog = FullScreenDialog(activity)
        val view = LayoutInflater.from(activity).inflate(
            R.layout.dialog_create_snipreels, null, false
        )
        val cancelButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_cancel)
            ?: throw missingView(view, R.id.btn_cancel)
        val createButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_create)
            ?: throw missingView(view, R.id.btn_create)
        val nameInput = ViewBindings.findChildViewById<EditText>(view, R.id.edt_reel_name)
            ?: throw missingView(view, R.id.edt_reel_name)
        val titleText2 = ViewBindings.findChildViewById<TextView>(view, R.id.txt_label)
            ?: throw missingView(view, R.id.txt_label)
        val binding = ReelNameBinding(
            view as ConstraintLayout,
            cancelButton,
            createButton,
            nameInput,
            titleText2
        )
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.show()
        // Assigning filters replaces the whole array. Any length limit declared in the layout is
        // dropped, and Utils.DEFAULT_OPTION becomes the only filter on the name.
        binding.nameInput.filters = arrayOf(Utils.DEFAULT_OPTION)
        binding.createButton.setOnClickListener(
            DialogActionListener(
                binding,
                this@DialogHelper,
                callback,
                dialog,
                8
            )
        )
        binding.cancelButton.setOnClickListener(
            DialogDismissClickListener(dialog, 12)
        )
    }

    /**
     * Collects a schedule length in minutes. A positive currentDuration pre-fills the field and
     * labels the button Update; for example, 30 shows "30" and Update. Zero or a negative value
     * leaves the field empty and labels the button Set. Cancel goes through ClickHandler with the
     * caller's listener, and confirm goes through DialogActionListener with the binding, listener,
     * dialog and this helper.
     */
    fun showScheduleDurationDialog(
        activity: FragmentActivity,
        currentDuration: Long,
        callback: DialogResultListener,
    ) {
        val dialog = FullScreenDialog(activity)
        val binding = InputDialogBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        binding.titleText.text = "Custom Schedule Duration"
        // The number input type only shapes the keyboard. This method does no range check on the
        // minutes entered.
        binding.inputField.inputType = InputType.TYPE_CLASS_NUMBER
        binding.inputField.hint = "Enter duration in minutes"
        binding.confirmButton.text = if (currentDuration > 0) "Update" else "Set"
        if (currentDuration > 0) {
            binding.inputField.setText(currentDuration.toString())
        }
        binding.cancelButton.setOnClickListener(ClickHandler(25, callback, dialog))
        binding.confirmButton.setOnClickListener(
            DialogActionListener(binding, callback, dialog, this@DialogHelper, 10)
        )
        dialog.show()
        // Window styling comes after show(), the same order used by showOrgEditDialog,
        // showWhiteboardSaveDialog and showOrgEditErrorDialog.
        dialog.setTransparentWindow()
    }

    /**
     * Generic yes/no delete prompt, reused by showDeleteWhiteboardDialog and deleteTagCollection.
     * itemName is placed into the game_delete_confirmation string and the icon is hidden. Confirm
     * runs callback through ClickHandler, and cancel goes to DialogDismissClickListener.
     */
    fun showDeleteConfirmDialog(
        activity: Activity,
        itemName: String,
        callback: () -> Unit,
    ) {
        val dialog = FullScreenDialog(activity)
        val binding = DeleteDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        binding.messageText.text = activity.getString(R.string.game_delete_confirmation, itemName)
        binding.iconImage.visibility = View.GONE
        binding.confirmButton.setOnClickListener(ClickHandler(24, callback, dialog))
        binding.cancelButton.setOnClickListener(
            DialogDismissClickListener(dialog, 3)
        )
        dialog.show()
    }

    /**
     * Opens the sessions panel for one game and starts fetching it from the server. The helper's
     * context is cast to Activity, so a non-activity context throws here. The title is id, colon,
     * name; for example, id 12 named Finals reads "12: Finals". The progress bar is made visible
     * before the fetch starts.
     */
    fun showGameDetailsDialog(gameItem: GameItem) {
        val ctx = context
        val inflater = SessionDialogBinding.inflate(LayoutInflater.from(ctx))
        val activity: Activity = ctx as Activity
        val gameDetailDialog = FullScreenDialog(activity)
        val apiInterface = RetrofitInstance
            .getRetrofitInstance(ctx)
            .create(ApiInterface::class.java)
        gameDetailDialog.setTransparentWindow()
        gameDetailDialog.setContentView(inflater.root)
        gameDetailDialog.setCancelable(false)
        inflater.titleText.text = "${gameItem.id}: ${gameItem.name}"
        inflater.progressBar.visibility = View.VISIBLE
        // SessionFetchCallback receives the binding, the dialog in two parameter slots, the game
        // and this helper. The coroutine below is given this callback.
        val callback = SessionFetchCallback(
            inflater,
            gameDetailDialog,
            gameItem,
            gameDetailDialog,
            this
        )
        // Runs the sync on the IO dispatcher in a scope created for this call and not kept, so
        // nothing in this method cancels it when the dialog closes. The cast to launch's block
        // type must hold at runtime; otherwise this line throws ClassCastException.
        CoroutineScope(Dispatchers.IO)
            .launch(
                block = SessionSyncCoroutine(
                    this@DialogHelper,
                    gameItem,
                    apiInterface,
                    callback,
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
        inflater.closeButton.setOnClickListener(
            DialogDismissClickListener(gameDetailDialog, 23)
        )
        gameDetailDialog.show()
    }

    /**
     * Lets the user pick one of two versions of a highlight reel. withAudio and withoutAudio are
     * only button labels. Each URL goes to its own MediaSourceHelper with the reel, this helper
     * and crowdReel, flagged 0 for the audio version and 1 for the silent one.
     */
    fun showShareReelDialog(
        withAudio: String,
        withoutAudio: String,
        withAudioUrl: String,
        withoutAudioUrl: String,
        highlights: Highlights,
        crowdReel: Boolean,
    ) {

        // Uses the framework AlertDialog rather than the AppCompat one used by
        // showTimeCalendarDialog and the companion dialogs, so it takes the framework alert theme.
        val builder = android.app.AlertDialog.Builder(context)
        builder.setTitle("Share highlightreel with or without audio")

        builder.setPositiveButton(withAudio, MediaSourceHelper(highlights, this, crowdReel, withAudioUrl, 0))
        builder.setNeutralButton("Dismiss", DismissDialogClickListener(3))
        builder.setNegativeButton(withoutAudio, MediaSourceHelper(highlights, this, crowdReel, withoutAudioUrl, 1))

        //finally creating the alert dialog and displaying it
        val newDialog = builder.create()
        newDialog.show()
    }

    /**
     * Tells the user that a game's live stream has not started, showing the game's name and start
     * time. The dialog is not cancelable, so the close icon is the only way out.
     * DialogShowListener is given the activity and runs when the dialog appears.
     */
    fun showLiveStreamNotAvailableDialog(clickedGameItem: GameItem, activity: FragmentActivity) {
        val ctx = context
        val view = LayoutInflater.from(ctx).inflate(
            R.layout.dialogue_livestream_not_available_banner, null, false
        )
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
            ?: throw missingView(view, R.id.close)
        val container = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container)
            ?: throw missingView(view, R.id.container)
        val gameName = ViewBindings.findChildViewById<TextView>(view, R.id.game_name)
            ?: throw missingView(view, R.id.game_name)
        // These views are looked up only to assert that they exist; nothing is set on them here.
        ViewBindings.findChildViewById<ImageView>(view, R.id.live_streaming)
            ?: throw missingView(view, R.id.live_streaming)
        ViewBindings.findChildViewById<ImageView>(view, R.id.logo)
            ?: throw missingView(view, R.id.logo)
        ViewBindings.findChildViewById<TextView>(view, R.id.notstarted)
            ?: throw missingView(view, R.id.notstarted)
        val timeStamp = ViewBindings.findChildViewById<TextView>(view, R.id.time_stamp)
            ?: throw missingView(view, R.id.time_stamp)
        ViewBindings.findChildViewById<TextView>(view, R.id.timer_label)
            ?: throw missingView(view, R.id.timer_label)
        ViewBindings.findChildViewById<TextView>(view, R.id.timetext)
            ?: throw missingView(view, R.id.timetext)
        val layout = view as ConstraintLayout
        val dialog = FullScreenDialog(activity)
        // requestWindowFeature must run before setContentView, because a window rejects feature
        // requests once content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(layout)
        dialog.setOnShowListener(DialogShowListener(activity, 2))
        dialog.window?.setBackgroundDrawableResource(R.drawable.background_ai_black_accent)
        val window = dialog.window
        // The window is stretched to full screen below, so the container size set here controls
        // how large the card looks inside the black-accent background.
        val metrics = DisplayMetrics()
        activity.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width: Int
        val height: Int
        // Tablets get 1/2.4 of the width and 1/1.5 of the height; for example, 2560x1600 px gives
        // 1066x1066. Phones get the width minus 100 px and 1/2.6 of the height; for example,
        // 1080x2340 gives 980x900. toInt() truncates the fractions.
        if (ctx.resources.getBoolean(R.bool.isTablet)) {
            width = (metrics.widthPixels / 2.4).toInt()
            height = (metrics.heightPixels / 1.5).toInt()
        } else {
            width = metrics.widthPixels - 100
            height = (metrics.heightPixels / 2.6).toInt()
        }
        val layoutParams = container.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        container.layoutParams = layoutParams
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // gameDate is treated as epoch seconds and scaled to milliseconds for the calendar.
        val gameTimeMillis = clickedGameItem.gameDate.toLong() * 1000
        val hoursUntilGame = (gameTimeMillis - System.currentTimeMillis()) / 3600000
        // The calendar uses the device's default time zone, so the time shown is local time.
        // Locale.ENGLISH only sets the calendar's locale.
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = gameTimeMillis
        // The pattern yields five space-separated parts: month, day, two-digit year, 12-hour time
        // and the AM/PM marker. They are reassembled below day first, as day/month/year at time
        // marker. The indexing assumes exactly these five parts.
        val parts = DateFormat.format("MM dd yy hh:mm a", calendar).toString()
            .split(" ").toTypedArray()
        val day = parts[1]
        val month = parts[0]
        val year = parts[2]
        val time = parts[3]
        val amPm = parts[4]
        timeStamp.text = "$day/$month/$year at $time $amPm"
        gameName.text = clickedGameItem.name
        closeButton.setOnClickListener(DialogDismissClickListener(dialog, 20))
        dialog.show()
    }

    /**
     * Asks for a new team name and passes it to the callback through TeamNameClickListener. The
     * dialog is not cancelable, and applyDialogWidth sizes the window before it is shown.
     */
    fun showTeamNameDialog(activity: FragmentActivity, callback: (String) -> Unit) {
        val dialog = FullScreenDialog(activity)
        val binding = TextInputDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        applyDialogWidth(dialog)
        binding.inputField.filters = arrayOf(Utils.DEFAULT_OPTION)
        binding.titleText.text = "Update Team Name"
        binding.inputField.hint = "Team name"
        binding.okButton.text = "Ok"
        binding.inputField.inputType = InputType.TYPE_CLASS_TEXT
        binding.okButton.setOnClickListener(TeamNameClickListener(callback, binding, dialog, 0))
        binding.cancelButton.setOnClickListener(DialogCloseListener(dialog, 3))
        dialog.show()
    }

    /**
     * Edits an organization name. The current name appears only as the hint, so the field starts
     * empty. Confirm hands the binding, the organization, this helper and the dialog to
     * DialogActionListener.
     */
    fun showOrgEditDialog(activity: FragmentActivity, currentOrg: Organization) {
        val dialog = FullScreenDialog(activity)
        val binding = InputDialogBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        binding.inputField.filters = arrayOf(Utils.DEFAULT_OPTION)
        binding.inputField.hint = currentOrg.name
        binding.cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 24))
        binding.confirmButton.setOnClickListener(
            DialogActionListener(binding, currentOrg, this@DialogHelper, dialog, 11)
        )
        dialog.show()
        dialog.setTransparentWindow()
    }

    /**
     * Collects a new password twice. It uses a plain Dialog on the helper's context instead of
     * FullScreenDialog. Utils.DEFAULT_OPTION is set on the new-password field only, and that
     * field's focus listener receives the whole binding and this helper. Reset passes the binding,
     * the helper, the caller's PasswordResetListener and the dialog to DialogActionListener.
     */
    fun showResetPasswordDialog(listener: PasswordResetListener) {
        val ctx = context
        val view = LayoutInflater.from(ctx).inflate(R.layout.dialog_reset_password, null, false)
        val cancelButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_cancel)
            ?: throw missingView(view, R.id.btn_cancel)
        val resetButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_reset)
            ?: throw missingView(view, R.id.btn_reset)
        val confirmPassword =
            ViewBindings.findChildViewById<TextInputEditText>(view, R.id.edt_confirm_password)
                ?: throw missingView(view, R.id.edt_confirm_password)
        val confirmPasswordLayout =
            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.edt_confirm_passwordLayout)
                ?: throw missingView(view, R.id.edt_confirm_passwordLayout)
        val newPassword =
            ViewBindings.findChildViewById<TextInputEditText>(view, R.id.edt_new_password)
                ?: throw missingView(view, R.id.edt_new_password)
        val newPasswordLayout =
            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.edt_new_passwordLayout)
                ?: throw missingView(view, R.id.edt_new_passwordLayout)
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.txt_label)
            ?: throw missingView(view, R.id.txt_label)
        val binding = ResetPasswordBinding(
            view as ConstraintLayout,
            cancelButton,
            resetButton,
            confirmPassword,
            confirmPasswordLayout,
            newPassword,
            newPasswordLayout,
            label
        )
        val dialog = Dialog(ctx)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        newPassword.filters = arrayOf(Utils.DEFAULT_OPTION)
        cancelButton.setOnClickListener(DialogCloseListener(dialog, 5))
        newPassword.onFocusChangeListener = PasswordFocusListener(binding, this@DialogHelper)
        resetButton.setOnClickListener(
            DialogActionListener(binding, this@DialogHelper, listener, dialog, 6)
        )
        dialog.show()
        // Phones in portrait widen the window to full width after show; tablets and landscape
        // phones keep the dialog's default size. This matches the first branch of applyDialogWidth
        // without its side insets.
        if (!ctx.resources.getBoolean(R.bool.isTablet)
            && ctx.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        ) {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Shows a remote camera's latest snapshot. When playbookName is empty, the title falls back to
     * the camera id; for example, camera 3 gives "Snapshot of Camera: 3". Otherwise the playbook
     * name is the title.
     */
    fun showSnapshotDialog(cameraId: Int, activity: Activity, snapshotUrl: String?, playbookName: String) {
        val dialog = FullScreenDialog(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_remote_camera_snapshot, null, false)
        val closeText = ViewBindings.findChildViewById<TextView>(view, R.id.close)
            ?: throw missingView(view, R.id.close)
        val snapshotImage = ViewBindings.findChildViewById<ImageView>(view, R.id.img_snapshot)
            ?: throw missingView(view, R.id.img_snapshot)
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingView(view, R.id.title)
        dialog.setContentView(view as ConstraintLayout)
        dialog.setCancelable(false)
        if (playbookName.isEmpty()) {
            titleText.text = "Snapshot of Camera: $cameraId"
        } else {
            titleText.text = playbookName
        }
        // A spinning progress drawable in the red theme colors serves as Glide's placeholder while
        // the image loads. start() is what makes it animate.
        val progressDrawable = CircularProgressDrawable(activity)
        progressDrawable.setColorSchemeColors(
            ContextCompat.getColor(activity, R.color.colorPrimaryDimRed),
            ContextCompat.getColor(activity, R.color.colorPrimaryRed),
            ContextCompat.getColor(activity, R.color.ai_red_text)
        )
        progressDrawable.centerRadius = 30.0f
        progressDrawable.strokeWidth = 5.0f
        progressDrawable.start()
        // DiskCacheStrategy.NONE keeps snapshots out of Glide's disk cache, so a later open does
        // not read a stored copy from disk. When the URL is null, Glide has no fallback or error
        // drawable to use and keeps the placeholder.
        Glide.with(activity)
            .load(snapshotUrl)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(progressDrawable)
            .into(snapshotImage)
        closeText.setOnClickListener(DialogDismissClickListener(dialog, 7))
        dialog.show()
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The white background is inset so the dialog floats with margins: 140 dp per side on
        // tablets and 40 dp on phones, with 80 dp above and 60 dp below, converted by
        // dipToPixelsInt. It is applied after show, together with the full-width layout.
        val ctx = context
        val insetBackground = InsetDrawable(
            ColorDrawable(Color.WHITE),
            if (ctx.resources.getBoolean(R.bool.isTablet)) dipToPixelsInt(140) else dipToPixelsInt(40),
            dipToPixelsInt(80),
            if (ctx.resources.getBoolean(R.bool.isTablet)) dipToPixelsInt(140) else dipToPixelsInt(40),
            dipToPixelsInt(60)
        )
        dialog.window?.setBackgroundDrawable(insetBackground)
    }

    /**
     * Anchors a small popup near v that offers a stat request for one bookmark. requestTimeValue 1
     * means a request is already pending: the field shows the pending text and color and gets no
     * click listener. For any other value, tapping the field runs StatRequestClickListener with
     * the popup, this helper, the activity, bookmarkId and requestListener.
     */
    fun showRequestStatPopup(
        activity: FragmentActivity,
        v: View,
        bookmarkId: Int,
        requestTimeValue: Int,
        requestListener: TagListener,
    ) {
        val binding = TeamSearchBinding.inflate(LayoutInflater.from(activity))
        val width = activity.resources.getDimension(R.dimen._130sdp).toInt()
        val popupWindow = PopupWindow(
            binding.root,
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        popupWindow.isOutsideTouchable = true
        // Flag 0 is FROM_HTML_MODE_LEGACY, so HTML tags in the string resource are rendered as
        // formatting.
        binding.titleText.text =
            Html.fromHtml(activity.getString(R.string.request_stat), 0)
        binding.subtitleText.text = activity.getString(R.string.currently_basketball_only)
        if (requestTimeValue == 1) {
            binding.inputField.setText(activity.getString(R.string.stat_pending))
            binding.inputField.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.stat_pending
                )
            )
        } else {
            binding.inputField.setOnClickListener(
                StatRequestClickListener(
                    popupWindow,
                    this,
                    activity,
                    bookmarkId,
                    requestListener
                )
            )
        }
        popupWindow.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // Tablets place the popup at window coordinates, which NO_GRAVITY measures from the
        // top-left. x is v.left (relative to v's parent) minus 35 sdp, and y is v's surface y
        // minus 100 sdp, which lifts the popup above the anchor. Phones use START gravity with a
        // fixed y of minus 60 sdp.
        if (context.resources.getBoolean(R.bool.isTablet)) {
            val location = IntArray(2)
            v.getLocationInSurface(location)
            val offsetY = location[1]
            popupWindow.showAtLocation(
                v,
                Gravity.NO_GRAVITY,
                (v.left - activity.resources.getDimension(R.dimen._35sdp).toInt()),
                offsetY - activity.resources.getDimension(R.dimen._100sdp).toInt(),
            )
        } else {
            popupWindow.showAtLocation(
                v,
                Gravity.START,
                (v.left - activity.resources.getDimension(R.dimen._10sdp).toInt()),
                (activity.resources.getDimension(R.dimen._minus60sdp).toInt()),
            )
        }
    }

    /**
     * Plays a highlight or whiteboard video and offers to share it with or without music. The
     * whiteboard share icon appears only when videoUrl contains "whiteboards", and the music
     * options only when musicVideoUrl is non-null. Loading the player is queued on the main
     * dispatcher, so when called from the main thread it starts after this method returns. Each
     * share button gets ReelShareClickListener with its own URL: 0 without music, 1 with music.
     */
    fun showVideoPlayerDialog(
        activity: FragmentActivity,
        videoUrl: String?,
        musicVideoUrl: String?,
    ) {
        val shareBottomSheet = FullScreenDialog(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_hight_video_player, null, false)
        val withMusicButton = ViewBindings.findChildViewById<TextView>(view, R.id.btn_withmusic)
            ?: throw missingView(view, R.id.btn_withmusic)
        val withoutMusicButton = ViewBindings.findChildViewById<TextView>(view, R.id.btn_withoutmusic)
            ?: throw missingView(view, R.id.btn_withoutmusic)
        val optionsLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_options)
            ?: throw missingView(view, R.id.layout_options)
        val shareWhiteboardButton = ViewBindings.findChildViewById<ImageView>(view, R.id.share_whiteboard)
            ?: throw missingView(view, R.id.share_whiteboard)
        val videoView = ViewBindings.findChildViewById<PlayerView>(view, R.id.video_view)
            ?: throw missingView(view, R.id.video_view)
        val binding = SharePlayerBinding(
            view as ConstraintLayout,
            withMusicButton,
            withoutMusicButton,
            optionsLayout,
            shareWhiteboardButton,
            videoView
        )
        shareBottomSheet.setContentView(binding.root)

        if (videoUrl != null && videoUrl.contains("whiteboards")) {
            binding.shareWhiteboardButton.visibility = View.VISIBLE
        }

        binding.optionsLayout.visibility =
            if (musicVideoUrl == null) View.GONE else View.VISIBLE

        CoroutineScope(Dispatchers.Main)
            .launch(
                block = { loadPlayer(
                    this@DialogHelper,
                    binding,
                    videoUrl,
                    )
                }
            )

        binding.withoutMusicButton?.setOnClickListener(
            ReelShareClickListener(binding, this@DialogHelper, videoUrl, 0)
        )
        binding.withMusicButton?.setOnClickListener(
            ReelShareClickListener(binding, this@DialogHelper, musicVideoUrl, 1)
        )

        // Dismiss and cancel each get a listener holding this helper, so closing the dialog either
        // way reaches the helper.
        shareBottomSheet.setOnDismissListener(
            OwnerDismissListener(this@DialogHelper, 1)
        )
        shareBottomSheet.setOnCancelListener(
            OwnerCancelListener(this@DialogHelper, 1)
        )

        binding.shareWhiteboardButton.setOnClickListener(
            ActionClickListener(videoUrl, this@DialogHelper, shareBottomSheet, 13)
        )
        if (!shareBottomSheet.isShowing) shareBottomSheet.show()
    }

    /**
     * Popup for choosing who a bookmark is shared with. In order: the group is cleared, options
     * are hidden by role, TagTypeCheckedListener is attached, the popup is placed, and only then
     * is the saved tag_type option checked. RadioGroup reports programmatic checks to its
     * listener, so a saved type fires the listener right away; -1 or an unknown value checks
     * nothing.
     */
    fun showBookmarkPopup(
        activity: FragmentActivity,
        v: View,
        bookmarkId: Long,
        callback: BookmarkControlListener,
        public: Boolean,
    ) {
        val vi = LayoutInflater.from(activity)
        val view = vi.inflate(R.layout.dialog_bookmark_options, null, false)
        // The variable names differ from the ids: ownPrivate is btn_Both and team is btn_myself.
        // The tag_type mapping at the end goes by these variables.
        val ownPrivate = ViewBindings.findChildViewById<RadioButton>(view, R.id.btn_Both)
            ?: throw missingView(view, R.id.btn_Both)
        val team = ViewBindings.findChildViewById<RadioButton>(view, R.id.btn_myself)
            ?: throw missingView(view, R.id.btn_myself)
        val players = ViewBindings.findChildViewById<RadioButton>(view, R.id.btn_players)
            ?: throw missingView(view, R.id.btn_players)
        val teams = ViewBindings.findChildViewById<RadioButton>(view, R.id.btn_teams)
            ?: throw missingView(view, R.id.btn_teams)
        val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.cardView)
            ?: throw missingView(view, R.id.cardView)
        val pointer = ViewBindings.findChildViewById<ImageView>(view, R.id.pointer)
            ?: throw missingView(view, R.id.pointer)
        val shareOptions = ViewBindings.findChildViewById<RadioGroup>(view, R.id.share_options)
            ?: throw missingView(view, R.id.share_options)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingView(view, R.id.title)
        val underLineView1 = ViewBindings.findChildViewById<View>(view, R.id.view_underline1)
            ?: throw missingView(view, R.id.view_underline1)
        val binding = BookmarkOptionsBinding(
            view as ConstraintLayout,
            ownPrivate,
            team,
            players,
            teams,
            cardView,
            pointer,
            shareOptions,
            title,
            underLineView1
        )
        val width = activity.resources.getDimension(R.dimen._100sdp).toInt()
        val popupWindow = PopupWindow(
            binding.root,
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        popupWindow.isOutsideTouchable = true
        shareOptions.clearCheck()
        // Only coaches see the teams option. The flag comes from is_coach, which defaults to not
        // coach.
        val isCoach = prefs.getBoolean("is_coach", false)
        if (!isCoach) {
            teams.visibility = View.GONE
        } else {
            teams.visibility = View.VISIBLE
        }
        // Home users, followers and recruiters lose the players option; every other role id keeps
        // it.
        val roleId = Utils.getUserRoleId(context)
        if (arrayOf(
            UserRole.HOME_USER.roleId,
            UserRole.FOLLOWER.roleId,
            UserRole.RECRUITER.roleId
        ).contains(
                roleId
            )
        ) {
            players.visibility = View.GONE
        }
        shareOptions.setOnCheckedChangeListener(
            TagTypeCheckedListener(
                binding,
                activity,
                this,
                popupWindow,
                bookmarkId,
                callback
            )
        )
        popupWindow.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // Phones always use END gravity at v.left minus 35 sdp and y minus 60 sdp, whatever public
        // is. Tablets use START gravity at the same x, with y at 100 sdp for public bookmarks and
        // minus 10 sdp otherwise.
        if (public) {
            if (activity.resources.getBoolean(R.bool.isTablet)) {
                popupWindow.showAtLocation(
                    v,
                    Gravity.START,
                    (v.left - activity.resources.getDimension(R.dimen._35sdp).toInt()),
                    (activity.resources.getDimension(R.dimen._100sdp).toInt()),
                )
            } else {
                popupWindow.showAtLocation(
                    v,
                    Gravity.END,
                    (v.left - activity.resources.getDimension(R.dimen._35sdp).toInt()),
                    (activity.resources.getDimension(R.dimen._minus60sdp).toInt()),
                )
            }
        } else {
            if (activity.resources.getBoolean(R.bool.isTablet)) {
                popupWindow.showAtLocation(
                    v,
                    Gravity.START,
                    (v.left - activity.resources.getDimension(R.dimen._35sdp).toInt()),
                    (activity.resources.getDimension(R.dimen._minus10sdp)).toInt(),
                )
            } else {
                popupWindow.showAtLocation(
                    v,
                    Gravity.END,
                    (v.left - activity.resources.getDimension(R.dimen._35sdp).toInt()),
                    (activity.resources.getDimension(R.dimen._minus60sdp).toInt()),
                )
            }
        }
        // Saved tag_type maps to options as follows: 0 checks team (btn_myself), 1 checks teams, 3
        // checks players, 2 checks ownPrivate (btn_Both).
        when (prefs.getInt("tag_type", -1)) {
            0 -> {
                team.isChecked = true
            }

            1 -> {
                teams.isChecked = true
            }

            3 -> {
                players.isChecked = true
            }

            2 -> {
                binding.ownPrivate.isChecked = true
            }
        }
    }

    /**
     * Shows the privacy policy, which must be accepted or declined because the dialog is not
     * cancelable. Accept passes this helper and the dialog to ClickHandler; decline passes the
     * dialog and the activity. The show listener hides the system bars every time the dialog
     * appears.
     */
    fun showPrivacyPolicyDialog(activity: Activity) {
        val ctx = context
        val view = LayoutInflater.from(ctx).inflate(R.layout.layout_privacy_policy, null, false)
        val acceptButton = ViewBindings.findChildViewById<Button>(view, R.id.accept_button)
            ?: throw missingView(view, R.id.accept_button)
        val cancelButton = ViewBindings.findChildViewById<TextView>(view, R.id.cancel_button)
            ?: throw missingView(view, R.id.cancel_button)
        val layout = view as ConstraintLayout
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.txt_label)
            ?: throw missingView(view, R.id.txt_label)
        ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
            ?: throw missingView(view, R.id.txt_title)
        val dialog = FullScreenDialog(activity)
        dialog.setContentView(layout)
        // LinkMovementMethod makes links in the label tappable; without it, URL spans are drawn
        // but ignore taps.
        label.movementMethod = LinkMovementMethod.getInstance()
        dialog.setCancelable(false)
        // Phones get a full-width window with a transparent inset (10 dp sides, 80 dp top, 60 dp
        // bottom) before show. Tablets are instead resized to wrap their content after show.
        if (!ctx.resources.getBoolean(R.bool.isTablet)) {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val insetBackground = InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                dipToPixelsInt(10),
                dipToPixelsInt(80),
                dipToPixelsInt(10),
                dipToPixelsInt(60)
            )
            dialog.window?.setBackgroundDrawable(insetBackground)
        }
        acceptButton.setOnClickListener(ClickHandler(22, this@DialogHelper, dialog))
        cancelButton.setOnClickListener(ClickHandler(23, dialog, activity))
        dialog.setOnShowListener { activity.hideSystemBars() }
        dialog.show()
        if (ctx.resources.getBoolean(R.bool.isTablet)) dialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Delete prompt for a whiteboard. A null name shows the fallback text, and confirm runs
     * DeleteConfirmAction with this helper and the item.
     */
    fun showDeleteWhiteboardDialog(activity: Activity, wbItem: WhiteboardItem) {
        showDeleteConfirmDialog(
            activity,
            wbItem.whiteboardName ?: "This whiteboard item",
            DeleteConfirmAction(2, this, wbItem)
        )
    }

    /**
     * Reports a camera mount action to Firebase for the game stored in selected_game_id, sent as
     * text, or "0" when no game is stored. The activity is wrapped in a WeakReference so the call
     * does not keep it from being garbage collected.
     */
    fun updateMountDevice(cameraId: Int, activity: Activity, actionName: String, moundDeviceID: String) {
        FirebaseUtil.updateCameraMountDevice(
            WeakReference(activity),
            actionName,
            prefs.getInt("selected_game_id", 0).toString(),
            moundDeviceID,
            cameraId
        )
    }

    /**
     * Asks for a whiteboard name and whether to save it for the user or for the team. Both save
     * buttons get WhiteboardNameClickListener with the same arguments except the last: 0 for me, 1
     * for team.
     */
    fun showWhiteboardSaveDialog(activity: Activity, sessionId: Int, whiteboardId: Int) {
        val dialog = FullScreenDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_ai_whiteboard_save, null, false)
        val cancelButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.cancel)
            ?: throw missingView(view, R.id.cancel)
        val saveForMe = ViewBindings.findChildViewById<Button>(view, R.id.save_for_me)
            ?: throw missingView(view, R.id.save_for_me)
        val saveForTeam = ViewBindings.findChildViewById<Button>(view, R.id.save_for_team)
            ?: throw missingView(view, R.id.save_for_team)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingView(view, R.id.title)
        val titleSeparator = ViewBindings.findChildViewById<View>(view, R.id.title_separator)
            ?: throw missingView(view, R.id.title_separator)
        val whiteboardName = ViewBindings.findChildViewById<EditText>(view, R.id.whiteboard_name)
            ?: throw missingView(view, R.id.whiteboard_name)
        val whiteboardNameLabel =
            ViewBindings.findChildViewById<TextView>(view, R.id.whiteboard_name_label)
                ?: throw missingView(view, R.id.whiteboard_name_label)
        val binding = WhiteboardSaveBinding(
            view as CardView,
            cancelButton,
            saveForMe,
            saveForTeam,
            title,
            titleSeparator,
            whiteboardName,
            whiteboardNameLabel
        )
        // requestWindowFeature has to come before setContentView, which is why it is the first
        // call on the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        dialog.show()
        dialog.setTransparentWindow()
        // Read synchronously on the calling thread after show. A missing whiteboard or an empty
        // stored name leaves the field blank.
        val whiteboardById = dbRepository.getWhiteboardById(whiteboardId)
        if (whiteboardById != null) {
            if (!whiteboardById.whiteboardName.isNullOrEmpty()) {
                whiteboardName.setText(whiteboardById.whiteboardName)
            }
        }
        whiteboardName.filters = arrayOf(Utils.DEFAULT_OPTION)
        cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 16))
        saveForMe.setOnClickListener(
            WhiteboardNameClickListener(binding, dialog, this, activity, sessionId, whiteboardId, 0)
        )
        saveForTeam.setOnClickListener(
            WhiteboardNameClickListener(binding, dialog, this, activity, sessionId, whiteboardId, 1)
        )
        dialog.setOnDismissListener(NoOpDismissListener())
    }

    /**
     * Adds or renames a saved camera mount position for deviceId at the given pan and tilt. Update
     * mode labels the button Update, pre-fills positionName and shows the naming options; add mode
     * hides those options. Create hands the binding, helper, adapter, activity, deviceId, pan,
     * tilt, isUpdate, dialog and bindingBase to MountPositionClickListener.
     */
    fun showAddMountPositionDialog(
        activity: Activity,
        deviceId: String,
        positionName: String?,
        adapter: MountPositionAdapter,
        isUpdate: Boolean,
        bindingBase: ButtonGridBinding,
        pan: Double,
        tilt: Double,
    ) {
        val dialog = FullScreenDialog(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_add_mount_position, null, false)
        val cancelButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_cancel)
            ?: throw missingView(view, R.id.btn_cancel)
        val createButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_create)
            ?: throw missingView(view, R.id.btn_create)
        val zoomLevelBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkbox_zoomlevel)
            ?: throw missingView(view, R.id.checkbox_zoomlevel)
        val layout = view as ConstraintLayout
        val nameInput = ViewBindings.findChildViewById<EditText>(view, R.id.edt_org_name)
            ?: throw missingView(view, R.id.edt_org_name)
        val horizontalLine = ViewBindings.findChildViewById<View>(view, R.id.horizontal_line)
            ?: throw missingView(view, R.id.horizontal_line)
        val optionsLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_options)
            ?: throw missingView(view, R.id.layout_options)
        val optionsGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.options_group_button)
            ?: throw missingView(view, R.id.options_group_button)
        val nameOption = ViewBindings.findChildViewById<RadioButton>(view, R.id.rb_name)
            ?: throw missingView(view, R.id.rb_name)
        val positionOption = ViewBindings.findChildViewById<RadioButton>(view, R.id.rb_position)
            ?: throw missingView(view, R.id.rb_position)
        val positionAndNameOption =
            ViewBindings.findChildViewById<RadioButton>(view, R.id.rb_positionandname)
                ?: throw missingView(view, R.id.rb_positionandname)
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.txt_label)
            ?: throw missingView(view, R.id.txt_label)
        val maxLabel = ViewBindings.findChildViewById<TextView>(view, R.id.txt_label_max)
            ?: throw missingView(view, R.id.txt_label_max)
        val updateLabel = ViewBindings.findChildViewById<TextView>(view, R.id.txt_label_update)
            ?: throw missingView(view, R.id.txt_label_update)
        val zoomLevelLabel = ViewBindings.findChildViewById<TextView>(view, R.id.txt_zoomlevel_label)
            ?: throw missingView(view, R.id.txt_zoomlevel_label)
        val verticalLine = ViewBindings.findChildViewById<View>(view, R.id.vertical_line)
            ?: throw missingView(view, R.id.vertical_line)
        // The root layout fills two slots in the binding: its root and a second slot that also
        // refers to the root.
        val binding = MountPositionBinding(
            layout,
            cancelButton,
            createButton,
            zoomLevelBox,
            layout,
            nameInput,
            horizontalLine,
            optionsLayout,
            optionsGroup,
            nameOption,
            positionOption,
            positionAndNameOption,
            label,
            maxLabel,
            updateLabel,
            zoomLevelLabel,
            verticalLine
        )
        dialog.setContentView(layout)
        dialog.setCancelable(false)
        val window = dialog.window
        val metrics = DisplayMetrics()
        activity.windowManager?.defaultDisplay?.getMetrics(metrics)
        // Tablets set the root's width to the display width divided by 2.2 (for example, 2560 px
        // gives 1163) and let the window wrap it; phones go through applyDialogWidth.
        // layout.layoutParams is non-null here because setContentView attached the root with
        // match-parent params.
        if (context.resources.getBoolean(R.bool.isTablet)) {
            val width = (metrics.widthPixels / 2.2).toInt()
            val layoutParams = layout.layoutParams
            layoutParams.width = width
            layout.layoutParams = layoutParams
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            applyDialogWidth(dialog)
        }
        if (isUpdate) {
            createButton.text = "Update"
            nameInput.setText(positionName)
            optionsLayout.visibility = View.VISIBLE
        } else {
            optionsLayout.visibility = View.GONE
        }
        optionsGroup.setOnCheckedChangeListener(RadioCheckedHandler(binding, 0))
        createButton.setOnClickListener(
            MountPositionClickListener(
                binding,
                this,
                adapter,
                activity,
                deviceId,
                pan,
                isUpdate,
                tilt,
                dialog,
                bindingBase
            )
        )
        cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 14))
        dialog.show()
    }

    /**
     * Asks for the name of a new tag collection. A TagCollectionControl is built from the activity
     * for this dialog alone and passed, with the binding, this helper and the dialog, to
     * DialogActionListener on Create.
     */
    fun showCreateTagCollectionDialog(activity: FragmentActivity) {
        val dialog = FullScreenDialog(activity)
        val binding = TextInputDialogBinding.inflate(LayoutInflater.from(context))
        val control = TagCollectionControl(activity)
        dialog.setContentView(binding.root)
        applyDialogWidth(dialog)
        binding.inputField.filters = arrayOf(Utils.DEFAULT_OPTION)
        binding.titleText.text = "Create Tag Collection"
        binding.okButton.text = "Create"
        binding.inputField.hint = "Enter tag collection name"
        binding.okButton.setOnClickListener(
            DialogActionListener(binding, this@DialogHelper, control, dialog, 7)
        )
        binding.cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 11))
        dialog.show()
    }

    /**
     * Lets the user pick a date and time no earlier than a start moment. timeNow is in epoch
     * seconds, and 0 means now. The picked parts live in Ref cells that the picker listeners and
     * the confirm button's DateTimeClickListener share, along with logTime, versus,
     * exposureGameClickHandler and the dialog.
     */
    fun showTimeCalendarDialog(
        activity: FragmentActivity,
        logTime: Long,
        timeNow: Long,
        versus: Boolean,
        exposureGameClickHandler: (Long) -> Unit,
    ) {
        val dialogView = View.inflate(context, R.layout.dialog_time_calender, null)
        val alertDialog = AlertDialog.Builder(activity).create()
        // Ref cells give the separate listener objects mutable shared storage, so every listener
        // given a cell sees the same value.
        val year = Ref.IntRef()
        val month = Ref.IntRef()
        val day = Ref.IntRef()
        val hour = Ref.IntRef()
        val minute = Ref.IntRef()
        // The !! asserts that the view exists in the layout; a missing id throws
        // NullPointerException.
        val datePicker = dialogView.findViewById<DatePicker>(R.id.datePickerExample)!!
        val c = Calendar.getInstance()

        if (timeNow != 0L) {
            c.timeInMillis = timeNow * 1000
        } else {
            c.timeInMillis = System.currentTimeMillis()
        }

        datePicker.init(
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH),
            DateChangeListener(c, this, year, month, day),
        )

        val curDate = Ref.LongRef()
        // Kept in seconds but applied to the date picker in milliseconds, so the round trip drops
        // sub-second digits: 12,345,678 ms becomes 12,345 s and then a minimum of 12,345,000 ms.
        // The minimum date blocks days before the start moment.
        curDate.element = c.timeInMillis / 1000
        datePicker.minDate = curDate.element * 1000

        val timePickerField = dialogView.findViewById<TimePicker>(R.id.timePickerExample)!!
        val datePickerButton = dialogView.findViewById<Button>(R.id.textViewShowDateTime)!!

        // Seeded from the calendar so the cells hold the start moment before any picker changes.
        year.element = c.get(Calendar.YEAR)
        month.element = c.get(Calendar.MONTH)
        day.element = c.get(Calendar.DAY_OF_MONTH)
        hour.element = c.get(Calendar.HOUR_OF_DAY)
        minute.element = c.get(Calendar.MINUTE)

        // The time picker is seeded before its listener is attached, so the seeding never reaches
        // TimeSettingListener.
        timePickerField.hour = hour.element
        timePickerField.minute = minute.element
        timePickerField.setOnTimeChangedListener(
            TimeSettingListener(hour, minute, 0)
        )
        datePickerButton.setOnClickListener(
            DateTimeClickListener(
                c,
                year,
                month,
                day,
                hour,
                minute,
                curDate,
                logTime,
                versus,
                this@DialogHelper,
                exposureGameClickHandler,
                alertDialog,
            )
        )
        alertDialog.setView(dialogView)
        alertDialog.show()
    }

    /**
     * A collection without an id returns without showing any dialog. Otherwise the generic delete
     * prompt opens, using fallback text for a null name, and confirm runs DeleteConfirmAction with
     * the activity and the item.
     */
    fun deleteTagCollection(activity: FragmentActivity, item: TagCollectionListItem) {
        if (item.id == null) {
            return
        }
        showDeleteConfirmDialog(
            activity,
            item.listName ?: "this tag collection",
            DeleteConfirmAction(0, activity, item)
        )
    }

    /**
     * Paints a four-button type selector. Every button is first reset to the grey background with
     * no drawables; then the checked one gets the green background and a play icon on its right.
     * Any other id, including -1 from a cleared group, marks myButton.
     */
    fun highlightSelectedOption(binding: SnipTypeSelectionBinding, checkedId: Int) {
        val ctx = context
        binding.myButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.myButton.background = getThemeDrawable(R.drawable.background_grey_rect_round_edge, ctx)
        binding.playerButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.playerButton.background = getThemeDrawable(R.drawable.background_grey_rect_round_edge, ctx)
        binding.teamsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.teamsButton.background = getThemeDrawable(R.drawable.background_grey_rect_round_edge, ctx)
        binding.statsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.statsButton.background = getThemeDrawable(R.drawable.background_grey_rect_round_edge, ctx)
        when (checkedId) {
            binding.playerButton.id -> {
                binding.playerButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_mobile, 0)
                binding.playerButton.background =
                    getThemeDrawable(R.drawable.background_green_rect_round_edge, ctx)
            }

            binding.teamsButton.id -> {
                binding.teamsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_mobile, 0)
                binding.teamsButton.background =
                    getThemeDrawable(R.drawable.background_green_rect_round_edge, ctx)
            }

            binding.statsButton.id -> {
                binding.statsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_mobile, 0)
                binding.statsButton.background =
                    getThemeDrawable(R.drawable.background_green_rect_round_edge, ctx)
            }

            else -> {
                binding.myButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_mobile, 0)
                binding.myButton.background =
                    getThemeDrawable(R.drawable.background_green_rect_round_edge, ctx)
            }
        }
    }

    /**
     * Pre-fills the name of the collection being duplicated. isNew labels the button Create,
     * otherwise Update, and TagCollectionSaveListener receives isNew along with the item, the
     * control and the dialog.
     */
    fun showDuplicateTagCollectionDialog(
        activity: FragmentActivity,
        item: TagCollectionListItem,
        isNew: Boolean,
    ) {
        val dialog = FullScreenDialog(activity)
        val binding = TextInputDialogBinding.inflate(LayoutInflater.from(context))
        val control = TagCollectionControl(activity)
        dialog.setContentView(binding.root)
        applyDialogWidth(dialog)
        binding.inputField.filters = arrayOf(Utils.DEFAULT_OPTION)
        binding.titleText.text = "Duplicate Tag Collection"
        binding.inputField.setText(item.listName)
        binding.okButton.text = if (isNew) "Create" else "Update"
        binding.inputField.hint = "Enter tag collection name"
        binding.okButton.setOnClickListener(
            TagCollectionSaveListener(binding, this, item, isNew, control, dialog)
        )
        binding.cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 6))
        dialog.show()
    }

    /**
     * Asks for a player's jersey number. A null jerseyNumber starts empty with Add; an existing
     * number is pre-filled with Update. A null player name produces the title "Please enter
     * Player's's jersey number".
     */
    fun showJerseyNumberDialog(
        activity: FragmentActivity,
        players: Players,
        jerseyNumber: Int?,
        listener: CreateTeamFragment?,
        playerAdapter: TeamMembersAdapter,
    ) {
        val dialog = FullScreenDialog(activity)
        val binding = TextInputDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        applyDialogWidth(dialog)
        binding.inputField.filters = arrayOf(Utils.DEFAULT_OPTION)
        val name = players.name
        binding.titleText.text = "Please enter ${name ?: "Player's"}'s jersey number"
        binding.inputField.setText(jerseyNumber?.toString() ?: "")
        val numberInput: TextView = binding.inputField
        numberInput.hint = "Enter jersey number"
        numberInput.inputType = InputType.TYPE_CLASS_NUMBER
        // Assigning filters again replaces the Utils.DEFAULT_OPTION filter set above, so only the
        // three-character limit applies: at most three digits, up to 999.
        numberInput.filters = arrayOf(InputFilter.LengthFilter(3))
        binding.okButton.text = if (jerseyNumber == null) "Add" else "Update"
        binding.okButton.setOnClickListener(
            DialogClickListener(binding, this, jerseyNumber, playerAdapter, listener, players, dialog, 0)
        )
        binding.cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 26))
        dialog.show()
    }

    /**
     * Renames a custom tag; a tag without an id opens nothing. OK uses the DialogActionListener
     * from app.ui4, a different class from the imported one, and passes it the tag and its list
     * position.
     */
    fun showEditTagDialog(activity: FragmentActivity, tag: CustomTag, position: Int) {
        if (tag.id == null) {
            return
        }
        val dialog = FullScreenDialog(activity)
        val binding = TextInputDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        applyDialogWidth(dialog)
        binding.inputField.filters = arrayOf(Utils.DEFAULT_OPTION)
        binding.titleText.text = "Edit Tag Name"
        binding.inputField.setText(tag.name)
        binding.inputField.hint = "Enter tag name"
        binding.okButton.text = "Update"
        binding.okButton.setOnClickListener(
            app.ui4.DialogActionListener(binding, this, tag, position, activity, dialog, 2)
        )
        binding.cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 8))
        dialog.show()
    }

    /**
     * The portrait player's edit dialog of its selected bookmark (moment): the bookmark of game
     * gameId and session sessionId ending at position (its bookmarkDate), lasting duration
     * seconds. The length is edited as showEditTagDialog edits a name; Update (when editable) sends
     * the bookmark with its new length as the overlay's save listeners do; the player's bookmark
     * receivers reload the list. viewContext inflates the dialog (the player passes its context).
     * anchor is the player's action icon the dialog opens from; it is dimmed while the dialog shows.
     */
    fun createMomentsEditDialog2(
        activity: FragmentActivity,
        sessionId: Int,
        position: Double,
        duration: Double,
        anchor: ImageView,
        editable: Boolean,
        viewContext: Context,
        gameId: Int,
    ): Dialog {
        val dialog = FullScreenDialog(activity)
        val binding = TextInputDialogBinding.inflate(LayoutInflater.from(viewContext))
        dialog.setContentView(binding.root)
        applyDialogWidth(dialog)
        binding.titleText.text = "Edit Moment"
        // Decimal number input accepts fractional seconds such as 2.5. The field starts with
        // Double.toString, so 5.0 appears as "5.0".
        binding.inputField.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.inputField.setText(duration.toString())
        binding.inputField.hint = "Enter duration in seconds"
        // When editable is false, both the field and Update are disabled and Cancel is the only
        // action left.
        binding.inputField.isEnabled = editable
        binding.okButton.text = "Update"
        binding.okButton.isEnabled = editable
        binding.okButton.setOnClickListener {
            // Text that is not a number, zero or a negative value shows a toast and keeps the
            // dialog open. For example, "abc" and "0" are rejected, while "2.5" passes.
            val length = binding.inputField.text.toString().toDoubleOrNull()
            if (length == null || length <= 0.0) {
                activity.showToastAsync("Enter duration", false)
                return@setOnClickListener
            }
            CoroutineScope(Dispatchers.IO).launch {
                // Matches bookmarkDate by exact Double equality: first a bookmark in the same
                // session, otherwise any bookmark in the game at that position. The fallback reads
                // the repository a second time.
                val bookmark = dbRepository.getBookmarkByGameId(gameId)
                    .firstOrNull { it.sessionId == sessionId && it.bookmarkDate == position }
                    ?: dbRepository.getBookmarkByGameId(gameId).firstOrNull { it.bookmarkDate == position }
                // A missing bookmark, or one with no id, only produces a toast; by then the dialog
                // has already been dismissed.
                if (bookmark?.id == null) {
                    activity.showToastAsync("Bookmark not found", false)
                } else {
                    // Unchanged fields are resent from the stored bookmark: colorCode parsed as an
                    // integer (0 if it does not parse) and the comment (empty if null). isGlobal
                    // becomes two flags: 3 gives (1, 0), 4 gives (0, 1), and any other value gives
                    // (0, 0). user_id defaults to 0.
                    restClient.editBookmark(
                        bookmark.id!!, position, length, bookmark.colorCode?.toIntOrNull() ?: 0,
                        bookmark.audioUrl.toString(), bookmark.bookmark_comment ?: "",
                        if (bookmark.isGlobal == 3) 1 else 0, if (bookmark.isGlobal == 4) 1 else 0,
                        prefs.getInt("user_id", 0)
                    )
                }
            }
            // Dismissed at once on the main thread without waiting for the IO work, so later
            // outcomes appear only as toasts.
            dialog.dismiss()
        }
        binding.cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 8))
        // The anchor icon is dimmed while the dialog is up, and the dismiss listener restores full
        // opacity however the dialog closes.
        anchor.alpha = 0.5f
        dialog.setOnDismissListener { anchor.alpha = 1f }
        dialog.show()
        return dialog
    }

    /**
     * Enqueues the session details request. Retrofit runs it in the background, and
     * ResponseCallback, built with this helper, the game and the binding, handles the reply.
     * showSessionDialog calls this.
     */
    fun loadSessionDetails(item: GameItem, binding: SessionDialogBinding) {
        restClient.getSessionDetails(item.id).enqueue(ResponseCallback(this, item, binding, 3))
    }

    // Phones in portrait get a full-width dialog with side insets, phones in landscape a fixed width.
    fun applyDialogWidth(dialog: FullScreenDialog) {
        val ctx = context
        // The two conditions exclude each other, so at most one branch runs, and tablets keep the
        // dialog's own size. Portrait phones get full width with 30 dp transparent side insets;
        // for example, a 360 dp wide screen leaves 300 dp for content.
        if (!ctx.resources.getBoolean(R.bool.isTablet)
            && ctx.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        ) {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val insetBackground = InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                dipToPixelsInt(30),
                dipToPixelsInt(0),
                dipToPixelsInt(30),
                dipToPixelsInt(0)
            )
            dialog.window?.setBackgroundDrawable(insetBackground)
        }
        // Landscape phones get a fixed width of 220 sdp and keep their existing window background.
        if (!ctx.resources.getBoolean(R.bool.isTablet)
            && ctx.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            dialog.window?.setLayout(
                ctx.resources.getDimension(R.dimen._220sdp).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Does nothing when no player is held. Afterwards the field is null, so repeated calls have no
     * effect.
     */
    fun releasePlayer() {
        player?.stop()
        player?.release()
        player = null
    }

    /**
     * Starts the whiteboard upload through AmazonUploader and records it with the server. The
     * expected object URL is the prefix followed by sessionId, a slash, whiteboardId, an
     * underscore and WhiteboardCaptureService.fileSuffix; for example, session 12 and whiteboard 7
     * give 12/7_ followed by the suffix. This call builds a fresh RestClientController instead of
     * using the lazy restClient.
     */
    fun uploadWhiteboard(
        activity: Activity,
        sessionId: Int,
        whiteboardId: Int,
        currentWhiteboardName: String,
        finalUpload: Boolean,
    ) {
        val uploadController = RestClientController(activity)
        // Only this predicted string is sent to the server, so it has to agree with where
        // AmazonUploader stores the file.
        val s3UrlPrefix = "https://s3.us-east-1.amazonaws.com/example-whiteboards/"
        val originalUrl =
            s3UrlPrefix + sessionId + "/" + whiteboardId + "_" + WhiteboardCaptureService.fileSuffix
        Log.d(logTag, "whiteboardSaveDialog: predicted url = $originalUrl")
        val ctx = context
        val uploader = AmazonUploader(
            ctx
        )
        // The local capture file is read from a fixed folder in the app's private data directory;
        // Context.getDataDir requires API 24.
        val filePath = ctx.dataDir.absolutePath + File.separator + "SnipBackVirtual"
        // Resolves the app's media folders; getExternalFilesDir also creates them.
        ctx.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
        ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        ctx.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        // The upload starts before the server update. Whether it has finished by then depends on
        // AmazonUploader; the server receives the predicted URL either way.
        uploader.uploadWhiteBoard(
            sessionId.toString(),
            whiteboardId.toString(),
            filePath + File.separator + WhiteboardCaptureService.fileSuffix,
        )
        uploadController.updateWhiteboard(
            sessionId,
            whiteboardId,
            currentWhiteboardName,
            if (finalUpload) 1 else 2, //2 for intermediate upload during capture
            originalUrl,
            3
        )
    }

    /**
     * Builds the popup for saving highlight reels and whiteboards and returns it at once, while
     * its contents are filled in asynchronously. Ref cells share state between HighlightBinder and
     * the setup job: the selected highlight, the whiteboard, crowd, auto-capture and multi-capture
     * flags, and the starting guideline percent and visibility values, captured before anything
     * changes them. A separate DBRepository is built here rather than using the lazy one.
     */
    fun showReelSavePopup(
        activity: FragmentActivity,
        imagePreview: View,
        sessionId: Int,
        whiteboardId: Int,
        callback: TagListener
    ): PopupWindow {
        val ctx = context
        val dbRepoImpl = DBRepository(ctx)
        val windows = PopupWindow(activity)
        val inflater = LayoutInflater.from(activity)
        val binary = inflater.inflate(R.layout.dialog_saved_highlight_reel, null, false)
        val saveReelsBtn = ViewBindings.findChildViewById<TextView>(binary, R.id.btn_save_reels)
            ?: throw missingView(binary, R.id.btn_save_reels)
        ViewBindings.findChildViewById<TextView>(binary, R.id.btn_whiteboard)
            ?: throw missingView(binary, R.id.btn_whiteboard)
        val cancelBtn = ViewBindings.findChildViewById<Button>(binary, R.id.cancel_btn)
            ?: throw missingView(binary, R.id.cancel_btn)
        ViewBindings.findChildViewById<CardView>(binary, R.id.cardView)
            ?: throw missingView(binary, R.id.cardView)
        val createGroup = ViewBindings.findChildViewById<ConstraintLayout>(binary, R.id.create_reel_container)
            ?: throw missingView(binary, R.id.create_reel_container)
        val selectHeading = ViewBindings.findChildViewById<TextView>(binary, R.id.crowd_reels)
            ?: throw missingView(binary, R.id.crowd_reels)
        val deselectOfLb = ViewBindings.findChildViewById<TextView>(binary, R.id.deselect_instruction)
            ?: throw missingView(binary, R.id.deselect_instruction)
        val slitGuideline = ViewBindings.findChildViewById<Guideline>(binary, R.id.guideline)
            ?: throw missingView(binary, R.id.guideline)
        val layer = ViewBindings.findChildViewById<Layer>(binary, R.id.highlight_reel_layer)
            ?: throw missingView(binary, R.id.highlight_reel_layer)
        val close = ViewBindings.findChildViewById<ImageView>(binary, R.id.minimize)
            ?: throw missingView(binary, R.id.minimize)
        val etReelName = ViewBindings.findChildViewById<EditText>(binary, R.id.new_reel_name)
            ?: throw missingView(binary, R.id.new_reel_name)
        val privateRadio = ViewBindings.findChildViewById<RadioButton>(binary, R.id.private_reel)
            ?: throw missingView(binary, R.id.private_reel)
        val publicRadio = ViewBindings.findChildViewById<RadioButton>(binary, R.id.public_reel)
            ?: throw missingView(binary, R.id.public_reel)
        ViewBindings.findChildViewById<TextView>(binary, R.id.reel_name_label)
            ?: throw missingView(binary, R.id.reel_name_label)
        ViewBindings.findChildViewById<RadioGroup>(binary, R.id.reel_type_group)
            ?: throw missingView(binary, R.id.reel_type_group)
        val rvCrowdHighlightReel =
            ViewBindings.findChildViewById<RecyclerView>(binary, R.id.rv_crowd_highlight_reel)
                ?: throw missingView(binary, R.id.rv_crowd_highlight_reel)
        val rvHighlightReel = ViewBindings.findChildViewById<RecyclerView>(binary, R.id.rv_highlightreel)
            ?: throw missingView(binary, R.id.rv_highlightreel)
        val rvWhiteboards = ViewBindings.findChildViewById<RecyclerView>(binary, R.id.rv_whiteboard)
            ?: throw missingView(binary, R.id.rv_whiteboard)
        val saveEdit = ViewBindings.findChildViewById<Button>(binary, R.id.save_btn)
            ?: throw missingView(binary, R.id.save_btn)
        val btnSelectAll = ViewBindings.findChildViewById<Button>(binary, R.id.select_deselect_btn)
            ?: throw missingView(binary, R.id.select_deselect_btn)
        val txtLabelHighlightsTitle =
            ViewBindings.findChildViewById<TextView>(binary, R.id.txt_label_highlights)
                ?: throw missingView(binary, R.id.txt_label_highlights)
        val txtLabelWhiteboardsTitle =
            ViewBindings.findChildViewById<TextView>(binary, R.id.txt_label_whiteboards)
                ?: throw missingView(binary, R.id.txt_label_whiteboards)
        val whiteboardViewLayer = ViewBindings.findChildViewById<Layer>(binary, R.id.whiteboard_layer)
            ?: throw missingView(binary, R.id.whiteboard_layer)
        val guidedListView = GuidedListBinding(
            binary as ConstraintLayout,
            saveReelsBtn,
            cancelBtn,
            createGroup,
            selectHeading,
            deselectOfLb,
            slitGuideline,
            layer,
            close,
            etReelName,
            privateRadio,
            publicRadio,
            rvCrowdHighlightReel,
            rvHighlightReel,
            rvWhiteboards,
            saveEdit,
            btnSelectAll,
            txtLabelHighlightsTitle,
            txtLabelWhiteboardsTitle,
            whiteboardViewLayer,
        )
        val whiteBoardChecked = Ref.BooleanRef()
        val crowdChecked = Ref.BooleanRef()
        val autoCapChecked = Ref.BooleanRef()
        val multiCapEnabled = Ref.BooleanRef()
        val guidedListGuidePercentage = Ref.FloatRef()
        // The guideline's starting percent is saved so the split can be restored later from this
        // cell, as updateReelViews does with the FloatRef it receives.
        val slitGuideLineLayout = slitGuideline.layoutParams as ConstraintLayout.LayoutParams
        guidedListGuidePercentage.element = slitGuideLineLayout.guidePercent
        val wbHighlightsOrYoursVisible = Ref.BooleanRef()
        wbHighlightsOrYoursVisible.element =
            selectHeading.isVisible
        val saveEditVisible = Ref.BooleanRef()
        saveEditVisible.element =
            createGroup.isVisible
        val selection = Ref.ObjectRef<Highlights?>()
        // HighlightBinder receives the binding, the whiteboard flag, this helper, the selection
        // cell, the activity and sessionId, and it shares those same cells with the setup job
        // below.
        val guidedListBinder = HighlightBinder(
            guidedListView,
            whiteBoardChecked,
            this,
            selection,
            activity,
            sessionId
        )
        windows.contentView = binary
        // Only the main highlight list gets a layout manager in this method.
        rvHighlightReel.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        // Setup is queued on the main dispatcher, so when called from the main thread it runs
        // after the popup has been returned; callers must not expect the lists to be filled yet.
        // The same binding fills two of the job's parameters.
        CoroutineScope(Dispatchers.Main)
            .launch {
                GamePopupSetupJob(
                    this@DialogHelper,
                    guidedListView,
                    autoCapChecked,
                    dbRepoImpl,
                    sessionId,
                    windows,
                    activity,
                    callback,
                    guidedListBinder,
                    crowdChecked,
                    guidedListView,
                    imagePreview,
                    multiCapEnabled,
                    whiteboardId,
                    guidedListGuidePercentage,
                    wbHighlightsOrYoursVisible,
                    selection,
                    saveEditVisible,
                    whiteBoardChecked
                ).run()
            }
        return windows
    }

    /**
     * Shares a downloaded highlight reel video, or starts the download if it is not there yet. The
     * local file name is the text after the URL's last slash, so .../reels/abc.mp4 becomes abc.mp4
     * under settings.path/highlightreel. A missing folder, a missing file or a zero-length file
     * triggers a toast and DownloadService; only an existing, non-empty file is shared. So the
     * first call downloads and a later call shares.
     */
    fun shareVideo(videoUrl: String) {
        val folder = File(settings.path)
        val directory =
            File(folder.absolutePath + File.separator + "highlightreel")

        val filePath =
            directory.absolutePath + File.separator + videoUrl.split("/").last()
        val file = File(filePath)

        if (!folder.exists()) {
            folder.mkdirs()
        }
        if (!directory.exists()) {
            directory.mkdirs()
            showToastAsync(
                context,
                "File will be ready to share shortly",
                false
            )
            DownloadService.startDownload(
                context,
                videoUrl,
                null,
                file.absolutePath,
                "",
                false,
            )
        } else {
            // listFiles returns null on an I/O error, and != true counts that as missing, so the
            // file is downloaded again. contains compares paths, which match because both sides
            // are built from the same absolute folder.
            if (directory.listFiles()?.contains(file) != true || file.length() == 0L) {
                showToastAsync(
                    context,
                    "File will be ready to share shortly",
                    false
                )
                DownloadService.startDownload(
                    context,
                    videoUrl,
                    null,
                    file.absolutePath,
                    "",
                    false,
                )
            } else {
                val intent = Intent(Intent.ACTION_SEND)
                val uri = FileProvider.getUriForFile(
                    context,
                    "com.garlato.snipbackai.provider",
                    file
                )
                intent.type = "video/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                context.startActivity(Intent.createChooser(intent, "Share  Video"))
            }
        }
    }

    companion object {

        /**
         * Builds the exception thrown by every failed view lookup. The message names the id's full
         * resource name, ending in :id/ and then the id, such as :id/cancel.
         */
        private fun missingView(root: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        /**
         * Shows a 9-column grid of color swatches from R.array.swatches. activeColor is given
         * without a leading #, so FF0000 reaches ColorAdapter as #FF0000. Taps go through
         * DispatchCallback with colorView and the caller's listener. The dialog is stored in
         * colorPickerDialog, replacing any earlier reference.
         */
        @JvmStatic
        fun showColorPicker(
            activity: AppMainActivity,
            colorView: ImageView?,
            activeColor: String?,
            callback: DialogResultListener,
        ) {
            val recyclerView = RecyclerView(activity)
            recyclerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            recyclerView.layoutManager = GridLayoutManager(activity, 9)
            // This padding is in raw pixels, not dp, so it looks smaller on denser screens.
            recyclerView.setPadding(10, 30, 10, 30)
            val swatches = recyclerView.context.resources.getStringArray(R.array.swatches)
            val colors = arrayListOf(*swatches)
            recyclerView.adapter = ColorAdapter(
                activity,
                colors,
                "#$activeColor",
                DispatchCallback(21, colorView, callback)
            )
            recyclerView.addItemDecoration(GridSpacingItemDecoration())
            val dialog = AlertDialog.Builder(activity)
                .setTitle("Choose a color")
                .setView(recyclerView)
                .create()
            colorPickerDialog = dialog
            dialog.show()
        }

        /**
         * Entry point for callers that also pass a helper and a title. Both are ignored, and the
         * title is always "Choose a color".
         */
        @JvmStatic
        fun showColorPickerFrom(
            @Suppress("UNUSED_PARAMETER") helper: DialogHelper,
            activity: AppMainActivity,
            colorView: ImageView?,
            activeColor: String,
            @Suppress("UNUSED_PARAMETER") title: String,
            callback: DialogResultListener,
        ) {
            showColorPicker(activity, colorView, activeColor, callback)
        }

        /**
         * Creates the snip fragment through AppFragmentHelper with its remaining three boolean
         * flags fixed to false. It is shown under TagSelectionDialog's canonical name as the
         * fragment tag, so a lookup by that tag finds it.
         */
        @JvmStatic
        fun showBookmarkTagDialog(
            activity: FragmentActivity,
            itemId: Int,
            enabled: Boolean,
            mode: Int,
            timeMillis: Long,
            firstValue: Int,
            secondValue: Int,
        ) {
            val dialog = AppFragmentHelper.createSnipFragment(
                itemId,
                enabled,
                mode,
                timeMillis,
                false,
                firstValue,
                secondValue,
                false,
                false
            )
            dialog.show(activity.supportFragmentManager, TagSelectionDialog::class.java.canonicalName)
        }

        /**
         * Plain alert naming the expected extension; a null extension prints as "null" in the
         * message.
         */
        @JvmStatic
        fun showIncompatibleFileDialog(context: Context, extension: String?) {
            android.app.AlertDialog.Builder(context)
                .setTitle("Incompatible file chosen")
                .setMessage("Please choose a valid file with $extension extension.")
                .setPositiveButton("Okay", DismissDialogClickListener(2))
                .show()
        }

        /**
         * Error notice about organization editing. Unlike most dialogs here it is cancelable, so
         * the back button also closes it.
         */
        @JvmStatic
        fun showOrgEditErrorDialog(activity: FragmentActivity) {
            val dialog = FullScreenDialog(activity)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_org_edit_error, null, false)
            ViewBindings.findChildViewById<View>(view, R.id.divider_top)
                ?: throw missingView(view, R.id.divider_top)
            val okButton = ViewBindings.findChildViewById<Button>(view, R.id.ok_btn)
                ?: throw missingView(view, R.id.ok_btn)
            ViewBindings.findChildViewById<TextView>(view, R.id.title)
                ?: throw missingView(view, R.id.title)
            dialog.setContentView(view as CardView)
            dialog.setCancelable(true)
            okButton.setOnClickListener(DialogDismissClickListener(dialog, 25))
            dialog.show()
            dialog.setTransparentWindow()
        }

        /**
         * Asks whether to create a highlight reel from itemCount items; for example, 4 reads
         * "...with 4 items". Create and Edit both use HighlightReelChoiceListener with the
         * listener and the dialog, told apart by 0 and 1.
         */
        @JvmStatic
        fun showCreateHighlightReelDialog(
            activity: FragmentActivity,
            itemCount: Int,
            listener: HighlightReelListener,
        ) {
            val dialog = Dialog(activity)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_create_highlight_reel, null, false)
            val appIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.appicon)
                ?: throw missingView(view, R.id.appicon)
            val cancelButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_cancel)
                ?: throw missingView(view, R.id.btn_cancel)
            val createButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_create)
                ?: throw missingView(view, R.id.btn_create)
            val editButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_edit)
                ?: throw missingView(view, R.id.btn_edit)
            val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.txt_label)
                ?: throw missingView(view, R.id.txt_label)
            val hintText = ViewBindings.findChildViewById<TextView>(view, R.id.txthint)
                ?: throw missingView(view, R.id.txthint)
            val binding = CreateHighlightReelBinding(
                view as ConstraintLayout,
                appIcon,
                cancelButton,
                createButton,
                editButton,
                labelText,
                hintText
            )
            dialog.setContentView(binding.root)
            binding.labelText.text = "Do you want to create highlight reel with $itemCount items"
            binding.createButton.setOnClickListener(HighlightReelChoiceListener(listener, dialog, 0))
            binding.editButton.setOnClickListener(HighlightReelChoiceListener(listener, dialog, 1))
            binding.cancelButton.setOnClickListener(DialogCloseListener(dialog, 6))
            dialog.show()
        }

        // Maps the checked share options to the share mode value, or the fallback when none applies.
        @JvmStatic
        fun resolveShareMode(binding: ShareModeBinding, fallback: Ref.IntRef): Int {
            val checkedId = binding.modeGroup.checkedRadioButtonId
            val modeOptionId = binding.modeOption.id
            return if (checkedId == modeOptionId) {
                if (binding.firstChoice.isChecked) 16
                else if (binding.secondChoice.isChecked) 20
                else fallback.element
            } else {
                if (binding.firstChoice.isChecked) 8
                else if (binding.secondChoice.isChecked) 12
                else fallback.element
            }
        }

        /**
         * Builds a new ExoPlayer for downloadedUrl and attaches it to playerView. A null or empty
         * URL only shows a toast and returns, leaving any current player as it was. The media
         * source is built on the Default dispatcher and awaited. The rest resumes on the caller's
         * dispatcher, and ExoPlayer expects later calls on the thread where it was built.
         */
        @JvmStatic
        suspend fun initPlayer(helper: DialogHelper, playerView: PlayerView, downloadedUrl: String?) {
            var lastDownloadedUrl = downloadedUrl
            val ctx = helper.context
            if (lastDownloadedUrl.isNullOrEmpty()) {
                showToastAsync(
                    ctx,
                    "Highlight url generation in progress, please sync after some time",
                    false
                )
                return
            }
            val dataSourceFactory = DefaultDataSource.Factory(ctx)
            if (lastDownloadedUrl.isEmpty()) lastDownloadedUrl = ""
            val downloadedUri: Uri = lastDownloadedUrl.toUri()
            val deferredMediaSourceMix = CoroutineScope(Dispatchers.Default)
                .async(block = ReadUriCoroutine(helper, downloadedUri, null) as suspend CoroutineScope.() -> MediaSource)
            val mediaSource = ArrayList<MediaSource>()
            mediaSource.add(deferredMediaSourceMix.await())
            val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
            val trackSelector = DefaultTrackSelector(ctx)
            // Extension renderers are preferred over platform decoders, and
            // AvcReversingDecoderSelector replaces the default codec choice.
            var videoDecoder = DefaultRenderersFactory(ctx.applicationContext)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            videoDecoder = videoDecoder.setMediaCodecSelector(
                AvcReversingDecoderSelector(1)
            )
            // Buffering rules: a 500 ms minimum buffer, up to 15 s held, playback starts once 500
            // ms is buffered, and it resumes after a stall once another 500 ms is buffered.
            val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
                500,
                15 * 1000, 500, 500
            ).build()
            // The old player is released before the new one is stored, so the helper never holds
            // two at once.
            helper.releasePlayer()
            val localPlayer = ExoPlayer
                .Builder(ctx, videoDecoder)
                .setMediaSourceFactory(mediaSourceFactory)
                .setLoadControl(loadControl)
                .setTrackSelector(trackSelector)
                .build()
            helper.player = localPlayer
            localPlayer.addMediaSources(mediaSource)
            localPlayer.playWhenReady = true
            localPlayer.prepare()
            // EXACT seeking lands on the requested position instead of the nearest sync frame, at
            // the cost of slower seeks.
            localPlayer.setSeekParameters(SeekParameters.EXACT)
            playerView.player = helper.player
            playerView.requestFocus()
            playerView.showController()
            // The playback controls hide after 3000 ms without interaction.
            playerView.controllerShowTimeoutMs = 3000
            helper.player?.playWhenReady = true
        }

        /**
         * Switches the reel popup between its two tabs. With highlights selected, the content
         * layer shows and the footer hides; createMode chooses the panel and secondLabel over
         * secondList; firstLabel follows crowdReelsShown; and the split guideline goes back to the
         * saved percent. Otherwise the content layer hides and the footer shows; in createMode the
         * list returns while the panel and label hide; firstLabel and the guideline stay as they
         * are. The two text colors swap between black and grey.
         */
        @JvmStatic
        fun updateReelViews(
            binding: GuidedListBinding,
            helper: DialogHelper,
            createMode: Ref.BooleanRef,
            crowdReelsShown: Ref.BooleanRef,
            guidePercent: Ref.FloatRef,
            highlightsSelected: Boolean,
        ) {
            if (highlightsSelected) {
                binding.contentLayer.visibility = View.VISIBLE
                binding.footerLayer.visibility = View.GONE
                binding.footerText.setTextColor(getThemeColor(R.color.colorBlack, helper.context))
                binding.statusText.setTextColor(
                    getThemeColor(R.color.colorPrimaryGrey, helper.context)
                )
                if (createMode.element) {
                    binding.secondList.visibility = View.GONE
                    binding.secondLabel.visibility = View.VISIBLE
                    binding.panelLayout.visibility = View.VISIBLE
                } else {
                    binding.secondList.visibility = View.VISIBLE
                    binding.secondLabel.visibility = View.GONE
                    binding.panelLayout.visibility = View.GONE
                }
                binding.firstLabel.visibility = if (!crowdReelsShown.element) View.GONE else View.VISIBLE
                binding.splitGuideline.setGuidelinePercent(guidePercent.element)
            } else {
                if (createMode.element) {
                    binding.secondList.visibility = View.VISIBLE
                    binding.secondLabel.visibility = View.GONE
                    binding.panelLayout.visibility = View.GONE
                }
                binding.contentLayer.visibility = View.GONE
                binding.footerLayer.visibility = View.VISIBLE
                binding.footerText.setTextColor(
                    getThemeColor(R.color.colorPrimaryGrey, helper.context)
                )
                binding.statusText.setTextColor(getThemeColor(R.color.colorBlack, helper.context))
            }
        }

        /**
         * Session panel for a game. If Room has no sessions for the game, a server fetch of the
         * list starts first. Two receivers from LazyHandlerProvider are registered before the
         * dialog shows: the one built with 1 on update_sessions_result and the one built with 0 on
         * delete_sessions_receiver. Reading .value forces both lazies immediately.
         */
        @JvmStatic
        fun showSessionDialog(helper: DialogHelper, sessionsRoom: GameItem) {
            val ctx = helper.context
            val binding = SessionDialogBinding.inflate(LayoutInflater.from(ctx))
            val activity: Activity = ctx as Activity
            val dialog = FullScreenDialog(activity)
            val apiInterface = RetrofitInstance
                .getRetrofitInstance(ctx)
                .create(ApiInterface::class.java)
            // Read synchronously on the calling thread; a null result and an empty one both start
            // the fetch.
            val sessionListRoom = helper.dbRepository.getSessionByGameId(sessionsRoom.id)
            if (sessionListRoom.isNullOrEmpty()) {
                helper.restClient.getSessionsList(sessionsRoom.id, false)
            }
            val updateReceiver = lazy(LazyHandlerProvider(helper, apiInterface, sessionsRoom, binding, 1))
            val deleteReceiver = lazy(LazyHandlerProvider(helper, apiInterface, sessionsRoom, binding, 0))
            val broadcastManager = LocalBroadcastManager.getInstance(ctx)
            broadcastManager.registerReceiver(updateReceiver.value, IntentFilter("update_sessions_result"))
            broadcastManager.registerReceiver(
                deleteReceiver.value,
                IntentFilter("delete_sessions_receiver")
            )
            dialog.setTransparentWindow()
            dialog.setContentView(binding.root)
            dialog.setCancelable(false)
            binding.titleText.text = "${sessionsRoom.id}: ${sessionsRoom.name}"
            binding.progressBar.visibility = View.VISIBLE
            helper.loadSessionDetails(sessionsRoom, binding)
            binding.closeButton.setOnClickListener(
                DialogDismissClickListener(dialog, 29)
            )
            // The dismiss listener receives the same two lazies, so it reaches the exact receiver
            // instances registered above.
            dialog.setOnDismissListener(
                SessionReceiverDismissListener(dialog, updateReceiver, deleteReceiver)
            )
            dialog.show()
        }

        /**
         * Builds, but does not show, a non-cancelable update prompt whose only button is Update.
         * Its click goes to app.listeners.ActionClickListener, not the app.ui3 class of the same
         * name imported above.
         */
        @JvmStatic
        fun createUpdateDialog(activity: Activity): AlertDialog {
            return AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("New version available")
                .setMessage("A new version of the app is available. Please update to continue using the app.")
                .setPositiveButton("Update", app.listeners.ActionClickListener(activity, 2))
                .create()
        }

        /**
         * Offers a plain bookmark or a tagged bookmark at bookmarkTime. Both options use
         * BookmarkClickListener and differ only in argument order: (dialog, callback, time) for
         * the plain bookmark and (callback, time, dialog) for the tagged one. Cancel closes
         * through DialogCloseListener.
         */
        @JvmStatic
        fun showBookmarkOptionsDialog(
            activity: FragmentActivity,
            bookmarkTime: Long,
            callback: BookmarkControlListener,
        ) {
            val dialog = Dialog(activity)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_create_bookmarkoptions, null, false)
            val layout = view as ConstraintLayout
            ViewBindings.findChildViewById<TextView>(view, R.id.title)
                ?: throw missingView(view, R.id.title)
            val bookmarkWithTag = ViewBindings.findChildViewById<TextView>(view, R.id.txt_bookmarkwithTag)
                ?: throw missingView(view, R.id.txt_bookmarkwithTag)
            val bookmark = ViewBindings.findChildViewById<TextView>(view, R.id.txt_boomark)
                ?: throw missingView(view, R.id.txt_boomark)
            val cancel = ViewBindings.findChildViewById<TextView>(view, R.id.txt_cancel)
                ?: throw missingView(view, R.id.txt_cancel)
            ViewBindings.findChildViewById<View>(view, R.id.view_underline1)
                ?: throw missingView(view, R.id.view_underline1)
            ViewBindings.findChildViewById<View>(view, R.id.view_underline2)
                ?: throw missingView(view, R.id.view_underline2)
            ViewBindings.findChildViewById<View>(view, R.id.view_underline3)
                ?: throw missingView(view, R.id.view_underline3)
            ViewBindings.findChildViewById<View>(view, R.id.view_underline4)
                ?: throw missingView(view, R.id.view_underline4)
            dialog.setContentView(layout)
            dialog.show()
            // setCancelable after show still takes effect, because it governs later back presses.
            dialog.setCancelable(false)
            bookmark.setOnClickListener(BookmarkClickListener(dialog, callback, bookmarkTime))
            bookmarkWithTag.setOnClickListener(BookmarkClickListener(callback, bookmarkTime, dialog))
            cancel.setOnClickListener(DialogCloseListener(dialog, 7))
        }
    }
}
