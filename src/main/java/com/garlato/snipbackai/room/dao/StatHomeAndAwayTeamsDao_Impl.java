/*
 * Stores ListStatHomeAndAwayTeamsData objects in the stat_home_and_away_teams table through Room.
 * Each object field maps to one column, and Converter turns the home and away item lists into
 * strings on the way in and back into lists on the way out. The constructor builds four statement
 * holders that the write methods then run: insert and update write all nine columns, while delete
 * and deleteById match on mappingId. The read methods share one cursor-to-object mapping and
 * return one object, a list, or LiveData that re-runs the query when the table changes. Each write
 * runs in its own transaction, which is committed only if the statement completes without
 * throwing.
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

import com.garlato.snipbackai.data.AwayItem;
import com.garlato.snipbackai.data.HomeItem;
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData;
import com.garlato.snipbackai.room.dataconverter.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements StatHomeAndAwayTeamsDao for one database. Its statement adapters are built once in
 * the constructor and reused by every call on the instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatHomeAndAwayTeamsDao_Impl implements StatHomeAndAwayTeamsDao {
  // Database that every statement and query runs against. It also supplies the transaction calls
  // and the invalidation tracker that the LiveData query uses.
  private final RoomDatabase __db;

  // Runs INSERT OR REPLACE, so a row that conflicts on a unique key is removed and the new one is
  // written in its place.
  private final EntityInsertionAdapter<ListStatHomeAndAwayTeamsData> __insertionAdapterOfListStatHomeAndAwayTeamsData;

  // Deletes by the mappingId taken from the passed object.
  private final EntityDeletionOrUpdateAdapter<ListStatHomeAndAwayTeamsData> __deletionAdapterOfListStatHomeAndAwayTeamsData;

  // Rewrites every column of the row whose mappingId matches the object's.
  private final EntityDeletionOrUpdateAdapter<ListStatHomeAndAwayTeamsData> __updateAdapterOfListStatHomeAndAwayTeamsData;

  // Reusable DELETE statement keyed by a bare id, so deleteById needs no entity object.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Converts the home and away item lists to strings and back. One instance is shared by all
  // adapters and queries of this DAO.
  private final Converter converter = new Converter();

  public StatHomeAndAwayTeamsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListStatHomeAndAwayTeamsData = new EntityInsertionAdapter<ListStatHomeAndAwayTeamsData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 9 in bind below, so adding or moving a
        // column means changing both together.
        return "INSERT OR REPLACE INTO `stat_home_and_away_teams` (`away`,`venueType`,`mappingId`,`statGeneratedUid`,`statStatus`,`statCount`,`statGeneratedBy`,`home`,`gameId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ListStatHomeAndAwayTeamsData value) {
        // The away list is stored as a single string. When the converter yields null, the column
        // is set to SQL NULL rather than a string.
        final String _tmp = converter.listToStringAwayItem(value.getAway());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Each boxed number is checked before bindLong, because unboxing a null Integer would
        // throw. Example: venueType null and mappingId 7 bind NULL to index 2 and 7 to index 3.
        if (value.getVenueType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getVenueType());
        }
        if (value.getMappingId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMappingId());
        }
        if (value.getStatGeneratedUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatGeneratedUid());
        }
        if (value.getStatStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStatStatus());
        }
        if (value.getStatCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStatCount());
        }
        if (value.getStatGeneratedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatGeneratedBy());
        }
        // The home list goes to index 8, handled the same way as the away list at index 1.
        final String _tmp_1 = converter.listToStringHomeItem(value.getHome());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getGameId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getGameId());
        }
      }
    };
    // Only mappingId matters for deletion; the other fields of the passed object are ignored.
    this.__deletionAdapterOfListStatHomeAndAwayTeamsData = new EntityDeletionOrUpdateAdapter<ListStatHomeAndAwayTeamsData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `stat_home_and_away_teams` WHERE `mappingId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ListStatHomeAndAwayTeamsData value) {
        // A null mappingId binds NULL, and `mappingId` = NULL is never true in SQL, so such an
        // object deletes nothing.
        if (value.getMappingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMappingId());
        }
      }
    };
    this.__updateAdapterOfListStatHomeAndAwayTeamsData = new EntityDeletionOrUpdateAdapter<ListStatHomeAndAwayTeamsData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, and the
        // transaction in update then rolls back. mappingId appears both in SET and in WHERE.
        return "UPDATE OR ABORT `stat_home_and_away_teams` SET `away` = ?,`venueType` = ?,`mappingId` = ?,`statGeneratedUid` = ?,`statStatus` = ?,`statCount` = ?,`statGeneratedBy` = ?,`home` = ?,`gameId` = ? WHERE `mappingId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ListStatHomeAndAwayTeamsData value) {
        final String _tmp = converter.listToStringAwayItem(value.getAway());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getVenueType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getVenueType());
        }
        if (value.getMappingId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMappingId());
        }
        if (value.getStatGeneratedUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatGeneratedUid());
        }
        if (value.getStatStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStatStatus());
        }
        if (value.getStatCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStatCount());
        }
        if (value.getStatGeneratedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatGeneratedBy());
        }
        final String _tmp_1 = converter.listToStringHomeItem(value.getHome());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getGameId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getGameId());
        }
        // Index 10 is the WHERE key and takes the same mappingId as index 3, so the row keeps its
        // id. Example: mappingId 7 gives SET … `mappingId` = 7 … WHERE `mappingId` = 7. If no row
        // has 7, nothing changes and no error is raised.
        if (value.getMappingId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMappingId());
        }
      }
    };
    // The shared statement is compiled once and handed out by acquire. Each use must be followed
    // by release so that later calls can reuse it.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM stat_home_and_away_teams WHERE mappingId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ListStatHomeAndAwayTeamsData homeAndAwayTeamsData) {
    // Rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction is begun, marked successful, then ended. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfListStatHomeAndAwayTeamsData.insert(homeAndAwayTeamsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ListStatHomeAndAwayTeamsData homeAndAwayTeamsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle matches by mappingId, so deleting an object that has no matching row leaves the
      // table unchanged.
      __deletionAdapterOfListStatHomeAndAwayTeamsData.handle(homeAndAwayTeamsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ListStatHomeAndAwayTeamsData homeAndAwayTeamsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only existing rows change. UPDATE never adds a row, so an object whose mappingId is not
      // yet stored must go through insert.
      __updateAdapterOfListStatHomeAndAwayTeamsData.handle(homeAndAwayTeamsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The outer finally
    // releases it even when execution or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id is widened to a long. Example: deleteById(5) runs DELETE … WHERE mappingId=5 and
    // removes every row with that mappingId.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so callers cannot tell whether any row was removed.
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
  public ListStatHomeAndAwayTeamsData getById(final int id) {
    final String _sql = "SELECT * FROM stat_home_and_away_teams WHERE mappingId=?";
    // acquire takes the SQL and the number of bind arguments, which is one here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied, so it must be fully read before the finally
    // block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws before any row is read.
      final int _cursorIndexOfAway = CursorUtil.getColumnIndexOrThrow(_cursor, "away");
      final int _cursorIndexOfVenueType = CursorUtil.getColumnIndexOrThrow(_cursor, "venueType");
      final int _cursorIndexOfMappingId = CursorUtil.getColumnIndexOrThrow(_cursor, "mappingId");
      final int _cursorIndexOfStatGeneratedUid = CursorUtil.getColumnIndexOrThrow(_cursor, "statGeneratedUid");
      final int _cursorIndexOfStatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "statStatus");
      final int _cursorIndexOfStatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statCount");
      final int _cursorIndexOfStatGeneratedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "statGeneratedBy");
      final int _cursorIndexOfHome = CursorUtil.getColumnIndexOrThrow(_cursor, "home");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final ListStatHomeAndAwayTeamsData _result;
      // Only the first row is used. When no row has this id the method returns null, so callers
      // must check for null.
      if (_cursor.moveToFirst()) {
        final String _tmp;
        // Each nullable column is checked with isNull first, because getInt or getString on a NULL
        // column would not give a null Integer.
        if (_cursor.isNull(_cursorIndexOfAway)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAway);
        }
        // The stored string, or null, goes to the converter, which rebuilds the away list.
        final List<AwayItem> _tmpAway = converter.stringToListAwayItem(_tmp);
        final Integer _tmpVenueType;
        if (_cursor.isNull(_cursorIndexOfVenueType)) {
          _tmpVenueType = null;
        } else {
          _tmpVenueType = _cursor.getInt(_cursorIndexOfVenueType);
        }
        final Integer _tmpMappingId;
        if (_cursor.isNull(_cursorIndexOfMappingId)) {
          _tmpMappingId = null;
        } else {
          _tmpMappingId = _cursor.getInt(_cursorIndexOfMappingId);
        }
        final String _tmpStatGeneratedUid;
        if (_cursor.isNull(_cursorIndexOfStatGeneratedUid)) {
          _tmpStatGeneratedUid = null;
        } else {
          _tmpStatGeneratedUid = _cursor.getString(_cursorIndexOfStatGeneratedUid);
        }
        final Integer _tmpStatStatus;
        if (_cursor.isNull(_cursorIndexOfStatStatus)) {
          _tmpStatStatus = null;
        } else {
          _tmpStatStatus = _cursor.getInt(_cursorIndexOfStatStatus);
        }
        final Integer _tmpStatCount;
        if (_cursor.isNull(_cursorIndexOfStatCount)) {
          _tmpStatCount = null;
        } else {
          _tmpStatCount = _cursor.getInt(_cursorIndexOfStatCount);
        }
        final String _tmpStatGeneratedBy;
        if (_cursor.isNull(_cursorIndexOfStatGeneratedBy)) {
          _tmpStatGeneratedBy = null;
        } else {
          _tmpStatGeneratedBy = _cursor.getString(_cursorIndexOfStatGeneratedBy);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHome)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHome);
        }
        final List<HomeItem> _tmpHome = converter.stringToListHomeItem(_tmp_1);
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        // The arguments follow the same order as the column list of the INSERT.
        _result = new ListStatHomeAndAwayTeamsData(_tmpAway,_tmpVenueType,_tmpMappingId,_tmpStatGeneratedUid,_tmpStatStatus,_tmpStatCount,_tmpStatGeneratedBy,_tmpHome,_tmpGameId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether the mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ListStatHomeAndAwayTeamsData> getByGameId(int gameId) {
    final String _sql = "SELECT * FROM stat_home_and_away_teams WHERE gameId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAway = CursorUtil.getColumnIndexOrThrow(_cursor, "away");
      final int _cursorIndexOfVenueType = CursorUtil.getColumnIndexOrThrow(_cursor, "venueType");
      final int _cursorIndexOfMappingId = CursorUtil.getColumnIndexOrThrow(_cursor, "mappingId");
      final int _cursorIndexOfStatGeneratedUid = CursorUtil.getColumnIndexOrThrow(_cursor, "statGeneratedUid");
      final int _cursorIndexOfStatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "statStatus");
      final int _cursorIndexOfStatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statCount");
      final int _cursorIndexOfStatGeneratedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "statGeneratedBy");
      final int _cursorIndexOfHome = CursorUtil.getColumnIndexOrThrow(_cursor, "home");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      // The capacity is taken from the row count. When no row matches gameId, the loop never runs
      // and an empty list, not null, is returned.
      final List<ListStatHomeAndAwayTeamsData> _result = new ArrayList<ListStatHomeAndAwayTeamsData>(_cursor.getCount());
      // The cursor starts before the first row, so each row is visited once. No ORDER BY is given,
      // so the order is whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final ListStatHomeAndAwayTeamsData _item;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAway)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAway);
        }
        final List<AwayItem> _tmpAway = converter.stringToListAwayItem(_tmp);
        final Integer _tmpVenueType;
        if (_cursor.isNull(_cursorIndexOfVenueType)) {
          _tmpVenueType = null;
        } else {
          _tmpVenueType = _cursor.getInt(_cursorIndexOfVenueType);
        }
        final Integer _tmpMappingId;
        if (_cursor.isNull(_cursorIndexOfMappingId)) {
          _tmpMappingId = null;
        } else {
          _tmpMappingId = _cursor.getInt(_cursorIndexOfMappingId);
        }
        final String _tmpStatGeneratedUid;
        if (_cursor.isNull(_cursorIndexOfStatGeneratedUid)) {
          _tmpStatGeneratedUid = null;
        } else {
          _tmpStatGeneratedUid = _cursor.getString(_cursorIndexOfStatGeneratedUid);
        }
        final Integer _tmpStatStatus;
        if (_cursor.isNull(_cursorIndexOfStatStatus)) {
          _tmpStatStatus = null;
        } else {
          _tmpStatStatus = _cursor.getInt(_cursorIndexOfStatStatus);
        }
        final Integer _tmpStatCount;
        if (_cursor.isNull(_cursorIndexOfStatCount)) {
          _tmpStatCount = null;
        } else {
          _tmpStatCount = _cursor.getInt(_cursorIndexOfStatCount);
        }
        final String _tmpStatGeneratedBy;
        if (_cursor.isNull(_cursorIndexOfStatGeneratedBy)) {
          _tmpStatGeneratedBy = null;
        } else {
          _tmpStatGeneratedBy = _cursor.getString(_cursorIndexOfStatGeneratedBy);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHome)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHome);
        }
        final List<HomeItem> _tmpHome = converter.stringToListHomeItem(_tmp_1);
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        _item = new ListStatHomeAndAwayTeamsData(_tmpAway,_tmpVenueType,_tmpMappingId,_tmpStatGeneratedUid,_tmpStatStatus,_tmpStatCount,_tmpStatGeneratedBy,_tmpHome,_tmpGameId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ListStatHomeAndAwayTeamsData>> getByGameIdLiveData(int gameId) {
    final String _sql = "SELECT * FROM stat_home_and_away_teams WHERE gameId=?";
    // The query is built and bound once here and reused on every re-run of call, so it cannot be
    // released after a single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // The tracker re-runs call while the LiveData is observed and stat_home_and_away_teams is
    // reported changed. Passing false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"stat_home_and_away_teams"}, false, new Callable<List<ListStatHomeAndAwayTeamsData>>() {
      @Override
      @Nullable
      public List<ListStatHomeAndAwayTeamsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAway = CursorUtil.getColumnIndexOrThrow(_cursor, "away");
          final int _cursorIndexOfVenueType = CursorUtil.getColumnIndexOrThrow(_cursor, "venueType");
          final int _cursorIndexOfMappingId = CursorUtil.getColumnIndexOrThrow(_cursor, "mappingId");
          final int _cursorIndexOfStatGeneratedUid = CursorUtil.getColumnIndexOrThrow(_cursor, "statGeneratedUid");
          final int _cursorIndexOfStatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "statStatus");
          final int _cursorIndexOfStatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statCount");
          final int _cursorIndexOfStatGeneratedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "statGeneratedBy");
          final int _cursorIndexOfHome = CursorUtil.getColumnIndexOrThrow(_cursor, "home");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          // Same mapping as getByGameId; a game with no rows yields an empty list.
          final List<ListStatHomeAndAwayTeamsData> _result = new ArrayList<ListStatHomeAndAwayTeamsData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ListStatHomeAndAwayTeamsData _item;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAway)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAway);
            }
            final List<AwayItem> _tmpAway = converter.stringToListAwayItem(_tmp);
            final Integer _tmpVenueType;
            if (_cursor.isNull(_cursorIndexOfVenueType)) {
              _tmpVenueType = null;
            } else {
              _tmpVenueType = _cursor.getInt(_cursorIndexOfVenueType);
            }
            final Integer _tmpMappingId;
            if (_cursor.isNull(_cursorIndexOfMappingId)) {
              _tmpMappingId = null;
            } else {
              _tmpMappingId = _cursor.getInt(_cursorIndexOfMappingId);
            }
            final String _tmpStatGeneratedUid;
            if (_cursor.isNull(_cursorIndexOfStatGeneratedUid)) {
              _tmpStatGeneratedUid = null;
            } else {
              _tmpStatGeneratedUid = _cursor.getString(_cursorIndexOfStatGeneratedUid);
            }
            final Integer _tmpStatStatus;
            if (_cursor.isNull(_cursorIndexOfStatStatus)) {
              _tmpStatStatus = null;
            } else {
              _tmpStatStatus = _cursor.getInt(_cursorIndexOfStatStatus);
            }
            final Integer _tmpStatCount;
            if (_cursor.isNull(_cursorIndexOfStatCount)) {
              _tmpStatCount = null;
            } else {
              _tmpStatCount = _cursor.getInt(_cursorIndexOfStatCount);
            }
            final String _tmpStatGeneratedBy;
            if (_cursor.isNull(_cursorIndexOfStatGeneratedBy)) {
              _tmpStatGeneratedBy = null;
            } else {
              _tmpStatGeneratedBy = _cursor.getString(_cursorIndexOfStatGeneratedBy);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHome)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHome);
            }
            final List<HomeItem> _tmpHome = converter.stringToListHomeItem(_tmp_1);
            final Integer _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            }
            _item = new ListStatHomeAndAwayTeamsData(_tmpAway,_tmpVenueType,_tmpMappingId,_tmpStatGeneratedUid,_tmpStatStatus,_tmpStatCount,_tmpStatGeneratedBy,_tmpHome,_tmpGameId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays open for the next run.
          _cursor.close();
        }
      }

      // The statement is released when the callable is finalized, because call may run many times
      // before that.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ListStatHomeAndAwayTeamsData> getAll() {
    final String _sql = "SELECT * FROM stat_home_and_away_teams";
    // Zero bind arguments. Every row is returned, or an empty list when the table is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAway = CursorUtil.getColumnIndexOrThrow(_cursor, "away");
      final int _cursorIndexOfVenueType = CursorUtil.getColumnIndexOrThrow(_cursor, "venueType");
      final int _cursorIndexOfMappingId = CursorUtil.getColumnIndexOrThrow(_cursor, "mappingId");
      final int _cursorIndexOfStatGeneratedUid = CursorUtil.getColumnIndexOrThrow(_cursor, "statGeneratedUid");
      final int _cursorIndexOfStatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "statStatus");
      final int _cursorIndexOfStatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statCount");
      final int _cursorIndexOfStatGeneratedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "statGeneratedBy");
      final int _cursorIndexOfHome = CursorUtil.getColumnIndexOrThrow(_cursor, "home");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      // The list is sized from the cursor's row count before the rows are read.
      final List<ListStatHomeAndAwayTeamsData> _result = new ArrayList<ListStatHomeAndAwayTeamsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListStatHomeAndAwayTeamsData _item;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAway)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAway);
        }
        final List<AwayItem> _tmpAway = converter.stringToListAwayItem(_tmp);
        final Integer _tmpVenueType;
        if (_cursor.isNull(_cursorIndexOfVenueType)) {
          _tmpVenueType = null;
        } else {
          _tmpVenueType = _cursor.getInt(_cursorIndexOfVenueType);
        }
        final Integer _tmpMappingId;
        if (_cursor.isNull(_cursorIndexOfMappingId)) {
          _tmpMappingId = null;
        } else {
          _tmpMappingId = _cursor.getInt(_cursorIndexOfMappingId);
        }
        final String _tmpStatGeneratedUid;
        if (_cursor.isNull(_cursorIndexOfStatGeneratedUid)) {
          _tmpStatGeneratedUid = null;
        } else {
          _tmpStatGeneratedUid = _cursor.getString(_cursorIndexOfStatGeneratedUid);
        }
        final Integer _tmpStatStatus;
        if (_cursor.isNull(_cursorIndexOfStatStatus)) {
          _tmpStatStatus = null;
        } else {
          _tmpStatStatus = _cursor.getInt(_cursorIndexOfStatStatus);
        }
        final Integer _tmpStatCount;
        if (_cursor.isNull(_cursorIndexOfStatCount)) {
          _tmpStatCount = null;
        } else {
          _tmpStatCount = _cursor.getInt(_cursorIndexOfStatCount);
        }
        final String _tmpStatGeneratedBy;
        if (_cursor.isNull(_cursorIndexOfStatGeneratedBy)) {
          _tmpStatGeneratedBy = null;
        } else {
          _tmpStatGeneratedBy = _cursor.getString(_cursorIndexOfStatGeneratedBy);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHome)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHome);
        }
        final List<HomeItem> _tmpHome = converter.stringToListHomeItem(_tmp_1);
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        _item = new ListStatHomeAndAwayTeamsData(_tmpAway,_tmpVenueType,_tmpMappingId,_tmpStatGeneratedUid,_tmpStatStatus,_tmpStatCount,_tmpStatGeneratedBy,_tmpHome,_tmpGameId);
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
    // Empty because the Converter used here is created directly by this class rather than supplied
    // through the database.
    return Collections.emptyList();
  }
}
