/*
 * Shows the page named by the "webUrl" argument in a WebView and can later send the user on to the
 * video of the game named by the "gameId" argument. onCreateView binds the layout by hand and
 * throws if a required child view is absent. It then picks a WebView client: PageWebViewClient for
 * an empty or non-positive game id, otherwise CheckoutWebViewClient, which receives this fragment,
 * a REST client and the game-id holder. routeToVideo reloads the game from the database and then
 * opens a video fragment, closes with a toast, or shows the livestream dialog. A progress receiver
 * listens only between onResume and onPause.
 */
package app.ui2

import app.heartbeat.FragmentFactory
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.wang.avi.AVLoadingIndicatorView
import app.analytics.AppFragmentHelper
import app.binding.WebviewBinding
import app.factory.GameFragmentFactory
import app.download2.showToastAsync
import app.ui.DialogHelper
import app.ui.PageWebViewClient
import kotlin.jvm.internal.Ref

class GameWebViewFragment : Fragment() {
    /**
     * This is set only when onCreateView takes the game-id branch, and routeToVideo returns early
     * while it is uninitialized.
     */
    private lateinit var clickedGameItem: GameItem
    /**
     * The binding is non-null from the end of a successful onCreateView until onDestroyView, and
     * the !! accesses below rely on that window.
     */
    @JvmField var binding: WebviewBinding? = null
    private lateinit var dbRepository: DBRepository
    /**
     * After each database load this holds the same GameItem as clickedGameItem.
     */
    lateinit var item: GameItem
    /**
     * The value is read from the "user_id" preference in onCreateView and is 0 when the key is
     * absent.
     */
    var userId: Int = 0
    /**
     * The index given to GameWebViewDependencyFactory picks which object it builds: 2 preferences, 1 the
     * dialog helper, 0 the progress receiver. Each is built on first access.
     */
    val pref by lazy(GameWebViewDependencyFactory(this, 2) as () -> SharedPreferences)
    private val gameNotifier by lazy(GameWebViewDependencyFactory(this, 1) as () -> DialogHelper)
    private val progressReceiver by lazy(GameWebViewDependencyFactory(this, 0) as () -> ApiProgressReceiver)


    /**
     * routeToVideo resets this to 0 when it starts.
     */
    @JvmField var pendingCount = 0
    @JvmField var hasLoaded = false



    /**
     * Opens the clicked game's video when it is available; for upcoming games without snips
     * the livestream dialog is shown instead.
     */
    fun routeToVideo() {
        pendingCount = 0
        if (!::clickedGameItem.isInitialized) return

        // The game is read again so that its URL and status match the current database row; !!
        // throws if the row no longer exists.
        item = dbRepository.getGameById(clickedGameItem.id)!!
        clickedGameItem = item


        val allFiles = ArrayList<String>()
        // The flag is written before any branch, so it is stored even when no video opens.
        pref.edit {
            putBoolean("is_from_live_videoplayer", false)
        }

        // This branch needs a URL that is neither empty nor the literal text "null", and it
        // excludes games whose uploadStatus and streamStatus are both 1; every other game goes to
        // the snip-only branch.
        if (!clickedGameItem.url.isNullOrEmpty() && clickedGameItem.url!="null" && !(clickedGameItem.uploadStatus == 1 && clickedGameItem.streamStatus == 1)) {
            val snips = dbRepository.getAllSnipsByGameId(clickedGameItem.id)
            // Without snips the screen closes with a toast instead of opening the player.
            if(snips==null || snips.isEmpty()){
                showToastAsync(requireActivity(), "Video will be available shortly",false)
                requireActivity().supportFragmentManager.popBackStack()
            }else {
                requireActivity().supportFragmentManager.popBackStack()
                clickedGameItem.url?.let {

                    // allFiles holds only this URL, and it is passed with playWarmup false.
                    allFiles.add(it)

                    AppFragmentHelper.loadFragment(
                        getActivity() as AppMainActivity,
                        createVideoFragment(allFiles, false)
                    )
                }
            }
            binding!!.loadingThumbnail.visibility = GONE
            binding!!.loadingThumbnail.hide()

        } else {
            val allGameSnips = dbRepository.getAllSnipsByGameId(clickedGameItem.id)

            // When snips exist but there is no usable URL, the player gets an empty file list with
            // playWarmup true.
            if (allGameSnips.isNotEmpty()) {

                requireActivity().supportFragmentManager.popBackStack()
                AppFragmentHelper.loadFragment(
                    getActivity() as AppMainActivity,
                    createVideoFragment(allFiles, true)
                )
                binding!!.loadingThumbnail.visibility = GONE
                binding!!.loadingThumbnail.hide()
            } else if (clickedGameItem.gameDate.toLong() * 1000 > System.currentTimeMillis()) {
                gameNotifier.showLiveStreamNotAvailableDialog(clickedGameItem, requireActivity())
            }
        }
    }

