/*
 * Filters touches while a list item is selected. Touches inside the selected item's vertical span
 * go to the owner's gesture detector, and any other down, up or move touch dismisses the
 * selection. It never consumes the event.
 */
package app.download2;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemTouchListener implements View.OnTouchListener {
    public final RecyclerItemBuilder owner;

    public ItemTouchListener(RecyclerItemBuilder recyclerItemBuilder) {
        this.owner = recyclerItemBuilder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        View itemView;
        RecyclerItemBuilder recyclerItemBuilder = this.owner;
        // With no selection, shown by a negative position, the touch passes through untouched.
        if (recyclerItemBuilder.selectedPosition < 0) {
            return false;
        }
        Point point = new Point((int) event.getRawX(), (int) event.getRawY());
        RecyclerView.ViewHolder holder = recyclerItemBuilder.recyclerView.findViewHolderForAdapterPosition(recyclerItemBuilder.selectedPosition);
        if (holder != null) {
            itemView = holder.itemView;
        } else {
            itemView = null;
        }
        // Screen bounds of the selected item
        Rect rect = new Rect();
        // If the holder is off screen, the rect stays all zero, so the span check below fails and
        // the selection is dismissed.
        if (itemView != null) {
            int[] location = new int[2];
            itemView.getLocationOnScreen(location);
            int left = location[0];
            rect.left = left;
            int top = location[1];
            rect.top = top;
            rect.right = itemView.getWidth() + left;
            rect.bottom = itemView.getHeight() + top;
        }
        // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. Only the raw y is tested,
        // so the horizontal position does not matter.
        if (event.getAction() == 0 || event.getAction() == 1 || event.getAction() == 2) {
            if (rect.top < point.y && rect.bottom > point.y) {
                recyclerItemBuilder.gestureDetector.onTouchEvent(event);
            } else {
                Integer num = recyclerItemBuilder.selectedPosition;
                recyclerItemBuilder.dismissedPositions.add(num);
                recyclerItemBuilder.selectedPosition = -1;
                recyclerItemBuilder.resetTouch();
            }
        }
        // Returning false lets the view keep handling the event.
        return false;
    }
}
