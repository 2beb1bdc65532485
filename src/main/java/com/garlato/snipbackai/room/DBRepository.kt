/*
 * Wraps the app's Room database behind one class: the constructor takes every DAO from
 * SnipBackAIRoomDB, and most methods forward to a single DAO call. Along the way a method may
 * stamp a fresh syncTime, drop a null argument, or run an existence check that chooses update over
 * insert. Many queries are scoped by the "org_id", "user_id", "unique_id" or "current_session"
 * preference, each read with a default of 0. Threading differs by method: suspend upserts switch
 * to Dispatchers.IO with withContext, some calls launch fire-and-forget work in a new
 * CoroutineScope, and plain functions run on the calling thread. A few library methods pair a
 * local write with a synchronous call to the REST client.
 */
package com.garlato.snipbackai.room

import app.download2.truncateToTenDigits
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import app.download2.CustomTagPlayerSummary
import app.download2.getAppPreferences
import app.stats.LanMode
import app.stats.NavigationSection
import com.garlato.snipbackai.data.AdditionalDetails
import com.garlato.snipbackai.data.ApiSync
import com.garlato.snipbackai.data.BaseballMappingData
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.data.BaseballScorecard
import com.garlato.snipbackai.data.BasketballMappingData
import com.garlato.snipbackai.data.BasketballScore
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.data.BlockItem
import com.garlato.snipbackai.data.BookmarkTagMapping
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CategoriesItem
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.CustomTagMappingItem
import com.garlato.snipbackai.data.CustomTagPlayerItem
import com.garlato.snipbackai.data.DbLogItem
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.data.DeviceSessionLogs
import com.garlato.snipbackai.data.ExposureGameItem
import com.garlato.snipbackai.data.FootballMappingData
import com.garlato.snipbackai.data.FootballScore
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.GameDownloadProgress
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.GameSettings
import com.garlato.snipbackai.data.GameSyncTime
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.KioskSchedule
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData
import com.garlato.snipbackai.data.MissedSnipsItem
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.PlayBook.Playbook
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.RoasterUserMapping
import com.garlato.snipbackai.data.RosterTagMapping
import com.garlato.snipbackai.data.RostersItem
import com.garlato.snipbackai.data.ScheduleGameItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.ShotsItem
import com.garlato.snipbackai.data.SnapshotCaptureData
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.data.TagListOrgMapping
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TeamPlayerItem
import com.garlato.snipbackai.data.TennisMappingData
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.data.VolleyballMappingData
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.VolleyballScorecard
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.garlato.snipbackai.data.WhiteboardItem
import com.garlato.snipbackai.data.toScorecard
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.dao.BaseballScoreDao
import com.garlato.snipbackai.room.dao.BaseballScorecardDao
import com.garlato.snipbackai.room.dao.BasketballScoreDao
import com.garlato.snipbackai.room.dao.BasketballScorecardDao
import com.garlato.snipbackai.room.dao.BlocksDao
import com.garlato.snipbackai.room.dao.BookMarksDao
import com.garlato.snipbackai.room.dao.CustomTagBookMarkMappingDao
import com.garlato.snipbackai.room.dao.CustomTagDao
import com.garlato.snipbackai.room.dao.CustomTagPlayerDao
import com.garlato.snipbackai.room.dao.DbLogItemDao
import com.garlato.snipbackai.room.dao.DefaultGameScoreDao
import com.garlato.snipbackai.room.dao.DefaultGameScorecardDao
import com.garlato.snipbackai.room.dao.DefaultSettingsDao
import com.garlato.snipbackai.room.dao.DeviceSessionLogsDao
import com.garlato.snipbackai.room.dao.ExposureGameDao
import com.garlato.snipbackai.room.dao.FootballScoreDao
import com.garlato.snipbackai.room.dao.FootballScorecardDao
import com.garlato.snipbackai.room.dao.GameDownloadProgressDao
import com.garlato.snipbackai.room.dao.GameSettingsDao
import com.garlato.snipbackai.room.dao.GameSyncTimeDao
import com.garlato.snipbackai.room.dao.GamesCategoryDao
import com.garlato.snipbackai.room.dao.GamesDao
import com.garlato.snipbackai.room.dao.HighlightsDao
import com.garlato.snipbackai.room.dao.KioskScheduleDao
import com.garlato.snipbackai.room.dao.MissedSnipsDao
import com.garlato.snipbackai.room.dao.OrganizationDao
import com.garlato.snipbackai.room.dao.PlaybookDao
import com.garlato.snipbackai.room.dao.RosterMappingDao
import com.garlato.snipbackai.room.dao.ScheduleAdditionalDetailsDao
import com.garlato.snipbackai.room.dao.SessionsDao
import com.garlato.snipbackai.room.dao.ShotsDao
import com.garlato.snipbackai.room.dao.SnapshotCaptureDataDao
import com.garlato.snipbackai.room.dao.SnipreelDao
import com.garlato.snipbackai.room.dao.SnipsDao
import com.garlato.snipbackai.room.dao.StatHomeAndAwayTeamsDao
import com.garlato.snipbackai.room.dao.SyncDao
import com.garlato.snipbackai.room.dao.TagCollectionDao
import com.garlato.snipbackai.room.dao.TagCollectionOrgMappingDao
import com.garlato.snipbackai.room.dao.TeamsDao
import com.garlato.snipbackai.room.dao.TennisScoreDao
import com.garlato.snipbackai.room.dao.TennisScorecardDao
import com.garlato.snipbackai.room.dao.UsersDao
import com.garlato.snipbackai.room.dao.VolleyballScoreDao
import com.garlato.snipbackai.room.dao.VolleyballScorecardDao
import com.garlato.snipbackai.room.dao.WeightliftingScorecardDao
import com.garlato.snipbackai.room.dao.WhiteBoardDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Uses the Context three ways: init opens the database with it, and the lazy pref and restClient
 * are built from it on first use. If getDatabase returns null, the !! in init throws and no
 * repository is created.
 */
class DBRepository(private val context: Context) {
    companion object {
        const val DEFAULT_PAGE_SIZE = 50
    }

    /**
     * Read lazily on first use. Every preference lookup in this class passes a default of 0, so
     * until a key such as "org_id" or "unique_id" is written, the scoped queries run with 0 as the
     * org, user or device value.
     */
    private val pref: SharedPreferences by lazy { getAppPreferences(context) }

    /** The backend's side of the library's renames and deletes (built on first use). */
    private val restClient by lazy { RestClientController(context) }

    /**
     * Internal DAOs can be reached directly by other code in the module, which skips the stamping
     * and upsert logic here; the private ones are reachable only through this class's methods.
     */
    internal val gamesDao: GamesDao
    internal val shotsDao: ShotsDao
    internal val whiteBoardDao: WhiteBoardDao
    internal val snipsDao: SnipsDao
    internal val sessionsDao: SessionsDao
    internal val organizationDao: OrganizationDao
    internal val blocksDao: BlocksDao
    internal val teamsDao: TeamsDao
    internal val bookMarksDao: BookMarksDao
    internal val usersDao: UsersDao
    internal val missedSnipsDao: MissedSnipsDao
    private val gameSyncTimeDao: GameSyncTimeDao
    internal val customTagDao: CustomTagDao
    private val tagCollectionDao: TagCollectionDao
    private val customTagBookMarkMappingDao: CustomTagBookMarkMappingDao
    private val tagCollectionOrgMappingDao: TagCollectionOrgMappingDao
    internal val rosterMappingDao: RosterMappingDao
    private val snipreelDao: SnipreelDao
    private val exposureGameDao: ExposureGameDao
    private val customTagPlayerDao: CustomTagPlayerDao
    private val highlightsDao: HighlightsDao
    private val snapshotCaptureDataDao: SnapshotCaptureDataDao
    private val deviceSessionLogsDao: DeviceSessionLogsDao
    private val gameDownloadProgressDao: GameDownloadProgressDao
    private val syncDao: SyncDao
    private val statHomeAndAwayTeamsDao: StatHomeAndAwayTeamsDao
    private val weightliftingScorecardDao: WeightliftingScorecardDao
    private val gameCategoryDao: GamesCategoryDao
    private val baseballScorecardDao: BaseballScorecardDao
    private val baseballScoreDao: BaseballScoreDao
    private val basketballScorecardDao: BasketballScorecardDao
    private val basketballScoreDao: BasketballScoreDao
    private val gameSettingsDao: GameSettingsDao
    private val volleyballScoreCardDao: VolleyballScorecardDao
    private val volleyballScoreDao: VolleyballScoreDao
    private val tennisScoreDao: TennisScoreDao
    private val tennisScorecardDao: TennisScorecardDao
    private val footballScoreDao: FootballScoreDao
    private val footballScorecardDao: FootballScorecardDao
    private val defaultGameScorecardDao: DefaultGameScorecardDao
    private val defaultGameScoreDao: DefaultGameScoreDao
    private val defaultSettingsDao: DefaultSettingsDao
    private val scheduleAdditionalSettingsDao: ScheduleAdditionalDetailsDao
    private val logsDao: DbLogItemDao
    private val kioskDao: KioskScheduleDao
    private val playbookDao: PlaybookDao

    init {
        // Every DAO val above is declared without an initializer, so each must be assigned in this
        // block; the !! turns a null database into a NullPointerException before any of them is
        // set.
        val db = SnipBackAIRoomDB.getDatabase(context)!!
        gamesDao = db.gamesDao()
        shotsDao = db.shotsDao()
        whiteBoardDao = db.whiteBoardDao()
        snipsDao = db.snipsDao()
        sessionsDao = db.sessionsDao()
        organizationDao = db.organizationDao()
        blocksDao = db.blockDao()
        teamsDao = db.teamDao()
        bookMarksDao = db.bookmarkDao()
        usersDao = db.usersDao()
        missedSnipsDao = db.missedSnipsDao()
        gameSyncTimeDao = db.gameSyncTimeDao()
        customTagDao = db.customTagDao()
        tagCollectionDao = db.tagCollectionDao()
        customTagBookMarkMappingDao = db.customTagBookMarkMappingDao()
        tagCollectionOrgMappingDao = db.tagCollectionOrgMappingDao()
        rosterMappingDao = db.rosterMappingDao()
        snipreelDao = db.snipReelDao()
        exposureGameDao = db.exposureGameDao()
        customTagPlayerDao = db.customTagPlayerDao()
        highlightsDao = db.highlightsDao()
        snapshotCaptureDataDao = db.snapshotCaptureDataDao()
        deviceSessionLogsDao = db.deviceSessionLogsDao()
        gameDownloadProgressDao = db.gameDownloadProgressDao()
        syncDao = db.syncDao()
        statHomeAndAwayTeamsDao = db.statHomeAndAwayTeamsDao()
        // The weightlifting DAO comes from the database's scorecardDao accessor, not from an
        // accessor named for weightlifting.
        weightliftingScorecardDao = db.scorecardDao()
        gameCategoryDao = db.gameCategoryDao()
        baseballScorecardDao = db.baseballScorecardDao()
        baseballScoreDao = db.baseballScoreDao()
        basketballScorecardDao = db.basketballScorecardDao()
        basketballScoreDao = db.basketballScoreDao()
        gameSettingsDao = db.gameSettingsDao()
        volleyballScoreCardDao = db.volleyballScoreCardDao()
        volleyballScoreDao = db.volleyballScoreDao()
        tennisScoreDao = db.tennisScoreDao()
        tennisScorecardDao = db.tennisScorecardDao()
        footballScoreDao = db.footballScoreDao()
        footballScorecardDao = db.footballScorecardDao()
        defaultGameScorecardDao = db.defaultGameScorecardDao()
        defaultGameScoreDao = db.defaultGameScoreDao()
        defaultSettingsDao = db.defaultSettingsDao()
        scheduleAdditionalSettingsDao = db.scheduleAdditionalDetailsDao()
        logsDao = db.dbLogDao()
        kioskDao = db.kioskScheduleDao()
        playbookDao = db.playbookDao()
    }

