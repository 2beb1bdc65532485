/*
 * Shows a recruiter's view of one player's profile, chosen by team and user ids passed in the
 * fragment arguments. onViewCreated reads those arguments, builds the two adapters and wires the
 * click handlers. Each onResume then shows the loading dialog, requests the profile and registers
 * a local broadcast receiver, which onPause unregisters. The five evaluation tabs share the
 * selectedTab string, and picking a film records the clicked game and opens either a live player
 * or a recorded-game screen, based on sessions from the local database.
 */
package app.recruiter

import app.factory.GameFragmentFactory
import app.ui.FullScreenProgressDialog
import app.ui.RadioCheckedHandler
import app.ui.DialogHelper
import app.ui2.CountdownTimerTask
import app.ui2.ExposureGamesFragment
import app.ui2.TabletVideoPlayerFragment
import app.heartbeat.FragmentFactory
import app.analytics.AppFragmentHelper
import app.binding.FragmentRecruiterPlayerProfileBinding
import listeners.PlayerActionListener
import app.model.DataList
import adapter.PlayerFilmAdapter
import adapter.HighlightAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.Recruiter.PlayerFilmItem
import com.garlato.snipbackai.data.Recruiter.PlayerHighlightItem
import com.garlato.snipbackai.data.Recruiter.PlayerProfile
import com.garlato.snipbackai.data.Recruiter.RecruitersPlayerItem
import com.garlato.snipbackai.data.Recruiter.RecruitersTeamItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Besides its lifecycle, the fragment serves as the PlayerActionListener for the adapters and
 * hands itself to the helper callbacks and listeners it creates, so they can read and set its
 * public fields.
 */
