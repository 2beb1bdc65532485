/*
 * Implements the basketball score DAO on a Room database by turning each call into SQL against the
 * basketball_score table and each result row into a BasketballScore. Writes go through insert,
 * delete and update adapters or two shared delete statements, all built once in the constructor.
 * Each write runs in its own transaction, which commits only if the statement finishes without
 * throwing. Blocking reads bind their arguments into a pooled query, map the cursor by column
 * index, and close the cursor and release the query in finally blocks. The live-data read instead
 * gives its bound query to the invalidation tracker, which reruns it when the table changes.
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

import com.garlato.snipbackai.data.BasketballScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BasketballScoreDao_Impl implements BasketballScoreDao {
  // Database that every statement runs against; its begin, setSuccessful and end transaction calls
  // wrap each write.
  private final RoomDatabase __db;

  // Because the statement is INSERT OR REPLACE, inserting a score whose id already has a row
  // overwrites that row instead of failing.
  private final EntityInsertionAdapter<BasketballScore> __insertionAdapterOfBasketballScore;

  // Matches rows by the entity's id alone, so the other fields of the passed score play no part in
  // what gets deleted.
  private final EntityDeletionOrUpdateAdapter<BasketballScore> __deletionAdapterOfBasketballScore;

  // With UPDATE OR ABORT, a constraint violation fails the statement, and the exception leaves the
  // surrounding transaction uncommitted.
  private final EntityDeletionOrUpdateAdapter<BasketballScore> __updateAdapterOfBasketballScore;

  // Shared statements are taken with acquire and must be handed back with release after each use,
  // which the delete methods do in finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  // Only builds the adapters and shared statements; no SQL runs against the database here.
  public BasketballScoreDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasketballScore = new EntityInsertionAdapter<BasketballScore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes the bind order used below: 1 id, 2 game_id, 3 scoringTime, 4
        // awayTeamScore, 5 homeTeamScore, 6 homeTeamFoul, 7 awayTeamFoul, 8
        // currentPeriodFrequency.
        return "INSERT OR REPLACE INTO `basketball_score` (`id`,`game_id`,`scoringTime`,`awayTeamScore`,`homeTeamScore`,`homeTeamFoul`,`awayTeamFoul`,`currentPeriodFrequency`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BasketballScore entity) {
        // Indexes must follow the column list above; scoringTime is the only value bound as a
        // double, all others as longs.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGameId());
        statement.bindDouble(3, entity.getScoringTime());
        statement.bindLong(4, entity.getAwayTeamScore());
        statement.bindLong(5, entity.getHomeTeamScore());
        statement.bindLong(6, entity.getHomeTeamFoul());
        statement.bindLong(7, entity.getAwayTeamFoul());
        statement.bindLong(8, entity.getCurrentPeriodFrequency());
      }
    };
    this.__deletionAdapterOfBasketballScore = new EntityDeletionOrUpdateAdapter<BasketballScore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `basketball_score` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BasketballScore entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBasketballScore = new EntityDeletionOrUpdateAdapter<BasketballScore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id appears twice: index 1 rewrites it and index 9 selects the row, so with the same
        // value the row keeps its id; a score whose id has no row changes nothing.
        return "UPDATE OR ABORT `basketball_score` SET `id` = ?,`game_id` = ?,`scoringTime` = ?,`awayTeamScore` = ?,`homeTeamScore` = ?,`homeTeamFoul` = ?,`awayTeamFoul` = ?,`currentPeriodFrequency` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BasketballScore entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGameId());
        statement.bindDouble(3, entity.getScoringTime());
        statement.bindLong(4, entity.getAwayTeamScore());
        statement.bindLong(5, entity.getHomeTeamScore());
        statement.bindLong(6, entity.getHomeTeamFoul());
        statement.bindLong(7, entity.getAwayTeamFoul());
        statement.bindLong(8, entity.getCurrentPeriodFrequency());
        // This binding feeds the WHERE clause; if it ever differed from index 1, the update would
        // move a row to a new id.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same delete as the deletion adapter, but keyed by a bare int so callers need no entity.
        final String _query = "DELETE FROM basketball_score WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every score row that belongs to the given game in one statement.
        final String _query = "DELETE FROM basketball_score WHERE game_id=?";
        return _query;
      }
    };
  }

  // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
  // back before the exception propagates.
  @Override
  public void insertBasketballScore(final BasketballScore basketballScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBasketballScore.insert(basketballScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes into one transaction, so a failure on any element leaves none of the list
  // stored; an empty list commits an empty transaction.
  @Override
  public void insertBasketballScores(final List<BasketballScore> basketballScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBasketballScore.insert(basketballScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deleting a score with no matching id is not an error; the transaction simply commits with no
  // rows changed.
  @Override
  public void deleteBasketballScore(final BasketballScore basketballScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBasketballScore.handle(basketballScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Only the row whose id equals the score's id is touched; every column of that row is
  // overwritten with the score's values.
  @Override
  public void updateBasketballScore(final BasketballScore basketballScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBasketballScore.handle(basketballScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The id is bound before the transaction opens, and the outer finally returns the shared
  // statement even if the delete or the transaction throws.
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count returned here is discarded, so callers cannot tell whether a row
        // with that id existed.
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
    // Example: gameId 4 runs DELETE FROM basketball_score WHERE game_id=4 and removes all of that
    // game's rows at once.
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

  // Returns every score row; an empty table yields an empty list, never null.
  @Override
  public List<BasketballScore> getAll() {
    final String _sql = "SELECT * FROM basketball_score";
    // Zero arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here
      // rather than producing zero values later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
      final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
      final int _cursorIndexOfHomeTeamFoul = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamFoul");
      final int _cursorIndexOfAwayTeamFoul = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamFoul");
      final int _cursorIndexOfCurrentPeriodFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPeriodFrequency");
      // The list is sized from the cursor's row count up front.
      final List<BasketballScore> _result = new ArrayList<BasketballScore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BasketballScore _item;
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
        final int _tmpHomeTeamFoul;
        _tmpHomeTeamFoul = _cursor.getInt(_cursorIndexOfHomeTeamFoul);
        final int _tmpAwayTeamFoul;
        _tmpAwayTeamFoul = _cursor.getInt(_cursorIndexOfAwayTeamFoul);
        final int _tmpCurrentPeriodFrequency;
        _tmpCurrentPeriodFrequency = _cursor.getInt(_cursorIndexOfCurrentPeriodFrequency);
        // Argument order must match the BasketballScore constructor: id, gameId, scoringTime, away
        // score, home score, home foul, away foul, period frequency; note away comes before home.
        _item = new BasketballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore,_tmpHomeTeamFoul,_tmpAwayTeamFoul,_tmpCurrentPeriodFrequency);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No ORDER BY is given, so the order of rows within a game is whatever SQLite returns; a game
  // with no scores gives an empty list.
  @Override
  public List<BasketballScore> getByGameId(final int gameId) {
    final String _sql = "SELECT * FROM basketball_score WHERE game_id=?";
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
      final int _cursorIndexOfHomeTeamFoul = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamFoul");
      final int _cursorIndexOfAwayTeamFoul = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamFoul");
      final int _cursorIndexOfCurrentPeriodFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPeriodFrequency");
      final List<BasketballScore> _result = new ArrayList<BasketballScore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BasketballScore _item;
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
        final int _tmpHomeTeamFoul;
        _tmpHomeTeamFoul = _cursor.getInt(_cursorIndexOfHomeTeamFoul);
        final int _tmpAwayTeamFoul;
        _tmpAwayTeamFoul = _cursor.getInt(_cursorIndexOfAwayTeamFoul);
        final int _tmpCurrentPeriodFrequency;
        _tmpCurrentPeriodFrequency = _cursor.getInt(_cursorIndexOfCurrentPeriodFrequency);
        _item = new BasketballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore,_tmpHomeTeamFoul,_tmpAwayTeamFoul,_tmpCurrentPeriodFrequency);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The query is bound once here and reused for every rerun, so the query is released only in
  // finalize, not after each run; results are produced when the LiveData is observed and again
  // after writes that touch basketball_score.
  @Override
  public LiveData<List<BasketballScore>> getScoreLiveData(final int gameId) {
    final String _sql = "SELECT * FROM basketball_score where game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"basketball_score"}, false, new Callable<List<BasketballScore>>() {
      @Override
      @Nullable
      public List<BasketballScore> call() throws Exception {
        // Each recompute opens a fresh cursor over the same bound query, so every emission
        // reflects the table at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
          final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
          final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
          final int _cursorIndexOfHomeTeamFoul = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamFoul");
          final int _cursorIndexOfAwayTeamFoul = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamFoul");
          final int _cursorIndexOfCurrentPeriodFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPeriodFrequency");
          final List<BasketballScore> _result = new ArrayList<BasketballScore>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BasketballScore _item;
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
            final int _tmpHomeTeamFoul;
            _tmpHomeTeamFoul = _cursor.getInt(_cursorIndexOfHomeTeamFoul);
            final int _tmpAwayTeamFoul;
            _tmpAwayTeamFoul = _cursor.getInt(_cursorIndexOfAwayTeamFoul);
            final int _tmpCurrentPeriodFrequency;
            _tmpCurrentPeriodFrequency = _cursor.getInt(_cursorIndexOfCurrentPeriodFrequency);
            _item = new BasketballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore,_tmpHomeTeamFoul,_tmpAwayTeamFoul,_tmpCurrentPeriodFrequency);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query has to survive for later reruns.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable itself is garbage collected, which ends its
      // reuse.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Reads at most one row with moveToFirst and returns null when no row has the given id.
  @Override
  public BasketballScore getById(final int id) {
    final String _sql = "SELECT * FROM basketball_score WHERE id=?";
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
      final int _cursorIndexOfHomeTeamFoul = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamFoul");
      final int _cursorIndexOfAwayTeamFoul = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamFoul");
      final int _cursorIndexOfCurrentPeriodFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPeriodFrequency");
      final BasketballScore _result;
      // If the query matched more than one row, only the first is mapped and the rest are ignored.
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
        final int _tmpHomeTeamFoul;
        _tmpHomeTeamFoul = _cursor.getInt(_cursorIndexOfHomeTeamFoul);
        final int _tmpAwayTeamFoul;
        _tmpAwayTeamFoul = _cursor.getInt(_cursorIndexOfAwayTeamFoul);
        final int _tmpCurrentPeriodFrequency;
        _tmpCurrentPeriodFrequency = _cursor.getInt(_cursorIndexOfCurrentPeriodFrequency);
        _result = new BasketballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore,_tmpHomeTeamFoul,_tmpAwayTeamFoul,_tmpCurrentPeriodFrequency);
      } else {
        // Null signals "no such row", so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Picks the row with the highest id for the game. Example: rows with ids 3, 7 and 12 for game 4
  // return the row with id 12; no rows returns null.
  @Override
  public BasketballScore getLatestScoreByGameId(final int gameId) {
    // LIMIT 1 after ORDER BY id DESC means at most one row reaches the cursor, so moveToFirst
    // below sees exactly that row.
    final String _sql = "SELECT * FROM basketball_score WHERE game_id=? ORDER BY id DESC LIMIT 1";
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
      final int _cursorIndexOfHomeTeamFoul = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamFoul");
      final int _cursorIndexOfAwayTeamFoul = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamFoul");
      final int _cursorIndexOfCurrentPeriodFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPeriodFrequency");
      final BasketballScore _result;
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
        final int _tmpHomeTeamFoul;
        _tmpHomeTeamFoul = _cursor.getInt(_cursorIndexOfHomeTeamFoul);
        final int _tmpAwayTeamFoul;
        _tmpAwayTeamFoul = _cursor.getInt(_cursorIndexOfAwayTeamFoul);
        final int _tmpCurrentPeriodFrequency;
        _tmpCurrentPeriodFrequency = _cursor.getInt(_cursorIndexOfCurrentPeriodFrequency);
        _result = new BasketballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore,_tmpHomeTeamFoul,_tmpAwayTeamFoul,_tmpCurrentPeriodFrequency);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column maps straight to an int or a double, so no type
  // converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
