/*
 * Declares Room access to the football_score table. It has replace-on-conflict inserts and a
 * primary-key update and delete. It also reads or deletes rows by id or game_id, and its one
 * LiveData query emits again whenever the table changes.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.FootballScore;

import java.util.List;

@Dao
public interface FootballScoreDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertScore(FootballScore footballScore);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertScores(List<FootballScore> footballScoreList);

    @Update
    void updateScore(FootballScore footballScore);

    @Delete
    void deleteScore(FootballScore footballScore);

    @Query("SELECT * FROM football_score")
    List<FootballScore> getAll();

    @Query("SELECT * FROM football_score where game_id=:gameId")
    LiveData<List<FootballScore>> getScoreLiveData(int gameId);

    /**
     * Treats the row with the highest id for the game as the latest one, and returns null when the
     * game has no scores.
     */
    @Query("SELECT * FROM football_score where game_id=:gameId ORDER BY id DESC LIMIT 1")
    FootballScore getLatestScoreByGameId(int gameId);

    @Query("SELECT * FROM football_score WHERE game_id=:gameId")
    List<FootballScore> getByGameId(int gameId);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM football_score WHERE id=:id")
    FootballScore getById(int id);

    @Query("DELETE FROM football_score WHERE id=:id")
    void deleteById(int id);

    @Query("DELETE FROM football_score WHERE game_id=:gameId")
    void deleteByGameId(int gameId);
}
