/*
 * Stores and reads rows of the SQLite table playbook through a RoomDatabase, mapping each row to
 * and from a Playbook object. Writes go through two helpers built once in the constructor: an
 * INSERT OR REPLACE adapter and a reusable DELETE statement, each run inside a transaction. Reads
 * run SELECTs that always filter on organization_id and copy each cursor row into a new Playbook,
 * one column at a time. The two tag columns are stored as text and pass through one shared
 * Converter: written with its listToString methods and read back with its stringTo methods. The
 * blocking methods run on the caller's thread, while the two LiveData methods hand a Callable to
 * the invalidation tracker so their query runs again whenever the playbook table changes.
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

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.PlayBook.Playbook;
import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.room.dataconverter.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase plus the helpers bound to it. Each method below touches only the playbook
 * table of that database, and every read selects all twenty columns and locates them by name.
 */
public final class PlaybookDao_Impl implements PlaybookDao {
  /**
   * The database that every query, transaction and LiveData below goes through; the insertion
   * adapter and the delete statement are built against this same instance, so they must not be
   * shared with another database.
   */
  private final RoomDatabase __db;

  /**
   * Shared by both insert overloads. It compiles the INSERT text from createQuery and calls bind
   * for each entity before executing, so one Playbook becomes exactly one executed insert.
   */
  private final EntityInsertionAdapter<Playbook> __insertionAdapterOfPlaybook;

  /**
   * The single Converter used for every write and every row read. The custom_tag and
   * custom_tag_list columns reach Playbook only through it, so its write and read methods must
   * stay inverses for a saved row to come back equal.
   */
  private final Converter __converter = new Converter();