    /**
     * Single-game upsert: a null game writes nothing, and a null id is checked as 0. A positive
     * count from isGameFound sends the row to updateGame, otherwise it goes to insert; for
     * example, id 42 already stored is updated in place. Unlike the public updateGame below, this
     * leaves syncTime as the caller set it.
     */
    suspend fun insertGameItem(game: GameItem?) {
        withContext(Dispatchers.IO) {
            game?.let {
                if (gamesDao.isGameFound(it.id ?: 0) > 0) {
                    gamesDao.updateGame(it)
                } else gamesDao.insert(it)
            }
        }
    }

    /**
     * Inserts each game without an existence check, so what happens to an id already stored
     * depends on the DAO insert's conflict rule. A null list is a no-op.
     */
    suspend fun insertGameItem(games: List<GameItem>?) {
        withContext(Dispatchers.IO) {
            games?.forEach { gamesDao.insert(it) }
        }
    }

    /**
     * Like the other non-suspend readers in this class, this runs on the caller's thread with no
     * dispatcher switch.
     */
    fun getLastBookmarkSyncTime(gameId: Int): Long {
        return bookMarksDao.lastSyncTimeForGame(gameId)
    }

    fun getLastGameSyncTimeByUser(user: Int): Long {
        return gamesDao.lastSyncTimeForUser(user)
    }

    fun getListOfNegativeSessionIds(): List<Int> {
        return sessionsDao.getListOfNegativeSessionIds()
    }

    /**
     * A null GameSyncTime is handed to the DAO as it is; there is no guard here.
     */
    suspend fun insertGameSyncTime(gameSyncTime: GameSyncTime?) {
        withContext(Dispatchers.IO) {
            gameSyncTimeDao.insert(gameSyncTime)
        }
    }

    fun getGameSyncTimeById(gameId: Int): Long {
        return gameSyncTimeDao.getGameById(gameId)
    }

    fun updateSyncTimeById(gameId: Int, syncTime: Long) {
        return gameSyncTimeDao.updateGameSyncTime(gameId, syncTime)
    }

    /**
     * Room-backed LiveData emits again when the games table changes, so observers of this id see
     * later writes such as updateGame.
     */
    fun getGameUpdateById(id: Int): LiveData<GameItem> {
        return gamesDao.getGameUpdateById(id)
    }

    fun getGameUpdatedTimeById(gameId: Int): Long {
        return gamesDao.getGameUpdatedTimeById(gameId)
    }

    fun getMissedSnipByGameId(gameId: Int): List<MissedSnipsItem> {
        return missedSnipsDao.getMissedSnipsByGameId(gameId)
    }

    fun getMissedSnipByGameAndSessionId(gameId: Int, sessionId: Int): List<MissedSnipsItem> {
        return missedSnipsDao.getMissedSnipsByGameAndSessionId(gameId, sessionId)
    }

    suspend fun insertMissedSnipItem(missedSnipsItem: MissedSnipsItem?) {
        withContext(Dispatchers.IO) {
            missedSnipsItem?.let { missedSnipsDao.insert(it) }
        }
    }

    /**
     * Existence is checked on the id and sessionId pair, each null read as 0, so the same
     * missed-snip id is looked up separately per session. For example, id 5 stored under session 2
     * but not under session 3 gives one update and one insert.
     */
    suspend fun insertMissedSnips(missedSnips: List<MissedSnipsItem>?) {
        withContext(Dispatchers.IO) {
            missedSnips?.forEach { it ->
                if (missedSnipsDao.isMissedSnipExists(it.id ?: 0, it.sessionId ?: 0) > 0) {
                    missedSnipsDao.update(it)
                } else missedSnipsDao.insert(it)
            }
        }
    }

    /**
     * Stamps syncTime with the current epoch milliseconds on the passed object before writing, so
     * the caller's instance also carries the new time. updateGameItem goes through here, so its
     * write is stamped too.
     */
    fun updateGame(game: GameItem) {
        game.syncTime = System.currentTimeMillis()
        gamesDao.updateGame(game)
    }

    /**
     * Same upsert shape as insertGameItem, keyed on session id with null read as 0. Neither branch
     * touches syncTime, unlike updateSessionItem.
     */
    suspend fun insertSessionItem(sessionItem: SessionItem?) {
        withContext(Dispatchers.IO) {
            sessionItem?.let {
                if (sessionsDao.isSessionFound(it.id ?: 0) > 0) {
                    sessionsDao.update(it)
                } else sessionsDao.insert(it)
            }
        }
    }

    /**
     * Stamps the object, then writes the whole row.
     */
    fun updateSessionItem(sessionItem: SessionItem) {
        sessionItem.syncTime = System.currentTimeMillis()
        sessionsDao.update(sessionItem)
    }

    /**
     * The current epoch milliseconds go to the DAO as its third argument, next to the upload flag.
     */
    fun updateLqSnipStatus(localSnipId: String, isLqUploaded: Int) {
        snipsDao.updateLqSnipStatus(localSnipId, isLqUploaded, System.currentTimeMillis())
    }

    fun updateSnipItem(snipsItem: SnipsItem) {
        snipsItem.syncTime = System.currentTimeMillis()
        snipsDao.updateSnipItem(snipsItem)
    }

    /** After a successful LAN transfer to the master the snip no longer waits to be resent. */
    fun updateSnipLanTransferStatusTwo(snipId: String) {
        val snip = snipsDao.getSnipBySnipId(snipId)
        snip.resendToMaster = false
        // Routed through updateSnipItem rather than the DAO, so the cleared flag is written
        // together with a fresh syncTime.
        updateSnipItem(snip)
    }

    /**
     * Only the sessions table is touched here; updateSnipSessionId takes the same old and new pair
     * for the snips table.
     */
    fun updateSessionId(oldId: Int, newId: Int) {
        sessionsDao.updateSessionId(oldId, newId)
    }

    fun updateSessionName(sessionId: Int, name: String) {
        return sessionsDao.updateSessionName(sessionId, name)
    }

    fun updateSessionStatus(sessionId: Int, status: Int) {
        return sessionsDao.updateSessionStatus(sessionId, status)
    }

    fun getSessionByGameId(gameId: Int): List<SessionItem> {
        return sessionsDao.getByGameId(gameId)
    }

    fun getSessionByGameIds(gameIds: List<Int>): List<SessionItem?> {
        return sessionsDao.getByGameIds(gameIds)
    }

    fun getLastSessionsSyncTime(gameId: Int): Long {
        return sessionsDao.lastSyncTimeForGame(gameId)
    }

    fun getSessionByGameIdAndUniqueId(gameId: Int, uniqueId: Int): SessionItem? {
        return sessionsDao.getSessionByGameIdAndUniqueId(gameId, uniqueId)
    }

    fun getSessionByGameIdAndMyUniqueId(gameId: Int): SessionItem? {
        // The device's "unique_id" preference picks which of the game's sessions belongs to this
        // device; with the key unset, the query looks for unique id 0.
        return sessionsDao.getSessionByGameIdAndUniqueId(gameId, pref.getInt("unique_id", 0))
    }

    fun isSessionEndedByGameIdAndUniqueId(gameId: Int): Boolean {
        val sessionStatus = sessionsDao.isSessionEndedByGameIdAndUniqueId(gameId, pref.getInt("unique_id", 0))
        // Statuses 2 and 5 both count as an ended session
        return (sessionStatus == 2 || sessionStatus == 5)
    }

    fun getSessionById(id: Int): SessionItem? {
        return sessionsDao.getById(id)
    }

    /**
     * The same device lookup as getSessionByGameIdAndMyUniqueId, returning only the session id.
     */
    fun getSessionIdByGameIdAndUniqueId(gameId: Int): Int {
        return sessionsDao.getSessionIdByGameIdAndUniqueId(gameId, pref.getInt("unique_id", 0))
    }

    /**
     * LiveData form of the device session lookup. The preference is read once, when this method is
     * called, so a later change to "unique_id" does not reach a LiveData that already exists.
     */
    fun getSessionLiveDataByGameIdAndUniqueId(gameId: Int): LiveData<SessionItem> {
        return sessionsDao.getSessionLiveDataByGameIdAndUniqueId(
            gameId,
            pref.getInt("unique_id", 0)
        )
    }

    fun getDeviceSessionLogBySessionId(sessionId: Int): List<DeviceSessionLogs> {
        return deviceSessionLogsDao.getDeviceSessionLogsBySessionId(sessionId)
    }

    fun updateDeviceSessionLog(deviceSessionLogs: DeviceSessionLogs) {
        deviceSessionLogsDao.update(deviceSessionLogs)
    }

    /**
     * Writes on the caller's thread without an existence check; duplicates follow the DAO insert's
     * rule.
     */
    fun insertStatTeamsData(data: ListStatHomeAndAwayTeamsData) {
        statHomeAndAwayTeamsDao.insert(data)
    }

    fun getStatTeamsByGameId(gameId: Int): List<ListStatHomeAndAwayTeamsData> {
        return statHomeAndAwayTeamsDao.getByGameId(gameId)
    }

    fun getStatTeamsByGameIdLiveData(gameId: Int): LiveData<List<ListStatHomeAndAwayTeamsData>> {
        return statHomeAndAwayTeamsDao.getByGameIdLiveData(gameId)
    }

    /**
     * Passes orgId straight through, unlike getAllGameByOrgId, which reads "org_id" from
     * preferences.
     */
    fun getGameList(orgId: Int): List<GameItem> {
        return gamesDao.getAllGames(orgId)
    }

    fun updateIsLikedByGameId(isLiked: Boolean, gameId: Int) {
        gamesDao.updateIsLikedByGameId(isLiked, gameId)
    }

    fun insertDeviceSessionLog(deviceSessionLogs: DeviceSessionLogs) {
        deviceSessionLogsDao.insert(deviceSessionLogs)
    }

    fun getGameCreaterIdByGameId(gameId: Int): Int {
        return gamesDao.getGameCreatorIdByGameId(gameId)
    }

    fun getGameListByOrgId(orgId: Int): List<GameItem> {
        // Type 1 uses the query that also returns paid games
        if (orgId == 1) {
            // Both branches also pass the stored "org_id" as a second argument, so the result
            // depends on the parameter and the preference together. For example, orgId 1 with
            // stored org 9 calls the paid-games query with (1, 9).
            return gamesDao.getGameListWithPaidByOrgId(orgId, pref.getInt("org_id", 0))
        }
        return gamesDao.getGameListByOrgId(orgId, pref.getInt("org_id", 0))
    }

    fun getAllGameByOrgId(): MutableList<GameItem?> {
        pref.getInt("org_id", 0)
        // Scoped only by the stored "org_id"; this method takes no parameter.
        return gamesDao.getAllGameListByOrgId(pref.getInt("org_id", 0))
    }

    /**
     * Scoped by both the stored "user_id" and the stored "org_id".
     */
    fun getSharedGameListByOrgId(): List<GameItem?> {
        return gamesDao.getSharedGameListByOrgId(
            pref.getInt("user_id", 0),
            pref.getInt("org_id", 0)
        )
    }

    /**
     * These one-line readers return whatever type the DAO declares. The shared and liked variants
     * read "user_id" or "org_id" at call time.
     */
    fun getAllPublicGameList() = gamesDao.getAllPublicGameList()

    fun getAllSharedGameList() = gamesDao.getAllSharedGameList(pref.getInt("user_id", 0))

    fun getAllTutorialsGameList() = gamesDao.getAllTutorialsGameList()

    fun getLikedGameList() = gamesDao.getLikedGameList()

