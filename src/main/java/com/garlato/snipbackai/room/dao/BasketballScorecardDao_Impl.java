/*
 * Persists BasketballScorecard rows in the basketball_scorecard table through one RoomDatabase.
 * The constructor builds reusable insert, delete and update adapters plus two shared DELETE
 * statements. Each write method wraps its single statement in a database transaction. The read
 * methods bind any arguments, run a query and map the cursor's six columns back into
 * BasketballScorecard objects. Reads by game return only the highest-id row for that game, and the
 * LiveData variant re-runs that query whenever the table changes.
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

import com.garlato.snipbackai.data.BasketballScorecard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BasketballScorecardDao_Impl implements BasketballScorecardDao {
  // Database that every statement and transaction here runs against; all adapters and shared
  // statements below are created against it in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BasketballScorecard> __insertionAdapterOfBasketballScorecard;

  private final EntityDeletionOrUpdateAdapter<BasketballScorecard> __deletionAdapterOfBasketballScorecard;

  private final EntityDeletionOrUpdateAdapter<BasketballScorecard> __updateAdapterOfBasketballScorecard;

  // Compiled once and handed out by acquire(); every user must give it back with release(), as
  // deleteById does in its outer finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  public BasketballScorecardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasketballScorecard = new EntityInsertionAdapter<BasketballScorecard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which for an integer primary key makes SQLite
        // assign a new key. OR REPLACE makes a nonzero id that already exists overwrite the stored
        // row instead of failing.
        return "INSERT OR REPLACE INTO `basketball_scorecard` (`id`,`game_id`,`awayLogo`,`homeCodeName`,`awayCodeName`,`homeLogo`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BasketballScorecard value) {
        // Placeholders are 1-based and follow the column list of the query. The id is bound
        // without a null check, while each nullable field binds SQL NULL in place of a value.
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
      }
    };
    this.__deletionAdapterOfBasketballScorecard = new EntityDeletionOrUpdateAdapter<BasketballScorecard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed scorecard do not affect
        // which row goes; a scorecard whose id is not stored deletes nothing.
        return "DELETE FROM `basketball_scorecard` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BasketballScorecard value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBasketballScorecard = new EntityDeletionOrUpdateAdapter<BasketballScorecard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. The id is bound both in SET
        // and in WHERE from the same value, so the key never changes, and if no row has that id
        // nothing is updated.
        return "UPDATE OR ABORT `basketball_scorecard` SET `id` = ?,`game_id` = ?,`awayLogo` = ?,`homeCodeName` = ?,`awayCodeName` = ?,`homeLogo` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BasketballScorecard value) {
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
        // Seventh placeholder is the WHERE id that selects the row being rewritten.
        statement.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Lets a row be removed by primary key without building a full scorecard object.
        final String _query = "DELETE FROM basketball_scorecard WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every scorecard of the game, not only the newest one that getByGameId returns.
        final String _query = "DELETE FROM basketball_scorecard WHERE game_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertBasketballScorecard(final BasketballScorecard scorecard) {
    // Room check that throws if this thread is inside a suspending transaction, where this
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached, so
    // an exception from insert rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBasketballScorecard.insert(scorecard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBasketballScorecard(final BasketballScorecard scorecard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds the scorecard's id into the DELETE by id and runs it.
      __deletionAdapterOfBasketballScorecard.handle(scorecard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBasketballScorecard(final BasketballScorecard scorecard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A scorecard whose id is not stored changes no row and raises no error.
      __updateAdapterOfBasketballScorecard.handle(scorecard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the outer finally returns it even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id is widened to long for binding to the single placeholder.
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
  public void deleteByGameId(final int gameId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGameId.acquire();
    int _argIndex = 1;
    // Every row whose game_id equals this value is deleted; a game with no rows leaves the table
    // unchanged.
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
  public List<BasketballScorecard> getAll() {
    final String _sql = "SELECT * FROM basketball_scorecard";
    // Second argument is the number of bind arguments, zero here since the query has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the column order of SELECT
      // * does not matter; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayLogo");
      final int _cursorIndexOfHomeCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCodeName");
      final int _cursorIndexOfAwayCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayCodeName");
      final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLogo");
      // Pre-sized to the row count; an empty table yields an empty list, never null.
      final List<BasketballScorecard> _result = new ArrayList<BasketballScorecard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BasketballScorecard _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpGameId;
        // game_id is nullable, so isNull is checked first and a SQL NULL becomes a null Integer
        // rather than a number.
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
        _item = new BasketballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BasketballScorecard getById(final int id) {
    final String _sql = "SELECT * FROM basketball_scorecard WHERE id=?";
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
      final BasketballScorecard _result;
      // Only the first row is read; no match returns null instead of throwing.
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
        _result = new BasketballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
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
  public BasketballScorecard getByGameId(final int gameId) {
    // Descending id with LIMIT 1 picks the newest stored scorecard of the game. With rows of id 3
    // and 7 for game 5, getByGameId(5) returns the row with id 7.
    final String _sql = "SELECT * FROM basketball_scorecard WHERE game_id=?  order by id DESC LIMIT 1";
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
      final BasketballScorecard _result;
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
        _result = new BasketballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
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
  public LiveData<BasketballScorecard> getScorecardLiveData(final int gameId) {
    // As in getByGameId, the highest-id row of the game is emitted. The observer receives null
    // when none exist.
    final String _sql = "SELECT * FROM basketball_scorecard where game_id=? order by id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // The Callable is re-run whenever a write invalidates the basketball_scorecard table. The
    // false flag runs it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"basketball_scorecard"}, false, new Callable<BasketballScorecard>() {
      @Override
      @Nullable
      public BasketballScorecard call() throws Exception {
        // Runs again on each refresh with the statement bound above; the cursor is closed after
        // every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayLogo");
          final int _cursorIndexOfHomeCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCodeName");
          final int _cursorIndexOfAwayCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayCodeName");
          final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLogo");
          final BasketballScorecard _result;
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
            _result = new BasketballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is finalized, not after each query,
        // because every refresh re-executes the same bound statement.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports that this DAO relies on no type converters.
    return Collections.emptyList();
  }
}
