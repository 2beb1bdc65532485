/*
 * Adapter that shows games in a RecyclerView using one of four row layouts. Full rows use
 * ConstraintViewHolder and multi-stat rows with checkboxes use CompactViewHolder. Thumbnail rows
 * use GridViewHolder and appear whenever isLoading is true, and a spinner row stands for a
 * placeholder item whose id is -1. The complete list lives in games and the rows on screen in
 * displayedGames: setGameList replaces both and renumbers positionById, while submitGames replaces
 * only displayedGames. getItemViewType reads isLoading, the item id and the static
 * GamesDashboardFragment.currentFilterState, so a change to any of these needs refresh() before
 * the rows take the new layout.
 */
package app.ui4

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui2.GamesDashboardFragment
import app.ui.listeners.GamesTeamsFragment
import app.callbacks.GameActionListener
import app.binding.CameraPreviewItemBinding
import app.binding.PanelBinding
import app.binding.AdapterGameLoadingItemBinding
import app.binding.AdapterGameGridItemBinding
import app.diff.GameItemDiffCallback
import app.stats.LibrarySection
import app.stats.ContentTab
import app.stats.SportType
import app.download2.getThemeColor
import app.download2.getThemeDrawable
import app.viewholder.CompactViewHolder
import app.viewholder.ConstraintViewHolder
import app.viewholder.BaseViewHolder
import app.viewholder.LayoutViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.preference.PreferenceManager
import app.ui2.RecorderFragment
import com.garlato.snipbackai.activity.AppMainActivity
import kotlinx.coroutines.runBlocking

/**
 * Binds GameItem rows and sends their taps to listener. Every listener call goes through a safe
 * call, so a null listener drops the events and the rows still bind. launchRecorder casts context
 * to AppMainActivity, so that call needs the adapter to have been built with that activity.
 */
