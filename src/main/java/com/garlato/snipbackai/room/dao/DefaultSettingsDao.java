/*
 * Declares Room operations on DefaultSetting rows keyed by team_id: replacing inserts of one or
 * many settings, deleting every row or one team's rows, and reading one team's settings either
 * once as a list or as LiveData that refreshes on writes.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garlato.snipbackai.data.DefaultSetting;

import java.util.List;

@Dao
public interface DefaultSettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DefaultSetting defaultSetting);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DefaultSetting> defaultSettings);

    @Query("DELETE FROM defaultsetting")
    void deleteAll();

    @Query("DELETE FROM defaultsetting WHERE team_id=:teamid")
    void deleteByTeamId(int teamid);

    @Query("select * from defaultsetting where team_id=:id")
    LiveData<List<DefaultSetting>> getAllLiveData(int id);

    @Query("select * from defaultsetting where team_id=:id")
    List<DefaultSetting> getDefaultSettingByTeamId(int id);
}
