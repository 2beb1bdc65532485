package com.garlato.snipbackai.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Layout for inflating views that do interactions as per the requirements
 */
public final class WindowContentLayout extends LinearLayout {

    /** Function listener for the layout. */
    public Function1<Boolean, Unit> listener;

    /** Default constructor for the layout. */
    public WindowContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Alternate constructor for the layout. */
    public WindowContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        /* Pass the window focus changing on layout touch clicks depending on actions. */
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null)  listener.invoke(true);
        // Touch down reports true and a touch outside reports false. Other actions notify nothing.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE && listener != null) listener.invoke(false);
        // The super result is returned, so notifying never takes events away from child views.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        /* Pass the window focus changing on layout touch clicks depending on actions. */
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null)  listener.invoke(true);
        // Checked here as well, so touches that no child handles also report.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE && listener != null) listener.invoke(false);
        return super.onTouchEvent(event);
    }

    /**
     * Value listener of the layout, notified with true on touch down and false on touch outside.
     * @param listener  {@link Function1} that receives a boolean.
     */
    public void setListener(@NonNull Function1<Boolean, Unit> listener) {
        this.listener = listener;
    }
}
