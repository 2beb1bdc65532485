package app.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.ButtonGridBinding
import app.ui4.MountPositionAdapter

class AddMountPositionClickListener(
    val binding: ButtonGridBinding,
    val fragment: DialogHelper,
    activity: FragmentActivity,
    val deviceId: String,
    val adapter: MountPositionAdapter,
    val dialogBinding: ButtonGridBinding,
    val zoomValue: Double,
    val zoomRef: kotlin.jvm.internal.Ref.FloatRef
) : View.OnClickListener {
    
    val activity: Activity = activity
    
    /**
     * Hides the name text, then opens the add mount position dialog. zoomValue is passed as the
     * orientation and zoomRef.element as the last argument.
     */
    override fun onClick(view: View) {
        val orientation = zoomValue
        binding.titleText.visibility = View.GONE
        fragment.showAddMountPositionDialog(
            activity,
            deviceId,
            "",
            adapter,
            false,
            dialogBinding,
            orientation,
            zoomRef.element.toDouble()
        )
    }
}
