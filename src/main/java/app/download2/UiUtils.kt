package app.download2

import android.content.Context
import android.widget.Spinner
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TeamsItem

/**
 * The AppUtilKt helpers under the object name some callers use.
 */
object UiUtils {
    fun showToast(context: Context?, msg: String, longDuration: Boolean) {
        if (context != null) showToastAsync(context, msg, longDuration)
    }

    fun disablePopupFocus(spinner: Spinner) = app.download2.disablePopupFocus(spinner)

    fun dpToPixelsInt(dip: Int): Int = dipToPixelsInt(dip)

    fun toTeamItem(item: TeamsItem): TeamItem = item.toTeamItem()
}
