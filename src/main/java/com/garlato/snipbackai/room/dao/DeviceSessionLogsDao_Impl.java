/*
 * Stores DeviceSessionLogs rows in a SQLite table through Room and maps them back into objects.
 * The constructor builds four reusable statement holders that all share one RoomDatabase. Insert
 * and update each borrow a holder and run it inside a transaction, and the two deletes also hand
 * their statement back afterwards. Reads bind their argument into a pooled RoomSQLiteQuery, walk
 * the cursor row by row into new DeviceSessionLogs objects and close the cursor. getAllLiveData
 * puts that same read inside a callable, which the invalidation tracker reruns whenever the table
 * changes.
 */
package com.garlato.snipbackai.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlato.snipbackai.data.DeviceSessionLogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceSessionLogsDao_Impl implements DeviceSessionLogsDao {
  // Shared database handle: every statement holder below is bound to it, and each write runs in a
  // transaction on it.
  private final RoomDatabase __db;

  // Fills all six columns of a DeviceSessionLogs into the INSERT OR REPLACE statement; both insert
  // overloads use it.
  private final EntityInsertionAdapter<DeviceSessionLogs> __insertionAdapterOfDeviceSessionLogs;

  // Fills an object into the UPDATE statement, which finds the row by that object's session_id.
  private final EntityDeletionOrUpdateAdapter<DeviceSessionLogs> __updateAdapterOfDeviceSessionLogs;

  // Compiled once and reused by deleteAll while no other caller holds it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reused by deleteById, which binds the id before each run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only builds the statement holders; no SQL runs until a method uses them.
  public DeviceSessionLogsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceSessionLogs = new EntityInsertionAdapter<DeviceSessionLogs>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE deletes any existing row that would break a unique constraint and writes the
        // new one, so a conflicting insert overwrites the old row instead of failing.
        return "INSERT OR REPLACE INTO `DeviceSessionLogs` (`session_id`,`game_id`,`unique_id`,`lastuploadedTime`,`lastRecordedTime`,`numberOfFiles`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceSessionLogs value) {
        // Placeholders are 1-based and follow the column list. session_id is bound directly, while
        // each nullable wrapper below becomes SQL NULL when it is null, so it is never unboxed.
        statement.bindLong(1, value.getSession_id());
        if (value.getGame_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getGame_id());
        }
        if (value.getUnique_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getUnique_id());
        }
        if (value.getLastuploadedTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getLastuploadedTime());
        }
        if (value.getLastRecordedTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getLastRecordedTime());
        }
        if (value.getNumberOfFiles() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getNumberOfFiles());
        }
      }
    };
    this.__updateAdapterOfDeviceSessionLogs = new EntityDeletionOrUpdateAdapter<DeviceSessionLogs>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT undoes just this statement on a constraint violation and throws, so the
        // caller's transaction ends without success. If no row has the given session_id, nothing
        // changes and no error is raised.
        return "UPDATE OR ABORT `DeviceSessionLogs` SET `session_id` = ?,`game_id` = ?,`unique_id` = ?,`lastuploadedTime` = ?,`lastRecordedTime` = ?,`numberOfFiles` = ? WHERE `session_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceSessionLogs value) {
        statement.bindLong(1, value.getSession_id());
        if (value.getGame_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getGame_id());
        }
        if (value.getUnique_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getUnique_id());
        }
        if (value.getLastuploadedTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getLastuploadedTime());
        }
        if (value.getLastRecordedTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getLastRecordedTime());
        }
        if (value.getNumberOfFiles() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getNumberOfFiles());
        }
        // Placeholder 7 is the WHERE session_id and comes from the same object as placeholder 1,
        // so this method cannot move a row to a different session_id.
        statement.bindLong(7, value.getSession_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM DeviceSessionLogs";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DeviceSessionLogs WHERE session_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DeviceSessionLogs deviceSessionLogs) {
    // Rejects calls made inside a suspending transaction, because this method blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns without throwing; otherwise
      // endTransaction in finally rolls the write back.
      __insertionAdapterOfDeviceSessionLogs.insert(deviceSessionLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<DeviceSessionLogs> deviceSessionLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element rolls back every
      // element.
      __insertionAdapterOfDeviceSessionLogs.insert(deviceSessionLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DeviceSessionLogs deviceSessionLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this one object and runs the update.
      __updateAdapterOfDeviceSessionLogs.handle(deviceSessionLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back for reuse even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts. An id that matches no row deletes nothing and
    // does not fail.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DeviceSessionLogs>> getAllLiveData() {
    final String _sql = "select * from DeviceSessionLogs";
    // Takes no arguments. This query stays held for the LiveData's whole lifetime and goes back to
    // the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the DeviceSessionLogs table, and false means the callable runs outside a
    // transaction. Each change to the table reruns call in the background and posts a fresh list
    // to active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DeviceSessionLogs"}, false, new Callable<List<DeviceSessionLogs>>() {
      @Override
      @Nullable
      public List<DeviceSessionLogs> call() throws Exception {
        // The null cancellation signal means this read cannot be aborted partway through.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so a missing column throws here
          // instead of reading the wrong field.
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfLastuploadedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastuploadedTime");
          final int _cursorIndexOfLastRecordedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRecordedTime");
          final int _cursorIndexOfNumberOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfFiles");
          // Presized to the row count. An empty table yields an empty list, never null.
          final List<DeviceSessionLogs> _result = new ArrayList<DeviceSessionLogs>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceSessionLogs _item;
            final int _tmpSession_id;
            // session_id is read straight into a primitive, without the null check the other five
            // columns get.
            _tmpSession_id = _cursor.getInt(_cursorIndexOfSessionId);
            final Integer _tmpGame_id;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGame_id = null;
            } else {
              _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
            }
            final Integer _tmpUnique_id;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUnique_id = null;
            } else {
              _tmpUnique_id = _cursor.getInt(_cursorIndexOfUniqueId);
            }
            final Long _tmpLastuploadedTime;
            if (_cursor.isNull(_cursorIndexOfLastuploadedTime)) {
              _tmpLastuploadedTime = null;
            } else {
              // Both time columns use getLong to match their Long fields, so values beyond the int
              // range are not truncated the way getInt would truncate them.
              _tmpLastuploadedTime = _cursor.getLong(_cursorIndexOfLastuploadedTime);
            }
            final Long _tmpLastRecordedTime;
            if (_cursor.isNull(_cursorIndexOfLastRecordedTime)) {
              _tmpLastRecordedTime = null;
            } else {
              _tmpLastRecordedTime = _cursor.getLong(_cursorIndexOfLastRecordedTime);
            }
            final Integer _tmpNumberOfFiles;
            if (_cursor.isNull(_cursorIndexOfNumberOfFiles)) {
              _tmpNumberOfFiles = null;
            } else {
              _tmpNumberOfFiles = _cursor.getInt(_cursorIndexOfNumberOfFiles);
            }
            // The argument order matches the column order used in the insert and update, so a
            // change to the constructor must change all three.
            _item = new DeviceSessionLogs(_tmpSession_id,_tmpGame_id,_tmpUnique_id,_tmpLastuploadedTime,_tmpLastRecordedTime,_tmpNumberOfFiles);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query when the callable is garbage-collected. The query is reused on
        // every rerun, so it cannot be released after a single call.
        _statement.release();
      }
    });
  }

  @Override
  public List<DeviceSessionLogs> getDeviceSessionLogsByGameId(final int gameId) {
    final String _sql = "select * from DeviceSessionLogs where game_id=?";
    // One argument slot, filled with gameId below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // A blocking read on the calling thread, so the same suspending-transaction check applies.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfLastuploadedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastuploadedTime");
      final int _cursorIndexOfLastRecordedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRecordedTime");
      final int _cursorIndexOfNumberOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfFiles");
      // If no row has this game_id, the loop never runs and the result is an empty list.
      final List<DeviceSessionLogs> _result = new ArrayList<DeviceSessionLogs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceSessionLogs _item;
        final int _tmpSession_id;
        _tmpSession_id = _cursor.getInt(_cursorIndexOfSessionId);
        final Integer _tmpGame_id;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGame_id = null;
        } else {
          _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpUnique_id;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUnique_id = null;
        } else {
          _tmpUnique_id = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Long _tmpLastuploadedTime;
        if (_cursor.isNull(_cursorIndexOfLastuploadedTime)) {
          _tmpLastuploadedTime = null;
        } else {
          _tmpLastuploadedTime = _cursor.getLong(_cursorIndexOfLastuploadedTime);
        }
        final Long _tmpLastRecordedTime;
        if (_cursor.isNull(_cursorIndexOfLastRecordedTime)) {
          _tmpLastRecordedTime = null;
        } else {
          _tmpLastRecordedTime = _cursor.getLong(_cursorIndexOfLastRecordedTime);
        }
        final Integer _tmpNumberOfFiles;
        if (_cursor.isNull(_cursorIndexOfNumberOfFiles)) {
          _tmpNumberOfFiles = null;
        } else {
          _tmpNumberOfFiles = _cursor.getInt(_cursorIndexOfNumberOfFiles);
        }
        _item = new DeviceSessionLogs(_tmpSession_id,_tmpGame_id,_tmpUnique_id,_tmpLastuploadedTime,_tmpLastRecordedTime,_tmpNumberOfFiles);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and then the query released, both in finally, so both are freed even
      // when mapping a row throws. The query returns to a shared pool and must not be touched
      // after this.
      _statement.release();
    }
  }

  @Override
  public List<DeviceSessionLogs> getDeviceSessionLogsBySessionId(final int sessionId) {
    // Returns a list even though it filters on session_id; with no match the list is empty.
    final String _sql = "select * from DeviceSessionLogs where session_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfLastuploadedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastuploadedTime");
      final int _cursorIndexOfLastRecordedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRecordedTime");
      final int _cursorIndexOfNumberOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfFiles");
      final List<DeviceSessionLogs> _result = new ArrayList<DeviceSessionLogs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceSessionLogs _item;
        final int _tmpSession_id;
        _tmpSession_id = _cursor.getInt(_cursorIndexOfSessionId);
        final Integer _tmpGame_id;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGame_id = null;
        } else {
          _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpUnique_id;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUnique_id = null;
        } else {
          _tmpUnique_id = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Long _tmpLastuploadedTime;
        if (_cursor.isNull(_cursorIndexOfLastuploadedTime)) {
          _tmpLastuploadedTime = null;
        } else {
          _tmpLastuploadedTime = _cursor.getLong(_cursorIndexOfLastuploadedTime);
        }
        final Long _tmpLastRecordedTime;
        if (_cursor.isNull(_cursorIndexOfLastRecordedTime)) {
          _tmpLastRecordedTime = null;
        } else {
          _tmpLastRecordedTime = _cursor.getLong(_cursorIndexOfLastRecordedTime);
        }
        final Integer _tmpNumberOfFiles;
        if (_cursor.isNull(_cursorIndexOfNumberOfFiles)) {
          _tmpNumberOfFiles = null;
        } else {
          _tmpNumberOfFiles = _cursor.getInt(_cursorIndexOfNumberOfFiles);
        }
        _item = new DeviceSessionLogs(_tmpSession_id,_tmpGame_id,_tmpUnique_id,_tmpLastuploadedTime,_tmpLastRecordedTime,_tmpNumberOfFiles);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column binds and reads as a plain number.
    return Collections.emptyList();
  }
}
