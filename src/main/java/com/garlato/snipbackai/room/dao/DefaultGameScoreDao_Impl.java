/*
 * Implements the DefaultGameScore data-access interface on a Room database. Each write method runs
 * one statement inside its own transaction. Each read method runs a SELECT, looks up the five
 * columns by name, copies every row into a new DefaultGameScore and closes the cursor. The entity
 * insert, delete and update statements live in adapters built once in the constructor. The two
 * delete-by-key statements are shared prepared statements that are acquired, bound and released on
 * every call. Every blocking method first asserts the caller is not inside a suspending
 * transaction, while the LiveData query defers its SELECT until the invalidation tracker runs it.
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

import com.garlato.snipbackai.data.DefaultGameScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DefaultGameScoreDao_Impl implements DefaultGameScoreDao {
  // Database that owns every statement and transaction used below; all adapters and shared
  // statements are bound to it in the constructor.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an entity whose id already exists overwrites the stored
  // row instead of failing.
  private final EntityInsertionAdapter<DefaultGameScore> __insertionAdapterOfDefaultGameScore;

  // Matches rows only by id, so the other fields of the entity passed in play no part in which row
  // is deleted.
  private final EntityDeletionOrUpdateAdapter<DefaultGameScore> __deletionAdapterOfDefaultGameScore;

  // Finds the row by id and uses OR ABORT, so a constraint violation aborts the statement and the
  // caller's transaction is rolled back.
  private final EntityDeletionOrUpdateAdapter<DefaultGameScore> __updateAdapterOfDefaultGameScore;

  // One compiled statement is reused across calls; each call must acquire it and release it again,
  // or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  public DefaultGameScoreDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefaultGameScore = new EntityInsertionAdapter<DefaultGameScore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind indexes below: id is 1, game_id is 2, scoringTime
        // is 3, awayTeamScore is 4 and homeTeamScore is 5.
        return "INSERT OR REPLACE INTO `DefaultGameScore` (`id`,`game_id`,`scoringTime`,`awayTeamScore`,`homeTeamScore`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DefaultGameScore entity) {
        // Bind indexes start at 1. scoringTime is the only value bound as a double; the other four
        // are bound as longs.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGameId());
        statement.bindDouble(3, entity.getScoringTime());
        statement.bindLong(4, entity.getAwayTeamScore());
        statement.bindLong(5, entity.getHomeTeamScore());
      }
    };
    this.__deletionAdapterOfDefaultGameScore = new EntityDeletionOrUpdateAdapter<DefaultGameScore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `DefaultGameScore` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DefaultGameScore entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfDefaultGameScore = new EntityDeletionOrUpdateAdapter<DefaultGameScore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `DefaultGameScore` SET `id` = ?,`game_id` = ?,`scoringTime` = ?,`awayTeamScore` = ?,`homeTeamScore` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DefaultGameScore entity) {
        // Indexes 1 to 5 fill the SET list, so the id column is rewritten with the value it
        // already has.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGameId());
        statement.bindDouble(3, entity.getScoringTime());
        statement.bindLong(4, entity.getAwayTeamScore());
        statement.bindLong(5, entity.getHomeTeamScore());
        // The sixth parameter is the WHERE id. It picks the row to overwrite, so an entity whose
        // id is not stored changes nothing.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DefaultGameScore WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DefaultGameScore WHERE game_id=?";
        return _query;
      }
    };
  }

  // Wraps the single insert in a transaction. If insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the transaction back.
  @Override
  public void insertDefaultGameScore(final DefaultGameScore defaultGameScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDefaultGameScore.insert(defaultGameScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so a failure on any element rolls back all of the
  // rows. An empty list commits an empty transaction.
  @Override
  public void insertDefaultGameScores(final List<DefaultGameScore> defaultGameScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDefaultGameScore.insert(defaultGameScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDefaultGameScore(final DefaultGameScore defaultGameScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded. Deleting an entity whose id
      // is absent is silently a no-op.
      __deletionAdapterOfDefaultGameScore.handle(defaultGameScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDefaultGameScore(final DefaultGameScore defaultGameScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update whose id matches no row affects zero rows and raises no error. The entity is not
      // inserted in that case.
      __updateAdapterOfDefaultGameScore.handle(defaultGameScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the try block. The outer finally returns it to the shared slot
    // even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so deleting an unknown id gives no signal to the
        // caller.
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
    // Same acquire, bind and release pattern as deleteById, but it removes every score row whose
    // game_id matches in a single statement.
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
  public List<DefaultGameScore> getAll() {
    final String _sql = "SELECT * FROM DefaultGameScore";
    // The query object is pooled and has 0 bound arguments. It is released in the finally block
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
      final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
      // The list is sized to the row count. An empty table yields an empty list, never null.
      final List<DefaultGameScore> _result = new ArrayList<DefaultGameScore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DefaultGameScore _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpAwayTeamScore;
        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
        final int _tmpHomeTeamScore;
        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
        _item = new DefaultGameScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DefaultGameScore> getByGameId(final int gameId) {
    // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
    final String _sql = "SELECT * FROM DefaultGameScore WHERE game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
      final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
      final List<DefaultGameScore> _result = new ArrayList<DefaultGameScore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DefaultGameScore _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpAwayTeamScore;
        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
        final int _tmpHomeTeamScore;
        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
        _item = new DefaultGameScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DefaultGameScore getById(final int id) {
    final String _sql = "SELECT * FROM DefaultGameScore WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
      final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
      final DefaultGameScore _result;
      // Only the first cursor row is read. id is the key the delete and update adapters match on,
      // so at most one row is expected, and no match returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpAwayTeamScore;
        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
        final int _tmpHomeTeamScore;
        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
        _result = new DefaultGameScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore);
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
  public LiveData<List<DefaultGameScore>> getScoreLiveData(final int gameId) {
    final String _sql = "SELECT * FROM DefaultGameScore where game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Observes the DefaultGameScore table, so any write to it, including writes for other games,
    // makes the tracker rerun the callable and post a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DefaultGameScore"}, false, new Callable<List<DefaultGameScore>>() {
      @Override
      @Nullable
      public List<DefaultGameScore> call() throws Exception {
        // The statement was bound once when the LiveData was built and is reused by every rerun,
        // so only the cursor is closed here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
          final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
          final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
          final List<DefaultGameScore> _result = new ArrayList<DefaultGameScore>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DefaultGameScore _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGameId;
            _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            final double _tmpScoringTime;
            _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
            final int _tmpAwayTeamScore;
            _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
            final int _tmpHomeTeamScore;
            _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
            _item = new DefaultGameScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement is released only when the callable is finalized, because every
        // rerun of the query needs it.
        _statement.release();
      }
    });
  }

  @Override
  public DefaultGameScore getLatestScoreByGameId(final int gameId) {
    // "Latest" means the highest id, not the largest scoringTime. For example, rows with ids 3, 7
    // and 5 for game 2 return id 7, and a game with no rows returns null.
    final String _sql = "SELECT * FROM DefaultGameScore WHERE game_id=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
      final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
      final DefaultGameScore _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpAwayTeamScore;
        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
        final int _tmpHomeTeamScore;
        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
        _result = new DefaultGameScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore);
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
    return Collections.emptyList();
  }
}
