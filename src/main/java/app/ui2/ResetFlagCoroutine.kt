/*
 * Clears the listener's volumeAdjusted flag 200 milliseconds after it is called.
 */
package app.ui2

import kotlinx.coroutines.delay

                suspend fun SeekGestureListener.resetFlagCoroutine() {
                    delay(200L)
                    volumeAdjusted = false
                }
