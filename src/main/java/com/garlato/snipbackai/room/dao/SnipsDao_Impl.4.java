package com.garlato.snipbackai.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.stats.LanMode;

import com.garlato.snipbackai.data.SnipsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO whose methods run synchronously on the calling thread. Room rejects such queries on the
 * main thread unless the database was built to allow it.
 */
public final class SnipsDao_Impl implements SnipsDao {
  private final RoomDatabase __db;

  /**
   * Returns every row of Snips as SnipsItem objects, in the order set by the query.
   */
  @Override
  public List<SnipsItem> getAllSnips() {
    // Rows come highest gameId first, then ascending sessionId within one game. For example (5,2),
    // (5,3), (4,1). SQLite sorts NULL below all values, so a NULL gameId lands last and a NULL
    // sessionId first within its game.
    final String _sql = "select * from Snips order by gameId desc, sessionId";
    // A pooled statement with zero bind arguments. It must be released in the finally block so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if the caller is inside a suspending transaction, since this blocking query would
    // run outside it.
    __db.assertNotSuspendingTransaction();
    // false keeps the live cursor instead of copying rows into memory first, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, so a schema rename fails on the first
      // call rather than giving nulls.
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
      // Column names differ from the field names they feed: "actualUrl" fills videoUrl and
      // "lowQualityUrl" fills lqVideoUrl. Renaming a column means changing these strings too.
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actualUrl");
      final int _cursorIndexOfLqVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      // The index variable names do not follow the column names. This index is for "status", the
      // next for "lq_status", then "order". Trust the string literals when editing.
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
      // The list is presized from the row count. An empty table yields an empty list, never null.
      final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SnipsItem _item;
        // id is read without a NULL check, unlike the columns below.
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final Integer _tmpUserId;
        // Boxed types plus this isNull check keep a NULL column as null. A primitive getInt would
        // not report absence, so a missing userId would be indistinguishable from a real value.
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
          // The stored value is narrowed to float here, so any precision beyond a float's is
          // dropped.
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
        // SQLite has no boolean type. The integer column counts as true for any nonzero value,
        // e.g. 1 or 2 both give true and only 0 gives false.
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
          // Read as long, not int, so large values keep their full range. For example, 3000000000
          // would not fit in an int, whose maximum is 2147483647.
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // Arguments are positional and must match the SnipsItem constructor order. Several
        // neighbours share a type (status, lqStatus, order; the two upload flags), so swapping
        // them still compiles and silently mixes the fields.
        _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFileName,_tmpLqFileName,_tmpVideoUrl,_tmpLqVideoUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpUpdatedLqAt,_tmpIsLqUploaded,_tmpIsLqUploaded_1,_tmpLanMode,_tmpResendMaster,_tmpUniqueMasterId,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. The finally block ensures
      // both happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as getAllSnips, limited by the WHERE clause below. Changes to one mapping
   * usually need repeating in the other.
   */
  @Override
  public List<SnipsItem> getAllSnipsFromCurrentDevice(final int uniqueId) {
    final String _sql = "select * from Snips where uniqueId=? and status=0 or status = 1 order by gameId desc, sessionId";
    // Declares one bind argument, matching the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes are 1-based, so the first placeholder is index 1.
    _statement.bindLong(_argIndex, uniqueId);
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
        _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFileName,_tmpLqFileName,_tmpVideoUrl,_tmpLqVideoUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpUpdatedLqAt,_tmpIsLqUploaded,_tmpIsLqUploaded_1,_tmpLanMode,_tmpResendMaster,_tmpUniqueMasterId,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
