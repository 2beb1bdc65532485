/*
 * Declares, through Room annotations, the queries and writes on weightlifting_scorecard rows; Room
 * supplies the implementation. Rows for one game can be read either as LiveData, which updates on
 * table changes, or as a plain list read once. Inserts replace rows that conflict on a key.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.WeightliftingScorecardItem;

import java.util.List;

@Dao
public interface WeightliftingScorecardDao {
    @Query("select * from weightlifting_scorecard")
    LiveData<List<WeightliftingScorecardItem>> getAllLiveData();

    /**
     * The LiveData reruns the query whenever the table changes, so observers get the current list
     * for the game.
     */
    @Query("select * from weightlifting_scorecard where gameId=:gameId")
    LiveData<List<WeightliftingScorecardItem>> getLiveDataByGameId(int gameId);

    @Query("select * from weightlifting_scorecard where gameId =:gameId")
    List<WeightliftingScorecardItem> getScorecardByGameId(int gameId);

    /**
     * REPLACE deletes any existing row that conflicts on a unique key before inserting the new
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WeightliftingScorecardItem item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<WeightliftingScorecardItem> items);

    @Update
    void update(WeightliftingScorecardItem item);

    @Query("DELETE FROM weightlifting_scorecard")
    void deleteAll();

    /**
     * The highlightId argument is matched against the id column. An id with no row deletes
     * nothing.
     */
    @Query("delete from weightlifting_scorecard where id=:highlightId")
    void deleteById(int highlightId);
}
