/*
 * Room DAO for ApiSync rows: it reads the sync time for one API name, writes a row that replaces
 * any conflicting one, and deletes all rows.
 */
package com.garlato.snipbackai.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garlato.snipbackai.data.ApiSync;

/**
 * this class is using for syncing time
 */
@Dao
public interface SyncDao {

    /**
     * Returns 0 when no row has this name.
     */
    @Query("select SyncTime from ApiSync where api_name=:name")
    long getSynTime(String name);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ApiSync apiSync);

    @Query("DELETE FROM ApiSync")
    void deleteAll();
}
