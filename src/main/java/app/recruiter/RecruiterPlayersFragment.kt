/*
 * Shows a recruiter's team list and, for a chosen player, a profile panel with tabs, films,
 * highlights and an evaluation form. onViewCreated hides the profile, shows the loading dialog,
 * requests the team list and wires the adapters and click listeners; onItemSelected then asks for
 * a team's players (view type 0) or a player's profile (any other type). Picking a film starts a
 * countdown, shows the loader and stores clickedGameItem, which openGameSession later reads to
 * open the live or recorded player. viewBinding exists only from onCreateView to onDestroyView, so
 * every viewBinding!! must run in that window. The progress receiver is registered in onResume and
 * unregistered in onPause.
 */
package app.recruiter

import app.heartbeat.FragmentFactory
import app.factory.GameFragmentFactory
import adapter.HighlightAdapter
import adapter.ParentChildAdapter
import adapter.PlayerFilmAdapter
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.EvaluationFormBinding
import app.binding.ProfileDetailBinding
import app.binding.FilmsLayoutBinding
import listeners.PlayerActionListener
import app.ui4.ActionCallback
import app.model.DataList
import app.ui.DialogHelper
import app.ui.FullScreenProgressDialog
import app.ui.RadioCheckedHandler
import app.ui2.CountdownTimerTask
import app.ui2.ExposureGamesFragment
import app.ui2.VideoPlayerFragment
import app.ui2.TabletVideoPlayerFragment
import com.google.android.material.imageview.ShapeableImageView
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.Recruiter.PlayerFilmItem
import com.garlato.snipbackai.data.Recruiter.PlayerHighlightItem
import com.garlato.snipbackai.data.Recruiter.PlayerProfile
import com.garlato.snipbackai.data.Recruiter.RecruitersPlayerItem
import com.garlato.snipbackai.data.Recruiter.RecruitersTeamItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.views.CustomSeekBarView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fragment for displaying recruiter players and their profiles
 */
class RecruiterPlayersFragment : Fragment(), PlayerActionListener {
    /**
     * Created in onViewCreated with this fragment as its listener, so row clicks reach
     * onItemSelected; refreshTeamList feeds it items.
     */
    @JvmField var teamAdapter: ParentChildAdapter? = null
    /**
     * Created in onViewCreated alongside gameAdapter; neither is attached to a view in this class.
     */
    @JvmField var filmAdapter: HighlightAdapter? = null
    @JvmField var gameAdapter: PlayerFilmAdapter? = null
    @JvmField var playerProfile: PlayerProfile? = null
    /**
     * openGameSession resets this to 0 each time it runs.
     */
    @JvmField var selectedItemIndex: Int = DEFAULT_INDEX
    @JvmField var isGamePlaying: Boolean = false
    /**
     * A new timer is created with (this, 3) on every film selection; openGameSession cancels
     * whichever one is current.
     */
    var progressTimer: CountdownTimerTask? = null
    /**
     * Set by onPlayerFilmSelected; openGameSession checks isInitialized, so before any film is
     * picked it only dismisses the loader and cancels the timer.
     */
    lateinit var clickedGameItem: PlayerFilmItem
    /**
     * Built on the first showLoading call and reused afterwards, so there is never more than one
     * such dialog per fragment.
     */
    var loadingDialog: FullScreenProgressDialog? = null
    // Java helpers read the binding as the field `binding`.
    @JvmField var binding: ProfileDetailBinding? = null
    /**
     * Alias over the binding field: both read and write the same storage, which is null before
     * onCreateView and after onDestroyView.
     */
    var viewBinding: ProfileDetailBinding?
        get() = binding
        set(value) { binding = value }
    @JvmField var gridLayoutManager: GridLayoutManager? = null
    /**
     * Holds the last row passed to onItemSelected; parentPosition holds its position.
     */
    @JvmField var parentData: DataList? = null
    @JvmField var parentPosition: Int = 0
    /**
     * When true, refreshTeamList lists only teams that pass the player-count check; onResume sets
     * it back to false.
     */
    @JvmField var needsRefresh: Boolean = false
    /**
     * teamId and playerId are set when a player row is selected, sent by toggleFollow, and saved
     * and restored across state changes.
     */
    @JvmField var teamId: Int = 0
    @JvmField var playerId: Int = 0
    /**
     * Falls back to "--" when the selected team has no name.
     */
    @JvmField var teamName: String = ""
    @JvmField var selectedTabKey: String = "evaluation"
    @JvmField var currentPage: Int = 1
    @JvmField val highlightList = ArrayList<Any>()
    @JvmField val filmList = ArrayList<Any>()
    @JvmField val teamItems = ArrayList<DataList>()
    /**
     * A getter returning teamItems itself, so both names refer to the same list instance.
     */
    val listOfTeam: ArrayList<DataList> get() = teamItems
    @JvmField val playersList = ArrayList<RecruitersPlayerItem>()
    /**
     * Sent with the "Recruit" screen name to analytics in onCreate.
     */
    @JvmField val screenClassName: String? = RecruiterPlayersFragment::class.java.canonicalName
    /**
     * Written as text into averageValue on every resume; at 0.0 it shows "0.0".
     */
    @JvmField var progressValue = 0.0
    @JvmField var ratingValue = 0.0
    @JvmField var agilityScore = 0.0
    @JvmField var enduranceScore = 0.0
    @JvmField var fitnessScore = 0.0
    @JvmField var mentalScore = 0.0
    @JvmField var overallScore = 0.0
    @JvmField var skillScore = 0.0
    @JvmField var speedScore = 0.0
    @JvmField var strengthScore = 0.0
    @JvmField var tacticsScore = 0.0

