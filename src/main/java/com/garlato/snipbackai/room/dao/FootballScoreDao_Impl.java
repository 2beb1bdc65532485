/*
 * Stores and reads football_score rows through a Room database as the FootballScoreDao
 * implementation. The constructor builds one insertion adapter, two delete/update adapters and two
 * shared delete statements, all tied to the same RoomDatabase. Each write method wraps its adapter
 * or statement in begin, setTransactionSuccessful and endTransaction, so a change commits only
 * when no exception escapes. The blocking reads acquire a pooled RoomSQLiteQuery, bind the id or
 * game id, map cursor rows into FootballScore objects by resolved column indexes, and release the
 * cursor and query in finally blocks. getScoreLiveData instead hands its query to the invalidation
 * tracker, which reruns it whenever football_score changes.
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

import com.garlato.snipbackai.data.FootballScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FootballScoreDao_Impl implements FootballScoreDao {
  // The one database that every adapter, shared statement and query in this class runs against, so
  // all transactions here share its connection and invalidation tracker.
  private final RoomDatabase __db;

  // Used by both insert methods; compiles its INSERT OR REPLACE statement once and rebinds it for
  // each score.
  private final EntityInsertionAdapter<FootballScore> __insertionAdapterOfFootballScore;

  private final EntityDeletionOrUpdateAdapter<FootballScore> __deletionAdapterOfFootballScore;

  // Holds the full-row UPDATE used by updateScore, separate from the delete adapter because it
  // binds eight values instead of one.
  private final EntityDeletionOrUpdateAdapter<FootballScore> __updateAdapterOfFootballScore;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  public FootballScoreDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a score whose id already exists overwrites that row instead of
    // raising a constraint error.
    this.__insertionAdapterOfFootballScore = new EntityInsertionAdapter<FootballScore>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FootballScore value) {
        // Positions 1 to 7 follow the column list in createQuery; changing the order on one side
        // without the other would write values into the wrong columns.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getGameId());
        statement.bindDouble(3, value.getScoringTime());
        statement.bindLong(4, value.getAwayTeamScore());
        statement.bindLong(5, value.getHomeTeamScore());
        statement.bindLong(6, value.getQuarterCount());
        statement.bindString(7, value.getPeriodType());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `football_score` (`id`,`game_id`,`scoringTime`,`awayTeamScore`,`homeTeamScore`,`quarterCount`,`periodType`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    // Matches rows by id alone, so the other fields of the score passed to deleteScore have no
    // effect on which row goes.
    this.__deletionAdapterOfFootballScore = new EntityDeletionOrUpdateAdapter<FootballScore>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FootballScore value) {
        statement.bindLong(1, value.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `football_score` WHERE `id` = ?";
      }
    };
    // UPDATE OR ABORT with eight placeholders: seven SET values followed by the id for the WHERE
    // clause.
    this.__updateAdapterOfFootballScore = new EntityDeletionOrUpdateAdapter<FootballScore>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FootballScore value) {
        // The id is bound twice, here for SET and at position 8 for WHERE, so the row is found by
        // its own id and keeps it; a score with no matching id changes nothing.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getGameId());
        statement.bindDouble(3, value.getScoringTime());
        statement.bindLong(4, value.getAwayTeamScore());
        statement.bindLong(5, value.getHomeTeamScore());
        statement.bindLong(6, value.getQuarterCount());
        statement.bindString(7, value.getPeriodType());
        statement.bindLong(8, value.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `football_score` SET `id` = ?,`game_id` = ?,`scoringTime` = ?,`awayTeamScore` = ?,`homeTeamScore` = ?,`quarterCount` = ?,`periodType` = ? WHERE `id` = ?";
      }
    };
    // Shared statements are compiled once; acquire hands out the cached statement and release
    // returns it for the next caller, so every acquire must be paired with a release.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM football_score WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM football_score WHERE game_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertScore(final FootballScore score) {
    // Blocking calls first check that they are not running inside a suspending Room transaction,
    // which they could not take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFootballScore.insert(score);
      // Marking success before endTransaction is what commits; if insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertScores(final List<FootballScore> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure on the third of five scores also
      // undoes the first two.
      __insertionAdapterOfFootballScore.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteScore(final FootballScore score) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the id-keyed DELETE; its affected-row count is discarded, so deleting an
      // absent score is silent.
      __deletionAdapterOfFootballScore.handle(score);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateScore(final FootballScore score) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same commit-or-rollback pattern as the inserts; a conflict under UPDATE OR ABORT surfaces
      // as an exception and nothing is committed.
      __updateAdapterOfFootballScore.handle(score);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the pool even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id is widened to long for SQLite binding; the placeholder index starts at 1, not 0.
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
    // Removes every score of the game in one statement; a game with no rows simply deletes zero
    // rows.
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
  public List<FootballScore> getAll() {
    final String _sql = "SELECT * FROM football_score";
    // Acquires a pooled query with zero bind arguments, since this SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor and the null means no cancellation signal,
    // so rows are read straight from the returned cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once before the loop, so SELECT * works whatever the
      // table's column order, and a missing column throws here instead of reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
      final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
      final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
      final int _cursorIndexOfQuarterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "quarterCount");
      final int _cursorIndexOfPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "periodType");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<FootballScore> _result = new ArrayList<FootballScore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FootballScore _item;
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
        final int _tmpQuarterCount;
        _tmpQuarterCount = _cursor.getInt(_cursorIndexOfQuarterCount);
        final String _tmpPeriodType;
        _tmpPeriodType = _cursor.getString(_cursorIndexOfPeriodType);
        _item = new FootballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore,_tmpQuarterCount,_tmpPeriodType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the pooled query even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FootballScore getById(final int id) {
    final String _sql = "SELECT * FROM football_score WHERE id=?";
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
      final int _cursorIndexOfQuarterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "quarterCount");
      final int _cursorIndexOfPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "periodType");
      final FootballScore _result;
      // Only the first row is read; with no row for this id the method returns null, so callers
      // must check for it.
      if (_cursor.moveToFirst()) {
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
        final int _tmpQuarterCount;
        _tmpQuarterCount = _cursor.getInt(_cursorIndexOfQuarterCount);
        final String _tmpPeriodType;
        _tmpPeriodType = _cursor.getString(_cursorIndexOfPeriodType);
        _result = new FootballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore,_tmpQuarterCount,_tmpPeriodType);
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
  public FootballScore getLatestScoreByGameId(final int gameId) {
    // Picks the row with the highest id for the game, not the highest scoringTime; for ids 3, 7
    // and 5 in game 2 it returns id 7, and null if the game has no scores.
    final String _sql = "SELECT * FROM football_score where game_id=? ORDER BY id DESC LIMIT 1";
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
      final int _cursorIndexOfQuarterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "quarterCount");
      final int _cursorIndexOfPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "periodType");
      final FootballScore _result;
      if (_cursor.moveToFirst()) {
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
        final int _tmpQuarterCount;
        _tmpQuarterCount = _cursor.getInt(_cursorIndexOfQuarterCount);
        final String _tmpPeriodType;
        _tmpPeriodType = _cursor.getString(_cursorIndexOfPeriodType);
        _result = new FootballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore,_tmpQuarterCount,_tmpPeriodType);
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
  public List<FootballScore> getByGameId(final int gameId) {
    // The query has no ORDER BY, so the order of the returned list is whatever SQLite produces.
    final String _sql = "SELECT * FROM football_score WHERE game_id=?";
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
      final int _cursorIndexOfQuarterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "quarterCount");
      final int _cursorIndexOfPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "periodType");
      final List<FootballScore> _result = new ArrayList<FootballScore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FootballScore _item;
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
        final int _tmpQuarterCount;
        _tmpQuarterCount = _cursor.getInt(_cursorIndexOfQuarterCount);
        final String _tmpPeriodType;
        _tmpPeriodType = _cursor.getString(_cursorIndexOfPeriodType);
        _item = new FootballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore,_tmpQuarterCount,_tmpPeriodType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FootballScore>> getScoreLiveData(final int gameId) {
    final String _sql = "SELECT * FROM football_score where game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // The query is bound once here and reused on every rerun; the invalidation tracker reruns the
    // callable whenever football_score changes, and false means it runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"football_score"}, false, new Callable<List<FootballScore>>() {
      @Override
      @Nullable
      public List<FootballScore> call() throws Exception {
        // Each rerun opens and closes its own cursor, but the shared query stays acquired so later
        // reruns can use it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfScoringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringTime");
          final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamScore");
          final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamScore");
          final int _cursorIndexOfQuarterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "quarterCount");
          final int _cursorIndexOfPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "periodType");
          // An empty game emits an empty list rather than null, so observers see every score of
          // the game or none.
          final List<FootballScore> _result = new ArrayList<FootballScore>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FootballScore _item;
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
            final int _tmpQuarterCount;
            _tmpQuarterCount = _cursor.getInt(_cursorIndexOfQuarterCount);
            final String _tmpPeriodType;
            _tmpPeriodType = _cursor.getString(_cursorIndexOfPeriodType);
            _item = new FootballScore(_tmpId,_tmpGameId,_tmpScoringTime,_tmpAwayTeamScore,_tmpHomeTeamScore,_tmpQuarterCount,_tmpPeriodType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this callable is finalized, because call() may run many
      // times and needs the bound statement each time.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to an int, double or String, so no type converters are required.
    return Collections.emptyList();
  }
}
