/*
 * Dispatches confirmed single taps to the owner's tap targets. The first target in list order
 * whose bounds contain the tap gets its callback with its stored position.
 */
package app.download2;

import android.graphics.RectF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final app.download2.RecyclerItemBuilder owner;

    public SingleTapListener(app.download2.RecyclerItemBuilder recyclerItemBuilder) {
        this.owner = recyclerItemBuilder;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        boolean contains;
        Log.d("efer", "onSingleTapConfirmed");
        app.download2.RecyclerItemBuilder recyclerItemBuilder = this.owner;
        for (TapTarget tapTarget : (List<TapTarget>) recyclerItemBuilder.targets) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            RectF rectF = tapTarget.bounds;
            // Coordinates are relative to the view that received the event, and a target with null
            // bounds is skipped.
            if (rectF != null && rectF.contains(x, y)) {
                tapTarget.listener.onTapped(tapTarget.position);
                contains = true;
            } else {
                contains = false;
            }
            if (contains) {
                break;
            }
        }
        // Always reports the tap as handled, even when no target matched.
        return true;
    }
}
