// Stand-in for CrystalSeekbar (not served on Maven): a one-thumb bar drawn from the values the
// app sets in code.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CrystalSeekbar extends View {
    private float minValue, maxValue = 100f, startValue, selectedValue;
    private int barColor = Color.GRAY;
    private int barHighlightColor = Color.BLACK;
    private Bitmap thumb;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CrystalSeekbar setMinValue(float value) {
        minValue = value;
        return this;
    }

    public CrystalSeekbar setMaxValue(float value) {
        maxValue = value;
        return this;
    }

    public CrystalSeekbar setMinStartValue(float value) {
        startValue = value;
        return this;
    }

    public CrystalSeekbar setBarColor(int color) {
        barColor = color;
        return this;
    }

    public CrystalSeekbar setBarHighlightColor(int color) {
        barHighlightColor = color;
        return this;
    }

    public CrystalSeekbar setLeftThumbBitmap(Bitmap bitmap) {
        thumb = bitmap;
        return this;
    }

    /** Moves the thumb to the start value, kept inside the range. */
    public void apply() {
        selectedValue = Math.max(minValue, Math.min(startValue, maxValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float span = maxValue - minValue;
        float x = getPaddingLeft() + (span <= 0 ? 0 : (selectedValue - minValue) / span * width);
        float centerY = getHeight() / 2f;
        paint.setStrokeWidth(getHeight() / 8f);
        paint.setColor(barColor);
        canvas.drawLine(getPaddingLeft(), centerY, getWidth() - getPaddingRight(), centerY, paint);
        paint.setColor(barHighlightColor);
        canvas.drawLine(getPaddingLeft(), centerY, x, centerY, paint);
        if (thumb != null) {
            canvas.drawBitmap(thumb, x - thumb.getWidth() / 2f, centerY - thumb.getHeight() / 2f, null);
        }
    }
}
