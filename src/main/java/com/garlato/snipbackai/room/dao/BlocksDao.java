/*
 * Room DAO for the block table. Inserts replace any row with a conflicting key, deleteAll empties
 * the table, getAllLiveData re-emits every row after changes, and update rewrites the row with the
 * same primary key.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Update;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garlato.snipbackai.data.BlockItem;

import java.util.List;

@Dao
public interface BlocksDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<BlockItem> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BlockItem blockItem);

    @Query("DELETE FROM block")
    void deleteAll();

    @Query("select * from block")
    LiveData<List<BlockItem>> getAllLiveData();

    @Update
    void update(BlockItem blockItem);

    /** Upsert check as in GamesDao.isGameFound: true when a block with this id is stored. */
    @Query("select id from block where id = :id")
    boolean isBlockFound(int id);
}
