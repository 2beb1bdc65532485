/*
 * One click listener serves several screens: an integer kind plus three untyped slots (target,
 * extra, payload) and a position are fixed at construction, and onClick casts the slots to the
 * types that kind expects. The kinds cover deleting a snapshot, toggling a player's selection,
 * opening organization or team menus, picking an organization, building a camera-move dialog and
 * an end-game dialog, and, for any other kind, selecting a child row. Callers must pass objects
 * whose types match the kind, or the casts in onClick throw ClassCastException. The two dialog
 * kinds check every required view before wiring it, and throw naming the first one missing.
 */
package app.ui4

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.OrganizationAdapter
import app.binding.ItemCardBinding
import app.download2.getAppPreferences
import app.model.DataList
import app.ui.DialogHelper
import app.ui.FullScreenDialog
import app.ui.GameSessionDialogClick
import app.ui.PopupTouchListener
import app.ui3.CancelDialogClickListener
import app.ui3.DialogDismissClickListener
import app.viewholder.GridViewHolder
import adapter.ParentChildAdapter
import adapter.PlayerViewHolder
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.SnapshotCaptureData
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.room.DBRepository
import java.io.File
import kotlin.jvm.internal.Ref

class ActionClickListener : View.OnClickListener {
    // selects which click action onClick performs
    val kind: Int
    /**
     * Row index for most kinds, but kind 4 turns it into the device id string and kind 5 hands it
     * to GameSessionDialogClick.
     */
    val position: Int
    /**
     * Target, extra and payload are untyped on purpose: their real types depend on kind and are
     * recovered only by the casts in onClick.
     */
    val target: Any?
    val extra: Any?
    val payload: Any?

    constructor(position: Int, context: Context, adapter: OrgTeamsAdapter, item: TeamItem) {
        this.kind = 2
        this.position = position
        this.target = context
        this.extra = adapter
        this.payload = item
    }

    /**
     * General constructor; it differs from the next one only in where the Int sits (second
     * argument here, third there), which is how Kotlin tells the two apart.
     */
    constructor(target: Any?, position: Int, extra: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.position = position
        this.extra = extra
        this.payload = payload
    }

    constructor(target: Any?, extra: Any?, position: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.position = position
        this.payload = payload
    }

    /**
     * Fixes kind 1, the player-selection toggle, with the adapter in target, the player in extra
     * and the card binding in payload.
     */
    constructor(viewHolder: TeamMembersAdapter, player: Players, binding: ItemCardBinding, position: Int) {
        this.kind = 1
        this.target = viewHolder
        this.extra = player
        this.payload = binding
        this.position = position
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0: target is the snapshot, extra the gallery adapter, payload the grid
                // holder whose context opens the database.
                val snapshot = target as SnapshotCaptureData
                val currentAdapter = extra as ImageGalleryAdapter
                val currentHolder = payload as GridViewHolder
                // A null image path skips the file delete, but the database row is still removed
                // when an id is present, and the other way round.
                snapshot.imagePath?.let { File(it).delete() }
                snapshot.id?.let { itemId ->
                    val dbHandler = DBRepository(currentHolder.binding.root.context)
                    dbHandler.deleteSnapshotImage(itemId.toInt())
                }
                // Announces the removal at position so the grid animates that cell out.
                currentAdapter.notifyItemRemoved(position)
            }

            1 -> {
                val currentViewHolder = target as TeamMembersAdapter
                val selectedPlayer = extra as Players
                val currentBinding = payload as ItemCardBinding
                // The adapter's own selection collection is changed in place, so the selection
                // survives rebinding; membership is tested by equality of Players.
                val selectedItems = currentViewHolder.selectedPlayers
                // Toggle: a player already selected is removed and shown with the grey dot;
                // otherwise they are added and shown with the red dot.
                if (selectedItems.contains(selectedPlayer)) {
                    selectedItems.remove(selectedPlayer)
                    currentBinding.thumbnailImage.setImageResource(R.drawable.round_dot_light_grey)
                } else {
                    selectedItems.add(selectedPlayer)
                    currentBinding.thumbnailImage.setImageResource(R.drawable.round_dot_red)
                }
                // Rebinds the row so any selection-dependent binding logic in the adapter runs
                // again.
                currentViewHolder.notifyItemChanged(position)
            }

