/*
 * Shows a recruiter's teams in a list with two tabs and opens a team's player list when one is
 * tapped. onCreateView builds the view binding by hand, and onViewCreated wires up the
 * RecyclerView adapter and the buttons. onResume shows a blocking progress dialog and queues the
 * team-list request for the stored user and organisation ids. refreshList fills the adapter from
 * the shared teams list, filtering it on the following tab, and swaps in a no-data text when
 * nothing is left. The binding exists only between onCreateView and onDestroyView, so every
 * binding!! access needs the view to be live.
 */
package app.recruiter

import adapter.TeamAdapter

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.analytics.AppFragmentHelper
import app.ui.FullScreenProgressDialog
import app.ui2.ExposureGamesFragment
import app.ui2.FragmentResponseCallback

import app.binding.BaseFragmentRecruiterBinding
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.Recruiter.PlayerFilmItem
import com.garlato.snipbackai.data.Recruiter.PlayerHighlightItem
import com.garlato.snipbackai.data.Recruiter.RecruitersPlayerItem
import com.garlato.snipbackai.data.Recruiter.RecruitersTeamItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.rest.RestClientController

import app.model.DataList

import listeners.PlayerActionListener
import retrofit2.Callback
import com.garlato.snipbackai.data.Recruiter.RecruiterTeamListResponse

/**
 * Receives item callbacks from TeamAdapter as its PlayerActionListener; a team tap opens that
 * team's player list.
 */
class RecruiterFragment : Fragment(), PlayerActionListener {

    companion object {

        const val defaultMode = 0

    }
    @JvmField var binding: BaseFragmentRecruiterBinding? = null
    @JvmField var adapter: TeamAdapter? = null
    /**
     * Read by refreshList to decide whether teams are filtered, and passed on when a team is
     * opened; onResume sets it back to false.
     */
    @JvmField var followingTab = false
    @JvmField var loadingDialog: FullScreenProgressDialog? = null
    @JvmField val screenName: String = RecruiterFragment::class.java.canonicalName

