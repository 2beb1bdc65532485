/*
 * Room generates the implementation of these queries and writes against the baseball_score table.
 * Rows for one game share a game_id, and single rows are addressed by id. The LiveData query is
 * the only observable one; the others run synchronously on the calling thread.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.BaseballScore;

import java.util.List;

@Dao
public interface BaseballScoreDao {
    @Query("SELECT * FROM baseball_score")
    List<BaseballScore> getAll();

    /**
     * The row with the highest id counts as the latest; the result is null when the game has no
     * rows.
     */
    @Query("SELECT * FROM baseball_score where game_id=:gameId ORDER BY id DESC LIMIT 1")
    BaseballScore getLatestScoreByGameId(int gameId);

    @Query("SELECT * FROM baseball_score where game_id=:gameId")
    LiveData<List<BaseballScore>> getScoreLiveData(int gameId);

    @Query("SELECT * FROM baseball_score WHERE id=:id")
    BaseballScore getById(int id);

    @Query("SELECT * FROM baseball_score WHERE game_id=:gameId")
    List<BaseballScore> getByGameId(int gameId);

    @Update
    public void updateBaseballScore(BaseballScore score);

    /**
     * REPLACE removes any row with the same primary key before inserting, so reinserting a score
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBaseballScore(BaseballScore score);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBaseballScores(List<BaseballScore> score);

    @Delete
    void deleteBaseballScore(BaseballScore score);

    @Query("DELETE FROM baseball_score WHERE game_id=:gameId")
    void deleteByGameId(int gameId);

    @Query("DELETE FROM baseball_score WHERE id=:id")
    void deleteById(int id);
}
