/*
 * Declares Room queries over the exposure_games table. Rows are split by venueCourtId into grouped
 * tournament entries and plain games, beside lookups, a replace-on-conflict insert and a full
 * wipe.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garlato.snipbackai.data.ExposureGameItem;

import java.util.List;

@Dao
public interface ExposureGameDao {

    @Query("select * from exposure_games")
    LiveData<List<ExposureGameItem>> getAllLiveData();

    @Query("select * from exposure_games where id =:gameId")
    List<ExposureGameItem> getGameByGameId(String gameId);

    /**
     * Despite the parameter name, this matches on venueCourtId, not id.
     */
    @Query("select * from exposure_games where venueCourtId =:gameId ")
    List<ExposureGameItem> getGameById(String gameId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ExposureGameItem gameItem);

    @Query("DELETE FROM exposure_games")
    void deleteAll();

    //get tournaments
    @Query("select * from exposure_games where venueCourtId !='' and venueCourtId !='0' group by venueCourtId ")
    List<ExposureGameItem> getAllTournament();

    @Query("select * from exposure_games where gameType =:gameType")
    List<ExposureGameItem> getAllGames(int gameType);


    /**
     * A row whose venueCourtId is '0' matches neither this query nor the tournament query. That
     * query excludes '0', and this one only takes empty or NULL values.
     */
    @Query("select * from exposure_games where venueCourtId = '' or venueCourtId is null")
    List<ExposureGameItem> getAllGames();



}
