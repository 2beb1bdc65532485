package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import com.garlato.snipbackai.data.SnipReelItem;
import java.util.List;

/**
 * Data access for the snipreels table, as SnipreelDao_Impl implements it.
 */
@Dao
public interface SnipreelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SnipReelItem> snipReelItem);

    @Delete
    void deleteSnipreel(SnipReelItem snipReelItem);

    @Update
    void updateSnipreel(SnipReelItem snipreel);

    @Query("DELETE FROM snipreels WHERE id=:id")
    void deleteById(int id);

    @Query("DELETE FROM snipreels")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSnipreel(SnipReelItem snipReelItem);

    @Query("SELECT * FROM snipreels where gameId=:gameId")
    List<SnipReelItem> getByGameId(int gameId);

    @Query("select * from snipreels where gameId=:gameId")
    LiveData<List<SnipReelItem>> getAllLiveData(int gameId);

    @Query("SELECT * FROM snipreels")
    List<SnipReelItem> getAll();

    @Query("SELECT * FROM snipreels where id=:id")
    SnipReelItem getById(int id);

    @Query("SELECT * FROM snipreels where gameId=:gameId and name='All Snips'")
    SnipReelItem getDefaultByGameId(int gameId);
}
