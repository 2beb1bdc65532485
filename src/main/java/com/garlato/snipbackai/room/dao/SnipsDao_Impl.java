/*
 * Stores and reads snip records in the Snips table through Room, converting between a 28-column
 * row and the SnipsItem constructor. Each read takes a pooled RoomSQLiteQuery and binds its
 * arguments by 1-based position, then runs it through DBUtil.query and looks up every column index
 * by name once. It then builds one SnipsItem per row, keeping SQL NULL as null and turning the
 * is_lan_mode text into a LanMode through the private converter pair. Each write uses either the
 * insert and update adapters or one of the SharedSQLiteStatement holders built in the constructor,
 * and runs inside beginTransaction, setTransactionSuccessful and endTransaction so that a failure
 * rolls back. The RoomDatabase and those cached statements are the only state shared across calls,
 * and each statement is acquired, bound where needed, executed and released in that order.
 */
package com.garlato.snipbackai.room.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.stats.LanMode;
import com.garlato.snipbackai.data.SnipsItem;
import java.util.ArrayList;
import java.util.List;
import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import java.util.concurrent.Callable;

// Room implementation of SnipsDao: insert, update and delete adapters and statements
// for the snips table, and the converters for the LAN mode enum.
@SuppressWarnings({"unchecked", "deprecation"})
public final class SnipsDao_Impl implements SnipsDao {
  // Database handle shared by every method. Each query, transaction and cached statement in the
  // class runs against it, and the two LiveData readers use its invalidation tracker to learn when
  // the Snips table has been written.
  private final RoomDatabase __db;

  // Adapter that binds all 28 SnipsItem fields into an INSERT OR REPLACE. Both insert overloads
  // use it, so inserting an item whose key already exists replaces the stored row instead of
  // failing.
  private final EntityInsertionAdapter<SnipsItem> __insertionAdapterOfSnipsItem;

  // Adapter that writes every field of a SnipsItem back to the row with the same id.
  // updateSnipItem and updateSnips are its only callers in this class.
  private final EntityDeletionOrUpdateAdapter<SnipsItem> __updateAdapterOfSnipsItem;

  // Holder for a DELETE with no WHERE clause, so executing it empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Holder for a delete filtered on the gameId column. deleteById(7) therefore removes every row
  // whose gameId is 7, whatever text id each row carries.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Holder for a delete that matches the text id column; deleteSnipsBySnipId binds the id and runs
  // it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSnipsBySnipId;

  // Holder for a delete that matches sessionId alone, so the rows of that session number go in
  // every game.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSnipsBySessionId;

  // Holder for an update that sets status and sync_time together on one row, selected by id;
  // updateSnipStatus drives it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSnipStatus;

  // Holder for an update shaped like the status one but aimed at lq_status, which also writes
  // sync_time; updateLqSnipStatus drives it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLqSnipStatus;

  // Holder for a bulk update that moves every row carrying one sessionId to another sessionId in a
  // single statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionId;

  // Holder for an update that writes is_lan_mode, master_unique_id and actualDuration on one row
  // chosen by id; updateLanDetails drives it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLanDetails;

  // Holder for one update that overwrites nine upload and file columns of a single row at once;
  // updateSnipWithHqInfo drives it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSnipWithHqInfo;

  // Holder for a delete that trims the rows with a NULL filename down to the single newest one by
  // createdAt.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLastButOneNullSnips;

