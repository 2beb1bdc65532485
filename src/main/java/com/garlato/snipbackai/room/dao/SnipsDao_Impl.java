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

/**
 * Room-backed implementation of SnipsDao. Read queries build SnipsItem objects column by column
 * from a cursor, and writes run inside explicit database transactions.
 */
public final class SnipsDao_Impl implements SnipsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SnipsItem> __insertionAdapterOfSnipsItem;

  private final EntityDeletionOrUpdateAdapter<SnipsItem> __updateAdapterOfSnipsItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSnipsBySnipId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSnipsBySessionId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSnipStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLqSnipStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLanDetails;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSnipWithHqInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLastButOneNullSnips;

  @Override
  public List<SnipsItem> getAllSnipsByGameId(final int gameId, final int sessionId) {
    // The two placeholders are filled in order, the first with gameId and the second with
    // sessionId.
    final String _sql = "select * from Snips where gameId=? and sessionId=? order by gameId and sessionId";
    // The 2 is the number of bind arguments and must equal the count of '?' in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indexes are 1-based, as in SQLite.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionId);
    // This is a blocking query, so it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false leaves the rows in the database cursor instead of copying them into memory first, and
    // null means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so "select *" does not
      // depend on the table's column order. getColumnIndexOrThrow throws if any named column is
      // absent, so a schema mismatch fails before any row is built.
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
      // The list is sized from the row count up front. An empty result gives an empty list, never
      // null.
      final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SnipsItem _item;
        final String _tmpId;
        // id is read without an isNull check and goes into the first constructor argument as is.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Integer _tmpUserId;
        // Nullable columns are checked with isNull first because getInt cannot return a missing
        // value. A NULL becomes a null Integer rather than 0.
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
        // The duration columns are read as Float, so fractional values survive. A NULL stays null
        // rather than 0.0.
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
        // Unlike the other columns, is_lan_mode is read without an isNull check. Its text goes
        // straight to __LanModeType_stringToEnum to become the LanMode field.
        _tmpLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfIsLanMode));
        final boolean _tmpResendToMaster;
        final int _tmp;
        // resend_to_master is stored as an integer. Any nonzero value counts as true, so 1 and 2
        // both give true and only 0 gives false.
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
          // sync_time is read with getLong rather than getInt, so values beyond the int range keep
          // their full width.
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // The argument order must match the SnipsItem constructor's parameter order exactly. Most
        // neighbours share a type, such as the Integer or String runs, so a swap still compiles
        // and silently puts values in the wrong fields.
        _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpLanMode,_tmpResendToMaster,_tmpMasterUniqueId,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one row inside its own transaction and returns the row id reported by the insertion
   * adapter.
   */
  @Override
  public long insert(final SnipsItem snipsItem) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is never reached, so endTransaction rolls the
    // write back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSnipsItem.insertAndReturnId(snipsItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally so the transaction is always closed, whether it commits or
      // rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every item is written or, on failure,
   * none is.
   */
  @Override
  public void insert(final List<SnipsItem> snipsItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter walks the list inside the open transaction. An empty list commits with no rows
      // written.
      __insertionAdapterOfSnipsItem.insert(snipsItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every snip of one game across all sessions, unlike the two-argument overload that also
   * filters by sessionId.
   */
  @Override
  public List<SnipsItem> getAllSnipsByGameId(final int gameId) {
    // filename is text, so rows sort by characters, not by number: "clip10" comes before "clip2".
    // SQLite puts NULL filenames first in ascending order.
    final String _sql = "select * from Snips where gameId=? order by filename";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int gameId is widened to a long for binding. SQLite compares it with the stored integer
    // either way.
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    // This runs the same way as the other query: blocking, with no copy into memory and no
    // cancellation signal.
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
      final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
      // Each row is mapped exactly as in the two-argument overload. A change to SnipsItem's
      // columns or constructor has to be made in both places.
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
        final LanMode _tmpLanMode;
        // is_lan_mode is again read without an isNull check before the LanMode conversion.
        _tmpLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfIsLanMode));
        final boolean _tmpResendToMaster;
        final int _tmp;
        // As above, any nonzero resend_to_master reads as true.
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
        // The constructor arguments must stay in the same order as in the other overload and in
        // SnipsItem.
        _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpLanMode,_tmpResendToMaster,_tmpMasterUniqueId,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
