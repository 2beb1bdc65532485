/*
 * Declares the Room queries that read, write and delete rows of the Snips table, which are keyed
 * by a text id and grouped by gameId, sessionId and the recording device's uniqueId. Reads return
 * either plain lists or LiveData that Room refreshes whenever the table changes. Writes cover
 * whole-row inserts and updates, targeted column updates for upload status, sync time, file info
 * and LAN details, and deletes by snip id, session or game.
 */
package com.garlato.snipbackai.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.stats.LanMode
import com.garlato.snipbackai.data.SnipsItem

@Dao
interface SnipsDao {


    /**
     * Newest game comes first (gameId descending), then sessions in ascending order within each
     * game; getAllLiveSnips uses the same order.
     */
    @Query("select * from Snips order by gameId desc, sessionId")
    fun getAllSnips(): List<SnipsItem>

    /**
     * This list is unordered, unlike getAllLiveSnips, and Room re-emits it to active observers
     * whenever the Snips table changes.
     */
    @Query("select * from Snips")
    fun getAllLiveData(): LiveData<List<SnipsItem>>

    @Query("select * from Snips where gameId=:gameId order by filename")
    fun getAllSnipsByGameId(gameId: Int): List<SnipsItem>

    @Query("select * from Snips where gameId=:gameId and sessionId=:sessionId order by gameId and sessionId")
    fun getAllSnipsByGameId(gameId: Int, sessionId: Int): List<SnipsItem>

    /**
     * Only rows with status 0 or 1 are returned for the given uniqueId, so snips from that device
     * with any other status are left out.
     */
    @Query("select * from Snips where uniqueId=:uniqueId and (status=0 or status = 1) order by gameId desc, sessionId")
    fun getAllSnipsFromCurrentDevice(uniqueId: Int): List<SnipsItem>

    @Query("select * from Snips order by gameId desc, sessionId")
    fun getAllLiveSnips(): LiveData<List<SnipsItem?>>

    /**
     * Returns a row count for the game and session pair, not a largest value; it is zero when no
     * row matches.
     */
    @Query("select count(id) FROM snips where gameId=:gameId and sessionId=:sessionId")
    fun getMaxSnipByGameId(gameId: Int, sessionId: Int): Int

    /**
     * Gives the same count but skips rows with a NULL uniqueId, so it is never larger than
     * getMaxSnipByGameId for the same arguments.
     */
    @Query("select count(id) FROM snips where gameId=:gameId and sessionId=:sessionId and uniqueId not null")
    fun getMaxSnipByGameIdWithoutNull(gameId: Int, sessionId: Int): Int

    @Query("select * from Snips where id=:localSnipId")
    fun getSnipByLocalId(localSnipId: String): SnipsItem

    @Query("select * from snips where sessionId=:sessionsId")
    fun getSnipsBySessionId(sessionsId: Int): List<SnipsItem>

    /**
     * Matches either the filename column or lqFileName, so one lookup finds the snip from either
     * of its two file names.
     */
    @Query("select * from snips where filename=:fileName or lqFileName=:fileName")
    fun getSnipByFileName(fileName: String): SnipsItem

    @Query("select * from snips where id=:snipid")
    fun getSnipBySnipId(snipid: String): SnipsItem

    /**
     * Sets status and sync_time together; lastSyncTimeForUser later reads the largest sync_time.
     */
    @Query("update snips set status=:status, sync_time=:currentTimeMillis where id=:localSnipId")
    fun updateSnipStatus(localSnipId: String, status: Int, currentTimeMillis: Long)

    /**
     * With REPLACE, an existing row with the same primary key is deleted and the new one inserted;
     * the returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(snipsItem: SnipsItem): Long

    /**
     * Callers that omit the three flag arguments write 0 to them, and a null passed for any
     * nullable argument stores NULL in that column.
     */
    @Query("update snips set lowQualityUploaded=:lowQualityUploaded, highQualityUploaded=:highQualityUploaded, status=:status, actualUrl=:actualUrl, lowQualityUrl=:lowQualityUrl, filename=:filename, lqFileName=:lqFileName, duration=:duration, recorderSegmentDuration=:recorderSegmentDuration where id=:snipId")
    fun updateSnipWithHqInfo(
        snipId: String,
        lowQualityUploaded: Int? = 0,
        highQualityUploaded: Int? = 0,
        status: Int? = 0,
        actualUrl: String?,
        lowQualityUrl: String?,
        filename: String?,
        lqFileName: String?,
        duration: Float?,
        recorderSegmentDuration: Int?,
    )

