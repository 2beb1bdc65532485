/*
 * Declares the Room queries for the shots table: replace-on-conflict inserts, a full-row update, a
 * live list of all shots, a lookup by game and session, and deletes by game or of every row.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Update;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garlato.snipbackai.data.ShotsItem;

import java.util.List;

@Dao
public interface ShotsDao{
    @Query("select * from shots")
    LiveData<List<ShotsItem>>getAllLiveData();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ShotsItem items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ShotsItem>items);

    /**
     * Deletes every shot of the given game, whatever its session.
     */
    @Query("DELETE FROM shots where gameId =:gameId")
    void deleteById(int gameId);

    @Query("DELETE FROM shots")
    void deleteAll();

    @Query("select * from Shots where gameId=:gameId and sessionId=:sessionId order by gameId and sessionId")
    List<ShotsItem> getAllShotsByGameId(int gameId, int sessionId);

    @Update
    void update(ShotsItem shotsItem);

    /** Upsert check as in GamesDao.isGameFound: the id when a shot with this id is stored, else 0. */
    @Query("select id from Shots where id = :id")
    int isShotFound(int id);
}
