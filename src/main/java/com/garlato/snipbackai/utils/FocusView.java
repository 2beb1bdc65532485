/*
 * Overlay view that, while showFocus is true, paints the ic_focus drawable near the point focusX,
 * focusY on top of its normal drawing. Callers set the three public fields and must trigger a
 * redraw for a change to appear. Each draw rasterises the drawable into a fresh bitmap.
 */
package com.garlato.snipbackai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garlato.snipbackai.R;

import app.download2.AppUtilKt;

import java.util.Objects;

public final class FocusView extends View {
    public float focusX;
    public float focusY;
    public boolean showFocus;

    public static final int DEFAULT_FLAG = 0;

    public FocusView(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_FLAG);
    }

    public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Renders the drawable at its intrinsic pixel size into an ARGB_8888 bitmap. The
     * requireNonNull calls turn a missing context or resource into an immediate
     * NullPointerException.
     */
    private Bitmap getFocusDrawable() {
        Context context = getContext();
        Objects.requireNonNull(context);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_focus);
        Objects.requireNonNull(drawable);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, DEFAULT_FLAG, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showFocus) {
            Paint paint = new Paint();
            paint.setColor(-1);
            paint.setAlpha(255);
            Bitmap focusDrawable = getFocusDrawable();
            Objects.requireNonNull(focusDrawable);
            // The bitmap's top-left corner is placed 50dp left of and 50dp above the focus point.
            canvas.drawBitmap(focusDrawable, focusX - ((float) AppUtilKt.dipToPixelsInt(50)), focusY - ((float) AppUtilKt.dipToPixelsInt(50)), paint);
        }
    }
}
