package app.overlay

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding.ScoreCardBinding
import app.download2.canDrawOverlays
import app.listeners.ActionCallback
import app.stats.LiftType
import app.touch.TouchRouter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The weightlifting result over the video: the lift, the weight, the three referee lights and
 * good/no lift (from the score the input screen keeps), with the comment box of a bookmark. It floats
 * over other apps (overlay permission) and can be dragged (TouchRouter's default kind).
 */
class WeightliftingResultDialog @JvmOverloads constructor(activity: FragmentActivity, @JvmField val host: Fragment? = null) {
    @JvmField val context: Context = activity
    @JvmField val binding: ScoreCardBinding =
        ScoreCardBinding.bind(LayoutInflater.from(activity).inflate(R.layout.overlay_weightlifting_result, null, false))
    @JvmField val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        format = PixelFormat.TRANSLUCENT
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        width = activity.resources.getDimensionPixelSize(
            if (activity.resources.getBoolean(R.bool.isTablet)) R.dimen._255sdp else R.dimen._395sdp
        )
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }
    @JvmField var lastRawX: Int = 0
    @JvmField var lastRawY: Int = 0
    @JvmField var downRawX: Int = 0
    @JvmField var downRawY: Int = 0
    @JvmField var isDragging: Boolean = false
    @JvmField var isShowing: Boolean = false
    @JvmField var bookmark: BookmarksItem? = null
    private var manager: WindowManager? = null

    /** Looked up once and then reused. */
    val windowManager: WindowManager?
        get() {
            if (manager == null) manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return manager
        }

    init {
        binding.root.setOnTouchListener(TouchRouter(this, 20))
        @Suppress("UNCHECKED_CAST")
        binding.floatingComment.contentLayout.setListener(ActionCallback(this, 21) as (Boolean) -> Unit)
        binding.floatingComment.closeButton.setOnClickListener(BookmarkEditClickListener(this, 0))
        binding.floatingComment.saveButton.setOnClickListener(BookmarkEditClickListener(this, 1))
        hideContent()
    }

    fun hide() {
        if (isShowing) {
            windowManager?.removeView(binding.root)
            isShowing = false
        }
    }

    fun hideContent() {
        binding.floatingComment.contentLayout.visibility = View.GONE
    }

    private fun attach() {
        hide()
        isShowing = true
        windowManager?.addView(binding.root, layoutParams)
    }

    /** Shows the result of one lift; null shows the empty card. */
    fun showItem(item: WeightliftingScorecardItem?) {
        if (canDrawOverlays(context)) {
            attach()
            bindItem(item)
        }
    }

    fun bindItem(item: WeightliftingScorecardItem?) {
        binding.liftWeight.text = item?.weight?.toString() ?: ""
        binding.squatButton.isChecked = item?.type == LiftType.SQUAT.code
        binding.benchButton.isChecked = item?.type == LiftType.BENCH.code
        binding.deadliftButton.isChecked = item?.type == LiftType.DEADLIFT.code
        // The score as the input screen keeps it (GameOptionsFragment): 1 and 2 are a good lift with
        // three or two good lights, 3 and 4 no lift with three or two red lights.
        val score = item?.score ?: 0
        val good = score in 1..2
        listOf(binding.scoreIndicatorImage1, binding.scoreIndicatorImage2, binding.scoreIndicatorImage3)
            .forEachIndexed { i, light ->
                val lightGood = if (i < 2) good else (score == 1 || score == 4)
                light.setImageDrawable(ContextCompat.getDrawable(context,
                    if (score !in 1..4) R.drawable.round_dot_light_grey
                    else if (lightGood) R.drawable.round_dot_green else R.drawable.round_dot_red))
            }
        val shown = if (item == null) View.INVISIBLE else View.VISIBLE
        binding.goodIndicatorImage.visibility = if (item != null && good) View.VISIBLE else View.GONE
        binding.goodIndicatorText.visibility = binding.goodIndicatorImage.visibility
        binding.badIndicatorImage.visibility = if (item != null && score in 3..4) View.VISIBLE else View.GONE
        binding.badIndicatorText.visibility = binding.badIndicatorImage.visibility
        binding.symbolLayer.visibility = shown
    }

    fun showBookmark(bookmark: BookmarksItem) {
        if (canDrawOverlays(context)) {
            attach()
            loadBookmark(bookmark)
        }
    }

    /** Shows the comment box with the stored comment of the bookmark. */
    fun loadBookmark(bookmark: BookmarksItem) {
        binding.floatingComment.contentLayout.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.Main).launch {
            this@WeightliftingResultDialog.bookmark = DBRepository(context).getBookmarkById(bookmark.id!!)
            binding.floatingComment.commentEdit.setText(this@WeightliftingResultDialog.bookmark?.bookmark_comment)
        }
    }
}
