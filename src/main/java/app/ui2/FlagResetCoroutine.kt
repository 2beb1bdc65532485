/*
 * Clears the listener's volumeAdjusted flag after a 200 ms delay.
 */
package app.ui2

import kotlinx.coroutines.delay

suspend fun flagResetCoroutine(fragment: PortraitGestureListener) {
    delay(200)
    fragment.volumeAdjusted = false
}
