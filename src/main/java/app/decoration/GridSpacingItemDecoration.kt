package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid list (the colour picker in DialogHelper.showColorPicker):
 * every cell gets half the gap on each side, so neighbouring cells are one gap apart.
 */
class GridSpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = (GAP_DP * view.resources.displayMetrics.density / 2).toInt()
        outRect.set(half, half, half, half)
    }

    private companion object {
        const val GAP_DP = 8f
    }
}
