/*
 * Implements BaseballScorecardDao over a RoomDatabase for the baseball_scorecard table. The
 * constructor prepares five statement helpers on the shared database: insert, delete and update
 * adapters plus two reusable DELETE statements. Each write runs one helper inside its own
 * transaction. Each read binds its arguments into a pooled RoomSQLiteQuery, runs it with
 * DBUtil.query and copies six columns of each row into a BaseballScorecard, checking for NULL.
 * getScorecardLiveData instead gives its query to the invalidation tracker, so it runs again
 * whenever baseball_scorecard changes.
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

import com.garlato.snipbackai.data.BaseballScorecard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BaseballScorecardDao_Impl implements BaseballScorecardDao {
  // Database that every adapter, shared statement and query in this class is bound to; the helpers
  // built in the constructor compile their SQL against it.
  private final RoomDatabase __db;

  // Writes a whole scorecard and replaces any row it conflicts with; used only by
  // insertBaseballScorecard.
  private final EntityInsertionAdapter<BaseballScorecard> __insertionAdapterOfBaseballScorecard;

  // Deletes by id alone, so every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<BaseballScorecard> __deletionAdapterOfBaseballScorecard;

  private final EntityDeletionOrUpdateAdapter<BaseballScorecard> __updateAdapterOfBaseballScorecard;

  // Shared statements are compiled once and reused through acquire and release, so each call only
  // rebinds its single argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  public BaseballScorecardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaseballScorecard = new EntityInsertionAdapter<BaseballScorecard>(__db) {
      @Override
      public @NonNull String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL, so SQLite chooses the row's id; any other
        // id is written as given, and OR REPLACE overwrites a conflicting row instead of failing.
        // Example: an id of 0 inserts a new row, while an id of 5 overwrites row 5 if it exists.
        return "INSERT OR REPLACE INTO `baseball_scorecard` (`id`,`game_id`,`awayLogo`,`homeCodeName`,`awayCodeName`,`homeLogo`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaseballScorecard entity) {
        // Positions 1 to 6 must follow the column list in createQuery; id is always bound as a
        // number, and each nullable field below is bound as NULL when its getter returns null.
        statement.bindLong(1, entity.getId());
        if (entity.getGameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getGameId());
        }
        if (entity.getAwayLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAwayLogo());
        }
        if (entity.getHomeCodeName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHomeCodeName());
        }
        if (entity.getAwayCodeName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAwayCodeName());
        }
        if (entity.getHomeLogo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getHomeLogo());
        }
      }
    };
    this.__deletionAdapterOfBaseballScorecard = new EntityDeletionOrUpdateAdapter<BaseballScorecard>(__db) {
      @Override
      public @NonNull String createQuery() {
        return "DELETE FROM `baseball_scorecard` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaseballScorecard entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBaseballScorecard = new EntityDeletionOrUpdateAdapter<BaseballScorecard>(__db) {
      @Override
      public @NonNull String createQuery() {
        // OR ABORT makes a constraint violation fail the statement instead of replacing rows. The
        // id is bound twice: position 1 in SET and position 7 in WHERE, so the row keeps its id.
        // An entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `baseball_scorecard` SET `id` = ?,`game_id` = ?,`awayLogo` = ?,`homeCodeName` = ?,`awayCodeName` = ?,`homeLogo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaseballScorecard entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getGameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getGameId());
        }
        if (entity.getAwayLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAwayLogo());
        }
        if (entity.getHomeCodeName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHomeCodeName());
        }
        if (entity.getAwayCodeName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAwayCodeName());
        }
        if (entity.getHomeLogo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getHomeLogo());
        }
        // The same getId value as position 1, which limits the update to the entity's own row.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public @NonNull String createQuery() {
        final String _query = "DELETE FROM baseball_scorecard WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      public @NonNull String createQuery() {
        // Removes every row of the game, not only the newest one that getByGameId returns.
        final String _query = "DELETE FROM baseball_scorecard WHERE game_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertBaseballScorecard(final BaseballScorecard baseballScorecard) {
    // Room check that rejects this blocking call if the thread is inside a coroutine-based
    // transaction; every synchronous method here starts with it.
    __db.assertNotSuspendingTransaction();
    // Only setTransactionSuccessful followed by endTransaction commits. If insert throws, the
    // finally block ends the transaction unmarked and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBaseballScorecard.insert(baseballScorecard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBaseballScorecard(final BaseballScorecard baseballScorecard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded, so deleting a scorecard
      // that is not stored fails silently.
      __deletionAdapterOfBaseballScorecard.handle(baseballScorecard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBaseballScorecard(final BaseballScorecard baseballScorecard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBaseballScorecard.handle(baseballScorecard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. The outer finally returns it even when the
    // transaction or execution throws, so later calls are not left without it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id widens to long and is bound before the transaction opens; binding needs no
    // transaction.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The row count is discarded, so an id with no row is a silent no-op.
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
  public void deleteByGameId(final int gameId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGameId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gameId);
    try {
      __db.beginTransaction();
      try {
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
  public List<BaseballScorecard> getAll() {
    final String _sql = "SELECT * FROM baseball_scorecard";
    // Pooled query with zero bind arguments; it must be released in the finally block so it goes
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query because SELECT * does not fix column
      // order here; a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayLogo");
      final int _cursorIndexOfHomeCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCodeName");
      final int _cursorIndexOfAwayCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayCodeName");
      final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLogo");
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<BaseballScorecard> _result = new ArrayList<BaseballScorecard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BaseballScorecard _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpGameId;
        // The isNull check keeps a NULL game_id as null instead of the value getInt would return;
        // the same check guards each text column below.
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final String _tmpAwayLogo;
        if (_cursor.isNull(_cursorIndexOfAwayLogo)) {
          _tmpAwayLogo = null;
        } else {
          _tmpAwayLogo = _cursor.getString(_cursorIndexOfAwayLogo);
        }
        final String _tmpHomeCodeName;
        if (_cursor.isNull(_cursorIndexOfHomeCodeName)) {
          _tmpHomeCodeName = null;
        } else {
          _tmpHomeCodeName = _cursor.getString(_cursorIndexOfHomeCodeName);
        }
        final String _tmpAwayCodeName;
        if (_cursor.isNull(_cursorIndexOfAwayCodeName)) {
          _tmpAwayCodeName = null;
        } else {
          _tmpAwayCodeName = _cursor.getString(_cursorIndexOfAwayCodeName);
        }
        final String _tmpHomeLogo;
        if (_cursor.isNull(_cursorIndexOfHomeLogo)) {
          _tmpHomeLogo = null;
        } else {
          _tmpHomeLogo = _cursor.getString(_cursorIndexOfHomeLogo);
        }
        // Constructor arguments follow the order id, gameId, awayLogo, homeCodeName, awayCodeName,
        // homeLogo, which differs from the order of the nullable checks in no way but must match
        // the constructor's parameters.
        _item = new BaseballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before its statement goes back to the pool, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BaseballScorecard getByGameId(final int gameId) {
    // A game can hold several scorecards. ORDER BY id DESC LIMIT 1 returns the highest id: rows 3
    // and 7 with game_id 12 return row 7.
    final String _sql = "SELECT * FROM baseball_scorecard WHERE game_id=?  order by id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayLogo");
      final int _cursorIndexOfHomeCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCodeName");
      final int _cursorIndexOfAwayCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayCodeName");
      final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLogo");
      final BaseballScorecard _result;
      // moveToFirst is false when no row matches the game, and the method then returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final String _tmpAwayLogo;
        if (_cursor.isNull(_cursorIndexOfAwayLogo)) {
          _tmpAwayLogo = null;
        } else {
          _tmpAwayLogo = _cursor.getString(_cursorIndexOfAwayLogo);
        }
        final String _tmpHomeCodeName;
        if (_cursor.isNull(_cursorIndexOfHomeCodeName)) {
          _tmpHomeCodeName = null;
        } else {
          _tmpHomeCodeName = _cursor.getString(_cursorIndexOfHomeCodeName);
        }
        final String _tmpAwayCodeName;
        if (_cursor.isNull(_cursorIndexOfAwayCodeName)) {
          _tmpAwayCodeName = null;
        } else {
          _tmpAwayCodeName = _cursor.getString(_cursorIndexOfAwayCodeName);
        }
        final String _tmpHomeLogo;
        if (_cursor.isNull(_cursorIndexOfHomeLogo)) {
          _tmpHomeLogo = null;
        } else {
          _tmpHomeLogo = _cursor.getString(_cursorIndexOfHomeLogo);
        }
        _result = new BaseballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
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
  public BaseballScorecard getById(final int id) {
    // At most the first matching row is read; null comes back when the id is absent.
    final String _sql = "SELECT * FROM baseball_scorecard WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayLogo");
      final int _cursorIndexOfHomeCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCodeName");
      final int _cursorIndexOfAwayCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayCodeName");
      final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLogo");
      final BaseballScorecard _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final String _tmpAwayLogo;
        if (_cursor.isNull(_cursorIndexOfAwayLogo)) {
          _tmpAwayLogo = null;
        } else {
          _tmpAwayLogo = _cursor.getString(_cursorIndexOfAwayLogo);
        }
        final String _tmpHomeCodeName;
        if (_cursor.isNull(_cursorIndexOfHomeCodeName)) {
          _tmpHomeCodeName = null;
        } else {
          _tmpHomeCodeName = _cursor.getString(_cursorIndexOfHomeCodeName);
        }
        final String _tmpAwayCodeName;
        if (_cursor.isNull(_cursorIndexOfAwayCodeName)) {
          _tmpAwayCodeName = null;
        } else {
          _tmpAwayCodeName = _cursor.getString(_cursorIndexOfAwayCodeName);
        }
        final String _tmpHomeLogo;
        if (_cursor.isNull(_cursorIndexOfHomeLogo)) {
          _tmpHomeLogo = null;
        } else {
          _tmpHomeLogo = _cursor.getString(_cursorIndexOfHomeLogo);
        }
        _result = new BaseballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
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
  public LiveData<BaseballScorecard> getScorecardLiveData(final int gameId) {
    // As in getByGameId, the highest-id row of the game is emitted.
    final String _sql = "SELECT * FROM baseball_scorecard where game_id=? order by id DESC LIMIT 1";
    // This statement is acquired once and reused each time the LiveData runs the query again, so
    // it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Watches only baseball_scorecard, and false runs each query outside a transaction. The
    // Callable runs when observers become active and after each change to that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"baseball_scorecard"}, false, new Callable<BaseballScorecard>() {
      @Override
      @Nullable
      public BaseballScorecard call() throws Exception {
        // Runs on Room's query executor instead of the caller's thread, which is why there is no
        // assertNotSuspendingTransaction here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayLogo");
          final int _cursorIndexOfHomeCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCodeName");
          final int _cursorIndexOfAwayCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayCodeName");
          final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLogo");
          final BaseballScorecard _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            }
            final String _tmpAwayLogo;
            if (_cursor.isNull(_cursorIndexOfAwayLogo)) {
              _tmpAwayLogo = null;
            } else {
              _tmpAwayLogo = _cursor.getString(_cursorIndexOfAwayLogo);
            }
            final String _tmpHomeCodeName;
            if (_cursor.isNull(_cursorIndexOfHomeCodeName)) {
              _tmpHomeCodeName = null;
            } else {
              _tmpHomeCodeName = _cursor.getString(_cursorIndexOfHomeCodeName);
            }
            final String _tmpAwayCodeName;
            if (_cursor.isNull(_cursorIndexOfAwayCodeName)) {
              _tmpAwayCodeName = null;
            } else {
              _tmpAwayCodeName = _cursor.getString(_cursorIndexOfAwayCodeName);
            }
            final String _tmpHomeLogo;
            if (_cursor.isNull(_cursorIndexOfHomeLogo)) {
              _tmpHomeLogo = null;
            } else {
              _tmpHomeLogo = _cursor.getString(_cursorIndexOfHomeLogo);
            }
            _result = new BaseballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
          } else {
            // Emits null when the game has no scorecard, for example right after deleteByGameId.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement must stay bound for the next run.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this Callable is garbage-collected, which ties
      // its lifetime to the LiveData.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column maps to an int, Integer or String and needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
