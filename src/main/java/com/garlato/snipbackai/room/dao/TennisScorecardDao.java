/*
 * Declares the operations on the tennis_scorecard table: listing, inserting, updating and deleting
 * by id, entity or game_id, plus a LiveData lookup by game_id that re-emits when the table
 * changes.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.TennisScorecard;

import java.util.List;

@Dao
public interface TennisScorecardDao {
    @Query("SELECT * FROM tennis_scorecard")
    List<TennisScorecard> getAll();

    /**
     * REPLACE makes an insert whose id already exists overwrite the stored scorecard.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertScorecard(TennisScorecard scorecard);

    @Update
    void updateScorecard(TennisScorecard scorecard);

    @Query("DELETE FROM tennis_scorecard WHERE id=:id")
    void deleteById(int id);

    @Delete
    void deleteScorecard(TennisScorecard scorecard);

    /**
     * Returns a single scorecard, so with several rows for one game_id only the first result row
     * is mapped.
     */
    @Query("SELECT * FROM tennis_scorecard WHERE game_id=:gameId")
    TennisScorecard getByGameId(int gameId);

    @Query("DELETE FROM tennis_scorecard WHERE game_id=:gameId")
    void deleteByGameId(int gameId);

    @Query("SELECT * FROM tennis_scorecard where game_id=:gameId")
    LiveData<TennisScorecard> getScorecardLiveData(int gameId);

    @Query("SELECT * FROM tennis_scorecard WHERE id=:id")
    TennisScorecard getById(int id);
}
