/*
 * Stores and reads roster mappings (links between users, bookmarks, custom tags and games) in a
 * Room database, and also updates rows of the bookmarks table. Each write runs inside a
 * transaction on __db that it opens and closes itself, after assertNotSuspendingTransaction. The
 * reusable delete statements held in fields are acquired before use and released in a finally
 * block. Each read binds its int arguments by 1-based position, walks a Cursor into a fresh list,
 * and closes the cursor and releases the query in finally. getAllLiveData instead hands a Callable
 * to the invalidation tracker, so the query reruns whenever rostermapping changes.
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

import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.data.RoasterUserMapping;
import com.garlato.snipbackai.data.RosterTagMapping;
import com.garlato.snipbackai.data.RostersItem;
import com.garlato.snipbackai.room.dataconverter.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RosterMappingDao_Impl implements RosterMappingDao {
  // The one database handle that every adapter, shared statement and query in this class runs
  // against.
  private final RoomDatabase __db;

  // Writes RostersItem rows; bind() fills the nine placeholders in the same order as the column
  // list in createQuery().
  private final EntityInsertionAdapter<RostersItem> __insertionAdapterOfRostersItem;

  // Writes a BookmarksItem over its existing row: 26 SET placeholders followed by the WHERE id
  // placeholder, 27 bindings in all.
  private final EntityDeletionOrUpdateAdapter<BookmarksItem> __updateAdapterOfBookmarksItem;

  // Reusable DELETE statement for deleteAll; it must be released after every acquire so it can be
  // handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Used only by the bookmark update adapter, to turn the audio list into a single string column.
  private final Converter __converter = new Converter();

  // Every adapter and statement is tied to the same __db, so each write uses the connection and
  // transaction that the calling method opened.
  public RosterMappingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRostersItem = new EntityInsertionAdapter<RostersItem>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RostersItem entity) {
        // Each boxed getter is checked before binding, so a null field becomes SQL NULL instead of
        // failing when it is unboxed; indices 1 to 9 must stay aligned with the column order in
        // createQuery().
        if (entity.getBookmarkId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getBookmarkId());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUpdatedAt());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getUserId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCreatedAt());
        }
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
        if (entity.getCustomTagId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCustomTagId());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getGameId());
        }
        if (entity.getJersey_number() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getJersey_number());
        }
        // getSyncTime feeds the ninth column, sync_time, which is the one column whose name
        // differs from its getter.
        if (entity.getSyncTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSyncTime());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that inserting a row whose key already exists deletes the old row and
        // writes the new one, so re-inserting the same roster item overwrites it instead of
        // throwing.
        return "INSERT OR REPLACE INTO `RosterMapping` (`bookmarkId`,`updatedAt`,`userId`,`createdAt`,`id`,`customTagId`,`gameId`,`jersey_number`,`sync_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfBookmarksItem = new EntityDeletionOrUpdateAdapter<BookmarksItem>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookmarksItem entity) {
        // The id is bound twice: here as the new value of the id column, and at position 27 for
        // the WHERE clause, so the row keeps its own id.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUniqueId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getUserId());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getOrganizationId());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getGameId());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSessionId());
        }
        if (entity.getJobStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getJobStatus());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCreatedAt());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(9);
        } else {
          // duration and bookmarkDate are bound as doubles, unlike the integer columns around
          // them.
          statement.bindDouble(9, entity.getDuration());
        }
        if (entity.getBookmarkDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getBookmarkDate());
        }
        // isDeleted, isPublic, isGlobal and isOffline are bound with bindLong, so they are stored
        // as integers rather than booleans.
        if (entity.isDeleted() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.isDeleted());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getUpdatedAt());
        }
        if (entity.getJobId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getJobId());
        }
        if (entity.getPreferred_view() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getPreferred_view());
        }
        if (entity.isPublic() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.isPublic());
        }
        if (entity.getAudioUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAudioUrl());
        }
        // The audio list is serialized by the converter; a null string from it is stored as NULL.
        final String _tmp = __converter.listToStringAudioItem(entity.getAudio());
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp);
        }
        if (entity.isGlobal() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.isGlobal());
        }
        if (entity.getGeneratedBy() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getGeneratedBy());
        }
        if (entity.getJobStatusCode() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getJobStatusCode());
        }
        if (entity.getColorCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getColorCode());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getStatus());
        }
        if (entity.isOffline() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.isOffline());
        }
        if (entity.getCustomTagId() == null) {
          statement.bindNull(24);
        } else {
          // In bookmarks, customTagId is bound as a string, whereas the roster insert binds its
          // own customTagId as a long.
          statement.bindString(24, entity.getCustomTagId());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getSyncTime());
        }
        if (entity.getBookmark_comment() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getBookmark_comment());
        }
        // Position 27 feeds WHERE id = ?; with a null id the clause compares against NULL, which
        // matches no row, so nothing is updated.
        if (entity.getId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; the calling method then skips
        // setTransactionSuccessful, so the transaction rolls back.
        return "UPDATE OR ABORT `bookmarks` SET `id` = ?,`uniqueId` = ?,`userId` = ?,`organizationId` = ?,`gameId` = ?,`sessionId` = ?,`jobStatus` = ?,`createdAt` = ?,`duration` = ?,`bookmarkDate` = ?,`isDeleted` = ?,`updatedAt` = ?,`jobId` = ?,`preferred_view` = ?,`isPublic` = ?,`audioUrl` = ?,`audio` = ?,`isGlobal` = ?,`generatedBy` = ?,`jobStatusCode` = ?,`colorCode` = ?,`status` = ?,`isOffline` = ?,`customTagId` = ?,`sync_time` = ?,`bookmark_comment` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every roster row is removed; SQLite table names ignore
        // case, so rostermapping refers to the RosterMapping table.
        final String _query = "DELETE FROM rostermapping";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder is bound by deleteById before each run.
        final String _query = "DELETE FROM rostermapping where id =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RostersItem rostersItem) {
    // Rejects the call if a suspending (coroutine) transaction is active, since this blocking
    // transaction would not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
      // rolls back the partial write.
      __insertionAdapterOfRostersItem.insert(rostersItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<RostersItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list are committed together or not at all; an empty list commits an empty
      // transaction.
      __insertionAdapterOfRostersItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBookmark(final BookmarksItem bookmarkItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows updated; it is discarded here, so an update that
      // matches no row passes silently.
      __updateAdapterOfBookmarksItem.handle(bookmarkItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // is returned even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is ignored, so deleting from an empty table is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; the shared statement keeps this binding until
    // it is released.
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
  public LiveData<List<RostersItem>> getAllLiveData() {
    final String _sql = "select * from rostermapping";
    // The query has no arguments; it is acquired once and reused on every rerun of the Callable
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the Callable runs outside a transaction; the table array lists the tables to
    // watch, so any write to rostermapping reruns call() and posts a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rostermapping"}, false, new Callable<List<RostersItem>>() {
      @Override
      @Nullable
      public List<RostersItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the column order of select * does not matter;
          // a missing column throws instead of reading the wrong data.
          final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jersey_number");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          // The list is sized to the row count up front; zero rows yields an empty list, not null.
          final List<RostersItem> _result = new ArrayList<RostersItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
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
            final Integer _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            }
            final Integer _tmpJersey_number;
            if (_cursor.isNull(_cursorIndexOfJerseyNumber)) {
              _tmpJersey_number = null;
            } else {
              _tmpJersey_number = _cursor.getInt(_cursorIndexOfJerseyNumber);
            }
            // sync_time is read as Long; the other numeric columns are read as Integer and left
            // null when the column is NULL.
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            // The argument order must match the RostersItem constructor: bookmarkId, updatedAt,
            // userId, createdAt, id, customTagId, gameId, jersey_number, syncTime.
            _result.add(new RostersItem(_tmpBookmarkId,_tmpUpdatedAt,_tmpUserId,_tmpCreatedAt,_tmpId,_tmpCustomTagId,_tmpGameId,_tmpJersey_number,_tmpSyncTime));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query outlives each call() because it is reused across reruns, so it is released only
      // when this Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<RoasterUserMapping> getAllCustomTagUserByGameIdGroupByTagId(final int gameId) {
    // The inner join keeps only roster rows whose userId matches a user. The columns are read by
    // position 0 to 5 in select order, so the two must change together; there is no GROUP BY, so
    // each matching roster row becomes one entry.
    final String _sql = "select customTagId,gameId,name,userId,bookmarkId,jersey_number from rostermapping join users  "
            + "  on  rostermapping.userId =users.id  "
            + " where rostermapping.gameId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RoasterUserMapping> _result = new ArrayList<RoasterUserMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpCustomTagId;
        // Only jersey_number (position 5) is null-checked; the other numeric columns are read
        // straight into primitives.
        _tmpCustomTagId = _cursor.getInt(0);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(1);
        final String _tmpName;
        _tmpName = _cursor.getString(2);
        final int _tmpId;
        _tmpId = _cursor.getInt(3);
        final int _tmpBookmarkId;
        _tmpBookmarkId = _cursor.getInt(4);
        final Integer _tmpJersey_number;
        if (_cursor.isNull(5)) {
          _tmpJersey_number = null;
        } else {
          _tmpJersey_number = _cursor.getInt(5);
        }
        _result.add(new RoasterUserMapping(_tmpCustomTagId,_tmpGameId,_tmpName,_tmpId,_tmpBookmarkId,_tmpJersey_number));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoasterUserMapping> getAllCustomTagUserByGameId(final int gameId) {
    // Same SQL and same row mapping as getAllCustomTagUserByGameIdGroupByTagId, so both return the
    // same list for the same gameId.
    final String _sql = "select customTagId,gameId,name,userId,bookmarkId,jersey_number from rostermapping join users  "
            + "  on  rostermapping.userId =users.id  "
            + " where rostermapping.gameId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RoasterUserMapping> _result = new ArrayList<RoasterUserMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpCustomTagId;
        _tmpCustomTagId = _cursor.getInt(0);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(1);
        final String _tmpName;
        _tmpName = _cursor.getString(2);
        final int _tmpId;
        _tmpId = _cursor.getInt(3);
        final int _tmpBookmarkId;
        _tmpBookmarkId = _cursor.getInt(4);
        final Integer _tmpJersey_number;
        if (_cursor.isNull(5)) {
          _tmpJersey_number = null;
        } else {
          _tmpJersey_number = _cursor.getInt(5);
        }
        _result.add(new RoasterUserMapping(_tmpCustomTagId,_tmpGameId,_tmpName,_tmpId,_tmpBookmarkId,_tmpJersey_number));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getUserNameByBookmark(final int bookmarkId, final int customTagId) {
    // Returns one name per matching roster row without DISTINCT, so a user mapped twice to the
    // same bookmark and tag appears twice; no match gives an empty list.
    final String _sql = "select name from users join rostermapping  "
            + "  on  users.id =rostermapping.userId  "
            + " where rostermapping.bookmarkId =? and rostermapping.customTagId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookmarkId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, customTagId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only column 0, name, is selected, so each row yields exactly one string.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RosterTagMapping> getCustomTagByBookmark(final int bookmarkId) {
    // name and colorCode come from custom_tag through the join. GROUP BY customTagId yields one
    // row per tag on the bookmark; its other columns, such as userId, come from one of that
    // group's rows, chosen by SQLite.
    final String _sql = "select customTagId,gameId,name,userId,bookmarkId ,colorCode from rostermapping join custom_tag  "
            + "  on  rostermapping.customTagId =custom_tag.id  "
            + " where rostermapping.bookmarkId =?  group by customTagId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookmarkId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RosterTagMapping> _result = new ArrayList<RosterTagMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpCustomTagId;
        _tmpCustomTagId = _cursor.getInt(0);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(1);
        final String _tmpName;
        _tmpName = _cursor.getString(2);
        final int _tmpId;
        _tmpId = _cursor.getInt(3);
        final int _tmpBookmarkId;
        _tmpBookmarkId = _cursor.getInt(4);
        final String _tmpColorCode;
        _tmpColorCode = _cursor.getString(5);
        _result.add(new RosterTagMapping(_tmpCustomTagId,_tmpGameId,_tmpName,_tmpId,_tmpBookmarkId,_tmpColorCode));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long lastSyncTimeForGame(final int gameId) {
    // The query reads bookmarks, not rostermapping; MAX is an aggregate, so it returns exactly one
    // row even when the game has no bookmarks, and moveToFirst succeeds.
    final String _sql = "select max(sync_time) from bookmarks where gameId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The 0L branch runs only if the cursor has no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Gives outside code the same converter instance that this DAO uses to bind bookmark audio.
  public static Converter getConverter(RosterMappingDao_Impl dao)
  {
      return dao.__converter;
  }

  // Gives outside code the database handle that this DAO runs every statement on.
  public static RoomDatabase getDb(RosterMappingDao_Impl dao)
  {
      return dao.__db;
  }


  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<RoasterUserMapping> getCustomTagUserByGameId(final int gameId) {
    // A roster row is returned only if it has a matching user and a bookmark with isDeleted = 0; a
    // NULL isDeleted does not match. GROUP BY rostermapping.userId collapses the result to one row
    // per user, whose tag, bookmark and jersey come from one of that user's rows.
    final String _sql = "select rostermapping.customTagId,rostermapping.gameId,users.name,rostermapping.userId,rostermapping.bookmarkId,rostermapping.jersey_number from rostermapping "
            + "join users"
            + "    on  rostermapping.userId =users.id "
            + " join bookmarks on bookmarkId =bookmarks.id "
            + " where rostermapping.gameId =? and bookmarks.isDeleted = 0 group by rostermapping.userId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RoasterUserMapping> _result = new ArrayList<RoasterUserMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpCustomTagId;
        // The columns are read by position, as in the other joined queries; the select list here
        // is fully qualified, but the indexes are the same.
        _tmpCustomTagId = _cursor.getInt(0);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(1);
        final String _tmpName;
        _tmpName = _cursor.getString(2);
        final int _tmpId;
        _tmpId = _cursor.getInt(3);
        final int _tmpBookmarkId;
        _tmpBookmarkId = _cursor.getInt(4);
        final Integer _tmpJersey_number;
        if (_cursor.isNull(5)) {
          _tmpJersey_number = null;
        } else {
          _tmpJersey_number = _cursor.getInt(5);
        }
        // An empty join result gives an empty list.
        _result.add(new RoasterUserMapping(_tmpCustomTagId,_tmpGameId,_tmpName,_tmpId,_tmpBookmarkId,_tmpJersey_number));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
