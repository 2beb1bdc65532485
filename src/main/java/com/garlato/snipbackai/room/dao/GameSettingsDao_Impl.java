/*
 * Stores and loads GameSettings rows through Room's RoomDatabase, mapping the six columns
 * foulsAllowed, periodFrequency, id, periodLength, periodType and gameId to and from GameSettings
 * objects. The constructor builds the write adapters and shared delete statements once, and every
 * write method reuses them inside its own transaction. Each write begins the transaction, marks it
 * successful and ends it in finally, so an exception leaves it unmarked and rolled back. The reads
 * bind their argument to a pooled RoomSQLiteQuery, find column indexes by name and turn each
 * nullable column into null or a value. The LiveData read repeats that mapping whenever the
 * GameSettings table is invalidated.
 */
package com.garlato.snipbackai.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlato.snipbackai.data.GameSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameSettingsDao_Impl implements GameSettingsDao {
  // The database that every adapter and statement below is bound to; it also supplies the
  // transactions and the invalidation tracker.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an id that already exists replaces that row instead of
  // failing on the conflict.
  private final EntityInsertionAdapter<GameSettings> __insertionAdapterOfGameSettings;

  // Matches on id alone; the entity's other fields play no part in which row is deleted.
  private final EntityDeletionOrUpdateAdapter<GameSettings> __deletionAdapterOfGameSettings;

  // Uses UPDATE OR ABORT, so a constraint violation aborts the statement and the exception reaches
  // the caller's transaction.
  private final EntityDeletionOrUpdateAdapter<GameSettings> __updateAdapterOfGameSettings;

  // Compiled once and shared: callers acquire it, bind, execute and must release it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  public GameSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameSettings = new EntityInsertionAdapter<GameSettings>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 6 used in bind below.
        return "INSERT OR REPLACE INTO `GameSettings` (`foulsAllowed`,`periodFrequency`,`id`,`periodLength`,`periodType`,`gameId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final GameSettings value) {
        // Each nullable field is bound as SQL NULL when absent; for example, periodType null and
        // gameId 7 bind NULL at index 5 and 7 at index 6.
        if (value.getFoulsAllowed() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFoulsAllowed());
        }
        if (value.getPeriodFrequency() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPeriodFrequency());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getPeriodLength() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPeriodLength());
        }
        if (value.getPeriodType() == null) {
          stmt.bindNull(5);
        } else {
          // periodType is the only text column; the Integer fields are widened to long for
          // bindLong.
          stmt.bindString(5, value.getPeriodType());
        }
        if (value.getGameId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGameId());
        }
      }
    };
    this.__deletionAdapterOfGameSettings = new EntityDeletionOrUpdateAdapter<GameSettings>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `GameSettings` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final GameSettings value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so such an entity deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfGameSettings = new EntityDeletionOrUpdateAdapter<GameSettings>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `GameSettings` SET `foulsAllowed` = ?,`periodFrequency` = ?,`id` = ?,`periodLength` = ?,`periodType` = ?,`gameId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final GameSettings value) {
        if (value.getFoulsAllowed() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFoulsAllowed());
        }
        if (value.getPeriodFrequency() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPeriodFrequency());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getPeriodLength() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPeriodLength());
        }
        if (value.getPeriodType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPeriodType());
        }
        if (value.getGameId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGameId());
        }
        // Index 7 feeds the WHERE clause from the same id as the SET value at index 3, so the
        // update targets the row with the entity's own id. A null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes the same row as the deletion adapter but takes a bare int, so the caller needs
        // no entity.
        final String _query = "DELETE FROM GameSettings WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row with this gameId, however many there are.
        final String _query = "DELETE FROM GameSettings WHERE gameId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertGameSettings(final GameSettings gameSettings) {
    // Room check that rejects the call when it is made from inside a suspending transaction; each
    // write and read here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameSettings.insert(gameSettings);
      // Reached only if the insert did not throw; endTransaction in finally commits only when this
      // flag is set, otherwise it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGameSettings(final GameSettings gameSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of rows affected, which is dropped here, so callers cannot tell
      // whether a row existed.
      __deletionAdapterOfGameSettings.handle(gameSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGameSettings(final GameSettings gameSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGameSettings.handle(gameSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction. The outer finally returns it to the
    // pool even when the transaction throws, otherwise later calls could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id is widened to long; SQLite compares it as an integer.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The affected row count is discarded; deleting an id that is not present is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteByGameId(final int gameId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGameId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gameId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByGameId.release(_stmt);
    }
  }

  @Override
  public List<GameSettings> getAll() {
    final String _sql = "SELECT * FROM GameSettings";
    // The second argument is the number of bind arguments, zero here. The pooled query object must
    // be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal; the
    // cursor must therefore be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop, so the column order of SELECT * does
      // not matter. A missing column throws instead of reading the wrong field.
      final int _cursorIndexOfFoulsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "foulsAllowed");
      final int _cursorIndexOfPeriodFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "periodFrequency");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPeriodLength = CursorUtil.getColumnIndexOrThrow(_cursor, "periodLength");
      final int _cursorIndexOfPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "periodType");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      // Capacity is the row count; an empty table gives an empty list, never null.
      final List<GameSettings> _result = new ArrayList<GameSettings>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GameSettings _item;
        final Integer _tmpFoulsAllowed;
        // isNull is checked first because getInt alone cannot report NULL, and a NULL column must
        // stay null in the Integer field.
        if (_cursor.isNull(_cursorIndexOfFoulsAllowed)) {
          _tmpFoulsAllowed = null;
        } else {
          _tmpFoulsAllowed = _cursor.getInt(_cursorIndexOfFoulsAllowed);
        }
        final Integer _tmpPeriodFrequency;
        if (_cursor.isNull(_cursorIndexOfPeriodFrequency)) {
          _tmpPeriodFrequency = null;
        } else {
          _tmpPeriodFrequency = _cursor.getInt(_cursorIndexOfPeriodFrequency);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpPeriodLength;
        if (_cursor.isNull(_cursorIndexOfPeriodLength)) {
          _tmpPeriodLength = null;
        } else {
          _tmpPeriodLength = _cursor.getInt(_cursorIndexOfPeriodLength);
        }
        final String _tmpPeriodType;
        if (_cursor.isNull(_cursorIndexOfPeriodType)) {
          _tmpPeriodType = null;
        } else {
          _tmpPeriodType = _cursor.getString(_cursorIndexOfPeriodType);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        // The argument order must match the GameSettings constructor: foulsAllowed,
        // periodFrequency, id, periodLength, periodType, gameId.
        _item = new GameSettings(_tmpFoulsAllowed,_tmpPeriodFrequency,_tmpId,_tmpPeriodLength,_tmpPeriodType,_tmpGameId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GameSettings getById(final int id) {
    final String _sql = "SELECT * FROM GameSettings WHERE id=?";
    // One bind argument, filled at index 1 with the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFoulsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "foulsAllowed");
      final int _cursorIndexOfPeriodFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "periodFrequency");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPeriodLength = CursorUtil.getColumnIndexOrThrow(_cursor, "periodLength");
      final int _cursorIndexOfPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "periodType");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final GameSettings _result;
      // Only the first row is read; when no row has this id the method returns null, so callers
      // must handle null.
      if (_cursor.moveToFirst()) {
        final Integer _tmpFoulsAllowed;
        if (_cursor.isNull(_cursorIndexOfFoulsAllowed)) {
          _tmpFoulsAllowed = null;
        } else {
          _tmpFoulsAllowed = _cursor.getInt(_cursorIndexOfFoulsAllowed);
        }
        final Integer _tmpPeriodFrequency;
        if (_cursor.isNull(_cursorIndexOfPeriodFrequency)) {
          _tmpPeriodFrequency = null;
        } else {
          _tmpPeriodFrequency = _cursor.getInt(_cursorIndexOfPeriodFrequency);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpPeriodLength;
        if (_cursor.isNull(_cursorIndexOfPeriodLength)) {
          _tmpPeriodLength = null;
        } else {
          _tmpPeriodLength = _cursor.getInt(_cursorIndexOfPeriodLength);
        }
        final String _tmpPeriodType;
        if (_cursor.isNull(_cursorIndexOfPeriodType)) {
          _tmpPeriodType = null;
        } else {
          _tmpPeriodType = _cursor.getString(_cursorIndexOfPeriodType);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        _result = new GameSettings(_tmpFoulsAllowed,_tmpPeriodFrequency,_tmpId,_tmpPeriodLength,_tmpPeriodType,_tmpGameId);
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
  public GameSettings getByGameId(final int gameId) {
    // Several rows may share a gameId, and with no ORDER BY the row picked below is whichever
    // comes first.
    final String _sql = "SELECT * FROM GameSettings WHERE gameId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFoulsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "foulsAllowed");
      final int _cursorIndexOfPeriodFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "periodFrequency");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPeriodLength = CursorUtil.getColumnIndexOrThrow(_cursor, "periodLength");
      final int _cursorIndexOfPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "periodType");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final GameSettings _result;
      // Returns null when no row has this gameId.
      if (_cursor.moveToFirst()) {
        final Integer _tmpFoulsAllowed;
        if (_cursor.isNull(_cursorIndexOfFoulsAllowed)) {
          _tmpFoulsAllowed = null;
        } else {
          _tmpFoulsAllowed = _cursor.getInt(_cursorIndexOfFoulsAllowed);
        }
        final Integer _tmpPeriodFrequency;
        if (_cursor.isNull(_cursorIndexOfPeriodFrequency)) {
          _tmpPeriodFrequency = null;
        } else {
          _tmpPeriodFrequency = _cursor.getInt(_cursorIndexOfPeriodFrequency);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpPeriodLength;
        if (_cursor.isNull(_cursorIndexOfPeriodLength)) {
          _tmpPeriodLength = null;
        } else {
          _tmpPeriodLength = _cursor.getInt(_cursorIndexOfPeriodLength);
        }
        final String _tmpPeriodType;
        if (_cursor.isNull(_cursorIndexOfPeriodType)) {
          _tmpPeriodType = null;
        } else {
          _tmpPeriodType = _cursor.getString(_cursorIndexOfPeriodType);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        _result = new GameSettings(_tmpFoulsAllowed,_tmpPeriodFrequency,_tmpId,_tmpPeriodLength,_tmpPeriodType,_tmpGameId);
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
  public LiveData<GameSettings> getGameSettingsLiveData(final int gameId) {
    final String _sql = "SELECT * FROM GameSettings where gameId=?";
    // Bound once here and reused by every re-run of the callable below, so the gameId is fixed for
    // the life of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Watches only the GameSettings table; false means the query is not wrapped in a transaction.
    // The callable reruns on each invalidation while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"GameSettings"}, false, new Callable<GameSettings>() {
      @Override
      @Nullable
      public GameSettings call() throws Exception {
        // A new cursor is opened and closed on every run, while the bound statement itself is
        // kept.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFoulsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "foulsAllowed");
          final int _cursorIndexOfPeriodFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "periodFrequency");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPeriodLength = CursorUtil.getColumnIndexOrThrow(_cursor, "periodLength");
          final int _cursorIndexOfPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "periodType");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final GameSettings _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpFoulsAllowed;
            if (_cursor.isNull(_cursorIndexOfFoulsAllowed)) {
              _tmpFoulsAllowed = null;
            } else {
              _tmpFoulsAllowed = _cursor.getInt(_cursorIndexOfFoulsAllowed);
            }
            final Integer _tmpPeriodFrequency;
            if (_cursor.isNull(_cursorIndexOfPeriodFrequency)) {
              _tmpPeriodFrequency = null;
            } else {
              _tmpPeriodFrequency = _cursor.getInt(_cursorIndexOfPeriodFrequency);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpPeriodLength;
            if (_cursor.isNull(_cursorIndexOfPeriodLength)) {
              _tmpPeriodLength = null;
            } else {
              _tmpPeriodLength = _cursor.getInt(_cursorIndexOfPeriodLength);
            }
            final String _tmpPeriodType;
            if (_cursor.isNull(_cursorIndexOfPeriodType)) {
              _tmpPeriodType = null;
            } else {
              _tmpPeriodType = _cursor.getString(_cursorIndexOfPeriodType);
            }
            final Integer _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            }
            _result = new GameSettings(_tmpFoulsAllowed,_tmpPeriodFrequency,_tmpId,_tmpPeriodLength,_tmpPeriodType,_tmpGameId);
          } else {
            // When no row matches, the LiveData emits null rather than keeping the previous value.
            _result = null;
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
