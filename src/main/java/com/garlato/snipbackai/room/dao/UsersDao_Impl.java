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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.download2.CustomTagPlayerSummary;
import com.garlato.snipbackai.data.Players;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs UsersDao against the users table. Each write runs in its own transaction; LiveData readers re-query when a table they read changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsersDao_Impl implements UsersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Players> __insertionAdapterOfPlayers;

  private final EntityDeletionOrUpdateAdapter<Players> __updateAdapterOfPlayers;

  public UsersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayers = new EntityInsertionAdapter<Players>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `users` (`id`,`name`,`username`,`email`,`createdAt`,`updatedAt`,`createdby`,`avatar`,`number`,`is_admin`,`roleId`,`is_terms_accepted`,`sync_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Players entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUsername());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUpdatedAt());
        }
        if (entity.getCreatedby() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCreatedby());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAvatar());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNumber());
        }
        if (entity.is_admin() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.is_admin());
        }
        statement.bindLong(11, entity.getRoleId());
        if (entity.is_terms_accepted() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.is_terms_accepted());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSyncTime());
        }
      }
    };
    this.__updateAdapterOfPlayers = new EntityDeletionOrUpdateAdapter<Players>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `users` SET `id` = ?,`name` = ?,`username` = ?,`email` = ?,`createdAt` = ?,`updatedAt` = ?,`createdby` = ?,`avatar` = ?,`number` = ?,`is_admin` = ?,`roleId` = ?,`is_terms_accepted` = ?,`sync_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Players entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUsername());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUpdatedAt());
        }
        if (entity.getCreatedby() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCreatedby());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAvatar());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNumber());
        }
        if (entity.is_admin() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.is_admin());
        }
        statement.bindLong(11, entity.getRoleId());
        if (entity.is_terms_accepted() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.is_terms_accepted());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSyncTime());
        }
        if (entity.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Players recipe) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayers.insert(recipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Players> recipe) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayers.insert(recipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final Players players) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlayers.handle(players);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Players>> getAllLiveData() {
    final String _sql = "select * from users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"users"}, false, new Callable<List<Players>>() {
      @Override
      @Nullable
      public List<Players> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Players> _result = new ArrayList<Players>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Players(_cursor));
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
  public List<Players> getAllUsers() {
    final String _sql = "select * from users order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Players> _result = new ArrayList<Players>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Players(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Players>> getAllLiveDataByOrgId(final int orgId) {
    final String _sql = "select  organization.roleId as roleId, users.id as id,users.name as name, users.avatar as avatar, users.createdAt as createdAt,users.createdby as createdby,users.email as email, users.number as number,users.sync_time as sync_time ,users.updatedAt as updatedAt,users.is_admin as is_admin from users join organization on users.id = organization.userId where organization.id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"organization", "users"}, false, new Callable<List<Players>>() {
      @Override
      @Nullable
      public List<Players> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Players> _result = new ArrayList<Players>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Players(_cursor));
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
  public List<Players> getAllUsersInCurrentOrganization(final int orgId) {
    final String _sql = "select organization.roleId as roleId, users.id as id,users.name as name, users.avatar as avatar, users.createdAt as createdAt,users.createdby as createdby,users.email as email, users.number as number,users.sync_time as sync_time ,users.updatedAt as updatedAt,users.is_admin as is_admin from users join organization on users.id = organization.userId where organization.id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Players> _result = new ArrayList<Players>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Players(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Players getUser(final int userid) {
    final String _sql = "select  * from users where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Players _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Players(_cursor);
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
  public List<Players> getUsersByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select  * from users where id in (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize_ids);
    int _argIndex = 1;
    for (String _item_ids : ids) {
      if (_item_ids == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_ids);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Players> _result = new ArrayList<Players>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Players(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM users";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void deleteUserById(final int id) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM users where id=?";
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
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public long lastPlayersSyncTime(final int userId) {
    final String _sql = "select max(sync_time) from users where id=?";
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
  public List<CustomTagPlayerSummary> getBookmarkTaggedUsers(final int bookmarkId, final int tagId) {
    // Read by alias into the summary's fields, as CustomTagPlayerDao_Impl does; fields the query
    // does not select keep their defaults.
    final String _sql = "SELECT users.name as playerName ,users.id as playerId,RosterMapping.customTagId as tagId  FROM users JOIN RosterMapping on users.id == RosterMapping.userId WHERE bookmarkId =? and customTagId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookmarkId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tagId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomTagPlayerSummary> _result = new ArrayList<CustomTagPlayerSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomTagPlayerSummary _item = new CustomTagPlayerSummary();
        _item.playerName = _cursor.isNull(0) ? null : _cursor.getString(0);
        _item.playerId = _cursor.isNull(1) ? null : _cursor.getInt(1);
        _item.tagId = _cursor.isNull(2) ? null : _cursor.getInt(2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isUserFound(final int id) {
    final String _sql = "select id from users where id = ?";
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

  // Columns are looked up by name, so a query that selects only some of them leaves the
  // others at their defaults.
  @NonNull
  private Players __entityCursorConverter_Players(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final Integer _tmpId = _cursorIndexOfId == -1 ? null : cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId);
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final String _tmpName = _cursorIndexOfName == -1 ? null : cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndex(cursor, "username");
    final String _tmpUsername = _cursorIndexOfUsername == -1 ? null : cursor.isNull(_cursorIndexOfUsername) ? null : cursor.getString(_cursorIndexOfUsername);
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final String _tmpEmail = _cursorIndexOfEmail == -1 ? null : cursor.isNull(_cursorIndexOfEmail) ? null : cursor.getString(_cursorIndexOfEmail);
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
    final Long _tmpCreatedAt = _cursorIndexOfCreatedAt == -1 ? null : cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getLong(_cursorIndexOfCreatedAt);
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final Long _tmpUpdatedAt = _cursorIndexOfUpdatedAt == -1 ? null : cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getLong(_cursorIndexOfUpdatedAt);
    final int _cursorIndexOfCreatedby = CursorUtil.getColumnIndex(cursor, "createdby");
    final Integer _tmpCreatedby = _cursorIndexOfCreatedby == -1 ? null : cursor.isNull(_cursorIndexOfCreatedby) ? null : cursor.getInt(_cursorIndexOfCreatedby);
    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndex(cursor, "avatar");
    final String _tmpAvatar = _cursorIndexOfAvatar == -1 ? null : cursor.isNull(_cursorIndexOfAvatar) ? null : cursor.getString(_cursorIndexOfAvatar);
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(cursor, "number");
    final String _tmpNumber = _cursorIndexOfNumber == -1 ? null : cursor.isNull(_cursorIndexOfNumber) ? null : cursor.getString(_cursorIndexOfNumber);
    final int _cursorIndexOfIs_admin = CursorUtil.getColumnIndex(cursor, "is_admin");
    final Integer _tmpIs_admin = _cursorIndexOfIs_admin == -1 ? null : cursor.isNull(_cursorIndexOfIs_admin) ? null : cursor.getInt(_cursorIndexOfIs_admin);
    final int _cursorIndexOfRoleId = CursorUtil.getColumnIndex(cursor, "roleId");
    final int _tmpRoleId = _cursorIndexOfRoleId == -1 ? 0 : cursor.getInt(_cursorIndexOfRoleId);
    final int _cursorIndexOfIs_terms_accepted = CursorUtil.getColumnIndex(cursor, "is_terms_accepted");
    final Integer _tmpIs_terms_accepted = _cursorIndexOfIs_terms_accepted == -1 ? null : cursor.isNull(_cursorIndexOfIs_terms_accepted) ? null : cursor.getInt(_cursorIndexOfIs_terms_accepted);
    final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndex(cursor, "sync_time");
    final Long _tmpSyncTime = _cursorIndexOfSyncTime == -1 ? null : cursor.isNull(_cursorIndexOfSyncTime) ? null : cursor.getLong(_cursorIndexOfSyncTime);
    return new Players(_tmpId, _tmpName, _tmpUsername, _tmpEmail, _tmpCreatedAt, _tmpUpdatedAt, _tmpCreatedby, _tmpAvatar, _tmpNumber, _tmpIs_admin, _tmpRoleId, _tmpIs_terms_accepted, _tmpSyncTime);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
