/*
 * Stores and reads session rows in the Sessions SQLite table through Room, mapping each row to and
 * from a SessionItem with 35 columns. Writes take three routes: the insertion adapter writes a
 * whole entity with insert-or-replace, the update adapter rewrites a whole row chosen by id, and
 * fixed SQL statements handle most deletes and single-column updates. Every write opens its own
 * database transaction. Reads bind a pooled RoomSQLiteQuery and walk a cursor, turning SQL NULL
 * into Java null and 0/1 integers into booleans, then close the cursor and return the query to the
 * pool. Two reads return LiveData that reruns its query whenever the invalidation tracker reports
 * a change to the sessions table.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlato.snipbackai.data.SessionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionsDao_Impl implements SessionsDao {
  // This is the database that every statement is compiled against and every transaction is opened
  // on. The LiveData reads also use its invalidation tracker to learn when the sessions table
  // changes.
  private final RoomDatabase __db;

  // Used by both insert overloads. Each call binds all 35 values of one SessionItem and runs the
  // INSERT OR REPLACE once per entity.
  private final EntityInsertionAdapter<SessionItem> __insertionAdapterOfSessionItem;

  // Used only by update. It binds all 35 columns plus the id again for the WHERE clause, so the
  // whole stored row is overwritten with the entity's current values.
  private final EntityDeletionOrUpdateAdapter<SessionItem> __updateAdapterOfSessionItem;

  // Each SharedSQLiteStatement field holds one fixed SQL text. The acquire call hands out a
  // compiled statement, and release hands it back so later calls can reuse it instead of compiling
  // again. Every method that uses one releases it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Holds the delete-by-gameId SQL. The caller binds the game id as the single placeholder before
  // running it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

  // Holds the delete-by-id SQL. Its single placeholder takes the session id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySessionId;

  // Holds the SQL that renumbers a row's id. It has two placeholders: the new id comes first and
  // the old id second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionId;

  // Holds the SQL that sets only the status column of one row, chosen by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionStatus;

  // Holds the SQL that sets status and duration together in one statement, so both values change
  // under a single row update.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionStatusAndTime;

  // Holds the SQL that writes the deviceName column of one row, chosen by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionName;

  // Builds every adapter and fixed statement up front from the given database. The SQL that each
  // createQuery returns is compiled when the statement is first acquired, not here.
  public SessionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionItem = new EntityInsertionAdapter<SessionItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 35 placeholders are filled by bind in exactly the column order listed. If a row with
        // the same unique key already exists, SQLite deletes it and inserts this one. Every column
        // is then replaced, and a column becomes NULL wherever the entity holds null; no old value
        // is merged in.
        return "INSERT OR REPLACE INTO `Sessions` (`id`,`uniqueId`,`gameId`,`userId`,`organizationId`,`jobId`,`jobStatus`,`jobStatusCode`,`count`,`endTime`,`createdAt`,`createdAtTimestamp`,`createdDate`,`updatedAt`,`duration`,`totalDuration`,`isWidescreen`,`status`,`lowQualityStatus`,`aiStatus`,`url`,`ballTrackUrl`,`hlsUrl`,`aiHlsUrl`,`livestream_uid`,`rtmp_stream_url`,`rtmp_stream_key`,`sync_time`,`deviceName`,`device_type`,`orientation`,`is_lan_mode`,`isAiView`,`isLocallyAvailable`,`isAiLocallyAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable getter is checked first so that a Java null becomes SQL NULL. Otherwise the
      // boxed value is unboxed into bindLong, bindDouble or bindString. Placeholder numbers must
      // match the column order in createQuery, so adding a column means renumbering every later
      // bind.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SessionItem entity) {
        // Example: an entity with id 12 binds 12 to placeholder 1, and one whose id is null binds
        // NULL there. The placeholder is never skipped, so every later column keeps its position.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUniqueId());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getGameId());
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
        // jobId, jobStatus and jobStatusCode are stored as text, even though the identifiers above
        // them are integers.
        if (entity.getJobId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getJobId());
        }
        if (entity.getJobStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getJobStatus());
        }
        if (entity.getJobStatusCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getJobStatusCode());
        }
        if (entity.getCount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCount());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(10);
        } else {
          // endTime and the other Double values are stored through bindDouble as SQL REAL. A value
          // of 12.5 is written as 12.5 and comes back from getDouble unchanged.
          statement.bindDouble(10, entity.getEndTime());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(11);
        } else {
          // createdAt and updatedAt are stored as text, while createdAtTimestamp and createdDate
          // beside them are stored as doubles. The code does not convert one form into the other.
          statement.bindString(11, entity.getCreatedAt());
        }
        if (entity.getCreatedAtTimestamp() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getCreatedAtTimestamp());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getCreatedDate());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUpdatedAt());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getDuration());
        }
        if (entity.getTotalDuration() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getTotalDuration());
        }
        if (entity.isWidescreen() == null) {
          statement.bindNull(17);
        } else {
          // isWidescreen is a nullable Integer, not a boolean. It keeps three states: NULL, or
          // whatever integer the entity holds. It is not reduced to 0 or 1 like the four flags at
          // the end.
          statement.bindLong(17, entity.isWidescreen());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(18);
        } else {
          // status, lowQualityStatus and aiStatus are stored as plain integers.
          // updateSessionStatus and updateSessionStatusAndTime later overwrite status without
          // touching the other two.
          statement.bindLong(18, entity.getStatus());
        }
        if (entity.getLowQualityStatus() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getLowQualityStatus());
        }
        if (entity.getAiStatus() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getAiStatus());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getUrl());
        }
        if (entity.getBallTrackUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getBallTrackUrl());
        }
        if (entity.getHlsUrl() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getHlsUrl());
        }
        if (entity.getAiHlsUrl() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getAiHlsUrl());
        }
        if (entity.getLivestream_uid() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getLivestream_uid());
        }
        if (entity.getRtmp_stream_url() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getRtmp_stream_url());
        }
        if (entity.getRtmp_stream_key() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getRtmp_stream_key());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(28);
        } else {
          // sync_time is bound through bindLong, so values past the int range, such as 4000000000,
          // are stored whole. It reads back through getLong into a Long, and lastSyncTimeForGame
          // takes the maximum of this column.
          statement.bindLong(28, entity.getSyncTime());
        }
        if (entity.getDeviceName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getDeviceName());
        }
        if (entity.getDevice_type() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getDevice_type());
        }
        // orientation has no null branch, unlike every column above it. The entity is therefore
        // expected to carry a non-null orientation when it is inserted.
        statement.bindString(31, entity.getOrientation());
        // The four trailing flags are primitive booleans stored as integers: true becomes 1 and
        // false becomes 0. Every read in this class turns any non-zero value back into true.
        final int _tmp = entity.isLanMode() ? 1 : 0;
        statement.bindLong(32, _tmp);
        final int _tmp_1 = entity.isAiView() ? 1 : 0;
        statement.bindLong(33, _tmp_1);
        final int _tmp_2 = entity.isLocallyAvailable() ? 1 : 0;
        statement.bindLong(34, _tmp_2);
        final int _tmp_3 = entity.isAiLocallyAvailable() ? 1 : 0;
        statement.bindLong(35, _tmp_3);
      }
    };
    // The handle method binds one entity and runs this UPDATE once. The row to change is found
    // only by the id bound in the WHERE clause; gameId and uniqueId play no part in matching.
    this.__updateAdapterOfSessionItem = new EntityDeletionOrUpdateAdapter<SessionItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, a constraint failure makes SQLite undo this statement's changes and raise
        // an error. That error leaves update before setTransactionSuccessful, so the whole
        // transaction rolls back. If no row has the id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `Sessions` SET `id` = ?,`uniqueId` = ?,`gameId` = ?,`userId` = ?,`organizationId` = ?,`jobId` = ?,`jobStatus` = ?,`jobStatusCode` = ?,`count` = ?,`endTime` = ?,`createdAt` = ?,`createdAtTimestamp` = ?,`createdDate` = ?,`updatedAt` = ?,`duration` = ?,`totalDuration` = ?,`isWidescreen` = ?,`status` = ?,`lowQualityStatus` = ?,`aiStatus` = ?,`url` = ?,`ballTrackUrl` = ?,`hlsUrl` = ?,`aiHlsUrl` = ?,`livestream_uid` = ?,`rtmp_stream_url` = ?,`rtmp_stream_key` = ?,`sync_time` = ?,`deviceName` = ?,`device_type` = ?,`orientation` = ?,`is_lan_mode` = ?,`isAiView` = ?,`isLocallyAvailable` = ?,`isAiLocallyAvailable` = ? WHERE `id` = ?";
      }

      // Placeholders 1 through 35 repeat the insert binding in the same order and with the same
      // null handling. Only placeholder 36 is new.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SessionItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUniqueId());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getGameId());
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
        if (entity.getJobId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getJobId());
        }
        if (entity.getJobStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getJobStatus());
        }
        if (entity.getJobStatusCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getJobStatusCode());
        }
        if (entity.getCount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCount());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getEndTime());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCreatedAt());
        }
        if (entity.getCreatedAtTimestamp() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getCreatedAtTimestamp());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getCreatedDate());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUpdatedAt());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getDuration());
        }
        if (entity.getTotalDuration() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getTotalDuration());
        }
        // As in the insert, isWidescreen stays a nullable integer here, so an update can set it
        // back to NULL.
        if (entity.isWidescreen() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.isWidescreen());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getStatus());
        }
        if (entity.getLowQualityStatus() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getLowQualityStatus());
        }
        if (entity.getAiStatus() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getAiStatus());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getUrl());
        }
        if (entity.getBallTrackUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getBallTrackUrl());
        }
        if (entity.getHlsUrl() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getHlsUrl());
        }
        if (entity.getAiHlsUrl() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getAiHlsUrl());
        }
        if (entity.getLivestream_uid() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getLivestream_uid());
        }
        if (entity.getRtmp_stream_url() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getRtmp_stream_url());
        }
        if (entity.getRtmp_stream_key() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getRtmp_stream_key());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getSyncTime());
        }
        if (entity.getDeviceName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getDeviceName());
        }
        if (entity.getDevice_type() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getDevice_type());
        }
        // orientation again has no null branch, so an update also expects a non-null value.
        statement.bindString(31, entity.getOrientation());
        final int _tmp = entity.isLanMode() ? 1 : 0;
        statement.bindLong(32, _tmp);
        final int _tmp_1 = entity.isAiView() ? 1 : 0;
        statement.bindLong(33, _tmp_1);
        final int _tmp_2 = entity.isLocallyAvailable() ? 1 : 0;
        statement.bindLong(34, _tmp_2);
        final int _tmp_3 = entity.isAiLocallyAvailable() ? 1 : 0;
        statement.bindLong(35, _tmp_3);
        // The id is bound a second time for the WHERE clause. Because SET id = ? receives the same
        // value, the row keeps its key. A null id binds NULL here, and id = NULL is never true in
        // SQL, so such an entity updates no row.
        if (entity.getId() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.getId());
        }
      }
    };
    // Has no placeholders and removes every row of the table in a single statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Sessions";
        return _query;
      }
    };
    // gameId = ? is never true for a row whose gameId is NULL, so those rows survive this delete.
    this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Sessions where gameId =?";
        return _query;
      }
    };
    // Removes at most the rows whose id equals the bound value. Rows with a NULL id cannot match.
    this.__preparedStmtOfDeleteBySessionId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Sessions where id =?";
        return _query;
      }
    };
    // The SET placeholder comes before the WHERE placeholder. updateSessionId therefore binds the
    // new id first and the old id second.
    this.__preparedStmtOfUpdateSessionId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update Sessions set id=? where id=?";
        return _query;
      }
    };
    // Changes only the status column and leaves duration, lowQualityStatus and aiStatus as they
    // were.
    this.__preparedStmtOfUpdateSessionStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update Sessions set status=? where id=?";
        return _query;
      }
    };
    // The time argument lands in the duration column. duration is read back as a Double, so a time
    // of 90 is returned as 90.0.
    this.__preparedStmtOfUpdateSessionStatusAndTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update Sessions set status=?, duration=? where id=?";
        return _query;
      }
    };
    // Writes deviceName, which getDeviceName and getDeviceNameBySession read back.
    this.__preparedStmtOfUpdateSessionName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update Sessions set deviceName=? where id=?";
        return _query;
      }
    };
  }

  // If the insert throws, the finally block calls endTransaction without setTransactionSuccessful
  // having run, so the transaction rolls back and no row is written.
  @Override
  public void insert(final SessionItem item) {
    // Room's guard against blocking calls made inside a coroutine-based withTransaction block. It
    // throws rather than letting this call run there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list inside one transaction, so either every item is written or, if any
  // insert throws, none are. Because each item is an INSERT OR REPLACE, a later item with the same
  // key as an earlier one replaces it. An empty list writes nothing and still commits.
  @Override
  public void insert(final List<SessionItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The number of rows changed by handle is discarded, so a caller cannot tell whether any row
  // with the entity's id existed.
  @Override
  public void update(final SessionItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSessionItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction begins and released after it ends. The outer
  // finally returns the statement even if beginTransaction or the delete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The outer try makes sure the statement is released, and the inner try makes sure the
    // transaction is ended. Both are needed because either step can be skipped by an exception.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, but this method ignores it, so
        // an already empty table gives no signal.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Example: deleteByGameId(7) removes every session whose gameId is 7 in one statement and one
  // transaction, however many rows that is.
  @Override
  public void deleteByGameId(final int gameId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGameId.acquire();
    // The game id is bound before the try, so the binding is part of the statement's state when
    // the transaction starts.
    _stmt.bindLong(1, gameId);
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

  // Removes the row whose id matches. A missing id is not an error, and nothing tells the caller
  // whether a row was removed.
  @Override
  public void deleteBySessionId(final int sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySessionId.acquire();
    // sessionId is an int and is widened into bindLong, so negative ids such as -3 are matched
    // exactly.
    _stmt.bindLong(1, sessionId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBySessionId.release(_stmt);
    }
  }

  // Builds one IN list sized to the input so that every id is removed in a single statement.
  // Example: [3, 7, 9] gives DELETE FROM Sessions where id in (?,?,?) with 3, 7 and 9 bound to
  // placeholders 1 to 3.
  @Override
  public void deleteBySessionIds(final List<Integer> sessionIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Sessions where id in (");
    final int _inputSize = sessionIds.size();
    // appendPlaceholders writes one question mark per element, separated by commas, so the number
    // of placeholders always equals the list size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text changes with the list length, so it cannot be a fixed shared statement. It is
    // compiled fresh on each call instead.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each element is unboxed to int, so a null entry in the list throws NullPointerException
    // before the transaction opens and before anything is deleted.
    for (int _item : sessionIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The transaction opens only after every id is bound. A failure while binding therefore leaves
    // the database untouched.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Example: updateSessionStatus(2, 15) binds 2 to the SET placeholder and 15 to the WHERE
  // placeholder, changing only the row whose id is 15. If no row matches, nothing changes and
  // nothing is reported.
  @Override
  public void updateSessionStatus(final int status, final int sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionStatus.acquire();
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, sessionId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSessionStatus.release(_stmt);
    }
  }

  // Both columns change in one UPDATE, so no reader can see the new status next to the old
  // duration.
  @Override
  public void updateSessionStatusAndTime(final int status, final long time, final int sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionStatusAndTime.acquire();
    _stmt.bindLong(1, status);
    // time is a long bound into duration. Values past the int range are kept, and readers receive
    // them as a double.
    _stmt.bindLong(2, time);
    _stmt.bindLong(3, sessionId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSessionStatusAndTime.release(_stmt);
    }
  }

  // Moves a row to a new key. Example: updateSessionId(-3, 41) binds 41 and then -3, so the row
  // with id -3 becomes id 41. The parameter order of this method is the reverse of the SQL
  // placeholder order. If the new id clashes with a uniqueness constraint, the update fails and
  // the transaction rolls back.
  @Override
  public void updateSessionId(final int oldSessionId, final int newSessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionId.acquire();
    // Placeholder 1 is the SET value, so it takes newSessionId. Placeholder 2 is the WHERE value
    // and takes oldSessionId.
    _stmt.bindLong(1, newSessionId);
    _stmt.bindLong(2, oldSessionId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSessionId.release(_stmt);
    }
  }

  // Writes the deviceName column, not a separate name column. getDeviceName and
  // getDeviceNameBySession read this value back.
  @Override
  public void updateSessionName(final int sessionId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionName.acquire();
    // The name is bound through bindString with no null branch, unlike the adapter bindings, so
    // callers are expected to pass a non-null name.
    _stmt.bindString(1, name);
    _stmt.bindLong(2, sessionId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSessionName.release(_stmt);
    }
  }

  // Returns LiveData that runs the query on first observation and again after each invalidation of
  // the Sessions table while it is observed. Each run builds a fresh list, so observers never
  // share one mutable list between runs.
  @Override
  public LiveData<List<SessionItem>> getAllLiveData() {
    final String _sql = "select * from Sessions";
    // The query is acquired once with zero arguments and is held by the LiveData for its whole
    // life. It is not released after each run; finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tables to watch are listed by name. The false argument runs the callable outside a
    // transaction. Any write through this class to Sessions triggers a fresh run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Sessions"}, false, new Callable<List<SessionItem>>() {
      @Override
      @Nullable
      public List<SessionItem> call() throws Exception {
        // Runs the bound query on the database. The false argument skips copying the cursor into
        // memory first, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow fails at once if the table lacks a column that SessionItem
          // needs.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
          final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTimestamp");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
          final int _cursorIndexOfIsWidescreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isWidescreen");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLowQualityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityStatus");
          final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfBallTrackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ballTrackUrl");
          final int _cursorIndexOfHlsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hlsUrl");
          final int _cursorIndexOfAiHlsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aiHlsUrl");
          final int _cursorIndexOfLivestreamUid = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_uid");
          final int _cursorIndexOfRtmpStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_stream_url");
          final int _cursorIndexOfRtmpStreamKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_stream_key");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
          final int _cursorIndexOfIsAiView = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiView");
          final int _cursorIndexOfIsLocallyAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocallyAvailable");
          final int _cursorIndexOfIsAiLocallyAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiLocallyAvailable");
          // The list is sized from the cursor's row count, so it needs no reallocation while rows
          // are appended. No rows gives an empty list, never null.
          final List<SessionItem> _result = new ArrayList<SessionItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SessionItem _item;
            final Integer _tmpId;
            // Every nullable column is tested with isNull before it is read. getInt on a NULL
            // column would not give a Java null, and the SessionItem fields here are boxed types
            // that can hold null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
            }
            final Integer _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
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
            final String _tmpJobId;
            if (_cursor.isNull(_cursorIndexOfJobId)) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            final String _tmpJobStatus;
            if (_cursor.isNull(_cursorIndexOfJobStatus)) {
              _tmpJobStatus = null;
            } else {
              _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
            }
            final String _tmpJobStatusCode;
            if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
              _tmpJobStatusCode = null;
            } else {
              _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
            }
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            final Double _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getDouble(_cursorIndexOfEndTime);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final Double _tmpCreatedAtTimestamp;
            if (_cursor.isNull(_cursorIndexOfCreatedAtTimestamp)) {
              _tmpCreatedAtTimestamp = null;
            } else {
              _tmpCreatedAtTimestamp = _cursor.getDouble(_cursorIndexOfCreatedAtTimestamp);
            }
            final Double _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getDouble(_cursorIndexOfCreatedDate);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final Double _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            }
            final Double _tmpTotalDuration;
            if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
              _tmpTotalDuration = null;
            } else {
              _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfTotalDuration);
            }
            final Integer _tmpIsWidescreen;
            if (_cursor.isNull(_cursorIndexOfIsWidescreen)) {
              _tmpIsWidescreen = null;
            } else {
              _tmpIsWidescreen = _cursor.getInt(_cursorIndexOfIsWidescreen);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpLowQualityStatus;
            if (_cursor.isNull(_cursorIndexOfLowQualityStatus)) {
              _tmpLowQualityStatus = null;
            } else {
              _tmpLowQualityStatus = _cursor.getInt(_cursorIndexOfLowQualityStatus);
            }
            final Integer _tmpAiStatus;
            if (_cursor.isNull(_cursorIndexOfAiStatus)) {
              _tmpAiStatus = null;
            } else {
              _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpBallTrackUrl;
            if (_cursor.isNull(_cursorIndexOfBallTrackUrl)) {
              _tmpBallTrackUrl = null;
            } else {
              _tmpBallTrackUrl = _cursor.getString(_cursorIndexOfBallTrackUrl);
            }
            final String _tmpHlsUrl;
            if (_cursor.isNull(_cursorIndexOfHlsUrl)) {
              _tmpHlsUrl = null;
            } else {
              _tmpHlsUrl = _cursor.getString(_cursorIndexOfHlsUrl);
            }
            final String _tmpAiHlsUrl;
            if (_cursor.isNull(_cursorIndexOfAiHlsUrl)) {
              _tmpAiHlsUrl = null;
            } else {
              _tmpAiHlsUrl = _cursor.getString(_cursorIndexOfAiHlsUrl);
            }
            final String _tmpLivestream_uid;
            if (_cursor.isNull(_cursorIndexOfLivestreamUid)) {
              _tmpLivestream_uid = null;
            } else {
              _tmpLivestream_uid = _cursor.getString(_cursorIndexOfLivestreamUid);
            }
            final String _tmpRtmp_stream_url;
            if (_cursor.isNull(_cursorIndexOfRtmpStreamUrl)) {
              _tmpRtmp_stream_url = null;
            } else {
              _tmpRtmp_stream_url = _cursor.getString(_cursorIndexOfRtmpStreamUrl);
            }
            final String _tmpRtmp_stream_key;
            if (_cursor.isNull(_cursorIndexOfRtmpStreamKey)) {
              _tmpRtmp_stream_key = null;
            } else {
              _tmpRtmp_stream_key = _cursor.getString(_cursorIndexOfRtmpStreamKey);
            }
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              // sync_time is read with getLong, matching the bindLong on write, so large values
              // come back without being cut to int.
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDevice_type;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDevice_type = null;
            } else {
              _tmpDevice_type = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpOrientation;
            // orientation is read without an isNull check, matching the writes, which expect it
            // never to be NULL.
            _tmpOrientation = _cursor.getString(_cursorIndexOfOrientation);
            final boolean _tmpIsLanMode;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLanMode);
            // Any non-zero stored integer becomes true, so 1, and also any other non-zero integer
            // written by other SQL, reads back as true.
            _tmpIsLanMode = _tmp != 0;
            final boolean _tmpIsAiView;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiView);
            _tmpIsAiView = _tmp_1 != 0;
            final boolean _tmpIsLocallyAvailable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocallyAvailable);
            _tmpIsLocallyAvailable = _tmp_2 != 0;
            final boolean _tmpIsAiLocallyAvailable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAiLocallyAvailable);
            _tmpIsAiLocallyAvailable = _tmp_3 != 0;
            // SessionItem takes all 35 values by position in table column order. Reordering its
            // constructor parameters would silently swap values of the same type, such as gameId
            // and userId.
            _item = new SessionItem(_tmpId,_tmpUniqueId,_tmpGameId,_tmpUserId,_tmpOrganizationId,_tmpJobId,_tmpJobStatus,_tmpJobStatusCode,_tmpCount,_tmpEndTime,_tmpCreatedAt,_tmpCreatedAtTimestamp,_tmpCreatedDate,_tmpUpdatedAt,_tmpDuration,_tmpTotalDuration,_tmpIsWidescreen,_tmpStatus,_tmpLowQualityStatus,_tmpAiStatus,_tmpUrl,_tmpBallTrackUrl,_tmpHlsUrl,_tmpAiHlsUrl,_tmpLivestream_uid,_tmpRtmp_stream_url,_tmpRtmp_stream_key,_tmpSyncTime,_tmpDeviceName,_tmpDevice_type,_tmpOrientation,_tmpIsLanMode,_tmpIsAiView,_tmpIsLocallyAvailable,_tmpIsAiLocallyAvailable);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when mapping throws. The query object stays
          // acquired for the next run.
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected, which returns the held RoomSQLiteQuery to
      // Room's pool once the LiveData no longer needs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every session of one game as a new list. The result is empty, never null, when the
  // game has no sessions.
  @Override
  public List<SessionItem> getByGameId(final int gameId) {
    // Ordering by id ascending puts negative ids first. Example: rows with ids 5, -2 and 3 come
    // back as -2, 3, 5.
    final String _sql = "select * from Sessions where gameId =? order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // The guard runs after the query is bound but before any database access, so a call from a
    // suspending transaction fails without touching the cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
      final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTimestamp");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
      final int _cursorIndexOfIsWidescreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isWidescreen");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLowQualityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityStatus");
      final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfBallTrackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ballTrackUrl");
      final int _cursorIndexOfHlsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hlsUrl");
      final int _cursorIndexOfAiHlsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aiHlsUrl");
      final int _cursorIndexOfLivestreamUid = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_uid");
      final int _cursorIndexOfRtmpStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_stream_url");
      final int _cursorIndexOfRtmpStreamKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_stream_key");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfIsAiView = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiView");
      final int _cursorIndexOfIsLocallyAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocallyAvailable");
      final int _cursorIndexOfIsAiLocallyAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiLocallyAvailable");
      final List<SessionItem> _result = new ArrayList<SessionItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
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
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final String _tmpJobStatus;
        if (_cursor.isNull(_cursorIndexOfJobStatus)) {
          _tmpJobStatus = null;
        } else {
          _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
        }
        final String _tmpJobStatusCode;
        if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
          _tmpJobStatusCode = null;
        } else {
          _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
        }
        final Integer _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        final Double _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getDouble(_cursorIndexOfEndTime);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Double _tmpCreatedAtTimestamp;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTimestamp)) {
          _tmpCreatedAtTimestamp = null;
        } else {
          _tmpCreatedAtTimestamp = _cursor.getDouble(_cursorIndexOfCreatedAtTimestamp);
        }
        final Double _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getDouble(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final Double _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        }
        final Double _tmpTotalDuration;
        if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
          _tmpTotalDuration = null;
        } else {
          _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfTotalDuration);
        }
        final Integer _tmpIsWidescreen;
        if (_cursor.isNull(_cursorIndexOfIsWidescreen)) {
          _tmpIsWidescreen = null;
        } else {
          _tmpIsWidescreen = _cursor.getInt(_cursorIndexOfIsWidescreen);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpLowQualityStatus;
        if (_cursor.isNull(_cursorIndexOfLowQualityStatus)) {
          _tmpLowQualityStatus = null;
        } else {
          _tmpLowQualityStatus = _cursor.getInt(_cursorIndexOfLowQualityStatus);
        }
        final Integer _tmpAiStatus;
        if (_cursor.isNull(_cursorIndexOfAiStatus)) {
          _tmpAiStatus = null;
        } else {
          _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpBallTrackUrl;
        if (_cursor.isNull(_cursorIndexOfBallTrackUrl)) {
          _tmpBallTrackUrl = null;
        } else {
          _tmpBallTrackUrl = _cursor.getString(_cursorIndexOfBallTrackUrl);
        }
        final String _tmpHlsUrl;
        if (_cursor.isNull(_cursorIndexOfHlsUrl)) {
          _tmpHlsUrl = null;
        } else {
          _tmpHlsUrl = _cursor.getString(_cursorIndexOfHlsUrl);
        }
        final String _tmpAiHlsUrl;
        if (_cursor.isNull(_cursorIndexOfAiHlsUrl)) {
          _tmpAiHlsUrl = null;
        } else {
          _tmpAiHlsUrl = _cursor.getString(_cursorIndexOfAiHlsUrl);
        }
        final String _tmpLivestream_uid;
        if (_cursor.isNull(_cursorIndexOfLivestreamUid)) {
          _tmpLivestream_uid = null;
        } else {
          _tmpLivestream_uid = _cursor.getString(_cursorIndexOfLivestreamUid);
        }
        final String _tmpRtmp_stream_url;
        if (_cursor.isNull(_cursorIndexOfRtmpStreamUrl)) {
          _tmpRtmp_stream_url = null;
        } else {
          _tmpRtmp_stream_url = _cursor.getString(_cursorIndexOfRtmpStreamUrl);
        }
        final String _tmpRtmp_stream_key;
        if (_cursor.isNull(_cursorIndexOfRtmpStreamKey)) {
          _tmpRtmp_stream_key = null;
        } else {
          _tmpRtmp_stream_key = _cursor.getString(_cursorIndexOfRtmpStreamKey);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDevice_type;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDevice_type = null;
        } else {
          _tmpDevice_type = _cursor.getString(_cursorIndexOfDeviceType);
        }
        final String _tmpOrientation;
        _tmpOrientation = _cursor.getString(_cursorIndexOfOrientation);
        final boolean _tmpIsLanMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLanMode);
        _tmpIsLanMode = _tmp != 0;
        final boolean _tmpIsAiView;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiView);
        _tmpIsAiView = _tmp_1 != 0;
        final boolean _tmpIsLocallyAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocallyAvailable);
        _tmpIsLocallyAvailable = _tmp_2 != 0;
        final boolean _tmpIsAiLocallyAvailable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAiLocallyAvailable);
        _tmpIsAiLocallyAvailable = _tmp_3 != 0;
        _item = new SessionItem(_tmpId,_tmpUniqueId,_tmpGameId,_tmpUserId,_tmpOrganizationId,_tmpJobId,_tmpJobStatus,_tmpJobStatusCode,_tmpCount,_tmpEndTime,_tmpCreatedAt,_tmpCreatedAtTimestamp,_tmpCreatedDate,_tmpUpdatedAt,_tmpDuration,_tmpTotalDuration,_tmpIsWidescreen,_tmpStatus,_tmpLowQualityStatus,_tmpAiStatus,_tmpUrl,_tmpBallTrackUrl,_tmpHlsUrl,_tmpAiHlsUrl,_tmpLivestream_uid,_tmpRtmp_stream_url,_tmpRtmp_stream_key,_tmpSyncTime,_tmpDeviceName,_tmpDevice_type,_tmpOrientation,_tmpIsLanMode,_tmpIsAiView,_tmpIsLocallyAvailable,_tmpIsAiLocallyAvailable);
        _result.add(_item);
      }
      // The list is returned only after every row has been mapped. An exception while mapping
      // drops the partial list, and the finally block still runs.
      return _result;
    } finally {
      // The cursor is closed before the query is released, because the query object goes back to a
      // shared pool and may be rebound by another caller.
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches sessions of several games in one query, ordered by id. Example: [5, 8] builds select *
  // from Sessions where gameId in (?,?) order by id asc, with 5 bound to placeholder 1 and 8 to
  // placeholder 2.
  @Override
  public List<SessionItem> getByGameIds(final List<Integer> gameIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Sessions where gameId in (");
    final int _inputSize = gameIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by id asc");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because the IN list holds the only placeholders. For
    // [5, 8] it is 2, which is the number of slots acquire reserves.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each gameId is unboxed to int, so a null element throws NullPointerException before the
    // query runs. Duplicate ids only repeat a placeholder value and do not duplicate rows.
    for (int _item : gameIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
      final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTimestamp");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
      final int _cursorIndexOfIsWidescreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isWidescreen");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLowQualityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityStatus");
      final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfBallTrackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ballTrackUrl");
      final int _cursorIndexOfHlsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hlsUrl");
      final int _cursorIndexOfAiHlsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aiHlsUrl");
      final int _cursorIndexOfLivestreamUid = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_uid");
      final int _cursorIndexOfRtmpStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_stream_url");
      final int _cursorIndexOfRtmpStreamKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_stream_key");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfIsAiView = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiView");
      final int _cursorIndexOfIsLocallyAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocallyAvailable");
      final int _cursorIndexOfIsAiLocallyAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiLocallyAvailable");
      final List<SessionItem> _result = new ArrayList<SessionItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable used above to bind gameIds.
        final SessionItem _item_1;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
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
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final String _tmpJobStatus;
        if (_cursor.isNull(_cursorIndexOfJobStatus)) {
          _tmpJobStatus = null;
        } else {
          _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
        }
        final String _tmpJobStatusCode;
        if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
          _tmpJobStatusCode = null;
        } else {
          _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
        }
        final Integer _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        final Double _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getDouble(_cursorIndexOfEndTime);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Double _tmpCreatedAtTimestamp;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTimestamp)) {
          _tmpCreatedAtTimestamp = null;
        } else {
          _tmpCreatedAtTimestamp = _cursor.getDouble(_cursorIndexOfCreatedAtTimestamp);
        }
        final Double _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getDouble(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final Double _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        }
        final Double _tmpTotalDuration;
        if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
          _tmpTotalDuration = null;
        } else {
          _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfTotalDuration);
        }
        final Integer _tmpIsWidescreen;
        if (_cursor.isNull(_cursorIndexOfIsWidescreen)) {
          _tmpIsWidescreen = null;
        } else {
          _tmpIsWidescreen = _cursor.getInt(_cursorIndexOfIsWidescreen);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpLowQualityStatus;
        if (_cursor.isNull(_cursorIndexOfLowQualityStatus)) {
          _tmpLowQualityStatus = null;
        } else {
          _tmpLowQualityStatus = _cursor.getInt(_cursorIndexOfLowQualityStatus);
        }
        final Integer _tmpAiStatus;
        if (_cursor.isNull(_cursorIndexOfAiStatus)) {
          _tmpAiStatus = null;
        } else {
          _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpBallTrackUrl;
        if (_cursor.isNull(_cursorIndexOfBallTrackUrl)) {
          _tmpBallTrackUrl = null;
        } else {
          _tmpBallTrackUrl = _cursor.getString(_cursorIndexOfBallTrackUrl);
        }
        final String _tmpHlsUrl;
        if (_cursor.isNull(_cursorIndexOfHlsUrl)) {
          _tmpHlsUrl = null;
        } else {
          _tmpHlsUrl = _cursor.getString(_cursorIndexOfHlsUrl);
        }
        final String _tmpAiHlsUrl;
        if (_cursor.isNull(_cursorIndexOfAiHlsUrl)) {
          _tmpAiHlsUrl = null;
        } else {
          _tmpAiHlsUrl = _cursor.getString(_cursorIndexOfAiHlsUrl);
        }
        final String _tmpLivestream_uid;
        if (_cursor.isNull(_cursorIndexOfLivestreamUid)) {
          _tmpLivestream_uid = null;
        } else {
          _tmpLivestream_uid = _cursor.getString(_cursorIndexOfLivestreamUid);
        }
        final String _tmpRtmp_stream_url;
        if (_cursor.isNull(_cursorIndexOfRtmpStreamUrl)) {
          _tmpRtmp_stream_url = null;
        } else {
          _tmpRtmp_stream_url = _cursor.getString(_cursorIndexOfRtmpStreamUrl);
        }
        final String _tmpRtmp_stream_key;
        if (_cursor.isNull(_cursorIndexOfRtmpStreamKey)) {
          _tmpRtmp_stream_key = null;
        } else {
          _tmpRtmp_stream_key = _cursor.getString(_cursorIndexOfRtmpStreamKey);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDevice_type;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDevice_type = null;
        } else {
          _tmpDevice_type = _cursor.getString(_cursorIndexOfDeviceType);
        }
        final String _tmpOrientation;
        _tmpOrientation = _cursor.getString(_cursorIndexOfOrientation);
        final boolean _tmpIsLanMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLanMode);
        _tmpIsLanMode = _tmp != 0;
        final boolean _tmpIsAiView;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiView);
        _tmpIsAiView = _tmp_1 != 0;
        final boolean _tmpIsLocallyAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocallyAvailable);
        _tmpIsLocallyAvailable = _tmp_2 != 0;
        final boolean _tmpIsAiLocallyAvailable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAiLocallyAvailable);
        _tmpIsAiLocallyAvailable = _tmp_3 != 0;
        _item_1 = new SessionItem(_tmpId,_tmpUniqueId,_tmpGameId,_tmpUserId,_tmpOrganizationId,_tmpJobId,_tmpJobStatus,_tmpJobStatusCode,_tmpCount,_tmpEndTime,_tmpCreatedAt,_tmpCreatedAtTimestamp,_tmpCreatedDate,_tmpUpdatedAt,_tmpDuration,_tmpTotalDuration,_tmpIsWidescreen,_tmpStatus,_tmpLowQualityStatus,_tmpAiStatus,_tmpUrl,_tmpBallTrackUrl,_tmpHlsUrl,_tmpAiHlsUrl,_tmpLivestream_uid,_tmpRtmp_stream_url,_tmpRtmp_stream_key,_tmpSyncTime,_tmpDeviceName,_tmpDevice_type,_tmpOrientation,_tmpIsLanMode,_tmpIsAiView,_tmpIsLocallyAvailable,_tmpIsAiLocallyAvailable);
        _result.add(_item_1);
      }
      // Rows from every listed game come back mixed in a single id-ordered list, not grouped by
      // game.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks the row up by uniqueId, not by id, and returns the deviceName of the first matching row.
  @Override
  public String getDeviceName(final int uniqueId) {
    final String _sql = "select deviceName from Sessions where uniqueId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uniqueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // null comes back both when no row matches and when the matching row's deviceName is NULL,
      // so the caller cannot tell the two apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // Column 0 is used directly because the query selects only deviceName.
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the raw status integer of the first row that matches both gameId and uniqueId, or 0
  // when no row matches. The lowercase sessions table name refers to the same table, because
  // SQLite compares table names without regard to case.
  @Override
  public int isSessionEndedByGameIdAndUniqueId(final int gameId, final int uniqueId) {
    final String _sql = "select status from sessions where gameId =? and uniqueId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are bound in SQL order: gameId to 1 and uniqueId to 2.
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uniqueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The status value is passed through as stored. The method does not compare it with any
        // particular code.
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

  // Same lookup as getDeviceName, but the row is chosen by id instead of uniqueId. It returns null
  // if the row is missing or its deviceName is NULL.
  @Override
  public String getDeviceNameBySession(final int sessionId) {
    final String _sql = "select deviceName from Sessions where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the ids of every row whose id is below zero, in whatever order SQLite returns them,
  // since the query has no ORDER BY. With updateSessionId, such rows can be renumbered.
  @Override
  public List<Integer> getListOfNegativeSessionIds() {
    // The strict id < 0 test leaves out id 0 and rows whose id is NULL.
    final String _sql = "select id from Sessions where id<0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _item;
        // id is read as a primitive int with no NULL check. That is consistent with the filter,
        // because a row with a NULL id cannot satisfy id < 0.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the one session with this id, or null if none exists. All 35 columns are mapped in the
  // same way as the list queries.
  @Override
  public SessionItem getById(final int sessionId) {
    final String _sql = "select * from Sessions where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
      final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTimestamp");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
      final int _cursorIndexOfIsWidescreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isWidescreen");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLowQualityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityStatus");
      final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfBallTrackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ballTrackUrl");
      final int _cursorIndexOfHlsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hlsUrl");
      final int _cursorIndexOfAiHlsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aiHlsUrl");
      final int _cursorIndexOfLivestreamUid = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_uid");
      final int _cursorIndexOfRtmpStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_stream_url");
      final int _cursorIndexOfRtmpStreamKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_stream_key");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfIsAiView = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiView");
      final int _cursorIndexOfIsLocallyAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocallyAvailable");
      final int _cursorIndexOfIsAiLocallyAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiLocallyAvailable");
      final SessionItem _result;
      // Only the first row is mapped. The method reads the cursor once and never loops.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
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
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final String _tmpJobStatus;
        if (_cursor.isNull(_cursorIndexOfJobStatus)) {
          _tmpJobStatus = null;
        } else {
          _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
        }
        final String _tmpJobStatusCode;
        if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
          _tmpJobStatusCode = null;
        } else {
          _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
        }
        final Integer _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        final Double _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getDouble(_cursorIndexOfEndTime);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Double _tmpCreatedAtTimestamp;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTimestamp)) {
          _tmpCreatedAtTimestamp = null;
        } else {
          _tmpCreatedAtTimestamp = _cursor.getDouble(_cursorIndexOfCreatedAtTimestamp);
        }
        final Double _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getDouble(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final Double _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        }
        final Double _tmpTotalDuration;
        if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
          _tmpTotalDuration = null;
        } else {
          _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfTotalDuration);
        }
        final Integer _tmpIsWidescreen;
        if (_cursor.isNull(_cursorIndexOfIsWidescreen)) {
          _tmpIsWidescreen = null;
        } else {
          _tmpIsWidescreen = _cursor.getInt(_cursorIndexOfIsWidescreen);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpLowQualityStatus;
        if (_cursor.isNull(_cursorIndexOfLowQualityStatus)) {
          _tmpLowQualityStatus = null;
        } else {
          _tmpLowQualityStatus = _cursor.getInt(_cursorIndexOfLowQualityStatus);
        }
        final Integer _tmpAiStatus;
        if (_cursor.isNull(_cursorIndexOfAiStatus)) {
          _tmpAiStatus = null;
        } else {
          _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpBallTrackUrl;
        if (_cursor.isNull(_cursorIndexOfBallTrackUrl)) {
          _tmpBallTrackUrl = null;
        } else {
          _tmpBallTrackUrl = _cursor.getString(_cursorIndexOfBallTrackUrl);
        }
        final String _tmpHlsUrl;
        if (_cursor.isNull(_cursorIndexOfHlsUrl)) {
          _tmpHlsUrl = null;
        } else {
          _tmpHlsUrl = _cursor.getString(_cursorIndexOfHlsUrl);
        }
        final String _tmpAiHlsUrl;
        if (_cursor.isNull(_cursorIndexOfAiHlsUrl)) {
          _tmpAiHlsUrl = null;
        } else {
          _tmpAiHlsUrl = _cursor.getString(_cursorIndexOfAiHlsUrl);
        }
        final String _tmpLivestream_uid;
        if (_cursor.isNull(_cursorIndexOfLivestreamUid)) {
          _tmpLivestream_uid = null;
        } else {
          _tmpLivestream_uid = _cursor.getString(_cursorIndexOfLivestreamUid);
        }
        final String _tmpRtmp_stream_url;
        if (_cursor.isNull(_cursorIndexOfRtmpStreamUrl)) {
          _tmpRtmp_stream_url = null;
        } else {
          _tmpRtmp_stream_url = _cursor.getString(_cursorIndexOfRtmpStreamUrl);
        }
        final String _tmpRtmp_stream_key;
        if (_cursor.isNull(_cursorIndexOfRtmpStreamKey)) {
          _tmpRtmp_stream_key = null;
        } else {
          _tmpRtmp_stream_key = _cursor.getString(_cursorIndexOfRtmpStreamKey);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDevice_type;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDevice_type = null;
        } else {
          _tmpDevice_type = _cursor.getString(_cursorIndexOfDeviceType);
        }
        final String _tmpOrientation;
        _tmpOrientation = _cursor.getString(_cursorIndexOfOrientation);
        final boolean _tmpIsLanMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLanMode);
        _tmpIsLanMode = _tmp != 0;
        final boolean _tmpIsAiView;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiView);
        _tmpIsAiView = _tmp_1 != 0;
        final boolean _tmpIsLocallyAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocallyAvailable);
        _tmpIsLocallyAvailable = _tmp_2 != 0;
        final boolean _tmpIsAiLocallyAvailable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAiLocallyAvailable);
        _tmpIsAiLocallyAvailable = _tmp_3 != 0;
        _result = new SessionItem(_tmpId,_tmpUniqueId,_tmpGameId,_tmpUserId,_tmpOrganizationId,_tmpJobId,_tmpJobStatus,_tmpJobStatusCode,_tmpCount,_tmpEndTime,_tmpCreatedAt,_tmpCreatedAtTimestamp,_tmpCreatedDate,_tmpUpdatedAt,_tmpDuration,_tmpTotalDuration,_tmpIsWidescreen,_tmpStatus,_tmpLowQualityStatus,_tmpAiStatus,_tmpUrl,_tmpBallTrackUrl,_tmpHlsUrl,_tmpAiHlsUrl,_tmpLivestream_uid,_tmpRtmp_stream_url,_tmpRtmp_stream_key,_tmpSyncTime,_tmpDeviceName,_tmpDevice_type,_tmpOrientation,_tmpIsLanMode,_tmpIsAiView,_tmpIsLocallyAvailable,_tmpIsAiLocallyAvailable);
      } else {
        // A missing row gives null, not an exception, so callers must check the result before
        // using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest sync_time among the game's sessions. Example: rows with sync_time 100, 250
  // and NULL give 250, because max ignores NULL.
  @Override
  public long lastSyncTimeForGame(final int gameId) {
    final String _sql = "select max(sync_time) from Sessions where gameId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate with no GROUP BY always produces exactly one row, so moveToFirst succeeds
      // even when the game has no sessions. In that case the single value is NULL rather than the
      // 0 fallback.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the session matching both gameId and uniqueId, or null. If several rows match, the
  // first one SQLite returns is used, and with no ORDER BY that choice is unspecified.
  @Override
  public SessionItem getSessionByGameIdAndUniqueId(final int gameId, final int uniqueId) {
    // The doubled space and the lowercase table name do not change the query, because SQLite
    // ignores extra whitespace and compares table names without regard to case.
    final String _sql = "select * from  sessions where gameId =? and uniqueId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uniqueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
      final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTimestamp");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
      final int _cursorIndexOfIsWidescreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isWidescreen");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLowQualityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityStatus");
      final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfBallTrackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ballTrackUrl");
      final int _cursorIndexOfHlsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hlsUrl");
      final int _cursorIndexOfAiHlsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aiHlsUrl");
      final int _cursorIndexOfLivestreamUid = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_uid");
      final int _cursorIndexOfRtmpStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_stream_url");
      final int _cursorIndexOfRtmpStreamKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_stream_key");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
      final int _cursorIndexOfIsAiView = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiView");
      final int _cursorIndexOfIsLocallyAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocallyAvailable");
      final int _cursorIndexOfIsAiLocallyAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiLocallyAvailable");
      final SessionItem _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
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
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final String _tmpJobStatus;
        if (_cursor.isNull(_cursorIndexOfJobStatus)) {
          _tmpJobStatus = null;
        } else {
          _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
        }
        final String _tmpJobStatusCode;
        if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
          _tmpJobStatusCode = null;
        } else {
          _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
        }
        final Integer _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        final Double _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getDouble(_cursorIndexOfEndTime);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Double _tmpCreatedAtTimestamp;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTimestamp)) {
          _tmpCreatedAtTimestamp = null;
        } else {
          _tmpCreatedAtTimestamp = _cursor.getDouble(_cursorIndexOfCreatedAtTimestamp);
        }
        final Double _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getDouble(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final Double _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        }
        final Double _tmpTotalDuration;
        if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
          _tmpTotalDuration = null;
        } else {
          _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfTotalDuration);
        }
        final Integer _tmpIsWidescreen;
        if (_cursor.isNull(_cursorIndexOfIsWidescreen)) {
          _tmpIsWidescreen = null;
        } else {
          _tmpIsWidescreen = _cursor.getInt(_cursorIndexOfIsWidescreen);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpLowQualityStatus;
        if (_cursor.isNull(_cursorIndexOfLowQualityStatus)) {
          _tmpLowQualityStatus = null;
        } else {
          _tmpLowQualityStatus = _cursor.getInt(_cursorIndexOfLowQualityStatus);
        }
        final Integer _tmpAiStatus;
        if (_cursor.isNull(_cursorIndexOfAiStatus)) {
          _tmpAiStatus = null;
        } else {
          _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpBallTrackUrl;
        if (_cursor.isNull(_cursorIndexOfBallTrackUrl)) {
          _tmpBallTrackUrl = null;
        } else {
          _tmpBallTrackUrl = _cursor.getString(_cursorIndexOfBallTrackUrl);
        }
        final String _tmpHlsUrl;
        if (_cursor.isNull(_cursorIndexOfHlsUrl)) {
          _tmpHlsUrl = null;
        } else {
          _tmpHlsUrl = _cursor.getString(_cursorIndexOfHlsUrl);
        }
        final String _tmpAiHlsUrl;
        if (_cursor.isNull(_cursorIndexOfAiHlsUrl)) {
          _tmpAiHlsUrl = null;
        } else {
          _tmpAiHlsUrl = _cursor.getString(_cursorIndexOfAiHlsUrl);
        }
        final String _tmpLivestream_uid;
        if (_cursor.isNull(_cursorIndexOfLivestreamUid)) {
          _tmpLivestream_uid = null;
        } else {
          _tmpLivestream_uid = _cursor.getString(_cursorIndexOfLivestreamUid);
        }
        final String _tmpRtmp_stream_url;
        if (_cursor.isNull(_cursorIndexOfRtmpStreamUrl)) {
          _tmpRtmp_stream_url = null;
        } else {
          _tmpRtmp_stream_url = _cursor.getString(_cursorIndexOfRtmpStreamUrl);
        }
        final String _tmpRtmp_stream_key;
        if (_cursor.isNull(_cursorIndexOfRtmpStreamKey)) {
          _tmpRtmp_stream_key = null;
        } else {
          _tmpRtmp_stream_key = _cursor.getString(_cursorIndexOfRtmpStreamKey);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDevice_type;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDevice_type = null;
        } else {
          _tmpDevice_type = _cursor.getString(_cursorIndexOfDeviceType);
        }
        final String _tmpOrientation;
        _tmpOrientation = _cursor.getString(_cursorIndexOfOrientation);
        final boolean _tmpIsLanMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLanMode);
        _tmpIsLanMode = _tmp != 0;
        final boolean _tmpIsAiView;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiView);
        _tmpIsAiView = _tmp_1 != 0;
        final boolean _tmpIsLocallyAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocallyAvailable);
        _tmpIsLocallyAvailable = _tmp_2 != 0;
        final boolean _tmpIsAiLocallyAvailable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAiLocallyAvailable);
        _tmpIsAiLocallyAvailable = _tmp_3 != 0;
        _result = new SessionItem(_tmpId,_tmpUniqueId,_tmpGameId,_tmpUserId,_tmpOrganizationId,_tmpJobId,_tmpJobStatus,_tmpJobStatusCode,_tmpCount,_tmpEndTime,_tmpCreatedAt,_tmpCreatedAtTimestamp,_tmpCreatedDate,_tmpUpdatedAt,_tmpDuration,_tmpTotalDuration,_tmpIsWidescreen,_tmpStatus,_tmpLowQualityStatus,_tmpAiStatus,_tmpUrl,_tmpBallTrackUrl,_tmpHlsUrl,_tmpAiHlsUrl,_tmpLivestream_uid,_tmpRtmp_stream_url,_tmpRtmp_stream_key,_tmpSyncTime,_tmpDeviceName,_tmpDevice_type,_tmpOrientation,_tmpIsLanMode,_tmpIsAiView,_tmpIsLocallyAvailable,_tmpIsAiLocallyAvailable);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData version of getSessionByGameIdAndUniqueId. The two ids are bound once at creation, and
  // every rerun after an invalidation of sessions re-reads that same pair.
  @Override
  public LiveData<SessionItem> getSessionLiveDataByGameIdAndUniqueId(final int gameId,
      final int uniqueId) {
    final String _sql = "select * from  sessions where gameId =? and uniqueId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uniqueId);
    // The table to watch is given as sessions in lowercase, matching the SQL text rather than the
    // Sessions spelling used by getAllLiveData.
    return __db.getInvalidationTracker().createLiveData(new String[] {"sessions"}, false, new Callable<SessionItem>() {
      @Override
      @Nullable
      public SessionItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatus");
          final int _cursorIndexOfJobStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStatusCode");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTimestamp");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
          final int _cursorIndexOfIsWidescreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isWidescreen");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLowQualityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lowQualityStatus");
          final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStatus");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfBallTrackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ballTrackUrl");
          final int _cursorIndexOfHlsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hlsUrl");
          final int _cursorIndexOfAiHlsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aiHlsUrl");
          final int _cursorIndexOfLivestreamUid = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_uid");
          final int _cursorIndexOfRtmpStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_stream_url");
          final int _cursorIndexOfRtmpStreamKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_stream_key");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfIsLanMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lan_mode");
          final int _cursorIndexOfIsAiView = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiView");
          final int _cursorIndexOfIsLocallyAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocallyAvailable");
          final int _cursorIndexOfIsAiLocallyAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiLocallyAvailable");
          final SessionItem _result;
          // Observers receive null whenever no row matches, including after a delete of the
          // watched row, so null can follow earlier non-null values.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
            }
            final Integer _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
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
            final String _tmpJobId;
            if (_cursor.isNull(_cursorIndexOfJobId)) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            final String _tmpJobStatus;
            if (_cursor.isNull(_cursorIndexOfJobStatus)) {
              _tmpJobStatus = null;
            } else {
              _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
            }
            final String _tmpJobStatusCode;
            if (_cursor.isNull(_cursorIndexOfJobStatusCode)) {
              _tmpJobStatusCode = null;
            } else {
              _tmpJobStatusCode = _cursor.getString(_cursorIndexOfJobStatusCode);
            }
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            final Double _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getDouble(_cursorIndexOfEndTime);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final Double _tmpCreatedAtTimestamp;
            if (_cursor.isNull(_cursorIndexOfCreatedAtTimestamp)) {
              _tmpCreatedAtTimestamp = null;
            } else {
              _tmpCreatedAtTimestamp = _cursor.getDouble(_cursorIndexOfCreatedAtTimestamp);
            }
            final Double _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getDouble(_cursorIndexOfCreatedDate);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final Double _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            }
            final Double _tmpTotalDuration;
            if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
              _tmpTotalDuration = null;
            } else {
              _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfTotalDuration);
            }
            final Integer _tmpIsWidescreen;
            if (_cursor.isNull(_cursorIndexOfIsWidescreen)) {
              _tmpIsWidescreen = null;
            } else {
              _tmpIsWidescreen = _cursor.getInt(_cursorIndexOfIsWidescreen);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpLowQualityStatus;
            if (_cursor.isNull(_cursorIndexOfLowQualityStatus)) {
              _tmpLowQualityStatus = null;
            } else {
              _tmpLowQualityStatus = _cursor.getInt(_cursorIndexOfLowQualityStatus);
            }
            final Integer _tmpAiStatus;
            if (_cursor.isNull(_cursorIndexOfAiStatus)) {
              _tmpAiStatus = null;
            } else {
              _tmpAiStatus = _cursor.getInt(_cursorIndexOfAiStatus);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpBallTrackUrl;
            if (_cursor.isNull(_cursorIndexOfBallTrackUrl)) {
              _tmpBallTrackUrl = null;
            } else {
              _tmpBallTrackUrl = _cursor.getString(_cursorIndexOfBallTrackUrl);
            }
            final String _tmpHlsUrl;
            if (_cursor.isNull(_cursorIndexOfHlsUrl)) {
              _tmpHlsUrl = null;
            } else {
              _tmpHlsUrl = _cursor.getString(_cursorIndexOfHlsUrl);
            }
            final String _tmpAiHlsUrl;
            if (_cursor.isNull(_cursorIndexOfAiHlsUrl)) {
              _tmpAiHlsUrl = null;
            } else {
              _tmpAiHlsUrl = _cursor.getString(_cursorIndexOfAiHlsUrl);
            }
            final String _tmpLivestream_uid;
            if (_cursor.isNull(_cursorIndexOfLivestreamUid)) {
              _tmpLivestream_uid = null;
            } else {
              _tmpLivestream_uid = _cursor.getString(_cursorIndexOfLivestreamUid);
            }
            final String _tmpRtmp_stream_url;
            if (_cursor.isNull(_cursorIndexOfRtmpStreamUrl)) {
              _tmpRtmp_stream_url = null;
            } else {
              _tmpRtmp_stream_url = _cursor.getString(_cursorIndexOfRtmpStreamUrl);
            }
            final String _tmpRtmp_stream_key;
            if (_cursor.isNull(_cursorIndexOfRtmpStreamKey)) {
              _tmpRtmp_stream_key = null;
            } else {
              _tmpRtmp_stream_key = _cursor.getString(_cursorIndexOfRtmpStreamKey);
            }
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDevice_type;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDevice_type = null;
            } else {
              _tmpDevice_type = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpOrientation;
            _tmpOrientation = _cursor.getString(_cursorIndexOfOrientation);
            final boolean _tmpIsLanMode;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLanMode);
            _tmpIsLanMode = _tmp != 0;
            final boolean _tmpIsAiView;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiView);
            _tmpIsAiView = _tmp_1 != 0;
            final boolean _tmpIsLocallyAvailable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocallyAvailable);
            _tmpIsLocallyAvailable = _tmp_2 != 0;
            final boolean _tmpIsAiLocallyAvailable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAiLocallyAvailable);
            _tmpIsAiLocallyAvailable = _tmp_3 != 0;
            _result = new SessionItem(_tmpId,_tmpUniqueId,_tmpGameId,_tmpUserId,_tmpOrganizationId,_tmpJobId,_tmpJobStatus,_tmpJobStatusCode,_tmpCount,_tmpEndTime,_tmpCreatedAt,_tmpCreatedAtTimestamp,_tmpCreatedDate,_tmpUpdatedAt,_tmpDuration,_tmpTotalDuration,_tmpIsWidescreen,_tmpStatus,_tmpLowQualityStatus,_tmpAiStatus,_tmpUrl,_tmpBallTrackUrl,_tmpHlsUrl,_tmpAiHlsUrl,_tmpLivestream_uid,_tmpRtmp_stream_url,_tmpRtmp_stream_key,_tmpSyncTime,_tmpDeviceName,_tmpDevice_type,_tmpOrientation,_tmpIsLanMode,_tmpIsAiView,_tmpIsLocallyAvailable,_tmpIsAiLocallyAvailable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the held query to the pool when the callable is garbage-collected, as in
      // getAllLiveData.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the id of the first row matching gameId and uniqueId, or 0 when none matches. A stored
  // id of 0 therefore looks the same as a missing row.
  @Override
  public int getSessionIdByGameIdAndUniqueId(final int gameId, final int uniqueId) {
    final String _sql = "select id from  sessions where gameId =? and uniqueId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uniqueId);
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

  // count(id) counts matching rows whose id is not NULL. Example: two matching rows with ids 4 and
  // 9 give 2, and no match gives 0 from the aggregate itself.
  @Override
  public int getCountByGameIdAndUniqueId(final int gameId, final int uniqueId) {
    final String _sql = "select count(id) from  sessions where gameId =? and uniqueId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uniqueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate count always returns one row, so this getInt supplies the result and the 0
      // fallback below is not what handles the no-match case.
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

  // Despite its name, this reads min(id), not min(uniqueId). With negative ids present, it returns
  // the most negative one; for example, ids -4, -1 and 7 give -4.
  @Override
  public int getMinUniqueId() {
    final String _sql = "select min(id) from Sessions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Like the other aggregates, min yields one row even for an empty table, in which case the
      // single value is NULL rather than the 0 fallback.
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

  // Returns the id itself when a row with that id exists, or 0 otherwise. Example:
  // isSessionFound(12) gives 12 if the row exists and 0 if it does not. A row whose id is 0 gives
  // 0 in both cases.
  @Override
  public int isSessionFound(final int id) {
    final String _sql = "select id from Sessions where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The index is advanced after the single bind but is not read again.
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

  // Tells Room that this DAO needs no type converters. Every SessionItem column maps directly onto
  // an integer, real or text binding.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
