/*
 * Declares the Room queries for the baseball_scorecard table: read all rows, one row by id, or a
 * game's newest row, plus insert-or-replace, delete and update. A game may hold several
 * scorecards, and "newest" is the highest id.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.BaseballScorecard;

import java.util.List;

@Dao
public interface BaseballScorecardDao {
    @Query("SELECT * FROM baseball_scorecard")
    List<BaseballScorecard> getAll();

    /**
     * Only the highest-id row of the game is delivered, or null when the game has none. Any write
     * to the table re-emits.
     */
    @Query("SELECT * FROM baseball_scorecard where game_id=:gameId order by id DESC LIMIT 1")
    LiveData<BaseballScorecard> getScorecardLiveData(int gameId);

    /**
     * This is a one-time read of the same row the LiveData variant delivers; it returns null when
     * the game has no scorecard.
     */
    @Query("SELECT * FROM baseball_scorecard WHERE game_id=:gameId  order by id DESC LIMIT 1")
    BaseballScorecard getByGameId(int gameId);

    @Query("SELECT * FROM baseball_scorecard WHERE id=:id")
    BaseballScorecard getById(int id);

    /**
     * REPLACE overwrites the stored row that has the same id instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBaseballScorecard(BaseballScorecard baseballScorecard);

    @Delete
    void deleteBaseballScorecard(BaseballScorecard baseballScorecard);

    @Query("DELETE FROM baseball_scorecard WHERE id=:id")
    void deleteById(int id);

    /**
     * Deletes every scorecard of the game, not only the newest one.
     */
    @Query("DELETE FROM baseball_scorecard WHERE game_id=:gameId")
   void deleteByGameId(int gameId);


    @Update
    void updateBaseballScorecard(BaseballScorecard recording);
}
