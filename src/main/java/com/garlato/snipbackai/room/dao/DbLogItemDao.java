/*
 * Declares Room access to the logs table: a replacing insert, an update, a delete by id, reads of
 * all rows or of one row by id, and a bulk delete by time_stamp.
 */
package com.garlato.snipbackai.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.DbLogItem;

import java.util.List;

@Dao
public interface DbLogItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DbLogItem dbLogItem);

    @Update
    void update(DbLogItem dbLogItem);

    @Query("DELETE FROM logs WHERE id=:id")
    void deleteById(int id);

    @Query("SELECT * FROM logs")
    List<DbLogItem> getAll();

    @Query("SELECT * FROM logs WHERE id=:id")
    DbLogItem getById(int id);

    /**
     * Removes rows stamped strictly earlier than the given value, in whatever units time_stamp
     * holds.
     */
    @Query("DELETE FROM logs WHERE time_stamp < :twoWeeksAgo")
    void deleteLogBefore(long twoWeeksAgo);
}
