/*
 * Declares Room access to the GameSettings table: reads by id or by game id, a replacing insert,
 * deletes by id, by game id or by entity, an update, and a LiveData that follows one game's
 * settings.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.GameSettings;

import java.util.List;

@Dao
public interface GameSettingsDao {
    @Query("SELECT * FROM GameSettings")
    List<GameSettings> getAll();

    /**
     * The single-object return gives null when no row matches, and gives just one row if several
     * rows share the game id.
     */
    @Query("SELECT * FROM GameSettings WHERE gameId=:gameId")
    GameSettings getByGameId(int gameId);

    @Query("SELECT * FROM GameSettings WHERE id=:id")
    GameSettings getById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGameSettings(GameSettings gameSettins);

    @Query("DELETE FROM GameSettings WHERE id=:id")
    void deleteById(int id);

    /**
     * Removes every settings row for the game, however many there are.
     */
    @Query("DELETE FROM GameSettings WHERE gameId=:gameId")
    void deleteByGameId(int gameId);

    @Delete
    void deleteGameSettings(GameSettings gameSettings);

    @Update
    void updateGameSettings(GameSettings gameSettings);

    /**
     * Reruns the same game-id lookup whenever the GameSettings table changes while the LiveData is
     * observed.
     */
    @Query("SELECT * FROM GameSettings where gameId=:gameId")
    public LiveData<GameSettings> getGameSettingsLiveData(int gameId);
}
