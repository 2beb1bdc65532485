/*
 * Declares Room queries on the volleyball_score table of VolleyballScore rows, keyed by row id or
 * game id. Reads for a game return all of its rows, the one with the highest id, or LiveData that
 * refreshes when the table changes. Inserts replace conflicting rows.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.VolleyballScore;

import java.util.List;

@Dao
public interface VolleyballScoreDao {
    @Query("SELECT * FROM volleyball_score")
    List<VolleyballScore> getAll();

    @Query("SELECT * FROM volleyball_score WHERE game_id=:gameId")
    List<VolleyballScore> getByGameId(int gameId);

    @Query("SELECT * FROM volleyball_score WHERE id=:id")
    VolleyballScore getById(int id);

    /**
     * The row with the highest id counts as the latest; the result is null when the game has no
     * scores.
     */
    @Query("SELECT * FROM volleyball_score where game_id=:gameId ORDER BY id DESC LIMIT 1")
    VolleyballScore getLatestScoreByGameId(int gameId);
    @Query("SELECT * FROM volleyball_score where game_id=:gameId")
    LiveData<List<VolleyballScore>> getScoreLiveData(int gameId);
    /**
     * Removes every score row that belongs to the game.
     */
    @Query("DELETE FROM volleyball_score WHERE game_id=:gameId")
    void deleteByGameId(int gameId);

    @Query("DELETE FROM volleyball_score WHERE id=:id")
    void deleteById(int id);

    /**
     * REPLACE overwrites a stored score with the same primary key rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBaseballScore(VolleyballScore baseballScore);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBaseballScores(List<VolleyballScore> baseballScore);

    /**
     * Finds the stored row by the primary key of the score passed in.
     */
    @Update
    void updateBaseballScore(VolleyballScore score);

    @Delete
    void deleteBaseballScore(VolleyballScore score);
}
