package app.download2

/**
 * One team member as sent when a team is saved: user, role and jersey number ("9999" when none).
 */
data class TeamPlayerEntry(
    @JvmField val userId: Int,
    @JvmField val roleId: Int,
    @JvmField val jerseyNumber: String,
)