    /**
     * Lazy and built from requireContext, so its first use must come while the fragment is
     * attached.
     */
    val videoPlayerHelper: DialogHelper? by lazy {
        DialogHelper(requireContext())
    }
    /**
     * Maps a 1–5 rating onto 0–100 in steps of 25, for example 4 gives 75.0. A rating of 1 and any
     * value outside 1..5 both give 0.0.
     */
    fun percentForRating(rating: Int): Double = when (rating) {
        5 -> 100.0
        4 -> 75.0
        3 -> 50.0
        2 -> 25.0
        1 -> 0.0
        else -> 0.0
    }
    /**
     * Private preferences file holding user_id and org_id, read with a default of 0, and the
     * is_from_live_videoplayer flag.
     */
    val userPreferences: SharedPreferences by lazy {
        requireContext().getSharedPreferences("ai_preferences", android.content.Context.MODE_PRIVATE)
    }

    /**
     * One lazy instance, so the receiver unregistered in onPause is the same object registered in
     * onResume.
     */
    val progressReceiver: CounterReceiver by lazy {
        CounterReceiver(this)
    }

    val restClient: RestClientController by lazy {
        RestClientController(requireContext())
    }

    /**
     * Opens the player for the clicked game: the live stream when a session is streaming,
     * otherwise the recorded video player
     */
    fun openGameSession() {
        // Local session lookup for the clicked game, built from the hosting activity.
        val repository = DBRepository(requireActivity())
        // Closes the loader that onPlayerFilmSelected showed and, two lines down, stops the
        // countdown it started.
        dismissLoading()
        // The index is always 0 here; it is stored and passed to both player factories.
        var selectedIndex = 0
        selectedItemIndex = selectedIndex
        val streamUrls = arrayListOf<String>()
        progressTimer?.cancel()

        if (this::clickedGameItem.isInitialized) {
            // The flag is written as false before either player is opened.
            userPreferences.edit {
                putBoolean("is_from_live_videoplayer", false)
            }
            val gameItem = clickedGameItem
            // A null result is treated as no sessions.
            val allSessions = repository.getSessionByGameId(gameItem.id) ?: emptyList()

            // A session counts as live only with status 1 and a non-empty RTMP URL; a status-1
            // session with a null URL is skipped.
            val activeSessions = allSessions.filter {
                it.status == 1 && !it.rtmp_stream_url.isNullOrEmpty()
            }
            if (activeSessions.isNotEmpty()) {
                // Only the first live session's URL is sent. The return keeps the recorded player
                // from also being loaded.
                val selectedSession = activeSessions.first()
                streamUrls.add(selectedSession.rtmp_stream_url.toString())

                AppMainActivity.loadFragment(
                    activity as AppMainActivity,
                    FragmentFactory.newLiveInstance(gameItem.id, selectedIndex, gameItem.name ?: "", streamUrls)
                )
                return
            }

            val mainActivity = activity as AppMainActivity

            // isPreview becomes true if any session has a null or empty url; with no sessions it
            // stays false. For sessions with urls "a" and null it is true. The same value is
            // passed for both trailing factory arguments.
            var isPreview = false

            if (allSessions.isNotEmpty()) {
                for (session in allSessions) {
                    if (session.url.isNullOrEmpty()) {
                        isPreview = true
                        break
                    }
                }
            }

            val playerFragment: Fragment

            // Tablets, per the isTablet resource, get TabletVideoPlayerFragment. Other devices get
            // VideoPlayerFragment with the same arguments.
            if (requireActivity().resources.getBoolean(R.bool.isTablet)) {
                playerFragment = GameFragmentFactory.newInstance(
                    gameItem.id,
                    selectedIndex,
                    gameItem.name ?: "",
                    streamUrls,
                    isPreview,
                    isPreview
                )
            } else {
                playerFragment = FragmentFactory.newInstance(
                    gameItem.id,
                    selectedIndex,
                    gameItem.name ?: "",
                    streamUrls,
                    isPreview,
                    isPreview
                )
            }
            // On this path streamUrls is still empty, because live URLs are added only on the
            // early-return path.
            AppMainActivity.loadFragment(mainActivity, playerFragment)
        }
    }

