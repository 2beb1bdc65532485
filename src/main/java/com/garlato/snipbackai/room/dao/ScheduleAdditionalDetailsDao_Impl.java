/*
 * Stores schedule detail rows in the Schedule_AdditionalDetails table and reads scheduled games
 * from the games table through Room. Writes go through one insertion adapter and two reusable
 * delete statements, and each write runs in its own transaction, so a failure rolls that write
 * back. Blocking reads acquire a pooled RoomSQLiteQuery, bind their arguments, walk a cursor into
 * entity objects, and then close the cursor and release the query in finally blocks. The LiveData
 * reads keep their bound query alive and rerun it whenever the invalidation tracker reports a
 * write to a watched table. One Converter instance, shared by every read of the games table, turns
 * the stored teams and teamMapping text into lists.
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

import com.garlato.snipbackai.data.AdditionalDetails;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.ScheduleGameItem;
import com.garlato.snipbackai.data.TeamMappingItem;
import com.garlato.snipbackai.data.TeamsItem;
import com.garlato.snipbackai.room.dataconverter.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the DAO against a single RoomDatabase. Every method except the three LiveData readers
 * runs its SQL on the calling thread and returns when the work is done. The LiveData readers only
 * build a query and defer running it until the returned LiveData is observed. State is limited to
 * the final fields set in the constructor, so one instance can serve repeated calls.
 */
@SuppressWarnings("unchecked")
public final class ScheduleAdditionalDetailsDao_Impl implements ScheduleAdditionalDetailsDao {
  /**
   * Database that owns every compiled statement, cursor and transaction below, and whose
   * invalidation tracker drives the LiveData reads. Each method begins, ends and checks
   * transactions on it directly.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement for AdditionalDetails and the bind logic that fills its
   * seven placeholders. Both insert overloads share it, so the column list and the binding order
   * are defined in one place, and changing one means changing the other.
   */
  private final EntityInsertionAdapter<AdditionalDetails> __insertionAdapterOfAdditionalDetails;

  /**
   * Compiled statement that empties the details table. It is acquired and released around each
   * deleteAll call so the compiled form can be reused instead of rebuilt on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Compiled statement that deletes one details row by id. Its single placeholder is bound again
   * on every deleteById call, so a value from an earlier call never carries into the next delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Created once per DAO and used by each read of the games table to turn the teams and
   * teamMapping strings into lists. getRequiredConverters returns an empty list because this
   * instance is made here rather than passed in from the database builder.
   */
  private final Converter __converter = new Converter();

