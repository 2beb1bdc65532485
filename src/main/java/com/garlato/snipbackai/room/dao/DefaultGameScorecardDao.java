/*
 * Declares the Room data-access operations for DefaultGameScorecard rows. Inserts replace any row
 * that has the same key. The other methods update, delete or read rows by id or by game_id, and
 * one read returns LiveData that refreshes when the table changes.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.DefaultGameScorecard;

import java.util.List;

@Dao
public interface DefaultGameScorecardDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDefaultGameScorecard(DefaultGameScorecard defaultGamecard);

    @Delete
    void deleteDefaultGameScorecard(DefaultGameScorecard defaultGameScorecard);

    @Update
    void updateDefaultGamecard(DefaultGameScorecard defaultGamecard);

    @Query("SELECT * FROM DefaultGameScorecard")
    List<DefaultGameScorecard> getAll();

    @Query("DELETE FROM DefaultGameScorecard WHERE id=:id")
    void deleteById(int id);

    @Query("DELETE FROM DefaultGameScorecard WHERE game_id=:gameId")
    void deleteByGameId(int gameId);

    /**
     * Returns one scorecard. If several rows share the game_id, only the first row the query
     * yields is returned, and no match gives null.
     */
    @Query("SELECT * FROM DefaultGameScorecard WHERE game_id=:gameId")
    DefaultGameScorecard getByGameId(int gameId);

    @Query("SELECT * FROM DefaultGameScorecard where game_id=:gameId")
    LiveData<DefaultGameScorecard> getScorecardLiveData(int gameId);

    @Query("SELECT * FROM DefaultGameScorecard WHERE id=:id")
    DefaultGameScorecard getById(int id);
}
