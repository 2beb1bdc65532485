package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.WhiteboardItem;

import java.util.List;

/**
 * Data access for the whiteboard table. The library list follows HighlightsDao's: only boards
 * whose game is not deleted, newest id first.
 */
@Dao
public interface WhiteBoardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WhiteboardItem whiteboardItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<WhiteboardItem> whiteboardItems);

    @Update
    void update(WhiteboardItem whiteboardItem);

    @Query("select id from whiteboard where id = :id")
    boolean isWhiteBoardFound(int id);

    @Query("select * from whiteboard")
    LiveData<List<WhiteboardItem>> getAllLiveData();

    @Query("select * from whiteboard where gameId = :gameId")
    LiveData<List<WhiteboardItem>> getAllLiveDataByGameId(int gameId);

    @Query("select whiteboard.* from whiteboard join games on whiteboard.gameId = games.id where games.is_deleted != 1 order by whiteboard.id desc")
    LiveData<List<WhiteboardItem>> getLibraryWhiteBoardAllLiveData();

    @Query("select * from whiteboard where gameId = :gameId")
    List<WhiteboardItem> getWhiteBoardsByGameId(int gameId);

    @Query("select * from whiteboard where id = :id")
    WhiteboardItem getById(int id);

    @Query("select max(sync_time) from whiteboard where userId = :userId")
    long lastSyncTimeForUser(int userId);

    @Query("DELETE FROM whiteboard where id = :id")
    void deleteById(int id);

    @Query("DELETE FROM whiteboard")
    void deleteAll();
}