    /**
     * View type 0 is treated as a team row and loads that team's players; any other type is
     * treated as a player row and loads one player's profile. Rows whose team id is null do
     * nothing.
     */
    override fun onItemSelected(parentData: DataList, position: Int) {
        this.parentData = parentData
        parentPosition = position
        if (parentData.viewType == 0) {
            if (parentData.team?.id != null) {
                showLoading()
                // The ActionCallback gets the row, its position and code 4, and the profile views
                // are hidden while the player list loads.
                restClient.listPlayersForRecruiters(
                    userPreferences.getInt("user_id", 0),
                    parentData.team?.id ?: 0
                ).enqueue(ActionCallback(this, parentData, position, 4) as retrofit2.Callback<com.garlato.snipbackai.data.Recruiter.RecruiterPlayerListResponse>)
                hideProfile(true)
            }
        } else {
            val selectedTeamId = parentData.team?.id
            if (selectedTeamId != null) {
                // Only the first entry of the row's players list is used; a null player leaves
                // playerId at 0.
                val player = parentData.players[0] as RecruitersPlayerItem?
                playerId = player?.user_id ?: 0
                teamId = selectedTeamId
                teamName = parentData.team?.name ?: "--"
                showLoading()
                // emailText is hidden while the profile is loading; refreshTeamList makes it
                // visible again.
                viewBinding!!.emailText.visibility = View.GONE
                // PlayerActionCallback code 2 handles the profile result, distinct from codes 0
                // and 1 used by follow and unfollow.
                restClient.getPlayerProfileRecruiter(
                    userPreferences.getInt("user_id", 0),
                    playerId,
                    teamId
                ).enqueue(PlayerActionCallback(this, 2))
                // Checking the profile tab runs the RadioCheckedHandler set on optionGroup in
                // onViewCreated if the selection changes.
                viewBinding!!.optionGroup.check(R.id.btn_profile)
                hideProfile(false)
            }
        }
    }

    /**
     * Pushes the team list content into the recycler view and applies any active filters
     */
    fun refreshTeamList() {
        // websiteText stands in for recyclerList whenever nothing is to be listed; every branch
        // below shows exactly one of the two.
        viewBinding!!.emailText.visibility = View.VISIBLE
        viewBinding!!.websiteText.visibility = View.GONE
        viewBinding!!.recyclerList.visibility = View.VISIBLE

        // Without needsRefresh the whole list is handed to the adapter unchanged.
        if (!needsRefresh) {
            if (listOfTeam.size > 0) {
                teamAdapter?.setItems(listOfTeam)
            } else {
                viewBinding!!.websiteText.visibility = View.VISIBLE
                viewBinding!!.recyclerList.visibility = View.GONE
            }
        } else {
            if (listOfTeam.size > 0) {
                // The teams kept are copied into a new ArrayList before reaching the adapter; if
                // none pass, the empty state is shown instead.
                val filteredTeamList = listOfTeam.filter { team ->
                    team.team?.no_of_players ?: 0 > 0
                }
                if (filteredTeamList.size > 0) {
                    teamAdapter?.setItems(ArrayList(filteredTeamList))
                } else {
                    viewBinding!!.websiteText.visibility = View.VISIBLE
                    viewBinding!!.recyclerList.visibility = View.GONE
                }
            } else {
                viewBinding!!.websiteText.visibility = View.VISIBLE
                viewBinding!!.recyclerList.visibility = View.GONE
            }
        }
    }

