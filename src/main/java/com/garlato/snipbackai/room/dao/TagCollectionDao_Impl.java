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
import com.garlato.snipbackai.data.TagCollectionListItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs TagCollectionDao against the tag_collection table. Each write runs in its own transaction; LiveData readers re-query when a table they read changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagCollectionDao_Impl implements TagCollectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TagCollectionListItem> __insertionAdapterOfTagCollectionListItem;

  private final EntityDeletionOrUpdateAdapter<TagCollectionListItem> __updateAdapterOfTagCollectionListItem;

  public TagCollectionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagCollectionListItem = new EntityInsertionAdapter<TagCollectionListItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tag_collection` (`id`,`tagIds`,`updatedAt`,`userId`,`organizationId`,`createdAt`,`isHome`,`listName`,`sync_time`,`list_type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TagCollectionListItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTagIds() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTagIds());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUpdatedAt());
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
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreatedAt());
        }
        if (entity.isHome() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.isHome());
        }
        if (entity.getListName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getListName());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSyncTime());
        }
        if (entity.getList_type() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getList_type());
        }
      }
    };
    this.__updateAdapterOfTagCollectionListItem = new EntityDeletionOrUpdateAdapter<TagCollectionListItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `tag_collection` SET `id` = ?,`tagIds` = ?,`updatedAt` = ?,`userId` = ?,`organizationId` = ?,`createdAt` = ?,`isHome` = ?,`listName` = ?,`sync_time` = ?,`list_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TagCollectionListItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTagIds() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTagIds());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUpdatedAt());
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
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreatedAt());
        }
        if (entity.isHome() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.isHome());
        }
        if (entity.getListName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getListName());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSyncTime());
        }
        if (entity.getList_type() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getList_type());
        }
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(final List<TagCollectionListItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagCollectionListItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TagCollectionListItem list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagCollectionListItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTagCollection(final TagCollectionListItem list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTagCollectionListItem.handle(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TagCollectionListItem> getAllData() {
    final String _sql = "select * from tag_collection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TagCollectionListItem> _result = new ArrayList<TagCollectionListItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_TagCollectionListItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateTagCollectionCustomTagsIds(final int Id, final String tagId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "update tag_collection set tagIds=?  where id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (tagId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tagId);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, Id);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TagCollectionListItem getCustomTagsId(final int Id) {
    final String _sql = "select * from tag_collection where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TagCollectionListItem _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_TagCollectionListItem(_cursor);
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
  public LiveData<List<TagCollectionListItem>> getAllLiveData() {
    final String _sql = "select * from tag_collection where list_type=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"tag_collection"}, false, new Callable<List<TagCollectionListItem>>() {
      @Override
      @Nullable
      public List<TagCollectionListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TagCollectionListItem> _result = new ArrayList<TagCollectionListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_TagCollectionListItem(_cursor));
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
  public LiveData<List<TagCollectionListItem>> getAllLiveCollectionData() {
    final String _sql = "select * from tag_collection where list_type=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"tag_collection"}, false, new Callable<List<TagCollectionListItem>>() {
      @Override
      @Nullable
      public List<TagCollectionListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TagCollectionListItem> _result = new ArrayList<TagCollectionListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_TagCollectionListItem(_cursor));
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM tag_collection";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM tag_collection where id =?";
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
    }
  }

  // Columns are looked up by name, so a query that selects only some of them leaves the
  // others at their defaults.
  @NonNull
  private TagCollectionListItem __entityCursorConverter_TagCollectionListItem(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final Integer _tmpId = _cursorIndexOfId == -1 ? null : cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId);
    final int _cursorIndexOfTagIds = CursorUtil.getColumnIndex(cursor, "tagIds");
    final String _tmpTagIds = _cursorIndexOfTagIds == -1 ? null : cursor.isNull(_cursorIndexOfTagIds) ? null : cursor.getString(_cursorIndexOfTagIds);
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final String _tmpUpdatedAt = _cursorIndexOfUpdatedAt == -1 ? null : cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getString(_cursorIndexOfUpdatedAt);
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final Integer _tmpUserId = _cursorIndexOfUserId == -1 ? null : cursor.isNull(_cursorIndexOfUserId) ? null : cursor.getInt(_cursorIndexOfUserId);
    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndex(cursor, "organizationId");
    final Integer _tmpOrganizationId = _cursorIndexOfOrganizationId == -1 ? null : cursor.isNull(_cursorIndexOfOrganizationId) ? null : cursor.getInt(_cursorIndexOfOrganizationId);
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
    final String _tmpCreatedAt = _cursorIndexOfCreatedAt == -1 ? null : cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getString(_cursorIndexOfCreatedAt);
    final int _cursorIndexOfIsHome = CursorUtil.getColumnIndex(cursor, "isHome");
    final Integer _tmpIsHome = _cursorIndexOfIsHome == -1 ? null : cursor.isNull(_cursorIndexOfIsHome) ? null : cursor.getInt(_cursorIndexOfIsHome);
    final int _cursorIndexOfListName = CursorUtil.getColumnIndex(cursor, "listName");
    final String _tmpListName = _cursorIndexOfListName == -1 ? null : cursor.isNull(_cursorIndexOfListName) ? null : cursor.getString(_cursorIndexOfListName);
    final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndex(cursor, "sync_time");
    final Long _tmpSyncTime = _cursorIndexOfSyncTime == -1 ? null : cursor.isNull(_cursorIndexOfSyncTime) ? null : cursor.getLong(_cursorIndexOfSyncTime);
    final int _cursorIndexOfList_type = CursorUtil.getColumnIndex(cursor, "list_type");
    final Integer _tmpList_type = _cursorIndexOfList_type == -1 ? null : cursor.isNull(_cursorIndexOfList_type) ? null : cursor.getInt(_cursorIndexOfList_type);
    return new TagCollectionListItem(_tmpId, _tmpTagIds, _tmpUpdatedAt, _tmpUserId, _tmpOrganizationId, _tmpCreatedAt, _tmpIsHome, _tmpListName, _tmpSyncTime, _tmpList_type);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
