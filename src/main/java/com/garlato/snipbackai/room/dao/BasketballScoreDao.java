/*
 * Declares Room reads and writes for basketball_score rows, keyed by id and by game_id. Unlike the
 * baseball scorecard DAO, getByGameId and getScoreLiveData return every row of a game.
 * getLatestScoreByGameId picks the highest id.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.BasketballScore;

import java.util.List;

@Dao
public interface BasketballScoreDao {

    @Query("SELECT * FROM basketball_score")
    List<BasketballScore> getAll();

    @Query("SELECT * FROM basketball_score WHERE game_id=:gameId")
    List<BasketballScore> getByGameId(int gameId);


    @Query("SELECT * FROM basketball_score where game_id=:gameId")
    public LiveData<List<BasketballScore>> getScoreLiveData(int gameId);


    @Query("SELECT * FROM basketball_score WHERE id=:id")
    BasketballScore getById(int id);

    /**
     * REPLACE overwrites a row that conflicts with the inserted score instead of failing; the list
     * variant applies the same rule to each element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBasketballScore(BasketballScore basketballScore);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBasketballScores(List<BasketballScore> basketballScores);

    @Update
    void updateBasketballScore(BasketballScore basketballScore);

    @Delete
    void deleteBasketballScore(BasketballScore basketballScore);

    @Query("DELETE FROM basketball_score WHERE game_id=:gameId")
    void deleteByGameId(int gameId);

    /**
     * The highest id counts as the latest score, so rows with ids 4 and 9 return row 9; Room
     * returns null when the game has none.
     */
    @Query("SELECT * FROM basketball_score WHERE game_id=:gameId ORDER BY id DESC LIMIT 1")
    BasketballScore getLatestScoreByGameId(int gameId);

    @Query("DELETE FROM basketball_score WHERE id=:id")
    void deleteById(int id);
}
