/*
 * Shows the players of one recruiter team in a vertical list and lets the user follow or unfollow
 * them or open a player profile. Team id, team name and the following-tab flag are read from the
 * fragment arguments in onViewCreated. The list is reloaded on every onResume, with a blocking
 * progress dialog shown first. Every server reply goes to RecruiterPlayersCallback, tagged 0 for
 * the list load, 1 for follow and 2 for unfollow. The adapter reports taps back through the
 * PlayerActionListener methods implemented here.
 */
package app.recruiter

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui2.ExposureGamesFragment
import app.ui.FullScreenProgressDialog
import app.analytics.AppFragmentHelper
import app.model.DataList
import listeners.PlayerActionListener
import adapter.RecruiterPlayerAdapter

import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.Recruiter.PlayerFilmItem
import com.garlato.snipbackai.data.Recruiter.PlayerHighlightItem
import com.garlato.snipbackai.data.Recruiter.RecruitersPlayerItem
import com.garlato.snipbackai.data.Recruiter.RecruitersTeamItem
import app.binding.FragmentRecruiterPlayerlistBinding
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.rest.RestClientController

class RecruiterPlayerListFragment : Fragment(), PlayerActionListener {
    companion object {

        const val defaultMode = 0

    }
    private var _binding: FragmentRecruiterPlayerlistBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!
    private var teamId = 0
    private val prefs: SharedPreferences by lazy {
        requireContext().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
    }

    private var teamName: String = ""
    @JvmField var isFollowingTab = false
    private val client by lazy { RestClientController(requireActivity()) }
    @JvmField val players = ArrayList<RecruitersPlayerItem>()
    @JvmField var playerAdapter: RecruiterPlayerAdapter? = null
    /**
     * Created on the first load and reused by later loads.
     */
    @JvmField var loadingDialog: FullScreenProgressDialog? = null
    private val screenName = RecruiterPlayerListFragment::class.java.canonicalName

    /**
     * Left empty because this screen acts only on the player-specific callbacks below.
     */
    override fun onItemSelected(parentData: DataList, position: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView("Recruit", screenName)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        _binding = FragmentRecruiterPlayerlistBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, stte: Bundle?) {
        // toString() turns a missing teamName argument into the text "null", not an empty string.
        teamName = requireArguments().getString("teamName").toString()
        // A missing teamID argument reads as 0.
        teamId = requireArguments().getInt("teamID")
        isFollowingTab = requireArguments().getBoolean("isFollowingTab")

        binding.rvPlayersList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

        playerAdapter = RecruiterPlayerAdapter(requireActivity())
        binding.rvPlayersList.adapter = playerAdapter
        playerAdapter?.let {
            it.listener = this
        }
        binding.imageBtnBack.setOnClickListener { v: View? ->
            requireActivity().onBackPressed()
        }
        binding.txtViewTitle.text = teamName
    }

    override fun onResume() {
        super.onResume()
        // Loading here refreshes the list each time the screen returns to the foreground, for
        // example after coming back from a player profile.
        loadPlayers()
    }

    fun loadPlayers() {
        if (loadingDialog == null)
            loadingDialog = FullScreenProgressDialog(requireActivity())
        loadingDialog?.setMessage("Loading...")
        // Not cancelable, so the user cannot dismiss it before the request is answered.
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
        binding.rvPlayersList.visibility = View.VISIBLE
        // A missing user_id preference is sent as 0.
        client.listPlayersForRecruiters(prefs.getInt("user_id", 0), teamId)
                .enqueue(RecruiterPlayersCallback(this, 0))
    }

    override fun onHighlightSelected(data: PlayerHighlightItem) {}
    override fun onPlayerFilmSelected(data: PlayerFilmItem) {}
    override fun onRecruiterTeamSelected(data: RecruitersTeamItem) {}
    override fun onFollowClick(data: RecruitersPlayerItem) {

        // is_follow 0 means not followed yet, so the tap follows. Any other value, such as 1,
        // unfollows. A null user_id on the item is sent as 0.
        if (data.is_follow == 0) {
            client.followPlayer(prefs.getInt("user_id", 0), teamId, data.user_id ?: 0, prefs.getInt("org_id", 0))
                    .enqueue(RecruiterPlayersCallback(this, 1))
        } else {
            client.unFollowPlayer(prefs.getInt("user_id", 0), teamId, data.user_id ?: 0, prefs.getInt("org_id", 0))
                    .enqueue(RecruiterPlayersCallback(this, 2))
        }
    }
    override fun onPlayerClick(data: RecruitersPlayerItem) {
        // Opens the profile with the same team id and name plus the tapped player's user id, or 0
        // if that id is null.
        AppFragmentHelper.loadFragment(
            requireActivity() as AppMainActivity,
            RecruiterPlayerProfileFragment().apply {
                arguments = Bundle().apply {
                    putInt("teamID", teamId)
                    putString("teamName", teamName)
                    putInt("userId", data.user_id ?: 0)
                }
            }
        )
    }
}
