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
import com.garlato.snipbackai.data.TagListOrgMapping;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs TagCollectionOrgMappingDao against the tag_list_org_mapping table. Each write runs in its own transaction; LiveData readers re-query when a table they read changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagCollectionOrgMappingDao_Impl implements TagCollectionOrgMappingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TagListOrgMapping> __insertionAdapterOfTagListOrgMapping;

  public TagCollectionOrgMappingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagListOrgMapping = new EntityInsertionAdapter<TagListOrgMapping>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tag_list_org_mapping` (`id`,`customTagListId`,`updatedAt`,`organizationId`,`createdAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TagListOrgMapping entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCustomTagListId());
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUpdatedAt());
        }
        statement.bindLong(4, entity.getOrganizationId());
        if (entity.getCreatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCreatedAt());
        }
      }
    };
  }

  @Override
  public void insert(final TagListOrgMapping mapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagListOrgMapping.insert(mapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TagListOrgMapping> getByOrgId(final int orgId) {
    final String _sql = "select * from tag_list_org_mapping where organizationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TagListOrgMapping> _result = new ArrayList<TagListOrgMapping>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_TagListOrgMapping(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagListOrgMapping> getAllData() {
    final String _sql = "select * from tag_list_org_mapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TagListOrgMapping> _result = new ArrayList<TagListOrgMapping>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_TagListOrgMapping(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TagListOrgMapping>> getAllLiveData() {
    final String _sql = "select * from tag_list_org_mapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"tag_list_org_mapping"}, false, new Callable<List<TagListOrgMapping>>() {
      @Override
      @Nullable
      public List<TagListOrgMapping> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TagListOrgMapping> _result = new ArrayList<TagListOrgMapping>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_TagListOrgMapping(_cursor));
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
    final String _sql = "DELETE FROM tag_list_org_mapping";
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

  // Columns are looked up by name, so a query that selects only some of them leaves the
  // others at their defaults.
  @NonNull
  private TagListOrgMapping __entityCursorConverter_TagListOrgMapping(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _tmpId = _cursorIndexOfId == -1 ? 0 : cursor.getInt(_cursorIndexOfId);
    final int _cursorIndexOfCustomTagListId = CursorUtil.getColumnIndex(cursor, "customTagListId");
    final int _tmpCustomTagListId = _cursorIndexOfCustomTagListId == -1 ? 0 : cursor.getInt(_cursorIndexOfCustomTagListId);
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final String _tmpUpdatedAt = _cursorIndexOfUpdatedAt == -1 ? null : cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getString(_cursorIndexOfUpdatedAt);
    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndex(cursor, "organizationId");
    final int _tmpOrganizationId = _cursorIndexOfOrganizationId == -1 ? 0 : cursor.getInt(_cursorIndexOfOrganizationId);
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
    final String _tmpCreatedAt = _cursorIndexOfCreatedAt == -1 ? null : cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getString(_cursorIndexOfCreatedAt);
    return new TagListOrgMapping(_tmpId, _tmpCustomTagListId, _tmpUpdatedAt, _tmpOrganizationId, _tmpCreatedAt);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