    fun getLikedGameListByOrgId() = gamesDao.getLikedGameListByOrgId(pref.getInt("org_id", 0))

    fun getLivePublicGameList() = gamesDao.getLivePublicGameList()

    /**
     * Three team readers (this one, the selected-organization one and the other-organizations one)
     * each forward orgId unchanged to a different DAO query.
     */
    fun getTeamList(orgId: Int): List<TeamItem?> {
        return teamsDao.getTeamsByOrganizationId(orgId)
    }

    fun getSelectedOrgTeamList(orgId: Int): List<TeamItem?> {
        return teamsDao.getTeamsBySelectedOrganizationId(orgId)
    }

    fun getOtherOrgTeamList(orgId: Int): List<TeamItem?> {
        return teamsDao.getTeamsOfOtherOrganizations(orgId)
    }

    /**
     * Upsert keyed on the organization id: a null organization or a null id writes nothing. After
     * the row is written, on both the update and the insert path, a GameDownloadProgress row is
     * inserted with the organization id in its sessionId field and downloadStatus 0. For example,
     * organization 7 yields progress sessionId 7 with status 0.
     */
    suspend fun insertOrganizationItem(materials: Organization?) {
        withContext(Dispatchers.IO) {
            materials?.id?.let { it ->
                if (organizationDao.isOrganizationFound(it) > 0) {
                    organizationDao.updateOrganization(materials)
                } else {
                    organizationDao.insert(materials)
                }
                gameDownloadProgressDao.insert(
                    GameDownloadProgress(
                        sessionId = it,
                        downloadStatus = 0,
                    )
                )
            }
        }
    }

    /**
     * Inserts each organization without an existence check. Only organizations with a non-null id
     * also get a GameDownloadProgress row (sessionId set to the id, status 0), so an organization
     * with a null id is stored without one.
     */
    suspend fun insertOrganizations(organization: List<Organization>?) {
        withContext(Dispatchers.IO) {
            organization?.forEach { org ->
                organizationDao.insert(org)

                org.id?.let { it ->
                    gameDownloadProgressDao.insert(
                        GameDownloadProgress(
                            sessionId = it,
                            downloadStatus = 0,
                        )
                    )
                }
            }
        }
    }

    /**
     * The two-argument form forwards both ids; the no-argument overload below clears the whole
     * organizations table.
     */
    fun deleteOrganization(id: Int, orgId: Int) {
        organizationDao.deleteOrganizationById(id, orgId)
    }

    fun deleteOrganization() {
        organizationDao.deleteAll()
    }

    fun getOrganizationListByUserId(userId: Int): List<Organization> {
        return organizationDao.getOrganizationListByUserId(userId)
    }

    fun getOrganizationById(id: Int): Organization {
        return organizationDao.getOrganizationById(id)
    }

    fun getHomeOrganizationById(id: Int): List<Organization?> {
        return organizationDao.getHomeOrganizationById(id)
    }

    /**
     * Takes no id and observes every organization row.
     */
    fun getLiveOrganizationUpdatesById() : LiveData<List<Organization>> {
        return organizationDao.getAllLiveData()
    }

    fun getOrganizationByUserId(orgId: Int, userId: Int): Organization? {
        return organizationDao.getOrganizationByUserId(orgId, userId)
    }

    fun getOrganizationByUserIdAndOrgId(orgId: Int, userId: Int): Organization? {
        return organizationDao.getOrganizationByUserIdAndOrgId(orgId, userId)
    }

    fun updateOrganizationName(org: Organization) {
        // A null id returns without writing. A null name is replaced by an empty string on the
        // passed object, and syncTime is stamped on it, but only the name and id reach the DAO.
        if (org.id == null) return
        else {
            if (org.name == null) org.name = ""
            org.syncTime = System.currentTimeMillis()
            organizationDao.updateOrganizationName(org.name.toString(), org.id!!)
        }
    }

    fun updateOrganization(org: Organization) {
        org.syncTime = System.currentTimeMillis()
        return organizationDao.updateOrganization(org)
    }

    fun updateOrganizationItem(org: Organization) {
        org.syncTime = System.currentTimeMillis()
        // org.id!! throws for an organization without an id, while syncTime!! cannot fail because
        // it is assigned just before. Only the name, settings and new syncTime are written.
        organizationDao.updateOrganizationItem(org.id!!, org.name, org.settings, org.syncTime!!)
    }

    /**
     * Same as updateOrganizationItem plus uniqueNumber. updateOrganizations uses it for incoming
     * rows newer than the stored one, so the stored syncTime becomes this device's current time
     * rather than the incoming value.
     */
    fun updateOrganizationUniqueNumber(org: Organization) {
        org.syncTime = System.currentTimeMillis()
        organizationDao.updateOrganizationUniqueNumber(
            org.id!!,
            org.name,
            org.uniqueNumber,
            org.settings,
            org.syncTime!!
        )
    }

    fun getOrganizationList(): List<Organization?> {
        return organizationDao.getAllOrganization()
    }

    /**
     * Org-scoped through the stored "org_id"; getDeletedGameListForHome below calls the
     * no-argument DAO overload, which has no org filter.
     */
    fun getDeletedGameListByOrgId(): List<GameItem?> {
        return gamesDao.getDeletedGameListByOrgId(pref.getInt("org_id", 0))
    }

    fun getAllLiveDeletedGameUpdates(): LiveData<List<GameItem?>> {
        return gamesDao.getAllLiveDeletedGameUpdates(pref.getInt("org_id", 0))
    }

    /**
     * Merges a fetched list, looking up each item by id with null read as 0. A stored row whose
     * syncTime is older than the incoming one is overwritten through
     * updateOrganizationUniqueNumber. A missing row goes through insertOrganizationItem, which
     * also adds its download-progress row. A stored row that is as new or newer is left alone.
     */
    suspend fun updateOrganizations(organizations: List<Organization>?) {
        withContext(Dispatchers.IO) {
            organizations?.forEach { organizationItem ->
                val org = organizationDao.getOrganizationById(organizationItem.id ?: 0)
                // Elvis binds tighter than <, so this compares (stored ?: 0) < (incoming ?: 0).
                // Stored 1000 against incoming 2000 updates, stored 3000 against incoming 2000
                // skips, and a stored null against incoming 5 updates because 0 < 5.
                if (org != null && org.syncTime ?: 0L < organizationItem.syncTime ?: 0L) {
                    updateOrganizationUniqueNumber(organizationItem)
                } else if (org == null) {
                    insertOrganizationItem(organizationItem)
                }
            }
        }
    }

    fun restoreDeleteGameById(gameId: Int) {
        gamesDao.restoreDeleteGameById(gameId)
    }

    fun updateDeleteGameById(gameId: Int) {
        gamesDao.updateDeleteGameById(gameId)
    }

    fun deleteGameById(gameId: Int) {
        gamesDao.deleteGameById(gameId)
    }

    /**
     * Observes the game list for the org stored when this is called; after an org switch, callers
     * need a fresh call to follow the new org.
     */
    fun getAllLiveGameUpdates(): LiveData<List<GameItem?>> {
        return gamesDao.getLiveGameListByOrgId(pref.getInt("org_id", 0))
    }

    /**
     * Unscoped counterpart of getDeletedGameListByOrgId: the DAO overload takes no organization.
     */
    fun getDeletedGameListForHome(): MutableList<GameItem?> {
        return gamesDao.getDeletedGameListByOrgId()
    }

    fun getAllLiveDeletedGameUpdatesForHome(): LiveData<List<GameItem?>> {
        return gamesDao.getAllLiveDeletedGameUpdates()
    }

    /**
     * Overloads of one DAO query name: no argument here, a type in the next method, and a pair of
     * ids in getAllGameScheduleByOrgId.
     */
    fun getAllGameSchedule(): List<GameItem?>? {
        return scheduleAdditionalSettingsDao.getAllGameScheduleByType()
    }

    fun getAllGameSchedule(type: Int): List<GameItem?>? {
        return scheduleAdditionalSettingsDao.getAllGameScheduleByType(type)
    }

    /**
     * Fire-and-forget. A new CoroutineScope on Dispatchers.IO is created for each call and is not
     * tied to any lifecycle, so this returns before the row is written, and a read made straight
     * after may not see it. A failure in the insert is not reported to the caller. The let only
     * renames the argument.
     */
    fun insertTagCollection(tagCollections: TagCollectionListItem) {
        tagCollections.let {
            CoroutineScope(Dispatchers.IO).launch {
                tagCollectionDao.insert(it)
            }
        }
    }

    /**
     * Same fire-and-forget pattern as insertTagCollection, passing the whole list to the DAO in
     * one call.
     */
    fun insertTagCollections(tagCollections: List<TagCollectionListItem>) {
        tagCollections.let {
            CoroutineScope(Dispatchers.IO).launch {
                tagCollectionDao.insert(it)
            }
        }
    }

    fun getAllTagLiveCollections(): LiveData<List<TagCollectionListItem>> {
        return tagCollectionDao.getAllLiveData()
    }

    /**
     * Same fire-and-forget pattern; the update finishes after this method has returned.
     */
    fun updateTagCollection(tagCollections: TagCollectionListItem) {
        tagCollections.let {
            CoroutineScope(Dispatchers.IO).launch {
                tagCollectionDao.updateTagCollection(it)
            }
        }
    }

    /**
     * Replaces the stored tag-id string of collection id with tagIds, launched asynchronously like
     * the inserts above; the string is passed on unparsed.
     */
    fun updateTagColectionCustomTagsIds(id: Int, tagIds: String) {
        CoroutineScope(Dispatchers.IO).launch {
            tagCollectionDao.updateTagCollectionCustomTagsIds(id, tagIds)
        }
    }

    /**
     * Reads all collections on the caller's thread. getAllTagLiveCollections and
     * getAllTagCollectionsLiveData both return the same LiveData query.
     */
    fun getAllTagCollections(): List<TagCollectionListItem> {
        return tagCollectionDao.getAllData()
    }

    /**
     * Runs on the caller's thread, unlike the launched inserts and updates above.
     */
    fun deleteTagCollectionById(id: Int) {
        tagCollectionDao.deleteById(id)
    }

    fun getAllTagCollectionsLiveData(): LiveData<List<TagCollectionListItem>> {
        return tagCollectionDao.getAllLiveData()
    }

    /**
     * withContext only covers creating the LiveData; Room runs the query itself when the LiveData
     * is observed, so the switch to IO does not move that query.
     */
    suspend fun getLibraryWhiteBoardAllLiveData(): LiveData<List<WhiteboardItem>> =
        withContext(Dispatchers.IO) {
            return@withContext whiteBoardDao.getLibraryWhiteBoardAllLiveData()
        }

    /**
     * Same shape as getLibraryWhiteBoardAllLiveData: a LiveData of every block, handed back from
     * the IO dispatcher.
     */
    suspend fun getBlockItems(): LiveData<List<BlockItem>> = withContext(Dispatchers.IO) {
        return@withContext blocksDao.getAllLiveData()
    }

    suspend fun getWhiteBoardItems(): LiveData<List<WhiteboardItem>> =
        withContext(Dispatchers.IO) {
            return@withContext whiteBoardDao.getAllLiveData()
        }

    /**
     * Returns a plain list, so here the query itself runs on the IO dispatcher.
     */
    suspend fun getHighLightReelByGameId(gameId: Int): List<Highlights> =
        withContext(Dispatchers.IO) {
            return@withContext highlightsDao.getHighLightByGameId(gameId)
        }

    fun getGameWithFacilityCameras(): LiveData<List<GameItem>> {
        return gamesDao.getGamesWithFacilityCameras()
    }

