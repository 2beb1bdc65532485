package app.ui

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.binding.ButtonGridBinding
import app.ui4.MountPositionAdapter

/**
 * Groups the values a mount position action needs. The activity is kept under the wider Activity
 * type.
 */
class MountPositionArgs(
    activity: FragmentActivity,
    val fragment: DialogHelper,
    val deviceId: String,
    val binding: ButtonGridBinding,
    val zoomRef: kotlin.jvm.internal.Ref.FloatRef,
    val adapter: MountPositionAdapter,
    val zoomValue: Double
) {
    val activity: Activity = activity
}