class RecruiterPlayerProfileFragment : Fragment(), PlayerActionListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the many binding!! calls below only
     * hold while the view exists.
     */
    @JvmField var binding: FragmentRecruiterPlayerProfileBinding? = null
    var layoutManager: GridLayoutManager? = null
    lateinit var shareHelper: HighlightAdapter
    @JvmField var progressHelper: PlayerFilmAdapter? = null
    @JvmField var playerProfile: PlayerProfile? = null
    @JvmField var teamId = 0
    @JvmField var userId = 0
    var teamName = ""

    @JvmField var items = ArrayList<Any>()
    @JvmField var selectedItems = ArrayList<Any>()
    /**
     * Holds one of "evaluation", "lik", "declined", "save" or "offered", written by the matching
     * tab click handlers in onViewCreated.
     */
    @JvmField var selectedTab = "evaluation"

    /**
     * Created on first use, which needs an attached context because of requireContext.
     */
    val restClient: RestClientController by lazy {
        RestClientController(requireContext())
    }

    private val viewModel: ScoreProgressListener by lazy {
        ScoreProgressListener(this)
    }

    private val dialogHelper: DialogHelper? by lazy {
        DialogHelper(requireContext())
    }

    override fun onItemSelected(parentData: DataList, i: Int) {
    }

    @android.annotation.SuppressLint("StaticFieldLeak")
    private var loadingDialog: FullScreenProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsUtils.logScreenView("Recruit",screenName)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field so that onViewCreated and the click handlers can reach
        // its views after this returns.
        binding = FragmentRecruiterPlayerProfileBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver is registered only while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(progressReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The dialog is not cancelable, so it stays up until dismissLoading is called.
        showLoading()
        // This runs on every resume, so the profile is fetched again each time the fragment comes
        // back. The ids sent are the signed-in user from preferences (0 if unset) and the userId
        // and teamId taken from the arguments in onViewCreated, which runs earlier in the
        // lifecycle.
        restClient.getPlayerProfileRecruiter(
            preferences.getInt("user_id", 0), userId,
            teamId)
            .enqueue(
                PlayerResponseCallback(this,
                    2))
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(progressReceiver, IntentFilter("api_gamedata_progress_result"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.profileSection.layoutContents.visibility = View.VISIBLE
        binding!!.profileDetailsView.visibility = View.VISIBLE
        binding!!.filmsSection?.root?.visibility = View.GONE
        // requireArguments throws if the fragment was created without arguments.
        teamName = requireArguments().getString("teamName").toString()
        teamId = requireArguments().getInt("teamID")
        userId = requireArguments().getInt("userId")

        progressHelper = PlayerFilmAdapter(requireActivity())

        shareHelper = HighlightAdapter(requireActivity())

        binding!!.closeButton.setOnClickListener(PlayerProfileClickListener(this, 0))
        binding!!.subtitleText.text = teamName
        binding!!.secondImage.setOnClickListener(PlayerProfileClickListener(this, 3))
        binding!!.thirdImage.setOnClickListener(PlayerProfileClickListener(this, 4))
        binding!!.firstImage.setOnClickListener(PlayerProfileClickListener(this, 5))
        binding!!.fourthImage.setOnClickListener(PlayerProfileClickListener(this, 6))
        binding!!.headerImage.setOnClickListener(PlayerProfileClickListener(this, 7))
        // The handlers get distinct numbers: 0 and 3 to 7 for the views above, and 4 for the radio
        // group's own handler.
        binding!!.radioGroup.setOnCheckedChangeListener(RadioCheckedHandler(this, 4))

        binding?.evaluationForm!!.txtEvaluation.setOnClickListener {
            selectedTab = "evaluation"
            // The reset comes first so that it does not overwrite the selected look applied on the
            // next two lines; the other four tab handlers keep the same order.
            highlightTabs()
            binding?.evaluationForm!!.txtEvaluation.setBackgroundResource(R.drawable.filled_rounded_background_with_blue_border);
            binding?.evaluationForm!!.txtEvaluation.setTextColor(resources.getColor(R.color.white))
        }
        binding?.evaluationForm!!.txtLikelyhood.setOnClickListener {
            selectedTab = "lik"
            highlightTabs()
            binding?.evaluationForm!!.txtLikelyhood.setBackgroundResource(R.drawable.filled_rounded_background_with_blue_border);
            (binding?.evaluationForm!!.txtLikelyhood as TextView).setTextColor(resources.getColor(R.color.white))

        }
        binding?.evaluationForm!!.txtDeclined.setOnClickListener {
            selectedTab = "declined"
            highlightTabs()

            binding?.evaluationForm!!.txtDeclined.setBackgroundResource(R.drawable.filled_rounded_background_with_blue_border);
            binding?.evaluationForm!!.txtDeclined.setTextColor(resources.getColor(R.color.white))

        }
        binding?.evaluationForm!!.txtSave.setOnClickListener {
            selectedTab = "save"
            highlightTabs()
            (binding?.evaluationForm!!.txtSave as TextView).setBackgroundResource(R.drawable.filled_rounded_background_with_blue_border);
            (binding?.evaluationForm!!.txtSave as TextView).setTextColor(resources.getColor(R.color.white))

        }

        binding?.evaluationForm!!.txtOffered.setOnClickListener {
            selectedTab = "offered"
            highlightTabs()
            binding?.evaluationForm!!.txtOffered.setBackgroundResource(R.drawable.filled_rounded_background_with_blue_border);
            binding?.evaluationForm!!.txtOffered.setTextColor(resources.getColor(R.color.white))

        }
    }

    // Resets the evaluation tabs to their unselected look
    fun highlightTabs() {
        binding?.evaluationForm!!.txtEvaluation.setBackgroundResource(R.drawable.background_gray_rounded_outline);
        binding?.evaluationForm!!.txtLikelyhood.setBackgroundResource(R.drawable.background_gray_rounded_outline);
        binding?.evaluationForm!!.txtDeclined.setBackgroundResource(R.drawable.background_gray_rounded_outline);
        (binding?.evaluationForm!!.txtSave as TextView).setBackgroundResource(R.drawable.background_gray_rounded_outline);
        binding?.evaluationForm!!.txtOffered.setBackgroundResource(R.drawable.background_gray_rounded_outline);

        // The colour is read from the activity, so this needs an attached activity like the
        // resources calls in the click handlers.
        val textColor = requireActivity().getColor(R.color.colorBlack)
        binding?.evaluationForm!!.txtEvaluation.setTextColor(textColor)
        (binding?.evaluationForm!!.txtLikelyhood as TextView).setTextColor(textColor)
        binding?.evaluationForm!!.txtDeclined.setTextColor(textColor)
        (binding?.evaluationForm!!.txtSave as TextView).setTextColor(textColor)
        binding?.evaluationForm!!.txtOffered.setTextColor(textColor)

    }

    @JvmField var skillScore = 0.0
    @JvmField var skillProgress = 0.0
    @JvmField var iqScore = 0.0
    @JvmField var iqProgress = 0.0
    @JvmField var temperamentScore = 0.0
    @JvmField var temperamentProgress = 0.0
    @JvmField var athleticismScore = 0.0
    @JvmField var athleticismProgress = 0.0
    @JvmField var likelihoodScore = 0.0
    @JvmField var likelihoodProgress = 0.0
    @JvmField var overallRating = 0.0

    /**
     * Turns an index from 2 to 5 into a quarter-step percentage, so 3 gives 50.0 and 5 gives
     * 100.0, while 0, 1 and anything above 5 give 0.0.
     */
    fun percentForIndex(index: Int): Double {
        return when (index) {
            5 -> 100.0
            4 -> 75.0
            3 -> 50.0
            2 -> 25.0
            else -> 0.0
        }
    }

    // 0 follows the player, anything else unfollows
    fun toggleFollow(followState: Int) {
        if (followState == 0) {
            // User and org ids default to 0 when they are missing from preferences.
            restClient.followPlayer(
                preferences.getInt("user_id", 0), teamId, userId,
                preferences.getInt("org_id", 0))
                .enqueue(PlayerResponseCallback(this, 0))
        } else {
            restClient.unFollowPlayer(
                preferences.getInt("user_id", 0), teamId, userId,
                preferences.getInt("org_id", 0))
                .enqueue(PlayerResponseCallback(this, 1))
        }
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    @JvmField var page = 1

    /**
     * Reset to 0 in openClickedGame.
     */
    @JvmField var pendingCount = 0
    @JvmField var isFollowing = false
    private var pollTimer: CountdownTimerTask? = null

    /**
     * Lazy, so the first access needs an attached activity. The app's own preferences, where the
     * signed-in user's ids are stored.
     */
    val preferences: SharedPreferences by lazy { requireActivity().getSharedPreferences("ai_preferences", android.content.Context.MODE_PRIVATE) }

    /**
     * Registered in onResume and unregistered in onPause.
     */
    private val progressReceiver: FragmentCounterReceiver by lazy {
        FragmentCounterReceiver(this)
    }

    /**
     * Set in onPlayerFilmSelected, and openClickedGame checks isInitialized before it reads it.
     */
    lateinit var clickedGameItem: PlayerFilmItem

    fun openClickedGame() {
        val db = DBRepository(requireActivity())
        // The loading dialog and the poll timer from onPlayerFilmSelected are stopped before any
        // navigation, even when no game has been clicked yet.
        dismissLoading()
        pendingCount = 0
        val videoFiles: ArrayList<String> = ArrayList()
        pollTimer?.cancel()
        if (this::clickedGameItem.isInitialized){
            preferences.edit { putBoolean("is_from_live_videoplayer", false) }

            // A null result from the database is treated like an empty list, which leads to the
            // recorded-game branch.
            val sessionItems: List<SessionItem> = db.getSessionByGameId(clickedGameItem.id) ?: emptyList()
            // A session counts as live only when its status is 1 and it has a non-empty stream
            // url.
            val streamingFiles = sessionItems.filter { sessionItem: SessionItem ->
                sessionItem.status != null && sessionItem.status == 1 && sessionItem.rtmp_stream_url != null && sessionItem.rtmp_stream_url!!.isNotEmpty()
            }
            if (streamingFiles.isNotEmpty()) {
                // Only the first live session's stream url is passed on, even when several
                // sessions match.
                videoFiles.add((streamingFiles.first() as SessionItem).rtmp_stream_url.toString())
                AppFragmentHelper.loadFragment(
                    activity as AppMainActivity, FragmentFactory.newLiveInstance(
                        clickedGameItem.id, 0, clickedGameItem.name ?:"",
                        videoFiles
                    )
                )
            } else {
                // Here videoFiles is still empty, and the game screen gets only the id, name and
                // missing-url flag.
                val mainActivity = activity as AppMainActivity
                // Sessions without a recorded file are still being streamed
                val hasMissingUrl = sessionItems.any { it.url.isNullOrEmpty() }
                AppFragmentHelper.loadFragment(
                    mainActivity, if (requireActivity().resources.getBoolean(
                            R.bool.isTablet)){
                        GameFragmentFactory.newInstance(
                            clickedGameItem.id, 0, clickedGameItem.name ?:"",
                            videoFiles, hasMissingUrl, hasMissingUrl)
                    }else{
                        FragmentFactory.newInstance(
                            clickedGameItem.id, 0, clickedGameItem.name ?:"",
                            videoFiles, hasMissingUrl, hasMissingUrl)
                    }
                )
            }
        }

    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = FullScreenProgressDialog(
                requireActivity()
            )
        }
        loadingDialog?.setMessage("Loading...")
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun onHighlightSelected(item: PlayerHighlightItem) {
        // Only the highlight's file name is passed; the third argument is null.
        dialogHelper?.showVideoPlayerDialog(requireActivity(), item.file_name, null)
    }

    override fun onPlayerFilmSelected(item: PlayerFilmItem) {
        // The timer receives this fragment and 2, and openClickedGame cancels it as soon as the
        // game opens.
        pollTimer = CountdownTimerTask(this, 2)
        pollTimer?.start()
        // Dispatchers.Main posts the block to a later main-thread turn, so when this handler runs
        // on the main thread, clickedGameItem is assigned below before openClickedGame reads it.
        CoroutineScope(Dispatchers.Main).launch {
            openClickedGame()
        }
        showLoading()
        clickedGameItem = item
    }

    override fun onRecruiterTeamSelected(item: RecruitersTeamItem) {
    }

    override fun onPlayerClick(item: RecruitersPlayerItem) {
    }

    override fun onFollowClick(item: RecruitersPlayerItem) {
    }

    /**
     * Property initializers run when the fragment is constructed, so this is already set when
     * onCreate logs it, even though it is declared after onCreate.
     */
    @JvmField val screenName = RecruiterPlayerProfileFragment::class.java.canonicalName

    companion object {
        const val DEFAULT_TAB = 0
    }
}
