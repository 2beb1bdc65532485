package app.ui2

import kotlin.jvm.internal.Lambda

// The receivers the player's lazies name, under the names their classes have in the tree (the
// player registers the same ones for "custom_tag_receiver", "video_action_receiver" and the
// GameResultReceiver kinds).
typealias BlockProvider = PortraitCustomTagReceiver
internal typealias TeamProvider = FrameCaptureReceiver
typealias ListProvider = GameResultReceiver

/**
 * Maps providerType to a value. Type 2 yields the stored user id as an Int, defaulting to 0. Any
 * type outside 0–6 falls back to ListProvider with 5.
 */
class LazyProvider(
    val fragment: VideoPlayerFragment2,
    val providerType: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (providerType) {
            0 -> {
                BlockProvider(fragment)
            }
            1-> {
                ListProvider(fragment, 1)
            }
            2-> {
                fragment.getPreferences().getInt("user_id", 0)
            }
            3-> {
                TeamProvider(fragment)
            }
            4-> {
                ListProvider(fragment,2)
            }
            5-> {
                ListProvider(fragment,3)
            }
            6-> {
                ListProvider(fragment,4)
            }
            else -> {
                ListProvider(fragment,5)
            }
        }
    }
}