  /**
   * Sets up the insertion adapter and both delete statements. None of them compiles SQL until
   * first used, so construction only stores references and does no database work. The database
   * reference must be the one that owns these tables.
   */
  public ScheduleAdditionalDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdditionalDetails = new EntityInsertionAdapter<AdditionalDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing key or unique value replaces the
        // old row instead of failing, so inserting the same details again acts as an update. The
        // seven placeholders are numbered 1 to 7 in the order the columns are listed, and bind
        // must follow that order.
        return "INSERT OR REPLACE INTO `Schedule_AdditionalDetails` (`id`,`away_team_id`,`away_team_point`,`game_result`,`home_team_id`,`home_team_point`,`game_id`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds each getter to its 1-based placeholder, and uses bindNull when the value is null.
      // Example: an entity with id 5, away_team_id "7" and game_id null gives bindLong(1, 5),
      // bindString(2, "7") and bindNull(7), with the other columns bound the same way by position.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AdditionalDetails entity) {
        // getId returns a boxed value that is compared against null, so a null id is bound as SQL
        // NULL. Passing it straight to bindLong would unbox it and throw a NullPointerException.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getAway_team_id() == null) {
          statement.bindNull(2);
        } else {
          // Team identifiers are stored as text in this table, so they go through bindString. The
          // games table instead reads home_team_id as an int.
          statement.bindString(2, entity.getAway_team_id());
        }
        if (entity.getAway_team_point() == null) {
          statement.bindNull(3);
        } else {
          // Points are bound as text too, so whatever string the entity holds is stored as is,
          // with no numeric parsing or formatting on the way in.
          statement.bindString(3, entity.getAway_team_point());
        }
        if (entity.getGame_result() == null) {
          statement.bindNull(4);
        } else {
          // The game result is free text as far as this code goes. It is stored unchanged, and
          // null becomes SQL NULL.
          statement.bindString(4, entity.getGame_result());
        }
        if (entity.getHome_team_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHome_team_id());
        }
        if (entity.getHome_team_point() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getHome_team_point());
        }
        if (entity.getGame_id() == null) {
          statement.bindNull(7);
        } else {
          // game_id links this row to a games row through games.id in the join queries below. A
          // null or unmatched game_id keeps the row out of those inner joins, although the by-id
          // and by-game-id reads can still return it.
          statement.bindLong(7, entity.getGame_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, every details row is removed. The games table is not touched, so
        // the games keep existing without their joined details.
        final String _query = "DELETE FROM Schedule_AdditionalDetails";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Its one placeholder receives the id that deleteById binds just before it executes the
        // statement.
        final String _query = "DELETE FROM Schedule_AdditionalDetails WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one details row inside its own transaction. If the call throws, nothing is
   * written.
   */
  @Override
  public void insert(final AdditionalDetails details) {
    // Throws if called inside a suspending, coroutine-based Room transaction, because a blocking
    // call like this one may not run there. Each blocking method in this class starts with the
    // same check.
    __db.assertNotSuspendingTransaction();
    // Opening a transaction around a single statement ties its commit to setTransactionSuccessful.
    // Any exception before that point leads endTransaction to roll the write back.
    __db.beginTransaction();
    try {
      // Binds the entity through bind and executes the insert. An exception here skips
      // setTransactionSuccessful, so the finally block rolls the insert back.
      __insertionAdapterOfAdditionalDetails.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, whether or not the insert threw. It commits only if the
      // transaction was marked successful above, and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces every element in one transaction, so either all rows are written or, on
   * failure, none are. An empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insert(final List<AdditionalDetails> details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Reuses one compiled statement for all elements and binds it again for each item. If two
      // elements in the same list share a key, the later one replaces the earlier one, so only the
      // last is kept.
      __insertionAdapterOfAdditionalDetails.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every details row inside a transaction and commits once the delete succeeds. Callers
   * get no count of the rows removed.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The outer finally hands it back with release, whatever
    // happens inside, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is returned but discarded here. Deleting from an empty table
        // is not an error and simply commits an empty change.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs even when the transaction threw, so the shared statement is never left checked out.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the details row whose id equals the argument. An id with no row deletes nothing and
   * raises no error.
   */
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binds the int id as a long to the single placeholder, which widens it without loss. Example:
    // id 42 makes the statement delete the row with id = 42.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Executes the bound delete inside the transaction. The outer finally still releases the
        // statement if this call fails.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns one ScheduleGameItem for each pair of a games row and a details row joined on games.id
   * = game_id. Games without details, and details whose game_id matches no game, are left out. A
   * game with two details rows appears twice.
   */
  @Override
  public List<ScheduleGameItem> getAdditionalDetails() {
    // The id and home_team_id columns exist in both tables, so they are qualified with games, and
    // games.id is aliased to id. The select list has 45 expressions, which the cursor numbers 0 to
    // 44 in the order written.
    final String _sql = "select teams, teamMapping,gameDate,streamStatus,gameType,url,shortUrl,aiStatus,duration,aiEnable,game_public,createdBy,userId,organizationId, name,games.id as id,uniqueId,status,uploadStatus,updatedAt,balltracking,postToWebsite,is_shared,customtaglist_id,statisticsUrl,is_deleted,isLiveBroadcasting, stat_enable,statStatus,category,statReportVisibility,share_stat,stream_status_low,upload_status_low,no_likes,amount,timeToFree,isLiked, schedule_type,home_team_point,away_team_id,away_team_point,game_result,games.home_team_id, games.opponent_id from games join Schedule_AdditionalDetails on games.id = Schedule_AdditionalDetails.game_id";
    // The query has no placeholders, so it is acquired with zero bind slots from Room's query
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as it is, without copying its rows into memory first.
    // Null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list to the number of rows, so adding items never makes it grow again.
      final List<ScheduleGameItem> _result = new ArrayList<ScheduleGameItem>(_cursor.getCount());
      // Values are read by fixed index, not by a looked-up name, so each index here must follow
      // the position of its expression in the select list. Reordering or inserting an expression
      // in that list shifts every read after it.
      while(_cursor.moveToNext()) {
        final List<TeamsItem> _tmpTeams;
        final String _tmp;
        // A NULL teams column passes null to the converter, so the converter's own null handling
        // decides which list, if any, the item gets.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _tmpTeams = __converter.stringToListTeamsItem(_tmp);
        final List<TeamMappingItem> _tmpTeamMapping;
        final String _tmp_1;
        if (_cursor.isNull(1)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(1);
        }
        _tmpTeamMapping = __converter.stringToListTeamMappingItem(_tmp_1);
        final float _tmpGameDate;
        _tmpGameDate = _cursor.getFloat(2);
        final int _tmpStreamStatus;
        // Primitive reads have no isNull check. A NULL in these columns comes back as 0, so a NULL
        // value cannot be told apart from a stored 0.
        _tmpStreamStatus = _cursor.getInt(3);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(4);
        final String _tmpUrl;
        if (_cursor.isNull(5)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(5);
        }
        final String _tmpShortUrl;
        if (_cursor.isNull(6)) {
          _tmpShortUrl = null;
        } else {
          _tmpShortUrl = _cursor.getString(6);
        }
        final int _tmpAiStatus;
        _tmpAiStatus = _cursor.getInt(7);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(8);
        final int _tmpAiEnable;
        _tmpAiEnable = _cursor.getInt(9);
        final int _tmpGamePublic;
        _tmpGamePublic = _cursor.getInt(10);
        final int _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getInt(11);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(12);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(13);
        final String _tmpName;
        // name is read without an isNull branch, unlike url and statisticsUrl. A NULL name
        // therefore reaches the item as whatever getString returns for NULL.
        _tmpName = _cursor.getString(14);
        final int _tmpId;
        // Index 15 is the games.id alias, so the item carries the game's id, not the details row's
        // id.
        _tmpId = _cursor.getInt(15);
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(16);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(17);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(18);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(19);
        final int _tmpBalltracking;
        _tmpBalltracking = _cursor.getInt(20);
        final int _tmpPostToWebsite;
        _tmpPostToWebsite = _cursor.getInt(21);
        final int _tmpIs_shared;
        _tmpIs_shared = _cursor.getInt(22);
        final int _tmpCustomtaglist_Id;
        _tmpCustomtaglist_Id = _cursor.getInt(23);
        final String _tmpStatisticsUrl;
        if (_cursor.isNull(24)) {
          _tmpStatisticsUrl = null;
        } else {
          _tmpStatisticsUrl = _cursor.getString(24);
        }
        final int _tmpIs_deleted;
        _tmpIs_deleted = _cursor.getInt(25);
        final int _tmpIsLiveBroadcasting;
        _tmpIsLiveBroadcasting = _cursor.getInt(26);
        final int _tmpStat_enable;
        _tmpStat_enable = _cursor.getInt(27);
        final int _tmpStatStatus;
        _tmpStatStatus = _cursor.getInt(28);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(29);
        final int _tmpStatReportVisibility;
        _tmpStatReportVisibility = _cursor.getInt(30);
        final int _tmpShare_stat;
        _tmpShare_stat = _cursor.getInt(31);
        final int _tmpStream_status_low;
        _tmpStream_status_low = _cursor.getInt(32);
        final int _tmpUpload_status_low;
        _tmpUpload_status_low = _cursor.getInt(33);
        final int _tmpNo_likes;
        _tmpNo_likes = _cursor.getInt(34);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(35);
        final long _tmpTimeToFree;
        _tmpTimeToFree = _cursor.getLong(36);
        final boolean _tmpIsLiked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(37);
        // Any nonzero stored value counts as liked. Stored values 1 and 2 both give true, and only
        // 0 gives false.
        _tmpIsLiked = _tmp_2 != 0;
        final int _tmpMultiStatReport;
        _tmpMultiStatReport = _cursor.getInt(38);
        final String _tmpAway_team_id;
        if (_cursor.isNull(39)) {
          _tmpAway_team_id = null;
        } else {
          _tmpAway_team_id = _cursor.getString(39);
        }
        final String _tmpGame_result;
        if (_cursor.isNull(41)) {
          _tmpGame_result = null;
        } else {
          _tmpGame_result = _cursor.getString(41);
        }
        final String _tmpHome_team_id;
        if (_cursor.isNull(42)) {
          _tmpHome_team_id = null;
        } else {
          _tmpHome_team_id = _cursor.getString(42);
        }
        final int _tmpOpponent_id;
        _tmpOpponent_id = _cursor.getInt(43);
        final int _tmpSchedule_type;
        _tmpSchedule_type = _cursor.getInt(44);
        // The constructor receives null in its fourth and sixth slots, so this query never fills
        // those item fields. The order of the other arguments must match the constructor's
        // parameters exactly.
        _result.add(new ScheduleGameItem(_tmpTeams,_tmpTeamMapping,_tmpOpponent_id,null,_tmpSchedule_type,null,_tmpGameDate,_tmpStreamStatus,_tmpGameType,_tmpUrl,_tmpShortUrl,_tmpAiStatus,_tmpDuration,_tmpAiEnable,_tmpGamePublic,_tmpCreatedBy,_tmpUserId,_tmpOrganizationId,_tmpName,_tmpId,_tmpUniqueId,_tmpStatus,_tmpUploadStatus,_tmpUpdatedAt,_tmpBalltracking,_tmpPostToWebsite,_tmpIs_shared,_tmpCustomtaglist_Id,_tmpStatisticsUrl,_tmpIs_deleted,_tmpIsLiveBroadcasting,_tmpStat_enable,_tmpStatStatus,_tmpCategory,_tmpStatReportVisibility,_tmpShare_stat,_tmpStream_status_low,_tmpUpload_status_low,_tmpNo_likes,_tmpAmount,_tmpTimeToFree,_tmpIsLiked,_tmpMultiStatReport,_tmpGame_result,_tmpHome_team_id,_tmpAway_team_id));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws, so the query
      // object goes back to Room's pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every details row for one game, or an empty list when none match. Unlike
   * getAllGameScheduleByGameId, this returns all of several rows for the same game.
   */
  @Override
  public List<AdditionalDetails> getAdditionalDetailsByGameId(final int gameId) {
    // select * lets column positions follow the table's definition, which is why the reads below
    // look each index up by name instead of assuming a position.
    final String _sql = "select * from Schedule_AdditionalDetails where game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The game id fills the only placeholder. Example: gameId 12 selects the rows whose game_id is
    // 12.
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's position is looked up once per query. If a named column is absent,
      // getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
      final int _cursorIndexOfAwayTeamPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_point");
      final int _cursorIndexOfGameResult = CursorUtil.getColumnIndexOrThrow(_cursor, "game_result");
      final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
      final int _cursorIndexOfHomeTeamPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_point");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final List<AdditionalDetails> _result = new ArrayList<AdditionalDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _tmpId;
        // The isNull check keeps a NULL id separate from 0. getInt would return 0 for NULL, and
        // the boxed Integer field would then hold 0 instead of null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpAway_team_id;
        if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
          _tmpAway_team_id = null;
        } else {
          _tmpAway_team_id = _cursor.getString(_cursorIndexOfAwayTeamId);
        }
        final String _tmpAway_team_point;
        if (_cursor.isNull(_cursorIndexOfAwayTeamPoint)) {
          _tmpAway_team_point = null;
        } else {
          _tmpAway_team_point = _cursor.getString(_cursorIndexOfAwayTeamPoint);
        }
        final String _tmpGame_result;
        if (_cursor.isNull(_cursorIndexOfGameResult)) {
          _tmpGame_result = null;
        } else {
          _tmpGame_result = _cursor.getString(_cursorIndexOfGameResult);
        }
        final String _tmpHome_team_id;
        if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
          _tmpHome_team_id = null;
        } else {
          _tmpHome_team_id = _cursor.getString(_cursorIndexOfHomeTeamId);
        }
        final String _tmpHome_team_point;
        if (_cursor.isNull(_cursorIndexOfHomeTeamPoint)) {
          _tmpHome_team_point = null;
        } else {
          _tmpHome_team_point = _cursor.getString(_cursorIndexOfHomeTeamPoint);
        }
        final Integer _tmpGame_id;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGame_id = null;
        } else {
          _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
        }
        // The arguments follow the insert statement's column order: id, away team id, away points,
        // result, home team id, home points and game id. The same order appears wherever an
        // AdditionalDetails is built in this class.
        _result.add(new AdditionalDetails(_tmpId,_tmpAway_team_id,_tmpAway_team_point,_tmpGame_result,_tmpHome_team_id,_tmpHome_team_point,_tmpGame_id));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that runs the game_id query on Room's query executor once observed. It
   * reruns the query after any write to Schedule_AdditionalDetails, while writes to other tables
   * do not trigger it.
   */
  @Override
  public LiveData<List<AdditionalDetails>> getAdditionalDetailsByGameIdLiveData(final int gameId) {
    final String _sql = "select * from Schedule_AdditionalDetails where game_id=?";
    // The query is bound once here and kept for the LiveData's whole life, so every rerun uses
    // this gameId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Only the listed table is watched. The false flag means each run is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Schedule_AdditionalDetails"}, false, new Callable<List<AdditionalDetails>>() {
      @Override
      @Nullable
      public List<AdditionalDetails> call() throws Exception {
        // Each rerun reuses the bound query but opens and closes a cursor of its own, so results
        // reflect the table at the time of that run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
          final int _cursorIndexOfAwayTeamPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_point");
          final int _cursorIndexOfGameResult = CursorUtil.getColumnIndexOrThrow(_cursor, "game_result");
          final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
          final int _cursorIndexOfHomeTeamPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_point");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          // The list is sized from this run's row count. If no rows match, the LiveData emits an
          // empty list, not null.
          final List<AdditionalDetails> _result = new ArrayList<AdditionalDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpAway_team_id;
            if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
              _tmpAway_team_id = null;
            } else {
              _tmpAway_team_id = _cursor.getString(_cursorIndexOfAwayTeamId);
            }
            final String _tmpAway_team_point;
            if (_cursor.isNull(_cursorIndexOfAwayTeamPoint)) {
              _tmpAway_team_point = null;
            } else {
              _tmpAway_team_point = _cursor.getString(_cursorIndexOfAwayTeamPoint);
            }
            final String _tmpGame_result;
            if (_cursor.isNull(_cursorIndexOfGameResult)) {
              _tmpGame_result = null;
            } else {
              _tmpGame_result = _cursor.getString(_cursorIndexOfGameResult);
            }
            final String _tmpHome_team_id;
            if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
              _tmpHome_team_id = null;
            } else {
              _tmpHome_team_id = _cursor.getString(_cursorIndexOfHomeTeamId);
            }
            final String _tmpHome_team_point;
            if (_cursor.isNull(_cursorIndexOfHomeTeamPoint)) {
              _tmpHome_team_point = null;
            } else {
              _tmpHome_team_point = _cursor.getString(_cursorIndexOfHomeTeamPoint);
            }
            final Integer _tmpGame_id;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGame_id = null;
            } else {
              _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
            }
            _result.add(new AdditionalDetails(_tmpId,_tmpAway_team_id,_tmpAway_team_point,_tmpGame_result,_tmpHome_team_id,_tmpHome_team_point,_tmpGame_id));
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query must stay usable for later reruns,
          // so it is not released here.
          _cursor.close();
        }
      }

      // The query is released only when this callable is garbage-collected, which happens once no
      // LiveData can rerun it any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the first details row whose game_id equals i, or null when there is none. The query
   * has no ORDER BY, so when several rows share that game id, SQLite decides which one comes
   * first.
   */
  @Override
  public AdditionalDetails getAllGameScheduleByGameId(final int i) {
    // The table name is written in lower case here. SQLite table names are case-insensitive, so
    // this reads the same Schedule_AdditionalDetails table as the other queries.
    final String _sql = "select * from schedule_additionaldetails where game_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter i is the game id and fills the single placeholder. Example: i = 7 matches the
    // rows where game_id = 7.
    _statement.bindLong(_argIndex, i);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
      final int _cursorIndexOfAwayTeamPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_point");
      final int _cursorIndexOfGameResult = CursorUtil.getColumnIndexOrThrow(_cursor, "game_result");
      final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
      final int _cursorIndexOfHomeTeamPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_point");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final AdditionalDetails _result;
      // moveToFirst returns false on an empty result, which leads to the null return. Rows after
      // the first are never read.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpAway_team_id;
        if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
          _tmpAway_team_id = null;
        } else {
          _tmpAway_team_id = _cursor.getString(_cursorIndexOfAwayTeamId);
        }
        final String _tmpAway_team_point;
        if (_cursor.isNull(_cursorIndexOfAwayTeamPoint)) {
          _tmpAway_team_point = null;
        } else {
          _tmpAway_team_point = _cursor.getString(_cursorIndexOfAwayTeamPoint);
        }
        final String _tmpGame_result;
        if (_cursor.isNull(_cursorIndexOfGameResult)) {
          _tmpGame_result = null;
        } else {
          _tmpGame_result = _cursor.getString(_cursorIndexOfGameResult);
        }
        final String _tmpHome_team_id;
        if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
          _tmpHome_team_id = null;
        } else {
          _tmpHome_team_id = _cursor.getString(_cursorIndexOfHomeTeamId);
        }
        final String _tmpHome_team_point;
        if (_cursor.isNull(_cursorIndexOfHomeTeamPoint)) {
          _tmpHome_team_point = null;
        } else {
          _tmpHome_team_point = _cursor.getString(_cursorIndexOfHomeTeamPoint);
        }
        final Integer _tmpGame_id;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGame_id = null;
        } else {
          _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
        }
        _result = new AdditionalDetails(_tmpId,_tmpAway_team_id,_tmpAway_team_point,_tmpGame_result,_tmpHome_team_id,_tmpHome_team_point,_tmpGame_id);
      } else {
        // Callers must handle null, because a game with no details row yields no object rather
        // than an empty one.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every games row whose schedule_type is above zero, with the largest gameDate first,
   * mapped into full GameItem objects. Rows where schedule_type is 0, negative or NULL are left
   * out, since NULL > 0 is not true in SQL.
   */
  @Override
  public List<GameItem> getAllGameScheduleByType() {
    // select * returns every games column. The lookups below need 51 named columns, and any one
    // that is absent throws.
    final String _sql = "select * from games where schedule_type>0 order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each position is found by name once per query, so the column order in the games table does
      // not affect these reads.
      final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
      final int _cursorIndexOfTeamMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "teamMapping");
      final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
      final int _cursorIndexOfOpponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "opponent_id");
      final int _cursorIndexOfOpponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "opponent_name");
      final int _cursorIndexOfGameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDate");
      final int _cursorIndexOfGameYear = CursorUtil.getColumnIndexOrThrow(_cursor, "gameYear");
      final int _cursorIndexOfStreamStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "streamStatus");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shortUrl");
      final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAiEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEnable");
      final int _cursorIndexOfGamePublic = CursorUtil.getColumnIndexOrThrow(_cursor, "game_public");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfVenueType = CursorUtil.getColumnIndexOrThrow(_cursor, "venueType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfBalltracking = CursorUtil.getColumnIndexOrThrow(_cursor, "balltracking");
      final int _cursorIndexOfPostToWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "postToWebsite");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
      final int _cursorIndexOfCustomtaglist_Id = CursorUtil.getColumnIndexOrThrow(_cursor, "customtaglist_id");
      final int _cursorIndexOfStatisticsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticsUrl");
      final int _cursorIndexOfIs_deleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfIsLiveBroadcasting = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveBroadcasting");
      final int _cursorIndexOfStat_enable = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_enable");
      final int _cursorIndexOfStatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "statStatus");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatReportVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "statReportVisibility");
      final int _cursorIndexOfShareStat = CursorUtil.getColumnIndexOrThrow(_cursor, "share_stat");
      final int _cursorIndexOfStreamStatusLow = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_status_low");
      final int _cursorIndexOfUploadStatusLow = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status_low");
      final int _cursorIndexOfNoLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "no_likes");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfTimeToFree = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToFree");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfMultiStatReport = CursorUtil.getColumnIndexOrThrow(_cursor, "multiStatReport");
      final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type");
      final int _cursorIndexOfIsBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_booked");
      final int _cursorIndexOfFacilityCamUniqueIds = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityCamUniqueIds");
      final int _cursorIndexOfFacilityCamDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityCamDuration");
      final int _cursorIndexOfFacilityRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityRoomId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final List<TeamsItem> _tmpTeams;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTeams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTeams);
        }
        // The teams list comes from the converter. A NULL column passes null into it, and the
        // converter's handling of null decides the result.
        _tmpTeams = __converter.stringToListTeamsItem(_tmp);
        final List<TeamMappingItem> _tmpTeamMapping;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTeamMapping)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTeamMapping);
        }
        _tmpTeamMapping = __converter.stringToListTeamMappingItem(_tmp_1);
        final int _tmpHome_team_id;
        // home_team_id is read as an int from the games table, while the details table stores team
        // ids as text. Joining the two therefore relies on SQLite's comparison rules rather than
        // on matching types.
        _tmpHome_team_id = _cursor.getInt(_cursorIndexOfHomeTeamId);
        final String _tmpHome_team_name;
        if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
          _tmpHome_team_name = null;
        } else {
          _tmpHome_team_name = _cursor.getString(_cursorIndexOfHomeTeamName);
        }
        final int _tmpOpponent_id;
        _tmpOpponent_id = _cursor.getInt(_cursorIndexOfOpponentId);
        final String _tmpOpponent_name;
        if (_cursor.isNull(_cursorIndexOfOpponentName)) {
          _tmpOpponent_name = null;
        } else {
          _tmpOpponent_name = _cursor.getString(_cursorIndexOfOpponentName);
        }
        final double _tmpGameDate;
        // gameDate is read as a double. Its stored value also sets the descending sort order used
        // by the query.
        _tmpGameDate = _cursor.getDouble(_cursorIndexOfGameDate);
        final int _tmpGameYear;
        _tmpGameYear = _cursor.getInt(_cursorIndexOfGameYear);
        final int _tmpStreamStatus;
        _tmpStreamStatus = _cursor.getInt(_cursorIndexOfStreamStatus);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpShortUrl;
        if (_cursor.isNull(_cursorIndexOfShortUrl)) {
          _tmpShortUrl = null;
        } else {
          _tmpShortUrl = _cursor.getString(_cursorIndexOfShortUrl);
        }
        final int _tmpAiStatus;
        _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpAiEnable;
        _tmpAiEnable = _cursor.getInt(_cursorIndexOfAiEnable);
        final int _tmpGamePublic;
        _tmpGamePublic = _cursor.getInt(_cursorIndexOfGamePublic);
        final int _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final int _tmpVenueType;
        // venueType exists only in this games mapping. The join queries do not select it, so
        // ScheduleGameItem has no venue value from them.
        _tmpVenueType = _cursor.getInt(_cursorIndexOfVenueType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final int _tmpBalltracking;
        _tmpBalltracking = _cursor.getInt(_cursorIndexOfBalltracking);
        final int _tmpPostToWebsite;
        _tmpPostToWebsite = _cursor.getInt(_cursorIndexOfPostToWebsite);
        final int _tmpIs_shared;
        _tmpIs_shared = _cursor.getInt(_cursorIndexOfIsShared);
        final int _tmpCustomtaglist_Id;
        _tmpCustomtaglist_Id = _cursor.getInt(_cursorIndexOfCustomtaglist_Id);
        final String _tmpStatisticsUrl;
        if (_cursor.isNull(_cursorIndexOfStatisticsUrl)) {
          _tmpStatisticsUrl = null;
        } else {
          _tmpStatisticsUrl = _cursor.getString(_cursorIndexOfStatisticsUrl);
        }
        final int _tmpIs_deleted;
        _tmpIs_deleted = _cursor.getInt(_cursorIndexOfIs_deleted);
        final int _tmpIsLiveBroadcasting;
        _tmpIsLiveBroadcasting = _cursor.getInt(_cursorIndexOfIsLiveBroadcasting);
        final int _tmpStat_enable;
        _tmpStat_enable = _cursor.getInt(_cursorIndexOfStat_enable);
        final int _tmpStatStatus;
        _tmpStatStatus = _cursor.getInt(_cursorIndexOfStatStatus);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpStatReportVisibility;
        _tmpStatReportVisibility = _cursor.getInt(_cursorIndexOfStatReportVisibility);
        final int _tmpShare_stat;
        _tmpShare_stat = _cursor.getInt(_cursorIndexOfShareStat);
        final int _tmpStream_status_low;
        _tmpStream_status_low = _cursor.getInt(_cursorIndexOfStreamStatusLow);
        final int _tmpUpload_status_low;
        _tmpUpload_status_low = _cursor.getInt(_cursorIndexOfUploadStatusLow);
        final int _tmpNo_likes;
        _tmpNo_likes = _cursor.getInt(_cursorIndexOfNoLikes);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final long _tmpTimeToFree;
        _tmpTimeToFree = _cursor.getLong(_cursorIndexOfTimeToFree);
        final boolean _tmpIsLiked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiked);
        // Stored as an int and exposed as a boolean: 0 is false and anything else is true.
        _tmpIsLiked = _tmp_2 != 0;
        final int _tmpMultiStatReport;
        _tmpMultiStatReport = _cursor.getInt(_cursorIndexOfMultiStatReport);
        final int _tmpSchedule_type;
        _tmpSchedule_type = _cursor.getInt(_cursorIndexOfScheduleType);
        final int _tmpIs_booked;
        _tmpIs_booked = _cursor.getInt(_cursorIndexOfIsBooked);
        final String _tmpFacilityCamUniqueIds;
        if (_cursor.isNull(_cursorIndexOfFacilityCamUniqueIds)) {
          _tmpFacilityCamUniqueIds = null;
        } else {
          _tmpFacilityCamUniqueIds = _cursor.getString(_cursorIndexOfFacilityCamUniqueIds);
        }
        final long _tmpFacilityCamDuration;
        _tmpFacilityCamDuration = _cursor.getLong(_cursorIndexOfFacilityCamDuration);
        final long _tmpFacilityRoomId;
        _tmpFacilityRoomId = _cursor.getLong(_cursorIndexOfFacilityRoomId);
        final long _tmpSyncTime;
        // sync_time is read as a long. A NULL reads as 0, like the other primitive columns, so an
        // unset time cannot be told apart from zero.
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        // The argument order must match GameItem's parameters exactly. Adjacent int arguments such
        // as home_team_id and opponent_id would swap without any compile error if reordered,
        // because their types are the same.
        _result.add(new GameItem(_tmpTeams,_tmpTeamMapping,_tmpHome_team_id,_tmpHome_team_name,_tmpOpponent_id,_tmpOpponent_name,_tmpGameDate,_tmpGameYear,_tmpStreamStatus,_tmpGameType,_tmpUrl,_tmpShortUrl,_tmpAiStatus,_tmpDuration,_tmpAiEnable,_tmpGamePublic,_tmpCreatedBy,_tmpUserId,_tmpOrganizationId,_tmpVenueType,_tmpName,_tmpId,_tmpUniqueId,_tmpStatus,_tmpUploadStatus,_tmpUpdatedAt,_tmpBalltracking,_tmpPostToWebsite,_tmpIs_shared,_tmpCustomtaglist_Id,_tmpStatisticsUrl,_tmpIs_deleted,_tmpIsLiveBroadcasting,_tmpStat_enable,_tmpStatStatus,_tmpCategory,_tmpStatReportVisibility,_tmpShare_stat,_tmpStream_status_low,_tmpUpload_status_low,_tmpNo_likes,_tmpAmount,_tmpTimeToFree,_tmpIsLiked,_tmpMultiStatReport,_tmpSchedule_type,_tmpIs_booked,_tmpFacilityCamUniqueIds,_tmpFacilityCamDuration,_tmpFacilityRoomId,_tmpSyncTime));
      }
      return _result;
    } finally {
      // Freed in finally, so an exception during mapping still closes the cursor and returns the
      // query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as the no-argument version but limited to one organization. An organization with no
   * scheduled games returns an empty list.
   */
  @Override
  public List<GameItem> getAllGameScheduleByTypeAndOrg(final int organizationId) {
    // schedule_type>0 still leaves out unscheduled games, and organizationId is the only bound
    // value. Example: organizationId 4 returns the rows with organizationId 4 and schedule_type 1
    // or 2, largest gameDate first, but not a row with schedule_type 0.
    final String _sql = "select * from games where schedule_type>0 and organizationId =? order by gameDate desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as a long to the single placeholder. Any int value is accepted, and one
    // that matches no organization simply yields no rows.
    _statement.bindLong(_argIndex, organizationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The lookups are repeated for every call, since each query gets its own cursor. Any absent
      // name throws before mapping starts.
      final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
      final int _cursorIndexOfTeamMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "teamMapping");
      final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
      final int _cursorIndexOfOpponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "opponent_id");
      final int _cursorIndexOfOpponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "opponent_name");
      final int _cursorIndexOfGameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDate");
      final int _cursorIndexOfGameYear = CursorUtil.getColumnIndexOrThrow(_cursor, "gameYear");
      final int _cursorIndexOfStreamStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "streamStatus");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shortUrl");
      final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAiEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEnable");
      final int _cursorIndexOfGamePublic = CursorUtil.getColumnIndexOrThrow(_cursor, "game_public");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfVenueType = CursorUtil.getColumnIndexOrThrow(_cursor, "venueType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfBalltracking = CursorUtil.getColumnIndexOrThrow(_cursor, "balltracking");
      final int _cursorIndexOfPostToWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "postToWebsite");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
      final int _cursorIndexOfCustomtaglist_Id = CursorUtil.getColumnIndexOrThrow(_cursor, "customtaglist_id");
      final int _cursorIndexOfStatisticsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticsUrl");
      final int _cursorIndexOfIs_deleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfIsLiveBroadcasting = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveBroadcasting");
      final int _cursorIndexOfStat_enable = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_enable");
      final int _cursorIndexOfStatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "statStatus");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatReportVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "statReportVisibility");
      final int _cursorIndexOfShareStat = CursorUtil.getColumnIndexOrThrow(_cursor, "share_stat");
      final int _cursorIndexOfStreamStatusLow = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_status_low");
      final int _cursorIndexOfUploadStatusLow = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status_low");
      final int _cursorIndexOfNoLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "no_likes");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfTimeToFree = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToFree");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfMultiStatReport = CursorUtil.getColumnIndexOrThrow(_cursor, "multiStatReport");
      final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type");
      final int _cursorIndexOfIsBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_booked");
      final int _cursorIndexOfFacilityCamUniqueIds = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityCamUniqueIds");
      final int _cursorIndexOfFacilityCamDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityCamDuration");
      final int _cursorIndexOfFacilityRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityRoomId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final List<TeamsItem> _tmpTeams;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTeams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTeams);
        }
        // The converter's output goes straight into GameItem. The list's contents depend entirely
        // on the stored string and on how the converter parses it.
        _tmpTeams = __converter.stringToListTeamsItem(_tmp);
        final List<TeamMappingItem> _tmpTeamMapping;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTeamMapping)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTeamMapping);
        }
        _tmpTeamMapping = __converter.stringToListTeamMappingItem(_tmp_1);
        final int _tmpHome_team_id;
        _tmpHome_team_id = _cursor.getInt(_cursorIndexOfHomeTeamId);
        final String _tmpHome_team_name;
        if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
          _tmpHome_team_name = null;
        } else {
          _tmpHome_team_name = _cursor.getString(_cursorIndexOfHomeTeamName);
        }
        final int _tmpOpponent_id;
        // opponent_id has no isNull check, so a NULL opponent and an opponent id of 0 produce the
        // same item.
        _tmpOpponent_id = _cursor.getInt(_cursorIndexOfOpponentId);
        final String _tmpOpponent_name;
        if (_cursor.isNull(_cursorIndexOfOpponentName)) {
          _tmpOpponent_name = null;
        } else {
          _tmpOpponent_name = _cursor.getString(_cursorIndexOfOpponentName);
        }
        final double _tmpGameDate;
        _tmpGameDate = _cursor.getDouble(_cursorIndexOfGameDate);
        final int _tmpGameYear;
        _tmpGameYear = _cursor.getInt(_cursorIndexOfGameYear);
        final int _tmpStreamStatus;
        _tmpStreamStatus = _cursor.getInt(_cursorIndexOfStreamStatus);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpShortUrl;
        if (_cursor.isNull(_cursorIndexOfShortUrl)) {
          _tmpShortUrl = null;
        } else {
          _tmpShortUrl = _cursor.getString(_cursorIndexOfShortUrl);
        }
        final int _tmpAiStatus;
        _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpAiEnable;
        _tmpAiEnable = _cursor.getInt(_cursorIndexOfAiEnable);
        final int _tmpGamePublic;
        _tmpGamePublic = _cursor.getInt(_cursorIndexOfGamePublic);
        final int _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final int _tmpVenueType;
        _tmpVenueType = _cursor.getInt(_cursorIndexOfVenueType);
        final String _tmpName;
        // name has no isNull branch, so a NULL name reaches GameItem as whatever getString returns
        // for NULL.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final int _tmpBalltracking;
        _tmpBalltracking = _cursor.getInt(_cursorIndexOfBalltracking);
        final int _tmpPostToWebsite;
        _tmpPostToWebsite = _cursor.getInt(_cursorIndexOfPostToWebsite);
        final int _tmpIs_shared;
        _tmpIs_shared = _cursor.getInt(_cursorIndexOfIsShared);
        final int _tmpCustomtaglist_Id;
        _tmpCustomtaglist_Id = _cursor.getInt(_cursorIndexOfCustomtaglist_Id);
        final String _tmpStatisticsUrl;
        if (_cursor.isNull(_cursorIndexOfStatisticsUrl)) {
          _tmpStatisticsUrl = null;
        } else {
          _tmpStatisticsUrl = _cursor.getString(_cursorIndexOfStatisticsUrl);
        }
        final int _tmpIs_deleted;
        _tmpIs_deleted = _cursor.getInt(_cursorIndexOfIs_deleted);
        final int _tmpIsLiveBroadcasting;
        _tmpIsLiveBroadcasting = _cursor.getInt(_cursorIndexOfIsLiveBroadcasting);
        final int _tmpStat_enable;
        _tmpStat_enable = _cursor.getInt(_cursorIndexOfStat_enable);
        final int _tmpStatStatus;
        _tmpStatStatus = _cursor.getInt(_cursorIndexOfStatStatus);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpStatReportVisibility;
        _tmpStatReportVisibility = _cursor.getInt(_cursorIndexOfStatReportVisibility);
        final int _tmpShare_stat;
        _tmpShare_stat = _cursor.getInt(_cursorIndexOfShareStat);
        final int _tmpStream_status_low;
        _tmpStream_status_low = _cursor.getInt(_cursorIndexOfStreamStatusLow);
        final int _tmpUpload_status_low;
        _tmpUpload_status_low = _cursor.getInt(_cursorIndexOfUploadStatusLow);
        final int _tmpNo_likes;
        _tmpNo_likes = _cursor.getInt(_cursorIndexOfNoLikes);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final long _tmpTimeToFree;
        _tmpTimeToFree = _cursor.getLong(_cursorIndexOfTimeToFree);
        final boolean _tmpIsLiked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiked);
        // Any nonzero value becomes true. Example: a stored 1 gives true and a stored 0 gives
        // false.
        _tmpIsLiked = _tmp_2 != 0;
        final int _tmpMultiStatReport;
        _tmpMultiStatReport = _cursor.getInt(_cursorIndexOfMultiStatReport);
        final int _tmpSchedule_type;
        _tmpSchedule_type = _cursor.getInt(_cursorIndexOfScheduleType);
        final int _tmpIs_booked;
        _tmpIs_booked = _cursor.getInt(_cursorIndexOfIsBooked);
        final String _tmpFacilityCamUniqueIds;
        if (_cursor.isNull(_cursorIndexOfFacilityCamUniqueIds)) {
          _tmpFacilityCamUniqueIds = null;
        } else {
          _tmpFacilityCamUniqueIds = _cursor.getString(_cursorIndexOfFacilityCamUniqueIds);
        }
        final long _tmpFacilityCamDuration;
        _tmpFacilityCamDuration = _cursor.getLong(_cursorIndexOfFacilityCamDuration);
        final long _tmpFacilityRoomId;
        _tmpFacilityRoomId = _cursor.getLong(_cursorIndexOfFacilityRoomId);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        // Each row becomes a new GameItem in cursor order. The list therefore keeps the descending
        // gameDate order of the query, and ties are left in whatever order SQLite returns.
        _result.add(new GameItem(_tmpTeams,_tmpTeamMapping,_tmpHome_team_id,_tmpHome_team_name,_tmpOpponent_id,_tmpOpponent_name,_tmpGameDate,_tmpGameYear,_tmpStreamStatus,_tmpGameType,_tmpUrl,_tmpShortUrl,_tmpAiStatus,_tmpDuration,_tmpAiEnable,_tmpGamePublic,_tmpCreatedBy,_tmpUserId,_tmpOrganizationId,_tmpVenueType,_tmpName,_tmpId,_tmpUniqueId,_tmpStatus,_tmpUploadStatus,_tmpUpdatedAt,_tmpBalltracking,_tmpPostToWebsite,_tmpIs_shared,_tmpCustomtaglist_Id,_tmpStatisticsUrl,_tmpIs_deleted,_tmpIsLiveBroadcasting,_tmpStat_enable,_tmpStatStatus,_tmpCategory,_tmpStatReportVisibility,_tmpShare_stat,_tmpStream_status_low,_tmpUpload_status_low,_tmpNo_likes,_tmpAmount,_tmpTimeToFree,_tmpIsLiked,_tmpMultiStatReport,_tmpSchedule_type,_tmpIs_booked,_tmpFacilityCamUniqueIds,_tmpFacilityCamDuration,_tmpFacilityRoomId,_tmpSyncTime));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches both schedule type and organization exactly, ordered by gameDate descending. Unlike
   * the >0 versions, passing 0 returns that organization's games whose schedule_type is 0.
   */
  @Override
  public List<GameItem> getAllGameScheduleByType(final int scheduleType, final int organizationId) {
    final String _sql = "select * from games where schedule_type=? and organizationId =? order by gameDate desc";
    // Two bind slots are acquired, one for each placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // scheduleType fills placeholder 1 because schedule_type=? comes first in the WHERE clause.
    _statement.bindLong(_argIndex, scheduleType);
    _argIndex = 2;
    // organizationId fills placeholder 2. Swapping these indexes would filter schedule_type by the
    // organization id and the other way round, and still return a valid-looking list.
    _statement.bindLong(_argIndex, organizationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
      final int _cursorIndexOfTeamMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "teamMapping");
      final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
      final int _cursorIndexOfOpponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "opponent_id");
      final int _cursorIndexOfOpponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "opponent_name");
      final int _cursorIndexOfGameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDate");
      final int _cursorIndexOfGameYear = CursorUtil.getColumnIndexOrThrow(_cursor, "gameYear");
      final int _cursorIndexOfStreamStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "streamStatus");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shortUrl");
      final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAiEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEnable");
      final int _cursorIndexOfGamePublic = CursorUtil.getColumnIndexOrThrow(_cursor, "game_public");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfVenueType = CursorUtil.getColumnIndexOrThrow(_cursor, "venueType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfBalltracking = CursorUtil.getColumnIndexOrThrow(_cursor, "balltracking");
      final int _cursorIndexOfPostToWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "postToWebsite");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
      final int _cursorIndexOfCustomtaglist_Id = CursorUtil.getColumnIndexOrThrow(_cursor, "customtaglist_id");
      final int _cursorIndexOfStatisticsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticsUrl");
      final int _cursorIndexOfIs_deleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfIsLiveBroadcasting = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveBroadcasting");
      final int _cursorIndexOfStat_enable = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_enable");
      final int _cursorIndexOfStatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "statStatus");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatReportVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "statReportVisibility");
      final int _cursorIndexOfShareStat = CursorUtil.getColumnIndexOrThrow(_cursor, "share_stat");
      final int _cursorIndexOfStreamStatusLow = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_status_low");
      final int _cursorIndexOfUploadStatusLow = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status_low");
      final int _cursorIndexOfNoLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "no_likes");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfTimeToFree = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToFree");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfMultiStatReport = CursorUtil.getColumnIndexOrThrow(_cursor, "multiStatReport");
      final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type");
      final int _cursorIndexOfIsBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_booked");
      final int _cursorIndexOfFacilityCamUniqueIds = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityCamUniqueIds");
      final int _cursorIndexOfFacilityCamDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityCamDuration");
      final int _cursorIndexOfFacilityRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityRoomId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      // The result keeps the query's gameDate order. Example: scheduleType 1 and organizationId 4
      // with no matching rows yield an empty list, not null.
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final List<TeamsItem> _tmpTeams;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTeams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTeams);
        }
        _tmpTeams = __converter.stringToListTeamsItem(_tmp);
        final List<TeamMappingItem> _tmpTeamMapping;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTeamMapping)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTeamMapping);
        }
        _tmpTeamMapping = __converter.stringToListTeamMappingItem(_tmp_1);
        final int _tmpHome_team_id;
        _tmpHome_team_id = _cursor.getInt(_cursorIndexOfHomeTeamId);
        final String _tmpHome_team_name;
        if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
          _tmpHome_team_name = null;
        } else {
          _tmpHome_team_name = _cursor.getString(_cursorIndexOfHomeTeamName);
        }
        final int _tmpOpponent_id;
        _tmpOpponent_id = _cursor.getInt(_cursorIndexOfOpponentId);
        final String _tmpOpponent_name;
        if (_cursor.isNull(_cursorIndexOfOpponentName)) {
          _tmpOpponent_name = null;
        } else {
          _tmpOpponent_name = _cursor.getString(_cursorIndexOfOpponentName);
        }
        final double _tmpGameDate;
        _tmpGameDate = _cursor.getDouble(_cursorIndexOfGameDate);
        final int _tmpGameYear;
        _tmpGameYear = _cursor.getInt(_cursorIndexOfGameYear);
        final int _tmpStreamStatus;
        _tmpStreamStatus = _cursor.getInt(_cursorIndexOfStreamStatus);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpShortUrl;
        if (_cursor.isNull(_cursorIndexOfShortUrl)) {
          _tmpShortUrl = null;
        } else {
          _tmpShortUrl = _cursor.getString(_cursorIndexOfShortUrl);
        }
        final int _tmpAiStatus;
        _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpAiEnable;
        _tmpAiEnable = _cursor.getInt(_cursorIndexOfAiEnable);
        final int _tmpGamePublic;
        _tmpGamePublic = _cursor.getInt(_cursorIndexOfGamePublic);
        final int _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final int _tmpVenueType;
        _tmpVenueType = _cursor.getInt(_cursorIndexOfVenueType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final int _tmpBalltracking;
        _tmpBalltracking = _cursor.getInt(_cursorIndexOfBalltracking);
        final int _tmpPostToWebsite;
        _tmpPostToWebsite = _cursor.getInt(_cursorIndexOfPostToWebsite);
        final int _tmpIs_shared;
        _tmpIs_shared = _cursor.getInt(_cursorIndexOfIsShared);
        final int _tmpCustomtaglist_Id;
        _tmpCustomtaglist_Id = _cursor.getInt(_cursorIndexOfCustomtaglist_Id);
        final String _tmpStatisticsUrl;
        if (_cursor.isNull(_cursorIndexOfStatisticsUrl)) {
          _tmpStatisticsUrl = null;
        } else {
          _tmpStatisticsUrl = _cursor.getString(_cursorIndexOfStatisticsUrl);
        }
        final int _tmpIs_deleted;
        _tmpIs_deleted = _cursor.getInt(_cursorIndexOfIs_deleted);
        final int _tmpIsLiveBroadcasting;
        _tmpIsLiveBroadcasting = _cursor.getInt(_cursorIndexOfIsLiveBroadcasting);
        final int _tmpStat_enable;
        _tmpStat_enable = _cursor.getInt(_cursorIndexOfStat_enable);
        final int _tmpStatStatus;
        _tmpStatStatus = _cursor.getInt(_cursorIndexOfStatStatus);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpStatReportVisibility;
        _tmpStatReportVisibility = _cursor.getInt(_cursorIndexOfStatReportVisibility);
        final int _tmpShare_stat;
        _tmpShare_stat = _cursor.getInt(_cursorIndexOfShareStat);
        final int _tmpStream_status_low;
        _tmpStream_status_low = _cursor.getInt(_cursorIndexOfStreamStatusLow);
        final int _tmpUpload_status_low;
        _tmpUpload_status_low = _cursor.getInt(_cursorIndexOfUploadStatusLow);
        final int _tmpNo_likes;
        _tmpNo_likes = _cursor.getInt(_cursorIndexOfNoLikes);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final long _tmpTimeToFree;
        _tmpTimeToFree = _cursor.getLong(_cursorIndexOfTimeToFree);
        final boolean _tmpIsLiked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiked);
        _tmpIsLiked = _tmp_2 != 0;
        final int _tmpMultiStatReport;
        _tmpMultiStatReport = _cursor.getInt(_cursorIndexOfMultiStatReport);
        final int _tmpSchedule_type;
        _tmpSchedule_type = _cursor.getInt(_cursorIndexOfScheduleType);
        final int _tmpIs_booked;
        _tmpIs_booked = _cursor.getInt(_cursorIndexOfIsBooked);
        final String _tmpFacilityCamUniqueIds;
        if (_cursor.isNull(_cursorIndexOfFacilityCamUniqueIds)) {
          _tmpFacilityCamUniqueIds = null;
        } else {
          _tmpFacilityCamUniqueIds = _cursor.getString(_cursorIndexOfFacilityCamUniqueIds);
        }
        final long _tmpFacilityCamDuration;
        _tmpFacilityCamDuration = _cursor.getLong(_cursorIndexOfFacilityCamDuration);
        final long _tmpFacilityRoomId;
        _tmpFacilityRoomId = _cursor.getLong(_cursorIndexOfFacilityRoomId);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        // The same GameItem argument order as the other games readers. Any change to GameItem's
        // parameters has to be carried into every one of these constructor calls.
        _result.add(new GameItem(_tmpTeams,_tmpTeamMapping,_tmpHome_team_id,_tmpHome_team_name,_tmpOpponent_id,_tmpOpponent_name,_tmpGameDate,_tmpGameYear,_tmpStreamStatus,_tmpGameType,_tmpUrl,_tmpShortUrl,_tmpAiStatus,_tmpDuration,_tmpAiEnable,_tmpGamePublic,_tmpCreatedBy,_tmpUserId,_tmpOrganizationId,_tmpVenueType,_tmpName,_tmpId,_tmpUniqueId,_tmpStatus,_tmpUploadStatus,_tmpUpdatedAt,_tmpBalltracking,_tmpPostToWebsite,_tmpIs_shared,_tmpCustomtaglist_Id,_tmpStatisticsUrl,_tmpIs_deleted,_tmpIsLiveBroadcasting,_tmpStat_enable,_tmpStatStatus,_tmpCategory,_tmpStatReportVisibility,_tmpShare_stat,_tmpStream_status_low,_tmpUpload_status_low,_tmpNo_likes,_tmpAmount,_tmpTimeToFree,_tmpIsLiked,_tmpMultiStatReport,_tmpSchedule_type,_tmpIs_booked,_tmpFacilityCamUniqueIds,_tmpFacilityCamDuration,_tmpFacilityRoomId,_tmpSyncTime));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches schedule_type exactly across all organizations. Example: scheduleType 2 returns only
   * rows with schedule_type 2, and a type that no row has returns an empty list.
   */
  @Override
  public List<GameItem> getAllGameScheduleByType(final int scheduleType) {
    final String _sql = "select * from games where schedule_type=? order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder receives the schedule type, widened to a long.
    _statement.bindLong(_argIndex, scheduleType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
      final int _cursorIndexOfTeamMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "teamMapping");
      final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
      final int _cursorIndexOfOpponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "opponent_id");
      final int _cursorIndexOfOpponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "opponent_name");
      final int _cursorIndexOfGameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDate");
      final int _cursorIndexOfGameYear = CursorUtil.getColumnIndexOrThrow(_cursor, "gameYear");
      final int _cursorIndexOfStreamStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "streamStatus");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shortUrl");
      final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAiEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEnable");
      final int _cursorIndexOfGamePublic = CursorUtil.getColumnIndexOrThrow(_cursor, "game_public");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfVenueType = CursorUtil.getColumnIndexOrThrow(_cursor, "venueType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfBalltracking = CursorUtil.getColumnIndexOrThrow(_cursor, "balltracking");
      final int _cursorIndexOfPostToWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "postToWebsite");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
      final int _cursorIndexOfCustomtaglist_Id = CursorUtil.getColumnIndexOrThrow(_cursor, "customtaglist_id");
      final int _cursorIndexOfStatisticsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticsUrl");
      final int _cursorIndexOfIs_deleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfIsLiveBroadcasting = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveBroadcasting");
      final int _cursorIndexOfStat_enable = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_enable");
      final int _cursorIndexOfStatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "statStatus");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatReportVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "statReportVisibility");
      final int _cursorIndexOfShareStat = CursorUtil.getColumnIndexOrThrow(_cursor, "share_stat");
      final int _cursorIndexOfStreamStatusLow = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_status_low");
      final int _cursorIndexOfUploadStatusLow = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status_low");
      final int _cursorIndexOfNoLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "no_likes");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfTimeToFree = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToFree");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfMultiStatReport = CursorUtil.getColumnIndexOrThrow(_cursor, "multiStatReport");
      final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type");
      final int _cursorIndexOfIsBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_booked");
      final int _cursorIndexOfFacilityCamUniqueIds = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityCamUniqueIds");
      final int _cursorIndexOfFacilityCamDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityCamDuration");
      final int _cursorIndexOfFacilityRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityRoomId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      // The list is sized from the row count before mapping, so a large result allocates once.
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final List<TeamsItem> _tmpTeams;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTeams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTeams);
        }
        _tmpTeams = __converter.stringToListTeamsItem(_tmp);
        final List<TeamMappingItem> _tmpTeamMapping;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTeamMapping)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTeamMapping);
        }
        _tmpTeamMapping = __converter.stringToListTeamMappingItem(_tmp_1);
        final int _tmpHome_team_id;
        _tmpHome_team_id = _cursor.getInt(_cursorIndexOfHomeTeamId);
        final String _tmpHome_team_name;
        if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
          _tmpHome_team_name = null;
        } else {
          _tmpHome_team_name = _cursor.getString(_cursorIndexOfHomeTeamName);
        }
        final int _tmpOpponent_id;
        _tmpOpponent_id = _cursor.getInt(_cursorIndexOfOpponentId);
        final String _tmpOpponent_name;
        if (_cursor.isNull(_cursorIndexOfOpponentName)) {
          _tmpOpponent_name = null;
        } else {
          _tmpOpponent_name = _cursor.getString(_cursorIndexOfOpponentName);
        }
        final double _tmpGameDate;
        _tmpGameDate = _cursor.getDouble(_cursorIndexOfGameDate);
        final int _tmpGameYear;
        _tmpGameYear = _cursor.getInt(_cursorIndexOfGameYear);
        final int _tmpStreamStatus;
        _tmpStreamStatus = _cursor.getInt(_cursorIndexOfStreamStatus);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpShortUrl;
        if (_cursor.isNull(_cursorIndexOfShortUrl)) {
          _tmpShortUrl = null;
        } else {
          _tmpShortUrl = _cursor.getString(_cursorIndexOfShortUrl);
        }
        final int _tmpAiStatus;
        _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpAiEnable;
        _tmpAiEnable = _cursor.getInt(_cursorIndexOfAiEnable);
        final int _tmpGamePublic;
        _tmpGamePublic = _cursor.getInt(_cursorIndexOfGamePublic);
        final int _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final int _tmpVenueType;
        _tmpVenueType = _cursor.getInt(_cursorIndexOfVenueType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final int _tmpBalltracking;
        _tmpBalltracking = _cursor.getInt(_cursorIndexOfBalltracking);
        final int _tmpPostToWebsite;
        _tmpPostToWebsite = _cursor.getInt(_cursorIndexOfPostToWebsite);
        final int _tmpIs_shared;
        _tmpIs_shared = _cursor.getInt(_cursorIndexOfIsShared);
        final int _tmpCustomtaglist_Id;
        _tmpCustomtaglist_Id = _cursor.getInt(_cursorIndexOfCustomtaglist_Id);
        final String _tmpStatisticsUrl;
        if (_cursor.isNull(_cursorIndexOfStatisticsUrl)) {
          _tmpStatisticsUrl = null;
        } else {
          _tmpStatisticsUrl = _cursor.getString(_cursorIndexOfStatisticsUrl);
        }
        final int _tmpIs_deleted;
        _tmpIs_deleted = _cursor.getInt(_cursorIndexOfIs_deleted);
        final int _tmpIsLiveBroadcasting;
        _tmpIsLiveBroadcasting = _cursor.getInt(_cursorIndexOfIsLiveBroadcasting);
        final int _tmpStat_enable;
        _tmpStat_enable = _cursor.getInt(_cursorIndexOfStat_enable);
        final int _tmpStatStatus;
        _tmpStatStatus = _cursor.getInt(_cursorIndexOfStatStatus);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpStatReportVisibility;
        _tmpStatReportVisibility = _cursor.getInt(_cursorIndexOfStatReportVisibility);
        final int _tmpShare_stat;
        _tmpShare_stat = _cursor.getInt(_cursorIndexOfShareStat);
        final int _tmpStream_status_low;
        _tmpStream_status_low = _cursor.getInt(_cursorIndexOfStreamStatusLow);
        final int _tmpUpload_status_low;
        _tmpUpload_status_low = _cursor.getInt(_cursorIndexOfUploadStatusLow);
        final int _tmpNo_likes;
        _tmpNo_likes = _cursor.getInt(_cursorIndexOfNoLikes);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final long _tmpTimeToFree;
        _tmpTimeToFree = _cursor.getLong(_cursorIndexOfTimeToFree);
        final boolean _tmpIsLiked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiked);
        // The int is turned into a boolean by comparing with 0, so any nonzero flag reads as
        // liked.
        _tmpIsLiked = _tmp_2 != 0;
        final int _tmpMultiStatReport;
        _tmpMultiStatReport = _cursor.getInt(_cursorIndexOfMultiStatReport);
        final int _tmpSchedule_type;
        _tmpSchedule_type = _cursor.getInt(_cursorIndexOfScheduleType);
        final int _tmpIs_booked;
        _tmpIs_booked = _cursor.getInt(_cursorIndexOfIsBooked);
        final String _tmpFacilityCamUniqueIds;
        if (_cursor.isNull(_cursorIndexOfFacilityCamUniqueIds)) {
          _tmpFacilityCamUniqueIds = null;
        } else {
          _tmpFacilityCamUniqueIds = _cursor.getString(_cursorIndexOfFacilityCamUniqueIds);
        }
        final long _tmpFacilityCamDuration;
        _tmpFacilityCamDuration = _cursor.getLong(_cursorIndexOfFacilityCamDuration);
        final long _tmpFacilityRoomId;
        _tmpFacilityRoomId = _cursor.getLong(_cursorIndexOfFacilityRoomId);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        // Results are added in cursor order, keeping the descending gameDate sort from the SQL.
        _result.add(new GameItem(_tmpTeams,_tmpTeamMapping,_tmpHome_team_id,_tmpHome_team_name,_tmpOpponent_id,_tmpOpponent_name,_tmpGameDate,_tmpGameYear,_tmpStreamStatus,_tmpGameType,_tmpUrl,_tmpShortUrl,_tmpAiStatus,_tmpDuration,_tmpAiEnable,_tmpGamePublic,_tmpCreatedBy,_tmpUserId,_tmpOrganizationId,_tmpVenueType,_tmpName,_tmpId,_tmpUniqueId,_tmpStatus,_tmpUploadStatus,_tmpUpdatedAt,_tmpBalltracking,_tmpPostToWebsite,_tmpIs_shared,_tmpCustomtaglist_Id,_tmpStatisticsUrl,_tmpIs_deleted,_tmpIsLiveBroadcasting,_tmpStat_enable,_tmpStatStatus,_tmpCategory,_tmpStatReportVisibility,_tmpShare_stat,_tmpStream_status_low,_tmpUpload_status_low,_tmpNo_likes,_tmpAmount,_tmpTimeToFree,_tmpIsLiked,_tmpMultiStatReport,_tmpSchedule_type,_tmpIs_booked,_tmpFacilityCamUniqueIds,_tmpFacilityCamDuration,_tmpFacilityRoomId,_tmpSyncTime));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData form of getAdditionalDetails. It runs the same join on Room's query executor and
   * reruns it after writes to either games or Schedule_AdditionalDetails.
   */
  @Override
  public LiveData<List<ScheduleGameItem>> getAllLiveData() {
    // Values are fetched by position below, so the order of this select list must stay exactly in
    // step with the index reads in call.
    final String _sql = "select teams,teamMapping,gameDate,streamStatus,gameType,url,shortUrl,aiStatus,duration,aiEnable,game_public,createdBy,userId,organizationId, name,games.id as id,uniqueId,status,uploadStatus,updatedAt,balltracking,postToWebsite,is_shared,customtaglist_id,statisticsUrl,is_deleted,isLiveBroadcasting, stat_enable,statStatus,category,statReportVisibility,share_stat,stream_status_low,upload_status_low,no_likes,amount,timeToFree,isLiked, schedule_type,home_team_point,away_team_id,away_team_point,game_result,games.home_team_id, games.opponent_id from games join Schedule_AdditionalDetails on games.id = Schedule_AdditionalDetails.game_id";
    // Zero bind slots. The statement is shared by every rerun and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both joined tables are watched, because a change to either can change the join's rows.
    // Watching only one would leave the LiveData stale after writes to the other.
    return __db.getInvalidationTracker().createLiveData(new String[]{"games","Schedule_AdditionalDetails"}, false, new Callable<List<ScheduleGameItem>>() {
      @Override
      @Nullable
      public List<ScheduleGameItem> call() throws Exception {
        // Each run opens a fresh cursor on the shared query, so every emission reflects both
        // tables at the time of that run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from this run's row count. When there are no matching pairs, an empty list is
          // emitted.
          final List<ScheduleGameItem> _result = new ArrayList<ScheduleGameItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final List<TeamsItem> _tmpTeams;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // A NULL teams column gives the converter null, so the converter decides the list the
            // item carries.
            _tmpTeams = __converter.stringToListTeamsItem(_tmp);
            final List<TeamMappingItem> _tmpTeamMapping;
            final String _tmp_1;
            if (_cursor.isNull(1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(1);
            }
            _tmpTeamMapping = __converter.stringToListTeamMappingItem(_tmp_1);
            final float _tmpGameDate;
            _tmpGameDate = _cursor.getFloat(2);
            final int _tmpStreamStatus;
            _tmpStreamStatus = _cursor.getInt(3);
            final int _tmpGameType;
            _tmpGameType = _cursor.getInt(4);
            final String _tmpUrl;
            if (_cursor.isNull(5)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(5);
            }
            final String _tmpShortUrl;
            if (_cursor.isNull(6)) {
              _tmpShortUrl = null;
            } else {
              _tmpShortUrl = _cursor.getString(6);
            }
            final int _tmpAiStatus;
            _tmpAiStatus = _cursor.getInt(7);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(8);
            final int _tmpAiEnable;
            _tmpAiEnable = _cursor.getInt(9);
            final int _tmpGamePublic;
            _tmpGamePublic = _cursor.getInt(10);
            final int _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getInt(11);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(12);
            final int _tmpOrganizationId;
            _tmpOrganizationId = _cursor.getInt(13);
            final String _tmpName;
            _tmpName = _cursor.getString(14);
            final int _tmpId;
            // Index 15 is the games.id alias, so the item holds the game's id rather than the
            // details row's id.
            _tmpId = _cursor.getInt(15);
            final int _tmpUniqueId;
            _tmpUniqueId = _cursor.getInt(16);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(17);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(18);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(19);
            final int _tmpBalltracking;
            _tmpBalltracking = _cursor.getInt(20);
            final int _tmpPostToWebsite;
            _tmpPostToWebsite = _cursor.getInt(21);
            final int _tmpIs_shared;
            _tmpIs_shared = _cursor.getInt(22);
            final int _tmpCustomtaglist_Id;
            _tmpCustomtaglist_Id = _cursor.getInt(23);
            final String _tmpStatisticsUrl;
            if (_cursor.isNull(24)) {
              _tmpStatisticsUrl = null;
            } else {
              _tmpStatisticsUrl = _cursor.getString(24);
            }
            final int _tmpIs_deleted;
            _tmpIs_deleted = _cursor.getInt(25);
            final int _tmpIsLiveBroadcasting;
            _tmpIsLiveBroadcasting = _cursor.getInt(26);
            final int _tmpStat_enable;
            _tmpStat_enable = _cursor.getInt(27);
            final int _tmpStatStatus;
            _tmpStatStatus = _cursor.getInt(28);
            final int _tmpCategory;
            _tmpCategory = _cursor.getInt(29);
            final int _tmpStatReportVisibility;
            _tmpStatReportVisibility = _cursor.getInt(30);
            final int _tmpShare_stat;
            _tmpShare_stat = _cursor.getInt(31);
            final int _tmpStream_status_low;
            _tmpStream_status_low = _cursor.getInt(32);
            final int _tmpUpload_status_low;
            _tmpUpload_status_low = _cursor.getInt(33);
            final int _tmpNo_likes;
            _tmpNo_likes = _cursor.getInt(34);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(35);
            final long _tmpTimeToFree;
            _tmpTimeToFree = _cursor.getLong(36);
            final boolean _tmpIsLiked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(37);
            // Only 0 reads as not liked, and every other stored value reads as liked.
            _tmpIsLiked = _tmp_2 != 0;
            final int _tmpMultiStatReport;
            _tmpMultiStatReport = _cursor.getInt(38);
            final String _tmpAway_team_id;
            if (_cursor.isNull(39)) {
              _tmpAway_team_id = null;
            } else {
              _tmpAway_team_id = _cursor.getString(39);
            }
            final String _tmpGame_result;
            if (_cursor.isNull(41)) {
              _tmpGame_result = null;
            } else {
              _tmpGame_result = _cursor.getString(41);
            }
            final String _tmpHome_team_id;
            if (_cursor.isNull(42)) {
              _tmpHome_team_id = null;
            } else {
              _tmpHome_team_id = _cursor.getString(42);
            }
            final int _tmpOpponent_id;
            _tmpOpponent_id = _cursor.getInt(43);
            final int _tmpSchedule_type;
            _tmpSchedule_type = _cursor.getInt(44);
            // The fourth and sixth constructor slots get null here, as in the blocking version, so
            // those fields stay unset for LiveData results too.
            _result.add(new ScheduleGameItem(_tmpTeams,_tmpTeamMapping,_tmpOpponent_id,null,_tmpSchedule_type,null,_tmpGameDate,_tmpStreamStatus,_tmpGameType,_tmpUrl,_tmpShortUrl,_tmpAiStatus,_tmpDuration,_tmpAiEnable,_tmpGamePublic,_tmpCreatedBy,_tmpUserId,_tmpOrganizationId,_tmpName,_tmpId,_tmpUniqueId,_tmpStatus,_tmpUploadStatus,_tmpUpdatedAt,_tmpBalltracking,_tmpPostToWebsite,_tmpIs_shared,_tmpCustomtaglist_Id,_tmpStatisticsUrl,_tmpIs_deleted,_tmpIsLiveBroadcasting,_tmpStat_enable,_tmpStatStatus,_tmpCategory,_tmpStatReportVisibility,_tmpShare_stat,_tmpStream_status_low,_tmpUpload_status_low,_tmpNo_likes,_tmpAmount,_tmpTimeToFree,_tmpIsLiked,_tmpMultiStatReport,_tmpGame_result,_tmpHome_team_id,_tmpAway_team_id));
          }
          return _result;
        } finally {
          // Only the cursor is closed after a run. The query stays open for the next invalidation.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable can no longer run, that is, when it is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same query and mapping as getAdditionalDetailsByGameIdLiveData. Each call creates its
   * own LiveData and bound query, so two calls for the same game are observed independently.
   */
  @Override
  public LiveData<List<AdditionalDetails>> getAllLiveDataByGameId(final int gameId) {
    final String _sql = "select * from Schedule_AdditionalDetails where game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bound gameId is fixed for this LiveData. Observing a different game needs another call.
    _statement.bindLong(_argIndex, gameId);
    // Watches only the details table, so a change to the games table does not cause a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Schedule_AdditionalDetails"}, false, new Callable<List<AdditionalDetails>>() {
      @Override
      @Nullable
      public List<AdditionalDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
          final int _cursorIndexOfAwayTeamPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_point");
          final int _cursorIndexOfGameResult = CursorUtil.getColumnIndexOrThrow(_cursor, "game_result");
          final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
          final int _cursorIndexOfHomeTeamPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_point");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          // Emits an empty list when no details row has this game_id, and never null from this
          // path.
          final List<AdditionalDetails> _result = new ArrayList<AdditionalDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpAway_team_id;
            if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
              _tmpAway_team_id = null;
            } else {
              _tmpAway_team_id = _cursor.getString(_cursorIndexOfAwayTeamId);
            }
            final String _tmpAway_team_point;
            if (_cursor.isNull(_cursorIndexOfAwayTeamPoint)) {
              _tmpAway_team_point = null;
            } else {
              _tmpAway_team_point = _cursor.getString(_cursorIndexOfAwayTeamPoint);
            }
            final String _tmpGame_result;
            if (_cursor.isNull(_cursorIndexOfGameResult)) {
              _tmpGame_result = null;
            } else {
              _tmpGame_result = _cursor.getString(_cursorIndexOfGameResult);
            }
            final String _tmpHome_team_id;
            if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
              _tmpHome_team_id = null;
            } else {
              _tmpHome_team_id = _cursor.getString(_cursorIndexOfHomeTeamId);
            }
            final String _tmpHome_team_point;
            if (_cursor.isNull(_cursorIndexOfHomeTeamPoint)) {
              _tmpHome_team_point = null;
            } else {
              _tmpHome_team_point = _cursor.getString(_cursorIndexOfHomeTeamPoint);
            }
            final Integer _tmpGame_id;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGame_id = null;
            } else {
              _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
            }
            _result.add(new AdditionalDetails(_tmpId,_tmpAway_team_id,_tmpAway_team_point,_tmpGame_result,_tmpHome_team_id,_tmpHome_team_point,_tmpGame_id));
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including one that throws, while the query is kept
          // for reruns.
          _cursor.close();
        }
      }

      // Frees the query when the callable is collected, since the LiveData holding it can no
      // longer rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one details row by its own id rather than by game_id. It returns null when no row has
   * that id.
   */
  @Override
  public AdditionalDetails getById(final int id) {
    // id is the same key that deleteById matches and that the insert binds first, so a row
    // returned here can be deleted by the same value.
    final String _sql = "select * from Schedule_AdditionalDetails where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder. Example: id 3 returns the row with id 3, or null if
    // there is none.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
      final int _cursorIndexOfAwayTeamPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_point");
      final int _cursorIndexOfGameResult = CursorUtil.getColumnIndexOrThrow(_cursor, "game_result");
      final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
      final int _cursorIndexOfHomeTeamPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_point");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final AdditionalDetails _result;
      // At most one row can be read. moveToFirst is false when nothing matched, which produces the
      // null result.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpAway_team_id;
        if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
          _tmpAway_team_id = null;
        } else {
          _tmpAway_team_id = _cursor.getString(_cursorIndexOfAwayTeamId);
        }
        final String _tmpAway_team_point;
        if (_cursor.isNull(_cursorIndexOfAwayTeamPoint)) {
          _tmpAway_team_point = null;
        } else {
          _tmpAway_team_point = _cursor.getString(_cursorIndexOfAwayTeamPoint);
        }
        final String _tmpGame_result;
        if (_cursor.isNull(_cursorIndexOfGameResult)) {
          _tmpGame_result = null;
        } else {
          _tmpGame_result = _cursor.getString(_cursorIndexOfGameResult);
        }
        final String _tmpHome_team_id;
        if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
          _tmpHome_team_id = null;
        } else {
          _tmpHome_team_id = _cursor.getString(_cursorIndexOfHomeTeamId);
        }
        final String _tmpHome_team_point;
        if (_cursor.isNull(_cursorIndexOfHomeTeamPoint)) {
          _tmpHome_team_point = null;
        } else {
          _tmpHome_team_point = _cursor.getString(_cursorIndexOfHomeTeamPoint);
        }
        final Integer _tmpGame_id;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGame_id = null;
        } else {
          _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
        }
        // Built with the same argument order used everywhere an AdditionalDetails is made, with
        // null kept for each NULL column.
        _result = new AdditionalDetails(_tmpId,_tmpAway_team_id,_tmpAway_team_point,_tmpGame_result,_tmpHome_team_id,_tmpHome_team_point,_tmpGame_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the query are released on every path, including after a failed column
      // lookup.
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so the database builder does not need to supply any converter instance
   * for this DAO. The Converter it uses is created in the field above.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
