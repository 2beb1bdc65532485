/*
 * Reacts to a game being picked by asking whether all cameras should be migrated to that game. The
 * constructor only stores the activity, the binding, the DialogHelper and three Ref holders. The
 * "Yes" button passes all of them, together with the clicked item and this listener, to
 * KioskSetupClickListener, so both classes read and write the same holders. "No" uses
 * DismissDialogClickListener(6), and nothing changes until "Yes" is pressed.
 */
package app.ui

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.binding.ProgressCardBinding
import app.listener.GameSelectionListener
import app.ui3.DismissDialogClickListener
import com.garlato.snipbackai.data.ExposureGameItem
import com.garlato.snipbackai.data.GameItem
import kotlin.jvm.internal.Ref

class MigrateGameDialog : GameSelectionListener
{
    private val activity: FragmentActivity
    private val migrationRepository: ProgressCardBinding
    private val host: DialogHelper
    // The Ref holders are shared mutable boxes, so a value written through one of them is seen by
    // every holder of the same instance.
    private val cameraGroup: Ref.LongRef
    private val targetGroupHolder: Ref.LongRef
    private val selectedGameHolder: Ref.ObjectRef<GameItem>

    constructor(
        activity: FragmentActivity,
        migrationRepository: ProgressCardBinding,
        host: DialogHelper,
        cameraGroup: Ref.LongRef,
        targetGroupHolder: Ref.LongRef,
        selectedGameHolder: Ref.ObjectRef<GameItem>
    ) {
        this.activity = activity
        this.migrationRepository = migrationRepository
        this.host = host
        this.cameraGroup = cameraGroup
        this.targetGroupHolder = targetGroupHolder
        this.selectedGameHolder = selectedGameHolder
    }

    override fun onGameClick(item: ExposureGameItem)
    {
        // A new confirmation dialog is built on each click; the clicked item is captured by the
        // Yes listener rather than stored here.
        AlertDialog.Builder(activity)
            .setTitle("Migrate to this game?")
            .setMessage("Are you sure you want to migrate all the cameras to this game?")
            .setPositiveButton(
                "Yes",
                KioskSetupClickListener(
                    host,
                    item,
                    this,
                    migrationRepository,
                    selectedGameHolder,
                    cameraGroup,
                    targetGroupHolder,
                    activity
                )
            )
            .setNegativeButton("No", DismissDialogClickListener(6))
            .create()
            .show()
    }
}
