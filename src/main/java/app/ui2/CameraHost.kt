package app.ui2

import androidx.fragment.app.Fragment

/** The activity hosting the recorder; told when a recorder step it asked for is done. */
interface CameraHost {
    fun updateFragment(cmd: UpdateCmd, fragment: Fragment)
}

/** What a recorder reports to its [CameraHost]. */
enum class UpdateCmd {
    KIOSK_TRIGGER_ACTION_COMPLETED
}
