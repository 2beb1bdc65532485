/*
 * Declares the Room insert, update, delete and select operations for football_scorecard rows,
 * addressed either by id or by game_id.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.FootballScorecard;

import java.util.List;

@Dao
public interface FootballScorecardDao {

    /**
     * With REPLACE, inserting a scorecard whose id already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertScorecard(FootballScorecard scorecard);


    @Delete
    void deleteScorecard(FootballScorecard scorecard);

    /**
     * Matches the stored row by primary key; a scorecard with no matching row changes nothing.
     */
    @Update
    void updateScorecard(FootballScorecard scorecard);

    @Query("DELETE FROM football_scorecard WHERE id=:id")
    void deleteById(int id);

    @Query("DELETE FROM football_scorecard WHERE game_id=:gameId")
    void deleteByGameId(int gameId);

    @Query("SELECT * FROM football_scorecard")
    List<FootballScorecard> getAll();

    @Query("SELECT * FROM football_scorecard WHERE id=:id")
    FootballScorecard getById(int id);

    /**
     * If a game has several scorecards, the highest-id one is emitted. The LiveData emits null when
     * the game has none.
     */
    @Query("SELECT * FROM football_scorecard where game_id=:gameId order by id DESC LIMIT 1")
    LiveData<FootballScorecard> getScorecardLiveData(int gameId);


    /**
     * Returns the same highest-id scorecard as the LiveData query, read once; null when the game
     * has none.
     */
    @Query("SELECT * FROM football_scorecard WHERE game_id=:gameId order by id DESC LIMIT 1")
    FootballScorecard getByGameId(int gameId);
}
