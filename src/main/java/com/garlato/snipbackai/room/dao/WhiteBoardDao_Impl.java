package com.garlato.snipbackai.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlato.snipbackai.data.WhiteboardItem;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs WhiteBoardDao against the whiteboard table. Each write runs in its own transaction; LiveData readers re-query when a table they read changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WhiteBoardDao_Impl implements WhiteBoardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WhiteboardItem> __insertionAdapterOfWhiteboardItem;

  private final EntityDeletionOrUpdateAdapter<WhiteboardItem> __updateAdapterOfWhiteboardItem;

  public WhiteBoardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWhiteboardItem = new EntityInsertionAdapter<WhiteboardItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `whiteboard` (`createdDate`,`isDeleted`,`gameName`,`userId`,`organizationId`,`name`,`whiteboardName`,`id`,`isglobal`,`teamList`,`url`,`gameId`,`status`,`sync_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WhiteboardItem entity) {
        if (entity.getCreatedDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getCreatedDate());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.isDeleted());
        }
        if (entity.getGameName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGameName());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUserId());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getOrganizationId());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getWhiteboardName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getWhiteboardName());
        }
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getId());
        }
        if (entity.getIsglobal() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getIsglobal());
        }
        if (entity.getTeamList() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTeamList());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUrl());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getGameId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getStatus());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getSyncTime());
        }
      }
    };
    this.__updateAdapterOfWhiteboardItem = new EntityDeletionOrUpdateAdapter<WhiteboardItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `whiteboard` SET `createdDate` = ?,`isDeleted` = ?,`gameName` = ?,`userId` = ?,`organizationId` = ?,`name` = ?,`whiteboardName` = ?,`id` = ?,`isglobal` = ?,`teamList` = ?,`url` = ?,`gameId` = ?,`status` = ?,`sync_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WhiteboardItem entity) {
        if (entity.getCreatedDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getCreatedDate());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.isDeleted());
        }
        if (entity.getGameName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGameName());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUserId());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getOrganizationId());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getWhiteboardName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getWhiteboardName());
        }
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getId());
        }
        if (entity.getIsglobal() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getIsglobal());
        }
        if (entity.getTeamList() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTeamList());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUrl());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getGameId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getStatus());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getSyncTime());
        }
        if (entity.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(final WhiteboardItem whiteboardItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWhiteboardItem.insert(whiteboardItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<WhiteboardItem> whiteboardItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWhiteboardItem.insert(whiteboardItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WhiteboardItem whiteboardItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWhiteboardItem.handle(whiteboardItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isWhiteBoardFound(final int id) {
    final String _sql = "select id from whiteboard where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<WhiteboardItem>> getAllLiveData() {
    final String _sql = "select * from whiteboard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"whiteboard"}, false, new Callable<List<WhiteboardItem>>() {
      @Override
      @Nullable
      public List<WhiteboardItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WhiteboardItem> _result = new ArrayList<WhiteboardItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_WhiteboardItem(_cursor));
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
  public LiveData<List<WhiteboardItem>> getAllLiveDataByGameId(final int gameId) {
    final String _sql = "select * from whiteboard where gameId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"whiteboard"}, false, new Callable<List<WhiteboardItem>>() {
      @Override
      @Nullable
      public List<WhiteboardItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WhiteboardItem> _result = new ArrayList<WhiteboardItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_WhiteboardItem(_cursor));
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
  public LiveData<List<WhiteboardItem>> getLibraryWhiteBoardAllLiveData() {
    final String _sql = "select whiteboard.* from whiteboard join games on whiteboard.gameId = games.id where games.is_deleted != 1 order by whiteboard.id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"games", "whiteboard"}, false, new Callable<List<WhiteboardItem>>() {
      @Override
      @Nullable
      public List<WhiteboardItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WhiteboardItem> _result = new ArrayList<WhiteboardItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_WhiteboardItem(_cursor));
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
  public List<WhiteboardItem> getWhiteBoardsByGameId(final int gameId) {
    final String _sql = "select * from whiteboard where gameId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<WhiteboardItem> _result = new ArrayList<WhiteboardItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_WhiteboardItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WhiteboardItem getById(final int id) {
    final String _sql = "select * from whiteboard where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final WhiteboardItem _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_WhiteboardItem(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long lastSyncTimeForUser(final int userId) {
    final String _sql = "select max(sync_time) from whiteboard where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM whiteboard where id = ?";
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
      try { _stmt.close(); } catch (IOException ignored) { }
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM whiteboard";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try { _stmt.close(); } catch (IOException ignored) { }
    }
  }

  // Columns are looked up by name, so a query that selects only some of them leaves the
  // others at their defaults.
  @NonNull
  private WhiteboardItem __entityCursorConverter_WhiteboardItem(@NonNull final Cursor cursor) {
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(cursor, "createdDate");
    final Integer _tmpCreatedDate = _cursorIndexOfCreatedDate == -1 ? null : cursor.isNull(_cursorIndexOfCreatedDate) ? null : cursor.getInt(_cursorIndexOfCreatedDate);
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(cursor, "isDeleted");
    final Integer _tmpIsDeleted = _cursorIndexOfIsDeleted == -1 ? null : cursor.isNull(_cursorIndexOfIsDeleted) ? null : cursor.getInt(_cursorIndexOfIsDeleted);
    final int _cursorIndexOfGameName = CursorUtil.getColumnIndex(cursor, "gameName");
    final String _tmpGameName = _cursorIndexOfGameName == -1 ? null : cursor.isNull(_cursorIndexOfGameName) ? null : cursor.getString(_cursorIndexOfGameName);
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final Integer _tmpUserId = _cursorIndexOfUserId == -1 ? null : cursor.isNull(_cursorIndexOfUserId) ? null : cursor.getInt(_cursorIndexOfUserId);
    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndex(cursor, "organizationId");
    final Integer _tmpOrganizationId = _cursorIndexOfOrganizationId == -1 ? null : cursor.isNull(_cursorIndexOfOrganizationId) ? null : cursor.getInt(_cursorIndexOfOrganizationId);
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final String _tmpName = _cursorIndexOfName == -1 ? null : cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
    final int _cursorIndexOfWhiteboardName = CursorUtil.getColumnIndex(cursor, "whiteboardName");
    final String _tmpWhiteboardName = _cursorIndexOfWhiteboardName == -1 ? null : cursor.isNull(_cursorIndexOfWhiteboardName) ? null : cursor.getString(_cursorIndexOfWhiteboardName);
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final Integer _tmpId = _cursorIndexOfId == -1 ? null : cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId);
    final int _cursorIndexOfIsglobal = CursorUtil.getColumnIndex(cursor, "isglobal");
    final Integer _tmpIsglobal = _cursorIndexOfIsglobal == -1 ? null : cursor.isNull(_cursorIndexOfIsglobal) ? null : cursor.getInt(_cursorIndexOfIsglobal);
    final int _cursorIndexOfTeamList = CursorUtil.getColumnIndex(cursor, "teamList");
    final String _tmpTeamList = _cursorIndexOfTeamList == -1 ? null : cursor.isNull(_cursorIndexOfTeamList) ? null : cursor.getString(_cursorIndexOfTeamList);
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final String _tmpUrl = _cursorIndexOfUrl == -1 ? null : cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl);
    final int _cursorIndexOfGameId = CursorUtil.getColumnIndex(cursor, "gameId");
    final Integer _tmpGameId = _cursorIndexOfGameId == -1 ? null : cursor.isNull(_cursorIndexOfGameId) ? null : cursor.getInt(_cursorIndexOfGameId);
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final Integer _tmpStatus = _cursorIndexOfStatus == -1 ? null : cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getInt(_cursorIndexOfStatus);
    final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndex(cursor, "sync_time");
    final Long _tmpSyncTime = _cursorIndexOfSyncTime == -1 ? null : cursor.isNull(_cursorIndexOfSyncTime) ? null : cursor.getLong(_cursorIndexOfSyncTime);
    return new WhiteboardItem(_tmpCreatedDate, _tmpIsDeleted, _tmpGameName, _tmpUserId, _tmpOrganizationId, _tmpName, _tmpWhiteboardName, _tmpId, _tmpIsglobal, _tmpTeamList, _tmpUrl, _tmpGameId, _tmpStatus, _tmpSyncTime);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
