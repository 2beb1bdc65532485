package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import com.garlato.snipbackai.data.TennisScore;
import java.util.List;

/**
 * Data access for the tennis score rows, as TennisScoreDao_Impl implements it.
 */
@Dao
public interface TennisScoreDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertScore(TennisScore tennisScore);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertScores(List<TennisScore> tennisScores);

    @Delete
    void deleteScore(TennisScore tennisScore);

    @Update
    void updateScore(TennisScore tennisScore);

    @Query("DELETE FROM tennis_score WHERE id=:id")
    void deleteById(int id);

    @Query("DELETE FROM tennis_score WHERE game_id=:gameId")
    void deleteByGameId(int gameId);

    @Query("SELECT * FROM tennis_score")
    List<TennisScore> getAll();

    @Query("SELECT * FROM tennis_score WHERE game_id=:gameId")
    List<TennisScore> getByGameId(int gameId);

    @Query("SELECT * FROM tennis_score where game_id=:gameId")
    LiveData<List<TennisScore>> getScoreLiveData(int gameId);

    @Query("SELECT * FROM tennis_score where game_id=:gameId ORDER BY id DESC LIMIT 1")
    TennisScore getLatestScoreByGameId(int gameId);

    @Query("SELECT * FROM tennis_score WHERE id=:scoreId")
    TennisScore getById(int scoreId);
}
