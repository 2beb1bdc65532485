/*
 * RecyclerView adapter that shows one row per session of gameItem. Each row is labelled by device
 * and status, and its play or download icons depend on which local mp4 files exist in the host's
 * download directory. Button taps are forwarded to the ItemListener as events carrying the
 * session, so the adapter itself starts no download or playback. Preview thumbnails are cached per
 * game and session under the app data directory. A missing one is extracted from the remote video
 * by fetchVideoFrame and drawn only if the row still expects that file. shareVideo separately
 * offers a stored video to other apps through MediaStore.
 */
package app.ui4

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.download2.buildGameKey
import app.host.GameDownloadHost
import listeners.ItemListener
import app.viewholder.RowViewHolder
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionItem
import app.binding.GameDownloadSessionItemBinding
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class SessionListAdapter(context: Context, callbacks: GameDownloadHost) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val context: Context
    /**
     * Must be assigned before the first bind, because onBindViewHolder reads it for the game key
     * and the thumbnail folder, and an unset value throws.
     */
    lateinit var gameItem: GameItem

    /**
     * Holds the GameDownloadHost passed in, which is used here only through its ItemListener
     * events.
     */
    val callbacks: ItemListener
    /**
     * Created on first use, and every bind looks up the device name through it.
     */
    val dbRepository by lazy {
        DBRepository(
            context
        )
    }

    init {
        this.context = context
        this.callbacks = callbacks
    }

    /**
     * The host's downloadDir is read once, on first use, and reused for every later bind, so a
     * later change on the host is not seen here.
     */
    private val downloadDirProvider = lazy { callbacks.downloadDir }
        fun getDownloadDir(): String {
        return downloadDirProvider.value
    }

    private val previewRoot by lazy {
        context.dataDir.absolutePath + File.separator
    }
    /**
     * Rows shown by the adapter, where the item count and each position come straight from this
     * list, so whoever changes it must notify the adapter.
     */
    val sessionsProvider = lazy { ArrayList<SessionItem>() }

    override fun getItemCount(): Int {
        return sessionsProvider.value.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.game_download_session_item, parent, false)
        val binding = GameDownloadSessionItemBinding.bind(itemView)
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val session = sessionsProvider.value.get(position)
        val deviceId = session.uniqueId
        // Only a non-null uniqueId is looked up, and a null or empty name falls back to a label
        // such as "View- 7" for uniqueId 7.
        val deviceName: String? = deviceId?.let { dbRepository.getDeviceName(it) }
        val holder1 = holder as RowViewHolder
        val binding1 = holder1.binding
        binding1.deviceInfo.setText(if (deviceName.isNullOrEmpty()) ("View- " + session.uniqueId) else deviceName)
        val url = session.url
        val ballTrackUrl = session.ballTrackUrl
        // A null session id is keyed as 0. All three variants share this key, so for key K the
        // files are K.mp4, K-hq.mp4 and K-ai.mp4.
        val gameKey = buildGameKey(context, gameItem, session.id ?: 0, 0)
        val downloadDir = getDownloadDir()
        val mp4File = File(downloadDir, gameKey + ".mp4")
        val hqMp4File = File(downloadDir, gameKey + "-hq" + ".mp4")
        val aiMp4File = File(downloadDir, gameKey + "-ai" + ".mp4")

        // Session status label
        when (session.status) {
            1 -> binding1.sessionStatusLabel.text = ("Recording")
            2 -> binding1.sessionStatusLabel.text = ("Session ended")
            3 -> binding1.sessionStatusLabel.text = ("Mp4 merging in progress")
            4 -> binding1.sessionStatusLabel.text = ("Paused")
            else -> binding1.sessionStatusLabel.text = ("MP4 Generated")
        }


        //Ai button
        if (ballTrackUrl.isNullOrEmpty()) {
            binding1.downloadAiPlayMp4.visibility = View.GONE
        } else {
            binding1.downloadAiPlayMp4.visibility = View.VISIBLE
        }

        // Either the plain or the hq file counts as downloaded and turns the button into a green
        // play icon, and otherwise it shows a grey download icon.
        if (mp4File.exists() || hqMp4File.exists()) {
            binding1.downloadPlayMp4.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_play_mp4,
                    context.theme
                )
            )
            binding1.downloadPlayMp4.backgroundTintList = ResourcesCompat.getColorStateList(
                context.resources,
                R.color.ai_bright_green,
                context.theme
            )
        } else {
            binding1.downloadPlayMp4.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_download_mp4,
                    context.theme
                )
            )
            binding1.downloadPlayMp4.backgroundTintList = ResourcesCompat.getColorStateList(
                context.resources,
                R.color.colorGrey_535354,
                context.theme
            )
        }

        if (aiMp4File.exists()) { //the ai button
            binding1.downloadAiPlayMp4.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ai_dowld_complete_bg,
                    context.theme
                )
            )
        } else {
            binding1.downloadAiPlayMp4.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ai_dowld_bg,
                    context.theme
                )
            )
        }


        // Only this event carries the game key as well as the session.
        binding1.viewMp4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                callbacks.onListItemAction(ItemListener.EVENT_TYPE.BUTTON_CLICK, v, session, gameKey)
            }
        })
        // Existence is checked again on tap, so a file that finished after binding is found. Plain
        // mp4 wins over hq, and a download is requested only when neither exists and url is set,
        // so otherwise the tap does nothing.
        binding1.downloadPlayMp4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mp4File.exists() != false) {
                    callbacks.onListItemAction(
                        ItemListener.EVENT_TYPE.PLAY_LOCAL_MP4,
                        v,
                        session
                    ) //play local mp4
                } else if (hqMp4File.exists()) {
                    callbacks.onListItemAction(
                        ItemListener.EVENT_TYPE.PLAY_LOCAL_HQ_MP4,
                        v,
                        session
                    ) //play hq mp4
                } else if (!url.isNullOrEmpty()) callbacks.onListItemAction(
                    ItemListener.EVENT_TYPE.DOWNLOAD_MP4,
                    v,
                    session
                )
            }
        })
        // Same order for the AI file: play it if present, otherwise request a download when
        // ballTrackUrl is set.
        binding1.downloadAiPlayMp4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (aiMp4File.exists() != false) {
                    callbacks.onListItemAction(
                        ItemListener.EVENT_TYPE.VIEW_AI_MP4,
                        v,
                        session
                    ) //play ai mp4
                } else if (!ballTrackUrl.isNullOrEmpty()) callbacks.onListItemAction(
                    ItemListener.EVENT_TYPE.DOWNLOAD_AI_MP4,
                    v,
                    session
                )
            }
        })

        //setup preview image
        binding1.videoThumbnail.tag = null
        // Clearing the tag above means a fetch still running for this recycled view's earlier
        // session no longer matches, so it leaves the image alone. Rows without a url get no
        // preview work.
        if (url != null && !url.isBlank()) {
            val context = binding1.root.context
            val tileRootDir = context.dataDir.absolutePath + File.separator + "PreviewTiles"
            // these directory lookups are not used further
            val internalPrivateDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
            val downloadDir: String? =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
            val picDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
            val downDir =
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
            val downloadDir1 =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

            //check if the file exist
            val gameDir = File("$tileRootDir${File.separator}${gameItem.id}")
            // Thumbnails live at dataDir/PreviewTiles/<game id>/<session id>.bmp, and the folder
            // is created on demand.
            if (!gameDir.exists()) {
                gameDir.mkdirs()
            }
            // A null session id gives the name null.bmp.
            val fileName = session.id.toString()
            val thumbnail = File(gameDir, "${fileName}.bmp")
            // A cached file is shown at once with no fetch, and the .part rename in
            // fetchVideoFrame keeps a half-written file from being taken as cached.
            if (thumbnail.exists()) {
                binding1.videoThumbnail.setImageURI(Uri.fromFile(thumbnail))
            } else {
                // The tag records which file this view now waits for, and fetchVideoFrame compares
                // against it before drawing.
                binding1.videoThumbnail.tag = thumbnail
                // Launched on the main thread, and fetchVideoFrame moves the extraction to the IO
                // dispatcher and comes back here to draw.
                CoroutineScope(Dispatchers.Main).launch {
                    holder1.fetchVideoFrame(url, thumbnail, binding1)
                }
            }
        }
    }

    /**
     * Finds the video in MediaStore whose display name equals the file's trimmed name and shares
     * the first match as a content uri through a chooser. A null cursor, no matching row or a
     * missing _ID column means no chooser is shown.
     */
    fun shareVideo(file: File) {
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            val resolver= context.contentResolver
            val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA)
            val selection = "${MediaStore.Video.Media.DISPLAY_NAME}=?"
            val selectionArgs = arrayOf(file.name.trim().toString())

            resolver.query(collection, projection, selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                    if (idColumn >= 0) {
                        val id = cursor.getLong(idColumn)
                        val uri = ContentUris.withAppendedId(collection, id)
                        type = "video/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // Lets the receiving app read the content uri through this grant.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        context.startActivity(Intent.createChooser(this, "Share game Video"))
                    }
                }
            }
        }
    }
}

