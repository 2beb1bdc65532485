/*
 * Declares the Room queries for the DeviceSessionLogs table; Room supplies the implementation.
 * Writes replace conflicting rows, deleteById removes rows by session_id, and reads either filter
 * by game_id or session_id or observe the whole table through LiveData.
 */
package com.garlato.snipbackai.room.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.DeviceSessionLogs;

import java.util.List;

@Dao
public interface DeviceSessionLogsDao {
    /**
     * REPLACE deletes a row that conflicts on a unique key before inserting, so inserting the same
     * log again overwrites the stored row.
     */
    @Insert(onConflict = REPLACE)
    void insert(List<DeviceSessionLogs> deviceSessionLogsList);

    @Insert(onConflict = REPLACE)
    void insert(DeviceSessionLogs deviceSessionLogs);

    @Update
    void update(DeviceSessionLogs deviceSessionLogs);

    @Query("DELETE FROM DeviceSessionLogs WHERE session_id=:id")
    void deleteById(int id);

    @Query("DELETE FROM DeviceSessionLogs")
    void deleteAll();

    @Query("select * from DeviceSessionLogs")
    LiveData<List<DeviceSessionLogs>> getAllLiveData();

    @Query("select * from DeviceSessionLogs where game_id=:gameId")
    List<DeviceSessionLogs> getDeviceSessionLogsByGameId(int gameId);

    @Query("select * from DeviceSessionLogs where session_id=:session_id")
    List<DeviceSessionLogs> getDeviceSessionLogsBySessionId(int session_id);
}
