/*
 * Maps TeamItem objects to and from the `teams` table through SQLite statements run on one
 * RoomDatabase. Writes use two statement adapters built once in the constructor, an
 * insert-or-replace and an update keyed by id. Two shared raw statements handle a soft delete and
 * a full wipe, and every write runs inside its own transaction. Reads either return lists or
 * single items directly, or wrap the same cursor-to-TeamItem mapping in LiveData that recomputes
 * when the `teams` table is invalidated. One Converter instance turns the player list into a
 * single string column on every write and back on every read, so both directions must stay
 * symmetrical.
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

import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.data.TeamPlayerItem;
import com.garlato.snipbackai.room.dataconverter.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the TeamsDao methods against one database. The column order in the insert and update
 * text must match the bind indices 1 to 16 used in both adapters, and the TeamItem constructor
 * calls must follow that same order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamsDao_Impl implements TeamsDao {
  // Database that owns the connection and the transactions. Every adapter, shared statement and
  // query here is created against it, and the LiveData reads use its invalidation tracker to learn
  // when `teams` changes.
  private final RoomDatabase __db;

  // Reused for both the single-item and the list insert. It binds all sixteen columns of a
  // TeamItem in the order the INSERT text lists them.
  private final EntityInsertionAdapter<TeamItem> __insertionAdapterOfTeamItem;

  // Shared by the insert adapter, the update adapter and every read path. A player list written
  // through listToTeamPlayerItemString is therefore read back through teamPlayerItemStringToList
  // on the same instance.
  private final Converter __converter = new Converter();

  // Rewrites a whole row selected by id. updateTeam uses it through handle(), which runs the
  // UPDATE for the given entity.
  private final EntityDeletionOrUpdateAdapter<TeamItem> __updateAdapterOfTeamItem;

  // Shared statement whose text only sets the is_deleted flag. The row stays in the table, and the
  // filtered read queries skip it instead.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeletedTeam;

  // Shared statement that removes every row of `teams`, since its text has no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires the four write statements to __db here. Each one supplies its SQL text through
  // createQuery; no query is run during construction.
  public TeamsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamItem = new EntityInsertionAdapter<TeamItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with an existing one on a uniqueness
        // constraint deletes that row and is inserted in its place. Re-inserting a team therefore
        // overwrites the stored row instead of failing. The sixteen placeholders map to bind
        // indices 1 to 16 in the column order written here.
        return "INSERT OR REPLACE INTO `teams` (`organizationId`,`name`,`noOfPlayers`,`team_type`,`is_deleted`,`stat_enable`,`is_archive`,`org_name`,`sharecode_Id`,`sharecode_short_url`,`short_url_coach`,`short_url_follower`,`id`,`playersList`,`unique_number`,`sync_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 16 from the entity. Each boxed or String field is checked first
      // and bound as SQL NULL when absent, because unboxing a null Integer for bindLong would
      // throw a NullPointerException.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TeamItem entity) {
        // The join queries later match organizationId against organization.id. A team stored with
        // NULL here is therefore absent from their results.
        if (entity.getOrganizationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getOrganizationId());
        }
        // Strings are checked too, so a null name is stored as SQL NULL rather than as text.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getNoOfPlayers() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getNoOfPlayers());
        }
        if (entity.getTeam_type() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getTeam_type());
        }
        // is_deleted() returns a boxed value, so a team with no deletion flag is stored as NULL.
        // None of the read queries that test is_deleted with = or != match such a row.
        if (entity.is_deleted() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.is_deleted());
        }
        if (entity.getStat_enable() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getStat_enable());
        }
        // is_archive() returns a primitive int, so this column is never bound as NULL.
        statement.bindLong(7, entity.is_archive());
        if (entity.getOrg_name() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOrg_name());
        }
        // The share code and the three URL columns are bound independently of each other. Any of
        // them may be NULL without affecting the rest.
        if (entity.getSharecode_Id() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSharecode_Id());
        }
        if (entity.getSharecode_short_url() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSharecode_short_url());
        }
        if (entity.getShort_url_coach() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getShort_url_coach());
        }
        if (entity.getShort_url_follower() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getShort_url_follower());
        }
        // A null id is bound as NULL. The value the row then ends up with depends on how the table
        // declares `id`.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getId());
        }
        // The whole player list goes into one text column. Whatever the converter returns, null
        // included, decides whether placeholder 14 gets text or NULL.
        final String _tmp = __converter
                .listToTeamPlayerItemString(entity.getPlayersList());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp);
        }
        if (entity.getUnique_number() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getUnique_number());
        }
        // lastSyncTimeForTeam later takes the maximum of this column, so the value bound here
        // feeds that method.
        if (entity.getSyncTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getSyncTime());
        }
      }
    };
    // updateTeam uses this adapter to rewrite every column of one existing row.
    this.__updateAdapterOfTeamItem = new EntityDeletionOrUpdateAdapter<TeamItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its changes when a constraint fails. The
        // exception then skips setTransactionSuccessful in updateTeam, so the transaction rolls
        // back. The row is found by `id`, which placeholder 13 also rewrites.
        return "UPDATE OR ABORT `teams` SET `organizationId` = ?,`name` = ?,`noOfPlayers` = ?,`team_type` = ?,`is_deleted` = ?,`stat_enable` = ?,`is_archive` = ?,`org_name` = ?,`sharecode_Id` = ?,`sharecode_short_url` = ?,`short_url_coach` = ?,`short_url_follower` = ?,`id` = ?,`playersList` = ?,`unique_number` = ?,`sync_time` = ? WHERE `id` = ?";
      }

      // Binds the same sixteen values as the insert adapter, in the same order. It then binds the
      // id a second time for the WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TeamItem entity) {
        if (entity.getOrganizationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getOrganizationId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getNoOfPlayers() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getNoOfPlayers());
        }
        if (entity.getTeam_type() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getTeam_type());
        }
        // An update that carries a null deletion flag makes the row invisible to every filtered
        // list query, since none of them match NULL in is_deleted.
        if (entity.is_deleted() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.is_deleted());
        }
        if (entity.getStat_enable() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getStat_enable());
        }
        statement.bindLong(7, entity.is_archive());
        if (entity.getOrg_name() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOrg_name());
        }
        if (entity.getSharecode_Id() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSharecode_Id());
        }
        if (entity.getSharecode_short_url() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSharecode_short_url());
        }
        if (entity.getShort_url_coach() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getShort_url_coach());
        }
        if (entity.getShort_url_follower() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getShort_url_follower());
        }
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getId());
        }
        // The list is serialised again in full, so an update replaces the stored player list as a
        // whole. Nothing is merged with what the row held before.
        final String _tmp = __converter
                .listToTeamPlayerItemString(entity.getPlayersList());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp);
        }
        if (entity.getUnique_number() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getUnique_number());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getSyncTime());
        }
        // Placeholder 17 is the value for WHERE id = ?. If getId() is null it binds NULL, and
        // because `id = NULL` is never true in SQL, no row changes and no error is raised.
        if (entity.getId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getId());
        }
      }
    };
    // Soft delete: only the flag changes. getAllTeams and the other filtered lists stop returning
    // the row. getTeamById, getLiveTeamUpdatesById, isTeamFound and lastSyncTimeForTeam still see
    // it, because they do not filter on is_deleted.
    this.__preparedStmtOfUpdateDeletedTeam = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The value 1 matches the `!= 1` filters in the list queries. getAllTeams filters on `=
        // 0`, which a value of 1 also fails.
        final String _query = "update teams set is_deleted =1  where id=?";
        return _query;
      }
    };
    // Hard delete of every team row, in contrast to the soft delete above.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM teams";
        return _query;
      }
    };
  }

  // Runs the single-row insert inside a transaction. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the work back.
  @Override
  public void insert(final TeamItem team) {
    // Room throws here if a suspending transaction is active on the database, so this blocking
    // call is not mixed into it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamItem.insert(team);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All items are inserted under one transaction, so a failure on any item rolls back the whole
  // list. An empty list runs the transaction and inserts nothing.
  @Override
  public void insert(final List<TeamItem> teamList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamItem.insert(teamList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row whose id matches team.getId(). The count of changed rows from handle() is not
  // used, so the caller gets no signal when no row matched.
  @Override
  public void updateTeam(final TeamItem team) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTeamItem.handle(team);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Marks one team deleted by id without loading it. The id is bound to the shared statement
  // before the transaction starts.
  @Override
  public void updateDeletedTeam(final int teamId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be released in the outer finally so
    // that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeletedTeam.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, teamId);
    try {
      __db.beginTransaction();
      try {
        // The count of matched rows is ignored here, so an unknown teamId simply affects zero
        // rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release runs even when the update or the commit throws, so a failure never leaves the
      // shared statement held.
      __preparedStmtOfUpdateDeletedTeam.release(_stmt);
    }
  }

  // Empties the table with one statement in one transaction. Afterwards lastSyncTimeForTeam finds
  // no rows, and LiveData observers of `teams` are recomputed because the table was invalidated.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // This statement has no arguments, so nothing is bound between acquire and execute.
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

  // Returns a LiveData whose value the Callable below computes. The Callable runs again each time
  // the invalidation tracker reports a change to `teams` while the LiveData is observed.
  @Override
  public LiveData<List<TeamItem>> getAllLiveData() {
    // A row passes only when both team_type and is_deleted are non-NULL and differ from 1. For
    // example, team_type 2 with is_deleted 0 is kept. A row with is_deleted NULL is dropped,
    // because NULL != 1 is not true in SQL.
    final String _sql = "select * from teams where team_type !=1 and is_deleted !=1";
    // This query object lives as long as the LiveData and is reused on every recomputation. It is
    // therefore released in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The second argument, false, means the computation is not wrapped in a database transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"teams"}, false, new Callable<List<TeamItem>>() {
      @Override
      @Nullable
      public List<TeamItem> call() throws Exception {
        // A fresh cursor is opened on every recomputation and closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping does not depend on the order `select *`
          // returns them in. A missing column throws here before any row is read.
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNoOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfPlayers");
          final int _cursorIndexOfTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "team_type");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfStatEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_enable");
          final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
          final int _cursorIndexOfSharecodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharecode_Id");
          final int _cursorIndexOfSharecodeShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sharecode_short_url");
          final int _cursorIndexOfShortUrlCoach = CursorUtil.getColumnIndexOrThrow(_cursor, "short_url_coach");
          final int _cursorIndexOfShortUrlFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "short_url_follower");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayersList = CursorUtil.getColumnIndexOrThrow(_cursor, "playersList");
          final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_number");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          // getCount sizes the list up front. A query with no matching rows gives an empty list,
          // not null.
          final List<TeamItem> _result = new ArrayList<TeamItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TeamItem _item;
            final Integer _tmpOrganizationId;
            // Each nullable column is tested with isNull first. getInt returns a primitive and
            // cannot report NULL, so the boxed field would otherwise lose the difference between
            // NULL and a number.
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpNoOfPlayers;
            if (_cursor.isNull(_cursorIndexOfNoOfPlayers)) {
              _tmpNoOfPlayers = null;
            } else {
              _tmpNoOfPlayers = _cursor.getInt(_cursorIndexOfNoOfPlayers);
            }
            final Integer _tmpTeam_type;
            if (_cursor.isNull(_cursorIndexOfTeamType)) {
              _tmpTeam_type = null;
            } else {
              _tmpTeam_type = _cursor.getInt(_cursorIndexOfTeamType);
            }
            final Integer _tmpIs_deleted;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmpIs_deleted = null;
            } else {
              _tmpIs_deleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            final Integer _tmpStat_enable;
            if (_cursor.isNull(_cursorIndexOfStatEnable)) {
              _tmpStat_enable = null;
            } else {
              _tmpStat_enable = _cursor.getInt(_cursorIndexOfStatEnable);
            }
            // is_archive is read straight into an int, matching the primitive the adapters bind.
            final int _tmpIs_archive;
            _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive);
            final String _tmpOrg_name;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrg_name = null;
            } else {
              _tmpOrg_name = _cursor.getString(_cursorIndexOfOrgName);
            }
            final String _tmpSharecode_Id;
            if (_cursor.isNull(_cursorIndexOfSharecodeId)) {
              _tmpSharecode_Id = null;
            } else {
              _tmpSharecode_Id = _cursor.getString(_cursorIndexOfSharecodeId);
            }
            final String _tmpSharecode_short_url;
            if (_cursor.isNull(_cursorIndexOfSharecodeShortUrl)) {
              _tmpSharecode_short_url = null;
            } else {
              _tmpSharecode_short_url = _cursor.getString(_cursorIndexOfSharecodeShortUrl);
            }
            final String _tmpShort_url_coach;
            if (_cursor.isNull(_cursorIndexOfShortUrlCoach)) {
              _tmpShort_url_coach = null;
            } else {
              _tmpShort_url_coach = _cursor.getString(_cursorIndexOfShortUrlCoach);
            }
            final String _tmpShort_url_follower;
            if (_cursor.isNull(_cursorIndexOfShortUrlFollower)) {
              _tmpShort_url_follower = null;
            } else {
              _tmpShort_url_follower = _cursor.getString(_cursorIndexOfShortUrlFollower);
            }
            // id is read with getInt, so it comes back as a 32-bit Java int.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final List<TeamPlayerItem> _tmpPlayersList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPlayersList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPlayersList);
            }
            // The converter receives the raw column text, or null when the column is NULL, and
            // rebuilds the player list from it.
            _tmpPlayersList = __converter.teamPlayerItemStringToList(_tmp);
            final String _tmpUnique_number;
            if (_cursor.isNull(_cursorIndexOfUniqueNumber)) {
              _tmpUnique_number = null;
            } else {
              _tmpUnique_number = _cursor.getString(_cursorIndexOfUniqueNumber);
            }
            // sync_time is the only column these row readers fetch with getLong, which keeps the
            // full 64-bit value that bindLong wrote.
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            // The constructor arguments follow the column order of the insert statement. Swapping
            // two arguments of the same type still compiles but would put values into the wrong
            // fields.
            _item = new TeamItem(_tmpOrganizationId,_tmpName,_tmpNoOfPlayers,_tmpTeam_type,_tmpIs_deleted,_tmpStat_enable,_tmpIs_archive,_tmpOrg_name,_tmpSharecode_Id,_tmpSharecode_short_url,_tmpShort_url_coach,_tmpShort_url_follower,_tmpId,_tmpPlayersList,_tmpUnique_number,_tmpSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object once the Callable itself is garbage-collected, because the
      // LiveData may re-run the query at any time before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of every team whose is_deleted equals 0. Unlike getAllLiveData it keeps
  // team_type 1 rows, and like it, it drops rows whose is_deleted is NULL.
  @Override
  public List<TeamItem> getAllTeams() {
    final String _sql = "select * from teams where is_deleted=0";
    // acquire takes a query object from Room's pool. It goes back to the pool in the finally,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks it until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNoOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfPlayers");
      final int _cursorIndexOfTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "team_type");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfStatEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_enable");
      final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
      final int _cursorIndexOfSharecodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharecode_Id");
      final int _cursorIndexOfSharecodeShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sharecode_short_url");
      final int _cursorIndexOfShortUrlCoach = CursorUtil.getColumnIndexOrThrow(_cursor, "short_url_coach");
      final int _cursorIndexOfShortUrlFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "short_url_follower");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayersList = CursorUtil.getColumnIndexOrThrow(_cursor, "playersList");
      final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_number");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final List<TeamItem> _result = new ArrayList<TeamItem>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and stops after
      // the last one.
      while (_cursor.moveToNext()) {
        final TeamItem _item;
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpNoOfPlayers;
        if (_cursor.isNull(_cursorIndexOfNoOfPlayers)) {
          _tmpNoOfPlayers = null;
        } else {
          _tmpNoOfPlayers = _cursor.getInt(_cursorIndexOfNoOfPlayers);
        }
        final Integer _tmpTeam_type;
        if (_cursor.isNull(_cursorIndexOfTeamType)) {
          _tmpTeam_type = null;
        } else {
          _tmpTeam_type = _cursor.getInt(_cursorIndexOfTeamType);
        }
        final Integer _tmpIs_deleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIs_deleted = null;
        } else {
          _tmpIs_deleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Integer _tmpStat_enable;
        if (_cursor.isNull(_cursorIndexOfStatEnable)) {
          _tmpStat_enable = null;
        } else {
          _tmpStat_enable = _cursor.getInt(_cursorIndexOfStatEnable);
        }
        final int _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive);
        final String _tmpOrg_name;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrg_name = null;
        } else {
          _tmpOrg_name = _cursor.getString(_cursorIndexOfOrgName);
        }
        final String _tmpSharecode_Id;
        if (_cursor.isNull(_cursorIndexOfSharecodeId)) {
          _tmpSharecode_Id = null;
        } else {
          _tmpSharecode_Id = _cursor.getString(_cursorIndexOfSharecodeId);
        }
        final String _tmpSharecode_short_url;
        if (_cursor.isNull(_cursorIndexOfSharecodeShortUrl)) {
          _tmpSharecode_short_url = null;
        } else {
          _tmpSharecode_short_url = _cursor.getString(_cursorIndexOfSharecodeShortUrl);
        }
        final String _tmpShort_url_coach;
        if (_cursor.isNull(_cursorIndexOfShortUrlCoach)) {
          _tmpShort_url_coach = null;
        } else {
          _tmpShort_url_coach = _cursor.getString(_cursorIndexOfShortUrlCoach);
        }
        final String _tmpShort_url_follower;
        if (_cursor.isNull(_cursorIndexOfShortUrlFollower)) {
          _tmpShort_url_follower = null;
        } else {
          _tmpShort_url_follower = _cursor.getString(_cursorIndexOfShortUrlFollower);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final List<TeamPlayerItem> _tmpPlayersList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayersList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayersList);
        }
        // Uses the same converter call as the other full-row readers, so every path rebuilds the
        // player list the same way.
        _tmpPlayersList = __converter.teamPlayerItemStringToList(_tmp);
        final String _tmpUnique_number;
        if (_cursor.isNull(_cursorIndexOfUniqueNumber)) {
          _tmpUnique_number = null;
        } else {
          _tmpUnique_number = _cursor.getString(_cursorIndexOfUniqueNumber);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _item = new TeamItem(_tmpOrganizationId,_tmpName,_tmpNoOfPlayers,_tmpTeam_type,_tmpIs_deleted,_tmpStat_enable,_tmpIs_archive,_tmpOrg_name,_tmpSharecode_Id,_tmpSharecode_short_url,_tmpShort_url_coach,_tmpShort_url_follower,_tmpId,_tmpPlayersList,_tmpUnique_number,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released whether the mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows getAllTeams to rows whose is_archive is also 0. For example, is_deleted 0 with
  // is_archive 1 is excluded. Like getAllTeams, it does not filter on team_type.
  @Override
  public List<TeamItem> getAllTeamsUnArchivedTeams() {
    final String _sql = "select * from teams where is_deleted=0 and is_archive =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Blocks the calling thread in the same way as getAllTeams.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNoOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfPlayers");
      final int _cursorIndexOfTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "team_type");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfStatEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_enable");
      final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
      final int _cursorIndexOfSharecodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharecode_Id");
      final int _cursorIndexOfSharecodeShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sharecode_short_url");
      final int _cursorIndexOfShortUrlCoach = CursorUtil.getColumnIndexOrThrow(_cursor, "short_url_coach");
      final int _cursorIndexOfShortUrlFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "short_url_follower");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayersList = CursorUtil.getColumnIndexOrThrow(_cursor, "playersList");
      final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_number");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
      final List<TeamItem> _result = new ArrayList<TeamItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TeamItem _item;
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpNoOfPlayers;
        if (_cursor.isNull(_cursorIndexOfNoOfPlayers)) {
          _tmpNoOfPlayers = null;
        } else {
          _tmpNoOfPlayers = _cursor.getInt(_cursorIndexOfNoOfPlayers);
        }
        final Integer _tmpTeam_type;
        if (_cursor.isNull(_cursorIndexOfTeamType)) {
          _tmpTeam_type = null;
        } else {
          _tmpTeam_type = _cursor.getInt(_cursorIndexOfTeamType);
        }
        final Integer _tmpIs_deleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIs_deleted = null;
        } else {
          _tmpIs_deleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Integer _tmpStat_enable;
        if (_cursor.isNull(_cursorIndexOfStatEnable)) {
          _tmpStat_enable = null;
        } else {
          _tmpStat_enable = _cursor.getInt(_cursorIndexOfStatEnable);
        }
        final int _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive);
        final String _tmpOrg_name;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrg_name = null;
        } else {
          _tmpOrg_name = _cursor.getString(_cursorIndexOfOrgName);
        }
        final String _tmpSharecode_Id;
        if (_cursor.isNull(_cursorIndexOfSharecodeId)) {
          _tmpSharecode_Id = null;
        } else {
          _tmpSharecode_Id = _cursor.getString(_cursorIndexOfSharecodeId);
        }
        final String _tmpSharecode_short_url;
        if (_cursor.isNull(_cursorIndexOfSharecodeShortUrl)) {
          _tmpSharecode_short_url = null;
        } else {
          _tmpSharecode_short_url = _cursor.getString(_cursorIndexOfSharecodeShortUrl);
        }
        final String _tmpShort_url_coach;
        if (_cursor.isNull(_cursorIndexOfShortUrlCoach)) {
          _tmpShort_url_coach = null;
        } else {
          _tmpShort_url_coach = _cursor.getString(_cursorIndexOfShortUrlCoach);
        }
        final String _tmpShort_url_follower;
        if (_cursor.isNull(_cursorIndexOfShortUrlFollower)) {
          _tmpShort_url_follower = null;
        } else {
          _tmpShort_url_follower = _cursor.getString(_cursorIndexOfShortUrlFollower);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final List<TeamPlayerItem> _tmpPlayersList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayersList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayersList);
        }
        // The text of the player list is turned back into objects here, once per row.
        _tmpPlayersList = __converter.teamPlayerItemStringToList(_tmp);
        final String _tmpUnique_number;
        if (_cursor.isNull(_cursorIndexOfUniqueNumber)) {
          _tmpUnique_number = null;
        } else {
          _tmpUnique_number = _cursor.getString(_cursorIndexOfUniqueNumber);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _item = new TeamItem(_tmpOrganizationId,_tmpName,_tmpNoOfPlayers,_tmpTeam_type,_tmpIs_deleted,_tmpStat_enable,_tmpIs_archive,_tmpOrg_name,_tmpSharecode_Id,_tmpSharecode_short_url,_tmpShort_url_coach,_tmpShort_url_follower,_tmpId,_tmpPlayersList,_tmpUnique_number,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observes one team by id. The LiveData emits the mapped item, or null when no row has that id.
  // It re-queries on every change to `teams`, including changes to other teams.
  @Override
  public LiveData<TeamItem> getLiveTeamUpdatesById(final int id) {
    // There is no is_deleted filter. After updateDeletedTeam the observer still receives the team,
    // now with is_deleted set to 1.
    final String _sql = "select * from teams where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, and every recomputation reuses this binding, so the LiveData
    // stays tied to this id.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"teams"}, false, new Callable<TeamItem>() {
      @Override
      @Nullable
      public TeamItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNoOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfPlayers");
          final int _cursorIndexOfTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "team_type");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfStatEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_enable");
          final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
          final int _cursorIndexOfSharecodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharecode_Id");
          final int _cursorIndexOfSharecodeShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sharecode_short_url");
          final int _cursorIndexOfShortUrlCoach = CursorUtil.getColumnIndexOrThrow(_cursor, "short_url_coach");
          final int _cursorIndexOfShortUrlFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "short_url_follower");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayersList = CursorUtil.getColumnIndexOrThrow(_cursor, "playersList");
          final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_number");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          // Only the first row is mapped. moveToFirst fails on an empty result, and the value
          // becomes null.
          final TeamItem _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpNoOfPlayers;
            if (_cursor.isNull(_cursorIndexOfNoOfPlayers)) {
              _tmpNoOfPlayers = null;
            } else {
              _tmpNoOfPlayers = _cursor.getInt(_cursorIndexOfNoOfPlayers);
            }
            final Integer _tmpTeam_type;
            if (_cursor.isNull(_cursorIndexOfTeamType)) {
              _tmpTeam_type = null;
            } else {
              _tmpTeam_type = _cursor.getInt(_cursorIndexOfTeamType);
            }
            final Integer _tmpIs_deleted;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmpIs_deleted = null;
            } else {
              _tmpIs_deleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            final Integer _tmpStat_enable;
            if (_cursor.isNull(_cursorIndexOfStatEnable)) {
              _tmpStat_enable = null;
            } else {
              _tmpStat_enable = _cursor.getInt(_cursorIndexOfStatEnable);
            }
            final int _tmpIs_archive;
            _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive);
            final String _tmpOrg_name;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrg_name = null;
            } else {
              _tmpOrg_name = _cursor.getString(_cursorIndexOfOrgName);
            }
            final String _tmpSharecode_Id;
            if (_cursor.isNull(_cursorIndexOfSharecodeId)) {
              _tmpSharecode_Id = null;
            } else {
              _tmpSharecode_Id = _cursor.getString(_cursorIndexOfSharecodeId);
            }
            final String _tmpSharecode_short_url;
            if (_cursor.isNull(_cursorIndexOfSharecodeShortUrl)) {
              _tmpSharecode_short_url = null;
            } else {
              _tmpSharecode_short_url = _cursor.getString(_cursorIndexOfSharecodeShortUrl);
            }
            final String _tmpShort_url_coach;
            if (_cursor.isNull(_cursorIndexOfShortUrlCoach)) {
              _tmpShort_url_coach = null;
            } else {
              _tmpShort_url_coach = _cursor.getString(_cursorIndexOfShortUrlCoach);
            }
            final String _tmpShort_url_follower;
            if (_cursor.isNull(_cursorIndexOfShortUrlFollower)) {
              _tmpShort_url_follower = null;
            } else {
              _tmpShort_url_follower = _cursor.getString(_cursorIndexOfShortUrlFollower);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final List<TeamPlayerItem> _tmpPlayersList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPlayersList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPlayersList);
            }
            // The same converter turns the stored text back into the player list for this single
            // item.
            _tmpPlayersList = __converter.teamPlayerItemStringToList(_tmp);
            final String _tmpUnique_number;
            if (_cursor.isNull(_cursorIndexOfUniqueNumber)) {
              _tmpUnique_number = null;
            } else {
              _tmpUnique_number = _cursor.getString(_cursorIndexOfUniqueNumber);
            }
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            _result = new TeamItem(_tmpOrganizationId,_tmpName,_tmpNoOfPlayers,_tmpTeam_type,_tmpIs_deleted,_tmpStat_enable,_tmpIs_archive,_tmpOrg_name,_tmpSharecode_Id,_tmpSharecode_short_url,_tmpShort_url_coach,_tmpShort_url_follower,_tmpId,_tmpPlayersList,_tmpUnique_number,_tmpSyncTime);
          } else {
            // An id with no row gives a null LiveData value rather than an exception, so observers
            // must handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as in getAllLiveData: the bound query goes back to the pool only when
      // this Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup by id that returns null when nothing matches. It includes soft-deleted and
  // archived teams, so callers must check those fields themselves.
  @Override
  public TeamItem getTeamById(final int id) {
    final String _sql = "select * from teams where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the query runs. The pooled object is released in the finally once the
    // result is built.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNoOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfPlayers");
      final int _cursorIndexOfTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "team_type");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfStatEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_enable");
      final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
      final int _cursorIndexOfSharecodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharecode_Id");
      final int _cursorIndexOfSharecodeShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sharecode_short_url");
      final int _cursorIndexOfShortUrlCoach = CursorUtil.getColumnIndexOrThrow(_cursor, "short_url_coach");
      final int _cursorIndexOfShortUrlFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "short_url_follower");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayersList = CursorUtil.getColumnIndexOrThrow(_cursor, "playersList");
      final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_number");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final TeamItem _result;
      // Only the first matching row is mapped. Any further rows with the same id would be ignored.
      if(_cursor.moveToFirst()) {
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpNoOfPlayers;
        if (_cursor.isNull(_cursorIndexOfNoOfPlayers)) {
          _tmpNoOfPlayers = null;
        } else {
          _tmpNoOfPlayers = _cursor.getInt(_cursorIndexOfNoOfPlayers);
        }
        final Integer _tmpTeam_type;
        if (_cursor.isNull(_cursorIndexOfTeamType)) {
          _tmpTeam_type = null;
        } else {
          _tmpTeam_type = _cursor.getInt(_cursorIndexOfTeamType);
        }
        final Integer _tmpIs_deleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIs_deleted = null;
        } else {
          _tmpIs_deleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Integer _tmpStat_enable;
        if (_cursor.isNull(_cursorIndexOfStatEnable)) {
          _tmpStat_enable = null;
        } else {
          _tmpStat_enable = _cursor.getInt(_cursorIndexOfStatEnable);
        }
        final int _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive);
        final String _tmpOrg_name;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrg_name = null;
        } else {
          _tmpOrg_name = _cursor.getString(_cursorIndexOfOrgName);
        }
        final String _tmpSharecode_Id;
        if (_cursor.isNull(_cursorIndexOfSharecodeId)) {
          _tmpSharecode_Id = null;
        } else {
          _tmpSharecode_Id = _cursor.getString(_cursorIndexOfSharecodeId);
        }
        final String _tmpSharecode_short_url;
        if (_cursor.isNull(_cursorIndexOfSharecodeShortUrl)) {
          _tmpSharecode_short_url = null;
        } else {
          _tmpSharecode_short_url = _cursor.getString(_cursorIndexOfSharecodeShortUrl);
        }
        final String _tmpShort_url_coach;
        if (_cursor.isNull(_cursorIndexOfShortUrlCoach)) {
          _tmpShort_url_coach = null;
        } else {
          _tmpShort_url_coach = _cursor.getString(_cursorIndexOfShortUrlCoach);
        }
        final String _tmpShort_url_follower;
        if (_cursor.isNull(_cursorIndexOfShortUrlFollower)) {
          _tmpShort_url_follower = null;
        } else {
          _tmpShort_url_follower = _cursor.getString(_cursorIndexOfShortUrlFollower);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final List<TeamPlayerItem> _tmpPlayersList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayersList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayersList);
        }
        _tmpPlayersList = __converter.teamPlayerItemStringToList(_tmp);
        final String _tmpUnique_number;
        if (_cursor.isNull(_cursorIndexOfUniqueNumber)) {
          _tmpUnique_number = null;
        } else {
          _tmpUnique_number = _cursor.getString(_cursorIndexOfUniqueNumber);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _result = new TeamItem(_tmpOrganizationId,_tmpName,_tmpNoOfPlayers,_tmpTeam_type,_tmpIs_deleted,_tmpStat_enable,_tmpIs_archive,_tmpOrg_name,_tmpSharecode_Id,_tmpSharecode_short_url,_tmpShort_url_coach,_tmpShort_url_follower,_tmpId,_tmpPlayersList,_tmpUnique_number,_tmpSyncTime);
      } else {
        // null here means no team row has this id at all, whatever its flags.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists one organization's teams, excluding team_type 1 and soft-deleted rows, in ascending id
  // order. Unlike the join queries below, it returns every column, including sync_time and the
  // coach and follower URLs.
  @Override
  public List<TeamItem> getTeamsByOrganizationId(final int orgId) {
    // A NULL in team_type or is_deleted excludes a row, because `!= 1` on NULL is not true in SQL.
    // Example: orgId 5 returns rows with organizationId 5, team_type 0 and is_deleted 0, sorted by
    // id.
    final String _sql = "select * from teams where organizationId=? and team_type != 1 and is_deleted != 1 order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNoOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfPlayers");
      final int _cursorIndexOfTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "team_type");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfStatEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_enable");
      final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
      final int _cursorIndexOfSharecodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharecode_Id");
      final int _cursorIndexOfSharecodeShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sharecode_short_url");
      final int _cursorIndexOfShortUrlCoach = CursorUtil.getColumnIndexOrThrow(_cursor, "short_url_coach");
      final int _cursorIndexOfShortUrlFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "short_url_follower");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayersList = CursorUtil.getColumnIndexOrThrow(_cursor, "playersList");
      final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_number");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      // The SQL already sorts the rows, and the list keeps that order without sorting again.
      final List<TeamItem> _result = new ArrayList<TeamItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TeamItem _item;
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpNoOfPlayers;
        if (_cursor.isNull(_cursorIndexOfNoOfPlayers)) {
          _tmpNoOfPlayers = null;
        } else {
          _tmpNoOfPlayers = _cursor.getInt(_cursorIndexOfNoOfPlayers);
        }
        final Integer _tmpTeam_type;
        if (_cursor.isNull(_cursorIndexOfTeamType)) {
          _tmpTeam_type = null;
        } else {
          _tmpTeam_type = _cursor.getInt(_cursorIndexOfTeamType);
        }
        final Integer _tmpIs_deleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIs_deleted = null;
        } else {
          _tmpIs_deleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Integer _tmpStat_enable;
        if (_cursor.isNull(_cursorIndexOfStatEnable)) {
          _tmpStat_enable = null;
        } else {
          _tmpStat_enable = _cursor.getInt(_cursorIndexOfStatEnable);
        }
        final int _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive);
        final String _tmpOrg_name;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrg_name = null;
        } else {
          _tmpOrg_name = _cursor.getString(_cursorIndexOfOrgName);
        }
        final String _tmpSharecode_Id;
        if (_cursor.isNull(_cursorIndexOfSharecodeId)) {
          _tmpSharecode_Id = null;
        } else {
          _tmpSharecode_Id = _cursor.getString(_cursorIndexOfSharecodeId);
        }
        final String _tmpSharecode_short_url;
        if (_cursor.isNull(_cursorIndexOfSharecodeShortUrl)) {
          _tmpSharecode_short_url = null;
        } else {
          _tmpSharecode_short_url = _cursor.getString(_cursorIndexOfSharecodeShortUrl);
        }
        final String _tmpShort_url_coach;
        if (_cursor.isNull(_cursorIndexOfShortUrlCoach)) {
          _tmpShort_url_coach = null;
        } else {
          _tmpShort_url_coach = _cursor.getString(_cursorIndexOfShortUrlCoach);
        }
        final String _tmpShort_url_follower;
        if (_cursor.isNull(_cursorIndexOfShortUrlFollower)) {
          _tmpShort_url_follower = null;
        } else {
          _tmpShort_url_follower = _cursor.getString(_cursorIndexOfShortUrlFollower);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final List<TeamPlayerItem> _tmpPlayersList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayersList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayersList);
        }
        // The player list is rebuilt from its text column through the shared converter.
        _tmpPlayersList = __converter.teamPlayerItemStringToList(_tmp);
        final String _tmpUnique_number;
        if (_cursor.isNull(_cursorIndexOfUniqueNumber)) {
          _tmpUnique_number = null;
        } else {
          _tmpUnique_number = _cursor.getString(_cursorIndexOfUniqueNumber);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _item = new TeamItem(_tmpOrganizationId,_tmpName,_tmpNoOfPlayers,_tmpTeam_type,_tmpIs_deleted,_tmpStat_enable,_tmpIs_archive,_tmpOrg_name,_tmpSharecode_Id,_tmpSharecode_short_url,_tmpShort_url_coach,_tmpShort_url_follower,_tmpId,_tmpPlayersList,_tmpUnique_number,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads one organization's teams joined with the organization table, so each item carries the
  // organization's name in org_name. Only ten columns are selected, and the remaining TeamItem
  // fields are filled with null.
  @Override
  public List<TeamItem> getTeamsBySelectedOrganizationId(final int orgId) {
    // The inner join drops teams whose organizationId has no matching organization row. `group by
    // teams.id` leaves one result row per team id. The ten aliases fix the column positions 0 to 9
    // read below.
    final String _sql = "select  organization.id as  organizationId,organization.name as org_name,teams.name as name,teams.noOfPlayers as noOfPlayers,teams.team_type as team_type ,teams.sharecode_Id as sharecode_Id,teams.sharecode_short_url as sharecode_short_url ,teams.id as id,teams.playersList as playersList ,teams.is_archive as is_archive  from teams join organization on teams.organizationId ==organization.id  where organizationId =?  and  team_type !=1  and is_deleted !=1 group by  teams.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position, not by name. Reordering the select list means changing every
      // index in this loop.
      final List<TeamItem> _result = new ArrayList<TeamItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TeamItem _item;
        final Integer _tmpOrganizationId;
        // Position 0 is organization.id, which the join condition makes equal to
        // teams.organizationId.
        if (_cursor.isNull(0)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(0);
        }
        final String _tmpOrgName;
        // Position 1 is organization.name, which goes into the org_name field of the item.
        if (_cursor.isNull(1)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(1);
        }
        final String _tmpName;
        // Position 2 is teams.name, aliased so that it is not confused with organization.name.
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        final Integer _tmpNoOfPlayers;
        if (_cursor.isNull(3)) {
          _tmpNoOfPlayers = null;
        } else {
          _tmpNoOfPlayers = _cursor.getInt(3);
        }
        final Integer _tmpTeamType;
        if (_cursor.isNull(4)) {
          _tmpTeamType = null;
        } else {
          _tmpTeamType = _cursor.getInt(4);
        }
        final String _tmpShareCodeId;
        if (_cursor.isNull(5)) {
          _tmpShareCodeId = null;
        } else {
          _tmpShareCodeId = _cursor.getString(5);
        }
        final String _tmpShareCodeShortURL;
        if (_cursor.isNull(6)) {
          _tmpShareCodeShortURL = null;
        } else {
          _tmpShareCodeShortURL = _cursor.getString(6);
        }
        final Integer _tmpId;
        if (_cursor.isNull(7)) {
          _tmpId = null;
        } else {
          // Position 7 is teams.id. Grouping on this column means no id repeats in the list.
          _tmpId = _cursor.getInt(7);
        }
        final List<TeamPlayerItem> _tmpPlayersList;
        final String _tmp;
        if (_cursor.isNull(8)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(8);
        }
        // Position 8 is the player list text, rebuilt through the shared converter as in the
        // full-row reads.
        _tmpPlayersList = __converter.teamPlayerItemStringToList(_tmp);
        final int _tmpIsArchive;
        // Position 9 is read into an int without a NULL check, matching the primitive is_archive
        // field.
        _tmpIsArchive = _cursor.getInt(9);
        // is_deleted, stat_enable, the coach and follower URLs, unique_number and sync_time are
        // not selected, so they are passed as null. An item from this list written back through
        // updateTeam would store NULL in those columns.
        _item = new TeamItem(_tmpOrganizationId,_tmpName,_tmpNoOfPlayers,_tmpTeamType,null,null,_tmpIsArchive,_tmpOrgName,_tmpShareCodeId,_tmpShareCodeShortURL,null,null,_tmpId,_tmpPlayersList,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getTeamsBySelectedOrganizationId with the organization test inverted: it returns teams
  // of every organization except orgId.
  @Override
  public List<TeamItem> getTeamsOfOtherOrganizations(final int orgId) {
    // Example: orgId 3 returns teams whose organizations 1, 2, 4 and so on exist in the
    // organization table. Team_type 1 and soft-deleted rows are still excluded. Column positions 0
    // to 9 match the previous method.
    final String _sql = "select  organization.id as  organizationId,organization.name as org_name,teams.name as name,teams.noOfPlayers as noOfPlayers,teams.team_type as team_type ,teams.sharecode_Id as sharecode_Id,teams.sharecode_short_url as sharecode_short_url ,teams.id as id,teams.playersList as playersList ,teams.is_archive as is_archive from teams join organization on teams.organizationId ==organization.id  where organizationId!=?  and  team_type !=1  and is_deleted !=1 group by  teams.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The reading loop below is identical to the previous method's, so both must change together
      // if the select list changes.
      final List<TeamItem> _result = new ArrayList<TeamItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TeamItem _item;
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(0)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(0);
        }
        final String _tmpOrgName;
        if (_cursor.isNull(1)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(1);
        }
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        final Integer _tmpNoOfPlayers;
        if (_cursor.isNull(3)) {
          _tmpNoOfPlayers = null;
        } else {
          _tmpNoOfPlayers = _cursor.getInt(3);
        }
        final Integer _tmpTeamType;
        if (_cursor.isNull(4)) {
          _tmpTeamType = null;
        } else {
          _tmpTeamType = _cursor.getInt(4);
        }
        final String _tmpShareCodeId;
        if (_cursor.isNull(5)) {
          _tmpShareCodeId = null;
        } else {
          _tmpShareCodeId = _cursor.getString(5);
        }
        final String _tmpShareCodeShortURL;
        if (_cursor.isNull(6)) {
          _tmpShareCodeShortURL = null;
        } else {
          _tmpShareCodeShortURL = _cursor.getString(6);
        }
        final Integer _tmpId;
        if (_cursor.isNull(7)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(7);
        }
        final List<TeamPlayerItem> _tmpPlayersList;
        final String _tmp;
        if (_cursor.isNull(8)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(8);
        }
        _tmpPlayersList = __converter.teamPlayerItemStringToList(_tmp);
        final int _tmpIsArchive;
        _tmpIsArchive = _cursor.getInt(9);
        // The same seven fields are left null here as in getTeamsBySelectedOrganizationId.
        _item = new TeamItem(_tmpOrganizationId,_tmpName,_tmpNoOfPlayers,_tmpTeamType,null,null,_tmpIsArchive,_tmpOrgName,_tmpShareCodeId,_tmpShareCodeShortURL,null,null,_tmpId,_tmpPlayersList,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest sync_time in `teams`. Soft-deleted rows count too, since the query has no
  // filter.
  @Override
  public long lastSyncTimeForTeam() {
    // An aggregate without GROUP BY yields one row even on an empty table, where the single value
    // is NULL.
    final String _sql = "select max(sync_time) from teams";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // What getLong returns for a NULL maximum, such as from an empty table or all-NULL
        // sync_time values, is up to the Cursor implementation.
        _result = _cursor.getLong(0);
      } else {
        // Fallback used only when the cursor has no row at all.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Checks for a team with this id by selecting the id column itself. It returns false when no row
  // matches. Soft-deleted rows are not filtered out.
  @Override
  public boolean isTeamFound(final int id) {
    final String _sql = "select id from teams where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Only the first row is examined, and the value tested is the selected id read as an int.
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

  // Reports no converters for the database to supply. This class creates its own Converter
  // instance in the __converter field instead.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
