/*
 * Stores and reads missed-snip rows in the MissedSnips table through Room on top of SQLite, each
 * row mapped to a MissedSnipsItem with nine nullable numeric fields. The constructor prepares one
 * insertion adapter, one update adapter and four reusable delete statements, all tied to the same
 * RoomDatabase. Each write runs its statement inside a transaction that commits only if the
 * statement returns without throwing. Blocking reads acquire a pooled query, bind its parameters,
 * copy every cursor row into an item, and close the cursor and release the query in finally.
 * getAllLiveData hands the same row mapping to Room's invalidation tracker, so the list is
 * recomputed whenever the MissedSnips table changes.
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

import com.garlato.snipbackai.data.MissedSnipsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Keeps no state besides the database and the statement objects built in the constructor, so all
 * calls on one instance share them; every method except getAllLiveData and getRequiredConverters
 * runs its SQL on the calling thread and blocks until it finishes.
 */
public final class MissedSnipsDao_Impl implements MissedSnipsDao {
  /**
   * Every transaction, statement and query in this class runs against this database, and
   * getAllLiveData also uses its invalidation tracker.
   */
  private final RoomDatabase db;

  /**
   * Writes whole items with INSERT OR REPLACE, so an item whose id matches a stored row replaces
   * that row instead of failing the insert.
   */
  private final EntityInsertionAdapter<MissedSnipsItem> __insertionAdapterOfMissedSnipsItem;

  /**
   * Each of the four SharedSQLiteStatement fields holds one compiled delete that a method
   * acquires, binds, runs and releases, so repeated calls reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Matches only rows equal on both keys; a row whose gameId or sessionId is NULL never matches,
   * because NULL = ? is never true in SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMissedSnipsByGameAndSessionId;

  /**
   * Rewrites every column of the row whose id equals the item's id. With UPDATE OR ABORT, a
   * constraint violation aborts the statement and throws.
   */
  private final EntityDeletionOrUpdateAdapter<MissedSnipsItem> __updateAdapterOfMissedSnipsItem;

