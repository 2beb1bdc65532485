/*
 * On a click, loads the game by id from the local database. If the game is found, the listener
 * stores it in the shared ref and resets the title, times and placeholders. It then starts the
 * Firebase kiosk lookup, whose listener fills those fields later. The dialog is dismissed and the
 * logo clicked whether or not the game exists.
 */
package app.ui

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.binding.ProgressCardBinding
import app.download2.showToastAsync
import com.garlato.snipbackai.data.ExposureGameItem
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import kotlin.jvm.internal.Ref

class KioskSetupClickListener(
    private val fragment: DialogHelper,
    private val exposureGameItem: ExposureGameItem,
    private val owner: MigrateGameDialog,
    private val binding: ProgressCardBinding,
    private val gameRef: Ref.ObjectRef<GameItem>,
    private val startTimestamp: Ref.LongRef,
    private val endTimestamp: Ref.LongRef,
    private val activity: FragmentActivity,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // The exposure item's id must be non-null here.
        when (val gameById = fragment.dbRepository.getGameById(exposureGameItem.id!!)) {
            null -> showToastAsync(activity, "Game not found", false)
            else -> {
                gameRef.element = gameById
                binding.titleText.text = "Setup Kiosk for ${gameById.name}"
                // Times are cleared before the asynchronous lookup, so values from an earlier game
                // never show.
                startTimestamp.element = 0L
                endTimestamp.element = 0L
                binding.valueText.text = "--:--"
                binding.detailText.text = "--:--"
                FirebaseUtil.getKioskDevices(
                    gameRef.element.id.toString(),
                    KioskValueListener(
                        fragment,
                        binding,
                        gameRef,
                        startTimestamp,
                        endTimestamp,
                    )
                )
            }
        }
        di.dismiss()
        binding.logoImage.performClick()
    }
}
