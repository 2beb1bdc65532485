/*
 * Range seek bar that restyles the rectangle handed to the inherited q step according to a ClipTag
 * mode. Edit modes get dashed or solid outlines, BUFFER gets a pause/play icon sized to the
 * buffered span, and any other mode gets a taller rectangle. setSelectionMode stores the mode and
 * invalidates, so the next q call picks the new style. setBufferPercent feeds the BUFFER width,
 * and both the bar height and the horizontal scrollbar height report the thumb height.
 */
package com.garlato.snipbackai.utils;

import kotlin.math.MathKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.garlato.snipbackai.R;

import app.stats.ClipTag;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import java.util.Objects;

public final class RangeSeekbarCustom extends CrystalRangeSeekbar {
    public final AttributeSet attrs;
    /**
     * Read as a percentage in the BUFFER branch. The default of 100 leaves the right edge
     * unscaled.
     */
    public float bufferPercent;
    public ClipTag selectionMode;

    public RangeSeekbarCustom(Context context) {
        // No attrs: mask 6 defaults both attrs and defStyleAttr.
        this(context, null, 6, 0);
    }

    /**
     * Mask 4 leaves bit 0x2 clear, so attrs is kept.
     */
    public RangeSeekbarCustom(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public RangeSeekbarCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        this.bufferPercent = 100;
        this.selectionMode = ClipTag.NORMAL;
    }

    // Default-argument constructor: when the mask has bit 0x2 set, attrs falls back to null
    public RangeSeekbarCustom(Context context, AttributeSet attrs, int defaultsMask, int marker) {
        // The marker argument is unused, and defStyleAttr is always 0 on this path.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    public final AttributeSet getAttrs() {
        return this.attrs;
    }

    @Override
    public float getBarHeight() {
        return getThumbHeight();
    }

    @Override
    public int getHorizontalScrollbarHeight() {
        return (int) getThumbHeight();
    }

    @Override
    public final float h(TypedArray typedArray) {
        // Reads the float at index 10 of the styled attributes and keeps the current f when it is
        // absent. i does the same with index 12 and e.
        return typedArray.getFloat(10, f);
    }

    @Override
    public final float i(TypedArray typedArray) {
        return typedArray.getFloat(12, e);
    }

    @Override
    public final void q(Canvas canvas, Paint paint, RectF rectF) {
        // rectF is changed in place, so the caller's rectangle keeps the change. Each ClipTag
        // branch below grows it 37px above and 37px below before the superclass draws it, while
        // the fallback grows it by the thumb height instead.
        ClipTag clipTag = this.selectionMode;
        if (clipTag == ClipTag.HIGHLIGHT || clipTag == ClipTag.CUT || clipTag == ClipTag.SPEED || clipTag == ClipTag.SLOW) {
            Objects.requireNonNull(rectF);
            rectF.top -= (float) 37;
            rectF.bottom += (float) 37;
            Paint dashedPaint = new Paint();
            dashedPaint.setARGB(255, 213, 75, 50);
            dashedPaint.setStyle(Paint.Style.STROKE);
            // Dashes of 15px drawn and 17px skipped, starting at phase 0.
            dashedPaint.setPathEffect(new DashPathEffect(new float[]{15.0f, 17.0f}, 0.0f));
            dashedPaint.setStrokeWidth(5.0f);
            super.q(canvas, dashedPaint, rectF);
        } else if (clipTag == ClipTag.HIGHLIGHT_DASHED) {
            Objects.requireNonNull(rectF);
            rectF.top -= (float) 37;
            rectF.bottom += (float) 37;
            Paint outlinePaint = new Paint();
            outlinePaint.setARGB(255, 213, 75, 50);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(7.0f);
            super.q(canvas, outlinePaint, rectF);
        } else if (clipTag == ClipTag.BUFFER) {
            Objects.requireNonNull(rectF);
            rectF.top -= (float) 37;
            rectF.bottom += (float) 37;
            VectorDrawableCompat icon = VectorDrawableCompat.create(getContext().getResources(), R.drawable.ic_pause_play, null);
            int top = (int) rectF.top;
            int left = (int) rectF.left;
            // Only the right edge is scaled, measured from x = 0 rather than from left.
            int right = (int) ((rectF.right * this.bufferPercent) / 100.0f);
            int bottom = (int) rectF.bottom;
            // Centre the icon horizontally; shrink it vertically when the bar is too narrow
            if (right - left > (bottom - top) * 5) {
                int centerX = (right + left) / 2;
                int iconWidth = (bottom - top) * 5;
                double halfWidth = iconWidth / 2.3;
                left = MathKt.roundToInt(centerX - halfWidth);
                right = MathKt.roundToInt(centerX + halfWidth);
            } else {
                int centerY = (bottom + top) / 2;
                int halfHeight = (right - left) / 10;
                int newTop = centerY - halfHeight;
                bottom = centerY + halfHeight;
                int centerX = (right + left) / 2;
                int iconWidth = (bottom - newTop) * 5;
                double halfWidth = iconWidth / 2.3;
                left = MathKt.roundToInt(centerX - halfWidth);
                right = MathKt.roundToInt(centerX + halfWidth);
                top = newTop;
            }
            Objects.requireNonNull(icon);
            icon.setBounds(left, top, right, bottom);
            // The bar is drawn before the icon so the icon sits on top of it.
            super.q(canvas, paint, rectF);
            icon.draw(canvas);
        } else {
            Objects.requireNonNull(rectF);
            rectF.top -= getThumbHeight();
            rectF.bottom += getThumbHeight();
            super.q(canvas, paint, rectF);
        }
    }

    public final void setHighlight(boolean z) {
    }

    public final void setSelectionMode(ClipTag clipTag) {
        this.selectionMode = clipTag;
        invalidate();
    }

    /**
     * Keeps the percentage here for q and also writes it to the inherited u and d fields. Returns
     * this so calls can be chained.
     */
    public final CrystalRangeSeekbar setBufferPercent(float f) {
        this.bufferPercent = f;
        this.u = f;
        this.d = f;
        return this;
    }
}
