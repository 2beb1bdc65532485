package com.garlato.snipbackai.rest

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.download2.getAppPreferences
import backend.Backend
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.rest.ApiParamsModel.CreateTeamParams
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.room.SnipBackAIRoomDB
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * Jobs through RestClientController as the app calls it, against the local backend
 * replacement (stubs/server/backend) on a free localhost port.
 */
@RunWith(RobolectricTestRunner::class)
class RestClientControllerTest {

    // Started once per JVM; it sets the base URL setting (snipback.server) before ApiConfig loads.
    private val backend = Backend.shared()

    private lateinit var context: Context
    private val received = mutableListOf<Intent>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            received.add(intent)
        }
    }

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        com.garlato.snipbackai.activity.AppScreens.repliesOnMainThread()
        // RetrofitInstance keeps its clients for the process, bound to the first Application's
        // preferences; each Robolectric test has a new Application, so start from none.
        RetrofitInstance::class.java.declaredFields.filter { it.type == Retrofit::class.java }.forEach {
            it.isAccessible = true
            it.set(null, null)
        }
        backend.setNewVersionRequired(false)
        backend.setMaxPageSize(100)
        val filter = IntentFilter()
        listOf(
            "register_otp_request_result", "verify_otp_request_result", "register_result", "login_result",
            "insert_bookmark_result", "bookmark_list_result", "invalidate_receiver", "force_update_receiver",
            "teams_update_receiver", "games_list_result"
        ).forEach { filter.addAction(it) }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    @After
    fun tearDown() {
        // The server is shared with later test classes: leave it as found.
        backend.setNewVersionRequired(false)
        backend.setMaxPageSize(100)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        SnipBackAIRoomDB.INSTANCE?.close()
        SnipBackAIRoomDB.INSTANCE = null
        // A log write of this test that still runs keeps its lock on its own file (as AppScreens).
        context.deleteDatabase(SnipBackAIRoomDB.DB_NAME)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 180_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun broadcast(action: String): Intent {
        waitFor(action) { received.any { it.action == action } }
        val intent = received.first { it.action == action }
        received.remove(intent)
        return intent
    }

    private val prefs get() = getAppPreferences(context)

    /** Sign-up as the app does it; returns the password. */
    private fun signUpAndLogIn(email: String, username: String): String {
        val rc = RestClientController(context)
        rc.requestRegisterOTP(email, username)
        broadcast("register_otp_request_result")
        val otp = backend.lastOtp(email)!!
        rc.requestVerifyOTP(email, otp)
        broadcast("verify_otp_request_result")
        rc.registerUser("Coach $username", email, "pw-$username", false, username)
        broadcast("register_result")
        rc.loginUser(email, "pw-$username")
        broadcast("login_result")
        return "pw-$username"
    }

    @Test
    fun registerVerifyOtpAndLogIn_storesTokenUsedByLaterCalls() {
        val rc = RestClientController(context)
        rc.requestRegisterOTP("ann@example.org", "ann")
        broadcast("register_otp_request_result")
        rc.requestVerifyOTP("ann@example.org", backend.lastOtp("ann@example.org")!!)
        broadcast("verify_otp_request_result")
        rc.registerUser("Ann", "ann@example.org", "secret-1", false, "ann")
        broadcast("register_result")
        val signUpToken = prefs.getString("user_token", "") ?: ""
        assertTrue(signUpToken.isNotEmpty())

        rc.loginUser("ann@example.org", "not-the-password")
        val refused = broadcast("login_result")
        assertEquals("Invalid email or password", refused.getStringExtra("result_message"))
        assertEquals(signUpToken, prefs.getString("user_token", ""))

        rc.loginUser("ann@example.org", "secret-1")
        broadcast("login_result")
        val token = prefs.getString("user_token", "") ?: ""
        assertTrue(token.isNotEmpty())
        assertNotEquals(signUpToken, token)
        val userId = prefs.getInt("user_id", 0)
        assertNotEquals(0, userId)

        // A call that needs the token: the server answers with the user's organization.
        RestClientController(context).getUserOrganizations(userId, 1)
        val repo = DBRepository(context)
        waitFor("organization") { repo.getOrganizationListByUserId(userId).isNotEmpty() }
        assertEquals("Ann's organization", repo.getOrganizationListByUserId(userId).first().name)
    }

    @Test
    fun refreshAll_fillsLocalDbFromServer_followingPaging() {
        val playerPassword = signUpAndLogIn("bob@example.org", "bob")
        val playerId = prefs.getInt("user_id", 0)
        // A coach puts the player in two teams and shares two games with them.
        signUpAndLogIn("coach@example.org", "coach")
        val coachId = prefs.getInt("user_id", 0)
        val orgId = DBRepository(context).getOrganizationListByUserId(coachId).firstOrNull()?.id
            ?: backendOrgOf(coachId)
        val api = RetrofitInstance.getRetrofitInstance(context).create(ApiInterface::class.java)
        val teamIds = listOf("Reds", "Blues").map { name ->
            api.createTeam(
                CreateTeamParams(
                    Utils.encryptWithPublicKey(context, coachId.toString()), name,
                    Utils.encryptWithPublicKey(context, orgId.toString()), 0,
                    Utils.encryptWithPublicKey(context, playerId.toString())
                )
            ).execute().body()!!.data!!.team!!.id
        }
        for (name in listOf("Opener", "Final")) {
            val game = api.createNewGame(
                CreateGameParams(
                    name, 1_700_000_000L, Utils.encryptWithPublicKey(context, coachId.toString()),
                    enc_organization_id = Utils.encryptWithPublicKey(context, orgId.toString())
                )
            ).execute().body()!!.data!!.game!!
            api.shareGames(
                Utils.encryptWithPublicKey(context, game.id.toString()), "",
                Utils.encryptWithPublicKey(context, teamIds.first().toString()), 1,
                Utils.encryptWithPublicKey(context, coachId.toString()), "", 0, 0
            ).execute()
        }

        // The player's device, empty, one item per page: both lists take two requests each.
        RestClientController(context).loginUser("bob@example.org", playerPassword)
        broadcast("login_result")
        DBRepository(context).clearDb()
        backend.setMaxPageSize(1)

        RestClientController(context).refreshAll()

        val repo = DBRepository(context)
        waitFor("games and teams") {
            repo.getAllSharedGameList().size >= 2 && repo.getAllTeams().size >= 2
        }
        assertEquals(setOf("Opener", "Final"), repo.getAllSharedGameList().map { it?.name }.toSet())
        assertEquals(setOf("Reds", "Blues"), repo.getAllTeams().map { it?.name }.toSet())
    }

    private fun backendOrgOf(userId: Int): Int {
        RestClientController(context).getUserOrganizations(userId, 1)
        val repo = DBRepository(context)
        waitFor("organization") { repo.getOrganizationListByUserId(userId).isNotEmpty() }
        return repo.getOrganizationListByUserId(userId).first().id ?: 0
    }

    @Test
    fun addedBookmark_isStoredByServerAndListedNextTime() {
        signUpAndLogIn("cy@example.org", "cy")
        val userId = prefs.getInt("user_id", 0)
        val api = RetrofitInstance.getRetrofitInstance(context).create(ApiInterface::class.java)
        val gameId = api.createNewGame(
            CreateGameParams("Semi", 1_700_000_000L, Utils.encryptWithPublicKey(context, userId.toString()))
        ).execute().body()!!.data!!.game!!.id

        val rc = RestClientController(context)
        rc.addBookmark(userId, gameId, 1_700_000_100L, "0", "", false, prefs.getInt("unique_id", 0), 0, 0, 0)
        broadcast("insert_bookmark_result")
        prefs.edit().putInt("selected_game_id", gameId).commit()
        rc.setMyBookmark(userId, 1_700_000_200L, "0", "", false, "", 0, 0, 0)
        broadcast("insert_bookmark_result")

        // A fresh device: nothing local, everything from the server, two pages.
        DBRepository(context).clearDb()
        backend.setMaxPageSize(1)
        RestClientController(context).getBookMarksList(gameId)
        val repo = DBRepository(context)
        waitFor("bookmarks") { runBlocking { repo.getBookmarkByGameId(gameId) }.size >= 2 }
        val dates = runBlocking { repo.getBookmarkByGameId(gameId) }.map { it.bookmarkDate?.toLong() }.toSet()
        assertEquals(setOf(1_700_000_100L, 1_700_000_200L), dates)
    }

    @Test
    fun wrongToken_leadsToInvalidTokenHandling() {
        signUpAndLogIn("dee@example.org", "dee")
        val userId = prefs.getInt("user_id", 0)
        prefs.edit().putString("user_token", "expired-or-forged").commit()

        RestClientController(context).getTeams(userId, 1)

        broadcast("invalidate_receiver")
        // Utils.handleInvalidToken cleared the session.
        assertEquals(0, prefs.getInt("user_id", 0))
        assertEquals("", prefs.getString("user_token", "") ?: "")
    }

    @Test
    fun http308OnLogin_showsNewVersionNotice() {
        val password = signUpAndLogIn("fay@example.org", "fay")
        backend.setNewVersionRequired(true)

        RestClientController(context).loginUser("fay@example.org", password)

        broadcast("force_update_receiver")
        assertTrue(prefs.getBoolean("is_new_version_available", false))
    }

    @Test
    fun deleteRefusedByServer_keepsLocalBookmark() {
        signUpAndLogIn("gil@example.org", "gil")
        val repo = DBRepository(context)
        // A bookmark the server does not hold: it answers 200 with status 0 (Record not found).
        runBlocking { repo.insertBookMarkItem(BookmarksItem(id = 999, gameId = 1, uniqueId = 5, bookmarkDate = 1.0, generatedBy = 1)) }
        val replies = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                replies.add(intent)
            }
        }, IntentFilter("delete_bookmark_receiver"))

        RestClientController(context).deleteBookmark(999)

        waitFor("delete_bookmark_receiver") { replies.isNotEmpty() }
        Thread.sleep(1000)
        assertEquals(listOf(999), runBlocking { repo.getBookmarkByGameId(1) }.map { it.id })
    }

    @Test
    fun deleteRefusedByServer_keepsLocalHighlightReel() {
        signUpAndLogIn("hal@example.org", "hal")
        val repo = DBRepository(context)
        // A reel the server does not hold: it answers 200 with status 0 (Record not found).
        runBlocking { repo.insertHighLightItem(Highlights(id = 998, gameId = 1)) }

        RestClientController(context).deleteHighlightReel(998, now = true)

        assertEquals(listOf(998), runBlocking { repo.getHighLightReelByGameId(1) }.map { it.id })
    }

    @Test
    fun rosterList_noticeComesAfterTheMappingsAreStored() {
        signUpAndLogIn("ida@example.org", "ida")
        val bookmark = backend.insert("ida@example.org", "bookmarks", "game_id=41&bookmark_date=1")
        backend.insert("ida@example.org", "rosters", "bookmark_id=${bookmark["id"]}&user_id=3&custom_tag_id=2&game_id=41")
        val stored = mutableListOf<Int>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A receiver of the notice reads the mappings from the database.
                val cursor = SnipBackAIRoomDB.getDatabase(context)!!.openHelper.readableDatabase
                    .query("select count(*) from RosterMapping")
                cursor.moveToFirst()
                stored.add(cursor.getInt(0))
                cursor.close()
            }
        }, IntentFilter("custom_tag_receiver"))

        RestClientController(context).listRosters(41)

        waitFor("custom_tag_receiver") { stored.isNotEmpty() }
        assertEquals(listOf(1), stored)
    }

    @Test
    fun gamesList_handsTheLoadedGamesToTheCaller() {
        signUpAndLogIn("jo@example.org", "jo")
        val userId = prefs.getInt("user_id", 0)
        backend.insert("jo@example.org", "games", "name=Final&game_date=1700000000")
        var loaded: ArrayList<GameItem>? = null

        RestClientController(context).getGamesList(userId, 1) { loaded = it }

        val repo = DBRepository(context)
        waitFor("games") { repo.getGameAllGame().isNotEmpty() }
        assertEquals(listOf("Final"), loaded?.map { it.name })
    }
}
