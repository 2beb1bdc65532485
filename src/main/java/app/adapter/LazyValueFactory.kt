/*
 * Acts as a no-argument function whose result depends on mode: 0 reads the is_home_org preference,
 * defaulting to false, and any other mode builds a spinning progress drawable.
 */
package app.adapter

import android.content.Context
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.download2.getAppPreferences
import kotlin.jvm.internal.Lambda

internal class LazyValueFactory(private val context: Context, private val mode: Int) : Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            0 -> return context.getAppPreferences().getBoolean("is_home_org", false)
            else -> {
                val circularProgressDrawable = CircularProgressDrawable(context)
                // Stroke width 3 and centre radius 20 are set before start, so the drawable spins
                // at its final size.
                circularProgressDrawable.setStrokeWidth(3f)
                circularProgressDrawable.setCenterRadius(20f)
                circularProgressDrawable.start()
                return circularProgressDrawable
            }
        }
    }
}
