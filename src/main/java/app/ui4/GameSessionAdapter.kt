/*
 * Shows one row per session of a game in a RecyclerView. updateSessions supplies the rows, and
 * setLogs supplies the device logs that are matched to them. Both calls replace their list, set
 * gameItem and redraw everything. gameItem is lateinit, so one of these calls must come before any
 * bind that reads it. onBindViewHolder joins each session with its first matching log and its
 * locally stored session. It then fills the status texts and, on tablets, shows a cached or newly
 * generated video thumbnail.
 */
package app.ui4

import kotlin.jvm.internal.Ref
import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.ToolbarViewHolder
import app.download2.toEpochSeconds
import app.ui3.ActionClickListener2
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.DeviceSessionLogInfo
import com.garlato.snipbackai.data.DeviceSessionLogs
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionsItem
import app.binding.BookmarkDialogBinding
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class GameSessionAdapter(val context : Context,
        private val qualityMode: Int,
                         val hideActions : Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the rows; only its size sets the item count.
     */
    private val sessions = ArrayList<SessionsItem>()
    /**
     * Logs from setLogs, searched by session id at each bind; changing them alone never adds or
     * removes rows.
     */
    private val logs = ArrayList<DeviceSessionLogInfo>()
    /**
     * Built on the first bind that needs it, so the adapter can exist before any database access.
     */
    val dbRepository : DBRepository by lazy {
        DBRepository(context)
    }
    /**
     * Read during bind for the fallback URL and the preview folder name, so it must be set before
     * the first bind.
     */
    lateinit var gameItem: GameItem
    var restClient: RestClientController? = null
    /**
     * Copies the given list rather than keeping it, so later changes by the caller do not reach
     * the adapter until it is passed in again.
     */
    fun updateSessions(newSessionList: ArrayList<SessionsItem>, gameItem: GameItem) {

        this.gameItem = gameItem
        sessions.clear()
        sessions.addAll(newSessionList)

        notifyDataSetChanged()
    }

    fun setLogs(newSessionList: List<DeviceSessionLogInfo>, gameItem: GameItem) {
        this.gameItem = gameItem
        logs.clear()
        logs.addAll(newSessionList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sessions.size
    }

    /**
     * A session with a null id reports 0.
     */
    override fun getItemId(position: Int): Long {
        return sessions[position].id?.toLong() ?: 0L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.game_session_item, parent, false)
        return  ToolbarViewHolder( BookmarkDialogBinding.bind(view))
    }

    /**
     * Fills a row in this order: matched log and local session, quality line, status texts, action
     * button, thumbnail, wide-screen marker, click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ToolbarViewHolder
        val sesssionItem   = sessions[position]
        val localLog : DeviceSessionLogs?
        val matchingLog = ArrayList<DeviceSessionLogInfo>()
        for(log in logs)
        {
            if(log.session?.id == sesssionItem.id)
                matchingLog.add(log)
        }
        // With several logs for one session, only the first in list order is used.
        localLog = if(matchingLog.isNotEmpty()) matchingLog.first().logItem else null
        // A null session id is looked up as id 0.
        val localSession = dbRepository.getSessionById(sesssionItem.id ?: 0)
        val binding = viewHolder.binding
        // The quality line is hidden only when low_quality_status is exactly 0; null or any other
        // value shows it.
        sesssionItem.low_quality_status?.let {
            if(it == 0)
            {
                binding.hqlqSnipRecorded.visibility = View.GONE
            }
            else
                binding.hqlqSnipRecorded.visibility = View.VISIBLE
        }?: kotlin.run {
            binding.hqlqSnipRecorded.visibility = View.VISIBLE
        }

        // qualityMode 1 labels the second count "AI Status", and any other mode labels it "LQ
        // Status". Both counts are shown out of noOfSnips, e.g. hq_count 3 and lq_count 2 of 5
        // snips.
        if(qualityMode == 1)
        {
            binding.hqlqSnipRecorded.text = AppHelpers.buildStringWithIntegers("HQ Status: ",sesssionItem.hq_count,"/",
                sesssionItem.noOfSnips,"    AI Status:  ").append(sesssionItem.lq_count).append("/")
                .append(sesssionItem.noOfSnips).toString()
        }
        else
        {
            binding.hqlqSnipRecorded.text = AppHelpers.buildStringWithIntegers("HQ Status: ",sesssionItem.hq_count,"/",
                sesssionItem.noOfSnips,"    LQ Status:  ").append(sesssionItem.lq_count).append("/")
                .append(sesssionItem.noOfSnips).toString()
        }

        // With a matched log, the recorded count and times come from the log. Otherwise the
        // session's own count is used and both times show placeholders.
        localLog?.let {
            binding.deviceInfo.text =
                "Device ID: #${sesssionItem.uniqueId} Session ID: ${sesssionItem.id}"

            // The recorded count is the log's file count, while the uploaded count is the server's
            // noOfSnips.
            binding.snipRecorded.text =
                "Snips Recorded: ${localLog.numberOfFiles}" + "  Snips uploaded: ${sesssionItem.noOfSnips}"

            // Status codes 1 to 4 have their own text; any other code, including 5 and null, reads
            // "Session completed".
            binding.sessionStatus.text = when(sesssionItem.status)
            {
                1 -> {
                    "Recording"
                }
                2 -> {
                    "Session ended"
                }
                3 -> {
                    "Mp4 merging in progress"
                }
                4 -> {
                    "Paused"
                }
                else -> {
                    "Session completed"
                }
            }

            // A null or non-positive time shows the placeholder text.
            if((localLog.lastRecordedTime?: 0L) > 0)
            {
                binding.lastSnipRecorded.text =
                    "Last recorded time: ${localLog.lastRecordedTime?.let {
                        Utils.formatDateTime(it.toEpochSeconds())
                    }}"

            } else {
                binding.lastSnipRecorded.text = "Last recorded time:.... "
            }
            // Same rule as the recorded time: a null or non-positive upload time shows the
            // placeholder.
            if((localLog.lastuploadedTime?: 0L) > 0)
            {
                binding.lastSnipUploaded.text =
                    "Last uploaded time: ${
                        localLog.lastuploadedTime?.let { Utils.formatDateTime(it.toEpochSeconds()) }
                    }"
            } else {
                binding.lastSnipUploaded.text = "Last uploaded time:... "
            }
        } ?: run {
            binding.deviceInfo.text =
                "Device ID: #${sesssionItem.uniqueId} Session ID: ${sesssionItem.id}"

            binding.snipRecorded.text =
                "Snips Recorded: ${sesssionItem.count}" + "  Snips uploaded: ${sesssionItem.noOfSnips}"

            // Same status mapping as the branch with a log, so both paths label a status alike.
            binding.sessionStatus.text = when(sesssionItem.status)
            {
                1 -> {
                    "Recording"
                }
                2 -> {
                    "Session ended"
                }
                3 -> {
                    "Mp4 merging in progress"
                }
                4 -> {
                    "Paused"
                }
                else -> {
                    "Session completed"
                }
            }

            binding.lastSnipRecorded.text = "Last recorded time:.... "
            binding.lastSnipUploaded.text = "Last uploaded time:... "
        }
        // The process button is hidden for status 2, 3 or 5 or when no snips were uploaded. For
        // example, status 4 with 7 snips shows it.
        binding.processSession.visibility = if (arrayOf(2,3,5).contains(sesssionItem.status)|| sesssionItem.noOfSnips == 0)
            View.GONE else View.VISIBLE
        // hideActions overrides the status check and hides the button for every row.
        if(hideActions)
        {
            binding.processSession.visibility = View.GONE
        }
        // A URL from the locally stored session takes priority; gameItem.url is read only when
        // that is null.
        var gameUrl = localSession?.url ?: gameItem.url
        // Tags the view with this exact session object so the async thumbnail can tell if the row
        // was rebound meanwhile.
        binding.videoThumbnail.tag = sesssionItem

        // Tablets show a cached preview tile per session; phones hide it
        if (context.resources.getBoolean(R.bool.isTablet)) {
            gameUrl?.takeIf { it.isNotBlank() }?.let { url ->
                val imageView = binding.videoThumbnail
                val itemContext = binding.root.context

                val previewTilesRoot = "${itemContext.dataDir.absolutePath}${File.separator}PreviewTiles"
                // Resolves the media folders; getExternalFilesDir also creates the app-specific ones
                itemContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
                itemContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                itemContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

                // Previews are kept under the app data folder in PreviewTiles, then the game id
                // and then the session id.
                val previewTilesDir = File(
                    "${previewTilesRoot}${File.separator}${gameItem.id}"
                )
                if (!previewTilesDir.exists()) {
                    previewTilesDir.mkdirs()
                }
                // The name ends in .bmp, but the content is JPEG at quality 20.
                val preivewImage = File(previewTilesDir, "${sesssionItem.id}.bmp")
                // A cached preview is shown at once, with no background work.
                if (preivewImage.exists()) {
                    imageView.setImageURI(Uri.fromFile(preivewImage))
                } else {
                    // The thumbnail is decoded and saved on the IO dispatcher, then shown on Main.
                    CoroutineScope(Dispatchers.Main).launch {
                        val bitmap = withContext(Dispatchers.IO) {
                            ThumbnailUtils.createVideoThumbnail(url, MediaStore.Images.Thumbnails.MINI_KIND)
                                ?.also { bitmap ->
                                    val partFile = File(previewTilesDir, "${sesssionItem.id}.bmp.part")
                                    // Writing to a .part file and renaming it afterwards means the
                                    // exists check above only finds fully written previews.
                                    partFile.outputStream().use { out ->
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, out)
                                        out.flush()
                                    }
                                    partFile.renameTo(preivewImage)
                                }
                        }
                        // When no thumbnail could be made, nothing is saved or shown, so the next
                        // bind of the row tries again. A result is shown only if the view still
                        // carries the same session tag.
                        bitmap?.let { bitmap ->
                            if (imageView.tag === sesssionItem) imageView.setImageBitmap(bitmap)
                        }
                    }
                }
            }
        }else
        {
            binding.videoThumbnail.visibility = View.GONE
        }
        // The end marker shows only when the local session has isWidescreen 1; a missing local
        // session hides it.
        binding.endIndicator.visibility = if(localSession?.isWidescreen == 1) View.VISIBLE else View.GONE
        // Set up click listener
        binding.processSession.setOnClickListener(
            ActionClickListener2(
                this,
                viewHolder,
                Ref.ObjectRef<DeviceSessionLogs?>().also { it.element = localLog },
                Ref.ObjectRef<SessionsItem>().also { it.element = sesssionItem },
                binding,
                2
            )
        )
    }
}
