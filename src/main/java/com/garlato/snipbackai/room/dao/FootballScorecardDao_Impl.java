/*
 * Stores, reads, updates and deletes scorecard rows in the football_scorecard table of one
 * RoomDatabase. The constructor builds the insert, delete and update adapters and two reusable
 * delete statements, all tied to that database. Each write runs inside its own transaction. Each
 * read maps the cursor columns into a FootballScorecard, keeping SQL NULL as Java null for the
 * nullable fields. getByGameId and getScorecardLiveData both pick the row with the highest id for
 * a game, and the LiveData version reruns its query whenever the table changes.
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

import com.garlato.snipbackai.data.FootballScorecard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FootballScorecardDao_Impl implements FootballScorecardDao {
  // The database that every adapter, shared statement and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FootballScorecard> __insertionAdapterOfFootballScorecard;

  private final EntityDeletionOrUpdateAdapter<FootballScorecard> __deletionAdapterOfFootballScorecard;

  private final EntityDeletionOrUpdateAdapter<FootballScorecard> __updateAdapterOfFootballScorecard;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  public FootballScorecardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFootballScorecard = new EntityInsertionAdapter<FootballScorecard>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an entity id of 0 into NULL, which leaves the id for the database to
        // assign; any other id is written as given. OR REPLACE then overwrites any existing row
        // whose key clashes.
        return "INSERT OR REPLACE INTO `football_scorecard` (`id`,`game_id`,`awayLogo`,`homeCodeName`,`awayCodeName`,`homeLogo`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FootballScorecard entity) {
        // Positions 1 to 6 follow the column order of the INSERT. The id is a primitive and is
        // bound directly, while the game id and the four strings are checked and bound as SQL NULL
        // when absent.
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
    this.__deletionAdapterOfFootballScorecard = new EntityDeletionOrUpdateAdapter<FootballScorecard>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed scorecard play no part in
        // which row is deleted.
        return "DELETE FROM `football_scorecard` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FootballScorecard entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFootballScorecard = new EntityDeletionOrUpdateAdapter<FootballScorecard>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement rather than replace a row. The
        // row to change is found by the seventh parameter.
        return "UPDATE OR ABORT `football_scorecard` SET `id` = ?,`game_id` = ?,`awayLogo` = ?,`homeCodeName` = ?,`awayCodeName` = ?,`homeLogo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FootballScorecard entity) {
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
        // The WHERE id gets the same value as the SET id at position 1, so an update never moves a
        // row to a new id.
        statement.bindLong(7, entity.getId());
      }
    };
    // One compiled statement is kept and handed out through acquire and release, so repeated
    // deletes reuse it rather than compiling the SQL again.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM football_scorecard WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM football_scorecard WHERE game_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertScorecard(final FootballScorecard scorecard) {
    // Room checks before any blocking work that this call is not being made inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFootballScorecard.insert(scorecard);
      // The transaction is marked successful only after the insert returns, so an exception skips
      // this line and the endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteScorecard(final FootballScorecard scorecard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here, so a scorecard whose
      // id matches no row is silently ignored.
      __deletionAdapterOfFootballScorecard.handle(scorecard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateScorecard(final FootballScorecard scorecard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFootballScorecard.handle(scorecard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens, and the outer
    // finally returns it to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id is widened to long for binding, so every int value is passed through unchanged.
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
    // Every row with this game id is removed, not only the newest one that getByGameId returns.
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
  public FootballScorecard getById(final int id) {
    final String _sql = "SELECT * FROM football_scorecard WHERE id=?";
    // A pooled query with one argument slot is taken here, and the finally block releases it once
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no cursor copy and no cancellation signal, so the cursor
    // reads straight from the query result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before reading and throw if a column is missing,
      // which keeps the reads below tied to names rather than positions.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayLogo");
      final int _cursorIndexOfHomeCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCodeName");
      final int _cursorIndexOfAwayCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayCodeName");
      final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLogo");
      final FootballScorecard _result;
      // An empty result gives null. If several rows matched, only the first would be mapped.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpGameId;
        // isNull is checked first so that a NULL game id comes back as a null Integer rather than
        // 0.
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
        // The constructor takes the values in table column order: id, game id, away logo, home
        // code name, away code name, home logo.
        _result = new FootballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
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
  public FootballScorecard getByGameId(final int gameId) {
    // Sorting by id in descending order and keeping one row returns the most recent insert for the
    // game; for example, rows with ids 3 and 7 for game 5 yield the row with id 7.
    final String _sql = "SELECT * FROM football_scorecard WHERE game_id=? order by id DESC LIMIT 1";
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
      final FootballScorecard _result;
      // No row for the game gives null here as well, so callers need to handle null.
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
        _result = new FootballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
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
  public List<FootballScorecard> getAll() {
    final String _sql = "SELECT * FROM football_scorecard";
    // The query takes no arguments, so zero slots are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayLogo");
      final int _cursorIndexOfHomeCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCodeName");
      final int _cursorIndexOfAwayCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayCodeName");
      final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLogo");
      // The list is sized from the row count up front. An empty table gives an empty list, never
      // null.
      final List<FootballScorecard> _result = new ArrayList<FootballScorecard>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once; with no ORDER
      // BY, the row order is left to SQLite.
      while (_cursor.moveToNext()) {
        final FootballScorecard _item;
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
        _item = new FootballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<FootballScorecard> getScorecardLiveData(final int gameId) {
    // As in getByGameId, the highest-id row of the game is used.
    final String _sql = "SELECT * FROM football_scorecard where game_id=? order by id DESC LIMIT 1";
    // The statement is bound once, here, and reused by every rerun of the callable below, so it is
    // not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // The tracker reruns the callable whenever football_scorecard is written to while the LiveData
    // is active; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"football_scorecard"}, false, new Callable<FootballScorecard>() {
      @Override
      @Nullable
      public FootballScorecard call() throws Exception {
        // The cursor is opened again on every rerun against the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayLogo");
          final int _cursorIndexOfHomeCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCodeName");
          final int _cursorIndexOfAwayCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayCodeName");
          final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLogo");
          final FootballScorecard _result;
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
            _result = new FootballScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
          } else {
            _result = null;
          }
          // A null value tells observers that the game currently has no scorecard row.
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must stay bound for later
          // reruns.
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is finalized, that is, once the
      // LiveData no longer holds it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // The list is empty because every mapped column is read as an int or a String, so no type
  // converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