  /**
   * Reusable DELETE statement. acquire and release in deleteAll must always pair up, or later
   * calls stop getting the cached compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and builds the two helpers; nothing is compiled or run against the
   * database until one of the methods is called.
   */
  public PlaybookDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter asks createQuery for its SQL and then calls bind once per entity, reusing the
    // compiled statement for every entity of a batch.
    this.__insertionAdapterOfPlaybook = new EntityInsertionAdapter<Playbook>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing one on a primary key or
        // unique constraint is deleted and the new row is written in its place, rather than the
        // insert failing. The column list fixes placeholders 1 to 20, so bind below must follow
        // exactly this order; adding or moving a column means renumbering every bind call after
        // it.
        return "INSERT OR REPLACE INTO `playbook` (`child_playbook_section_ids`,`created_at`,`custom_tag`,`custom_tag_list`,`id`,`organization_id`,`images`,`name`,`parent_id`,`parent_type`,`play_grid_ids`,`play_ids`,`playbook_id`,`playbook_updated_at`,`ref_id`,`thumbnail_url`,`type`,`type_id`,`updated_at`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all twenty placeholders for one entity. Every position is bound in either branch, so
      // no value from the previous entity in a batch can remain on the reused statement.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Playbook entity) {
        // Each nullable getter is tested first: a null field becomes SQL NULL, anything else is
        // bound as text at its fixed position, here 1.
        if (entity.getChild_playbook_section_ids() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChild_playbook_section_ids());
        }
        if (entity.getCreated_at() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCreated_at());
        }
        // custom_tag is an object, not a type SQLite stores, so the converter turns it into text
        // first. The converter is called even when the field is null, and its result alone decides
        // whether position 3 gets text or NULL.
        final String _tmp = __converter.listToStringCustomTags(entity.getCustom_tag());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // Same pattern for custom_tag_list at position 4, using the list-specific converter
        // method; reads must decode this column with stringToCustomTagList to get the same kind of
        // object back.
        final String _tmp_1 = __converter.listToStringCustomTagList(entity.getCustom_tag_list());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // Integer fields are unboxed and widened to long for bindLong. The null test avoids the
        // NullPointerException that unboxing a null would throw. Example: an id of 42 binds as 42
        // at position 5, a null id binds NULL.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
        // Every read in this class filters with organization_id = ?, and that test is never true
        // for NULL, so a row saved with a null organization id is written but can never be read
        // back through these methods.
        if (entity.getOrganization_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getOrganization_id());
        }
        if (entity.getImages() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImages());
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        // parent_id is the column that getPlaybooksByParentId matches and the value that the inner
        // select of getParentPlaybooksByChildId returns.
        if (entity.getParent_id() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getParent_id());
        }
        // parent_type is stored and read back but is not used by any query here.
        if (entity.getParent_type() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getParent_type());
        }
        if (entity.getPlay_grid_ids() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPlay_grid_ids());
        }
        if (entity.getPlay_ids() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPlay_ids());
        }
        if (entity.getPlaybook_id() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPlaybook_id());
        }
        if (entity.getPlaybook_updated_at() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPlaybook_updated_at());
        }
        // ref_id is the lookup key of getPlaybooksByRefId.
        if (entity.getRef_id() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getRef_id());
        }
        if (entity.getThumbnail_url() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getThumbnail_url());
        }
        // type decides which list a row appears in: getPlaybooksData and getAllParentLiveData keep
        // type 1, getAllChildPlaybooksData keeps every other non-null type, and a NULL type
        // appears in neither.
        if (entity.getType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getType());
        }
        // type_id is both the grouping key of the list queries and the lookup key of
        // getPlaybooksById and getParentPlaybooksByChildId, so two rows of one organization with
        // the same type_id show up at most once in any grouped result.
        if (entity.getType_id() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getType_id());
        }
        if (entity.getUpdated_at() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getUpdated_at());
        }
        // Position 20 is the last of the twenty question marks in the VALUES list; the count of
        // binds and placeholders must stay equal.
        if (entity.getUser_id() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getUser_id());
        }
      }
    };
    // The DELETE has no WHERE clause, so it empties the table for every organization, not only for
    // one org_id.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM playbook";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, with each element replacing any row it conflicts
   * with. If any element throws, setTransactionSuccessful is skipped and endTransaction rolls back
   * the rows already written by this call. An empty list opens and commits a transaction that
   * writes nothing.
   */
  @Override
  public void insert(final List<Playbook> playbook) {
    // Throws IllegalStateException when called from inside a suspending (coroutine) transaction,
    // where this blocking call must not run.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the adapter runs, so all inserts of the batch commit
    // together or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlaybook.insert(playbook);
      // Reached only after every insert returned; endTransaction in finally then commits. When an
      // exception skips this line, the same endTransaction rolls back instead.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as the list overload, for a single entity; an exception while binding
   * or executing leaves the table as it was.
   */
  @Override
  public void insert(final Playbook playbook) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the single-entity insert overload of the adapter, which runs bind and the insert
      // once.
      __insertionAdapterOfPlaybook.insert(playbook);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the shared DELETE inside a transaction and always hands the statement back. The outer try
   * wraps the transaction, so release happens even when beginTransaction or the delete throws. The
   * row count from executeUpdateDelete is ignored, so callers cannot learn how many rows were
   * removed.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when no other caller holds it and compiles a
    // fresh one otherwise, so two threads never share one statement at the same time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row of playbook; both LiveData queries see the table change and run again,
        // which gives their observers an empty list.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared slot. Without this, the slot would stay taken and
      // every later deleteAll would compile a new statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Blocking read of one organization's rows whose type is not 1, one row per type_id, sorted by
   * name. Rows with a NULL type are excluded too, because NULL != 1 evaluates to NULL rather than
   * true.
   */
  @Override
  public List<Playbook> getAllChildPlaybooksData(final int org_id) {
    // GROUP BY type_id combined with select * keeps one row per distinct type_id, and SQLite fills
    // the other columns from one row of each group without saying which. Example: rows (type_id 7,
    // name B) and (type_id 7, name A) come back as a single row carrying either name. All rows
    // with a NULL type_id fall into one group. ORDER BY then sorts the groups by that row's name.
    final String _sql = "select * from playbook where type !=1 and organization_id =? group by type_id order by name asc";
    // Pooled query object sized for one argument; it goes back to the pool only through release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // org_id is an int widened to long for placeholder 1, the only argument of this query.
    _statement.bindLong(_argIndex, org_id);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal; false tells Room not to
    // copy the cursor first. Room throws here on the main thread unless the database was built to
    // allow main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. A column missing from the
      // result throws IllegalArgumentException here instead of reading a wrong column later, and
      // the mapping does not depend on the physical order of the table's columns.
      final int _cursorIndexOfChildPlaybookSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_playbook_section_ids");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCustomTag = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag");
      final int _cursorIndexOfCustomTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag_list");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_type");
      final int _cursorIndexOfPlayGridIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_grid_ids");
      final int _cursorIndexOfPlayIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_ids");
      final int _cursorIndexOfPlaybookId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_id");
      final int _cursorIndexOfPlaybookUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_updated_at");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // getCount only sizes the list in advance; the list ends with one element per cursor row, so
      // no rows give an empty list, never null.
      final List<Playbook> _result = new ArrayList<Playbook>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final Playbook _item;
        final String _tmpChild_playbook_section_ids;
        // isNull is checked before every read. For the Integer columns this matters because getInt
        // gives 0 for NULL, and the check keeps a missing value as null instead of a false 0.
        if (_cursor.isNull(_cursorIndexOfChildPlaybookSectionIds)) {
          _tmpChild_playbook_section_ids = null;
        } else {
          _tmpChild_playbook_section_ids = _cursor.getString(_cursorIndexOfChildPlaybookSectionIds);
        }
        // Playbook is created after the first value is read but before any setter runs. Every
        // field is then set explicitly, so whatever defaults Playbook has are overwritten, null
        // included.
        _item = new Playbook();
        _item.setChild_playbook_section_ids(_tmpChild_playbook_section_ids);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        // _tmp holds the raw text of custom_tag, possibly null; it is passed to the converter in
        // either case, so what stringToCustomTags returns for null is what the entity gets.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomTag);
        }
        final CustomTag _tmpCustom_tag;
        _tmpCustom_tag = __converter.stringToCustomTags(_tmp);
        _item.setCustom_tag(_tmpCustom_tag);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomTagList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomTagList);
        }
        final TagCollectionListItem _tmpCustom_tag_list;
        // custom_tag_list is decoded with stringToCustomTagList, the read-side counterpart of
        // listToStringCustomTagList used for position 4 in bind.
        _tmpCustom_tag_list = __converter.stringToCustomTagList(_tmp_1);
        _item.setCustom_tag_list(_tmpCustom_tag_list);
        // Each Integer column follows the same rule: NULL stays null, any other value is read with
        // getInt and boxed.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpOrganization_id;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganization_id = null;
        } else {
          _tmpOrganization_id = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganization_id);
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(_tmpImages);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final Integer _tmpParent_type;
        if (_cursor.isNull(_cursorIndexOfParentType)) {
          _tmpParent_type = null;
        } else {
          _tmpParent_type = _cursor.getInt(_cursorIndexOfParentType);
        }
        _item.setParent_type(_tmpParent_type);
        final String _tmpPlay_grid_ids;
        if (_cursor.isNull(_cursorIndexOfPlayGridIds)) {
          _tmpPlay_grid_ids = null;
        } else {
          _tmpPlay_grid_ids = _cursor.getString(_cursorIndexOfPlayGridIds);
        }
        _item.setPlay_grid_ids(_tmpPlay_grid_ids);
        final String _tmpPlay_ids;
        if (_cursor.isNull(_cursorIndexOfPlayIds)) {
          _tmpPlay_ids = null;
        } else {
          _tmpPlay_ids = _cursor.getString(_cursorIndexOfPlayIds);
        }
        _item.setPlay_ids(_tmpPlay_ids);
        final Integer _tmpPlaybook_id;
        if (_cursor.isNull(_cursorIndexOfPlaybookId)) {
          _tmpPlaybook_id = null;
        } else {
          _tmpPlaybook_id = _cursor.getInt(_cursorIndexOfPlaybookId);
        }
        _item.setPlaybook_id(_tmpPlaybook_id);
        final String _tmpPlaybook_updated_at;
        if (_cursor.isNull(_cursorIndexOfPlaybookUpdatedAt)) {
          _tmpPlaybook_updated_at = null;
        } else {
          _tmpPlaybook_updated_at = _cursor.getString(_cursorIndexOfPlaybookUpdatedAt);
        }
        _item.setPlaybook_updated_at(_tmpPlaybook_updated_at);
        final Integer _tmpRef_id;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRef_id = null;
        } else {
          _tmpRef_id = _cursor.getInt(_cursorIndexOfRefId);
        }
        _item.setRef_id(_tmpRef_id);
        final String _tmpThumbnail_url;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnail_url = null;
        } else {
          _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _item.setThumbnail_url(_tmpThumbnail_url);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpType_id;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpType_id = null;
        } else {
          _tmpType_id = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setType_id(_tmpType_id);
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdated_at(_tmpUpdated_at);
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        // Each row gets its own new Playbook, so the list elements never share state with each
        // other.
        _result.add(_item);
      }
      // The list is fully built before finally runs, so the caller gets plain objects and no open
      // cursor.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second; both run even when a
      // column lookup or a converter call throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData of one organization's rows, one per type_id, with no declared order since
   * this SQL has no ORDER BY. No query runs here: the Callable runs when the LiveData becomes
   * active and again whenever the playbook table is written, for example by insert or deleteAll.
   */
  @Override
  public LiveData<List<Playbook>> getAllLiveData(final int org_id) {
    // Unlike the other list queries this one has no type filter, so type 1 rows and all other rows
    // come back together; the extra space before group by has no effect.
    final String _sql = "select * from playbook where organization_id =?  group by type_id";
    // Bound once here and captured by the Callable, so every rerun uses the org_id passed in this
    // call; showing another organization needs a new call and a new LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, org_id);
    // Only the playbook table is observed, so writes to other tables do not cause a rerun; false
    // means the Callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"playbook"}, false, new Callable<List<Playbook>>() {
      @Override
      @Nullable
      public List<Playbook> call() throws Exception {
        // Uses the same captured statement on every run, which is why it is not released at the
        // end of this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChildPlaybookSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_playbook_section_ids");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCustomTag = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag");
          final int _cursorIndexOfCustomTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag_list");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_type");
          final int _cursorIndexOfPlayGridIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_grid_ids");
          final int _cursorIndexOfPlayIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_ids");
          final int _cursorIndexOfPlaybookId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_id");
          final int _cursorIndexOfPlaybookUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_updated_at");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          // Sized from the current result; each refresh gets its own list, so observers never see
          // a list being changed under them.
          final List<Playbook> _result = new ArrayList<Playbook>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Playbook _item;
            final String _tmpChild_playbook_section_ids;
            if (_cursor.isNull(_cursorIndexOfChildPlaybookSectionIds)) {
              _tmpChild_playbook_section_ids = null;
            } else {
              _tmpChild_playbook_section_ids = _cursor.getString(_cursorIndexOfChildPlaybookSectionIds);
            }
            _item = new Playbook();
            _item.setChild_playbook_section_ids(_tmpChild_playbook_section_ids);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreated_at(_tmpCreated_at);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCustomTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCustomTag);
            }
            final CustomTag _tmpCustom_tag;
            // custom_tag is decoded here the same way as in the blocking reads, so the LiveData
            // and the blocking methods yield equal objects for one row.
            _tmpCustom_tag = __converter.stringToCustomTags(_tmp);
            _item.setCustom_tag(_tmpCustom_tag);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCustomTagList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCustomTagList);
            }
            final TagCollectionListItem _tmpCustom_tag_list;
            _tmpCustom_tag_list = __converter.stringToCustomTagList(_tmp_1);
            _item.setCustom_tag_list(_tmpCustom_tag_list);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpOrganization_id;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganization_id = null;
            } else {
              _tmpOrganization_id = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            _item.setOrganization_id(_tmpOrganization_id);
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            _item.setImages(_tmpImages);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final Integer _tmpParent_id;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParent_id = null;
            } else {
              _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
            }
            _item.setParent_id(_tmpParent_id);
            final Integer _tmpParent_type;
            if (_cursor.isNull(_cursorIndexOfParentType)) {
              _tmpParent_type = null;
            } else {
              _tmpParent_type = _cursor.getInt(_cursorIndexOfParentType);
            }
            _item.setParent_type(_tmpParent_type);
            final String _tmpPlay_grid_ids;
            if (_cursor.isNull(_cursorIndexOfPlayGridIds)) {
              _tmpPlay_grid_ids = null;
            } else {
              _tmpPlay_grid_ids = _cursor.getString(_cursorIndexOfPlayGridIds);
            }
            _item.setPlay_grid_ids(_tmpPlay_grid_ids);
            final String _tmpPlay_ids;
            if (_cursor.isNull(_cursorIndexOfPlayIds)) {
              _tmpPlay_ids = null;
            } else {
              _tmpPlay_ids = _cursor.getString(_cursorIndexOfPlayIds);
            }
            _item.setPlay_ids(_tmpPlay_ids);
            final Integer _tmpPlaybook_id;
            if (_cursor.isNull(_cursorIndexOfPlaybookId)) {
              _tmpPlaybook_id = null;
            } else {
              _tmpPlaybook_id = _cursor.getInt(_cursorIndexOfPlaybookId);
            }
            _item.setPlaybook_id(_tmpPlaybook_id);
            final String _tmpPlaybook_updated_at;
            if (_cursor.isNull(_cursorIndexOfPlaybookUpdatedAt)) {
              _tmpPlaybook_updated_at = null;
            } else {
              _tmpPlaybook_updated_at = _cursor.getString(_cursorIndexOfPlaybookUpdatedAt);
            }
            _item.setPlaybook_updated_at(_tmpPlaybook_updated_at);
            final Integer _tmpRef_id;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRef_id = null;
            } else {
              _tmpRef_id = _cursor.getInt(_cursorIndexOfRefId);
            }
            _item.setRef_id(_tmpRef_id);
            final String _tmpThumbnail_url;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnail_url = null;
            } else {
              _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            _item.setThumbnail_url(_tmpThumbnail_url);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final Integer _tmpType_id;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpType_id = null;
            } else {
              _tmpType_id = _cursor.getInt(_cursorIndexOfTypeId);
            }
            _item.setType_id(_tmpType_id);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdated_at(_tmpUpdated_at);
            final Integer _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            }
            _item.setUser_id(_tmpUser_id);
            // Rows are added in cursor order; with no ORDER BY in this query, that order is
            // whatever SQLite produces for the grouping.
            _result.add(_item);
          }
          // This list becomes the LiveData's new value for its observers.
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays bound for the next run.
          _cursor.close();
        }
      }

      // Releases the pooled statement when the Callable is garbage-collected, that is once the
      // LiveData built around it is no longer referenced; until then the statement stays out of
      // the pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live counterpart of getPlaybooksData: type 1 rows of org_id, one per type_id. It has no ORDER
   * BY, so unlike getPlaybooksData the list is not sorted by name.
   */
  @Override
  public LiveData<List<Playbook>> getAllParentLiveData(final int org_id) {
    // type = 1 is the complement of the type != 1 in getAllChildPlaybooksData, except that rows
    // with a NULL type appear in neither.
    final String _sql = "select * from playbook where organization_id =? and type = 1 group by type_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, org_id);
    // Reruns on any write to playbook, even one that only touches another organization's rows;
    // observers then get an equal but new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"playbook"}, false, new Callable<List<Playbook>>() {
      @Override
      @Nullable
      public List<Playbook> call() throws Exception {
        // Shares the statement bound to org_id with every later run of this Callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChildPlaybookSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_playbook_section_ids");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCustomTag = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag");
          final int _cursorIndexOfCustomTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag_list");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_type");
          final int _cursorIndexOfPlayGridIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_grid_ids");
          final int _cursorIndexOfPlayIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_ids");
          final int _cursorIndexOfPlaybookId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_id");
          final int _cursorIndexOfPlaybookUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_updated_at");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final List<Playbook> _result = new ArrayList<Playbook>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Playbook _item;
            final String _tmpChild_playbook_section_ids;
            if (_cursor.isNull(_cursorIndexOfChildPlaybookSectionIds)) {
              _tmpChild_playbook_section_ids = null;
            } else {
              _tmpChild_playbook_section_ids = _cursor.getString(_cursorIndexOfChildPlaybookSectionIds);
            }
            _item = new Playbook();
            _item.setChild_playbook_section_ids(_tmpChild_playbook_section_ids);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreated_at(_tmpCreated_at);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCustomTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCustomTag);
            }
            final CustomTag _tmpCustom_tag;
            // Same converter decoding as above; a change to the stored text format of custom_tag
            // has to be readable by every method of this class, not only by this one.
            _tmpCustom_tag = __converter.stringToCustomTags(_tmp);
            _item.setCustom_tag(_tmpCustom_tag);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCustomTagList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCustomTagList);
            }
            final TagCollectionListItem _tmpCustom_tag_list;
            _tmpCustom_tag_list = __converter.stringToCustomTagList(_tmp_1);
            _item.setCustom_tag_list(_tmpCustom_tag_list);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpOrganization_id;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganization_id = null;
            } else {
              _tmpOrganization_id = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            _item.setOrganization_id(_tmpOrganization_id);
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            _item.setImages(_tmpImages);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final Integer _tmpParent_id;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParent_id = null;
            } else {
              _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
            }
            _item.setParent_id(_tmpParent_id);
            final Integer _tmpParent_type;
            if (_cursor.isNull(_cursorIndexOfParentType)) {
              _tmpParent_type = null;
            } else {
              _tmpParent_type = _cursor.getInt(_cursorIndexOfParentType);
            }
            _item.setParent_type(_tmpParent_type);
            final String _tmpPlay_grid_ids;
            if (_cursor.isNull(_cursorIndexOfPlayGridIds)) {
              _tmpPlay_grid_ids = null;
            } else {
              _tmpPlay_grid_ids = _cursor.getString(_cursorIndexOfPlayGridIds);
            }
            _item.setPlay_grid_ids(_tmpPlay_grid_ids);
            final String _tmpPlay_ids;
            if (_cursor.isNull(_cursorIndexOfPlayIds)) {
              _tmpPlay_ids = null;
            } else {
              _tmpPlay_ids = _cursor.getString(_cursorIndexOfPlayIds);
            }
            _item.setPlay_ids(_tmpPlay_ids);
            final Integer _tmpPlaybook_id;
            if (_cursor.isNull(_cursorIndexOfPlaybookId)) {
              _tmpPlaybook_id = null;
            } else {
              _tmpPlaybook_id = _cursor.getInt(_cursorIndexOfPlaybookId);
            }
            _item.setPlaybook_id(_tmpPlaybook_id);
            final String _tmpPlaybook_updated_at;
            if (_cursor.isNull(_cursorIndexOfPlaybookUpdatedAt)) {
              _tmpPlaybook_updated_at = null;
            } else {
              _tmpPlaybook_updated_at = _cursor.getString(_cursorIndexOfPlaybookUpdatedAt);
            }
            _item.setPlaybook_updated_at(_tmpPlaybook_updated_at);
            final Integer _tmpRef_id;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRef_id = null;
            } else {
              _tmpRef_id = _cursor.getInt(_cursorIndexOfRefId);
            }
            _item.setRef_id(_tmpRef_id);
            final String _tmpThumbnail_url;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnail_url = null;
            } else {
              _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            _item.setThumbnail_url(_tmpThumbnail_url);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final Integer _tmpType_id;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpType_id = null;
            } else {
              _tmpType_id = _cursor.getInt(_cursorIndexOfTypeId);
            }
            _item.setType_id(_tmpType_id);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdated_at(_tmpUpdated_at);
            final Integer _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            }
            _item.setUser_id(_tmpUser_id);
            _result.add(_item);
          }
          // Delivered as the LiveData's new value; grouping is the same as in getPlaybooksData, so
          // both hold the same rows for an organization, in possibly different order.
          return _result;
        } finally {
          // The cursor is closed each run while the statement stays bound for the next one.
          _cursor.close();
        }
      }

      // Hands the statement back to the pool once this Callable is collected, as in
      // getAllLiveData.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Two-step lookup. The inner select finds the parent_id of the row whose type_id is typeId
   * within org_id. The outer select then returns the org_id row whose type_id equals that
   * parent_id. For example, a child row with type_id 12 and parent_id 5 yields the row with type_id 5. Returns
   * null when no child matches or the child's parent_id is NULL.
   */
  @Override
  public Playbook getParentPlaybooksByChildId(final int typeId, final int org_id) {
    // Both selects filter by organization_id. If several child rows match, SQLite uses the
    // parent_id of the first one it produces. If none match, the subquery is NULL and
    // "type_id = NULL" matches no row.
    final String _sql = "select * from playbook where organization_id =? and type_id= (SELECT parent_id from playbook WHERE type_id =? and organization_id =?)";
    // Three placeholders: org_id, typeId and org_id again, in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Arguments are bound in the order of the SQL text: org_id for the outer filter, typeId for
    // the inner type_id, org_id again for the inner filter. Swapping typeId and org_id would
    // silently look up the wrong rows.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, org_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, typeId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, org_id);
    // Same guard as the other blocking reads: this call must not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the nested select as one statement on the calling thread, so the child lookup and the
    // parent lookup see the same table state.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChildPlaybookSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_playbook_section_ids");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCustomTag = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag");
      final int _cursorIndexOfCustomTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag_list");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_type");
      final int _cursorIndexOfPlayGridIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_grid_ids");
      final int _cursorIndexOfPlayIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_ids");
      final int _cursorIndexOfPlaybookId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_id");
      final int _cursorIndexOfPlaybookUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_updated_at");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // A single nullable result, rather than a list.
      final Playbook _result;
      // moveToFirst returns false on an empty result, which leads to the null branch; when it
      // returns true only this first row is mapped and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Playbook();
        final String _tmpChild_playbook_section_ids;
        if (_cursor.isNull(_cursorIndexOfChildPlaybookSectionIds)) {
          _tmpChild_playbook_section_ids = null;
        } else {
          _tmpChild_playbook_section_ids = _cursor.getString(_cursorIndexOfChildPlaybookSectionIds);
        }
        _result.setChild_playbook_section_ids(_tmpChild_playbook_section_ids);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreated_at(_tmpCreated_at);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomTag);
        }
        final CustomTag _tmpCustom_tag;
        _tmpCustom_tag = __converter.stringToCustomTags(_tmp);
        _result.setCustom_tag(_tmpCustom_tag);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomTagList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomTagList);
        }
        final TagCollectionListItem _tmpCustom_tag_list;
        _tmpCustom_tag_list = __converter.stringToCustomTagList(_tmp_1);
        _result.setCustom_tag_list(_tmpCustom_tag_list);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpOrganization_id;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganization_id = null;
        } else {
          _tmpOrganization_id = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        _result.setOrganization_id(_tmpOrganization_id);
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _result.setImages(_tmpImages);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Integer _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
        }
        // The returned row's parent_id points one level further up, so passing this row's type_id
        // back into this method returns the grandparent.
        _result.setParent_id(_tmpParent_id);
        final Integer _tmpParent_type;
        if (_cursor.isNull(_cursorIndexOfParentType)) {
          _tmpParent_type = null;
        } else {
          _tmpParent_type = _cursor.getInt(_cursorIndexOfParentType);
        }
        _result.setParent_type(_tmpParent_type);
        final String _tmpPlay_grid_ids;
        if (_cursor.isNull(_cursorIndexOfPlayGridIds)) {
          _tmpPlay_grid_ids = null;
        } else {
          _tmpPlay_grid_ids = _cursor.getString(_cursorIndexOfPlayGridIds);
        }
        _result.setPlay_grid_ids(_tmpPlay_grid_ids);
        final String _tmpPlay_ids;
        if (_cursor.isNull(_cursorIndexOfPlayIds)) {
          _tmpPlay_ids = null;
        } else {
          _tmpPlay_ids = _cursor.getString(_cursorIndexOfPlayIds);
        }
        _result.setPlay_ids(_tmpPlay_ids);
        final Integer _tmpPlaybook_id;
        if (_cursor.isNull(_cursorIndexOfPlaybookId)) {
          _tmpPlaybook_id = null;
        } else {
          _tmpPlaybook_id = _cursor.getInt(_cursorIndexOfPlaybookId);
        }
        _result.setPlaybook_id(_tmpPlaybook_id);
        final String _tmpPlaybook_updated_at;
        if (_cursor.isNull(_cursorIndexOfPlaybookUpdatedAt)) {
          _tmpPlaybook_updated_at = null;
        } else {
          _tmpPlaybook_updated_at = _cursor.getString(_cursorIndexOfPlaybookUpdatedAt);
        }
        _result.setPlaybook_updated_at(_tmpPlaybook_updated_at);
        final Integer _tmpRef_id;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRef_id = null;
        } else {
          _tmpRef_id = _cursor.getInt(_cursorIndexOfRefId);
        }
        _result.setRef_id(_tmpRef_id);
        final String _tmpThumbnail_url;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnail_url = null;
        } else {
          _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _result.setThumbnail_url(_tmpThumbnail_url);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpType_id;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpType_id = null;
        } else {
          _tmpType_id = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _result.setType_id(_tmpType_id);
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdated_at(_tmpUpdated_at);
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUser_id);
      } else {
        // Null is returned both when no child row matches and when no row carries the parent's
        // type_id, so callers cannot tell those cases apart.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-row lookup where playbookId is compared with the type_id column, not with id or
   * playbook_id. Returns the first matching row of org_id or null.
   */
  @Override
  public Playbook getPlaybooksById(final int playbookId, final int org_id) {
    // No GROUP BY or LIMIT, so when several rows of the organization share this type_id the cursor
    // holds all of them.
    final String _sql = "select * from playbook where type_id=? and organization_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is type_id and placeholder 2 is organization_id, the order in which they
    // appear in the WHERE clause.
    _statement.bindLong(_argIndex, playbookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, org_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChildPlaybookSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_playbook_section_ids");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCustomTag = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag");
      final int _cursorIndexOfCustomTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag_list");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_type");
      final int _cursorIndexOfPlayGridIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_grid_ids");
      final int _cursorIndexOfPlayIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_ids");
      final int _cursorIndexOfPlaybookId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_id");
      final int _cursorIndexOfPlaybookUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_updated_at");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final Playbook _result;
      // Only the first matching row is read; with no ORDER BY, which of several equal type_id rows
      // comes first is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new Playbook();
        final String _tmpChild_playbook_section_ids;
        if (_cursor.isNull(_cursorIndexOfChildPlaybookSectionIds)) {
          _tmpChild_playbook_section_ids = null;
        } else {
          _tmpChild_playbook_section_ids = _cursor.getString(_cursorIndexOfChildPlaybookSectionIds);
        }
        _result.setChild_playbook_section_ids(_tmpChild_playbook_section_ids);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreated_at(_tmpCreated_at);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomTag);
        }
        final CustomTag _tmpCustom_tag;
        _tmpCustom_tag = __converter.stringToCustomTags(_tmp);
        _result.setCustom_tag(_tmpCustom_tag);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomTagList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomTagList);
        }
        final TagCollectionListItem _tmpCustom_tag_list;
        _tmpCustom_tag_list = __converter.stringToCustomTagList(_tmp_1);
        _result.setCustom_tag_list(_tmpCustom_tag_list);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpOrganization_id;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganization_id = null;
        } else {
          _tmpOrganization_id = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        _result.setOrganization_id(_tmpOrganization_id);
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _result.setImages(_tmpImages);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Integer _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
        }
        _result.setParent_id(_tmpParent_id);
        final Integer _tmpParent_type;
        if (_cursor.isNull(_cursorIndexOfParentType)) {
          _tmpParent_type = null;
        } else {
          _tmpParent_type = _cursor.getInt(_cursorIndexOfParentType);
        }
        _result.setParent_type(_tmpParent_type);
        final String _tmpPlay_grid_ids;
        if (_cursor.isNull(_cursorIndexOfPlayGridIds)) {
          _tmpPlay_grid_ids = null;
        } else {
          _tmpPlay_grid_ids = _cursor.getString(_cursorIndexOfPlayGridIds);
        }
        _result.setPlay_grid_ids(_tmpPlay_grid_ids);
        final String _tmpPlay_ids;
        if (_cursor.isNull(_cursorIndexOfPlayIds)) {
          _tmpPlay_ids = null;
        } else {
          _tmpPlay_ids = _cursor.getString(_cursorIndexOfPlayIds);
        }
        _result.setPlay_ids(_tmpPlay_ids);
        final Integer _tmpPlaybook_id;
        if (_cursor.isNull(_cursorIndexOfPlaybookId)) {
          _tmpPlaybook_id = null;
        } else {
          _tmpPlaybook_id = _cursor.getInt(_cursorIndexOfPlaybookId);
        }
        _result.setPlaybook_id(_tmpPlaybook_id);
        final String _tmpPlaybook_updated_at;
        if (_cursor.isNull(_cursorIndexOfPlaybookUpdatedAt)) {
          _tmpPlaybook_updated_at = null;
        } else {
          _tmpPlaybook_updated_at = _cursor.getString(_cursorIndexOfPlaybookUpdatedAt);
        }
        _result.setPlaybook_updated_at(_tmpPlaybook_updated_at);
        final Integer _tmpRef_id;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRef_id = null;
        } else {
          _tmpRef_id = _cursor.getInt(_cursorIndexOfRefId);
        }
        _result.setRef_id(_tmpRef_id);
        final String _tmpThumbnail_url;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnail_url = null;
        } else {
          _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _result.setThumbnail_url(_tmpThumbnail_url);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpType_id;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpType_id = null;
        } else {
          _tmpType_id = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _result.setType_id(_tmpType_id);
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdated_at(_tmpUpdated_at);
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUser_id);
      } else {
        // No matching row gives null, not an empty Playbook.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed even when the mapping throws, so a failed lookup
      // does not hold the statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one organization's rows whose parent_id equals parentId, one per type_id, sorted by
   * name, and an empty list when nothing matches. Rows with a NULL parent_id never match, since
   * parent_id = ? is not true for NULL.
   */
  @Override
  public List<Playbook> getPlaybooksByParentId(final int parentId, final int org_id) {
    // ORDER BY runs after grouping, so each group's chosen row supplies the name used for sorting.
    // SQLite's default binary collation puts upper-case names before lower-case ones and NULL
    // names first. Example: children with type_id 3 named Zone and type_id 4 named Attack come
    // back as Attack, then Zone. The trailing space after asc has no effect.
    final String _sql = "select * from playbook where parent_id =? and organization_id =? group by type_id order by name asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // parentId goes to placeholder 1 and org_id to placeholder 2, matching the WHERE clause.
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, org_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChildPlaybookSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_playbook_section_ids");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCustomTag = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag");
      final int _cursorIndexOfCustomTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag_list");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_type");
      final int _cursorIndexOfPlayGridIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_grid_ids");
      final int _cursorIndexOfPlayIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_ids");
      final int _cursorIndexOfPlaybookId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_id");
      final int _cursorIndexOfPlaybookUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_updated_at");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Empty when the parent has no children in this organization; never null.
      final List<Playbook> _result = new ArrayList<Playbook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Playbook _item;
        final String _tmpChild_playbook_section_ids;
        if (_cursor.isNull(_cursorIndexOfChildPlaybookSectionIds)) {
          _tmpChild_playbook_section_ids = null;
        } else {
          _tmpChild_playbook_section_ids = _cursor.getString(_cursorIndexOfChildPlaybookSectionIds);
        }
        // A fresh Playbook per row, as in the other list reads.
        _item = new Playbook();
        _item.setChild_playbook_section_ids(_tmpChild_playbook_section_ids);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomTag);
        }
        final CustomTag _tmpCustom_tag;
        _tmpCustom_tag = __converter.stringToCustomTags(_tmp);
        _item.setCustom_tag(_tmpCustom_tag);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomTagList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomTagList);
        }
        final TagCollectionListItem _tmpCustom_tag_list;
        _tmpCustom_tag_list = __converter.stringToCustomTagList(_tmp_1);
        _item.setCustom_tag_list(_tmpCustom_tag_list);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpOrganization_id;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganization_id = null;
        } else {
          _tmpOrganization_id = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganization_id);
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(_tmpImages);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final Integer _tmpParent_type;
        if (_cursor.isNull(_cursorIndexOfParentType)) {
          _tmpParent_type = null;
        } else {
          _tmpParent_type = _cursor.getInt(_cursorIndexOfParentType);
        }
        _item.setParent_type(_tmpParent_type);
        final String _tmpPlay_grid_ids;
        if (_cursor.isNull(_cursorIndexOfPlayGridIds)) {
          _tmpPlay_grid_ids = null;
        } else {
          _tmpPlay_grid_ids = _cursor.getString(_cursorIndexOfPlayGridIds);
        }
        _item.setPlay_grid_ids(_tmpPlay_grid_ids);
        final String _tmpPlay_ids;
        if (_cursor.isNull(_cursorIndexOfPlayIds)) {
          _tmpPlay_ids = null;
        } else {
          _tmpPlay_ids = _cursor.getString(_cursorIndexOfPlayIds);
        }
        _item.setPlay_ids(_tmpPlay_ids);
        final Integer _tmpPlaybook_id;
        if (_cursor.isNull(_cursorIndexOfPlaybookId)) {
          _tmpPlaybook_id = null;
        } else {
          _tmpPlaybook_id = _cursor.getInt(_cursorIndexOfPlaybookId);
        }
        _item.setPlaybook_id(_tmpPlaybook_id);
        final String _tmpPlaybook_updated_at;
        if (_cursor.isNull(_cursorIndexOfPlaybookUpdatedAt)) {
          _tmpPlaybook_updated_at = null;
        } else {
          _tmpPlaybook_updated_at = _cursor.getString(_cursorIndexOfPlaybookUpdatedAt);
        }
        _item.setPlaybook_updated_at(_tmpPlaybook_updated_at);
        final Integer _tmpRef_id;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRef_id = null;
        } else {
          _tmpRef_id = _cursor.getInt(_cursorIndexOfRefId);
        }
        _item.setRef_id(_tmpRef_id);
        final String _tmpThumbnail_url;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnail_url = null;
        } else {
          _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _item.setThumbnail_url(_tmpThumbnail_url);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpType_id;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpType_id = null;
        } else {
          _tmpType_id = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setType_id(_tmpType_id);
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdated_at(_tmpUpdated_at);
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        // Each child keeps its own parent_id, which equals parentId for every element of this
        // list.
        _result.add(_item);
      }
      // Built completely before the cursor is closed in finally.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-row lookup by ref_id within org_id. Returns the first matching row, or null when none
   * match.
   */
  @Override
  public Playbook getPlaybooksByRefId(final int refId, final int org_id) {
    // ref_id is not grouped or limited here, so duplicates within an organization are possible in
    // the cursor, but only the first is used.
    final String _sql = "select * from playbook where ref_id=? and organization_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // refId binds to placeholder 1 and org_id to placeholder 2.
    _statement.bindLong(_argIndex, refId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, org_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChildPlaybookSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_playbook_section_ids");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCustomTag = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag");
      final int _cursorIndexOfCustomTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag_list");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_type");
      final int _cursorIndexOfPlayGridIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_grid_ids");
      final int _cursorIndexOfPlayIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_ids");
      final int _cursorIndexOfPlaybookId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_id");
      final int _cursorIndexOfPlaybookUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_updated_at");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final Playbook _result;
      // moveToFirst picks the first row, or falls to the null branch when ref_id has no match in
      // this organization.
      if(_cursor.moveToFirst()) {
        _result = new Playbook();
        final String _tmpChild_playbook_section_ids;
        if (_cursor.isNull(_cursorIndexOfChildPlaybookSectionIds)) {
          _tmpChild_playbook_section_ids = null;
        } else {
          _tmpChild_playbook_section_ids = _cursor.getString(_cursorIndexOfChildPlaybookSectionIds);
        }
        _result.setChild_playbook_section_ids(_tmpChild_playbook_section_ids);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreated_at(_tmpCreated_at);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomTag);
        }
        final CustomTag _tmpCustom_tag;
        // custom_tag is decoded through the same converter method as in every other read, so the
        // single-row and list methods agree on one row's contents.
        _tmpCustom_tag = __converter.stringToCustomTags(_tmp);
        _result.setCustom_tag(_tmpCustom_tag);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomTagList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomTagList);
        }
        final TagCollectionListItem _tmpCustom_tag_list;
        _tmpCustom_tag_list = __converter.stringToCustomTagList(_tmp_1);
        _result.setCustom_tag_list(_tmpCustom_tag_list);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpOrganization_id;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganization_id = null;
        } else {
          _tmpOrganization_id = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        _result.setOrganization_id(_tmpOrganization_id);
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _result.setImages(_tmpImages);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Integer _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
        }
        _result.setParent_id(_tmpParent_id);
        final Integer _tmpParent_type;
        if (_cursor.isNull(_cursorIndexOfParentType)) {
          _tmpParent_type = null;
        } else {
          _tmpParent_type = _cursor.getInt(_cursorIndexOfParentType);
        }
        _result.setParent_type(_tmpParent_type);
        final String _tmpPlay_grid_ids;
        if (_cursor.isNull(_cursorIndexOfPlayGridIds)) {
          _tmpPlay_grid_ids = null;
        } else {
          _tmpPlay_grid_ids = _cursor.getString(_cursorIndexOfPlayGridIds);
        }
        _result.setPlay_grid_ids(_tmpPlay_grid_ids);
        final String _tmpPlay_ids;
        if (_cursor.isNull(_cursorIndexOfPlayIds)) {
          _tmpPlay_ids = null;
        } else {
          _tmpPlay_ids = _cursor.getString(_cursorIndexOfPlayIds);
        }
        _result.setPlay_ids(_tmpPlay_ids);
        final Integer _tmpPlaybook_id;
        if (_cursor.isNull(_cursorIndexOfPlaybookId)) {
          _tmpPlaybook_id = null;
        } else {
          _tmpPlaybook_id = _cursor.getInt(_cursorIndexOfPlaybookId);
        }
        _result.setPlaybook_id(_tmpPlaybook_id);
        final String _tmpPlaybook_updated_at;
        if (_cursor.isNull(_cursorIndexOfPlaybookUpdatedAt)) {
          _tmpPlaybook_updated_at = null;
        } else {
          _tmpPlaybook_updated_at = _cursor.getString(_cursorIndexOfPlaybookUpdatedAt);
        }
        _result.setPlaybook_updated_at(_tmpPlaybook_updated_at);
        final Integer _tmpRef_id;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRef_id = null;
        } else {
          _tmpRef_id = _cursor.getInt(_cursorIndexOfRefId);
        }
        _result.setRef_id(_tmpRef_id);
        final String _tmpThumbnail_url;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnail_url = null;
        } else {
          _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _result.setThumbnail_url(_tmpThumbnail_url);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpType_id;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpType_id = null;
        } else {
          _tmpType_id = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _result.setType_id(_tmpType_id);
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdated_at(_tmpUpdated_at);
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUser_id);
      } else {
        // No match gives null instead of an empty Playbook.
        _result = null;
      }
      // Returned after mapping; the cursor and statement are freed in finally either way.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking list of one organization's type 1 rows, one per type_id, ordered by name.
   * getAllParentLiveData selects the same rows without the ordering, and getAllChildPlaybooksData
   * selects the other non-null types.
   */
  @Override
  public List<Playbook> getPlaybooksData(final int org_id) {
    // Grouping keeps one row per type_id and SQLite chooses which row of a group supplies the
    // columns; names then sort by binary collation, NULL first.
    final String _sql = "select * from playbook where type = 1 and organization_id =? group by type_id order by name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // org_id is the single argument, bound to placeholder 1.
    _statement.bindLong(_argIndex, org_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChildPlaybookSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_playbook_section_ids");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCustomTag = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag");
      final int _cursorIndexOfCustomTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_tag_list");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_type");
      final int _cursorIndexOfPlayGridIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_grid_ids");
      final int _cursorIndexOfPlayIds = CursorUtil.getColumnIndexOrThrow(_cursor, "play_ids");
      final int _cursorIndexOfPlaybookId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_id");
      final int _cursorIndexOfPlaybookUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playbook_updated_at");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Sized from the row count; no type 1 rows in the organization gives an empty list.
      final List<Playbook> _result = new ArrayList<Playbook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Playbook _item;
        final String _tmpChild_playbook_section_ids;
        if (_cursor.isNull(_cursorIndexOfChildPlaybookSectionIds)) {
          _tmpChild_playbook_section_ids = null;
        } else {
          _tmpChild_playbook_section_ids = _cursor.getString(_cursorIndexOfChildPlaybookSectionIds);
        }
        _item = new Playbook();
        _item.setChild_playbook_section_ids(_tmpChild_playbook_section_ids);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomTag);
        }
        final CustomTag _tmpCustom_tag;
        _tmpCustom_tag = __converter.stringToCustomTags(_tmp);
        _item.setCustom_tag(_tmpCustom_tag);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomTagList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomTagList);
        }
        final TagCollectionListItem _tmpCustom_tag_list;
        _tmpCustom_tag_list = __converter.stringToCustomTagList(_tmp_1);
        _item.setCustom_tag_list(_tmpCustom_tag_list);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpOrganization_id;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganization_id = null;
        } else {
          _tmpOrganization_id = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganization_id);
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(_tmpImages);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final Integer _tmpParent_type;
        if (_cursor.isNull(_cursorIndexOfParentType)) {
          _tmpParent_type = null;
        } else {
          _tmpParent_type = _cursor.getInt(_cursorIndexOfParentType);
        }
        _item.setParent_type(_tmpParent_type);
        final String _tmpPlay_grid_ids;
        if (_cursor.isNull(_cursorIndexOfPlayGridIds)) {
          _tmpPlay_grid_ids = null;
        } else {
          _tmpPlay_grid_ids = _cursor.getString(_cursorIndexOfPlayGridIds);
        }
        _item.setPlay_grid_ids(_tmpPlay_grid_ids);
        final String _tmpPlay_ids;
        if (_cursor.isNull(_cursorIndexOfPlayIds)) {
          _tmpPlay_ids = null;
        } else {
          _tmpPlay_ids = _cursor.getString(_cursorIndexOfPlayIds);
        }
        _item.setPlay_ids(_tmpPlay_ids);
        final Integer _tmpPlaybook_id;
        if (_cursor.isNull(_cursorIndexOfPlaybookId)) {
          _tmpPlaybook_id = null;
        } else {
          _tmpPlaybook_id = _cursor.getInt(_cursorIndexOfPlaybookId);
        }
        _item.setPlaybook_id(_tmpPlaybook_id);
        final String _tmpPlaybook_updated_at;
        if (_cursor.isNull(_cursorIndexOfPlaybookUpdatedAt)) {
          _tmpPlaybook_updated_at = null;
        } else {
          _tmpPlaybook_updated_at = _cursor.getString(_cursorIndexOfPlaybookUpdatedAt);
        }
        _item.setPlaybook_updated_at(_tmpPlaybook_updated_at);
        final Integer _tmpRef_id;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRef_id = null;
        } else {
          _tmpRef_id = _cursor.getInt(_cursorIndexOfRefId);
        }
        _item.setRef_id(_tmpRef_id);
        final String _tmpThumbnail_url;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnail_url = null;
        } else {
          _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _item.setThumbnail_url(_tmpThumbnail_url);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        // type is read back like any other Integer column; for this query it is always 1, since
        // the WHERE clause admits only that value.
        _item.setType(_tmpType);
        final Integer _tmpType_id;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpType_id = null;
        } else {
          _tmpType_id = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setType_id(_tmpType_id);
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdated_at(_tmpUpdated_at);
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      // A list with one element per type_id group, in name order.
      return _result;
    } finally {
      // Same cleanup order as the other blocking reads: cursor first, then the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no classes. Room checks this list for converters that must be handed to the database
   * builder, and none are needed because the Converter used here is created in this class with
   * new.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
