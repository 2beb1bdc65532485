/*
 * Maps VolleyballScorecard objects to rows of the volleyball_scorecard table for the
 * VolleyballScorecardDao interface, on top of one RoomDatabase. The constructor builds all
 * statements once: insert, delete and update adapters plus two shared delete statements. Each
 * write method wraps one of them in a transaction. Each read binds its arguments to a
 * RoomSQLiteQuery, runs it through DBUtil, and rebuilds objects column by column, passing SQL NULL
 * through as Java null. getScorecardLiveData hands its query to the invalidation tracker, which
 * reruns it whenever the table changes.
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

import com.garlato.snipbackai.data.VolleyballScorecard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VolleyballScorecardDao_Impl implements VolleyballScorecardDao {
  // Every adapter and shared statement below is bound to this database, and every transaction here
  // begins and ends on it.
  private final RoomDatabase __db;

  // Used only by insertVolleyballScorecard; it compiles its INSERT once and reuses it on later
  // calls.
  private final EntityInsertionAdapter<VolleyballScorecard> __insertionAdapterOfVolleyballScorecard;

  // Matches rows by id alone, so the object's other fields play no part in which row is deleted.
  private final EntityDeletionOrUpdateAdapter<VolleyballScorecard> __deletionAdapterOfVolleyballScorecard;

  private final EntityDeletionOrUpdateAdapter<VolleyballScorecard> __updateAdapterOfVolleyballScorecard;

  // A SharedSQLiteStatement hands out one compiled statement at a time, so every acquire() must be
  // paired with a release().
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  // The database passed in must be the one this DAO's data lives in, since all statements are
  // compiled against it here.
  public VolleyballScorecardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVolleyballScorecard = new EntityInsertionAdapter<VolleyballScorecard>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new object with id 0 does not claim key 0.
        // An object with id 7 is written as id 7, and under OR REPLACE it replaces whatever row
        // already holds that key.
        return "INSERT OR REPLACE INTO `volleyball_scorecard` (`id`,`game_id`,`awayLogo`,`homeCodeName`,`awayCodeName`,`homeLogo`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VolleyballScorecard value) {
        // Bind positions 1 to 6 follow the column list in the query. id is a primitive int and is
        // bound directly; each other field is checked first because it may be null.
        statement.bindLong(1, value.getId());
        // gameId is an Integer, so a null game is stored as SQL NULL rather than as 0.
        if (value.getGameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getGameId());
        }
        // String fields go through bindNull when null, because bindString does not accept a null
        // value.
        if (value.getAwayLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAwayLogo());
        }
        if (value.getHomeCodeName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getHomeCodeName());
        }
        if (value.getAwayCodeName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAwayCodeName());
        }
        if (value.getHomeLogo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getHomeLogo());
        }
      }
    };
    this.__deletionAdapterOfVolleyballScorecard = new EntityDeletionOrUpdateAdapter<VolleyballScorecard>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row whose id matches no stored row deletes nothing and raises no error.
        return "DELETE FROM `volleyball_scorecard` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VolleyballScorecard value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVolleyballScorecard = new EntityDeletionOrUpdateAdapter<VolleyballScorecard>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // id appears both in SET (position 1) and in WHERE (position 7), bound from the same
        // getId(), so the key itself never changes. OR ABORT makes a constraint violation throw
        // and undo this statement. An id with no stored row updates nothing.
        return "UPDATE OR ABORT `volleyball_scorecard` SET `id` = ?,`game_id` = ?,`awayLogo` = ?,`homeCodeName` = ?,`awayCodeName` = ?,`homeLogo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VolleyballScorecard value) {
        statement.bindLong(1, value.getId());
        if (value.getGameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getGameId());
        }
        if (value.getAwayLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAwayLogo());
        }
        if (value.getHomeCodeName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getHomeCodeName());
        }
        if (value.getAwayCodeName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAwayCodeName());
        }
        if (value.getHomeLogo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getHomeLogo());
        }
        // Position 7 feeds the WHERE clause. If it were left unbound, the statement would carry
        // whatever the previous use left in that slot.
        statement.bindLong(7, value.getId());
      }
    };
    // Compiled once and reused by deleteById through acquire/release, so only the bound id changes
    // between calls.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM volleyball_scorecard WHERE id=?";
        return _query;
      }
    };
    // Matches on game_id, so one call can remove several rows.
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM volleyball_scorecard WHERE game_id=?";
        return _query;
      }
    };
  }

  // assertNotSuspendingTransaction guards against use inside a coroutine-based transaction. Room's
  // beginTransaction also refuses main-thread calls unless the database allows them.
  @Override
  public void insertVolleyballScorecard(final VolleyballScorecard volleyballScorecard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVolleyballScorecard.insert(volleyballScorecard);
      // Reached only if the insert did not throw. Otherwise endTransaction in the finally block
      // ends the transaction without committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the object's id. If no row matches, the call does nothing.
  @Override
  public void deleteVolleyballScorecard(final VolleyballScorecard volleyballScorecard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVolleyballScorecard.handle(volleyballScorecard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the stored row with the same id from every field of the object. A null field
  // overwrites the column with NULL.
  @Override
  public void updateVolleyballScorecard(final VolleyballScorecard volleyballScorecard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVolleyballScorecard.handle(volleyballScorecard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The id is bound before the transaction starts. The outer finally returns the statement even if
  // beginTransaction or the delete throws, which keeps the shared statement usable by later calls.
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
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

  // Removes every row with this game_id in a single statement. Several rows can share one game,
  // which is why getByGameId picks only the newest. A game with no rows is a no-op.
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

  // Runs without a transaction and with no ORDER BY, so row order is whatever SQLite returns. An
  // empty table yields an empty list, never null.
  @Override
  public List<VolleyballScorecard> getAll() {
    final String _sql = "SELECT * FROM volleyball_scorecard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil for a plain cursor rather than a copied one; the null means
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before the loop. A renamed or missing column
      // throws here instead of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayLogo");
      final int _cursorIndexOfHomeCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCodeName");
      final int _cursorIndexOfAwayCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayCodeName");
      final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLogo");
      // The cursor's row count is used to presize the list, so it never has to grow.
      final List<VolleyballScorecard> _result = new ArrayList<VolleyballScorecard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VolleyballScorecard _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpGameId;
        // isNull is checked first because getInt returns 0 for SQL NULL, which could not be told
        // apart from a real game id of 0.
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
        // Arguments follow the constructor's order: id, gameId, awayLogo, homeCodeName,
        // awayCodeName, homeLogo. Swapping two String columns would still compile but would mix
        // them up.
        _item = new VolleyballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping throws. After release the
      // RoomSQLiteQuery goes back to a shared pool, so it must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  // DESC with LIMIT 1 picks the newest row of the game. For game 12 with rows of id 3 and id 7,
  // the row with id 7 is returned. A game with no rows returns null.
  @Override
  public VolleyballScorecard getByGameId(final int gameId) {
    final String _sql = "SELECT * FROM volleyball_scorecard WHERE game_id=? order by id DESC LIMIT 1";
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
      final VolleyballScorecard _result;
      // moveToFirst returns false when nothing matched, which leads to the null result below.
      if (_cursor.moveToFirst()) {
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
        _result = new VolleyballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up by id, the same key that the delete and update adapters match on. An unknown id
  // returns null.
  @Override
  @Nullable public VolleyballScorecard getById(final int id) {
    final String _sql = "SELECT * FROM volleyball_scorecard WHERE id=?";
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
      final VolleyballScorecard _result;
      if (_cursor.moveToFirst()) {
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
        _result = new VolleyballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Nothing runs here. The query executes on a background call each time the LiveData is active
  // and the table has changed. The statement is bound once and reused for every rerun.
  @Override
  public LiveData<VolleyballScorecard> getScorecardLiveData(final int gameId) {
    // As in getByGameId, the highest-id row of the game is emitted.
    final String _sql = "SELECT * FROM volleyball_scorecard where game_id=? order by id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Any write to volleyball_scorecard triggers a rerun, including writes to another game's rows.
    // The false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"volleyball_scorecard"}, false, new Callable<VolleyballScorecard>() {
      @Override
      @Nullable
      public VolleyballScorecard call() throws Exception {
        // The statement is not released after each run because later reruns reuse it; only the
        // cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayLogo");
          final int _cursorIndexOfHomeCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCodeName");
          final int _cursorIndexOfAwayCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayCodeName");
          final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLogo");
          final VolleyballScorecard _result;
          if (_cursor.moveToFirst()) {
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
            _result = new VolleyballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is garbage-collected, since the
      // LiveData may rerun the query until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps to an int, Integer or String, and none needs a
  // type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
