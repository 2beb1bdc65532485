package app.download2

/**
 * One player tagged on a custom tag: filled column by column by the Room queries (no-argument
 * constructor) or built from a roster row; count is how many times the player was tagged.
 * Equality is by all fields, so a list can drop duplicates.
 */
data class CustomTagPlayerSummary(
    @JvmField var playerName: String? = null,
    @JvmField var playerId: Int? = null,
    @JvmField var homePlayer: Boolean = false,
    @JvmField var tagId: Int? = null,
    @JvmField var jersey_number: String? = null,
    @JvmField var count: Int = 0,
)
