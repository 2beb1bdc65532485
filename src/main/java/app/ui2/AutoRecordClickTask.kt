/*
 * Waits two seconds in the fragment's lifecycle scope, then simulates a tap on the record button.
 */
package app.ui2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun RecorderFragment.autoRecordingClickAuto() {
    lifecycleScope.launch {
        delay(2000)
        recordButton.performClick()
    }
}
