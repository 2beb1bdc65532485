/*
 * Pairs a tap callback with its hit rectangle and position; bounds stays null, and so never
 * matches a tap, until it is set.
 */
package app.download2;

import android.graphics.RectF;

public final class TapTarget {
    public RectF bounds;
    public int position;
    public final int itemIndex;
    public final OnTapCallback listener;

    public TapTarget(int itemIndex, OnTapCallback listener) {
        this.itemIndex = itemIndex;
        this.listener = listener;
    }
}