    /**
     * Follows the player when position is 0, otherwise unfollows
     */
    fun toggleFollow(position: Int) {

        // Both calls send the teamId and playerId stored by the last player selection or restored
        // from saved state, so they are 0 until one of those runs.
        if (position == 0) {
            restClient.followPlayer(
                userPreferences.getInt("user_id", 0),
                teamId,
                playerId,
                userPreferences.getInt("org_id", 0)
            ).enqueue(PlayerActionCallback(this, 0))
        } else {

            // Code 1 tells PlayerActionCallback this was an unfollow; code 0 above marks a follow.
            restClient.unFollowPlayer(
                userPreferences.getInt("user_id", 0),
                teamId,
                playerId,
                userPreferences.getInt("org_id", 0)
            ).enqueue(PlayerActionCallback(this, 1))
        }
    }

    /**
     * Safe to call before showLoading, because the dialog may still be null.
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Hides the player profile views while the team list is shown, or shows them again
     */
    fun hideProfile(hidden: Boolean) {
        // Showing again does not restore webView, the films container or the evaluation footer.
        // The footer is hidden in both branches.
        val binding = viewBinding!!
        val underline = binding.dividerView
        val tabs = binding.optionGroup
        val teamNameView = binding.subtitleText
        val playerNameView = binding.titleText
        val profileImage = binding.avatarImage
        val profileContainer = binding.contentLayout
        if (hidden) {
            profileContainer.visibility = View.GONE
            profileImage.visibility = View.GONE
            playerNameView.visibility = View.GONE
            teamNameView.visibility = View.GONE
            tabs.visibility = View.GONE
            underline.visibility = View.GONE
            binding.webView.visibility = View.GONE
            // The films area shows only its empty text while the profile is hidden.
            val films = binding.toolbarBinding
            films.container.visibility = View.GONE
            films.emptyText.visibility = View.VISIBLE
            binding.footerBinding.root.visibility = View.GONE
        } else {
            profileContainer.visibility = View.VISIBLE
            viewBinding!!.footerBinding.root.visibility = View.GONE
            playerNameView.visibility = View.VISIBLE
            profileImage.visibility = View.VISIBLE
            teamNameView.visibility = View.VISIBLE
            tabs.visibility = View.VISIBLE
            underline.visibility = View.VISIBLE
        }
    }

    /**
     * Resets the evaluation options to the unselected style
     */
    fun resetOptionStyles() {
        // Every evaluation option gets the same gray outline and black text, so none looks
        // selected after this runs.
        val evaluation: EvaluationFormBinding = viewBinding!!.footerBinding
        evaluation.txtEvaluation.setBackgroundResource(R.drawable.background_gray_rounded_outline)
        val secondOption = evaluation.txtOffered
        secondOption.setBackgroundResource(R.drawable.background_gray_rounded_outline)
        val thirdOption = evaluation.txtDeclined
        thirdOption.setBackgroundResource(R.drawable.background_gray_rounded_outline)
        val fourthOption = evaluation.txtSigned as TextView
        fourthOption.setBackgroundResource(R.drawable.background_gray_rounded_outline)
        val color = requireActivity().getColor(R.color.colorBlack)
        evaluation.txtEvaluation.setTextColor(color)
        secondOption.setTextColor(requireActivity().getColor(R.color.colorBlack))
        thirdOption.setTextColor(requireActivity().getColor(R.color.colorBlack))
        fourthOption.setTextColor(requireActivity().getColor(R.color.colorBlack))
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays up until dismissLoading is called.
     */
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = FullScreenProgressDialog(requireActivity())
        }
        loadingDialog?.setMessage("Loading...")
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun onHighlightSelected(item: PlayerHighlightItem) {
        // Plays the highlight's file_name in a dialog; the third argument is passed as null.
        videoPlayerHelper?.showVideoPlayerDialog(requireActivity(), item.file_name, null)
    }

