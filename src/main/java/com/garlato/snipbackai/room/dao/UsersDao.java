/*
 * Declares Room queries on the users table of Players rows, some of them joined with organization
 * or RosterMapping. Inserts replace rows that share a key. Reads come back as LiveData that
 * refreshes when the tables change, or as plain lists, single objects and scalar values.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.Players;

import java.util.List;

import app.download2.CustomTagPlayerSummary;

@Dao
public interface UsersDao {
    /**
     * REPLACE overwrites a stored user that has the same primary key instead of failing; the list
     * version does this for each element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Players recipe);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Players> recipe);

    @Update
    public void updateUser(Players players);

    @Query("select * from users")
    LiveData<List<Players>> getAllLiveData();

    @Query("select * from users order by id")
    List<Players> getAllUsers();

    /**
     * Returns only users linked to an organization row with this id, and each user carries that
     * row's roleId under the alias roleId.
     */
    @Query("select  organization.roleId as roleId, users.id as id,users.name as name, users.avatar as avatar, users.createdAt as createdAt,users.createdby as createdby,users.email as email, users.number as number,users.sync_time as sync_time ,users.updatedAt as updatedAt,users.is_admin as is_admin from users join organization on users.id = organization.userId where organization.id =:orgId")
    LiveData<List<Players>> getAllLiveDataByOrgId(int  orgId);

    /**
     * Uses the same join and columns as the LiveData version, but runs once and returns a plain
     * list.
     */
    @Query("select organization.roleId as roleId, users.id as id,users.name as name, users.avatar as avatar, users.createdAt as createdAt,users.createdby as createdby,users.email as email, users.number as number,users.sync_time as sync_time ,users.updatedAt as updatedAt,users.is_admin as is_admin from users join organization on users.id = organization.userId where organization.id =:orgId")
    List<Players> getAllUsersInCurrentOrganization(int  orgId);

    @Query("select  * from users where id=:userid")
    Players getUser(int userid);

    /**
     * Room expands ids into one placeholder per element, so the list length sets how many values
     * the IN clause holds.
     */
    @Query("select  * from users where id in (:ids)")
    List<Players> getUsersByIds(List<String> ids);

    @Query("DELETE FROM users")
    public void deleteAll();

    @Query("DELETE FROM users where id=:id")
    public void deleteUserById(int id);

    /**
     * Takes the largest sync_time among the rows that have this user id.
     */
    @Query("select max(sync_time) from users where id=:userId")
    long lastPlayersSyncTime(int userId);

    /**
     * Filters RosterMapping by bookmark and tag, then pairs each matched user's name and id with
     * the tag id.
     */
    @Query("SELECT users.name as playerName ,users.id as playerId,RosterMapping.customTagId as tagId  FROM users JOIN RosterMapping on users.id == RosterMapping.userId WHERE bookmarkId =:bookmarkId and customTagId =:tagId")
    List<CustomTagPlayerSummary> getBookmarkTaggedUsers(int bookmarkId , int tagId);

    /** Upsert check: true when a user row with this id is stored. */
    @Query("select id from users where id = :id")
    boolean isUserFound(int id);
}
