/*
 * Room DAO for the gamesynctime table, which holds an updatedTime per gameId; Room builds the SQL
 * for each method from its annotation.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garlato.snipbackai.data.GameSyncTime;

import java.util.List;

@Dao
public interface GameSyncTimeDao {
    /*GameSyncTime*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GameSyncTime gameSyncTime);

    /**
     * Changes only an existing row; a gameId with no row stays absent, so insert must run first.
     */
    @Query("update gamesynctime set updatedTime =:updatedTime where gameId =:gameId")
    void updateGameSyncTime(int gameId, long updatedTime );
    @Query("select * from gamesynctime")
    LiveData<List<GameSyncTime>> getAllLiveData();

    @Query("select * from gamesynctime")
    List<GameSyncTime> getAllGames();

    @Query("select updatedTime from gamesynctime where gameId =:gameId")
    long getGameById(int gameId);

    @Query("DELETE FROM gamesynctime")
    void deleteAll();

}
