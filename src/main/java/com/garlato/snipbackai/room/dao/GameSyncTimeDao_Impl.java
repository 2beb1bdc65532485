/*
 * Implements GameSyncTimeDao over a RoomDatabase and keeps one updatedTime per gameId in the
 * gamesynctime table. The constructor builds one insertion adapter and two reusable shared
 * statements, all tied to the same database. The write methods borrow one of these, bind arguments
 * and run it inside a transaction that commits only if setTransactionSuccessful is reached. Reads
 * build a new RoomSQLiteQuery on each call, map cursor rows into GameSyncTime objects, and close
 * the cursor and release the query in finally blocks. getAllLiveData instead hands its query to
 * the invalidation tracker, which re-runs it whenever gamesynctime changes.
 */
package com.garlato.snipbackai.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlato.snipbackai.data.GameSyncTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameSyncTimeDao_Impl implements GameSyncTimeDao {
  // Database that every statement and query below runs against; all transactions are begun and
  // ended on it.
  private final RoomDatabase __db;

  // Reused for every insert; its SQL is INSERT OR REPLACE, so a row that conflicts with an
  // existing key replaces it instead of raising an error.
  private final EntityInsertionAdapter<GameSyncTime> __insertionAdapterOfGameSyncTime;

  // Compiled once; acquire hands out the cached statement and release returns it for the next
  // call, so every acquire below is paired with a release in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGameSyncTime;

  public GameSyncTimeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameSyncTime = new EntityInsertionAdapter<GameSyncTime>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GameSyncTime` (`gameId`,`updatedTime`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final GameSyncTime value) {
        // gameId and updatedTime are boxed values that may be null, so null is bound as SQL NULL;
        // passing null straight to bindLong would fail on unboxing.
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGameId());
        }
        if (value.getUpdatedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUpdatedTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM gamesynctime";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGameSyncTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update gamesynctime set updatedTime =? where gameId =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GameSyncTime mList) {
    // Throws if called from inside a coroutine-based transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameSyncTime.insert(mList);
      // Without this mark endTransaction rolls the insert back, which is exactly what happens when
      // insert throws before reaching it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // goes back even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // No WHERE clause, so every row of gamesynctime is removed.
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
  public void updateGameSyncTime(final int gameId, final long updatedTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGameSyncTime.acquire();
    // Indexes follow the placeholders in the SQL: updatedTime is the first ?, gameId the second,
    // the reverse of the parameter order.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updatedTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gameId);
    try {
      __db.beginTransaction();
      try {
        // If no row has this gameId nothing changes and no row is created, so a new game needs
        // insert first.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateGameSyncTime.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GameSyncTime>> getAllLiveData() {
    final String _sql = "select * from gamesynctime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() re-runs whenever a write invalidates gamesynctime; false means it is not wrapped in a
    // transaction. The query acquired above is reused by every re-run and freed only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"gamesynctime"}, false, new Callable<List<GameSyncTime>>() {
      @Override
      @Nullable
      public List<GameSyncTime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping does not depend on the column order of
          // select *; a missing column throws.
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<GameSyncTime> _result = new ArrayList<GameSyncTime>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GameSyncTime _item;
            final Integer _tmpGameId;
            // The isNull checks keep a NULL column as null in the entity instead of reading it as
            // a number.
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            }
            final Long _tmpUpdatedTime;
            if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
              _tmpUpdatedTime = null;
            } else {
              _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
            }
            _item = new GameSyncTime(_tmpGameId,_tmpUpdatedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<GameSyncTime> getAllGames() {
    final String _sql = "select * from gamesynctime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same row mapping as getAllLiveData, but run once on the calling thread; cursor and query are
    // both freed in finally.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final List<GameSyncTime> _result = new ArrayList<GameSyncTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GameSyncTime _item;
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        _item = new GameSyncTime(_tmpGameId,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getGameById(final int gameId) {
    final String _sql = "select updatedTime from gamesynctime where gameId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Only column 0 of the first row is read; if no row matches, 0 is returned, so for gameId 7
      // with no row the caller gets 0, the same as a stored time of 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Both columns are plain integers, so no type converters are needed.
    return Collections.emptyList();
  }
}
