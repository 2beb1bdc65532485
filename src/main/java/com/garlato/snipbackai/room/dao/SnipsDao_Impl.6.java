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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SnipsDao_Impl implements SnipsDao {
    private final RoomDatabase __db;

    // Returns every snip whose LAN mode is set and not LAN_MODE_OFF and that is flagged to be
    // resent to the master. The result is a fresh list in whatever order SQLite returns the rows.
    @Override
    public List<SnipsItem> getPendingLanSnips() {
        // A NULL is_lan_mode makes the != test NULL rather than true, so such rows are left out
        // along with LAN_MODE_OFF ones. Only a resend_to_master stored as exactly 1 matches, so a
        // stored 2 is skipped even though it would read back as true below.
        final String _sql = "select * from snips where is_lan_mode!='LAN_MODE_OFF' and resend_to_master=1";
        // The statement comes from a shared pool and has to go back through release in the finally
        // block. The 0 is the number of bind arguments, matching the query's lack of placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This throws if called from a coroutine context inherited from a suspending transaction
        // while that transaction is not active on this thread.
        __db.assertNotSuspendingTransaction();
        // Passing false uses the cursor as returned rather than copying it first. The null
        // cancellation signal means the query cannot be cancelled once it starts.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is looked up once before the loop and reused for every row. A column
            // missing from the result throws here, before any row is read, so a renamed column
            // fails loudly instead of yielding defaults.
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
            // This column is looked up by name in the cursor, so the fact that order is an SQL
            // keyword does not matter here.
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfLqUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lqUpdatedAt");
            final int _cursorIndexOfLowQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityUploaded");
            final int _cursorIndexOfHighQualityUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "highQualityUploaded");

            // LAN fields
            final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
            // resend_to_master and is_lan_mode are the two columns the WHERE clause filters on.
            final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
            final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
            // The list is sized to the row count so it does not grow while filling. An empty
            // result gives an empty list, never null.
            final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SnipsItem _item;
                final String _tmpId;
                // id has no isNull branch, so it goes to the constructor exactly as getString
                // returns it.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final Integer _tmpUserId;
                // The isNull check keeps a missing value distinct from a stored zero, because
                // getInt returns 0 for a NULL column. Every nullable column below repeats this
                // pattern.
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
                    // The stored value is narrowed to float, so a REAL such as 0.1 comes back as
                    // the nearest float, not the exact double.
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
                // is_lan_mode is read with no isNull check and passed straight to the converter.
                // Here the WHERE clause already excludes NULL values, so this query never hands
                // the converter a null.
                _tmpIsLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfIsLanMode));
                final boolean _tmpResendToMaster;
                final int _tmp;
                // resend_to_master has no isNull check, so a NULL column reads back as 0 and
                // becomes false, and any non-zero value becomes true. In this query every row
                // holds 1, so the flag is always true.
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
                    // This is read as long rather than int, so values above 2147483647 are not
                    // truncated.
                    _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
                }
                // The arguments are positional and must follow the SnipsItem constructor's order
                // exactly. Neighbouring parameters share types, such as several Integer or Float
                // values in a row, so a swap would still compile and silently put data in the
                // wrong field.
                _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpIsLanMode,_tmpResendToMaster,_tmpMasterUniqueId,_tmpSyncTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs on a normal return and on any exception thrown while reading. The cursor
            // is always closed before the statement is released back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up a snip by either of its file names and returns null when none matches.
    @Override
    public SnipsItem getSnipByFileName(final String fileName) {
        // One name is checked against both the filename and lqFileName columns, so a caller does
        // not need to know which of the two it holds.
        final String _sql = "select * from snips where filename=? or lqFileName=?";
        // The 2 must equal the number of ? placeholders in the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bind positions are 1-based and match the two ? placeholders in order. The same value
        // goes into both.
        int _argIndex = 1;
        _statement.bindString(_argIndex, fileName);
        _argIndex = 2;
        _statement.bindString(_argIndex, fileName);
        __db.assertNotSuspendingTransaction();
        // This is the same uncopied, uncancellable query call as in getPendingLanSnips.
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
            // The LAN columns are looked up like the others. If any of these four is absent from
            // the result, this throws before the row is read.
            final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
            final int _cursorIndexOfResendToMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "resend_to_master");
            final int _cursorIndexOfMasterUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_unique_id");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");

            final SnipsItem _result;
            // Only the first row is used. With no ORDER BY, which row comes first is undefined
            // when several snips match, for example when one row's filename equals another row's
            // lqFileName.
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
                // Unlike getPendingLanSnips, nothing here filters out a NULL is_lan_mode, so
                // whatever the converter does with null ends up in the item.
                _tmpIsLanMode = __LanModeType_stringToEnum(_cursor.getString(_cursorIndexOfIsLanMode));
                final boolean _tmpResendToMaster;
                final int _tmp;
                // This uses the same boolean mapping: NULL or 0 gives false, and any other integer
                // gives true.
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
                // This is the same positional constructor call as in getPendingLanSnips. Keep both
                // argument lists in step with each other and with the constructor.
                _result = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpLqUpdatedAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpIsLanMode,_tmpResendToMaster,_tmpMasterUniqueId,_tmpSyncTime);
            } else {
                // When no row matches, the method returns null rather than throwing, so callers
                // must handle a null result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
