package app.download2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A round avatar in one colour with the initials drawn in white in its centre; the text height is
 * twice the avatar height divided by textSizeDivisor.
 */
class LetterAvatarDrawable {
    fun build(color: Int, textSizeDivisor: Int, initials: String): Drawable = Avatar(color, textSizeDivisor, initials)

    private class Avatar(color: Int, private val textSizeDivisor: Int, private val initials: String) : Drawable() {
        private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            canvas.drawOval(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat(), fill)
            text.textSize = b.height() * 2f / textSizeDivisor
            val y = b.exactCenterY() - (text.descent() + text.ascent()) / 2
            canvas.drawText(initials, b.exactCenterX(), y, text)
        }

        override fun setAlpha(alpha: Int) {
            fill.alpha = alpha
            text.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            fill.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Drawable")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
