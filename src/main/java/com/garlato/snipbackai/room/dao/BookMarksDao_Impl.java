/*
 * Maps BookmarksItem objects to and from the bookmarks table of a Room database and implements the
 * BookMarksDao interface. Writes go through Room's insertion, deletion and update adapters or
 * through shared prepared statements, and each one runs inside a transaction on the same
 * RoomDatabase, so a failure rolls the change back. Reads bind a game or bookmark id into a pooled
 * RoomSQLiteQuery, walk the cursor column by column and rebuild each BookmarksItem from its 26
 * values; the audio list passes through Converter in both directions. One-shot reads return a
 * list, a single item or a number. LiveData reads hand a Callable to the database's invalidation
 * tracker, which re-runs it after changes to the bookmarks table while the LiveData is observed.
 * Several reads differ only in how they filter on isGlobal, generatedBy and isDeleted, so the same
 * row can appear in more than one list.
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

import com.garlato.snipbackai.data.AudioItem;
import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.room.dataconverter.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance is tied to the RoomDatabase given to its constructor. Every adapter and shared
 * statement below is created against that database once and then reused by every call on this
 * object, so a statement compiled for one call is handed out again on later calls.
 */
public final class BookMarksDao_Impl implements BookMarksDao {
  /**
   * The database that every query, cursor and transaction in this class runs against. The adapters
   * and shared statements built in the constructor hold the same reference, so all of them see the
   * same connection pool and invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole BookmarksItem rows with INSERT OR REPLACE. Both insert overloads use it, and each
   * wraps it in a transaction of its own.
   */
  private final EntityInsertionAdapter<BookmarksItem> __insertionAdapterOfBookmarksItem;

  /**
   * Turns the audio list into a single text column and back again. It is created here with new
   * rather than supplied to the database, which is why getRequiredConverters has nothing to
   * report.
   */
  private final Converter __converter = new Converter();

  /**
   * Deletes by the id column only; the other 25 values of the item passed in play no part in
   * choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<BookmarksItem> __deletionAdapterOfBookmarksItem;

  /**
   * Rewrites all 26 columns of the row whose id equals the item's id; see the bindings at
   * positions 1 and 27 below.
   */
  private final EntityDeletionOrUpdateAdapter<BookmarksItem> __updateAdapterOfBookmarksItem;

