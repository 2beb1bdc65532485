/*
 * Declares the Room queries over the `bookmarks` table: replacing inserts, deletes, an update, and
 * reads that split a game's bookmarks that are not deleted by their generatedBy and isGlobal
 * values. It also provides helpers for rows with negative ids and for the latest sync_time of a
 * game.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.BookmarksItem;

import java.util.List;

@Dao
public interface BookMarksDao {

    @Query("select * from bookmarks")
    LiveData<List<BookmarksItem>> getAllLiveData();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookmarksItem bookmarksItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<BookmarksItem> bookmarksList);

    @Query("DELETE FROM bookmarks")
    void deleteAll();

    /**
     * Removes a single bookmark by its id, whereas deleteById below removes every bookmark with
     * the given gameId.
     */
    @Query("DELETE FROM bookmarks where id =:Id")
    void deleteBookmarkById(int Id);
    @Query("DELETE FROM bookmarks where gameId =:gameId")
    void deleteById(int gameId);

    @Update
    void updateBookmark(BookmarksItem bookmarksItem);

    @Query("select * from bookmarks where generatedBy = 2 and gameId=:gameId and isDeleted = 0")
    LiveData<List<BookmarksItem>> getStatBookmarkLiveData(int gameId);

    /**
     * Only isGlobal 4 or 5 pass; a NULL isGlobal equals neither value, so such rows are left out.
     */
    @Query("select * from bookmarks where (isGlobal = 5 or isGlobal = 4) and generatedBy !=2  and gameId=:gameId and isDeleted = 0")
    LiveData<List<BookmarksItem>> getPlayerSnipBookmarks(int gameId);

    /**
     * `isGlobal is null` is needed because `!= 3` is not true for NULL in SQL. Without it, rows
     * with a null isGlobal would be dropped. The query below keeps them as well.
     */
    @Query("select * from bookmarks where (isGlobal != 3 or isGlobal is null) and generatedBy !=2 and gameId=:gameId and isDeleted = 0")
    List<BookmarksItem>  getBookMarksByGameId(int gameId);

    /**
     * Works like getBookMarksByGameId but also drops isGlobal 5; rows with a NULL isGlobal are
     * still kept through the `is null` branch.
     */
    @Query("select * from bookmarks where ((isGlobal != 3 and isGlobal != 5) or isGlobal is null) and generatedBy !=2 and gameId=:gameId and isDeleted = 0")
    LiveData<List<BookmarksItem>> getMyBookmarkLiveData(int gameId);

    @Query("select * from bookmarks where (isGlobal = 3 or isGlobal = 4) and generatedBy !=2  and gameId=:gameId and isDeleted = 0")
    LiveData<List<BookmarksItem>> getTeamBookmarkLiveData(int gameId);

    /**
     * Gives the smallest id when it is negative, otherwise 0. Example: ids -3, 5 and 9 give -3;
     * ids 5 and 9 give 0. An empty table gives a NULL min, the comparison with NULL is not true,
     * so the result is 0.
     */
    @Query("select case when min(id) < 0 then min(id) else 0 end from bookmarks")
    int getNextOfflineBookmarkId();

    /**
     * Deletes the row whose primary key matches the given item; the other fields are not compared.
     */
    @Delete
    void deleteOfflineBookmark(BookmarksItem bookmarksItem);

    @Query("select max(sync_time) from bookmarks where gameId=:gameId")
    long lastSyncTimeForGame(int gameId);

    @Query("select * from bookmarks where isOffline = 1 and isDeleted = 0")
    List<BookmarksItem> getOfflineBookmarks();

    /**
     * A bookmark whose isDeleted is not 0 is not returned, even when its id exists.
     */
    @Query("select * from bookmarks where id=:bookmarkId and isDeleted =0")
    BookmarksItem getBookmarkById(int bookmarkId);

    /** Upsert check as in GamesDao.isGameFound: the id when a bookmark with this id is stored, else 0. */
    @Query("select id from bookmarks where id = :id")
    int isBookmarkFound(int id);
}
