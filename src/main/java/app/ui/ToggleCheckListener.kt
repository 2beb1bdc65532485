/*
 * Radio group listener for the add-game dialog. It turns an on/off choice into an integer in a
 * shared Ref and shows or hides the matching section of the binding. The kind value picks which
 * pair of radio ids is watched. Kinds 0 and 3 run the same logic, as do 1 and 4, and 2 and every
 * other value.
 */
package app.ui

import android.view.View
import android.widget.RadioGroup
import app.binding.DialogAddNewGameBinding
import com.garlato.snipbackai.R
import kotlin.jvm.internal.Ref

/**
 * Stores the state of an on/off radio group in [flag] and shows or hides the related view.
 */
class ToggleCheckListener(private val flag: Ref.IntRef, private val binding: DialogAddNewGameBinding, private val kind: Int) : RadioGroup.OnCheckedChangeListener {

    /**
     * Takes the binding first and reorders the arguments into the primary constructor.
     */
    constructor(binding: DialogAddNewGameBinding, flag: Ref.IntRef, kind: Int) : this(flag, binding, kind)

    /**
     * An id that matches neither button of the watched pair leaves both flag and visibility
     * untouched.
     */
    override fun onCheckedChanged(group: RadioGroup, i: Int) {
        when (kind) {
            0 -> {
                val buttonItems = binding.statVisibilityLayer
                // Turning statistics on stores 1 and reveals statVisibilityLayer; turning them off
                // stores 0 and removes it from layout with GONE.
                if (i == R.id.enable__statics_off) {
                    flag.element = 0
                    buttonItems.visibility = View.GONE
                } else if (i == R.id.enable__statics_on) {
                    flag.element = 1
                    buttonItems.visibility = View.VISIBLE
                }
            }
            1 -> {
                val uploadContainer = binding.uploadVideoContainer
                // Live streaming stores 2 rather than 1 when on. It hides the upload container
                // when on and shows it when off. The container is nullable in the binding, so each
                // visibility change is guarded.
                if (i == R.id.live_streaming_off) {
                    flag.element = 0
                    if (uploadContainer != null) {
                        uploadContainer.visibility = View.VISIBLE
                    }
                } else if (i == R.id.live_streaming_on) {
                    if (uploadContainer != null) {
                        uploadContainer.visibility = View.GONE
                    }
                    flag.element = 2
                }
            }
            2 -> {
                val viewItems = binding.ballTrackingView
                // Ball tracking follows the same 0/1 pattern for ballTrackingView.
                if (i == R.id.enable_ball_tracking_off) {
                    viewItems.visibility = View.GONE
                    flag.element = 0
                } else if (i == R.id.enable_ball_tracking_on) {
                    viewItems.visibility = View.VISIBLE
                    flag.element = 1
                }
            }
            3 -> {
                val buttonItems = binding.statVisibilityLayer
                if (i == R.id.enable__statics_off) {
                    flag.element = 0
                    buttonItems.visibility = View.GONE
                } else if (i == R.id.enable__statics_on) {
                    flag.element = 1
                    buttonItems.visibility = View.VISIBLE
                }
            }
            4 -> {
                val uploadContainer = binding.uploadVideoContainer
                if (i == R.id.live_streaming_off) {
                    flag.element = 0
                    if (uploadContainer != null) {
                        uploadContainer.visibility = View.VISIBLE
                    }
                } else if (i == R.id.live_streaming_on) {
                    if (uploadContainer != null) {
                        uploadContainer.visibility = View.GONE
                    }
                    flag.element = 2
                }
            }
            else -> {
                // Fallback for any kind other than 0 to 4, identical to kind 2.
                val viewItems = binding.ballTrackingView
                if (i == R.id.enable_ball_tracking_off) {
                    viewItems.visibility = View.GONE
                    flag.element = 0
                } else if (i == R.id.enable_ball_tracking_on) {
                    viewItems.visibility = View.VISIBLE
                    flag.element = 1
                }
            }
        }
    }
}
