/*
 * Routes one click handler to one of ten branches chosen by actionId, and each branch casts the
 * five untyped slots to the types it needs. The branches rename a whiteboard or highlight reel,
 * share or re-download a session video, confirm session processing, clear and resync chosen
 * sections, download sessions, open a date-and-time picker for four screens, or update a game's
 * category. The casts are unchecked, so callers must fill the slots in the order the chosen branch
 * reads them. The secondary constructors fix that order for actions 4 and 9. Several branches
 * write shared Ref holders or launch IO coroutines instead of returning values.
 */
package app.ui3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.binding.BookmarkHolder
import app.download2.showToastAsync
import app.download2.getAppPreferences
import app.stats.NavigationSection
import app.ui.ContextMenuAction
import app.ui.CreateGameDialog
import app.ui.DialogClickListener
import app.ui.DialogHelper
import app.ui.downloadSessions
import app.ui.FullScreenDialog
import app.ui.GameResponseCallback
import app.ui.TimeSettingListener
import app.ui2.FacilityGamesFragment
import app.ui2.GamesDashboardFragment
import app.ui2.SelectTeamFragment
import app.ui2.TimePickerConfirmListener
import app.ui4.GameSessionAdapter
import app.ui4.ProcessSessionClickListener
import app.ui4.SessionListAdapter
import app.ui4.ShareGameCoroutine
import app.ui4.SyncSelectionAdapter
import app.viewholder.ToolbarViewHolder
import app.binding.DialogAddNewGameBinding
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.CreateGameResponse
import com.garlato.snipbackai.data.DeviceSessionLogs
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SessionsItem
import com.garlato.snipbackai.data.WhiteboardItem
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import app.listeners.DialogResultListener
import app.binding.BookmarkDialogBinding
import app.binding.TeamSearchBinding
import android.app.Activity
import android.app.AlertDialog
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import java.io.File
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Holds five branch-specific arguments as Any? plus the branch selector; a slot of the wrong type,
 * or null where a branch casts to a non-null type, fails only when onClick runs.
 */
