/*
 * Clears the owner's volumeChanged flag after suspending for 200 ms.
 */
package app.ui2

import kotlinx.coroutines.delay

internal class DelayedFlagReset(private val owner: PlayerGestureListener) {
    suspend fun run() {
        delay(200)
        owner.volumeChanged = false
    }
}
