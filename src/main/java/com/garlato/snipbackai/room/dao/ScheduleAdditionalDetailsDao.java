/*
 * Declares Room queries for the Schedule_AdditionalDetails table and for games that carry a
 * schedule type; Room supplies the implementation. Per-game detail rows can be read as a plain
 * list, as LiveData that re-emits after table writes, or as a single row. Games are filtered on
 * schedule_type, optionally with an organization, and sorted by gameDate, newest first. Inserts
 * replace rows that conflict, and the join queries return games together with their detail rows as
 * ScheduleGameItem.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garlato.snipbackai.data.AdditionalDetails;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.ScheduleGameItem;

import java.util.List;

@Dao
public interface ScheduleAdditionalDetailsDao {

    @Query("select * from Schedule_AdditionalDetails where game_id=:gameId")
    LiveData<List<AdditionalDetails>> getAdditionalDetailsByGameIdLiveData(int gameId);

    @Query("select * from Schedule_AdditionalDetails where game_id=:gameId")
    List<AdditionalDetails> getAdditionalDetailsByGameId(int gameId);

    /**
     * REPLACE overwrites an existing row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AdditionalDetails posts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<AdditionalDetails> posts);

    @Query("select * from Schedule_AdditionalDetails where id=:id")
    AdditionalDetails getById(int id);

    /**
     * Returns a single object: if a game has several detail rows, only one comes back, and with
     * none the result is null.
     */
    @Query("select * from schedule_additionaldetails where game_id =:id ")
    AdditionalDetails getAllGameScheduleByGameId(int id);

    /**
     * schedule_type > 0 leaves out games whose type is 0 or negative; the overloads below narrow
     * the result to one exact type and, optionally, one organization.
     */
    @Query("select * from games where schedule_type>0 order by gameDate desc")
    List<GameItem> getAllGameScheduleByType();

    @Query("select * from games where schedule_type=:type order by gameDate desc")
    List<GameItem> getAllGameScheduleByType(int type);

    @Query("select * from games where schedule_type=:type and organizationId =:orgInt order by gameDate desc")
    List<GameItem> getAllGameScheduleByType(int type, int orgInt);

    /**
     * This needs its own name because getAllGameScheduleByType(int) already takes a single int,
     * the type.
     */
    @Query("select * from games where schedule_type>0 and organizationId =:orgInt order by gameDate desc ")
    List<GameItem> getAllGameScheduleByTypeAndOrg(int orgInt);

    @Query("select * from Schedule_AdditionalDetails where game_id=:gameId")
    LiveData<List<AdditionalDetails>> getAllLiveDataByGameId(int gameId);

    /**
     * The inner join leaves out games that have no detail row. games.id is aliased to id so the
     * result carries the game's id, and home_team_id is qualified with games to pick the games
     * column.
     */
    @Query("select teams, teamMapping,gameDate,streamStatus,gameType,url,shortUrl,aiStatus,duration,aiEnable," +
            "game_public,createdBy,userId,organizationId, name,games.id as id,uniqueId,status,uploadStatus,updatedAt," +
            "balltracking,postToWebsite,is_shared,customtaglist_id,statisticsUrl,is_deleted,isLiveBroadcasting, stat_enable," +
            "statStatus,category,statReportVisibility,share_stat,stream_status_low,upload_status_low,no_likes,amount,timeToFree,isLiked," +
            " schedule_type,home_team_point,away_team_id,away_team_point,game_result,games.home_team_id, games.opponent_id from games join Schedule_AdditionalDetails " +
            "on games.id = Schedule_AdditionalDetails.game_id")
    List<ScheduleGameItem> getAdditionalDetails();

    /**
     * Same column list and join as getAdditionalDetails, wrapped in LiveData; the two lists must
     * be kept identical for both to map the same way.
     */
    @Query("select teams,teamMapping,gameDate,streamStatus,gameType,url,shortUrl,aiStatus,duration,aiEnable," +
            "game_public,createdBy,userId,organizationId, name,games.id as id,uniqueId,status,uploadStatus,updatedAt," +
            "balltracking,postToWebsite,is_shared,customtaglist_id,statisticsUrl,is_deleted,isLiveBroadcasting, stat_enable," +
            "statStatus,category,statReportVisibility,share_stat,stream_status_low,upload_status_low,no_likes,amount,timeToFree,isLiked," +
            " schedule_type,home_team_point,away_team_id,away_team_point,game_result,games.home_team_id, games.opponent_id from games join Schedule_AdditionalDetails " +
            "on games.id = Schedule_AdditionalDetails.game_id")
    LiveData<List<ScheduleGameItem>> getAllLiveData();

    /**
     * Clears every detail row; the games table is not touched.
     */
    @Query("DELETE FROM Schedule_AdditionalDetails")
    void deleteAll();

    @Query("DELETE FROM Schedule_AdditionalDetails WHERE id=:id")
    void deleteById(int id);
}
