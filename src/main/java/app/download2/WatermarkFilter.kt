package app.download2

import android.graphics.Bitmap
import com.daasuu.mp4compose.filter.GlWatermarkFilter

/**
 * The logo watermark VideoProcessor puts on exported clips: the bitmap at position, with the
 * margins (left, top, right, bottom) in pixels.
 */
class WatermarkFilter(bitmap: Bitmap, position: Position, val margins: FloatArray) :
    GlWatermarkFilter(bitmap, position)
