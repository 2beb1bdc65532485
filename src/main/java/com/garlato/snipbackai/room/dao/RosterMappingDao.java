/*
 * Room data-access interface for the rostermapping table, whose rows link a user and a custom tag
 * to a game and a bookmark. Read queries join it with custom_tag, users or bookmarks and map the
 * selected columns onto RosterTagMapping, RoasterUserMapping or plain name strings. Writes insert
 * with replace or delete single rows or all rows.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.data.RoasterUserMapping;
import com.garlato.snipbackai.data.RosterTagMapping;
import com.garlato.snipbackai.data.RostersItem;

import java.util.List;

@Dao
public interface RosterMappingDao {
    @Query("SELECT * from rostermapping")
    LiveData<List<RostersItem>> getAllLiveData();

    /**
     * GROUP BY customTagId yields one row per tag even when several users carry it. SQLite fills
     * the other columns from one arbitrary row of each group.
     */
    @Query("select customTagId,gameId,name,userId,bookmarkId ,colorCode from rostermapping join custom_tag    on  rostermapping.customTagId =custom_tag.id   where rostermapping.bookmarkId =:bookmarkid  group by customTagId")
    List<RosterTagMapping> getCustomTagByBookmark(int bookmarkid);

    @Query("select name from users join rostermapping    on  users.id =rostermapping.userId   where rostermapping.bookmarkId =:bookmarkid and rostermapping.customTagId =:tagid ")
    List<String> getUserNameByBookmark(int bookmarkid, int tagid);

    @Query("select customTagId,gameId,name,userId,bookmarkId,jersey_number from rostermapping join users    on  rostermapping.userId =users.id   where rostermapping.gameId =:gameId")
    List<RoasterUserMapping> getAllCustomTagUserByGameId(int gameId);


    /**
     * The inner join on bookmarks drops mappings whose bookmark is missing or has isDeleted other
     * than 0. Grouping by userId then leaves one row per user.
     */
    @Query("select rostermapping.customTagId,rostermapping.gameId,users.name,rostermapping.userId,rostermapping.bookmarkId,rostermapping.jersey_number from rostermapping join users    on  rostermapping.userId =users.id  join bookmarks on bookmarkId =bookmarks.id  where rostermapping.gameId =:gameId and bookmarks.isDeleted = 0 group by rostermapping.userId")
    List<RoasterUserMapping> getCustomTagUserByGameId(int gameId);

    /**
     * Same query text as getAllCustomTagUserByGameId, with no grouping, so it returns one row per
     * mapping.
     */
    @Query("select customTagId,gameId,name,userId,bookmarkId,jersey_number from rostermapping join users    on  rostermapping.userId =users.id   where rostermapping.gameId =:gameId")
    List<RoasterUserMapping> getAllCustomTagUserByGameIdGroupByTagId(int gameId);

    /**
     * Reads the bookmarks table, not rostermapping. A game with no bookmarks yields 0.
     */
    @Query("select max(sync_time) from bookmarks where gameId=:gameId")
    long lastSyncTimeForGame(int gameId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<RostersItem> bookmark);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RostersItem bookmark);

    @Update()
    void updateBookmark(BookmarksItem games);

    @Query("DELETE FROM rostermapping")
    void deleteAll();

    @Query("DELETE FROM rostermapping where id =:Id")
    void deleteById(int Id);
}
