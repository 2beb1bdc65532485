/*
 * Stores, updates, deletes and reads SnipReelItem rows in the snipreels table of a Room database,
 * mapping each of the item's 18 fields to a column of the same name. Writes go through three
 * entity adapters and two shared statements, all built once in the constructor and reused on every
 * call, and each write runs in its own transaction that commits only if the statement finishes
 * without throwing. Blocking reads bind their arguments into a pooled RoomSQLiteQuery, look up
 * column positions by name, and walk the cursor, turning SQL NULL into Java null and the integer
 * audioSelected column back into a Boolean. getAllLiveData instead keeps its bound query alive and
 * re-runs it whenever the snipreels table changes. Every blocking method first asserts that it is
 * not inside a suspending transaction.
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

import com.garlato.snipbackai.data.SnipReelItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SnipreelDao against a single RoomDatabase. All fields are final and set in the
 * constructor, so between calls an instance keeps no state other than its reusable statements.
 */
public final class SnipreelDao_Impl implements SnipreelDao {
  /**
   * The database that every statement compiles against and whose transactions wrap each write and
   * read below.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert(List) and insertSnipreel, so both single and batch inserts follow the same
   * conflict rule.
   */
  private final EntityInsertionAdapter<SnipReelItem> __insertionAdapterOfSnipReelItem;

  /**
   * Removes one row, chosen only by the id of the item passed in.
   */
  private final EntityDeletionOrUpdateAdapter<SnipReelItem> __deletionAdapterOfSnipReelItem;

  /**
   * Rewrites all 18 columns of the row whose id equals the item's id.
   */
  private final EntityDeletionOrUpdateAdapter<SnipReelItem> __updateAdapterOfSnipReelItem;

