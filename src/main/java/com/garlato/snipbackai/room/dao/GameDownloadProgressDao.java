/*
 * Declares Room access to the gamedownloadprogress table: replacing inserts for one row or many, a
 * delete of every row, and an observable list of all rows.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garlato.snipbackai.data.GameDownloadProgress;

import java.util.List;

@Dao
public interface GameDownloadProgressDao {

    /**
     * With REPLACE, a row whose key clashes is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GameDownloadProgress gameDownloadProgress);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<GameDownloadProgress> gameDownloadProgress);

    @Query("DELETE FROM gamedownloadprogress")
    void deleteAll();

    @Query("select * from gamedownloadprogress")
    LiveData<List<GameDownloadProgress>> getAllLiveData();


}
