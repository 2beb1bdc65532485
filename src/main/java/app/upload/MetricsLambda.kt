/*
 * A zero-argument function object that returns one display value of the owner handler, chosen by a
 * fixed index; invokeInt returns the integer cases as an Int.
 */
package app.upload

import app.download2.CaptureFolder
import kotlin.jvm.internal.Lambda

class MetricsLambda(
    private val owner: WhiteboardRecorderHandler,
    private val index: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> owner.context.getResources().getDisplayMetrics().density
            1 -> owner.context.getResources().getDisplayMetrics().heightPixels
            2 -> owner.context.getResources().getDisplayMetrics().widthPixels
            3 -> CaptureFolder(owner.context)
            // Index 4 converts the capped recording width to density-independent units, for
            // example 1080 px at density 2.75 gives 392.7, truncated to 392.
            4 -> (owner.getVideoWidth().toDouble() / owner.deviceDensity.value.toDouble()).toInt()
            else -> {
                // Any other index yields the capped recording width: a 2560 px screen gives 1920,
                // 1440 gives 1280, and 720 stays 720.
                if (owner.displayWidth.value >= 1920) {
                    1920
                } else if (owner.displayWidth.value >= 1280) {
                    1280
                } else {
                    owner.displayWidth.value
                }
            }
        }
    }

    fun invokeInt(): Int {
        return when (index) {
            1 -> owner.context.getResources().getDisplayMetrics().heightPixels
            2 -> owner.context.getResources().getDisplayMetrics().widthPixels
            4 -> (owner.getVideoWidth().toDouble() / owner.deviceDensity.value.toDouble()).toInt()
            else -> {
                if (owner.displayWidth.value >= 1920) {
                    1920
                } else if (owner.displayWidth.value >= 1280) {
                    1280
                } else {
                    owner.displayWidth.value
                }
            }
        }
    }
}
