/*
 * Implements KioskScheduleDao against a RoomDatabase, mapping KioskSchedule objects to rows of
 * kiosk_schedule and back. The constructor builds one insert adapter, one delete adapter, one
 * update adapter and one shared delete-by-id statement, all bound to the same database and reused
 * by every call. Each write runs inside its own transaction that commits only when
 * setTransactionSuccessful is reached, so a throwing statement rolls back. Each read acquires a
 * pooled query and walks a cursor column by column into KioskSchedule instances through the
 * six-argument constructor. It then closes the cursor and releases the query in a finally block.
 */
package com.garlato.snipbackai.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlato.snipbackai.data.KioskSchedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KioskScheduleDao_Impl implements KioskScheduleDao {
  // Database every adapter and query runs against; it also owns the transactions opened by each
  // write method.
  private final RoomDatabase __db;

  // Shared by both insert overloads; INSERT OR REPLACE means a row whose key clashes is dropped
  // and rewritten instead of failing.
  private final EntityInsertionAdapter<KioskSchedule> __insertionAdapterOfKioskSchedule;

  // Deletes by game_id alone, so only the key of the passed entity matters.
  private final EntityDeletionOrUpdateAdapter<KioskSchedule> __deletionAdapterOfKioskSchedule;

  // Rewrites all six columns of the row whose game_id equals the entity's own game_id.
  private final EntityDeletionOrUpdateAdapter<KioskSchedule> __updateAdapterOfKioskSchedule;

  // Pooled statement for deleteByGameId: acquire hands out the compiled statement and release must
  // return it, which deleteByGameId does in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  public KioskScheduleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKioskSchedule = new EntityInsertionAdapter<KioskSchedule>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final KioskSchedule value) {
        // Binding indexes 1 to 6 follow the column list in createQuery, so a column added there
        // must be bound here at the same position.
        stmt.bindLong(1, value.getGameId());
        stmt.bindLong(2, value.getScheduleStartTime());
        stmt.bindLong(3, value.getScheduleEndTime());
        stmt.bindLong(4, value.getSyncTime());
        // The two flag values are bound as integers through bindLong, matching how they are read
        // back with getInt.
        stmt.bindLong(5, value.is_startnow());
        stmt.bindLong(6, value.is_deleted());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `kiosk_schedule` (`game_id`,`schedule_start_time`,`schedule_end_time`,`sync_time`,`is_startnow`,`is_deleted`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfKioskSchedule = new EntityDeletionOrUpdateAdapter<KioskSchedule>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final KioskSchedule value) {
        // The single placeholder is the WHERE key; every other field of the entity is ignored.
        stmt.bindLong(1, value.getGameId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `kiosk_schedule` WHERE `game_id` = ?";
      }
    };
    this.__updateAdapterOfKioskSchedule = new EntityDeletionOrUpdateAdapter<KioskSchedule>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final KioskSchedule value) {
        // Indexes 1 to 6 feed the SET list and 7 the WHERE clause; game_id is both set and matched
        // with the same value, so update never changes a row's key.
        stmt.bindLong(1, value.getGameId());
        stmt.bindLong(2, value.getScheduleStartTime());
        stmt.bindLong(3, value.getScheduleEndTime());
        stmt.bindLong(4, value.getSyncTime());
        stmt.bindLong(5, value.is_startnow());
        stmt.bindLong(6, value.is_deleted());
        stmt.bindLong(7, value.getGameId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw from this statement, which leaves the
        // surrounding transaction unmarked and rolled back.
        return "UPDATE OR ABORT `kiosk_schedule` SET `game_id` = ?,`schedule_start_time` = ?,`schedule_end_time` = ?,`sync_time` = ?,`is_startnow` = ?,`is_deleted` = ? WHERE `game_id` = ?";
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM kiosk_schedule WHERE game_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final KioskSchedule schedule) {
    // Fails fast if called inside a suspending transaction on this thread; endTransaction rolls
    // back unless setTransactionSuccessful was reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKioskSchedule.insert(schedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<KioskSchedule> schedule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction, so if any insert throws none of the list is kept; an
      // empty list inserts nothing.
      __insertionAdapterOfKioskSchedule.insert(schedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final KioskSchedule schedule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A schedule whose game_id has no row deletes nothing without error; the affected count from
      // handle is not used.
      __deletionAdapterOfKioskSchedule.handle(schedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByGameId(final int gameId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and the outer finally
    // returns it to the pool even when execution or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGameId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gameId);
    try {
      __db.beginTransaction();
      try {
        // A game_id with no row affects zero rows and still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByGameId.release(_stmt);
    }
  }

  @Override
  public List<KioskSchedule> getAll() {
    final String _sql = "SELECT * FROM kiosk_schedule";
    // Zero bind arguments; the pooled query is released only after the cursor closes, as the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without asking for a copied cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop; a missing column throws here rather
      // than inside the row mapping.
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScheduleStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_start_time");
      final int _cursorIndexOfScheduleEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_end_time");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfIsStartnow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_startnow");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<KioskSchedule> _result = new ArrayList<KioskSchedule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KioskSchedule _item;
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final long _tmpScheduleStartTime;
        _tmpScheduleStartTime = _cursor.getLong(_cursorIndexOfScheduleStartTime);
        final long _tmpScheduleEndTime;
        _tmpScheduleEndTime = _cursor.getLong(_cursorIndexOfScheduleEndTime);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        final int _tmp_startnow;
        _tmp_startnow = _cursor.getInt(_cursorIndexOfIsStartnow);
        final int _tmp_deleted;
        _tmp_deleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Argument order must match the KioskSchedule constructor: game id, start, end, sync time,
        // then the two flags.
        _item = new KioskSchedule(_tmpGameId,_tmpScheduleStartTime,_tmpScheduleEndTime,_tmpSyncTime,_tmp_startnow,_tmp_deleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public KioskSchedule getByGameId(final int gameId) {
    final String _sql = "SELECT * FROM kiosk_schedule WHERE game_id=?";
    // One bind argument, the game id at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScheduleStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_start_time");
      final int _cursorIndexOfScheduleEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_end_time");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfIsStartnow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_startnow");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final KioskSchedule _result;
      // Only the first row is read; with no matching row the method returns null, so callers must
      // check it.
      if(_cursor.moveToFirst()) {
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final long _tmpScheduleStartTime;
        _tmpScheduleStartTime = _cursor.getLong(_cursorIndexOfScheduleStartTime);
        final long _tmpScheduleEndTime;
        _tmpScheduleEndTime = _cursor.getLong(_cursorIndexOfScheduleEndTime);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        final int _tmp_startnow;
        _tmp_startnow = _cursor.getInt(_cursorIndexOfIsStartnow);
        final int _tmp_deleted;
        _tmp_deleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        _result = new KioskSchedule(_tmpGameId,_tmpScheduleStartTime,_tmpScheduleEndTime,_tmpSyncTime,_tmp_startnow,_tmp_deleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KioskSchedule> getUpcoming() {
    // The SQL text repeats the interface annotation, so both must change together; a row is kept
    // when its start or its end is at or after the current epoch second.
    final String _sql = "select * from kiosk_schedule where schedule_start_time >= strftime('%s','now') or schedule_end_time >= strftime('%s','now')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScheduleStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_start_time");
      final int _cursorIndexOfScheduleEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_end_time");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfIsStartnow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_startnow");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      // At now 1000: start 1200 end 1500 is kept as future, start 900 end 1100 as in progress,
      // while start 500 end 800 is left out and returned by getEndedSchedules instead.
      final List<KioskSchedule> _result = new ArrayList<KioskSchedule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KioskSchedule _item;
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final long _tmpScheduleStartTime;
        _tmpScheduleStartTime = _cursor.getLong(_cursorIndexOfScheduleStartTime);
        final long _tmpScheduleEndTime;
        _tmpScheduleEndTime = _cursor.getLong(_cursorIndexOfScheduleEndTime);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        final int _tmp_startnow;
        _tmp_startnow = _cursor.getInt(_cursorIndexOfIsStartnow);
        final int _tmp_deleted;
        _tmp_deleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        _item = new KioskSchedule(_tmpGameId,_tmpScheduleStartTime,_tmpScheduleEndTime,_tmpSyncTime,_tmp_startnow,_tmp_deleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KioskSchedule> getEndedSchedules() {
    // Strictly less than now, so a schedule ending exactly at the current second is returned by
    // getUpcoming rather than here.
    final String _sql = "select * from kiosk_schedule where schedule_end_time < strftime('%s','now')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScheduleStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_start_time");
      final int _cursorIndexOfScheduleEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_end_time");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfIsStartnow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_startnow");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final List<KioskSchedule> _result = new ArrayList<KioskSchedule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KioskSchedule _item;
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final long _tmpScheduleStartTime;
        _tmpScheduleStartTime = _cursor.getLong(_cursorIndexOfScheduleStartTime);
        final long _tmpScheduleEndTime;
        _tmpScheduleEndTime = _cursor.getLong(_cursorIndexOfScheduleEndTime);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        final int _tmp_startnow;
        _tmp_startnow = _cursor.getInt(_cursorIndexOfIsStartnow);
        final int _tmp_deleted;
        _tmp_deleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        _item = new KioskSchedule(_tmpGameId,_tmpScheduleStartTime,_tmpScheduleEndTime,_tmpSyncTime,_tmp_startnow,_tmp_deleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final KioskSchedule schedule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the entity's game_id nothing changes and no error is raised, since the count
      // returned by handle is discarded.
      __updateAdapterOfKioskSchedule.handle(schedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column maps to an int or long that SQLite stores directly, so no type
  // converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
