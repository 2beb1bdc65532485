/*
 * Declares Room access to the DefaultGameScore table. It offers replacing inserts, update and
 * delete by entity, and deletes by id or by game. Reads return plain rows, an observable list of
 * one game's scores, or that game's newest score.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.DefaultGameScore;

import java.util.List;

@Dao
public interface DefaultGameScoreDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDefaultGameScores(List<DefaultGameScore> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDefaultGameScore(DefaultGameScore item);
    @Update
    void updateDefaultGameScore(DefaultGameScore item);
    @Delete
    void deleteDefaultGameScore(DefaultGameScore item);

    @Query("DELETE FROM DefaultGameScore WHERE id=:id")
    void deleteById(int id);

    @Query("SELECT * FROM DefaultGameScore")
    List<DefaultGameScore> getAll();

    @Query("SELECT * FROM DefaultGameScore WHERE id=:id")
    DefaultGameScore getById(int id);
    @Query("SELECT * FROM DefaultGameScore WHERE game_id=:gameId")
    List<DefaultGameScore> getByGameId(int gameId);
    @Query("DELETE FROM DefaultGameScore WHERE game_id=:gameId")
    void deleteByGameId(int gameId);
    /**
     * Room refreshes the returned LiveData when the table changes, so observers see new scores for
     * the game.
     */
    @Query("SELECT * FROM DefaultGameScore where game_id=:gameId")
    LiveData<List<DefaultGameScore>> getScoreLiveData(int gameId);
    
    /**
     * Newest means the highest id; the method returns null when the game has no scores.
     */
    @Query("SELECT * FROM DefaultGameScore WHERE game_id=:gameId ORDER BY id DESC LIMIT 1")
    DefaultGameScore getLatestScoreByGameId(int gameId);
}
