package app.ui

import androidx.fragment.app.Fragment

import app.ui2.BookmarkerFragment
import app.ui2.CustomTagSelectionFragment
import app.ui2.ElapsedTimeUpdater
import app.ui2.TimerTickCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import java.util.TimerTask

// Runs one timer tick on the main thread; kind selects the owning fragment
class CoroutineTimerTask(
    private val firstRef: Ref.IntRef,
    private val fragment: Fragment,
    private val secondRef: Ref.IntRef,
    private val thirdRef: Ref.IntRef,
    private val kind: Int
) :
    TimerTask() {
    /**
     * TimerTask runs on the Timer's own thread, so each tick moves to Dispatchers.Main before
     * touching views.
     */
    override fun run() {
        // Kind 0 expects TagSelectionDialog, 1 BookmarkerFragment, and any other value
        // CustomTagSelectionFragment. A mismatched fragment fails the cast inside the coroutine,
        // not here.
        when (kind) {
            0 -> {
                CoroutineScope(Dispatchers.Main).launch {
                    CountdownTextUpdater(
                        firstRef,
                        fragment as TagSelectionDialog,
                        secondRef,
                        thirdRef
                    ).run()
                }
            }

            1 -> {
                CoroutineScope(Dispatchers.Main).launch {
                    (fragment as BookmarkerFragment).TimerTickCoroutine(firstRef, secondRef, thirdRef)
                }
            }

            else -> {
                CoroutineScope(Dispatchers.Main).launch {
                    ElapsedTimeUpdater(firstRef, fragment as CustomTagSelectionFragment, secondRef, thirdRef).update()
                }
            }
        }
    }

}