            2 -> {
                val mContext = target as Context
                val currentAdapter = extra as OrgTeamsAdapter
                val teamItem = payload as TeamItem
                // Position 0 opens the organization settings menu; every other position opens the
                // team menu for its TeamItem.
                if (position == 0) {
                    // The organization is looked up by the stored org_id, which falls back to 0
                    // when the preference is absent.
                    val organization = DBRepository(mContext).getOrganizationById(mContext.getAppPreferences().getInt("org_id", 0))
                    PopupMenu(mContext, v).apply {
                        inflate(R.menu.organization_settings_dialogue)
                        setOnMenuItemClickListener(EditOrgMenuListener(organization, currentAdapter))
                        show()
                    }
                } else {
                    PopupMenu(mContext, v).apply {
                        inflate(R.menu.teams_settings_menu)
                        // Enables group dividers so separate menu groups show a line between them.
                        MenuCompat.setGroupDividerEnabled(menu, true)
                        val prefs = currentAdapter.prefs.value
                        val isAdmin = prefs.getBoolean("is_admin", false)
                        // Delete Team is shown only when is_admin is stored as true; a missing key
                        // counts as false and hides it.
                        if (isAdmin) {
                            menu.findItem(R.id.delete_team).isVisible = true
                        } else {
                            menu.findItem(R.id.delete_team).isVisible = false
                        }
                        // Menu choices go to TeamMenuClickListener together with the adapter and
                        // this row's team.
                        setOnMenuItemClickListener(TeamMenuClickListener(currentAdapter, teamItem))
                        show()
                    }
                }
            }

            3 -> {
                val currentAdapter = target as OrganizationAdapter
                val organization = extra as Organization
                val previousSelectedPosition = OrganizationAdapter.DEFAULT_POSITION
                // The listener is told before selectedPosition changes, and nothing is notified if
                // the listener is null.
                currentAdapter.listener?.onOrganizationSelected(organization)
                currentAdapter.selectedPosition = position
            }