/**
 * Takes the first frame of the session video at [url] off the main thread, caches it in
 * [thumbnail] for later binds and shows it in the row. A url that cannot be read leaves the row
 * without a preview.
 */
private suspend fun RowViewHolder.fetchVideoFrame(url: String, thumbnail: File, binding: GameDownloadSessionItemBinding) {
    val frame: Bitmap? = withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        try {
            // An empty header map is passed with the url.
            retriever.setDataSource(url, HashMap())
            // Time 0 in microseconds asks for the frame nearest the start, and a null frame skips
            // the cache write.
            retriever.getFrameAtTime(0)?.also { bitmap ->
                val partFile = File(thumbnail.path + ".part")
                // The frame is written to a .part file and renamed after, so the thumbnail name is
                // not given to a half-written file.
                FileOutputStream(partFile).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                partFile.renameTo(thumbnail)
            }
        } catch (e: Exception) {
            // Any exception during reading or writing yields a null frame, so nothing is drawn.
            null
        } finally {
            // Runs on every path so the retriever is released even after a failure.
            retriever.release()
        }
    }
    // Skipped when the view has since been rebound to another session or has had its tag cleared.
    if (frame != null && binding.videoThumbnail.tag == thumbnail) {
        binding.videoThumbnail.setImageBitmap(frame)
    }
}
