package com.garlato.snipbackai.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlato.snipbackai.data.SnapshotCaptureData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs SnapshotCaptureDataDao against the snapshot_data table. A null id is inserted as a new
 * autoincremented row. Each write runs in its own transaction; LiveData readers re-query when a table they read changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SnapshotCaptureDataDao_Impl implements SnapshotCaptureDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SnapshotCaptureData> __insertionAdapterOfSnapshotCaptureData;

  public SnapshotCaptureDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSnapshotCaptureData = new EntityInsertionAdapter<SnapshotCaptureData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `snapshot_data` (`id`,`path`,`timestamp`,`game_id`,`device_id`,`user_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SnapshotCaptureData entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getImagePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImagePath());
        }
        if (entity.getCreatedTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCreatedTime());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getGameId());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUserId());
        }
      }
    };
  }

  @Override
  public void insertSnapshotCaptureData(final SnapshotCaptureData snapshotCaptureData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSnapshotCaptureData.insert(snapshotCaptureData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SnapshotCaptureData> getByUserId(final int userId) {
    final String _sql = "select * from snapshot_data where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SnapshotCaptureData> _result = new ArrayList<SnapshotCaptureData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_SnapshotCaptureData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SnapshotCaptureData>> getSnapshotsLiveDataByUserId(final int userId) {
    final String _sql = "select * from snapshot_data where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"snapshot_data"}, false, new Callable<List<SnapshotCaptureData>>() {
      @Override
      @Nullable
      public List<SnapshotCaptureData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SnapshotCaptureData> _result = new ArrayList<SnapshotCaptureData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_SnapshotCaptureData(_cursor));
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

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM snapshot_data where id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  // Columns are looked up by name, so a query that selects only some of them leaves the
  // others at their defaults.
  @NonNull
  private SnapshotCaptureData __entityCursorConverter_SnapshotCaptureData(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final Integer _tmpId = _cursorIndexOfId == -1 ? null : cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId);
    final int _cursorIndexOfImagePath = CursorUtil.getColumnIndex(cursor, "path");
    final String _tmpImagePath = _cursorIndexOfImagePath == -1 ? null : cursor.isNull(_cursorIndexOfImagePath) ? null : cursor.getString(_cursorIndexOfImagePath);
    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(cursor, "timestamp");
    final Long _tmpCreatedTime = _cursorIndexOfCreatedTime == -1 ? null : cursor.isNull(_cursorIndexOfCreatedTime) ? null : cursor.getLong(_cursorIndexOfCreatedTime);
    final int _cursorIndexOfGameId = CursorUtil.getColumnIndex(cursor, "game_id");
    final Integer _tmpGameId = _cursorIndexOfGameId == -1 ? null : cursor.isNull(_cursorIndexOfGameId) ? null : cursor.getInt(_cursorIndexOfGameId);
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "device_id");
    final String _tmpDeviceId = _cursorIndexOfDeviceId == -1 ? null : cursor.isNull(_cursorIndexOfDeviceId) ? null : cursor.getString(_cursorIndexOfDeviceId);
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "user_id");
    final Integer _tmpUserId = _cursorIndexOfUserId == -1 ? null : cursor.isNull(_cursorIndexOfUserId) ? null : cursor.getInt(_cursorIndexOfUserId);
    return new SnapshotCaptureData(_tmpId, _tmpImagePath, _tmpCreatedTime, _tmpGameId, _tmpDeviceId, _tmpUserId);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
