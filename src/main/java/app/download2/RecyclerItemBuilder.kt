package app.download2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.GestureDetector
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe a row left to uncover its action buttons (each a coloured TapTarget the subclass adds);
 * a tap on a button calls its OnTapCallback with the row's position, and a touch outside the
 * swiped row closes it again.
 */
abstract class RecyclerItemBuilder(context: Context, @JvmField val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    @JvmField var targets: MutableList<TapTarget> = ArrayList()
    @JvmField var selectedPosition = -1
    @JvmField val dismissedPositions = UniqueLinkedList()
    @JvmField val gestureDetector = GestureDetector(context, SingleTapListener(this))
    private val targetsByPosition = HashMap<Int, MutableList<TapTarget>>()
    private var swipeThreshold = 0.5f
    private val buttonWidth = 200f

    init {
        recyclerView.setOnTouchListener(ItemTouchListener(this))
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    /** Adds the action buttons of one row. */
    abstract fun addButtons(viewHolder: RecyclerView.ViewHolder, list: ArrayList<TapTarget>)

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        if (selectedPosition != position) dismissedPositions.add(selectedPosition)
        selectedPosition = position
        targets = targetsByPosition[position] ?: ArrayList()
        targetsByPosition.clear()
        swipeThreshold = 0.5f * targets.size * buttonWidth
        resetTouch()
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = swipeThreshold

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = 0.1f * defaultValue

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = 5.0f * defaultValue

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.adapterPosition
        var translationX = dX
        if (position < 0) {
            selectedPosition = position
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val buttons = targetsByPosition.getOrPut(position) {
                ArrayList<TapTarget>().also { addButtons(viewHolder, it) }
            }
            translationX = dX * buttons.size * buttonWidth / viewHolder.itemView.width
            drawButtons(c, viewHolder, buttons, position, translationX)
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    private fun drawButtons(c: Canvas, viewHolder: RecyclerView.ViewHolder, buttons: List<TapTarget>, position: Int, dX: Float) {
        val itemView = viewHolder.itemView
        var right = itemView.right.toFloat()
        val width = -dX / buttons.size
        val paint = Paint()
        for (button in buttons) {
            val left = right - width
            val rect = RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat())
            // itemIndex holds the button colour.
            paint.color = button.itemIndex
            c.drawRect(rect, paint)
            button.bounds = rect
            button.position = position
            right = left
        }
    }

    /** Puts back every row that was swiped open before the current one. */
    fun resetTouch() {
        while (dismissedPositions.isNotEmpty()) {
            val position = dismissedPositions.remove()
            if (position > -1) recyclerView.adapter?.notifyItemChanged(position)
        }
    }
}
