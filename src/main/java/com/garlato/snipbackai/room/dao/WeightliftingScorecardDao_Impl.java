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
import com.garlato.snipbackai.data.WeightliftingScorecardItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs WeightliftingScorecardDao against the weightlifting_scorecard table. Each write runs in its
 * own transaction; LiveData readers are re-queried when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeightliftingScorecardDao_Impl implements WeightliftingScorecardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WeightliftingScorecardItem> __insertionAdapterOfWeightliftingScorecardItem;

  private final EntityDeletionOrUpdateAdapter<WeightliftingScorecardItem> __updateAdapterOfWeightliftingScorecardItem;

  public WeightliftingScorecardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeightliftingScorecardItem = new EntityInsertionAdapter<WeightliftingScorecardItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `weightlifting_scorecard` (`id`,`updatedAt`,`createdAt`,`type`,`scoreFromTime`,`scoreToTime`,`gameId`,`weight`,`score`,`createdBy`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WeightliftingScorecardItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUpdatedAt());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreatedAt());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getType());
        }
        if (entity.getScoreFromTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getScoreFromTime());
        }
        if (entity.getScoreToTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getScoreToTime());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getGameId());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getWeight());
        }
        if (entity.getScore() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getScore());
        }
        if (entity.getCreatedBy() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCreatedBy());
        }
      }
    };
    this.__updateAdapterOfWeightliftingScorecardItem = new EntityDeletionOrUpdateAdapter<WeightliftingScorecardItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `weightlifting_scorecard` SET `id` = ?,`updatedAt` = ?,`createdAt` = ?,`type` = ?,`scoreFromTime` = ?,`scoreToTime` = ?,`gameId` = ?,`weight` = ?,`score` = ?,`createdBy` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WeightliftingScorecardItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUpdatedAt());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreatedAt());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getType());
        }
        if (entity.getScoreFromTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getScoreFromTime());
        }
        if (entity.getScoreToTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getScoreToTime());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getGameId());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getWeight());
        }
        if (entity.getScore() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getScore());
        }
        if (entity.getCreatedBy() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCreatedBy());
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
  public LiveData<List<WeightliftingScorecardItem>> getAllLiveData() {
    final String _sql = "select * from weightlifting_scorecard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"weightlifting_scorecard"}, false, new Callable<List<WeightliftingScorecardItem>>() {
      @Override
      @Nullable
      public List<WeightliftingScorecardItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WeightliftingScorecardItem> _result = new ArrayList<WeightliftingScorecardItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_WeightliftingScorecardItem(_cursor));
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
  public LiveData<List<WeightliftingScorecardItem>> getLiveDataByGameId(final int gameId) {
    final String _sql = "select * from weightlifting_scorecard where gameId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"weightlifting_scorecard"}, false, new Callable<List<WeightliftingScorecardItem>>() {
      @Override
      @Nullable
      public List<WeightliftingScorecardItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WeightliftingScorecardItem> _result = new ArrayList<WeightliftingScorecardItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_WeightliftingScorecardItem(_cursor));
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
  public List<WeightliftingScorecardItem> getScorecardByGameId(final int gameId) {
    final String _sql = "select * from weightlifting_scorecard where gameId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<WeightliftingScorecardItem> _result = new ArrayList<WeightliftingScorecardItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_WeightliftingScorecardItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final WeightliftingScorecardItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeightliftingScorecardItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<WeightliftingScorecardItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeightliftingScorecardItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WeightliftingScorecardItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWeightliftingScorecardItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM weightlifting_scorecard";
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
  public void deleteById(final int highlightId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "delete from weightlifting_scorecard where id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, highlightId);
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
  private WeightliftingScorecardItem __entityCursorConverter_WeightliftingScorecardItem(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final Integer _tmpId = _cursorIndexOfId == -1 ? null : cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId);
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final String _tmpUpdatedAt = _cursorIndexOfUpdatedAt == -1 ? null : cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getString(_cursorIndexOfUpdatedAt);
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
    final String _tmpCreatedAt = _cursorIndexOfCreatedAt == -1 ? null : cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getString(_cursorIndexOfCreatedAt);
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final Integer _tmpType = _cursorIndexOfType == -1 ? null : cursor.isNull(_cursorIndexOfType) ? null : cursor.getInt(_cursorIndexOfType);
    final int _cursorIndexOfScoreFromTime = CursorUtil.getColumnIndex(cursor, "scoreFromTime");
    final Double _tmpScoreFromTime = _cursorIndexOfScoreFromTime == -1 ? null : cursor.isNull(_cursorIndexOfScoreFromTime) ? null : cursor.getDouble(_cursorIndexOfScoreFromTime);
    final int _cursorIndexOfScoreToTime = CursorUtil.getColumnIndex(cursor, "scoreToTime");
    final Double _tmpScoreToTime = _cursorIndexOfScoreToTime == -1 ? null : cursor.isNull(_cursorIndexOfScoreToTime) ? null : cursor.getDouble(_cursorIndexOfScoreToTime);
    final int _cursorIndexOfGameId = CursorUtil.getColumnIndex(cursor, "gameId");
    final Integer _tmpGameId = _cursorIndexOfGameId == -1 ? null : cursor.isNull(_cursorIndexOfGameId) ? null : cursor.getInt(_cursorIndexOfGameId);
    final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(cursor, "weight");
    final Double _tmpWeight = _cursorIndexOfWeight == -1 ? null : cursor.isNull(_cursorIndexOfWeight) ? null : cursor.getDouble(_cursorIndexOfWeight);
    final int _cursorIndexOfScore = CursorUtil.getColumnIndex(cursor, "score");
    final Integer _tmpScore = _cursorIndexOfScore == -1 ? null : cursor.isNull(_cursorIndexOfScore) ? null : cursor.getInt(_cursorIndexOfScore);
    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(cursor, "createdBy");
    final Integer _tmpCreatedBy = _cursorIndexOfCreatedBy == -1 ? null : cursor.isNull(_cursorIndexOfCreatedBy) ? null : cursor.getInt(_cursorIndexOfCreatedBy);
    return new WeightliftingScorecardItem(_tmpId, _tmpUpdatedAt, _tmpCreatedAt, _tmpType, _tmpScoreFromTime, _tmpScoreToTime, _tmpGameId, _tmpWeight, _tmpScore, _tmpCreatedBy);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