    /**
     * Team cache read by refreshList; refreshList never fills or clears it, so it shows whatever
     * was last stored here.
     */
    @JvmField val teams = ArrayList<RecruitersTeamItem?>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the screen view once per fragment creation, not on each resume.
        AnalyticsUtils.logScreenView(
            "Recruit",
            screenName
        )
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with no parent and attachToRoot false, so the Fragment attaches the returned
        // root itself; the root must be a ConstraintLayout for the cast below.
        val view = inflater.inflate(R.layout.base_fragment_recruiter, null, false)
        // Id of the child being looked up, reported if it is missing
        var missingId = R.id.btn_following
        // Each child that is found moves missingId on to the next id before that lookup, so the
        // first null lookup drops out of the chain with missingId naming it; if rv_teams_list is
        // absent, for example, the error names rv_teams_list.
        val btnFollowing = ViewBindings.findChildViewById<Button>(view, R.id.btn_following)
        if (btnFollowing != null) {
            missingId = R.id.btn_teams
            val btnTeams = ViewBindings.findChildViewById<Button>(view, R.id.btn_teams)
            if (btnTeams != null) {
                missingId = R.id.imageBtnBack
                val imageBtnBack = ViewBindings.findChildViewById<ImageButton>(view, R.id.imageBtnBack)
                if (imageBtnBack != null) {
                    missingId = R.id.layout_options
                    val layoutOptions = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_options)
                    if (layoutOptions != null) {
                        missingId = R.id.rv_teams_list
                        val rvTeamsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_teams_list)
                        if (rvTeamsList != null) {
                            missingId = R.id.txt_nodata
                            val txtNoData = ViewBindings.findChildViewById<TextView>(view, R.id.txt_nodata)
                            if (txtNoData != null) {
                                missingId = R.id.txtViewTitle
                                val txtViewTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txtViewTitle)
                                if (txtViewTitle != null) {
                                    // Reached only when all seven children were found; the cast
                                    // throws ClassCastException if the layout root is not a
                                    // ConstraintLayout.
                                    val created = BaseFragmentRecruiterBinding(view as ConstraintLayout, btnFollowing, btnTeams,
                                        imageBtnBack, layoutOptions, rvTeamsList, txtNoData, txtViewTitle)
                                    binding = created
                                    return created.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id into its full resource name for the error text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held; any binding!! call from here until
        // the next onCreateView throws.
        binding = null
    }
    override fun onResume() {
        super.onResume()
        // Every resume starts in team mode, whatever tab was showing before.
        followingTab = false
        // The dialog is created on the first resume and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = FullScreenProgressDialog(requireActivity())
        }
        loadingDialog?.setMessage("Loading...")
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
        (binding!!.txtNodata as TextView).visibility = View.GONE
        (binding!!.rvTeamsList as RecyclerView).visibility = View.VISIBLE
        // Absent user_id or org_id keys are sent as 0; the call runs asynchronously and its result
        // goes to FragmentResponseCallback along with this fragment.
        restClient.listTeamForRecruiters(prefs.getInt("user_id", 0), prefs.getInt("org_id", 0)).enqueue(
            FragmentResponseCallback(this, 4) as Callback<RecruiterTeamListResponse>
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so the binding is already set here.
        val views = binding!!
        val list = views.rvTeamsList as RecyclerView
        list.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL,false)
        adapter = TeamAdapter(requireActivity())
        list.adapter = adapter
        // Team taps in the adapter come back to onRecruiterTeamSelected.
        adapter?.listener = this
        (views.imageBtnBack as ImageButton).setOnClickListener {
            AppMainActivity.navigateBack(requireActivity() as AppMainActivity)
        }
        (views.btnTeams as Button).setOnClickListener (ToggleButtonClickListener(views, this))
        (views.btnFollowing as Button).setOnClickListener (ToggleButtonClickListener(this, views))
    }
    /**
     * Resets to the list view first, so an earlier no-data state is cleared before the choice is
     * made again.
     */
    fun refreshList() {
        (binding!!.txtNodata as TextView).visibility = View.GONE
        (binding!!.rvTeamsList as RecyclerView).visibility = View.VISIBLE
        // Team mode shows every cached team: three cached teams give three rows, and none gives
        // the no-data text.
        if (!followingTab) {
            if (teams.size > 0) {
                adapter?.setTeams(teams)
            } else {
                (binding!!.txtNodata as TextView).visibility = View.VISIBLE
                (binding!!.rvTeamsList as RecyclerView).visibility = View.GONE
            }
        } else {
            if (teams.size > 0) {
                // The following tab only lists teams that have players
                val temp = ArrayList<RecruitersTeamItem?>()
                for (team in teams) {
                    // A null team or a null no_of_players counts as 0 and is skipped; counts of 3,
                    // 0 and null keep only the first team.
                    if ((team?.no_of_players ?: 0) > 0) {
                        temp.add(team)
                    }
                }
                if (temp.size > 0) {
                    adapter?.setTeams(temp)
                } else {
                    (binding!!.txtNodata as TextView).visibility = View.VISIBLE
                    (binding!!.rvTeamsList as RecyclerView).visibility = View.GONE
                }
            } else {
                (binding!!.txtNodata as TextView).visibility = View.VISIBLE
                (binding!!.rvTeamsList as RecyclerView).visibility = View.GONE
            }
        }
    }
    override fun onRecruiterTeamSelected(item: RecruitersTeamItem) {
        // A null id ignores the tap and nothing opens.
        val id = item.id?.toInt()
        if (id != null) {
            // A missing name is passed on as an empty string.
            val name = item.name ?: ""
            val listFragment = RecruiterPlayerListFragment()
            val bundle = Bundle()
            bundle.putInt("teamID", id)
            bundle.putString("teamName", name)
            // Passes the current tab flag along with the team.
            bundle.putBoolean("isFollowingTab", followingTab)
            listFragment.arguments = bundle
            AppFragmentHelper.loadFragment(requireActivity() as AppMainActivity, listFragment)
        }
    }

    override fun onPlayerClick(item: RecruitersPlayerItem) {

    }

    override fun onHighlightSelected(item: PlayerHighlightItem) {

    }

    override fun onPlayerFilmSelected(item: PlayerFilmItem) {

    }

    override fun onItemSelected(parentData: DataList, position: Int) {

    }

    override fun onFollowClick(item: RecruitersPlayerItem) {

    }

    /**
     * Created on first use, which is in onResume; requireContext throws if the fragment is not
     * attached then, and the same instance is kept for the fragment's life.
     */
    val prefs: SharedPreferences by lazy {
        requireContext().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
    }
    /**
     * Built once, on first use, from the host activity, which must be attached at that point.
     */
    val restClient: RestClientController by lazy {
        RestClientController(requireActivity())
    }

}
