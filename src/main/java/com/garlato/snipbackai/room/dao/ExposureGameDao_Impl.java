/*
 * Stores and reads exposure game records in the exposure_games table of a Room database,
 * implementing ExposureGameDao. Writes go through a prepared INSERT OR REPLACE that binds 29
 * columns by position, and through a reusable DELETE statement; both run inside transactions on
 * the RoomDatabase held in __db. Every read runs a select * query, looks up the 29 column indexes
 * by name, and turns each cursor row into an ExposureGameItem. SQL NULL stays Java null, and the
 * teams column is decoded through the same __converter that encoded it. The one LiveData query
 * reruns whenever exposure_games changes, while the other reads are blocking calls that refuse to
 * run inside a coroutine transaction.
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

import com.garlato.snipbackai.data.ExposureGameItem;
import com.garlato.snipbackai.data.ExposureTeamItem;
import com.garlato.snipbackai.room.dataconverter.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ExposureGameDao on top of a single RoomDatabase. The constructor prepares the insert
 * adapter and the delete statement once, and each query method builds and releases its own
 * RoomSQLiteQuery. The annotation only silences unchecked-generics and deprecation warnings and
 * has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExposureGameDao_Impl implements ExposureGameDao {
  // Database that every method works through. It opens and ends the transactions, runs the
  // queries, and supplies the invalidation tracker behind getAllLiveData. Both statement holders
  // built in the constructor are tied to this same instance, and the final field means a DAO
  // object can never be pointed at another database.
  private final RoomDatabase __db;

  // Turns one ExposureGameItem into a table row by binding its 29 getters onto the compiled INSERT
  // statement. insert() is its only user in this class.
  private final EntityInsertionAdapter<ExposureGameItem> __insertionAdapterOfExposureGameItem;

  // One converter shared by the insert path and all five read paths. The text written for teams
  // and the list read back therefore always go through the same Converter code, and the encoding
  // itself is defined there.
  private final Converter __converter = new Converter();

  // Reusable DELETE statement for deleteAll. SharedSQLiteStatement lets repeated calls reuse one
  // compiled statement, so each acquire must be paired with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the two statement holders; no SQL runs here. Each holder
  // hands over its SQL text through createQuery when a statement is first needed.
  public ExposureGameDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL, and bind fills in one statement per entity. The positions used
    // in bind must follow the column list in createQuery exactly. Otherwise values land in the
    // wrong columns, with no error whenever their types are compatible.
    this.__insertionAdapterOfExposureGameItem = new EntityInsertionAdapter<ExposureGameItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a unique or primary key
        // constraint replaces it instead of failing, so insert also acts as an update. The list
        // names 29 columns and has 29 placeholders. Adding a field means adding a column name, a
        // placeholder, and a matching bind position together.
        return "INSERT OR REPLACE INTO `exposure_games` (`venueName`,`homeTeamName`,`awayTeamName`,`gameDate`,`exposureEventName`,`postToWebsite`,`gameType`,`balltracking`,`customtaglistId`,`duration`,`jsonMemberPublic`,`updatedAt`,`venueAbbr`,`id`,`venueCourtName`,`teams`,`streamStatus`,`url`,`aiStatus`,`venueCourtId`,`aiEnable`,`exposureEventid`,`createdBy`,`userId`,`organizationId`,`name`,`uniqueId`,`status`,`uploadStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each getter to a 1-based position in the column list above, for example venueName at
      // 1, id at 14 and uploadStatus at 29. String fields use bindString and numeric fields use
      // bindLong. Every field is tested for null first.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ExposureGameItem value) {
        // The null test comes before each bind because bindLong takes a primitive long, and
        // unboxing a null Integer or Long would throw NullPointerException. A null value is stored
        // as SQL NULL instead, and the read paths turn it back into null.
        if (value.getVenueName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVenueName());
        }
        if (value.getHomeTeamName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHomeTeamName());
        }
        if (value.getAwayTeamName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAwayTeamName());
        }
        // gameDate is an Integer widened to long by bindLong. SQLite keeps it as an integer value,
        // and the read paths bring it back through getInt into an Integer.
        if (value.getGameDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGameDate());
        }
        if (value.getExposureEventName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExposureEventName());
        }
        if (value.getPostToWebsite() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPostToWebsite());
        }
        if (value.getGameType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getGameType());
        }
        if (value.getBalltracking() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getBalltracking());
        }
        if (value.getCustomtaglistId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomtaglistId());
        }
        // duration is already a Long, so bindLong receives it without widening. Its full 64-bit
        // range is written as is.
        if (value.getDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDuration());
        }
        if (value.getJsonMemberPublic() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getJsonMemberPublic());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUpdatedAt());
        }
        if (value.getVenueAbbr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVenueAbbr());
        }
        // The id getter is bound like any other nullable Integer, at position 14. insert does not
        // read back or return any key after the write.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
        if (value.getVenueCourtName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVenueCourtName());
        }
        // teams is the only field passed through __converter before binding. The converter is
        // called even when getTeams() returns null, and the String it returns decides the branch:
        // a null result is stored as SQL NULL, anything else as text.
        final String _tmp = __converter.listToStringExposureTeamsItem(value.getTeams());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        if (value.getStreamStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStreamStatus());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUrl());
        }
        if (value.getAiStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getAiStatus());
        }
        if (value.getVenueCourtId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVenueCourtId());
        }
        if (value.getAiEnable() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAiEnable());
        }
        if (value.getExposureEventid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExposureEventid());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getCreatedBy());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getUserId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOrganizationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getName());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getUniqueId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getStatus());
        }
        // Position 29 is uploadStatus, the last name in the column list. This completes the
        // one-to-one mapping between the 29 columns and the 29 placeholders.
        if (value.getUploadStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getUploadStatus());
        }
      }
    };
    // Holder for the statement used by deleteAll. Its SQL is fixed and takes no arguments, so the
    // same compiled statement can serve every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of exposure_games is removed whatever its gameType or
        // venueCourtId.
        final String _query = "DELETE FROM exposure_games";
        return _query;
      }
    };
  }

  // Writes one game inside its own transaction, replacing any row that clashes on a key under the
  // INSERT OR REPLACE above.
  @Override
  public void insert(final ExposureGameItem game) {
    // Fails fast when called from inside a Room coroutine (suspending) transaction, where this
    // blocking write is not allowed. Because it runs first, no transaction has been opened when it
    // throws.
    __db.assertNotSuspendingTransaction();
    // The explicit transaction makes the write all-or-nothing. The change then reaches observers
    // such as getAllLiveData as one commit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExposureGameItem.insert(game);
      // Reached only when the insert did not throw. Without this flag, endTransaction rolls the
      // write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed. If
      // setTransactionSuccessful was skipped, the insert is undone here.
      __db.endTransaction();
    }
  }

  // Removes every game in one transaction. The two nested try blocks give two separate guarantees:
  // the inner one always ends the transaction, and the outer one always hands the reusable
  // statement back, even if beginTransaction or the delete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins, so the release in the outer finally always has a
    // statement to hand back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, which is ignored. On an empty table this deletes 0
        // rows and still commits normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back to __preparedStmtOfDeleteAll, so later deleteAll calls can reuse
      // it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns an observable list of every game in the table. Room runs the query on its own executor
  // when the LiveData becomes active, and again whenever exposure_games is invalidated, instead of
  // on the caller's thread.
  @Override
  public LiveData<List<ExposureGameItem>> getAllLiveData() {
    final String _sql = "select * from exposure_games";
    // Acquired once, with 0 arguments, and reused by every rerun of the callable below. It is not
    // released when this method returns, because the LiveData keeps using it for as long as it can
    // refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Ties the LiveData to the exposure_games table name. Any write that touches that table
    // through this database, including insert and deleteAll here, triggers a new run of call().
    // The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"exposure_games"}, false, new Callable<List<ExposureGameItem>>() {
      @Override
      @Nullable
      public List<ExposureGameItem> call() throws Exception {
        // Each run opens a fresh cursor on the same reused statement. The false argument asks
        // DBUtil not to copy the cursor into memory first, and null means there is no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once per run, before the loop, and reused for
          // every row. getColumnIndexOrThrow throws if any of these 29 columns is missing, so a
          // schema mismatch shows up as an immediate error instead of wrong values.
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamName");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamName");
          final int _cursorIndexOfGameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDate");
          final int _cursorIndexOfExposureEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureEventName");
          final int _cursorIndexOfPostToWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "postToWebsite");
          final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
          final int _cursorIndexOfBalltracking = CursorUtil.getColumnIndexOrThrow(_cursor, "balltracking");
          final int _cursorIndexOfCustomtaglistId = CursorUtil.getColumnIndexOrThrow(_cursor, "customtaglistId");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfJsonMemberPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonMemberPublic");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfVenueAbbr = CursorUtil.getColumnIndexOrThrow(_cursor, "venueAbbr");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVenueCourtName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCourtName");
          final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
          final int _cursorIndexOfStreamStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "streamStatus");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
          final int _cursorIndexOfVenueCourtId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCourtId");
          final int _cursorIndexOfAiEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEnable");
          final int _cursorIndexOfExposureEventid = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureEventid");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          // The list is sized from the row count, so it does not grow while being filled. An empty
          // table yields an empty list, not null.
          final List<ExposureGameItem> _result = new ArrayList<ExposureGameItem>(_cursor.getCount());
          // The cursor starts before the first row, and moveToNext returns false after the last.
          // Every row is therefore visited exactly once, and an empty cursor skips the loop
          // entirely.
          while (_cursor.moveToNext()) {
            final ExposureGameItem _item;
            final String _tmpVenueName;
            // isNull is checked before reading, so a SQL NULL becomes a Java null rather than
            // whatever getString yields for a NULL cell.
            if (_cursor.isNull(_cursorIndexOfVenueName)) {
              _tmpVenueName = null;
            } else {
              _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
            }
            final String _tmpHomeTeamName;
            if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
              _tmpHomeTeamName = null;
            } else {
              _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
            }
            final String _tmpAwayTeamName;
            if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
              _tmpAwayTeamName = null;
            } else {
              _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
            }
            final Integer _tmpGameDate;
            // For numeric columns the null test is essential: getInt returns a primitive int and
            // cannot express null. For example, a game inserted with a null gameDate is bound as
            // NULL and comes back here as null, not as a number.
            if (_cursor.isNull(_cursorIndexOfGameDate)) {
              _tmpGameDate = null;
            } else {
              _tmpGameDate = _cursor.getInt(_cursorIndexOfGameDate);
            }
            final String _tmpExposureEventName;
            if (_cursor.isNull(_cursorIndexOfExposureEventName)) {
              _tmpExposureEventName = null;
            } else {
              _tmpExposureEventName = _cursor.getString(_cursorIndexOfExposureEventName);
            }
            final Integer _tmpPostToWebsite;
            if (_cursor.isNull(_cursorIndexOfPostToWebsite)) {
              _tmpPostToWebsite = null;
            } else {
              _tmpPostToWebsite = _cursor.getInt(_cursorIndexOfPostToWebsite);
            }
            final Integer _tmpGameType;
            if (_cursor.isNull(_cursorIndexOfGameType)) {
              _tmpGameType = null;
            } else {
              _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
            }
            final Integer _tmpBalltracking;
            if (_cursor.isNull(_cursorIndexOfBalltracking)) {
              _tmpBalltracking = null;
            } else {
              _tmpBalltracking = _cursor.getInt(_cursorIndexOfBalltracking);
            }
            final String _tmpCustomtaglistId;
            if (_cursor.isNull(_cursorIndexOfCustomtaglistId)) {
              _tmpCustomtaglistId = null;
            } else {
              _tmpCustomtaglistId = _cursor.getString(_cursorIndexOfCustomtaglistId);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              // duration is the one column read with getLong into a Long, matching the Long bound
              // on insert. Values outside the int range keep their full value through the round
              // trip.
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Integer _tmpJsonMemberPublic;
            if (_cursor.isNull(_cursorIndexOfJsonMemberPublic)) {
              _tmpJsonMemberPublic = null;
            } else {
              _tmpJsonMemberPublic = _cursor.getInt(_cursorIndexOfJsonMemberPublic);
            }
            final Integer _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getInt(_cursorIndexOfUpdatedAt);
            }
            final String _tmpVenueAbbr;
            if (_cursor.isNull(_cursorIndexOfVenueAbbr)) {
              _tmpVenueAbbr = null;
            } else {
              _tmpVenueAbbr = _cursor.getString(_cursorIndexOfVenueAbbr);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpVenueCourtName;
            if (_cursor.isNull(_cursorIndexOfVenueCourtName)) {
              _tmpVenueCourtName = null;
            } else {
              _tmpVenueCourtName = _cursor.getString(_cursorIndexOfVenueCourtName);
            }
            final List<ExposureTeamItem> _tmpTeams;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTeams)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTeams);
            }
            // The teams text, or null when the column is NULL, is always handed to __converter,
            // mirroring the bind step. Whatever list the converter returns goes straight into the
            // item.
            _tmpTeams = __converter.stringToListExposureTeamsItem(_tmp);
            final Integer _tmpStreamStatus;
            if (_cursor.isNull(_cursorIndexOfStreamStatus)) {
              _tmpStreamStatus = null;
            } else {
              _tmpStreamStatus = _cursor.getInt(_cursorIndexOfStreamStatus);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Integer _tmpAiStatus;
            if (_cursor.isNull(_cursorIndexOfAiStatus)) {
              _tmpAiStatus = null;
            } else {
              _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
            }
            final String _tmpVenueCourtId;
            if (_cursor.isNull(_cursorIndexOfVenueCourtId)) {
              _tmpVenueCourtId = null;
            } else {
              _tmpVenueCourtId = _cursor.getString(_cursorIndexOfVenueCourtId);
            }
            final Integer _tmpAiEnable;
            if (_cursor.isNull(_cursorIndexOfAiEnable)) {
              _tmpAiEnable = null;
            } else {
              _tmpAiEnable = _cursor.getInt(_cursorIndexOfAiEnable);
            }
            final String _tmpExposureEventid;
            if (_cursor.isNull(_cursorIndexOfExposureEventid)) {
              _tmpExposureEventid = null;
            } else {
              _tmpExposureEventid = _cursor.getString(_cursorIndexOfExposureEventid);
            }
            final Integer _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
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
            final Integer _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpUploadStatus;
            if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
              _tmpUploadStatus = null;
            } else {
              _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            }
            // Arguments follow the same order as the INSERT column list, from venueName first to
            // uploadStatus last. ExposureGameItem's constructor must keep that order, because
            // swapping two Integer or String parameters would still compile while silently mixing
            // up fields.
            _item = new ExposureGameItem(_tmpVenueName,_tmpHomeTeamName,_tmpAwayTeamName,_tmpGameDate,_tmpExposureEventName,_tmpPostToWebsite,_tmpGameType,_tmpBalltracking,_tmpCustomtaglistId,_tmpDuration,_tmpJsonMemberPublic,_tmpUpdatedAt,_tmpVenueAbbr,_tmpId,_tmpVenueCourtName,_tmpTeams,_tmpStreamStatus,_tmpUrl,_tmpAiStatus,_tmpVenueCourtId,_tmpAiEnable,_tmpExposureEventid,_tmpCreatedBy,_tmpUserId,_tmpOrganizationId,_tmpName,_tmpUniqueId,_tmpStatus,_tmpUploadStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run, including when a lookup or item construction throws, so no
          // invalidation leaves a cursor open. The statement itself stays acquired for the next
          // run.
          _cursor.close();
        }
      }

      // The statement is released only when the garbage collector finalizes this callable. It has
      // to stay valid for as long as the LiveData might rerun the query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of the games whose gameType equals the argument. Rows with a NULL gameType never
  // match, because NULL = ? is not true in SQL. When nothing matches, the result is an empty list.
  @Override
  public List<ExposureGameItem> getAllGames(final int gameType) {
    final String _sql = "select * from exposure_games where gameType =?";
    // Acquired with one argument slot, for the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding. _argIndex 1 is the first and only placeholder.
    _statement.bindLong(_argIndex, gameType);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, unlike getAllLiveData. Room rejects this call on
    // the main thread unless the database was built to allow it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamName");
      final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamName");
      final int _cursorIndexOfGameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDate");
      final int _cursorIndexOfExposureEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureEventName");
      final int _cursorIndexOfPostToWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "postToWebsite");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfBalltracking = CursorUtil.getColumnIndexOrThrow(_cursor, "balltracking");
      final int _cursorIndexOfCustomtaglistId = CursorUtil.getColumnIndexOrThrow(_cursor, "customtaglistId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfJsonMemberPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonMemberPublic");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfVenueAbbr = CursorUtil.getColumnIndexOrThrow(_cursor, "venueAbbr");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVenueCourtName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCourtName");
      final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
      final int _cursorIndexOfStreamStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "streamStatus");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
      final int _cursorIndexOfVenueCourtId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCourtId");
      final int _cursorIndexOfAiEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEnable");
      final int _cursorIndexOfExposureEventid = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureEventid");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      // One list entry per matching row. The order is whatever SQLite produces, since the query
      // has no ORDER BY.
      final List<ExposureGameItem> _result = new ArrayList<ExposureGameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExposureGameItem _item;
        final String _tmpVenueName;
        if (_cursor.isNull(_cursorIndexOfVenueName)) {
          _tmpVenueName = null;
        } else {
          _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
        }
        final String _tmpHomeTeamName;
        if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
          _tmpHomeTeamName = null;
        } else {
          _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
        }
        final String _tmpAwayTeamName;
        if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
          _tmpAwayTeamName = null;
        } else {
          _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
        }
        final Integer _tmpGameDate;
        if (_cursor.isNull(_cursorIndexOfGameDate)) {
          _tmpGameDate = null;
        } else {
          _tmpGameDate = _cursor.getInt(_cursorIndexOfGameDate);
        }
        final String _tmpExposureEventName;
        if (_cursor.isNull(_cursorIndexOfExposureEventName)) {
          _tmpExposureEventName = null;
        } else {
          _tmpExposureEventName = _cursor.getString(_cursorIndexOfExposureEventName);
        }
        final Integer _tmpPostToWebsite;
        if (_cursor.isNull(_cursorIndexOfPostToWebsite)) {
          _tmpPostToWebsite = null;
        } else {
          _tmpPostToWebsite = _cursor.getInt(_cursorIndexOfPostToWebsite);
        }
        final Integer _tmpGameType;
        if (_cursor.isNull(_cursorIndexOfGameType)) {
          _tmpGameType = null;
        } else {
          _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        }
        final Integer _tmpBalltracking;
        if (_cursor.isNull(_cursorIndexOfBalltracking)) {
          _tmpBalltracking = null;
        } else {
          _tmpBalltracking = _cursor.getInt(_cursorIndexOfBalltracking);
        }
        final String _tmpCustomtaglistId;
        if (_cursor.isNull(_cursorIndexOfCustomtaglistId)) {
          _tmpCustomtaglistId = null;
        } else {
          _tmpCustomtaglistId = _cursor.getString(_cursorIndexOfCustomtaglistId);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Integer _tmpJsonMemberPublic;
        if (_cursor.isNull(_cursorIndexOfJsonMemberPublic)) {
          _tmpJsonMemberPublic = null;
        } else {
          _tmpJsonMemberPublic = _cursor.getInt(_cursorIndexOfJsonMemberPublic);
        }
        final Integer _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getInt(_cursorIndexOfUpdatedAt);
        }
        final String _tmpVenueAbbr;
        if (_cursor.isNull(_cursorIndexOfVenueAbbr)) {
          _tmpVenueAbbr = null;
        } else {
          _tmpVenueAbbr = _cursor.getString(_cursorIndexOfVenueAbbr);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpVenueCourtName;
        if (_cursor.isNull(_cursorIndexOfVenueCourtName)) {
          _tmpVenueCourtName = null;
        } else {
          _tmpVenueCourtName = _cursor.getString(_cursorIndexOfVenueCourtName);
        }
        final List<ExposureTeamItem> _tmpTeams;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTeams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTeams);
        }
        _tmpTeams = __converter.stringToListExposureTeamsItem(_tmp);
        final Integer _tmpStreamStatus;
        if (_cursor.isNull(_cursorIndexOfStreamStatus)) {
          _tmpStreamStatus = null;
        } else {
          _tmpStreamStatus = _cursor.getInt(_cursorIndexOfStreamStatus);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmpAiStatus;
        if (_cursor.isNull(_cursorIndexOfAiStatus)) {
          _tmpAiStatus = null;
        } else {
          _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
        }
        final String _tmpVenueCourtId;
        if (_cursor.isNull(_cursorIndexOfVenueCourtId)) {
          _tmpVenueCourtId = null;
        } else {
          _tmpVenueCourtId = _cursor.getString(_cursorIndexOfVenueCourtId);
        }
        final Integer _tmpAiEnable;
        if (_cursor.isNull(_cursorIndexOfAiEnable)) {
          _tmpAiEnable = null;
        } else {
          _tmpAiEnable = _cursor.getInt(_cursorIndexOfAiEnable);
        }
        final String _tmpExposureEventid;
        if (_cursor.isNull(_cursorIndexOfExposureEventid)) {
          _tmpExposureEventid = null;
        } else {
          _tmpExposureEventid = _cursor.getString(_cursorIndexOfExposureEventid);
        }
        final Integer _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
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
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpUploadStatus;
        if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
          _tmpUploadStatus = null;
        } else {
          _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        }
        // Each row builds a new item that holds no reference to the cursor. The list therefore
        // stays usable after the cursor is closed below.
        _item = new ExposureGameItem(_tmpVenueName,_tmpHomeTeamName,_tmpAwayTeamName,_tmpGameDate,_tmpExposureEventName,_tmpPostToWebsite,_tmpGameType,_tmpBalltracking,_tmpCustomtaglistId,_tmpDuration,_tmpJsonMemberPublic,_tmpUpdatedAt,_tmpVenueAbbr,_tmpId,_tmpVenueCourtName,_tmpTeams,_tmpStreamStatus,_tmpUrl,_tmpAiStatus,_tmpVenueCourtId,_tmpAiEnable,_tmpExposureEventid,_tmpCreatedBy,_tmpUserId,_tmpOrganizationId,_tmpName,_tmpUniqueId,_tmpStatus,_tmpUploadStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if a column
      // lookup throws. The pooled RoomSQLiteQuery is handed back on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists games with no court assigned, meaning venueCourtId is either the empty string or NULL.
  // Both tests are needed, because venueCourtId = '' is not true for a NULL value.
  @Override
  public List<ExposureGameItem> getAllGames() {
    // For example, three rows with venueCourtId '', NULL and '0' give two results here. The '0'
    // row is not returned, and getAllTournament excludes it too, so such a game shows up in
    // neither list.
    final String _sql = "select * from exposure_games where venueCourtId = '' or venueCourtId is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamName");
      final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamName");
      final int _cursorIndexOfGameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDate");
      final int _cursorIndexOfExposureEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureEventName");
      final int _cursorIndexOfPostToWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "postToWebsite");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfBalltracking = CursorUtil.getColumnIndexOrThrow(_cursor, "balltracking");
      final int _cursorIndexOfCustomtaglistId = CursorUtil.getColumnIndexOrThrow(_cursor, "customtaglistId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfJsonMemberPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonMemberPublic");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfVenueAbbr = CursorUtil.getColumnIndexOrThrow(_cursor, "venueAbbr");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVenueCourtName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCourtName");
      final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
      final int _cursorIndexOfStreamStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "streamStatus");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
      final int _cursorIndexOfVenueCourtId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCourtId");
      final int _cursorIndexOfAiEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEnable");
      final int _cursorIndexOfExposureEventid = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureEventid");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      // Rows stored with a NULL venueCourtId come back with a null field, and rows stored with ''
      // come back with an empty string. Both shapes can appear in this list.
      final List<ExposureGameItem> _result = new ArrayList<ExposureGameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExposureGameItem _item;
        final String _tmpVenueName;
        if (_cursor.isNull(_cursorIndexOfVenueName)) {
          _tmpVenueName = null;
        } else {
          _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
        }
        final String _tmpHomeTeamName;
        if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
          _tmpHomeTeamName = null;
        } else {
          _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
        }
        final String _tmpAwayTeamName;
        if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
          _tmpAwayTeamName = null;
        } else {
          _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
        }
        final Integer _tmpGameDate;
        if (_cursor.isNull(_cursorIndexOfGameDate)) {
          _tmpGameDate = null;
        } else {
          _tmpGameDate = _cursor.getInt(_cursorIndexOfGameDate);
        }
        final String _tmpExposureEventName;
        if (_cursor.isNull(_cursorIndexOfExposureEventName)) {
          _tmpExposureEventName = null;
        } else {
          _tmpExposureEventName = _cursor.getString(_cursorIndexOfExposureEventName);
        }
        final Integer _tmpPostToWebsite;
        if (_cursor.isNull(_cursorIndexOfPostToWebsite)) {
          _tmpPostToWebsite = null;
        } else {
          _tmpPostToWebsite = _cursor.getInt(_cursorIndexOfPostToWebsite);
        }
        final Integer _tmpGameType;
        if (_cursor.isNull(_cursorIndexOfGameType)) {
          _tmpGameType = null;
        } else {
          _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        }
        final Integer _tmpBalltracking;
        if (_cursor.isNull(_cursorIndexOfBalltracking)) {
          _tmpBalltracking = null;
        } else {
          _tmpBalltracking = _cursor.getInt(_cursorIndexOfBalltracking);
        }
        final String _tmpCustomtaglistId;
        if (_cursor.isNull(_cursorIndexOfCustomtaglistId)) {
          _tmpCustomtaglistId = null;
        } else {
          _tmpCustomtaglistId = _cursor.getString(_cursorIndexOfCustomtaglistId);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Integer _tmpJsonMemberPublic;
        if (_cursor.isNull(_cursorIndexOfJsonMemberPublic)) {
          _tmpJsonMemberPublic = null;
        } else {
          _tmpJsonMemberPublic = _cursor.getInt(_cursorIndexOfJsonMemberPublic);
        }
        final Integer _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getInt(_cursorIndexOfUpdatedAt);
        }
        final String _tmpVenueAbbr;
        if (_cursor.isNull(_cursorIndexOfVenueAbbr)) {
          _tmpVenueAbbr = null;
        } else {
          _tmpVenueAbbr = _cursor.getString(_cursorIndexOfVenueAbbr);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpVenueCourtName;
        if (_cursor.isNull(_cursorIndexOfVenueCourtName)) {
          _tmpVenueCourtName = null;
        } else {
          _tmpVenueCourtName = _cursor.getString(_cursorIndexOfVenueCourtName);
        }
        final List<ExposureTeamItem> _tmpTeams;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTeams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTeams);
        }
        _tmpTeams = __converter.stringToListExposureTeamsItem(_tmp);
        final Integer _tmpStreamStatus;
        if (_cursor.isNull(_cursorIndexOfStreamStatus)) {
          _tmpStreamStatus = null;
        } else {
          _tmpStreamStatus = _cursor.getInt(_cursorIndexOfStreamStatus);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmpAiStatus;
        if (_cursor.isNull(_cursorIndexOfAiStatus)) {
          _tmpAiStatus = null;
        } else {
          _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
        }
        final String _tmpVenueCourtId;
        if (_cursor.isNull(_cursorIndexOfVenueCourtId)) {
          _tmpVenueCourtId = null;
        } else {
          _tmpVenueCourtId = _cursor.getString(_cursorIndexOfVenueCourtId);
        }
        final Integer _tmpAiEnable;
        if (_cursor.isNull(_cursorIndexOfAiEnable)) {
          _tmpAiEnable = null;
        } else {
          _tmpAiEnable = _cursor.getInt(_cursorIndexOfAiEnable);
        }
        final String _tmpExposureEventid;
        if (_cursor.isNull(_cursorIndexOfExposureEventid)) {
          _tmpExposureEventid = null;
        } else {
          _tmpExposureEventid = _cursor.getString(_cursorIndexOfExposureEventid);
        }
        final Integer _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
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
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpUploadStatus;
        if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
          _tmpUploadStatus = null;
        } else {
          _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        }
        _item = new ExposureGameItem(_tmpVenueName,_tmpHomeTeamName,_tmpAwayTeamName,_tmpGameDate,_tmpExposureEventName,_tmpPostToWebsite,_tmpGameType,_tmpBalltracking,_tmpCustomtaglistId,_tmpDuration,_tmpJsonMemberPublic,_tmpUpdatedAt,_tmpVenueAbbr,_tmpId,_tmpVenueCourtName,_tmpTeams,_tmpStreamStatus,_tmpUrl,_tmpAiStatus,_tmpVenueCourtId,_tmpAiEnable,_tmpExposureEventid,_tmpCreatedBy,_tmpUserId,_tmpOrganizationId,_tmpName,_tmpUniqueId,_tmpStatus,_tmpUploadStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one game per distinct court, taken from games whose venueCourtId is neither empty,
  // NULL nor '0'. Which game of a court is returned is not fixed by the query.
  @Override
  public List<ExposureGameItem> getAllTournament() {
    // venueCourtId != '' also filters out NULL, because comparing NULL gives NULL, which WHERE
    // treats as false. GROUP BY venueCourtId with bare select * columns makes SQLite return one
    // row per court, with the other columns taken from one of that court's rows. For example,
    // three games on court A and one on court B give two items.
    final String _sql = "select * from exposure_games where venueCourtId !='' and venueCourtId !='0' group by venueCourtId ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamName");
      final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamName");
      final int _cursorIndexOfGameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDate");
      final int _cursorIndexOfExposureEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureEventName");
      final int _cursorIndexOfPostToWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "postToWebsite");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfBalltracking = CursorUtil.getColumnIndexOrThrow(_cursor, "balltracking");
      final int _cursorIndexOfCustomtaglistId = CursorUtil.getColumnIndexOrThrow(_cursor, "customtaglistId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfJsonMemberPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonMemberPublic");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfVenueAbbr = CursorUtil.getColumnIndexOrThrow(_cursor, "venueAbbr");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVenueCourtName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCourtName");
      final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
      final int _cursorIndexOfStreamStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "streamStatus");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
      final int _cursorIndexOfVenueCourtId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCourtId");
      final int _cursorIndexOfAiEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEnable");
      final int _cursorIndexOfExposureEventid = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureEventid");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      // The capacity here is the number of groups, that is the number of distinct courts, not the
      // number of games stored.
      final List<ExposureGameItem> _result = new ArrayList<ExposureGameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExposureGameItem _item;
        final String _tmpVenueName;
        if (_cursor.isNull(_cursorIndexOfVenueName)) {
          _tmpVenueName = null;
        } else {
          _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
        }
        final String _tmpHomeTeamName;
        if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
          _tmpHomeTeamName = null;
        } else {
          _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
        }
        final String _tmpAwayTeamName;
        if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
          _tmpAwayTeamName = null;
        } else {
          _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
        }
        final Integer _tmpGameDate;
        if (_cursor.isNull(_cursorIndexOfGameDate)) {
          _tmpGameDate = null;
        } else {
          _tmpGameDate = _cursor.getInt(_cursorIndexOfGameDate);
        }
        final String _tmpExposureEventName;
        if (_cursor.isNull(_cursorIndexOfExposureEventName)) {
          _tmpExposureEventName = null;
        } else {
          _tmpExposureEventName = _cursor.getString(_cursorIndexOfExposureEventName);
        }
        final Integer _tmpPostToWebsite;
        if (_cursor.isNull(_cursorIndexOfPostToWebsite)) {
          _tmpPostToWebsite = null;
        } else {
          _tmpPostToWebsite = _cursor.getInt(_cursorIndexOfPostToWebsite);
        }
        final Integer _tmpGameType;
        if (_cursor.isNull(_cursorIndexOfGameType)) {
          _tmpGameType = null;
        } else {
          _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        }
        final Integer _tmpBalltracking;
        if (_cursor.isNull(_cursorIndexOfBalltracking)) {
          _tmpBalltracking = null;
        } else {
          _tmpBalltracking = _cursor.getInt(_cursorIndexOfBalltracking);
        }
        final String _tmpCustomtaglistId;
        if (_cursor.isNull(_cursorIndexOfCustomtaglistId)) {
          _tmpCustomtaglistId = null;
        } else {
          _tmpCustomtaglistId = _cursor.getString(_cursorIndexOfCustomtaglistId);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Integer _tmpJsonMemberPublic;
        if (_cursor.isNull(_cursorIndexOfJsonMemberPublic)) {
          _tmpJsonMemberPublic = null;
        } else {
          _tmpJsonMemberPublic = _cursor.getInt(_cursorIndexOfJsonMemberPublic);
        }
        final Integer _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getInt(_cursorIndexOfUpdatedAt);
        }
        final String _tmpVenueAbbr;
        if (_cursor.isNull(_cursorIndexOfVenueAbbr)) {
          _tmpVenueAbbr = null;
        } else {
          _tmpVenueAbbr = _cursor.getString(_cursorIndexOfVenueAbbr);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpVenueCourtName;
        if (_cursor.isNull(_cursorIndexOfVenueCourtName)) {
          _tmpVenueCourtName = null;
        } else {
          _tmpVenueCourtName = _cursor.getString(_cursorIndexOfVenueCourtName);
        }
        final List<ExposureTeamItem> _tmpTeams;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTeams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTeams);
        }
        _tmpTeams = __converter.stringToListExposureTeamsItem(_tmp);
        final Integer _tmpStreamStatus;
        if (_cursor.isNull(_cursorIndexOfStreamStatus)) {
          _tmpStreamStatus = null;
        } else {
          _tmpStreamStatus = _cursor.getInt(_cursorIndexOfStreamStatus);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmpAiStatus;
        if (_cursor.isNull(_cursorIndexOfAiStatus)) {
          _tmpAiStatus = null;
        } else {
          _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
        }
        final String _tmpVenueCourtId;
        if (_cursor.isNull(_cursorIndexOfVenueCourtId)) {
          _tmpVenueCourtId = null;
        } else {
          _tmpVenueCourtId = _cursor.getString(_cursorIndexOfVenueCourtId);
        }
        final Integer _tmpAiEnable;
        if (_cursor.isNull(_cursorIndexOfAiEnable)) {
          _tmpAiEnable = null;
        } else {
          _tmpAiEnable = _cursor.getInt(_cursorIndexOfAiEnable);
        }
        final String _tmpExposureEventid;
        if (_cursor.isNull(_cursorIndexOfExposureEventid)) {
          _tmpExposureEventid = null;
        } else {
          _tmpExposureEventid = _cursor.getString(_cursorIndexOfExposureEventid);
        }
        final Integer _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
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
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpUploadStatus;
        if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
          _tmpUploadStatus = null;
        } else {
          _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        }
        // Each item stands for a whole court, but its per-game fields such as names, id and teams
        // belong to just one of that court's games.
        _item = new ExposureGameItem(_tmpVenueName,_tmpHomeTeamName,_tmpAwayTeamName,_tmpGameDate,_tmpExposureEventName,_tmpPostToWebsite,_tmpGameType,_tmpBalltracking,_tmpCustomtaglistId,_tmpDuration,_tmpJsonMemberPublic,_tmpUpdatedAt,_tmpVenueAbbr,_tmpId,_tmpVenueCourtName,_tmpTeams,_tmpStreamStatus,_tmpUrl,_tmpAiStatus,_tmpVenueCourtId,_tmpAiEnable,_tmpExposureEventid,_tmpCreatedBy,_tmpUserId,_tmpOrganizationId,_tmpName,_tmpUniqueId,_tmpStatus,_tmpUploadStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up games by id, binding gameId as text. The result is a list: an id with no row gives an
  // empty list rather than null.
  @Override
  public List<ExposureGameItem> getGameByGameId(final String gameId) {
    final String _sql = "select * from exposure_games where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString fills the single placeholder at index 1. Because the value is bound as a
    // parameter, any quotes inside gameId are treated as data, not as SQL.
    _statement.bindString(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamName");
      final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamName");
      final int _cursorIndexOfGameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDate");
      final int _cursorIndexOfExposureEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureEventName");
      final int _cursorIndexOfPostToWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "postToWebsite");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfBalltracking = CursorUtil.getColumnIndexOrThrow(_cursor, "balltracking");
      final int _cursorIndexOfCustomtaglistId = CursorUtil.getColumnIndexOrThrow(_cursor, "customtaglistId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfJsonMemberPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonMemberPublic");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfVenueAbbr = CursorUtil.getColumnIndexOrThrow(_cursor, "venueAbbr");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVenueCourtName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCourtName");
      final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
      final int _cursorIndexOfStreamStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "streamStatus");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
      final int _cursorIndexOfVenueCourtId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCourtId");
      final int _cursorIndexOfAiEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEnable");
      final int _cursorIndexOfExposureEventid = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureEventid");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final List<ExposureGameItem> _result = new ArrayList<ExposureGameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExposureGameItem _item;
        final String _tmpVenueName;
        if (_cursor.isNull(_cursorIndexOfVenueName)) {
          _tmpVenueName = null;
        } else {
          _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
        }
        final String _tmpHomeTeamName;
        if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
          _tmpHomeTeamName = null;
        } else {
          _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
        }
        final String _tmpAwayTeamName;
        if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
          _tmpAwayTeamName = null;
        } else {
          _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
        }
        final Integer _tmpGameDate;
        if (_cursor.isNull(_cursorIndexOfGameDate)) {
          _tmpGameDate = null;
        } else {
          _tmpGameDate = _cursor.getInt(_cursorIndexOfGameDate);
        }
        final String _tmpExposureEventName;
        if (_cursor.isNull(_cursorIndexOfExposureEventName)) {
          _tmpExposureEventName = null;
        } else {
          _tmpExposureEventName = _cursor.getString(_cursorIndexOfExposureEventName);
        }
        final Integer _tmpPostToWebsite;
        if (_cursor.isNull(_cursorIndexOfPostToWebsite)) {
          _tmpPostToWebsite = null;
        } else {
          _tmpPostToWebsite = _cursor.getInt(_cursorIndexOfPostToWebsite);
        }
        final Integer _tmpGameType;
        if (_cursor.isNull(_cursorIndexOfGameType)) {
          _tmpGameType = null;
        } else {
          _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        }
        final Integer _tmpBalltracking;
        if (_cursor.isNull(_cursorIndexOfBalltracking)) {
          _tmpBalltracking = null;
        } else {
          _tmpBalltracking = _cursor.getInt(_cursorIndexOfBalltracking);
        }
        final String _tmpCustomtaglistId;
        if (_cursor.isNull(_cursorIndexOfCustomtaglistId)) {
          _tmpCustomtaglistId = null;
        } else {
          _tmpCustomtaglistId = _cursor.getString(_cursorIndexOfCustomtaglistId);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Integer _tmpJsonMemberPublic;
        if (_cursor.isNull(_cursorIndexOfJsonMemberPublic)) {
          _tmpJsonMemberPublic = null;
        } else {
          _tmpJsonMemberPublic = _cursor.getInt(_cursorIndexOfJsonMemberPublic);
        }
        final Integer _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getInt(_cursorIndexOfUpdatedAt);
        }
        final String _tmpVenueAbbr;
        if (_cursor.isNull(_cursorIndexOfVenueAbbr)) {
          _tmpVenueAbbr = null;
        } else {
          _tmpVenueAbbr = _cursor.getString(_cursorIndexOfVenueAbbr);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpVenueCourtName;
        if (_cursor.isNull(_cursorIndexOfVenueCourtName)) {
          _tmpVenueCourtName = null;
        } else {
          _tmpVenueCourtName = _cursor.getString(_cursorIndexOfVenueCourtName);
        }
        final List<ExposureTeamItem> _tmpTeams;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTeams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTeams);
        }
        _tmpTeams = __converter.stringToListExposureTeamsItem(_tmp);
        final Integer _tmpStreamStatus;
        if (_cursor.isNull(_cursorIndexOfStreamStatus)) {
          _tmpStreamStatus = null;
        } else {
          _tmpStreamStatus = _cursor.getInt(_cursorIndexOfStreamStatus);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmpAiStatus;
        if (_cursor.isNull(_cursorIndexOfAiStatus)) {
          _tmpAiStatus = null;
        } else {
          _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
        }
        final String _tmpVenueCourtId;
        if (_cursor.isNull(_cursorIndexOfVenueCourtId)) {
          _tmpVenueCourtId = null;
        } else {
          _tmpVenueCourtId = _cursor.getString(_cursorIndexOfVenueCourtId);
        }
        final Integer _tmpAiEnable;
        if (_cursor.isNull(_cursorIndexOfAiEnable)) {
          _tmpAiEnable = null;
        } else {
          _tmpAiEnable = _cursor.getInt(_cursorIndexOfAiEnable);
        }
        final String _tmpExposureEventid;
        if (_cursor.isNull(_cursorIndexOfExposureEventid)) {
          _tmpExposureEventid = null;
        } else {
          _tmpExposureEventid = _cursor.getString(_cursorIndexOfExposureEventid);
        }
        final Integer _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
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
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpUploadStatus;
        if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
          _tmpUploadStatus = null;
        } else {
          _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        }
        _item = new ExposureGameItem(_tmpVenueName,_tmpHomeTeamName,_tmpAwayTeamName,_tmpGameDate,_tmpExposureEventName,_tmpPostToWebsite,_tmpGameType,_tmpBalltracking,_tmpCustomtaglistId,_tmpDuration,_tmpJsonMemberPublic,_tmpUpdatedAt,_tmpVenueAbbr,_tmpId,_tmpVenueCourtName,_tmpTeams,_tmpStreamStatus,_tmpUrl,_tmpAiStatus,_tmpVenueCourtId,_tmpAiEnable,_tmpExposureEventid,_tmpCreatedBy,_tmpUserId,_tmpOrganizationId,_tmpName,_tmpUniqueId,_tmpStatus,_tmpUploadStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every game on the court given by venueCourtId. Unlike getAllTournament, no grouping is
  // done, so all games on that court are returned.
  @Override
  public List<ExposureGameItem> getGameById(final String venueCourtId) {
    // This is an exact text match. Passing '' returns rows stored with an empty venueCourtId but
    // not rows with NULL, which only the no-argument getAllGames covers. The trailing space in the
    // SQL has no effect.
    final String _sql = "select * from exposure_games where venueCourtId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a parameter at index 1, the only placeholder, so the court id is never spliced into
    // the SQL text.
    _statement.bindString(_argIndex, venueCourtId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamName");
      final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamName");
      final int _cursorIndexOfGameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDate");
      final int _cursorIndexOfExposureEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureEventName");
      final int _cursorIndexOfPostToWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "postToWebsite");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfBalltracking = CursorUtil.getColumnIndexOrThrow(_cursor, "balltracking");
      final int _cursorIndexOfCustomtaglistId = CursorUtil.getColumnIndexOrThrow(_cursor, "customtaglistId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfJsonMemberPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonMemberPublic");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfVenueAbbr = CursorUtil.getColumnIndexOrThrow(_cursor, "venueAbbr");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVenueCourtName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCourtName");
      final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
      final int _cursorIndexOfStreamStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "streamStatus");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
      final int _cursorIndexOfVenueCourtId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCourtId");
      final int _cursorIndexOfAiEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEnable");
      final int _cursorIndexOfExposureEventid = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureEventid");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      // The capacity equals the number of games on that court. Each game appears once, even when
      // fields other than venueCourtId repeat across rows.
      final List<ExposureGameItem> _result = new ArrayList<ExposureGameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExposureGameItem _item;
        final String _tmpVenueName;
        if (_cursor.isNull(_cursorIndexOfVenueName)) {
          _tmpVenueName = null;
        } else {
          _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
        }
        final String _tmpHomeTeamName;
        if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
          _tmpHomeTeamName = null;
        } else {
          _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
        }
        final String _tmpAwayTeamName;
        if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
          _tmpAwayTeamName = null;
        } else {
          _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
        }
        final Integer _tmpGameDate;
        if (_cursor.isNull(_cursorIndexOfGameDate)) {
          _tmpGameDate = null;
        } else {
          _tmpGameDate = _cursor.getInt(_cursorIndexOfGameDate);
        }
        final String _tmpExposureEventName;
        if (_cursor.isNull(_cursorIndexOfExposureEventName)) {
          _tmpExposureEventName = null;
        } else {
          _tmpExposureEventName = _cursor.getString(_cursorIndexOfExposureEventName);
        }
        final Integer _tmpPostToWebsite;
        if (_cursor.isNull(_cursorIndexOfPostToWebsite)) {
          _tmpPostToWebsite = null;
        } else {
          _tmpPostToWebsite = _cursor.getInt(_cursorIndexOfPostToWebsite);
        }
        final Integer _tmpGameType;
        if (_cursor.isNull(_cursorIndexOfGameType)) {
          _tmpGameType = null;
        } else {
          _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        }
        final Integer _tmpBalltracking;
        if (_cursor.isNull(_cursorIndexOfBalltracking)) {
          _tmpBalltracking = null;
        } else {
          _tmpBalltracking = _cursor.getInt(_cursorIndexOfBalltracking);
        }
        final String _tmpCustomtaglistId;
        if (_cursor.isNull(_cursorIndexOfCustomtaglistId)) {
          _tmpCustomtaglistId = null;
        } else {
          _tmpCustomtaglistId = _cursor.getString(_cursorIndexOfCustomtaglistId);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Integer _tmpJsonMemberPublic;
        if (_cursor.isNull(_cursorIndexOfJsonMemberPublic)) {
          _tmpJsonMemberPublic = null;
        } else {
          _tmpJsonMemberPublic = _cursor.getInt(_cursorIndexOfJsonMemberPublic);
        }
        final Integer _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getInt(_cursorIndexOfUpdatedAt);
        }
        final String _tmpVenueAbbr;
        if (_cursor.isNull(_cursorIndexOfVenueAbbr)) {
          _tmpVenueAbbr = null;
        } else {
          _tmpVenueAbbr = _cursor.getString(_cursorIndexOfVenueAbbr);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpVenueCourtName;
        if (_cursor.isNull(_cursorIndexOfVenueCourtName)) {
          _tmpVenueCourtName = null;
        } else {
          _tmpVenueCourtName = _cursor.getString(_cursorIndexOfVenueCourtName);
        }
        final List<ExposureTeamItem> _tmpTeams;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTeams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTeams);
        }
        _tmpTeams = __converter.stringToListExposureTeamsItem(_tmp);
        final Integer _tmpStreamStatus;
        if (_cursor.isNull(_cursorIndexOfStreamStatus)) {
          _tmpStreamStatus = null;
        } else {
          _tmpStreamStatus = _cursor.getInt(_cursorIndexOfStreamStatus);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmpAiStatus;
        if (_cursor.isNull(_cursorIndexOfAiStatus)) {
          _tmpAiStatus = null;
        } else {
          _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
        }
        final String _tmpVenueCourtId;
        if (_cursor.isNull(_cursorIndexOfVenueCourtId)) {
          _tmpVenueCourtId = null;
        } else {
          _tmpVenueCourtId = _cursor.getString(_cursorIndexOfVenueCourtId);
        }
        final Integer _tmpAiEnable;
        if (_cursor.isNull(_cursorIndexOfAiEnable)) {
          _tmpAiEnable = null;
        } else {
          _tmpAiEnable = _cursor.getInt(_cursorIndexOfAiEnable);
        }
        final String _tmpExposureEventid;
        if (_cursor.isNull(_cursorIndexOfExposureEventid)) {
          _tmpExposureEventid = null;
        } else {
          _tmpExposureEventid = _cursor.getString(_cursorIndexOfExposureEventid);
        }
        final Integer _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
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
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpUploadStatus;
        if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
          _tmpUploadStatus = null;
        } else {
          _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        }
        _item = new ExposureGameItem(_tmpVenueName,_tmpHomeTeamName,_tmpAwayTeamName,_tmpGameDate,_tmpExposureEventName,_tmpPostToWebsite,_tmpGameType,_tmpBalltracking,_tmpCustomtaglistId,_tmpDuration,_tmpJsonMemberPublic,_tmpUpdatedAt,_tmpVenueAbbr,_tmpId,_tmpVenueCourtName,_tmpTeams,_tmpStreamStatus,_tmpUrl,_tmpAiStatus,_tmpVenueCourtId,_tmpAiEnable,_tmpExposureEventid,_tmpCreatedBy,_tmpUserId,_tmpOrganizationId,_tmpName,_tmpUniqueId,_tmpStatus,_tmpUploadStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converters that must be supplied when the database is built. The list is
  // empty, since this class creates its own Converter in __converter instead of receiving one.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
