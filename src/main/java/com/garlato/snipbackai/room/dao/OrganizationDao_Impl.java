/*
 * Maps Organization objects to and from rows of the SQLite table organization through Room,
 * covering inserts, full-row updates, targeted column updates, deletes and several lookups. The
 * constructor builds one insertion adapter, one update adapter and a set of reusable
 * SharedSQLiteStatement objects, all tied to the RoomDatabase held in __db. Every write method
 * wraps its statement in a begin / setTransactionSuccessful / end transaction, so an exception
 * before setTransactionSuccessful rolls the change back. The settings column is stored as text:
 * writes pass OrgSettings through Converter.listToStringOrgSettings, and reads pass the text back
 * through stringToOrgSettings. Read methods look up each column index by name and copy every row
 * into a new Organization, turning SQL NULL into Java null for the boxed fields, while
 * getAllLiveData hands its query to a LiveData that reruns it whenever the organization table
 * changes.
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

import com.garlato.snipbackai.data.OrgSettings;
import com.garlato.snipbackai.data.Organization;
import com.garlato.snipbackai.room.dataconverter.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements every OrganizationDao operation against one RoomDatabase. Apart from the shared
 * compiled statements, instances keep no per-call state, so the same object serves all callers;
 * each method acquires and releases its own statement or query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganizationDao_Impl implements OrganizationDao {
  // Database that every statement, query and transaction in this class runs against. It is also
  // the source of the invalidation tracker that drives getAllLiveData.
  private final RoomDatabase __db;

  // Writes whole Organization rows with INSERT OR REPLACE; used by both insert overloads.
  private final EntityInsertionAdapter<Organization> __insertionAdapterOfOrganization;

  // Single Converter instance shared by all binds and reads to turn OrgSettings into the stored
  // settings string and back. getRequiredConverters returns an empty list because this instance is
  // created here rather than supplied by the database builder.
  private final Converter __converter = new Converter();

  // Rewrites every column of the row whose localOrgid matches the entity; used by both
  // updateOrganization overloads.
  private final EntityDeletionOrUpdateAdapter<Organization> __updateAdapterOfOrganization;

  // Compiled statement for updateOrganizationName, reused across calls through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrganizationName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrganizationSettings;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrganizationUniqueNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRoleId;

  // Compiled statement for updateOrganizationItem, which writes name, settings and sync_time
  // together.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrganizationItem;

  // Compiled statement for deleteAll, which has no WHERE clause and so empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrganizationById;

  // Builds every adapter and shared statement up front from the same database. Building them
  // compiles no SQL yet; each createQuery string is only used when a statement is first acquired
  // or an adapter first runs.
  public OrganizationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind positions in bind() must follow the column order in createQuery exactly, from
    // localOrgid at 1 to sync_time at 14, or values land in the wrong columns.
    this.__insertionAdapterOfOrganization = new EntityInsertionAdapter<Organization>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound localOrgid of 0 into NULL, so an entity whose localOrgid is
        // still 0 is not stored with the literal key 0. INSERT OR REPLACE means that a row
        // clashing on a uniqueness constraint is deleted and replaced rather than causing an
        // error.
        return "INSERT OR REPLACE INTO `organization` (`localOrgid`,`id`,`roleId`,`userId`,`name`,`organizationType`,`key`,`is_active`,`enable_recruiter`,`stripe_onboarded`,`stripe_account_id`,`settings`,`uniqueNumber`,`sync_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each field of the entity into the statement. Boxed fields that are null become SQL
      // NULL through bindNull, because bindLong and bindString need a real value.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Organization entity) {
        // localOrgid is a primitive and is always bound. When it is 0, the nullif in the SQL turns
        // it into NULL.
        stmt.bindLong(1, entity.getLocalOrgid());
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getId());
        }
        if (entity.getRoleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, entity.getRoleId());
        }
        if (entity.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, entity.getUserId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getName());
        }
        if (entity.getOrganizationType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getOrganizationType());
        }
        if (entity.getKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getKey());
        }
        if (entity.is_active() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.is_active());
        }
        if (entity.getEnable_recruiter() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getEnable_recruiter());
        }
        if (entity.getStripe_onboarded() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getStripe_onboarded());
        }
        if (entity.getStripe_account_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getStripe_account_id());
        }
        // OrgSettings has no SQL type, so it is serialized first. A null string from the converter
        // is stored as NULL instead of being passed to bindString.
        final String _tmp = __converter.listToStringOrgSettings(entity.getSettings());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        if (entity.getUniqueNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getUniqueNumber());
        }
        // sync_time is held as a Long; when it is null the column is written as NULL rather than
        // 0.
        if (entity.getSyncTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, entity.getSyncTime());
        }
      }
    };
    // The update adapter matches rows on localOrgid only. The server-side id plays no part in
    // locating the row here, unlike the targeted updates further down, which filter on id.
    this.__updateAdapterOfOrganization = new EntityDeletionOrUpdateAdapter<Organization>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops this single statement when a constraint fails. Under the enclosing
        // transaction in updateOrganization, that exception also keeps setTransactionSuccessful
        // from being reached, so the rollback covers every entity in the batch.
        return "UPDATE OR ABORT `organization` SET `localOrgid` = ?,`id` = ?,`roleId` = ?,`userId` = ?,`name` = ?,`organizationType` = ?,`key` = ?,`is_active` = ?,`enable_recruiter` = ?,`stripe_onboarded` = ?,`stripe_account_id` = ?,`settings` = ?,`uniqueNumber` = ?,`sync_time` = ? WHERE `localOrgid` = ?";
      }

      // Binds the 14 SET values in the same order as the insertion adapter, then binds localOrgid
      // a second time as the WHERE argument at position 15.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Organization entity) {
        // Position 1 rewrites localOrgid with its own value. For an entity with localOrgid 7, the
        // statement reads SET localOrgid = 7 … WHERE localOrgid = 7, so the key is unchanged.
        stmt.bindLong(1, entity.getLocalOrgid());
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getId());
        }
        if (entity.getRoleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, entity.getRoleId());
        }
        if (entity.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, entity.getUserId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getName());
        }
        if (entity.getOrganizationType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getOrganizationType());
        }
        if (entity.getKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getKey());
        }
        if (entity.is_active() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.is_active());
        }
        if (entity.getEnable_recruiter() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getEnable_recruiter());
        }
        if (entity.getStripe_onboarded() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getStripe_onboarded());
        }
        if (entity.getStripe_account_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getStripe_account_id());
        }
        final String _tmp = __converter.listToStringOrgSettings(entity.getSettings());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        if (entity.getUniqueNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getUniqueNumber());
        }
        if (entity.getSyncTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, entity.getSyncTime());
        }
        // The WHERE key. An entity whose localOrgid matches no row updates nothing, and no error
        // is raised.
        stmt.bindLong(15, entity.getLocalOrgid());
      }
    };
    // Each SharedSQLiteStatement compiles its SQL once and hands the same statement back on later
    // acquire calls while it is free. This is why every caller must release it in a finally block.
    this.__preparedStmtOfUpdateOrganizationName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update organization set name = ? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrganizationSettings = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update organization set settings = ? where id=?";
        return _query;
      }
    };
    // Besides uniqueNumber, this statement also overwrites name, settings and sync_time on every
    // row with the given id.
    this.__preparedStmtOfUpdateOrganizationUniqueNumber = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update organization set name = ?,uniqueNumber= ?, settings=?,sync_time=? where id=?";
        return _query;
      }
    };
    // Matches on both id and userId, so only the membership row of one user in one organization
    // changes.
    this.__preparedStmtOfUpdateRoleId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update organization set roleId = ? where id=? and userId=?";
        return _query;
      }
    };
    // Same as the unique-number statement minus the uniqueNumber column, which is left as stored.
    this.__preparedStmtOfUpdateOrganizationItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update organization set name = ?,settings=?,sync_time=? where id=?";
        return _query;
      }
    };
    // Deletes every row regardless of user, so data belonging to all users is removed at once.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM organization";
        return _query;
      }
    };
    // Requires both id and userId to match; rows of the same organization held by other users stay
    // in place.
    this.__preparedStmtOfDeleteOrganizationById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete from  organization where id=? and userId=?";
        return _query;
      }
    };
  }

  // Returns the id of the first row whose id equals the argument, or 0 when no row matches. If the
  // matched row stores NULL in id, getInt also yields 0 on the usual Android cursor, so callers
  // can only read a nonzero result as "found".
  @Override
  public int isOrganizationFound(final int id) {
    final String _sql = "select id from organization where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    // Room throws here when a blocking DAO call is made on a thread that is inside a
    // coroutine-based transaction, which would otherwise deadlock. The same guard opens every
    // blocking method below.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row is read. With duplicate ids the choice of row is up to SQLite, because
      // there is no ORDER BY.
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

  // Room asks each DAO for the type converters it needs from the database builder. None are needed
  // here, since the Converter field is created directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Single-entity insert inside its own transaction. The row replaces any existing row it
  // conflicts with, because of INSERT OR REPLACE.
  @Override
  public void insert(final Organization organization) {
    __db.assertNotSuspendingTransaction();
    // Opening a transaction before the adapter runs means endTransaction in the finally block
    // rolls back unless setTransactionSuccessful was reached first.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrganization.insert(organization);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Full-row update of one entity, keyed by its localOrgid; any other column values in that row
  // are overwritten with the entity's fields.
  @Override
  public void updateOrganization(final Organization organization) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the value is dropped, so callers cannot
      // tell whether the localOrgid matched.
      __updateAdapterOfOrganization.handle(organization);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction. If any row throws, none of the rows are kept,
  // because endTransaction runs without the success mark.
  @Override
  public void insert(final List<Organization> organizationList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for all entities, rebinding it per item. The
      // list is walked in order, so with two entities that replace the same row, the later one
      // wins.
      __insertionAdapterOfOrganization.insert(organizationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity by its localOrgid within one transaction. An abort on any item rolls back
  // the items already applied.
  @Override
  public void updateOrganization(final List<Organization> organizationList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrganization.handleMultiple(organizationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the name of every row whose id matches, across all users. organizationName is bound with
  // bindString, which takes no null, so callers must pass a value.
  @Override
  public void updateOrganizationName(final String organizationName, final int id) {
    __db.assertNotSuspendingTransaction();
    // All bindings happen before the transaction opens. The try/finally that follows guarantees
    // the statement is released even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrganizationName.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, organizationName);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The outer finally releases the shared statement; the inner finally ends the transaction.
    // Keeping that nesting means a failed update still frees the statement for the next caller.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOrganizationName.release(_stmt);
    }
  }

  // Stores settings as raw text, bypassing Converter. The string therefore has to be in the format
  // that stringToOrgSettings reads back, or later reads of the row will not decode it through the
  // converter as expected.
  @Override
  public void updateOrganizationSettings(final String settings, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrganizationSettings.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, settings);
    _argIndex = 2;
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
      __preparedStmtOfUpdateOrganizationSettings.release(_stmt);
    }
  }

  // Writes name, uniqueNumber, settings and sync_time for every row with the given id, across all
  // users. Parameters bind in SQL order, not in argument order: name 1, uniqueNumber 2, settings
  // 3, sync 4, id 5.
  @Override
  public void updateOrganizationUniqueNumber(final int id, final String name,
      final String uniqueNumber, final OrgSettings settings, final long sync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrganizationUniqueNumber.acquire();
    int _argIndex = 1;
    // A null name or uniqueNumber is stored as SQL NULL instead of being rejected.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (uniqueNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uniqueNumber);
    }
    _argIndex = 3;
    // settings goes through the same converter as the adapters, so rows written here decode
    // identically on read.
    final String _tmp = __converter.listToStringOrgSettings(settings);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // sync is a primitive long, so sync_time is never set to NULL through this method.
    _argIndex = 4;
    _stmt.bindLong(_argIndex, sync);
    _argIndex = 5;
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
      __preparedStmtOfUpdateOrganizationUniqueNumber.release(_stmt);
    }
  }

  // The argument order (role_id, userId, id) differs from the SQL placeholder order (roleId, id,
  // userId). The binds below reorder them, so for updateRoleId(2, 40, 9) the statement becomes SET
  // roleId = 2 WHERE id = 9 AND userId = 40.
  @Override
  public void updateRoleId(final int role_id, final int userId, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoleId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, role_id);
    _argIndex = 2;
    // id goes to placeholder 2 and userId to placeholder 3, matching "where id=? and userId=?".
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRoleId.release(_stmt);
    }
  }

  // Writes name, settings and sync_time for every row with the given id, leaving uniqueNumber and
  // every other column as stored.
  @Override
  public void updateOrganizationItem(final int id, final String name, final OrgSettings settings,
      final long sync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrganizationItem.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // Null settings are allowed: if the converter returns null, the column becomes NULL.
    final String _tmp = __converter.listToStringOrgSettings(settings);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, sync);
    _argIndex = 4;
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
      __preparedStmtOfUpdateOrganizationItem.release(_stmt);
    }
  }

  // Runs the unfiltered DELETE inside a transaction. Observers of getAllLiveData are notified
  // through the invalidation tracker once the transaction commits.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  // Deletes at most the rows matching both keys. Calling it with a pair that matches nothing
  // leaves the table untouched and raises no error.
  @Override
  public void deleteOrganizationById(final int id, final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrganizationById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOrganizationById.release(_stmt);
    }
  }

  // Returns a LiveData that runs "select * from organization" in the background when observed and
  // again after each committed change to the table. Because the work is deferred to Room's
  // executor, this method does not call assertNotSuspendingTransaction.
  @Override
  public LiveData<List<Organization>> getAllLiveData() {
    final String _sql = "select * from organization";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which table to watch. false means the
    // callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"organization"}, false, new Callable<List<Organization>>() {
      @Override
      @Nullable
      public List<Organization> call() throws Exception {
        // The same _statement is reused on every rerun, so it is kept alive for the lifetime of
        // the callable rather than released after one query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalOrgid = CursorUtil.getColumnIndexOrThrow(_cursor, "localOrgid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrganizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationType");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfEnableRecruiter = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_recruiter");
          final int _cursorIndexOfStripeOnboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_onboarded");
          final int _cursorIndexOfStripeAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_account_id");
          final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
          final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNumber");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          // The cursor count is used only to presize the list. An empty table returns an empty
          // list, never null.
          final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Organization _item;
            final int _tmpLocalOrgid;
            // localOrgid is read as a primitive with no NULL check, unlike every other column,
            // because Organization takes it as int.
            _tmpLocalOrgid = _cursor.getInt(_cursorIndexOfLocalOrgid);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpOrganizationType;
            if (_cursor.isNull(_cursorIndexOfOrganizationType)) {
              _tmpOrganizationType = null;
            } else {
              _tmpOrganizationType = _cursor.getInt(_cursorIndexOfOrganizationType);
            }
            final Integer _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getInt(_cursorIndexOfKey);
            }
            final Integer _tmpIs_active;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmpIs_active = null;
            } else {
              _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
            }
            final Integer _tmpEnable_recruiter;
            if (_cursor.isNull(_cursorIndexOfEnableRecruiter)) {
              _tmpEnable_recruiter = null;
            } else {
              _tmpEnable_recruiter = _cursor.getInt(_cursorIndexOfEnableRecruiter);
            }
            final Integer _tmpStripe_onboarded;
            if (_cursor.isNull(_cursorIndexOfStripeOnboarded)) {
              _tmpStripe_onboarded = null;
            } else {
              _tmpStripe_onboarded = _cursor.getInt(_cursorIndexOfStripeOnboarded);
            }
            final String _tmpStripe_account_id;
            if (_cursor.isNull(_cursorIndexOfStripeAccountId)) {
              _tmpStripe_account_id = null;
            } else {
              _tmpStripe_account_id = _cursor.getString(_cursorIndexOfStripeAccountId);
            }
            final OrgSettings _tmpSettings;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSettings)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSettings);
            }
            // The settings text, or null, goes through the converter. What a NULL column becomes
            // is decided by Converter.stringToOrgSettings.
            _tmpSettings = __converter.stringToOrgSettings(_tmp);
            final String _tmpUniqueNumber;
            if (_cursor.isNull(_cursorIndexOfUniqueNumber)) {
              _tmpUniqueNumber = null;
            } else {
              _tmpUniqueNumber = _cursor.getString(_cursorIndexOfUniqueNumber);
            }
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            // Arguments follow the Organization constructor order, which matches the table's
            // column order. The reading code in every query below uses the same mapping.
            _item = new Organization(_tmpLocalOrgid,_tmpId,_tmpRoleId,_tmpUserId,_tmpName,_tmpOrganizationType,_tmpKey,_tmpIs_active,_tmpEnable_recruiter,_tmpStripe_onboarded,_tmpStripe_account_id,_tmpSettings,_tmpUniqueNumber,_tmpSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when the callable is garbage-collected, because LiveData
      // may rerun it at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous full-table read. It blocks the calling thread and returns every user's
  // organizations in no guaranteed order.
  @Override
  public List<Organization> getAllOrganization() {
    final String _sql = "select * from organization";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor and statement are released in the finally block even if a column lookup throws,
    // for example when the table lacks an expected column.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalOrgid = CursorUtil.getColumnIndexOrThrow(_cursor, "localOrgid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationType");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfEnableRecruiter = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_recruiter");
      final int _cursorIndexOfStripeOnboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_onboarded");
      final int _cursorIndexOfStripeAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_account_id");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNumber");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      // Each row becomes a fresh Organization, so callers can change the returned objects without
      // touching the stored data.
      final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Organization _item;
        final int _tmpLocalOrgid;
        _tmpLocalOrgid = _cursor.getInt(_cursorIndexOfLocalOrgid);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpOrganizationType;
        if (_cursor.isNull(_cursorIndexOfOrganizationType)) {
          _tmpOrganizationType = null;
        } else {
          _tmpOrganizationType = _cursor.getInt(_cursorIndexOfOrganizationType);
        }
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        final Integer _tmpIs_active;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIs_active = null;
        } else {
          _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        }
        final Integer _tmpEnable_recruiter;
        if (_cursor.isNull(_cursorIndexOfEnableRecruiter)) {
          _tmpEnable_recruiter = null;
        } else {
          _tmpEnable_recruiter = _cursor.getInt(_cursorIndexOfEnableRecruiter);
        }
        final Integer _tmpStripe_onboarded;
        if (_cursor.isNull(_cursorIndexOfStripeOnboarded)) {
          _tmpStripe_onboarded = null;
        } else {
          _tmpStripe_onboarded = _cursor.getInt(_cursorIndexOfStripeOnboarded);
        }
        final String _tmpStripe_account_id;
        if (_cursor.isNull(_cursorIndexOfStripeAccountId)) {
          _tmpStripe_account_id = null;
        } else {
          _tmpStripe_account_id = _cursor.getString(_cursorIndexOfStripeAccountId);
        }
        final OrgSettings _tmpSettings;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSettings);
        }
        // Each row's settings are decoded separately, so one row's text has no effect on another's
        // result.
        _tmpSettings = __converter.stringToOrgSettings(_tmp);
        final String _tmpUniqueNumber;
        if (_cursor.isNull(_cursorIndexOfUniqueNumber)) {
          _tmpUniqueNumber = null;
        } else {
          _tmpUniqueNumber = _cursor.getString(_cursorIndexOfUniqueNumber);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _item = new Organization(_tmpLocalOrgid,_tmpId,_tmpRoleId,_tmpUserId,_tmpName,_tmpOrganizationType,_tmpKey,_tmpIs_active,_tmpEnable_recruiter,_tmpStripe_onboarded,_tmpStripe_account_id,_tmpSettings,_tmpUniqueNumber,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of the user whose organizationType is 2. The literal sits in the SQL, so
  // only userId is bound. Rows with a NULL organizationType never match.
  @Override
  public List<Organization> getHomeOrganizationById(final int userId) {
    // An empty list, not null, is returned when the user has no matching rows.
    final String _sql = "select  * from organization where userId=? and organizationType =2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalOrgid = CursorUtil.getColumnIndexOrThrow(_cursor, "localOrgid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationType");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfEnableRecruiter = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_recruiter");
      final int _cursorIndexOfStripeOnboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_onboarded");
      final int _cursorIndexOfStripeAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_account_id");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNumber");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Organization _item;
        final int _tmpLocalOrgid;
        _tmpLocalOrgid = _cursor.getInt(_cursorIndexOfLocalOrgid);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpOrganizationType;
        if (_cursor.isNull(_cursorIndexOfOrganizationType)) {
          _tmpOrganizationType = null;
        } else {
          _tmpOrganizationType = _cursor.getInt(_cursorIndexOfOrganizationType);
        }
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        final Integer _tmpIs_active;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIs_active = null;
        } else {
          _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        }
        final Integer _tmpEnable_recruiter;
        if (_cursor.isNull(_cursorIndexOfEnableRecruiter)) {
          _tmpEnable_recruiter = null;
        } else {
          _tmpEnable_recruiter = _cursor.getInt(_cursorIndexOfEnableRecruiter);
        }
        final Integer _tmpStripe_onboarded;
        if (_cursor.isNull(_cursorIndexOfStripeOnboarded)) {
          _tmpStripe_onboarded = null;
        } else {
          _tmpStripe_onboarded = _cursor.getInt(_cursorIndexOfStripeOnboarded);
        }
        final String _tmpStripe_account_id;
        if (_cursor.isNull(_cursorIndexOfStripeAccountId)) {
          _tmpStripe_account_id = null;
        } else {
          _tmpStripe_account_id = _cursor.getString(_cursorIndexOfStripeAccountId);
        }
        final OrgSettings _tmpSettings;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = __converter.stringToOrgSettings(_tmp);
        final String _tmpUniqueNumber;
        if (_cursor.isNull(_cursorIndexOfUniqueNumber)) {
          _tmpUniqueNumber = null;
        } else {
          _tmpUniqueNumber = _cursor.getString(_cursorIndexOfUniqueNumber);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _item = new Organization(_tmpLocalOrgid,_tmpId,_tmpRoleId,_tmpUserId,_tmpName,_tmpOrganizationType,_tmpKey,_tmpIs_active,_tmpEnable_recruiter,_tmpStripe_onboarded,_tmpStripe_account_id,_tmpSettings,_tmpUniqueNumber,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row with the given server id, or null when none exists. Since one id can
  // appear once per user, which user's row comes back is left to SQLite.
  @Override
  public Organization getOrganizationById(final int id) {
    final String _sql = "select * FROM organization where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalOrgid = CursorUtil.getColumnIndexOrThrow(_cursor, "localOrgid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationType");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfEnableRecruiter = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_recruiter");
      final int _cursorIndexOfStripeOnboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_onboarded");
      final int _cursorIndexOfStripeAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_account_id");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNumber");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final Organization _result;
      // moveToFirst returning false is the only path that yields null; every other outcome builds
      // an Organization.
      if (_cursor.moveToFirst()) {
        final int _tmpLocalOrgid;
        _tmpLocalOrgid = _cursor.getInt(_cursorIndexOfLocalOrgid);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpOrganizationType;
        if (_cursor.isNull(_cursorIndexOfOrganizationType)) {
          _tmpOrganizationType = null;
        } else {
          _tmpOrganizationType = _cursor.getInt(_cursorIndexOfOrganizationType);
        }
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        final Integer _tmpIs_active;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIs_active = null;
        } else {
          _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        }
        final Integer _tmpEnable_recruiter;
        if (_cursor.isNull(_cursorIndexOfEnableRecruiter)) {
          _tmpEnable_recruiter = null;
        } else {
          _tmpEnable_recruiter = _cursor.getInt(_cursorIndexOfEnableRecruiter);
        }
        final Integer _tmpStripe_onboarded;
        if (_cursor.isNull(_cursorIndexOfStripeOnboarded)) {
          _tmpStripe_onboarded = null;
        } else {
          _tmpStripe_onboarded = _cursor.getInt(_cursorIndexOfStripeOnboarded);
        }
        final String _tmpStripe_account_id;
        if (_cursor.isNull(_cursorIndexOfStripeAccountId)) {
          _tmpStripe_account_id = null;
        } else {
          _tmpStripe_account_id = _cursor.getString(_cursorIndexOfStripeAccountId);
        }
        final OrgSettings _tmpSettings;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = __converter.stringToOrgSettings(_tmp);
        final String _tmpUniqueNumber;
        if (_cursor.isNull(_cursorIndexOfUniqueNumber)) {
          _tmpUniqueNumber = null;
        } else {
          _tmpUniqueNumber = _cursor.getString(_cursorIndexOfUniqueNumber);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _result = new Organization(_tmpLocalOrgid,_tmpId,_tmpRoleId,_tmpUserId,_tmpName,_tmpOrganizationType,_tmpKey,_tmpIs_active,_tmpEnable_recruiter,_tmpStripe_onboarded,_tmpStripe_account_id,_tmpSettings,_tmpUniqueNumber,_tmpSyncTime);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by userId and server id and returns null when none matches. It runs the same
  // SQL as getOrganizationByUserIdAndOrgId.
  @Override
  public Organization getOrganizationByUserId(final int userId, final int id) {
    final String _sql = "select  * from organization where userId=? and id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalOrgid = CursorUtil.getColumnIndexOrThrow(_cursor, "localOrgid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationType");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfEnableRecruiter = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_recruiter");
      final int _cursorIndexOfStripeOnboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_onboarded");
      final int _cursorIndexOfStripeAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_account_id");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNumber");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final Organization _result;
      if (_cursor.moveToFirst()) {
        final int _tmpLocalOrgid;
        _tmpLocalOrgid = _cursor.getInt(_cursorIndexOfLocalOrgid);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpOrganizationType;
        if (_cursor.isNull(_cursorIndexOfOrganizationType)) {
          _tmpOrganizationType = null;
        } else {
          _tmpOrganizationType = _cursor.getInt(_cursorIndexOfOrganizationType);
        }
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        final Integer _tmpIs_active;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIs_active = null;
        } else {
          _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        }
        final Integer _tmpEnable_recruiter;
        if (_cursor.isNull(_cursorIndexOfEnableRecruiter)) {
          _tmpEnable_recruiter = null;
        } else {
          _tmpEnable_recruiter = _cursor.getInt(_cursorIndexOfEnableRecruiter);
        }
        final Integer _tmpStripe_onboarded;
        if (_cursor.isNull(_cursorIndexOfStripeOnboarded)) {
          _tmpStripe_onboarded = null;
        } else {
          _tmpStripe_onboarded = _cursor.getInt(_cursorIndexOfStripeOnboarded);
        }
        final String _tmpStripe_account_id;
        if (_cursor.isNull(_cursorIndexOfStripeAccountId)) {
          _tmpStripe_account_id = null;
        } else {
          _tmpStripe_account_id = _cursor.getString(_cursorIndexOfStripeAccountId);
        }
        final OrgSettings _tmpSettings;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = __converter.stringToOrgSettings(_tmp);
        final String _tmpUniqueNumber;
        if (_cursor.isNull(_cursorIndexOfUniqueNumber)) {
          _tmpUniqueNumber = null;
        } else {
          _tmpUniqueNumber = _cursor.getString(_cursorIndexOfUniqueNumber);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _result = new Organization(_tmpLocalOrgid,_tmpId,_tmpRoleId,_tmpUserId,_tmpName,_tmpOrganizationType,_tmpKey,_tmpIs_active,_tmpEnable_recruiter,_tmpStripe_onboarded,_tmpStripe_account_id,_tmpSettings,_tmpUniqueNumber,_tmpSyncTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query and binding order as getOrganizationByUserId: userId at position 1, orgId at
  // position 2. Only the first matching row is returned.
  @Override
  public Organization getOrganizationByUserIdAndOrgId(final int userId, final int orgId) {
    final String _sql = "select  * from organization where userId=? and id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalOrgid = CursorUtil.getColumnIndexOrThrow(_cursor, "localOrgid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationType");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfEnableRecruiter = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_recruiter");
      final int _cursorIndexOfStripeOnboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_onboarded");
      final int _cursorIndexOfStripeAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_account_id");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNumber");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final Organization _result;
      if (_cursor.moveToFirst()) {
        final int _tmpLocalOrgid;
        _tmpLocalOrgid = _cursor.getInt(_cursorIndexOfLocalOrgid);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpOrganizationType;
        if (_cursor.isNull(_cursorIndexOfOrganizationType)) {
          _tmpOrganizationType = null;
        } else {
          _tmpOrganizationType = _cursor.getInt(_cursorIndexOfOrganizationType);
        }
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        final Integer _tmpIs_active;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIs_active = null;
        } else {
          _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        }
        final Integer _tmpEnable_recruiter;
        if (_cursor.isNull(_cursorIndexOfEnableRecruiter)) {
          _tmpEnable_recruiter = null;
        } else {
          _tmpEnable_recruiter = _cursor.getInt(_cursorIndexOfEnableRecruiter);
        }
        final Integer _tmpStripe_onboarded;
        if (_cursor.isNull(_cursorIndexOfStripeOnboarded)) {
          _tmpStripe_onboarded = null;
        } else {
          _tmpStripe_onboarded = _cursor.getInt(_cursorIndexOfStripeOnboarded);
        }
        final String _tmpStripe_account_id;
        if (_cursor.isNull(_cursorIndexOfStripeAccountId)) {
          _tmpStripe_account_id = null;
        } else {
          _tmpStripe_account_id = _cursor.getString(_cursorIndexOfStripeAccountId);
        }
        final OrgSettings _tmpSettings;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = __converter.stringToOrgSettings(_tmp);
        final String _tmpUniqueNumber;
        if (_cursor.isNull(_cursorIndexOfUniqueNumber)) {
          _tmpUniqueNumber = null;
        } else {
          _tmpUniqueNumber = _cursor.getString(_cursorIndexOfUniqueNumber);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _result = new Organization(_tmpLocalOrgid,_tmpId,_tmpRoleId,_tmpUserId,_tmpName,_tmpOrganizationType,_tmpKey,_tmpIs_active,_tmpEnable_recruiter,_tmpStripe_onboarded,_tmpStripe_account_id,_tmpSettings,_tmpUniqueNumber,_tmpSyncTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same userId-and-id query as the two single-row lookups but collects every matching
  // row. It returns an empty list rather than null when nothing matches, and it can expose
  // duplicate rows that the single-row versions would hide.
  @Override
  public List<Organization> getOrganizationByUserIdAndServerOrgId(final int userId, final int orgId) {
    final String _sql = "select  * from organization where userId=? and id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalOrgid = CursorUtil.getColumnIndexOrThrow(_cursor, "localOrgid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationType");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfEnableRecruiter = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_recruiter");
      final int _cursorIndexOfStripeOnboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_onboarded");
      final int _cursorIndexOfStripeAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_account_id");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNumber");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      // A row count above one here means the table holds several rows for the same user and server
      // id.
      final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Organization _item;
        final int _tmpLocalOrgid;
        _tmpLocalOrgid = _cursor.getInt(_cursorIndexOfLocalOrgid);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpOrganizationType;
        if (_cursor.isNull(_cursorIndexOfOrganizationType)) {
          _tmpOrganizationType = null;
        } else {
          _tmpOrganizationType = _cursor.getInt(_cursorIndexOfOrganizationType);
        }
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        final Integer _tmpIs_active;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIs_active = null;
        } else {
          _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        }
        final Integer _tmpEnable_recruiter;
        if (_cursor.isNull(_cursorIndexOfEnableRecruiter)) {
          _tmpEnable_recruiter = null;
        } else {
          _tmpEnable_recruiter = _cursor.getInt(_cursorIndexOfEnableRecruiter);
        }
        final Integer _tmpStripe_onboarded;
        if (_cursor.isNull(_cursorIndexOfStripeOnboarded)) {
          _tmpStripe_onboarded = null;
        } else {
          _tmpStripe_onboarded = _cursor.getInt(_cursorIndexOfStripeOnboarded);
        }
        final String _tmpStripe_account_id;
        if (_cursor.isNull(_cursorIndexOfStripeAccountId)) {
          _tmpStripe_account_id = null;
        } else {
          _tmpStripe_account_id = _cursor.getString(_cursorIndexOfStripeAccountId);
        }
        final OrgSettings _tmpSettings;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = __converter.stringToOrgSettings(_tmp);
        final String _tmpUniqueNumber;
        if (_cursor.isNull(_cursorIndexOfUniqueNumber)) {
          _tmpUniqueNumber = null;
        } else {
          _tmpUniqueNumber = _cursor.getString(_cursorIndexOfUniqueNumber);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _item = new Organization(_tmpLocalOrgid,_tmpId,_tmpRoleId,_tmpUserId,_tmpName,_tmpOrganizationType,_tmpKey,_tmpIs_active,_tmpEnable_recruiter,_tmpStripe_onboarded,_tmpStripe_account_id,_tmpSettings,_tmpUniqueNumber,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows for one user, sorted by organizationType from highest to lowest. SQLite sorts
  // NULL below any value, so rows with a NULL type come last.
  @Override
  public List<Organization> getOrganizationListByUserId(final int userId) {
    // Ties on organizationType have no secondary sort key, so their relative order is not fixed.
    final String _sql = "select  * from organization where userId=? order by organizationType desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalOrgid = CursorUtil.getColumnIndexOrThrow(_cursor, "localOrgid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationType");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfEnableRecruiter = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_recruiter");
      final int _cursorIndexOfStripeOnboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_onboarded");
      final int _cursorIndexOfStripeAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_account_id");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNumber");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Organization _item;
        final int _tmpLocalOrgid;
        _tmpLocalOrgid = _cursor.getInt(_cursorIndexOfLocalOrgid);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpOrganizationType;
        if (_cursor.isNull(_cursorIndexOfOrganizationType)) {
          _tmpOrganizationType = null;
        } else {
          _tmpOrganizationType = _cursor.getInt(_cursorIndexOfOrganizationType);
        }
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        final Integer _tmpIs_active;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIs_active = null;
        } else {
          _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        }
        final Integer _tmpEnable_recruiter;
        if (_cursor.isNull(_cursorIndexOfEnableRecruiter)) {
          _tmpEnable_recruiter = null;
        } else {
          _tmpEnable_recruiter = _cursor.getInt(_cursorIndexOfEnableRecruiter);
        }
        final Integer _tmpStripe_onboarded;
        if (_cursor.isNull(_cursorIndexOfStripeOnboarded)) {
          _tmpStripe_onboarded = null;
        } else {
          _tmpStripe_onboarded = _cursor.getInt(_cursorIndexOfStripeOnboarded);
        }
        final String _tmpStripe_account_id;
        if (_cursor.isNull(_cursorIndexOfStripeAccountId)) {
          _tmpStripe_account_id = null;
        } else {
          _tmpStripe_account_id = _cursor.getString(_cursorIndexOfStripeAccountId);
        }
        final OrgSettings _tmpSettings;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = __converter.stringToOrgSettings(_tmp);
        final String _tmpUniqueNumber;
        if (_cursor.isNull(_cursorIndexOfUniqueNumber)) {
          _tmpUniqueNumber = null;
        } else {
          _tmpUniqueNumber = _cursor.getString(_cursorIndexOfUniqueNumber);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _item = new Organization(_tmpLocalOrgid,_tmpId,_tmpRoleId,_tmpUserId,_tmpName,_tmpOrganizationType,_tmpKey,_tmpIs_active,_tmpEnable_recruiter,_tmpStripe_onboarded,_tmpStripe_account_id,_tmpSettings,_tmpUniqueNumber,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters the given user ids down to those whose row for orgId has roleId 2, and returns them in
  // cursor order. The IN clause is built at run time because its length depends on the list size.
  @Override
  public List<Integer> getPlayerRoleUserIdsFromOrg(final List<Integer> userIdList, final int orgId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select userId from organization where userId in (");
    // Calling size on the list means a null list throws before any SQL runs.
    final int _inputSize = userIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and roleId=");
    // The role value is part of the SQL text rather than a bound parameter, so only the user ids
    // and orgId occupy placeholders.
    _stringBuilder.append("2");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // User ids fill placeholders 1 through n. For the list [5, 9] the SQL is "in (?,?) and id=?
    // and roleId=2", with 5 at 1 and 9 at 2. Unboxing each element to int throws
    // NullPointerException on a null entry.
    for (int _item : userIdList) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // orgId always takes the slot after the last user id: position 3 in the two-id example, and
    // position 1 when the list is empty and no placeholders were added.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each row contributes column 0, the userId. A user holding more than one matching row for
      // the org appears more than once.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item_1;
        _item_1 = _cursor.getInt(0);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
