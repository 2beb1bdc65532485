package app.ui2

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppFragmentHelper
import app.binding.ShareDialogBinding
import app.config2.ApiConfig
import app.listener.GameSelectionListener
import app.ui4.CourtAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.data.ExposureGameItem
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Exposure (tournament) games screen opened from the dashboard's SNIPPER tile. The fetch button
 * requests the list (ExposureButtonClickListener 0); ExposureGamesResultReceiver stores the reply
 * through ExposureGameDao and starts the loaders (LoadTournamentsTask, LoadItemsCoroutine,
 * ExposureGamesLoadJob), which show the stored games (ResultsViewUpdater). The two list buttons
 * reload the stored games (2) or the games on the courts (3, DashboardUiUpdate). A tapped game
 * (CourtAdapter → GameSelectionListener) opens the snipper for it.
 */
class ExposureGamesFragment : Fragment(), GameSelectionListener {
    @JvmField var binding: ShareDialogBinding? = null
    @JvmField var pendingItems: List<ExposureGameItem>? = null
    @JvmField val pendingRequests = ArrayList<ExposureGameItem>()
    @JvmField var courtItems: ArrayList<ExposureGameItem>? = null
    @JvmField var gamesAdapter: app.ui4.CourtAdapter? = null
    @JvmField var processingDialog: DialogFragment? = null
    // The courts node's listener added by the last DashboardUiUpdate, removed with the view.
    @JvmField var courtsListener: GamesValueListener? = null
    @JvmField var repository: DBRepository? = null
    val appRepository: DBRepository by lazy { DBRepository(requireContext()) }
    private val resultReceiver by lazy { SharedPrefsSupplier(this, 0).invoke() as BroadcastReceiver }
    val prefs by lazy { SharedPrefsSupplier(this, 1).invoke() as SharedPreferences }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_exposure_games, container, false)
        // The screen's own views under the names its helpers read: the fetch button is also their
        // shareButton, the empty text their emptyView, the games list their gamesList.
        val fetch = view.findViewById<Button>(R.id.fetchButton)
        val empty = view.findViewById<TextView>(R.id.emptyText)
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        binding = ShareDialogBinding(
            view, view.findViewById(R.id.cancelButton), null, empty, empty, fetch, null, null, list,
            view.findViewById(R.id.primaryButton), null, null, list, null, null, null,
            view.findViewById(R.id.secondaryButton), fetch, null, view.findViewById(R.id.titleText), null
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        gamesAdapter = CourtAdapter(requireContext()).also { it.listener = this }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = gamesAdapter
        binding.fetchButton.setOnClickListener(ExposureButtonClickListener(this, 0))
        binding.cancelButton.setOnClickListener(ExposureButtonClickListener(this, 1))
        binding.primaryButton.setOnClickListener(ExposureButtonClickListener(this, 2))
        binding.secondaryButton.setOnClickListener(ExposureButtonClickListener(this, 3))
        // The games stored from the last fetch show first.
        CoroutineScope(Dispatchers.IO).launch { LoadTournamentsTask(this@ExposureGamesFragment).run() }
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(resultReceiver, IntentFilter("exposure_games_list_result"))
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(resultReceiver)
        super.onPause()
    }

    override fun onDestroyView() {
        courtsListener?.let {
            FirebaseUtil.getAIReference().getReference().child(ApiConfig.courtToGameTable).removeEventListener(it)
        }
        courtsListener = null
        binding = null
        super.onDestroyView()
    }

    /** A tapped game: the snipper opens for it. */
    override fun onGameClick(item: ExposureGameItem) {
        prefs.edit {
            putInt("selected_game_id", item.id ?: 0)
            putString("selected_game_name", item.name ?: "")
        }
        AppFragmentHelper.loadFragment(requireActivity(), BookmarkerFragment.newFragment(arrayListOf(item), false, false))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
