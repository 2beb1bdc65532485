/*
 * Stores and reads volleyball score rows in one SQLite table through Room. The constructor builds
 * five reusable statement holders that share one database handle. Three are insert, delete and
 * update adapters that bind a VolleyballScore's fields to placeholders, and two are fixed
 * delete-by-key statements. Each write method wraps its statement in its own transaction, so a
 * failure leaves the table unchanged. Each read method runs one SELECT, maps every cursor row to a
 * new VolleyballScore in the same five-column order, and closes the cursor and releases the query
 * before returning. getScoreLiveData instead hands its query to the invalidation tracker, which
 * reruns it after the table changes.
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

import com.garlato.snipbackai.data.VolleyballScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class VolleyballScoreDao_Impl implements VolleyballScoreDao {
  /**
   * Single database handle shared by every adapter and statement below; all transactions and
   * queries in this class run against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VolleyballScore> __insertionAdapterOfVolleyballScore;

  private final EntityDeletionOrUpdateAdapter<VolleyballScore> __deletionAdapterOfVolleyballScore;

  private final EntityDeletionOrUpdateAdapter<VolleyballScore> __updateAdapterOfVolleyballScore;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  public VolleyballScoreDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are numbered from 1 in the column order of the INSERT text, so bind must keep
    // that order. OR REPLACE means that inserting a score whose id already exists overwrites that
    // row instead of failing.
    this.__insertionAdapterOfVolleyballScore = new EntityInsertionAdapter<VolleyballScore>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Volleyball_score` (`id`,`game_id`,`scoringTime`,`awayTeamScore`,`homeTeamScore`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VolleyballScore entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGameId());
        // scoringTime is bound as a floating-point value and read back with getDouble, so
        // fractional times keep their fraction.
        statement.bindDouble(3, entity.getScoringTime());
        statement.bindLong(4, entity.getAwayTeamScore());
        statement.bindLong(5, entity.getHomeTeamScore());
      }
    };
    // Deletes match on id alone and the other fields of the passed score are ignored, so a score
    // whose id is not in the table deletes nothing.
    this.__deletionAdapterOfVolleyballScore = new EntityDeletionOrUpdateAdapter<VolleyballScore>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Volleyball_score` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VolleyballScore entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfVolleyballScore = new EntityDeletionOrUpdateAdapter<VolleyballScore>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `Volleyball_score` SET `id` = ?,`game_id` = ?,`scoringTime` = ?,`awayTeamScore` = ?,`homeTeamScore` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VolleyballScore entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGameId());
        statement.bindDouble(3, entity.getScoringTime());
        statement.bindLong(4, entity.getAwayTeamScore());
        statement.bindLong(5, entity.getHomeTeamScore());
        // The sixth placeholder is the WHERE key, bound from the same id as the first, so an
        // update rewrites the row whose id the entity already carries and leaves other rows alone.
        // OR ABORT makes a constraint conflict throw instead of replacing a row.
        statement.bindLong(6, entity.getId());
      }
    };
    // Keeps one compiled statement for reuse across calls; a caller must acquire it before binding
    // and release it afterwards. The lowercase table name refers to the same table as the quoted
    // Volleyball_score, because SQLite matches table names without regard to case.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM volleyball_score WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM volleyball_score WHERE game_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertBaseballScore(final VolleyballScore score) {
    // First checks that the call is not made from inside a suspending transaction. The insert is
    // committed only if it returns normally: an exception skips setTransactionSuccessful, so
    // endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVolleyballScore.insert(score);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBaseballScores(final List<VolleyballScore> scores) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All scores in the list go in under one transaction, so if one insert throws, none of the
      // list is kept; an empty list commits nothing.
      __insertionAdapterOfVolleyballScore.insert(scores);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBaseballScore(final VolleyballScore score) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is discarded, so deleting a score that is
      // not stored passes silently.
      __deletionAdapterOfVolleyballScore.handle(score);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBaseballScore(final VolleyballScore score) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the caller is not told how many rows changed, so updating an id that is
      // not stored gives no signal.
      __updateAdapterOfVolleyballScore.handle(score);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction begins. The outer finally releases the shared
    // statement even when executeUpdateDelete throws, so a failed delete does not leave it held.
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

  @Override
  public void deleteByGameId(final int id) {
    // Despite the parameter name, id is matched against game_id, removing every score of that
    // game. For example, rows for game 4 at ids 2, 5 and 8 all go in one statement and one
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGameId.acquire();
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
      __preparedStmtOfDeleteByGameId.release(_stmt);
    }
  }

  @Override
  public List<VolleyballScore> getAll() {
    final String _sql = "SELECT * FROM volleyball_score";
    // The zero is the number of bound arguments. The query object comes from a shared pool and is
    // released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copied one, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and each lookup throws if
      // that column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
      final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
      // Sizing the list from getCount avoids regrowth; an empty table yields an empty list, not
      // null.
      final List<VolleyballScore> _result = new ArrayList<VolleyballScore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VolleyballScore _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGame_id;
        _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpAwayTeamScore;
        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
        final int _tmpHomeTeamScore;
        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
        // Constructor arguments follow the order id, game id, scoring time, away score, home
        // score, matching the column reads above.
        _item = new VolleyballScore(_tmpId,_tmpGame_id,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VolleyballScore> getByGameId(final int id) {
    // Returns every score of the game in whatever order SQLite yields, since the query has no
    // ORDER BY; a game with no scores gives an empty list.
    final String _sql = "SELECT * FROM volleyball_score WHERE game_id=?";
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
      final List<VolleyballScore> _result = new ArrayList<VolleyballScore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VolleyballScore _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGame_id;
        _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpAwayTeamScore;
        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
        final int _tmpHomeTeamScore;
        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
        _item = new VolleyballScore(_tmpId,_tmpGame_id,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VolleyballScore getById(final int id) {
    final String _sql = "SELECT * FROM volleyball_score WHERE id=?";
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
      final VolleyballScore _result;
      // Only the first row is read. When no row has this id the method returns null, so callers
      // must check for it.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGame_id;
        _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpAwayTeamScore;
        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
        final int _tmpHomeTeamScore;
        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
        _result = new VolleyballScore(_tmpId,_tmpGame_id,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore);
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
  public VolleyballScore getLatestScoreByGameId(final int gameId) {
    // The newest score of a game is taken to be the one with the highest id. For rows with ids 3,
    // 7 and 9 in game 5, ORDER BY id DESC LIMIT 1 yields only id 9. A game with no rows returns
    // null.
    final String _sql = "SELECT * FROM volleyball_score where game_id=? ORDER BY id DESC LIMIT 1";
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
      final VolleyballScore _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGame_id;
        _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpAwayTeamScore;
        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
        final int _tmpHomeTeamScore;
        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
        _result = new VolleyballScore(_tmpId,_tmpGame_id,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore);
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
  public LiveData<List<VolleyballScore>> getScoreLiveData(final int gameId) {
    final String _sql = "SELECT * FROM volleyball_score where game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // The tracker reruns call() each time a write invalidates the volleyball_score table, so
    // observers receive a freshly read list. false means the query is not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"volleyball_score"}, false, new Callable<List<VolleyballScore>>() {
      @Override
      @Nullable
      public List<VolleyballScore> call() throws Exception {
        // The bound statement is reused on every rerun, so only the cursor is closed here, not the
        // statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
          final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
          final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
          final List<VolleyballScore> _result = new ArrayList<VolleyballScore>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VolleyballScore _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGame_id;
            _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
            final double _tmpScoringTime;
            _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
            final int _tmpAwayTeamScore;
            _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
            final int _tmpHomeTeamScore;
            _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
            _item = new VolleyballScore(_tmpId,_tmpGame_id,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when this callable is garbage-collected, because call()
        // may run many times before then.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps directly to an int or a double.
    return Collections.emptyList();
  }
}
