/*
 * Inserts a team into the database and then, only if the team has an id, stores that id as the
 * "team_id" preference.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import app.download2.getAppPreferences
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.room.DBRepository

suspend fun saveTeamItem(
    db: DBRepository,
    team: TeamItem,
    context: Context
) {
    db.insertTeamItem(team)

    team.id?.let {
        with(getAppPreferences(context).edit()) {
            putInt("team_id", it)
            apply()
        }
    }
}
