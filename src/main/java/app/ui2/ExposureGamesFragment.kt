package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.binding.ShareDialogBinding
import com.garlato.snipbackai.data.ExposureGameItem
import com.garlato.snipbackai.room.DBRepository

/**
 * Exposure (tournament) games screen opened from the dashboard: fetches the exposure games list
 * (shareButton), shows the courts' games (DashboardUiUpdate / ResultsViewUpdater) and goes back
 * (cancelButton). ExposureGamesResultReceiver handles the "exposure_games_list_result" broadcast.
 */
class ExposureGamesFragment : Fragment() {
    @JvmField var binding: ShareDialogBinding? = null
    @JvmField var pendingItems: List<ExposureGameItem>? = null
    @JvmField val pendingRequests = ArrayList<ExposureGameItem>()
    @JvmField var courtItems: ArrayList<ExposureGameItem>? = null
    @JvmField var gamesAdapter: app.ui4.CourtAdapter? = null
    @JvmField var processingDialog: DialogFragment? = null
    @JvmField var repository: DBRepository? = null
    val appRepository: DBRepository by lazy { DBRepository(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ShareDialogBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