  // Returns the snips that match both a game and a session, each built from all 28 columns. When
  // nothing matches the result is an empty list, never null.
  @Override
  public List<SnipsItem> getAllSnipsByGameId(final int gameId, final int sessionId) {
    final String _sql = "select * from Snips where gameId=? and sessionId=? order by gameId and sessionId";
    // Takes a query object from Room's shared pool, sized for two arguments. It must go back with
    // release() in the finally block, or that pool entry stays taken.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are numbered from 1 as in SQLite, so gameId fills the first ? and sessionId the
    // second.
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionId);
    // Room check that fails if this blocking read is made while a suspending transaction is in
    // progress on the database.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The finally
    // block below closes the cursor even if building a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is resolved by name once, before the loop, and every row then reads
      // by index. A column missing from the result throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentDuration");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDuration");
      final int _cursorIndexOfRecorderSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recorderSegmentDuration");
      final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfLqFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "lqFileName");
      final int _cursorIndexOfActualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
      final int _cursorIndexOfLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The table column is named lq_status with an underscore, unlike the camel-case names around
      // it. The lookup string must match the table exactly.
      final int _cursorIndexOfLqStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lq_status");
      // order is an SQL keyword used as a column name. Looking it up by index avoids having to
      // quote it in the query text.
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLqUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
      final int _cursorIndexOfLowQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
      final int _cursorIndexOfHighQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");
      // The last four columns use snake_case names; the SnipsItem fields that receive their values
      // sit at the end of the constructor call.
      final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
      final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      // The list is presized to the cursor's row count, so adding the rows never grows the backing
      // array.
      final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
      // A cursor starts before its first row, so moveToNext on an empty result returns false at
      // once and the method returns an empty list.
      while (_cursor.moveToNext()) {
        final SnipsItem _item;
        final String _tmpId;
        // id is the only column read without an isNull check; it is also the key that the update
        // adapter and the id-based deletes match on.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Integer _tmpUserId;
        // Each nullable numeric column is tested with isNull before getInt, so a SQL NULL reaches
        // SnipsItem as a null Integer instead of a number.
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
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
        // The three duration columns are read as Float, the counterpart of the bindDouble calls
        // that store them. recorderSegmentDuration, by contrast, is read as an Integer.
        final Float _tmpSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfSegmentDuration)) {
          _tmpSegmentDuration = null;
        } else {
          _tmpSegmentDuration = _cursor.getFloat(_cursorIndexOfSegmentDuration);
        }
        final Float _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        }
        final Float _tmpActualDuration;
        if (_cursor.isNull(_cursorIndexOfActualDuration)) {
          _tmpActualDuration = null;
        } else {
          _tmpActualDuration = _cursor.getFloat(_cursorIndexOfActualDuration);
        }
        // recorderSegmentDuration is read with getInt, unlike the other duration fields, which are
        // read as floats.
        final Integer _tmpRecorderSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfRecorderSegmentDuration)) {
          _tmpRecorderSegmentDuration = null;
        } else {
          _tmpRecorderSegmentDuration = _cursor.getInt(_cursorIndexOfRecorderSegmentDuration);
        }
        final Integer _tmpLense;
        if (_cursor.isNull(_cursorIndexOfLense)) {
          _tmpLense = null;
        } else {
          _tmpLense = _cursor.getInt(_cursorIndexOfLense);
        }
        // File names, URLs and the three timestamp columns are read as text. A NULL cell stays
        // null rather than becoming an empty string.
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpLqFileName;
        if (_cursor.isNull(_cursorIndexOfLqFileName)) {
          _tmpLqFileName = null;
        } else {
          _tmpLqFileName = _cursor.getString(_cursorIndexOfLqFileName);
        }
        final String _tmpActualUrl;
        if (_cursor.isNull(_cursorIndexOfActualUrl)) {
          _tmpActualUrl = null;
        } else {
          _tmpActualUrl = _cursor.getString(_cursorIndexOfActualUrl);
        }
        final String _tmpLowQualityUrl;
        if (_cursor.isNull(_cursorIndexOfLowQualityUrl)) {
          _tmpLowQualityUrl = null;
        } else {
          _tmpLowQualityUrl = _cursor.getString(_cursorIndexOfLowQualityUrl);
        }
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpLqStatus;
        if (_cursor.isNull(_cursorIndexOfLqStatus)) {
          _tmpLqStatus = null;
        } else {
          _tmpLqStatus = _cursor.getInt(_cursorIndexOfLqStatus);
        }
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        // createdAt is kept as text. deleteLastButOneNullSnips orders by this column, so text
        // order decides which row counts as newest.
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
        final String _tmpLqUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLqUpdatedAt)) {
          _tmpLqUpdatedAt = null;
        } else {
          _tmpLqUpdatedAt = _cursor.getString(_cursorIndexOfLqUpdatedAt);
        }
        // The two uploaded flags are kept as nullable Integers rather than booleans, so 0, 1 and
        // NULL stay three distinct states for the caller.
        final Integer _tmpLowQualityUploaded;
        if (_cursor.isNull(_cursorIndexOfLowQualityUploaded)) {
          _tmpLowQualityUploaded = null;
        } else {
          _tmpLowQualityUploaded = _cursor.getInt(_cursorIndexOfLowQualityUploaded);
        }
        final Integer _tmpHighQualityUploaded;
        if (_cursor.isNull(_cursorIndexOfHighQualityUploaded)) {
          _tmpHighQualityUploaded = null;
        } else {
          _tmpHighQualityUploaded = _cursor.getInt(_cursorIndexOfHighQualityUploaded);
        }
        final LanMode _tmpLanMode;
        // is_lan_mode is read with no NULL check and mapped by its exact text. A NULL or
        // unrecognised value makes the converter throw, which aborts the whole read and returns no
        // list.
        _tmpLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfIsLanMode));
        final boolean _tmpResendToMaster;
        final int _tmp;
        // resend_to_master is stored as an integer flag, and any nonzero value reads as true. A
        // stored 2 therefore becomes true, just as 1 does.
        _tmp = _cursor.getInt(_cursorIndexOfResendToMaster);
        _tmpResendToMaster = _tmp != 0;
        final Integer _tmpMasterUniqueId;
        if (_cursor.isNull(_cursorIndexOfMasterUniqueId)) {
          _tmpMasterUniqueId = null;
        } else {
          _tmpMasterUniqueId = _cursor.getInt(_cursorIndexOfMasterUniqueId);
        }
        // sync_time is read with getLong, so values beyond the int range come back intact.
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // The constructor arguments follow the table's column order. A new column must be added in
        // the same position here and in every other row mapping in this class.
        _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpLanMode,_tmpResendToMaster,_tmpMasterUniqueId,_tmpSyncTime);
        _result.add(_item);
      }
      // The list is returned only after the cursor has been fully consumed, so callers get a
      // detached snapshot rather than a live cursor view.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a
      // converter throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts or replaces one snip inside its own transaction and returns the numeric row ID that
  // SQLite reports. That row ID is separate from the text id column.
  @Override
  public long insert(final SnipsItem snipsItem) {
    // Same Room guard as the reads: this blocking write may not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction, this one nests inside it, and the data commits
    // only when the outermost transaction ends successfully.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the item through the adapter's bind method and executes the
      // insert, returning the row ID of the written row.
      final long _result = __insertionAdapterOfSnipsItem.insertAndReturnId(snipsItem);
      // The transaction is marked successful only after the insert returns. An exception skips
      // this line, and endTransaction then rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally, so the transaction is always closed, with a commit or a
      // rollback depending on whether it was marked successful.
      __db.endTransaction();
    }
  }

  // Inserts or replaces every item of the list in one transaction, so either all rows are written
  // or, on a failure, none are. An empty list commits an empty transaction.
  @Override
  public void insert(final List<SnipsItem> snipsItem) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list also means observers of the Snips table see a single
    // change rather than one per item.
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for the whole list, rebinding it with each item
      // in turn before executing.
      __insertionAdapterOfSnipsItem.insert(snipsItem);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when an item fails to bind or insert. Because the transaction was not marked
      // successful, the rows already written in this call are undone.
      __db.endTransaction();
    }
  }

  // Returns every snip of one game across all its sessions, sorted by filename text. Rows whose
  // filename is NULL sort first, because SQLite places NULL before any text in ascending order.
  @Override
  public List<SnipsItem> getAllSnipsByGameId(final int gameId) {
    // Example: for game 3 with filenames "b", NULL and "a", the returned order is NULL, "a", "b".
    final String _sql = "select * from Snips where gameId=? order by filename";
    // This query object comes from the pool sized for one argument, the game id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // gameId is bound as a long, so any int value passes through unchanged.
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    // The read runs outside any transaction, so a write committed between two calls can change
    // what the next call returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved again for each call; they are local and not cached between calls or
      // shared between methods.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentDuration");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDuration");
      final int _cursorIndexOfRecorderSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recorderSegmentDuration");
      final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfLqFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "lqFileName");
      final int _cursorIndexOfActualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
      final int _cursorIndexOfLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLqStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lq_status");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLqUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
      final int _cursorIndexOfLowQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
      final int _cursorIndexOfHighQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");
      final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
      final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      // The row count comes from the cursor, so for large games the capacity matches the result
      // exactly.
      final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
      // Rows arrive in filename order, and the list keeps that order because items are appended
      // one by one.
      while (_cursor.moveToNext()) {
        final SnipsItem _item;
        final String _tmpId;
        // The id text is taken verbatim; no trimming or validation happens on the way out.
        _tmpId = _cursor.getString(_cursorIndexOfId);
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
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
        final Float _tmpSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfSegmentDuration)) {
          _tmpSegmentDuration = null;
        } else {
          _tmpSegmentDuration = _cursor.getFloat(_cursorIndexOfSegmentDuration);
        }
        final Float _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        }
        final Float _tmpActualDuration;
        if (_cursor.isNull(_cursorIndexOfActualDuration)) {
          _tmpActualDuration = null;
        } else {
          _tmpActualDuration = _cursor.getFloat(_cursorIndexOfActualDuration);
        }
        final Integer _tmpRecorderSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfRecorderSegmentDuration)) {
          _tmpRecorderSegmentDuration = null;
        } else {
          _tmpRecorderSegmentDuration = _cursor.getInt(_cursorIndexOfRecorderSegmentDuration);
        }
        final Integer _tmpLense;
        if (_cursor.isNull(_cursorIndexOfLense)) {
          _tmpLense = null;
        } else {
          _tmpLense = _cursor.getInt(_cursorIndexOfLense);
        }
        final String _tmpFilename;
        // filename is the sort key of this query, and it may still be null in the built item.
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpLqFileName;
        if (_cursor.isNull(_cursorIndexOfLqFileName)) {
          _tmpLqFileName = null;
        } else {
          _tmpLqFileName = _cursor.getString(_cursorIndexOfLqFileName);
        }
        final String _tmpActualUrl;
        if (_cursor.isNull(_cursorIndexOfActualUrl)) {
          _tmpActualUrl = null;
        } else {
          _tmpActualUrl = _cursor.getString(_cursorIndexOfActualUrl);
        }
        final String _tmpLowQualityUrl;
        if (_cursor.isNull(_cursorIndexOfLowQualityUrl)) {
          _tmpLowQualityUrl = null;
        } else {
          _tmpLowQualityUrl = _cursor.getString(_cursorIndexOfLowQualityUrl);
        }
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpLqStatus;
        if (_cursor.isNull(_cursorIndexOfLqStatus)) {
          _tmpLqStatus = null;
        } else {
          _tmpLqStatus = _cursor.getInt(_cursorIndexOfLqStatus);
        }
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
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
        final String _tmpLqUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLqUpdatedAt)) {
          _tmpLqUpdatedAt = null;
        } else {
          _tmpLqUpdatedAt = _cursor.getString(_cursorIndexOfLqUpdatedAt);
        }
        final Integer _tmpLowQualityUploaded;
        if (_cursor.isNull(_cursorIndexOfLowQualityUploaded)) {
          _tmpLowQualityUploaded = null;
        } else {
          _tmpLowQualityUploaded = _cursor.getInt(_cursorIndexOfLowQualityUploaded);
        }
        final Integer _tmpHighQualityUploaded;
        if (_cursor.isNull(_cursorIndexOfHighQualityUploaded)) {
          _tmpHighQualityUploaded = null;
        } else {
          _tmpHighQualityUploaded = _cursor.getInt(_cursorIndexOfHighQualityUploaded);
        }
        final LanMode _tmpLanMode;
        // A row whose mode text matches none of the three constants ends the read with an
        // IllegalArgumentException from the converter.
        _tmpLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfIsLanMode));
        final boolean _tmpResendToMaster;
        final int _tmp;
        // getInt is read directly without an isNull check, so the flag is treated as always
        // present.
        _tmp = _cursor.getInt(_cursorIndexOfResendToMaster);
        _tmpResendToMaster = _tmp != 0;
        final Integer _tmpMasterUniqueId;
        if (_cursor.isNull(_cursorIndexOfMasterUniqueId)) {
          _tmpMasterUniqueId = null;
        } else {
          _tmpMasterUniqueId = _cursor.getInt(_cursorIndexOfMasterUniqueId);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // Identical mapping to the two-argument overload; the only differences between the two
        // methods are the filter and the order.
        _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpLanMode,_tmpResendToMaster,_tmpMasterUniqueId,_tmpSyncTime);
        _result.add(_item);
      }
      // An empty result yields an empty list, and the ArrayList is created even when the count is
      // zero.
      return _result;
    } finally {
      // Closing in this order, cursor first and then the pooled query, frees the query object only
      // after no cursor still depends on it.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds both adapters and every shared statement holder once per DAO instance. Room compiles
  // each SQL string on its first acquire and then reuses the compiled statement across calls.
  public SnipsDao_Impl(@NonNull final RoomDatabase __db) {
    // Every adapter and statement below is given this same database, so all of them share its
    // connection and transactions.
    this.__db = __db;
    // The INSERT names 28 columns and has 28 placeholders, so bind must fill every index from 1 to
    // 28 in exactly this column order.
    this.__insertionAdapterOfSnipsItem = new EntityInsertionAdapter<SnipsItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE resolves a conflict on the primary key or any unique index by deleting the
        // old row and writing the new one, so insert acts as an upsert.
        return "INSERT OR REPLACE INTO `Snips` (`id`,`userId`,`organizationId`,`uniqueId`,`gameId`,`sessionId`,`segmentDuration`,`duration`,`actualDuration`,`recorderSegmentDuration`,`lense`,`filename`,`lqFileName`,`actualUrl`,`lowQualityUrl`,`streamUrl`,`status`,`lq_status`,`order`,`createdAt`,`updatedAt`,`lqUpdatedAt`,`lowQualityUploaded`,`highQualityUploaded`,`is_lan_mode`,`resend_to_master`,`master_unique_id`,`sync_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per item with the compiled statement. The indexes written here must line up
      // with the column list in createQuery above.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SnipsItem entity) {
        // id is bound without a null check, unlike every other reference-typed field.
        statement.bindString(1, entity.getId());
        // Each nullable field binds SQL NULL when absent, mirroring the isNull checks in the read
        // paths so that a null written comes back as null.
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUserId());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOrganizationId());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUniqueId());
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
        // Float fields are widened to double for bindDouble, and a stored 2.5f reads back as 2.5f
        // through getFloat.
        if (entity.getSegmentDuration() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getSegmentDuration());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getDuration());
        }
        if (entity.getActualDuration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getActualDuration());
        }
        // recorderSegmentDuration is an integer field, so it goes through bindLong like the id
        // columns rather than bindDouble.
        if (entity.getRecorderSegmentDuration() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getRecorderSegmentDuration());
        }
        if (entity.getLense() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getLense());
        }
        // Text fields from index 12 to 16 keep NULL distinct from an empty string when written.
        if (entity.getFilename() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFilename());
        }
        if (entity.getLqFileName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLqFileName());
        }
        if (entity.getActualUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getActualUrl());
        }
        if (entity.getLowQualityUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLowQualityUrl());
        }
        if (entity.getStreamUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getStreamUrl());
        }
        // status and lq_status are stored as plain integers. The pending-upload queries compare
        // them against the literal sets (1, 4) and (2), and the current-device query against 0 and
        // 1.
        if (entity.getStatus() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getStatus());
        }
        if (entity.getLqStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getLqStatus());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getOrder());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getUpdatedAt());
        }
        if (entity.getLqUpdatedAt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getLqUpdatedAt());
        }
        if (entity.getLowQualityUploaded() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getLowQualityUploaded());
        }
        if (entity.getHighQualityUploaded() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getHighQualityUploaded());
        }
        // The LanMode is stored as its constant name. The converter switches on the value, so an
        // item whose mode is null makes the insert throw before the statement runs.
        final String _tmp = __LanModeType_enumToString(entity.isLanMode());
        statement.bindString(25, _tmp);
        // Booleans are stored as 1 or 0; the read side treats any nonzero value as true.
        final int _tmp_1 = entity.getResendToMaster() ? 1 : 0;
        statement.bindLong(26, _tmp_1);
        if (entity.getMasterUniqueId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getMasterUniqueId());
        }
        // sync_time is bound with bindLong when present, matching the getLong used when reading.
        if (entity.getSyncTime() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getSyncTime());
        }
      }
    };
    // The update adapter repeats the insert's 28 bindings and adds the id again as a 29th argument
    // for the WHERE clause.
    this.__updateAdapterOfSnipsItem = new EntityDeletionOrUpdateAdapter<SnipsItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT undoes this statement's own changes on a constraint violation and raises an
        // error. The callers' transaction is then ended without success and rolls back.
        return "UPDATE OR ABORT `Snips` SET `id` = ?,`userId` = ?,`organizationId` = ?,`uniqueId` = ?,`gameId` = ?,`sessionId` = ?,`segmentDuration` = ?,`duration` = ?,`actualDuration` = ?,`recorderSegmentDuration` = ?,`lense` = ?,`filename` = ?,`lqFileName` = ?,`actualUrl` = ?,`lowQualityUrl` = ?,`streamUrl` = ?,`status` = ?,`lq_status` = ?,`order` = ?,`createdAt` = ?,`updatedAt` = ?,`lqUpdatedAt` = ?,`lowQualityUploaded` = ?,`highQualityUploaded` = ?,`is_lan_mode` = ?,`resend_to_master` = ?,`master_unique_id` = ?,`sync_time` = ? WHERE `id` = ?";
      }

      // Same order of bindings as the insert adapter; a change to either bind method needs the
      // same change in the other.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SnipsItem entity) {
        // Index 1 rewrites id with its own value, so the key never changes; only index 29 selects
        // which row is updated.
        statement.bindString(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUserId());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOrganizationId());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUniqueId());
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
        if (entity.getSegmentDuration() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getSegmentDuration());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getDuration());
        }
        if (entity.getActualDuration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getActualDuration());
        }
        if (entity.getRecorderSegmentDuration() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getRecorderSegmentDuration());
        }
        if (entity.getLense() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getLense());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFilename());
        }
        if (entity.getLqFileName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLqFileName());
        }
        if (entity.getActualUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getActualUrl());
        }
        if (entity.getLowQualityUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLowQualityUrl());
        }
        if (entity.getStreamUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getStreamUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getStatus());
        }
        if (entity.getLqStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getLqStatus());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getOrder());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getUpdatedAt());
        }
        if (entity.getLqUpdatedAt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getLqUpdatedAt());
        }
        if (entity.getLowQualityUploaded() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getLowQualityUploaded());
        }
        if (entity.getHighQualityUploaded() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getHighQualityUploaded());
        }
        // The mode is converted to text just as in the insert adapter, so a null mode makes
        // updates fail as well.
        final String _tmp = __LanModeType_enumToString(entity.isLanMode());
        statement.bindString(25, _tmp);
        // The flag is written as 1 or 0 here too, keeping the stored form the same for inserted
        // and updated rows.
        final int _tmp_1 = entity.getResendToMaster() ? 1 : 0;
        statement.bindLong(26, _tmp_1);
        if (entity.getMasterUniqueId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getMasterUniqueId());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getSyncTime());
        }
        // The WHERE value comes from the same getter as index 1. An item whose id has no row
        // updates nothing and raises no error.
        statement.bindString(29, entity.getId());
      }
    };
    // Unfiltered delete of every row. SQLite table names ignore case, so snips and Snips name the
    // same table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The query string is returned on demand, and Room compiles it only on the first acquire
        // of this holder.
        final String _query = "DELETE FROM snips";
        return _query;
      }
    };
    // Delete keyed on gameId; deleteById is the only method that acquires this holder.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A single placeholder, the game to clear.
        final String _query = "DELETE FROM snips where gameId =?";
        return _query;
      }
    };
    // Delete keyed on the text id, so at most the rows carrying that exact id are removed.
    this.__preparedStmtOfDeleteSnipsBySnipId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id comparison is exact and case-sensitive for text under SQLite's default collation.
        final String _query = "DELETE FROM snips where id =?";
        return _query;
      }
    };
    // Delete keyed on sessionId only, with no game filter.
    this.__preparedStmtOfDeleteSnipsBySessionId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One placeholder, bound as a long by deleteSnipsBySessionId.
        final String _query = "DELETE FROM snips where sessionId =?";
        return _query;
      }
    };
    // Status update paired with a sync_time write, so both columns always change together.
    this.__preparedStmtOfUpdateSnipStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders in order: status, sync_time, id.
        final String _query = "update snips set status=?, sync_time=? where id=?";
        return _query;
      }
    };
    // Low-quality status update; like the one above, it also rewrites sync_time.
    this.__preparedStmtOfUpdateLqSnipStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders in order: lq_status, sync_time, id.
        final String _query = "update snips set lq_status=?, sync_time=? where id=?";
        return _query;
      }
    };
    // Session move shared by all calls to updateSessionId.
    this.__preparedStmtOfUpdateSessionId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder is the new sessionId and the second the current one being matched,
        // so every row of that session moves at once.
        final String _query = "update snips set sessionId=? where sessionId=?";
        return _query;
      }
    };
    // LAN update holder; updateLanDetails is its only caller.
    this.__preparedStmtOfUpdateLanDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders in order: is_lan_mode, master_unique_id, actualDuration, id.
        final String _query = "update snips set is_lan_mode=?, master_unique_id=?, actualDuration=? where id=?";
        return _query;
      }
    };
    // Holder for the wide single-row update used by updateSnipWithHqInfo.
    this.__preparedStmtOfUpdateSnipWithHqInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Ten placeholders: nine SET values in the listed column order, then id.
        final String _query = "update snips set lowQualityUploaded=?, highQualityUploaded=?, status=?, actualUrl=?, lowQualityUrl=?, filename=?, lqFileName=?, duration=?, recorderSegmentDuration=? where id=?";
        return _query;
      }
    };
    // Trimming delete holder; it takes no arguments, so it is executed as acquired.
    this.__preparedStmtOfDeleteLastButOneNullSnips = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The subquery picks the id of the newest NULL-filename row by createdAt, and every other
        // NULL-filename row is deleted. With three such rows created at t1 < t2 < t3, only the t3
        // row remains; rows that have a filename are never touched.
        final String _query = "delete from snips where filename is null and id not in (select id from snips where filename is null order by createdAt desc limit 1)";
        return _query;
      }
    };
  }

  // Maps each LanMode constant to its own name. That text is what the WHERE clauses in
  // getHqSnipsPendingUpload, getLqSnipsPendingUpload and getPendingLanSnips compare against, so
  // the two have to stay in step.
  private String __LanModeType_enumToString(@NonNull final LanMode _value) {
    // A switch on a null enum throws NullPointerException before any case is tried.
    switch (_value) {
      case LAN_MODE_ON: return "LAN_MODE_ON";
      case LAN_MODE_OFF: return "LAN_MODE_OFF";
      case LAN_HQ_LQ: return "LAN_HQ_LQ";
      // Reached only if LanMode gains a constant that has no case here.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the enum-to-text map, used by every read path. The match is case-sensitive, so the
  // text lan_mode_on would throw.
  private LanMode __LanModeType_stringToEnum(@NonNull final String _value) {
    // A switch on a null String throws NullPointerException, so a NULL is_lan_mode cell fails
    // here.
    switch (_value) {
      case "LAN_MODE_ON": return LanMode.LAN_MODE_ON;
      case "LAN_MODE_OFF": return LanMode.LAN_MODE_OFF;
      case "LAN_HQ_LQ": return LanMode.LAN_HQ_LQ;
      // Any text other than the three constant names ends the read with IllegalArgumentException,
      // which carries the offending value.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Empties the Snips table inside a transaction using the shared statement. The table change then
  // reaches the LiveData readers, whose observers receive an empty list.
  @Override
  public void deleteAll() {
    // The Room guard runs before the statement is acquired, so a rejected call leaves the holder
    // untouched.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or compiles a fresh one if another caller
    // is still using it. The release in the outer finally gives it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // The transaction opens inside the try that releases the statement, so even a failure to
      // begin still returns the statement.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed; this method does not pass it on.
        _stmt.executeUpdateDelete();
        // Reached only when the delete did not throw, so the commit covers the whole delete or
        // nothing.
        __db.setTransactionSuccessful();
      } finally {
        // The inner finally closes the transaction before the outer finally releases the
        // statement. This order keeps the statement in use until the transaction is over.
        __db.endTransaction();
      }
    } finally {
      // Releasing the cached statement marks it free again for the next caller of deleteAll.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes every snip with the given gameId, because the argument is matched against gameId.
  // deleteById(7) clears all rows of game 7, whatever their id.
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding. Binding only stores the value and does not touch
    // the database.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int is bound as a long, and a value with no matching rows deletes nothing.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // A single DELETE removes every matching row at once, so the rows of the game vanish
        // together or not at all.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Removes the row whose text id equals the argument. An id with no row deletes nothing and
  // raises no error.
  @Override
  public void deleteSnipsBySnipId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSnipsBySnipId.acquire();
    int _argIndex = 1;
    // The id is bound as text, so it matches stored ids exactly, including letter case.
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The delete is committed together with any other work in an enclosing transaction, if the
        // caller opened one.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSnipsBySnipId.release(_stmt);
    }
  }

  // Deletes every snip of a session across all games, since the filter is sessionId alone.
  @Override
  public void deleteSnipsBySessionId(final int sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSnipsBySessionId.acquire();
    int _argIndex = 1;
    // The session number is bound as a long into the single placeholder.
    _stmt.bindLong(_argIndex, sessionId);
    try {
      __db.beginTransaction();
      try {
        // All rows of the session go in one statement, inside this transaction.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSnipsBySessionId.release(_stmt);
    }
  }

  // Runs the trimming delete in a transaction. With zero or one NULL-filename row nothing is
  // deleted, and with more only the newest by createdAt survives.
  @Override
  public void deleteLastButOneNullSnips() {
    __db.assertNotSuspendingTransaction();
    // No arguments are bound; the statement is executed exactly as compiled.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLastButOneNullSnips.acquire();
    try {
      __db.beginTransaction();
      try {
        // If several NULL-filename rows share the newest createdAt, LIMIT 1 keeps just one of them
        // and the others are deleted.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLastButOneNullSnips.release(_stmt);
    }
  }

  // Returns how many rows carry this id, so a result of 0 means the snip is absent.
  @Override
  public int isSnipFound(final String id) {
    // count(id) counts only non-NULL ids, and the WHERE clause already requires a match on id.
    final String _sql = "select count(id) from snips where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and id = NULL is never true in SQL, so the result is 0 rather than
    // an exception.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // A read outside any transaction; the count reflects whatever was committed at the moment it
    // runs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns exactly one row, so moveToFirst succeeds and column
      // 0 holds the count.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      // The count is returned as an int; callers test it against 0 to decide whether the snip
      // exists.
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor is closed, on both the normal and the
      // exception path.
      _statement.release();
    }
  }

  // Reports no converter classes to Room, because the LanMode mapping lives in the private methods
  // of this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An immutable empty list; Room only reads it.
    return Collections.emptyList();
  }

  // Returns a LiveData over every snip. Room runs the Callable below when the LiveData becomes
  // active and again each time the Snips table is written.
  @Override
  public LiveData<List<SnipsItem>> getAllLiveData() {
    // There is no ORDER BY, so row order is whatever SQLite returns and may differ between runs.
    final String _sql = "select * from Snips";
    // The query object is acquired once for the life of the LiveData, not once per run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the table named Snips. The false argument means each run is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Snips"}, false, new Callable<List<SnipsItem>>() {
      // Runs on Room's background executor on every invalidation and builds a fresh list each
      // time, so observers receive a new list object rather than a modified old one.
      @Override
      @Nullable
      public List<SnipsItem> call() throws Exception {
        // No assertNotSuspendingTransaction here, because Room calls this from its own executor
        // rather than from the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved on every run, since each run opens a new cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentDuration");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDuration");
          final int _cursorIndexOfRecorderSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recorderSegmentDuration");
          final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfLqFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "lqFileName");
          final int _cursorIndexOfActualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
          final int _cursorIndexOfLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLqStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lq_status");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUpdatedLqAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
          final int _cursorIndexOfLowQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
          final int _cursorIndexOfHighQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");
          final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
          final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
          final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          // Each run sizes its own list from that run's cursor.
          final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
          // An empty table produces an empty list, which observers receive like any other result.
          while(_cursor.moveToNext()) {
            final SnipsItem _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final Integer _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
            final Float _tmpSegmentDuration;
            if (_cursor.isNull(_cursorIndexOfSegmentDuration)) {
              _tmpSegmentDuration = null;
            } else {
              _tmpSegmentDuration = _cursor.getFloat(_cursorIndexOfSegmentDuration);
            }
            final Float _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
            }
            final Float _tmpActualDuration;
            if (_cursor.isNull(_cursorIndexOfActualDuration)) {
              _tmpActualDuration = null;
            } else {
              _tmpActualDuration = _cursor.getFloat(_cursorIndexOfActualDuration);
            }
            final Integer _tmpRecorderSegmentDuration;
            if (_cursor.isNull(_cursorIndexOfRecorderSegmentDuration)) {
              _tmpRecorderSegmentDuration = null;
            } else {
              _tmpRecorderSegmentDuration = _cursor.getInt(_cursorIndexOfRecorderSegmentDuration);
            }
            final Integer _tmpLense;
            if (_cursor.isNull(_cursorIndexOfLense)) {
              _tmpLense = null;
            } else {
              _tmpLense = _cursor.getInt(_cursorIndexOfLense);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpLqFileName;
            if (_cursor.isNull(_cursorIndexOfLqFileName)) {
              _tmpLqFileName = null;
            } else {
              _tmpLqFileName = _cursor.getString(_cursorIndexOfLqFileName);
            }
            final String _tmpActualUrl;
            if (_cursor.isNull(_cursorIndexOfActualUrl)) {
              _tmpActualUrl = null;
            } else {
              _tmpActualUrl = _cursor.getString(_cursorIndexOfActualUrl);
            }
            final String _tmpLowQualityUrl;
            if (_cursor.isNull(_cursorIndexOfLowQualityUrl)) {
              _tmpLowQualityUrl = null;
            } else {
              _tmpLowQualityUrl = _cursor.getString(_cursorIndexOfLowQualityUrl);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpLqStatus;
            if (_cursor.isNull(_cursorIndexOfLqStatus)) {
              _tmpLqStatus = null;
            } else {
              _tmpLqStatus = _cursor.getInt(_cursorIndexOfLqStatus);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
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
            final String _tmpUpdatedLqAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedLqAt)) {
              _tmpUpdatedLqAt = null;
            } else {
              _tmpUpdatedLqAt = _cursor.getString(_cursorIndexOfUpdatedLqAt);
            }
            final Integer _tmpLowQualityUploaded;
            if (_cursor.isNull(_cursorIndexOfLowQualityUploaded)) {
              _tmpLowQualityUploaded = null;
            } else {
              _tmpLowQualityUploaded = _cursor.getInt(_cursorIndexOfLowQualityUploaded);
            }
            final Integer _tmpHighQualityUploaded;
            if (_cursor.isNull(_cursorIndexOfHighQualityUploaded)) {
              _tmpHighQualityUploaded = null;
            } else {
              _tmpHighQualityUploaded = _cursor.getInt(_cursorIndexOfHighQualityUploaded);
            }
            final LanMode _tmpIs_lan_mode;
            final String _tmp;
            // The mode text is first held in a local and then converted; a NULL cell makes the
            // converter throw, and that run delivers no list.
            _tmp = _cursor.getString(_cursorIndexOfIsLanMode);
            _tmpIs_lan_mode = __LanModeType_stringToEnum(_tmp);
            final boolean _tmpResend_to_master;
            final int _tmp_1;
            // The flag is read into an int first and then compared with zero to form the boolean.
            _tmp_1 = _cursor.getInt(_cursorIndexOfResendToMaster);
            _tmpResend_to_master = _tmp_1 != 0;
            final Integer _tmpMaster_unique_id;
            if (_cursor.isNull(_cursorIndexOfMasterUniqueId)) {
              _tmpMaster_unique_id = null;
            } else {
              _tmpMaster_unique_id = _cursor.getInt(_cursorIndexOfMasterUniqueId);
            }
            final Long _tmpSync_time;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSync_time = null;
            } else {
              _tmpSync_time = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            // Same 28-argument order as every other reader in this class.
            _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpUpdatedLqAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpIs_lan_mode,_tmpResend_to_master,_tmpMaster_unique_id,_tmpSync_time);
            _result.add(_item);
          }
          // The returned list is the value Room posts to observers for this run.
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query object stays alive for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this Callable is finalized, because every
      // re-run needs the same query object.
      @Override
      public void finalize() {
        // Releasing here returns the query to Room's pool once the LiveData and its Callable are
        // no longer reachable.
        _statement.release();
      }
    });
  }

  // LiveData of all snips, with the highest gameId first and then sessions ascending within each
  // game, refreshed whenever Snips is written.
  @Override
  public LiveData<List<SnipsItem>> getAllLiveSnips() {
    // Example: rows (game 1, session 2), (game 2, session 1) and (game 1, session 1) come out as
    // (2,1), (1,1), (1,2).
    final String _sql = "select * from Snips order by gameId desc, sessionId";
    // A query with no arguments, held until the Callable below is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same table watch and non-transactional runs as getAllLiveData; only the ORDER BY differs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Snips"}, false, new Callable<List<SnipsItem>>() {
      @Override
      @Nullable
      public List<SnipsItem> call() throws Exception {
        // Each invalidation opens a new cursor over the sorted rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentDuration");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDuration");
          final int _cursorIndexOfRecorderSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recorderSegmentDuration");
          final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfLqFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "lqFileName");
          final int _cursorIndexOfActualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
          final int _cursorIndexOfLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLqStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lq_status");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUpdatedLqAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
          final int _cursorIndexOfLowQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
          final int _cursorIndexOfHighQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");
          final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
          final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
          final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          // Rows are appended in cursor order, so the list keeps the game and session sort.
          final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SnipsItem _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final Integer _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
            final Float _tmpSegmentDuration;
            if (_cursor.isNull(_cursorIndexOfSegmentDuration)) {
              _tmpSegmentDuration = null;
            } else {
              _tmpSegmentDuration = _cursor.getFloat(_cursorIndexOfSegmentDuration);
            }
            final Float _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
            }
            final Float _tmpActualDuration;
            if (_cursor.isNull(_cursorIndexOfActualDuration)) {
              _tmpActualDuration = null;
            } else {
              _tmpActualDuration = _cursor.getFloat(_cursorIndexOfActualDuration);
            }
            final Integer _tmpRecorderSegmentDuration;
            if (_cursor.isNull(_cursorIndexOfRecorderSegmentDuration)) {
              _tmpRecorderSegmentDuration = null;
            } else {
              _tmpRecorderSegmentDuration = _cursor.getInt(_cursorIndexOfRecorderSegmentDuration);
            }
            final Integer _tmpLense;
            if (_cursor.isNull(_cursorIndexOfLense)) {
              _tmpLense = null;
            } else {
              _tmpLense = _cursor.getInt(_cursorIndexOfLense);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpLqFileName;
            if (_cursor.isNull(_cursorIndexOfLqFileName)) {
              _tmpLqFileName = null;
            } else {
              _tmpLqFileName = _cursor.getString(_cursorIndexOfLqFileName);
            }
            final String _tmpActualUrl;
            if (_cursor.isNull(_cursorIndexOfActualUrl)) {
              _tmpActualUrl = null;
            } else {
              _tmpActualUrl = _cursor.getString(_cursorIndexOfActualUrl);
            }
            final String _tmpLowQualityUrl;
            if (_cursor.isNull(_cursorIndexOfLowQualityUrl)) {
              _tmpLowQualityUrl = null;
            } else {
              _tmpLowQualityUrl = _cursor.getString(_cursorIndexOfLowQualityUrl);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpLqStatus;
            if (_cursor.isNull(_cursorIndexOfLqStatus)) {
              _tmpLqStatus = null;
            } else {
              _tmpLqStatus = _cursor.getInt(_cursorIndexOfLqStatus);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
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
            final String _tmpUpdatedLqAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedLqAt)) {
              _tmpUpdatedLqAt = null;
            } else {
              _tmpUpdatedLqAt = _cursor.getString(_cursorIndexOfUpdatedLqAt);
            }
            final Integer _tmpLowQualityUploaded;
            if (_cursor.isNull(_cursorIndexOfLowQualityUploaded)) {
              _tmpLowQualityUploaded = null;
            } else {
              _tmpLowQualityUploaded = _cursor.getInt(_cursorIndexOfLowQualityUploaded);
            }
            final Integer _tmpHighQualityUploaded;
            if (_cursor.isNull(_cursorIndexOfHighQualityUploaded)) {
              _tmpHighQualityUploaded = null;
            } else {
              _tmpHighQualityUploaded = _cursor.getInt(_cursorIndexOfHighQualityUploaded);
            }
            final LanMode _tmpIs_lan_mode;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfIsLanMode);
            _tmpIs_lan_mode = __LanModeType_stringToEnum(_tmp);
            final boolean _tmpResend_to_master;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfResendToMaster);
            _tmpResend_to_master = _tmp_1 != 0;
            final Integer _tmpMaster_unique_id;
            if (_cursor.isNull(_cursorIndexOfMasterUniqueId)) {
              _tmpMaster_unique_id = null;
            } else {
              _tmpMaster_unique_id = _cursor.getInt(_cursorIndexOfMasterUniqueId);
            }
            final Long _tmpSync_time;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSync_time = null;
            } else {
              _tmpSync_time = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            // The mapping matches getAllLiveData argument for argument.
            _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpUpdatedLqAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpIs_lan_mode,_tmpResend_to_master,_tmpMaster_unique_id,_tmpSync_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per run, and the query object stays alive for the next run.
          _cursor.close();
        }
      }

      // Same finalize-time release as the other LiveData reader.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot blocking version of getAllLiveSnips: the same rows in the same order, returned as a
  // list once.
  @Override
  public List<SnipsItem> getAllSnips() {
    // NULL gameId values sort last under DESC, because SQLite treats NULL as smaller than any
    // number.
    final String _sql = "select * from Snips order by gameId desc, sessionId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the LiveData readers, this runs on the caller's thread, so the Room guard applies.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by its table name; the local variable names below do not
      // always follow the column names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentDuration");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDuration");
      final int _cursorIndexOfRecorderSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recorderSegmentDuration");
      final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfLqFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "lqFileName");
      // The locals ending in VideoUrl hold the positions of actualUrl and lowQualityUrl, the 14th
      // and 15th constructor arguments.
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
      final int _cursorIndexOfLqVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      // The three LqStreamUrlStatus locals hold, in turn, the positions of status, lq_status and
      // order. Go by the string passed, not by the variable name.
      final int _cursorIndexOfLqStreamUrlStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLqStreamUrlStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lq_status");
      // The variable with suffix _2 is the order column.
      final int _cursorIndexOfLqStreamUrlStatus_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUpdatedLqAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
      // The IsLqUploaded variable holds the position of lowQualityUploaded, and its _1 twin that
      // of highQualityUploaded.
      final int _cursorIndexOfIsLqUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
      final int _cursorIndexOfIsLqUploaded_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");
      // The LanMode, ResendMaster and UniqueMasterId locals map to is_lan_mode, resend_to_master
      // and master_unique_id.
      final int _cursorIndexOfLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfResendMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
      final int _cursorIndexOfUniqueMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SnipsItem _item;
        // The id is read in the same statement that declares it; the value is the same as in the
        // other readers.
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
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
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
        final Float _tmpSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfSegmentDuration)) {
          _tmpSegmentDuration = null;
        } else {
          _tmpSegmentDuration = _cursor.getFloat(_cursorIndexOfSegmentDuration);
        }
        final Float _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        }
        final Float _tmpActualDuration;
        if (_cursor.isNull(_cursorIndexOfActualDuration)) {
          _tmpActualDuration = null;
        } else {
          _tmpActualDuration = _cursor.getFloat(_cursorIndexOfActualDuration);
        }
        final Integer _tmpRecorderSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfRecorderSegmentDuration)) {
          _tmpRecorderSegmentDuration = null;
        } else {
          _tmpRecorderSegmentDuration = _cursor.getInt(_cursorIndexOfRecorderSegmentDuration);
        }
        final Integer _tmpLense;
        if (_cursor.isNull(_cursorIndexOfLense)) {
          _tmpLense = null;
        } else {
          _tmpLense = _cursor.getInt(_cursorIndexOfLense);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpLqFileName;
        if (_cursor.isNull(_cursorIndexOfLqFileName)) {
          _tmpLqFileName = null;
        } else {
          _tmpLqFileName = _cursor.getString(_cursorIndexOfLqFileName);
        }
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final String _tmpLqVideoUrl;
        if (_cursor.isNull(_cursorIndexOfLqVideoUrl)) {
          _tmpLqVideoUrl = null;
        } else {
          _tmpLqVideoUrl = _cursor.getString(_cursorIndexOfLqVideoUrl);
        }
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final Integer _tmpStatus;
        // status comes from the index variable named LqStreamUrlStatus, which was resolved from
        // the status column.
        if (_cursor.isNull(_cursorIndexOfLqStreamUrlStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfLqStreamUrlStatus);
        }
        final Integer _tmpLqStatus;
        if (_cursor.isNull(_cursorIndexOfLqStreamUrlStatus_1)) {
          _tmpLqStatus = null;
        } else {
          _tmpLqStatus = _cursor.getInt(_cursorIndexOfLqStreamUrlStatus_1);
        }
        final Integer _tmpOrder;
        // The _2 index resolves to the order column, so _tmpOrder gets the stored order value.
        if (_cursor.isNull(_cursorIndexOfLqStreamUrlStatus_2)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfLqStreamUrlStatus_2);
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
        final String _tmpUpdatedLqAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedLqAt)) {
          _tmpUpdatedLqAt = null;
        } else {
          _tmpUpdatedLqAt = _cursor.getString(_cursorIndexOfUpdatedLqAt);
        }
        final Integer _tmpIsLqUploaded;
        if (_cursor.isNull(_cursorIndexOfIsLqUploaded)) {
          _tmpIsLqUploaded = null;
        } else {
          _tmpIsLqUploaded = _cursor.getInt(_cursorIndexOfIsLqUploaded);
        }
        final Integer _tmpIsLqUploaded_1;
        if (_cursor.isNull(_cursorIndexOfIsLqUploaded_1)) {
          _tmpIsLqUploaded_1 = null;
        } else {
          _tmpIsLqUploaded_1 = _cursor.getInt(_cursorIndexOfIsLqUploaded_1);
        }
        final LanMode _tmpLanMode;
        // The mode cell is passed straight into the converter without a NULL check.
        _tmpLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfLanMode));
        final boolean _tmpResendMaster;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResendMaster);
        _tmpResendMaster = _tmp != 0;
        final Integer _tmpUniqueMasterId;
        if (_cursor.isNull(_cursorIndexOfUniqueMasterId)) {
          _tmpUniqueMasterId = null;
        } else {
          _tmpUniqueMasterId = _cursor.getInt(_cursorIndexOfUniqueMasterId);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // The argument order still follows the table columns despite the different local names.
        _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFileName,_tmpLqFileName,_tmpVideoUrl,_tmpLqVideoUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpUpdatedLqAt,_tmpIsLqUploaded,_tmpIsLqUploaded_1,_tmpLanMode,_tmpResendMaster,_tmpUniqueMasterId,_tmpSyncTime);
        _result.add(_item);
      }
      // The list reflects the table as committed when the query ran.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the snips whose uniqueId matches and whose status is 0 or 1, sorted like getAllSnips.
  // A NULL status satisfies neither test, so such rows are left out.
  @Override
  public List<SnipsItem> getAllSnipsFromCurrentDevice(final int uniqueId) {
    // The parentheses keep the OR inside the uniqueId filter, so a row from another uniqueId is
    // never returned even when its status is 0.
    final String _sql = "select * from Snips where uniqueId=? and (status=0 or status = 1) order by gameId desc, sessionId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The device number is bound as a long into the only placeholder.
    _statement.bindLong(_argIndex, uniqueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      // uniqueId is also read back into each item, so callers can check the filter value on every
      // row.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentDuration");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDuration");
      final int _cursorIndexOfRecorderSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recorderSegmentDuration");
      final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfLqFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "lqFileName");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
      final int _cursorIndexOfLqVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfLqStreamUrlStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLqStreamUrlStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lq_status");
      final int _cursorIndexOfLqStreamUrlStatus_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUpdatedLqAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
      final int _cursorIndexOfIsLqUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
      final int _cursorIndexOfIsLqUploaded_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");
      final int _cursorIndexOfLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfResendMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
      final int _cursorIndexOfUniqueMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      // The list is presized from the filtered row count, not from the size of the table.
      final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SnipsItem _item;
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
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
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          // Every row returned here carries the uniqueId that was bound above.
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
        final Float _tmpSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfSegmentDuration)) {
          _tmpSegmentDuration = null;
        } else {
          _tmpSegmentDuration = _cursor.getFloat(_cursorIndexOfSegmentDuration);
        }
        final Float _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        }
        final Float _tmpActualDuration;
        if (_cursor.isNull(_cursorIndexOfActualDuration)) {
          _tmpActualDuration = null;
        } else {
          _tmpActualDuration = _cursor.getFloat(_cursorIndexOfActualDuration);
        }
        final Integer _tmpRecorderSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfRecorderSegmentDuration)) {
          _tmpRecorderSegmentDuration = null;
        } else {
          _tmpRecorderSegmentDuration = _cursor.getInt(_cursorIndexOfRecorderSegmentDuration);
        }
        final Integer _tmpLense;
        if (_cursor.isNull(_cursorIndexOfLense)) {
          _tmpLense = null;
        } else {
          _tmpLense = _cursor.getInt(_cursorIndexOfLense);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpLqFileName;
        if (_cursor.isNull(_cursorIndexOfLqFileName)) {
          _tmpLqFileName = null;
        } else {
          _tmpLqFileName = _cursor.getString(_cursorIndexOfLqFileName);
        }
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final String _tmpLqVideoUrl;
        if (_cursor.isNull(_cursorIndexOfLqVideoUrl)) {
          _tmpLqVideoUrl = null;
        } else {
          _tmpLqVideoUrl = _cursor.getString(_cursorIndexOfLqVideoUrl);
        }
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final Integer _tmpStatus;
        // Every row returned has status 0 or 1, so this value is never null in this method's
        // results.
        if (_cursor.isNull(_cursorIndexOfLqStreamUrlStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfLqStreamUrlStatus);
        }
        final Integer _tmpLqStatus;
        if (_cursor.isNull(_cursorIndexOfLqStreamUrlStatus_1)) {
          _tmpLqStatus = null;
        } else {
          _tmpLqStatus = _cursor.getInt(_cursorIndexOfLqStreamUrlStatus_1);
        }
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfLqStreamUrlStatus_2)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfLqStreamUrlStatus_2);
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
        final String _tmpUpdatedLqAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedLqAt)) {
          _tmpUpdatedLqAt = null;
        } else {
          _tmpUpdatedLqAt = _cursor.getString(_cursorIndexOfUpdatedLqAt);
        }
        final Integer _tmpIsLqUploaded;
        if (_cursor.isNull(_cursorIndexOfIsLqUploaded)) {
          _tmpIsLqUploaded = null;
        } else {
          _tmpIsLqUploaded = _cursor.getInt(_cursorIndexOfIsLqUploaded);
        }
        final Integer _tmpIsLqUploaded_1;
        if (_cursor.isNull(_cursorIndexOfIsLqUploaded_1)) {
          _tmpIsLqUploaded_1 = null;
        } else {
          _tmpIsLqUploaded_1 = _cursor.getInt(_cursorIndexOfIsLqUploaded_1);
        }
        final LanMode _tmpLanMode;
        _tmpLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfLanMode));
        final boolean _tmpResendMaster;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResendMaster);
        _tmpResendMaster = _tmp != 0;
        final Integer _tmpUniqueMasterId;
        if (_cursor.isNull(_cursorIndexOfUniqueMasterId)) {
          _tmpUniqueMasterId = null;
        } else {
          _tmpUniqueMasterId = _cursor.getInt(_cursorIndexOfUniqueMasterId);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // Same column-order mapping as getAllSnips, including its differently named locals.
        _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFileName,_tmpLqFileName,_tmpVideoUrl,_tmpLqVideoUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpUpdatedLqAt,_tmpIsLqUploaded,_tmpIsLqUploaded_1,_tmpLanMode,_tmpResendMaster,_tmpUniqueMasterId,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns snips with highQualityUploaded = 0, status outside 1 and 4, and any LAN mode except
  // LAN_MODE_ON. Rows come back without any ordering.
  @Override
  public List<SnipsItem> getHqSnipsPendingUpload() {
    // IS NOT treats NULL as an ordinary value, so a NULL is_lan_mode passes that test. NOT IN with
    // a NULL status, or = 0 with a NULL highQualityUploaded, yields NULL and excludes the row.
    final String _sql = "select * from snips where highQualityUploaded=0 and status not in (1, 4) and is_lan_mode is not 'LAN_MODE_ON'";
    // The pool entry needs no argument slots, because every filter value is written into the SQL
    // text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentDuration");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDuration");
      final int _cursorIndexOfRecorderSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recorderSegmentDuration");
      final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfLqFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "lqFileName");
      final int _cursorIndexOfActualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
      final int _cursorIndexOfLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLqStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lq_status");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLqUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
      final int _cursorIndexOfLowQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
      final int _cursorIndexOfHighQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");
      final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
      final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      // The list is sized to the rows that passed all three filters.
      final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SnipsItem _item;
        // The _item_N locals number the constructor arguments from 1 to 28 in column order.
        final String _item_1;
        _item_1 = _cursor.getString(_cursorIndexOfId);
        final Integer _item_2;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Integer _item_3;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final Integer _item_4;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _item_4 = null;
        } else {
          _item_4 = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Integer _item_5;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _item_5 = null;
        } else {
          _item_5 = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _item_6;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item_6 = null;
        } else {
          _item_6 = _cursor.getInt(_cursorIndexOfSessionId);
        }
        final Float _item_7;
        if (_cursor.isNull(_cursorIndexOfSegmentDuration)) {
          _item_7 = null;
        } else {
          _item_7 = _cursor.getFloat(_cursorIndexOfSegmentDuration);
        }
        final Float _item_8;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item_8 = null;
        } else {
          _item_8 = _cursor.getFloat(_cursorIndexOfDuration);
        }
        final Float _item_9;
        if (_cursor.isNull(_cursorIndexOfActualDuration)) {
          _item_9 = null;
        } else {
          _item_9 = _cursor.getFloat(_cursorIndexOfActualDuration);
        }
        final Integer _item_10;
        if (_cursor.isNull(_cursorIndexOfRecorderSegmentDuration)) {
          _item_10 = null;
        } else {
          _item_10 = _cursor.getInt(_cursorIndexOfRecorderSegmentDuration);
        }
        final Integer _item_11;
        if (_cursor.isNull(_cursorIndexOfLense)) {
          _item_11 = null;
        } else {
          _item_11 = _cursor.getInt(_cursorIndexOfLense);
        }
        final String _item_12;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _item_12 = null;
        } else {
          _item_12 = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _item_13;
        if (_cursor.isNull(_cursorIndexOfLqFileName)) {
          _item_13 = null;
        } else {
          _item_13 = _cursor.getString(_cursorIndexOfLqFileName);
        }
        final String _item_14;
        if (_cursor.isNull(_cursorIndexOfActualUrl)) {
          _item_14 = null;
        } else {
          _item_14 = _cursor.getString(_cursorIndexOfActualUrl);
        }
        final String _item_15;
        if (_cursor.isNull(_cursorIndexOfLowQualityUrl)) {
          _item_15 = null;
        } else {
          _item_15 = _cursor.getString(_cursorIndexOfLowQualityUrl);
        }
        final String _item_16;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _item_16 = null;
        } else {
          _item_16 = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final Integer _item_17;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item_17 = null;
        } else {
          _item_17 = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _item_18;
        if (_cursor.isNull(_cursorIndexOfLqStatus)) {
          _item_18 = null;
        } else {
          _item_18 = _cursor.getInt(_cursorIndexOfLqStatus);
        }
        final Integer _item_19;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _item_19 = null;
        } else {
          _item_19 = _cursor.getInt(_cursorIndexOfOrder);
        }
        final String _item_20;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item_20 = null;
        } else {
          _item_20 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _item_21;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item_21 = null;
        } else {
          _item_21 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _item_22;
        if (_cursor.isNull(_cursorIndexOfLqUpdatedAt)) {
          _item_22 = null;
        } else {
          _item_22 = _cursor.getString(_cursorIndexOfLqUpdatedAt);
        }
        final Integer _item_23;
        if (_cursor.isNull(_cursorIndexOfLowQualityUploaded)) {
          _item_23 = null;
        } else {
          _item_23 = _cursor.getInt(_cursorIndexOfLowQualityUploaded);
        }
        final Integer _item_24;
        if (_cursor.isNull(_cursorIndexOfHighQualityUploaded)) {
          _item_24 = null;
        } else {
          _item_24 = _cursor.getInt(_cursorIndexOfHighQualityUploaded);
        }
        final LanMode _item_25;
        // _item_25 is the LanMode. Because of the IS NOT filter it is never LAN_MODE_ON in this
        // result.
        _item_25 = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfIsLanMode));
        final boolean _item_26;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResendToMaster);
        // _item_26 is the resend flag: nonzero reads as true.
        _item_26 = _tmp != 0;
        final Integer _item_27;
        if (_cursor.isNull(_cursorIndexOfMasterUniqueId)) {
          _item_27 = null;
        } else {
          _item_27 = _cursor.getInt(_cursorIndexOfMasterUniqueId);
        }
        final Long _item_28;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _item_28 = null;
        } else {
          _item_28 = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // The 28 numbered locals are passed in sequence, so _item_N is always the Nth column.
        _item = new SnipsItem(_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16,_item_17,_item_18,_item_19,_item_20,_item_21,_item_22,_item_23,_item_24,_item_25,_item_26,_item_27,_item_28);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns snips that match either of two groups of conditions; see the grouping note on the
  // query.
  @Override
  public List<SnipsItem> getLqSnipsPendingUpload() {
    // SQL evaluates AND before OR. A row matches if it has lowQualityUploaded = 0 and a non-NULL
    // lowQualityUrl, or if it has a non-NULL lq_status outside 1 and 4 together with is_lan_mode =
    // LAN_MODE_OFF; the LAN test belongs to the second group.
    final String _sql = "select * from snips where lowQualityUploaded=0 and lowQualityUrl is not null or lq_status not in (1, 4) and lq_status is not null and is_lan_mode ='LAN_MODE_OFF'";
    // No arguments; the filter uses only literals.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentDuration");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDuration");
      final int _cursorIndexOfRecorderSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recorderSegmentDuration");
      final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfLqFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "lqFileName");
      final int _cursorIndexOfActualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
      final int _cursorIndexOfLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLqStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lq_status");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLqUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
      final int _cursorIndexOfLowQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
      final int _cursorIndexOfHighQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");
      final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
      final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      // Rows come back in no defined order, because the query has no ORDER BY.
      final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SnipsItem _item;
        final String _item_1;
        _item_1 = _cursor.getString(_cursorIndexOfId);
        final Integer _item_2;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Integer _item_3;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final Integer _item_4;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _item_4 = null;
        } else {
          _item_4 = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Integer _item_5;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _item_5 = null;
        } else {
          _item_5 = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _item_6;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item_6 = null;
        } else {
          _item_6 = _cursor.getInt(_cursorIndexOfSessionId);
        }
        final Float _item_7;
        if (_cursor.isNull(_cursorIndexOfSegmentDuration)) {
          _item_7 = null;
        } else {
          _item_7 = _cursor.getFloat(_cursorIndexOfSegmentDuration);
        }
        final Float _item_8;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item_8 = null;
        } else {
          _item_8 = _cursor.getFloat(_cursorIndexOfDuration);
        }
        final Float _item_9;
        if (_cursor.isNull(_cursorIndexOfActualDuration)) {
          _item_9 = null;
        } else {
          _item_9 = _cursor.getFloat(_cursorIndexOfActualDuration);
        }
        final Integer _item_10;
        if (_cursor.isNull(_cursorIndexOfRecorderSegmentDuration)) {
          _item_10 = null;
        } else {
          _item_10 = _cursor.getInt(_cursorIndexOfRecorderSegmentDuration);
        }
        final Integer _item_11;
        if (_cursor.isNull(_cursorIndexOfLense)) {
          _item_11 = null;
        } else {
          _item_11 = _cursor.getInt(_cursorIndexOfLense);
        }
        final String _item_12;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _item_12 = null;
        } else {
          _item_12 = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _item_13;
        if (_cursor.isNull(_cursorIndexOfLqFileName)) {
          _item_13 = null;
        } else {
          _item_13 = _cursor.getString(_cursorIndexOfLqFileName);
        }
        final String _item_14;
        if (_cursor.isNull(_cursorIndexOfActualUrl)) {
          _item_14 = null;
        } else {
          _item_14 = _cursor.getString(_cursorIndexOfActualUrl);
        }
        final String _item_15;
        if (_cursor.isNull(_cursorIndexOfLowQualityUrl)) {
          _item_15 = null;
        } else {
          // Rows that matched through the first group always have a non-NULL lowQualityUrl here.
          _item_15 = _cursor.getString(_cursorIndexOfLowQualityUrl);
        }
        final String _item_16;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _item_16 = null;
        } else {
          _item_16 = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final Integer _item_17;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item_17 = null;
        } else {
          _item_17 = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _item_18;
        if (_cursor.isNull(_cursorIndexOfLqStatus)) {
          _item_18 = null;
        } else {
          // Rows that matched through the second group always have a non-NULL lq_status here.
          _item_18 = _cursor.getInt(_cursorIndexOfLqStatus);
        }
        final Integer _item_19;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _item_19 = null;
        } else {
          _item_19 = _cursor.getInt(_cursorIndexOfOrder);
        }
        final String _item_20;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item_20 = null;
        } else {
          _item_20 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _item_21;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item_21 = null;
        } else {
          _item_21 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _item_22;
        if (_cursor.isNull(_cursorIndexOfLqUpdatedAt)) {
          _item_22 = null;
        } else {
          _item_22 = _cursor.getString(_cursorIndexOfLqUpdatedAt);
        }
        final Integer _item_23;
        if (_cursor.isNull(_cursorIndexOfLowQualityUploaded)) {
          _item_23 = null;
        } else {
          _item_23 = _cursor.getInt(_cursorIndexOfLowQualityUploaded);
        }
        final Integer _item_24;
        if (_cursor.isNull(_cursorIndexOfHighQualityUploaded)) {
          _item_24 = null;
        } else {
          _item_24 = _cursor.getInt(_cursorIndexOfHighQualityUploaded);
        }
        final LanMode _item_25;
        _item_25 = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfIsLanMode));
        final boolean _item_26;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResendToMaster);
        _item_26 = _tmp != 0;
        final Integer _item_27;
        if (_cursor.isNull(_cursorIndexOfMasterUniqueId)) {
          _item_27 = null;
        } else {
          _item_27 = _cursor.getInt(_cursorIndexOfMasterUniqueId);
        }
        final Long _item_28;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _item_28 = null;
        } else {
          _item_28 = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // Built exactly as in getHqSnipsPendingUpload, with the numbered locals in column order.
        _item = new SnipsItem(_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16,_item_17,_item_18,_item_19,_item_20,_item_21,_item_22,_item_23,_item_24,_item_25,_item_26,_item_27,_item_28);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the snips of one game and session with count(id), which skips rows whose id is NULL.
  // With no rows the count is 0.
  @Override
  public int getMaxSnipByGameId(final int gameId, final int sessionId) {
    // Both filters must match: four rows in game 2, of which three are in session 5, give 3 for
    // (2, 5).
    final String _sql = "select count(id) FROM snips where gameId=? and sessionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    // A blocking read on the caller's thread, guarded like the other reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count() returns one row even for an empty match, so the else branch runs only if the
      // cursor unexpectedly has no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      // The count comes straight from column 0 of that single row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same count as getMaxSnipByGameId, limited to rows whose uniqueId is set.
  @Override
  public int getMaxSnipByGameIdWithoutNull(final int gameId, final int sessionId) {
    // The postfix "not null" in SQLite is equivalent to IS NOT NULL. Example: five rows in the
    // session, two of them with a NULL uniqueId, give 3.
    final String _sql = "select count(id) FROM snips where gameId=? and sessionId=? and uniqueId not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // One aggregate row again, so the value in column 0 is the filtered count.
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

    // Returns snips in LAN_MODE_ON or LAN_HQ_LQ that are flagged with resend_to_master = 1.
    @Override
    public List<SnipsItem> getPendingLanSnips() {
        // A comparison with != on a NULL is_lan_mode yields NULL, so such rows are excluded.
        // resend_to_master must equal exactly 1; a stored 2 does not match here, although the
        // reader would treat it as true.
        final String _sql = "select * from snips where is_lan_mode!='LAN_MODE_OFF' and resend_to_master=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A blocking read guarded like the others; nothing is bound, because both filter values
        // are literals.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentDuration");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDuration");
            final int _cursorIndexOfRecorderSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recorderSegmentDuration");
            final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
            final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
            final int _cursorIndexOfLqFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "lqFileName");
            final int _cursorIndexOfActualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
            final int _cursorIndexOfLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
            final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLqStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lq_status");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfLqUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
            final int _cursorIndexOfLowQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
            final int _cursorIndexOfHighQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");

            // LAN fields
            final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
            final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
            final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
            // The list holds only the flagged LAN rows, in no defined order.
            final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SnipsItem _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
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
                final Integer _tmpUniqueId;
                if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                    _tmpUniqueId = null;
                } else {
                    _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
                final Float _tmpSegmentDuration;
                if (_cursor.isNull(_cursorIndexOfSegmentDuration)) {
                    _tmpSegmentDuration = null;
                } else {
                    _tmpSegmentDuration = _cursor.getFloat(_cursorIndexOfSegmentDuration);
                }
                final Float _tmpDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpDuration = null;
                } else {
                    _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
                }
                final Float _tmpActualDuration;
                if (_cursor.isNull(_cursorIndexOfActualDuration)) {
                    _tmpActualDuration = null;
                } else {
                    _tmpActualDuration = _cursor.getFloat(_cursorIndexOfActualDuration);
                }
                final Integer _tmpRecorderSegmentDuration;
                if (_cursor.isNull(_cursorIndexOfRecorderSegmentDuration)) {
                    _tmpRecorderSegmentDuration = null;
                } else {
                    _tmpRecorderSegmentDuration = _cursor.getInt(_cursorIndexOfRecorderSegmentDuration);
                }
                final Integer _tmpLense;
                if (_cursor.isNull(_cursorIndexOfLense)) {
                    _tmpLense = null;
                } else {
                    _tmpLense = _cursor.getInt(_cursorIndexOfLense);
                }
                final String _tmpFilename;
                if (_cursor.isNull(_cursorIndexOfFilename)) {
                    _tmpFilename = null;
                } else {
                    _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
                }
                final String _tmpLqFileName;
                if (_cursor.isNull(_cursorIndexOfLqFileName)) {
                    _tmpLqFileName = null;
                } else {
                    _tmpLqFileName = _cursor.getString(_cursorIndexOfLqFileName);
                }
                final String _tmpActualUrl;
                if (_cursor.isNull(_cursorIndexOfActualUrl)) {
                    _tmpActualUrl = null;
                } else {
                    _tmpActualUrl = _cursor.getString(_cursorIndexOfActualUrl);
                }
                final String _tmpLowQualityUrl;
                if (_cursor.isNull(_cursorIndexOfLowQualityUrl)) {
                    _tmpLowQualityUrl = null;
                } else {
                    _tmpLowQualityUrl = _cursor.getString(_cursorIndexOfLowQualityUrl);
                }
                final String _tmpStreamUrl;
                if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
                    _tmpStreamUrl = null;
                } else {
                    _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                final Integer _tmpLqStatus;
                if (_cursor.isNull(_cursorIndexOfLqStatus)) {
                    _tmpLqStatus = null;
                } else {
                    _tmpLqStatus = _cursor.getInt(_cursorIndexOfLqStatus);
                }
                final Integer _tmpOrder;
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null;
                } else {
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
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
                final String _tmpLqUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfLqUpdatedAt)) {
                    _tmpLqUpdatedAt = null;
                } else {
                    _tmpLqUpdatedAt = _cursor.getString(_cursorIndexOfLqUpdatedAt);
                }
                final Integer _tmpLowQualityUploaded;
                if (_cursor.isNull(_cursorIndexOfLowQualityUploaded)) {
                    _tmpLowQualityUploaded = null;
                } else {
                    _tmpLowQualityUploaded = _cursor.getInt(_cursorIndexOfLowQualityUploaded);
                }
                final Integer _tmpHighQualityUploaded;
                if (_cursor.isNull(_cursorIndexOfHighQualityUploaded)) {
                    _tmpHighQualityUploaded = null;
                } else {
                    _tmpHighQualityUploaded = _cursor.getInt(_cursorIndexOfHighQualityUploaded);
                }
                final LanMode _tmpIsLanMode;
                // Every mode reaching this converter is LAN_MODE_ON or LAN_HQ_LQ, given the
                // filter.
                _tmpIsLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfIsLanMode));
                final boolean _tmpResendToMaster;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfResendToMaster);
                // This flag reads as true for every returned row, since the filter demands
                // resend_to_master = 1.
                _tmpResendToMaster = _tmp != 0;
                final Integer _tmpMasterUniqueId;
                if (_cursor.isNull(_cursorIndexOfMasterUniqueId)) {
                    _tmpMasterUniqueId = null;
                } else {
                    _tmpMasterUniqueId = _cursor.getInt(_cursorIndexOfMasterUniqueId);
                }
                final Long _tmpSyncTime;
                if (_cursor.isNull(_cursorIndexOfSyncTime)) {
                    _tmpSyncTime = null;
                } else {
                    _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
                }
                // Same constructor order as the other readers.
                _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpIsLanMode,_tmpResendToMaster,_tmpMasterUniqueId,_tmpSyncTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up one snip whose filename or lqFileName equals the argument, binding the same value
    // to both placeholders. It returns null when nothing matches.
    @Override
    public SnipsItem getSnipByFileName(final String fileName) {
        // Matching on either name lets one lookup find a row by its full-quality or its
        // low-quality file name.
        final String _sql = "select * from snips where filename=? or lqFileName=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The name is bound as text for the filename comparison.
        _statement.bindString(_argIndex, fileName);
        _argIndex = 2;
        // The same name is bound again for the lqFileName comparison, because each placeholder
        // needs its own value.
        _statement.bindString(_argIndex, fileName);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentDuration");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDuration");
            final int _cursorIndexOfRecorderSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recorderSegmentDuration");
            final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
            final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
            final int _cursorIndexOfLqFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "lqFileName");
            final int _cursorIndexOfActualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
            final int _cursorIndexOfLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
            final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLqStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lq_status");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfLqUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
            final int _cursorIndexOfLowQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
            final int _cursorIndexOfHighQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");
            final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
            final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
            final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");

            // The result is a single item, not a list: only the first row is read.
            final SnipsItem _result;
            // moveToFirst is false when nothing matches, which yields null. When several rows
            // match, only the first row the cursor returns is mapped, and with no ORDER BY which
            // one comes first is not defined.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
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
                final Integer _tmpUniqueId;
                if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                    _tmpUniqueId = null;
                } else {
                    _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
                final Float _tmpSegmentDuration;
                if (_cursor.isNull(_cursorIndexOfSegmentDuration)) {
                    _tmpSegmentDuration = null;
                } else {
                    _tmpSegmentDuration = _cursor.getFloat(_cursorIndexOfSegmentDuration);
                }
                final Float _tmpDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpDuration = null;
                } else {
                    _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
                }
                final Float _tmpActualDuration;
                if (_cursor.isNull(_cursorIndexOfActualDuration)) {
                    _tmpActualDuration = null;
                } else {
                    _tmpActualDuration = _cursor.getFloat(_cursorIndexOfActualDuration);
                }
                final Integer _tmpRecorderSegmentDuration;
                if (_cursor.isNull(_cursorIndexOfRecorderSegmentDuration)) {
                    _tmpRecorderSegmentDuration = null;
                } else {
                    _tmpRecorderSegmentDuration = _cursor.getInt(_cursorIndexOfRecorderSegmentDuration);
                }
                final Integer _tmpLense;
                if (_cursor.isNull(_cursorIndexOfLense)) {
                    _tmpLense = null;
                } else {
                    _tmpLense = _cursor.getInt(_cursorIndexOfLense);
                }
                final String _tmpFilename;
                if (_cursor.isNull(_cursorIndexOfFilename)) {
                    _tmpFilename = null;
                } else {
                    _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
                }
                final String _tmpLqFileName;
                if (_cursor.isNull(_cursorIndexOfLqFileName)) {
                    _tmpLqFileName = null;
                } else {
                    _tmpLqFileName = _cursor.getString(_cursorIndexOfLqFileName);
                }
                final String _tmpActualUrl;
                if (_cursor.isNull(_cursorIndexOfActualUrl)) {
                    _tmpActualUrl = null;
                } else {
                    _tmpActualUrl = _cursor.getString(_cursorIndexOfActualUrl);
                }
                final String _tmpLowQualityUrl;
                if (_cursor.isNull(_cursorIndexOfLowQualityUrl)) {
                    _tmpLowQualityUrl = null;
                } else {
                    _tmpLowQualityUrl = _cursor.getString(_cursorIndexOfLowQualityUrl);
                }
                final String _tmpStreamUrl;
                if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
                    _tmpStreamUrl = null;
                } else {
                    _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                final Integer _tmpLqStatus;
                if (_cursor.isNull(_cursorIndexOfLqStatus)) {
                    _tmpLqStatus = null;
                } else {
                    _tmpLqStatus = _cursor.getInt(_cursorIndexOfLqStatus);
                }
                final Integer _tmpOrder;
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null;
                } else {
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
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
                final String _tmpLqUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfLqUpdatedAt)) {
                    _tmpLqUpdatedAt = null;
                } else {
                    _tmpLqUpdatedAt = _cursor.getString(_cursorIndexOfLqUpdatedAt);
                }
                final Integer _tmpLowQualityUploaded;
                if (_cursor.isNull(_cursorIndexOfLowQualityUploaded)) {
                    _tmpLowQualityUploaded = null;
                } else {
                    _tmpLowQualityUploaded = _cursor.getInt(_cursorIndexOfLowQualityUploaded);
                }
                final Integer _tmpHighQualityUploaded;
                if (_cursor.isNull(_cursorIndexOfHighQualityUploaded)) {
                    _tmpHighQualityUploaded = null;
                } else {
                    _tmpHighQualityUploaded = _cursor.getInt(_cursorIndexOfHighQualityUploaded);
                }
                final LanMode _tmpIsLanMode;
                _tmpIsLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfIsLanMode));
                final boolean _tmpResendToMaster;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfResendToMaster);
                _tmpResendToMaster = _tmp != 0;
                final Integer _tmpMasterUniqueId;
                if (_cursor.isNull(_cursorIndexOfMasterUniqueId)) {
                    _tmpMasterUniqueId = null;
                } else {
                    _tmpMasterUniqueId = _cursor.getInt(_cursorIndexOfMasterUniqueId);
                }
                final Long _tmpSyncTime;
                if (_cursor.isNull(_cursorIndexOfSyncTime)) {
                    _tmpSyncTime = null;
                } else {
                    _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
                }
                // Built from the first row only; any further matching rows are ignored.
                _result = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpIsLanMode,_tmpResendToMaster,_tmpMasterUniqueId,_tmpSyncTime);
            } else {
                // No match gives null, so callers must test the result before using it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  // Fetches one snip by its text id, or returns null when there is no such row.
  @Override
  public SnipsItem getSnipByLocalId(final String localId) {
    // Matches the id column exactly; getSnipBySnipId runs the same lookup against the same table.
    final String _sql = "select * from Snips where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The local id is bound as text into the single placeholder.
    _statement.bindString(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentDuration");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDuration");
      final int _cursorIndexOfRecorderSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recorderSegmentDuration");
      final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfLqFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "lqFileName");
      final int _cursorIndexOfActualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
      final int _cursorIndexOfLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLqStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lq_status");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLqUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
      final int _cursorIndexOfLowQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
      final int _cursorIndexOfHighQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");
      final int _cursorIndexOfLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
      final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final SnipsItem _result;
      // A false result means no row has this id, and the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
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
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
        final Float _tmpSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfSegmentDuration)) {
          _tmpSegmentDuration = null;
        } else {
          _tmpSegmentDuration = _cursor.getFloat(_cursorIndexOfSegmentDuration);
        }
        final Float _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        }
        final Float _tmpActualDuration;
        if (_cursor.isNull(_cursorIndexOfActualDuration)) {
          _tmpActualDuration = null;
        } else {
          _tmpActualDuration = _cursor.getFloat(_cursorIndexOfActualDuration);
        }
        final Integer _tmpRecorderSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfRecorderSegmentDuration)) {
          _tmpRecorderSegmentDuration = null;
        } else {
          _tmpRecorderSegmentDuration = _cursor.getInt(_cursorIndexOfRecorderSegmentDuration);
        }
        final Integer _tmpLense;
        if (_cursor.isNull(_cursorIndexOfLense)) {
          _tmpLense = null;
        } else {
          _tmpLense = _cursor.getInt(_cursorIndexOfLense);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpLqFileName;
        if (_cursor.isNull(_cursorIndexOfLqFileName)) {
          _tmpLqFileName = null;
        } else {
          _tmpLqFileName = _cursor.getString(_cursorIndexOfLqFileName);
        }
        final String _tmpActualUrl;
        if (_cursor.isNull(_cursorIndexOfActualUrl)) {
          _tmpActualUrl = null;
        } else {
          _tmpActualUrl = _cursor.getString(_cursorIndexOfActualUrl);
        }
        final String _tmpLowQualityUrl;
        if (_cursor.isNull(_cursorIndexOfLowQualityUrl)) {
          _tmpLowQualityUrl = null;
        } else {
          _tmpLowQualityUrl = _cursor.getString(_cursorIndexOfLowQualityUrl);
        }
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpLqStatus;
        if (_cursor.isNull(_cursorIndexOfLqStatus)) {
          _tmpLqStatus = null;
        } else {
          _tmpLqStatus = _cursor.getInt(_cursorIndexOfLqStatus);
        }
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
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
        final String _tmpLqUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLqUpdatedAt)) {
          _tmpLqUpdatedAt = null;
        } else {
          _tmpLqUpdatedAt = _cursor.getString(_cursorIndexOfLqUpdatedAt);
        }
        final Integer _tmpLowQualityUploaded;
        if (_cursor.isNull(_cursorIndexOfLowQualityUploaded)) {
          _tmpLowQualityUploaded = null;
        } else {
          _tmpLowQualityUploaded = _cursor.getInt(_cursorIndexOfLowQualityUploaded);
        }
        final Integer _tmpHighQualityUploaded;
        if (_cursor.isNull(_cursorIndexOfHighQualityUploaded)) {
          _tmpHighQualityUploaded = null;
        } else {
          _tmpHighQualityUploaded = _cursor.getInt(_cursorIndexOfHighQualityUploaded);
        }
        final LanMode _tmpLanMode;
        // The mode column is converted like everywhere else, so a bad mode text throws even for a
        // single-row lookup.
        _tmpLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfLanMode));
        final boolean _tmpResendToMaster;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResendToMaster);
        _tmpResendToMaster = _tmp != 0;
        final Integer _tmpMasterUniqueId;
        if (_cursor.isNull(_cursorIndexOfMasterUniqueId)) {
          _tmpMasterUniqueId = null;
        } else {
          _tmpMasterUniqueId = _cursor.getInt(_cursorIndexOfMasterUniqueId);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // Only one row can match when id is unique, so mapping the first row covers the result.
        _result = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpLanMode,_tmpResendToMaster,_tmpMasterUniqueId,_tmpSyncTime);
      } else {
        // A missing row yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getSnipByLocalId: one row by id, or null. The table name is written in lower
  // case here, and SQLite resolves it to the same table.
  @Override
  public SnipsItem getSnipBySnipId(final String snipId) {
    // This query text differs from getSnipByLocalId only in the letter case of the table name.
    final String _sql = "select * from snips where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The snip id is bound as text.
    _statement.bindString(_argIndex, snipId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentDuration");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDuration");
      final int _cursorIndexOfRecorderSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recorderSegmentDuration");
      final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfLqFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "lqFileName");
      final int _cursorIndexOfActualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
      final int _cursorIndexOfLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLqStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lq_status");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLqUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
      final int _cursorIndexOfLowQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
      final int _cursorIndexOfHighQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");
      final int _cursorIndexOfLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
      final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final SnipsItem _result;
      // The first row, if any, becomes the result.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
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
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
        final Float _tmpSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfSegmentDuration)) {
          _tmpSegmentDuration = null;
        } else {
          _tmpSegmentDuration = _cursor.getFloat(_cursorIndexOfSegmentDuration);
        }
        final Float _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        }
        final Float _tmpActualDuration;
        if (_cursor.isNull(_cursorIndexOfActualDuration)) {
          _tmpActualDuration = null;
        } else {
          _tmpActualDuration = _cursor.getFloat(_cursorIndexOfActualDuration);
        }
        final Integer _tmpRecorderSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfRecorderSegmentDuration)) {
          _tmpRecorderSegmentDuration = null;
        } else {
          _tmpRecorderSegmentDuration = _cursor.getInt(_cursorIndexOfRecorderSegmentDuration);
        }
        final Integer _tmpLense;
        if (_cursor.isNull(_cursorIndexOfLense)) {
          _tmpLense = null;
        } else {
          _tmpLense = _cursor.getInt(_cursorIndexOfLense);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpLqFileName;
        if (_cursor.isNull(_cursorIndexOfLqFileName)) {
          _tmpLqFileName = null;
        } else {
          _tmpLqFileName = _cursor.getString(_cursorIndexOfLqFileName);
        }
        final String _tmpActualUrl;
        if (_cursor.isNull(_cursorIndexOfActualUrl)) {
          _tmpActualUrl = null;
        } else {
          _tmpActualUrl = _cursor.getString(_cursorIndexOfActualUrl);
        }
        final String _tmpLowQualityUrl;
        if (_cursor.isNull(_cursorIndexOfLowQualityUrl)) {
          _tmpLowQualityUrl = null;
        } else {
          _tmpLowQualityUrl = _cursor.getString(_cursorIndexOfLowQualityUrl);
        }
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpLqStatus;
        if (_cursor.isNull(_cursorIndexOfLqStatus)) {
          _tmpLqStatus = null;
        } else {
          _tmpLqStatus = _cursor.getInt(_cursorIndexOfLqStatus);
        }
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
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
        final String _tmpLqUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLqUpdatedAt)) {
          _tmpLqUpdatedAt = null;
        } else {
          _tmpLqUpdatedAt = _cursor.getString(_cursorIndexOfLqUpdatedAt);
        }
        final Integer _tmpLowQualityUploaded;
        if (_cursor.isNull(_cursorIndexOfLowQualityUploaded)) {
          _tmpLowQualityUploaded = null;
        } else {
          _tmpLowQualityUploaded = _cursor.getInt(_cursorIndexOfLowQualityUploaded);
        }
        final Integer _tmpHighQualityUploaded;
        if (_cursor.isNull(_cursorIndexOfHighQualityUploaded)) {
          _tmpHighQualityUploaded = null;
        } else {
          _tmpHighQualityUploaded = _cursor.getInt(_cursorIndexOfHighQualityUploaded);
        }
        final LanMode _tmpLanMode;
        _tmpLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfLanMode));
        final boolean _tmpResendToMaster;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResendToMaster);
        _tmpResendToMaster = _tmp != 0;
        final Integer _tmpMasterUniqueId;
        if (_cursor.isNull(_cursorIndexOfMasterUniqueId)) {
          _tmpMasterUniqueId = null;
        } else {
          _tmpMasterUniqueId = _cursor.getInt(_cursorIndexOfMasterUniqueId);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _result = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpLanMode,_tmpResendToMaster,_tmpMasterUniqueId,_tmpSyncTime);
      } else {
        // No row for this id gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  // Returns all snips of one session across every game, in no particular order.
  @Override
  public List<SnipsItem> getSnipsBySessionId(final int sessionId) {
    // The filter is on sessionId alone, so equal session numbers in different games are all
    // returned.
    final String _sql = "select * from snips where sessionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The session number is bound as a long.
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentDuration");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDuration");
      final int _cursorIndexOfRecorderSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recorderSegmentDuration");
      final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfLqFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "lqFileName");
      final int _cursorIndexOfActualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
      final int _cursorIndexOfLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLqStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lq_status");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLqUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
      final int _cursorIndexOfLowQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
      final int _cursorIndexOfHighQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");
      final int _cursorIndexOfIsLanModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
      final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      // The list capacity equals the number of rows in the session.
      final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SnipsItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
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
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
        final Float _tmpSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfSegmentDuration)) {
          _tmpSegmentDuration = null;
        } else {
          _tmpSegmentDuration = _cursor.getFloat(_cursorIndexOfSegmentDuration);
        }
        final Float _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        }
        final Float _tmpActualDuration;
        if (_cursor.isNull(_cursorIndexOfActualDuration)) {
          _tmpActualDuration = null;
        } else {
          _tmpActualDuration = _cursor.getFloat(_cursorIndexOfActualDuration);
        }
        final Integer _tmpRecorderSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfRecorderSegmentDuration)) {
          _tmpRecorderSegmentDuration = null;
        } else {
          _tmpRecorderSegmentDuration = _cursor.getInt(_cursorIndexOfRecorderSegmentDuration);
        }
        final Integer _tmpLense;
        if (_cursor.isNull(_cursorIndexOfLense)) {
          _tmpLense = null;
        } else {
          _tmpLense = _cursor.getInt(_cursorIndexOfLense);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpLqFileName;
        if (_cursor.isNull(_cursorIndexOfLqFileName)) {
          _tmpLqFileName = null;
        } else {
          _tmpLqFileName = _cursor.getString(_cursorIndexOfLqFileName);
        }
        final String _tmpActualUrl;
        if (_cursor.isNull(_cursorIndexOfActualUrl)) {
          _tmpActualUrl = null;
        } else {
          _tmpActualUrl = _cursor.getString(_cursorIndexOfActualUrl);
        }
        final String _tmpLowQualityUrl;
        if (_cursor.isNull(_cursorIndexOfLowQualityUrl)) {
          _tmpLowQualityUrl = null;
        } else {
          _tmpLowQualityUrl = _cursor.getString(_cursorIndexOfLowQualityUrl);
        }
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpLqStatus;
        if (_cursor.isNull(_cursorIndexOfLqStatus)) {
          _tmpLqStatus = null;
        } else {
          _tmpLqStatus = _cursor.getInt(_cursorIndexOfLqStatus);
        }
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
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
        final String _tmpLqUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLqUpdatedAt)) {
          _tmpLqUpdatedAt = null;
        } else {
          _tmpLqUpdatedAt = _cursor.getString(_cursorIndexOfLqUpdatedAt);
        }
        final Integer _tmpLowQualityUploaded;
        if (_cursor.isNull(_cursorIndexOfLowQualityUploaded)) {
          _tmpLowQualityUploaded = null;
        } else {
          _tmpLowQualityUploaded = _cursor.getInt(_cursorIndexOfLowQualityUploaded);
        }
        final Integer _tmpHighQualityUploaded;
        if (_cursor.isNull(_cursorIndexOfHighQualityUploaded)) {
          _tmpHighQualityUploaded = null;
        } else {
          _tmpHighQualityUploaded = _cursor.getInt(_cursorIndexOfHighQualityUploaded);
        }
        final LanMode _tmpIsLanMode;
        // The index variable named IsLanModeType was resolved from is_lan_mode.
        _tmpIsLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfIsLanModeType));
        final boolean _tmpResendToMaster;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResendToMaster);
        _tmpResendToMaster = _tmp != 0;
        final Integer _tmpMaster_unique_id;
        if (_cursor.isNull(_cursorIndexOfMasterUniqueId)) {
          _tmpMaster_unique_id = null;
        } else {
          _tmpMaster_unique_id = _cursor.getInt(_cursorIndexOfMasterUniqueId);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // Argument order matches the table columns, the same as in the other readers.
        _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpIsLanMode,_tmpResendToMaster,_tmpMaster_unique_id,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the snips whose status is exactly 2.
  @Override
  public List<SnipsItem> getSnipsPendingUpload() {
    // IN with a single value is the same as status = 2, and a NULL status never matches.
    final String _sql = "select * from snips where status in (2)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentDuration");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDuration");
      final int _cursorIndexOfRecorderSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recorderSegmentDuration");
      final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfLqFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "lqFileName");
      final int _cursorIndexOfActualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
      final int _cursorIndexOfLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLqStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lq_status");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLqUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
      final int _cursorIndexOfLowQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
      final int _cursorIndexOfHighQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");
      final int _cursorIndexOfIsLanModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
      final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      // The list holds only rows with status 2, in no defined order.
      final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SnipsItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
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
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
        final Float _tmpSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfSegmentDuration)) {
          _tmpSegmentDuration = null;
        } else {
          _tmpSegmentDuration = _cursor.getFloat(_cursorIndexOfSegmentDuration);
        }
        final Float _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        }
        final Float _tmpActualDuration;
        if (_cursor.isNull(_cursorIndexOfActualDuration)) {
          _tmpActualDuration = null;
        } else {
          _tmpActualDuration = _cursor.getFloat(_cursorIndexOfActualDuration);
        }
        final Integer _tmpRecorderSegmentDuration;
        if (_cursor.isNull(_cursorIndexOfRecorderSegmentDuration)) {
          _tmpRecorderSegmentDuration = null;
        } else {
          _tmpRecorderSegmentDuration = _cursor.getInt(_cursorIndexOfRecorderSegmentDuration);
        }
        final Integer _tmpLense;
        if (_cursor.isNull(_cursorIndexOfLense)) {
          _tmpLense = null;
        } else {
          _tmpLense = _cursor.getInt(_cursorIndexOfLense);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpLqFileName;
        if (_cursor.isNull(_cursorIndexOfLqFileName)) {
          _tmpLqFileName = null;
        } else {
          _tmpLqFileName = _cursor.getString(_cursorIndexOfLqFileName);
        }
        final String _tmpActualUrl;
        if (_cursor.isNull(_cursorIndexOfActualUrl)) {
          _tmpActualUrl = null;
        } else {
          _tmpActualUrl = _cursor.getString(_cursorIndexOfActualUrl);
        }
        final String _tmpLowQualityUrl;
        if (_cursor.isNull(_cursorIndexOfLowQualityUrl)) {
          _tmpLowQualityUrl = null;
        } else {
          _tmpLowQualityUrl = _cursor.getString(_cursorIndexOfLowQualityUrl);
        }
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpLqStatus;
        if (_cursor.isNull(_cursorIndexOfLqStatus)) {
          _tmpLqStatus = null;
        } else {
          _tmpLqStatus = _cursor.getInt(_cursorIndexOfLqStatus);
        }
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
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
        final String _tmpLqUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLqUpdatedAt)) {
          _tmpLqUpdatedAt = null;
        } else {
          _tmpLqUpdatedAt = _cursor.getString(_cursorIndexOfLqUpdatedAt);
        }
        final Integer _tmpLowQualityUploaded;
        if (_cursor.isNull(_cursorIndexOfLowQualityUploaded)) {
          _tmpLowQualityUploaded = null;
        } else {
          _tmpLowQualityUploaded = _cursor.getInt(_cursorIndexOfLowQualityUploaded);
        }
        final Integer _tmpHighQualityUploaded;
        if (_cursor.isNull(_cursorIndexOfHighQualityUploaded)) {
          _tmpHighQualityUploaded = null;
        } else {
          _tmpHighQualityUploaded = _cursor.getInt(_cursorIndexOfHighQualityUploaded);
        }
        final LanMode _tmpIsLanMode;
        // Converted as elsewhere; any mode may appear, since this query does not filter on it.
        _tmpIsLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfIsLanModeType));
        final boolean _tmpResendToMaster;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResendToMaster);
        _tmpResendToMaster = _tmp != 0;
        final Integer _tmpMaster_unique_id;
        if (_cursor.isNull(_cursorIndexOfMasterUniqueId)) {
          _tmpMaster_unique_id = null;
        } else {
          _tmpMaster_unique_id = _cursor.getInt(_cursorIndexOfMasterUniqueId);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // Same construction as getSnipsBySessionId.
        _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpIsLanMode,_tmpResendToMaster,_tmpMaster_unique_id,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest sync_time among one user's snips.
  @Override
  public long lastSyncTimeForUser(final int userId) {
    // max() over no matching rows still returns a single row holding NULL, so an unknown user does
    // not leave the cursor empty.
    final String _sql = "select max(sync_time) from snips where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The user id is bound as a long.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // moveToFirst succeeds for the aggregate row, and the value comes from getLong on that cell,
      // even when the cell is NULL.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // This branch would apply only if the aggregate returned no row at all.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes LAN fields to one row inside a transaction, using the shared LAN statement. The mode is
  // stored by its constant name.
  @Override
  public void updateLanDetails(final String masterUniqueId, final LanMode isLanMode,
      final int resendToMaster, final float syncTime) {
    __db.assertNotSuspendingTransaction();
    // The cached LAN statement is taken before any value is bound.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLanDetails.acquire();
    int _argIndex = 1;
    // The mode is turned into its constant name before binding, so the stored text matches what
    // the LAN queries compare against.
    _stmt.bindString(_argIndex, __LanModeType_enumToString(isLanMode));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, resendToMaster);
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, syncTime);
    _argIndex = 4;
    _stmt.bindString(_argIndex, masterUniqueId);
    // The update runs in its own transaction, and the statement is released in the outer finally.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLanDetails.release(_stmt);
    }
  }

  // Rewrites every column of the row that has item's id. An item with no matching row changes
  // nothing.
  @Override
  public void updateSnipItem(final SnipsItem item) {
    __db.assertNotSuspendingTransaction();
    // A transaction wraps the single update so that an abort from OR ABORT rolls back cleanly.
    __db.beginTransaction();
    try {
      // handle binds the item through the update adapter and executes the statement once.
      __updateAdapterOfSnipsItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      // Closes the transaction, committing only when setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Sets status and sync_time on the row whose id equals snipPackageId; lastEdit is the value
  // written to sync_time.
  @Override
  public void updateSnipStatus(final String snipPackageId, final int status, final long lastEdit) {
    __db.assertNotSuspendingTransaction();
    // Takes the cached status statement, or a fresh copy if another caller holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSnipStatus.acquire();
    int _argIndex = 1;
    // Example: updateSnipStatus("abc", 2, 1000) sets status 2 and sync_time 1000 on row "abc",
    // which getSnipsPendingUpload then returns.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastEdit);
    _argIndex = 3;
    // The third placeholder, the WHERE id, receives snipPackageId as text.
    _stmt.bindString(_argIndex, snipPackageId);
    try {
      __db.beginTransaction();
      try {
        // An id with no row updates nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSnipStatus.release(_stmt);
    }
  }

  // Updates lq_status and sync_time on one row, selected by comparing id with the third argument.
  @Override
  public void updateLqSnipStatus(final String snipName, final int status, final long fileSize) {
    __db.assertNotSuspendingTransaction();
    // Takes the cached low-quality status statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLqSnipStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fileSize);
    _argIndex = 3;
    // snipName is bound to the WHERE id placeholder, so it must hold the row's text id.
    _stmt.bindString(_argIndex, snipName);
    try {
      __db.beginTransaction();
      try {
        // One update inside this transaction, committed when no exception occurs.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLqSnipStatus.release(_stmt);
    }
  }

  // Moves every row of one session to another session number.
  @Override
  public void updateSessionId(final int snipId, final int sessionId) {
    __db.assertNotSuspendingTransaction();
    // Takes the cached session-move statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionId.acquire();
    int _argIndex = 1;
    // Example: updateSessionId(5, 9) binds 9 to the SET and 5 to the WHERE, moving all rows of
    // session 5 to session 9.
    _stmt.bindLong(_argIndex, sessionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, snipId);
    try {
      __db.beginTransaction();
      try {
        // All matching rows move in one statement, so none are left behind if the update commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSessionId.release(_stmt);
    }
  }

  // Overwrites nine columns of one row in a single statement. Each nullable argument binds SQL
  // NULL when null, so passing null clears that column rather than leaving it unchanged.
  @Override
  public void updateSnipWithHqInfo(final String snipPackageId, final Integer width,
      final Integer height, final Integer size, final String error,
      final String photoPresignedUrl, final String bestPresignedUrl,
      final String compressPresignedUrl, final Float averagePhotoScore, final Integer noOfFaces) {
    __db.assertNotSuspendingTransaction();
    // Takes the cached wide-update statement before binding the ten arguments.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSnipWithHqInfo.acquire();
    int _argIndex = 1;
    // Each argument fills the next placeholder in SET order: the first one here goes to
    // lowQualityUploaded, the first column listed in the query.
    if (width == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, width);
    }
    _argIndex = 2;
    if (height == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, height);
    }
    _argIndex = 3;
    if (size == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, size);
    }
    _argIndex = 4;
    if (error == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, error);
    }
    _argIndex = 5;
    if (photoPresignedUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photoPresignedUrl);
    }
    _argIndex = 6;
    if (bestPresignedUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bestPresignedUrl);
    }
    _argIndex = 7;
    if (compressPresignedUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, compressPresignedUrl);
    }
    _argIndex = 8;
    // A Float argument is bound with bindDouble, in the same way as the float fields in the
    // adapters.
    if (averagePhotoScore == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, averagePhotoScore);
    }
    _argIndex = 9;
    if (noOfFaces == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, noOfFaces);
    }
    _argIndex = 10;
    // The tenth placeholder is the WHERE id, and it receives snipPackageId as text.
    _stmt.bindString(_argIndex, snipPackageId);
    try {
      __db.beginTransaction();
      try {
        // Executes the update once; an id with no row changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the statement returns to its holder whether or not the
      // update succeeded.
      __preparedStmtOfUpdateSnipWithHqInfo.release(_stmt);
    }
  }

  // Updates each item's row by id in one transaction; a failure on any item rolls back the whole
  // list.
  @Override
  public void updateSnips(final List<SnipsItem> list) {
    __db.assertNotSuspendingTransaction();
    // A single transaction around the loop also means observers see one table change for the
    // batch.
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update statement once for each item in the list, in list
      // order.
      __updateAdapterOfSnipsItem.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the batch transaction, committing only if every item was updated without an
      // exception.
      __db.endTransaction();
    }
  }
}
