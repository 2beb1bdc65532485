package com.garlato.snipbackai.firebase

import app.config2.ApiConfig
import app.download2.getAppPreferences
import app.stats.GameStatus
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Game rows changed under the games table reach GameTableListener and land in the local database. */
@RunWith(RobolectricTestRunner::class)
class GameTableTest : FirebaseTestSupport() {
    @Test
    fun changedGameRowsReachTheLocalDatabase() {
        val user = signUp("coach")
        val uniqueId = number(user, "uniqueId").toInt()
        val orgId = number(user, "organization_id").toInt()
        val token = text(user, "token")
        val prefs = getAppPreferences(context)
        prefs.edit().putInt("user_id", 0).commit()
        RestClientController(context).autoLoginWithUniqueId(context, uniqueId)
        waitFor("the sign-in") { prefs.getInt("user_id", 0) != 0 }
        val userId = prefs.getInt("user_id", 0)
        val db = DBRepository(context)
        if (db.getOrganizationListByUserId(userId).none { it.id == orgId }) {
            runBlocking { db.insertOrganizationItem(Organization(0, orgId, 1, userId)) }
        }
        FirebaseUtil.setFirebaseGameTableListener(ref)

        // the web app creates a game in this organization, and the server marks its row
        val gameId = number(post("api/game/saveGame", "name=Final&organization_id=$orgId", token), "id").toInt()
        val row = FirebaseUtil.getAIReference().getReference("${ApiConfig.gamesTable}/$gameId")
        row.setValue(mapOf("Id" to gameId, "OrgId" to orgId, "Status" to GameStatus.GAME_STATUS_CREATE.code, "timestamp" to 1))
        row.updateChildren(mapOf("timestamp" to 2))
        waitFor("the new game in the local database") { db.getGameById(gameId) != null }

        // renamed on the web: the update status makes the app fetch that one game
        post("api/game/updateGame", "id=$gameId&name=Final+2", token)
        row.updateChildren(mapOf("Status" to GameStatus.GAME_STATUS_UPDATED.code, "timestamp" to 3))
        waitFor("the renamed game in the local database") { db.getGameById(gameId)?.name == "Final 2" }
    }
}
