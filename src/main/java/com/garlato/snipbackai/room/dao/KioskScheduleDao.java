/*
 * Declares the Room reads and writes for the kiosk_schedule table, keyed by game_id, including
 * queries that split schedules by whether their end has passed the current time.
 */
package com.garlato.snipbackai.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.KioskSchedule;

import java.util.List;

@Dao
public interface KioskScheduleDao {

    @Query("SELECT * FROM kiosk_schedule")
    List<KioskSchedule> getAll();

    @Query("SELECT * FROM kiosk_schedule WHERE game_id=:gameId")
    KioskSchedule getByGameId(int gameId);

    /**
     * Compares against strftime('%s','now'), the current epoch time in seconds; a running schedule
     * with start 900 and end 1100 at now 1000 matches through its end time.
     */
    @Query("select * from kiosk_schedule where " +
            "schedule_start_time >= strftime('%s','now') or " +
            "schedule_end_time >= strftime('%s','now')")
    List<KioskSchedule> getUpcoming();

    @Query("select * from kiosk_schedule where " +
            "schedule_end_time < strftime('%s','now')")
    List<KioskSchedule> getEndedSchedules();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(KioskSchedule schedule);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<KioskSchedule> schedule);

    @Update
    void update(KioskSchedule schedule);

    @Delete
    void delete(KioskSchedule schedule);


    @Query("DELETE FROM kiosk_schedule WHERE game_id=:gameId")
    void deleteByGameId(int gameId);

}
