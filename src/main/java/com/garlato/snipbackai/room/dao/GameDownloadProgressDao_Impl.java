/*
 * Implements the download-progress DAO on one RoomDatabase. Both insert overloads share a single
 * INSERT OR REPLACE adapter, each running in its own transaction, and deleteAll reuses one shared
 * delete statement. getAllLiveData maps every row into a GameDownloadProgress and reruns whenever
 * the table changes. Game and session ids keep SQL NULL as Java null, while the download status is
 * always an int.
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

import com.garlato.snipbackai.data.GameDownloadProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDownloadProgressDao_Impl implements GameDownloadProgressDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameDownloadProgress> __insertionAdapterOfGameDownloadProgress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GameDownloadProgressDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameDownloadProgress = new EntityInsertionAdapter<GameDownloadProgress>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes an insert with a clashing key overwrite the stored row, so inserting
        // again updates a game's progress in place.
        return "INSERT OR REPLACE INTO `GameDownloadProgress` (`gameId`,`sessionId`,`downloadStatus`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameDownloadProgress entity) {
        // The game id and the session id are nullable Integers and are bound as SQL NULL when
        // absent.
        if (entity.getGameId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getGameId());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSessionId());
        }
        // The download status is a primitive and is bound directly with no null check.
        statement.bindLong(3, entity.getDownloadStatus());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM gamedownloadprogress";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GameDownloadProgress gameDownloadProgress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameDownloadProgress.insert(gameDownloadProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<GameDownloadProgress> gameDownloadProgress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs each element in turn inside the one transaction, so a failure
      // partway rolls back the earlier rows too. An empty list inserts nothing and still commits.
      __insertionAdapterOfGameDownloadProgress.insert(gameDownloadProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // With no WHERE clause, every row is removed, and the returned count is discarded.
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
  public LiveData<List<GameDownloadProgress>> getAllLiveData() {
    final String _sql = "select * from gamedownloadprogress";
    // The statement is created once and reused by each rerun of the callable, and it is released
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Writes to gamedownloadprogress trigger the callable again while the LiveData is observed;
    // false means no transaction wraps the read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"gamedownloadprogress"}, false, new Callable<List<GameDownloadProgress>>() {
      @Override
      @Nullable
      public List<GameDownloadProgress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          // The list is sized from the row count, so an empty table yields an empty list rather
          // than null.
          final List<GameDownloadProgress> _result = new ArrayList<GameDownloadProgress>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GameDownloadProgress _item;
            final Integer _tmpGameId;
            // The isNull checks keep a NULL game id or session id as null rather than 0.
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            }
            final Integer _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
            }
            final int _tmpDownloadStatus;
            // The status is read with getInt and has no null branch, matching the primitive field
            // it fills.
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            _item = new GameDownloadProgress(_tmpGameId,_tmpSessionId,_tmpDownloadStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement has to survive for later reruns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because all three columns are read as int values.
    return Collections.emptyList();
  }
}
