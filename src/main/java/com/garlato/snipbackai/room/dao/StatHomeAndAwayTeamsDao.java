/*
 * Room data-access interface for the stat_home_and_away_teams table, whose rows map to
 * ListStatHomeAndAwayTeamsData; Room generates the implementation. Rows are looked up by mappingId
 * or gameId, and the gameId lookup comes both as a blocking list and as LiveData.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData;

import java.util.List;

@Dao
public interface StatHomeAndAwayTeamsDao {

    /**
     * REPLACE means inserting an object whose primary key already exists replaces the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ListStatHomeAndAwayTeamsData data);

    /**
     * Matches by the entity's primary key, so an object with no stored row changes nothing.
     */
    @Update
    void update(ListStatHomeAndAwayTeamsData data);

    @Delete
    void delete(ListStatHomeAndAwayTeamsData data);

    /**
     * Blocking query that loads every row at once; Room rejects such calls on the main thread by
     * default.
     */
    @Query("SELECT * FROM stat_home_and_away_teams")
    List<ListStatHomeAndAwayTeamsData> getAll();

    /**
     * Get a single mapping by primary key.
     */
    @Query("SELECT * FROM stat_home_and_away_teams WHERE mappingId = :id")
    ListStatHomeAndAwayTeamsData getById(int id);

    /** Get mappings by game ID. */
    @Query("SELECT * FROM stat_home_and_away_teams WHERE gameId = :gameId")
    List<ListStatHomeAndAwayTeamsData> getByGameId(int gameId);

    /** LiveData version of getByGameId. */
    @Query("SELECT * FROM stat_home_and_away_teams WHERE gameId = :gameId")
    LiveData<List<ListStatHomeAndAwayTeamsData>> getByGameIdLiveData(int gameId);

    /** Delete a mapping by its primary key. */
    @Query("DELETE FROM stat_home_and_away_teams WHERE mappingId = :id")
    void deleteById(int id);
}
