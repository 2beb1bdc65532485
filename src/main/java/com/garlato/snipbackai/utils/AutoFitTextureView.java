/*
 * Sizes a TextureView to a target aspect ratio. Until ratioWidth and ratioHeight are both non-zero
 * it takes whatever size the parent offers. Once both are set, it fills either the full display
 * height or the full display width and derives the other side from the ratio.
 */
package com.garlato.snipbackai.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

public class AutoFitTextureView extends TextureView implements View.OnTouchListener {

    /**
     * Target aspect ratio, which callers assign directly. A zero in either field turns off the
     * resizing in onMeasure, and a change only takes effect on the next measure pass.
     */
    public int ratioWidth = 0, ratioHeight = 0;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        if (this.ratioWidth == 0 || this.ratioHeight == 0) {
            setMeasuredDimension(measuredWidth, measuredHeight);
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        // If the offered width is narrower than the ratio needs at the offered height, the view
        // takes the display height and a width of displayHeight*ratioWidth/ratioHeight. Otherwise
        // it takes the display width and a height of displayWidth*ratioHeight/ratioWidth. Example:
        // ratio 3:4, display 1080x2340, offer 1080x2000; 3*2000/4 = 1500 > 1080, so the view
        // becomes 1755x2340, wider than the parent offered.
        double width = measuredWidth;
        double widthScale = displayMetrics.heightPixels / ((((double) this.ratioHeight) / ((double) this.ratioWidth)) * width);
        double previewWidth = widthScale * width;
        double height = measuredHeight;
        double scaledWidth = (((double) this.ratioWidth) / ((double) this.ratioHeight)) * height;
        double previewHeight = height * (displayMetrics.widthPixels / scaledWidth);
        if (measuredWidth < ((this.ratioWidth * measuredHeight) / this.ratioHeight)) {
            setMeasuredDimension((int) previewWidth, displayMetrics.heightPixels);
        } else {
            setMeasuredDimension(displayMetrics.widthPixels, (int) previewHeight);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            event.getPointerCount();
        }

        throw null;
    }
}
