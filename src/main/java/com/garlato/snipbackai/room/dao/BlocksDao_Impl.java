/*
 * Stores and reads BlockItem rows in the SQLite `block` table through Room, for the BlocksDao
 * interface. The constructor builds one insertion adapter, one update adapter and one shared
 * delete statement against the given database. Each write method runs its adapter or statement
 * inside its own transaction, so a list insert either commits fully or rolls back. Reads map each
 * cursor row, column by column, into a new BlockItem and keep SQL NULL as a null field.
 * getAllLiveData re-runs its query whenever the `block` table is reported changed, while
 * isBlockFound runs once on the calling thread.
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

import com.garlato.snipbackai.data.BlockItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlocksDao_Impl implements BlocksDao {
  // The database that every statement, transaction and invalidation tracker here comes from; all
  // the adapters below are bound to it.
  private final RoomDatabase __db;

  // Reused INSERT OR REPLACE statement, built once so that repeated inserts do not prepare the SQL
  // again.
  private final EntityInsertionAdapter<BlockItem> __insertionAdapterOfBlockItem;

  // Pooled statement that deletes every row; it must be acquired before use and released
  // afterwards, which deleteAll does in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityDeletionOrUpdateAdapter<BlockItem> __updateAdapterOfBlockItem;

  public BlocksDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlockItem = new EntityInsertionAdapter<BlockItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a primary or unique key
        // replaces that row instead of failing, so insert also works as an upsert.
        return "INSERT OR REPLACE INTO `block` (`type`,`blockId`,`createdDate`,`isDeleted`,`gameName`,`userId`,`organizationId`,`name`,`id`,`isglobal`,`teamList`,`status`,`gameId`,`sync_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the fourteen placeholders in the exact order of the column list above; the indexes
      // start at 1, so index 9 is `id`. A null field is bound as SQL NULL, because unboxing it for
      // bindLong would throw a NullPointerException. Example: an item with id 7 and a null
      // gameName binds placeholder 5 to NULL and placeholder 9 to 7.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final BlockItem value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getType());
        }
        if (value.getBlockId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBlockId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreatedDate());
        }
        if (value.isDeleted() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.isDeleted());
        }
        if (value.getGameName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGameName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUserId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOrganizationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
        if (value.getIsglobal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getIsglobal());
        }
        if (value.getTeamList() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTeamList());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getStatus());
        }
        if (value.getGameId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getGameId());
        }
        if (value.getSyncTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSyncTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM block";
        return _query;
      }
    };
    // The update targets the row whose `id` equals the item's id; under UPDATE OR ABORT a
    // constraint clash aborts this statement.
    this.__updateAdapterOfBlockItem = new EntityDeletionOrUpdateAdapter<BlockItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `block` SET `type` = ?,`blockId` = ?,`createdDate` = ?,`isDeleted` = ?,`gameName` = ?,`userId` = ?,`organizationId` = ?,`name` = ?,`id` = ?,`isglobal` = ?,`teamList` = ?,`status` = ?,`gameId` = ?,`sync_time` = ? WHERE `id` = ?";
      }

      // Binds the same fourteen SET values as the insert, then binds the id again as placeholder
      // 15 for the WHERE clause. If the id is null, the WHERE compares against NULL, which is
      // never true in SQL, so no row changes.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BlockItem entity) {
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getType());
        }
        if (entity.getBlockId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBlockId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCreatedDate());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.isDeleted());
        }
        if (entity.getGameName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGameName());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUserId());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getOrganizationId());
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getId());
        }
        if (entity.getIsglobal() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getIsglobal());
        }
        if (entity.getTeamList() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTeamList());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getStatus());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getGameId());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getSyncTime());
        }
        // This second id bind feeds WHERE `id` = ?; if it were left out, that placeholder would
        // stay NULL and the update would match no row.
        if (entity.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getId());
        }
      }
    };
  }

  // setTransactionSuccessful is reached only when the insert did not throw, so the endTransaction
  // call in finally rolls back on any failure.
  @Override
  public void insert(final BlockItem playerItem) {
    // Rejects calls made from inside a suspending Room transaction before any blocking work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlockItem.insert(playerItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All items go in under one transaction, so if any row throws, nothing from the list is kept.
  // Each item follows the replace rule of the insert SQL, so items in the list that share a key
  // leave only the last one written.
  @Override
  public void insert(final List<BlockItem> playerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlockItem.insert(playerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of `block`. The statement is acquired from the pool before the transaction
  // and released in the outer finally, so it returns to the pool even when the delete or the
  // commit throws.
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

  // Returns a LiveData that runs the query on Room's executor each time it becomes active or the
  // `block` table is invalidated by a write such as insert, update or deleteAll. The false
  // argument means the query is not wrapped in a transaction.
  @Override
  public LiveData<List<BlockItem>> getAllLiveData() {
    final String _sql = "select * from block";
    // The query object is acquired once and reused by every re-run of call(); it is released only
    // in finalize below, so it lives as long as the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"block"}, false, new Callable<List<BlockItem>>() {
      @Override
      @Nullable
      public List<BlockItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the column order of `select *` does not
          // matter; a missing column throws an exception instead of reading the wrong field.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsglobal = CursorUtil.getColumnIndexOrThrow(_cursor, "isglobal");
          final int _cursorIndexOfTeamList = CursorUtil.getColumnIndexOrThrow(_cursor, "teamList");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          // Sized to the row count in advance; an empty table gives an empty list, not null.
          final List<BlockItem> _result = new ArrayList<BlockItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlockItem _item;
            final Integer _tmpType;
            // isNull is checked first because the Integer fields must keep SQL NULL as null, and a
            // plain getInt cannot express that.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpBlockId;
            if (_cursor.isNull(_cursorIndexOfBlockId)) {
              _tmpBlockId = null;
            } else {
              _tmpBlockId = _cursor.getInt(_cursorIndexOfBlockId);
            }
            final Integer _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getInt(_cursorIndexOfCreatedDate);
            }
            final Integer _tmpIsDeleted;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            final String _tmpGameName;
            if (_cursor.isNull(_cursorIndexOfGameName)) {
              _tmpGameName = null;
            } else {
              _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpIsglobal;
            if (_cursor.isNull(_cursorIndexOfIsglobal)) {
              _tmpIsglobal = null;
            } else {
              _tmpIsglobal = _cursor.getInt(_cursorIndexOfIsglobal);
            }
            final String _tmpTeamList;
            if (_cursor.isNull(_cursorIndexOfTeamList)) {
              _tmpTeamList = null;
            } else {
              _tmpTeamList = _cursor.getString(_cursorIndexOfTeamList);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            }
            // sync_time is read as a Long, unlike the Integer columns above, so values beyond the
            // int range are kept whole.
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            // The constructor arguments follow the table's column order; swapping two Integer
            // arguments would still compile but would put values into the wrong fields.
            _item = new BlockItem(_tmpType,_tmpBlockId,_tmpCreatedDate,_tmpIsDeleted,_tmpGameName,_tmpUserId,_tmpOrganizationId,_tmpName,_tmpId,_tmpIsglobal,_tmpTeamList,_tmpStatus,_tmpGameId,_tmpSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that an exception while mapping does not leak the cursor.
          _cursor.close();
        }
      }

      // Returns the pooled query to RoomSQLiteQuery when the callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Writes all fourteen columns from the item into the stored row with the same id. The
  // affected-row count from handle is discarded, so an id with no stored row passes without any
  // signal.
  @Override
  public void update(final BlockItem blockItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBlockItem.handle(blockItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs synchronously on the calling thread. It returns true only when a row matches and the `id`
  // read from it as an int is nonzero; when no row matches it returns false.
  @Override
  public boolean isBlockFound(final int id) {
    final String _sql = "select id from block where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen in finally,
      // so they also run on error.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to an Integer, Long or String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
