/*
 * Stores and loads TennisScorecard objects in the tennis_scorecard table through one shared
 * RoomDatabase. The constructor builds the insert, update and delete adapters and two shared
 * delete statements once, and later calls reuse them. Each one binds object fields to numbered
 * placeholders. Every write runs in its own transaction, which is marked successful only after the
 * statement returns, so an exception rolls it back. Reads turn each cursor row back into a
 * TennisScorecard: single-row lookups return null when nothing matches, and the LiveData query
 * reruns whenever the table changes.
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

import com.garlato.snipbackai.data.TennisScorecard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TennisScorecardDao_Impl implements TennisScorecardDao {
  // Every adapter, shared statement and query here uses this database, and all transactions and
  // cursors are opened on it.
  private final RoomDatabase __db;

  // Built once and reused by every insertScorecard call; its statement replaces any stored row
  // that has the same id.
  private final EntityInsertionAdapter<TennisScorecard> __insertionAdapterOfTennisScorecard;

  // Deletes match on id alone, so the other fields of the card passed in play no part.
  private final EntityDeletionOrUpdateAdapter<TennisScorecard> __deletionAdapterOfTennisScorecard;

  // Rewrites all six columns of the row whose id matches, including id itself.
  private final EntityDeletionOrUpdateAdapter<TennisScorecard> __updateAdapterOfTennisScorecard;

  // Shared statements are taken with acquire and must be given back with release after each use so
  // the next call can reuse them.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  public TennisScorecardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter calls bind for each card it inserts, filling the placeholders of the statement
    // that createQuery describes.
    this.__insertionAdapterOfTennisScorecard = new EntityInsertionAdapter<TennisScorecard>(__db) {
      @Override
      public void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull TennisScorecard value) {
        // Positions 1 to 6 follow the column order in the INSERT text below, so a column added or
        // moved there needs the same change here.
        statement.bindLong(1, value.getId());
        // Nullable fields bind SQL NULL explicitly, because bindLong and bindString take only
        // non-null values.
        if (value.getGameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getGameId());
        }
        if (value.getHomePlayerLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getHomePlayerLogo());
        }
        if (value.getHomePlayerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getHomePlayerName());
        }
        if (value.getAwayPlayerLogo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAwayPlayerLogo());
        }
        if (value.getAwayPlayerName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAwayPlayerName());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif sends an id of 0 as NULL rather than 0. With OR REPLACE, a nonzero id that is
        // already stored overwrites the old row: inserting two cards with id 7 leaves one row that
        // holds the second card's values.
        return "INSERT OR REPLACE INTO `tennis_scorecard` (`id`,`game_id`,`homePlayerLogo`,`homePlayerName`,`awayPlayerLogo`,`awayPlayerName`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfTennisScorecard = new EntityDeletionOrUpdateAdapter<TennisScorecard>(__db) {
      @Override
      public void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull TennisScorecard value) {
        // Only the id is bound, to match the single placeholder in the DELETE.
        statement.bindLong(1, value.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `tennis_scorecard` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfTennisScorecard = new EntityDeletionOrUpdateAdapter<TennisScorecard>(__db) {
      @Override
      public void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull TennisScorecard value) {
        // The id is bound twice, at 1 for the SET list and at 7 for the WHERE clause; both values
        // come from getId, so the row keeps its id.
        statement.bindLong(1, value.getId());
        if (value.getGameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getGameId());
        }
        if (value.getHomePlayerLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getHomePlayerLogo());
        }
        if (value.getHomePlayerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getHomePlayerName());
        }
        if (value.getAwayPlayerLogo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAwayPlayerLogo());
        }
        if (value.getAwayPlayerName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAwayPlayerName());
        }
        statement.bindLong(7, value.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement. If no row has the
        // given id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `tennis_scorecard` SET `id` = ?,`game_id` = ?,`homePlayerLogo` = ?,`homePlayerName` = ?,`awayPlayerLogo` = ?,`awayPlayerName` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tennis_scorecard WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every scorecard tied to the game, not just the first.
        final String _query = "DELETE FROM tennis_scorecard WHERE game_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertScorecard(final TennisScorecard card) {
    // Guards against running this blocking write while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTennisScorecard.insert(card);
      // Marked successful only after insert returns; if insert throws, endTransaction in the
      // finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteScorecard(final TennisScorecard card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were deleted, but that count is dropped here, so deleting a
      // card that is not stored passes silently.
      __deletionAdapterOfTennisScorecard.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateScorecard(final TennisScorecard scorecard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A card whose id matches no row updates nothing, and nothing reports it.
      __updateAdapterOfTennisScorecard.handle(scorecard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the outer finally,
    // so it returns to the pool even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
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
    // Follows the same acquire, bind, transaction and release order as deleteById, but binds the
    // game id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGameId.acquire();
    _stmt.bindLong(1, gameId);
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
  public LiveData<TennisScorecard> getScorecardLiveData(final int gameId) {
    // The query is bound once here, and the callable below reuses it every time it reruns.
    final String _sql = "SELECT * FROM tennis_scorecard where game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Watches the tennis_scorecard table: each change reruns call and delivers the new result to
    // observers. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tennis_scorecard"}, false, new Callable<TennisScorecard>() {
      @Override
      @Nullable
      public TennisScorecard call() throws Exception {
        // A new cursor is opened and closed on each run, while the bound statement stays alive
        // across runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so SELECT * still maps correctly if the columns
          // are reordered; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfHomePlayerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homePlayerLogo");
          final int _cursorIndexOfHomePlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "homePlayerName");
          final int _cursorIndexOfAwayPlayerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayPlayerLogo");
          final int _cursorIndexOfAwayPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayPlayerName");
          final TennisScorecard _result;
          // Only the first row is read. If a game has several scorecards the rest are ignored, and
          // when nothing matches, observers receive null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpGameId;
            // getInt cannot report NULL, so isNull is checked first to keep a missing game id as
            // null rather than turning it into a number.
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            }
            final String _tmpHomePlayerLogo;
            if (_cursor.isNull(_cursorIndexOfHomePlayerLogo)) {
              _tmpHomePlayerLogo = null;
            } else {
              _tmpHomePlayerLogo = _cursor.getString(_cursorIndexOfHomePlayerLogo);
            }
            final String _tmpHomePlayerName;
            if (_cursor.isNull(_cursorIndexOfHomePlayerName)) {
              _tmpHomePlayerName = null;
            } else {
              _tmpHomePlayerName = _cursor.getString(_cursorIndexOfHomePlayerName);
            }
            final String _tmpAwayPlayerLogo;
            if (_cursor.isNull(_cursorIndexOfAwayPlayerLogo)) {
              _tmpAwayPlayerLogo = null;
            } else {
              _tmpAwayPlayerLogo = _cursor.getString(_cursorIndexOfAwayPlayerLogo);
            }
            final String _tmpAwayPlayerName;
            if (_cursor.isNull(_cursorIndexOfAwayPlayerName)) {
              _tmpAwayPlayerName = null;
            } else {
              _tmpAwayPlayerName = _cursor.getString(_cursorIndexOfAwayPlayerName);
            }
            // Arguments follow the constructor's order: id, game id, home logo, home name, away
            // logo, away name.
            _result = new TennisScorecard(_tmpId,_tmpGameId,_tmpHomePlayerLogo,_tmpHomePlayerName,_tmpAwayPlayerLogo,_tmpAwayPlayerName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released only when this callable is garbage collected, because every
      // refresh needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<TennisScorecard> getAll() {
    final String _sql = "SELECT * FROM tennis_scorecard";
    // The query has no placeholders, so no argument slots are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfHomePlayerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homePlayerLogo");
      final int _cursorIndexOfHomePlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "homePlayerName");
      final int _cursorIndexOfAwayPlayerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayPlayerLogo");
      final int _cursorIndexOfAwayPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayPlayerName");
      // The list is sized from the row count up front; an empty table yields an empty list, never
      // null.
      final List<TennisScorecard> _result = new ArrayList<TennisScorecard>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final TennisScorecard _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final String _tmpHomePlayerLogo;
        if (_cursor.isNull(_cursorIndexOfHomePlayerLogo)) {
          _tmpHomePlayerLogo = null;
        } else {
          _tmpHomePlayerLogo = _cursor.getString(_cursorIndexOfHomePlayerLogo);
        }
        final String _tmpHomePlayerName;
        if (_cursor.isNull(_cursorIndexOfHomePlayerName)) {
          _tmpHomePlayerName = null;
        } else {
          _tmpHomePlayerName = _cursor.getString(_cursorIndexOfHomePlayerName);
        }
        final String _tmpAwayPlayerLogo;
        if (_cursor.isNull(_cursorIndexOfAwayPlayerLogo)) {
          _tmpAwayPlayerLogo = null;
        } else {
          _tmpAwayPlayerLogo = _cursor.getString(_cursorIndexOfAwayPlayerLogo);
        }
        final String _tmpAwayPlayerName;
        if (_cursor.isNull(_cursorIndexOfAwayPlayerName)) {
          _tmpAwayPlayerName = null;
        } else {
          _tmpAwayPlayerName = _cursor.getString(_cursorIndexOfAwayPlayerName);
        }
        _item = new TennisScorecard(_tmpId,_tmpGameId,_tmpHomePlayerLogo,_tmpHomePlayerName,_tmpAwayPlayerLogo,_tmpAwayPlayerName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are both released in finally, so they are freed even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TennisScorecard getById(final int id) {
    final String _sql = "SELECT * FROM tennis_scorecard WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfHomePlayerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homePlayerLogo");
      final int _cursorIndexOfHomePlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "homePlayerName");
      final int _cursorIndexOfAwayPlayerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayPlayerLogo");
      final int _cursorIndexOfAwayPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayPlayerName");
      final TennisScorecard _result;
      // Returns null when no row has this id, and otherwise returns the single row found.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final String _tmpHomePlayerLogo;
        if (_cursor.isNull(_cursorIndexOfHomePlayerLogo)) {
          _tmpHomePlayerLogo = null;
        } else {
          _tmpHomePlayerLogo = _cursor.getString(_cursorIndexOfHomePlayerLogo);
        }
        final String _tmpHomePlayerName;
        if (_cursor.isNull(_cursorIndexOfHomePlayerName)) {
          _tmpHomePlayerName = null;
        } else {
          _tmpHomePlayerName = _cursor.getString(_cursorIndexOfHomePlayerName);
        }
        final String _tmpAwayPlayerLogo;
        if (_cursor.isNull(_cursorIndexOfAwayPlayerLogo)) {
          _tmpAwayPlayerLogo = null;
        } else {
          _tmpAwayPlayerLogo = _cursor.getString(_cursorIndexOfAwayPlayerLogo);
        }
        final String _tmpAwayPlayerName;
        if (_cursor.isNull(_cursorIndexOfAwayPlayerName)) {
          _tmpAwayPlayerName = null;
        } else {
          _tmpAwayPlayerName = _cursor.getString(_cursorIndexOfAwayPlayerName);
        }
        _result = new TennisScorecard(_tmpId,_tmpGameId,_tmpHomePlayerLogo,_tmpHomePlayerName,_tmpAwayPlayerLogo,_tmpAwayPlayerName);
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
  public TennisScorecard getByGameId(final int gameId) {
    final String _sql = "SELECT * FROM tennis_scorecard WHERE game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfHomePlayerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homePlayerLogo");
      final int _cursorIndexOfHomePlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "homePlayerName");
      final int _cursorIndexOfAwayPlayerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayPlayerLogo");
      final int _cursorIndexOfAwayPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayPlayerName");
      final TennisScorecard _result;
      // Without ORDER BY, SQLite does not fix which row comes first when a game has several
      // scorecards, and only that first row is returned.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final String _tmpHomePlayerLogo;
        if (_cursor.isNull(_cursorIndexOfHomePlayerLogo)) {
          _tmpHomePlayerLogo = null;
        } else {
          _tmpHomePlayerLogo = _cursor.getString(_cursorIndexOfHomePlayerLogo);
        }
        final String _tmpHomePlayerName;
        if (_cursor.isNull(_cursorIndexOfHomePlayerName)) {
          _tmpHomePlayerName = null;
        } else {
          _tmpHomePlayerName = _cursor.getString(_cursorIndexOfHomePlayerName);
        }
        final String _tmpAwayPlayerLogo;
        if (_cursor.isNull(_cursorIndexOfAwayPlayerLogo)) {
          _tmpAwayPlayerLogo = null;
        } else {
          _tmpAwayPlayerLogo = _cursor.getString(_cursorIndexOfAwayPlayerLogo);
        }
        final String _tmpAwayPlayerName;
        if (_cursor.isNull(_cursorIndexOfAwayPlayerName)) {
          _tmpAwayPlayerName = null;
        } else {
          _tmpAwayPlayerName = _cursor.getString(_cursorIndexOfAwayPlayerName);
        }
        _result = new TennisScorecard(_tmpId,_tmpGameId,_tmpHomePlayerLogo,_tmpHomePlayerName,_tmpAwayPlayerLogo,_tmpAwayPlayerName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to an int, Integer or
    // String.
    return Collections.emptyList();
  }
}
