/*
 * Handles the server's reply after a mount preset is saved. When the call counts as successful, it
 * refreshes the position adapter, hides the grid header once enough positions exist and shows a
 * toast with the outcome. When a position option is checked, it also sends the slot's reset
 * command to the mount through the dialog helper. Calls that fail or are rejected by
 * isCallSuccessful change nothing.
 */
package app.ui

import android.app.Activity
import android.view.View
import app.binding.ButtonGridBinding
import app.binding.MountPositionBinding
import app.download2.showToastAsync
import app.stats.CameraCommand
import app.stats.ClickType
import app.stats.PresetSlot
import app.ui4.MountPositionAdapter
import com.garlato.snipbackai.data.MountPositionData
import com.garlato.snipbackai.data.MoundPositionListResponse
import com.garlato.snipbackai.room.AppHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PresetSaveCallback(
    val adapter: MountPositionAdapter,
    val binding: ButtonGridBinding,
    val activity: Activity,
    val optionBinding: MountPositionBinding,
    val resetType: PresetSlot,
    val fragment: DialogHelper,
    val presetName: String
) : Callback<MoundPositionListResponse> {

    override fun onResponse(call: Call<MoundPositionListResponse>, response: Response<MoundPositionListResponse>) {
        // All handling is gated on AppHelpers.isCallSuccessful. A rejected response produces no
        // toast and no device command.
        if (AppHelpers.isCallSuccessful(call, "call", response, "response")) {
            // A null body or a null mountPositionData list skips setItems. The adapter is
            // not cleared in that case.
            (response.body()?.mountPositionData as List<MountPositionData>?)?.let { adapter.setItems(it) }

            // The header hides once the adapter holds nine or more items. With 8 items, 8 + 1 is
            // not over 9 and the header stays; with 9, 10 > 9 hides it. Nothing here shows it
            // again.
            if (adapter.items.size + 1 > 9) binding.headerView.visibility =
                View.GONE

            // Only status 1 counts as saved. A null body counts as not saved.
            val isSuccess = response.body()?.status == 1

            if (isSuccess) {
                showToastAsync(activity, "Preset saved", false)
            } else {
                showToastAsync(
                    activity,
                    response.body()?.message.toString(),
                    false
                )
            }


            // The device command depends only on these checkboxes, not on isSuccess. It is sent
            // even when the server reports a non-1 status.
            if (optionBinding.positionOption.isChecked || optionBinding.positionAndNameOption.isChecked) {
                // Each PRESET_n maps to RESET_n, sent as a single click together with presetName.
                // Any other slot sends nothing.
                when (resetType) {
                    PresetSlot.PRESET_1 -> fragment.updateMountDevice(
                        ClickType.SINGLE_CLICK.value, activity,
                        CameraCommand.RESET_1.value,
                        presetName
                    )

                    PresetSlot.PRESET_2 -> fragment.updateMountDevice(
                        ClickType.SINGLE_CLICK.value, activity,
                        CameraCommand.RESET_2.value,
                        presetName
                    )

                    PresetSlot.PRESET_3 -> fragment.updateMountDevice(
                        ClickType.SINGLE_CLICK.value, activity,
                        CameraCommand.RESET_3.value,
                        presetName
                    )

                    PresetSlot.PRESET_4 -> fragment.updateMountDevice(
                        ClickType.SINGLE_CLICK.value, activity,
                        CameraCommand.RESET_4.value,
                        presetName
                    )

                    PresetSlot.PRESET_5 -> fragment.updateMountDevice(
                        ClickType.SINGLE_CLICK.value, activity,
                        CameraCommand.RESET_5.value,
                        presetName
                    )

                    PresetSlot.PRESET_6 -> fragment.updateMountDevice(
                        ClickType.SINGLE_CLICK.value, activity,
                        CameraCommand.RESET_6.value,
                        presetName
                    )

                    PresetSlot.PRESET_7 -> fragment.updateMountDevice(
                        ClickType.SINGLE_CLICK.value, activity,
                        CameraCommand.RESET_7.value,
                        presetName
                    )

                    PresetSlot.PRESET_8 -> fragment.updateMountDevice(
                        ClickType.SINGLE_CLICK.value, activity,
                        CameraCommand.RESET_8.value,
                        presetName
                    )

                    PresetSlot.PRESET_9 -> fragment.updateMountDevice(
                        ClickType.SINGLE_CLICK.value, activity,
                        CameraCommand.RESET_9.value,
                        presetName
                    )

                    else -> {}
                }
            }

        }
    }

    /**
     * Transport failures are ignored: no toast is shown and the adapter is left unchanged.
     */
    override fun onFailure(call: Call<MoundPositionListResponse>, t: Throwable) {
    }

}
