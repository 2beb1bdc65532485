package app.ui2

import app.download2.runIfFragmentActive
import app.stats.RecordingCommand
import com.garlato.snipbackai.data.GameItem

/**
 * Run (kind 0) once the sessions of a newly scheduled kiosk game are fetched: the running recorder
 * takes that game as the selected one (its chronometer starts from 0) and carries out the kiosk
 * trigger, pressing record for START_RECORDING.
 */
class RecorderSessionsCallback(
    private val fragment: RecorderFragment,
    private val game: GameItem,
    private val trigger: RecordingCommand,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        fragment.runIfFragmentActive {
            fragment.preferences.edit()
                .putInt("selected_game_id", game.id)
                .putLong("pref_chronometer_time", 0L)
                .apply()
            fragment.selectedGameId = game.id
            fragment.cameraSettings = trigger
            fragment.loadGameDetails()
            if (trigger == RecordingCommand.START_RECORDING) {
                fragment.recordButton.performClick()
            }
        }
    }
}
