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
import com.garlato.snipbackai.data.CustomTag;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs CustomTagDao against the custom_tag table. Each write runs in its own transaction; LiveData readers re-query when a table they read changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomTagDao_Impl implements CustomTagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CustomTag> __insertionAdapterOfCustomTag;

  private final EntityDeletionOrUpdateAdapter<CustomTag> __updateAdapterOfCustomTag;

  public CustomTagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomTag = new EntityInsertionAdapter<CustomTag>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `custom_tag` (`updatedAt`,`organizationId`,`name`,`createdAt`,`id`,`teamId`,`type`,`createdBy`,`colorCode`,`tagCategory`,`sync_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CustomTag entity) {
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUpdatedAt());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getOrganizationId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCreatedAt());
        }
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
        if (entity.getTeamId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTeamId());
        }
        statement.bindLong(7, entity.getType());
        if (entity.getCreatedBy() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCreatedBy());
        }
        if (entity.getColorCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getColorCode());
        }
        statement.bindLong(10, entity.getTagCategory());
        if (entity.getSyncTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getSyncTime());
        }
      }
    };
    this.__updateAdapterOfCustomTag = new EntityDeletionOrUpdateAdapter<CustomTag>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `custom_tag` SET `updatedAt` = ?,`organizationId` = ?,`name` = ?,`createdAt` = ?,`id` = ?,`teamId` = ?,`type` = ?,`createdBy` = ?,`colorCode` = ?,`tagCategory` = ?,`sync_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CustomTag entity) {
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUpdatedAt());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getOrganizationId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCreatedAt());
        }
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
        if (entity.getTeamId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTeamId());
        }
        statement.bindLong(7, entity.getType());
        if (entity.getCreatedBy() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCreatedBy());
        }
        if (entity.getColorCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getColorCode());
        }
        statement.bindLong(10, entity.getTagCategory());
        if (entity.getSyncTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getSyncTime());
        }
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getId());
        }
      }
    };
  }

  @Override
  public LiveData<List<CustomTag>> getAllLiveData() {
    final String _sql = "select * from custom_tag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"custom_tag"}, false, new Callable<List<CustomTag>>() {
      @Override
      @Nullable
      public List<CustomTag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomTag> _result = new ArrayList<CustomTag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_CustomTag(_cursor));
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
  public void insert(final CustomTag playerItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomTag.insert(playerItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CustomTag> playerItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomTag.insert(playerItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM custom_tag";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  @Override
  public void updateTag(final CustomTag tag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCustomTag.handle(tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTag(final int id, final String name, final String color_code) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE custom_tag SET name = ?, colorCode = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex++;
    if (color_code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, color_code);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, id);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  @Override
  public List<CustomTag> getAllData() {
    final String _sql = "select * from custom_tag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomTag> _result = new ArrayList<CustomTag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_CustomTag(_cursor));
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
    final String _sql = "DELETE FROM custom_tag where id =?";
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
      __closeStatement(_stmt);
    }
  }

  @Override
  public CustomTag getCustomTagsId(final int Id) {
    final String _sql = "select * from custom_tag where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CustomTag _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_CustomTag(_cursor);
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
  public List<CustomTag> getCustomTagByIds(final List<Integer> tagList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from custom_tag where id in (");
    final int _inputSize_tagList = tagList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_tagList);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize_tagList);
    int _argIndex = 1;
    for (Integer _item_tagList : tagList) {
      if (_item_tagList == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_tagList);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomTag> _result = new ArrayList<CustomTag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_CustomTag(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isTagFound(final int id) {
    final String _sql = "select id from custom_tag where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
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

  // Columns are looked up by name, so a query that selects only some of them leaves the
  // others at their defaults.
  @NonNull
  private CustomTag __entityCursorConverter_CustomTag(@NonNull final Cursor cursor) {
    final CustomTag _entity = new CustomTag();
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    if (_cursorIndexOfUpdatedAt != -1) {
      _entity.setUpdatedAt(cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getString(_cursorIndexOfUpdatedAt));
    }
    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndex(cursor, "organizationId");
    if (_cursorIndexOfOrganizationId != -1) {
      _entity.setOrganizationId(cursor.isNull(_cursorIndexOfOrganizationId) ? null : cursor.getInt(_cursorIndexOfOrganizationId));
    }
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    }
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
    if (_cursorIndexOfCreatedAt != -1) {
      _entity.setCreatedAt(cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getString(_cursorIndexOfCreatedAt));
    }
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId));
    }
    final int _cursorIndexOfTeamId = CursorUtil.getColumnIndex(cursor, "teamId");
    if (_cursorIndexOfTeamId != -1) {
      _entity.setTeamId(cursor.isNull(_cursorIndexOfTeamId) ? null : cursor.getInt(_cursorIndexOfTeamId));
    }
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    if (_cursorIndexOfType != -1) {
      _entity.setType(cursor.getInt(_cursorIndexOfType));
    }
    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(cursor, "createdBy");
    if (_cursorIndexOfCreatedBy != -1) {
      _entity.setCreatedBy(cursor.isNull(_cursorIndexOfCreatedBy) ? null : cursor.getInt(_cursorIndexOfCreatedBy));
    }
    final int _cursorIndexOfColorCode = CursorUtil.getColumnIndex(cursor, "colorCode");
    if (_cursorIndexOfColorCode != -1) {
      _entity.setColorCode(cursor.isNull(_cursorIndexOfColorCode) ? null : cursor.getString(_cursorIndexOfColorCode));
    }
    final int _cursorIndexOfTagCategory = CursorUtil.getColumnIndex(cursor, "tagCategory");
    if (_cursorIndexOfTagCategory != -1) {
      _entity.setTagCategory(cursor.getInt(_cursorIndexOfTagCategory));
    }
    final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndex(cursor, "sync_time");
    if (_cursorIndexOfSyncTime != -1) {
      _entity.setSyncTime(cursor.isNull(_cursorIndexOfSyncTime) ? null : cursor.getLong(_cursorIndexOfSyncTime));
    }
    return _entity;
  }

  private static void __closeStatement(@NonNull final SupportSQLiteStatement stmt) {
    try {
      stmt.close();
    } catch (Exception ignored) {
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