    /**
     * Returns a new video player fragment.
     */
    private fun createVideoFragment(allFiles: ArrayList<String>, playWarmup: Boolean): Fragment {
        // The isTablet resource chooses GameFragmentFactory or FragmentFactory; both get the same
        // arguments, with playWarmup passed twice.
        val isTablet: Boolean = requireContext().resources.getBoolean(R.bool.isTablet)
        val fragment = if (isTablet) GameFragmentFactory.newInstance(
            clickedGameItem.id,
            clickedGameItem.uniqueId,
            clickedGameItem.name,
            allFiles, playWarmup, playWarmup
        ) else FragmentFactory.newInstance(
            clickedGameItem.id,
            clickedGameItem.uniqueId,
            clickedGameItem.name,
            allFiles, playWarmup, playWarmup
        )
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container:
    ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.webview, null, false)

        // missingId follows the lookup in progress, so the exception at the end names the first
        // view that was not found.
        var missingId = R.id.data_container
        val rootView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.data_container)

        if (rootView != null) {
            // The root must be a ConstraintLayout; any other root type throws ClassCastException.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.image_back
            val imageBack = ViewBindings.findChildViewById<ImageView>(view, R.id.image_back)
            if (imageBack != null) {
                missingId = R.id.loading_thumbnail
                val loadingThumbnail =
                    ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, R.id.loading_thumbnail)
                if (loadingThumbnail != null) {
                    missingId = R.id.txt_game_label
                    val txtGameLabel = ViewBindings.findChildViewById<TextView>(view, R.id.txt_game_label)
                    if (txtGameLabel != null) {
                        missingId = R.id.wbView
                        val wbView = ViewBindings.findChildViewById<WebView>(view, R.id.wbView)
                        if (wbView != null) {
                            binding = WebviewBinding(
                                rootLayout,
                                rootView, imageBack,
                                loadingThumbnail,
                                txtGameLabel,
                                wbView
                            )
                            // clickedGameItem is assigned only after this line, so routeToVideo's
                            // initialization check also ensures that dbRepository exists.
                            dbRepository = DBRepository(requireContext())


                            binding!!.loadingThumbnail.show()
                            binding!!.loadingThumbnail.visibility = VISIBLE
                            binding!!.imageBack.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
                            // Missing keys fall back to empty strings, and requireArguments throws
                            // if no bundle was supplied.
                            val urlNew = requireArguments().getString("webUrl", "")
                            // The id is wrapped in a Ref.ObjectRef so that CheckoutWebViewClient
                            // holds the same mutable holder as this method.
                            val gameId = Ref.ObjectRef<String>()
                            gameId.element = requireArguments().getString("gameId", "")
                            userId = pref.getInt("user_id",0)
                            // Only the checkout branch uses this client.
                            val apiService: RestClientController =
                                RestClientController(requireContext().applicationContext)

                            // An empty id, or one whose integer value is 0 or less, loads the page
                            // with the plain client and a blank label; for example "0" or "-3"
                            // takes this path and "12" takes the other. A non-numeric id makes
                            // toInt throw NumberFormatException.
                            if (gameId.element.isEmpty() || gameId.element.toInt() <= DEFAULT_ID){
                                binding!!.txtGameLabel.text = ""
                                Log.e("onCreateView: ", urlNew )

                                binding!!.wbView.loadUrl(urlNew)
                                binding!!.wbView.settings.javaScriptEnabled = true;
                                binding!!.wbView.settings.javaScriptCanOpenWindowsAutomatically = true
                                binding!!.wbView.settings.setAllowContentAccess(true)
                                binding!!.wbView.settings.setSupportZoom(false)
                                binding!!.wbView.settings.domStorageEnabled = true
                                binding!!.wbView.settings.databaseEnabled = true
                                binding!!.wbView.webViewClient = PageWebViewClient(binding!!, 2)
                            } else {
                                Log.e("UrlLoading: ", urlNew)

                                // !! throws if no game row has this id.
                                item = dbRepository.getGameById(gameId.element.toInt())!!
                                clickedGameItem = item

                                binding!!.wbView.loadUrl(urlNew)
                                binding!!.wbView.settings.javaScriptEnabled = true;
                                binding!!.wbView.settings.javaScriptCanOpenWindowsAutomatically = true
                                binding!!.wbView.settings.setAllowContentAccess(true)
                                binding!!.wbView.settings.setSupportZoom(false)
                                binding!!.wbView.settings.domStorageEnabled = true
                                binding!!.wbView.settings.databaseEnabled = true
                                binding!!.wbView.webViewClient =  CheckoutWebViewClient(binding!!, apiService, gameId, this@GameWebViewFragment)
                            }

                            return binding!!.root
                        }
                    }
                }
            }
        }

        // This is reached only after a failed lookup; getResourceName gives the full name of the
        // missing view's id for the message.
        val missingName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null // Clear reference
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(progressReceiver)
    }

    override fun onResume() {
        super.onResume()
        // With the unregister in onPause, the receiver hears "api_gamedata_progress_result"
        // broadcasts only while the fragment is resumed.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(progressReceiver,
            IntentFilter("api_gamedata_progress_result")
        )
    }

    companion object {
        /**
         * Game ids at or below this value take the plain web page path in onCreateView.
         */
        const val DEFAULT_ID = 0
    }
}
