/*
 * Shows a baseball scoreboard as a floating system overlay window and keeps its views in step with
 * score data. The constructor inflates the scoreboard layout, looks up each required child, wraps
 * them in a StatGameSettingsBinding and builds the window parameters. The show methods then attach
 * the root view through a lazily fetched WindowManager and fill it. showScorecard draws team
 * logos, code names and the first score, while showBookmark loads a saved comment from the
 * database into the floating comment box. isShowing tracks attachment so hide() only removes an
 * attached view, and currentScoreId lets updateScore skip a score it has already drawn.
 */
package app.overlay

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import app.binding.StatGameSettingsBinding
import app.download2.canDrawOverlays
import app.download2.getThemeDrawable
import app.binding.FloatingCommentBinding
import app.listeners.ActionCallback
import app.touch.TouchRouter
import com.bumptech.glide.Glide
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.data.BaseballScorecard
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.views.WindowContentLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BaseballScoreboardOverlay(activity: FragmentActivity) {

    /**
     * The activity serves as the context for inflation, resources, Glide, the database and the
     * window service.
     */
    @JvmField val context: Context = activity

    private var windowManager: WindowManager? = null

    @JvmField val binding: StatGameSettingsBinding

    /**
     * Built once in setUpViews during init and passed unchanged to each addView call.
     */
    lateinit var layoutParams: WindowManager.LayoutParams

    /**
     * Used as the Log tag in updateScore.
     */
    @JvmField val tag: String = BaseballScoreboardOverlay::class.java.canonicalName

    @JvmField var offsetX: Int = 0

    @JvmField var offsetY: Int = 0

    @JvmField var lastOrientation: Int = 0

    @JvmField var layoutRes: Int = 0

    /**
     * Set true just before addView and false after removeView; hide() checks it so removeView is
     * not called on a view that was never added.
     */
    @JvmField var isShowing: Boolean = false

    @JvmField var isDetached: Boolean = false

    /**
     * Id of the last score drawn, or 0 after a null score; it starts at 0, so a first score whose
     * id is 0 is skipped by updateScore.
     */
    var currentScoreId: Int = 0

    /**
     * Filled asynchronously by loadBookmark and stays null until that coroutine's lookup returns.
     */
    @JvmField var currentBookmark: BookmarksItem? = null

    init {
        // Inflated with no parent, so the root's XML layout params are dropped and the window
        // params from setUpViews size it instead.
        val inflate: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_scoreboard_baseball, null, false)
        // Each lookup throws at once with the missing id's resource name, so a layout without one
        // of these children fails here rather than leaving a half-built binding.
        val ballCountLayer = ViewBindings.findChildViewById<Layer>(inflate, R.id.ball_count_layer)
            ?: throw missingView(inflate, R.id.ball_count_layer)
        val ballsToStrikes = ViewBindings.findChildViewById<TextView>(inflate, R.id.balls_to_strikes)
            ?: throw missingView(inflate, R.id.balls_to_strikes)
        val cardView = ViewBindings.findChildViewById<CardView>(inflate, R.id.card_view)
            ?: throw missingView(inflate, R.id.card_view)
        val floatingComment = ViewBindings.findChildViewById<View>(inflate, R.id.floating_comment)
            ?: throw missingView(inflate, R.id.floating_comment)
        // The floating comment child gets its own binding, which goes both into the main binding
        // and to setUpViews.
        val tagHolder = FloatingCommentBinding.bind(floatingComment)
        val inningsCount = ViewBindings.findChildViewById<TextView>(inflate, R.id.innings_count)
            ?: throw missingView(inflate, R.id.innings_count)
        val isTopIcon = ViewBindings.findChildViewById<ImageView>(inflate, R.id.is_top_icon)
            ?: throw missingView(inflate, R.id.is_top_icon)
        val outCount = ViewBindings.findChildViewById<TextView>(inflate, R.id.out_count)
            ?: throw missingView(inflate, R.id.out_count)
        val pitcher = ViewBindings.findChildViewById<TextView>(inflate, R.id.pitcher)
            ?: throw missingView(inflate, R.id.pitcher)
        val scoreSeparator = ViewBindings.findChildViewById<View>(inflate, R.id.score_separator)
            ?: throw missingView(inflate, R.id.score_separator)
        val snipbackLogo = ViewBindings.findChildViewById<ImageView>(inflate, R.id.snipback_logo)
            ?: throw missingView(inflate, R.id.snipback_logo)
        val team1IndicatorDot = ViewBindings.findChildViewById<ImageView>(inflate, R.id.team1_indicator_dot)
            ?: throw missingView(inflate, R.id.team1_indicator_dot)
        val team1Logo = ViewBindings.findChildViewById<ImageView>(inflate, R.id.team1_logo)
            ?: throw missingView(inflate, R.id.team1_logo)
        val team1Name = ViewBindings.findChildViewById<TextView>(inflate, R.id.team1_name)
            ?: throw missingView(inflate, R.id.team1_name)
        val team1Score = ViewBindings.findChildViewById<TextView>(inflate, R.id.team1_score)
            ?: throw missingView(inflate, R.id.team1_score)
        val team2IndicatorDot = ViewBindings.findChildViewById<ImageView>(inflate, R.id.team2_indicator_dot)
            ?: throw missingView(inflate, R.id.team2_indicator_dot)
        val team2Logo = ViewBindings.findChildViewById<ImageView>(inflate, R.id.team2_logo)
            ?: throw missingView(inflate, R.id.team2_logo)
        val team2Name = ViewBindings.findChildViewById<TextView>(inflate, R.id.team2_name)
            ?: throw missingView(inflate, R.id.team2_name)
        val team2Score = ViewBindings.findChildViewById<TextView>(inflate, R.id.team2_score)
            ?: throw missingView(inflate, R.id.team2_score)
        // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
        // ClassCastException.
        this.binding = StatGameSettingsBinding(
            inflate as ConstraintLayout, ballCountLayer, ballsToStrikes, cardView, tagHolder,
            inningsCount, isTopIcon, outCount, pitcher, scoreSeparator, snipbackLogo,
            team1IndicatorDot, team1Logo, team1Name, team1Score, team2IndicatorDot, team2Logo,
            team2Name, team2Score
        )
        // Must run after binding is assigned, because setUpViews reads binding.root.
        this.setUpViews(tagHolder)
    }

    /**
     * Builds the exception for a missing child; for example, a layout lacking card_view yields a
     * message ending in that id's full resource name.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    private fun setUpViews(tagHolder: FloatingCommentBinding) {
        binding.root.setOnTouchListener(TouchRouter(this, 9))
        val layoutParams2 = WindowManager.LayoutParams()
        layoutParams2.format = -3
        // not focusable, not touch-modal, no layout limits, watches outside touches
        layoutParams2.flags = 262696
        layoutParams2.type = 2038
        layoutParams2.gravity = 49
        // Tablets, as told by the isTablet boolean resource, get the _255sdp width; other devices
        // get _395sdp.
        layoutParams2.width =
            context.resources.getDimensionPixelSize(if (context.resources.getBoolean(R.bool.isTablet)) R.dimen._255sdp else R.dimen._395sdp)
        layoutParams2.height = -2
        this.layoutParams = layoutParams2
        (tagHolder.contentLayout as WindowContentLayout).setListener(ActionCallback(this, 14) as (Boolean) -> Unit)
        (tagHolder.closeButton as ImageView).setOnClickListener(SaveCommentClickListener(this, 0))
        (tagHolder.saveButton as ImageView).setOnClickListener(SaveCommentClickListener(this, 1))
    }


    /**
     * Does nothing when not showing; otherwise it detaches the root and clears isShowing, so a
     * second call does nothing.
     */
    fun hide() {
        if (this.isShowing) {
            val wm = this.getWindowManager()
            wm?.removeView(binding.root)
            this.isShowing = false
        }
    }

    /**
     * Fetches the window service on first use and caches it for later add and remove calls.
     */
    fun getWindowManager(): WindowManager? {
        if (this.windowManager == null) {
            this.windowManager = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        return this.windowManager
    }

    /**
     * GONE takes the comment content out of layout, not just out of sight, so it occupies no space
     * in the overlay.
     */
    fun hideContentLayout() {
        ((binding.element as FloatingCommentBinding).contentLayout as WindowContentLayout).visibility = View.GONE
    }

    /**
     * Without overlay permission nothing happens. Otherwise any earlier attachment is removed
     * first, since adding an already attached view to WindowManager throws, and the view is added
     * before its contents are set.
     */
    fun showScorecard(scorecard: BaseballScorecard) {
        if (canDrawOverlays(this.context)) {
            this.hide()
            this.isShowing = true
            val wm = this.getWindowManager()
            wm?.addView(binding.root, this.layoutParams)
            bindScorecard(scorecard)
            // Only the first score entry is shown; a null or empty list passes null, which resets
            // currentScoreId to 0 without changing the score views.
            val baseballScore =
                scorecard.score?.firstOrNull()
            updateScore(baseballScore)
        }
    }

    /**
     * Same attach sequence as showScorecard, but the contents come from the bookmark's stored
     * comment, loaded asynchronously.
     */
    fun showBookmark(bookmarksItem: BookmarksItem) {
        if (canDrawOverlays(this.context)) {
            this.hide()
            this.isShowing = true
            val wm = this.getWindowManager()
            wm?.addView(binding.root, this.layoutParams)
            loadBookmark(bookmarksItem)
        }
    }


    /**
     * Logos load asynchronously through Glide, and a failed load shows
     * default_teams_scoreboard_logo; null code names become empty text.
     */
    fun bindScorecard(baseballScorecard: BaseballScorecard) {
        Glide.with(this.context)
            .load(baseballScorecard.homeLogo)
            .error(R.drawable.default_teams_scoreboard_logo)
            .into(binding.eighthView as ImageView)
        Glide.with(this.context)
            .load(baseballScorecard.awayLogo)
            .error(R.drawable.default_teams_scoreboard_logo)
            .into(binding.tenthView as ImageView)
        binding.fifthText.text = baseballScorecard.homeCodeName ?: ""
        (binding.thirdView as TextView).text = baseballScorecard.awayCodeName ?: ""
    }

    fun updateScore(baseballScore: BaseballScore?) {
        // Redraws only for a new id, and a null score passes this check but only resets
        // currentScoreId. For example, ids 5 then 5 draw once, while 5, null, 5 draw twice.
        if (baseballScore == null || this.currentScoreId != baseballScore.id) {
            this.currentScoreId = if (baseballScore == null) 0 else baseballScore.id
            Log.d(this.tag, "updateUI: updating UI with score: " + baseballScore?.id)
            if (baseballScore != null) {
                // For example, 2 outs gives "2 OUT".
                binding.thirdText.text = baseballScore.noOfOuts.toString() + " OUT"
                val noOfInnings = baseballScore.noOfInnings
                // The suffix comes from the last digit, except that a last two digits of 11 to 13
                // take TH. For example, 1 gives 1ST, 2 gives 2ND, 3
                // gives 3RD, 4 gives 4TH and 21 gives 21ST. A negative remainder falls through to
                // TH.
                binding.secondText.text = when (if (noOfInnings % 100 in 11..13) 0 else noOfInnings % 10) {
                    1 -> {
                        noOfInnings.toString() + "ST"
                    }
                    2 -> {
                        noOfInnings.toString() + "ND"
                    }
                    3 -> {
                        noOfInnings.toString() + "RD"
                    }
                    else -> {
                        noOfInnings.toString() + "TH"
                    }
                }
                // Balls then strikes, so 3 balls and 2 strikes give "3-2".
                binding.firstText.text = baseballScore.noOfBalls.toString() + "-" + baseballScore.noOfStrikes.toString()
                binding.fourthText.text = "P" + baseballScore.pitcher
                binding.sixthText.text = baseballScore.homeTeamScore.toString()
                (binding.fourthView as TextView).text = baseballScore.awayTeamScore.toString()
                (binding.fifthView as ImageView).setImageDrawable(getThemeDrawable(if (baseballScore.isTop == 1) R.drawable.up_indicator else R.drawable.down_indicator, this.context))
                // At most one of seventhView and ninthView shows: 0 hides both, 1 shows
                // seventhView, and any other value such as 2 shows ninthView.
                when (baseballScore.isTop) {
                    0 -> {
                        (binding.seventhView as ImageView).visibility = View.GONE
                        (binding.ninthView as ImageView).visibility = View.GONE
                    }
                    1 -> {
                        (binding.seventhView as ImageView).visibility = View.VISIBLE
                        (binding.ninthView as ImageView).visibility = View.GONE
                    }
                    else -> {
                        (binding.seventhView as ImageView).visibility = View.GONE
                        (binding.ninthView as ImageView).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Each call launches a new main-thread coroutine in a fresh scope that no lifecycle cancels.
     * The bookmark id must be non-null, since id!! throws inside the coroutine. The coroutine ends
     * by putting the loaded comment into commentEdit.
     */
    fun loadBookmark(bookmarks: BookmarksItem) {
        CoroutineScope(Dispatchers.Main).launch {
            val dBRepository =
                DBRepository(this@BaseballScoreboardOverlay.context)
            // currentBookmark is replaced before the text is set, so the EditText shows the newly
            // fetched bookmark's comment, or null text when no bookmark is found.
            this@BaseballScoreboardOverlay.currentBookmark =
                dBRepository.getBookmarkById(bookmarks.id!!)
            ((binding.element as FloatingCommentBinding).commentEdit as EditText).setText(
                currentBookmark?.bookmark_comment
            )
        }
    }

}
