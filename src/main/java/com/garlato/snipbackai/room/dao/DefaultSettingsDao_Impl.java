/*
 * Stores and reads DefaultSetting rows in the defaultsetting table through one RoomDatabase. The
 * constructor prepares an insertion adapter and two reusable delete statements, all tied to that
 * database, and each write method runs its statement inside its own transaction. Both reads select
 * rows by team_id and map each cursor row, column by column, into a DefaultSetting. One read
 * returns the list at once; the other wraps the same query in LiveData that runs it again when the
 * defaultsetting table changes. The blocking methods first assert that no suspending transaction
 * is active on the calling thread.
 */
package com.garlato.snipbackai.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlato.snipbackai.data.DefaultSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DefaultSettingsDao_Impl implements DefaultSettingsDao {
  private final RoomDatabase __db;

  // Compiles the insert SQL and binds one DefaultSetting per row; both insert overloads reuse it.
  private final EntityInsertionAdapter<DefaultSetting> __insertionAdapterOfDefaultSetting;

  // Shared statements are acquired for each call and must be released afterwards so the compiled
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTeamId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DefaultSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefaultSetting = new EntityInsertionAdapter<DefaultSetting>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a unique key before inserting, so an
        // existing row with the same key is overwritten. nullif(?, 0) turns an id of 0 into NULL
        // so the database can assign the id; a setting with id 0 gets a new id, while one with id
        // 7 is stored as 7 and replaces any row already holding 7.
        return "INSERT OR REPLACE INTO `DefaultSetting` (`id`,`balltracking`,`game_type`,`isLiveBroadcasting`,`post_to_website`,`public_sniping`,`statreport_visibility`,`team_id`,`category`,`type`,`facilityCamUniqueIds`,`facilityCamDuration`,`facilityCamRoomId`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DefaultSetting value) {
        // Placeholders 1 to 15 follow the column order in the INSERT list above, so a change to
        // either must be made in both.
        statement.bindLong(1, value.getId());
        // Checking for null first binds SQL NULL and avoids unboxing a null Integer into bindLong;
        // the same pattern repeats for each wrapper field.
        if (value.getBalltracking() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getBalltracking());
        }
        if (value.getGame_type() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getGame_type());
        }
        if (value.isLiveBroadcasting() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.isLiveBroadcasting());
        }
        if (value.getPost_to_website() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getPost_to_website());
        }
        if (value.getPublic_sniping() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getPublic_sniping());
        }
        if (value.getStatreport_visibility() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getStatreport_visibility());
        }
        if (value.getTeam_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getTeam_id());
        }
        // category, facilityCamUniqueIds, facilityCamDuration and facilityCamRoomId are bound
        // without a null check, unlike the nullable fields around them.
        statement.bindLong(9, value.getCategory());
        if (value.getType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getType());
        }
        statement.bindString(11, value.getFacilityCamUniqueIds());
        statement.bindLong(12, value.getFacilityCamDuration());
        statement.bindLong(13, value.getFacilityCamRoomId());
        // Timestamps are stored as text exactly as the getters return them; no parsing or
        // conversion happens here.
        if (value.getCreatedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getUpdatedAt());
        }
      }
    };
    // The single ? is bound to teamId each time deleteByTeamId runs.
    this.__preparedStmtOfDeleteByTeamId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM defaultsetting WHERE team_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this removes every row in the table.
        final String _query = "DELETE FROM defaultsetting";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DefaultSetting defaultSetting) {
    // Throws if this thread is inside a suspending transaction, which this blocking call cannot
    // take part in.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic: if insert throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDefaultSetting.insert(defaultSetting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<DefaultSetting> st) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is inserted in one transaction, so a failure on any element rolls back the
      // whole batch; an empty list commits no rows.
      __insertionAdapterOfDefaultSetting.insert(st);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTeamId(final int teamId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTeamId.acquire();
    // For example, teamId 12 deletes every row whose team_id is 12 and nothing if none match; rows
    // whose team_id is NULL never match, since NULL = 12 is not true in SQL.
    _stmt.bindLong(1, teamId);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so callers cannot tell how many rows were removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByTeamId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Unlike deleteByTeamId, nothing is bound because the statement has no placeholder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DefaultSetting>> getAllLiveData(final int teamId) {
    final String _sql = "select * from defaultsetting where team_id=?";
    // Takes a pooled query object with room for one argument; it stays bound for as long as the
    // LiveData lives instead of being released after one read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, teamId);
    // Room's invalidation tracker runs this callable again when the defaultsetting table is marked
    // changed, for example after either insert or either delete, and the LiveData then delivers
    // the new list to its observers. The false argument means the query does not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"defaultsetting"}, false, new Callable<List<DefaultSetting>>() {
      @Override
      @Nullable
      public List<DefaultSetting> call() throws Exception {
        // Opens a new cursor on each run; it is closed in finally even if the mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws when a column is absent, so a table lacking any of these
          // names breaks the read rather than yielding defaults.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBalltracking = CursorUtil.getColumnIndexOrThrow(_cursor, "balltracking");
          final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type");
          final int _cursorIndexOfIsLiveBroadcasting = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveBroadcasting");
          final int _cursorIndexOfPostToWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "post_to_website");
          final int _cursorIndexOfPublicSniping = CursorUtil.getColumnIndexOrThrow(_cursor, "public_sniping");
          final int _cursorIndexOfStatreportVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "statreport_visibility");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFacilityCamUniqueIds = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityCamUniqueIds");
          final int _cursorIndexOfFacilityCamDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityCamDuration");
          final int _cursorIndexOfFacilityCamRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityCamRoomId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Sized to the row count; when no row matches, the result is an empty list, not null.
          final List<DefaultSetting> _result = new ArrayList<DefaultSetting>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DefaultSetting _item;
            final int _tmpId;
            // id, category and the facilityCam columns are read without an isNull check, matching
            // how insert binds them.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpBalltracking;
            // Each nullable column is tested with isNull first, so SQL NULL becomes a null Integer
            // instead of whatever getInt returns for NULL.
            if (_cursor.isNull(_cursorIndexOfBalltracking)) {
              _tmpBalltracking = null;
            } else {
              _tmpBalltracking = _cursor.getInt(_cursorIndexOfBalltracking);
            }
            final Integer _tmpGame_type;
            if (_cursor.isNull(_cursorIndexOfGameType)) {
              _tmpGame_type = null;
            } else {
              _tmpGame_type = _cursor.getInt(_cursorIndexOfGameType);
            }
            final Integer _tmpIsLiveBroadcasting;
            if (_cursor.isNull(_cursorIndexOfIsLiveBroadcasting)) {
              _tmpIsLiveBroadcasting = null;
            } else {
              _tmpIsLiveBroadcasting = _cursor.getInt(_cursorIndexOfIsLiveBroadcasting);
            }
            final Integer _tmpPost_to_website;
            if (_cursor.isNull(_cursorIndexOfPostToWebsite)) {
              _tmpPost_to_website = null;
            } else {
              _tmpPost_to_website = _cursor.getInt(_cursorIndexOfPostToWebsite);
            }
            final Integer _tmpPublic_sniping;
            if (_cursor.isNull(_cursorIndexOfPublicSniping)) {
              _tmpPublic_sniping = null;
            } else {
              _tmpPublic_sniping = _cursor.getInt(_cursorIndexOfPublicSniping);
            }
            final Integer _tmpStatreport_visibility;
            if (_cursor.isNull(_cursorIndexOfStatreportVisibility)) {
              _tmpStatreport_visibility = null;
            } else {
              _tmpStatreport_visibility = _cursor.getInt(_cursorIndexOfStatreportVisibility);
            }
            final Integer _tmpTeam_id;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _tmpTeam_id = null;
            } else {
              _tmpTeam_id = _cursor.getInt(_cursorIndexOfTeamId);
            }
            final int _tmpCategory;
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpFacilityCamUniqueIds;
            _tmpFacilityCamUniqueIds = _cursor.getString(_cursorIndexOfFacilityCamUniqueIds);
            final long _tmpFacilityCamDuration;
            _tmpFacilityCamDuration = _cursor.getLong(_cursorIndexOfFacilityCamDuration);
            final long _tmpFacilityCamRoomId;
            _tmpFacilityCamRoomId = _cursor.getLong(_cursorIndexOfFacilityCamRoomId);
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
            // Arguments are passed by position; swapping two adjacent Integer values would still
            // compile but store each value under the wrong field.
            _item = new DefaultSetting(_tmpId,_tmpBalltracking,_tmpGame_type,_tmpIsLiveBroadcasting,_tmpPost_to_website,_tmpPublic_sniping,_tmpStatreport_visibility,_tmpTeam_id,_tmpCategory,_tmpType,_tmpFacilityCamUniqueIds,_tmpFacilityCamDuration,_tmpFacilityCamRoomId,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is finalized, because the
      // LiveData may run the query many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same query as getAllLiveData once, on the calling thread, and returns the rows
  // directly.
  @Override
  public List<DefaultSetting> getDefaultSettingByTeamId(final int teamId) {
    final String _sql = "select * from defaultsetting where team_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, teamId);
    // The assertion comes after binding but before any cursor opens, so a failed check leaves no
    // cursor to close.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBalltracking = CursorUtil.getColumnIndexOrThrow(_cursor, "balltracking");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type");
      final int _cursorIndexOfIsLiveBroadcasting = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveBroadcasting");
      final int _cursorIndexOfPostToWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "post_to_website");
      final int _cursorIndexOfPublicSniping = CursorUtil.getColumnIndexOrThrow(_cursor, "public_sniping");
      final int _cursorIndexOfStatreportVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "statreport_visibility");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFacilityCamUniqueIds = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityCamUniqueIds");
      final int _cursorIndexOfFacilityCamDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityCamDuration");
      final int _cursorIndexOfFacilityCamRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityCamRoomId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<DefaultSetting> _result = new ArrayList<DefaultSetting>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DefaultSetting _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpBalltracking;
        if (_cursor.isNull(_cursorIndexOfBalltracking)) {
          _tmpBalltracking = null;
        } else {
          _tmpBalltracking = _cursor.getInt(_cursorIndexOfBalltracking);
        }
        final Integer _tmpGame_type;
        if (_cursor.isNull(_cursorIndexOfGameType)) {
          _tmpGame_type = null;
        } else {
          _tmpGame_type = _cursor.getInt(_cursorIndexOfGameType);
        }
        final Integer _tmpIsLiveBroadcasting;
        if (_cursor.isNull(_cursorIndexOfIsLiveBroadcasting)) {
          _tmpIsLiveBroadcasting = null;
        } else {
          _tmpIsLiveBroadcasting = _cursor.getInt(_cursorIndexOfIsLiveBroadcasting);
        }
        final Integer _tmpPost_to_website;
        if (_cursor.isNull(_cursorIndexOfPostToWebsite)) {
          _tmpPost_to_website = null;
        } else {
          _tmpPost_to_website = _cursor.getInt(_cursorIndexOfPostToWebsite);
        }
        final Integer _tmpPublic_sniping;
        if (_cursor.isNull(_cursorIndexOfPublicSniping)) {
          _tmpPublic_sniping = null;
        } else {
          _tmpPublic_sniping = _cursor.getInt(_cursorIndexOfPublicSniping);
        }
        final Integer _tmpStatreport_visibility;
        if (_cursor.isNull(_cursorIndexOfStatreportVisibility)) {
          _tmpStatreport_visibility = null;
        } else {
          _tmpStatreport_visibility = _cursor.getInt(_cursorIndexOfStatreportVisibility);
        }
        final Integer _tmpTeam_id;
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _tmpTeam_id = null;
        } else {
          _tmpTeam_id = _cursor.getInt(_cursorIndexOfTeamId);
        }
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpFacilityCamUniqueIds;
        _tmpFacilityCamUniqueIds = _cursor.getString(_cursorIndexOfFacilityCamUniqueIds);
        final long _tmpFacilityCamDuration;
        _tmpFacilityCamDuration = _cursor.getLong(_cursorIndexOfFacilityCamDuration);
        final long _tmpFacilityCamRoomId;
        _tmpFacilityCamRoomId = _cursor.getLong(_cursorIndexOfFacilityCamRoomId);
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
        _item = new DefaultSetting(_tmpId,_tmpBalltracking,_tmpGame_type,_tmpIsLiveBroadcasting,_tmpPost_to_website,_tmpPublic_sniping,_tmpStatreport_visibility,_tmpTeam_id,_tmpCategory,_tmpType,_tmpFacilityCamUniqueIds,_tmpFacilityCamDuration,_tmpFacilityCamRoomId,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool whether the mapping succeeds or
      // throws; both are released here because this query runs only once.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every mapped column is read as an int, long or String, none of which
  // needs a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
