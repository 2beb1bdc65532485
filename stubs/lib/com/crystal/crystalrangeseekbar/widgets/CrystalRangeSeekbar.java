// Stand-in for CrystalRangeSeekbar (not served on Maven): a two-thumb range bar drawn from the
// values the app sets in code. Its protected hooks h, i, q and fields d, e, f, u carry the names
// the app's subclass (RangeSeekbarCustom) overrides and writes.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CrystalRangeSeekbar extends View {
    /** Absolute minimum and maximum of the bar. */
    protected float a, b;
    /** Shown minimum and maximum (defaults of the start values). */
    protected float e, f = 100f;
    /** Requested start of the left and right thumb; apply() moves the thumbs there. */
    protected float s, d = 100f;
    /** Selected minimum and maximum (thumb positions). */
    protected float c, u = 100f;
    protected int barColor = Color.GRAY;
    protected int barHighlightColor = Color.BLACK;
    protected Bitmap leftThumb, rightThumb;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Start value of the left thumb from styled attributes; the stand-in reads no XML attributes. */
    protected float h(TypedArray typedArray) {
        return e;
    }

    /** Start value of the right thumb from styled attributes. */
    protected float i(TypedArray typedArray) {
        return f;
    }

    /** Draws the selected part of the bar. */
    protected void q(Canvas canvas, Paint paint, RectF rectF) {
        canvas.drawRect(rectF, paint);
    }

    public CrystalRangeSeekbar setMinValue(float value) {
        a = value;
        e = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float value) {
        b = value;
        f = value;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        s = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        d = value;
        return this;
    }

    public CrystalRangeSeekbar setBarColor(int color) {
        barColor = color;
        return this;
    }

    public CrystalRangeSeekbar setBarHighlightColor(int color) {
        barHighlightColor = color;
        return this;
    }

    public CrystalRangeSeekbar setLeftThumbBitmap(Bitmap bitmap) {
        leftThumb = bitmap;
        return this;
    }

    public CrystalRangeSeekbar setRightThumbBitmap(Bitmap bitmap) {
        rightThumb = bitmap;
        return this;
    }

    /** Moves both thumbs to the start values, kept inside the shown range and in order. */
    public void apply() {
        c = Math.max(e, Math.min(s, f));
        u = Math.max(c, Math.min(d, f));
        invalidate();
    }

    public Number getSelectedMinValue() {
        return c;
    }

    public Number getSelectedMaxValue() {
        return u;
    }

    public float getThumbHeight() {
        return leftThumb != null ? leftThumb.getHeight() : getHeight() / 2f;
    }

    public float getBarHeight() {
        return getThumbHeight() / 2f;
    }

    private float toX(float value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float span = f - e;
        return getPaddingLeft() + (span <= 0 ? 0 : (value - e) / span * width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float half = getBarHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(barColor);
        rect.set(getPaddingLeft(), centerY - half, getWidth() - getPaddingRight(), centerY + half);
        canvas.drawRect(rect, paint);
        paint.setColor(barHighlightColor);
        rect.set(toX(c), centerY - half, toX(u), centerY + half);
        q(canvas, paint, rect);
        if (leftThumb != null) {
            canvas.drawBitmap(leftThumb, toX(c) - leftThumb.getWidth() / 2f, centerY - leftThumb.getHeight() / 2f, null);
        }
        if (rightThumb != null) {
            canvas.drawBitmap(rightThumb, toX(u) - rightThumb.getWidth() / 2f, centerY - rightThumb.getHeight() / 2f, null);
        }
    }
}
