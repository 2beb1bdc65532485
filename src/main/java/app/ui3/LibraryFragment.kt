/*
 * Shows the user's library as a single list that switches between whiteboards and highlight reels,
 * filtered by the team and organization ids stored in preferences. Room live data feeds the two
 * cached lists through observeLibrary. Each change, and each switch of showWhiteboards, runs
 * refreshList, which filters the cache into the adapter. Delete and rename dialogs change rows
 * through DBRepository and then call fetchList, which asks the REST client for the list of the
 * current mode. The video dialog builds a single ExoPlayer through setupPlayer and frees it
 * through releasePlayer. The binding must exist, set in onCreateView, before onResume or
 * refreshList dereference it.
 */
package app.ui3

import app.ui.DialogHelper
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.download2.showToastAsync
import app.binding.FragmentLibraryBinding
import app.ui.FullScreenDialog
import app.ui4.LibraryAdapter
import app.binding.TeamSearchBinding
import app.listener.LibraryActionListener

import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.WhiteboardItem
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LibraryFragment : Fragment(), LibraryActionListener {
	/**
	 * Set only in onCreateView. onResume, refreshList and the click handlers read it with !!, so
	 * they must not run before the view is created.
	 */
	private var binding: FragmentLibraryBinding? = null
	private var adapter: LibraryAdapter? = null
	private var player: ExoPlayer? = null
	/**
	 * Latest rows from the database, replaced as a whole by each observer emission. refreshList
	 * filters from these instead of querying again.
	 */
	private val whiteboardItems = ArrayList<WhiteboardItem>()
	private val highlights = ArrayList<Highlights>()
	@JvmField var showWhiteboards = true
	/**
	 * These delegates call requireContext on first access, so that first access must happen while
	 * the fragment is attached.
	 */
	private val restClient by lazy { RestClientController(requireContext()) }
	private val dbRepository by lazy { DBRepository(requireContext()) }
	private val prefs: SharedPreferences by lazy { app.download2.getAppPreferences(requireContext()) }
	@JvmField val lazyHolder = lazy { DialogHelper(requireContext()) }
	/**
	 * Returns the Lazy wrapper itself, so the DialogHelper is built only when a caller reads its
	 * value.
	 */
	fun getLazyHolder() = lazyHolder

	override fun onResume() {
		super.onResume()
		// Requests the whiteboard list on every resume, whatever mode is shown.
		restClient.getLibraryWhiteboardList(1)
		val binding = binding!!
		// A new adapter is made on each resume and starts empty. refreshList below fills it from
		// the cached rows.
		adapter = LibraryAdapter(requireContext(), this)
		val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
		with(binding.rvWhiteboardList) {
			setLayoutManager(layoutManager)
			setAdapter(this@LibraryFragment.adapter)
		}
		refreshList()
		if (requireActivity().resources.getBoolean(R.bool.isTablet).not()) {
			binding.tabletOnlyText.visibility = View.GONE
		}
		// This calls refreshList, so the visible list changes mode at once from the cached rows.
		binding.toggleHeader.setOnCheckedChangeListener { _, checkedId ->
			if (checkedId == R.id.reels) {
				showWhiteboards = false
			} else if (checkedId == R.id.whiteboard) {
				showWhiteboards = true
			}
			refreshList()
			fetchList()
		}
		// imageBack is optional in the binding because onCreateView does not require that view,
		// hence the safe call.
		binding.imageBack?.setOnClickListener {
			requireActivity().onBackPressedDispatcher.onBackPressed()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = getLayoutInflater().inflate(
			R.layout.fragment_library,
			null,
			false
		)
		// Resolves to the id of the first required view that is missing
		val missingId = run {
			// Each required view uses an elvis that exits run with its id. For example, if
			// nodata_banner is absent, run yields R.id.nodata_banner and the method throws.
			// imageBack, titleContainer and txtGameLabel may be null.
			val containerLabel = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container_label)
				?: return@run R.id.container_label
			val imageBack = ViewBindings.findChildViewById<ImageView>(view, R.id.image_back)
			val nodataBanner = ViewBindings.findChildViewById<TextView>(view, R.id.nodata_banner)
				?: return@run R.id.nodata_banner
			val reels = ViewBindings.findChildViewById<RadioButton>(view, R.id.reels)
				?: return@run R.id.reels
			val rvWhiteboardList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_whiteboard_list)
				?: return@run R.id.rv_whiteboard_list
			val titleContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.title_container)
			val toggleHeader = ViewBindings.findChildViewById<RadioGroup>(view, R.id.toggleheader)
				?: return@run R.id.toggleheader
			val txtDate = ViewBindings.findChildViewById<TextView>(view, R.id.txt_date)
				?: return@run R.id.txt_date
			val txtGameLabel = ViewBindings.findChildViewById<TextView>(view, R.id.txt_game_label)
			val txtItemActions = ViewBindings.findChildViewById<TextView>(view, R.id.txt_item_actions)
				?: return@run R.id.txt_item_actions
			val txtItemGameName = ViewBindings.findChildViewById<TextView>(view, R.id.txt_item_game_name)
				?: return@run R.id.txt_item_game_name
			val txtItemName = ViewBindings.findChildViewById<TextView>(view, R.id.txt_item_name)
				?: return@run R.id.txt_item_name
			val txtNo = ViewBindings.findChildViewById<TextView>(view, R.id.txt_no)
				?: return@run R.id.txt_no
			val whiteboard = ViewBindings.findChildViewById<RadioButton>(view, R.id.whiteboard)
				?: return@run R.id.whiteboard
			// The cast requires the layout's root to be a ConstraintLayout.
			binding = FragmentLibraryBinding(
				view as ConstraintLayout,
				containerLabel,
				imageBack,
				nodataBanner,
				reels,
				rvWhiteboardList,
				titleContainer,
				toggleHeader,
				txtDate,
				txtGameLabel,
				txtItemActions,
				txtItemGameName,
				txtItemName,
				txtNo,
				whiteboard
			)
			// run is inline, so this return leaves onCreateView itself. The lines after run
			// execute only when a required view was missing.
			return binding!!.root
		}
		// getResourceName turns the numeric id into its package:type/name form for the exception
		// message.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// observe must be called on the main thread, hence Dispatchers.Main. The coroutine goes
		// with the view: the live data is fetched off the main thread, and a view destroyed
		// meanwhile (back at once) has no lifecycle owner left to observe with.
		viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
			observeLibrary()
		}
	}

	/**
	 * A null or empty URL only shows a toast and returns, leaving any current player playing.
	 * Otherwise it builds the media source off the main thread, suspends until it is ready, and
	 * then replaces the current player with a new one.
	 */
	suspend fun setupPlayer(playerView: PlayerView, videoUrl: String?) {
		if (videoUrl.isNullOrEmpty()) {
			requireActivity().showToastAsync("Highlight url generation in progress, please sync after some time", false)
			return
		}
		// Create data source factory
		val dataSourceFactory = DefaultDataSource.Factory(requireActivity())

		// Create media source for the URL
		val videoUri = Uri.parse(if (videoUrl.isEmpty()) "" else videoUrl)
		// The source is built on the IO dispatcher, and await below suspends the caller until it
		// is returned.
		val videoSource = CoroutineScope(Dispatchers.IO).async {
			ProgressiveMediaSource.Factory(DefaultDataSource.Factory(requireActivity()))
				.createMediaSource(MediaItem.fromUri(videoUri))
		}

		val mediaSources = ArrayList<MediaSource>()
		mediaSources.add(videoSource.await())

		// Used as the player's factory for any later MediaItems. The source built above is already
		// created and is added directly.
		val factory = DefaultMediaSourceFactory(dataSourceFactory)
		val trackSelector = DefaultTrackSelector(requireActivity())
		// Extension renderers are preferred over platform ones. The selector returns every decoder
		// MediaCodecUtil lists for the MIME type and the secure and tunneling flags.
		val rendersFactory: DefaultRenderersFactory = DefaultRenderersFactory(requireActivity().applicationContext)
			.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
			.setMediaCodecSelector(MediaCodecSelector { mimeType, requiresSecureDecoder, requiresTunnelingDecoder ->
				MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
			})

		// The arguments are min buffer 500 ms, max buffer 15000 ms, 500 ms buffered before
		// playback starts, and 500 ms after a rebuffer, so playback starts quickly.
		val loadControl: DefaultLoadControl = DefaultLoadControl.Builder()
			.setBufferDurationsMs(500, 15000, 500, 500)
			.build()

		// The old player is stopped and released before the field is overwritten, so switching
		// audio in the video dialog never leaves two players holding decoders.
		releasePlayer()
		// Create a new player instance
		player = ExoPlayer.Builder(requireActivity(), rendersFactory)
			.setMediaSourceFactory(factory)
			.setLoadControl(loadControl)
			.setTrackSelector(trackSelector)
			.build()

		// Add all MediaSources to the player
		player?.apply {
			addMediaSources(mediaSources)
			playWhenReady = true // Start playing as soon as they are ready
			prepare()
			// EXACT makes seeks land on the requested position instead of the nearest sync frame.
			setSeekParameters(SeekParameters.EXACT)
		}

		// Bind player to the view
		playerView.player = player
		playerView.requestFocus()
		playerView.showController()
		// The controls hide after 3000 ms without interaction.
		playerView.controllerShowTimeoutMs = 3000
		player?.playWhenReady = true
	}


	/**
	 * Registers two observers bound to the view lifecycle, so they are removed when the view is
	 * destroyed. Each emission refreshes whichever mode is current, so a highlights update while
	 * whiteboards are shown re-renders the whiteboards.
	 */
	suspend fun observeLibrary() {
		dbRepository.getLibraryWhiteBoardAllLiveData().observe(viewLifecycleOwner) { items ->
			whiteboardItems.apply {
				clear()
				addAll(items)
			}
			refreshList()
		}
		dbRepository.getLibraryHighlightsAllLiveData().observe(viewLifecycleOwner) { items ->
			highlights.apply {
				clear()
				addAll(items)
			}
			refreshList()
		}
	}

	/**
	 * With no player it does nothing. Clearing the field makes repeated calls, such as from both
	 * cancel and dismiss, harmless.
	 */
	fun releasePlayer() {
		player?.stop()
		player?.release()
		player = null
	}

	/**
	 * The parameter shadows the highlights field. Each share button sends one of its two short
	 * URLs through a chooser.
	 */
	fun showShareDialog(highlights: Highlights) {
		val alertDialogBuilder = AlertDialog.Builder(context)

		// Set dialog title (optional)
		alertDialogBuilder.setTitle("Share highlightreel with or without audio")

		// Add Positive button
		alertDialogBuilder.setPositiveButton("With audio") { _, _ ->
			val sendIntent = Intent()
			sendIntent.action = Intent.ACTION_SEND
			sendIntent.type = "text/plain"
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing highlight url")
			sendIntent.putExtra(Intent.EXTRA_TEXT, highlights.shorturl_with_audio)
			requireActivity().startActivity(Intent.createChooser(sendIntent, "Sharing highlight url to"))
		}

		// Add Neutral button
		alertDialogBuilder.setNeutralButton("Dismiss") { dialog, _ ->
			dialog.dismiss()
		}

		// Add Negative button
		alertDialogBuilder.setNegativeButton("without audio") { _, _ ->
			val sendIntent = Intent()
			sendIntent.action = Intent.ACTION_SEND
			sendIntent.type = "text/plain"
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing highlight url")
			sendIntent.putExtra(Intent.EXTRA_TEXT, highlights.shorturl_without_audio)
			requireActivity().startActivity(Intent.createChooser(sendIntent, "Sharing highlight url to"))
		}

		// Create the AlertDialog
		val alertDialog = alertDialogBuilder.create()
		alertDialog.show()
	}

	/**
	 * Shares the whiteboard's url as plain text. createChooser shows the app picker every time
	 * instead of using a default app.
	 */
	fun shareItem(item: WhiteboardItem) {
		val sendIntent = Intent()
		sendIntent.action = Intent.ACTION_SEND
		sendIntent.type = "text/plain"
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing highlight url")
		sendIntent.putExtra(Intent.EXTRA_TEXT, item.url)
		val shareIntent = Intent.createChooser(sendIntent, "Sharing highlight url to")
		requireActivity().startActivity(shareIntent)
	}

	fun refreshList() {
		val whiteboards = whiteboardItems
		val highlights = this.highlights

		val showWhiteboards = this.showWhiteboards
		// Both ids default to 0 when absent, which picks the organization-only branch below.
		val teamId = prefs.getInt("team_id", 0)
		val orgId = prefs.getInt("org_id", 0)
		val filteredWhiteboards = arrayListOf<WhiteboardItem>()
		val filteredHighlights = arrayListOf<Highlights>()
		if (showWhiteboards) {
			// A row is kept when the comma-split teamList holds the exact team id text and the
			// organization matches. For example, "3,12" with teamId 12 gives ["3","12"] and is
			// kept, while "3, 12" gives " 12" and is dropped.
			if (teamId > 0 && orgId > 0) {
				filteredWhiteboards.addAll(whiteboards.filter {
					val teamIds = it.teamList
					val teamList = if (teamIds != null) {
						teamIds.split(",")
					} else {
						emptyList()
					}
					it.teamList != null && teamList.contains(teamId.toString()) && it.organizationId != null && it.organizationId == orgId
				})
			} else {
				// Without a positive team and organization, only the organization is compared.
				// With orgId 0, only rows whose organizationId is 0 are kept.
				filteredWhiteboards.addAll(whiteboards.filter {
					it.organizationId != null && it.organizationId == orgId
				})
			}
			// The empty-state container shows only when no row passed the filter for this mode.
			if (filteredWhiteboards.isEmpty()) {
				binding!!.containerLabel.visibility = View.VISIBLE
			} else {
				binding!!.containerLabel.visibility = View.GONE
			}
			// The adapter's own list is refilled in place. showingLibrary tells it which of its
			// two lists to render.
			adapter?.whiteboards?.apply {
				clear()
				addAll(filteredWhiteboards)
			}
			adapter?.showingLibrary = true
			adapter?.notifyDataSetChanged()
		} else {
			if (teamId > 0 && orgId > 0) {
				filteredHighlights.addAll(highlights.filter {
					val teamIds = it.teamList
					val teamList = if (teamIds != null) {
						teamIds.split(",")
					} else {
						emptyList()
					}
					// Unlike whiteboards, organization_id is compared without a null check.
					it.teamList != null && teamList.contains(teamId.toString()) && it.organization_id == orgId
				})
			} else {
				filteredHighlights.addAll(highlights.filter {
					it.organization_id == orgId
				})
			}

			if (filteredHighlights.isEmpty()) {
				binding!!.containerLabel.visibility = View.VISIBLE
			} else {
				binding!!.containerLabel.visibility = View.GONE
			}
			adapter?.highlights?.apply {
				clear()
				addAll(filteredHighlights)
			}
			adapter?.showingLibrary = false
			adapter?.notifyDataSetChanged()
		}
	}

	/**
	 * Nothing happens when the fragment has no activity. Pass a whiteboard to delete it, or else a
	 * non-null reel, since the reel path uses !!.
	 */
	fun showDeleteDialog(
		whiteboardItem: WhiteboardItem?,
		highlightsItem: Highlights?
	) {
		val activity = this.activity
		val dialog = activity?.let { Dialog(it) }
		if (dialog != null) {
			dialog.setContentView(R.layout.dialog_delete_game)
			// With cancel disabled, only the yes and cancel views close the dialog.
			dialog.setCancelable(false)
			val message = dialog.findViewById<TextView>(R.id.message)!!
			val yes = dialog.findViewById<TextView>(R.id.yes)!!
			val cancel = dialog.findViewById<TextView>(R.id.cancel)!!
			// Only whiteboards get a formatted message. For a reel, the layout's own text is
			// shown.
			if (whiteboardItem != null) {
				message.text = getString(R.string.game_delete_confirmation, whiteboardItem.whiteboardName)
			}
			yes.setOnClickListener {
				dialog.dismiss()
				if (whiteboardItem != null) {
					// Runs in the fragment's lifecycle scope. The delete completes before
					// fetchList asks the server for the current mode's list.
					lifecycleScope.launch(Dispatchers.IO) {
						withContext(Dispatchers.IO) {
							dbRepository.deleteLibraryWhiteboardItem(whiteboardItem)
						}
						fetchList()
					}
				} else {
					lifecycleScope.launch(Dispatchers.IO) {
						withContext(Dispatchers.IO) {
							dbRepository.deleteLibraryHighlightReels(highlightsItem!!)
						}
						fetchList()
					}
				}
			}
			cancel.setOnClickListener {
				dialog.dismiss()
			}
			// Once shown, the window is stretched to the full display width and height in pixels.
			dialog.setOnShowListener { shownDialog ->
				val window = (shownDialog as Dialog).window!!
				val layoutParams = WindowManager.LayoutParams()
				layoutParams.copyFrom(window.attributes)
				layoutParams.width = resources.displayMetrics.widthPixels
				layoutParams.height = resources.displayMetrics.heightPixels
				window.attributes = layoutParams
			}
			dialog.show()
		}
	}

	/**
	 * Playback starts with videoUrlWO. The audio options row appears only when videoUrlW is
	 * non-null. Each option rebuilds the player with its URL, since setupPlayer releases the
	 * previous one.
	 */
	fun showVideoDialog(videoUrlWO: String?, videoUrlW: String?) {
		val dialog = FullScreenDialog(requireActivity())
		dialog.setContentView(R.layout.dialog_hight_video_player)
		val videoView = dialog.findViewById<View>(R.id.video_view) as PlayerView
		val layoutOptions = dialog.findViewById<View>(R.id.layout_options) as LinearLayout
		val withoutMusic = dialog.findViewById<TextView>(R.id.btn_withoutmusic)!!
		val withMusic = dialog.findViewById<TextView>(R.id.btn_withmusic)!!
		val shareButton = dialog.findViewById<ImageView>(R.id.share_whiteboard)!!
		layoutOptions.visibility = if (videoUrlW != null) View.VISIBLE else View.GONE
		// The first setup job is kept so dismissal can cancel it if it is still waiting for the
		// media source.
		val setupJob = CoroutineScope(Dispatchers.Main).launch {
			setupPlayer(videoView, videoUrlWO)
		}

		withoutMusic?.setOnClickListener(View.OnClickListener {
			// Clicking a selected option again deselects it, but still reloads the same URL.
			withoutMusic.isSelected = !withoutMusic.isSelected
			withMusic?.isSelected = false
			CoroutineScope(Dispatchers.Main).launch {
				setupPlayer(videoView, videoUrlWO)
			}
		})
		withMusic?.setOnClickListener(View.OnClickListener {
			withMusic.isSelected = !withMusic.isSelected
			withoutMusic?.isSelected = false
			CoroutineScope(Dispatchers.Main).launch {
				setupPlayer(videoView, videoUrlW)
			}
		})

		// Dismissal cancels only the first setup job and then frees the player.
		dialog.setOnDismissListener {
			setupJob.cancel()
			releasePlayer()
		}
		// Dialog cancel also leads to dismiss, so releasePlayer can run twice. The second call
		// finds a null player and does nothing.
		dialog.setOnCancelListener {
			releasePlayer()
		}
		shareButton.setOnClickListener {
			val sendIntent = Intent()
			sendIntent.action = Intent.ACTION_SEND
			sendIntent.type = "text/plain"
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing highlight url")
			// Always shares videoUrlWO, whichever audio option is selected.
			sendIntent.putExtra(Intent.EXTRA_TEXT, videoUrlWO)
			val shareIntent = Intent.createChooser(sendIntent, "Sharing highlight url to")
			requireActivity().startActivity(shareIntent)
		}
		if (!dialog .isShowing)
		{
			dialog.show()
		}
	}

	/**
	 * Title and prefilled name follow showWhiteboards, not which argument is non-null. On update,
	 * a non-null whiteboard is renamed. Otherwise the reel is required, renamed in place and
	 * saved.
	 */
	fun showRenameDialog(whiteboardItem: WhiteboardItem?, highlightsReel: Highlights?) {
		val dialog = FullScreenDialog(requireActivity())
		val dialogFragmentBinding =
			TeamSearchBinding.inflate(LayoutInflater.from(context))
		dialog.setContentView(dialogFragmentBinding.root)
		if (showWhiteboards) {
			dialogFragmentBinding.titleView.text = "Edit Whiteboard Name"
			dialogFragmentBinding.nameInput.setText(whiteboardItem?.whiteboardName)
		} else {
			dialogFragmentBinding.titleView.text = "Edit Reel Name"
			dialogFragmentBinding.nameInput.setText(highlightsReel?.highlightReelName)
		}
		// The text filter comes from Utils.DEFAULT_OPTION.
		dialogFragmentBinding.nameInput.filters = arrayOf(Utils.DEFAULT_OPTION)
		dialogFragmentBinding.updateButton.text = "Update"
		dialogFragmentBinding.updateButton.setOnClickListener {
			if (whiteboardItem != null) {
				// The name is read and trimmed inside the IO coroutine, then fetchList runs after
				// the rename completes.
				lifecycleScope.launch(Dispatchers.IO) {
					dbRepository.renameLibraryWhiteboard(
						whiteboardItem,
						dialogFragmentBinding.nameInput.text.toString().trim()
					)
					fetchList()
				}
			} else {
				lifecycleScope.launch(Dispatchers.IO) {
					val highlight = highlightsReel
					if (highlight != null) {
						highlight.highlightReelName = dialogFragmentBinding.nameInput.text.toString().trim()
					}
					dbRepository.updateLibraryHighlightReel(highlight!!)
					fetchList()
				}
			}
			// The dialog closes at once, while the database update continues in the background.
			dialog.dismiss()
		}
		dialogFragmentBinding.cancelButton.setOnClickListener {
			dialog.dismiss()
		}
		dialog.show()
	}

	/**
	 * Called after toggles, deletes and renames, so the requested list always matches the mode
	 * shown at the time of the call.
	 */
	fun fetchList() {
		if (showWhiteboards) {
			restClient.getLibraryWhiteboardList(1)
		} else {
			restClient.getLibraryHighlightreelList(1)
		}
	}

	companion object
}