    /**
     * async in a fresh CoroutineScope followed by await hands the caller the list while the query
     * runs on IO. Because that scope is not the caller's, cancelling the caller stops the wait but
     * not the query. The stored "org_id" is read inside the block.
     */
    suspend fun getAllPlaybooksByParentId(id: Int): List<Playbook?> =
        CoroutineScope(Dispatchers.IO).async {
            playbookDao.getPlaybooksByParentId(id, pref.getInt("org_id", 0))
        }.await()

    /**
     * Blocking twin of getAllPlaybooksByParentId: the same DAO call, made on the caller's thread.
     */
    fun getPlaybooksByParentId(parentId: Int): List<Playbook?> =
        playbookDao.getPlaybooksByParentId(parentId, pref.getInt("org_id", 0))


    /**
     * Like the other playbook readers, this adds the stored "org_id" as the last DAO argument, so
     * switching the org changes what is returned.
     */
    fun getParentPlaybooksByChildId(id: Int): Playbook =
        playbookDao.getParentPlaybooksByChildId(id, pref.getInt("org_id", 0))
    fun getAllChildPlaybooksData(): List<Playbook> = playbookDao.getAllChildPlaybooksData(pref.getInt(
        "org_id", 0))


    fun getPlaybooksData(): List<Playbook?> =
        playbookDao.getPlaybooksData(pref.getInt("org_id", 0))


    fun getPlaybooksById(parentId: Int): Playbook =
        playbookDao.getPlaybooksById(parentId, pref.getInt("org_id", 0))


    fun getPlaybooksByRefId(parentId: Int): Playbook =
        playbookDao.getPlaybooksByRefId(parentId, pref.getInt("org_id", 0))

    /**
     * The org id is captured when this method is called, not when the LiveData later emits; the
     * same holds for getAllParentLiveData.
     */
    fun getLiveData() : LiveData<List<Playbook>> = playbookDao.getAllLiveData(pref.getInt(
        "org_id", 0))
    fun getAllParentLiveData() : LiveData<List<Playbook>> = playbookDao.getAllParentLiveData(pref.getInt(
        "org_id", 0))

    fun insertPlaybook(playbook: Playbook) {
        playbookDao.insert(playbook)
    }

    /**
     * A null list is skipped; an empty list still reaches the DAO.
     */
    fun insertPlaybook(list: List<Playbook>?) {
        if (list != null) {
            playbookDao.insert(list)
        }
    }

    fun getLastTeamSyncTime(): Long {
        return teamsDao.lastSyncTimeForTeam()
    }

    /**
     * Deletes an additional-details row by its id.
     */
    fun deleteSchedule(id: Int) {
        scheduleAdditionalSettingsDao.deleteById(id)
    }

    /**
     * The parameter fills the DAO's first argument and the stored "org_id" its second, in the
     * two-argument overload of getAllGameScheduleByType.
     */
    fun getAllGameScheduleByOrgId(orgId: Int): List<GameItem?>? {
        return scheduleAdditionalSettingsDao.getAllGameScheduleByType(
            orgId,
            pref.getInt("org_id", 0)
        )
    }

    fun getAllGameScheduleByTypeAndOrg(): List<GameItem?>? {
        return scheduleAdditionalSettingsDao.getAllGameScheduleByTypeAndOrg(pref.getInt("org_id", 0))
    }

    /**
     * Returns the additional-details row for one game, or null.
     */
    fun getAllGameScheduleByGameId(gameId: Int): AdditionalDetails? {
        return scheduleAdditionalSettingsDao.getAllGameScheduleByGameId(gameId)
    }

    fun getScheduleGames(): List<ScheduleGameItem?> {
        return scheduleAdditionalSettingsDao.getAdditionalDetails()
    }

    fun getAllScheduleLiveData(): LiveData<List<ScheduleGameItem>> {
        return scheduleAdditionalSettingsDao.getAllLiveData()
    }

    /**
     * Kiosk schedules: single and list inserts, an update, and three readers, all forwarded to the
     * DAO on the caller's thread.
     */
    fun insertKioskSchedule(schedule: KioskSchedule) {
        kioskDao.insert(schedule)
    }

    fun insertKioskSchedule(schedule: List<KioskSchedule>) {
        kioskDao.insert(schedule)
    }

    fun updateKioskSchedule(schedule: KioskSchedule) {
        kioskDao.update(schedule)
    }

    fun getKioskSchedule() = kioskDao.getAll()

    fun getUpcomingKioskSchedule() = kioskDao.getUpcoming()

    fun getKioskScheduleByGameId(gameId: Int) = kioskDao.getByGameId(gameId)

    /**
     * The nullable game goes to the DAO unchecked, on the IO dispatcher.
     */
    suspend fun insertExposureGames(game: ExposureGameItem?) {
        withContext(Dispatchers.IO) {
            exposureGameDao.insert(game)
        }
    }

    /**
     * Same async-then-await pattern as getAllPlaybooksByParentId, here and in the two exposure
     * readers below.
     */
    suspend fun getAllExposureGames(): List<ExposureGameItem?> =
        CoroutineScope(Dispatchers.IO).async {
            exposureGameDao.getAllGames()
        }.await()

    suspend fun getAlltournament(): List<ExposureGameItem?> =
        CoroutineScope(Dispatchers.IO).async {
            exposureGameDao.getAllTournament()
        }.await()

    /**
     * gameId is a nullable String here and is passed through unchanged.
     */
    suspend fun getGameByGameId(gameId: String?): List<ExposureGameItem?> =
        CoroutineScope(Dispatchers.IO).async {
            exposureGameDao.getGameByGameId(gameId)
        }.await()

    fun getTeamById(id: Int): TeamItem? {
        return teamsDao.getTeamById(id)
    }

    fun getAllTeams(): List<TeamItem?> {
        return teamsDao.getAllTeams()
    }

    fun getAllTeamsLiveData(): LiveData<List<TeamItem?>> {
        return teamsDao.getAllLiveData()
    }

    /**
     * Null when no team has that id; otherwise the team's own playersList, which may itself be
     * null.
     */
    fun getTeamPlayerListByTeamId(id: Int): List<TeamPlayerItem>? {
        return teamsDao.getTeamById(id)?.playersList
    }

    /**
     * Upsert keyed on team id with null read as 0; here isTeamFound answers with a Boolean rather
     * than a count.
     */
    suspend fun insertTeamItem(teamItem: TeamItem?) {
        withContext(Dispatchers.IO) {
            teamItem?.let { it ->
                if (teamsDao.isTeamFound(it.id ?: 0)) {
                    teamsDao.updateTeam(it)
                } else teamsDao.insert(it)
            }
        }
    }

    /**
     * List insert with no existence check, like the list overload of insertGameItem.
     */
    suspend fun insertTeams(teams: List<TeamItem>?) {
        withContext(Dispatchers.IO) {
            teams?.forEach { teamsDao.insert(it) }
        }
    }

    fun getLiveTeamUpdatesById(id: Int) : LiveData<TeamItem> {
        return teamsDao.getLiveTeamUpdatesById(id)
    }

    /**
     * The same Boolean-checked upsert, for users; neither branch stamps syncTime.
     */
    suspend fun insertUserItem(playerItem: Players?) {
        withContext(Dispatchers.IO) {
            playerItem?.let { it ->
                if (usersDao.isUserFound(it.id ?: 0)) {
                    usersDao.updateUser(it)
                } else usersDao.insert(it)
            }
        }
    }

    suspend fun insertUsers(users: List<Players>?) {
        withContext(Dispatchers.IO) {
            users?.forEach { usersDao.insert(it) }
        }
    }

    fun getAllUsers(): List<Players> {
        return usersDao.getAllUsers()
    }

    fun getUsersByIds(ids: List<String>) = usersDao.getUsersByIds(ids)

    fun getAllUsersInCurrentOrganization(orgId: Int): List<Players> {
        return usersDao.getAllUsersInCurrentOrganization(orgId)
    }

    fun getAllLiveUserUpdates(orgId: Int): LiveData<List<Players>> {
        return usersDao.getAllLiveDataByOrgId(orgId)
    }

    /**
     * Reads the smallest uniqueId in the sessions table.
     */
    fun getCurrentMinSessionId(): Int {
        return sessionsDao.getMinUniqueId()
    }

    suspend fun getWhiteBoardsByGameId(gameId: Int): List<WhiteboardItem?> =
        CoroutineScope(Dispatchers.IO).async {
            whiteBoardDao.getWhiteBoardsByGameId(gameId)
        }.await()

    fun getLastWhitebaordSyncTime(user: Int): Long {
        return whiteBoardDao.lastSyncTimeForUser(user)
    }

    /**
     * Whiteboard upsert with a Boolean existence check; renameLibraryWhiteboard saves the renamed
     * board through it.
     */
    suspend fun insertWhiteBoardItem(whiteboardItem: WhiteboardItem?) {
        withContext(Dispatchers.IO) {
            whiteboardItem?.let { it ->
                if (whiteBoardDao.isWhiteBoardFound(it.id ?: 0)) {
                    whiteBoardDao.update(it)
                } else whiteBoardDao.insert(it)
            }
        }
    }

    suspend fun insertWhiteBoards(boards: List<WhiteboardItem>?) {
        withContext(Dispatchers.IO) {
            boards?.forEach { whiteBoardDao.insert(it) }
        }
    }

    fun getWhiteBoardItemsByGameId(gameId: Int): LiveData<List<WhiteboardItem>> {
        return whiteBoardDao.getAllLiveDataByGameId(gameId)
    }

    fun getWhiteBoardsUpdatesByGameId() : LiveData<List<WhiteboardItem>> {
        return whiteBoardDao.getAllLiveData()
    }

    fun deleteWhiteBoardById(id: Int) {
        whiteBoardDao.deleteById(id)
    }

    /**
     * The library's delete: the device's row and the backend's (answered before this returns, so
     * the list the library then reads again from the backend does not bring the board back).
     */
    fun deleteLibraryWhiteboardItem(whiteboardItem: WhiteboardItem) {
        // The local row is deleted before the backend call is made; a whiteboard without an id
        // uses 0 for both.
        deleteWhiteBoardById(whiteboardItem.id ?: 0)
        restClient.deleteWhiteBoard(whiteboardItem.id ?: 0, now = true)
    }

    /** The library's rename, on the device and on the backend (answered before this returns). */
    suspend fun renameLibraryWhiteboard(whiteboardItem: WhiteboardItem, name: String) {
        // The new name is set on the passed object, so the caller's instance shows it even before
        // the write.
        whiteboardItem.whiteboardName = name
        insertWhiteBoardItem(whiteboardItem)
        // Only the backend call is wrapped here, because insertWhiteBoardItem already switches to
        // IO itself. A null gameId, isglobal or status goes out as 0, and a null url as an empty
        // string.
        withContext(Dispatchers.IO) {
            restClient.updateWhiteboard(
                whiteboardItem.gameId ?: 0, whiteboardItem.id ?: 0, name,
                whiteboardItem.isglobal ?: 0, whiteboardItem.url ?: "", whiteboardItem.status ?: 0, now = true
            )
        }
    }

    fun getWhiteboardById(id: Int): WhiteboardItem? {
        return whiteBoardDao.getById(id)
    }

    /**
     * Block upsert with the same Boolean check; the list insert below has no check.
     */
    suspend fun insertBlocksItem(block: BlockItem?) {
        withContext(Dispatchers.IO) {
            block?.let { it ->
                if (blocksDao.isBlockFound(it.id ?: 0)) {
                    blocksDao.update(it)
                } else blocksDao.insert(it)
            }
        }
    }

    suspend fun insertBlocks(blocks: List<BlockItem>?) {
        withContext(Dispatchers.IO) {
            blocks?.forEach {
                blocksDao.insert(it)
            }
        }
    }

    /**
     * Reads the latest players' sync time for the organization, through usersDao.
     */
    fun getLastSyncTime(orgId: Int): Long {
        return usersDao.lastPlayersSyncTime(orgId)
    }