  /**
   * Only builds the adapter and statement objects around the given database and runs no SQL
   * itself.
   */
  public MissedSnipsDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfMissedSnipsItem = new EntityInsertionAdapter<MissedSnipsItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes bind slots 1 to 9 in bind below. `from` and `to` are
        // backquoted because both are SQL keywords. Example: an item with id 5, gameId 3,
        // sessionId 7 and from 1.5 binds 5 to slot 1, 3 to slot 2, 7 to slot 3 and 1.5 to slot 4.
        return "INSERT OR REPLACE INTO `MissedSnips` (`id`,`gameId`,`sessionId`,`from`,`to`,`fromTimestamp`,`toTimestamp`,`organizationId`,`sync_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MissedSnipsItem entity) {
        // Each nullable field is checked before binding because passing a null Integer, Double or
        // Long to bindLong or bindDouble would unbox it and throw NullPointerException. An absent
        // value is stored as SQL NULL instead.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getGameId());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSessionId());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(4);
        } else {
          // from, to and both timestamps go through bindDouble, so fractional values keep their
          // decimals. The ids, organizationId and sync_time go through bindLong.
          statement.bindDouble(4, entity.getFrom());
        }
        if (entity.getTo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getTo());
        }
        if (entity.getFromTimestamp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getFromTimestamp());
        }
        if (entity.getToTimestamp() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getToTimestamp());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getOrganizationId());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSyncTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM MissedSnips";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite matches table names without regard to case, so missedsnips here is the same table
        // as MissedSnips.
        final String _query = "DELETE FROM missedsnips where gameId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM missedsnips where id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMissedSnipsByGameAndSessionId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from MissedSnips where gameId=? and sessionId=?";
        return _query;
      }
    };
    this.__updateAdapterOfMissedSnipsItem = new EntityDeletionOrUpdateAdapter<MissedSnipsItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // id appears twice: slot 1 sets the column and slot 10 picks the row. bind puts the same
        // getId() in both, so an item with id 5 rewrites the row with id 5 and leaves its id at 5.
        return "UPDATE OR ABORT `MissedSnips` SET `id` = ?,`gameId` = ?,`sessionId` = ?,`from` = ?,`to` = ?,`fromTimestamp` = ?,`toTimestamp` = ?,`organizationId` = ?,`sync_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MissedSnipsItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getGameId());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSessionId());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getFrom());
        }
        if (entity.getTo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getTo());
        }
        if (entity.getFromTimestamp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getFromTimestamp());
        }
        if (entity.getToTimestamp() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getToTimestamp());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getOrganizationId());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSyncTime());
        }
        // With a null id, slot 10 makes the WHERE read id = NULL, which is never true in SQL, so
        // the update touches no row and raises no error.
        if (entity.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(final MissedSnipsItem item) {
    // Throws if this blocking call is made inside a suspending Room transaction. The same guard
    // opens every method here that runs SQL on the calling thread.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the transaction back before the exception propagates.
      __insertionAdapterOfMissedSnipsItem.insert(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<MissedSnipsItem> itemList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure on any item rolls back every item
      // inserted before it. An empty list inserts no row.
      __insertionAdapterOfMissedSnipsItem.insert(itemList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. The outer finally returns it for
    // reuse even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      db.beginTransaction();
      try {
        // Returns the number of deleted rows, which is discarded here; deleting from an empty
        // table is not an error.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByGameId(final int gameId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGameId.acquire();
    int _argIndex = 1;
    // Slot 1 is the single ? in the delete; the int gameId widens to long without loss.
    _stmt.bindLong(_argIndex, gameId);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByGameId.release(_stmt);
    }
  }

  @Override
  public void deleteById(final int id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Deletes only rows whose id equals this value; an id with no stored row deletes nothing and
    // raises no error.
    _stmt.bindLong(_argIndex, id);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteMissedSnipsByGameAndSessionId(final int gameId, final int sessionId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMissedSnipsByGameAndSessionId.acquire();
    int _argIndex = 1;
    // gameId goes to slot 1 and sessionId to slot 2, matching the order of the ? marks in the
    // delete. Swapping the two would delete a different set of rows.
    _stmt.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sessionId);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMissedSnipsByGameAndSessionId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MissedSnipsItem>> getAllLiveData() {
    final String _sql = "select * from MissedSnips";
    // A pooled query with no bind arguments. It is not released after one run because the LiveData
    // runs it again after every change; finalize below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the MissedSnips table, so any write through this DAO invalidates it and reruns
    // call() on Room's query executor while the LiveData has active observers. The false argument
    // runs call() outside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"MissedSnips"}, false, new Callable<List<MissedSnipsItem>>() {
      @Override
      @Nullable
      public List<MissedSnipsItem> call() throws Exception {
        // The arguments turn off cursor copying and pass no cancellation signal. The cursor is
        // closed in finally after every row has been copied into the list.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // getColumnIndexOrThrow makes the read throw if select * does not return any of the nine
          // named columns, instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfFromTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTimestamp");
          final int _cursorIndexOfToTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "toTimestamp");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          // The list is sized to the row count. An empty table gives an empty list, never null.
          final List<MissedSnipsItem> _result = new ArrayList<MissedSnipsItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MissedSnipsItem _item;
            final Integer _tmpId;
            // Each column is checked with isNull before it is read, so a stored NULL comes back as
            // a null field instead of a number read from an empty column.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            }
            final Integer _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
            }
            final Double _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getDouble(_cursorIndexOfFrom);
            }
            final Double _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getDouble(_cursorIndexOfTo);
            }
            final Double _tmpFromTimestamp;
            if (_cursor.isNull(_cursorIndexOfFromTimestamp)) {
              _tmpFromTimestamp = null;
            } else {
              _tmpFromTimestamp = _cursor.getDouble(_cursorIndexOfFromTimestamp);
            }
            final Double _tmpToTimestamp;
            if (_cursor.isNull(_cursorIndexOfToTimestamp)) {
              _tmpToTimestamp = null;
            } else {
              _tmpToTimestamp = _cursor.getDouble(_cursorIndexOfToTimestamp);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              // sync_time is the only column read with getLong, which matches the Long type of its
              // field.
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            // The arguments must stay in the order MissedSnipsItem's constructor expects: id,
            // gameId, sessionId, from, to, fromTimestamp, toTimestamp, organizationId, syncTime.
            _item = new MissedSnipsItem(_tmpId,_tmpGameId,_tmpSessionId,_tmpFrom,_tmpTo,_tmpFromTimestamp,_tmpToTimestamp,_tmpOrganizationId,_tmpSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage collected, so it lives
        // as long as the LiveData that reruns it.
        _statement.release();
      }
    });
  }

  @Override
  public List<MissedSnipsItem> getAllMissedSnips() {
    final String _sql = "select * from MissedSnips";
    // Uses the same row mapping as getAllLiveData but runs once on the calling thread. It returns
    // a snapshot that later writes do not change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfFromTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTimestamp");
      final int _cursorIndexOfToTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "toTimestamp");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final List<MissedSnipsItem> _result = new ArrayList<MissedSnipsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MissedSnipsItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
        }
        final Double _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getDouble(_cursorIndexOfFrom);
        }
        final Double _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getDouble(_cursorIndexOfTo);
        }
        final Double _tmpFromTimestamp;
        if (_cursor.isNull(_cursorIndexOfFromTimestamp)) {
          _tmpFromTimestamp = null;
        } else {
          _tmpFromTimestamp = _cursor.getDouble(_cursorIndexOfFromTimestamp);
        }
        final Double _tmpToTimestamp;
        if (_cursor.isNull(_cursorIndexOfToTimestamp)) {
          _tmpToTimestamp = null;
        } else {
          _tmpToTimestamp = _cursor.getDouble(_cursorIndexOfToTimestamp);
        }
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _item = new MissedSnipsItem(_tmpId,_tmpGameId,_tmpSessionId,_tmpFrom,_tmpTo,_tmpFromTimestamp,_tmpToTimestamp,_tmpOrganizationId,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on a normal return and on an
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MissedSnipsItem> getMissedSnipsByGameAndSessionId(final int gameId,
      final int sessionId) {
    final String _sql = "select * from MissedSnips where gameId=? and sessionId=?";
    // Two bind slots, gameId first and then sessionId. Example: gameId 3 and sessionId 7 return
    // only rows stored with both values, possibly an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfFromTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTimestamp");
      final int _cursorIndexOfToTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "toTimestamp");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final List<MissedSnipsItem> _result = new ArrayList<MissedSnipsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MissedSnipsItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
        }
        final Double _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getDouble(_cursorIndexOfFrom);
        }
        final Double _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getDouble(_cursorIndexOfTo);
        }
        final Double _tmpFromTimestamp;
        if (_cursor.isNull(_cursorIndexOfFromTimestamp)) {
          _tmpFromTimestamp = null;
        } else {
          _tmpFromTimestamp = _cursor.getDouble(_cursorIndexOfFromTimestamp);
        }
        final Double _tmpToTimestamp;
        if (_cursor.isNull(_cursorIndexOfToTimestamp)) {
          _tmpToTimestamp = null;
        } else {
          _tmpToTimestamp = _cursor.getDouble(_cursorIndexOfToTimestamp);
        }
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _item = new MissedSnipsItem(_tmpId,_tmpGameId,_tmpSessionId,_tmpFrom,_tmpTo,_tmpFromTimestamp,_tmpToTimestamp,_tmpOrganizationId,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MissedSnipsItem> getMissedSnipsByGameId(final int gameId) {
    final String _sql = "select * from MissedSnips where gameId=?";
    // One bind slot. This returns the game's rows for every sessionId, unlike
    // getMissedSnipsByGameAndSessionId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfFromTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTimestamp");
      final int _cursorIndexOfToTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "toTimestamp");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final List<MissedSnipsItem> _result = new ArrayList<MissedSnipsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MissedSnipsItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
        }
        final Double _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getDouble(_cursorIndexOfFrom);
        }
        final Double _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getDouble(_cursorIndexOfTo);
        }
        final Double _tmpFromTimestamp;
        if (_cursor.isNull(_cursorIndexOfFromTimestamp)) {
          _tmpFromTimestamp = null;
        } else {
          _tmpFromTimestamp = _cursor.getDouble(_cursorIndexOfFromTimestamp);
        }
        final Double _tmpToTimestamp;
        if (_cursor.isNull(_cursorIndexOfToTimestamp)) {
          _tmpToTimestamp = null;
        } else {
          _tmpToTimestamp = _cursor.getDouble(_cursorIndexOfToTimestamp);
        }
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _item = new MissedSnipsItem(_tmpId,_tmpGameId,_tmpSessionId,_tmpFrom,_tmpTo,_tmpFromTimestamp,_tmpToTimestamp,_tmpOrganizationId,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final MissedSnipsItem missedSnipsItem) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds both id slots and runs the UPDATE once. Its affected-row count is ignored, so
      // an item with no stored row returns without error.
      __updateAdapterOfMissedSnipsItem.handle(missedSnipsItem);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int isMissedSnipExists(final int id, final int sessionId) {
    // Returns the stored id when a row has both this id and this sessionId, and 0 otherwise.
    // Example: with a stored row of id 12 and session 4, arguments (12, 4) return 12 and (12, 5)
    // return 0.
    final String _sql = "select id from MissedSnips where id = ? and sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    _statement.bindLong(_argIndex, sessionId);
    _argIndex++;
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst is false when nothing matches. getInt(0) reads the only selected column, id.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No TypeConverter classes are needed because every column maps to a boxed number.
    return Collections.emptyList();
  }
}
