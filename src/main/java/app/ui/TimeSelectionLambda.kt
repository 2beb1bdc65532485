/*
 * Acts as a one-argument callback whose meaning depends on kind. For times, the start lives in ref
 * and the end in flag, both LongRefs shown on a ProgressCardBinding, with 0 meaning no end chosen;
 * the code keeps the end strictly after the start. For a share, it broadcasts a successful result
 * locally, completes the VideoProcessor callback and raises a done flag. Arguments are cast per
 * kind, so callers must pass matching types.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.ProgressCardBinding
import app.download2.VideoProcessor
import app.stats.OperationResult
import app.download2.showToastAsync
import com.garlato.snipbackai.utils.Utils
import kotlin.jvm.internal.Ref

// Kind 0 handles a new start time, kind 1 a new end time, any other kind a finished share.
internal class TimeSelectionLambda(
    private val kind: Int,
    private val target: Any?,
    private val ref: Any?,
    private val flag: Any?,
    private val owner: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0, 1 -> {
            // p1 must be a Number, or a ClassCastException is thrown.
            onTimeChanged((p1 as Number).toLong())
            Unit
        }
        else -> {
            val shareFile = p1 as Uri
            // Local receivers for this action get the game name, the file Uri, the share flag and
            // SUCCESS status.
            val intent = Intent("share_action_receiver")
            intent.putExtra("game_name_extra", owner as String?)
            intent.putExtra("share_file_path", shareFile)
            intent.putExtra("isShare", true)
            intent.putExtra("video_action_status", OperationResult.SUCCESS)
            // Here target must be a Context, unlike the time kinds where it is the binding.
            LocalBroadcastManager.getInstance(target as Context).sendBroadcast(intent)
            (ref as VideoProcessor).callback?.onComplete()
            (flag as Ref.BooleanRef).element = true
            Unit
        }
    }

    private fun onTimeChanged(milliseconds: Long) {
        when (kind) {
            0 -> {
                val binding = target as ProgressCardBinding
                val videoView = binding.valueText
                videoView.text = Utils.formatDateParts(milliseconds)
                ref as Ref.LongRef
                // The new start is stored before the check, so it is kept even when it invalidates
                // the end.
                ref.element = milliseconds
                flag as Ref.LongRef
                val ms: Long = flag.element
                // A previously chosen end time that is not after the new start time is cleared
                if (ms <= milliseconds && ms != 0L) {
                    val holder = owner as DialogHelper
                    showToastAsync(
                        holder.context,
                        "Game end time should be greater than start time",
                        false
                    )
                    binding.detailText.text = "--:--"
                    flag.element = 0L
                }
            }
            else -> {
                ref as Ref.LongRef
                // The comparison is strict. With start 5000, an end of 5000 is rejected, warned
                // about and reset to 0, while 5001 is shown and stored. A start of 0 accepts any
                // positive end.
                if (milliseconds > ref.element) {
                    val timeDetail = target as ProgressCardBinding
                    val detailText = timeDetail.detailText
                    detailText.text = Utils.formatDateParts(milliseconds)
                    flag as Ref.LongRef
                    flag.element = milliseconds
                } else {
                    val holder = owner as DialogHelper
                    showToastAsync(
                        holder.context,
                        "Game end time should be greater than start time",
                        false
                    )
                    val timeDetailText = target as ProgressCardBinding
                    val detailText = timeDetailText.detailText
                    detailText.text = "--:--"
                    flag as Ref.LongRef
                    flag.element = 0L
                }
            }
        }
    }
}
