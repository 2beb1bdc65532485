package com.daasuu.mp4compose.filter;

import android.graphics.Bitmap;

/** Stand-in for Mp4Composer's GlWatermarkFilter (the library is not served): a bitmap drawn in one corner. */
public class GlWatermarkFilter extends GlFilter {
    public enum Position {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM
    }

    public final Bitmap bitmap;
    public final Position position;

    public GlWatermarkFilter(Bitmap bitmap, Position position) {
        this.bitmap = bitmap;
        this.position = position;
    }
}
