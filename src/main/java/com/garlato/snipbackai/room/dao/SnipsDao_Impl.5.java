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
 * Reads rows of the snips table into SnipsItem objects and counts snips per game and session. Both
 * list queries map the same 28 columns in the same order. A column added to or renamed in the
 * table has to be changed in both mappers and in the SnipsItem constructor call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SnipsDao_Impl implements SnipsDao {
  // Every query in this DAO runs against this database.
  private final RoomDatabase __db;

  // Lists snips whose high-quality copy is not yet uploaded. Returns an empty list, never null,
  // when no row matches.
  @Override
  public List<SnipsItem> getHqSnipsPendingUpload() {
    // A comparison with NULL is never true in SQL, so rows with a NULL highQualityUploaded or a
    // NULL status are left out. "is not" is null-safe, so a row whose is_lan_mode is NULL is kept.
    final String _sql = "select * from snips where highQualityUploaded=0 and status not in (1, 4) and is_lan_mode is not 'LAN_MODE_ON'";
    // The query has no placeholders, so it takes zero bind arguments. The acquired statement must
    // be released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here when this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop, so the column order of "select *"
      // does not matter. A missing column throws here, before any row is read.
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
      // Sized with the row count up front, so the list does not grow while it is filled.
      final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SnipsItem _item;
        final String _item_1;
        // The id is read without a null check, so a NULL id reaches the constructor as null.
        _item_1 = _cursor.getString(_cursorIndexOfId);
        final Integer _item_2;
        // Each nullable column is checked first because getInt, getFloat and getLong return 0 for
        // NULL. Without the check, an unknown value would become a real zero.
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
        // The raw text, possibly null, is handed to the converter, and the converter decides how a
        // null or unknown name maps.
        _item_25 = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfIsLanMode));
        final boolean _item_26;
        final int _tmp;
        // There is no null check here, so a NULL resend_to_master reads as 0 and becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfResendToMaster);
        // Any nonzero value counts as true, so 1 and 2 both map to true.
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
          // Read as a long, so values beyond the int range survive.
          _item_28 = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // Arguments are positional and must stay in the order of SnipsItem's constructor
        // parameters. Several neighbours share a type, so a swap would still compile and silently
        // mix fields.
        _item = new SnipsItem(_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16,_item_17,_item_18,_item_19,_item_20,_item_21,_item_22,_item_23,_item_24,_item_25,_item_26,_item_27,_item_28);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception, so a failed mapping still closes the cursor and releases
      // the statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists snips waiting for a low-quality upload, with rows mapped exactly as in
  // getHqSnipsPendingUpload. Returns an empty list when nothing matches.
  @Override
  public List<SnipsItem> getLqSnipsPendingUpload() {
    final String _sql = "select * from snips where lowQualityUploaded=0 and lowQualityUrl is not null or lq_status not in (1, 4) and lq_status is not null and is_lan_mode ='LAN_MODE_OFF'";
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
        _item = new SnipsItem(_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16,_item_17,_item_18,_item_19,_item_20,_item_21,_item_22,_item_23,_item_24,_item_25,_item_26,_item_27,_item_28);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of snips for the given game and session. count(id) counts only rows whose
  // id is not NULL.
  @Override
  public int getMaxSnipByGameId(final int gameId, final int sessionId) {
    final String _sql = "select count(id) FROM snips where gameId=? and sessionId=?";
    // Two placeholders, numbered from 1: gameId binds to the first ? and sessionId to the second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // bindLong widens the int, so negative values bind unchanged.
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query without GROUP BY always yields exactly one row, so the fallback to 0
      // only guards against an empty cursor.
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

  // Same count as getMaxSnipByGameId, but rows with a NULL uniqueId are skipped. For 3 snips of
  // which one has no uniqueId, this returns 2 while the other method returns 3.
  @Override
  public int getMaxSnipByGameIdWithoutNull(final int gameId, final int sessionId) {
    // "not null" is SQLite shorthand for "is not null".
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

}
