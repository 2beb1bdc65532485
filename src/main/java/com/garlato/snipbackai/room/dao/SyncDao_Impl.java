/*
 * Stores one sync timestamp per API name in the ApiSync table and reads it back. Inserts run
 * INSERT OR REPLACE, so a row that conflicts on a key is overwritten rather than failing. Writes
 * run inside explicit transactions on the shared RoomDatabase, and the read returns 0 when no row
 * matches.
 */
package com.garlato.snipbackai.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlato.snipbackai.data.ApiSync;

import java.util.Collections;
import java.util.List;

/** @noinspection unchecked*/
@SuppressWarnings("ALL")
public final class SyncDao_Impl implements SyncDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ApiSync> __insertionAdapterOfApiSync;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SyncDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds api_name to placeholder 1 and SyncTime to placeholder 2; a null SyncTime is written as
    // SQL NULL instead of being unboxed.
    this.__insertionAdapterOfApiSync = new EntityInsertionAdapter<ApiSync>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ApiSync` (`api_name`,`SyncTime`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ApiSync value) {
        statement.bindString(1, value.getApi_name());
        if (value.getSyncTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getSyncTime());
        }
      }
    };
    // One compiled DELETE statement is kept and reused; each use must pair acquire with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ApiSync";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ApiSync sync) {
    // The insert is wrapped in its own transaction, which is committed only if
    // setTransactionSuccessful runs before endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApiSync.insert(sync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction so the outer finally can always release
    // it, even when the delete throws.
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
  public long getSynTime(final String apiName) {
    final String _sql = "select SyncTime from ApiSync where api_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, apiName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // With no row for apiName the result is 0, so a caller cannot tell "never synced" apart from
      // a stored time of 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because both columns map to plain String and Long.
   */
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