  /**
   * Reusable statement that empties the table. deleteAll acquires it for the length of one call
   * and releases it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement for deleteById. Its single parameter is compared with the gameId column, so
   * one execution removes every bookmark of one game.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable statement for deleteBookmarkById. Its parameter is compared with the id column, the
   * same key the deletion and update adapters match on.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmarkById;

  /**
   * Builds the three entity adapters and the three shared statements up front. Each one only
   * stores its SQL text here. Room compiles the statement the first time it is acquired and then
   * hands the same compiled statement back whenever no other call is holding it.
   */
  public BookMarksDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Room's insertion adapter compiles the SQL from createQuery once. For every item it then
    // calls bind below and executes the statement, so the cost of parsing the SQL is paid only on
    // first use.
    this.__insertionAdapterOfBookmarksItem = new EntityInsertionAdapter<BookmarksItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes insert an upsert. When a new row clashes with an existing one on
        // the key or on another unique constraint, SQLite deletes the old row and writes the new
        // one. An item that already has id 42 therefore overwrites row 42 instead of failing. The
        // 26 columns listed here must stay in the same order as the bind positions below.
        return "INSERT OR REPLACE INTO `bookmarks` (`id`,`uniqueId`,`userId`,`organizationId`,`gameId`,`sessionId`,`jobStatus`,`createdAt`,`duration`,`bookmarkDate`,`isDeleted`,`updatedAt`,`jobId`,`preferred_view`,`isPublic`,`audioUrl`,`audio`,`isGlobal`,`generatedBy`,`jobStatusCode`,`colorCode`,`status`,`isOffline`,`customTagId`,`sync_time`,`bookmark_comment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 26 placeholders from the item's getters, one position per column, in the order
      // of the column list above. Each nullable value is checked first because the bind methods
      // take primitives, and unboxing a null Integer, Double or Long would throw a
      // NullPointerException; a null becomes SQL NULL instead of a zero.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookmarksItem value) {
        // A null id is bound as SQL NULL. What the table then stores for it is decided by the
        // column's definition in the schema, not by this class.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          // The Integer is unboxed and widened to long for bindLong; SQLite stores it as an
          // integer value.
          statement.bindLong(1, value.getId());
        }
        if (value.getUniqueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getUniqueId());
        }
        if (value.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getUserId());
        }
        if (value.getOrganizationId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getOrganizationId());
        }
        if (value.getGameId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getGameId());
        }
        if (value.getSessionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getSessionId());
        }
        if (value.getJobStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getJobStatus());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreatedAt());
        }
        if (value.getDuration() == null) {
          statement.bindNull(9);
        } else {
          // Duration and bookmarkDate are Doubles and go through bindDouble, so a fractional value
          // such as 12.5 is stored without truncation; the read side uses getDouble to match.
          statement.bindDouble(9, value.getDuration());
        }
        if (value.getBookmarkDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, value.getBookmarkDate());
        }
        if (value.isDeleted() == null) {
          statement.bindNull(11);
        } else {
          // isDeleted is an Integer flag bound as a long. Most reads compare it with 0, so only a
          // stored 0 counts as not deleted. A NULL stored here hides the row from every read that
          // filters on isDeleted, because NULL = 0 is never true in SQL.
          statement.bindLong(11, value.isDeleted());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getUpdatedAt());
        }
        if (value.getJobId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getJobId());
        }
        if (value.getPreferred_view() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getPreferred_view());
        }
        if (value.isPublic() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.isPublic());
        }
        if (value.getAudioUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getAudioUrl());
        }
        // The audio list is serialized by the Converter before binding. If the converter returns
        // null, the column gets NULL, and every read later passes that NULL back into
        // stringToListAudioItem.
        final String _tmp = __converter.listToStringAudioItem(value.getAudio());
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp);
        }
        if (value.isGlobal() == null) {
          statement.bindNull(18);
        } else {
          // isGlobal decides which per-game lists a row shows up in. The values 3, 4 and 5 are
          // matched by the queries further down, and a NULL fails every equality test in them.
          statement.bindLong(18, value.isGlobal());
        }
        if (value.getGeneratedBy() == null) {
          statement.bindNull(19);
        } else {
          // A generatedBy of 2 routes a row to getStatBookmarkLiveData and keeps it out of the
          // other per-game lists. A NULL here keeps the row out of both groups, since neither
          // generatedBy = 2 nor generatedBy != 2 is true for NULL.
          statement.bindLong(19, value.getGeneratedBy());
        }
        if (value.getJobStatusCode() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getJobStatusCode());
        }
        if (value.getColorCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getColorCode());
        }
        if (value.getStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, value.getStatus());
        }
        if (value.isOffline() == null) {
          statement.bindNull(23);
        } else {
          // getOfflineBookmarks selects only rows where this value is exactly 1, so any other
          // value, NULL included, keeps a row out of that list.
          statement.bindLong(23, value.isOffline());
        }
        if (value.getCustomTagId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getCustomTagId());
        }
        if (value.getSyncTime() == null) {
          statement.bindNull(25);
        } else {
          // sync_time is a Long and is bound with its full 64-bit value; lastSyncTimeForGame takes
          // the maximum of this column per game.
          statement.bindLong(25, value.getSyncTime());
        }
        if (value.getBookmark_comment() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getBookmark_comment());
        }
      }
    };
    // Deletion adapter behind deleteOfflineBookmark. It binds only the key, so the item passed in
    // needs nothing but a correct id.
    this.__deletionAdapterOfBookmarksItem = new EntityDeletionOrUpdateAdapter<BookmarksItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id alone. An item with no matching row deletes nothing, and no error is
        // raised.
        return "DELETE FROM `bookmarks` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookmarksItem value) {
        // With a null id the WHERE clause becomes id = NULL, which SQL never treats as true, so no
        // row is deleted.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    // Update adapter behind updateBookmark. It writes every column, so any value left null on the
    // item is stored as NULL and replaces whatever that column held before.
    this.__updateAdapterOfBookmarksItem = new EntityDeletionOrUpdateAdapter<BookmarksItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation and throws. updateBookmark
        // then skips setTransactionSuccessful, so endTransaction rolls the change back. The
        // placeholders are the 26 columns in insert order plus a 27th for the WHERE clause.
        return "UPDATE OR ABORT `bookmarks` SET `id` = ?,`uniqueId` = ?,`userId` = ?,`organizationId` = ?,`gameId` = ?,`sessionId` = ?,`jobStatus` = ?,`createdAt` = ?,`duration` = ?,`bookmarkDate` = ?,`isDeleted` = ?,`updatedAt` = ?,`jobId` = ?,`preferred_view` = ?,`isPublic` = ?,`audioUrl` = ?,`audio` = ?,`isGlobal` = ?,`generatedBy` = ?,`jobStatusCode` = ?,`colorCode` = ?,`status` = ?,`isOffline` = ?,`customTagId` = ?,`sync_time` = ?,`bookmark_comment` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookmarksItem value) {
        // Position 1 sets id to the item's own id, the same value bound at position 27, so the key
        // of the updated row stays as it was.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getUniqueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getUniqueId());
        }
        if (value.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getUserId());
        }
        if (value.getOrganizationId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getOrganizationId());
        }
        if (value.getGameId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getGameId());
        }
        if (value.getSessionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getSessionId());
        }
        if (value.getJobStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getJobStatus());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreatedAt());
        }
        if (value.getDuration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, value.getDuration());
        }
        if (value.getBookmarkDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, value.getBookmarkDate());
        }
        if (value.isDeleted() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.isDeleted());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getUpdatedAt());
        }
        if (value.getJobId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getJobId());
        }
        if (value.getPreferred_view() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getPreferred_view());
        }
        if (value.isPublic() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.isPublic());
        }
        if (value.getAudioUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getAudioUrl());
        }
        // Same audio conversion as in the insert adapter, so the update and insert paths store the
        // list in one and the same text form.
        final String _tmp = __converter.listToStringAudioItem(value.getAudio());
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp);
        }
        if (value.isGlobal() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.isGlobal());
        }
        if (value.getGeneratedBy() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getGeneratedBy());
        }
        if (value.getJobStatusCode() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getJobStatusCode());
        }
        if (value.getColorCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getColorCode());
        }
        if (value.getStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, value.getStatus());
        }
        if (value.isOffline() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, value.isOffline());
        }
        if (value.getCustomTagId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getCustomTagId());
        }
        if (value.getSyncTime() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.getSyncTime());
        }
        if (value.getBookmark_comment() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getBookmark_comment());
        }
        // Position 27 feeds WHERE id = ? and selects the row to rewrite. If no row has this id,
        // the update changes nothing and does not insert a row in its place.
        if (value.getId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, value.getId());
        }
      }
    };
    // Deletes every row, including those flagged offline or deleted, because the statement has no
    // WHERE clause.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM bookmarks";
        return _query;
      }
    };
    // Removes every bookmark of one game: binding 7 clears each row whose gameId is 7, whatever
    // its isGlobal, generatedBy or isDeleted values.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM bookmarks where gameId =?";
        return _query;
      }
    };
    // Deletes by id, the same key the deletion adapter uses, but takes a bare int, so no
    // BookmarksItem has to be built first.
    this.__preparedStmtOfDeleteBookmarkById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM bookmarks where id =?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one item inside its own transaction, so a failure in binding or execution
   * leaves the table unchanged.
   */
  @Override
  public void insert(final BookmarksItem subscriber) {
    // Room's check against calling this blocking method from within a suspending transaction. It
    // runs before any transaction or statement is opened.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end in finally. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarksItem.insert(subscriber);
      // Reached only after the insert has returned normally; without this call, endTransaction
      // would discard the row.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every exit from the try block, committing or rolling back and ending the
      // transaction even while an exception is propagating.
      __db.endTransaction();
    }
  }

  /**
   * Inserts a whole list in one transaction. If the fifth of ten items fails, the four already
   * written are rolled back as well. An empty list opens and commits a transaction that writes
   * nothing.
   */
  @Override
  public void insert(final List<BookmarksItem> subscriber) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its one compiled statement once per element, reusing the
      // statement across the whole list.
      __insertionAdapterOfBookmarksItem.insert(subscriber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals the given item's id, inside a transaction; no other value of
   * the item is looked at.
   */
  @Override
  public void deleteOfflineBookmark(final BookmarksItem bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, 0 or 1 for a match on id, but this method does
      // not pass that count back to its caller.
      __deletionAdapterOfBookmarksItem.handle(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the matching row inside a transaction. A constraint failure raised by UPDATE OR ABORT
   * propagates to the caller after the rollback.
   */
  @Override
  public void updateBookmark(final BookmarksItem bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An item whose id matches no row leaves the table as it was; nothing is inserted in its
      // place.
      __updateAdapterOfBookmarksItem.handle(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction, using the shared DELETE statement built in the
   * constructor.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the compiled shared statement, or creates a separate one when another
    // thread already holds it, so concurrent calls do not overwrite each other's bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows; this method ignores it and
        // returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement can be handed out again, even when
      // the transaction failed and rolled back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes every bookmark of the game whose number is passed in. For example, 7 removes all rows
   * with gameId 7 in one transaction.
   */
  @Override
  public void deleteById(final int gameId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Bound once, at position 1, before the transaction begins; only the execute step runs inside
    // the transaction.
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

  /**
   * Removes the row with this id. Unlike deleteOfflineBookmark, it needs only the int and not a
   * whole item.
   */
  @Override
  public void deleteBookmarkById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmarkById.acquire();
    int _argIndex = 1;
    // Position 1 is the only placeholder in "where id =?", so no further index is used.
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
      __preparedStmtOfDeleteBookmarkById.release(_stmt);
    }
  }

  /**
   * One-shot blocking read of a game's bookmarks, returned as a new list built from a cursor.
   * Unlike the LiveData reads, the result does not update when the table changes afterwards.
   */
  @Override
  public List<BookmarksItem> getBookMarksByGameId(final int gameId) {
    // Keeps a row when gameId matches, isDeleted is 0, generatedBy is not 2 and isGlobal is
    // anything but 3, NULL included. For game 7, a row with isGlobal 5 is kept here although
    // getMyBookmarkLiveData drops it, and a row with generatedBy NULL is dropped because NULL != 2
    // is not true.
    final String _sql = "select * from bookmarks where (isGlobal != 3 or isGlobal is null) and generatedBy !=2 and gameId=? and isDeleted = 0";
    // Takes a pooled query object with room for one argument. It goes back to the pool through
    // release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Runs after binding but before the query, so a call made inside a suspending transaction
    // fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. false means the cursor is not first copied into
    // memory, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // when a name is absent, so a table without, for example, bookmark_comment fails here rather
      // than partway through a row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfBookmarkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkDate");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfPreferredView = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_view");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfIsGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlobal");
      final int _cursorIndexOfGeneratedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedBy");
      final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfBookmarkComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_comment");
      // Sized to the row count so the list does not grow while it fills. A query with no match
      // returns this list empty, never null.
      final List<BookmarksItem> _result = new ArrayList<BookmarksItem>(_cursor.getCount());
      // The cursor starts before the first row, so each pass of moveToNext reads one row, and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final BookmarksItem _item;
        final Integer _tmpId;
        // Each column is checked with isNull first because the Integer, Double and Long fields use
        // null for an absent value, and the primitive getters do not report NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // getInt reads the column as a 32-bit int, the range the Integer field can hold.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
        final String _tmpJobStatus;
        if (_cursor.isNull(_cursorIndexOfJobStatus)) {
          _tmpJobStatus = null;
        } else {
          _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // Duration is read back with getDouble, which matches bindDouble on the write side, so
        // fractions come back as written.
        final Double _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        }
        final Double _tmpBookmarkDate;
        if (_cursor.isNull(_cursorIndexOfBookmarkDate)) {
          _tmpBookmarkDate = null;
        } else {
          _tmpBookmarkDate = _cursor.getDouble(_cursorIndexOfBookmarkDate);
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
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final Integer _tmpPreferred_view;
        if (_cursor.isNull(_cursorIndexOfPreferredView)) {
          _tmpPreferred_view = null;
        } else {
          _tmpPreferred_view = _cursor.getInt(_cursorIndexOfPreferredView);
        }
        final Integer _tmpIsPublic;
        if (_cursor.isNull(_cursorIndexOfIsPublic)) {
          _tmpIsPublic = null;
        } else {
          _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
        }
        final String _tmpAudioUrl;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudioUrl = null;
        } else {
          _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        // The audio column is read as text, or as null, and handed to the Converter, which
        // rebuilds the list. The Converter is called for NULL too, so what an absent audio value
        // turns into is decided there.
        final List<AudioItem> _tmpAudio;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAudio);
        }
        _tmpAudio = __converter.stringToListAudioItem(_tmp);
        final Integer _tmpIsGlobal;
        if (_cursor.isNull(_cursorIndexOfIsGlobal)) {
          _tmpIsGlobal = null;
        } else {
          _tmpIsGlobal = _cursor.getInt(_cursorIndexOfIsGlobal);
        }
        final Integer _tmpGeneratedBy;
        if (_cursor.isNull(_cursorIndexOfGeneratedBy)) {
          _tmpGeneratedBy = null;
        } else {
          _tmpGeneratedBy = _cursor.getInt(_cursorIndexOfGeneratedBy);
        }
        final String _tmpJobStatusCode;
        if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
          _tmpJobStatusCode = null;
        } else {
          _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
        }
        final String _tmpColorCode;
        if (_cursor.isNull(_cursorIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpIsOffline;
        if (_cursor.isNull(_cursorIndexOfIsOffline)) {
          _tmpIsOffline = null;
        } else {
          _tmpIsOffline = _cursor.getInt(_cursorIndexOfIsOffline);
        }
        final String _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getString(_cursorIndexOfCustomTagId);
        }
        // sync_time uses getLong, matching the Long field and the 64-bit bind on write, so large
        // values are not cut down to int.
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        final String _tmpBookmark_comment;
        if (_cursor.isNull(_cursorIndexOfBookmarkComment)) {
          _tmpBookmark_comment = null;
        } else {
          _tmpBookmark_comment = _cursor.getString(_cursorIndexOfBookmarkComment);
        }
        // The constructor arguments follow the column order of the table, which is also the order
        // of the insert binds. Swapping two arguments of the same type, such as the two Double
        // values, would still compile but would put each value in the wrong field.
        _item = new BookmarksItem(_tmpId,_tmpUniqueId,_tmpUserId,_tmpOrganizationId,_tmpGameId,_tmpSessionId,_tmpJobStatus,_tmpCreatedAt,_tmpDuration,_tmpBookmarkDate,_tmpIsDeleted,_tmpUpdatedAt,_tmpJobId,_tmpPreferred_view,_tmpIsPublic,_tmpAudioUrl,_tmpAudio,_tmpIsGlobal,_tmpGeneratedBy,_tmpJobStatusCode,_tmpColorCode,_tmpStatus,_tmpIsOffline,_tmpCustomTagId,_tmpSyncTime,_tmpBookmark_comment);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned on every exit, including an exception
      // thrown while a row is being mapped.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest sync_time among all rows of one game, deleted rows included, because this
   * query has no isDeleted filter.
   */
  @Override
  public long lastSyncTimeForGame(final int gameId) {
    // An aggregate query without GROUP BY yields exactly one row. With rows whose sync_time is 100
    // and 250 it returns 250; when the game has no rows, that one value is NULL.
    final String _sql = "select max(sync_time) from bookmarks where gameId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // For this aggregate the cursor has a row, so the else branch with 0 covers only a cursor
      // that comes back empty.
      if (_cursor.moveToFirst()) {
        // Reads column 0, the maximum. When that value is NULL, Android's window-backed SQLite
        // cursor gives 0 from getLong, so a game with no bookmarks yields 0.
        _result = _cursor.getLong(0);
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
   * Returns a LiveData of a game's team bookmarks, which Room refreshes after each change to the
   * bookmarks table while the LiveData has observers.
   */
  @Override
  public LiveData<List<BookmarksItem>> getTeamBookmarkLiveData(final int gameId) {
    // Only isGlobal 3 or 4 pass; a NULL isGlobal fails both equalities and is left out. For game
    // 7, rows with isGlobal 3, 4, 5 and NULL give only the 3 and 4 rows here. Rows with
    // generatedBy 2, or whose isDeleted is not 0, are excluded as well.
    final String _sql = "select * from bookmarks where (isGlobal = 3 or isGlobal = 4) and generatedBy !=2  and gameId=? and isDeleted = 0";
    // The query object is bound once here and then kept by the Callable for the LiveData's
    // lifetime, so every refresh uses the same gameId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // The table list names what the tracker watches, and false means the Callable is not run
    // inside a transaction. Room runs the Callable on its query executor, not on the thread that
    // called this method.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmarks"}, false, new Callable<List<BookmarksItem>>() {
      @Override
      @Nullable
      public List<BookmarksItem> call() throws Exception {
        // Each refresh opens a fresh cursor on the same bound statement and builds a brand-new
        // list, so observers receive a new object every time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBookmarkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkDate");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfPreferredView = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_view");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
          final int _cursorIndexOfIsGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlobal");
          final int _cursorIndexOfGeneratedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedBy");
          final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          final int _cursorIndexOfBookmarkComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_comment");
          // Sized from the cursor's row count, which may be 0; an empty list is still delivered to
          // observers.
          final List<BookmarksItem> _result = new ArrayList<BookmarksItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookmarksItem _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
            final String _tmpJobStatus;
            if (_cursor.isNull(_cursorIndexOfJobStatus)) {
              _tmpJobStatus = null;
            } else {
              _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final Double _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            }
            final Double _tmpBookmarkDate;
            if (_cursor.isNull(_cursorIndexOfBookmarkDate)) {
              _tmpBookmarkDate = null;
            } else {
              _tmpBookmarkDate = _cursor.getDouble(_cursorIndexOfBookmarkDate);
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
            final String _tmpJobId;
            if (_cursor.isNull(_cursorIndexOfJobId)) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            final Integer _tmpPreferred_view;
            if (_cursor.isNull(_cursorIndexOfPreferredView)) {
              _tmpPreferred_view = null;
            } else {
              _tmpPreferred_view = _cursor.getInt(_cursorIndexOfPreferredView);
            }
            final Integer _tmpIsPublic;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmpIsPublic = null;
            } else {
              _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            final List<AudioItem> _tmpAudio;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAudio)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAudio);
            }
            _tmpAudio = __converter.stringToListAudioItem(_tmp);
            final Integer _tmpIsGlobal;
            if (_cursor.isNull(_cursorIndexOfIsGlobal)) {
              _tmpIsGlobal = null;
            } else {
              _tmpIsGlobal = _cursor.getInt(_cursorIndexOfIsGlobal);
            }
            final Integer _tmpGeneratedBy;
            if (_cursor.isNull(_cursorIndexOfGeneratedBy)) {
              _tmpGeneratedBy = null;
            } else {
              _tmpGeneratedBy = _cursor.getInt(_cursorIndexOfGeneratedBy);
            }
            final String _tmpJobStatusCode;
            if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
              _tmpJobStatusCode = null;
            } else {
              _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
            }
            final String _tmpColorCode;
            if (_cursor.isNull(_cursorIndexOfColorCode)) {
              _tmpColorCode = null;
            } else {
              _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpIsOffline;
            if (_cursor.isNull(_cursorIndexOfIsOffline)) {
              _tmpIsOffline = null;
            } else {
              _tmpIsOffline = _cursor.getInt(_cursorIndexOfIsOffline);
            }
            final String _tmpCustomTagId;
            if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
              _tmpCustomTagId = null;
            } else {
              _tmpCustomTagId = _cursor.getString(_cursorIndexOfCustomTagId);
            }
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            final String _tmpBookmark_comment;
            if (_cursor.isNull(_cursorIndexOfBookmarkComment)) {
              _tmpBookmark_comment = null;
            } else {
              _tmpBookmark_comment = _cursor.getString(_cursorIndexOfBookmarkComment);
            }
            // Each row becomes its own new BookmarksItem; no object is shared between rows or
            // between refreshes.
            _item = new BookmarksItem(_tmpId,_tmpUniqueId,_tmpUserId,_tmpOrganizationId,_tmpGameId,_tmpSessionId,_tmpJobStatus,_tmpCreatedAt,_tmpDuration,_tmpBookmarkDate,_tmpIsDeleted,_tmpUpdatedAt,_tmpJobId,_tmpPreferred_view,_tmpIsPublic,_tmpAudioUrl,_tmpAudio,_tmpIsGlobal,_tmpGeneratedBy,_tmpJobStatusCode,_tmpColorCode,_tmpStatus,_tmpIsOffline,_tmpCustomTagId,_tmpSyncTime,_tmpBookmark_comment);
            _result.add(_item);
          }
          // The list is handed to the LiveData as its new value; nothing in this class caches it
          // between refreshes.
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement has to outlive the call
          // because the next refresh reuses it.
          _cursor.close();
        }
      }

      // Returning the pooled statement is tied to finalization of the Callable, so it goes back to
      // the pool only after the LiveData and its Callable are unreachable and have been finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData of a game's player bookmarks, kept current the same way as getTeamBookmarkLiveData.
   */
  @Override
  public LiveData<List<BookmarksItem>> getPlayerSnipBookmarks(final int gameId) {
    // Only isGlobal 4 or 5 pass, so a row with isGlobal 4 shows in both this list and the team
    // list, while rows with 3 or NULL are left out here.
    final String _sql = "select * from bookmarks where  (isGlobal = 5 or isGlobal = 4) and generatedBy !=2  and gameId=? and isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Watches only the bookmarks table, so changes to other tables in the database do not re-run
    // this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmarks"}, false, new Callable<List<BookmarksItem>>() {
      @Override
      @Nullable
      public List<BookmarksItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBookmarkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkDate");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfPreferredView = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_view");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
          final int _cursorIndexOfIsGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlobal");
          final int _cursorIndexOfGeneratedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedBy");
          final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          final int _cursorIndexOfBookmarkComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_comment");
          final List<BookmarksItem> _result = new ArrayList<BookmarksItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookmarksItem _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
            final String _tmpJobStatus;
            if (_cursor.isNull(_cursorIndexOfJobStatus)) {
              _tmpJobStatus = null;
            } else {
              _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final Double _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            }
            final Double _tmpBookmarkDate;
            if (_cursor.isNull(_cursorIndexOfBookmarkDate)) {
              _tmpBookmarkDate = null;
            } else {
              _tmpBookmarkDate = _cursor.getDouble(_cursorIndexOfBookmarkDate);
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
            final String _tmpJobId;
            if (_cursor.isNull(_cursorIndexOfJobId)) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            final Integer _tmpPreferred_view;
            if (_cursor.isNull(_cursorIndexOfPreferredView)) {
              _tmpPreferred_view = null;
            } else {
              _tmpPreferred_view = _cursor.getInt(_cursorIndexOfPreferredView);
            }
            final Integer _tmpIsPublic;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmpIsPublic = null;
            } else {
              _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            final List<AudioItem> _tmpAudio;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAudio)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAudio);
            }
            _tmpAudio = __converter.stringToListAudioItem(_tmp);
            final Integer _tmpIsGlobal;
            if (_cursor.isNull(_cursorIndexOfIsGlobal)) {
              _tmpIsGlobal = null;
            } else {
              _tmpIsGlobal = _cursor.getInt(_cursorIndexOfIsGlobal);
            }
            final Integer _tmpGeneratedBy;
            if (_cursor.isNull(_cursorIndexOfGeneratedBy)) {
              _tmpGeneratedBy = null;
            } else {
              _tmpGeneratedBy = _cursor.getInt(_cursorIndexOfGeneratedBy);
            }
            final String _tmpJobStatusCode;
            if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
              _tmpJobStatusCode = null;
            } else {
              _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
            }
            final String _tmpColorCode;
            if (_cursor.isNull(_cursorIndexOfColorCode)) {
              _tmpColorCode = null;
            } else {
              _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpIsOffline;
            if (_cursor.isNull(_cursorIndexOfIsOffline)) {
              _tmpIsOffline = null;
            } else {
              _tmpIsOffline = _cursor.getInt(_cursorIndexOfIsOffline);
            }
            final String _tmpCustomTagId;
            if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
              _tmpCustomTagId = null;
            } else {
              _tmpCustomTagId = _cursor.getString(_cursorIndexOfCustomTagId);
            }
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            final String _tmpBookmark_comment;
            if (_cursor.isNull(_cursorIndexOfBookmarkComment)) {
              _tmpBookmark_comment = null;
            } else {
              _tmpBookmark_comment = _cursor.getString(_cursorIndexOfBookmarkComment);
            }
            _item = new BookmarksItem(_tmpId,_tmpUniqueId,_tmpUserId,_tmpOrganizationId,_tmpGameId,_tmpSessionId,_tmpJobStatus,_tmpCreatedAt,_tmpDuration,_tmpBookmarkDate,_tmpIsDeleted,_tmpUpdatedAt,_tmpJobId,_tmpPreferred_view,_tmpIsPublic,_tmpAudioUrl,_tmpAudio,_tmpIsGlobal,_tmpGeneratedBy,_tmpJobStatusCode,_tmpColorCode,_tmpStatus,_tmpIsOffline,_tmpCustomTagId,_tmpSyncTime,_tmpBookmark_comment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release-on-finalize arrangement as the team list: until the Callable is finalized,
      // the statement bound to this gameId stays out of the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData of a game's bookmarks whose generatedBy is 2, the rows that the team, player and my
   * lists all leave out through generatedBy != 2.
   */
  @Override
  public LiveData<List<BookmarksItem>> getStatBookmarkLiveData(final int gameId) {
    // There is no isGlobal condition, so a row with generatedBy 2 shows here whatever its isGlobal
    // value and in none of the other per-game lists. Rows whose isDeleted is not 0 still drop out.
    final String _sql = "select * from bookmarks where generatedBy = 2 and gameId=? and isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Returns at once; the first query runs only when the LiveData gains an active observer, and
    // later runs follow table changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmarks"}, false, new Callable<List<BookmarksItem>>() {
      @Override
      @Nullable
      public List<BookmarksItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every refresh looks the column positions up again, because each run works on a new
          // cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBookmarkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkDate");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfPreferredView = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_view");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
          final int _cursorIndexOfIsGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlobal");
          final int _cursorIndexOfGeneratedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedBy");
          final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          final int _cursorIndexOfBookmarkComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_comment");
          final List<BookmarksItem> _result = new ArrayList<BookmarksItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookmarksItem _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
            final String _tmpJobStatus;
            if (_cursor.isNull(_cursorIndexOfJobStatus)) {
              _tmpJobStatus = null;
            } else {
              _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final Double _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            }
            final Double _tmpBookmarkDate;
            if (_cursor.isNull(_cursorIndexOfBookmarkDate)) {
              _tmpBookmarkDate = null;
            } else {
              _tmpBookmarkDate = _cursor.getDouble(_cursorIndexOfBookmarkDate);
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
            final String _tmpJobId;
            if (_cursor.isNull(_cursorIndexOfJobId)) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            final Integer _tmpPreferred_view;
            if (_cursor.isNull(_cursorIndexOfPreferredView)) {
              _tmpPreferred_view = null;
            } else {
              _tmpPreferred_view = _cursor.getInt(_cursorIndexOfPreferredView);
            }
            final Integer _tmpIsPublic;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmpIsPublic = null;
            } else {
              _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            final List<AudioItem> _tmpAudio;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAudio)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAudio);
            }
            // The Converter runs once per row on every refresh, so a game with many bookmarks
            // re-parses all their audio text each time the table changes.
            _tmpAudio = __converter.stringToListAudioItem(_tmp);
            final Integer _tmpIsGlobal;
            if (_cursor.isNull(_cursorIndexOfIsGlobal)) {
              _tmpIsGlobal = null;
            } else {
              _tmpIsGlobal = _cursor.getInt(_cursorIndexOfIsGlobal);
            }
            final Integer _tmpGeneratedBy;
            if (_cursor.isNull(_cursorIndexOfGeneratedBy)) {
              _tmpGeneratedBy = null;
            } else {
              _tmpGeneratedBy = _cursor.getInt(_cursorIndexOfGeneratedBy);
            }
            final String _tmpJobStatusCode;
            if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
              _tmpJobStatusCode = null;
            } else {
              _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
            }
            final String _tmpColorCode;
            if (_cursor.isNull(_cursorIndexOfColorCode)) {
              _tmpColorCode = null;
            } else {
              _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpIsOffline;
            if (_cursor.isNull(_cursorIndexOfIsOffline)) {
              _tmpIsOffline = null;
            } else {
              _tmpIsOffline = _cursor.getInt(_cursorIndexOfIsOffline);
            }
            final String _tmpCustomTagId;
            if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
              _tmpCustomTagId = null;
            } else {
              _tmpCustomTagId = _cursor.getString(_cursorIndexOfCustomTagId);
            }
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            final String _tmpBookmark_comment;
            if (_cursor.isNull(_cursorIndexOfBookmarkComment)) {
              _tmpBookmark_comment = null;
            } else {
              _tmpBookmark_comment = _cursor.getString(_cursorIndexOfBookmarkComment);
            }
            // Rows are added in the order the cursor returns them. The query has no ORDER BY, so
            // that order is left to SQLite.
            _item = new BookmarksItem(_tmpId,_tmpUniqueId,_tmpUserId,_tmpOrganizationId,_tmpGameId,_tmpSessionId,_tmpJobStatus,_tmpCreatedAt,_tmpDuration,_tmpBookmarkDate,_tmpIsDeleted,_tmpUpdatedAt,_tmpJobId,_tmpPreferred_view,_tmpIsPublic,_tmpAudioUrl,_tmpAudio,_tmpIsGlobal,_tmpGeneratedBy,_tmpJobStatusCode,_tmpColorCode,_tmpStatus,_tmpIsOffline,_tmpCustomTagId,_tmpSyncTime,_tmpBookmark_comment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a live list of one game's bookmarks whose isGlobal is null or neither 3 nor 5, with
   * generatedBy other than 2 and isDeleted exactly 0.
   */
  @Override
  public LiveData<List<BookmarksItem>> getMyBookmarkLiveData(final int gameId) {
    // Like getBookMarksByGameId, this filter has an "isGlobal is null" arm, so rows with a NULL
    // isGlobal are kept. A row with isGlobal 4 passes both
    // inequalities, so it also appears in the team and player lists. A row with isGlobal 5 appears
    // in the player list but not here.
    final String _sql = "select * from bookmarks where ((isGlobal != 3 and isGlobal != 5) or isGlobal is null) and generatedBy !=2 and gameId=? and isDeleted = 0";
    // Pooled query with one slot for gameId. It is bound on the next line and kept for all
    // refreshes of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Any insert, update or delete on bookmarks, including one that leaves this game's rows
    // untouched, triggers a re-query, because the tracker watches whole tables.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmarks"}, false, new Callable<List<BookmarksItem>>() {
      @Override
      @Nullable
      public List<BookmarksItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBookmarkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkDate");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfPreferredView = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_view");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
          final int _cursorIndexOfIsGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlobal");
          final int _cursorIndexOfGeneratedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedBy");
          final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          final int _cursorIndexOfBookmarkComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_comment");
          // Built from scratch on each refresh, so rows removed since the last run simply do not
          // appear in the new list.
          final List<BookmarksItem> _result = new ArrayList<BookmarksItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookmarksItem _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
            final String _tmpJobStatus;
            if (_cursor.isNull(_cursorIndexOfJobStatus)) {
              _tmpJobStatus = null;
            } else {
              _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final Double _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            }
            final Double _tmpBookmarkDate;
            if (_cursor.isNull(_cursorIndexOfBookmarkDate)) {
              _tmpBookmarkDate = null;
            } else {
              _tmpBookmarkDate = _cursor.getDouble(_cursorIndexOfBookmarkDate);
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
            final String _tmpJobId;
            if (_cursor.isNull(_cursorIndexOfJobId)) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            final Integer _tmpPreferred_view;
            if (_cursor.isNull(_cursorIndexOfPreferredView)) {
              _tmpPreferred_view = null;
            } else {
              _tmpPreferred_view = _cursor.getInt(_cursorIndexOfPreferredView);
            }
            final Integer _tmpIsPublic;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmpIsPublic = null;
            } else {
              _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            final List<AudioItem> _tmpAudio;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAudio)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAudio);
            }
            _tmpAudio = __converter.stringToListAudioItem(_tmp);
            final Integer _tmpIsGlobal;
            if (_cursor.isNull(_cursorIndexOfIsGlobal)) {
              _tmpIsGlobal = null;
            } else {
              _tmpIsGlobal = _cursor.getInt(_cursorIndexOfIsGlobal);
            }
            final Integer _tmpGeneratedBy;
            if (_cursor.isNull(_cursorIndexOfGeneratedBy)) {
              _tmpGeneratedBy = null;
            } else {
              _tmpGeneratedBy = _cursor.getInt(_cursorIndexOfGeneratedBy);
            }
            final String _tmpJobStatusCode;
            if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
              _tmpJobStatusCode = null;
            } else {
              _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
            }
            final String _tmpColorCode;
            if (_cursor.isNull(_cursorIndexOfColorCode)) {
              _tmpColorCode = null;
            } else {
              _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpIsOffline;
            if (_cursor.isNull(_cursorIndexOfIsOffline)) {
              _tmpIsOffline = null;
            } else {
              _tmpIsOffline = _cursor.getInt(_cursorIndexOfIsOffline);
            }
            final String _tmpCustomTagId;
            if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
              _tmpCustomTagId = null;
            } else {
              _tmpCustomTagId = _cursor.getString(_cursorIndexOfCustomTagId);
            }
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            final String _tmpBookmark_comment;
            if (_cursor.isNull(_cursorIndexOfBookmarkComment)) {
              _tmpBookmark_comment = null;
            } else {
              _tmpBookmark_comment = _cursor.getString(_cursorIndexOfBookmarkComment);
            }
            _item = new BookmarksItem(_tmpId,_tmpUniqueId,_tmpUserId,_tmpOrganizationId,_tmpGameId,_tmpSessionId,_tmpJobStatus,_tmpCreatedAt,_tmpDuration,_tmpBookmarkDate,_tmpIsDeleted,_tmpUpdatedAt,_tmpJobId,_tmpPreferred_view,_tmpIsPublic,_tmpAudioUrl,_tmpAudio,_tmpIsGlobal,_tmpGeneratedBy,_tmpJobStatusCode,_tmpColorCode,_tmpStatus,_tmpIsOffline,_tmpCustomTagId,_tmpSyncTime,_tmpBookmark_comment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only through finalization, as in the other LiveData
      // reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData of every row in the table with no filter at all: deleted, offline and generatedBy 2
   * rows of every game are all included.
   */
  @Override
  public LiveData<List<BookmarksItem>> getAllLiveData() {
    final String _sql = "select * from bookmarks";
    // Zero argument slots, because the query has no placeholder to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the per-game lists, it re-runs after every change to bookmarks, and because it maps all
    // rows, each refresh costs time in proportion to the whole table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmarks"}, false, new Callable<List<BookmarksItem>>() {
      @Override
      @Nullable
      public List<BookmarksItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBookmarkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkDate");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfPreferredView = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_view");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
          final int _cursorIndexOfIsGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlobal");
          final int _cursorIndexOfGeneratedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedBy");
          final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          final int _cursorIndexOfBookmarkComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_comment");
          final List<BookmarksItem> _result = new ArrayList<BookmarksItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookmarksItem _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
            final String _tmpJobStatus;
            if (_cursor.isNull(_cursorIndexOfJobStatus)) {
              _tmpJobStatus = null;
            } else {
              _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final Double _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            }
            final Double _tmpBookmarkDate;
            if (_cursor.isNull(_cursorIndexOfBookmarkDate)) {
              _tmpBookmarkDate = null;
            } else {
              _tmpBookmarkDate = _cursor.getDouble(_cursorIndexOfBookmarkDate);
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
            final String _tmpJobId;
            if (_cursor.isNull(_cursorIndexOfJobId)) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            final Integer _tmpPreferred_view;
            if (_cursor.isNull(_cursorIndexOfPreferredView)) {
              _tmpPreferred_view = null;
            } else {
              _tmpPreferred_view = _cursor.getInt(_cursorIndexOfPreferredView);
            }
            final Integer _tmpIsPublic;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmpIsPublic = null;
            } else {
              _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            final List<AudioItem> _tmpAudio;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAudio)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAudio);
            }
            _tmpAudio = __converter.stringToListAudioItem(_tmp);
            final Integer _tmpIsGlobal;
            if (_cursor.isNull(_cursorIndexOfIsGlobal)) {
              _tmpIsGlobal = null;
            } else {
              _tmpIsGlobal = _cursor.getInt(_cursorIndexOfIsGlobal);
            }
            final Integer _tmpGeneratedBy;
            if (_cursor.isNull(_cursorIndexOfGeneratedBy)) {
              _tmpGeneratedBy = null;
            } else {
              _tmpGeneratedBy = _cursor.getInt(_cursorIndexOfGeneratedBy);
            }
            final String _tmpJobStatusCode;
            if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
              _tmpJobStatusCode = null;
            } else {
              _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
            }
            final String _tmpColorCode;
            if (_cursor.isNull(_cursorIndexOfColorCode)) {
              _tmpColorCode = null;
            } else {
              _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpIsOffline;
            if (_cursor.isNull(_cursorIndexOfIsOffline)) {
              _tmpIsOffline = null;
            } else {
              _tmpIsOffline = _cursor.getInt(_cursorIndexOfIsOffline);
            }
            final String _tmpCustomTagId;
            if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
              _tmpCustomTagId = null;
            } else {
              _tmpCustomTagId = _cursor.getString(_cursorIndexOfCustomTagId);
            }
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            final String _tmpBookmark_comment;
            if (_cursor.isNull(_cursorIndexOfBookmarkComment)) {
              _tmpBookmark_comment = null;
            } else {
              _tmpBookmark_comment = _cursor.getString(_cursorIndexOfBookmarkComment);
            }
            _item = new BookmarksItem(_tmpId,_tmpUniqueId,_tmpUserId,_tmpOrganizationId,_tmpGameId,_tmpSessionId,_tmpJobStatus,_tmpCreatedAt,_tmpDuration,_tmpBookmarkDate,_tmpIsDeleted,_tmpUpdatedAt,_tmpJobId,_tmpPreferred_view,_tmpIsPublic,_tmpAudioUrl,_tmpAudio,_tmpIsGlobal,_tmpGeneratedBy,_tmpJobStatusCode,_tmpColorCode,_tmpStatus,_tmpIsOffline,_tmpCustomTagId,_tmpSyncTime,_tmpBookmark_comment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement returns to the pool once this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports the lowest negative id in the table, or 0 when no id is negative. It only reads, and
   * it neither reserves nor decrements anything.
   */
  @Override
  public int getNextOfflineBookmarkId() {
    // With ids -3, -1 and 42, min(id) is -3, which is below 0, so -3 comes back. With ids 5 and 9
    // the minimum is 5, so the else branch yields 0. With an empty table min is NULL, and NULL < 0
    // is not true, so the else branch yields 0 as well.
    final String _sql = "select case when min(id) < 0 then min(id) else 0 end from bookmarks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The aggregate returns one row, so getInt reads the CASE result; the 0 fallback is reached
      // only if the cursor came back empty.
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

  /**
   * Looks up one bookmark by id, treating it as absent unless isDeleted is 0. It returns null when
   * no such row exists.
   */
  @Override
  public BookmarksItem getBookmarkById(final int id) {
    // id is the key the deletion and update adapters match on, so one row at most is expected. A
    // row whose isDeleted is 1 or NULL is treated as not found.
    final String _sql = "select * from bookmarks where id=? and isDeleted =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfBookmarkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkDate");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfPreferredView = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_view");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfIsGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlobal");
      final int _cursorIndexOfGeneratedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedBy");
      final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfBookmarkComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_comment");
      final BookmarksItem _result;
      // Only the first row is read. An empty cursor makes the method return null instead of
      // throwing, so null is how an absent bookmark is signalled.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
        final String _tmpJobStatus;
        if (_cursor.isNull(_cursorIndexOfJobStatus)) {
          _tmpJobStatus = null;
        } else {
          _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Double _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        }
        final Double _tmpBookmarkDate;
        if (_cursor.isNull(_cursorIndexOfBookmarkDate)) {
          _tmpBookmarkDate = null;
        } else {
          _tmpBookmarkDate = _cursor.getDouble(_cursorIndexOfBookmarkDate);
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
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final Integer _tmpPreferred_view;
        if (_cursor.isNull(_cursorIndexOfPreferredView)) {
          _tmpPreferred_view = null;
        } else {
          _tmpPreferred_view = _cursor.getInt(_cursorIndexOfPreferredView);
        }
        final Integer _tmpIsPublic;
        if (_cursor.isNull(_cursorIndexOfIsPublic)) {
          _tmpIsPublic = null;
        } else {
          _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
        }
        final String _tmpAudioUrl;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudioUrl = null;
        } else {
          _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        final List<AudioItem> _tmpAudio;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAudio);
        }
        _tmpAudio = __converter.stringToListAudioItem(_tmp);
        final Integer _tmpIsGlobal;
        if (_cursor.isNull(_cursorIndexOfIsGlobal)) {
          _tmpIsGlobal = null;
        } else {
          _tmpIsGlobal = _cursor.getInt(_cursorIndexOfIsGlobal);
        }
        final Integer _tmpGeneratedBy;
        if (_cursor.isNull(_cursorIndexOfGeneratedBy)) {
          _tmpGeneratedBy = null;
        } else {
          _tmpGeneratedBy = _cursor.getInt(_cursorIndexOfGeneratedBy);
        }
        final String _tmpJobStatusCode;
        if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
          _tmpJobStatusCode = null;
        } else {
          _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
        }
        final String _tmpColorCode;
        if (_cursor.isNull(_cursorIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpIsOffline;
        if (_cursor.isNull(_cursorIndexOfIsOffline)) {
          _tmpIsOffline = null;
        } else {
          _tmpIsOffline = _cursor.getInt(_cursorIndexOfIsOffline);
        }
        final String _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getString(_cursorIndexOfCustomTagId);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        final String _tmpBookmark_comment;
        if (_cursor.isNull(_cursorIndexOfBookmarkComment)) {
          _tmpBookmark_comment = null;
        } else {
          _tmpBookmark_comment = _cursor.getString(_cursorIndexOfBookmarkComment);
        }
        _result = new BookmarksItem(_tmpId,_tmpUniqueId,_tmpUserId,_tmpOrganizationId,_tmpGameId,_tmpSessionId,_tmpJobStatus,_tmpCreatedAt,_tmpDuration,_tmpBookmarkDate,_tmpIsDeleted,_tmpUpdatedAt,_tmpJobId,_tmpPreferred_view,_tmpIsPublic,_tmpAudioUrl,_tmpAudio,_tmpIsGlobal,_tmpGeneratedBy,_tmpJobStatusCode,_tmpColorCode,_tmpStatus,_tmpIsOffline,_tmpCustomTagId,_tmpSyncTime,_tmpBookmark_comment);
      } else {
        // Reached when no row has this id, or when the row was filtered out by its isDeleted
        // value.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of every bookmark whose isOffline is exactly 1 and whose isDeleted is 0, across
   * all games.
   */
  @Override
  public List<BookmarksItem> getOfflineBookmarks() {
    // There is no gameId filter and no placeholder. Rows with isOffline NULL or any value other
    // than 1 are left out.
    final String _sql = "select * from bookmarks where isOffline = 1 and isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfBookmarkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkDate");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfPreferredView = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_view");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfIsGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlobal");
      final int _cursorIndexOfGeneratedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedBy");
      final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfBookmarkComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_comment");
      // Empty when nothing is flagged offline. A new list is created on each call and belongs to
      // the caller.
      final List<BookmarksItem> _result = new ArrayList<BookmarksItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmarksItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
        final String _tmpJobStatus;
        if (_cursor.isNull(_cursorIndexOfJobStatus)) {
          _tmpJobStatus = null;
        } else {
          _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Double _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        }
        final Double _tmpBookmarkDate;
        if (_cursor.isNull(_cursorIndexOfBookmarkDate)) {
          _tmpBookmarkDate = null;
        } else {
          _tmpBookmarkDate = _cursor.getDouble(_cursorIndexOfBookmarkDate);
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
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final Integer _tmpPreferred_view;
        if (_cursor.isNull(_cursorIndexOfPreferredView)) {
          _tmpPreferred_view = null;
        } else {
          _tmpPreferred_view = _cursor.getInt(_cursorIndexOfPreferredView);
        }
        final Integer _tmpIsPublic;
        if (_cursor.isNull(_cursorIndexOfIsPublic)) {
          _tmpIsPublic = null;
        } else {
          _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
        }
        final String _tmpAudioUrl;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudioUrl = null;
        } else {
          _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        final List<AudioItem> _tmpAudio;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAudio);
        }
        _tmpAudio = __converter.stringToListAudioItem(_tmp);
        final Integer _tmpIsGlobal;
        if (_cursor.isNull(_cursorIndexOfIsGlobal)) {
          _tmpIsGlobal = null;
        } else {
          _tmpIsGlobal = _cursor.getInt(_cursorIndexOfIsGlobal);
        }
        final Integer _tmpGeneratedBy;
        if (_cursor.isNull(_cursorIndexOfGeneratedBy)) {
          _tmpGeneratedBy = null;
        } else {
          _tmpGeneratedBy = _cursor.getInt(_cursorIndexOfGeneratedBy);
        }
        final String _tmpJobStatusCode;
        if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
          _tmpJobStatusCode = null;
        } else {
          _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
        }
        final String _tmpColorCode;
        if (_cursor.isNull(_cursorIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpIsOffline;
        if (_cursor.isNull(_cursorIndexOfIsOffline)) {
          _tmpIsOffline = null;
        } else {
          _tmpIsOffline = _cursor.getInt(_cursorIndexOfIsOffline);
        }
        final String _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getString(_cursorIndexOfCustomTagId);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        final String _tmpBookmark_comment;
        if (_cursor.isNull(_cursorIndexOfBookmarkComment)) {
          _tmpBookmark_comment = null;
        } else {
          _tmpBookmark_comment = _cursor.getString(_cursorIndexOfBookmarkComment);
        }
        // Each offline row is mapped the same way as in the other reads, so the audio list again
        // comes from the Converter.
        _item = new BookmarksItem(_tmpId,_tmpUniqueId,_tmpUserId,_tmpOrganizationId,_tmpGameId,_tmpSessionId,_tmpJobStatus,_tmpCreatedAt,_tmpDuration,_tmpBookmarkDate,_tmpIsDeleted,_tmpUpdatedAt,_tmpJobId,_tmpPreferred_view,_tmpIsPublic,_tmpAudioUrl,_tmpAudio,_tmpIsGlobal,_tmpGeneratedBy,_tmpJobStatusCode,_tmpColorCode,_tmpStatus,_tmpIsOffline,_tmpCustomTagId,_tmpSyncTime,_tmpBookmark_comment);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Checks for a row with the given id without filtering on isDeleted. It returns that id when the
   * row is found and 0 otherwise.
   */
  @Override
  public int isBookmarkFound(final int id) {
    // Selects only the id column, so the value read at index 0 below is the id itself. Looking up
    // 42 while row 42 exists returns 42, whether or not that row is flagged deleted.
    final String _sql = "select id from bookmarks where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An empty cursor means no row matched, and the method then returns 0 instead of an id.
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

  /**
   * Room asks this method for type converters that must be supplied to the database when it is
   * built. The list is empty because Converter is created directly in this class's own field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
