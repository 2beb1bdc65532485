/*
 * Implements DbLogItemDao against the logs table through the RoomDatabase passed to the
 * constructor. The constructor builds four reusable statements: an insert-or-replace adapter, an
 * update adapter and two shared delete statements. Each write method runs one of them inside a
 * database transaction. The two reads run a RoomSQLiteQuery, map each cursor row into a DbLogItem,
 * then close the cursor and release the query. LogCategory values are stored as their names
 * through a pair of private switch conversions, so no type converters are registered.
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

import app.stats.LogCategory;

import com.garlato.snipbackai.data.DbLogItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DbLogItemDao_Impl implements DbLogItemDao {
  // Every statement and query here runs against this database, and its transactions wrap each
  // write.
  private final RoomDatabase __db;

  // Binds a DbLogItem into the INSERT OR REPLACE statement and is reused by every insert call.
  private final EntityInsertionAdapter<DbLogItem> __insertionAdapterOfDbLogItem;

  // Binds a DbLogItem into the UPDATE statement, with the id bound twice: once as a column value
  // and once in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<DbLogItem> __updateAdapterOfDbLogItem;

  // Shared statement for deleteById, acquired and released around each call so that one compiled
  // statement is reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Shared statement for deleteLogBefore; its single argument is compared against time_stamp.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLogBefore;

  public DbLogItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbLogItem = new EntityInsertionAdapter<DbLogItem>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbLogItem entity) {
        // Placeholders 1 to 9 follow the column order in createQuery, so changing one side without
        // the other would bind values to the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTimeStamp());
        statement.bindString(3, entity.getCalledFrom());
        // The enum is stored as its name; for example LogCategory.ERROR becomes the text ERROR.
        statement.bindString(4, __LogType_enumToString(entity.getLogType()));
        // Endpoint, request params, response message and response code may be null and are then
        // bound as SQL NULL. Called_from, log_type and comments are bound as text with no null
        // check.
        if (entity.getEndpoint() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEndpoint());
        }
        if (entity.getRequestParams() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRequestParams());
        }
        if (entity.getResponseMessage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getResponseMessage());
        }
        if (entity.getResponseCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getResponseCode());
        }
        statement.bindString(9, entity.getComments());
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an item with id 0 is inserted with a NULL id
        // for the database to fill. An item with id 7 replaces any existing row 7.
        return "INSERT OR REPLACE INTO `logs` (`id`,`time_stamp`,`called_from`,`log_type`,`endpoint`,`request_params`,`response_message`,`response_code`,`comments`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfDbLogItem = new EntityDeletionOrUpdateAdapter<DbLogItem>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbLogItem entity) {
        // Placeholders 1 to 9 set the columns, including id itself, and placeholder 10 selects the
        // row; because both hold the same id, the key stays unchanged.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTimeStamp());
        statement.bindString(3, entity.getCalledFrom());
        statement.bindString(4, __LogType_enumToString(entity.getLogType()));
        if (entity.getEndpoint() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEndpoint());
        }
        if (entity.getRequestParams() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRequestParams());
        }
        if (entity.getResponseMessage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getResponseMessage());
        }
        if (entity.getResponseCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getResponseCode());
        }
        statement.bindString(9, entity.getComments());
        statement.bindLong(10, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict instead of replacing rows.
        // An id that matches no row updates nothing.
        return "UPDATE OR ABORT `logs` SET `id` = ?,`time_stamp` = ?,`called_from` = ?,`log_type` = ?,`endpoint` = ?,`request_params` = ?,`response_message` = ?,`response_code` = ?,`comments` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM logs WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLogBefore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM logs WHERE time_stamp < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DbLogItem dbLogItem) {
    // Room check that rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the bound INSERT OR REPLACE. If it throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the write back.
      __insertionAdapterOfDbLogItem.insert(dbLogItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DbLogItem dbLogItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item and executes the update for its id.
      __updateAdapterOfDbLogItem.handle(dbLogItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the try. The outer finally releases it even when the
    // delete throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // SQLite placeholders are 1-based, so the id goes into the first one.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Deletes the row with this id if there is one; an id that matches no row is not an error.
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
  public void deleteLogBefore(final long twoWeeksAgo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogBefore.acquire();
    int _argIndex = 1;
    // Rows whose time_stamp is strictly less than this value are deleted and a row stamped exactly
    // at it is kept. For example, with 1000 a row at 999 is removed and a row at 1000 stays.
    _stmt.bindLong(_argIndex, twoWeeksAgo);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLogBefore.release(_stmt);
    }
  }

  @Override
  public List<DbLogItem> getAll() {
    final String _sql = "SELECT * FROM logs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without cancellation support; the finally below must close the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so a missing column throws
      // here rather than on each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfCalledFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "called_from");
      final int _cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "log_type");
      final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
      final int _cursorIndexOfRequestParams = CursorUtil.getColumnIndexOrThrow(_cursor, "request_params");
      final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "response_code");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      // The list is pre-sized to the row count. An empty table yields an empty list, never null.
      final List<DbLogItem> _result = new ArrayList<DbLogItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbLogItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpCalledFrom;
        _tmpCalledFrom = _cursor.getString(_cursorIndexOfCalledFrom);
        final LogCategory _tmpLogType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLogType);
        // A log_type text outside the four known names throws IllegalArgumentException and aborts
        // the whole read.
        _tmpLogType = __LogType_stringToEnum(_tmp);
        final String _tmpEndpoint;
        // Only these four text columns are checked for NULL; called_from and comments are taken as
        // the cursor returns them.
        if (_cursor.isNull(_cursorIndexOfEndpoint)) {
          _tmpEndpoint = null;
        } else {
          _tmpEndpoint = _cursor.getString(_cursorIndexOfEndpoint);
        }
        final String _tmpRequestParams;
        if (_cursor.isNull(_cursorIndexOfRequestParams)) {
          _tmpRequestParams = null;
        } else {
          _tmpRequestParams = _cursor.getString(_cursorIndexOfRequestParams);
        }
        final String _tmpResponseMessage;
        if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
          _tmpResponseMessage = null;
        } else {
          _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
        }
        final String _tmpResponseCode;
        if (_cursor.isNull(_cursorIndexOfResponseCode)) {
          _tmpResponseCode = null;
        } else {
          _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
        }
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item = new DbLogItem(_tmpId,_tmpTimeStamp,_tmpCalledFrom,_tmpLogType,_tmpEndpoint,_tmpRequestParams,_tmpResponseMessage,_tmpResponseCode,_tmpComments);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released both on a normal return and when an exception
      // is thrown.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbLogItem getById(final int id) {
    final String _sql = "SELECT * FROM logs WHERE id=?";
    // Acquired with one argument slot, which holds the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfCalledFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "called_from");
      final int _cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "log_type");
      final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
      final int _cursorIndexOfRequestParams = CursorUtil.getColumnIndexOrThrow(_cursor, "request_params");
      final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "response_code");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final DbLogItem _result;
      // Only the first row is mapped; when no row matches the id, the method returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpCalledFrom;
        _tmpCalledFrom = _cursor.getString(_cursorIndexOfCalledFrom);
        final LogCategory _tmpLogType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLogType);
        _tmpLogType = __LogType_stringToEnum(_tmp);
        final String _tmpEndpoint;
        if (_cursor.isNull(_cursorIndexOfEndpoint)) {
          _tmpEndpoint = null;
        } else {
          _tmpEndpoint = _cursor.getString(_cursorIndexOfEndpoint);
        }
        final String _tmpRequestParams;
        if (_cursor.isNull(_cursorIndexOfRequestParams)) {
          _tmpRequestParams = null;
        } else {
          _tmpRequestParams = _cursor.getString(_cursorIndexOfRequestParams);
        }
        final String _tmpResponseMessage;
        if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
          _tmpResponseMessage = null;
        } else {
          _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
        }
        final String _tmpResponseCode;
        if (_cursor.isNull(_cursorIndexOfResponseCode)) {
          _tmpResponseCode = null;
        } else {
          _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
        }
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _result = new DbLogItem(_tmpId,_tmpTimeStamp,_tmpCalledFrom,_tmpLogType,_tmpEndpoint,_tmpRequestParams,_tmpResponseMessage,_tmpResponseCode,_tmpComments);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps each of the four LogCategory constants to its name; any other constant throws
  // IllegalArgumentException.
  private String __LogType_enumToString(@NonNull final LogCategory _value) {
    switch (_value) {
      case NETWORK: return "NETWORK";
      case INFO: return "INFO";
      case DEBUG: return "DEBUG";
      case ERROR: return "ERROR";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __LogType_enumToString. Matching is exact and case-sensitive, so a stored lowercase
  // error would throw.
  private LogCategory __LogType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NETWORK": return LogCategory.NETWORK;
      case "INFO": return LogCategory.INFO;
      case "DEBUG": return LogCategory.DEBUG;
      case "ERROR": return LogCategory.ERROR;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because the two switch methods above map LogCategory, so no converters are
    // needed.
    return Collections.emptyList();
  }
}
