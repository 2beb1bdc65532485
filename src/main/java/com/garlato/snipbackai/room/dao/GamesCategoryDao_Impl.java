/*
 * Implements GamesCategoryDao over a RoomDatabase, reading and writing CategoriesItem rows of the
 * GameCategory table. One insertion adapter, built in the constructor, serves both insert
 * overloads, and each write runs in a transaction that commits only if setTransactionSuccessful is
 * reached. Every read maps the categoryName and id columns by name into a new CategoriesItem, then
 * closes its cursor and releases its query in finally. getAllLiveData keeps its query alive and
 * re-runs it whenever gamecategory changes.
 */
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlato.snipbackai.data.CategoriesItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GamesCategoryDao_Impl implements GamesCategoryDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a category whose key already exists overwrites the stored row
  // instead of failing.
  private final EntityInsertionAdapter<CategoriesItem> __insertionAdapterOfCategoriesItem;

  public GamesCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoriesItem = new EntityInsertionAdapter<CategoriesItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GameCategory` (`categoryName`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CategoriesItem value) {
        // categoryName is bound with no null check, unlike the boxed fields in
        // GameSyncTimeDao_Impl; bindString does not accept null, so a null name makes the insert
        // throw and the transaction roll back.
        stmt.bindString(1, value.getCategoryName());
        stmt.bindLong(2, value.getId());
      }
    };
  }

  @Override
  public void insert(final List<CategoriesItem> categoriesItemList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception part way through leaves none
      // of the list stored.
      __insertionAdapterOfCategoriesItem.insert(categoriesItemList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CategoriesItem categoriesItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single item still gets its own transaction, so it commits on its own when called outside
      // one.
      __insertionAdapterOfCategoriesItem.insert(categoriesItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CategoriesItem>> getAllLiveData() {
    final String _sql = "select * from gamecategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() re-runs whenever gamecategory is invalidated by a write; the query acquired above is
    // shared by every run and released only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"gamecategory"}, false, new Callable<List<CategoriesItem>>() {
      @Override
      @Nullable
      public List<CategoriesItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name rather than position, so the order of select * does not
          // matter; a missing column throws.
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<CategoriesItem> _result = new ArrayList<CategoriesItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoriesItem _item;
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new CategoriesItem(_tmpCategoryName,_tmpId);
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

  @Override
  public List<CategoriesItem> getAllGamesCategory() {
    final String _sql = "select * from gamecategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs once on the calling thread; an empty table gives an empty list.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<CategoriesItem> _result = new ArrayList<CategoriesItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoriesItem _item;
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new CategoriesItem(_tmpCategoryName,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoriesItem> getGameCategoriesOtherThanDefoult(final List<Integer> categoryId) {
    // The IN list is built at call time with one ? per element: for [2, 5, 9] the SQL ends "in
    // (?,?,?)" and three arguments are bound, in list order from index 1.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from gamecategory where id!=1 and id in (");
    // A null list throws here; an empty list produces "in ()", which SQLite accepts and which
    // matches no rows.
    final int _inputSize = categoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  ");
    final String _sql = _stringBuilder.toString();
    // The IN placeholders are the only arguments, so the count is just the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : categoryId) {
      // Each element is unboxed, so a null entry throws before the query runs.
      _statement.bindLong(_argIndex, _item.intValue());
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<CategoriesItem> _result = new ArrayList<CategoriesItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoriesItem _item_1;
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1 = new CategoriesItem(_tmpCategoryName,_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoriesItem getGameCategoryById(final int id) {
    final String _sql = "select * from gamecategory where id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final CategoriesItem _result;
      // Only the first matching row is used; if none matches the method returns null, so callers
      // must handle a missing id.
      if(_cursor.moveToFirst()) {
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new CategoriesItem(_tmpCategoryName,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Both columns map directly to String and int, so no type converters are needed.
    return Collections.emptyList();
  }
}