class ActionClickListener2(
   val primary: Any?,
   val secondary: Any?,
   val tertiary: Any?,
   val quaternary: Any?,
   val quinary: Any?,
   val actionId: Int
): View.OnClickListener {

   /**
    * Builds action 4: dialog and dialogHelper swap places here, so the slots read binding,
    * sessions, helper, game, dialog, as branch 4 casts them.
    */
   constructor(
      binding: BookmarkHolder,
      sessionIds: List<SessionItem>,
      dialog: FullScreenDialog,
      dialogHelper: DialogHelper,
      gameItem: GameItem
   ): this(binding, sessionIds, dialogHelper, gameItem, dialog, 4)

   /**
    * Builds action 9, which the else branch handles; parentDialog goes into the fourth slot and
    * dialogChooser into the fifth.
    */
   constructor(
      gameItem: GameItem,
      fragment: GamesDashboardFragment,
      gameCategory: Ref.IntRef,
      dialogChooser: FullScreenDialog,
      parentDialog: FullScreenDialog
   ) : this(gameItem, fragment, gameCategory, parentDialog, dialogChooser, 9)

   /**
    * Runs the branch for actionId; the clicked view itself is never read.
    */
   override fun onClick(view: View?) {
      when(actionId) {
         // Renames a whiteboard or highlight reel using the text typed in the dialog.
         0 -> {
            val binding = this.primary as TeamSearchBinding
            val fragment = this.secondary as LibraryFragment
            // Item and highlight may be null; each missing field then falls back to 0 or an empty
            // URL, and the request is still sent, with id 0.
            val item = this.tertiary as WhiteboardItem?
            val highlight = this.quaternary as Highlights?
            val dialog = this.quinary as FullScreenDialog

            // An empty name only shows a toast and leaves the dialog open.
            if (AppHelpers.getTextLength(binding.nameInput) == 0) {
               Toast.makeText(fragment.context, "enter  name", Toast.LENGTH_SHORT)
                  .show()
            } else {
               val restClientController = RestClientController(fragment.requireActivity())
               // The fragment's showWhiteboards flag alone decides which kind of entity is edited,
               // whichever of item or highlight was passed.
               if (fragment.showWhiteboards) {
                  //whiteboard
                  restClientController.updateWhiteboard(
                     item?.gameId ?: 0, item?.id ?: 0,
                     binding.nameInput.text.toString(), item?.isglobal ?: 0, item?.url ?: "",
                     item?.status ?: 0
                  )

               } else {
                  restClientController.editHighlightReel(
                     highlight?.id ?: 0,
                     binding.nameInput.text.toString(), highlight?.visibilityType ?: 0
                  )
               }
               // The dialog is cancelled as soon as the update call returns.
               dialog.cancel()
            }
         }
         // Shares a session video if a local copy is recorded in the database; otherwise it
         // removes a stale MediaStore entry and starts a fresh download.
         1 -> {
            val localSessionFile = this.primary as File
            val adapter = this.secondary as SessionListAdapter

            val sessionItem = this.tertiary as SessionItem
            val localFileMp4_Result = this.quaternary as File
            val downloadUrl = this.quinary as String?

            val db = adapter.dbRepository

            var callback = adapter.callbacks

            // A file on disk is shared only when the stored session is also flagged as locally
            // available; a file without that flag falls through to the next check.
            if (localSessionFile.exists()) {
               val session =
                  (db).getSessionById(
                     sessionItem?.id ?: 0
                  )
               if (session != null && session.isLocallyAvailable) {
                  adapter.shareVideo(localSessionFile)
                  (callback as ContextMenuAction).execute()
                  return
               }
            }

            // The mp4 result file is tried second, with the same database check, and sharing it
            // also ends the branch early.
            if (localFileMp4_Result.exists()) {
               val session =
                  (db).getSessionById(
                     sessionItem?.id ?: 0
                  )
               if (session != null && session.isLocallyAvailable) {
                  adapter.shareVideo(localFileMp4_Result)
                  (callback as ContextMenuAction).execute()
                  return
               }
            }

            // Neither file exists: remove the stale MediaStore entry
            if (!localSessionFile.exists() &&  !localFileMp4_Result.exists()) {
                  var videoFileId:Long=-1

               // Matches rows by display name only, so any video row named like the session file
               // qualifies; only the first matching row is deleted.
               val projection =
                  arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA)
               val selection = MediaStore.Video.Media.DISPLAY_NAME + "=?"
               val selectionArgs = arrayOf(
                  localSessionFile.name.trim()
               )
               val c = adapter.context.contentResolver.query(
                  MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                  projection,
                  selection,
                  selectionArgs,
                  null
               )

               if (c != null && c.moveToFirst()) {
                  val idCol = c.getColumnIndex(MediaStore.Video.Media._ID)
                  if (idCol >= 0) {
                     videoFileId = c.getLong(idCol)
                     adapter.context.contentResolver.delete(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Video.Media._ID + "=?",
                        arrayOf(videoFileId.toString())
                     )
                  }
               }

                  // The cursor is closed whether or not a row was found.
                  c?.close()

                  // With no download URL the stale entry is removed and nothing else happens.
                  if (downloadUrl != null) {
                     // The download runs in a new IO-dispatcher scope that is not bound to any
                     // lifecycle.
                     CoroutineScope(Dispatchers.IO).launch { ShareGameCoroutine(downloadUrl, adapter, sessionItem).run() }
                  }

            } else {
               // Reached when a file exists but no matching session is flagged as locally
               // available, and that case is reported as a download still in progress.
               showToastAsync(
                  adapter.context,
                  "File download is in progress", false
               )
            }
            return
         }
         // Asks the user to confirm processing of a session and picks the dialog by how many
         // logged files exceed the session's snip count.
         2 ->{
            val adapter = this.primary as GameSessionAdapter

            val holder =  this.secondary as ToolbarViewHolder
            val sessionLogsRef =   this.tertiary as Ref.ObjectRef<*>
            val sessionsItemRef =   this.quaternary as Ref.ObjectRef<SessionsItem>
            val binding =   this.quinary as BookmarkDialogBinding

            // Creates the adapter's REST client on first use and stores it for later clicks.
            if (adapter.restClient == null) {
               adapter.restClient =
                  RestClientController(holder.itemView.context)
            }

            val sessionLogs = sessionLogsRef.element as DeviceSessionLogs?
            val sessionsItem = sessionsItemRef.element as SessionsItem
            // Example: 12 logged files and 9 snips give 3, so the dialog warns that the last 3
            // files will be deleted; with no logs or no file count the value is null and no dialog
            // opens.
            val noOfSnipCreated: Int? =
               if (sessionLogs != null && sessionLogs.numberOfFiles != null)
                  sessionLogs.numberOfFiles!! - (sessionsItem.noOfSnips ?: 0) else null

            // A null snip count still allows processing; only an explicit 0 shows the "No Snips to
            // process" toast.
            if (sessionsItem.noOfSnips == null || sessionsItem.noOfSnips != 0) {
               if (noOfSnipCreated != null) {
                  // A zero or negative difference gets the plain confirmation, which passes mode 1
                  // instead of 0 to ProcessSessionClickListener.
                  if (noOfSnipCreated > 0) {

                     AlertDialog.Builder(adapter.context)
                        .setTitle("Stop Uploading & Start Processing")
                        .setMessage("Are you sure you want to delete the last " + noOfSnipCreated + " files and start processing this video with what already uploaded? You cannot undo this.")
                        .setPositiveButton(
                           "Yes and continue",
                           ProcessSessionClickListener(adapter, sessionsItemRef, binding, 0)
                        )
                        .setNegativeButton(
                           "Cancel",
                           null
                        ).show()
                  } else {
                     AlertDialog.Builder(adapter.context)
                        .setTitle("Start Processing?")
                        .setMessage("Are you sure you want to start processing the video with what already uploaded? You cannot undo this.")
                        .setPositiveButton(
                           "Yes and continue",
                           ProcessSessionClickListener(adapter, sessionsItemRef, binding, 1)
                        )
                        .setNegativeButton(
                           "Cancel",
                           null
                        ).show()
                  }
               }
            } else {
               showToastAsync(adapter.context, "No Snips to process", false)
            }
            // Runs right after a dialog is shown, before the user answers it.
            val currentUsers_Session = getAppPreferences(
               adapter.context
            ).getInt("unique_id", 0)

            // The max-snip lookup runs only when the stored unique_id matches the session's
            // uniqueId.
            if (currentUsers_Session == sessionsItem.uniqueId) {
               (adapter.dbRepository).getMaxSnipByGameId(
                  adapter.gameItem.id
               )
            }
            return
         }
         // Clears local data for the selected sync sections, asks the server to refresh them, and
         // reports a count to the listener.
         3 -> {
          val activity = this.primary as Activity
          val binding = this.secondary as BookmarkHolder
          val dialogHelper = this.tertiary as DialogHelper

         val countListener = this.quaternary  as DialogResultListener
val dialog = this.quinary  as FullScreenDialog

         val restClient = RestClientController(activity)

         // The cast to Set<NavigationSection> is unchecked, so the adapter must hold only those
         // values.
         val selectedItems =( binding.recyclerView.adapter as SyncSelectionAdapter).selectedItems as Set<NavigationSection>

         // An empty selection shows a toast and keeps the dialog open.
         if (selectedItems.isEmpty()) {
            Toast.makeText(activity, "Please select at least one option", Toast.LENGTH_SHORT).show()
            return
         }

         // Local data for the chosen sections is cleared before the refresh call is made.
         val databaseRepository = DBRepository(dialogHelper.context)
         databaseRepository.clearGamesAndUserData(selectedItems)

         restClient.refreshDB(selectedItems)

         // If SYNC_ALL is selected the listener gets 9, however many items are ticked; otherwise
         // it gets the set size, so 3 sections give 3.
         val selectedNavigationSections = if (selectedItems.contains(NavigationSection.SYNC_ALL)) 9 else  selectedItems.size
         countListener.onResult(selectedNavigationSections)
         dialog.dismiss()
         return
      }
// Dims and disables the label so it can't be tapped again, then downloads the sessions in an IO
// coroutine.
4 -> {
         val binding = this.primary  as BookmarkHolder
         val sessionIds = this.secondary as List<SessionItem>
         val dialogHelper = this.tertiary as DialogHelper
         val gameItem = this.quaternary as GameItem
         val dialog = this.quinary as FullScreenDialog

         binding.label.alpha = 0.5f
         binding.label.isEnabled = false

         CoroutineScope(Dispatchers.IO).launch { downloadSessions(sessionIds, dialog, binding, dialogHelper, gameItem) }
      }
         // Opens a date-and-time picker for the create-game dialog.
         5 -> {
            val fragment = this.primary as CreateGameDialog
            val secsRef = this.secondary as Ref.LongRef
            val hourRef = this.tertiary as Ref.IntRef
            val minRef = this.quaternary as Ref.IntRef
            val binding = this.quinary as DialogAddNewGameBinding

            val inflateDialog = View.inflate(fragment.context, R.layout.dialog_time_calender, null)
            // The dialog is created before its views are wired so the confirm listener can be
            // handed it.
            val alertDialog = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext()).create()
            // Each findViewById is asserted non-null, so the inflated layout must contain all
            // three ids.
            val datePicker = inflateDialog.findViewById<DatePicker>(R.id.datePickerExample)!!
            val calendar = Calendar.getInstance()

            // Seeds secsRef with the current epoch seconds; for example, a timeInMillis of
            // 1700000123456 gives 1700000123.
            secsRef.element = calendar.timeInMillis / 1000
            val intValue = calendar[Calendar.YEAR]
            val intValue2 = calendar[Calendar.MONTH]
            val intValue3 = calendar[Calendar.DAY_OF_MONTH]

            // The picker opens on today's date, and this same Calendar goes to the confirm
            // listener below.
            datePicker.init(intValue, intValue2, intValue3, CalendarDateListener(calendar, 0))

            val textView = inflateDialog.findViewById<Button>(R.id.textViewShowDateTime)!!
            val timePicker = inflateDialog.findViewById<TimePicker>(R.id.timePickerExample)!!

            // Unlike actions 6 and 8, this branch does not preset hourRef and minRef, so they keep
            // the caller's values until the time picker changes.
            timePicker.setOnTimeChangedListener(TimeSettingListener(hourRef, minRef, 1))
            // The confirm button gets the Calendar, both time Refs, secsRef, the binding and the
            // dialog.
            textView.setOnClickListener(
               DialogClickListener(calendar, hourRef, minRef, secsRef, binding, fragment, alertDialog, 1)
            )

            alertDialog.setView(inflateDialog)
            alertDialog.show()
         }

// The same picker for the facility games screen; it differs in listener modes and seeds hour and
// minute from the current time.
6 -> {
val fragment = this.primary as FacilityGamesFragment
val secsRef = this.secondary as Ref.LongRef
val hourRef = this.tertiary as Ref.IntRef
val minRef = this.quaternary as Ref.IntRef
val binding  = this.quinary  as DialogAddNewGameBinding

            val inflateDialog = View.inflate(fragment.context, R.layout.dialog_time_calender, null)
            val alertDialog = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext()).create()
            val datePicker = inflateDialog.findViewById<DatePicker>(R.id.datePickerExample)!!
            val calendar = Calendar.getInstance()

            secsRef.element = calendar.timeInMillis / 1000
            val intValue = calendar[Calendar.YEAR]
            val intValue2 = calendar[Calendar.MONTH]
            val intValue3 = calendar[Calendar.DAY_OF_MONTH]

            datePicker.init(intValue, intValue2, intValue3, CalendarDateListener(calendar, 1))

            val textView = inflateDialog.findViewById<Button>(R.id.textViewShowDateTime)!!
            val timePicker = inflateDialog.findViewById<TimePicker>(R.id.timePickerExample)!!
            // Example: opened at 14:05, hourRef becomes 14 and minRef 5 before any time change.
            hourRef.element = calendar[Calendar.HOUR_OF_DAY]
            minRef.element = calendar[Calendar.MINUTE]
            timePicker.setOnTimeChangedListener(TimeSettingListener(hourRef, minRef, 2))

            // Confirms through TimePickerConfirmListener mode 0, which is not given the fragment.
            textView.setOnClickListener(
               TimePickerConfirmListener(calendar, hourRef, minRef, secsRef, binding, alertDialog, 0)
            )

            alertDialog.setView(inflateDialog)
            alertDialog.show()

}
// The same picker for the team selection screen; like action 5, it leaves hourRef and minRef
// unset.
7 -> {
   val fragment = this.primary as  SelectTeamFragment
val secsRef = this.secondary as  Ref.LongRef
val hourRef = this.tertiary as  Ref.IntRef
val minRef = this.quaternary  as  Ref.IntRef
val binding = this.quinary  as  DialogAddNewGameBinding

   val inflateDialog = View.inflate(fragment.context, R.layout.dialog_time_calender, null)
   val alertDialog = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext()).create()
   val datePicker = inflateDialog.findViewById<DatePicker>(R.id.datePickerExample)!!

   val calendar = Calendar.getInstance()

   // The epoch-second seed is written before the picker appears, so secsRef holds the open time
   // even if nothing is confirmed.
   secsRef.element = calendar.timeInMillis /  1000

   datePicker.init(
      calendar[Calendar.YEAR],
      calendar[Calendar.MONTH],
      calendar[Calendar.DAY_OF_MONTH],CalendarDateListener(calendar, 2)
    )
   val textViewShowDateTime = inflateDialog.findViewById<Button>(R.id.textViewShowDateTime)!!
   val timePicker = inflateDialog.findViewById<TimePicker>(R.id.timePickerExample)!!
   // Time changes write into the shared Refs through TimeSettingListener mode 3.
   timePicker.setOnTimeChangedListener(TimeSettingListener(hourRef, minRef, 3))
   textViewShowDateTime.setOnClickListener(
      DialogClickListener(calendar, hourRef, minRef, secsRef, binding, fragment, alertDialog, 2)
   )

   alertDialog.setView(inflateDialog)
   alertDialog.show()
}
// The same picker for the games dashboard; it seeds hour and minute as action 6 does and confirms
// with TimePickerConfirmListener mode 1.
8-> {
   val fragment = this.primary as  GamesDashboardFragment
val secsRef = this.secondary as  Ref.LongRef
val hourRef = this.tertiary as  Ref.IntRef
val minRef = this.quaternary as  Ref.IntRef
val binding  = this.quinary as  DialogAddNewGameBinding

   val inflateDialog = View.inflate(fragment.context, R.layout.dialog_time_calender, null)
   val alertDialog = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext()).create()

   val datePicker = inflateDialog.findViewById<DatePicker>(R.id.datePickerExample)!!
   val calendar = Calendar.getInstance()

   secsRef.element = calendar.timeInMillis /  1000

   datePicker.init(
      calendar[Calendar.YEAR],
      calendar[Calendar.MONTH],
      calendar[Calendar.DAY_OF_MONTH],CalendarDateListener(calendar, 3)
   )
   val textViewShowDateTime = inflateDialog.findViewById<Button>(R.id.textViewShowDateTime)!!
   val timePicker = inflateDialog.findViewById<TimePicker>(R.id.timePickerExample)!!

   hourRef.element = calendar[Calendar.HOUR_OF_DAY]
   minRef.element = calendar[Calendar.MINUTE]
   timePicker.setOnTimeChangedListener(TimeSettingListener(hourRef, minRef, 4))
   textViewShowDateTime.setOnClickListener(
      TimePickerConfirmListener(calendar, hourRef, minRef, secsRef, binding, alertDialog, 1)
   )

   alertDialog.setView(inflateDialog)
   alertDialog.show()
}
        else -> {
// Any other actionId, including 9 from the second secondary constructor, updates the game's
// category to the value held in the IntRef.
val item = this.primary as GameItem

val fragment = this.secondary as GamesDashboardFragment

val value = this.tertiary as Ref.IntRef

val dialogChooser = this.quinary as FullScreenDialog
// The fifth slot holds the chooser and the fourth the parent, the reverse of that constructor's
// parameter order.
val parentDialog = this.quaternary as FullScreenDialog

          val game_id = item.id
          // The call is enqueued, so the callback, not this method, handles both dialogs once the
          // server responds.
          fragment.apiClient.updateGameCategory(game_id, value.element).enqueue(GameResponseCallback<CreateGameResponse>(dialogChooser, parentDialog, fragment, item))
        }
      }


   }
}
