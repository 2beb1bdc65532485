/*
 * Declares the Room queries and write operations for volleyball scorecards, which are keyed by id
 * and grouped by game_id.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.VolleyballScorecard;

import java.util.List;

@Dao
public interface VolleyballScorecardDao {
    @Query("SELECT * FROM volleyball_scorecard")
    List<VolleyballScorecard> getAll();

    /**
     * Returns a single scorecard per game, the one with the highest id, or null when the game has
     * none.
     */
    @Query("SELECT * FROM volleyball_scorecard WHERE game_id=:gameId order by id DESC LIMIT 1")
    VolleyballScorecard getByGameId(int gameId);

    @Query("SELECT * FROM volleyball_scorecard WHERE id=:id")
    VolleyballScorecard getById(int id);

    @Query("DELETE FROM volleyball_scorecard WHERE id=:id")
    void deleteById(int id);

    @Query("DELETE FROM volleyball_scorecard WHERE game_id=:gameId")
    void deleteByGameId(int gameId);
    @Delete
    void deleteVolleyballScorecard(VolleyballScorecard scorecard);

    /**
     * REPLACE overwrites a stored scorecard with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVolleyballScorecard(VolleyballScorecard scorecard);

    /**
     * Observers receive the newest scorecard of the game again after each change to the table.
     */
    @Query("SELECT * FROM volleyball_scorecard where game_id=:gameId order by id DESC LIMIT 1")
    LiveData<VolleyballScorecard> getScorecardLiveData(int gameId);

    @Update
    void updateVolleyballScorecard(VolleyballScorecard scorecard);

}
