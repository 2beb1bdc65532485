/*
 * Builds one dependency for the video player fragment, chosen by the index given at construction;
 * indices 0 to 2 yield null when the fragment has no context, and any index above 9 gives
 * AppActionReceiver with 6.
 */
package app.ui2

import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

class ServiceFactory(private val fragment: VideoPlayerFragment, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (this.index) {
        0 -> fragment.context?.getSharedPreferences("ai_preferences", 0)
        1 -> fragment.context?.let { DBRepository(it) }
        2 -> fragment.context?.let { RestClientController(it) }
        3 -> VideoPlayerObserver(fragment)
        4 -> VideoPlayerCallback(fragment)
        5 -> AppActionReceiver(fragment, 2)
        // Falls back to 0 when preferences are null or hold no user_id.
        6 -> fragment.preferences?.getInt("user_id", 0) ?: 0
        7 -> AppActionReceiver(fragment, 3)
        8 -> AppActionReceiver(fragment, 4)
        9 -> AppActionReceiver(fragment, 5)
        else -> AppActionReceiver(fragment, 6)
    }
}
