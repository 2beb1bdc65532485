/*
 * Stores and reads rows of the custom_tag_player table, where each row ties a custom tag to a
 * game, team and player, with a player name, a jersey number and a home-team flag. The constructor
 * builds the write adapters and shared delete statements once, and every write method reuses them
 * inside its own transaction, which commits only if the statement finishes without throwing. Each
 * read method binds its filter values into a pooled query and maps every cursor row into a
 * CustomTagPlayerItem, or into the smaller CustomTagPlayerSummary for the per-game summary. It
 * then closes the cursor and returns the query in a finally block. Every public method first
 * checks that it is not running inside a suspending transaction.
 */
package com.garlato.snipbackai.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlato.snipbackai.data.CustomTagPlayerItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.download2.CustomTagPlayerSummary;

public final class CustomTagPlayerDao_Impl implements CustomTagPlayerDao {
  /**
   * Database that every adapter and statement below is bound to; the write methods also use it to
   * open and close transactions.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for one item at a time; both insert overloads
   * share it.
   */
  private final EntityInsertionAdapter<CustomTagPlayerItem> __insertionAdapterOfCustomTagPlayerItem;

  /**
   * Binds only the id of an item into a DELETE keyed on id; deleteCustomTagPlayer(item) uses it.
   */
  private final EntityDeletionOrUpdateAdapter<CustomTagPlayerItem> __deletionAdapterOfCustomTagPlayerItem;

  /**
   * Binds all eight columns plus the id again into an UPDATE keyed on id; updateCustomTagPlayer
   * uses it.
   */
  private final EntityDeletionOrUpdateAdapter<CustomTagPlayerItem> __updateAdapterOfCustomTagPlayerItem;

