/*
 * Turns seek bar progress into a price amount, writes it back to the rate seek bar and the label,
 * and stores it in a shared DoubleRef for the caller to read. Mode picks which fragment type
 * supplies the log tag: 0 uses GamesDashboardFragment and any other value uses
 * FacilityGamesFragment.
 */
package app.ui2


import kotlin.math.roundToInt
import android.util.Log
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import app.binding.DialogAddNewGameBinding
import kotlin.jvm.internal.Ref

internal class AmountSeekBarListener(private val binding: DialogAddNewGameBinding, private val rateRef: Ref.DoubleRef, private val fragment: Fragment, private val mode: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> {
                // Above 10 the amount moves in steps of 5
                val rate = when {
                    // Progress 0 gives 0.99 and progress 7 gives 6.99; for 23, the integer
                    // division 23 / 5 yields 4, so the amount is 20 - 0.01 = 19.99.
                    progress.toDouble() == 0.0 -> 0.99
                    progress.toDouble() <= 10.0 -> progress.toDouble() - 0.01
                    else -> (Math.round((progress / 5).toDouble()).toInt() * 5).toDouble() - 0.01
                }
                // Rounds the amount back to a whole step, so 19.99 becomes 20 and 0.99 becomes 1.
                binding.rateSeekBar.progress = rate.roundToInt()
                binding.selectedRateLabel.text = "Amount:" + rate + "$"
                rateRef.element = rate
                // The cast throws if the fragment is not the type this mode expects.
                Log.d((fragment as GamesDashboardFragment).logTag, "showCreateGameDialog: " + rate)
            }
            else -> {
                val rate = when {
                    progress.toDouble() == 0.0 -> 0.99
                    progress.toDouble() <= 10.0 -> progress.toDouble() - 0.01
                    else -> (Math.round((progress / 5).toDouble()).toInt() * 5).toDouble() - 0.01
                }
                binding.rateSeekBar.progress = rate.roundToInt()
                binding.selectedRateLabel.text = "Amount:" + rate + "$"
                rateRef.element = rate
                Log.d((fragment as FacilityGamesFragment).logTag, "showCreateGameDialog: " + rate)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
