/*
 * Declares Room access to the games table of GameItem rows, with reads offered as one-shot lists
 * or as LiveData that re-emits when the queried tables change. Many of the queries not filtered by
 * orgId exclude organizationId 5163, while getAllTutorialsGameList selects only that organization.
 * Many filters write "is_deleted = 0 or is_deleted isNull", counting a NULL flag as not deleted.
 * Deletion is usually soft, setting is_deleted to 1 so restoreDeleteGameById can undo it, whereas
 * deleteGameById and deleteAll remove rows. The local-game queries also read the sessions table.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.GameItem;

import java.util.List;

@Dao
public interface GamesDao {
    /**
     * REPLACE overwrites the whole row, so re-inserting a game also overwrites locally changed
     * columns such as isLiked with the values in the new object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GameItem gameItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<GameItem> gameItemList);

    @Query("select * from games where organizationId != 5163")
    LiveData<List<GameItem>> getAllLiveData();

    @Query("select * from games where is_deleted = 1 and organizationId != 5163 order by gameDate desc")
    LiveData<List<GameItem>> getAllLiveDeletedGameUpdates();

    /**
     * Filtered to exactly orgId, so unlike the no-argument overload it does not exclude
     * organizationId 5163.
     */
    @Query("select * from games where organizationId = :orgId and is_deleted = 1 order by gameDate desc")
    LiveData<List<GameItem>> getAllLiveDeletedGameUpdates(int orgId);


    /**
     * A game counts as local when any of its sessions has isLocallyAvailable or
     * isAiLocallyAvailable set to 1.
     */
    @Query("SELECT * from games where id in (SELECT gameId from sessions where isLocallyAvailable = 1 or isAiLocallyAvailable = 1) and organizationId != 5163 order by gameDate desc")
    LiveData<List<GameItem>> getAllLiveLocalGameList();


    @Query("SELECT * from games where id in (SELECT gameId from sessions where isLocallyAvailable = 1 or isAiLocallyAvailable = 1) and organizationId != 5163 order by gameDate desc")
    List<GameItem> getAllLocalGameList();

    @Query("select * from games where gameType = :gameType and (is_deleted = 0 or is_deleted isNull) and organizationId != 5163")
    List<GameItem> getAllGames(int gameType);
    /**
     * No filter at all: deleted games and every organization are included.
     */
    @Query("select * from games")
    List<GameItem> getAllGames();
    /**
     * Rows with is_shared NULL or at least 0 pass, so a game with is_shared -1 is hidden here.
     */
    @Query("select * from games where gameType = :gameType and organizationId = :orgId   and (is_shared isNull or is_shared >= 0) and (is_deleted = 0 or is_deleted isNull)  order by gameDate desc")
    List<GameItem> getGameListByOrgId(int gameType, int orgId);

    /**
     * is_booked = 1 brings in games from any organization, next to those of orgId.
     */
    @Query("select * from games where (organizationId = :orgId  or is_booked =1) and  (is_shared isNull or is_shared >= 0) and (is_deleted = 0 or is_deleted isNull) order by gameDate desc")
    LiveData<List<GameItem>> getLiveGameListByOrgId(int orgId);

    @Query("select * from games where is_shared != 0 and createdBy != :userId and (is_deleted = 0 or is_deleted isNull) and organizationId = :orgId order by gameDate desc")
    List<GameItem> getSharedGameListByOrgId(int userId, int orgId);

    @Query("select * from games where is_deleted = 1 and organizationId != 5163 order by gameDate desc")
    List<GameItem> getDeletedGameListByOrgId();

    @Query("select * from games where organizationId = :orgId and is_deleted = 1 order by gameDate desc")
    List<GameItem> getDeletedGameListByOrgId(int orgId);

    @Query("select * from games where organizationId = 5163 and postToWebsite= 1 and uploadStatus= 2 and streamStatus= 2 and is_deleted= 0 order by gameDate desc")
    List<GameItem> getAllTutorialsGameList();

    @Query("select * from games where postToWebsite = 1 and (is_deleted = 0 or is_deleted isNull) and status !=0 and organizationId != 5163 order by gameDate desc")
    LiveData<List<GameItem>> getLivePublicGameList();

    @Query("select * from games where postToWebsite = 1 and (is_deleted = 0 or is_deleted isNull) and status !=0 and organizationId != 5163 order by gameDate desc")
    List<GameItem> getAllPublicGameList();

    @Query("select * from games where (organizationId = :orgId or is_booked =1) and (is_deleted = 0 or is_deleted isNull) ")
    List<GameItem> getAllGameListByOrgId(int orgId);

    /**
     * AND binds tighter than OR, so this reads (gameType and orgId match) or is_booked = 1: a
     * booked game of any type or organization is included.
     */
    @Query("select * from games where (gameType = :gameType and organizationId = :orgId or is_booked =1)  and (is_shared isNull or is_shared >= 0) and (is_deleted = 0 or is_deleted isNull) order by gameDate desc")
    List<GameItem> getGameListWithPaidByOrgId(int gameType, int orgId);

    @Query("select * from games where is_shared != 0 and createdBy != :userId and (is_deleted = 0 or is_deleted isNull) and organizationId != 5163  order by gameDate desc")
    List<GameItem> getAllSharedGameList(int userId);
    /**
     * The primitive return cannot be null, so for a gameId with no row the result is 0, the same
     * as getGameUpdatedTimeById and getGameCreatorIdByGameId give.
     */
    @Query("select id from games where id = :gameId")
    int isGameFound(int gameId);
    @Query("select * from games where id = :gameId ")
    GameItem getGameById(int gameId);
    @Query("select * from games where gameType in (1, 2) and organizationId = :orgId and multiStatReport = 1 and (is_shared isNull or is_shared >= 0) and (is_deleted = 0 or is_deleted isNull) order by gameDate desc")
    List<GameItem> getMultiStatsGameListByOrgId(int orgId);

    @Query("select * from games where id = :gameId ")
    LiveData<GameItem> getGameUpdateById(int gameId);

    @Query("select updatedAt from games where id = :gameId")
    long getGameUpdatedTimeById(int gameId);

    @Query("select * from games where facilityCamUniqueIds is not null and facilityCamUniqueIds != ''")
    LiveData<List<GameItem>> getGamesWithFacilityCameras();

    @Update
    void updateGame(GameItem gameItem);

    /**
     * Parameters are bound by name, so their order in the signature, with gameId last, need not
     * match the SQL.
     */
    @Query("update games set streamStatus = :streamStatus, aiStatus = :ai_status, uploadStatus= :uploadStatus, sync_time= :currentTimeMillis,url = :gameUrl,customtaglist_id= :customtaglist_id,stream_status_low=:streamStatusLow,upload_status_low=:uploadStatusLow where id = :gameId")
    void updateGameStatusById(int streamStatus, int ai_status, int uploadStatus, int customtaglist_id, long currentTimeMillis,String gameUrl,int streamStatusLow,int uploadStatusLow, int gameId);

    /**
     * This overload only sets customtaglist_id; the one-argument overload below is the one that
     * sets is_deleted.
     */
    @Query("update games set customtaglist_id = :tagid where id = :gameId")
    void updateDeleteGameById(int tagid,int gameId);

    @Query("update games set is_deleted = 1 where id = :gameId")
    void updateDeleteGameById(int gameId);

    @Query("update games set is_shared = :isShared where id = :gameId")
    void updateShareGameStatusById(int isShared, int gameId);

    @Query("Update games set home_team_id=:homeTeamId, home_team_name=:homeTeamName, opponent_id=:opponentId, opponent_name=:opponentTeamName where id=:gameId")
    void addHomeOpponentInfoToGame(int homeTeamId, int opponentId, String homeTeamName, int gameId, String opponentTeamName);

    @Query("select createdBy from games where id = :gameId")
    int getGameCreatorIdByGameId(int gameId);

    @Query("delete from games where id= :gameId")
    void deleteGameById(int gameId);

    @Query("update games set is_deleted = 0 where id = :gameId")
    void restoreDeleteGameById(int gameId);

    @Query("DELETE FROM games")
    void deleteAll();

    @Query("select * from games where (is_shared isNull or is_shared >= 0) and (is_deleted = 0 or is_deleted isNull) and isLiked = 1 order by gameDate desc")
    List<GameItem> getLikedGameList();

    @Query("select * from games where organizationId = :orgId and (is_shared isNull or is_shared >= 0) and (is_deleted = 0 or is_deleted isNull) and isLiked = 1 order by gameDate desc")
    List<GameItem> getLikedGameListByOrgId(int orgId);

    /**
     * no_likes rises by one when isLiked is true and otherwise falls by one but never below 0:
     * liking a game with 4 likes stores 5, unliking one with 0 keeps 0.
     */
    @Query("update games set isLiked = :isLiked, no_likes = case when :isLiked then no_likes + 1 else case when no_likes = 0 then 0 else no_likes - 1 end end where id = :gameId")
    void updateIsLikedByGameId(boolean isLiked, int gameId);


    @Query("select max(sync_time) from games where userId= :userId and game_public = 1")
    long lastSyncTimeForUser(int userId);


    /**
     * Room expands :gameList into one placeholder per element, as in GamesCategoryDao_Impl, so an
     * empty list matches no games.
     */
    @Query("select * from games where id in (:gameList)")
    List<GameItem> getGamesByGameIds(List<Integer> gameList);

    /**
     * Years at or below 2000 or at or above 2100, such as 0, are left out; each year appears once,
     * in no guaranteed order.
     */
    @Query("select distinct gameYear from games where gameYear>2000 and gameYear<2100")
    List<Integer> getAllGameYears();

    /**
     * Each listed id is set in one statement; ids with no row are skipped, and an empty list
     * changes nothing.
     */
    @Query("Update games set multiStatReport = 1 where id in (:gameIdList)")
    void updateGameMultiStatReady(List<Integer> gameIdList);


}
