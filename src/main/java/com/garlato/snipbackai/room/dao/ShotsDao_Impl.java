/*
 * Implements ShotsDao on a RoomDatabase. Writes go through an insertion adapter, an update adapter
 * or two shared delete statements that the constructor builds once, and each write runs inside its
 * own transaction. Reads bind their arguments to a pooled RoomSQLiteQuery, run it through
 * DBUtil.query and turn each cursor row into a ShotsItem column by column. The live read hands
 * Room a callable that re-runs the same query whenever the shots table is invalidated.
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

import com.garlato.snipbackai.data.ShotsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShotsDao_Impl implements ShotsDao {
  // Database every statement and transaction in this class runs against; the adapters and shared
  // statements are bound to it too.
  private final RoomDatabase __db;

  // Builds the INSERT OR REPLACE statement and binds all 19 ShotsItem columns for each item
  // inserted.
  private final EntityInsertionAdapter<ShotsItem> __insertionAdapterOfShotsItem;

  // Reusable DELETE statement for the whole table; each call borrows it with acquire and returns
  // it with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable DELETE statement filtered by gameId, borrowed and returned per call like the one
  // above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Builds the full-row UPDATE and binds the 19 new values plus the id for its WHERE clause.
  private final EntityDeletionOrUpdateAdapter<ShotsItem> __updateAdapterOfShotsItem;

  // All adapters and statements are created here, so their SQL is fixed for the life of the
  // object.
  public ShotsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds each column in the order of the column list in createQuery, where placeholder 1 is
    // aiPlayer and 19 is sync_time; reordering either side alone would store values in the wrong
    // columns.
    this.__insertionAdapterOfShotsItem = new EntityInsertionAdapter<ShotsItem>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShotsItem entity) {
        // Each nullable getter is checked first: a null value binds SQL NULL, and any other value
        // binds as text or integer. For example, a shot with no aiPlayer gets NULL at index 1.
        if (entity.getAiPlayer() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAiPlayer());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUniqueId());
        }
        if (entity.getAiEndtime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAiEndtime());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getSessionId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCreatedAt());
        }
        if (entity.getSnipStarttime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSnipStarttime());
        }
        if (entity.getAiTeam() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAiTeam());
        }
        if (entity.getShotType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getShotType());
        }
        // isDeleted is an Integer, so it is stored as a number; null stays NULL rather than
        // becoming 0.
        if (entity.isDeleted() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.isDeleted());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUpdatedAt());
        }
        if (entity.getAssistBy() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAssistBy());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUserId());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getOrganizationId());
        }
        if (entity.getSnipDuration() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getSnipDuration());
        }
        if (entity.getSnipEndtime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getSnipEndtime());
        }
        if (entity.getAiStarttime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getAiStarttime());
        }
        // The id is bound like any other column, so a null id goes in as NULL and SQLite decides
        // what key the row gets.
        if (entity.getId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getId());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getGameId());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getSyncTime());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any row that conflicts on a unique or primary key
        // before inserting, so re-inserting a stored shot overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `Shots` (`aiPlayer`,`uniqueId`,`aiEndtime`,`sessionId`,`createdAt`,`snipStarttime`,`aiTeam`,`shotType`,`isDeleted`,`updatedAt`,`assistBy`,`userId`,`organizationId`,`snipDuration`,`snipEndtime`,`aiStarttime`,`id`,`gameId`,`sync_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so executing it empties the table.
        final String _query = "DELETE FROM shots";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Its single placeholder receives the gameId bound in deleteById.
        final String _query = "DELETE FROM shots where gameId =?";
        return _query;
      }
    };
    this.__updateAdapterOfShotsItem = new EntityDeletionOrUpdateAdapter<ShotsItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has 20 placeholders: the 19 SET values, then the id for the WHERE clause.
        // UPDATE OR ABORT stops the statement and throws if it breaks a constraint.
        return "UPDATE OR ABORT `Shots` SET `aiPlayer` = ?,`uniqueId` = ?,`aiEndtime` = ?,`sessionId` = ?,`createdAt` = ?,`snipStarttime` = ?,`aiTeam` = ?,`shotType` = ?,`isDeleted` = ?,`updatedAt` = ?,`assistBy` = ?,`userId` = ?,`organizationId` = ?,`snipDuration` = ?,`snipEndtime` = ?,`aiStarttime` = ?,`id` = ?,`gameId` = ?,`sync_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ShotsItem entity) {
        // Binds the same 19 values in the same order as the insertion adapter, so indexes 1 to 19
        // match the SET list.
        if (entity.getAiPlayer() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAiPlayer());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUniqueId());
        }
        if (entity.getAiEndtime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAiEndtime());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getSessionId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCreatedAt());
        }
        if (entity.getSnipStarttime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSnipStarttime());
        }
        if (entity.getAiTeam() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAiTeam());
        }
        if (entity.getShotType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getShotType());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.isDeleted());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUpdatedAt());
        }
        if (entity.getAssistBy() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAssistBy());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUserId());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getOrganizationId());
        }
        if (entity.getSnipDuration() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getSnipDuration());
        }
        if (entity.getSnipEndtime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getSnipEndtime());
        }
        if (entity.getAiStarttime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getAiStarttime());
        }
        if (entity.getId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getId());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getGameId());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getSyncTime());
        }
        // Index 20 is the WHERE id. A null id binds NULL, and id = NULL matches no row, so nothing
        // is updated.
        if (entity.getId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getId());
        }
      }
    };
  }

  // Runs the insert in a transaction that endTransaction commits only after
  // setTransactionSuccessful. If the insert throws, that flag is never set and the transaction
  // rolls back.
  @Override
  public void insert(final ShotsItem items) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShotsItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction, so one failing item rolls back every item of the
  // call. An empty list writes nothing.
  @Override
  public void insert(final List<ShotsItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShotsItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is released in the outer finally, so it returns to the pool even when the
  // delete or the transaction throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Binds gameId to placeholder 1 before the transaction opens. With gameId 7, every shot of game
  // 7 is removed across all its sessions.
  @Override
  public void deleteById(final int gameId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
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
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns a LiveData whose callable runs the query on each invalidation of the shots table. The
  // statement is acquired once and shared by every run.
  @Override
  public LiveData<List<ShotsItem>> getAllLiveData() {
    final String _sql = "select * from shots";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names what to watch, and false means the callable does not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shots"}, false, new Callable<List<ShotsItem>>() {
      @Override
      @Nullable
      public List<ShotsItem> call() throws Exception {
        // Queries without copying the cursor and with no cancellation signal; the cursor is closed
        // in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, and a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfAiPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPlayer");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfAiEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEndtime");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSnipStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "snipStarttime");
          final int _cursorIndexOfAiTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "aiTeam");
          final int _cursorIndexOfShotType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotType");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfAssistBy = CursorUtil.getColumnIndexOrThrow(_cursor, "assistBy");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfSnipDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "snipDuration");
          final int _cursorIndexOfSnipEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "snipEndtime");
          final int _cursorIndexOfAiStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStarttime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<ShotsItem> _result = new ArrayList<ShotsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShotsItem _item;
            final String _tmpAiPlayer;
            // isNull is checked before reading because getInt and getString cannot express SQL
            // NULL, so a NULL column stays null in the item instead of turning into 0.
            if (_cursor.isNull(_cursorIndexOfAiPlayer)) {
              _tmpAiPlayer = null;
            } else {
              _tmpAiPlayer = _cursor.getString(_cursorIndexOfAiPlayer);
            }
            final Integer _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
            }
            final Integer _tmpAiEndtime;
            if (_cursor.isNull(_cursorIndexOfAiEndtime)) {
              _tmpAiEndtime = null;
            } else {
              _tmpAiEndtime = _cursor.getInt(_cursorIndexOfAiEndtime);
            }
            final Integer _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final Integer _tmpSnipStarttime;
            if (_cursor.isNull(_cursorIndexOfSnipStarttime)) {
              _tmpSnipStarttime = null;
            } else {
              _tmpSnipStarttime = _cursor.getInt(_cursorIndexOfSnipStarttime);
            }
            final String _tmpAiTeam;
            if (_cursor.isNull(_cursorIndexOfAiTeam)) {
              _tmpAiTeam = null;
            } else {
              _tmpAiTeam = _cursor.getString(_cursorIndexOfAiTeam);
            }
            final Integer _tmpShotType;
            if (_cursor.isNull(_cursorIndexOfShotType)) {
              _tmpShotType = null;
            } else {
              _tmpShotType = _cursor.getInt(_cursorIndexOfShotType);
            }
            final Integer _tmpIsDeleted;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpAssistBy;
            if (_cursor.isNull(_cursorIndexOfAssistBy)) {
              _tmpAssistBy = null;
            } else {
              _tmpAssistBy = _cursor.getString(_cursorIndexOfAssistBy);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final Integer _tmpSnipDuration;
            if (_cursor.isNull(_cursorIndexOfSnipDuration)) {
              _tmpSnipDuration = null;
            } else {
              _tmpSnipDuration = _cursor.getInt(_cursorIndexOfSnipDuration);
            }
            final Integer _tmpSnipEndtime;
            if (_cursor.isNull(_cursorIndexOfSnipEndtime)) {
              _tmpSnipEndtime = null;
            } else {
              _tmpSnipEndtime = _cursor.getInt(_cursorIndexOfSnipEndtime);
            }
            final Integer _tmpAiStarttime;
            if (_cursor.isNull(_cursorIndexOfAiStarttime)) {
              _tmpAiStarttime = null;
            } else {
              _tmpAiStarttime = _cursor.getInt(_cursorIndexOfAiStarttime);
            }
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
            // sync_time is read with getLong to keep the full 64-bit value; the other numeric
            // columns are read as int.
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            // Constructor arguments follow the same 19-column order used when binding for insert
            // and update.
            _item = new ShotsItem(_tmpAiPlayer,_tmpUniqueId,_tmpAiEndtime,_tmpSessionId,_tmpCreatedAt,_tmpSnipStarttime,_tmpAiTeam,_tmpShotType,_tmpIsDeleted,_tmpUpdatedAt,_tmpAssistBy,_tmpUserId,_tmpOrganizationId,_tmpSnipDuration,_tmpSnipEndtime,_tmpAiStarttime,_tmpId,_tmpGameId,_tmpSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage-collected, because
      // later re-runs still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous lookup on the calling thread, binding gameId to placeholder 1 and sessionId to
  // placeholder 2.
  @Override
  public List<ShotsItem> getAllShotsByGameId(final int gameId, final int sessionId) {
    final String _sql = "select * from Shots where gameId=? and sessionId=? order by gameId and sessionId";
    // Acquires a pooled query with room for two arguments; the finally below returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionId);
    // The blocking query must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAiPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPlayer");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfAiEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEndtime");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfSnipStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "snipStarttime");
      final int _cursorIndexOfAiTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "aiTeam");
      final int _cursorIndexOfShotType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotType");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfAssistBy = CursorUtil.getColumnIndexOrThrow(_cursor, "assistBy");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfSnipDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "snipDuration");
      final int _cursorIndexOfSnipEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "snipEndtime");
      final int _cursorIndexOfAiStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStarttime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      // Maps rows the same way as the live query: null-checked reads, then one ShotsItem per row.
      // No match yields an empty list.
      final List<ShotsItem> _result = new ArrayList<ShotsItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShotsItem _item;
        final String _tmpAiPlayer;
        if (_cursor.isNull(_cursorIndexOfAiPlayer)) {
          _tmpAiPlayer = null;
        } else {
          _tmpAiPlayer = _cursor.getString(_cursorIndexOfAiPlayer);
        }
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Integer _tmpAiEndtime;
        if (_cursor.isNull(_cursorIndexOfAiEndtime)) {
          _tmpAiEndtime = null;
        } else {
          _tmpAiEndtime = _cursor.getInt(_cursorIndexOfAiEndtime);
        }
        final Integer _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Integer _tmpSnipStarttime;
        if (_cursor.isNull(_cursorIndexOfSnipStarttime)) {
          _tmpSnipStarttime = null;
        } else {
          _tmpSnipStarttime = _cursor.getInt(_cursorIndexOfSnipStarttime);
        }
        final String _tmpAiTeam;
        if (_cursor.isNull(_cursorIndexOfAiTeam)) {
          _tmpAiTeam = null;
        } else {
          _tmpAiTeam = _cursor.getString(_cursorIndexOfAiTeam);
        }
        final Integer _tmpShotType;
        if (_cursor.isNull(_cursorIndexOfShotType)) {
          _tmpShotType = null;
        } else {
          _tmpShotType = _cursor.getInt(_cursorIndexOfShotType);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpAssistBy;
        if (_cursor.isNull(_cursorIndexOfAssistBy)) {
          _tmpAssistBy = null;
        } else {
          _tmpAssistBy = _cursor.getString(_cursorIndexOfAssistBy);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final Integer _tmpSnipDuration;
        if (_cursor.isNull(_cursorIndexOfSnipDuration)) {
          _tmpSnipDuration = null;
        } else {
          _tmpSnipDuration = _cursor.getInt(_cursorIndexOfSnipDuration);
        }
        final Integer _tmpSnipEndtime;
        if (_cursor.isNull(_cursorIndexOfSnipEndtime)) {
          _tmpSnipEndtime = null;
        } else {
          _tmpSnipEndtime = _cursor.getInt(_cursorIndexOfSnipEndtime);
        }
        final Integer _tmpAiStarttime;
        if (_cursor.isNull(_cursorIndexOfAiStarttime)) {
          _tmpAiStarttime = null;
        } else {
          _tmpAiStarttime = _cursor.getInt(_cursorIndexOfAiStarttime);
        }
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
        // Read with getLong like the live query, so large sync times are not truncated.
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _item = new ShotsItem(_tmpAiPlayer,_tmpUniqueId,_tmpAiEndtime,_tmpSessionId,_tmpCreatedAt,_tmpSnipStarttime,_tmpAiTeam,_tmpShotType,_tmpIsDeleted,_tmpUpdatedAt,_tmpAssistBy,_tmpUserId,_tmpOrganizationId,_tmpSnipDuration,_tmpSnipEndtime,_tmpAiStarttime,_tmpId,_tmpGameId,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // handle runs the UPDATE for this shot inside a transaction. If no row has its id, nothing
  // changes and nothing is thrown.
  @Override
  public void update(final ShotsItem shotsItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfShotsItem.handle(shotsItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the id from the first row if one exists, otherwise 0. For example, with shot 15
  // stored, isShotFound(15) gives 15, and an id not in the table gives 0.
  @Override
  public int isShotFound(final int id) {
    final String _sql = "select id from Shots where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst is false on an empty cursor, which selects the 0 branch.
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

  // Empty because every column maps to String, Integer or Long, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