  /**
   * Reusable statement behind deleteById; each call acquires it and releases it afterwards so its
   * compiled form can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable statement behind deleteAll, handled the same way as the delete-by-id statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only creates the adapters and shared statements; each holds its SQL text and is compiled when
   * first acquired, so building the DAO runs no SQL.
   */
  public SnipreelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSnipReelItem = new EntityInsertionAdapter<SnipReelItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means an incoming row that clashes with an existing row on a key or unique
        // constraint replaces it instead of failing, so inserting an item whose id already exists
        // overwrites that row. The order of the column list fixes bind positions 1 to 18 in bind
        // below; a column moved here must be moved there too.
        return "INSERT OR REPLACE INTO `snipreels` (`audioSelected`,`userName`,`playersList`,`colors`,`shotType`,`createdDate`,`deleted`,`gameName`,`userId`,`organizationId`,`name`,`id`,`customTagId`,`global`,`teamList`,`status`,`gameId`,`is_home`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 18 placeholders in column order. Each field is checked for null first and bound
      // as SQL NULL if so, so no null wrapper is ever unboxed; text fields use bindString and
      // numeric fields use bindLong, which widens integer values without loss.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SnipReelItem entity) {
        // SQLite has no boolean type, so audioSelected is stored as 1 for true and 0 for false,
        // and stays NULL when the item leaves it unset.
        final Integer _tmp;
        if (entity.getAudioSelected() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAudioSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        // Position 2; from here each field maps one-to-one onto the next placeholder of the column
        // list.
        if (entity.getUserName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserName());
        }
        if (entity.getPlayersList() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlayersList());
        }
        if (entity.getColors() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getColors());
        }
        if (entity.getShotType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getShotType());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreatedDate());
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDeleted());
        }
        if (entity.getGameName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGameName());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getUserId());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getOrganizationId());
        }
        if (entity.getName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getName());
        }
        // id is written as an ordinary column too; with REPLACE a non-null id targets that exact
        // row, while a null id is bound as NULL.
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getId());
        }
        if (entity.getCustomTagId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCustomTagId());
        }
        if (entity.getGlobal() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getGlobal());
        }
        if (entity.getTeamList() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTeamList());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getStatus());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getGameId());
        }
        // Position 18 is the last placeholder; adding a column means extending the SQL list and
        // this chain of binds in the same order.
        if (entity.is_home() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.is_home());
        }
      }
    };
    // Adapter that turns a SnipReelItem into a delete of its row.
    this.__deletionAdapterOfSnipReelItem = new EntityDeletionOrUpdateAdapter<SnipReelItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is used, so the other field values of the passed item do not matter. A null
        // id binds NULL, and `id` = NULL is never true in SQL, so such an item deletes nothing.
        return "DELETE FROM `snipreels` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SnipReelItem entity) {
        // Binds the single WHERE placeholder from the item's id.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // Adapter that writes every field of an item over its existing row.
    this.__updateAdapterOfSnipReelItem = new EntityDeletionOrUpdateAdapter<SnipReelItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint clash abort this one statement rather than replace other
        // rows. Placeholders 1 to 18 are the new values and the 19th is the WHERE key; both carry
        // the same id, so the row keeps its id. An id with no matching row updates nothing and
        // raises no error.
        return "UPDATE OR ABORT `snipreels` SET `audioSelected` = ?,`userName` = ?,`playersList` = ?,`colors` = ?,`shotType` = ?,`createdDate` = ?,`deleted` = ?,`gameName` = ?,`userId` = ?,`organizationId` = ?,`name` = ?,`id` = ?,`customTagId` = ?,`global` = ?,`teamList` = ?,`status` = ?,`gameId` = ?,`is_home` = ? WHERE `id` = ?";
      }

      // Binds the same 18 values in the same order as the insert adapter, then the id once more
      // for the WHERE clause.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SnipReelItem entity) {
        // Same Boolean-to-integer rule as on insert: true becomes 1, false 0, null NULL.
        final Integer _tmp;
        if (entity.getAudioSelected() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAudioSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        if (entity.getUserName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserName());
        }
        if (entity.getPlayersList() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlayersList());
        }
        if (entity.getColors() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getColors());
        }
        if (entity.getShotType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getShotType());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreatedDate());
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDeleted());
        }
        if (entity.getGameName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGameName());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getUserId());
        }
        if (entity.getOrganizationId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getOrganizationId());
        }
        if (entity.getName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getName());
        }
        // Sets the id column to its current value; it is the WHERE placeholder below that picks
        // the row.
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getId());
        }
        if (entity.getCustomTagId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCustomTagId());
        }
        if (entity.getGlobal() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getGlobal());
        }
        if (entity.getTeamList() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTeamList());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getStatus());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getGameId());
        }
        if (entity.is_home() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.is_home());
        }
        // Placeholder 19 repeats the id for WHERE `id` = ?; with a null id no row matches and the
        // update changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getId());
        }
      }
    };
    // Delete statement for deleteById, holding a single id argument.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM snipreels WHERE id=?";
        return _query;
      }
    };
    // Statement with no arguments, so deleteAll binds nothing before running it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM snipreels";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction, so either every item is stored or, if any insert
   * throws, none of them is kept. An empty list simply opens and commits an empty transaction.
   */
  @Override
  public void insert(final List<SnipReelItem> snipReelItem) {
    // Throws if called from within a suspending transaction, where this blocking form may not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSnipReelItem.insert(snipReelItem);
      // Marking success is what makes endTransaction commit; if insert throws this line is skipped
      // and endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction opened above is never left open on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id matches the item; its other fields play no part. handle reports how
   * many rows it removed, but that count is dropped here, so a missing row goes unnoticed by the
   * caller.
   */
  @Override
  public void deleteSnipreel(final SnipReelItem snipReelItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the id and runs the shared delete inside the transaction opened just
      // above.
      __deletionAdapterOfSnipReelItem.handle(snipReelItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row with the same id. Fields left null on the item become NULL
   * in the row, so passing a partly filled item clears the columns it leaves out.
   */
  @Override
  public void updateSnipreel(final SnipReelItem snipreel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, 0 or 1 for a single id, and the result is not
      // passed on.
      __updateAdapterOfSnipReelItem.handle(snipreel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with the given id through the shared statement; an id that matches no row
   * deletes nothing and raises no error.
   */
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it is given back in the outer finally so the next
    // call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id is widened to long for binding, and binding happens before the transaction is
    // opened.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows removed, which this method ignores.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits outside the transaction's own finally, so the statement is returned even when
      // beginning or ending the transaction throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Removes every row of snipreels in one transaction; the table and its schema stay in place.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments need binding, so the statement is used as acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the unfiltered delete; the count of removed rows is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the shared statement whether or not the delete succeeded.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Single-item form of insert with the same REPLACE rule: it adds the item, or overwrites the row
   * it clashes with.
   */
  @Override
  public void insertSnipreel(final SnipReelItem snipReelItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same adapter as the batch insert, so one item takes the same SQL and bind order as a list
      // of them.
      __insertionAdapterOfSnipReelItem.insert(snipReelItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row whose gameId equals the argument, in whatever order SQLite yields them,
   * since the query has no ORDER BY. No match gives an empty list, never null.
   */
  @Override
  public List<SnipReelItem> getByGameId(final int gameId) {
    final String _sql = "SELECT * FROM snipreels where gameId=?";
    // Borrows a pooled query object sized for one argument; it is released in the finally once the
    // cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // The check comes after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory first, and the null cancellation
    // signal means the query cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if any of the 18 columns is missing from the result, so a schema mismatch fails here
      // rather than partway through a row.
      final int _cursorIndexOfAudioSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSelected");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPlayersList = CursorUtil.getColumnIndexOrThrow(_cursor, "playersList");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfShotType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotType");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
      final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
      final int _cursorIndexOfTeamList = CursorUtil.getColumnIndexOrThrow(_cursor, "teamList");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "is_home");
      // Sized from the cursor's row count so the list need not grow while being filled.
      final List<SnipReelItem> _result = new ArrayList<SnipReelItem>(_cursor.getCount());
      // Each pass turns the current row into one SnipReelItem; the loop stops when moveToNext
      // finds no further row.
      while (_cursor.moveToNext()) {
        final SnipReelItem _item;
        final Boolean _tmpAudioSelected;
        final Integer _tmp;
        // audioSelected is rebuilt in two steps: NULL stays null, otherwise any non-zero integer
        // counts as true. For example a stored 1 gives true, 0 gives false, and a stored 5 would
        // also give true.
        if (_cursor.isNull(_cursorIndexOfAudioSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAudioSelected);
        }
        if (_tmp == null) {
          _tmpAudioSelected = null;
        } else {
          _tmpAudioSelected = _tmp != 0;
        }
        final String _tmpUserName;
        // Every column is tested with isNull first, since getString or getInt on a NULL cell would
        // not report the missing value as a Java null.
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpPlayersList;
        if (_cursor.isNull(_cursorIndexOfPlayersList)) {
          _tmpPlayersList = null;
        } else {
          _tmpPlayersList = _cursor.getString(_cursorIndexOfPlayersList);
        }
        final String _tmpColors;
        if (_cursor.isNull(_cursorIndexOfColors)) {
          _tmpColors = null;
        } else {
          _tmpColors = _cursor.getString(_cursorIndexOfColors);
        }
        final Integer _tmpShotType;
        if (_cursor.isNull(_cursorIndexOfShotType)) {
          _tmpShotType = null;
        } else {
          // Integer columns are read with getInt to fit the Integer parameters of the SnipReelItem
          // constructor.
          _tmpShotType = _cursor.getInt(_cursorIndexOfShotType);
        }
        final Integer _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getInt(_cursorIndexOfCreatedDate);
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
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
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getString(_cursorIndexOfCustomTagId);
        }
        final Integer _tmpGlobal;
        if (_cursor.isNull(_cursorIndexOfGlobal)) {
          _tmpGlobal = null;
        } else {
          _tmpGlobal = _cursor.getInt(_cursorIndexOfGlobal);
        }
        final String _tmpTeamList;
        if (_cursor.isNull(_cursorIndexOfTeamList)) {
          _tmpTeamList = null;
        } else {
          _tmpTeamList = _cursor.getString(_cursorIndexOfTeamList);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpIs_home;
        if (_cursor.isNull(_cursorIndexOfIsHome)) {
          _tmpIs_home = null;
        } else {
          _tmpIs_home = _cursor.getInt(_cursorIndexOfIsHome);
        }
        // Arguments follow the constructor's parameter order, which here matches the column order
        // of the insert statement; swapping two arguments of the same type would compile and
        // silently swap the field values.
        _item = new SnipReelItem(_tmpAudioSelected,_tmpUserName,_tmpPlayersList,_tmpColors,_tmpShotType,_tmpCreatedDate,_tmpDeleted,_tmpGameName,_tmpUserId,_tmpOrganizationId,_tmpName,_tmpId,_tmpCustomTagId,_tmpGlobal,_tmpTeamList,_tmpStatus,_tmpGameId,_tmpIs_home);
        _result.add(_item);
      }
      // Returned only after all rows are mapped; the finally below still runs afterwards.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both run even if mapping a row throws,
      // so neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData holding the rows of one game, refreshed whenever the snipreels table is
   * written through Room. The gameId is bound once here, so a given LiveData always watches the
   * same game; observing another game needs another call.
   */
  @Override
  public LiveData<List<SnipReelItem>> getAllLiveData(final int gameId) {
    final String _sql = "select * from snipreels where gameId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // The table-name array tells the invalidation tracker which writes trigger a re-query, and
    // false marks the query as not needing a transaction. There is no
    // assertNotSuspendingTransaction here because this call only builds the LiveData; Room runs
    // the Callable later.
    return __db.getInvalidationTracker().createLiveData(new String[]{"snipreels"}, false, new Callable<List<SnipReelItem>>() {
      @Override
      @Nullable
      public List<SnipReelItem> call() throws Exception {
        // Runs again after each invalidation of snipreels, reusing the same bound statement every
        // time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up again on every run, since each run gets a fresh cursor.
          final int _cursorIndexOfAudioSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSelected");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfPlayersList = CursorUtil.getColumnIndexOrThrow(_cursor, "playersList");
          final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
          final int _cursorIndexOfShotType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotType");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
          final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
          final int _cursorIndexOfTeamList = CursorUtil.getColumnIndexOrThrow(_cursor, "teamList");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "is_home");
          // Same row mapping as getByGameId; an empty result yields an empty list, which observers
          // receive as a value rather than null.
          final List<SnipReelItem> _result = new ArrayList<SnipReelItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SnipReelItem _item;
            final Boolean _tmpAudioSelected;
            final Integer _tmp;
            // Same two-step Boolean rule: NULL stays null, any non-zero integer becomes true.
            if (_cursor.isNull(_cursorIndexOfAudioSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAudioSelected);
            }
            if (_tmp == null) {
              _tmpAudioSelected = null;
            } else {
              _tmpAudioSelected = _tmp != 0;
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpPlayersList;
            if (_cursor.isNull(_cursorIndexOfPlayersList)) {
              _tmpPlayersList = null;
            } else {
              _tmpPlayersList = _cursor.getString(_cursorIndexOfPlayersList);
            }
            final String _tmpColors;
            if (_cursor.isNull(_cursorIndexOfColors)) {
              _tmpColors = null;
            } else {
              _tmpColors = _cursor.getString(_cursorIndexOfColors);
            }
            final Integer _tmpShotType;
            if (_cursor.isNull(_cursorIndexOfShotType)) {
              _tmpShotType = null;
            } else {
              _tmpShotType = _cursor.getInt(_cursorIndexOfShotType);
            }
            final Integer _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getInt(_cursorIndexOfCreatedDate);
            }
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final String _tmpGameName;
            if (_cursor.isNull(_cursorIndexOfGameName)) {
              _tmpGameName = null;
            } else {
              _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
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
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpCustomTagId;
            if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
              _tmpCustomTagId = null;
            } else {
              _tmpCustomTagId = _cursor.getString(_cursorIndexOfCustomTagId);
            }
            final Integer _tmpGlobal;
            if (_cursor.isNull(_cursorIndexOfGlobal)) {
              _tmpGlobal = null;
            } else {
              _tmpGlobal = _cursor.getInt(_cursorIndexOfGlobal);
            }
            final String _tmpTeamList;
            if (_cursor.isNull(_cursorIndexOfTeamList)) {
              _tmpTeamList = null;
            } else {
              _tmpTeamList = _cursor.getString(_cursorIndexOfTeamList);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
            }
            final Integer _tmpIs_home;
            if (_cursor.isNull(_cursorIndexOfIsHome)) {
              _tmpIs_home = null;
            } else {
              _tmpIs_home = _cursor.getInt(_cursorIndexOfIsHome);
            }
            // Built from the same argument order as in the blocking reads, so any change to the
            // constructor must be made in every read method.
            _item = new SnipReelItem(_tmpAudioSelected,_tmpUserName,_tmpPlayersList,_tmpColors,_tmpShotType,_tmpCreatedDate,_tmpDeleted,_tmpGameName,_tmpUserId,_tmpOrganizationId,_tmpName,_tmpId,_tmpCustomTagId,_tmpGlobal,_tmpTeamList,_tmpStatus,_tmpGameId,_tmpIs_home);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement must stay alive for later
          // re-runs.
          _cursor.close();
        }
      }

      // The bound statement is released only when this Callable is finalized, once nothing refers
      // to it any longer, because every refresh of the LiveData needs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the whole table with no filter and no ORDER BY; an empty table yields an empty list, not
   * null.
   */
  @Override
  public List<SnipReelItem> getAll() {
    final String _sql = "SELECT * FROM snipreels";
    // Acquired with zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor options as the filtered reads: no copy into memory and no cancellation.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column makes this lookup throw before any row is read.
      final int _cursorIndexOfAudioSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSelected");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPlayersList = CursorUtil.getColumnIndexOrThrow(_cursor, "playersList");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfShotType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotType");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
      final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
      final int _cursorIndexOfTeamList = CursorUtil.getColumnIndexOrThrow(_cursor, "teamList");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "is_home");
      // Presized to the row count, which for this query is the size of the whole table.
      final List<SnipReelItem> _result = new ArrayList<SnipReelItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SnipReelItem _item;
        final Boolean _tmpAudioSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAudioSelected)) {
          _tmp = null;
        } else {
          // A NULL audioSelected is kept apart from 0 here so it does not come back as false.
          _tmp = _cursor.getInt(_cursorIndexOfAudioSelected);
        }
        if (_tmp == null) {
          _tmpAudioSelected = null;
        } else {
          _tmpAudioSelected = _tmp != 0;
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpPlayersList;
        if (_cursor.isNull(_cursorIndexOfPlayersList)) {
          _tmpPlayersList = null;
        } else {
          _tmpPlayersList = _cursor.getString(_cursorIndexOfPlayersList);
        }
        final String _tmpColors;
        if (_cursor.isNull(_cursorIndexOfColors)) {
          _tmpColors = null;
        } else {
          _tmpColors = _cursor.getString(_cursorIndexOfColors);
        }
        final Integer _tmpShotType;
        if (_cursor.isNull(_cursorIndexOfShotType)) {
          _tmpShotType = null;
        } else {
          _tmpShotType = _cursor.getInt(_cursorIndexOfShotType);
        }
        final Integer _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          // createdDate is read with getInt like the other Integer fields.
          _tmpCreatedDate = _cursor.getInt(_cursorIndexOfCreatedDate);
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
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
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getString(_cursorIndexOfCustomTagId);
        }
        final Integer _tmpGlobal;
        if (_cursor.isNull(_cursorIndexOfGlobal)) {
          _tmpGlobal = null;
        } else {
          _tmpGlobal = _cursor.getInt(_cursorIndexOfGlobal);
        }
        final String _tmpTeamList;
        if (_cursor.isNull(_cursorIndexOfTeamList)) {
          _tmpTeamList = null;
        } else {
          _tmpTeamList = _cursor.getString(_cursorIndexOfTeamList);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpIs_home;
        if (_cursor.isNull(_cursorIndexOfIsHome)) {
          _tmpIs_home = null;
        } else {
          _tmpIs_home = _cursor.getInt(_cursorIndexOfIsHome);
        }
        // Each row becomes a fresh SnipReelItem; no instance is shared between rows.
        _item = new SnipReelItem(_tmpAudioSelected,_tmpUserName,_tmpPlayersList,_tmpColors,_tmpShotType,_tmpCreatedDate,_tmpDeleted,_tmpGameName,_tmpUserId,_tmpOrganizationId,_tmpName,_tmpId,_tmpCustomTagId,_tmpGlobal,_tmpTeamList,_tmpStatus,_tmpGameId,_tmpIs_home);
        _result.add(_item);
      }
      // The list holds one item per row of the table at the moment of the query; later writes do
      // not change it.
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query even when mapping throws.
      _statement.release();
    }
  }

  /**
   * Returns the row with the given id, or null when there is none; only the first row of the
   * cursor is ever read.
   */
  @Override
  public SnipReelItem getById(final int id) {
    final String _sql = "SELECT * FROM snipreels where id=?";
    // One placeholder, filled with the id widened to long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAudioSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSelected");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPlayersList = CursorUtil.getColumnIndexOrThrow(_cursor, "playersList");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfShotType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotType");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
      final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
      final int _cursorIndexOfTeamList = CursorUtil.getColumnIndexOrThrow(_cursor, "teamList");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "is_home");
      final SnipReelItem _result;
      // moveToFirst is false only for an empty result, which is the one path that returns null.
      if (_cursor.moveToFirst()) {
        final Boolean _tmpAudioSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAudioSelected)) {
          _tmp = null;
        } else {
          // The same NULL-aware conversion as in the list reads, applied to the single row.
          _tmp = _cursor.getInt(_cursorIndexOfAudioSelected);
        }
        if (_tmp == null) {
          _tmpAudioSelected = null;
        } else {
          _tmpAudioSelected = _tmp != 0;
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpPlayersList;
        if (_cursor.isNull(_cursorIndexOfPlayersList)) {
          _tmpPlayersList = null;
        } else {
          _tmpPlayersList = _cursor.getString(_cursorIndexOfPlayersList);
        }
        final String _tmpColors;
        if (_cursor.isNull(_cursorIndexOfColors)) {
          _tmpColors = null;
        } else {
          _tmpColors = _cursor.getString(_cursorIndexOfColors);
        }
        final Integer _tmpShotType;
        if (_cursor.isNull(_cursorIndexOfShotType)) {
          _tmpShotType = null;
        } else {
          _tmpShotType = _cursor.getInt(_cursorIndexOfShotType);
        }
        final Integer _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getInt(_cursorIndexOfCreatedDate);
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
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
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getString(_cursorIndexOfCustomTagId);
        }
        final Integer _tmpGlobal;
        if (_cursor.isNull(_cursorIndexOfGlobal)) {
          _tmpGlobal = null;
        } else {
          _tmpGlobal = _cursor.getInt(_cursorIndexOfGlobal);
        }
        final String _tmpTeamList;
        if (_cursor.isNull(_cursorIndexOfTeamList)) {
          _tmpTeamList = null;
        } else {
          _tmpTeamList = _cursor.getString(_cursorIndexOfTeamList);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpIs_home;
        if (_cursor.isNull(_cursorIndexOfIsHome)) {
          _tmpIs_home = null;
        } else {
          _tmpIs_home = _cursor.getInt(_cursorIndexOfIsHome);
        }
        // Built once from the first row; any further rows the cursor holds are not visited.
        _result = new SnipReelItem(_tmpAudioSelected,_tmpUserName,_tmpPlayersList,_tmpColors,_tmpShotType,_tmpCreatedDate,_tmpDeleted,_tmpGameName,_tmpUserId,_tmpOrganizationId,_tmpName,_tmpId,_tmpCustomTagId,_tmpGlobal,_tmpTeamList,_tmpStatus,_tmpGameId,_tmpIs_home);
      } else {
        // Callers must handle null, since a missing id is not an error here.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back on both the found and the not-found paths.
      _statement.release();
    }
  }

  /**
   * Finds the row of a game whose name is exactly 'All Snips'. The = comparison is case-sensitive
   * under SQLite's default collation, so 'all snips' would not match. If several rows match, the
   * first one the cursor yields is returned, and null if none does.
   */
  @Override
  public SnipReelItem getDefaultByGameId(final int gameId) {
    // The name is a literal inside the SQL text, so only gameId is bound and the query takes one
    // argument.
    final String _sql = "SELECT * FROM snipreels where gameId=? and name='All Snips'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAudioSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSelected");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPlayersList = CursorUtil.getColumnIndexOrThrow(_cursor, "playersList");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfShotType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotType");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "customTagId");
      final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
      final int _cursorIndexOfTeamList = CursorUtil.getColumnIndexOrThrow(_cursor, "teamList");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "is_home");
      final SnipReelItem _result;
      // An empty cursor means the game has no row with that name, and null is returned.
      if (_cursor.moveToFirst()) {
        final Boolean _tmpAudioSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAudioSelected)) {
          _tmp = null;
        } else {
          // audioSelected comes back as true for any non-zero value, false for 0, and null for
          // NULL.
          _tmp = _cursor.getInt(_cursorIndexOfAudioSelected);
        }
        if (_tmp == null) {
          _tmpAudioSelected = null;
        } else {
          _tmpAudioSelected = _tmp != 0;
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpPlayersList;
        if (_cursor.isNull(_cursorIndexOfPlayersList)) {
          _tmpPlayersList = null;
        } else {
          _tmpPlayersList = _cursor.getString(_cursorIndexOfPlayersList);
        }
        final String _tmpColors;
        if (_cursor.isNull(_cursorIndexOfColors)) {
          _tmpColors = null;
        } else {
          _tmpColors = _cursor.getString(_cursorIndexOfColors);
        }
        final Integer _tmpShotType;
        if (_cursor.isNull(_cursorIndexOfShotType)) {
          _tmpShotType = null;
        } else {
          _tmpShotType = _cursor.getInt(_cursorIndexOfShotType);
        }
        final Integer _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getInt(_cursorIndexOfCreatedDate);
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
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
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getString(_cursorIndexOfCustomTagId);
        }
        final Integer _tmpGlobal;
        if (_cursor.isNull(_cursorIndexOfGlobal)) {
          _tmpGlobal = null;
        } else {
          _tmpGlobal = _cursor.getInt(_cursorIndexOfGlobal);
        }
        final String _tmpTeamList;
        if (_cursor.isNull(_cursorIndexOfTeamList)) {
          _tmpTeamList = null;
        } else {
          _tmpTeamList = _cursor.getString(_cursorIndexOfTeamList);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpIs_home;
        if (_cursor.isNull(_cursorIndexOfIsHome)) {
          _tmpIs_home = null;
        } else {
          _tmpIs_home = _cursor.getInt(_cursorIndexOfIsHome);
        }
        // Mapped exactly as in getById, so both methods return items of the same shape.
        _result = new SnipReelItem(_tmpAudioSelected,_tmpUserName,_tmpPlayersList,_tmpColors,_tmpShotType,_tmpCreatedDate,_tmpDeleted,_tmpGameName,_tmpUserId,_tmpOrganizationId,_tmpName,_tmpId,_tmpCustomTagId,_tmpGlobal,_tmpTeamList,_tmpStatus,_tmpGameId,_tmpIs_home);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, on both the found and the not-found paths.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps straight onto a Boolean, Integer or String
   * field, so no type converter classes are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
