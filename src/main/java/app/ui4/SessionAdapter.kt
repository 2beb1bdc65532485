/*
 * Shows a list of SessionItem rows in a RecyclerView, in one of two layouts fixed by viewType at
 * construction: 0 uses SettingsViewHolder with star and selection controls, anything else uses
 * MatchViewHolder. Callers fill the list through setData and mark the current session through
 * setCurrentUrl. For each row, onBindViewHolder reuses or generates a cached thumbnail file, looks
 * up a device name in DBRepository, and sets indicator visibility from the shared fields
 * currentUrl, selectedUniqueId, lastUniqueId, showBadge and selectedStarId. Click handlers change
 * those fields, report the chosen session to cameraChangeListener, and redraw the whole list.
 */
package app.ui4

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TeamSearchBinding
import app.binding.BookmarkHolder
import app.listeners.BookmarkListener
import app.callbacks.ImageLoadCallback
import app.download2.VideoProcessor
import app.download2.getAppPreferences
import app.download2.getThemeColor
import app.viewholder.MatchViewHolder
import app.viewholder.SettingsViewHolder
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.room.DBRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SessionAdapter (@JvmField val cameraChangeListener: BookmarkListener, @JvmField val context: Context, private val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val logTag = SessionAdapter::class.java.canonicalName
    /**
     * Backing list for every row, indexed directly by adapter position; setData replaces its whole
     * contents.
     */
    @JvmField val sessions = ArrayList<SessionItem>()
    /**
     * Url of the current session; the row whose url equals it gets the selected indicator and, in
     * the viewType other than 0, red text.
     */
    @JvmField var currentUrl = ""
    /**
     * True only while selectedUniqueId was set by a click on a non-current row; it gates the
     * second indicator rule in onBindViewHolder.
     */
    private var highlightSelected = false
    /**
     * uniqueId of the row chosen by a click, or -1 for none.
     */
    @JvmField var selectedUniqueId = -1
    /**
     * uniqueId of the neighbour picked when the current row was tapped; in viewType 0 that row
     * shows the star icon, and the indicator too when showBadge is true. -1 means none.
     */
    private var lastUniqueId = -1
    /**
     * Recomputed by setCurrentUrl; true only when neither currentUrl nor selectedUniqueId matches
     * any session.
     */
    private var showBadge = true
    /**
     * uniqueId whose star is drawn filled; 0 means no filled star.
     */
    private var selectedStarId = 0
    /** Set by the portrait player with each session list: whether the game is streaming live. */
    @JvmField var isLiveStream = false
    // Built by ServiceProvider: 0 DBRepository, 1 the app's preferences.
    @Suppress("UNCHECKED_CAST")
    val dbRepository: DBRepository by (lazy(ServiceProvider(this, 0)) as Lazy<DBRepository>)
    @Suppress("UNCHECKED_CAST")
    val userPrefs: SharedPreferences? by (lazy(ServiceProvider(this, 1)) as Lazy<SharedPreferences?>)
    /**
     * Copies the matching session's uniqueId into selectedUniqueId, leaving it unchanged if no
     * session has this url or its uniqueId is null. For example, a url that is absent from the
     * list, with selectedUniqueId -1 and no session id of -1, gives showBadge true.
     */
    fun setCurrentUrl(currentUrl: String) {
        this.currentUrl = currentUrl
        val tmp = sessions.find { it.url == currentUrl }
        if (tmp != null) {
            tmp.uniqueId?.let { selectedUniqueId = it.toInt() }
        }
        showBadge = !sessions.any { it.url == currentUrl || selectedUniqueId == it.uniqueId?.toInt() }
        notifyDataSetChanged()
    }

    /**
     * currentUrl changes only for a non-null url, so passing null keeps the previous one. The
     * selection fields are not reset, so they can refer to ids that are no longer in the list.
     */
    fun setData(url: String?, newData: List<SessionItem>) {
        sessions.clear()
        sessions.addAll(newData)
        url?.let {
            this.currentUrl = it
        }
        newData.forEach { Log.d(logTag, "setData: ${it.url}") }
        notifyDataSetChanged()
    }
    /**
     * A positive id fills the star of the row with that uniqueId; 0 leaves every star unfilled.
     */
    fun setSelectedStarId(starId: Int) {
        selectedStarId = starId
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return sessions.size
    }

    /**
     * Every row reports the adapter-wide viewType, which onCreateViewHolder then ignores in favour
     * of its own field.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * Binding order matters here: the url is resolved first, then the row is tagged with its
     * thumbnail path before any async capture starts, and only then are the text, indicators and
     * click listeners set.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val context = context
        val inAppTilesDir = context.dataDir.absolutePath + File.separator + "PreviewTiles"
        val inAppTilesDirExternal = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
        val inAppTilesDirPublic = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
        val inAppTilesDirPictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        val inAppTilesDirDocuments = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        val inAppTilesDirDownloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        // The thumbnail path is PreviewTiles/<gameId>/<uniqueId>_<position>.bmp under the app data
        // dir. For example, gameId 7 and uniqueId 3 at position 2 give PreviewTiles/7/3_2.bmp.
        // Because position is part of the name, the same session shown at another position is
        // captured again.
        val tempImg = inAppTilesDir + File.separator + sessions[position].gameId + File.separator + sessions[position].uniqueId + "_" + position + ".bmp"
        val imageFile2 = File(tempImg)
        // A null url becomes the text "null" through the template, which is why the next check
        // compares against that string.
        var url = "${sessions[position].url}"
        if (url.isEmpty() || url == "null") {
            // Without a session url, fall back to the snip with the lowest id
            sessions[position].id?.let {
                // Runs a synchronous query during binding; the snip with the smallest id supplies
                // actualUrl, or an empty string if that is null. If there are no snips, url keeps
                // its empty or "null" value.
                val snips = dbRepository.getSnipsBySessionId(it)
                val beforeSnips=snips.filterNotNull().minByOrNull { it.id }
                if (beforeSnips != null) {
                    url = beforeSnips.actualUrl ?: ""
                }
            }
        }
        // The tag marks which file this holder is now showing, so a capture that finishes after
        // the view is recycled can detect that it is stale.
        holder.itemView.tag = tempImg
        // The cached file is reused only when both the folder and the file exist; otherwise a new
        // capture is started.
        if (imageFile2.parentFile!!.exists() && imageFile2.exists()
        ) {
            // Thumbnail already cached, hide the progress bar and show it
            if (viewType == 0) {
                with(holder as SettingsViewHolder){
                    binding.progressBar.visibility=View.GONE
                    binding.thumbnailImage.setImageURI(Uri.fromFile(File(tempImg)))
                }
            }
            else {
                with(holder as MatchViewHolder){
                    binding.progressBar.visibility=View.GONE
                    binding.thumbnailImage.setImageURI(Uri.fromFile(File(tempImg)))
                }
            }
        } else {
            // No cached thumbnail yet, capture one from the video
            imageFile2.parentFile?.mkdirs()
            // The parent folders are created just above, so the capture has a place to write
            // tempImg.
            if (viewType == 0) {
                with(holder as SettingsViewHolder){
                    binding.progressBar.visibility=View.VISIBLE
                    val scope = CoroutineScope(Dispatchers.Main)
                    // The resolved url is wrapped in a Ref and handed to NotifyStringCoroutine
                    // together with this row's binding and target path.
                    val filePath = Ref.ObjectRef<String>()
                    filePath.element = url
                    scope.launch {
                        NotifyStringCoroutine(this@SessionAdapter, filePath, tempImg, binding).run()
                    }
                }
            }
            else {
                with(holder as MatchViewHolder){
                    binding.progressBar.visibility=View.VISIBLE
                    val scope = CoroutineScope(Dispatchers.Main)
                    scope.launch {
                        // VideoProcessor captures a frame from url into tempImg and calls
                        // onSuccess.
                        VideoProcessor(object : ImageLoadCallback {
                            override fun onSuccess() {
                                // Returns without touching the views if the holder has since been
                                // rebound to another path.
                                if (holder.itemView.tag != tempImg) return
                                // If the file is still missing, the image stays as it was, but the
                                // progress bar is hidden anyway.
                                val byteArray: ByteArray? = if (imageFile2.exists()) imageFile2.readBytes() else null
                                if (byteArray != null) {
                                    binding.thumbnailImage.setImageBitmap(
                                        BitmapFactory.decodeByteArray(
                                            byteArray,
                                            0,
                                            byteArray.size
                                        )
                                    )
                                }
                                binding.progressBar.visibility=View.GONE
                            }
                        }).captureThumbnail(
                            context,
                            url,
                            tempImg
                        )
                    }
                }
            }
        }
        // Null when the session has no id; an empty or null name falls back to "View- <uniqueId>".
        val deviceData = sessions[position].id?.let { dbRepository.getDeviceNameBySession(it) }

        if (viewType == 0) {
            with(holder as SettingsViewHolder){
                binding.deviceNameText.text =
                    if (deviceData.isNullOrEmpty()) {
                        "View- ${sessions[position].uniqueId}"
                    } else {
                        deviceData
                    }
                // The indicator shows for the current url row, or for the clicked row while
                // highlightSelected is true.
                binding.selectedIndicator.visibility = if (currentUrl == sessions[position].url) {
                    VISIBLE
                } else if (highlightSelected && selectedUniqueId == sessions[position].uniqueId?.toInt()) {
                    VISIBLE
                } else {
                    GONE
                }

                // The neighbour picked by the last tap on the current row gets a visible star, and
                // when showBadge is true its indicator is forced on over the rule above.
                if (lastUniqueId == sessions[position].uniqueId?.toInt()) {
                    binding.starIcon.visibility = VISIBLE
                    if (showBadge) binding.selectedIndicator.visibility = VISIBLE
                    // The star is filled only when selectedStarId is positive and equals this
                    // row's uniqueId.
                    if (selectedStarId > 0 && selectedStarId == sessions[position].uniqueId?.toInt()) {
                        binding.starIcon.setImageResource(R.drawable.ic_star_filled_white)
                    } else {
                        binding.starIcon.setImageResource(R.drawable.ic_star)
                    }
                } else {
                    if (selectedStarId > 0 && selectedStarId == sessions[position].uniqueId?.toInt()) {
                        binding.starIcon.setImageResource(R.drawable.ic_star_filled_white)
                    } else {
                        binding.starIcon.setImageResource(R.drawable.ic_star)
                    }
                }
                // Tapping the starred row clears selectedStarId to 0, and tapping any other row
                // moves the star there (0 if uniqueId is null); the listener is told in both
                // cases.
                binding.starIcon.setOnClickListener {
                    selectedStarId = if (selectedStarId != sessions[position].uniqueId?.toInt()) {
                        sessions[position].uniqueId?.toInt() ?: 0
                    } else {
                        0
                    }
                    cameraChangeListener.onSelectedSession(sessions[position])
                    notifyDataSetChanged()
                }

                binding.aiViewLabel.visibility = if (sessions[position].isAiView) {
                    VISIBLE
                } else {
                    GONE
                }
                binding.deviceNameText.setOnClickListener {
                    // On a non-current row, the first tap selects its id and turns highlighting
                    // on, and a second tap on the same row clears the selection back to -1.
                    if (currentUrl != sessions[position].url) {
                        selectedUniqueId = if (selectedUniqueId != sessions[position].uniqueId?.toInt()) {
                            highlightSelected = true
                            sessions[position].uniqueId?.toInt() ?: -1
                        } else {
                            highlightSelected = false
                            -1
                        }
                        cameraChangeListener.onChangeListener(sessions[position])
                        notifyDataSetChanged()
                    } else {
                        // On the current row, selection moves to the next row, or to the previous
                        // one if this is the last row. For example, with 3 rows, tapping position
                        // 2 fails 3 > 3 and picks position 1. With a single row, only the redraw
                        // happens, and the listener is skipped when the neighbour's url is null.
                        val sourceTotal: Int = sessions.size
                        if (sourceTotal > position + 1) {
                            lastUniqueId = sessions[position + 1].uniqueId?.toInt() ?: -1
                            sessions[position + 1].url?.let { cameraChangeListener.onChangeListener(sessions[position + 1]) }
                        } else if (position - 1 >= 0) {
                            lastUniqueId = sessions[position - 1].uniqueId?.toInt() ?: -1
                            sessions[position - 1].url?.let { cameraChangeListener.onChangeListener(sessions[position - 1]) }
                        }
                        notifyDataSetChanged()
                    }
                }

            }
        }else{
            with(holder as MatchViewHolder) {
                binding.deviceNameText.text = if (deviceData.isNullOrEmpty()) {
                    "View- ${sessions[position].uniqueId}"
                } else {
                    deviceData
                }
                binding.selectedIndicator.visibility = if (currentUrl == sessions[position].url) {
                    VISIBLE
                } else if (highlightSelected && selectedUniqueId == sessions[position].uniqueId?.toInt()) {
                    VISIBLE
                } else {
                    GONE
                }
                // Only the current url row gets red text; every other row is reset to white,
                // because holders are reused.
                if(currentUrl == sessions[position].url) {
                    binding.deviceNameText.setTextColor(getThemeColor(R.color.colorPrimaryDimRed, context))
                }else{
                    binding.deviceNameText.setTextColor(getThemeColor(R.color.colorWhite, context))
                }
                binding.aiViewLabel.visibility = if (sessions[position].isAiView) VISIBLE else GONE
            }
        }
        // The whole-row click repeats the device-name click logic, and it applies to both view
        // types.
        holder.itemView.setOnClickListener {
            if (currentUrl != sessions[position].url) {
                selectedUniqueId = if (selectedUniqueId != sessions[position].uniqueId?.toInt()) {
                    highlightSelected = true
                    sessions[position].uniqueId?.toInt() ?: -1
                } else {
                    highlightSelected = false
                    -1
                }
                cameraChangeListener.onChangeListener(sessions[position])
                notifyDataSetChanged()
            } else {
                val sourceTotal: Int = sessions.size
                if (sourceTotal > position + 1) {
                    lastUniqueId = sessions[position + 1].uniqueId?.toInt() ?: -1
                    sessions[position + 1].url?.let {
                        cameraChangeListener.onChangeListener(
                            sessions[position + 1]
                        )
                    }
                } else if (position - 1 >= 0) {
                    lastUniqueId = sessions[position - 1].uniqueId?.toInt() ?: -1
                    sessions[position - 1].url?.let {
                        cameraChangeListener.onChangeListener(
                            sessions[position - 1]
                        )
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The second parameter carries the value from getItemViewType despite its name; the layout is
     * chosen from the adapter's own viewType field.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): RecyclerView.ViewHolder {
        val context = context
        val holder: RecyclerView.ViewHolder
        if(viewType == 0){
            val binding = TeamSearchBinding.inflate(LayoutInflater.from(context), parent)
            holder = SettingsViewHolder(binding)
        }else {
            val binding = BookmarkHolder.inflate(LayoutInflater.from(context), parent)
            holder = MatchViewHolder(binding)
        }
        return holder
    }
}
