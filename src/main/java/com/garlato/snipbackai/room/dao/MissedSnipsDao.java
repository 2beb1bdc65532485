/*
 * Declares Room access to the MissedSnips table: replace-on-conflict inserts, whole-table,
 * per-game and per-game-and-session reads and deletes, deletion by id, update and an existence
 * probe.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Update;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garlato.snipbackai.data.MissedSnipsItem;

import java.util.List;

@Dao
public interface MissedSnipsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MissedSnipsItem item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<MissedSnipsItem> items);

    /**
     * Returns an observable list that Room re-queries when MissedSnips changes, while
     * getAllMissedSnips below returns a one-time snapshot.
     */
    @Query("select * from MissedSnips")
    LiveData<List<MissedSnipsItem>> getAllLiveData();

    @Query("select * from MissedSnips")
    List<MissedSnipsItem> getAllMissedSnips();

    @Query("delete from MissedSnips")
    void deleteAll();

    @Query("select * from MissedSnips where gameId=:gameId and sessionId=:sessionId")
    List<MissedSnipsItem> getMissedSnipsByGameAndSessionId(int gameId, int sessionId);

    @Query("delete from MissedSnips where gameId=:gameId and sessionId=:sessionId")
    void deleteMissedSnipsByGameAndSessionId(int gameId, int sessionId);

    @Query("select * from MissedSnips where gameId=:gameId")
    List<MissedSnipsItem> getMissedSnipsByGameId(int gameId);

    /**
     * SQLite table names ignore case, so missedsnips here names the same MissedSnips table.
     */
    @Query("DELETE FROM missedsnips where gameId =:gameId")
    void deleteByGameId(int gameId);

    @Query("DELETE FROM missedsnips where id =:missedSnipId")
    void deleteById(int missedSnipId);

    /**
     * Matches the stored row by the entity's primary key; when no row has that key, nothing is
     * changed.
     */
    @Update
    void update(MissedSnipsItem missedSnipsItem);

    /** Upsert check as in GamesDao.isGameFound: the id when this missed snip of the session is stored, else 0. */
    @Query("select id from MissedSnips where id = :id and sessionId = :sessionId")
    int isMissedSnipExists(int id, int sessionId);
}
