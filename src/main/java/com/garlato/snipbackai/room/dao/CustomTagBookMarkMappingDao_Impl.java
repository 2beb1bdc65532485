/*
 * Keeps the CustomTagBookMarkMapping table on a Room database: each row ties a bookmarkId to a
 * customTagId and also holds user names, user ids, jersey numbers, an is_home value, timestamps, a
 * sync time and a gameId. Writes go through one insert-or-replace adapter, one update adapter
 * keyed on id and four reusable delete statements, each run inside its own transaction. Reads
 * build a pooled query per call, turn the cursor into CustomTagMappingItem objects (or
 * BookmarkTagMapping objects when joined with custom_tag), then close the cursor and release the
 * query. Rows with a negative id form their own range, which getNextOfflineTagMappingId and
 * deleteOfflineTagMappingByBookmarkId work on. Every method blocks the calling thread, except
 * getAllLiveData, which re-runs its query on a background refresh whenever the table changes.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlato.snipbackai.data.BookmarkTagMapping;
import com.garlato.snipbackai.data.CustomTagMappingItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the CustomTagBookMarkMappingDao interface against one RoomDatabase. All adapters and
 * shared statements are built once in the constructor and reused by every call, so one instance
 * can serve the whole database.
 */
public final class CustomTagBookMarkMappingDao_Impl implements CustomTagBookMarkMappingDao {
  /**
   * Database every statement, transaction, query and invalidation tracker here goes through. It is
   * set once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole CustomTagMappingItem rows with INSERT OR REPLACE. Both insert overloads use it.
   */
  private final EntityInsertionAdapter<CustomTagMappingItem> __insertionAdapterOfCustomTagMappingItem;

  /**
   * Rewrites every column of the row whose id matches the item's id. updateBookmark uses it.
   */
  private final EntityDeletionOrUpdateAdapter<CustomTagMappingItem> __updateAdapterOfCustomTagMappingItem;

