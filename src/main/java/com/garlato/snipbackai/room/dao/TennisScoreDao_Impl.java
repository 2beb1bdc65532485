/*
 * Persists TennisScore rows in the tennis_score table and reads them back through the RoomDatabase
 * passed to the constructor, which every adapter, statement and query here shares. Writes go
 * through an insertion, deletion or update adapter, or through a reusable shared statement, and
 * each runs in its own transaction that commits only if setTransactionSuccessful is reached before
 * endTransaction. Reads run a SELECT through DBUtil.query, look up each column index by name, and
 * build one TennisScore per row with the 13-argument constructor. Every instance method except
 * getScoreLiveData first asserts that it is not inside a suspending transaction. getScoreLiveData
 * instead reruns its query each time the invalidation tracker reports a change to tennis_score.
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

import com.garlato.snipbackai.data.TennisScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TennisScoreDao_Impl implements TennisScoreDao {
  /**
   * Database that owns the connection; it is used for transaction control, queries and the
   * invalidation tracker, and is handed to every adapter and shared statement so they compile
   * against it.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so inserting a score whose id already exists replaces the
   * stored row instead of failing on the key conflict.
   */
  private final EntityInsertionAdapter<TennisScore> __insertionAdapterOfTennisScore;

  /**
   * Deletes by id alone; the other fields of the passed entity are never read.
   */
  private final EntityDeletionOrUpdateAdapter<TennisScore> __deletionAdapterOfTennisScore;

  /**
   * Rewrites every column of the row matching the entity's id; see the binding below for how the
   * id is used twice.
   */
  private final EntityDeletionOrUpdateAdapter<TennisScore> __updateAdapterOfTennisScore;

  /**
   * Shared statements are compiled once and then acquired and released on each call, so each use
   * must bind its argument again before executing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  public TennisScoreDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTennisScore = new EntityInsertionAdapter<TennisScore>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The thirteen placeholders are filled by position in bind below, so the column list here
        // and the index order there must stay aligned.
        return "INSERT OR REPLACE INTO `tennis_score` (`id`,`game_id`,`scoringTime`,`isDeuce`,`serveBy`,`setScoreAway`,`awayPlayerScore`,`setScoreHome`,`advantagePlayerId`,`homePlayerScore`,`setNumber`,`setWinner`,`matchNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TennisScore entity) {
        // Indexes 1 to 13 follow the column order of the INSERT; swapping two int fields would
        // compile and run but store each value in the other's column.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGameId());
        // scoringTime is the only column bound as a double, and it is read back with getDouble.
        statement.bindDouble(3, entity.getScoringTime());
        // isDeuce is passed to bindLong and read back with getInt, so it is stored as an integer
        // rather than as a boolean type.
        statement.bindLong(4, entity.isDeuce());
        statement.bindLong(5, entity.getServeBy());
        statement.bindLong(6, entity.getSetScoreAway());
        statement.bindLong(7, entity.getAwayPlayerScore());
        statement.bindLong(8, entity.getSetScoreHome());
        statement.bindLong(9, entity.getAdvantagePlayerId());
        statement.bindLong(10, entity.getHomePlayerScore());
        statement.bindLong(11, entity.getSetNumber());
        statement.bindLong(12, entity.getSetWinner());
        statement.bindLong(13, entity.getMatchNumber());
      }
    };
    this.__deletionAdapterOfTennisScore = new EntityDeletionOrUpdateAdapter<TennisScore>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the primary-key value is bound, so a TennisScore built with just the right id is
        // enough to delete a row.
        return "DELETE FROM `tennis_score` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TennisScore entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTennisScore = new EntityDeletionOrUpdateAdapter<TennisScore>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort the statement and throw, which skips
        // setTransactionSuccessful in updateScore and rolls the change back.
        return "UPDATE OR ABORT `tennis_score` SET `id` = ?,`game_id` = ?,`scoringTime` = ?,`isDeuce` = ?,`serveBy` = ?,`setScoreAway` = ?,`awayPlayerScore` = ?,`setScoreHome` = ?,`advantagePlayerId` = ?,`homePlayerScore` = ?,`setNumber` = ?,`setWinner` = ?,`matchNumber` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TennisScore entity) {
        // Index 1 sets the id column to the entity's own id, and index 14 binds the same id for
        // the WHERE clause, so the row keeps its key.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGameId());
        statement.bindDouble(3, entity.getScoringTime());
        statement.bindLong(4, entity.isDeuce());
        statement.bindLong(5, entity.getServeBy());
        statement.bindLong(6, entity.getSetScoreAway());
        statement.bindLong(7, entity.getAwayPlayerScore());
        statement.bindLong(8, entity.getSetScoreHome());
        statement.bindLong(9, entity.getAdvantagePlayerId());
        statement.bindLong(10, entity.getHomePlayerScore());
        statement.bindLong(11, entity.getSetNumber());
        statement.bindLong(12, entity.getSetWinner());
        statement.bindLong(13, entity.getMatchNumber());
        // If no row has this id the UPDATE matches nothing and changes nothing, and no error is
        // raised.
        statement.bindLong(14, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by raw id, for callers that have only the key and no TennisScore object.
        final String _query = "DELETE FROM tennis_score WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every score row of one game; a game with no rows is not an error.
        final String _query = "DELETE FROM tennis_score WHERE game_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertScore(final TennisScore tennisScore) {
    // Guards this blocking call against being made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The order is begin, write, mark successful, then end in finally; if the insert throws, the
    // success mark is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTennisScore.insert(tennisScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertScores(final List<TennisScore> tennisScores) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on, say, the third of five
      // scores rolls back the first two as well.
      __insertionAdapterOfTennisScore.insert(tennisScores);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteScore(final TennisScore tennisScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting a score that is not stored silently
      // does nothing.
      __deletionAdapterOfTennisScore.handle(tennisScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateScore(final TennisScore tennisScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded, so callers cannot tell whether a row with that id
      // existed.
      __updateAdapterOfTennisScore.handle(tennisScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts, and the outer finally
    // releases it even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id is widened to long for binding, so any int value, negatives included, binds
    // without loss.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is ignored, so removing an id that is not stored returns
        // normally.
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
    // Same acquire, bind, transact and release pattern as deleteById, applied to the game_id
    // column.
    _stmt.bindLong(_argIndex, gameId);
    try {
      __db.beginTransaction();
      try {
        // One statement removes zero, one or many rows, all inside a single transaction.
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
  public List<TennisScore> getAll() {
    final String _sql = "SELECT * FROM tennis_score";
    // The query has no parameters, so it is acquired with an argument count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false and null means the cursor is not copied into memory first and no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name, so a missing column throws here and does not map
      // wrong values, and the result does not depend on column order in the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfIsDeuce = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeuce");
      final int _cursorIndexOfServeBy = CursorUtil.getColumnIndexOrThrow(_cursor, "serveBy");
      final int _cursorIndexOfSetScoreAway = CursorUtil.getColumnIndexOrThrow(_cursor, "setScoreAway");
      final int _cursorIndexOfAwayPlayerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayPlayerScore");
      final int _cursorIndexOfSetScoreHome = CursorUtil.getColumnIndexOrThrow(_cursor, "setScoreHome");
      final int _cursorIndexOfAdvantagePlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "advantagePlayerId");
      final int _cursorIndexOfHomePlayerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homePlayerScore");
      final int _cursorIndexOfSetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "setNumber");
      final int _cursorIndexOfSetWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "setWinner");
      final int _cursorIndexOfMatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "matchNumber");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<TennisScore> _result = new ArrayList<TennisScore>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while (_cursor.moveToNext()) {
        final TennisScore _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpIsDeuce;
        _tmpIsDeuce = _cursor.getInt(_cursorIndexOfIsDeuce);
        final int _tmpServeBy;
        _tmpServeBy = _cursor.getInt(_cursorIndexOfServeBy);
        final int _tmpSetScoreAway;
        _tmpSetScoreAway = _cursor.getInt(_cursorIndexOfSetScoreAway);
        final int _tmpAwayPlayerScore;
        _tmpAwayPlayerScore = _cursor.getInt(_cursorIndexOfAwayPlayerScore);
        final int _tmpSetScoreHome;
        _tmpSetScoreHome = _cursor.getInt(_cursorIndexOfSetScoreHome);
        final int _tmpAdvantagePlayerId;
        _tmpAdvantagePlayerId = _cursor.getInt(_cursorIndexOfAdvantagePlayerId);
        final int _tmpHomePlayerScore;
        _tmpHomePlayerScore = _cursor.getInt(_cursorIndexOfHomePlayerScore);
        final int _tmpSetNumber;
        _tmpSetNumber = _cursor.getInt(_cursorIndexOfSetNumber);
        final int _tmpSetWinner;
        _tmpSetWinner = _cursor.getInt(_cursorIndexOfSetWinner);
        final int _tmpMatchNumber;
        _tmpMatchNumber = _cursor.getInt(_cursorIndexOfMatchNumber);
        // Constructor arguments must follow the order id, game_id, scoringTime, isDeuce, serveBy,
        // setScoreAway, awayPlayerScore, setScoreHome, advantagePlayerId, homePlayerScore,
        // setNumber, setWinner, matchNumber.
        _item = new TennisScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpIsDeuce,_tmpServeBy,_tmpSetScoreAway,_tmpAwayPlayerScore,_tmpSetScoreHome,_tmpAdvantagePlayerId,_tmpHomePlayerScore,_tmpSetNumber,_tmpSetWinner,_tmpMatchNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so a mapping error cannot
      // leak either one.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TennisScore> getByGameId(final int gameId) {
    // No ORDER BY is given, so the rows of a game come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM tennis_score WHERE game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The gameId is bound before the query runs; an id with no rows gives an empty list.
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfIsDeuce = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeuce");
      final int _cursorIndexOfServeBy = CursorUtil.getColumnIndexOrThrow(_cursor, "serveBy");
      final int _cursorIndexOfSetScoreAway = CursorUtil.getColumnIndexOrThrow(_cursor, "setScoreAway");
      final int _cursorIndexOfAwayPlayerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayPlayerScore");
      final int _cursorIndexOfSetScoreHome = CursorUtil.getColumnIndexOrThrow(_cursor, "setScoreHome");
      final int _cursorIndexOfAdvantagePlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "advantagePlayerId");
      final int _cursorIndexOfHomePlayerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homePlayerScore");
      final int _cursorIndexOfSetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "setNumber");
      final int _cursorIndexOfSetWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "setWinner");
      final int _cursorIndexOfMatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "matchNumber");
      final List<TennisScore> _result = new ArrayList<TennisScore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TennisScore _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpIsDeuce;
        _tmpIsDeuce = _cursor.getInt(_cursorIndexOfIsDeuce);
        final int _tmpServeBy;
        _tmpServeBy = _cursor.getInt(_cursorIndexOfServeBy);
        final int _tmpSetScoreAway;
        _tmpSetScoreAway = _cursor.getInt(_cursorIndexOfSetScoreAway);
        final int _tmpAwayPlayerScore;
        _tmpAwayPlayerScore = _cursor.getInt(_cursorIndexOfAwayPlayerScore);
        final int _tmpSetScoreHome;
        _tmpSetScoreHome = _cursor.getInt(_cursorIndexOfSetScoreHome);
        final int _tmpAdvantagePlayerId;
        _tmpAdvantagePlayerId = _cursor.getInt(_cursorIndexOfAdvantagePlayerId);
        final int _tmpHomePlayerScore;
        _tmpHomePlayerScore = _cursor.getInt(_cursorIndexOfHomePlayerScore);
        final int _tmpSetNumber;
        _tmpSetNumber = _cursor.getInt(_cursorIndexOfSetNumber);
        final int _tmpSetWinner;
        _tmpSetWinner = _cursor.getInt(_cursorIndexOfSetWinner);
        final int _tmpMatchNumber;
        _tmpMatchNumber = _cursor.getInt(_cursorIndexOfMatchNumber);
        _item = new TennisScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpIsDeuce,_tmpServeBy,_tmpSetScoreAway,_tmpAwayPlayerScore,_tmpSetScoreHome,_tmpAdvantagePlayerId,_tmpHomePlayerScore,_tmpSetNumber,_tmpSetWinner,_tmpMatchNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TennisScore>> getScoreLiveData(final int gameId) {
    // The query is bound once here and kept for the life of the LiveData, so each re-evaluation
    // reuses the same gameId.
    final String _sql = "SELECT * FROM tennis_score where game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Observation covers the whole tennis_score table, so a write to any game's scores, not just
    // this gameId, triggers a rerun; the false argument means the query is not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tennis_score"}, false, new Callable<List<TennisScore>>() {
      @Override
      @Nullable
      public List<TennisScore> call() throws Exception {
        // This runs each time the LiveData is recomputed, not when the method is called, which is
        // why the assertion used by the other reads is absent here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
          final int _cursorIndexOfIsDeuce = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeuce");
          final int _cursorIndexOfServeBy = CursorUtil.getColumnIndexOrThrow(_cursor, "serveBy");
          final int _cursorIndexOfSetScoreAway = CursorUtil.getColumnIndexOrThrow(_cursor, "setScoreAway");
          final int _cursorIndexOfAwayPlayerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayPlayerScore");
          final int _cursorIndexOfSetScoreHome = CursorUtil.getColumnIndexOrThrow(_cursor, "setScoreHome");
          final int _cursorIndexOfAdvantagePlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "advantagePlayerId");
          final int _cursorIndexOfHomePlayerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homePlayerScore");
          final int _cursorIndexOfSetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "setNumber");
          final int _cursorIndexOfSetWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "setWinner");
          final int _cursorIndexOfMatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "matchNumber");
          // A game with no scores emits an empty list, not null.
          final List<TennisScore> _result = new ArrayList<TennisScore>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TennisScore _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGameId;
            _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            final double _tmpScoringTime;
            _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
            final int _tmpIsDeuce;
            _tmpIsDeuce = _cursor.getInt(_cursorIndexOfIsDeuce);
            final int _tmpServeBy;
            _tmpServeBy = _cursor.getInt(_cursorIndexOfServeBy);
            final int _tmpSetScoreAway;
            _tmpSetScoreAway = _cursor.getInt(_cursorIndexOfSetScoreAway);
            final int _tmpAwayPlayerScore;
            _tmpAwayPlayerScore = _cursor.getInt(_cursorIndexOfAwayPlayerScore);
            final int _tmpSetScoreHome;
            _tmpSetScoreHome = _cursor.getInt(_cursorIndexOfSetScoreHome);
            final int _tmpAdvantagePlayerId;
            _tmpAdvantagePlayerId = _cursor.getInt(_cursorIndexOfAdvantagePlayerId);
            final int _tmpHomePlayerScore;
            _tmpHomePlayerScore = _cursor.getInt(_cursorIndexOfHomePlayerScore);
            final int _tmpSetNumber;
            _tmpSetNumber = _cursor.getInt(_cursorIndexOfSetNumber);
            final int _tmpSetWinner;
            _tmpSetWinner = _cursor.getInt(_cursorIndexOfSetWinner);
            final int _tmpMatchNumber;
            _tmpMatchNumber = _cursor.getInt(_cursorIndexOfMatchNumber);
            _item = new TennisScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpIsDeuce,_tmpServeBy,_tmpSetScoreAway,_tmpAwayPlayerScore,_tmpSetScoreHome,_tmpAdvantagePlayerId,_tmpHomePlayerScore,_tmpSetNumber,_tmpSetWinner,_tmpMatchNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays acquired because later reruns
          // reuse it.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is finalized, after the LiveData
      // holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  @Nullable
  public TennisScore getLatestScoreByGameId(final int gameId) {
    // Latest means highest id, not latest scoringTime: for game 2 with rows of id 3, 7 and 5, this
    // returns the row with id 7 even if row 5 has a later scoringTime.
    final String _sql = "SELECT * FROM tennis_score where game_id=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfIsDeuce = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeuce");
      final int _cursorIndexOfServeBy = CursorUtil.getColumnIndexOrThrow(_cursor, "serveBy");
      final int _cursorIndexOfSetScoreAway = CursorUtil.getColumnIndexOrThrow(_cursor, "setScoreAway");
      final int _cursorIndexOfAwayPlayerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayPlayerScore");
      final int _cursorIndexOfSetScoreHome = CursorUtil.getColumnIndexOrThrow(_cursor, "setScoreHome");
      final int _cursorIndexOfAdvantagePlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "advantagePlayerId");
      final int _cursorIndexOfHomePlayerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homePlayerScore");
      final int _cursorIndexOfSetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "setNumber");
      final int _cursorIndexOfSetWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "setWinner");
      final int _cursorIndexOfMatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "matchNumber");
      final TennisScore _result;
      // moveToFirst is false when no row matched, which makes the method return null for a game
      // with no scores.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpIsDeuce;
        _tmpIsDeuce = _cursor.getInt(_cursorIndexOfIsDeuce);
        final int _tmpServeBy;
        _tmpServeBy = _cursor.getInt(_cursorIndexOfServeBy);
        final int _tmpSetScoreAway;
        _tmpSetScoreAway = _cursor.getInt(_cursorIndexOfSetScoreAway);
        final int _tmpAwayPlayerScore;
        _tmpAwayPlayerScore = _cursor.getInt(_cursorIndexOfAwayPlayerScore);
        final int _tmpSetScoreHome;
        _tmpSetScoreHome = _cursor.getInt(_cursorIndexOfSetScoreHome);
        final int _tmpAdvantagePlayerId;
        _tmpAdvantagePlayerId = _cursor.getInt(_cursorIndexOfAdvantagePlayerId);
        final int _tmpHomePlayerScore;
        _tmpHomePlayerScore = _cursor.getInt(_cursorIndexOfHomePlayerScore);
        final int _tmpSetNumber;
        _tmpSetNumber = _cursor.getInt(_cursorIndexOfSetNumber);
        final int _tmpSetWinner;
        _tmpSetWinner = _cursor.getInt(_cursorIndexOfSetWinner);
        final int _tmpMatchNumber;
        _tmpMatchNumber = _cursor.getInt(_cursorIndexOfMatchNumber);
        _result = new TennisScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpIsDeuce,_tmpServeBy,_tmpSetScoreAway,_tmpAwayPlayerScore,_tmpSetScoreHome,_tmpAdvantagePlayerId,_tmpHomePlayerScore,_tmpSetNumber,_tmpSetWinner,_tmpMatchNumber);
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
  @Nullable
  public TennisScore getById(final int scoreId) {
    // Looks up one score by id; only the first matching row is mapped.
    final String _sql = "SELECT * FROM tennis_score WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scoreId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfIsDeuce = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeuce");
      final int _cursorIndexOfServeBy = CursorUtil.getColumnIndexOrThrow(_cursor, "serveBy");
      final int _cursorIndexOfSetScoreAway = CursorUtil.getColumnIndexOrThrow(_cursor, "setScoreAway");
      final int _cursorIndexOfAwayPlayerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayPlayerScore");
      final int _cursorIndexOfSetScoreHome = CursorUtil.getColumnIndexOrThrow(_cursor, "setScoreHome");
      final int _cursorIndexOfAdvantagePlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "advantagePlayerId");
      final int _cursorIndexOfHomePlayerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homePlayerScore");
      final int _cursorIndexOfSetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "setNumber");
      final int _cursorIndexOfSetWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "setWinner");
      final int _cursorIndexOfMatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "matchNumber");
      final TennisScore _result;
      // With no row for scoreId, the result is null instead of an exception.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpIsDeuce;
        _tmpIsDeuce = _cursor.getInt(_cursorIndexOfIsDeuce);
        final int _tmpServeBy;
        _tmpServeBy = _cursor.getInt(_cursorIndexOfServeBy);
        final int _tmpSetScoreAway;
        _tmpSetScoreAway = _cursor.getInt(_cursorIndexOfSetScoreAway);
        final int _tmpAwayPlayerScore;
        _tmpAwayPlayerScore = _cursor.getInt(_cursorIndexOfAwayPlayerScore);
        final int _tmpSetScoreHome;
        _tmpSetScoreHome = _cursor.getInt(_cursorIndexOfSetScoreHome);
        final int _tmpAdvantagePlayerId;
        _tmpAdvantagePlayerId = _cursor.getInt(_cursorIndexOfAdvantagePlayerId);
        final int _tmpHomePlayerScore;
        _tmpHomePlayerScore = _cursor.getInt(_cursorIndexOfHomePlayerScore);
        final int _tmpSetNumber;
        _tmpSetNumber = _cursor.getInt(_cursorIndexOfSetNumber);
        final int _tmpSetWinner;
        _tmpSetWinner = _cursor.getInt(_cursorIndexOfSetWinner);
        final int _tmpMatchNumber;
        _tmpMatchNumber = _cursor.getInt(_cursorIndexOfMatchNumber);
        _result = new TennisScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpIsDeuce,_tmpServeBy,_tmpSetScoreAway,_tmpAwayPlayerScore,_tmpSetScoreHome,_tmpAdvantagePlayerId,_tmpHomePlayerScore,_tmpSetNumber,_tmpSetWinner,_tmpMatchNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because every column maps directly to int or double and needs no type
   * converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
