package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garlato.snipbackai.data.SnapshotCaptureData;

import java.util.List;

/**
 * Data access for the snapshot_data table: captured snapshot images per user.
 */
@Dao
public interface SnapshotCaptureDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSnapshotCaptureData(SnapshotCaptureData snapshotCaptureData);

    @Query("select * from snapshot_data where user_id = :userId")
    List<SnapshotCaptureData> getByUserId(int userId);

    @Query("select * from snapshot_data where user_id = :userId")
    LiveData<List<SnapshotCaptureData>> getSnapshotsLiveDataByUserId(int userId);

    @Query("DELETE FROM snapshot_data where id = :id")
    void deleteById(int id);
}
