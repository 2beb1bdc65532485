package com.garlato.snipbackai.room

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.download2.getAppPreferences
import app.stats.NavigationSection
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.ShotsItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.WhiteboardItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

/** The local database as the app reaches it: through DBRepository, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
class DBRepositoryTest {
    private lateinit var context: Context
    private lateinit var repo: DBRepository

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        repo = DBRepository(context)
    }

    @After
    fun tearDown() {
        SnipBackAIRoomDB.INSTANCE?.close()
        SnipBackAIRoomDB.INSTANCE = null
    }

    private fun game(id: Int, name: String) = GameItem(id = id, name = name, organizationId = 7)
    private fun shot(id: Int, gameId: Int, shotType: Int = 1) = ShotsItem(
        null, null, null, 4, null, null, null, shotType, null, null, null, null, null, null, null, null, id, gameId
    )
    private fun bookmark(id: Int, date: Double, offline: Int = 0) =
        BookmarksItem(id = id, gameId = 1, uniqueId = 5, bookmarkDate = date, generatedBy = 1, isOffline = offline)

    @Test
    fun databaseOpensWithFullSchemaAndIsShared() {
        val db = SnipBackAIRoomDB.getDatabase(context)!!
        // Opening runs createAllTables and the Impl's schema checks (they throw on a mismatch).
        val cursor = db.openHelper.writableDatabase.query(
            "select count(*) from sqlite_master where type = 'table' and name not in " +
                "('android_metadata', 'room_master_table', 'sqlite_sequence')"
        )
        cursor.moveToFirst()
        assertEquals(46, cursor.getInt(0))
        cursor.close()
        assertSame(db, SnipBackAIRoomDB.getDatabase(context))
        // A second repository sees what the first one wrote.
        runBlocking { repo.insertGameItem(game(1, "A")) }
        assertEquals(listOf(1), DBRepository(context).getGameAllGame().map { it.id })
    }

    @Test
    fun serverListsAreStoredAndUpsertsReplace() = runBlocking {
        repo.insertGameItem(listOf(game(1, "A"), game(2, "B")))
        repo.insertGameItem(game(1, "A2"))
        val games = repo.getGameAllGame().sortedBy { it.id }
        assertEquals(listOf(1, 2), games.map { it.id })
        assertEquals("A2", games[0].name)
        // A deleted game of the organization is left out of its game list.
        repo.insertGameItem(GameItem(id = 3, name = "Gone", organizationId = 7, is_deleted = 1))
        getAppPreferences(context).edit().putInt("org_id", 7).commit()
        assertEquals(listOf(1, 2), repo.getAllGameByOrgId().map { it?.id }.sortedBy { it })

        repo.insertTeams(listOf(TeamItem(id = 10, name = "T1"), TeamItem(id = 11, name = "T2")))
        repo.insertTeamItem(TeamItem(id = 10, name = "T1b"))
        val teams = repo.getAllTeams().filterNotNull().sortedBy { it.id }
        assertEquals(listOf(10, 11), teams.map { it.id })
        assertEquals("T1b", teams[0].name)

        repo.insertBookMarks(listOf(bookmark(100, 1.0), bookmark(101, 2.0)))
        repo.insertBookMarkItem(bookmark(100, 3.0))
        val bookmarks = repo.getBookmarkByGameId(1).sortedBy { it.id }
        assertEquals(listOf(100, 101), bookmarks.map { it.id })
        assertEquals(3.0, bookmarks[0].bookmarkDate!!, 0.0)
    }

    @Test
    fun offlineBookmarksGetNegativeIdsAndGiveWayToServerRows() = runBlocking {
        repo.insertBookMarks(listOf(bookmark(100, 1.0)))
        val first = repo.getNextOfflineBookmarkId()
        repo.insertBookMarkItem(bookmark(first, 10.0, offline = 1))
        val second = repo.getNextOfflineBookmarkId()
        repo.insertBookMarkItem(bookmark(second, 20.0, offline = 1))
        assertEquals(-1, first)
        assertEquals(-2, second)
        assertEquals(setOf(-1, -2), repo.getOfflineBookmarks().map { it.id }.toSet())

        // After the server took them (rest/OfflineBookmarksSync): the offline rows go, the
        // server's rows come in.
        repo.getOfflineBookmarks().forEach { repo.deleteOfflineBookmark(it) }
        repo.insertBookMarks(listOf(bookmark(501, 10.0), bookmark(502, 20.0)))
        assertTrue(repo.getOfflineBookmarks().isEmpty())
        assertEquals(listOf(100, 501, 502), repo.getBookmarkByGameId(1).map { it.id }.sortedBy { it })
        assertEquals(-1, repo.getNextOfflineBookmarkId())
    }

    @Test
    fun snipsAndWhiteboardsAreUpsertedById() = runBlocking {
        // Snip ids are text; the upsert looks them up as such.
        repo.insertSnips(listOf(SnipsItem(id = "a1", gameId = 1, filename = "one.mp4"), SnipsItem(id = "a2", gameId = 1)))
        repo.insertSnips(listOf(SnipsItem(id = "a1", gameId = 1, filename = "two.mp4")))
        val snips = repo.getAllSnipsByGameId(1).sortedBy { it.id }
        assertEquals(listOf("a1", "a2"), snips.map { it.id })
        assertEquals("two.mp4", snips[0].filename)
        // A snip's creation time is stored as epoch seconds.
        repo.insertSnipsItem(SnipsItem(id = "a3", gameId = 1, createdAt = "2024-05-06 07:08:09"))
        val seconds = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse("2024-05-06 07:08:09")!!.time / 1000
        assertEquals(seconds.toString(), repo.getAllSnipsByGameId(1).first { it.id == "a3" }.createdAt)

        repo.insertWhiteBoardItem(WhiteboardItem(id = 4, gameId = 1, name = "Play"))
        repo.insertWhiteBoardItem(WhiteboardItem(id = 4, gameId = 1, name = "Play 2"))
        assertEquals(listOf("Play 2"), repo.getWhiteBoardsByGameId(1).map { it?.name })

        // The settings list of this device's snips leaves out another device's uploaded snip.
        repo.insertSnips(listOf(SnipsItem(id = "b1", gameId = 2, uniqueId = 5, status = 1), SnipsItem(id = "b2", gameId = 2, uniqueId = 6, status = 1)))
        assertEquals(listOf("b1"), repo.getAllSnipsFromCurrentDevice(5).map { it?.id })
    }

    private suspend fun fill() {
        repo.insertGameItem(listOf(game(1, "A"), game(2, "B")))
        repo.insertTeams(listOf(TeamItem(id = 10, name = "T1"), TeamItem(id = 11, name = "T2")))
        repo.insertBookMarks(listOf(bookmark(100, 1.0), bookmark(101, 2.0)))
        repo.insertUsers(listOf(Players(id = 3, name = "P"), Players(id = 4, name = "Q")))
        repo.insertCustomTagList(listOf(CustomTag(id = 8, name = "Goal")))
        repo.insertOrganizations(listOf(Organization(localOrgid = 0, id = 7, name = "Org")))
    }

    @Test
    fun clearingOnSignOutEmptiesTheTables() = runBlocking {
        fill()
        repo.clearDb()
        assertTrue(repo.getGameAllGame().isEmpty())
        assertTrue(repo.getAllTeams().isEmpty())
        assertTrue(repo.getBookmarkByGameId(1).isEmpty())
        assertTrue(repo.getAllUsers().isEmpty())
        assertTrue(repo.getAllCustomTags().isEmpty())
        assertTrue(repo.getOrganizationList().isEmpty())

        fill()
        repo.clearGamesAndUserData(setOf(NavigationSection.SYNC_ALL))
        assertTrue(repo.getGameAllGame().isEmpty())
        assertTrue(repo.getAllTeams().isEmpty())
        assertTrue(repo.getAllUsers().isEmpty())
        assertTrue(repo.getAllCustomTags().isEmpty())
        assertTrue(repo.getOrganizationList().isEmpty())
    }

    @Test
    fun clearingOneSectionKeepsTheOthers() = runBlocking {
        fill()
        repo.clearGamesAndUserData(setOf(NavigationSection.GAMES))
        assertTrue(repo.getGameAllGame().isEmpty())
        assertEquals(2, repo.getAllTeams().size)
        assertEquals(2, repo.getAllUsers().size)
    }

    @Test
    fun everyShotOfAGameIsStored() = runBlocking {
        // The server's shots of one game, each with its own id (ShotsListCallback).
        repo.insertShots(listOf(shot(1, 9), shot(2, 9), shot(3, 9)))
        assertEquals(listOf(1, 2, 3), repo.getAllShotsByGameId(9, 4).map { it.id }.sortedBy { it })
        // A shot sent again updates its own row only.
        repo.insertShots(listOf(shot(2, 9, shotType = 3)))
        val shots = repo.getAllShotsByGameId(9, 4).sortedBy { it.id }
        assertEquals(listOf(1, 3, 1), shots.map { it.shotType })
    }

    @Test
    fun shotsOfAVersion126FileAreKeptOnUpgrade() {
        // A file as version 126 left it: Shots keyed by gameId, holding one shot.
        SnipBackAIRoomDB.getDatabase(context)!!.openHelper.writableDatabase.run {
            execSQL("DROP TABLE `Shots`")
            execSQL("CREATE TABLE `Shots` (`aiPlayer` TEXT, `uniqueId` INTEGER, `aiEndtime` INTEGER, `sessionId` INTEGER, `createdAt` TEXT, `snipStarttime` INTEGER, `aiTeam` TEXT, `shotType` INTEGER, `isDeleted` INTEGER, `updatedAt` TEXT, `assistBy` TEXT, `userId` INTEGER, `organizationId` INTEGER, `snipDuration` INTEGER, `snipEndtime` INTEGER, `aiStarttime` INTEGER, `id` INTEGER, `gameId` INTEGER, `sync_time` INTEGER, PRIMARY KEY(`gameId`))")
            execSQL("INSERT INTO `Shots` (`id`, `gameId`, `sessionId`, `shotType`) VALUES (5, 9, 4, 2)")
            execSQL("UPDATE room_master_table SET identity_hash = '2ea08162c5b813dc63313835664618cd'")
            version = 126
        }
        SnipBackAIRoomDB.INSTANCE!!.close()
        SnipBackAIRoomDB.INSTANCE = null
        val upgraded = DBRepository(context)
        assertEquals(listOf(5), upgraded.getAllShotsByGameId(9, 4).map { it.id })
        runBlocking { upgraded.insertShots(listOf(shot(6, 9))) }
        assertEquals(listOf(5, 6), upgraded.getAllShotsByGameId(9, 4).map { it.id }.sortedBy { it })
    }
}