    override fun onPlayerFilmSelected(item: PlayerFilmItem) {
        // The countdown starts before the loader is shown.
        progressTimer = CountdownTimerTask(this, 3)
        progressTimer?.start()

        // Dispatchers.Main posts this block, so it runs after this method returns, by which time
        // the loader is shown and clickedGameItem is set.
        CoroutineScope(Dispatchers.Main).launch {
            onFilmSelected(item)
        }
        showLoading()
        clickedGameItem = item
    }

    /**
     * These listener callbacks do nothing in this fragment.
     */
    override fun onRecruiterTeamSelected(item: RecruitersTeamItem) {

    }
    override fun onPlayerClick(item: RecruitersPlayerItem) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not once per view creation.
        AnalyticsUtils.logScreenView("Recruit", screenClassName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the layout root's own parameters are not taken from any
        // container.
        val view = inflater.inflate(R.layout.main_parent_child, null, false)

        // Looks up a child view that the layout must contain
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws with the missing ID's resource name, so the layout must contain every
        // ID listed here, including those whose result is not kept.
        val audioCall = requireChild<ImageView>(R.id.audio_call)
        val btnFilm = requireChild<RadioButton>(R.id.btn_film)
        val btnFollowing = requireChild<Button>(R.id.btn_following)
        val btnProfile = requireChild<RadioButton>(R.id.btn_profile)
        val btnStail = requireChild<RadioButton>(R.id.btn_stail)
        val btnStat = requireChild<RadioButton>(R.id.btn_stat)
        val btnTeams = requireChild<Button>(R.id.btn_teams)
        val callContainer = requireChild<ConstraintLayout>(R.id.call_container)
        requireChild<ConstraintLayout>(R.id.constraintLayout4)
        requireChild<CardView>(R.id.contact_card)
        val imageBtnBack = requireChild<ImageButton>(R.id.imageBtnBack)
        val imgFacebook = requireChild<ImageView>(R.id.img_facebook)
        val imgInstagram = requireChild<ImageView>(R.id.img_instagram)
        requireChild<ImageView>(R.id.img_mail)
        requireChild<ImageView>(R.id.img_nguage)
        requireChild<ImageView>(R.id.img_phone)
        val imgX = requireChild<ImageView>(R.id.img_x)
        val imgXwhatsapp = requireChild<ImageView>(R.id.img_xwhatsapp)
        val layoutContentsFilms = FilmsLayoutBinding.bind(requireChild<View>(R.id.layoutContentsFilms))
        val layoutContentsstails = EvaluationFormBinding.bind(requireChild<View>(R.id.layoutContentsstails))
        requireChild<LinearLayout>(R.id.layout_options)
        val layoutstast = requireChild<WebView>(R.id.layoutstast)
        val links = requireChild<LinearLayout>(R.id.links)
        val playerName = requireChild<TextView>(R.id.player_name)
        val playerTeamName = requireChild<TextView>(R.id.player_team_name)
        requireChild<ConstraintLayout>(R.id.profile_container)
        val profileContainerFull = requireChild<ConstraintLayout>(R.id.profile_container_full)
        val rvTeamParent = requireChild<RecyclerView>(R.id.rv_teamParent)
        requireChild<View>(R.id.shadow)
        val tabOptions = requireChild<RadioGroup>(R.id.tab_options)
        requireChild<Guideline>(R.id.teams_list_guideline)
        val txtAge = requireChild<TextView>(R.id.txt_age)
        val txtCaochEmail = requireChild<TextView>(R.id.txt_caoch_email)
        val txtCaochName = requireChild<TextView>(R.id.txt_caoch_name)
        val txtCaochPhone = requireChild<TextView>(R.id.txt_caoch_phone)
        val txtClubCaochEmail = requireChild<TextView>(R.id.txt_club_caoch_email)
        val txtClubCaochName = requireChild<TextView>(R.id.txt_club_caoch_name)
        val txtClubCaochPhone = requireChild<TextView>(R.id.txt_club_caoch_phone)
        val txtDob = requireChild<TextView>(R.id.txt_dob)
        val txtEmail = requireChild<TextView>(R.id.txt_email)
        val txtFollow = requireChild<TextView>(R.id.txt_follow)
        val txtHeight = requireChild<TextView>(R.id.txt_height)
        requireChild<TextView>(R.id.txt_label_age)
        requireChild<TextView>(R.id.txt_label_caoch_email)
        requireChild<TextView>(R.id.txt_label_caoch_name)
        requireChild<TextView>(R.id.txt_label_caoch_phone)
        requireChild<TextView>(R.id.txt_label_club_caoch_email)
        requireChild<TextView>(R.id.txt_label_club_caoch_name)
        requireChild<TextView>(R.id.txt_label_club_caoch_phone)
        requireChild<TextView>(R.id.txt_label_club_coach)
        requireChild<TextView>(R.id.txt_label_contact_info)
        requireChild<TextView>(R.id.txt_label_dob)
        requireChild<TextView>(R.id.txt_label_email)
        requireChild<TextView>(R.id.txt_label_height)
        requireChild<TextView>(R.id.txt_label_nguage)
        requireChild<TextView>(R.id.txt_label_personal_info)
        requireChild<TextView>(R.id.txt_label_phone)
        requireChild<TextView>(R.id.txt_label_position)
        requireChild<TextView>(R.id.txt_label_school)
        requireChild<TextView>(R.id.txt_label_school_coach)
        requireChild<TextView>(R.id.txt_label_social_media)
        requireChild<TextView>(R.id.txt_label_teams)
        requireChild<TextView>(R.id.txt_label_wingspan)
        requireChild<TextView>(R.id.txt_label_year)
        val txtNodata = requireChild<TextView>(R.id.txt_nodata)
        val txtNodataTeams = requireChild<TextView>(R.id.txt_nodata_teams)
        val txtPhone = requireChild<TextView>(R.id.txt_phone)
        val txtPosition = requireChild<TextView>(R.id.txt_position)
        val txtSchool = requireChild<TextView>(R.id.txt_school)
        requireChild<TextView>(R.id.txtViewTitle)
        val txtWingspan = requireChild<TextView>(R.id.txt_wingspan)
        val txtYear = requireChild<TextView>(R.id.txt_year)
        requireChild<View>(R.id.underline)
        val underline1 = requireChild<View>(R.id.underline1)
        requireChild<View>(R.id.underline4)
        requireChild<View>(R.id.underline5)
        val userProfileImage = requireChild<ShapeableImageView>(R.id.user_profile_image)
        requireChild<ImageView>(R.id.video_call)

        // The layout's root must be a ConstraintLayout, or this cast fails.
        val root = view as ConstraintLayout
        // The arguments are positional and must stay in the constructor's parameter order.
        viewBinding = ProfileDetailBinding(
            root, audioCall, btnFilm, btnFollowing, btnProfile,
            btnStail, btnStat, btnTeams, imageBtnBack,
            imgFacebook, imgInstagram, imgX, imgXwhatsapp, layoutContentsFilms, layoutContentsstails,
            layoutstast, links, playerName, playerTeamName, profileContainerFull,
            rvTeamParent, tabOptions, txtAge, txtCaochEmail, txtCaochName,
            txtCaochPhone, txtClubCaochEmail, txtClubCaochName, txtClubCaochPhone, txtDob,
            txtEmail, txtFollow, txtHeight, txtNodata, txtNodataTeams,
            txtPhone, txtPosition, txtSchool, txtWingspan, txtYear,
            underline1, userProfileImage, callContainer
        )
        return root
    }