  /**
   * Reusable compiled statement that empties the table. acquire and release bracket each use so
   * that a single statement object can be shared safely.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable DELETE that takes one id argument at position 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable DELETE that removes every mapping row of one bookmarkId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBookmarkId;

  /**
   * Reusable DELETE that removes only the negative-id rows of one bookmarkId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineTagMappingByBookmarkId;

  /**
   * Wires each adapter and shared statement to the given database. The SQL is supplied lazily
   * through createQuery, so nothing is compiled until the first call that needs it.
   */
  public CustomTagBookMarkMappingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomTagMappingItem = new EntityInsertionAdapter<CustomTagMappingItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column order here fixes the bind positions 1 to 11 used below. If a row already holds a
        // conflicting primary or unique key, SQLite deletes it and inserts this one, so
        // re-inserting an item with an existing id overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `CustomTagBookMarkMapping` (`bookmarkId`,`updatedAt`,`userNames`,`user_ids`,`jerseyNumbers`,`is_home`,`createdAt`,`id`,`customTagId`,`sync_time`,`gameId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each nullable getter of the item to its placeholder. A null value becomes SQL NULL
      // rather than 0 or an empty string, so nulls survive a round trip through the query methods,
      // which read NULL back as null.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CustomTagMappingItem value) {
        // Boxed Integer values are checked for null before bindLong; unboxing a null would throw
        // NullPointerException.
        if (value.getBookmarkId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getBookmarkId());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUpdatedAt());
        }
        if (value.getUserNames() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUserNames());
        }
        if (value.getUser_ids() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUser_ids());
        }
        if (value.getJerseyNumbers() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getJerseyNumbers());
        }
        // is_home is stored as an integer. getAllCustomTagMappingByCustomTagId matches it only
        // against 1 or 0, so any other stored value is missed by that query.
        if (value.is_home() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.is_home());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCreatedAt());
        }
        // id is written like any other column. Whatever keying applies to a null id is decided by
        // the table's schema, not by this binding.
        if (value.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getId());
        }
        if (value.getCustomTagId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getCustomTagId());
        }
        // sync_time is bound as a long. The readers below read it back with getLong into a Long,
        // so values beyond the int range are kept.
        if (value.getSyncTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getSyncTime());
        }
        if (value.getGame_Id() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getGame_Id());
        }
      }
    };
    // Update adapter whose handle call changes at most the rows matching the item's id.
    this.__updateAdapterOfCustomTagMappingItem = new EntityDeletionOrUpdateAdapter<CustomTagMappingItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and raise an exception, which
        // then rolls back the surrounding transaction in updateBookmark. Placeholders 1 to 11 set
        // the columns and placeholder 12 is the WHERE id.
        return "UPDATE OR ABORT `CustomTagBookMarkMapping` SET `bookmarkId` = ?,`updatedAt` = ?,`userNames` = ?,`user_ids` = ?,`jerseyNumbers` = ?,`is_home` = ?,`createdAt` = ?,`id` = ?,`customTagId` = ?,`sync_time` = ?,`gameId` = ? WHERE `id` = ?";
      }

      // Binds the same 11 values in the same order as the insert adapter, then binds id once more
      // for the WHERE clause.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CustomTagMappingItem value) {
        if (value.getBookmarkId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getBookmarkId());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUpdatedAt());
        }
        if (value.getUserNames() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUserNames());
        }
        if (value.getUser_ids() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUser_ids());
        }
        if (value.getJerseyNumbers() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getJerseyNumbers());
        }
        if (value.is_home() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.is_home());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCreatedAt());
        }
        if (value.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getId());
        }
        if (value.getCustomTagId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getCustomTagId());
        }
        if (value.getSyncTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getSyncTime());
        }
        if (value.getGame_Id() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getGame_Id());
        }
        // The WHERE id is bound from getId a second time. When id is null the clause becomes id =
        // NULL, which matches no row, so the update silently changes nothing.
        if (value.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getId());
        }
      }
    };
    // Clears every mapping row, whatever its bookmark, tag or game.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM customtagbookmarkmapping";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM customtagbookmarkmapping where id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBookmarkId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM customtagbookmarkmapping where bookmarkId =?";
        return _query;
      }
    };
    // Scoped to one bookmark and to negative ids only, so rows with id 0 or above for that
    // bookmark are kept.
    this.__preparedStmtOfDeleteOfflineTagMappingByBookmarkId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Example: a bookmark with rows id -2, -1 and 14 keeps only row 14 after this runs.
        final String _query = "delete from customtagbookmarkmapping where bookmarkId=? and id < 0";
        return _query;
      }
    };
  }

  /**
   * Inserts one item through the insert-or-replace adapter inside a transaction.
   */
  @Override
  public void insert(final CustomTagMappingItem customBookmark) {
    // Room throws here if the call is made inside a suspending (coroutine) transaction, where this
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    // Because the write runs in an explicit transaction, an exception thrown by the adapter skips
    // setTransactionSuccessful and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomTagMappingItem.insert(customBookmark);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, committed only when it
      // was marked successful.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every item is written or, if one insert
   * throws, none are. An empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insert(final List<CustomTagMappingItem> customBookmarks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Items that collide on a key with a row already written, including one written earlier in
      // this same list, replace that row, so the last duplicate wins.
      __insertionAdapterOfCustomTagMappingItem.insert(customBookmarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the stored row that has the item's id, inside a transaction. No row is inserted when
   * none matches.
   */
  @Override
  public void updateBookmark(final CustomTagMappingItem customTagMappingItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, but that count is discarded here, so callers
      // cannot tell a miss from a hit.
      __updateAdapterOfCustomTagMappingItem.handle(customTagMappingItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all rows. Ordering is acquire statement, open transaction, execute, commit, end
   * transaction, release statement.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. Release in the outer finally returns it
    // even when the delete throws.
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
      // Release runs after endTransaction so the statement is not handed to another caller while
      // this transaction still uses it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the row with this id. An id with no row deletes nothing and raises no error.
   */
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens. The shared statement keeps this binding
    // until the next acquire rebinds it.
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

  /**
   * Removes every mapping of one bookmark in a single transaction, whatever its tag or id sign.
   */
  @Override
  public void deleteByBookmarkId(final int bookmarkId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookmarkId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookmarkId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByBookmarkId.release(_stmt);
    }
  }

  /**
   * Removes only the negative-id rows of one bookmark and leaves its rows with id 0 or above in
   * place.
   */
  @Override
  public void deleteOfflineTagMappingByBookmarkId(final int bookmarkId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineTagMappingByBookmarkId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookmarkId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOfflineTagMappingByBookmarkId.release(_stmt);
    }
  }

  /**
   * Returns the mappings of one custom tag on one is_home side, with one row kept for each
   * distinct jerseyNumbers value.
   */
  @Override
  public List<CustomTagMappingItem> getAllCustomTagMappingByCustomTagId(final int customTagId,
      final boolean is_home) {
    // GROUP BY jerseyNumbers with SELECT * yields one row per distinct jerseyNumbers string, and
    // SQLite takes the other columns from one row of that group. For example, three rows with
    // jerseyNumbers "7", "7" and "9" give two results. All rows with NULL jerseyNumbers fall into
    // a single group.
    final String _sql = "select * from customtagbookmarkmapping where customTagId=? and is_home=? group by jerseyNumbers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customTagId);
    _argIndex = 2;
    // The boolean is stored as an integer, so true binds 1 and false binds 0. Only rows holding
    // exactly that number match.
    final int _tmp = is_home ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order of SELECT *. A missing column throws an
      // IllegalArgumentException here rather than giving wrong data.
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserNames = CursorUtil.getColumnIndexOrThrow(_cursor, "userNames");
      final int _cursorIndexOfUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "user_ids");
      final int _cursorIndexOfJerseyNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "jerseyNumbers");
      final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "is_home");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      // The list is presized to the row count. An empty result gives an empty list, never null.
      final List<CustomTagMappingItem> _result = new ArrayList<CustomTagMappingItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomTagMappingItem _item;
        final Integer _tmpBookmarkId;
        // Every column is checked with isNull before it is read, because getInt on NULL returns 0.
        // This keeps a missing value distinct from a stored 0.
        if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUserNames;
        if (_cursor.isNull(_cursorIndexOfUserNames)) {
          _tmpUserNames = null;
        } else {
          _tmpUserNames = _cursor.getString(_cursorIndexOfUserNames);
        }
        final String _tmpUser_ids;
        if (_cursor.isNull(_cursorIndexOfUserIds)) {
          _tmpUser_ids = null;
        } else {
          _tmpUser_ids = _cursor.getString(_cursorIndexOfUserIds);
        }
        final String _tmpJerseyNumbers;
        if (_cursor.isNull(_cursorIndexOfJerseyNumbers)) {
          _tmpJerseyNumbers = null;
        } else {
          _tmpJerseyNumbers = _cursor.getString(_cursorIndexOfJerseyNumbers);
        }
        final Integer _tmp_is_home;
        if (_cursor.isNull(_cursorIndexOfIsHome)) {
          _tmp_is_home = null;
        } else {
          _tmp_is_home = _cursor.getInt(_cursorIndexOfIsHome);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getInt(_cursorIndexOfCustomTagId);
        }
        // sync_time is read with getLong into a Long, matching how it is bound on insert.
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        final Integer _tmpGame_Id;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGame_Id = null;
        } else {
          _tmpGame_Id = _cursor.getInt(_cursorIndexOfGameId);
        }
        // The constructor arguments follow the same 11-column order as the insert adapter's column
        // list.
        _item = new CustomTagMappingItem(_tmpBookmarkId,_tmpUpdatedAt,_tmpUserNames,_tmpUser_ids,_tmpJerseyNumbers,_tmp_is_home,_tmpCreatedAt,_tmpId,_tmpCustomTagId,_tmpSyncTime,_tmpGame_Id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every mapping row whose bookmarkId is in the list. Duplicate ids in the list do not
   * duplicate rows, since IN matches each row once.
   */
  @Override
  public List<CustomTagMappingItem> getAllStatCustomTagByBookmarkids(
      final List<Integer> bookmarkIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from customtagbookmarkmapping where bookmarkId in (");
    // The SQL text depends on the list size, so the statement is built per call with one
    // placeholder for each id.
    final int _inputSize = bookmarkIds.size();
    // Example: three ids give "in (?,?,?)" bound at positions 1 to 3. With an empty list the text
    // becomes "in ()", which SQLite accepts as matching no row, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Unboxes each Integer in turn, so a null element in the list throws NullPointerException
    // before the query runs.
    for (int _bookmarkId : bookmarkIds) {
      _statement.bindLong(_argIndex, _bookmarkId);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserNames = CursorUtil.getColumnIndexOrThrow(_cursor, "userNames");
      final int _cursorIndexOfUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "user_ids");
      final int _cursorIndexOfJerseyNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "jerseyNumbers");
      final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "is_home");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final List<CustomTagMappingItem> _result = new ArrayList<CustomTagMappingItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomTagMappingItem _item;
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUserNames;
        if (_cursor.isNull(_cursorIndexOfUserNames)) {
          _tmpUserNames = null;
        } else {
          _tmpUserNames = _cursor.getString(_cursorIndexOfUserNames);
        }
        final String _tmpUser_ids;
        if (_cursor.isNull(_cursorIndexOfUserIds)) {
          _tmpUser_ids = null;
        } else {
          _tmpUser_ids = _cursor.getString(_cursorIndexOfUserIds);
        }
        final String _tmpJerseyNumbers;
        if (_cursor.isNull(_cursorIndexOfJerseyNumbers)) {
          _tmpJerseyNumbers = null;
        } else {
          _tmpJerseyNumbers = _cursor.getString(_cursorIndexOfJerseyNumbers);
        }
        final Integer _tmp_is_home;
        if (_cursor.isNull(_cursorIndexOfIsHome)) {
          _tmp_is_home = null;
        } else {
          _tmp_is_home = _cursor.getInt(_cursorIndexOfIsHome);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getInt(_cursorIndexOfCustomTagId);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        final Integer _tmpGame_Id;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGame_Id = null;
        } else {
          _tmpGame_Id = _cursor.getInt(_cursorIndexOfGameId);
        }
        _item = new CustomTagMappingItem(_tmpBookmarkId,_tmpUpdatedAt,_tmpUserNames,_tmpUser_ids,_tmpJerseyNumbers,_tmp_is_home,_tmpCreatedAt,_tmpId,_tmpCustomTagId,_tmpSyncTime,_tmpGame_Id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the mapping for one bookmark and one custom tag, returning null when there is none.
   */
  @Override
  public CustomTagMappingItem getMappingItem(final int bookmarkId, final int customTagId) {
    final String _sql = "select * from customtagbookmarkmapping where bookmarkId=? and customTagId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookmarkId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, customTagId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserNames = CursorUtil.getColumnIndexOrThrow(_cursor, "userNames");
      final int _cursorIndexOfUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "user_ids");
      final int _cursorIndexOfJerseyNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "jerseyNumbers");
      final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "is_home");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final CustomTagMappingItem _result;
      // Only the first matching row is read. If several rows share this bookmarkId and
      // customTagId, which one is returned follows SQLite's row order, as the query has no ORDER
      // BY.
      if(_cursor.moveToFirst()) {
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUserNames;
        if (_cursor.isNull(_cursorIndexOfUserNames)) {
          _tmpUserNames = null;
        } else {
          _tmpUserNames = _cursor.getString(_cursorIndexOfUserNames);
        }
        final String _tmpUser_ids;
        if (_cursor.isNull(_cursorIndexOfUserIds)) {
          _tmpUser_ids = null;
        } else {
          _tmpUser_ids = _cursor.getString(_cursorIndexOfUserIds);
        }
        final String _tmpJerseyNumbers;
        if (_cursor.isNull(_cursorIndexOfJerseyNumbers)) {
          _tmpJerseyNumbers = null;
        } else {
          _tmpJerseyNumbers = _cursor.getString(_cursorIndexOfJerseyNumbers);
        }
        final Integer _tmp_is_home;
        if (_cursor.isNull(_cursorIndexOfIsHome)) {
          _tmp_is_home = null;
        } else {
          _tmp_is_home = _cursor.getInt(_cursorIndexOfIsHome);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getInt(_cursorIndexOfCustomTagId);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        final Integer _tmpGame_Id;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGame_Id = null;
        } else {
          _tmpGame_Id = _cursor.getInt(_cursorIndexOfGameId);
        }
        _result = new CustomTagMappingItem(_tmpBookmarkId,_tmpUpdatedAt,_tmpUserNames,_tmpUser_ids,_tmpJerseyNumbers,_tmp_is_home,_tmpCreatedAt,_tmpId,_tmpCustomTagId,_tmpSyncTime,_tmpGame_Id);
      } else {
        // No matching row gives null rather than an empty item, so callers must null-check.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the whole table. The returned LiveData re-runs the query whenever the invalidation
   * tracker reports a change to customtagbookmarkmapping.
   */
  @Override
  public LiveData<List<CustomTagMappingItem>> getAllLiveData() {
    final String _sql = "select * from customtagbookmarkmapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches only this table name, and false means the query is not wrapped in a
    // transaction. The callable runs off the main thread each time the LiveData is active and the
    // table has been invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"customtagbookmarkmapping"}, false, new Callable<List<CustomTagMappingItem>>() {
      @Override
      @Nullable
      public List<CustomTagMappingItem> call() throws Exception {
        // The same pooled statement is re-run on every refresh. That is why it is released in
        // finalize and not after each call, as the other readers do.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUserNames = CursorUtil.getColumnIndexOrThrow(_cursor, "userNames");
          final int _cursorIndexOfUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "user_ids");
          final int _cursorIndexOfJerseyNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "jerseyNumbers");
          final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "is_home");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final List<CustomTagMappingItem> _result = new ArrayList<CustomTagMappingItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomTagMappingItem _item;
            final Integer _tmpBookmarkId;
            if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
              _tmpBookmarkId = null;
            } else {
              _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUserNames;
            if (_cursor.isNull(_cursorIndexOfUserNames)) {
              _tmpUserNames = null;
            } else {
              _tmpUserNames = _cursor.getString(_cursorIndexOfUserNames);
            }
            final String _tmpUser_ids;
            if (_cursor.isNull(_cursorIndexOfUserIds)) {
              _tmpUser_ids = null;
            } else {
              _tmpUser_ids = _cursor.getString(_cursorIndexOfUserIds);
            }
            final String _tmpJerseyNumbers;
            if (_cursor.isNull(_cursorIndexOfJerseyNumbers)) {
              _tmpJerseyNumbers = null;
            } else {
              _tmpJerseyNumbers = _cursor.getString(_cursorIndexOfJerseyNumbers);
            }
            final Integer _tmp_is_home;
            if (_cursor.isNull(_cursorIndexOfIsHome)) {
              _tmp_is_home = null;
            } else {
              _tmp_is_home = _cursor.getInt(_cursorIndexOfIsHome);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpCustomTagId;
            if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
              _tmpCustomTagId = null;
            } else {
              _tmpCustomTagId = _cursor.getInt(_cursorIndexOfCustomTagId);
            }
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            final Integer _tmpGame_Id;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGame_Id = null;
            } else {
              _tmpGame_Id = _cursor.getInt(_cursorIndexOfGameId);
            }
            _item = new CustomTagMappingItem(_tmpBookmarkId,_tmpUpdatedAt,_tmpUserNames,_tmpUser_ids,_tmpJerseyNumbers,_tmp_is_home,_tmpCreatedAt,_tmpId,_tmpCustomTagId,_tmpSyncTime,_tmpGame_Id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per refresh, and the statement stays usable for the next
          // one.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is garbage-collected, that is, after the
      // LiveData that owns it is no longer referenced.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the mappings of one game whose custom tag has type 0, joined with custom_tag to add the
   * tag's name and colour code.
   */
  @Override
  public List<BookmarkTagMapping> getAllCustomTagByGameId(final int gameId) {
    // The inner join drops mappings whose customTagId has no row in custom_tag. Rows with type
    // NULL fail both this type = 0 test and the type != 0 test in getAllStatCustomTagByGameId.
    final String _sql = "select customTagId,gameId,name,colorCode,bookmarkId,userNames,is_home,user_ids,jerseyNumbers from customtagbookmarkmapping join custom_tag on customtagbookmarkmapping.customTagId =custom_tag.id where custom_tag.type =0 and customtagbookmarkmapping.gameId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BookmarkTagMapping> _result = new ArrayList<BookmarkTagMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmarkTagMapping _item;
        final Integer _tmpCustomTagId;
        // Columns are read by position 0 to 8 in the SELECT list order, so changing that list
        // means renumbering every read below.
        if (_cursor.isNull(0)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getInt(0);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(1)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(1);
        }
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        final String _tmpColorCode;
        if (_cursor.isNull(3)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getString(3);
        }
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(4)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(4);
        }
        final String _tmpUserNames;
        if (_cursor.isNull(5)) {
          _tmpUserNames = null;
        } else {
          _tmpUserNames = _cursor.getString(5);
        }
        final Integer _tmp_is_home;
        if (_cursor.isNull(6)) {
          _tmp_is_home = null;
        } else {
          _tmp_is_home = _cursor.getInt(6);
        }
        final String _tmpUser_ids;
        if (_cursor.isNull(7)) {
          _tmpUser_ids = null;
        } else {
          _tmpUser_ids = _cursor.getString(7);
        }
        final String _tmpJerseyNumbers;
        if (_cursor.isNull(8)) {
          _tmpJerseyNumbers = null;
        } else {
          _tmpJerseyNumbers = _cursor.getString(8);
        }
        // The BookmarkTagMapping argument order differs from the column order: userNames comes
        // before is_home, bookmarkId after it, and jerseyNumbers before user_ids. Each value is
        // passed by its variable, not by its position.
        _item = new BookmarkTagMapping(_tmpCustomTagId,_tmpGameId,_tmpName,_tmpColorCode,_tmpUserNames,_tmp_is_home,_tmpBookmarkId,_tmpJerseyNumbers,_tmpUser_ids);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The counterpart of getAllCustomTagByGameId for tags whose type is anything other than 0. Row
   * reading and argument order are the same.
   */
  @Override
  public List<BookmarkTagMapping> getAllStatCustomTagByGameId(final int gameId) {
    // Only the type test differs from the query in getAllCustomTagByGameId. Together the two
    // queries cover every joined row of the game whose tag type is not NULL.
    final String _sql = "select customTagId,gameId,name,colorCode,bookmarkId,userNames,is_home,user_ids,jerseyNumbers from customtagbookmarkmapping join custom_tag on customtagbookmarkmapping.customTagId =custom_tag.id where custom_tag.type !=0 and customtagbookmarkmapping.gameId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BookmarkTagMapping> _result = new ArrayList<BookmarkTagMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmarkTagMapping _item;
        final Integer _tmpCustomTagId;
        if (_cursor.isNull(0)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getInt(0);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(1)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(1);
        }
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        final String _tmpColorCode;
        if (_cursor.isNull(3)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getString(3);
        }
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(4)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(4);
        }
        final String _tmpUserNames;
        if (_cursor.isNull(5)) {
          _tmpUserNames = null;
        } else {
          _tmpUserNames = _cursor.getString(5);
        }
        final Integer _tmp_is_home;
        if (_cursor.isNull(6)) {
          _tmp_is_home = null;
        } else {
          _tmp_is_home = _cursor.getInt(6);
        }
        final String _tmpUser_ids;
        if (_cursor.isNull(7)) {
          _tmpUser_ids = null;
        } else {
          _tmpUser_ids = _cursor.getString(7);
        }
        final String _tmpJerseyNumbers;
        if (_cursor.isNull(8)) {
          _tmpJerseyNumbers = null;
        } else {
          _tmpJerseyNumbers = _cursor.getString(8);
        }
        _item = new BookmarkTagMapping(_tmpCustomTagId,_tmpGameId,_tmpName,_tmpColorCode,_tmpUserNames,_tmp_is_home,_tmpBookmarkId,_tmpJerseyNumbers,_tmpUser_ids);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row per custom tag used in the game, carrying the tag's name and colour code.
   */
  @Override
  public List<BookmarkTagMapping> getCustomTagByGameId(final int gameId) {
    // GROUP BY customTagId collapses a tag used on several bookmarks into one row. bookmarkId and
    // is_home are then taken from one row of that group, so they stand for just one of its
    // mappings.
    final String _sql = "select customTagId,gameId,name,colorCode,bookmarkId,is_home from customtagbookmarkmapping join custom_tag on customtagbookmarkmapping.customTagId =custom_tag.id where customtagbookmarkmapping.gameId =? group by customtagbookmarkmapping.customTagId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BookmarkTagMapping> _result = new ArrayList<BookmarkTagMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmarkTagMapping _item;
        final Integer _tmpCustomTagId;
        if (_cursor.isNull(0)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getInt(0);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(1)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(1);
        }
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        final String _tmpColorCode;
        if (_cursor.isNull(3)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getString(3);
        }
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(4)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(4);
        }
        final Integer _tmp_is_home;
        if (_cursor.isNull(5)) {
          _tmp_is_home = null;
        } else {
          _tmp_is_home = _cursor.getInt(5);
        }
        // The query does not select userNames, jerseyNumbers or user_ids, so these are passed as
        // null. Callers get no per-user data from this method.
        final String _tmpUserNames = null;
        final String _tmpJerseyNumbers = null;
        final String _tmpUser_ids = null;
        _item = new BookmarkTagMapping(_tmpCustomTagId,_tmpGameId,_tmpName,_tmpColorCode,_tmpUserNames,_tmp_is_home,_tmpBookmarkId,_tmpJerseyNumbers,_tmpUser_ids);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Joins the mappings of the listed bookmarks with their custom tags, reading the same nine
   * columns as getAllCustomTagByGameId but with no game or type filter.
   */
  @Override
  public List<BookmarkTagMapping> getCustomTagMappingByBookmarkIds(
      final List<Integer> bookmarkIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built from a fixed prefix, one placeholder per id and a closing parenthesis. An
    // empty list gives "in ()" and an empty result, as in getAllStatCustomTagByBookmarkids.
    _stringBuilder.append("select customTagId,gameId,name,colorCode,bookmarkId,userNames,is_home,user_ids,jerseyNumbers from customtagbookmarkmapping join custom_tag on customtagbookmarkmapping.customTagId =custom_tag.id where customtagbookmarkmapping.bookmarkId in (");
    final int _inputSize = bookmarkIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _bookmarkId : bookmarkIds) {
      _statement.bindLong(_argIndex, _bookmarkId);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BookmarkTagMapping> _result = new ArrayList<BookmarkTagMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmarkTagMapping _item;
        final Integer _tmpCustomTagId;
        if (_cursor.isNull(0)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getInt(0);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(1)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(1);
        }
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        final String _tmpColorCode;
        if (_cursor.isNull(3)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getString(3);
        }
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(4)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(4);
        }
        final String _tmpUserNames;
        if (_cursor.isNull(5)) {
          _tmpUserNames = null;
        } else {
          _tmpUserNames = _cursor.getString(5);
        }
        final Integer _tmp_is_home;
        if (_cursor.isNull(6)) {
          _tmp_is_home = null;
        } else {
          _tmp_is_home = _cursor.getInt(6);
        }
        final String _tmpUser_ids;
        if (_cursor.isNull(7)) {
          _tmpUser_ids = null;
        } else {
          _tmpUser_ids = _cursor.getString(7);
        }
        final String _tmpJerseyNumbers;
        if (_cursor.isNull(8)) {
          _tmpJerseyNumbers = null;
        } else {
          _tmpJerseyNumbers = _cursor.getString(8);
        }
        _item = new BookmarkTagMapping(_tmpCustomTagId,_tmpGameId,_tmpName,_tmpColorCode,_tmpUserNames,_tmp_is_home,_tmpBookmarkId,_tmpJerseyNumbers,_tmpUser_ids);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the smallest negative id in the table, or 0 when there is none. It does not compute a
   * new id itself.
   */
  @Override
  public int getNextOfflineTagMappingId() {
    // Examples: ids -3, 5 and 7 give -3; ids 2 and 5 give 0. On an empty table min(id) is NULL,
    // the comparison NULL < 0 is not true, so the else branch gives 0.
    final String _sql = "select case when min(id) < 0 then min(id) else 0 end from customtagbookmarkmapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always returns exactly one row, so the else branch is only a fallback.
      // getInt on the single column yields the value chosen by the CASE expression.
      if(_cursor.moveToFirst()) {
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

  /**
   * Reports that this DAO needs no type converters. Every column is bound and read directly as a
   * long, an int or a string.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
