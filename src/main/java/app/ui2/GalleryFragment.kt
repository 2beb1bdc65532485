/*
 * Shows whiteboards and blocks, first as a grid of teams and then, once a team is chosen, as a
 * vertical list filtered to that team. onCreateView binds the layout's views and restores the
 * chosen team from preferences. It then shows either the grid (no team, -1) or the list, and the
 * list also starts a background LoadWhiteboardJob. Results arrive in onResult: a TeamItem stores
 * the choice and switches to the list, and a WhiteboardItem with a URL opens
 * TabletVideoPlayerFragment. updateWhiteboards and updateBlocks filter incoming data by
 * selectedTeamId into the one GalleryAdapter.
 */
package app.ui2

import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics.AppFragmentHelper
import app.binding.ProgressCardBinding
import app.listeners.DialogResultListener
import app.stats.EditorMode
import app.ui.FullScreenProgressDialog
import app.ui4.GalleryAdapter
import app.ui4.GalleryTeamSelectAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.BlockItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.WhiteboardItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.wang.avi.AVLoadingIndicatorView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryFragment : Fragment(), DialogResultListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads in onResult assume the
     * view still exists.
     */
    var binding: ProgressCardBinding? = null
    val logTag: String = GalleryFragment::class.java.canonicalName
    @JvmField var galleryType: EditorMode = EditorMode.WHITEBOARD
    /**
     * Read in onResult only after an isInitialized check; while it or whiteboardData is unset,
     * onResult starts LoadWhiteboardJob instead of reusing cached values.
     */
    lateinit var blockLD: LiveData<List<BlockItem>>
    var whiteboardData: LiveData<List<WhiteboardItem>>? = null
    @JvmField var adapter: GalleryAdapter? = null
    var teamAdapter: GalleryTeamSelectAdapter? = null
    @JvmField var viewModel: FullScreenProgressDialog? = null
    val preferences: SharedPreferences by lazy {
        DependencyProvider(this, 1).invoke() as SharedPreferences
    }
    /**
     * A value of -1 means no team is chosen and selects the grid. A value of 0 is the prepended
     * Unassigned Team and turns off filtering. Any other value keeps only items whose teamList
     * names it.
     */
    @JvmField var selectedTeamId: Int = -1
    val repository: DBRepository by lazy {
        DependencyProvider(this, 2).invoke() as DBRepository
    }
    /**
     * Registered for "whiteboard_delete_result" in onResume and unregistered in onPause, so it
     * only hears broadcasts while the fragment is resumed.
     */
    val receiver: DismissDialogReceiver by lazy {
        DependencyProvider(this, 0).invoke() as DismissDialogReceiver
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView("GalleryScreen", logTag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_gallery, container, false)
        // The id being looked up is kept so that a missing view can be reported by name
        var missingId = R.id.btn_blocks
        // missingId is updated before each lookup. When a view is absent, the block returns null
        // at the first gap, and the exception names that view's resource.
        binding = run lookup@{
            val btnBlocks = ViewBindings.findChildViewById<RadioButton>(view, R.id.btn_blocks)
                ?: return@lookup null
            missingId = R.id.btn_whiteboads
            val btnWhiteboards = ViewBindings.findChildViewById<RadioButton>(view, R.id.btn_whiteboads)
                ?: return@lookup null
            missingId = R.id.data_container
            val dataContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.data_container)
                ?: return@lookup null
            missingId = R.id.download_button
            val downloadButton = ViewBindings.findChildViewById<TextView>(view, R.id.download_button)
                ?: return@lookup null
            missingId = R.id.fav_button
            val favButton = ViewBindings.findChildViewById<TextView>(view, R.id.fav_button)
                ?: return@lookup null
            missingId = R.id.file_inprogress
            val fileInProgress = ViewBindings.findChildViewById<TextView>(view, R.id.file_inprogress)
                ?: return@lookup null
            missingId = R.id.file_progress
            val fileProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.file_progress)
                ?: return@lookup null
            missingId = R.id.file_progress_container
            val fileProgressContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.file_progress_container)
                    ?: return@lookup null
            // The inflated root is cast to ConstraintLayout and passed twice, as the binding's
            // root container and as one of its views.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.image_back
            val imageBack = ViewBindings.findChildViewById<ImageView>(view, R.id.image_back)
                ?: return@lookup null
            missingId = R.id.layout_labels
            val layoutLabels = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_labels)
                ?: return@lookup null
            missingId = R.id.layout_options
            val layoutOptions = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_options)
                ?: return@lookup null
            missingId = R.id.loading_thumbnail
            val loadingThumbnail =
                ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, R.id.loading_thumbnail)
                    ?: return@lookup null
            missingId = R.id.no_data
            val noData = ViewBindings.findChildViewById<TextView>(view, R.id.no_data)
                ?: return@lookup null
            missingId = R.id.rv_items_list
            val rvItemsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_items_list)
                ?: return@lookup null
            missingId = R.id.share_button
            val shareButton = ViewBindings.findChildViewById<TextView>(view, R.id.share_button)
                ?: return@lookup null
            missingId = R.id.table_item_label
            val tableItemLabel = ViewBindings.findChildViewById<TextView>(view, R.id.table_item_label)
                ?: return@lookup null
            missingId = R.id.team_selection_button
            val teamSelectionButton = ViewBindings.findChildViewById<ImageView>(view, R.id.team_selection_button)
                ?: return@lookup null
            missingId = R.id.txt_game_label
            val txtGameLabel = ViewBindings.findChildViewById<TextView>(view, R.id.txt_game_label)
                ?: return@lookup null
            ProgressCardBinding(
                rootLayout, btnBlocks, btnWhiteboards,
                dataContainer, downloadButton, favButton, fileInProgress, fileProgress,
                fileProgressContainer, rootLayout, imageBack, layoutLabels,
                layoutOptions, loadingThumbnail, noData, rvItemsList, shareButton,
                tableItemLabel, teamSelectionButton, txtGameLabel
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // The stored value replaces the -1 at once. onDestroyView writes -1 back to the
        // preference, so a newly created view normally starts on the team grid.
        selectedTeamId = -1
        selectedTeamId = preferences.getInt("pref_selected_team", -1)
        if(selectedTeamId == -1){
            setupGridView(binding!!)
        }else{
            setupListView(binding!!)
            // Launched on the IO dispatcher in the view's lifecycle scope, so the load is
            // cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { LoadWhiteboardJob(this@GalleryFragment).run() }
        }

        binding!!.logoImage.setOnClickListener(NavigationClickListener(this, 0))
        (binding!!.firstView as LinearLayout).visibility = View.GONE
        (binding!!.secondButton as RadioButton).setOnCheckedChangeListener(
            ModeSwitchListener(this, binding!!, 0)
        )
        (binding!!.firstButton as RadioButton).setOnCheckedChangeListener(
            ModeSwitchListener(this, binding!!, 1)
        )
        (binding!!.footerView as ImageView).setOnClickListener(
            ActionClickListener(3, this, binding!!)
        )
        binding!!.subtitleText.setOnClickListener(NavigationClickListener(this,1))
        binding!!.valueText.setOnClickListener(NavigationClickListener(this,2))
        binding!!.titleText.setOnClickListener(NavigationClickListener(this,3))
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE


        (binding!!.secondButton as RadioButton).isChecked =true

        // Requests whiteboards for user_id, or -1 when the key is missing; the call's result is
        // not read here.
        RestClientController(requireContext().applicationContext).getWhiteBoards(preferences.getInt("user_id", -1))

        return binding!!.rootContainer
    }



    /**
     * For the team grid, this hides the footer icon, reuses one GalleryTeamSelectAdapter across
     * calls and refills it from the repository.
     */
    fun setupGridView(binding: ProgressCardBinding) {
        (binding.footerView as ImageView).visibility = View.GONE
        if (teamAdapter == null) {
            teamAdapter = GalleryTeamSelectAdapter(this)
        }
        // The column count is the screen width divided by the truncated _85sdp dimension using
        // integer division: a width of 1080 px and a dimension of 170 px give 6 columns.
        val spacingInPixels: Int = resources.displayMetrics.widthPixels / resources.getDimension(R.dimen._85sdp).toInt()

        val layoutManager = GridLayoutManager(requireContext(), spacingInPixels)
        binding.itemList.apply {
            this.layoutManager = layoutManager
            this.adapter = teamAdapter
        }

        // Teams are loaded for the stored org_id, or 0 when missing. The Unassigned Team with id 0
        // goes first, and picking it sets selectedTeamId to 0, which turns off filtering.
        val teamList = repository.getTeamList(preferences.getInt("org_id", 0)).toMutableList()
        teamList.add(0, TeamItem(id = 0, name = "Unassigned Team"))
        // The adapter's own teams list is cleared and refilled rather than replaced, then fully
        // redrawn.
        teamAdapter?.apply {
            val list = this.teams
            list.clear()
            list.addAll(teamList)
            notifyDataSetChanged()
        }
    }



    /**
     * Resetting the preference makes the next view start on the team grid. Dropping the binding
     * and adapters makes setupGridView and setupListView build fresh adapters for the new views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val editor = preferences.edit()
        editor.putInt("pref_selected_team",-1)
        editor.apply()

        binding = null
        adapter = null
        teamAdapter = null
        }
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(receiver, IntentFilter("whiteboard_delete_result"))
    }




    /**
     * A TeamItem with a null id is treated as team 0, which shows every item. A result of any
     * other type only reveals firstView.
     */
    override fun onResult(data: Any?) {
binding!!.firstView.visibility =View.VISIBLE
        if (data is TeamItem) {
            selectedTeamId = data.id?:0

            val editor = preferences.edit()
            editor.putInt("pref_selected_team",selectedTeamId)
            editor.apply()

            setupListView(binding!!)
            if(binding!!.itemList.adapter !is GalleryAdapter) {
                val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                binding!!.itemList.layoutManager = layoutManager
                binding!!.itemList.adapter = adapter
            }
            // When both sources are already held, their current values are filtered again for the
            // new team without reloading. A null value is ignored by the update methods.
            if(whiteboardData != null && ::blockLD.isInitialized){
                this.updateWhiteboards(whiteboardData!!.value)
                this.updateBlocks(blockLD.value)
            }else{
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { LoadWhiteboardJob(this@GalleryFragment).run() }

            }
        }else if(data is WhiteboardItem){
                // Only whiteboards with a non-null url open the player, and that single URL is
                // passed as a one-element list.
                data.url?.let { it ->
                    val activity = requireActivity() as AppMainActivity
                    // The title joins name and gameName with " - "; a null part appears as the
                    // text "null".
                    val game = data.name + " - " +data.gameName
                    val bundle = Bundle().apply {
                        putBoolean("isSimplePlayer", true)
                        putStringArrayList("playbackUrls", arrayListOf(it))
                        putString("gameName", game)
                    }
                    // The cast to AppMainActivity throws if the fragment is hosted by any other
                    // activity.
                    AppFragmentHelper.loadFragment(activity,
                        TabletVideoPlayerFragment().apply {
                            arguments = bundle
                        }
                    )
                }
        }
    }




    /**
     * For the list, this shows the footer icon and creates the GalleryAdapter only once, with the
     * galleryType current at that moment. Each call installs a new vertical layout manager and a
     * new DeleteSwipeActions on the list.
     */
    fun setupListView(binding: ProgressCardBinding) {
        (binding.footerView as ImageView).visibility = View.VISIBLE

        if (adapter == null) {
            adapter = GalleryAdapter(requireContext(),galleryType).apply {
                listener = this@GalleryFragment
            }
            }
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.itemList.apply {
            this.layoutManager = layoutManager
            DeleteSwipeActions(this@GalleryFragment,activity,this)
            this.adapter = this@GalleryFragment.adapter
        }
    }

 

    /**
     * An item is kept only if its comma-separated teamList contains a number equal to the
     * selection, so a null or empty teamList drops it. For "3,7,x" and team 7, toIntOrNull skips
     * "x" and the item is kept. Entries are not trimmed, so "3, 7" yields only 3. A null input
     * leaves the adapter unchanged.
     */
    fun updateWhiteboards(it: List<WhiteboardItem>?) {
        if (it != null) {
            adapter?.apply {
                // Team 0 shows every item; otherwise keep only items assigned to the selected team
                val filteredList:List<WhiteboardItem> = if(selectedTeamId!=0){
                    val filteredList = ArrayList<WhiteboardItem>()
                    for( item in it){
                        var teamExists = false
                        if(!item.teamList.isNullOrEmpty() ) {
                            val list = ArrayList<Int>()
                            for (integer in item.teamList!!.split(",")) {
                                val result: Int? = integer.toIntOrNull()
                                result?.let {
                                    list.add(result)
                                }
                            }
                            teamExists = list.contains(selectedTeamId)
                        }
                        if(teamExists){
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }else{
                    it
                }

                // The stored list is replaced in either mode but is redrawn only while the adapter
                // is showing whiteboards.
                this.whiteboardItems.clear()
                this.whiteboardItems.addAll(filteredList)
                if(this.galleryMode == EditorMode.WHITEBOARD) {
                    this.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Blocks follow the same team rule as updateWhiteboards and fill blockItems, redrawing only in
     * BLOCKS mode.
     */
    fun updateBlocks(it: List<BlockItem>?) {
        if (it != null) {
            adapter?.apply {
                val filteredList:List<BlockItem> = if(selectedTeamId!=0){
                    val filteredList = ArrayList<BlockItem>()
                    for( item in it){
                        var teamExists = false
                        if(!item.teamList.isNullOrEmpty() ) {
                            val list = ArrayList<Int>()
                            for (integer in item.teamList!!.split(",")) {
                                val result: Int? = integer.toIntOrNull()
                                result?.let {
                                    list.add(result)
                                }
                            }
                            teamExists = list.contains(selectedTeamId)
                        }
                        if(teamExists){
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }else{
                    it
                }
                this.blockItems.clear()
                this.blockItems.addAll(filteredList)
                if(this.galleryMode == EditorMode.BLOCKS) {
                    this.notifyDataSetChanged()
                }
            }
        }
    }


}
