/*
 * Suspend wrapper that runs the fragment's progress loop in the caller's coroutine.
 */
package app.ui2

internal suspend fun pendingActionCoroutine(fragment: TabletVideoPlayerFragment) {
    fragment.runProgressLoop()
}
