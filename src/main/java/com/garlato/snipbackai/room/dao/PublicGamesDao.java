/*
 * Room data-access interface for the public_games table. It reads games by id, organization, type,
 * sharing state, deletion state or local availability, and it inserts, updates and deletes them.
 * Several queries come in pairs: a LiveData version, which Room re-runs whenever the table
 * changes, and a plain version that runs once and blocks the caller. Deletion is mostly soft.
 * updateDeleteGameById sets is_deleted, and the listing queries treat 0 or NULL as live and 1 as
 * deleted, so a row moves between lists without being removed. Only deleteGameById and deleteAll
 * remove rows.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.PublicGameItem;

import java.util.List;

@Dao
public interface PublicGamesDao {
    @Query("SELECT * from public_games")
    LiveData<List<GameItem>> getAllLiveData();

    @Query("select * from public_games where id =:gameId ")
    PublicGameItem getGameById(int gameId);

    /**
     * NULL in is_deleted counts as not deleted, so rows stored without the flag still appear.
     * game_public must be exactly 1. getAllPublicGameList runs the same filter once instead of
     * observing it.
     */
    @Query("select * from public_games where  (is_deleted = 0 or is_deleted isNull) and game_public =1 order by gameDate desc")
    LiveData<List<PublicGameItem>> getLivePublicGameList();

    @Query("select * from public_games where  (is_deleted = 0 or is_deleted isNull) and game_public =1 order by gameDate desc")
    List<PublicGameItem> getAllPublicGameList();

    @Query("select * from public_games")
    List<PublicGameItem> getAllGames();

    @Query("select * from public_games where gameType =:gameType and (is_deleted = 0 or is_deleted isNull)")
    List<PublicGameItem> getAllGames(int gameType);

    /**
     * Room expands the list into one placeholder per id, so an empty list matches no rows.
     */
    @Query("select * from public_games where id in (:gameList)")
    List<PublicGameItem> getGamesByGameIds(List<Integer> gameList);

    /**
     * In SQL, the != comparison is never true for a NULL createdBy, so such rows are left out. Any
     * non-NULL is_shared value, including 0, counts as shared.
     */
    @Query("select * from public_games where is_shared notNull  and createdBy !=:userId and (is_deleted = 0 or is_deleted isNull)   order by gameDate desc")
    List<PublicGameItem> getAllSharedGameList(int userId);

    @Query("select * from public_games where is_shared notNull  and createdBy !=:userId and (is_deleted = 0 or is_deleted isNull) and organizationId =:orgId order by gameDate desc")
    List<PublicGameItem> getSharedGameListByOrgId(int userId, int orgId);

    /**
     * Needs is_deleted exactly 1 and a NULL is_shared. A game that is both shared and deleted
     * therefore appears neither here nor in the shared lists, because those require is_deleted to
     * be 0 or NULL.
     */
    @Query("select * from public_games where  is_shared isNull and is_deleted = 1   order by gameDate desc")
    LiveData<List<PublicGameItem>> getAllLiveDeletedGameUpdates();

    @Query("select * from public_games where organizationId =:orgId and is_shared isNull and is_deleted = 1   order by gameDate desc")
    LiveData<List<PublicGameItem>> getAllLiveDeletedGameUpdates(int orgId);

    /**
     * Only negative is_shared values are excluded. NULL, 0 and positive values all pass.
     */
    @Query("select * from public_games where gameType =:gameType and organizationId =:orgId and (is_shared isNull or is_shared >=0)and (is_deleted = 0 or is_deleted isNull) order by gameDate desc")
    LiveData<List<PublicGameItem>> getLiveGameListByOrgId(int gameType, int orgId);

    @Query("select * from public_games where gameType =:gameType and organizationId =:orgId and (is_shared isNull or is_shared >=0)and (is_deleted = 0 or is_deleted isNull) order by gameDate desc")
    List<PublicGameItem> getGameListByOrgId(int gameType, int orgId);

    @Query("select * from public_games where organizationId =:orgId and (is_deleted = 0 or is_deleted isNull)")
    List<PublicGameItem> getAllGameListByOrgId(int orgId);

    /**
     * A game qualifies when at least one of its sessions has either local-availability flag set to
     * 1.
     */
    @Query("SELECT * from public_games where id in (SELECT gameId from sessions where isLocallyAvailable = 1 or isAiLocallyAvailable =1) order by gameDate desc")
    LiveData<List<PublicGameItem>> getAllLiveLocalGameList();

    @Query("SELECT * from public_games where id in (SELECT gameId from sessions where isLocallyAvailable = 1 or isAiLocallyAvailable =1) order by gameDate desc")
    List<PublicGameItem> getAllLocalGameList();

    /**
     * REPLACE deletes any existing row with the same key and inserts the new one, so the whole
     * stored row is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PublicGameItem> game);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PublicGameItem game);

    @Update
    void updateGame(PublicGameItem game);

    @Query("DELETE FROM public_games")
    void deleteAll();

    /**
     * Room returns 0 for a primitive int when no row matches, so 0 means not found only while no
     * game uses id 0.
     */
    @Query("select id from public_games where id =:gameId")
    int isGameFound(int gameId);

    @Query("delete from public_games where id=:gameId")
    void deleteGameById(int gameId);

    /**
     * MAX over zero matching rows gives NULL, which is read as 0, so a user with no public games
     * syncs from time 0.
     */
    @Query("select max(sync_time) from public_games where userId=:userId and game_public =1")
    long lastSyncTimeForUser(int userId);

    /**
     * Arguments bind by name, so callers must follow this signature order: stream, AI and upload
     * status, then game id, time and URL. Writing sync_time here feeds lastSyncTimeForUser, but
     * only for games with game_public 1.
     */
    @Query("update public_games set streamStatus =:streamStatus, aiStatus =:ai_status, uploadStatus=:uploadStatus, sync_time=:currentTimeMillis,url =:gameUrl where id =:gameId")
    void updateGameStatusById(int streamStatus, int ai_status, int uploadStatus, int gameId, long currentTimeMillis, String gameUrl);

    @Query("select * from public_games where is_shared isNull and is_deleted = 1  order by gameDate desc")
    List<PublicGameItem> getDeletedGameListByOrgId();

    @Query("select * from public_games where  organizationId =:orgId and is_shared isNull and is_deleted = 1  order by gameDate desc")
    List<PublicGameItem> getDeletedGameListByOrgId(int orgId);

    /**
     * Soft delete: the row stays, leaves the live lists and shows in the deleted lists only if
     * is_shared is NULL.
     */
    @Query("update public_games set is_deleted = 1  where id =:gameId")
    void updateDeleteGameById(int gameId);

    @Query("select updatedAt from public_games where id =:gameId")
    long getGameUpdatedTimeById(int gameId);

    @Query("select createdBy from public_games where id =:gameId")
    int getGameCreaterIdByGameId(int gameId);
}
