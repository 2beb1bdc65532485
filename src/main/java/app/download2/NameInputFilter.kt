package app.download2

import android.text.InputFilter
import android.text.Spanned
import com.garlato.snipbackai.utils.Utils

/**
 * Drops the characters of Utils.ESCAPE_CHARS (< > \ ( ) { } [ ]) from typed or pasted text.
 * mode tells the two shared instances apart (Utils.DEFAULT_OPTION = 0, PASSWORD_FILTER = 1).
 */
class NameInputFilter(val mode: Int) : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c !in Utils.ESCAPE_CHARS) kept.append(c)
        }
        // null keeps the input unchanged.
        return if (kept.length == end - start) null else kept
    }
}
