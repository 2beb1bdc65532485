/*
 * Stores and reads DefaultGameScorecard rows through Room's RoomDatabase, mapping each entity's
 * six fields to and from the DefaultGameScorecard table. The constructor builds reusable insert,
 * delete and update adapters and two shared delete statements, all bound to the one database. Each
 * write method wraps its adapter or statement in a transaction that commits only if the call
 * returns normally. Read methods bind an argument, run a SELECT, copy cursor columns into new
 * entities, then close the cursor and release the query. getScorecardLiveData instead hands its
 * query to the invalidation tracker so it reruns when the table changes.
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

import com.garlato.snipbackai.data.DefaultGameScorecard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DefaultGameScorecardDao_Impl implements DefaultGameScorecardDao {
  // Shared by every adapter, statement and query below; all transactions and cursors run against
  // it.
  private final RoomDatabase __db;

  // Built once here and reused by insertDefaultGameScorecard; it compiles and binds the INSERT for
  // each entity passed to it.
  private final EntityInsertionAdapter<DefaultGameScorecard> __insertionAdapterOfDefaultGameScorecard;

  private final EntityDeletionOrUpdateAdapter<DefaultGameScorecard> __deletionAdapterOfDefaultGameScorecard;

  private final EntityDeletionOrUpdateAdapter<DefaultGameScorecard> __updateAdapterOfDefaultGameScorecard;

  // Shared statements are compiled once and lent out by acquire(); each caller must release() it
  // back, which deleteById does in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  public DefaultGameScorecardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefaultGameScorecard = new EntityInsertionAdapter<DefaultGameScorecard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a unique key and inserts the new
        // one; nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 lets the database
        // assign the key while id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `DefaultGameScorecard` (`id`,`game_id`,`awayLogo`,`homeCodeName`,`awayCodeName`,`homeLogo`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DefaultGameScorecard entity) {
        // The id is a primitive int, so it is always bound and can never be NULL.
        statement.bindLong(1, entity.getId());
        // Game id is a nullable Integer; binding bindLong on null would fail when unboxing, so a
        // null is stored as SQL NULL instead.
        if (entity.getGameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getGameId());
        }
        // String columns follow the same rule: a null field becomes SQL NULL rather than being
        // passed to bindString.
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
    this.__deletionAdapterOfDefaultGameScorecard = new EntityDeletionOrUpdateAdapter<DefaultGameScorecard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id decides which row is deleted; the entity's other fields are ignored, and an
        // id with no row deletes nothing.
        return "DELETE FROM `DefaultGameScorecard` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DefaultGameScorecard entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfDefaultGameScorecard = new EntityDeletionOrUpdateAdapter<DefaultGameScorecard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter 7 picks the row by id while parameters 1 to 6 overwrite every column; OR ABORT
        // stops this statement if a constraint is broken.
        return "UPDATE OR ABORT `DefaultGameScorecard` SET `id` = ?,`game_id` = ?,`awayLogo` = ?,`homeCodeName` = ?,`awayCodeName` = ?,`homeLogo` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DefaultGameScorecard entity) {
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
        // Bound from the same getter as parameter 1, so the row is found by its current id and its
        // key is rewritten to that same value.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DefaultGameScorecard WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on game_id, so it can delete several rows, or none; rows whose game_id is NULL
        // never match.
        final String _query = "DELETE FROM DefaultGameScorecard WHERE game_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertDefaultGameScorecard(final DefaultGameScorecard gamecard) {
    // Throws if called from inside a suspending Room transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached; if insert
    // throws, the insert is rolled back.
    try {
      __insertionAdapterOfDefaultGameScorecard.insert(gamecard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDefaultGameScorecard(final DefaultGameScorecard gamecard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded, so deleting a scorecard
      // that is not stored is silently a no-op.
      __deletionAdapterOfDefaultGameScorecard.handle(gamecard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDefaultGamecard(final DefaultGameScorecard defaultSetting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the entity's id the UPDATE changes nothing and no row is inserted.
      __updateAdapterOfDefaultGameScorecard.handle(defaultSetting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // goes back even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int argument widens to long for binding; parameter indexes start at 1.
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
  public void deleteByGameId(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGameId.acquire();
    int _argIndex = 1;
    // Despite the parameter name, this value is compared with game_id, not the row id.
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
      __preparedStmtOfDeleteByGameId.release(_stmt);
    }
  }

  @Override
  public List<DefaultGameScorecard> getAll() {
    final String _sql = "SELECT * FROM DefaultGameScorecard";
    // The second argument is the number of bind parameters, zero here; the pooled query is
    // returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than first copied, and no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayLogo");
      final int _cursorIndexOfHomeCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCodeName");
      final int _cursorIndexOfAwayCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayCodeName");
      final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLogo");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<DefaultGameScorecard> _result = new ArrayList<DefaultGameScorecard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DefaultGameScorecard _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpGameId;
        // The isNull check keeps a NULL game_id as null instead of reading it as 0 through getInt.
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
        // Constructor arguments go in the order id, game id, away logo, home code name, away code
        // name, home logo.
        _item = new DefaultGameScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the query returned to the pool on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DefaultGameScorecard getByGameId(final int id) {
    // Filters on game_id; with no ORDER BY, if several rows share a game id which one comes back
    // is left to the database.
    final String _sql = "SELECT * FROM DefaultGameScorecard WHERE game_id=?";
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
      final DefaultGameScorecard _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which makes the
      // method return null.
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
        _result = new DefaultGameScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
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
  public DefaultGameScorecard getById(final int id) {
    // Same mapping as getByGameId but filtered on id; returns null when no row has that id.
    final String _sql = "SELECT * FROM DefaultGameScorecard WHERE id=?";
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
      final DefaultGameScorecard _result;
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
        _result = new DefaultGameScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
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
  public LiveData<DefaultGameScorecard> getScorecardLiveData(final int id) {
    // Like getByGameId, this filters on game_id even though the parameter is called id.
    final String _sql = "SELECT * FROM DefaultGameScorecard where game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The tracker reruns the callable each time DefaultGameScorecard is written while the LiveData
    // is observed, emitting the first matching row or null; false means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DefaultGameScorecard"}, false, new Callable<DefaultGameScorecard>() {
      @Override
      @Nullable
      public DefaultGameScorecard call() throws Exception {
        // The same bound statement is reused on every rerun, so unlike the other reads it is not
        // released after the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "awayLogo");
          final int _cursorIndexOfHomeCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCodeName");
          final int _cursorIndexOfAwayCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayCodeName");
          final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLogo");
          final DefaultGameScorecard _result;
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
            _result = new DefaultGameScorecard(_tmpId,_tmpGameId,_tmpAwayLogo,_tmpHomeCodeName,_tmpAwayCodeName,_tmpHomeLogo);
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
        // Released only when the callable is garbage-collected, because the LiveData may run the
        // query again at any time before then.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list, since every column maps to an int, Integer or String without a type
    // converter.
    return Collections.emptyList();
  }
}
