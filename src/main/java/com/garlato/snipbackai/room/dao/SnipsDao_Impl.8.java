package com.garlato.snipbackai.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.stats.LanMode;

import com.garlato.snipbackai.data.SnipsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the snips table. Each query borrows a pooled statement and returns it in a finally
 * block, so a failing query does not leak the statement or its cursor.
 */
public final class SnipsDao_Impl implements SnipsDao {
  private final RoomDatabase __db;

  /**
   * One compiled update statement is shared across calls. Each use must acquire it and release it
   * again, or later calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLanDetails;

  @Override
  public List<SnipsItem> getSnipsBySessionId(final int sessionId) {
    // Rows with a NULL sessionId never equal the bound value, so they are never returned here.
    final String _sql = "select * from snips where sessionId=?";
    // The second argument is the number of placeholders in _sql and must match it. The statement
    // comes from a pool and is handed back in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    // Fails fast if this blocking call is made inside a coroutine-based Room transaction, instead
    // of letting the query run there.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query cannot be cancelled from outside once
    // started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the column order of select * does not matter. A column
      // missing from the table throws here before any row is read.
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
      // The list is pre-sized to the row count. An empty result gives an empty list, never null.
      final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SnipsItem _item;
        final String _tmpId;
        // id is read with no isNull check. A NULL id reaches SnipsItem as null instead of being
        // skipped.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Integer _tmpUserId;
        // Each nullable column is checked with isNull first. getInt and the like return 0 for
        // NULL, which would otherwise be indistinguishable from a stored 0.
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
          // getFloat narrows the stored value to float precision. Large or very precise durations
          // may not survive the round trip exactly.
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
        // is_lan_mode is read with no null check. A NULL column reaches __LanModeType_stringToEnum
        // as null, and the result is whatever that converter returns for null.
        _tmpIsLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfIsLanModeType));
        final boolean _tmpResendToMaster;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResendToMaster);
        // Any nonzero integer counts as true. A NULL column reads as 0 through getInt, so it
        // becomes false, not null.
        _tmpResendToMaster = _tmp != 0;
        final Integer _tmpMaster_unique_id;
        if (_cursor.isNull(_cursorIndexOfMasterUniqueId)) {
          _tmpMaster_unique_id = null;
        } else {
          _tmpMaster_unique_id = _cursor.getInt(_cursorIndexOfMasterUniqueId);
        }
        // sync_time is read as a Long here, even though updateLanDetails binds it as a double.
        // getLong drops any fractional part of a stored real value.
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // Arguments are positional and must follow the SnipsItem constructor's parameter order.
        // Swapping two fields of the same type would compile and silently mix up the values.
        _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpIsLanMode,_tmpResendToMaster,_tmpMaster_unique_id,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SnipsItem> getSnipsPendingUpload() {
    // Only rows whose status equals exactly 2 are returned. A NULL status never matches IN, so
    // such rows are left out.
    final String _sql = "select * from snips where status in (2)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column-by-name mapping as getSnipsBySessionId. Any column added to SnipsItem must be
      // read in both methods.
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
        // Same null handling as in getSnipsBySessionId: a NULL is_lan_mode is passed to the
        // converter as null.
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
        // Positional constructor call, same order as in getSnipsBySessionId.
        _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpIsLanMode,_tmpResendToMaster,_tmpMaster_unique_id,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long lastSyncTimeForUser(final int userId) {
    // An aggregate with no GROUP BY always yields exactly one row. When the user has no snips, or
    // every sync_time is NULL, max() returns NULL rather than no row.
    final String _sql = "select max(sync_time) from snips where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Android's getLong reads a NULL column as 0, so both "no rows for this user" and "no
        // sync_time set" come back as 0. Callers cannot tell these apart from a real stored value
        // of 0.
        _result = _cursor.getLong(0);
      } else {
        // This branch is reached only if the cursor has no row at all, which the single-row
        // aggregate above does not produce.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateLanDetails(final String masterUniqueId, final LanMode isLanMode,
      final int resendToMaster, final float syncTime) {
    // Same coroutine-transaction check as the queries above. It runs before the shared statement
    // is acquired, so a failure here leaves nothing to release.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLanDetails.acquire();
    // Positions 1 to 4 must follow the placeholder order in the SQL of
    // __preparedStmtOfUpdateLanDetails. Reordering these binds without changing that SQL writes
    // values into the wrong columns.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, __LanModeType_enumToString(isLanMode));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, resendToMaster);
    _argIndex = 3;
    // The float is widened to double for binding. Any fractional part is stored as written and is
    // not rounded to a whole number here.
    _stmt.bindDouble(_argIndex, syncTime);
    _argIndex = 4;
    // Android's bindString rejects a null value with an exception, so masterUniqueId must not be
    // null.
    _stmt.bindString(_argIndex, masterUniqueId);
    try {
      // The single update runs in its own transaction and is kept only if setTransactionSuccessful
      // runs. If executeUpdateDelete throws, endTransaction rolls it back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // This finally wraps the transaction, so the shared statement goes back to the pool even
      // when beginTransaction or endTransaction throws. Skipping the release keeps the statement
      // acquired by this call.
      __preparedStmtOfUpdateLanDetails.release(_stmt);
    }
  }
}
