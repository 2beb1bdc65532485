/*
 * Declares the Room reads and writes for the basketball_scorecard table, where rows are found by
 * id or grouped by game_id.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.BasketballScorecard;

import java.util.List;

@Dao
public interface BasketballScorecardDao {

    /**
     * REPLACE overwrites an existing scorecard that has the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBasketballScorecard(BasketballScorecard basketballScorecard);

    @Query("SELECT * FROM basketball_scorecard")
    List<BasketballScorecard> getAll();

    /**
     * If several rows share the game id, only the highest-id one is emitted. The value is null when
     * none exists.
     */
    @Query("SELECT * FROM basketball_scorecard where game_id=:gameId order by id DESC LIMIT 1")
    LiveData<BasketballScorecard> getScorecardLiveData(int gameId);

    /**
     * Same selection as the live-data query, but it is read once; it returns null when the game
     * has no scorecard.
     */
    @Query("SELECT * FROM basketball_scorecard WHERE game_id=:gameId  order by id DESC LIMIT 1")
    BasketballScorecard getByGameId(int gameId);

    /**
     * Returns null when no scorecard has this id.
     */
    @Query("SELECT * FROM basketball_scorecard WHERE id=:id")
    BasketballScorecard getById(int id);

    @Delete
    void deleteBasketballScorecard(BasketballScorecard basketballScorecard);

    /**
     * Room matches the row to change by the entity's primary key.
     */
    @Update
    void updateBasketballScorecard(BasketballScorecard basketballScorecard);

    @Query("DELETE FROM basketball_scorecard WHERE id=:id")
    void deleteById(int id);

    /**
     * Removes every scorecard of the game, not just the newest one.
     */
    @Query("DELETE FROM basketball_scorecard WHERE game_id=:gameId")
    void deleteByGameId(int gameId);
}
