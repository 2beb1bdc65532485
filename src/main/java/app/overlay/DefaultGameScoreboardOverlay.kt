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
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The scoreboard of a game of any other sport over the video: team codes, logos and score. It floats over other apps (overlay permission), can be
 * dragged (TouchRouter kind 11), and shows the comment box of a bookmark.
 */
class DefaultGameScoreboardOverlay(activity: FragmentActivity) {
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
    @JvmField var pendingX: Int = 0
    @JvmField var pendingY: Int = 0
    @JvmField var pendingWidth: Int = 0
    @JvmField var pendingHeight: Int = 0
    @JvmField var pendingUpdate: Boolean = false

    @JvmField var showing: Boolean = false
    @JvmField var bookmark: BookmarksItem? = null
    private var currentScoreId = 0
    private var manager: WindowManager? = null

    /** Looked up once and then reused. */
    val windowManager: WindowManager?
        get() {
            if (manager == null) manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return manager
        }

    init {
        binding.root.setOnTouchListener(TouchRouter(this, 11))
        @Suppress("UNCHECKED_CAST")
        binding.floatingComment.contentLayout.setListener(ActionCallback(this, 16) as (Boolean) -> Unit)
        binding.floatingComment.closeButton.setOnClickListener(SaveEditClickListener(this, 0))
        binding.floatingComment.saveButton.setOnClickListener(SaveEditClickListener(this, 1))
        hideContent()
    }

    /** Removes the window; a second call does nothing. */
    fun hide() {
        if (showing) {
            windowManager?.removeView(binding.root)
            showing = false
        }
    }

    /** Hides only the comment box; the scoreboard stays. */
    fun hideContent() {
        binding.floatingComment.contentLayout.visibility = View.GONE
    }

    fun showScorecard(scorecard: DefaultGameScorecard) {
        if (canDrawOverlays(context)) {
            hide()
            showing = true
            windowManager?.addView(binding.root, layoutParams)
            bindScorecard(scorecard)
            updateScore(scorecard.score?.firstOrNull())
        }
    }

    fun showBookmark(bookmark: BookmarksItem) {
        if (canDrawOverlays(context)) {
            hide()
            showing = true
            windowManager?.addView(binding.root, layoutParams)
            loadBookmark(bookmark)
        }
    }

    /** Shows the comment box with the stored comment of the bookmark. */
    fun loadBookmark(bookmark: BookmarksItem) {
        binding.floatingComment.contentLayout.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.Main).launch {
            this@DefaultGameScoreboardOverlay.bookmark = DBRepository(context).getBookmarkById(bookmark.id!!)
            binding.floatingComment.commentEdit.setText(this@DefaultGameScoreboardOverlay.bookmark?.bookmark_comment)
        }
    }

    fun bindScorecard(scorecard: DefaultGameScorecard) {
        Glide.with(context).load(scorecard.homeLogo).error(R.drawable.default_teams_scoreboard_logo).into(binding.team1Logo)
        Glide.with(context).load(scorecard.awayLogo).error(R.drawable.default_teams_scoreboard_logo).into(binding.team2Logo)
        binding.team1Name.text = scorecard.homeCodeName ?: ""
        binding.team2Name.text = scorecard.awayCodeName ?: ""
    }

    /** Redraws only when the score id changes; null clears the id and leaves the views. */
    fun updateScore(score: DefaultGameScore?) {
        if (score == null || currentScoreId != score.id) {
            currentScoreId = score?.id ?: 0
            if (score != null) {
                binding.team1Score.text = score.homeTeamScore.toString()
                binding.team2Score.text = score.awayTeamScore.toString()
            }
        }
    }
}
