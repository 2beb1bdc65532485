package app.model

import com.garlato.snipbackai.data.Recruiter.RecruitersTeamItem

/**
 * One row of the recruiter team/player list (ParentChildAdapter): a team, its players (filled when
 * the row is expanded), the row's view type and whether it is expanded.
 */
data class DataList @JvmOverloads constructor(
    @JvmField var team: RecruitersTeamItem? = null,
    @JvmField var players: ArrayList<Any?> = ArrayList(),
    @JvmField var viewType: Int = 0,
    @JvmField var expanded: Boolean = false,
)