    /**
     * Writes the user as given, with no syncTime stamp, unlike updateTeam.
     */
    fun updateUser(user: Players) {
        usersDao.updateUser(user)
    }

    /**
     * Stamps syncTime and then writes, like updateGame.
     */
    fun updateTeam(teamItem: TeamItem) {
        teamItem.syncTime = System.currentTimeMillis()
        teamsDao.updateTeam(teamItem)
    }

    /**
     * Launched in its own scope, so this returns before the team row changes.
     */
    fun updateDeletedTeam(id: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            teamsDao.updateDeletedTeam(id)
        }
    }

    fun getUser(id: Int): Players {
        return usersDao.getUser(id)
    }

    fun deleteUserById(id: Int) {
        usersDao.deleteUserById(id)
    }

    fun updateUserOrganizationRoleByUserId(userId: Int, orgId: Int, roleId: Int) {
        // The DAO takes (role, user, organization): it binds its third argument to id and its
        // second to userId.
        organizationDao.updateRoleId(roleId, userId, orgId)
    }

    /**
     * Passes the id list and orgId to the DAO and returns the ids it selects.
     */
    fun getPlayerRoleUsersFromOrg(userIds: List<Int>, orgId: Int): List<Int> {
        return organizationDao.getPlayerRoleUserIdsFromOrg(userIds, orgId)
    }

    fun getAllShotsByGameId(gameId: Int, uniqueId: Int) = shotsDao.getAllShotsByGameId(gameId, uniqueId)

    /**
     * Each shot gets its own System.currentTimeMillis reading, so shots in one batch can carry
     * slightly different syncTimes. Update or insert follows isShotFound, with a null id read as
     * 0. New shots keep whatever uniqueId they arrived with, unlike in insertShotsItem.
     */
    suspend fun insertShots(shots: List<ShotsItem>?) {
        withContext(Dispatchers.IO) {
            shots?.forEach {
                val currentTime = System.currentTimeMillis()
                if (shotsDao.isShotFound(it.id ?: 0) > 0) {
                    it.syncTime = currentTime
                    shotsDao.update(it)
                } else {
                    it.syncTime = currentTime
                    shotsDao.insert(it)
                }
            }
        }
    }

    suspend fun insertShotsItem(shots: ShotsItem?) {
        withContext(Dispatchers.IO) {
            shots?.let {
                val currentTime = System.currentTimeMillis()
                if (shotsDao.isShotFound(it.id ?: 0) > 0) {
                    it.syncTime = currentTime
                    shotsDao.update(it)
                } else {
                    // Only a newly inserted shot takes this device's "unique_id"; an existing shot
                    // is updated with whatever uniqueId the object already holds.
                    it.uniqueId = pref.getInt("unique_id", 0)
                    it.syncTime = currentTime
                    shotsDao.insert(it)
                }
            }
        }
    }

    /**
     * Scoped to the session stored under "current_session", which defaults to 0.
     */
    fun getMaxSnipByGameId(gameId: Int): Int {
        return snipsDao.getMaxSnipByGameId(gameId, pref.getInt("current_session", 0))
    }

    /**
     * Same session scope as getMaxSnipByGameId, through a separate DAO query.
     */
    fun getMaxSnipByGameIdWithoutNull(gameId: Int): Int {
        return snipsDao.getMaxSnipByGameIdWithoutNull(gameId, pref.getInt("current_session", 0))
    }

    /**
     * Two overloads whose declared element types differ: nullable when a unique value is passed,
     * non-null without one.
     */
    fun getAllSnipsByGameId(gameId: Int, unique: Int): List<SnipsItem?> {
        return snipsDao.getAllSnipsByGameId(gameId, unique)
    }

    fun getAllSnipsByGameId(gameId: Int): List<SnipsItem> {
        return snipsDao.getAllSnipsByGameId(gameId)
    }

    fun getSnipBySnipId(snipid: String): SnipsItem? {
        return snipsDao.getSnipBySnipId(snipid)
    }

    fun getSnipByLocalId(localSnipId: String): SnipsItem? {
        return snipsDao.getSnipByLocalId(localSnipId)
    }

    fun getSnipByFileName(fileName: String): SnipsItem? {
        return snipsDao.getSnipByFileName(fileName)
    }

    /**
     * An empty list returns before the dispatcher switch. Each snip is matched on its id as it is,
     * with no null fallback, and the update goes to the DAO directly, so unlike updateSnipItem no
     * syncTime is stamped.
     */
    suspend fun insertSnips(snips: List<SnipsItem>) {
        if (snips.isEmpty()) return
        withContext(Dispatchers.IO) {
            snips.forEach {
                if (snipsDao.isSnipFound(it.id) > 0) {
                    snipsDao.updateSnipItem(it)
                } else snipsDao.insert(it)
            }
        }
    }

    /**
     * Update-only: snips whose id is not found are skipped silently rather than inserted.
     */
    suspend fun updateSnips(snips: List<SnipsItem>) {
        if (snips.isEmpty()) return
        withContext(Dispatchers.IO) {
            snips.forEach {
                if (snipsDao.isSnipFound(it.id) > 0) {
                    snipsDao.updateSnipItem(it)
                }
            }
        }
    }

    /**
     * Three pending-upload readers (any quality, low quality, high quality), each returning
     * whatever its DAO query selects.
     */
    fun getSnipsPendingUpload(): List<SnipsItem> {
        return snipsDao.getSnipsPendingUpload()
    }

    fun getLqSnipsPendingUpload(): List<SnipsItem> {
        return snipsDao.getLqSnipsPendingUpload()
    }

    fun getHqSnipsPendingUpload(): List<SnipsItem> {
        return snipsDao.getHqSnipsPendingUpload()
    }

    fun getPendingLanSnips(): List<SnipsItem> {
        return snipsDao.getPendingLanSnips()
    }

    fun getAllLiveSnips(): LiveData<List<SnipsItem?>> {
        return snipsDao.getAllLiveSnips()
    }

    /**
     * A LiveData of one game's snip reels, which Room queries again as the table changes.
     */
    fun getAllSnipsReelsLiveUpdatesByGameId(gameId: Int): LiveData<List<SnipReelItem>> {
        return snipreelDao.getAllLiveData(gameId)
    }

    fun getAllSnipsReelsByGameId(gameId: Int): List<SnipReelItem> {
        return snipreelDao.getByGameId(gameId)
    }

    /**
     * The game's default reel, or null.
     */
    fun getDefaultSnipsReelsByGameId(gameId: Int): SnipReelItem? {
        return snipreelDao.getDefaultByGameId(gameId)
    }

    fun deleteMissedSnipById(id: Int) {
        missedSnipsDao.deleteById(id)
    }

    fun deleteMissedSnipsByGameId(id: Int) {
        missedSnipsDao.deleteByGameId(id)
    }

    fun deleteMissedSnipsByGameAndSessionId(id: Int, sessionId: Int) {
        missedSnipsDao.deleteMissedSnipsByGameAndSessionId(id, sessionId)
    }

    /**
     * Runs on the caller's thread. Stamps syncTime, then rewrites createdAt from "yyyy-MM-dd
     * HH:mm:ss" text into epoch seconds held as a string. A null createdAt
     * takes the current time instead. Returns the inserted row id.
     */
    fun insertSnipsItem(snipsItem: SnipsItem): Int {
        // A new SimpleDateFormat is built on each call, because that class is not thread-safe and
        // this method runs on callers' threads. It parses in the default locale and the device's
        // time zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        snipsItem.syncTime = System.currentTimeMillis()
        try {
            // A null createdAt skips parsing and leaves date null, so the current time is used
            // below. Text whose beginning does not match the pattern throws ParseException.
            val date: Date? = snipsItem.createdAt?.let { formatter.parse(it) }
            // createdAt is replaced only when parsing succeeds or createdAt was null. syncTime is
            // already set either way.
            // truncateToTenDigits turns the milliseconds into epoch seconds.
            snipsItem.createdAt = truncateToTenDigits(
                date?.time ?: System.currentTimeMillis()
            ).toString()
        } catch (e: ParseException) {
            // An unparsable createdAt is kept as it is
        }
        // toInt narrows the id the DAO returns; a value above Int.MAX_VALUE would wrap around.
        return snipsDao.insert(snipsItem).toInt()
    }

    /**
     * A single reel goes to insertSnipreel as a nullable value, while the list overload below uses
     * insert.
     */
    suspend fun insertSnipsReel(snipReelItem: SnipReelItem?) {
        withContext(Dispatchers.IO) {
            snipreelDao.insertSnipreel(snipReelItem)
        }
    }

    suspend fun insertSnipsReels(snipReelItemList: List<SnipReelItem>?) {
        withContext(Dispatchers.IO) {
            snipreelDao.insert(snipReelItemList)
        }
    }

    /**
     * Sets the upload flag, with the current time as the DAO's third argument, like
     * updateLqSnipStatus.
     */
    fun updateSnipStatus(localSnipId: String, isUploaded: Int) {
        snipsDao.updateSnipStatus(localSnipId, isUploaded, System.currentTimeMillis())
    }

    /**
     * Copies the high-quality upload fields from hqInfo into the row with that id; syncTime is not
     * among them.
     */
    fun updateSnipWithHqInfo(hqInfo: SnipsItem) {
        snipsDao.updateSnipWithHqInfo(
            hqInfo.id, hqInfo.lowQualityUploaded, hqInfo.highQualityUploaded, hqInfo.status, hqInfo.actualUrl,
            hqInfo.lowQualityUrl, hqInfo.filename, hqInfo.lqFileName, hqInfo.duration, hqInfo.recorderSegmentDuration
        )
    }

    fun updateLanDetails(snipId: String, type: LanMode, lanStatus: Int, lanProgress: Float) {
        snipsDao.updateLanDetails(snipId, type, lanStatus, lanProgress)
    }

    fun getAllSnips(): List<SnipsItem?> {
        return snipsDao.getAllSnips()
    }

    fun getAllSnipsFromCurrentDevice(sessionId: Int): List<SnipsItem?> {
        return snipsDao.getAllSnipsFromCurrentDevice(sessionId)
    }

    fun removeLastButOneNullSnips() {
        return snipsDao.deleteLastButOneNullSnips()
    }

    /**
     * Moves snips from the old session id to the new one; updateSessionId does the same for the
     * sessions table.
     */
    fun updateSnipSessionId(oldId: Int, newId: Int) {
        return snipsDao.updateSessionId(oldId, newId)
    }

    /**
     * Both bookmark readers switch to IO and return plain values, not LiveData.
     */
    suspend fun getBookmarkByGameId(gameId: Int): List<BookmarksItem> =
        withContext(Dispatchers.IO) {
            return@withContext bookMarksDao.getBookMarksByGameId(gameId)
        }

    suspend fun getBookmarkById(bookmarkId: Int): BookmarksItem? =
        withContext(Dispatchers.IO) {
            return@withContext bookMarksDao.getBookmarkById(bookmarkId)
        }

    fun deleteBookmarkByGameId(id: Int) {
        bookMarksDao.deleteById(id)
    }

    suspend fun deleteBookmarkById(id: Int) {
        withContext(Dispatchers.IO) {
            bookMarksDao.deleteBookmarkById(id)
        }
    }

    /**
     * Stamps syncTime, unlike the update branch of insertBookMarkItem.
     */
    fun updateBookmark(bookmark: BookmarksItem) {
        bookmark.syncTime = System.currentTimeMillis()
        bookMarksDao.updateBookmark(bookmark)
    }

    /**
     * Upsert keyed on bookmark id, with null read as 0 and a count check.
     */
    suspend fun insertBookMarkItem(bookmark: BookmarksItem?) {
        withContext(Dispatchers.IO) {
            bookmark?.let { it ->
                if (bookMarksDao.isBookmarkFound(it.id ?: 0) > 0) {
                    bookMarksDao.updateBookmark(it)
                } else bookMarksDao.insert(it)
            }
        }
    }

    fun getBookmarkCustomTagById(gameId: Int): List<BookmarkTagMapping> {
        return customTagBookMarkMappingDao.getCustomTagByGameId(gameId)
    }

    /**
     * Plain insert of each bookmark, with no existence check.
     */
    suspend fun insertBookMarks(bookmarks: List<BookmarksItem>?) {
        withContext(Dispatchers.IO) {
            bookmarks?.forEach { bookmark ->
                bookMarksDao.insert(bookmark)
            }
        }
    }

    /**
     * Returns summaries from a DAO query rather than entities.
     */
    fun getCustomTagPlayersByGameid(gameId: Int): List<CustomTagPlayerSummary> {
        return customTagPlayerDao.getCustomTagPlayerByGameId(gameId)
    }

    /**
     * async-then-await, like the playbook readers.
     */
    suspend fun getCustomTagPlayersByTagId(tagId: Int): List<CustomTagPlayerItem?> =
        CoroutineScope(Dispatchers.IO).async {
            customTagPlayerDao.getByCustomTagId(tagId)
        }.await()

    suspend fun getCustomTagPlayersByTagIdandGameid(
        tagId: Int,
        gameId: Int
    ): List<CustomTagPlayerItem?> = CoroutineScope(Dispatchers.IO).async {
        customTagPlayerDao.getByCustomTagIdAndGameId(tagId, gameId)
    }.await()

    /**
     * Clears every custom tag player row; the overload below is limited to one tag id.
     */
    fun deleteCustomTagPlayer() {
        customTagPlayerDao.deleteCustomTagPlayer()
    }

    fun deleteCustomTagPlayerByTagId(id: Int) {
        customTagPlayerDao.deleteCustomTagPlayerByTagId(id)
    }

    /**
     * Passes the whole nullable list to the DAO in one call on IO.
     */
    suspend fun insertCustomTagTeam(players: List<CustomTagPlayerItem>?) {
        withContext(Dispatchers.IO) {
            customTagPlayerDao.insertCustomTagPlayer(players)
        }
    }

    fun updateGameCustomTagListId(gameId: Int, customTagListId: Int) {
        gamesDao.updateDeleteGameById(gameId, customTagListId)
    }

    /**
     * getAllCustomTagsLiveData and getAllLiveTags call the same DAO method; the latter only spells
     * out the type.
     */
    fun getAllCustomTags() = customTagDao.getAllData()
    fun getAllCustomTagsLiveData() = customTagDao.getAllLiveData()
    fun getAllLiveTags(): LiveData<List<CustomTag?>?> = customTagDao.getAllLiveData()

    /**
     * Parses a comma-separated id list. Empty input returns early, trailing commas are trimmed and
     * empty pieces dropped, but pieces that are not integers become 0 instead of being removed. So
     * "3,7,,x," gives [3, 7, 0], and " 5" gives [0] because toIntOrNull does not trim the space.
     */
    fun getCustomTagByIds(tagIds: String): List<CustomTag> {
        if (tagIds.isEmpty()) return emptyList()

        var list = mutableListOf<String>()
        tagIds.trimEnd(',').split(",").forEach {
            if (it.isNotEmpty()) {
                list.add(it)
            }
        }
        var ids = list.map {
            it.toIntOrNull() ?: 0
        }
        return customTagDao.getCustomTagByIds(ids)
    }

    fun checkUserInTagIsEmpty(tagId: Int, bookmarkId: Int): Boolean {
        val mappingItem = customTagBookMarkMappingDao.getMappingItem(tagId, bookmarkId)
        // False when no mapping exists for the tag and bookmark; true only when a mapping exists
        // and its user_ids is null or empty.
        return mappingItem != null && mappingItem.user_ids.isNullOrEmpty()
    }

    fun getCustomTagUserByGameId(gameId: Int): List<RoasterUserMapping> {
        return rosterMappingDao.getCustomTagUserByGameId(gameId)
    }

    fun getAllCustomTagUserByGameId(gameId: Int): List<RoasterUserMapping> {
        return rosterMappingDao.getAllCustomTagUserByGameId(gameId)
    }

    fun getAllCustomTagUserByGameIdGroupByTagId(gameId: Int): List<RoasterUserMapping> {
        return rosterMappingDao.getAllCustomTagUserByGameIdGroupByTagId(gameId)
    }

    fun getAllStatCustomTagByGameId(gameId: Int): List<BookmarkTagMapping> {
        return customTagBookMarkMappingDao.getAllStatCustomTagByGameId(gameId)
    }

    fun getAllCustomTagByGameId(gameId: Int): List<BookmarkTagMapping> {
        return customTagBookMarkMappingDao.getAllCustomTagByGameId(gameId)
    }


    fun getCustomTagByBookmarkId(bookmarkId: Int): List<RosterTagMapping?> {
        return rosterMappingDao.getCustomTagByBookmark(bookmarkId)
    }

    fun getUserNameByBookmark(bookmarkId: Int, gameId: Int): List<String> {
        return rosterMappingDao.getUserNameByBookmark(bookmarkId, gameId)
    }

    /**
     * Same parsing as getCustomTagByIds; the parsed numbers are passed as the bookmark ids, even
     * though the local is named tagIds.
     */
    fun getCustomTagMappingByBookmarkIds(bookmarkIds: String): List<BookmarkTagMapping> {
        if (bookmarkIds.isEmpty()) return emptyList()

        var list = mutableListOf<String>()
        bookmarkIds.trimEnd(',').split(",").forEach {
            if (it.isNotEmpty()) {
                list.add(it)
            }
        }
        var tagIds = list.map {
            it.toIntOrNull() ?: 0
        }
        return customTagBookMarkMappingDao.getCustomTagMappingByBookmarkIds(tagIds)
    }

    /**
     * Same parsing again, feeding the stat mapping query.
     */
    fun getStatCustomTagMappingByBookmarkIds(bookmarkIds: String): List<CustomTagMappingItem> {
        if (bookmarkIds.isEmpty()) return emptyList()

        var list = mutableListOf<String>()
        bookmarkIds.trimEnd(',').split(",").forEach {
            if (it.isNotEmpty()) {
                list.add(it)
            }
        }
        var tagIds = list.map {
            it.toIntOrNull() ?: 0
        }
        return customTagBookMarkMappingDao.getAllStatCustomTagByBookmarkids(tagIds)
    }

    /**
     * Four LiveData bookmark readers, keyed by user id here and by team id in
     * getTeamSnipBookmarks.
     */
    fun getStatSnipBookmarks(userId: Int): LiveData<List<BookmarksItem>> {
        return bookMarksDao.getStatBookmarkLiveData(userId)
    }

    fun getPlayerSnipBookmarks(userId: Int): LiveData<List<BookmarksItem>> {
        return bookMarksDao.getPlayerSnipBookmarks(userId)
    }

    fun getMySnipBookmarks(userId: Int): LiveData<List<BookmarksItem>> {
        return bookMarksDao.getMyBookmarkLiveData(userId)
    }

    fun getTeamSnipBookmarks(team_id: Int): LiveData<List<BookmarksItem>> {
        return bookMarksDao.getTeamBookmarkLiveData(team_id)
    }

    fun deleteCustomTag(id: Int) {
        customTagDao.deleteById(id)
    }

    /**
     * A null description is stored as an empty string.
     */
    fun updateCustomTag(id: Int, tagName: String, description: String?) {
        customTagDao.updateTag(id, tagName, description ?: "")
    }

    /**
     * Upsert with a count check and a null id read as 0.
     */
    suspend fun insertCustomTag(customTag: CustomTag?) {
        withContext(Dispatchers.IO) {
            customTag?.let { it ->
                if (customTagDao.isTagFound(it.id ?: 0) > 0) {
                    customTagDao.updateTag(it)
                } else customTagDao.insert(it)
            }
        }
    }

    /**
     * The same upsert applied to each element; null elements are skipped.
     */
    suspend fun insertCustomTagList(customTagList: List<CustomTag?>?) {
        withContext(Dispatchers.IO) {
            customTagList?.forEach {
                it?.let { it ->
                    if (customTagDao.isTagFound(it.id ?: 0) > 0) {
                        customTagDao.updateTag(it)
                    } else customTagDao.insert(it)
                }
            }
        }
    }

    /**
     * Stamps syncTime and inserts on the caller's thread, with no existence check.
     */
    fun insertCustomTagPlaybook(customItem: CustomTag) {
        customItem.syncTime = System.currentTimeMillis()
        customTagDao.insert(customItem)
    }

    suspend fun insertCustomTagRosterMapping(customTagMappingItem: CustomTagMappingItem?) {
        withContext(Dispatchers.IO) {
            customTagMappingItem
        }
        // A null mapping writes nothing.
        customTagMappingItem?.let {
            customTagBookMarkMappingDao.insert(it)
        }
    }

    fun insertCustomTagRosterMappingList(customItemList: List<CustomTagMappingItem>) {
        customTagBookMarkMappingDao.insert(customItemList)
    }

    suspend fun deleteCustomTagRosterMappingByBookmarkId(id: Int) {
        customTagBookMarkMappingDao.deleteByBookmarkId(id)
    }

    fun insertCustomTagOrgMapping(mapping: TagListOrgMapping) {
        tagCollectionOrgMappingDao.insert(mapping)
    }

    fun getAllLiveCollectionData() = tagCollectionDao.getAllLiveCollectionData()
    fun getAllCustomTagOrgMappingByOrgId(
        orgId: Int
    ) = tagCollectionOrgMappingDao.getByOrgId(orgId)

    fun getAllCustomTagOrgMapping() = tagCollectionOrgMappingDao.getAllData()

    fun getAllCustomTagMappingByCustomTagId(
        customTagId: Int,
        isTaggedInSnip: Boolean
    ) = customTagBookMarkMappingDao.getAllCustomTagMappingByCustomTagId(
        customTagId, isTaggedInSnip
    )

    fun getAllCustomTagOrgMappingLiveData() = tagCollectionOrgMappingDao.getAllLiveData()
    fun clearPlaybook() {
    }
    /**
     * Empties default settings for every team; deleteDefaultSettings below clears only one team.
     */
    fun clearDefaultSettings() {
        defaultSettingsDao.deleteAll()
    }
    /**
     * Clears these tables one by one on the caller's thread, with no transaction, so a failure
     * partway leaves the earlier tables empty. Tables not listed keep their rows, for example tag
     * collections, playbooks, highlights, scorecards, scores, logs, schedules and the API sync
     * table.
     */
    fun clearDb() {
        gamesDao.deleteAll()
        shotsDao.deleteAll()
        whiteBoardDao.deleteAll()
        snipsDao.deleteAll()
        sessionsDao.deleteAll()
        organizationDao.deleteAll()
        blocksDao.deleteAll()
        bookMarksDao.deleteAll()
        usersDao.deleteAll()
        missedSnipsDao.deleteAll()
        gameSyncTimeDao.deleteAll()
        teamsDao.deleteAll()
        snipreelDao.deleteAll()
        exposureGameDao.deleteAll()
        customTagDao.deleteAll()
        tagCollectionOrgMappingDao.deleteAll()
        customTagBookMarkMappingDao.deleteAll()
        exposureGameDao.deleteAll()
    }

    /**
     * Launched in its own scope, so this returns before the rows are gone.
     */
    fun deleteExposureGames() {
        CoroutineScope(Dispatchers.IO).launch {
            exposureGameDao.deleteAll()
        }
    }

    fun getOfflineBookmarks() : List<BookmarksItem> {
        return bookMarksDao.getOfflineBookmarks()
    }

    /**
     * Both helpers subtract one from the DAO result: 0 becomes -1, and -4 becomes -5.
     */
    fun getNextOfflineBookmarkId() = bookMarksDao.getNextOfflineBookmarkId() - 1
    fun getNextOfflineBookmarkTagMappingId() = customTagBookMarkMappingDao.getNextOfflineTagMappingId() - 1

    /**
     * Deletes the given offline bookmark entity; its tag mappings are removed separately by
     * deleteOfflineTagMappingByBookmarkId.
     */
    fun deleteOfflineBookmark(offline: BookmarksItem) {
        bookMarksDao.deleteOfflineBookmark(offline)
    }

    fun deleteOfflineTagMappingByBookmarkId(bookmarkId: Int) {
        customTagBookMarkMappingDao.deleteOfflineTagMappingByBookmarkId(bookmarkId)
    }

    /**
     * The nullable item is passed to the DAO unchecked, on IO.
     */
    suspend fun insertHighLightItem(item: Highlights?) {
        withContext(Dispatchers.IO) {
            highlightsDao.insert(item)
        }
    }

    suspend fun insertHighLightItems(item: List<Highlights>?) {
        withContext(Dispatchers.IO) {
            highlightsDao.insert(item)
        }
    }

    /**
     * Three highlight LiveData readers: all highlights, the library's highlights, and one game's
     * highlights.
     */
    fun getLiveHighLightReel(): LiveData<List<Highlights>> = highlightsDao.getAllLiveData()
    fun getLibraryHighlightsAllLiveData(): LiveData<List<Highlights>> = highlightsDao.getLibraryHighlightsAllLiveData()
    fun getLiveHighLightReelByGameId(gameId: Int): LiveData<List<Highlights>> = highlightsDao.getAllLiveData(gameId)

    fun deleteHighlightReel(highlightReel: Int) {
        highlightsDao.deleteById(highlightReel)
    }
    fun updateHighlightReel(highlight: Highlights) {
        // Logs the whole highlight at error level before the update; there is no syncTime stamp.
        Log.e("updateHighlightReel: ", highlight.toString())
        highlightsDao.update(highlight)
    }

    /** The library's delete of a reel, on the device and on the backend (answered before this returns). */
    fun deleteLibraryHighlightReels(highlight: Highlights) {
        // The local row is removed first, then the backend is called; a reel without an id uses 0
        // for both.
        deleteHighlightReel(highlight.id ?: 0)
        restClient.deleteHighlightReel(highlight.id ?: 0, now = true)
    }

    /** The library's rename of a reel (its new name already set), on the device and on the backend. */
    fun updateLibraryHighlightReel(highlight: Highlights) {
        // The local update, with its log line, runs before the backend edit. A null name goes to
        // the backend as an empty string, and visibilityType is sent unchanged.
        updateHighlightReel(highlight)
        restClient.editHighlightReel(highlight.id ?: 0, highlight.highlightReelName ?: "", highlight.visibilityType, now = true)
    }

    fun getSnapshotsByUserId(userId: Int) = snapshotCaptureDataDao.getByUserId(userId)
    fun getSnapshotsLiveDataByUserId(userId: Int) =
        snapshotCaptureDataDao.getSnapshotsLiveDataByUserId(userId)

    fun insertSnapshot(snapshotCaptureData: SnapshotCaptureData) {
        snapshotCaptureDataDao.insertSnapshotCaptureData(snapshotCaptureData)
    }

    fun deleteSnapshotImage(snapshotId: Int) {
        snapshotCaptureDataDao.deleteById(snapshotId)
    }

    fun getGamesByGameIds(gameList: List<Int>) = gamesDao.getGamesByGameIds(gameList)
    fun getGameAllGame() = gamesDao.getAllGames()

    fun getSnipsBySessionId(sessionId: Int): List<SnipsItem?> {
        return snipsDao.getSnipsBySessionId(sessionId)
    }

    /**
     * A null reel is ignored.
     */
    fun updateSnipreelItem(snipreelItem: SnipReelItem?) {
        snipreelItem?.let {
            snipreelDao.updateSnipreel(it)
        }
    }

    /**
     * Looks up the stored sync time for a named API.
     */
    fun getSyncTime(name: String): Long {
        return syncDao.getSynTime(name)
    }

    fun insertSyncTime(item: ApiSync) {
        syncDao.insert(item)
    }

    /**
     * Empties the API sync table; clearGamesAndUserData calls this first on every run.
     */
    fun clearSyncTable() {
        syncDao.deleteAll()
    }

    fun clearWhiteboardTable() {
        whiteBoardDao.deleteAll()
    }

    fun deleteSnipsBySnipId(snipId: String) {
        snipsDao.deleteSnipsBySnipId(snipId)
    }

    fun deleteSnipsBySessionId(sessionId: Int) {
        snipsDao.deleteSnipsBySessionId(sessionId)
    }

    fun deleteSessionsByGameId(gameId: Int) {
        sessionsDao.deleteByGameId(gameId)
    }

    fun deleteSessionsBySessionId(sessionId: Int) {
        sessionsDao.deleteBySessionId(sessionId)
    }

    fun deleteSessionsBySessionIds(sessionIds: List<Int>) {
        sessionsDao.deleteBySessionIds(sessionIds)
    }

    fun deleteSnipsByGameId(gameId: Int) {
        snipsDao.deleteById(gameId)
    }

    fun deleteShotsByGameId(gameId: Int) {
        shotsDao.deleteById(gameId)
    }


    /**
     * Always clears the API sync table first, whatever is selected, so an empty set clears only
     * that table. SYNC_ALL clears every group below. CUSTOM_TAGS clears the tags, both mapping
     * tables and the tag collections. Sessions, snips, bookmarks and shots are never touched here.
     * For example, {TEAMS} empties only the sync and teams tables.
     */
    fun clearGamesAndUserData(selectedOptions: Set<NavigationSection>) {
        clearSyncTable()
        // A when with one condition and no else, acting as an if: any of the four game sections
        // clears games and their sync times.
        when {
            (selectedOptions.contains(NavigationSection.GAMES) ||
                    selectedOptions.contains(NavigationSection.PUBLIC_GAMES) ||
                    selectedOptions.contains(NavigationSection.SHARED_GAMES) ||
                    selectedOptions.contains(NavigationSection.SYNC_ALL))  -> {
                gamesDao.deleteAll()
                gameSyncTimeDao.deleteAll()
            }
        }

        if (selectedOptions.contains(NavigationSection.WHITEBOARDS) || selectedOptions.contains(NavigationSection.SYNC_ALL)) {
            whiteBoardDao.deleteAll()
        }

        if (selectedOptions.contains(NavigationSection.BLOCKS) || selectedOptions.contains(NavigationSection.SYNC_ALL)) {
            blocksDao.deleteAll()
        }

        if (selectedOptions.contains(NavigationSection.USERS) ||selectedOptions.contains(NavigationSection.SYNC_ALL)) {
            usersDao.deleteAll()
        }

        if (selectedOptions.contains(NavigationSection.TEAMS) || selectedOptions.contains(NavigationSection.SYNC_ALL)) {
            teamsDao.deleteAll()
        }

        if (selectedOptions.contains(NavigationSection.CUSTOM_TAGS) || selectedOptions.contains(NavigationSection.SYNC_ALL)) {
            customTagDao.deleteAll()
            customTagBookMarkMappingDao.deleteAll()
            tagCollectionOrgMappingDao.deleteAll()
            tagCollectionDao.deleteAll()
        }

        if (selectedOptions.contains(NavigationSection.ORGANIZATION) || selectedOptions.contains(NavigationSection.SYNC_ALL)) {
            organizationDao.deleteAll()
        }

    }

    fun updateGameStatusById(
        gameId: Int,
        bulkUploadReadyFlag: Int,
        lqUpload: Int,
        hqUpload: Int,
        gameUrl: String,
        isQActionPerformed: Int,
        editStatus : Int,
        isFreshLqSyncDone: Int
    ) {
        // One timestamp is taken here; the DAO's argument order puts syncTime between hqUpload and
        // gameUrl.
        val syncTime = System.currentTimeMillis()
        gamesDao.updateGameStatusById(
            gameId,
            bulkUploadReadyFlag,
            lqUpload, hqUpload, syncTime, gameUrl, isQActionPerformed, editStatus, isFreshLqSyncDone)
    }

    fun addHomeOpponentInfoToGame(
        gameId: Int,
        homeTeamId: Int,
        homeTeamName: String?,
        opponentTeamId: Int,
        opponentTeamName: String?
    ) {
        // Null team names are stored as empty strings; the ids pass through as given.
        gamesDao.addHomeOpponentInfoToGame(gameId, homeTeamId, homeTeamName ?: "", opponentTeamId, opponentTeamName ?: "")
    }

    fun getGameById(gameId: Int): GameItem? {
        return gamesDao.getGameById(gameId)
    }

    /** Sets the thumbnail path on the stored game and writes the row back; the path is no column, so it stays in memory. */
    fun updateGameItem(gameId: Int, thumbnailPath: String?) {
        // Returns without writing when the game is absent; otherwise the write goes through
        // updateGame, which also stamps syncTime.
        val game = getGameById(gameId) ?: return
        game.gameThumbnail = thumbnailPath
        updateGame(game)
    }

    /**
     * Marks every listed game in one DAO call.
     */
    fun updateMultiStatGameStatus(gameIdList: List<Int>) {
        return gamesDao.updateGameMultiStatReady(gameIdList)
    }

    fun updateGameSharedStatus(gameId: Int, status: Int) {
        return gamesDao.updateShareGameStatusById(gameId, status)
    }

    /**
     * Scoped by the stored "org_id".
     */
    fun getMultiStatsGameListByOrg(): List<GameItem?> {
        return gamesDao.getMultiStatsGameListByOrgId(pref.getInt("org_id", 0))
    }

    /**
     * Two device-name lookups for a session, made through separate DAO methods.
     */
    fun getDeviceName(sessionid: Int): String {
        return sessionsDao.getDeviceName(sessionid)
    }

    fun getDeviceNameBySession(sessionid: Int): String {
        return sessionsDao.getDeviceNameBySession(sessionid)
    }

    fun getBookmarkTaggedUsers(gameId: Int, sessionId: Int): List<CustomTagPlayerSummary> {
        return usersDao.getBookmarkTaggedUsers(gameId, sessionId)
    }

    /**
     * Inserts on the caller's thread.
     */
    fun writeLog(log: DbLogItem) {
        logsDao.insert(log)
    }

    /**
     * The window is 60 × 60 × 24 × 14 = 1,209,600 seconds, so with the clock at 2,000,000 seconds
     * the cutoff is 790,400 and log rows before it are removed.
     */
    fun removeOldLogs() {
        // Log timestamps are in seconds; keep the last 14 days
        val cutOff = (System.currentTimeMillis()/1000) - (60 * 60 * 24 * 14)
        logsDao.deleteLogBefore(cutOff)
    }

    /**
     * The single and list inserts both go to the same overloaded DAO insert.
     */
    fun insertWeightliftingScoreCardData(data: WeightliftingScorecardItem) {
        weightliftingScorecardDao.insert(data)
    }
    fun insertWeightliftingScoreCardListData(data: List<WeightliftingScorecardItem>) {
        weightliftingScorecardDao.insert(data)
    }

    fun getWeightliftingScorecardByGameId(gameId: Int) = weightliftingScorecardDao.getScorecardByGameId(gameId)
    fun getWeightliftingScorecardLiveDataByGameId(gameId: Int) = weightliftingScorecardDao.getLiveDataByGameId(gameId)

    /**
     * Writes a full baseball scorecard as given; insertBaseballMapping below fills only the names
     * and logos.
     */
    fun insertBaseballScoreCardData(scorecard: BaseballScorecard) {
        baseballScorecardDao.insertBaseballScorecard(scorecard)
    }

    /**
     * The mapping's names and logos, under the game id that the callback passes as organizationId
     * (the row is read back by game_id); the other scorecard fields take their constructor defaults.
     */
    fun insertBaseballMapping(mappingData: BaseballMappingData, organizationId: Int) {
        baseballScorecardDao.insertBaseballScorecard(
            BaseballScorecard(
            awayLogo = mappingData.awayLogo,
            awayCodeName = mappingData.awayCodeName,
            homeLogo = mappingData.homeLogo,
            homeCodeName = mappingData.homeCodeName,
            gameId = organizationId
        )
        )
    }

    fun getBaseballScorecard(gameId: Int) = baseballScorecardDao.getByGameId(gameId)
    fun getBaseballScorecardLiveDataByGameId(gameId: Int) = baseballScorecardDao.getScorecardLiveData(gameId)

    fun insertBasketballScoreCardData(scorecard: BasketballScorecard) {
        basketballScorecardDao.insertBasketballScorecard(scorecard)
    }

    /**
     * Same field mapping as the baseball version.
     */
    fun insertBasketballMapping(mappingData: BasketballMappingData, organizationId: Int) {
        basketballScorecardDao.insertBasketballScorecard(
            BasketballScorecard(
            awayLogo = mappingData.awayLogo,
            awayCodeName = mappingData.awayCodeName,
            homeLogo = mappingData.homeLogo,
            homeCodeName = mappingData.homeCodeName,
            gameId = organizationId
        )
        )
    }

    fun getBasketballScorecard(gameId: Int) = basketballScorecardDao.getByGameId(gameId)
    fun getBasketballScorecardLiveDataByGameId(gameId: Int) = basketballScorecardDao.getScorecardLiveData(gameId)

    /**
     * Game settings for one game; insertGameSettings writes a full row.
     */
    fun getGameSettings(gameId: Int) = gameSettingsDao.getByGameId(gameId)

    fun insertGameSettings(gameSettings: GameSettings) {
        gameSettingsDao.insertGameSettings(gameSettings)
    }

    fun insertVolleyballScoreCardData(scorecard: VolleyballScorecard) {
        volleyballScoreCardDao.insertVolleyballScorecard(scorecard)
    }

    /**
     * Builds the row with toScorecard instead of the inline constructor used by the baseball,
     * basketball and football versions, passing the same organizationId argument.
     */
    fun insertVolleyballMapping(mappingData: VolleyballMappingData, organizationId: Int) {
        volleyballScoreCardDao.insertVolleyballScorecard(
            toScorecard(mappingData, organizationId)
        )
    }

    fun getVolleyballScorecard(gameId: Int) = volleyballScoreCardDao.getByGameId(gameId)
    fun getVolleyballScorecardLiveDataByGameId(gameId: Int) =
        volleyballScoreCardDao.getScorecardLiveData(gameId)

    fun insertVolleyballScore(scores: List<VolleyballScore>) {
        volleyballScoreDao.insertBaseballScores(scores)
    }

    fun insertVolleyballScoreItem(score: VolleyballScore) {
        volleyballScoreDao.insertBaseballScore(score)
    }

    fun getVolleyballScoreLiveData(gameId: Int) = volleyballScoreDao.getScoreLiveData(gameId)
    fun getLatestVolleyballScoreByGameId(gameId: Int) =
        volleyballScoreDao.getLatestScoreByGameId(gameId)
    // Tennis Scorecard

    fun insertTennisScoreCardData(tennisScorecard: TennisScorecard) {
        tennisScorecardDao.insertScorecard(tennisScorecard)
    }

    /**
     * Same toScorecard route as the volleyball mapping.
     */
    fun insertTennisMapping(mappingData: TennisMappingData, organizationId: Int) {
        tennisScorecardDao.insertScorecard(
            toScorecard(mappingData, organizationId)
        )
    }

    fun getTennisScorecard(gameId: Int) = tennisScorecardDao.getByGameId(gameId)
    fun getTennisScorecardLiveDataByGameId(gameId: Int) =
        tennisScorecardDao.getScorecardLiveData(gameId)

    /**
     * Writes an edited tennis scorecard back; no other sport has an update wrapper in this class.
     */
    fun updateTennisScoreCardData(tennisScorecard: TennisScorecard) {
        tennisScorecardDao.updateScorecard(tennisScorecard)
    }

    // Tennis Score
    fun insertTennisScore(scores: List<TennisScore>) {
        // The list and single-score overloads go to separate DAO methods.
        tennisScoreDao.insertScores(scores)
    }

    fun insertTennisScore(scores: TennisScore) {
        tennisScoreDao.insertScore(scores)
    }

    fun getLatestTennisScoreByGameId(gameId: Int) = tennisScoreDao.getLatestScoreByGameId(gameId)
    fun getTennisScoreLiveData(gameId: Int) = tennisScoreDao.getScoreLiveData(gameId)


    // Football
    fun insertFootballScoreCardData(footballScorecard: FootballScorecard) {
        footballScorecardDao.insertScorecard(footballScorecard)
    }

    /**
     * Same field mapping as baseball and basketball.
     */
    fun insertFootballMapping(mappingData: FootballMappingData, organizationId: Int) {
        footballScorecardDao.insertScorecard(
            FootballScorecard(
                awayLogo = mappingData.awayLogo,
                awayCodeName = mappingData.awayCodeName,
                homeLogo = mappingData.homeLogo,
                homeCodeName = mappingData.homeCodeName,
                gameId = organizationId
            )
        )
    }

    fun getFootballScorecard(gameId: Int) = footballScorecardDao.getByGameId(gameId)
    fun getFootballScorecardLiveDataByGameId(gameId: Int) =
        footballScorecardDao.getScorecardLiveData(gameId)

    // Football Score
    fun insertFootballScore(footballScore: List<FootballScore>) {
        // The list and single-item inserts use separate DAO methods; readers follow by game id.
        footballScoreDao.insertScores(footballScore)
    }

    fun insertFootballScoreItem(footballScore: FootballScore) {
        footballScoreDao.insertScore(footballScore)
    }

    fun getFootbballScoreLiveData(gameId: Int) = footballScoreDao.getScoreLiveData(gameId)
    fun getLatestFootballScoreByGameId(gameId: Int) =
        footballScoreDao.getLatestScoreByGameId(gameId)

    // Default
    fun insertDefaultGameScoreCardData(scorecard: DefaultGameScorecard) {
        // The default-game scorecard has a plain insert but no mapping helper, unlike the named
        // sports.
        defaultGameScorecardDao.insertDefaultGameScorecard(scorecard)
    }

    fun getDefaultGameScorecard(gameId: Int) = defaultGameScorecardDao.getByGameId(gameId)
    fun getDefaultGameScorecardLiveDataByGameId(gameId: Int) =
        defaultGameScorecardDao.getScorecardLiveData(gameId)

    // Default Score
    fun insertDefaultGameScore(scores: List<DefaultGameScore>) {
        defaultGameScoreDao.insertDefaultGameScores(scores)
    }

    fun insertDefaultGameScoreItem(score: DefaultGameScore) {
        defaultGameScoreDao.insertDefaultGameScore(score)
    }

    fun getDefaultGameScoreLiveData(gameId: Int) = defaultGameScoreDao.getScoreLiveData(gameId)
    fun getLatestDefaultGameScoreByGameId(gameId: Int) =
        defaultGameScoreDao.getLatestScoreByGameId(gameId)

    // Baseball Score
    fun insertBaseballScore(scores: List<BaseballScore>) {
        baseballScoreDao.insertBaseballScores(scores)
    }

    fun insertscheduleAdditionalSettings(additionalDetails: AdditionalDetails) {
        // Inserts additional schedule details on the caller's thread.
        scheduleAdditionalSettingsDao.insert(additionalDetails)
    }

    fun insertBaseballScoreItem(score: BaseballScore) {
        baseballScoreDao.insertBaseballScore(score)
    }

    fun getBaseballScoreLiveData(gameId: Int) = baseballScoreDao.getScoreLiveData(gameId)
    fun getLatestBaseballScoreByGameId(gameId: Int) =
        baseballScoreDao.getLatestScoreByGameId(gameId)

    // Basketball Score
    fun insertBasketballScore(scores: List<BasketballScore>) {
        basketballScoreDao.insertBasketballScores(scores)
    }

    fun insertBasketballScoreItem(score: BasketballScore) {
        basketballScoreDao.insertBasketballScore(score)
    }

    fun getBasketballScoreLiveData(gameId: Int) = basketballScoreDao.getScoreLiveData(gameId)
    fun getLatestBasketballScoreByGameId(gameId: Int) =
        basketballScoreDao.getLatestScoreByGameId(gameId)

    fun getAllGameYears(): List<Int> {
        return gamesDao.getAllGameYears()
    }

    fun insertDefaultSetting(defaultSetting: DefaultSetting) {
        defaultSettingsDao.insert(defaultSetting)
    }

    fun insertDefaultSettingList(defaultSetting: List<DefaultSetting>) {
        defaultSettingsDao.insert(defaultSetting)
    }

    /**
     * Default settings for one team id.
     */
    fun getDefaultSetting(Teamid: Int): List<DefaultSetting> {
        return defaultSettingsDao.getDefaultSettingByTeamId(Teamid)
    }

    fun getLiveTeamDefaultSettingUpdatesById(id: Int) : LiveData<List<DefaultSetting>> {
        return defaultSettingsDao.getAllLiveData(id)
    }

    fun deleteDefaultSettings(teamId: Int) {
        defaultSettingsDao.deleteByTeamId(teamId)
    }

    /**
     * Passes the whole list to a single DAO call with no syncTime stamp, unlike updateSnipItem.
     */
    fun updateSnipItems(snipList: List<SnipsItem>) {
        snipsDao.updateSnips(snipList)
    }

    fun getAllLocalGameList(): List<GameItem> {
        return gamesDao.getAllLocalGameList()
    }


    fun getAllLiveLocalGameList(): LiveData<List<GameItem?>?> {
        return gamesDao.getAllLiveLocalGameList()
    }

    fun getGameCategories(): List<CategoriesItem?> {
        return gameCategoryDao.getAllGamesCategory()
    }

    /**
     * Categories whose ids are not in the given list.
     */
    fun getGameCategoriesOtherThanDefault(ids: List<Int>): List<CategoriesItem?> {
        return gameCategoryDao.getGameCategoriesOtherThanDefoult(ids)
    }

    fun getGameCategoriesById(id: Int): CategoriesItem? {
        return gameCategoryDao.getGameCategoryById(id)
    }

    fun insertGameCategoriesList(list: List<CategoriesItem>) {
        gameCategoryDao.insert(list)
    }

    fun insertGameCategory(item: CategoriesItem) {
        gameCategoryDao.insert(item)
    }

    /**
     * A direct insert; the organization inserts above also create these rows.
     */
    fun insertGameDownloadProgress(gameDownloadProgress: GameDownloadProgress) {
        gameDownloadProgressDao.insert(gameDownloadProgress)
    }

    /**
     * One timestamp covers the whole batch, so three sessions inserted together all get the same
     * syncTime. The passed objects are changed in place before the single DAO insert.
     */
    fun insertSession(sessionItemList: List<SessionItem>) {
        val uptime: Long = System.currentTimeMillis()
        sessionItemList.forEach {
            it.syncTime = uptime
        }
        sessionsDao.insert(sessionItemList)
    }

    /**
     * Returns the raw DAO count, the same value insertGameItem compares with 0.
     */
    fun isGameExists(gameId: Int): Int {
        return gamesDao.isGameFound(gameId)
    }

    /**
     * Loads the whole row and checks it for null, instead of using the count query above.
     */
    fun isGameFound(gameId: Int) : Boolean {
        return gamesDao.getGameById(gameId) != null
    }
}