    /**
     * Finds the row by the item's primary key; an item with no stored row changes nothing.
     */
    @Update
    fun updateSnipItem(snipsItem: SnipsItem)

    /**
     * The subquery picks the id of the newest snip with a null filename, so every other
     * null-filename row is deleted and that one kept, while rows with a filename are untouched.
     * Example: three null-filename rows created at 10, 20 and 30 leave only the one from 30.
     */
    @Query("delete from snips where filename is null and id not in (select id from snips where filename is null order by createdAt desc limit 1)")
    fun deleteLastButOneNullSnips()

    // Delete all
    @Query("DELETE FROM snips")
    fun deleteAll()

    /**
     * is_lan_mode holds the LanMode value; the pending-upload queries below compare it with the
     * text 'LAN_MODE_ON' and 'LAN_MODE_OFF'.
     */
    @Query("update snips set is_lan_mode=:type, master_unique_id=:masterUniqueId, actualDuration=:actualDuration where id=:snipId")
    fun updateLanDetails(
        snipId: String, type: LanMode,
        masterUniqueId: Int,
        actualDuration: Float
    )

    /**
     * Moves every snip of the old session to the new session id in one statement.
     */
    @Query("update snips set sessionId=:newSessionId where sessionId=:oldSessionId")
    fun updateSessionId(newSessionId: Int, oldSessionId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(snips: List<SnipsItem>)

    @Update
    fun updateSnips(snips: List<SnipsItem>)

    @Query("select * from snips where status in (2)")
    fun getSnipsPendingUpload(): List<SnipsItem>

    @Query("select max(sync_time) from snips where userId=:userId")
    fun lastSyncTimeForUser(userId : Int): Long

    /**
     * With != a row whose is_lan_mode is NULL never matches, so only rows with a non-OFF mode and
     * resend_to_master set to 1 are returned.
     */
    @Query("select * from snips where is_lan_mode!='LAN_MODE_OFF' and resend_to_master=1")
    fun getPendingLanSnips(): List<SnipsItem>

    @Query("DELETE FROM snips where sessionId =:sessionId")
    fun deleteSnipsBySessionId(sessionId: Int)

    /**
     * Removes all snips that belong to the given gameId, not a single snip.
     */
    @Query("DELETE FROM snips where gameId =:gameId")
    fun deleteById(gameId: Int)

    /**
     * The "is not" test also matches NULL, so rows without a LAN mode count as pending here,
     * unlike the != test in getPendingLanSnips.
     */
    @Query("select * from snips where highQualityUploaded=0 and status not in (1, 4) and is_lan_mode is not 'LAN_MODE_ON'")
    fun getHqSnipsPendingUpload(): List<SnipsItem>

    /**
     * AND binds tighter than OR, so a row matches in two cases: lowQualityUploaded is 0 and a
     * lowQualityUrl is set, whatever its LAN mode; or lq_status is set, is not 1 or 4, and LAN
     * mode is off.
     */
    @Query("select * from snips where lowQualityUploaded=0 and lowQualityUrl is not null or lq_status not in (1, 4) and lq_status is not null and is_lan_mode ='LAN_MODE_OFF'")
    fun getLqSnipsPendingUpload(): List<SnipsItem>

    /**
     * Works like updateSnipStatus but writes lq_status, and also stamps sync_time.
     */
    @Query("update snips set lq_status=:status, sync_time=:currentTimeMillis where id=:localSnipId")
    fun updateLqSnipStatus(localSnipId: String, status: Int, currentTimeMillis: Long)

    @Query("DELETE FROM snips where id =:snipId")
    fun deleteSnipsBySnipId(snipId: String)

    /** Upsert check as in GamesDao.isGameFound: 1 when a snip with this id is stored, else 0 (snip ids are text). */
    @Query("select count(id) from snips where id = :id")
    fun isSnipFound(id: String): Int
}
