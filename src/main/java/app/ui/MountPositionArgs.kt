/*
 * Holds the activity, dialog helper, device id, binding, zoom holder, adapter and zoom value as
 * public JVM fields; the activity is stored as a plain Activity.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.binding.ButtonGridBinding
import app.ui4.MountPositionAdapter

class MountPositionArgs(
    activity: FragmentActivity,
    @JvmField val fragment: DialogHelper,
    @JvmField val deviceId: String,
    @JvmField val binding: ButtonGridBinding,
    @JvmField val zoomRef: kotlin.jvm.internal.Ref.FloatRef,
    @JvmField val adapter: MountPositionAdapter,
    @JvmField val zoomValue: Double
) {
    @JvmField val activity: Activity = activity
}
