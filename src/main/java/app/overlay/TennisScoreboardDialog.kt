package app.overlay

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.binding.ScoreboardOverlayBinding
import app.download2.canDrawOverlays
import app.listeners.ActionCallback
import app.touch.TouchRouter
import com.bumptech.glide.Glide
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The tennis scoreboard over the video: player names, logos, games of the set and points. It floats over other apps (overlay permission), can be
 * dragged (TouchRouter kind 18), and shows the comment box of a bookmark.
 */
class TennisScoreboardDialog(activity: FragmentActivity) {
    @JvmField val context: Context = activity
    @JvmField val binding: ScoreboardOverlayBinding = ScoreboardOverlayBinding.inflate(LayoutInflater.from(activity))
    @JvmField val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        format = android.graphics.PixelFormat.TRANSLUCENT
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        width = activity.resources.getDimensionPixelSize(
            if (activity.resources.getBoolean(R.bool.isTablet)) R.dimen._255sdp else R.dimen._395sdp
        )
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }
    @JvmField var dragStartX: Int = 0
    @JvmField var dragStartY: Int = 0
    @JvmField var dragOffsetX: Int = 0
    @JvmField var dragOffsetY: Int = 0
    @JvmField var touchActive: Boolean = false

    @JvmField var visible: Boolean = false
    @JvmField var bookmarks: BookmarksItem? = null
    private var currentScoreId = 0
    private var manager: WindowManager? = null

    /** Looked up once and then reused. */
    val windowManager: WindowManager?
        get() {
            if (manager == null) manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return manager
        }

    init {
        binding.root.setOnTouchListener(TouchRouter(this, 18))
        @Suppress("UNCHECKED_CAST")
        binding.floatingComment.contentLayout.setListener(ActionCallback(this, 19) as (Boolean) -> Unit)
        binding.floatingComment.closeButton.setOnClickListener(SaveDateClickListener(this, 0))
        binding.floatingComment.saveButton.setOnClickListener(SaveDateClickListener(this, 1))
        hideContent()
    }

    /** Removes the window; a second call does nothing. */
    fun hide() {
        if (visible) {
            windowManager?.removeView(binding.root)
            visible = false
        }
    }

    /** Hides only the comment box; the scoreboard stays. */
    fun hideContent() {
        binding.floatingComment.contentLayout.visibility = View.GONE
    }

    fun showScorecard(scorecard: TennisScorecard) {
        if (canDrawOverlays(context)) {
            hide()
            visible = true
            windowManager?.addView(binding.root, layoutParams)
            bindScorecard(scorecard)
            updateScore(scorecard.score?.firstOrNull())
        }
    }

    fun showBookmark(bookmark: BookmarksItem) {
        if (canDrawOverlays(context)) {
            hide()
            visible = true
            windowManager?.addView(binding.root, layoutParams)
            loadBookmark(bookmark)
        }
    }

    /** Shows the comment box with the stored comment of the bookmark. */
    fun loadBookmark(bookmark: BookmarksItem) {
        binding.floatingComment.contentLayout.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.Main).launch {
            bookmarks = DBRepository(context).getBookmarkById(bookmark.id!!)
            binding.floatingComment.commentEdit.setText(bookmarks?.bookmark_comment)
        }
    }

    fun bindScorecard(scorecard: TennisScorecard) {
        Glide.with(context).load(scorecard.homePlayerLogo).error(R.drawable.default_teams_scoreboard_logo).into(binding.team1Logo)
        Glide.with(context).load(scorecard.awayPlayerLogo).error(R.drawable.default_teams_scoreboard_logo).into(binding.team2Logo)
        binding.team1Name.text = scorecard.homePlayerName ?: ""
        binding.team2Name.text = scorecard.awayPlayerName ?: ""
    }

    /** Redraws only when the score id changes; null clears the id and leaves the views. */
    fun updateScore(score: TennisScore?) {
        if (score == null || currentScoreId != score.id) {
            currentScoreId = score?.id ?: 0
            if (score != null) {
                binding.team1Score.text = score.setScoreHome.toString() + "  " + score.homePlayerScore
                binding.team2Score.text = score.awayPlayerScore.toString() + "  " + score.setScoreAway
                binding.periodLabel.text = "SET " + score.setNumber
            }
        }
    }
}