class GameAdapter(
    @JvmField val context: Context,
    /** Opened from the recorder to pick the game to record: a row tap records it (DialogActionListener 1). */
    @JvmField val recordMode: Boolean,
    @JvmField val listener: GameActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used only when setGameList logs a diff that failed.
     */
    val logTag = GameAdapter::class.java.simpleName

    /**
     * The full list last passed to setGameList; currentGameList returns it, and clearSelection
     * copies it back into displayedGames.
     */
    val games = ArrayList<GameItem>()
    /**
     * The rows actually shown: getItemCount, getItemId, getItemViewType and binding all index this
     * list, which can end with a placeholder item whose id is negative.
     */
    val displayedGames: ArrayList<GameItem> = ArrayList()
    /**
     * Maps a game id to the 1-based number shown in a full row's txt_id; the first index of an id
     * wins. For example, the list [id 7, id 3] gives 7→1 and 3→2.
     */
    private val positionById = HashMap<Int, Int>()
    /**
     * Ids ticked in multi-stat rows; each bind restores a row's checkbox from this list, so a
     * checked state outlives view recycling.
     */
    @JvmField val selectedIds = ArrayList<Int>()
    /**
     * Holds the compact flag from the previous setGameList call; it only decides whether the next
     * call rebinds everything instead of dispatching a diff.
     */
    private var isCompact = false
    /**
     * When true, getItemViewType returns the thumbnail layout for every row, placeholders
     * included.
     */
    @JvmField var isLoading = false
    /**
     * The view type numbers; 0 is the full row. The loading type also falls into the spinner
     * branch of onCreateViewHolder.
     */
    private val viewTypeLoading = 1
    private val viewTypeFooter = 2
    private val viewTypeMultiStat = 3
    /**
     * Set by addPlaceholder and cleared by removePlaceholder, so the spinner row is appended at
     * most once.
     */
    var hasPlaceholder = false
    /**
     * True when the device serial is listed in the debug_phones array; full rows then prefix the
     * name with the game id. The lazy value is read once per adapter.
     */
    private val showIds: Boolean by lazy {
        context.resources.getStringArray(R.array.debug_phones).contains(Build.SERIAL)
    }

    /**
     * Read once from resources; it switches the date format, the id column, the team-name loop and
     * the recorder icon size.
     */
    private val statsEnabled: Boolean by lazy {
        context.resources.getBoolean(R.bool.is_stats_enabled)
    }
    /**
     * Room repository built on first use. Full-row binds call getTeamById and
     * getAllGameScheduleByGameId on it directly, and the thumbnail callback writes the cached file
     * path through it.
     */
    val repository: DBRepository by lazy {
        DBRepository(context)

    }
    /**
     * Private preferences file read for "user_id"; a missing key reads as 0, which matches none of
     * the fixed debug ids.
     */
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            "ai_preferences", Context.MODE_PRIVATE
        )
    }
    /**
     * Any intent with the "launch_recorder_receiver" action rebinds all rows. The receiver is
     * registered only while the adapter is attached to a RecyclerView.
     */
    private val refreshReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onReceive(context: Context?, intent: Intent?) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Loads the drawable with the context's theme and sets it as the view's background, replacing
     * whatever the recycled view showed before.
     */
    private fun setStatusDrawable(context: Context, drawableRes: Int, view: View) {
        view.background = ResourcesCompat.getDrawable(context.resources, drawableRes, context.theme)
    }

    /**
     * Chooses status backgrounds from the (uploadStatus, streamStatus) pair and, for live games,
     * the (upload_status_low, stream_status_low) pair. A pair that no branch lists leaves the
     * view's current background untouched. Only ConstraintViewHolder rows also change the
     * recorder's visibility.
     */
    private fun bindStatusIcons(holder: BaseViewHolder, item: GameItem) {
        if (holder is ConstraintViewHolder) {
            val binding = holder.binding
            val context = binding.root.context
            val status = binding.zoomOptionsView
            val statusLq = binding.topView
            val recorder = binding.indicatorView as ImageView
            // A value of 2 in isLiveBroadcasting shows both the high-quality view and the
            // low-quality view, and the low-quality view follows the _low fields.
            if (item.isLiveBroadcasting == 2) {
                statusLq.visibility = View.VISIBLE
                recorder.visibility = View.VISIBLE
                // Without ball tracking, each quality has its own drawable, and the recorder is
                // hidden once that quality's pair reaches (2, 2).
                if (item.balltracking != 1) {
                    when {
                        item.uploadStatus == 0 && item.streamStatus == 0 ->
                            setStatusDrawable(context, R.drawable.grey_hq, status)
                        item.uploadStatus == 1 && item.streamStatus == 0 ->
                            setStatusDrawable(context, R.drawable.yelllow_hq, status)
                        item.uploadStatus == 1 && item.streamStatus == 1 ->
                            setStatusDrawable(context, R.drawable.yelllow_hq, status)
                        item.uploadStatus == 2 && item.streamStatus == 1 ->
                            setStatusDrawable(context, R.drawable.green_yellow_hq, status)
                        item.uploadStatus == 1 && item.streamStatus == 2 ->
                            setStatusDrawable(context, R.drawable.green_yellow_hq, status)
                        item.uploadStatus == 2 && item.streamStatus == 2 -> {
                            setStatusDrawable(context, R.drawable.green_hq, status)
                            recorder.visibility = View.INVISIBLE
                        }
                    }
                    when {
                        item.upload_status_low == 0 && item.stream_status_low == 0 ->
                            setStatusDrawable(context, R.drawable.grey_lq, statusLq)
                        item.upload_status_low == 1 && item.stream_status_low == 0 ->
                            setStatusDrawable(context, R.drawable.yellow_lq, statusLq)
                        item.upload_status_low == 1 && item.stream_status_low == 1 ->
                            setStatusDrawable(context, R.drawable.yellow_lq, statusLq)
                        item.upload_status_low == 2 && item.stream_status_low == 1 ->
                            setStatusDrawable(context, R.drawable.green_yellow_lq, statusLq)
                        item.upload_status_low == 1 && item.stream_status_low == 2 ->
                            setStatusDrawable(context, R.drawable.green_yellow_lq, statusLq)
                        item.upload_status_low == 2 && item.stream_status_low == 2 -> {
                            setStatusDrawable(context, R.drawable.green_lq, statusLq)
                            recorder.visibility = View.INVISIBLE
                        }
                    }
                } else {
                    statusLq.visibility = View.GONE
                    when {
                        item.uploadStatus == 0 && item.streamStatus == 0 ->
                            setStatusDrawable(context, R.drawable.round_dot_light_grey, status)
                        item.uploadStatus == 1 && item.streamStatus == 0 ->
                            setStatusDrawable(context, R.drawable.round_dot_orange, status)
                        item.uploadStatus == 1 && item.streamStatus == 1 ->
                            setStatusDrawable(context, R.drawable.round_dot_orange, status)
                        item.uploadStatus == 2 && item.streamStatus == 1
                                || item.uploadStatus == 1 && item.streamStatus == 2 ->
                            setStatusDrawable(context, R.drawable.yellow_green_ai_new, status)
                        item.uploadStatus == 2 && item.streamStatus == 2 -> {
                            setStatusDrawable(context, R.drawable.green_ai_new, status)
                            statusLq.visibility = View.VISIBLE
                            statusLq.background = getThemeDrawable(R.drawable.green_hq, context)
                            recorder.visibility = View.INVISIBLE
                        }
                    }
                }
            } else if (item.balltracking != 1) {
                statusLq.visibility = View.GONE
                when {
                    item.uploadStatus == 0 && item.streamStatus == 0 ->
                        setStatusDrawable(context, R.drawable.round_dot_light_grey, status)
                    item.uploadStatus == 1 && item.streamStatus == 0 ->
                        setStatusDrawable(context, R.drawable.round_dot_orange, status)
                    item.uploadStatus == 1 && item.streamStatus == 1 ->
                        setStatusDrawable(context, R.drawable.round_dot_orange, status)
                    item.uploadStatus == 2 && item.streamStatus == 1 ->
                        setStatusDrawable(context, R.drawable.status_indicator, status)
                    item.uploadStatus == 2 && item.streamStatus == 2 -> {
                        setStatusDrawable(context, R.drawable.round_dot_green, status)
                        recorder.visibility = View.INVISIBLE
                    }
                }
            } else {
                statusLq.visibility = View.GONE
                when {
                    item.uploadStatus == 0 && item.streamStatus == 0 ->
                        setStatusDrawable(context, R.drawable.round_dot_light_grey, status)
                    item.uploadStatus == 1 && item.streamStatus == 0 ->
                        setStatusDrawable(context, R.drawable.round_dot_orange, status)
                    item.uploadStatus == 1 && item.streamStatus == 1 ->
                        setStatusDrawable(context, R.drawable.round_dot_orange, status)
                    item.uploadStatus == 2 && item.streamStatus == 1
                            || item.uploadStatus == 1 && item.streamStatus == 2 ->
                        setStatusDrawable(context, R.drawable.yellow_green_ai_new, status)
                    item.uploadStatus == 2 && item.streamStatus == 2 -> {
                        setStatusDrawable(context, R.drawable.green_ai_new, status)
                        statusLq.visibility = View.VISIBLE
                        statusLq.background = getThemeDrawable(R.drawable.green_hq, context)
                        recorder.visibility = View.INVISIBLE
                    }
                }
            }
            // This runs after every branch above and overrides it. For example, a live game with
            // upload 1 and stream 0 first gets yelllow_hq, then round_dot_orange_e_new, and its
            // low-quality view is hidden.
            if (item.status == 2 && item.uploadStatus == 1) {
                setStatusDrawable(context, R.drawable.round_dot_orange_e_new, status)
                statusLq.visibility = View.GONE
            }
        } else if (holder is CompactViewHolder) {
            val binding = holder.binding
            val context = binding.root.context
            val status = binding.zoomOptionsView
            val statusLq = binding.topView
            if (item.isLiveBroadcasting == 2) {
                statusLq.visibility = View.VISIBLE
                when {
                    item.uploadStatus == 0 && item.streamStatus == 0 ->
                        setStatusDrawable(context, R.drawable.grey_hq, status)
                    item.uploadStatus == 1 && item.streamStatus == 0 ->
                        setStatusDrawable(context, R.drawable.yelllow_hq, status)
                    item.uploadStatus == 1 && item.streamStatus == 1 ->
                        setStatusDrawable(context, R.drawable.yelllow_hq, status)
                    item.uploadStatus == 2 && item.streamStatus == 1 ->
                        setStatusDrawable(context, R.drawable.green_yellow_hq, status)
                    item.uploadStatus == 1 && item.streamStatus == 2 ->
                        setStatusDrawable(context, R.drawable.green_yellow_hq, status)
                    item.uploadStatus == 2 && item.streamStatus == 2 ->
                        setStatusDrawable(context, R.drawable.green_hq, status)
                }
                when {
                    item.upload_status_low == 0 && item.stream_status_low == 0 ->
                        setStatusDrawable(context, R.drawable.grey_lq, statusLq)
                    item.upload_status_low == 1 && item.stream_status_low == 0 ->
                        setStatusDrawable(context, R.drawable.yellow_lq, statusLq)
                    item.upload_status_low == 1 && item.stream_status_low == 1 ->
                        setStatusDrawable(context, R.drawable.yellow_lq, statusLq)
                    item.upload_status_low == 2 && item.stream_status_low == 1 ->
                        setStatusDrawable(context, R.drawable.green_yellow_lq, statusLq)
                    item.upload_status_low == 1 && item.stream_status_low == 2 ->
                        setStatusDrawable(context, R.drawable.green_yellow_lq, statusLq)
                    item.upload_status_low == 2 && item.stream_status_low == 2 ->
                        setStatusDrawable(context, R.drawable.green_lq, statusLq)
                }
            } else {
                statusLq.visibility = View.GONE
                when {
                    item.uploadStatus == 0 && item.streamStatus == 0 ->
                        setStatusDrawable(context, R.drawable.round_dot_light_grey, status)
                    item.uploadStatus == 1 && item.streamStatus == 0 ->
                        setStatusDrawable(context, R.drawable.round_dot_orange, status)
                    item.uploadStatus == 1 && item.streamStatus == 1 ->
                        setStatusDrawable(context, R.drawable.round_dot_orange, status)
                    item.uploadStatus == 2 && item.streamStatus == 1 ->
                        setStatusDrawable(context, R.drawable.status_indicator, status)
                    item.uploadStatus == 2 && item.streamStatus == 2 ->
                        setStatusDrawable(context, R.drawable.round_dot_green, status)
                }
            }
        }
    }

    /**
     * Stores the game id under "selected_game_id" in the default preferences on an IO thread, then
     * switches to the main thread to load RecorderFragment into AppMainActivity. The id is written
     * before the fragment is loaded.
     */
    fun launchRecorder(context: Context, item: GameItem) {
        CoroutineScope(Dispatchers.IO).launch {
            // Opens the recorder for this game the way GamesDashboardFragment.openGame does.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("selected_game_id", item.id).apply()
            withContext(Dispatchers.Main) {
                AppMainActivity.loadFragment(this@GameAdapter.context as AppMainActivity, RecorderFragment.newInstance(null))
            }
        }
    }

    /** The full, unfiltered list of games. */
    val currentGameList: ArrayList<GameItem>
        get() = games

    /** Empties the list. */
    @SuppressLint("NotifyDataSetChanged")
    fun clearGames() {
        // Also empties positionById, so the next list is numbered again from 1.
        games.clear()
        displayedGames.clear()
        positionById.clear()
        notifyDataSetChanged()
    }

    /**
     * Same as clearGames.
     */
    fun clear() = clearGames()

    /** Rebinds every row, e.g. after the section (and so the row type) changed. */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh() = notifyDataSetChanged()

    /**
     * Same as refresh.
     */
    fun refreshList() = refresh()

    /**
     * Unticks every row and also resets displayedGames to the full games list. This drops any list
     * from submitGames and any placeholder, so every row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedIds.clear()
        displayedGames.clear()
        displayedGames.addAll(games)
        notifyDataSetChanged()
    }

    /**
     * Removes every item with a negative id and reports one removal at the new size, which was the
     * last index before removal. For example, 10 games plus a placeholder → size 10 →
     * notifyItemRemoved(10).
     */
    fun removePlaceholder() {
        if (!hasPlaceholder) {
            return
        }
        displayedGames.removeIf { it.id < 0 }
        val index = displayedGames.size
        notifyItemRemoved(index)
        hasPlaceholder = false
    }

    /**
     * Appends an item with id -1 at the end, which getItemViewType turns into the spinner row. It
     * adds nothing if a negative id is already in the list.
     */
    fun addPlaceholder() {
        if (!hasPlaceholder) {
            val containsLoading = displayedGames.any { it.id < 0 }
            if (!containsLoading) {
                displayedGames.add(
                    GameItem(
                        id = -1
                    )
                )//placeholder item
                notifyItemInserted(displayedGames.size - 1)
                hasPlaceholder = true
            }
        }
    }

    /**
     * Lets callers read the cached resource flag.
     */
    fun isStatsEnabled(): Boolean {
        return statsEnabled
    }

    /**
     * gameDate is read as seconds and multiplied by 1000 for the Calendar. With stats enabled, the
     * formatted text is split on spaces into month, day, year, time and marker, and rejoined as
     * "MMM dd, yyyy at hh:mm:ss A"; otherwise it is shown as MM/dd/yyyy.
     */
    fun bindDate(view: TextView, item: GameItem) {
        val millis = item.gameDate.toLong() * 1000
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = millis
        val parts = DateFormat.format("MMM dd yyyy hh:mm:ss A", calendar).toString()
            .split(" ").toTypedArray()
        val text = if (isStatsEnabled()) {
            "${parts[0]} ${parts[1]}, ${parts[2]} at ${parts[3]} ${parts[4]}"
        } else {
            DateFormat.format("MM/dd/yyyy", calendar).toString()
        }
        view.text = text
    }

    /**
     * Replaces the shown rows only; games keeps the full list. positionById only gains ids that
     * are missing, so numbers from setGameList stay. For example, with {7→1, 3→2}, submitting [3,
     * 9] keeps 3→2 and adds 9→2.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitGames(newGameList: List<GameItem>, clearSearch: Boolean) {
        // The diff is taken while displayedGames still holds the old rows; the callback gets that
        // list object itself, and the list is cleared right after.
        val diffCallback = GameItemDiffCallback(displayedGames, newGameList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        displayedGames.clear()
        displayedGames.addAll(newGameList)
        newGameList.forEachIndexed { index, item ->
            if (!positionById.containsKey(item.id)) {
                positionById[item.id] = index + 1
            }
        }
        // clearSearch rebinds every row instead of animating the diff.
        if (clearSearch) {
            notifyDataSetChanged()
        } else {
            diffResult.dispatchUpdatesTo(this@GameAdapter)
        }
    }

    /**
     * Replaces both lists, renumbers rows and reports newly added games to listener. It rebinds
     * everything when the compact mode is involved or the loading flag changes, because those
     * change the row types.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setGameList(gameList: ArrayList<GameItem>, compact: Boolean, loading: Boolean) {
        var diff: DiffUtil.DiffResult? = null
        // A failed diff is only logged; diff stays null, and the final step then falls back to a
        // full rebind.
        try {
            diff = DiffUtil.calculateDiff(GameItemDiffCallback(games, gameList))
        } catch (e: ArrayIndexOutOfBoundsException) {
            Log.d(logTag, "setGameList: ", e)
        }
        // Rebuilt from scratch so the numbers follow this list's order; the counter gives 0, 1, 2…
        // and each id is stored as index + 1.
        positionById.clear()
        val indexCounter = AtomicInteger(0)
        gameList.forEach {
            val index = indexCounter.getAndAdd(1)
            if (!positionById.containsKey(it.id)) {
                positionById[it.id] = index + 1
            }
        }
        // A longer list in which the previous first id now sits within the first 5 but not at the
        // top means games arrived above it. For example, old [10, 9] and new [12, 11, 10, 9] →
        // callback. If the old top has moved down 5 or more places, nothing is reported.
        if (gameList.size > games.size && gameList.isNotEmpty() && games.isNotEmpty()) {
            val suspicionThreshold = 5
            val newIds = gameList.take(suspicionThreshold).map { it.id }
            val prevTop = games.first().id
            if (prevTop in newIds && prevTop != gameList.first().id) {
                listener?.onNewGamesAdded()
            }
        }
        games.clear()
        games.addAll(gameList)
        displayedGames.clear()
        displayedGames.addAll(gameList)
        // compact or isCompact being true, or a change in loading, alters row layouts. The stored
        // flags are updated only here, since in the other case they already match the arguments.
        if (compact || isCompact || isLoading != loading) {
            isCompact = compact
            isLoading = loading
            notifyDataSetChanged()
        } else {
            diff?.dispatchUpdatesTo(this@GameAdapter) ?: notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return displayedGames.size
    }

    /**
     * Returns the game id, so a placeholder row gives -1.
     */
    override fun getItemId(position: Int): Long {
        return displayedGames[position].id.toLong()
    }

    /**
     * Branches on the holder type that onCreateViewHolder built for the row's view type. Spinner
     * rows fall into the empty branch and are not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder this adapter creates is a BaseViewHolder, and any other type throws here.
        holder as BaseViewHolder
        val item = displayedGames[position]
        val ctx = context
        when (holder) {
            is CompactViewHolder -> {
                // Multi-stat rows alternate white on even positions and grey on odd ones.
                if (position % 2 == 0) {
                    holder.binding.selectedCheckBox.setBackgroundColor(
                        getThemeColor(R.color.colorWhite, context)
                    )
                } else {
                    holder.binding.selectedCheckBox.setBackgroundColor(
                        getThemeColor(R.color.colorGreyE2E2E2, context)
                    )
                }
                // The row number here is the list position + 1, not positionById.
                val date = holder.binding.launchInfoText
                bindDate(date, item)
                (holder.binding.rightView as TextView).text = (position + 1).toString()

                // A fixed set of user ids sees "id: name" in this row; a missing user_id is 0 and
                // gets the plain name.
                val isDebuggable = arrayOf(1705, 1932, 1005).contains(prefs.getInt("user_id", 0))
                val name = holder.binding.progressBar as TextView
                if (isDebuggable) {
                    name.text = "${item.id}: ${item.name}"
                } else {
                    name.text = item.name
                }

                // Shows the enum constant's name for the category code.
                val sportType = SportType.fromCode(item.category).name

                // The category text is set but then hidden below. Team names are joined with ", ",
                // and "NA" is shown when teamMapping is null.
                val category = holder.binding.descriptionText
                category.text = sportType

                (holder.binding.bottomView as TextView).text =
                    item.teamMapping?.joinToString(", ") { it.name.toString() } ?: "NA"

                bindStatusIcons(holder, item)

                val more = holder.binding.indicatorView as ImageView
                (holder.binding.previewContainer as AppCompatCheckBox).apply {
                    // The old listener is removed before isChecked is restored, so restoring the
                    // state of a recycled view does not fire check callbacks for this item.
                    setOnCheckedChangeListener(null)
                    isChecked = selectedIds.contains(item.id)

                    category.visibility = View.GONE
                    // Generic games show the more button instead of the checkbox.
                    if (item.category == SportType.GENERIC.code) {
                        more.visibility = View.VISIBLE
                        visibility = View.GONE
                    } else {
                        more.visibility = View.GONE
                        visibility = View.VISIBLE
                    }

                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            selectedIds.add(item.id)
                            listener?.onGameChecked(item)
                        } else {
                            selectedIds.remove(item.id)
                            listener?.onGameUnchecked(item)
                        }
                    }
                }

                more.setOnClickListener {
                    // Opens the view's context menu at its own x and y.
                    it.showContextMenu(it.x, it.y)
                }
            }
            is ConstraintViewHolder -> {

                // Full rows alternate colours by absoluteAdapterPosition, using colours resolved
                // against a fresh theme.
                if (holder.absoluteAdapterPosition % 2 == 0) {
                    (holder.binding.selectedCheckBox as ConstraintLayout).setBackgroundColor(
                        ResourcesCompat.getColor(ctx.resources, R.color.colorWhite, ctx.resources.newTheme())
                    )
                } else {
                    (holder.binding.selectedCheckBox as ConstraintLayout).setBackgroundColor(
                        ResourcesCompat.getColor(ctx.resources, R.color.colorGreyE2E2E2, ctx.resources.newTheme())
                    )
                }

                val recorder = holder.binding.indicatorView as ImageView
                // The recorder is shown to users with access to the game or to its owner. A
                // missing user_id reads as 0. The filter and tab blocks below can still hide it,
                // but show it only to those users.
                val mayRecord = Utils.canManageGame(ctx, prefs.getInt("user_id", 0), item) || item.userId == prefs.getInt(
                        "user_id", 0
                    )
                if (mayRecord) {
                    recorder.visibility =
                        View.VISIBLE
                } else {
                    recorder.visibility = View.INVISIBLE
                }
                val date = holder.binding.descriptionText
                bindDate(date, item)
                val id = holder.binding.rightView as TextView
                // Shows the number from positionById; an id absent from the map prints as "null".
                id.text = positionById[item.id].toString()
                val isDebuggable = showIds
                val name = holder.binding.launchInfoText
                if (isDebuggable) {
                    name.text = "${item.id}: ${item.name}"
                } else {
                    name.text = item.name
                }

                // The id column shows only when stats are enabled.
                if (statsEnabled) {
                    id.visibility = View.VISIBLE

                    // the joined team names are built but not shown
                    var teamName = ""
                    // Mapping entries whose type is 3 are skipped, as are entries with empty
                    // names.
                    if (!item.teamMapping.isNullOrEmpty()) {
                        for (teamMappingDetail in item.teamMapping!!) {
                            if (teamMappingDetail.type == null || teamMappingDetail.type != 3) {
                                if (!teamMappingDetail.name.isNullOrEmpty()) {
                                    if (teamName.isEmpty()) {
                                        teamName = teamMappingDetail.name.toString()
                                    } else {
                                        teamName =
                                            teamName + "," + teamMappingDetail.name
                                    }
                                }
                            }
                        }
                    }
                    // Each team is looked up by id, with a null id treated as 0. It is added when
                    // it is not in the database, or when its team_type is not 1. For example, a
                    // stored team with team_type 1 is left out.
                    if (!item.teams.isNullOrEmpty()) {
                        for (team in item.teams!!) {
                            val teamData =
                                repository.getTeamById(team.id ?: 0)
                            if (teamData == null) {
                                if (!team.name.isNullOrEmpty()) {
                                    if (teamName.isEmpty()) {
                                        teamName = team.name.toString()
                                    } else {
                                        teamName = teamName + "," + team.name
                                    }
                                }
                                continue
                            } else {
                                if (teamData.team_type == null || teamData.team_type != 1) {
                                    if (!team.name.isNullOrEmpty()) {
                                        if (teamName.isEmpty()) {
                                            teamName = team.name.toString()
                                        } else {
                                            teamName = teamName + "," + team.name
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    id.visibility = View.GONE
                }

                bindStatusIcons(holder, item)

                // Row tap: in record mode records the game, else opens it, previewed when it has
                // any stream, upload or live activity (DialogActionListener 1).
                holder.binding.selectedCheckBox.setOnClickListener(app.ui.listeners.DialogActionListener(this, item, holder.binding, holder, 1))

                // GameItemClickListener 4: onGameOptionClicked.
                recorder.setOnClickListener(GameItemClickListener(this, item, 4))
                // The more button opens share options by default; the deleted branch below leaves
                // this listener in place.
                val more = holder.binding.bottomView as ImageView
                more.setOnClickListener { listener?.showShareOptions(item) }

                // Rows that are not deleted and not in the deleted section get the recorder icon.
                // The icon is hidden when both statuses are 2 and otherwise follows mayRecord, and
                // more is hidden only in liked films.
                if (item.is_deleted != 1 && GamesDashboardFragment.currentFilterState != LibrarySection.DELETED_FILM) {
                    if (GamesDashboardFragment.currentFilterState == LibrarySection.LIKED_FILM) {
                        more.visibility = View.GONE
                    } else {
                        more.visibility = View.VISIBLE
                    }
                    if (item.uploadStatus == 2 && item.streamStatus == 2) {
                        recorder.visibility = View.INVISIBLE
                    } else {
                        recorder.visibility = if (mayRecord) View.VISIBLE else View.INVISIBLE
                    }
                    // Resource 0 clears any background left by a recycled row.
                    recorder.setImageResource(R.drawable.new_recorder)
                    recorder.setBackgroundResource(0)
                    // The recorder grows to 20sdp here and shrinks to 14sdp in deleted rows, so
                    // each bind sets both dimensions again.
                    if (statsEnabled) {
                        val layoutParams = recorder.layoutParams
                        layoutParams.width = ctx.resources.getDimension(R.dimen._20sdp).toInt()
                        layoutParams.height = ctx.resources.getDimension(R.dimen._20sdp).toInt()
                        recorder.layoutParams = layoutParams
                    }
                } else {
                    // Deleted rows hide the recorder but still give it a click that calls
                    // onGameClick(item).
                    more.visibility = View.VISIBLE
                    recorder.visibility = View.GONE
                    if (statsEnabled) {
                        val layoutParams = recorder.layoutParams
                        layoutParams.width = ctx.resources.getDimension(R.dimen._14sdp).toInt()
                        layoutParams.height = ctx.resources.getDimension(R.dimen._14sdp).toInt()
                        recorder.layoutParams = layoutParams
                    }
                    recorder.setOnClickListener { listener?.onGameClick(item) }
                }

                // The schedule button may be missing from the layout, because onCreateViewHolder
                // does not require img_add_to_schedule; every use below is a safe call.
                val scheduleButton = holder.binding.previewContainer as ImageButton?
                scheduleButton?.setOnClickListener { listener?.scheduleGame(item) }
                val gameResult = holder.binding.progressBar as TextView

                // The schedule tab overrides the filter rules. It hides the recorder and more,
                // numbers rows by position, and swaps the button's listener from scheduleGame to
                // the delete-schedule action.
                if (GamesTeamsFragment.lastSelectedTab == ContentTab.SCHEDULE) {
                    scheduleButton?.visibility = View.VISIBLE
                    scheduleButton?.alpha = 1f
                    scheduleButton?.isEnabled = true
                    recorder.visibility = View.GONE
                    more.visibility = View.GONE
                    id.text = (position + 1).toString()
                    val schedule = repository.getAllGameScheduleByGameId(item.id)
                    // GameItemClickListener 5: deletes the game's schedule.
                    scheduleButton?.setOnClickListener(GameItemClickListener(this, item, 5))
                    if (schedule != null) {
                        // Missing points count as "0". A result shows only if either side scored;
                        // for example, home "3" and away "1" → "HOME\nW 3-1" in black, while equal
                        // scores give "TIE".
                        val homeTeamPoint = schedule.home_team_point ?: "0"
                        val awayTeamPoint = schedule.away_team_point ?: "0"
                        if (homeTeamPoint.toDouble() > 0 || awayTeamPoint.toDouble() > 0) {
                            gameResult.visibility = View.VISIBLE

                            if (homeTeamPoint.toDouble() > awayTeamPoint.toDouble()) {
                                gameResult.text = "HOME\nW $homeTeamPoint-$awayTeamPoint"
                                gameResult.setTextColor(context.getColor(R.color.colorBlack))
                            } else if (homeTeamPoint.toDouble() == awayTeamPoint.toDouble()) {
                                gameResult.text = "TIE\n$homeTeamPoint-$awayTeamPoint"
                                gameResult.setTextColor(context.getColor(R.color.colorBlack))
                            } else {
                                gameResult.text = "AWAY\nL $homeTeamPoint-$awayTeamPoint"
                                gameResult.setTextColor(context.getColor(R.color.colorPrimaryDimRed))
                            }
                        } else {
                            gameResult.visibility = View.GONE
                        }
                    } else gameResult.visibility = View.GONE
                } else {
                    gameResult.visibility = View.GONE
                    scheduleButton?.visibility = View.GONE

                    // Outside the schedule tab, the static filter state decides what shows. These
                    // assignments replace the recorder and more visibility set earlier in this
                    // bind.
                    when (GamesDashboardFragment.currentFilterState) {
                        LibrarySection.PUBLIC_FILM -> {
                            recorder.visibility = View.INVISIBLE
                            more.visibility = View.VISIBLE
                        }
                        LibrarySection.EVENT, LibrarySection.PRACTICES -> {
                            scheduleButton?.visibility = View.VISIBLE
                            scheduleButton?.alpha = 0.5f
                            scheduleButton?.isEnabled = true

                            // A scheduled game shows the button at full opacity but disabled; an
                            // unscheduled one stays tappable at half opacity.
                            if (item.schedule_type > 0) {
                                scheduleButton?.alpha = 1f
                                scheduleButton?.isEnabled = false
                            }
                        }
                        LibrarySection.SHARED_WITH_ME -> {
                            recorder.visibility = View.INVISIBLE
                            more.visibility = View.VISIBLE
                            scheduleButton?.visibility = View.GONE
                        }
                        LibrarySection.DELETED_FILM -> {
                            recorder.visibility = View.INVISIBLE
                            more.visibility = View.VISIBLE
                            scheduleButton?.visibility = View.GONE
                        }
                        else -> {
                            if (item.uploadStatus == 2 && item.streamStatus == 2) {
                                recorder.visibility = View.INVISIBLE
                            } else {
                                recorder.visibility = if (mayRecord) View.VISIBLE else View.INVISIBLE
                            }
                            if (GamesDashboardFragment.currentFilterState == LibrarySection.LIKED_FILM)
                                more.visibility = View.GONE
                            else
                                more.visibility = View.VISIBLE
                        }
                    }
                }
            }
            is GridViewHolder -> {
                // Thumbnail rows are numbered by list position + 1.
                val id =
                    holder.binding.gameId as TextView
                id.text =
                    (position + 1).toString()

                val isDebuggable = arrayOf(1705, 1932, 1005).contains(prefs.getInt("user_id", 0))
                val name = holder.binding.gameName as TextView

                if (isDebuggable) {
                    name.text = "${item.id}: ${item.name}"
                } else {
                    name.text = item.name
                }

                // The thumbnail is first fetched as a file through Glide's disk cache, with the
                // memory cache off. The file's
                // path is then stored on the item and in the repository, so later binds load the
                // local file.
                CoroutineScope(Dispatchers.Main).launch {
                    // The try only catches exceptions thrown while the request is being started.
                    // In that case the thumbnail is loaded straight from item.gameThumbnail, with
                    // no cache at all.
                    try {
                        Glide.with(context).asFile().load(item.gameThumbnail)
                            .diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true)
                            .error(R.drawable.games_banner_img).into(
                                object : CustomTarget<File?>(
                                    Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL
                                ) {
                                    override fun onResourceReady(
                                        resource: File, transition: Transition<in File?>?
                                    ) {
                                        // The item and the database now point to the downloaded
                                        // file. runBlocking holds this callback until the update
                                        // finishes on an IO thread.
                                        item.gameThumbnail = resource.absolutePath
                                        runBlocking(Dispatchers.IO) {
                                            repository.updateGameItem(
                                                item.id, item.gameThumbnail
                                            )
                                        }
                                        // The holder may have been rebound to another game while
                                        // the file loaded, so the image is drawn only if this row
                                        // still shows the same id.
                                        if (displayedGames.getOrNull(holder.absoluteAdapterPosition)?.id != item.id) return
                                        val thumbnail =
                                            holder.binding.gameThumbnail as ImageView
                                        Glide.with(context).asBitmap().load(resource)
                                            .into(thumbnail)
                                    }

                                    // Nothing is kept from the file target, so there is nothing to
                                    // release.
                                    override fun onLoadCleared(placeholder: Drawable?) {}
                                })
                    } catch (e: Exception) {
                        val thumbnail =
                            holder.binding.gameThumbnail as ImageView
                        Glide.with(context).asBitmap().load(item.gameThumbnail)
                            .placeholder(R.drawable.games_banner_img)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .into(thumbnail)
                    }
                }
                // Both the row body and the thumbnail open the game with its id and session flag.
                holder.binding.gameAdapterOuterBody.setOnClickListener {
                    listener?.onGameClick(item.id, item.isGameSessionStart)
                }
                holder.binding.gameThumbnail.setOnClickListener {
                    listener?.onGameClick(item.id, item.isGameSessionStart)
                }
                // Thumbnail rows reverse the compact colours: grey on even positions, white on odd
                // ones.
                if (position % 2 == 0) {
                    holder.binding.gameAdapterOuterBody.setBackgroundColor(
                        getThemeColor(R.color.colorGreyE2E2E2, context)
                    )
                } else {
                    holder.binding.gameAdapterOuterBody.setBackgroundColor(
                        getThemeColor(R.color.colorWhite, context)
                    )
                }
            }
            else -> {

            }
        }
    }

    /**
     * Order matters: isLoading wins over everything, so even the placeholder gets the thumbnail
     * layout. Then id -1 gives the spinner row, and the multi-stats section gives the compact row.
     * For example, with isLoading false, a MULTI_STATS filter and a normal id, the result is 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isLoading -> viewTypeFooter
            displayedGames[position].id == -1 -> viewTypeLoading // placeholder
            GamesDashboardFragment.currentFilterState == LibrarySection.MULTI_STATS -> viewTypeMultiStat

            else -> 0
        }
    }

    /**
     * Builds the binding for each view type by hand. A required child that is missing ends with a
     * NullPointerException naming its resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: BaseViewHolder
        if (viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.adapter_game_item, parent, false)
            // id of the first required child that is missing
            val missingId = run {
                val actionGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.action_guideline)
                    ?: return@run R.id.action_guideline
                val dateGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.date_guideline)
                    ?: return@run R.id.date_guideline
                // The root ConstraintLayout is passed both as the root and as the slot bound later
                // as selectedCheckBox, which receives the row background and tap.
                val layout = view as ConstraintLayout
                // id_guideline and img_add_to_schedule are looked up without a missing-view check,
                // so either may be null in the binding.
                val idGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.id_guideline)
                val addToSchedule = ViewBindings.findChildViewById<ImageButton>(view, R.id.img_add_to_schedule)
                val launchRecorder = ViewBindings.findChildViewById<ImageView>(view, R.id.launch_recorder)
                    ?: return@run R.id.launch_recorder
                val moreAction = ViewBindings.findChildViewById<ImageView>(view, R.id.more_action)
                    ?: return@run R.id.more_action
                val txtDate = ViewBindings.findChildViewById<TextView>(view, R.id.txt_date)
                    ?: return@run R.id.txt_date
                val txtGameName = ViewBindings.findChildViewById<TextView>(view, R.id.txt_game_name)
                    ?: return@run R.id.txt_game_name
                val txtGameResult = ViewBindings.findChildViewById<TextView>(view, R.id.txt_game_result)
                    ?: return@run R.id.txt_game_result
                val txtId = ViewBindings.findChildViewById<TextView>(view, R.id.txt_id)
                    ?: return@run R.id.txt_id
                val txtStreamLq = ViewBindings.findChildViewById<View>(view, R.id.txt_stream_lq)
                    ?: return@run R.id.txt_stream_lq
                val txtStreamStatus = ViewBindings.findChildViewById<View>(view, R.id.txt_stream_status)
                    ?: return@run R.id.txt_stream_status
                return ConstraintViewHolder(
                    CameraPreviewItemBinding(
                        layout, actionGuideline, dateGuideline, layout, idGuideline, addToSchedule,
                        launchRecorder, moreAction, txtDate, txtGameName, txtGameResult, txtId,
                        txtStreamLq, txtStreamStatus
                    )
                )
            }
            // This is reached only when the run block returned a missing id.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The footer type builds the thumbnail row through the generated inflate.
        if (viewType == viewTypeFooter) {
            val inflater = LayoutInflater.from(parent.context)
            binding = GridViewHolder(
                AdapterGameGridItemBinding.inflate(
                    inflater, parent, false
                )
            )
        } else if (viewType == viewTypeMultiStat) {
            // Multi-stat rows reuse CameraPreviewItemBinding with a different mix of children; the
            // root is again passed twice.
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.adapter_multistat_item, parent, false)
            // id of the first required child that is missing
            val missingId = run {
                val actionGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.action_guideline)
                    ?: return@run R.id.action_guideline
                val dateGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.date_guideline)
                    ?: return@run R.id.date_guideline
                val gameCategory = ViewBindings.findChildViewById<TextView>(view, R.id.game_category)
                    ?: return@run R.id.game_category
                val layout = view as ConstraintLayout
                val idGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.id_guideline)
                val moreAction = ViewBindings.findChildViewById<ImageView>(view, R.id.more_action)
                    ?: return@run R.id.more_action
                val selectGame = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.select_game)
                    ?: return@run R.id.select_game
                val txtDate = ViewBindings.findChildViewById<TextView>(view, R.id.txt_date)
                    ?: return@run R.id.txt_date
                val txtGameName = ViewBindings.findChildViewById<TextView>(view, R.id.txt_game_name)
                    ?: return@run R.id.txt_game_name
                val txtId = ViewBindings.findChildViewById<TextView>(view, R.id.txt_id)
                    ?: return@run R.id.txt_id
                val txtStreamLq = ViewBindings.findChildViewById<View>(view, R.id.txt_stream_lq)
                    ?: return@run R.id.txt_stream_lq
                val txtStreamStatus = ViewBindings.findChildViewById<View>(view, R.id.txt_stream_status)
                    ?: return@run R.id.txt_stream_status
                val txtTeamNames = ViewBindings.findChildViewById<TextView>(view, R.id.txt_team_names)
                    ?: return@run R.id.txt_team_names
                return CompactViewHolder(
                    CameraPreviewItemBinding(
                        layout, actionGuideline, dateGuideline, gameCategory, layout, idGuideline,
                        moreAction, selectGame, txtDate, txtGameName, txtId, txtStreamLq,
                        txtStreamStatus, txtTeamNames
                    )
                )
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else {
            // The spinner layout is used for the loading type and for any other unknown type.
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(
                R.layout.adapter_game_loading_item, parent, false
            )
            val layout = view as ConstraintLayout
            val loadingContent = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading_content)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.loading_content)
                )
            binding = LayoutViewHolder(
                AdapterGameLoadingItemBinding(layout, layout, loadingContent)
            )
        }
        return binding
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Starts listening for the refresh broadcast; it is paired with the unregistration below.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(refreshReceiver, IntentFilter("launch_recorder_receiver"))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Unregisters before detaching, so a broadcast cannot rebind rows after the adapter leaves
        // its RecyclerView.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshReceiver)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /** Holder of the thumbnail rows (footer view type). */
    class GridViewHolder(val binding: AdapterGameGridItemBinding) : BaseViewHolder(binding.root)
}
