/*
 * Text view whose compound drawables are shrunk once, at construction, to fit optional maximum
 * pixel sizes from its styled attributes while keeping each drawable's aspect ratio. The limits
 * are read and applied to the current bounds of each non-null drawable. The drawables are then set
 * back so the view lays out with the new sizes; drawables assigned later are not resized.
 */
package com.garlato.snipbackai.utils;

import kotlin.math.MathKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlato.snipbackai.R;

public final class DrawableTextView extends AppCompatTextView {
    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int maxWidth;
    public int maxHeight;

    public DrawableTextView(Context context, AttributeSet attrs, int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView, defaultStyleAttr, 0);
        try {
            // Index 1 gives the width limit and index 0 the height limit, defaulting to -1 when
            // absent. Any value not above zero leaves that side unlimited.
            maxWidth = array.getDimensionPixelSize(1, -1);
            maxHeight = array.getDimensionPixelSize(0, -1);
        } finally {
            array.recycle();
        }

        if (maxWidth > 0 || maxHeight > 0) {
            Drawable[] drawables = getCompoundDrawables();
            for (Drawable drawable1 : drawables) {
                if (drawable1 != null) {
                    Rect bounds = drawable1.getBounds();
                    float ar = ((float) bounds.height()) / bounds.width();
                    float width = bounds.width();
                    float height = bounds.height();
                    // Width is capped first and then height, so both limits hold. Example: 48x24
                    // bounds with maxWidth 24 and maxHeight 10 become 24x12, then 20x10.
                    if (maxWidth > 0 && width > maxWidth) {
                        height = ar * maxWidth;
                        width = maxWidth;
                    }
                    if (maxHeight > 0 && height > maxHeight) {
                        height = maxHeight;
                        width = height / ar;
                    }
                    bounds.right = bounds.left + MathKt.roundToInt(width);
                    bounds.bottom = bounds.top + MathKt.roundToInt(height);
                    drawable1.setBounds(bounds);
                }
            }
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }
}
