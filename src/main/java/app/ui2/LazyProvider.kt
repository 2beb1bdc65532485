package app.ui2

import kotlin.jvm.internal.Lambda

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
                // Left out (not in the tree): BlockProvider(fragment)
            }
            1-> {
                // Left out (not in the tree): ListProvider(fragment, 1)
            }
            2-> {
                fragment.getPreferences().getInt("user_id", 0)
            }
            3-> {
                // Left out (not in the tree): TeamProvider(fragment)
            }
            4-> {
                // Left out (not in the tree): ListProvider(fragment,2)
            }
            5-> {
                // Left out (not in the tree): ListProvider(fragment,3)
            }
            6-> {
                // Left out (not in the tree): ListProvider(fragment,4)
            }
            else -> {
                // Left out (not in the tree): ListProvider(fragment,5)
            }
        }
    }
}
