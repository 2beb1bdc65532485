/*
 * Handles the result of a duration dialog on the create-game form. A Long result is read as
 * minutes and stored as pending seconds. It also becomes the second-to-last spinner label, and the
 * spinner is rebuilt and pointed at that label. Any other result either commits the pending value
 * to savedSeconds or, when nothing is pending, reselects the preset matching savedSeconds. Finally
 * the start-now toggle is enabled only while savedSeconds is positive.
 */
package app.ui2

import app.adapter.CategoryAdapter
import app.binding.DialogAddNewGameBinding
import app.listeners.DialogResultListener
import kotlin.jvm.internal.Ref

/**
 * The three Ref holders are shared with the code that built this listener, so every write here is
 * seen by that code and by later results.
 */
class DurationObserver(
    private val createGameBinding: DialogAddNewGameBinding,
    private val createGameFragment: FacilityGamesFragment,
    private val durationLabels: MutableList<String>,
    private val pendingSeconds: Ref.LongRef,
    private val savedSeconds: Ref.LongRef,
    private val durationAdapterHolder: Ref.ObjectRef<CategoryAdapter>,
) : DialogResultListener {
    override fun onResult(result: Any?) {
        if (result is Long) {
            // Minutes become seconds, e.g. a result of 45 stores 2700; savedSeconds is left
            // unchanged on this path.
            pendingSeconds.element = result.toLong() * 60
            // The custom entry always sits just before the last label, so the list needs at least
            // two items.
            durationLabels[durationLabels.lastIndex - 1] = "$result Mins"

            // The adapter is replaced in the shared holder so that other users of the Ref see the
            // list with the new label.
            durationAdapterHolder.element =
                CategoryAdapter(createGameFragment.requireActivity(), durationLabels)
            createGameBinding.recordDurationSpinner.adapter = durationAdapterHolder.element
            createGameBinding.recordDurationSpinner.setSelection(durationLabels.lastIndex - 1)
        } else if (pendingSeconds.element > 0) {
            savedSeconds.element = pendingSeconds.element
            createGameBinding.recordDurationSpinner.setSelection(durationLabels.lastIndex - 1)
        } else {
            val minutes = savedSeconds.element / 60
            // Spinner positions 0 to 4 hold the presets 0, 60, 90, 120 and 150 minutes;
            // savedSeconds of 5400 gives 90 and position 2, and any unmatched value falls back to
            // 0.
            when (minutes) {
                0L -> createGameBinding.recordDurationSpinner.setSelection(0)
                60L -> createGameBinding.recordDurationSpinner.setSelection(1)
                90L -> createGameBinding.recordDurationSpinner.setSelection(2)
                120L -> createGameBinding.recordDurationSpinner.setSelection(3)
                150L -> createGameBinding.recordDurationSpinner.setSelection(4)
                else -> createGameBinding.recordDurationSpinner.setSelection(0)
            }
        }

        // On the Long path this still tests the previous savedSeconds, because the new value is
        // only pending until a later non-Long result commits it.
        if (savedSeconds.element > 0) {
            createGameFragment.createGameDialogBinding.startNowToggle.isEnabled =
                true
            createGameFragment.createGameDialogBinding.startNowToggle.alpha =
                1.0f
        } else {
            createGameFragment.createGameDialogBinding.startNowToggle.isEnabled =
                false
            createGameFragment.createGameDialogBinding.startNowToggle.alpha =
                0.5f
        }
    }
}