  /**
   * Reusable statement with no placeholders that empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomTagPlayer;

  /**
   * Reusable statement with one placeholder, the row id to delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable statement with one placeholder, the custom tag id whose rows are all deleted.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomTagPlayerByTagId;

  /**
   * Creates each adapter and shared statement once, so later calls can reuse their compiled SQL
   * instead of building it per call.
   */
  public CustomTagPlayerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomTagPlayerItem = new EntityInsertionAdapter<CustomTagPlayerItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a uniqueness conflict, such as an existing key, SQLite's OR REPLACE deletes the old
        // row and inserts this one, so writing an item again overwrites the stored row instead of
        // failing.
        return "INSERT OR REPLACE INTO `custom_tag_player` (`id`,`game_id`,`team_id`,`home_team`,`custom_tag_id`,`player_id`,`player_name`,`jersey_number`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Placeholders 1 to 8 follow the column list of the INSERT in order, so a new column must be
      // added at the same position in both. A null field binds SQL NULL instead of being unboxed.
      // For example, an item with playerName null gets NULL at index 7.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CustomTagPlayerItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getGameId());
        }
        if (entity.getTeamId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTeamId());
        }
        // The flag is stored as an integer: true is written as 1 and false as 0. Reads turn any
        // non-zero value back into true.
        final int _tmp = entity.getHomeTeam() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getCustomTagId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCustomTagId());
        }
        if (entity.getPlayerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPlayerId());
        }
        if (entity.getPlayerName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPlayerName());
        }
        if (entity.getJersey_number() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getJersey_number());
        }
      }
    };
    this.__deletionAdapterOfCustomTagPlayerItem = new EntityDeletionOrUpdateAdapter<CustomTagPlayerItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone, so the other fields of the passed item are ignored. A null id binds
        // NULL, and because `id = NULL` is never true in SQL, that item deletes nothing.
        return "DELETE FROM `custom_tag_player` WHERE `id` = ?";
      }

      // Only the single WHERE placeholder needs a value, and it takes the item's id.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CustomTagPlayerItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfCustomTagPlayerItem = new EntityDeletionOrUpdateAdapter<CustomTagPlayerItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its own changes; the
        // surrounding transaction then rolls back when the exception leaves updateCustomTagPlayer.
        // SET writes id back to the value it is matched on.
        return "UPDATE OR ABORT `custom_tag_player` SET `id` = ?,`game_id` = ?,`team_id` = ?,`home_team` = ?,`custom_tag_id` = ?,`player_id` = ?,`player_name` = ?,`jersey_number` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CustomTagPlayerItem entity) {
        // Indexes 1 to 8 fill the SET list in the same column order as the insert. Index 9 fills
        // the WHERE clause.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getGameId());
        }
        if (entity.getTeamId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTeamId());
        }
        final int _tmp = entity.getHomeTeam() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getCustomTagId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCustomTagId());
        }
        if (entity.getPlayerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPlayerId());
        }
        if (entity.getPlayerName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPlayerName());
        }
        if (entity.getJersey_number() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getJersey_number());
        }
        // The ninth placeholder is the WHERE id, bound from the same getter, so the row is found
        // by the id the item already holds. A null id binds NULL here and updates no row.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteCustomTagPlayer = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so running it removes every row in the table.
        final String _query = "DELETE  FROM custom_tag_player";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Takes the row id as its only argument; it is bound at index 1 in deleteById.
        final String _query = "DELETE FROM custom_tag_player WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCustomTagPlayerByTagId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row whose custom_tag_id equals the bound value, so one call may delete
        // zero, one or many rows.
        final String _query = "DELETE  FROM custom_tag_player where custom_tag_id=?";
        return _query;
      }
    };
  }

  /**
   * Writes one item through the insertion adapter, replacing any row it conflicts with.
   */
  @Override
  public void insertCustomTagPlayer(final CustomTagPlayerItem customTagfeed) {
    // Rejects the call if it is made from inside a suspending transaction, before any database
    // work starts.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached. An
    // exception from insert skips that call, so the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomTagPlayerItem.insert(customTagfeed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every item in the list inside one transaction, so either all rows are stored or, if any
   * insert throws, none are. An empty list writes nothing and commits an empty transaction.
   */
  @Override
  public void insertCustomTagPlayer(final List<CustomTagPlayerItem> customTagfeeds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomTagPlayerItem.insert(customTagfeeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id matches the item's id; if no row matches, nothing changes.
   */
  @Override
  public void deleteCustomTagPlayer(final CustomTagPlayerItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item through the deletion adapter and runs the DELETE. Its returned row
      // count is not used here.
      __deletionAdapterOfCustomTagPlayerItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has this item's id with all of the item's current field values.
   * If no row has that id, no row changes.
   */
  @Override
  public void updateCustomTagPlayer(final CustomTagPlayerItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCustomTagPlayerItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This no-argument overload clears the entire table, unlike the overload that takes an item and
   * deletes one row by id.
   */
  @Override
  public void deleteCustomTagPlayer() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The release in the outer finally returns it
    // even if the transaction throws, so later calls can use it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomTagPlayer.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCustomTagPlayer.release(_stmt);
    }
  }

  /**
   * Deletes the single row with this id inside a transaction. An id with no row is a no-op.
   */
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens. The shared statement keeps this binding until
    // it is released.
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

  /**
   * Deletes all rows linked to the given custom tag. It does not look at game or team, so the
   * tag's rows in every game are removed.
   */
  @Override
  public void deleteCustomTagPlayerByTagId(final int tagid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomTagPlayerByTagId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tagid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCustomTagPlayerByTagId.release(_stmt);
    }
  }

  /**
   * Reads every row in the table into a new list. An empty table gives an empty list, never null.
   */
  @Override
  public List<CustomTagPlayerItem> getAll() {
    final String _sql = "SELECT * FROM custom_tag_player";
    // Takes a query object with zero arguments from Room's pool. It goes back to the pool in the
    // finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal, so the call blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column position by name once, before the row loop, so the column order
      // returned by SELECT * does not matter. A column missing from the result throws here instead
      // of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_name");
      final int _cursorIndexOfJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jersey_number");
      // The list is sized from the cursor's row count up front, so adding rows does not trigger a
      // resize.
      final List<CustomTagPlayerItem> _result = new ArrayList<CustomTagPlayerItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomTagPlayerItem _item;
        final Integer _tmpId;
        // isNull is checked before getInt because a primitive int cannot hold NULL. A NULL id
        // therefore comes back as a null Integer, not 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpTeamId;
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _tmpTeamId = null;
        } else {
          _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
        }
        final boolean _tmpHomeTeam;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHomeTeam);
        // Any non-zero stored value becomes true. For example, 1 gives true and 0 gives false,
        // which matches how bind writes the flag.
        _tmpHomeTeam = _tmp != 0;
        final Integer _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getInt(_cursorIndexOfCustomTagId);
        }
        final Integer _tmpPlayerId;
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _tmpPlayerId = null;
        } else {
          _tmpPlayerId = _cursor.getInt(_cursorIndexOfPlayerId);
        }
        final String _tmpPlayerName;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayerName = null;
        } else {
          // Text columns follow the same rule: NULL becomes a null String, and an empty string
          // stays empty.
          _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        }
        final String _tmpJersey_number;
        if (_cursor.isNull(_cursorIndexOfJerseyNumber)) {
          _tmpJersey_number = null;
        } else {
          _tmpJersey_number = _cursor.getString(_cursorIndexOfJerseyNumber);
        }
        // The arguments must stay in the constructor's order: id, game, team, home flag, custom
        // tag, player id, name, jersey. All five integer fields share the Integer type, so
        // swapping two of them would still compile.
        _item = new CustomTagPlayerItem(_tmpId,_tmpGameId,_tmpTeamId,_tmpHomeTeam,_tmpCustomTagId,_tmpPlayerId,_tmpPlayerName,_tmpJersey_number);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both steps run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose game_id equals the argument. Rows with a NULL game_id never match, and
   * no match gives an empty list.
   */
  @Override
  public List<CustomTagPlayerItem> getByGameId(final int game_id) {
    final String _sql = "SELECT * FROM custom_tag_player where game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The game id fills the query's only placeholder at index 1.
    _statement.bindLong(_argIndex, game_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_name");
      final int _cursorIndexOfJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jersey_number");
      final List<CustomTagPlayerItem> _result = new ArrayList<CustomTagPlayerItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomTagPlayerItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpTeamId;
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _tmpTeamId = null;
        } else {
          _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
        }
        final boolean _tmpHomeTeam;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHomeTeam);
        _tmpHomeTeam = _tmp != 0;
        final Integer _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getInt(_cursorIndexOfCustomTagId);
        }
        final Integer _tmpPlayerId;
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _tmpPlayerId = null;
        } else {
          _tmpPlayerId = _cursor.getInt(_cursorIndexOfPlayerId);
        }
        final String _tmpPlayerName;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayerName = null;
        } else {
          _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        }
        final String _tmpJersey_number;
        if (_cursor.isNull(_cursorIndexOfJerseyNumber)) {
          _tmpJersey_number = null;
        } else {
          _tmpJersey_number = _cursor.getString(_cursorIndexOfJerseyNumber);
        }
        _item = new CustomTagPlayerItem(_tmpId,_tmpGameId,_tmpTeamId,_tmpHomeTeam,_tmpCustomTagId,_tmpPlayerId,_tmpPlayerName,_tmpJersey_number);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by id. It returns null when no row has that id, so callers must check for
   * null before using the result.
   */
  @Override
  public CustomTagPlayerItem getById(final int id) {
    final String _sql = "SELECT * FROM custom_tag_player where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding the int id into the single placeholder selects at most the rows with that exact id.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_name");
      final int _cursorIndexOfJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jersey_number");
      final CustomTagPlayerItem _result;
      // Only the first row is mapped. If several rows somehow shared an id, the rest would be
      // ignored, and moveToFirst returning false leads to the null result below.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpTeamId;
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _tmpTeamId = null;
        } else {
          _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
        }
        final boolean _tmpHomeTeam;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHomeTeam);
        _tmpHomeTeam = _tmp != 0;
        final Integer _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getInt(_cursorIndexOfCustomTagId);
        }
        final Integer _tmpPlayerId;
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _tmpPlayerId = null;
        } else {
          _tmpPlayerId = _cursor.getInt(_cursorIndexOfPlayerId);
        }
        final String _tmpPlayerName;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayerName = null;
        } else {
          _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        }
        final String _tmpJersey_number;
        if (_cursor.isNull(_cursorIndexOfJerseyNumber)) {
          _tmpJersey_number = null;
        } else {
          _tmpJersey_number = _cursor.getString(_cursorIndexOfJerseyNumber);
        }
        // The mapping is the same as in the list queries, but the result is built once instead of
        // inside a loop.
        _result = new CustomTagPlayerItem(_tmpId,_tmpGameId,_tmpTeamId,_tmpHomeTeam,_tmpCustomTagId,_tmpPlayerId,_tmpPlayerName,_tmpJersey_number);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row for the given team across all games. No match gives an empty list.
   */
  @Override
  public List<CustomTagPlayerItem> getByTeamId(final int team_id) {
    final String _sql = "SELECT * FROM custom_tag_player where team_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The team id is bound into the one placeholder of the team_id filter.
    _statement.bindLong(_argIndex, team_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_name");
      final int _cursorIndexOfJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jersey_number");
      final List<CustomTagPlayerItem> _result = new ArrayList<CustomTagPlayerItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomTagPlayerItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpTeamId;
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _tmpTeamId = null;
        } else {
          _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
        }
        final boolean _tmpHomeTeam;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHomeTeam);
        _tmpHomeTeam = _tmp != 0;
        final Integer _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getInt(_cursorIndexOfCustomTagId);
        }
        final Integer _tmpPlayerId;
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _tmpPlayerId = null;
        } else {
          _tmpPlayerId = _cursor.getInt(_cursorIndexOfPlayerId);
        }
        final String _tmpPlayerName;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayerName = null;
        } else {
          _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        }
        final String _tmpJersey_number;
        if (_cursor.isNull(_cursorIndexOfJerseyNumber)) {
          _tmpJersey_number = null;
        } else {
          _tmpJersey_number = _cursor.getString(_cursorIndexOfJerseyNumber);
        }
        _item = new CustomTagPlayerItem(_tmpId,_tmpGameId,_tmpTeamId,_tmpHomeTeam,_tmpCustomTagId,_tmpPlayerId,_tmpPlayerName,_tmpJersey_number);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row linked to one custom tag, from any game or team.
   */
  @Override
  public List<CustomTagPlayerItem> getByCustomTagId(final int custom_tag_id) {
    final String _sql = "SELECT * FROM custom_tag_player where custom_tag_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The tag id is bound at index 1, the only placeholder in the custom_tag_id filter.
    _statement.bindLong(_argIndex, custom_tag_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_name");
      final int _cursorIndexOfJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jersey_number");
      final List<CustomTagPlayerItem> _result = new ArrayList<CustomTagPlayerItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomTagPlayerItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpTeamId;
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _tmpTeamId = null;
        } else {
          _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
        }
        final boolean _tmpHomeTeam;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHomeTeam);
        _tmpHomeTeam = _tmp != 0;
        final Integer _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getInt(_cursorIndexOfCustomTagId);
        }
        final Integer _tmpPlayerId;
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _tmpPlayerId = null;
        } else {
          _tmpPlayerId = _cursor.getInt(_cursorIndexOfPlayerId);
        }
        final String _tmpPlayerName;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayerName = null;
        } else {
          _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        }
        final String _tmpJersey_number;
        if (_cursor.isNull(_cursorIndexOfJerseyNumber)) {
          _tmpJersey_number = null;
        } else {
          _tmpJersey_number = _cursor.getString(_cursorIndexOfJerseyNumber);
        }
        _item = new CustomTagPlayerItem(_tmpId,_tmpGameId,_tmpTeamId,_tmpHomeTeam,_tmpCustomTagId,_tmpPlayerId,_tmpPlayerName,_tmpJersey_number);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both conditions must hold because they are joined with AND. For example, arguments (5, 12)
   * return only rows with custom_tag_id 5 in game 12, and a tag used only in other games gives an
   * empty list.
   */
  @Override
  public List<CustomTagPlayerItem> getByCustomTagIdAndGameId(final int custom_tag_id, final int game_id) {
    final String _sql = "SELECT * FROM custom_tag_player where custom_tag_id=? and game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 takes the tag id and index 2 takes the game id, in the order the placeholders appear
    // in the SQL. Swapping them would filter on the wrong values without any error.
    _statement.bindLong(_argIndex, custom_tag_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, game_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team");
      final int _cursorIndexOfCustomTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_name");
      final int _cursorIndexOfJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jersey_number");
      final List<CustomTagPlayerItem> _result = new ArrayList<CustomTagPlayerItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomTagPlayerItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final Integer _tmpTeamId;
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _tmpTeamId = null;
        } else {
          _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
        }
        final boolean _tmpHomeTeam;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHomeTeam);
        _tmpHomeTeam = _tmp != 0;
        final Integer _tmpCustomTagId;
        if (_cursor.isNull(_cursorIndexOfCustomTagId)) {
          _tmpCustomTagId = null;
        } else {
          _tmpCustomTagId = _cursor.getInt(_cursorIndexOfCustomTagId);
        }
        final Integer _tmpPlayerId;
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _tmpPlayerId = null;
        } else {
          _tmpPlayerId = _cursor.getInt(_cursorIndexOfPlayerId);
        }
        final String _tmpPlayerName;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayerName = null;
        } else {
          _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        }
        final String _tmpJersey_number;
        if (_cursor.isNull(_cursorIndexOfJerseyNumber)) {
          _tmpJersey_number = null;
        } else {
          _tmpJersey_number = _cursor.getString(_cursorIndexOfJerseyNumber);
        }
        _item = new CustomTagPlayerItem(_tmpId,_tmpGameId,_tmpTeamId,_tmpHomeTeam,_tmpCustomTagId,_tmpPlayerId,_tmpPlayerName,_tmpJersey_number);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads a lighter per-game view. Each row's name, player id and tag id go into a
   * CustomTagPlayerSummary instead of a full item.
   */
  @Override
  public List<CustomTagPlayerSummary> getCustomTagPlayerByGameId(final int gameId) {
    // The aliases rename the columns for the result set. The loop below reads by position, though,
    // not by these names.
    final String _sql = "SELECT player_name as playerName,player_id as playerId,custom_tag_id as tagId,home_team as homePlayer,jersey_number as jersey_number FROM custom_tag_player where  game_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count, as in the other reads. A game with no rows gives an
      // empty list.
      final List<CustomTagPlayerSummary> _result = new ArrayList<CustomTagPlayerSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomTagPlayerSummary _item;
        // A fresh summary is made for each row, and its public fields are assigned directly
        // instead of through a constructor.
        _item = new CustomTagPlayerSummary();
        // Columns are read by position in the SELECT list: 0 is player_name, 1 is player_id and 2
        // is custom_tag_id. Reordering that list would put values into the wrong fields without
        // any error.
        if (_cursor.isNull(0)) {
          _item.playerName = null;
        } else {
          _item.playerName = _cursor.getString(0);
        }
        if (_cursor.isNull(1)) {
          _item.playerId = null;
        } else {
          // player_id is read as an int and boxed into the field. A NULL column leaves the field
          // null, as handled above.
          _item.playerId = _cursor.getInt(1);
        }
        if (_cursor.isNull(2)) {
          _item.tagId = null;
        } else {
          _item.tagId = _cursor.getInt(2);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in the other reads, the cursor is closed first and the pooled query is released even if
      // a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports an empty list of type converters: every column here is bound and read with plain
   * integer, string or boolean-as-integer calls.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
