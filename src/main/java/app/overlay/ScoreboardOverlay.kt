/*
 * Shows a basketball scoreboard with an embedded comment box as an overlay window near the top of
 * the screen. showScorecard attaches the window, binds team logos and names, and draws the
 * scorecard's first score; later calls to updateScore redraw scores, fouls and the current half or
 * quarter, skipping a score whose id matches the last one drawn. showBookmark attaches the same
 * window and loads a bookmark's comment into the box instead. The visible flag keeps addView and
 * removeView paired, and touches on the root go to TouchRouter.
 */
package app.overlay

import android.content.Context
import android.graphics.PixelFormat
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.download2.canDrawOverlays
import com.bumptech.glide.Glide
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BasketballScore
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.data.BookmarksItem
import app.binding.DialogScoreboardBasketballBinding
import app.binding.FloatingCommentBinding
import com.garlato.snipbackai.room.DBRepository
import app.listeners.ActionCallback
import app.touch.TouchRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScoreboardOverlay(activity: FragmentActivity) {
    @JvmField val context: Context = activity
    private val logTag = ScoreboardOverlay::class.java.canonicalName
    @JvmField val binding: DialogScoreboardBasketballBinding
    @JvmField var windowManager: WindowManager? = null
    @JvmField val layoutParams: WindowManager.LayoutParams
    @JvmField var touchX: Int = 0
    @JvmField var touchY: Int = 0
    @JvmField var initialX: Int = 0
    @JvmField var initialY: Int = 0
    @JvmField var visible = false
    @JvmField var pending = false
    /**
     * Id of the last score drawn by updateScore, or 0 after a null score; used to skip repeats.
     */
    private var lastScoreId = 0
    @JvmField var bookmark: BookmarksItem? = null
    /** The comment box inside the scoreboard. */
    @JvmField val comment: FloatingCommentBinding


    init {
        binding = DialogScoreboardBasketballBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_scoreboard_basketball,null,false))
        // The comment box is the floatingComment view included inside the scoreboard layout, so it
        // shows and hides with the scoreboard window.
        comment = FloatingCommentBinding.bind(binding.floatingComment)
        val containerView = binding.root

        containerView.setOnTouchListener(
            TouchRouter(this, 10)
        )
        val params = WindowManager.LayoutParams()

        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        params.format = PixelFormat.TRANSLUCENT
        // Centred horizontally at the top edge; with TOP gravity, y is a downward offset, here 100
        // pixels.
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        params.y += 100

        // Tablets get the _255sdp width and other devices _370sdp; height wraps the content.
        val isTablet = activity.resources.getBoolean(R.bool.isTablet)
        val width = if (isTablet) {
            context.resources.getDimensionPixelSize(R.dimen._255sdp)
        } else {
            context.resources.getDimensionPixelSize(R.dimen._370sdp)
        }
        params.width = width
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        layoutParams = params

        comment.contentLayout.setListener(ActionCallback(this, 15) as (Boolean) -> Unit)
        comment.closeButton.setOnClickListener {
            hide()
        }
        // Confirm acts like close here and does not pass the typed text anywhere.
        comment.confirmButton.setOnClickListener {
            hide()
        }
        // Save sends the typed comment to the bookmark, as the other sports' scoreboards do.
        comment.saveButton.setOnClickListener(SaveBookmarkClickListener(this, 1))
    }

    /**
     * Removes the window only when it is attached, since removeView on a detached view throws.
     */
    fun hide() {
        if (visible) {
            getWindowManager()?.removeView(binding.root)
            visible = false
        }
    }

    fun getWindowManager(): WindowManager? {
        if (windowManager == null) {
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        return windowManager
    }

    /**
     * Hides only the embedded comment box; the scoreboard window stays attached.
     */
    fun hideContent() {
        comment.root.isVisible = false
    }

    fun showScorecard(scoreCard: BasketballScorecard) {
        if (canDrawOverlays(context)) {
            // Detaching first avoids adding a view that is already attached, which would throw.
            hide()
            visible = true
            getWindowManager()?.addView(binding.root, layoutParams)
            bindScorecard(scoreCard)
            // Draws the first score of the list; a null or empty list passes null, which resets
            // lastScoreId to 0 and leaves the score views unchanged.
            updateScore(scoreCard.score?.firstOrNull())
        }
    }

    fun showBookmark(bookmark: BookmarksItem) {
        if (canDrawOverlays(context)) {
            hide()
            visible = true
            getWindowManager()?.addView(binding.root, layoutParams)
            // The bookmark's comment is loaded asynchronously, after the window is already shown.
            loadBookmark(bookmark)
        }
    }

    /**
     * Logos are circle-cropped with a default logo shown while loading; missing code names become
     * empty text.
     */
    fun bindScorecard(basketBallScorecard: BasketballScorecard) {

        // Bind basketball scorecard data to views
        Glide.with(context).load(basketBallScorecard.homeLogo).circleCrop()
            .placeholder(R.drawable.default_teams_scoreboard_logo)
            .into(binding.team1Logo as ImageView)
        Glide.with(context).load(basketBallScorecard.awayLogo).circleCrop()
            .placeholder(R.drawable.default_teams_scoreboard_logo)
            .into(binding.team2Logo as ImageView)

        binding.team1Name.text = basketBallScorecard.homeCodeName ?: ""
        binding.team2Name.text = basketBallScorecard.awayCodeName ?: ""
    }

    fun updateScore(newScore: BasketballScore?) {
        // A score with the same id as the last one drawn is skipped, so calling again with an
        // unchanged score does no database read or view update.
        if (newScore != null && lastScoreId == newScore.id) {
            // No update needed, score hasn't changed
            return
        }
        // Recorded before drawing, so a null score resets the tracking to 0.
        lastScoreId = newScore?.id ?: 0
        Log.d(logTag, "updateUI: updating UI with score: ${newScore?.id}")

        newScore?.let { score ->
            val dbHandler = DBRepository(context)
            // Settings are read for each drawn score; when none exist for the game, the period is
            // labelled as a quarter.
            val gameSettings = dbHandler.getGameSettings(score.gameId)
            binding.team1Score.text = score.homeTeamScore.toString()
            binding.team2Score.text = score.awayTeamScore.toString()

            binding.foulsLabel.text = "F:${score.homeTeamFoul}"
            binding.foulsLabelAway.text = "F:${score.awayTeamFoul}"

            // periodFrequency 2 selects halves: currentPeriodFrequency 1 gives "1st Half" and 2
            // gives "2nd Half". Otherwise quarters: 1 gives "1st Quater", 3 gives "3rd Quater" and
            // 5 gives "5th Quater".
            val isHalf = gameSettings != null && gameSettings.periodFrequency == 2
            if (isHalf) {
                when (score.currentPeriodFrequency % 10) {
                    1 -> {
                        binding.labelQuater.text = "${score.currentPeriodFrequency}st Half"
                    }

                    else -> {
                        binding.labelQuater.text = "${score.currentPeriodFrequency}nd Half"
                    }
                }
            } else {
                when (score.currentPeriodFrequency) {
                    1 -> {
                        binding.labelQuater.text = "${score.currentPeriodFrequency}st Quater"
                    }

                    2 -> {
                        binding.labelQuater.text = "${score.currentPeriodFrequency}nd Quater"
                    }

                    3 -> {
                        binding.labelQuater.text = "${score.currentPeriodFrequency}rd Quater"
                    }

                    else -> {
                        binding.labelQuater.text = "${score.currentPeriodFrequency}th Quater"
                    }
                }
            }

        }
    }

    fun loadBookmark(bookmarks: BookmarksItem) {
        CoroutineScope(Dispatchers.Main).launch {
            val dBRepository = DBRepository(context)
            // Throws when the passed bookmark has no id; the database copy replaces the stored
            // bookmark before its comment is shown.
            this@ScoreboardOverlay.bookmark = dBRepository.getBookmarkById(bookmarks.id!!)
            comment.commentEdit.setText(bookmark?.bookmark_comment)
        }
    }

}