            4 -> {
                // Kind 4: target is the dialog helper, extra the activity, payload the device
                // name; position becomes the device id string.
                val currentHelper = target as DialogHelper
                val fragmentActivity = extra as Activity
                val deviceName = payload as String
                val deviceId = position.toString()
                val dialog = FullScreenDialog(fragmentActivity)
                val dialogView = fragmentActivity.layoutInflater.inflate(R.layout.camera_mount, null, false)
                // i always holds the id of the view being checked, so if a lookup returns null the
                // exception below can name that exact view.
                var i = R.id.bottom
                val bottomBtn = ViewBindings.findChildViewById(dialogView, R.id.bottom) as Button?
                if (bottomBtn == null) {
                    // Do nothing
                } else {
                    i = R.id.cancel
                    val cancelButton = ViewBindings.findChildViewById(dialogView, R.id.cancel) as Button?
                    if (cancelButton == null) {
                        // Do nothing
                    } else {
                        i = R.id.left
                        val leftBtn = ViewBindings.findChildViewById(dialogView, R.id.left) as Button?
                        if (leftBtn == null) {
                            // Do nothing
                        } else {
                            i = R.id.recall_bottom
                            if (ViewBindings.findChildViewById(dialogView, R.id.recall_bottom) as Button? == null) {
                                // Do nothing
                            } else {
                                i = R.id.recall_left
                                if (ViewBindings.findChildViewById(dialogView, R.id.recall_left) as Button? == null) {
                                    // Do nothing
                                } else {
                                    i = R.id.recall_right
                                    if (ViewBindings.findChildViewById(dialogView, R.id.recall_right) as Button? == null) {
                                        // Do nothing
                                    } else {
                                        i = R.id.recall_top
                                        if (ViewBindings.findChildViewById(dialogView, R.id.recall_top) as Button? == null) {
                                            // Do nothing
                                        } else {
                                            i = R.id.right
                                            val rightBtn = ViewBindings.findChildViewById(dialogView, R.id.right) as Button?
                                            if (rightBtn == null) {
                                                // Do nothing
                                            } else {
                                                i = R.id.title
                                                val titleText = ViewBindings.findChildViewById(dialogView, R.id.title) as TextView?
                                                if (titleText == null) {
                                                    // Do nothing
                                                } else {
                                                    i = R.id.top
                                                    val topBtn = ViewBindings.findChildViewById(dialogView, R.id.top) as Button?
                                                    if (topBtn != null) {
                                                        // The inflated layout's root must be a
                                                        // ConstraintLayout, or this cast throws.
                                                        dialog.setContentView(dialogView as ConstraintLayout)
                                                        // Back press and outside taps are ignored, so only
                                                        // the cancel button closes the dialog.
                                                        dialog.setCancelable(false)
                                                        // A mutable box holding the device id, shared by all
                                                        // four touch listeners.
                                                        val messageKey = Ref.ObjectRef<String?>()
                                                        messageKey.element = ""
                                                        fragmentActivity.getAppPreferences()
                                                        messageKey.element = deviceId
                                                        currentHelper.applyDialogWidth(dialog)

                                                        // A name equal to the text "null" keeps the layout's
                                                        // own title. For example, name "Cam" and id 3 give
                                                        // "Move camera - Cam(3)".
                                                        if (deviceName != "null") {
                                                            titleText.text = "Move camera - $deviceName($deviceId)"
                                                        }
                                                        // One shared direction box, starting at "left", is
                                                        // passed to all four buttons; each listener is told
                                                        // its button by index 0 to 3 (left, right, top,
                                                        // bottom).
                                                        val direction = Ref.ObjectRef<String?>()
                                                        direction.element = "left"
                                                        leftBtn.setOnTouchListener(
                                                            PopupTouchListener(
                                                                0, direction, currentHelper, fragmentActivity, messageKey
                                                            )
                                                        )
                                                        rightBtn.setOnTouchListener(
                                                            PopupTouchListener(
                                                                1, direction, currentHelper, fragmentActivity, messageKey
                                                            )
                                                        )
                                                        topBtn.setOnTouchListener(
                                                            PopupTouchListener(
                                                                2, direction, currentHelper, fragmentActivity, messageKey
                                                            )
                                                        )
                                                        bottomBtn.setOnTouchListener(
                                                            PopupTouchListener(
                                                                3, direction, currentHelper, fragmentActivity, messageKey
                                                            )
                                                        )
                                                        cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 17))
                                                        dialog.show()
                                                        // Returning here skips the throw, which is reached
                                                        // only when some lookup in the chain returned null.
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i is the first missing view; for example, a layout without R.id.left leaves i at
                // R.id.left and the message gives that resource name.
                val resName: String = dialogView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resName)
            }

            5 -> {
                // Kind 5: target is the dialog helper, extra a map of devices, payload the dialog
                // that was open when the click happened.
                val currentHelper = target as DialogHelper
                val allDevices = extra as HashMap<*, *>
                val dialog = payload as Dialog
                val context = currentHelper.context
                // The end-game dialog is built from the helper's context, not from the clicked
                // view, and cannot be cancelled by back press or outside taps.
                val endGameDialog = Dialog(context)
                endGameDialog.setCancelable(false)
                val inflater = LayoutInflater.from(context)
                var i = R.id.cancel
                val dialogView = inflater.inflate(R.layout.dialog_end_game, null as ViewGroup?, false)
                val cancelBtn = ViewBindings.findChildViewById(dialogView, R.id.cancel) as Button?

                if (cancelBtn == null) {
                    // Do nothing
                } else {
                    i = R.id.end_game
                    val endGameBtn = ViewBindings.findChildViewById(dialogView, R.id.end_game) as Button?
                    if (endGameBtn == null) {
                        // Do nothing
                    } else {
                        i = R.id.message
                        if (ViewBindings.findChildViewById(dialogView, R.id.message) as TextView? == null) {
                            // Do nothing
                        } else {
                            i = R.id.title
                            if (ViewBindings.findChildViewById(dialogView, R.id.title) as TextView? != null) {
                                // The root of dialog_end_game must be a RelativeLayout, or this
                                // cast throws.
                                endGameDialog.setContentView(dialogView as RelativeLayout)
                                // The end-game button passes position and the new dialog to
                                // GameSessionDialogClick.
                                endGameBtn.setOnClickListener(
                                    GameSessionDialogClick(
                                        position, endGameDialog, 2
                                    )
                                )
                                cancelBtn.setOnClickListener(
                                    CancelDialogClickListener(
                                        endGameDialog, 9
                                    )
                                )
                                endGameDialog.show()
                                // The earlier dialog is cancelled only after the end-game dialog
                                // is showing, so one replaces the other on screen.
                                dialog.cancel()
                                return
                            }
                        }
                    }
                }
                // Same error path as kind 4: i names the first required view that was missing from
                // dialog_end_game.
                val resName = dialogView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resName)
            }

            else -> {
                // Any kind other than 0–5 selects a child row: target is the adapter, extra the
                // clicked holder, payload its data.
                val currentAdapter = target as ParentChildAdapter
                val holder = extra as RecyclerView.ViewHolder
                val dataList = payload as DataList
                // The old selected index must be refreshed before it is overwritten, so that row
                // rebinds without the highlight; swapping these two lines would refresh the new
                // row instead.
                currentAdapter.notifyItemChanged(currentAdapter.selectedChildIndex)
                currentAdapter.selectedChildIndex = position
                // The highlight is drawn straight onto this holder rather than through a rebind.
                holder.itemView.setBackgroundResource(R.drawable.background_outline_red_1sp)
                // The holder must be a PlayerViewHolder, or this cast throws.
                val indicator = (holder as PlayerViewHolder).indicator
                indicator?.setImageResource(R.drawable.chevron_right_white)
                indicator?.setBackgroundResource(R.drawable.rectangle_red_end_round)
                // With no listener, the selection is only logged, and the string form of the null
                // listener is written.
                currentAdapter.listener?.onItemSelected(dataList, position)
                    ?: Log.e(
                        "onBindViewHolder: ",
                        java.lang.String.valueOf(currentAdapter.listener)
                    )
            }
        }
    }
}
