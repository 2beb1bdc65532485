/*
 * Stores and reads rows of the Highlights table through Room, on top of the one RoomDatabase
 * passed in. Writes go through an insertion adapter, an update adapter and two shared delete
 * statements. All four are built in the constructor and compile their SQL once, on first use, and
 * are then reused. Every write runs inside a transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction. Reads turn each cursor row into a
 * Highlights, either once on the caller's thread or as LiveData that the invalidation tracker
 * re-queries when an observed table changes. The insert binding, the update binding and the row
 * readers all rely on the same 27-column order, so those lists must stay in step with each other
 * and with the Highlights constructor.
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

import com.garlato.snipbackai.data.Highlights;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state of its own: the five final fields are fixed at construction. Each method
 * only acquires and releases the statements it needs around its own call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HighlightsDao_Impl implements HighlightsDao {
  // One database serves transactions, queries and invalidation tracking. The adapters and shared
  // statements below are tied to this same instance, so they compile and run against its
  // connection.
  private final RoomDatabase __db;

  // Shared by both insert overloads, so the INSERT statement is compiled once per DAO rather than
  // once per call.
  private final EntityInsertionAdapter<Highlights> __insertionAdapterOfHighlights;

  // Used only by update(). It matches rows by id through the trailing WHERE placeholder that its
  // bind fills at index 28.
  private final EntityDeletionOrUpdateAdapter<Highlights> __updateAdapterOfHighlights;

  // acquire hands out the cached compiled statement when it is free and builds a fresh one
  // otherwise. Every acquire in deleteById is therefore paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Has no placeholders, so deleteAll binds nothing between acquire and execute.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the helper objects. None of their createQuery methods runs until a statement is
  // first acquired, so constructing the DAO touches no SQL.
  public HighlightsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHighlights = new EntityInsertionAdapter<Highlights>(__db) {
      // Supplies the SQL the adapter compiles the first time it needs a statement. The result is
      // cached and reused for later inserts.
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE makes insert behave as an upsert. If a row with a conflicting key
        // already exists, SQLite deletes it and inserts the new values. Placeholder n in VALUES is
        // bind index n in bind(), so the column list and the bind indexes must change together.
        return "INSERT OR REPLACE INTO `Highlights` (`id`,`count`,`highlightReelName`,`createdAt`,`updatedAt`,`shareCodeId`,`type`,`gameId`,`userId`,`visibilityType`,`organization_id`,`teamList`,`saveType`,`bookmarkIds`,`jobId`,`jobStatus`,`jobStatusCode`,`jobMessage`,`code`,`fileName`,`gameName`,`audioMixUrl`,`needEmail`,`mergeStatus`,`snipBlockType`,`shorturl_without_audio`,`shorturl_with_audio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 27 in the column-list order of the INSERT. Every nullable wrapper
      // or String is checked first and bound as SQL NULL. Unboxing a null Integer into bindLong
      // would throw a NullPointerException.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Highlights value) {
        // Example: a Highlights built with a null id binds NULL at index 1, and SQLite handles the
        // key according to the table's schema. With an id of 7, 7 is bound as a long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCount());
        }
        if (value.getHighlightReelName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHighlightReelName());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        if (value.getShareCodeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShareCodeId());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getType());
        }
        if (value.getGameId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGameId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUserId());
        }
        // visibilityType and organization_id have no null branch. Their values go straight into
        // bindLong, and the readers below treat both columns as plain int as well.
        stmt.bindLong(10, value.getVisibilityType());
        stmt.bindLong(11, value.getOrganization_id());
        // teamList is bound with bindString and no null check. Android's statement binding rejects
        // a null string with an exception, so every inserted Highlights needs a teamList.
        stmt.bindString(12, value.getTeamList());
        if (value.getSaveType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSaveType());
        }
        if (value.getBookmarkIds() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBookmarkIds());
        }
        if (value.getJobId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getJobId());
        }
        if (value.getJobStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getJobStatus());
        }
        if (value.getJobStatusCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getJobStatusCode());
        }
        if (value.getJobMessage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getJobMessage());
        }
        if (value.getCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCode());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFileName());
        }
        // gameName has no null branch either, like teamList. A Highlights with a null gameName
        // makes this insert throw before anything reaches the table.
        stmt.bindString(21, value.getGameName());
        if (value.getAudioMixUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAudioMixUrl());
        }
        // needEmail, mergeStatus and snipBlockType are nullable integers. Each is bound as NULL
        // when missing and as a long otherwise, like id and count.
        if (value.getNeedEmail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getNeedEmail());
        }
        if (value.getMergeStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getMergeStatus());
        }
        if (value.getSnipBlockType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getSnipBlockType());
        }
        // The two short URL columns end the list at 26 and 27. Without audio comes first, matching
        // the INSERT column list above.
        if (value.getShorturl_without_audio() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShorturl_without_audio());
        }
        if (value.getShorturl_with_audio() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getShorturl_with_audio());
        }
      }
    };
    // Shares the null-handling rules of the insertion adapter, but its statement updates in place
    // instead of replacing. A missing row is therefore left missing rather than created.
    this.__updateAdapterOfHighlights = new EntityDeletionOrUpdateAdapter<Highlights>(__db) {
      // Compiled once on first use, then reused by every update() call.
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT: on a constraint violation, SQLite aborts this one statement and undoes
        // its changes. The exception reaches update(), whose transaction is then rolled back. The
        // SET list has 27 placeholders and the WHERE clause adds a 28th.
        return "UPDATE OR ABORT `Highlights` SET `id` = ?,`count` = ?,`highlightReelName` = ?,`createdAt` = ?,`updatedAt` = ?,`shareCodeId` = ?,`type` = ?,`gameId` = ?,`userId` = ?,`visibilityType` = ?,`organization_id` = ?,`teamList` = ?,`saveType` = ?,`bookmarkIds` = ?,`jobId` = ?,`jobStatus` = ?,`jobStatusCode` = ?,`jobMessage` = ?,`code` = ?,`fileName` = ?,`gameName` = ?,`audioMixUrl` = ?,`needEmail` = ?,`mergeStatus` = ?,`snipBlockType` = ?,`shorturl_without_audio` = ?,`shorturl_with_audio` = ? WHERE `id` = ?";
      }

      // Positions 1 to 27 mirror the insert binding exactly, so each SET column gets the field
      // with the same name.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Highlights value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCount());
        }
        if (value.getHighlightReelName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHighlightReelName());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        if (value.getShareCodeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShareCodeId());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getType());
        }
        if (value.getGameId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGameId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUserId());
        }
        stmt.bindLong(10, value.getVisibilityType());
        stmt.bindLong(11, value.getOrganization_id());
        // As on insert, teamList at 12 and gameName at 21 have no null branch. An update with
        // either one null throws while binding.
        stmt.bindString(12, value.getTeamList());
        if (value.getSaveType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSaveType());
        }
        if (value.getBookmarkIds() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBookmarkIds());
        }
        if (value.getJobId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getJobId());
        }
        if (value.getJobStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getJobStatus());
        }
        if (value.getJobStatusCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getJobStatusCode());
        }
        if (value.getJobMessage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getJobMessage());
        }
        if (value.getCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCode());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFileName());
        }
        stmt.bindString(21, value.getGameName());
        if (value.getAudioMixUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAudioMixUrl());
        }
        if (value.getNeedEmail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getNeedEmail());
        }
        if (value.getMergeStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getMergeStatus());
        }
        if (value.getSnipBlockType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getSnipBlockType());
        }
        if (value.getShorturl_without_audio() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShorturl_without_audio());
        }
        if (value.getShorturl_with_audio() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getShorturl_with_audio());
        }
        // Index 28 fills WHERE id = ?, using the same id that was just bound to SET id. Example:
        // an entity with id 7 rewrites every column of the row whose id is 7. With a null id,
        // WHERE id = NULL is never true in SQL, so no row changes and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getId());
        }
      }
    };
    // Removes the rows whose id equals the bound value. If none match, the statement changes
    // nothing and reports no error.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      // Compiled lazily on first acquire and cached for later deleteById calls.
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from Highlights where id=?";
        return _query;
      }
    };
    // Clears the whole Highlights table. The Games table, which getLibraryHighlightsAllLiveData
    // joins against, is not touched.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      // A fixed string with no parameters, so one compiled statement serves every deleteAll call
      // unchanged.
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Highlights";
        return _query;
      }
    };
  }

  // Inserts or replaces a single row in its own transaction.
  @Override
  public void insert(final Highlights mHighlight) {
    // Room throws here if this blocking call runs inside a coroutine-suspending transaction, where
    // it could deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHighlights.insert(mHighlight);
      // Marks the transaction for commit only after the insert returns. If the insert throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so the rows land together or not at all. Example: if
  // the third of five rows fails, the first two are rolled back too. An empty list runs no
  // statements and commits an empty transaction.
  @Override
  public void insert(final List<Highlights> mHighlights) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for the whole list, rebinding it for each
      // element.
      __insertionAdapterOfHighlights.insert(mHighlights);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle binds the entity and executes the UPDATE. The affected-row count it returns is
  // discarded, so updating a row that does not exist completes silently.
  @Override
  public void update(final Highlights mHighlights) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside the transaction opened above. An abort raised by UPDATE OR ABORT skips
      // setTransactionSuccessful and the change is rolled back.
      __updateAdapterOfHighlights.handle(mHighlights);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired and bound before the transaction opens. The outer finally
  // returns it to the shared slot even if the delete or the commit throws.
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id is widened to a long for binding. For example, 42 binds as 42L, with no change in
    // value.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, which is ignored here. Callers
        // cannot tell whether the id existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing frees the cached statement, so the next acquire can reuse it instead of
      // compiling a new one.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Follows the same acquire, transaction, release pattern as deleteById, with nothing to bind.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every Highlights row in one statement. LiveData that observes Highlights is
        // re-queried afterwards and emits an empty list.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // A blocking, one-shot read on the caller's thread. Room's query path rejects it on the main
  // thread unless the database allows main-thread queries. No rows gives an empty list, never
  // null.
  @Override
  public List<Highlights> getHighLightByGameId(final int gameId) {
    final String _sql = "select * from Highlights where gameId =?";
    // Takes a pooled query object with one argument slot. The finally block releases it back to
    // the pool as soon as this call ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the order of columns
      // returned by select * does not matter. A missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfHighlightReelName = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightReelName");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfShareCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCodeId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVisibilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityType");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfTeamList = CursorUtil.getColumnIndexOrThrow(_cursor, "teamList");
      final int _cursorIndexOfSaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "saveType");
      final int _cursorIndexOfBookmarkIds = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkIds");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
      final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
      final int _cursorIndexOfJobMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "jobMessage");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
      final int _cursorIndexOfAudioMixUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioMixUrl");
      final int _cursorIndexOfNeedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "needEmail");
      final int _cursorIndexOfMergeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeStatus");
      final int _cursorIndexOfSnipBlockType = CursorUtil.getColumnIndexOrThrow(_cursor, "snipBlockType");
      final int _cursorIndexOfShorturlWithoutAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "shorturl_without_audio");
      final int _cursorIndexOfShorturlWithAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "shorturl_with_audio");
      // The list is presized to the cursor's row count. For example, three matching rows give a
      // capacity of 3 and a list of three items.
      final List<Highlights> _result = new ArrayList<Highlights>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Highlights _item;
        final Integer _tmpId;
        // Nullable columns are checked with isNull before reading. getInt on a SQL NULL returns 0,
        // which could not be told apart from a stored 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        final String _tmpHighlightReelName;
        if (_cursor.isNull(_cursorIndexOfHighlightReelName)) {
          _tmpHighlightReelName = null;
        } else {
          _tmpHighlightReelName = _cursor.getString(_cursorIndexOfHighlightReelName);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpShareCodeId;
        if (_cursor.isNull(_cursorIndexOfShareCodeId)) {
          _tmpShareCodeId = null;
        } else {
          _tmpShareCodeId = _cursor.getString(_cursorIndexOfShareCodeId);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        // visibilityType, organization_id and teamList are read without an isNull check. A NULL
        // would arrive as 0 for the ints and as null for teamList.
        final int _tmpVisibilityType;
        _tmpVisibilityType = _cursor.getInt(_cursorIndexOfVisibilityType);
        final int _tmpOrganization_id;
        _tmpOrganization_id = _cursor.getInt(_cursorIndexOfOrganizationId);
        final String _tmpTeamList;
        _tmpTeamList = _cursor.getString(_cursorIndexOfTeamList);
        final String _tmpSaveType;
        if (_cursor.isNull(_cursorIndexOfSaveType)) {
          _tmpSaveType = null;
        } else {
          _tmpSaveType = _cursor.getString(_cursorIndexOfSaveType);
        }
        final String _tmpBookmarkIds;
        if (_cursor.isNull(_cursorIndexOfBookmarkIds)) {
          _tmpBookmarkIds = null;
        } else {
          _tmpBookmarkIds = _cursor.getString(_cursorIndexOfBookmarkIds);
        }
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final String _tmpJobStatus;
        if (_cursor.isNull(_cursorIndexOfJobStatus)) {
          _tmpJobStatus = null;
        } else {
          _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
        }
        final String _tmpJobStatusCode;
        if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
          _tmpJobStatusCode = null;
        } else {
          _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
        }
        final String _tmpJobMessage;
        if (_cursor.isNull(_cursorIndexOfJobMessage)) {
          _tmpJobMessage = null;
        } else {
          _tmpJobMessage = _cursor.getString(_cursorIndexOfJobMessage);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpGameName;
        // gameName is also read without an isNull check, matching its non-null binding on insert
        // and update.
        _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
        final String _tmpAudioMixUrl;
        if (_cursor.isNull(_cursorIndexOfAudioMixUrl)) {
          _tmpAudioMixUrl = null;
        } else {
          _tmpAudioMixUrl = _cursor.getString(_cursorIndexOfAudioMixUrl);
        }
        final Integer _tmpNeedEmail;
        if (_cursor.isNull(_cursorIndexOfNeedEmail)) {
          _tmpNeedEmail = null;
        } else {
          _tmpNeedEmail = _cursor.getInt(_cursorIndexOfNeedEmail);
        }
        final Integer _tmpMergeStatus;
        if (_cursor.isNull(_cursorIndexOfMergeStatus)) {
          _tmpMergeStatus = null;
        } else {
          _tmpMergeStatus = _cursor.getInt(_cursorIndexOfMergeStatus);
        }
        final Integer _tmpSnipBlockType;
        if (_cursor.isNull(_cursorIndexOfSnipBlockType)) {
          _tmpSnipBlockType = null;
        } else {
          _tmpSnipBlockType = _cursor.getInt(_cursorIndexOfSnipBlockType);
        }
        final String _tmpShorturl_without_audio;
        if (_cursor.isNull(_cursorIndexOfShorturlWithoutAudio)) {
          _tmpShorturl_without_audio = null;
        } else {
          _tmpShorturl_without_audio = _cursor.getString(_cursorIndexOfShorturlWithoutAudio);
        }
        final String _tmpShorturl_with_audio;
        if (_cursor.isNull(_cursorIndexOfShorturlWithAudio)) {
          _tmpShorturl_with_audio = null;
        } else {
          _tmpShorturl_with_audio = _cursor.getString(_cursorIndexOfShorturlWithAudio);
        }
        // Argument order follows the table's column order used by the insert binding: id first,
        // count second, and the two short URL fields last, without audio then with audio.
        _item = new Highlights(_tmpId,_tmpCount,_tmpHighlightReelName,_tmpCreatedAt,_tmpUpdatedAt,_tmpShareCodeId,_tmpType,_tmpGameId,_tmpUserId,_tmpVisibilityType,_tmpOrganization_id,_tmpTeamList,_tmpSaveType,_tmpBookmarkIds,_tmpJobId,_tmpJobStatus,_tmpJobStatusCode,_tmpJobMessage,_tmpCode,_tmpFileName,_tmpGameName,_tmpAudioMixUrl,_tmpNeedEmail,_tmpMergeStatus,_tmpSnipBlockType,_tmpShorturl_without_audio,_tmpShorturl_with_audio);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally runs even if a column lookup or
      // the mapping throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // The gameId is bound once here into a statement that every later re-query reuses. The returned
  // LiveData therefore always filters on this same game. Showing a different game needs a new
  // call.
  @Override
  public LiveData<List<Highlights>> getAllLiveData(final int gameId) {
    final String _sql = "select * from Highlights where gameId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Any write to Highlights triggers a re-query, even a write to rows of another gameId. false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Highlights"}, false, new Callable<List<Highlights>>() {
      @Override
      @Nullable
      public List<Highlights> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfHighlightReelName = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightReelName");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfShareCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCodeId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVisibilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityType");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfTeamList = CursorUtil.getColumnIndexOrThrow(_cursor, "teamList");
          final int _cursorIndexOfSaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "saveType");
          final int _cursorIndexOfBookmarkIds = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkIds");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
          final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
          final int _cursorIndexOfJobMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "jobMessage");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
          final int _cursorIndexOfAudioMixUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioMixUrl");
          final int _cursorIndexOfNeedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "needEmail");
          final int _cursorIndexOfMergeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeStatus");
          final int _cursorIndexOfSnipBlockType = CursorUtil.getColumnIndexOrThrow(_cursor, "snipBlockType");
          final int _cursorIndexOfShorturlWithoutAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "shorturl_without_audio");
          final int _cursorIndexOfShorturlWithAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "shorturl_with_audio");
          // The list is empty when the game has no highlights, so observers receive an empty list
          // rather than null.
          final List<Highlights> _result = new ArrayList<Highlights>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Highlights _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            final String _tmpHighlightReelName;
            if (_cursor.isNull(_cursorIndexOfHighlightReelName)) {
              _tmpHighlightReelName = null;
            } else {
              _tmpHighlightReelName = _cursor.getString(_cursorIndexOfHighlightReelName);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpShareCodeId;
            if (_cursor.isNull(_cursorIndexOfShareCodeId)) {
              _tmpShareCodeId = null;
            } else {
              _tmpShareCodeId = _cursor.getString(_cursorIndexOfShareCodeId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            // As in the one-shot read, the two int columns and teamList skip the isNull check.
            // Their NULLs become 0 or null.
            final int _tmpVisibilityType;
            _tmpVisibilityType = _cursor.getInt(_cursorIndexOfVisibilityType);
            final int _tmpOrganization_id;
            _tmpOrganization_id = _cursor.getInt(_cursorIndexOfOrganizationId);
            final String _tmpTeamList;
            _tmpTeamList = _cursor.getString(_cursorIndexOfTeamList);
            final String _tmpSaveType;
            if (_cursor.isNull(_cursorIndexOfSaveType)) {
              _tmpSaveType = null;
            } else {
              _tmpSaveType = _cursor.getString(_cursorIndexOfSaveType);
            }
            final String _tmpBookmarkIds;
            if (_cursor.isNull(_cursorIndexOfBookmarkIds)) {
              _tmpBookmarkIds = null;
            } else {
              _tmpBookmarkIds = _cursor.getString(_cursorIndexOfBookmarkIds);
            }
            final String _tmpJobId;
            if (_cursor.isNull(_cursorIndexOfJobId)) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            final String _tmpJobStatus;
            if (_cursor.isNull(_cursorIndexOfJobStatus)) {
              _tmpJobStatus = null;
            } else {
              _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
            }
            final String _tmpJobStatusCode;
            if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
              _tmpJobStatusCode = null;
            } else {
              _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
            }
            final String _tmpJobMessage;
            if (_cursor.isNull(_cursorIndexOfJobMessage)) {
              _tmpJobMessage = null;
            } else {
              _tmpJobMessage = _cursor.getString(_cursorIndexOfJobMessage);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpGameName;
            _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
            final String _tmpAudioMixUrl;
            if (_cursor.isNull(_cursorIndexOfAudioMixUrl)) {
              _tmpAudioMixUrl = null;
            } else {
              _tmpAudioMixUrl = _cursor.getString(_cursorIndexOfAudioMixUrl);
            }
            final Integer _tmpNeedEmail;
            if (_cursor.isNull(_cursorIndexOfNeedEmail)) {
              _tmpNeedEmail = null;
            } else {
              _tmpNeedEmail = _cursor.getInt(_cursorIndexOfNeedEmail);
            }
            final Integer _tmpMergeStatus;
            if (_cursor.isNull(_cursorIndexOfMergeStatus)) {
              _tmpMergeStatus = null;
            } else {
              _tmpMergeStatus = _cursor.getInt(_cursorIndexOfMergeStatus);
            }
            final Integer _tmpSnipBlockType;
            if (_cursor.isNull(_cursorIndexOfSnipBlockType)) {
              _tmpSnipBlockType = null;
            } else {
              _tmpSnipBlockType = _cursor.getInt(_cursorIndexOfSnipBlockType);
            }
            final String _tmpShorturl_without_audio;
            if (_cursor.isNull(_cursorIndexOfShorturlWithoutAudio)) {
              _tmpShorturl_without_audio = null;
            } else {
              _tmpShorturl_without_audio = _cursor.getString(_cursorIndexOfShorturlWithoutAudio);
            }
            final String _tmpShorturl_with_audio;
            if (_cursor.isNull(_cursorIndexOfShorturlWithAudio)) {
              _tmpShorturl_with_audio = null;
            } else {
              _tmpShorturl_with_audio = _cursor.getString(_cursorIndexOfShorturlWithAudio);
            }
            // Same argument order as the one-shot read, so both paths yield identical objects for
            // the same row.
            _item = new Highlights(_tmpId,_tmpCount,_tmpHighlightReelName,_tmpCreatedAt,_tmpUpdatedAt,_tmpShareCodeId,_tmpType,_tmpGameId,_tmpUserId,_tmpVisibilityType,_tmpOrganization_id,_tmpTeamList,_tmpSaveType,_tmpBookmarkIds,_tmpJobId,_tmpJobStatus,_tmpJobStatusCode,_tmpJobMessage,_tmpCode,_tmpFileName,_tmpGameName,_tmpAudioMixUrl,_tmpNeedEmail,_tmpMergeStatus,_tmpSnipBlockType,_tmpShorturl_without_audio,_tmpShorturl_with_audio);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive for the next re-query, so
          // it is not released in this block.
          _cursor.close();
        }
      }

      // No single call owns the pooled statement, so it is released only when this callable is
      // garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row with no filter and no ORDER BY, so the row order is whatever SQLite
  // produces.
  @Override
  public LiveData<List<Highlights>> getAllLiveData() {
    final String _sql = "select * from Highlights";
    // Zero argument slots: nothing is bound, and the statement is reused unchanged on every
    // re-query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only Highlights. Writes to other tables do not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Highlights"}, false, new Callable<List<Highlights>>() {
      @Override
      @Nullable
      public List<Highlights> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfHighlightReelName = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightReelName");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfShareCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCodeId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVisibilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityType");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfTeamList = CursorUtil.getColumnIndexOrThrow(_cursor, "teamList");
          final int _cursorIndexOfSaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "saveType");
          final int _cursorIndexOfBookmarkIds = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkIds");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
          final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
          final int _cursorIndexOfJobMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "jobMessage");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
          final int _cursorIndexOfAudioMixUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioMixUrl");
          final int _cursorIndexOfNeedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "needEmail");
          final int _cursorIndexOfMergeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeStatus");
          final int _cursorIndexOfSnipBlockType = CursorUtil.getColumnIndexOrThrow(_cursor, "snipBlockType");
          final int _cursorIndexOfShorturlWithoutAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "shorturl_without_audio");
          final int _cursorIndexOfShorturlWithAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "shorturl_with_audio");
          // An empty table yields an empty list for observers, not null.
          final List<Highlights> _result = new ArrayList<Highlights>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Highlights _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            final String _tmpHighlightReelName;
            if (_cursor.isNull(_cursorIndexOfHighlightReelName)) {
              _tmpHighlightReelName = null;
            } else {
              _tmpHighlightReelName = _cursor.getString(_cursorIndexOfHighlightReelName);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpShareCodeId;
            if (_cursor.isNull(_cursorIndexOfShareCodeId)) {
              _tmpShareCodeId = null;
            } else {
              _tmpShareCodeId = _cursor.getString(_cursorIndexOfShareCodeId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final int _tmpVisibilityType;
            _tmpVisibilityType = _cursor.getInt(_cursorIndexOfVisibilityType);
            final int _tmpOrganization_id;
            _tmpOrganization_id = _cursor.getInt(_cursorIndexOfOrganizationId);
            final String _tmpTeamList;
            _tmpTeamList = _cursor.getString(_cursorIndexOfTeamList);
            final String _tmpSaveType;
            if (_cursor.isNull(_cursorIndexOfSaveType)) {
              _tmpSaveType = null;
            } else {
              _tmpSaveType = _cursor.getString(_cursorIndexOfSaveType);
            }
            final String _tmpBookmarkIds;
            if (_cursor.isNull(_cursorIndexOfBookmarkIds)) {
              _tmpBookmarkIds = null;
            } else {
              _tmpBookmarkIds = _cursor.getString(_cursorIndexOfBookmarkIds);
            }
            final String _tmpJobId;
            if (_cursor.isNull(_cursorIndexOfJobId)) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            final String _tmpJobStatus;
            if (_cursor.isNull(_cursorIndexOfJobStatus)) {
              _tmpJobStatus = null;
            } else {
              _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
            }
            final String _tmpJobStatusCode;
            if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
              _tmpJobStatusCode = null;
            } else {
              _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
            }
            final String _tmpJobMessage;
            if (_cursor.isNull(_cursorIndexOfJobMessage)) {
              _tmpJobMessage = null;
            } else {
              _tmpJobMessage = _cursor.getString(_cursorIndexOfJobMessage);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpGameName;
            _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
            final String _tmpAudioMixUrl;
            if (_cursor.isNull(_cursorIndexOfAudioMixUrl)) {
              _tmpAudioMixUrl = null;
            } else {
              _tmpAudioMixUrl = _cursor.getString(_cursorIndexOfAudioMixUrl);
            }
            final Integer _tmpNeedEmail;
            if (_cursor.isNull(_cursorIndexOfNeedEmail)) {
              _tmpNeedEmail = null;
            } else {
              _tmpNeedEmail = _cursor.getInt(_cursorIndexOfNeedEmail);
            }
            final Integer _tmpMergeStatus;
            if (_cursor.isNull(_cursorIndexOfMergeStatus)) {
              _tmpMergeStatus = null;
            } else {
              _tmpMergeStatus = _cursor.getInt(_cursorIndexOfMergeStatus);
            }
            final Integer _tmpSnipBlockType;
            if (_cursor.isNull(_cursorIndexOfSnipBlockType)) {
              _tmpSnipBlockType = null;
            } else {
              _tmpSnipBlockType = _cursor.getInt(_cursorIndexOfSnipBlockType);
            }
            final String _tmpShorturl_without_audio;
            if (_cursor.isNull(_cursorIndexOfShorturlWithoutAudio)) {
              _tmpShorturl_without_audio = null;
            } else {
              _tmpShorturl_without_audio = _cursor.getString(_cursorIndexOfShorturlWithoutAudio);
            }
            final String _tmpShorturl_with_audio;
            if (_cursor.isNull(_cursorIndexOfShorturlWithAudio)) {
              _tmpShorturl_with_audio = null;
            } else {
              _tmpShorturl_with_audio = _cursor.getString(_cursorIndexOfShorturlWithAudio);
            }
            // Builds each item the same way as the gameId-filtered LiveData, with nullable fields
            // checked and the two ints and teamList read directly.
            _item = new Highlights(_tmpId,_tmpCount,_tmpHighlightReelName,_tmpCreatedAt,_tmpUpdatedAt,_tmpShareCodeId,_tmpType,_tmpGameId,_tmpUserId,_tmpVisibilityType,_tmpOrganization_id,_tmpTeamList,_tmpSaveType,_tmpBookmarkIds,_tmpJobId,_tmpJobStatus,_tmpJobStatusCode,_tmpJobMessage,_tmpCode,_tmpFileName,_tmpGameName,_tmpAudioMixUrl,_tmpNeedEmail,_tmpMergeStatus,_tmpSnipBlockType,_tmpShorturl_without_audio,_tmpShorturl_with_audio);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes only the cursor. The statement stays acquired until finalize runs.
          _cursor.close();
        }
      }

      // Returns the pooled statement once the callable is collected, because later re-queries may
      // still need it until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Lists highlights whose game exists and is not marked deleted, newest id first. Example: ids 3,
  // 9 and 5 come out as 9, 5, 3. The inner join drops highlights whose gameId is null or has no
  // matching Games row. The check is_deleted != 1 also drops games whose is_deleted is NULL,
  // because NULL != 1 is not true in SQL.
  @Override
  public LiveData<List<Highlights>> getLibraryHighlightsAllLiveData() {
    final String _sql = "SELECT  Highlights.id , Highlights.highlightReelName , Highlights.createdAt, Highlights.updatedAt, Highlights.shareCodeId, Highlights.type, Highlights.gameId,Highlights.userId,Highlights.visibilityType,Highlights.saveType,"
            + "Highlights.bookmarkIds,Highlights.jobId,Highlights.jobStatus,Highlights.jobStatusCode,"
            + "Highlights.jobMessage,Highlights.code, Highlights.fileName,Highlights.audioMixUrl "
            + ",Highlights.needEmail,Highlights.mergeStatus "
            + ",Highlights.snipBlockType,Highlights.teamList,Highlights.organization_id, "
            + "Highlights.gameName,Highlights.shorturl_with_audio,Highlights.shorturl_without_audio "
            + " from Highlights join Games on Highlights.gameId = Games.id "
            + "WHERE games.is_deleted != 1 order by Highlights.id desc";
    // Zero placeholders, so the same statement serves every re-query of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes both tables, so marking a game deleted re-runs the query and that game's highlights
    // drop out of the next emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Highlights","Games"}, false, new Callable<List<Highlights>>() {
      @Override
      @Nullable
      public List<Highlights> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Unlike the other readers, this one reads columns by position, in SELECT-list order.
          // That order runs 0 id, 1 highlightReelName, 2 createdAt, 3 updatedAt, 4 shareCodeId, 5
          // type, 6 gameId, 7 userId, 8 visibilityType, then 9 to 20 saveType through
          // snipBlockType, and 21 to 25 teamList, organization_id, gameName and the two short
          // URLs. Editing the SELECT list without changing these indexes puts values into the
          // wrong fields.
          final List<Highlights> _result = new ArrayList<Highlights>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Highlights _item;
            final Integer _tmpId;
            // Position 0 is Highlights.id, which the SELECT qualifies by table name because Games
            // also has an id column.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(0);
            }
            final String _tmpHighlightReelName;
            if (_cursor.isNull(1)) {
              _tmpHighlightReelName = null;
            } else {
              _tmpHighlightReelName = _cursor.getString(1);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(2)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(2);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(3)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(3);
            }
            final String _tmpShareCodeId;
            if (_cursor.isNull(4)) {
              _tmpShareCodeId = null;
            } else {
              _tmpShareCodeId = _cursor.getString(4);
            }
            final Integer _tmpType;
            if (_cursor.isNull(5)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(5);
            }
            final Integer _tmpGameId;
            if (_cursor.isNull(6)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(6);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(7)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(7);
            }
            // Position 8 is read without an isNull check, so a NULL visibilityType becomes 0.
            final int _tmpVisibilityType;
            _tmpVisibilityType = _cursor.getInt(8);
            // From position 9 on, the SELECT order departs from the table order: saveType follows
            // visibilityType directly. organization_id and teamList are moved near the end.
            final String _tmpSaveType;
            if (_cursor.isNull(9)) {
              _tmpSaveType = null;
            } else {
              _tmpSaveType = _cursor.getString(9);
            }
            final String _tmpBookmarkIds;
            if (_cursor.isNull(10)) {
              _tmpBookmarkIds = null;
            } else {
              _tmpBookmarkIds = _cursor.getString(10);
            }
            final String _tmpJobId;
            if (_cursor.isNull(11)) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(11);
            }

            final String _tmpJobStatus;
            if (_cursor.isNull(12)) {
              _tmpJobStatus = null;
            } else {
              _tmpJobStatus = _cursor.getString(12);
            }
            final String _tmpJobStatusCode;
            if (_cursor.isNull(13)) {
              _tmpJobStatusCode = null;
            } else {
              _tmpJobStatusCode = _cursor.getString(13);
            }
            final String _tmpJobMessage;
            if (_cursor.isNull(14)) {
              _tmpJobMessage = null;
            } else {
              _tmpJobMessage = _cursor.getString(14);
            }
            final String _tmpCode;
            if (_cursor.isNull(15)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(15);
            }
            final String _tmpFileName;
            if (_cursor.isNull(16)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(16);
            }
            final String _tmpAudioMixUrl;
            if (_cursor.isNull(17)) {
              _tmpAudioMixUrl = null;
            } else {
              _tmpAudioMixUrl = _cursor.getString(17);
            }
            // Positions 18 to 20 hold the nullable integer columns needEmail, mergeStatus and
            // snipBlockType, each checked with isNull before reading.
            final Integer _tmpNeedEmail;
            if (_cursor.isNull(18)) {
              _tmpNeedEmail = null;
            } else {
              _tmpNeedEmail = _cursor.getInt(18);
            }
            final Integer _tmpMergeStatus;
            if (_cursor.isNull(19)) {
              _tmpMergeStatus = null;
            } else {
              _tmpMergeStatus = _cursor.getInt(19);
            }
            final Integer _tmpSnipBlockType;
            if (_cursor.isNull(20)) {
              _tmpSnipBlockType = null;
            } else {
              _tmpSnipBlockType = _cursor.getInt(20);
            }
            // teamList at 21, organization_id at 22 and gameName at 23 come after snipBlockType in
            // this SELECT. They are read without isNull checks, as in the other readers.
            final String _tmpTeamList;
            _tmpTeamList = _cursor.getString(21);

            final int _tmpOrgId;
            _tmpOrgId = _cursor.getInt(22);

            final String _tmpGameName;
            _tmpGameName = _cursor.getString(23);


            // The SELECT lists shorturl_with_audio at 24, before shorturl_without_audio at 25.
            // This is the reverse of the table's column order.
            final String _tmpWithAudio;
            if (_cursor.isNull(24)) {
              _tmpWithAudio = null;
            } else {
              _tmpWithAudio = _cursor.getString(24);
            }

            // Position 25 holds the without-audio URL. It is passed before the with-audio value in
            // the constructor call below, which restores the constructor's without-then-with
            // order.
            final String _tmpwithoutWithAudio;
            if (_cursor.isNull(25)) {
              _tmpwithoutWithAudio = null;
            } else {
              _tmpwithoutWithAudio = _cursor.getString(25);
            }

            // The query selects no count column, so count is left null.
            _item = new Highlights(_tmpId, null, _tmpHighlightReelName, _tmpCreatedAt, _tmpUpdatedAt,
                    _tmpShareCodeId, _tmpType, _tmpGameId, _tmpUserId, _tmpVisibilityType, _tmpOrgId, _tmpTeamList, _tmpSaveType, _tmpBookmarkIds, _tmpJobId,
                    _tmpJobStatus, _tmpJobStatusCode, _tmpJobMessage, _tmpCode, _tmpFileName, _tmpGameName, _tmpAudioMixUrl, _tmpNeedEmail,_tmpMergeStatus,_tmpSnipBlockType,
                    _tmpwithoutWithAudio,_tmpWithAudio);
            // Rows are added in cursor order, so the descending id order from the query is kept in
            // the list.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed. The statement is kept so the next invalidation-driven
          // re-query can reuse it.
          _cursor.close();
        }
      }

      // Releases the pooled statement when the callable is collected, as the other LiveData
      // queries do.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: every column maps directly to an int or a String, so this DAO needs no
  // type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
