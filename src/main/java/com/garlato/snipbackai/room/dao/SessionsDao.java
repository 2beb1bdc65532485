/*
 * Declares the Room queries for the Sessions table. It covers lookups by id, by game, by a set of
 * games or by game and uniqueId, inserts that replace clashing rows, single-column updates of
 * name, status, duration and id, and deletes by id, id list, game or all rows.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.SessionItem;

import java.util.List;

@Dao
public interface SessionsDao {
    /**
     * Room re-runs this query and emits a fresh list whenever the Sessions table changes, so
     * observers never poll.
     */
    @Query("select * from Sessions")
    LiveData<List<SessionItem>> getAllLiveData();

    /**
     * REPLACE removes any row that clashes on a key and stores the given item in its place, so
     * inserting a known session overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SessionItem items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SessionItem>items);

    @Query("DELETE FROM Sessions where id =:sessionId")
    void deleteBySessionId(int sessionId);

    @Query("select * from Sessions where gameId =:gameId order by id asc")
    List<SessionItem> getByGameId(int gameId);

    /**
     * The list is expanded into the IN clause, and the rows of all given games come back merged in
     * ascending id order.
     */
    @Query("select * from Sessions where gameId in (:gameIds) order by id asc")
    List<SessionItem> getByGameIds(List<Integer> gameIds);

    @Query("select * from Sessions where id=:sessionId")
    SessionItem getById(int sessionId);

    @Query("select max(sync_time) from Sessions where gameId=:gameId")
    long lastSyncTimeForGame(int gameId);

    @Update
    void update(SessionItem sessionItem);

    @Query("select * from  sessions where gameId =:gameId and uniqueId =:uniqueId")
    SessionItem getSessionByGameIdAndUniqueId(int gameId,int uniqueId);

    @Query("select count(id) from  sessions where gameId =:gameId and uniqueId =:uniqueId")
    int getCountByGameIdAndUniqueId(int gameId, int uniqueId);

    /**
     * Returns the raw status column of the matching session, not a boolean.
     */
    @Query("select status from sessions where gameId =:gameId and uniqueId =:uniqueId")
    int isSessionEndedByGameIdAndUniqueId(int gameId, int uniqueId);

    @Query("select * from  sessions where gameId =:gameId and uniqueId =:uniqueId")
    LiveData<SessionItem> getSessionLiveDataByGameIdAndUniqueId(int gameId,int uniqueId);

    @Query("select min(id) from Sessions")
    int getMinUniqueId();

    @Query("DELETE FROM Sessions")
    void deleteAll();

    @Query("DELETE FROM Sessions where gameId =:gameId")
    void deleteByGameId(int gameId);

    /**
     * Lists the ids below zero; updateSessionId can then move such a row to a new id.
     */
    @Query("select id from Sessions where id<0")
    List<Integer> getListOfNegativeSessionIds();

    /**
     * Filters on uniqueId alone, across every game.
     */
    @Query("select deviceName from Sessions where uniqueId=:uniqueId")
    String getDeviceName(int uniqueId);

    @Query("update Sessions set deviceName=:name where id=:sessionId")
    void updateSessionName(int sessionId, String name);

    @Query("update Sessions set status=:status where id=:sessionId")
    void updateSessionStatus(int sessionId, int status);

    /**
     * Parameters run status, time, id, while updateSessionStatus takes the id first, so swapping
     * them writes the id into status.
     */
    @Query("update Sessions set status=:status, duration=:chronoTime where id=:sessionId")
    void updateSessionStatusAndTime(int status, long chronoTime, int sessionId);


    @Query("update Sessions set id=:newSessionId where id=:oldSessionId")
    void updateSessionId(int newSessionId, int oldSessionId);


    @Query("DELETE FROM Sessions where id in (:sessionIds)")
    void deleteBySessionIds(List<Integer>sessionIds);

    @Query("select deviceName from Sessions where id=:session")
    String getDeviceNameBySession(int session);

    @Query("select id from  sessions where gameId =:gameId and uniqueId =:uniqueId")
    int getSessionIdByGameIdAndUniqueId(int gameId, int uniqueId);

    /** Upsert check as in GamesDao.isGameFound: the id when a session with this id is stored, else 0. */
    @Query("select id from Sessions where id = :id")
    int isSessionFound(int id);
}
