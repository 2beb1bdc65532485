package com.garlato.snipbackai.room.dao;

import android.database.Cursor;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.stats.LanMode;

import com.garlato.snipbackai.data.SnipsItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads rows of the Snips table into SnipsItem objects for SnipsDao. Both queries map columns in
 * the same way, so a change to the Snips schema or to SnipsItem must be made in both.
 */
public final class SnipsDao_Impl implements SnipsDao {
  private final RoomDatabase __db;

  @Override
  public LiveData<List<SnipsItem>> getAllLiveData() {
    final String _sql = "select * from Snips";
    // The query takes zero bind arguments because its text is fixed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call() whenever the Snips table is invalidated. Only the tables listed
    // here trigger a refresh, so a query that also reads another table must name it too. false
    // means the read does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Snips"}, false, new Callable<List<SnipsItem>>() {
      @Override
      @Nullable
      public List<SnipsItem> call() throws Exception {
        // maybeCopy is false and no cancellation signal is passed. The cursor is read directly,
        // and the query cannot be cancelled midway.
        final Cursor _cursor = DBUtil.query(SnipsDao_Impl.getDatabase(SnipsDao_Impl.this), _statement, false, null);
        try {
          // Indices are looked up by name once per query. A missing column throws, so renaming a
          // column in the entity without changing these strings fails at the first read, not at
          // compile time.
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
          // order is an SQL keyword. Selecting with * avoids quoting it, but an explicit column
          // list would need it quoted.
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
          // The list is presized to the row count. An empty table yields an empty list, never
          // null, despite the @Nullable marker.
          final List<SnipsItem> _result = new ArrayList<SnipsItem>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0, and
          // the loop ends once the rows run out.
          while(_cursor.moveToNext()) {
            final SnipsItem _item;
            final String _tmpId;
            // Unlike the columns below, id has no isNull check, so the constructor receives
            // whatever getString yields for the row.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Integer _tmpUserId;
            // getInt on a NULL column yields 0, so this isNull check keeps SQL NULL apart from a
            // real 0. Every nullable column below follows the same pattern and gets null, not a
            // zero or empty default.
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
              // The stored value is narrowed to float, so values with more precision than a float
              // can hold lose digits.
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
            // There is no isNull check here. A NULL column is passed to toLanMode as it is, and
            // that conversion decides the result.
            _tmp = _cursor.getString(_cursorIndexOfIsLanMode);
            _tmpIs_lan_mode = SnipsDao_Impl.toLanMode(SnipsDao_Impl.this, _tmp);
            final boolean _tmpResend_to_master;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfResendToMaster);
            // A NULL here reads as 0 and becomes false. Any nonzero value, such as 2, becomes
            // true.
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
              // This is read as a long so that values beyond the int range survive; getInt would
              // cut them down.
              _tmpSync_time = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            // Arguments are positional, and many neighbours share a type. Swapping two Integer or
            // String arguments still compiles but puts values in the wrong fields. The order must
            // match the SnipsItem constructor and the mapping in getAllLiveSnips.
            _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpUpdatedLqAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpIs_lan_mode,_tmpResend_to_master,_tmpMaster_unique_id,_tmpSync_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is still freed when a column lookup or a
          // constructor throws.
          _cursor.close();
        }
      }

      // The pooled statement is held for as long as the LiveData exists and is released only when
      // this callable is finalized. call() runs again after every change, so releasing the
      // statement inside call() would break later re-queries.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SnipsItem>> getAllLiveSnips() {
    // SQLite sorts NULL below every value. Rows with a NULL gameId therefore come last under desc,
    // while a NULL sessionId comes first within its game. For gameIds 5, 3 and NULL, with sessions
    // NULL, 1 and 2 in game 5, the order is 5/NULL, 5/1, 5/2, then game 3, then the NULL game.
    // Rows equal on both keys have no fixed order.
    final String _sql = "select * from Snips order by gameId desc, sessionId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observation, statement lifetime and row mapping are the same as in getAllLiveData; only the
    // sort order differs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Snips"}, false, new Callable<List<SnipsItem>>() {
      @Override
      @Nullable
      public List<SnipsItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(SnipsDao_Impl.getDatabase(SnipsDao_Impl.this), _statement, false, null);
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
            _tmpIs_lan_mode = SnipsDao_Impl.toLanMode(SnipsDao_Impl.this, _tmp);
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
            _item = new SnipsItem(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpUniqueId,_tmpGameId,_tmpSessionId,_tmpSegmentDuration,_tmpDuration,_tmpActualDuration,_tmpRecorderSegmentDuration,_tmpLense,_tmpFilename,_tmpLqFileName,_tmpActualUrl,_tmpLowQualityUrl,_tmpStreamUrl,_tmpStatus,_tmpLqStatus,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpUpdatedLqAt,_tmpLowQualityUploaded,_tmpHighQualityUploaded,_tmpIs_lan_mode,_tmpResend_to_master,_tmpMaster_unique_id,_tmpSync_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

}
