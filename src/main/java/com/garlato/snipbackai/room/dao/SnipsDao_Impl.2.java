package com.garlato.snipbackai.room.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import lan.LanModeType;

import com.garlato.snipbackai.data.SnipsItem;
import java.util.Collections;
import java.util.List;

// Room implementation of SnipsDao: insert, update and delete adapters and statements
// for the snips table, and the converters for the LAN mode enum.
@SuppressWarnings({"unchecked", "deprecation"})
public final class SnipsDao_Impl implements SnipsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SnipsItem> __insertionAdapterOfSnipsItem;

  private final EntityDeletionOrUpdateAdapter<SnipsItem> __updateAdapterOfSnipsItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSnipsBySnipId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSnipsBySessionId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSnipStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLqSnipStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLanDetails;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSnipWithHqInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLastButOneNullSnips;

  // Only sets up the adapters and statement holders. The database is not touched until a method
  // runs.
  public SnipsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSnipsItem = new EntityInsertionAdapter<SnipsItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On an id conflict the existing row is replaced in full by this one. The column order
        // here must match bind indices 1 to 28 below. Adding a column means changing the list, the
        // placeholder count and both bind methods together.
        return "INSERT OR REPLACE INTO `Snips` (`id`,`userId`,`organizationId`,`uniqueId`,`gameId`,`sessionId`,`segmentDuration`,`duration`,`actualDuration`,`recorderSegmentDuration`,`lense`,`filename`,`lqFileName`,`actualUrl`,`lowQualityUrl`,`streamUrl`,`status`,`lq_status`,`order`,`createdAt`,`updatedAt`,`lqUpdatedAt`,`lowQualityUploaded`,`highQualityUploaded`,`is_lan_mode`,`resend_to_master`,`master_unique_id`,`sync_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SnipsItem entity) {
        // id is bound without a null check, so every entity written must carry an id. It is the
        // conflict key for the REPLACE above.
        statement.bindString(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUserId());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOrganizationId());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUniqueId());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getGameId());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSessionId());
        }
        if (entity.getSegmentDuration() == null) {
          statement.bindNull(7);
        } else {
          // The three duration columns are bound as doubles, and recorderSegmentDuration as a
          // long. Keep the getter types in step with these calls.
          statement.bindDouble(7, entity.getSegmentDuration());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getDuration());
        }
        if (entity.getActualDuration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getActualDuration());
        }
        if (entity.getRecorderSegmentDuration() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getRecorderSegmentDuration());
        }
        if (entity.getLense() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getLense());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFilename());
        }
        if (entity.getLqFileName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLqFileName());
        }
        if (entity.getActualUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getActualUrl());
        }
        if (entity.getLowQualityUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLowQualityUrl());
        }
        if (entity.getStreamUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getStreamUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getStatus());
        }
        if (entity.getLqStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getLqStatus());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getOrder());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getUpdatedAt());
        }
        if (entity.getLqUpdatedAt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getLqUpdatedAt());
        }
        if (entity.getLowQualityUploaded() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getLowQualityUploaded());
        }
        if (entity.getHighQualityUploaded() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getHighQualityUploaded());
        }
        // The LAN mode is stored as its constant name, not its ordinal. It must be non-null, since
        // the switch in the converter cannot take null.
        final String _tmp = __LanModeType_enumToString(entity.isLanMode());
        statement.bindString(25, _tmp);
        // Stored as 1 or 0. The column never receives NULL.
        final int _tmp_1 = entity.getResendToMaster() ? 1 : 0;
        statement.bindLong(26, _tmp_1);
        if (entity.getMasterUniqueId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getMasterUniqueId());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getSyncTime());
        }
      }
    };
    this.__updateAdapterOfSnipsItem = new EntityDeletionOrUpdateAdapter<SnipsItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 29th placeholder is the WHERE key, bound to the entity's own id, so the id column is
        // rewritten with the value it already has. If no row has that id, nothing changes. A
        // constraint conflict aborts this statement only.
        return "UPDATE OR ABORT `Snips` SET `id` = ?,`userId` = ?,`organizationId` = ?,`uniqueId` = ?,`gameId` = ?,`sessionId` = ?,`segmentDuration` = ?,`duration` = ?,`actualDuration` = ?,`recorderSegmentDuration` = ?,`lense` = ?,`filename` = ?,`lqFileName` = ?,`actualUrl` = ?,`lowQualityUrl` = ?,`streamUrl` = ?,`status` = ?,`lq_status` = ?,`order` = ?,`createdAt` = ?,`updatedAt` = ?,`lqUpdatedAt` = ?,`lowQualityUploaded` = ?,`highQualityUploaded` = ?,`is_lan_mode` = ?,`resend_to_master` = ?,`master_unique_id` = ?,`sync_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SnipsItem entity) {
        statement.bindString(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUserId());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOrganizationId());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUniqueId());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getGameId());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSessionId());
        }
        if (entity.getSegmentDuration() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getSegmentDuration());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getDuration());
        }
        if (entity.getActualDuration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getActualDuration());
        }
        if (entity.getRecorderSegmentDuration() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getRecorderSegmentDuration());
        }
        if (entity.getLense() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getLense());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFilename());
        }
        if (entity.getLqFileName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLqFileName());
        }
        if (entity.getActualUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getActualUrl());
        }
        if (entity.getLowQualityUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLowQualityUrl());
        }
        if (entity.getStreamUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getStreamUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getStatus());
        }
        if (entity.getLqStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getLqStatus());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getOrder());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getUpdatedAt());
        }
        if (entity.getLqUpdatedAt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getLqUpdatedAt());
        }
        if (entity.getLowQualityUploaded() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getLowQualityUploaded());
        }
        if (entity.getHighQualityUploaded() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getHighQualityUploaded());
        }
        final String _tmp = __LanModeType_enumToString(entity.isLanMode());
        statement.bindString(25, _tmp);
        final int _tmp_1 = entity.getResendToMaster() ? 1 : 0;
        statement.bindLong(26, _tmp_1);
        if (entity.getMasterUniqueId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getMasterUniqueId());
        }
        if (entity.getSyncTime() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getSyncTime());
        }
        // Same id as index 1, used as the WHERE key.
        statement.bindString(29, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so this empties the table.
        final String _query = "DELETE FROM snips";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on gameId, not on the id key, so this removes every snip of that game.
        final String _query = "DELETE FROM snips where gameId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSnipsBySnipId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM snips where id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSnipsBySessionId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM snips where sessionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSnipStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // sync_time is written together with the status, so every status change also records its
        // sync time.
        final String _query = "update snips set status=?, sync_time=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLqSnipStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same as the status update, but for the lq_status column.
        final String _query = "update snips set lq_status=?, sync_time=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSessionId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Moves every row with the old session id to the new one. If the new id is already in use,
        // the two sessions merge.
        final String _query = "update snips set sessionId=? where sessionId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLanDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Bind order: LAN mode name, master unique id, actual duration, then the snip id.
        final String _query = "update snips set is_lan_mode=?, master_unique_id=?, actualDuration=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSnipWithHqInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Nine values, then the snip id as the 10th argument. Any caller must bind in exactly this
        // column order.
        final String _query = "update snips set lowQualityUploaded=?, highQualityUploaded=?, status=?, actualUrl=?, lowQualityUrl=?, filename=?, lqFileName=?, duration=?, recorderSegmentDuration=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLastButOneNullSnips = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps only the newest row whose filename is null and deletes every other null-filename
        // row. Ordering uses createdAt as text, so it must sort in time order. Rows with a null
        // createdAt sort last in descending order and are kept only if no other null-filename row
        // exists. With no null-filename rows the subquery is empty and nothing is deleted.
        final String _query = "delete from snips where filename is null and id not in (select id from snips where filename is null order by createdAt desc limit 1)";
        return _query;
      }
    };
  }

  // Strings must match the names in __LanModeType_stringToEnum exactly, or stored rows stop
  // reading back. A constant not listed here makes every insert or update of that value throw.
  private String __LanModeType_enumToString(@NonNull final LanModeType _value) {
    switch (_value) {
      case LAN_MODE_ON: return "LAN_MODE_ON";
      case LAN_MODE_OFF: return "LAN_MODE_OFF";
      case LAN_HQ_LQ: return "LAN_HQ_LQ";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Any stored text other than these three names throws instead of falling back to a default.
  private LanModeType __LanModeType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "LAN_MODE_ON": return LanModeType.LAN_MODE_ON;
      case "LAN_MODE_OFF": return LanModeType.LAN_MODE_OFF;
      case "LAN_HQ_LQ": return LanModeType.LAN_HQ_LQ;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  @Override
  public void deleteAll() {
    // Fails fast when called inside a suspending transaction, where this blocking call would be
    // unsafe.
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused between calls, so it must be released in the finally below
    // even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this call, endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int is widened to long for binding and compared against gameId.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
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
  public void deleteSnipsBySnipId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSnipsBySnipId.acquire();
    int _argIndex = 1;
    // Compared against the text id key, so at most one row matches.
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSnipsBySnipId.release(_stmt);
    }
  }

  @Override
  public void deleteSnipsBySessionId(final int sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSnipsBySessionId.acquire();
    int _argIndex = 1;
    // Removes every snip of the session, unlike deleteSnipsBySnipId, which removes one.
    _stmt.bindLong(_argIndex, sessionId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSnipsBySessionId.release(_stmt);
    }
  }

  // Runs the keep-newest cleanup in its own transaction, so a failure leaves every row in place.
  @Override
  public void deleteLastButOneNullSnips() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLastButOneNullSnips.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLastButOneNullSnips.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Nothing is needed here, because the LAN mode enum is converted by the private methods above.
    return Collections.emptyList();
  }
}