    /**
     * From here on, any viewBinding!! throws until a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * Unregistering here pairs with the registration in onResume, so the receiver only gets
     * broadcasts while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(progressReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts with the full team list mode in refreshTeamList.
        needsRefresh = false
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(progressReceiver, IntentFilter("api_gamedata_progress_result"))
        // The average shown is the stored progressValue, not one read from the form.
        viewBinding!!.footerBinding.averageValue.text = progressValue.toString()
        // The tab selection is cleared on every resume; this runs after onViewCreated has set the
        // listener.
        viewBinding!!.optionGroup.clearCheck()
    }

    /**
     * Saved under "teamID" and "playerId"; onViewStateRestored reads the same keys.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putInt("teamID", teamId)
        savedInstanceState.putInt("playerId", playerId)
    }

    /**
     * The team request is enqueued before the adapter exists; enqueue returns at once, and the
     * adapter is created later in this same method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hideProfile(true)
        viewBinding!!.radioFirst.isChecked = false
        showLoading()
        viewBinding!!.websiteText.visibility = View.GONE
        viewBinding!!.recyclerList.visibility = View.VISIBLE
        restClient.listTeamForRecruiters(
            userPreferences.getInt("user_id", 0),
            userPreferences.getInt("org_id", 0)
        ).enqueue(TeamListCallback(this))

        val binding = viewBinding!!
        val manager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        val teamList = binding.recyclerList
        teamList.layoutManager = manager
        teamAdapter = ParentChildAdapter(requireActivity())
        teamList.adapter = teamAdapter
        teamAdapter?.listener = this
        filmAdapter = HighlightAdapter(requireActivity())
        gameAdapter = PlayerFilmAdapter(requireActivity())

        (viewBinding!!.footerBinding.skillSeekbar as CustomSeekBarView?)?.setActivity(requireActivity())
        (viewBinding!!.footerBinding.tempermentSeekbar as CustomSeekBarView?)?.setActivity(requireActivity())
        (viewBinding!!.footerBinding.iqSeekbar as CustomSeekBarView?)?.setActivity(requireActivity())
        (viewBinding!!.footerBinding.athleticismSeekbar as CustomSeekBarView?)?.setActivity(requireActivity())
        (viewBinding!!.footerBinding.likelyhoodSeekbar as CustomSeekBarView?)?.setActivity(requireActivity())

        // Each view gets its own integer code, which is what lets ProfileActionListener tell them
        // apart.
        binding.closeButton.setOnClickListener(ProfileActionListener(this, 0))
        // Shows teamName as it is at view creation, which is "" on first creation because saved
        // state is restored later.
        binding.subtitleText.text = teamName
        binding.thumbnailImage.setOnClickListener(ProfileActionListener(this, 5))
        binding.imageTwo.setOnClickListener(ProfileActionListener(this, 6))
        binding.imageThree.setOnClickListener(ProfileActionListener(this, 7))
        binding.imageOne.setOnClickListener(ProfileActionListener(this, 8))
        binding.imageFour.setOnClickListener(ProfileActionListener(this, 9))
        // The two TabToggleListener constructors take the same objects in opposite order; the
        // order chosen differs between these two buttons.
        binding.secondaryButton.setOnClickListener(TabToggleListener(binding, this))
        binding.actionButton.setOnClickListener(TabToggleListener(this, binding))

        // The handler gets code 5 and runs whenever the profile tab selection changes, including
        // the check made in onItemSelected.
        viewBinding!!.optionGroup.setOnCheckedChangeListener(RadioCheckedHandler(this, 5))
        viewBinding!!.footerBinding.txtEvaluation.setOnClickListener(ProfileActionListener(this, 10))
        viewBinding!!.footerBinding.txtOffered.setOnClickListener(ProfileActionListener(this, 1))
        viewBinding!!.footerBinding.txtDeclined.setOnClickListener(ProfileActionListener(this, 2))
        (viewBinding!!.footerBinding.txtSigned as TextView).setOnClickListener(ProfileActionListener(this, 3))
        viewBinding!!.footerBinding.txtSave.setOnClickListener(ProfileActionListener(this, 4))
    }

    /**
     * This runs after onViewCreated, so restored ids are present for later follow calls but not
     * while the view is first set up.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            teamId = savedInstanceState.getInt("teamID")
            playerId = savedInstanceState.getInt("playerId")
        }
    }

    override fun onFollowClick(item: RecruitersPlayerItem) {

    }

    /**
     * All four constants hold the same value, 0.
     */
    companion object {
        const val DEFAULT_INDEX = 0
        // The Java helpers read the companion's one constant under these names.
        const val defaultSection = DEFAULT_INDEX
        const val loadCount = DEFAULT_INDEX
        const val PADDING = DEFAULT_INDEX
    }
}
