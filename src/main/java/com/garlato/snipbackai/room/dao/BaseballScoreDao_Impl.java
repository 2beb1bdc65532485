/*
 * Stores BaseballScore rows in the baseball_score table and reads them back, implementing
 * BaseballScoreDao on top of a RoomDatabase. The constructor builds five reusable statement
 * holders on that database: insert, delete and update adapters plus two shared DELETE statements.
 * Each write method runs one of them inside its own transaction. Each one-shot read binds its
 * parameters to a pooled RoomSQLiteQuery, maps cursor columns by name into BaseballScore objects,
 * then closes the cursor and returns the query to the pool. getScoreLiveData instead gives its
 * query to the invalidation tracker, which reruns it whenever the table changes.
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

import com.garlato.snipbackai.data.BaseballScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BaseballScoreDao_Impl implements BaseballScoreDao {
  // The database that every adapter and shared statement is bound to; all transactions in this
  // class begin and end on it.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses INSERT OR REPLACE, so inserting an object whose id already
  // exists replaces the stored row instead of failing.
  private final EntityInsertionAdapter<BaseballScore> __insertionAdapterOfBaseballScore;

  // Delete adapter that matches on id alone, so every other field of the passed object is ignored.
  private final EntityDeletionOrUpdateAdapter<BaseballScore> __deletionAdapterOfBaseballScore;

  // Update adapter that rewrites every column of the row whose id matches the object's id; UPDATE
  // OR ABORT makes a constraint violation throw instead of being skipped.
  private final EntityDeletionOrUpdateAdapter<BaseballScore> __updateAdapterOfBaseballScore;

  // A compiled DELETE-by-id statement that is shared between calls; callers borrow it with acquire
  // and must hand it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Shared DELETE-by-game statement, borrowed and returned the same way as the one above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  public BaseballScoreDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaseballScore = new EntityInsertionAdapter<BaseballScore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes the placeholder order, and bind below must fill positions 1 to 11
        // in exactly this order.
        return "INSERT OR REPLACE INTO `baseball_score` (`id`,`game_id`,`scoringTime`,`noOfInnings`,`noOfBalls`,`noOfStrikes`,`awayTeamScore`,`pitcher`,`homeTeamScore`,`noOfOuts`,`isTop`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaseballScore value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getGameId());
        // scoringTime is the only column bound as a double; every other value is bound as a long.
        statement.bindDouble(3, value.getScoringTime());
        statement.bindLong(4, value.getNoOfInnings());
        statement.bindLong(5, value.getNoOfBalls());
        statement.bindLong(6, value.getNoOfStrikes());
        statement.bindLong(7, value.getAwayTeamScore());
        statement.bindLong(8, value.getPitcher());
        statement.bindLong(9, value.getHomeTeamScore());
        statement.bindLong(10, value.getNoOfOuts());
        // isTop is bound as a number, and the readers below get it back with getInt, so the flag
        // round-trips as an integer.
        statement.bindLong(11, value.isTop());
      }
    };
    this.__deletionAdapterOfBaseballScore = new EntityDeletionOrUpdateAdapter<BaseballScore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `baseball_score` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaseballScore value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBaseballScore = new EntityDeletionOrUpdateAdapter<BaseballScore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The twelfth placeholder is the WHERE id, so the statement takes one more bind than the
        // insert.
        return "UPDATE OR ABORT `baseball_score` SET `id` = ?,`game_id` = ?,`scoringTime` = ?,`noOfInnings` = ?,`noOfBalls` = ?,`noOfStrikes` = ?,`awayTeamScore` = ?,`pitcher` = ?,`homeTeamScore` = ?,`noOfOuts` = ?,`isTop` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaseballScore value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getGameId());
        statement.bindDouble(3, value.getScoringTime());
        statement.bindLong(4, value.getNoOfInnings());
        statement.bindLong(5, value.getNoOfBalls());
        statement.bindLong(6, value.getNoOfStrikes());
        statement.bindLong(7, value.getAwayTeamScore());
        statement.bindLong(8, value.getPitcher());
        statement.bindLong(9, value.getHomeTeamScore());
        statement.bindLong(10, value.getNoOfOuts());
        statement.bindLong(11, value.isTop());
        // The same id fills both SET id and WHERE id, so an update rewrites the key to itself and
        // cannot move a row to a new id; if no row has that id, nothing changes.
        statement.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the delete adapter, this needs only the id, not a whole BaseballScore.
        final String _query = "DELETE FROM baseball_score WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every score row of one game; a game id with no rows deletes nothing and does not
        // throw.
        final String _query = "DELETE FROM baseball_score WHERE game_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertBaseballScore(final BaseballScore baseballScore) {
    // Throws if the caller is inside a suspending transaction, which these blocking calls must not
    // join.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction: setTransactionSuccessful commits it at
    // endTransaction, and an exception skips that call, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBaseballScore.insert(baseballScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBaseballScores(final List<BaseballScore> baseballScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element rolls back the
      // rows already inserted from this list; an empty list commits nothing.
      __insertionAdapterOfBaseballScore.insert(baseballScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBaseballScore(final BaseballScore baseballScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here, so deleting an object
      // whose id is not stored passes silently.
      __deletionAdapterOfBaseballScore.handle(baseballScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBaseballScore(final BaseballScore baseballScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here too, so updating a row that does not exist is not
      // reported.
      __updateAdapterOfBaseballScore.handle(baseballScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement is bound before the try, and the outer finally always releases it so
    // later calls can reuse it, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the count of rows removed, and it is ignored; the
        // transaction commits only if this line returns normally.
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
    // Same acquire, bind, transaction and release order as deleteById, with the game id bound
    // instead of the row id.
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
  public List<BaseballScore> getAll() {
    final String _sql = "SELECT * FROM baseball_score";
    // The second argument is the number of bind parameters, zero here; the pooled query must be
    // released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The third argument asks for no in-memory copy of the cursor, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their position in the table does not matter; a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfNoOfInnings = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfInnings");
      final int _cursorIndexOfNoOfBalls = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfBalls");
      final int _cursorIndexOfNoOfStrikes = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfStrikes");
      final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
      final int _cursorIndexOfPitcher = CursorUtil.getColumnIndexOrThrow(_cursor, "pitcher");
      final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
      final int _cursorIndexOfNoOfOuts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfOuts");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      // The list is sized to the cursor's row count; an empty table gives an empty list, never
      // null.
      final List<BaseballScore> _result = new ArrayList<BaseballScore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BaseballScore _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpNoOfInnings;
        _tmpNoOfInnings = _cursor.getInt(_cursorIndexOfNoOfInnings);
        final int _tmpNoOfBalls;
        _tmpNoOfBalls = _cursor.getInt(_cursorIndexOfNoOfBalls);
        final int _tmpNoOfStrikes;
        _tmpNoOfStrikes = _cursor.getInt(_cursorIndexOfNoOfStrikes);
        final int _tmpAwayTeamScore;
        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
        final int _tmpPitcher;
        _tmpPitcher = _cursor.getInt(_cursorIndexOfPitcher);
        final int _tmpHomeTeamScore;
        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
        final int _tmpNoOfOuts;
        _tmpNoOfOuts = _cursor.getInt(_cursorIndexOfNoOfOuts);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        // Arguments must follow the entity constructor's order: for example, a row with id 5,
        // game_id 2 and isTop 1 becomes new BaseballScore(5, 2, scoringTime, ..., 1).
        _item = new BaseballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpNoOfInnings,_tmpNoOfBalls,_tmpNoOfStrikes,_tmpAwayTeamScore,_tmpPitcher,_tmpHomeTeamScore,_tmpNoOfOuts,_tmpIsTop);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the query is then returned to the pool; both run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BaseballScore getById(final int id) {
    final String _sql = "SELECT * FROM baseball_score WHERE id=?";
    // One bind parameter is reserved here for the id bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfNoOfInnings = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfInnings");
      final int _cursorIndexOfNoOfBalls = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfBalls");
      final int _cursorIndexOfNoOfStrikes = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfStrikes");
      final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
      final int _cursorIndexOfPitcher = CursorUtil.getColumnIndexOrThrow(_cursor, "pitcher");
      final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
      final int _cursorIndexOfNoOfOuts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfOuts");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final BaseballScore _result;
      // Only the first row is read; moveToFirst is false when no row has this id, which leads to
      // the null branch.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpNoOfInnings;
        _tmpNoOfInnings = _cursor.getInt(_cursorIndexOfNoOfInnings);
        final int _tmpNoOfBalls;
        _tmpNoOfBalls = _cursor.getInt(_cursorIndexOfNoOfBalls);
        final int _tmpNoOfStrikes;
        _tmpNoOfStrikes = _cursor.getInt(_cursorIndexOfNoOfStrikes);
        final int _tmpAwayTeamScore;
        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
        final int _tmpPitcher;
        _tmpPitcher = _cursor.getInt(_cursorIndexOfPitcher);
        final int _tmpHomeTeamScore;
        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
        final int _tmpNoOfOuts;
        _tmpNoOfOuts = _cursor.getInt(_cursorIndexOfNoOfOuts);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        _result = new BaseballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpNoOfInnings,_tmpNoOfBalls,_tmpNoOfStrikes,_tmpAwayTeamScore,_tmpPitcher,_tmpHomeTeamScore,_tmpNoOfOuts,_tmpIsTop);
      } else {
        // Callers get null rather than an exception when the id is not stored.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BaseballScore>> getScoreLiveData(final int gameId) {
    final String _sql = "SELECT * FROM baseball_score where game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // The tracker watches baseball_score and reruns the callable whenever that table is written
    // while the LiveData is active; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"baseball_score"}, false, new Callable<List<BaseballScore>>() {
      @Override
      @Nullable
      public List<BaseballScore> call() throws Exception {
        // Every rerun reuses the same bound statement, so gameId stays fixed for the life of this
        // LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
          final int _cursorIndexOfNoOfInnings = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfInnings");
          final int _cursorIndexOfNoOfBalls = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfBalls");
          final int _cursorIndexOfNoOfStrikes = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfStrikes");
          final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
          final int _cursorIndexOfPitcher = CursorUtil.getColumnIndexOrThrow(_cursor, "pitcher");
          final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
          final int _cursorIndexOfNoOfOuts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfOuts");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
          final List<BaseballScore> _result = new ArrayList<BaseballScore>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaseballScore _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGameId;
            _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            final double _tmpScoringTime;
            _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
            final int _tmpNoOfInnings;
            _tmpNoOfInnings = _cursor.getInt(_cursorIndexOfNoOfInnings);
            final int _tmpNoOfBalls;
            _tmpNoOfBalls = _cursor.getInt(_cursorIndexOfNoOfBalls);
            final int _tmpNoOfStrikes;
            _tmpNoOfStrikes = _cursor.getInt(_cursorIndexOfNoOfStrikes);
            final int _tmpAwayTeamScore;
            _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
            final int _tmpPitcher;
            _tmpPitcher = _cursor.getInt(_cursorIndexOfPitcher);
            final int _tmpHomeTeamScore;
            _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
            final int _tmpNoOfOuts;
            _tmpNoOfOuts = _cursor.getInt(_cursorIndexOfNoOfOuts);
            final int _tmpIsTop;
            _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
            _item = new BaseballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpNoOfInnings,_tmpNoOfBalls,_tmpNoOfStrikes,_tmpAwayTeamScore,_tmpPitcher,_tmpHomeTeamScore,_tmpNoOfOuts,_tmpIsTop);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay alive because each
          // invalidation queries with it again.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement is released only when this callable object is finalized, since a
        // rerun may need it up to then.
        _statement.release();
      }
    });
  }

  @Override
  public BaseballScore getLatestScoreByGameId(final int gameId) {
    // Descending id order with LIMIT 1 picks the score with the highest id: if game 2 has rows
    // with ids 4, 9 and 7, row 9 is returned.
    final String _sql = "SELECT * FROM baseball_score where game_id=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfNoOfInnings = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfInnings");
      final int _cursorIndexOfNoOfBalls = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfBalls");
      final int _cursorIndexOfNoOfStrikes = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfStrikes");
      final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
      final int _cursorIndexOfPitcher = CursorUtil.getColumnIndexOrThrow(_cursor, "pitcher");
      final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
      final int _cursorIndexOfNoOfOuts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfOuts");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final BaseballScore _result;
      // A game with no rows skips this block and gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpNoOfInnings;
        _tmpNoOfInnings = _cursor.getInt(_cursorIndexOfNoOfInnings);
        final int _tmpNoOfBalls;
        _tmpNoOfBalls = _cursor.getInt(_cursorIndexOfNoOfBalls);
        final int _tmpNoOfStrikes;
        _tmpNoOfStrikes = _cursor.getInt(_cursorIndexOfNoOfStrikes);
        final int _tmpAwayTeamScore;
        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
        final int _tmpPitcher;
        _tmpPitcher = _cursor.getInt(_cursorIndexOfPitcher);
        final int _tmpHomeTeamScore;
        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
        final int _tmpNoOfOuts;
        _tmpNoOfOuts = _cursor.getInt(_cursorIndexOfNoOfOuts);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        _result = new BaseballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpNoOfInnings,_tmpNoOfBalls,_tmpNoOfStrikes,_tmpAwayTeamScore,_tmpPitcher,_tmpHomeTeamScore,_tmpNoOfOuts,_tmpIsTop);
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
  public List<BaseballScore> getByGameId(final int gameId) {
    // This SQL has no ORDER BY, so the order of the returned rows is not fixed by the query.
    final String _sql = "SELECT * FROM baseball_score WHERE game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfNoOfInnings = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfInnings");
      final int _cursorIndexOfNoOfBalls = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfBalls");
      final int _cursorIndexOfNoOfStrikes = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfStrikes");
      final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
      final int _cursorIndexOfPitcher = CursorUtil.getColumnIndexOrThrow(_cursor, "pitcher");
      final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
      final int _cursorIndexOfNoOfOuts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfOuts");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      // A game with no rows gives an empty list rather than null.
      final List<BaseballScore> _result = new ArrayList<BaseballScore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BaseballScore _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final double _tmpScoringTime;
        _tmpScoringTime = _cursor.getDouble(_cursorIndexOfScoringTime);
        final int _tmpNoOfInnings;
        _tmpNoOfInnings = _cursor.getInt(_cursorIndexOfNoOfInnings);
        final int _tmpNoOfBalls;
        _tmpNoOfBalls = _cursor.getInt(_cursorIndexOfNoOfBalls);
        final int _tmpNoOfStrikes;
        _tmpNoOfStrikes = _cursor.getInt(_cursorIndexOfNoOfStrikes);
        final int _tmpAwayTeamScore;
        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
        final int _tmpPitcher;
        _tmpPitcher = _cursor.getInt(_cursorIndexOfPitcher);
        final int _tmpHomeTeamScore;
        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
        final int _tmpNoOfOuts;
        _tmpNoOfOuts = _cursor.getInt(_cursorIndexOfNoOfOuts);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        _item = new BaseballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpNoOfInnings,_tmpNoOfBalls,_tmpNoOfStrikes,_tmpAwayTeamScore,_tmpPitcher,_tmpHomeTeamScore,_tmpNoOfOuts,_tmpIsTop);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column maps to a primitive value that is bound and read
    // directly.
    return Collections.emptyList();
  }
}
