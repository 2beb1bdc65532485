package com.garlato.snipbackai.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.stats.LanMode;

import com.garlato.snipbackai.data.SnipsItem;

/**
 * Reads rows of the Snips table into SnipsItem objects. Every query goes through __db, and each
 * call owns its cursor and statement until its finally block.
 */
public final class SnipsDao_Impl implements SnipsDao {
  private final RoomDatabase __db;

  /**
   * Returns the snip whose id equals localId, or null when no row matches.
   */
  @Override
  public SnipsItem getSnipByLocalId(final String localId) {
    final String _sql = "select * from Snips where id=?";
    // The statement is taken from a shared pool sized for one bind argument. It has to be released
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1.
    _statement.bindString(_argIndex, localId);
    // The query blocks, so it is checked before it runs. Room throws here if the thread is inside
    // a suspending transaction, and no query is issued in that case.
    __db.assertNotSuspendingTransaction();
    // The false flag keeps the cursor from being copied into memory before it is returned. The
    // null cancellation signal means this query cannot be cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before any row is read. getColumnIndexOrThrow throws
      // if a column is absent, so renaming any of these columns in the schema fails here, even
      // when no row matches.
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
      // Some column names differ from the field they fill. For example, is_lan_mode feeds lanMode
      // and lq_status feeds lqStatus, so a rename must change both the string and the entity.
      final int _cursorIndexOfLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
      final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final SnipsItem _result;
      // If there are no rows, moveToFirst returns false and the method returns null instead of
      // throwing. Only the first row is read, so any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        // The id is read with no isNull check, so a NULL id reaches the constructor as whatever
        // getString returns.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Integer _tmpUserId;
        // isNull is checked first because getInt returns 0 for NULL. Without the check, a missing
        // value could not be told apart from a real 0.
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
        // The duration columns map to Float. A REAL stored with more precision than a float holds
        // is rounded on the way out.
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
        // This column has no isNull check. The raw string, NULL included, goes straight to
        // __LanModeType_stringToEnum.
        _tmpLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfLanMode));
        final boolean _tmpResendToMaster;
        final int _tmp;
        // The flag is stored as an integer. Any nonzero value means true, and a NULL reads as 0
        // and so as false. This field cannot be null, unlike the Integer fields.
        _tmp = _cursor.getInt(_cursorIndexOfResendToMaster);
        _tmpResendToMaster = _tmp != 0;
        final Integer _tmpMasterUniqueId;
        if (_cursor.isNull(_cursorIndexOfMasterUniqueId)) {
          _tmpMasterUniqueId = null;
        } else {
          _tmpMasterUniqueId = _cursor.getInt(_cursorIndexOfMasterUniqueId);
        }
        // sync_time is read with getLong. A getInt here would truncate values above
        // Integer.MAX_VALUE, such as millisecond timestamps.
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // The arguments are positional. Their order must match the SnipsItem constructor exactly,
        // and swapping two fields of the same type would compile but store values in the wrong
        // field.
        _result = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpLanMode,_tmpResendToMaster,_tmpMasterUniqueId,_tmpSyncTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The finally block runs even when a column lookup or read throws. It closes the cursor and
      // returns the pooled statement, which must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getSnipByLocalId: a match on id, with null when nothing matches. SQLite
   * table names are case-insensitive, so "snips" and "Snips" name the same table and both methods
   * return the same row for the same key.
   */
  @Override
  public SnipsItem getSnipBySnipId(final String snipId) {
    final String _sql = "select * from snips where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, snipId);
    // This check works the same way as in getSnipByLocalId. Room throws inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, before any row is read.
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
      // is_lan_mode fills lanMode. Keep this string in step with the column name in the schema.
      final int _cursorIndexOfLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
      final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final SnipsItem _result;
      // An empty result returns null, and only the first row is read.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Integer _tmpUserId;
        // isNull comes before getInt so that a NULL stays null and does not turn into 0.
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
        // The raw string, NULL included, is passed to the converter with no null check.
        _tmpLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfLanMode));
        final boolean _tmpResendToMaster;
        final int _tmp;
        // A nonzero value means true. A NULL reads as 0, which gives false.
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
          // sync_time is read as a long so that large values are not truncated.
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // Keep the argument order in step with the SnipsItem constructor.
        _result = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpLanMode,_tmpResendToMaster,_tmpMasterUniqueId,_tmpSyncTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on every path, including
      // exceptions.
      _cursor.close();
      _statement.release();
    }
  }

}
