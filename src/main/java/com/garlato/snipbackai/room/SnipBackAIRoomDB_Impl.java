/*
 * Defines the concrete database object that creates, checks, clears and drops an SQLite schema of
 * 46 tables, and hands out one cached data-access object per DAO type. createOpenHelper wraps a
 * delegate whose createAllTables, dropAllTables and onValidateSchema must describe the same
 * tables. The library's open logic calls them on a fresh install, on a destructive reset and after
 * a migration. clearAllTables empties every table in one transaction and then tries to compact the
 * file. The invalidation tracker and the type-converter map name the same tables and DAOs, and
 * onOpen ties the tracker to each opened connection.
 */
package com.garlato.snipbackai.room;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.garlato.snipbackai.room.dao.BaseballScoreDao;
import com.garlato.snipbackai.room.dao.BaseballScoreDao_Impl;
import com.garlato.snipbackai.room.dao.BaseballScorecardDao;
import com.garlato.snipbackai.room.dao.BaseballScorecardDao_Impl;
import com.garlato.snipbackai.room.dao.BasketballScoreDao;
import com.garlato.snipbackai.room.dao.BasketballScoreDao_Impl;
import com.garlato.snipbackai.room.dao.BasketballScorecardDao;
import com.garlato.snipbackai.room.dao.BasketballScorecardDao_Impl;
import com.garlato.snipbackai.room.dao.BlocksDao;
import com.garlato.snipbackai.room.dao.BlocksDao_Impl;
import com.garlato.snipbackai.room.dao.BookMarksDao;
import com.garlato.snipbackai.room.dao.BookMarksDao_Impl;
import com.garlato.snipbackai.room.dao.CustomTagBookMarkMappingDao;
import com.garlato.snipbackai.room.dao.CustomTagDao;
import com.garlato.snipbackai.room.dao.CustomTagPlayerDao;
import com.garlato.snipbackai.room.dao.DbLogItemDao;
import com.garlato.snipbackai.room.dao.DefaultGameScoreDao;
import com.garlato.snipbackai.room.dao.DefaultGameScorecardDao;
import com.garlato.snipbackai.room.dao.DefaultSettingsDao;
import com.garlato.snipbackai.room.dao.DeviceSessionLogsDao;
import com.garlato.snipbackai.room.dao.ExposureGameDao;
import com.garlato.snipbackai.room.dao.FootballScoreDao;
import com.garlato.snipbackai.room.dao.FootballScorecardDao;
import com.garlato.snipbackai.room.dao.GameDownloadProgressDao;
import com.garlato.snipbackai.room.dao.GameSettingsDao;
import com.garlato.snipbackai.room.dao.GameSyncTimeDao;
import com.garlato.snipbackai.room.dao.GamesCategoryDao;
import com.garlato.snipbackai.room.dao.GamesDao;
import com.garlato.snipbackai.room.dao.HighlightsDao;
import com.garlato.snipbackai.room.dao.KioskScheduleDao;
import com.garlato.snipbackai.room.dao.MissedSnipsDao;
import com.garlato.snipbackai.room.dao.OrganizationDao;
import com.garlato.snipbackai.room.dao.PlaybookDao;
import com.garlato.snipbackai.room.dao.RosterMappingDao;
import com.garlato.snipbackai.room.dao.ScheduleAdditionalDetailsDao;
import com.garlato.snipbackai.room.dao.SessionsDao;
import com.garlato.snipbackai.room.dao.ShotsDao;
import com.garlato.snipbackai.room.dao.SnapshotCaptureDataDao;
import com.garlato.snipbackai.room.dao.SnipreelDao;
import com.garlato.snipbackai.room.dao.SnipsDao;
import com.garlato.snipbackai.room.dao.StatHomeAndAwayTeamsDao;
import com.garlato.snipbackai.room.dao.SyncDao;
import com.garlato.snipbackai.room.dao.TagCollectionDao;
import com.garlato.snipbackai.room.dao.TagCollectionOrgMappingDao;
import com.garlato.snipbackai.room.dao.TeamsDao;
import com.garlato.snipbackai.room.dao.TennisScoreDao;
import com.garlato.snipbackai.room.dao.TennisScorecardDao;
import com.garlato.snipbackai.room.dao.UsersDao;
import com.garlato.snipbackai.room.dao.VolleyballScoreDao;
import com.garlato.snipbackai.room.dao.VolleyballScorecardDao;
import com.garlato.snipbackai.room.dao.WeightliftingScorecardDao;
import com.garlato.snipbackai.room.dao.WhiteBoardDao;
import java.util.HashMap;
import java.util.Set;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashSet;
import java.util.List;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.garlato.snipbackai.room.dao.CustomTagBookMarkMappingDao_Impl;
import com.garlato.snipbackai.room.dao.CustomTagDao_Impl;
import com.garlato.snipbackai.room.dao.CustomTagPlayerDao_Impl;
import com.garlato.snipbackai.room.dao.DbLogItemDao_Impl;
import com.garlato.snipbackai.room.dao.DefaultGameScoreDao_Impl;
import com.garlato.snipbackai.room.dao.DefaultGameScorecardDao_Impl;
import com.garlato.snipbackai.room.dao.DefaultSettingsDao_Impl;
import com.garlato.snipbackai.room.dao.DeviceSessionLogsDao_Impl;
import com.garlato.snipbackai.room.dao.ExposureGameDao_Impl;
import com.garlato.snipbackai.room.dao.FootballScoreDao_Impl;
import com.garlato.snipbackai.room.dao.FootballScorecardDao_Impl;
import com.garlato.snipbackai.room.dao.GameDownloadProgressDao_Impl;
import com.garlato.snipbackai.room.dao.GameSettingsDao_Impl;
import com.garlato.snipbackai.room.dao.GameSyncTimeDao_Impl;
import com.garlato.snipbackai.room.dao.GamesCategoryDao_Impl;
import com.garlato.snipbackai.room.dao.GamesDao_Impl;
import com.garlato.snipbackai.room.dao.HighlightsDao_Impl;
import com.garlato.snipbackai.room.dao.KioskScheduleDao_Impl;
import com.garlato.snipbackai.room.dao.MissedSnipsDao_Impl;
import com.garlato.snipbackai.room.dao.OrganizationDao_Impl;
import com.garlato.snipbackai.room.dao.PlaybookDao_Impl;
import com.garlato.snipbackai.room.dao.RosterMappingDao_Impl;
import com.garlato.snipbackai.room.dao.ScheduleAdditionalDetailsDao_Impl;
import com.garlato.snipbackai.room.dao.SessionsDao_Impl;
import com.garlato.snipbackai.room.dao.ShotsDao_Impl;
import com.garlato.snipbackai.room.dao.SnapshotCaptureDataDao_Impl;
import com.garlato.snipbackai.room.dao.SnipreelDao_Impl;
import com.garlato.snipbackai.room.dao.SnipsDao_Impl;
import com.garlato.snipbackai.room.dao.StatHomeAndAwayTeamsDao_Impl;
import com.garlato.snipbackai.room.dao.SyncDao_Impl;
import com.garlato.snipbackai.room.dao.TagCollectionDao_Impl;
import com.garlato.snipbackai.room.dao.TagCollectionOrgMappingDao_Impl;
import com.garlato.snipbackai.room.dao.TeamsDao_Impl;
import com.garlato.snipbackai.room.dao.TennisScoreDao_Impl;
import com.garlato.snipbackai.room.dao.TennisScorecardDao_Impl;
import com.garlato.snipbackai.room.dao.UsersDao_Impl;
import com.garlato.snipbackai.room.dao.VolleyballScoreDao_Impl;
import com.garlato.snipbackai.room.dao.VolleyballScorecardDao_Impl;
import com.garlato.snipbackai.room.dao.WeightliftingScorecardDao_Impl;
import com.garlato.snipbackai.room.dao.WhiteBoardDao_Impl;
import java.util.ArrayList;
import java.util.Map;

/**
 * Concrete database for SnipBackAIRoomDB. It builds the open helper that creates, drops and checks
 * the 46 tables of schema version 127. The three lists (createAllTables, dropAllTables and
 * onValidateSchema) must name the same tables with the same columns. A table added to creation but
 * not to validation goes unchecked. One added but not dropped survives a destructive reset with
 * its old rows. One validated but never created makes every fresh install fail to open.
 */
/**
 * Lazily created, thread-safe accessors for the DAO implementations, the empty auto-migration
 * and spec lookups, and the map of required type converters per DAO.
 */
/*
 * Room database implementation. The DAO accessors create their instance lazily
 * with double-checked locking and cache it in a volatile field.
 */
/*
 * Room database implementation: lazily created DAO accessors, clearing of
 * every table, and setup of the invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SnipBackAIRoomDB_Impl extends SnipBackAIRoomDB {
  /**
   * Volatile so a DAO assigned by one thread is seen fully built by a thread that reads it without
   * taking the lock.
   */
  // Every DAO field is volatile so the unlocked read in its getter sees either null or a fully
  // constructed instance. Without volatile, another thread could see the reference before the
  // constructor's writes are visible.
  private volatile BaseballScoreDao _baseballScoreDao;

  // Each of these fields starts null and is written at most once, inside its getter's locked
  // block. No method of this class sets any of them back to null, so a cached instance outlives
  // clearAllTables and a destructive reset alike.
  private volatile BaseballScorecardDao _baseballScorecardDao;

  private volatile BasketballScoreDao _basketballScoreDao;

  private volatile BasketballScorecardDao _basketballScorecardDao;

  // Set only by blockDao(). That getter's name is singular while this field and its type are
  // plural, so search by type when tracing where the instance is used.
  private volatile BlocksDao _blocksDao;

  // Set only by bookmarkDao(), whose name differs in spelling and case from the BookMarksDao type
  // it returns.
  private volatile BookMarksDao _bookMarksDao;

  private volatile CustomTagBookMarkMappingDao _customTagBookMarkMappingDao;

  private volatile CustomTagDao _customTagDao;

  private volatile CustomTagPlayerDao _customTagPlayerDao;

  // Set only by dbLogDao(). The table this schema names logs is a different name again, so search
  // by type rather than by table name.
  private volatile DbLogItemDao _dbLogItemDao;

  private volatile DefaultGameScoreDao _defaultGameScoreDao;

  private volatile DefaultGameScorecardDao _defaultGameScorecardDao;

  private volatile DefaultSettingsDao _defaultSettingsDao;

  private volatile DeviceSessionLogsDao _deviceSessionLogsDao;

  private volatile ExposureGameDao _exposureGameDao;

  private volatile FootballScoreDao _footballScoreDao;

  private volatile FootballScorecardDao _footballScorecardDao;

  private volatile GameDownloadProgressDao _gameDownloadProgressDao;

  private volatile GameSettingsDao _gameSettingsDao;

  private volatile GameSyncTimeDao _gameSyncTimeDao;

  // Set only by gameCategoryDao(), while the type is GamesCategoryDao and the table is
  // GameCategory.
  private volatile GamesCategoryDao _gamesCategoryDao;

  private volatile GamesDao _gamesDao;

  private volatile HighlightsDao _highlightsDao;

  private volatile KioskScheduleDao _kioskScheduleDao;

  private volatile MissedSnipsDao _missedSnipsDao;

  private volatile OrganizationDao _organizationDao;

  private volatile PlaybookDao _playbookDao;

  private volatile RosterMappingDao _rosterMappingDao;

  private volatile ScheduleAdditionalDetailsDao _scheduleAdditionalDetailsDao;

  private volatile SessionsDao _sessionsDao;

  private volatile ShotsDao _shotsDao;

  private volatile SnapshotCaptureDataDao _snapshotCaptureDataDao;

  private volatile SnipreelDao _snipreelDao;

  private volatile SnipsDao _snipsDao;

  private volatile StatHomeAndAwayTeamsDao _statHomeAndAwayTeamsDao;

  // Set only by syncDao(). Like every other DAO type here, it also has an entry in the map built
  // by getRequiredTypeConverters.
  private volatile SyncDao _syncDao;

  private volatile TagCollectionDao _tagCollectionDao;

  private volatile TagCollectionOrgMappingDao _tagCollectionOrgMappingDao;

  // Set only by teamDao(), whose name is singular while the type is TeamsDao.
  private volatile TeamsDao _teamsDao;

  private volatile TennisScoreDao _tennisScoreDao;

  private volatile TennisScorecardDao _tennisScorecardDao;

  private volatile UsersDao _usersDao;

  private volatile VolleyballScoreDao _volleyballScoreDao;

  private volatile VolleyballScorecardDao _volleyballScorecardDao;

  // Set only by scorecardDao(). No other getter returns WeightliftingScorecardDao, so that method
  // is the one way to reach this instance.
  private volatile WeightliftingScorecardDao _weightliftingScorecardDao;

  private volatile WhiteBoardDao _whiteBoardDao;

  // Returns the single BaseballScoreDao_Impl bound to this database, building it on the first
  // call. Every later call, from any thread, gets the same object back.
  @Override
  public BaseballScoreDao baseballScoreDao() {
    // Fast path: one volatile read and no lock. Every call after the first one that finished
    // creating the DAO takes this branch.
    if (_baseballScoreDao != null) {
      return _baseballScoreDao;
    } else {
      // Slow path, taken only while the field is still null. The monitor is this database object,
      // which every getter here shares, so the first creations of different DAOs are also
      // serialized for that moment.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // unlocked read and getting the monitor. For example, threads A and B both see null; A
        // enters first and assigns; B then finds the field set here and skips construction.
        // Without this check, B would overwrite A's instance and callers would hold two different
        // objects.
        if(_baseballScoreDao == null) {
          // The implementation receives this database object. If its constructor throws, the field
          // stays null and the exception reaches the caller, so the next call tries again from the
          // start.
          _baseballScoreDao = new BaseballScoreDao_Impl(this);
        }
        // Read while the lock is still held, so the thread that just assigned the field returns
        // its own write. A thread that lost the race returns the winner's instance.
        return _baseballScoreDao;
      }
    }
  }

  // Same lazy pattern as baseballScoreDao but with its own field. Having one of the two baseball
  // DAOs created says nothing about whether the other exists yet.
  @Override
  public BaseballScorecardDao baseballScorecardDao() {
    if (_baseballScorecardDao != null) {
      return _baseballScorecardDao;
    } else {
      synchronized(this) {
        if(_baseballScorecardDao == null) {
          _baseballScorecardDao = new BaseballScorecardDao_Impl(this);
        }
        return _baseballScorecardDao;
      }
    }
  }

  // A caller that finds this field null may wait briefly on the shared monitor while another
  // thread is creating some other DAO. Once this DAO exists, the wait never recurs.
  @Override
  public BasketballScoreDao basketballScoreDao() {
    if (_basketballScoreDao != null) {
      return _basketballScoreDao;
    } else {
      synchronized(this) {
        if(_basketballScoreDao == null) {
          _basketballScoreDao = new BasketballScoreDao_Impl(this);
        }
        return _basketballScoreDao;
      }
    }
  }

  // Callers receive the BasketballScorecardDao interface and never the _Impl class directly, so
  // this line and the converter map are the only places in this class where the implementation is
  // named.
  @Override
  public BasketballScorecardDao basketballScorecardDao() {
    if (_basketballScorecardDao != null) {
      return _basketballScorecardDao;
    } else {
      synchronized(this) {
        if(_basketballScorecardDao == null) {
          _basketballScorecardDao = new BasketballScorecardDao_Impl(this);
        }
        return _basketballScorecardDao;
      }
    }
  }

  // The getter is named blockDao while it returns BlocksDao. The converter map keys the same DAO
  // by BlocksDao.class, not by the getter name.
  @Override
  public BlocksDao blockDao() {
    if (_blocksDao != null) {
      return _blocksDao;
    } else {
      synchronized(this) {
        if(_blocksDao == null) {
          _blocksDao = new BlocksDao_Impl(this);
        }
        return _blocksDao;
      }
    }
  }

  // Named bookmarkDao and returns BookMarksDao. As with every getter here, the instance is shared
  // by all callers on all threads once it has been created.
  @Override
  public BookMarksDao bookmarkDao() {
    if (_bookMarksDao != null) {
      return _bookMarksDao;
    } else {
      synchronized(this) {
        if(_bookMarksDao == null) {
          _bookMarksDao = new BookMarksDao_Impl(this);
        }
        return _bookMarksDao;
      }
    }
  }

  // Empties all 46 entity tables but keeps their definitions. The schema version and the identity
  // hash in room_master_table stay in place because that table gets no DELETE here.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when the
    // database was built. The deletes and the VACUUM below can take long on a large file.
    super.assertNotMainThread();
    // Fetched once, before the transaction, so the same handle serves the deletes, the checkpoint
    // and the VACUUM that follow.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any statement throws, setTransactionSuccessful is
      // never reached and endTransaction rolls every table back, so a failure leaves no
      // half-cleared file.
      super.beginTransaction();
      // Every expected foreign-key set in onValidateSchema is empty, so the delete order carries
      // no constraint; it follows creation order. AUTOINCREMENT tables keep their counters in
      // sqlite_sequence, which these deletes do not touch. If organization last used localOrgid
      // 57, the next insert gets 58. A plain INTEGER key such as Shots.id starts again at 1 once
      // its table is empty.
      _db.execSQL("DELETE FROM `Shots`");
      _db.execSQL("DELETE FROM `whiteboard`");
      _db.execSQL("DELETE FROM `Snips`");
      _db.execSQL("DELETE FROM `Sessions`");
      // organization is one of the AUTOINCREMENT tables, so its key numbering continues after this
      // delete instead of restarting.
      _db.execSQL("DELETE FROM `organization`");
      _db.execSQL("DELETE FROM `block`");
      // games rows go without any check of what other tables refer to them. With no foreign keys
      // declared, nothing cascades or blocks the delete.
      _db.execSQL("DELETE FROM `games`");
      _db.execSQL("DELETE FROM `teams`");
      _db.execSQL("DELETE FROM `bookmarks`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `MissedSnips`");
      _db.execSQL("DELETE FROM `GameSyncTime`");
      _db.execSQL("DELETE FROM `CustomTagBookMarkMapping`");
      _db.execSQL("DELETE FROM `Highlights`");
      _db.execSQL("DELETE FROM `custom_tag`");
      _db.execSQL("DELETE FROM `tag_collection`");
      _db.execSQL("DELETE FROM `tag_list_org_mapping`");
      _db.execSQL("DELETE FROM `RosterMapping`");
      _db.execSQL("DELETE FROM `snipreels`");
      _db.execSQL("DELETE FROM `exposure_games`");
      _db.execSQL("DELETE FROM `custom_tag_player`");
      // snapshot_data and custom_tag_player use AUTOINCREMENT keys, so ids issued before the clear
      // are never reused afterwards.
      _db.execSQL("DELETE FROM `snapshot_data`");
      _db.execSQL("DELETE FROM `DeviceSessionLogs`");
      _db.execSQL("DELETE FROM `GameDownloadProgress`");
      _db.execSQL("DELETE FROM `stat_home_and_away_teams`");
      _db.execSQL("DELETE FROM `ApiSync`");
      _db.execSQL("DELETE FROM `weightlifting_scorecard`");
      _db.execSQL("DELETE FROM `GameCategory`");
      _db.execSQL("DELETE FROM `baseball_scorecard`");
      _db.execSQL("DELETE FROM `baseball_score`");
      _db.execSQL("DELETE FROM `basketball_scorecard`");
      _db.execSQL("DELETE FROM `basketball_score`");
      _db.execSQL("DELETE FROM `GameSettings`");
      _db.execSQL("DELETE FROM `volleyball_scorecard`");
      // Volleyball_score is spelled with a capital V in every list in this class. SQLite table
      // names are case-insensitive, so the statement would match the table either way.
      _db.execSQL("DELETE FROM `Volleyball_score`");
      _db.execSQL("DELETE FROM `tennis_scorecard`");
      _db.execSQL("DELETE FROM `tennis_score`");
      _db.execSQL("DELETE FROM `football_score`");
      _db.execSQL("DELETE FROM `football_scorecard`");
      _db.execSQL("DELETE FROM `DefaultGameScorecard`");
      _db.execSQL("DELETE FROM `DefaultGameScore`");
      _db.execSQL("DELETE FROM `DefaultSetting`");
      _db.execSQL("DELETE FROM `Schedule_AdditionalDetails`");
      // Rows in logs are cleared with everything else. An entry written before this call is gone
      // once the transaction commits.
      _db.execSQL("DELETE FROM `logs`");
      _db.execSQL("DELETE FROM `kiosk_schedule`");
      // The last of the 46 deletes. A table added to createAllTables needs a line here too, or its
      // rows survive this method.
      _db.execSQL("DELETE FROM `playbook`");
      // Reached only after the last delete succeeded. This call is what makes endTransaction
      // commit rather than roll back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure. If the caller already holds an outer transaction, the
      // deletes become durable only when that outer transaction commits.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the VACUUM is skipped while a caller's
      // transaction is still open. In that case the freed pages stay in the file until a later
      // VACUUM.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that pages freed by the deletes go back to the filesystem. It
        // rewrites the whole database and may need temporary disk space of up to twice the file's
        // size.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that tells observers when a table's rows change. It receives every table
  // name that createAllTables creates except room_master_table.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Left empty because no entity uses a full-text shadow table. An entry would map such a table
    // to its content table so that changes to either notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Left empty because the schema defines no views. An entry would map a view to the tables it
    // reads, so that a change to any of them reaches the view's observers.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The name list must match createAllTables. Adding an observer for a table missing here is
    // rejected when it is added, and a table that is created but not listed never reports changes.
    return new InvalidationTracker(SnipBackAIRoomDB_Impl.this, _shadowTablesMap, _viewTables, "Shots","whiteboard","Snips","Sessions","organization","block","games","teams","bookmarks","users","MissedSnips","GameSyncTime","CustomTagBookMarkMapping","Highlights","custom_tag","tag_collection","tag_list_org_mapping","RosterMapping","snipreels","exposure_games","custom_tag_player","snapshot_data","DeviceSessionLogs","GameDownloadProgress","stat_home_and_away_teams","ApiSync","weightlifting_scorecard","GameCategory","baseball_scorecard","baseball_score","basketball_scorecard","basketball_score","GameSettings","volleyball_scorecard","Volleyball_score","tennis_scorecard","tennis_score","football_score","football_scorecard","DefaultGameScorecard","DefaultGameScore","DefaultSetting","Schedule_AdditionalDetails","logs","kiosk_schedule","playbook");
  }

  // Builds the SQLite open helper for this database. It wraps the delegate below in
  // RoomOpenHelper, which decides on each open whether to create, migrate, reset or only verify
  // the file. It then hands the wrapped callback to the helper factory from the builder
  // configuration.
  @NonNull
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // 127 is the schema version recorded in the file. Changing any table below without raising it
    // leaves existing installs on the old shape, and validation then rejects them. Raising it
    // without a matching migration or destructive fallback stops the open. The two strings after
    // the delegate are the identity hash and the legacy hash. On open, the hash stored in
    // room_master_table must equal one of them. The first must stay character-for-character equal
    // to the value createAllTables inserts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(127) {
      // Runs on a fresh file and again after dropAllTables during a destructive reset. Every
      // statement uses IF NOT EXISTS, so a table already present keeps its old shape and rows, and
      // that old shape is what onValidateSchema inspects. The last two statements create
      // room_master_table and store the identity hash under row id 42.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Shots, whiteboard, Snips and Sessions. A lone INTEGER column named in PRIMARY KEY
        // becomes an alias of SQLite's rowid even when nullable, so inserting NULL there gets the
        // next free number. That holds for the id of Shots, whiteboard and Sessions.
        // Snips is keyed on a TEXT id declared NOT NULL, so every Snips row must bring its own id.
        // Its column `order` is an SQL keyword and parses only while quoted; hand-written queries
        // on it must quote it too.
        executeStatements(db, "CREATE TABLE IF NOT EXISTS `Shots` (`aiPlayer` TEXT, `uniqueId` INTEGER, `aiEndtime` INTEGER, `sessionId` INTEGER, `createdAt` TEXT, `snipStarttime` INTEGER, `aiTeam` TEXT, `shotType` INTEGER, `isDeleted` INTEGER, `updatedAt` TEXT, `assistBy` TEXT, `userId` INTEGER, `organizationId` INTEGER, `snipDuration` INTEGER, `snipEndtime` INTEGER, `aiStarttime` INTEGER, `id` INTEGER, `gameId` INTEGER, `sync_time` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `whiteboard` (`createdDate` INTEGER, `isDeleted` INTEGER, `gameName` TEXT, `userId` INTEGER, `organizationId` INTEGER, `name` TEXT, `whiteboardName` TEXT, `id` INTEGER, `isglobal` INTEGER, `teamList` TEXT, `url` TEXT, `gameId` INTEGER, `status` INTEGER, `sync_time` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Snips` (`id` TEXT NOT NULL, `userId` INTEGER, `organizationId` INTEGER, `uniqueId` INTEGER, `gameId` INTEGER, `sessionId` INTEGER, `segmentDuration` REAL, `duration` REAL, `actualDuration` REAL, `recorderSegmentDuration` INTEGER, `lense` INTEGER, `filename` TEXT, `lqFileName` TEXT, `actualUrl` TEXT, `lowQualityUrl` TEXT, `streamUrl` TEXT, `status` INTEGER, `lq_status` INTEGER, `order` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `lqUpdatedAt` TEXT, `lowQualityUploaded` INTEGER, `highQualityUploaded` INTEGER, `is_lan_mode` TEXT NOT NULL, `resend_to_master` INTEGER NOT NULL, `master_unique_id` INTEGER, `sync_time` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Sessions` (`id` INTEGER, `uniqueId` INTEGER, `gameId` INTEGER, `userId` INTEGER, `organizationId` INTEGER, `jobId` TEXT, `jobStatus` TEXT, `jobStatusCode` TEXT, `count` INTEGER, `endTime` REAL, `createdAt` TEXT, `createdAtTimestamp` REAL, `createdDate` REAL, `updatedAt` TEXT, `duration` REAL, `totalDuration` REAL, `isWidescreen` INTEGER, `status` INTEGER, `lowQualityStatus` INTEGER, `aiStatus` INTEGER, `url` TEXT, `ballTrackUrl` TEXT, `hlsUrl` TEXT, `aiHlsUrl` TEXT, `livestream_uid` TEXT, `rtmp_stream_url` TEXT, `rtmp_stream_key` TEXT, `sync_time` INTEGER, `deviceName` TEXT, `device_type` TEXT, `orientation` TEXT NOT NULL, `is_lan_mode` INTEGER NOT NULL, `isAiView` INTEGER NOT NULL, `isLocallyAvailable` INTEGER NOT NULL, `isAiLocallyAvailable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // organization is keyed on localOrgid, an AUTOINCREMENT column declared NOT NULL; its id
        // column is ordinary, so two rows may carry the same id. games declares 44 of its 51
        // columns NOT NULL and gives three of them defaults ('' and 0). Those defaults let an
        // INSERT that omits the columns succeed, and let ALTER TABLE ADD COLUMN add a NOT NULL
        // column to a table that already has rows. block and teams are keyed on a nullable INTEGER
        // id.
        executeStatements(db, "CREATE TABLE IF NOT EXISTS `organization` (`localOrgid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `roleId` INTEGER, `userId` INTEGER, `name` TEXT, `organizationType` INTEGER, `key` INTEGER, `is_active` INTEGER, `enable_recruiter` INTEGER, `stripe_onboarded` INTEGER, `stripe_account_id` TEXT, `settings` TEXT, `uniqueNumber` TEXT, `sync_time` INTEGER)", "CREATE TABLE IF NOT EXISTS `block` (`type` INTEGER, `blockId` INTEGER, `createdDate` INTEGER, `isDeleted` INTEGER, `gameName` TEXT, `userId` INTEGER, `organizationId` INTEGER, `name` TEXT, `id` INTEGER, `isglobal` INTEGER, `teamList` TEXT, `status` INTEGER, `gameId` INTEGER, `sync_time` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `games` (`teams` TEXT, `teamMapping` TEXT, `home_team_id` INTEGER NOT NULL, `home_team_name` TEXT, `opponent_id` INTEGER NOT NULL, `opponent_name` TEXT, `gameDate` REAL NOT NULL, `gameYear` INTEGER NOT NULL, `streamStatus` INTEGER NOT NULL, `gameType` INTEGER NOT NULL, `url` TEXT, `shortUrl` TEXT, `aiStatus` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `aiEnable` INTEGER NOT NULL, `game_public` INTEGER NOT NULL, `createdBy` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `venueType` INTEGER NOT NULL, `name` TEXT NOT NULL, `id` INTEGER NOT NULL, `uniqueId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `balltracking` INTEGER NOT NULL, `postToWebsite` INTEGER NOT NULL, `is_shared` INTEGER NOT NULL, `customtaglist_id` INTEGER NOT NULL, `statisticsUrl` TEXT, `is_deleted` INTEGER NOT NULL, `isLiveBroadcasting` INTEGER NOT NULL, `stat_enable` INTEGER NOT NULL, `statStatus` INTEGER NOT NULL, `category` INTEGER NOT NULL, `statReportVisibility` INTEGER NOT NULL, `share_stat` INTEGER NOT NULL, `stream_status_low` INTEGER NOT NULL, `upload_status_low` INTEGER NOT NULL, `no_likes` INTEGER NOT NULL, `amount` REAL NOT NULL, `timeToFree` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `multiStatReport` INTEGER NOT NULL, `schedule_type` INTEGER NOT NULL, `is_booked` INTEGER NOT NULL, `facilityCamUniqueIds` TEXT NOT NULL DEFAULT '', `facilityCamDuration` INTEGER NOT NULL DEFAULT 0, `facilityRoomId` INTEGER NOT NULL DEFAULT 0, `sync_time` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `teams` (`organizationId` INTEGER, `name` TEXT, `noOfPlayers` INTEGER, `team_type` INTEGER, `is_deleted` INTEGER, `stat_enable` INTEGER, `is_archive` INTEGER NOT NULL, `org_name` TEXT, `sharecode_Id` TEXT, `sharecode_short_url` TEXT, `short_url_coach` TEXT, `short_url_follower` TEXT, `id` INTEGER, `playersList` TEXT, `unique_number` TEXT, `sync_time` INTEGER, PRIMARY KEY(`id`))");
        // MissedSnips has columns named from and to, both SQL keywords, so any hand-written query
        // must quote them as this statement does. GameSyncTime is keyed on gameId, so it holds at
        // most one updatedTime per game. In users, roleId is the single NOT NULL column, so every
        // insert must give it even when every other field is null. bookmarks stores customTagId as
        // TEXT.
        executeStatements(db, "CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER, `uniqueId` INTEGER, `userId` INTEGER, `organizationId` INTEGER, `gameId` INTEGER, `sessionId` INTEGER, `jobStatus` TEXT, `createdAt` TEXT, `duration` REAL, `bookmarkDate` REAL, `isDeleted` INTEGER, `updatedAt` TEXT, `jobId` TEXT, `preferred_view` INTEGER, `isPublic` INTEGER, `audioUrl` TEXT, `audio` TEXT, `isGlobal` INTEGER, `generatedBy` INTEGER, `jobStatusCode` TEXT, `colorCode` TEXT, `status` INTEGER, `isOffline` INTEGER, `customTagId` TEXT, `sync_time` INTEGER, `bookmark_comment` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER, `name` TEXT, `username` TEXT, `email` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `createdby` INTEGER, `avatar` TEXT, `number` TEXT, `is_admin` INTEGER, `roleId` INTEGER NOT NULL, `is_terms_accepted` INTEGER, `sync_time` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `MissedSnips` (`id` INTEGER, `gameId` INTEGER, `sessionId` INTEGER, `from` REAL, `to` REAL, `fromTimestamp` REAL, `toTimestamp` REAL, `organizationId` INTEGER, `sync_time` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `GameSyncTime` (`gameId` INTEGER, `updatedTime` INTEGER, PRIMARY KEY(`gameId`))");
        // Highlights requires visibilityType, organization_id, teamList and gameName on every
        // insert; an empty string satisfies the TEXT ones, but NULL does not. custom_tag requires
        // type and tagCategory. CustomTagBookMarkMapping stores customTagId as INTEGER and keys
        // rows on its own id, so one bookmarkId may appear in many rows. tag_collection stores its
        // tagIds as TEXT.
        executeStatements(db, "CREATE TABLE IF NOT EXISTS `CustomTagBookMarkMapping` (`bookmarkId` INTEGER, `updatedAt` TEXT, `userNames` TEXT, `user_ids` TEXT, `jerseyNumbers` TEXT, `is_home` INTEGER, `createdAt` TEXT, `id` INTEGER, `customTagId` INTEGER, `sync_time` INTEGER, `gameId` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Highlights` (`id` INTEGER, `count` INTEGER, `highlightReelName` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `shareCodeId` TEXT, `type` INTEGER, `gameId` INTEGER, `userId` INTEGER, `visibilityType` INTEGER NOT NULL, `organization_id` INTEGER NOT NULL, `teamList` TEXT NOT NULL, `saveType` TEXT, `bookmarkIds` TEXT, `jobId` TEXT, `jobStatus` TEXT, `jobStatusCode` TEXT, `jobMessage` TEXT, `code` TEXT, `fileName` TEXT, `gameName` TEXT NOT NULL, `audioMixUrl` TEXT, `needEmail` INTEGER, `mergeStatus` INTEGER, `snipBlockType` INTEGER, `shorturl_without_audio` TEXT, `shorturl_with_audio` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `custom_tag` (`updatedAt` TEXT, `organizationId` INTEGER, `name` TEXT, `createdAt` TEXT, `id` INTEGER, `teamId` INTEGER, `type` INTEGER NOT NULL, `createdBy` INTEGER, `colorCode` TEXT, `tagCategory` INTEGER NOT NULL, `sync_time` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `tag_collection` (`id` INTEGER, `tagIds` TEXT, `updatedAt` TEXT, `userId` INTEGER, `organizationId` INTEGER, `createdAt` TEXT, `isHome` INTEGER, `listName` TEXT, `sync_time` INTEGER, `list_type` INTEGER, PRIMARY KEY(`id`))");
        // tag_list_org_mapping declares all three of id, customTagListId and organizationId NOT
        // NULL, and, like snipreels and exposure_games, has no sync_time column. RosterMapping
        // stores jersey_number as INTEGER. snipreels is keyed on id with gameId as an ordinary
        // column. exposure_games has 29 columns, every one nullable, its id key included.
        executeStatements(db, "CREATE TABLE IF NOT EXISTS `tag_list_org_mapping` (`id` INTEGER NOT NULL, `customTagListId` INTEGER NOT NULL, `updatedAt` TEXT, `organizationId` INTEGER NOT NULL, `createdAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `RosterMapping` (`bookmarkId` INTEGER, `updatedAt` TEXT, `userId` INTEGER, `createdAt` TEXT, `id` INTEGER, `customTagId` INTEGER, `gameId` INTEGER, `jersey_number` INTEGER, `sync_time` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `snipreels` (`audioSelected` INTEGER, `userName` TEXT, `playersList` TEXT, `colors` TEXT, `shotType` INTEGER, `createdDate` INTEGER, `deleted` INTEGER, `gameName` TEXT, `userId` INTEGER, `organizationId` INTEGER, `name` TEXT, `id` INTEGER, `customTagId` TEXT, `global` INTEGER, `teamList` TEXT, `status` INTEGER, `gameId` INTEGER, `is_home` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `exposure_games` (`venueName` TEXT, `homeTeamName` TEXT, `awayTeamName` TEXT, `gameDate` INTEGER, `exposureEventName` TEXT, `postToWebsite` INTEGER, `gameType` INTEGER, `balltracking` INTEGER, `customtaglistId` TEXT, `duration` INTEGER, `jsonMemberPublic` INTEGER, `updatedAt` INTEGER, `venueAbbr` TEXT, `id` INTEGER, `venueCourtName` TEXT, `teams` TEXT, `streamStatus` INTEGER, `url` TEXT, `aiStatus` INTEGER, `venueCourtId` TEXT, `aiEnable` INTEGER, `exposureEventid` TEXT, `createdBy` INTEGER, `userId` INTEGER, `organizationId` INTEGER, `name` TEXT, `uniqueId` INTEGER, `status` INTEGER, `uploadStatus` INTEGER, PRIMARY KEY(`id`))");
        // custom_tag_player and snapshot_data use INTEGER PRIMARY KEY AUTOINCREMENT without NOT
        // NULL, so their key reads back as nullable. AUTOINCREMENT never hands out a deleted row's
        // id again: after ids 1 to 3 and deleting 3, the next insert gets 4, where a plain rowid
        // key would reuse 3. DeviceSessionLogs is keyed on session_id and GameDownloadProgress on
        // sessionId, so each holds at most one row per session.
        executeStatements(db, "CREATE TABLE IF NOT EXISTS `custom_tag_player` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `game_id` INTEGER, `team_id` INTEGER, `home_team` INTEGER NOT NULL, `custom_tag_id` INTEGER, `player_id` INTEGER, `player_name` TEXT, `jersey_number` TEXT)", "CREATE TABLE IF NOT EXISTS `snapshot_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT, `timestamp` INTEGER, `game_id` INTEGER, `device_id` TEXT, `user_id` INTEGER)", "CREATE TABLE IF NOT EXISTS `DeviceSessionLogs` (`session_id` INTEGER NOT NULL, `game_id` INTEGER, `unique_id` INTEGER, `lastuploadedTime` INTEGER, `lastRecordedTime` INTEGER, `numberOfFiles` INTEGER, PRIMARY KEY(`session_id`))", "CREATE TABLE IF NOT EXISTS `GameDownloadProgress` (`gameId` INTEGER, `sessionId` INTEGER, `downloadStatus` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
        // stat_home_and_away_teams is keyed on mappingId, with gameId as an ordinary column, so
        // several rows may share a game. ApiSync is keyed on a TEXT api_name declared NOT NULL, so
        // each name holds one SyncTime, and an insert with a name already present conflicts on the
        // key. GameCategory requires both its categoryName and its id. weightlifting_scorecard
        // keeps every column nullable.
        executeStatements(db, "CREATE TABLE IF NOT EXISTS `stat_home_and_away_teams` (`away` TEXT, `venueType` INTEGER, `mappingId` INTEGER, `statGeneratedUid` TEXT, `statStatus` INTEGER, `statCount` INTEGER, `statGeneratedBy` TEXT, `home` TEXT, `gameId` INTEGER, PRIMARY KEY(`mappingId`))", "CREATE TABLE IF NOT EXISTS `ApiSync` (`api_name` TEXT NOT NULL, `SyncTime` INTEGER, PRIMARY KEY(`api_name`))", "CREATE TABLE IF NOT EXISTS `weightlifting_scorecard` (`id` INTEGER, `updatedAt` TEXT, `createdAt` TEXT, `type` INTEGER, `scoreFromTime` REAL, `scoreToTime` REAL, `gameId` INTEGER, `weight` REAL, `score` INTEGER, `createdBy` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `GameCategory` (`categoryName` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each scorecard table here has the same shape: an AUTOINCREMENT NOT NULL id, a nullable
        // game_id and four TEXT columns. The score tables instead declare every column NOT NULL,
        // id and game_id included, and store scoringTime as REAL. baseball_score carries innings,
        // balls, strikes, outs, pitcher and isTop as INTEGER next to the two team scores.
        executeStatements(db, "CREATE TABLE IF NOT EXISTS `baseball_scorecard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER, `awayLogo` TEXT, `homeCodeName` TEXT, `awayCodeName` TEXT, `homeLogo` TEXT)", "CREATE TABLE IF NOT EXISTS `baseball_score` (`id` INTEGER NOT NULL, `game_id` INTEGER NOT NULL, `scoringTime` REAL NOT NULL, `noOfInnings` INTEGER NOT NULL, `noOfBalls` INTEGER NOT NULL, `noOfStrikes` INTEGER NOT NULL, `awayTeamScore` INTEGER NOT NULL, `pitcher` INTEGER NOT NULL, `homeTeamScore` INTEGER NOT NULL, `noOfOuts` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `basketball_scorecard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER, `awayLogo` TEXT, `homeCodeName` TEXT, `awayCodeName` TEXT, `homeLogo` TEXT)", "CREATE TABLE IF NOT EXISTS `basketball_score` (`id` INTEGER NOT NULL, `game_id` INTEGER NOT NULL, `scoringTime` REAL NOT NULL, `awayTeamScore` INTEGER NOT NULL, `homeTeamScore` INTEGER NOT NULL, `homeTeamFoul` INTEGER NOT NULL, `awayTeamFoul` INTEGER NOT NULL, `currentPeriodFrequency` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // GameSettings is keyed on a nullable id with gameId as an ordinary column, so nothing in
        // the schema limits a game to one settings row. Volleyball_score is the one table in this
        // group whose name starts with a capital letter. Because SQLite table names are
        // case-insensitive, a second table named volleyball_score could not be created beside it.
        // tennis_scorecard keeps the scorecard key shape but holds player logos and names instead
        // of team codes.
        executeStatements(db, "CREATE TABLE IF NOT EXISTS `GameSettings` (`foulsAllowed` INTEGER, `periodFrequency` INTEGER, `id` INTEGER, `periodLength` INTEGER, `periodType` TEXT, `gameId` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `volleyball_scorecard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER, `awayLogo` TEXT, `homeCodeName` TEXT, `awayCodeName` TEXT, `homeLogo` TEXT)", "CREATE TABLE IF NOT EXISTS `Volleyball_score` (`id` INTEGER NOT NULL, `game_id` INTEGER NOT NULL, `scoringTime` REAL NOT NULL, `awayTeamScore` INTEGER NOT NULL, `homeTeamScore` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `tennis_scorecard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER, `homePlayerLogo` TEXT, `homePlayerName` TEXT, `awayPlayerLogo` TEXT, `awayPlayerName` TEXT)");
        // tennis_score declares all 13 of its columns NOT NULL, including set, match and advantage
        // fields. football_score is the only score table with a TEXT column, periodType, and that
        // column is NOT NULL. football_scorecard and DefaultGameScorecard repeat the six-column
        // scorecard shape used by baseball, basketball and volleyball.
        executeStatements(db, "CREATE TABLE IF NOT EXISTS `tennis_score` (`id` INTEGER NOT NULL, `game_id` INTEGER NOT NULL, `scoringTime` REAL NOT NULL, `isDeuce` INTEGER NOT NULL, `serveBy` INTEGER NOT NULL, `setScoreAway` INTEGER NOT NULL, `awayPlayerScore` INTEGER NOT NULL, `setScoreHome` INTEGER NOT NULL, `advantagePlayerId` INTEGER NOT NULL, `homePlayerScore` INTEGER NOT NULL, `setNumber` INTEGER NOT NULL, `setWinner` INTEGER NOT NULL, `matchNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `football_score` (`id` INTEGER NOT NULL, `game_id` INTEGER NOT NULL, `scoringTime` REAL NOT NULL, `awayTeamScore` INTEGER NOT NULL, `homeTeamScore` INTEGER NOT NULL, `quarterCount` INTEGER NOT NULL, `periodType` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `football_scorecard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER, `awayLogo` TEXT, `homeCodeName` TEXT, `awayCodeName` TEXT, `homeLogo` TEXT)", "CREATE TABLE IF NOT EXISTS `DefaultGameScorecard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER, `awayLogo` TEXT, `homeCodeName` TEXT, `awayCodeName` TEXT, `homeLogo` TEXT)");
        // DefaultGameScore has the same five NOT NULL columns as Volleyball_score. DefaultSetting
        // declares facilityCamUniqueIds, facilityCamDuration and facilityCamRoomId NOT NULL but
        // gives them no defaults, unlike the similar games columns (there facilityRoomId), so an
        // insert must supply all three. Schedule_AdditionalDetails stores team ids and points as
        // TEXT. logs requires time_stamp, called_from, log_type and comments.
        executeStatements(db, "CREATE TABLE IF NOT EXISTS `DefaultGameScore` (`id` INTEGER NOT NULL, `game_id` INTEGER NOT NULL, `scoringTime` REAL NOT NULL, `awayTeamScore` INTEGER NOT NULL, `homeTeamScore` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `DefaultSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `balltracking` INTEGER, `game_type` INTEGER, `isLiveBroadcasting` INTEGER, `post_to_website` INTEGER, `public_sniping` INTEGER, `statreport_visibility` INTEGER, `team_id` INTEGER, `category` INTEGER NOT NULL, `type` INTEGER, `facilityCamUniqueIds` TEXT NOT NULL, `facilityCamDuration` INTEGER NOT NULL, `facilityCamRoomId` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT)", "CREATE TABLE IF NOT EXISTS `Schedule_AdditionalDetails` (`id` INTEGER, `away_team_id` TEXT, `away_team_point` TEXT, `game_result` TEXT, `home_team_id` TEXT, `home_team_point` TEXT, `game_id` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time_stamp` INTEGER NOT NULL, `called_from` TEXT NOT NULL, `log_type` TEXT NOT NULL, `endpoint` TEXT, `request_params` TEXT, `response_message` TEXT, `response_code` TEXT, `comments` TEXT NOT NULL)");
        // kiosk_schedule holds one row per game_id, with every column NOT NULL. playbook stores
        // play_ids, play_grid_ids and child_playbook_section_ids as TEXT. room_master_table sits
        // outside the entity lists, so clearAllTables, dropAllTables and the tracker never touch
        // it. INSERT OR REPLACE on id 42 keeps a single row there even when this method runs again
        // after a reset.
        executeStatements(db, "CREATE TABLE IF NOT EXISTS `kiosk_schedule` (`game_id` INTEGER NOT NULL, `schedule_start_time` INTEGER NOT NULL, `schedule_end_time` INTEGER NOT NULL, `sync_time` INTEGER NOT NULL, `is_startnow` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`game_id`))", "CREATE TABLE IF NOT EXISTS `playbook` (`child_playbook_section_ids` TEXT, `created_at` TEXT, `custom_tag` TEXT, `custom_tag_list` TEXT, `id` INTEGER, `organization_id` INTEGER, `images` TEXT, `name` TEXT, `parent_id` INTEGER, `parent_type` INTEGER, `play_grid_ids` TEXT, `play_ids` TEXT, `playbook_id` INTEGER, `playbook_updated_at` TEXT, `ref_id` INTEGER, `thumbnail_url` TEXT, `type` INTEGER, `type_id` INTEGER, `updated_at` TEXT, `user_id` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1d39e5efebd9fb77c5c20a290965067')");
      }

      // Removes every entity table during a destructive reset; RoomOpenHelper then runs
      // createAllTables on the emptied file. room_master_table stays, and createAllTables
      // overwrites its hash row.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // IF EXISTS turns each drop into a no-op for a table the old file never had. A reset from
        // any earlier schema therefore succeeds whatever subset of tables is present.
        executeStatements(db, "DROP TABLE IF EXISTS `Shots`", "DROP TABLE IF EXISTS `whiteboard`", "DROP TABLE IF EXISTS `Snips`", "DROP TABLE IF EXISTS `Sessions`");
        // Groups follow creation order. Order does not matter for drops here because no table
        // declares a foreign key.
        executeStatements(db, "DROP TABLE IF EXISTS `organization`", "DROP TABLE IF EXISTS `block`", "DROP TABLE IF EXISTS `games`", "DROP TABLE IF EXISTS `teams`");
        executeStatements(db, "DROP TABLE IF EXISTS `bookmarks`", "DROP TABLE IF EXISTS `users`", "DROP TABLE IF EXISTS `MissedSnips`", "DROP TABLE IF EXISTS `GameSyncTime`");
        executeStatements(db, "DROP TABLE IF EXISTS `CustomTagBookMarkMapping`", "DROP TABLE IF EXISTS `Highlights`", "DROP TABLE IF EXISTS `custom_tag`", "DROP TABLE IF EXISTS `tag_collection`");
        executeStatements(db, "DROP TABLE IF EXISTS `tag_list_org_mapping`", "DROP TABLE IF EXISTS `RosterMapping`", "DROP TABLE IF EXISTS `snipreels`", "DROP TABLE IF EXISTS `exposure_games`");
        executeStatements(db, "DROP TABLE IF EXISTS `custom_tag_player`", "DROP TABLE IF EXISTS `snapshot_data`", "DROP TABLE IF EXISTS `DeviceSessionLogs`", "DROP TABLE IF EXISTS `GameDownloadProgress`");
        executeStatements(db, "DROP TABLE IF EXISTS `stat_home_and_away_teams`", "DROP TABLE IF EXISTS `ApiSync`", "DROP TABLE IF EXISTS `weightlifting_scorecard`", "DROP TABLE IF EXISTS `GameCategory`");
        executeStatements(db, "DROP TABLE IF EXISTS `baseball_scorecard`", "DROP TABLE IF EXISTS `baseball_score`", "DROP TABLE IF EXISTS `basketball_scorecard`", "DROP TABLE IF EXISTS `basketball_score`");
        executeStatements(db, "DROP TABLE IF EXISTS `GameSettings`", "DROP TABLE IF EXISTS `volleyball_scorecard`", "DROP TABLE IF EXISTS `Volleyball_score`", "DROP TABLE IF EXISTS `tennis_scorecard`");
        executeStatements(db, "DROP TABLE IF EXISTS `tennis_score`", "DROP TABLE IF EXISTS `football_score`", "DROP TABLE IF EXISTS `football_scorecard`", "DROP TABLE IF EXISTS `DefaultGameScorecard`");
        executeStatements(db, "DROP TABLE IF EXISTS `DefaultGameScore`", "DROP TABLE IF EXISTS `DefaultSetting`", "DROP TABLE IF EXISTS `Schedule_AdditionalDetails`", "DROP TABLE IF EXISTS `logs`");
        // These two tables are dropped one by one because executeStatements takes exactly four
        // statements. Eleven groups of four cover 44 tables and leave two of the 46.
        db.execSQL("DROP TABLE IF EXISTS `kiosk_schedule`");
        db.execSQL("DROP TABLE IF EXISTS `playbook`");
        // Read into a local before the check. The list may be null, in which case no callback
        // runs.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks run only after all drops, so they see a file with no entity tables left.
            // An exception thrown here leaves the open without the tables being re-created.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables and after the identity hash has been written on a brand-new
      // file, so callbacks can seed rows into tables that already exist.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // Null when the builder received no callback; the check below skips the loop in that case.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, once creation, migration or validation has finished.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Stores this connection as the database's current one before anything else, so code
        // triggered by the callbacks below sees it.
        mDatabase = db;
        // Sets up change tracking on this connection before any callback runs, so the tracker is
        // ready before callback code first touches the tables.
        internalInitInvalidationTracker(db);
        // Callbacks run in the order they were added to the builder, each with the same opened
        // connection.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Drops the triggers that keep full-text tables in sync before migration statements run. No
      // entity here uses full-text search, so there are normally none to drop.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Applies to the file as migrations find it, so sync triggers left by an earlier schema
        // are removed too.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty because this schema has no full-text sync triggers to re-create after migration.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      // Compares each table's expected shape with what is read from the file, in creation order,
      // and returns at the first mismatch with both shapes in the message. RoomOpenHelper calls it
      // after migrations and when it creates tables in a file that already held some. An invalid
      // result stops the open with this message in the error.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // The helper adds the last column to the map and returns the (empty) foreign key set.
        final HashMap<String, TableInfo.Column> _columnsShots = new HashMap<String, TableInfo.Column>(19);
        // Shots has 19 columns: 18 entered here and sync_time below. id is its key, at
        // position 1. gameId is at position 0, so a game may have many shots, each its own id.
        _columnsShots.put("aiPlayer", new TableInfo.Column("aiPlayer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Each Column takes name, declared type, NOT NULL flag, key position (0 when outside the
        // key), default text and origin. Only the entries in this map take part in the comparison.
        _columnsShots.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("aiEndtime", new TableInfo.Column("aiEndtime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("snipStarttime", new TableInfo.Column("snipStarttime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("aiTeam", new TableInfo.Column("aiTeam", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("shotType", new TableInfo.Column("shotType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("assistBy", new TableInfo.Column("assistBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("snipDuration", new TableInfo.Column("snipDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("snipEndtime", new TableInfo.Column("snipEndtime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("aiStarttime", new TableInfo.Column("aiStarttime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShots.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key set returned here stays empty, so Shots is expected to have none. A
        // REFERENCES clause added to the CREATE statement alone would make this comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysShots = putColumnAndCreateForeignKeys(_columnsShots, "sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        // An empty index set. An index found on the table would normally make the comparison fail,
        // so an index created in SQL needs a matching entry here.
        final HashSet<TableInfo.Index> _indicesShots = new HashSet<TableInfo.Index>(0);
        // The expected shape for Shots, built only from the maps above. The database file is not
        // consulted yet.
        final TableInfo _infoShots = new TableInfo("Shots", _columnsShots, _foreignKeysShots, _indicesShots);
        // Reads the file's table_info and foreign-key information for Shots. A missing table reads
        // back with no columns and so fails the comparison below.
        final TableInfo _existingShots = TableInfo.read(db, "Shots");
        // Equality checks the table name, each column's name, type affinity, NOT NULL flag and key
        // position, and the foreign-key and index sets. Column order and exact type spelling are
        // not compared, so INT and INTEGER match.
        if (!_infoShots.equals(_existingShots)) {
          // The first mismatching table returns at once, so the message names only that table;
          // after it is fixed, a later table may fail next. The text in parentheses names the
          // entity class given for this table.
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("Shots(com.garlato.snipbackai.data.ShotsItem).\n"
                  + " Expected:\n", _infoShots, "\n"
                  + " Found:\n", _existingShots));
        }
        // whiteboard: 14 columns, all nullable, keyed on id at position 1, with the helper adding
        // sync_time as the fourteenth. A column added to the CREATE statement but not here raises
        // the file's count to 15 and fails this check on every open.
        final HashMap<String, TableInfo.Column> _columnsWhiteboard = new HashMap<String, TableInfo.Column>(14);
        _columnsWhiteboard.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhiteboard.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhiteboard.put("gameName", new TableInfo.Column("gameName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhiteboard.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhiteboard.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhiteboard.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhiteboard.put("whiteboardName", new TableInfo.Column("whiteboardName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhiteboard.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhiteboard.put("isglobal", new TableInfo.Column("isglobal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhiteboard.put("teamList", new TableInfo.Column("teamList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhiteboard.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhiteboard.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhiteboard.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sync_time is nullable here, as in most tables that carry one; games and kiosk_schedule
        // are the two exceptions.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWhiteboard = putColumnAndCreateForeignKeys(_columnsWhiteboard, "sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesWhiteboard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWhiteboard = new TableInfo("whiteboard", _columnsWhiteboard, _foreignKeysWhiteboard, _indicesWhiteboard);
        // Reads the whiteboard table under the same name string used to build the expected shape,
        // so the names compared are identical.
        final TableInfo _existingWhiteboard = TableInfo.read(db, "whiteboard");
        if (!_infoWhiteboard.equals(_existingWhiteboard)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("whiteboard(com.garlato.snipbackai.data.WhiteboardItem).\n"
                  + " Expected:\n", _infoWhiteboard, "\n"
                  + " Found:\n", _existingWhiteboard));
        }
        // Snips: 28 columns. Its key is TEXT and NOT NULL; ApiSync.api_name is the only other TEXT
        // key. is_lan_mode is TEXT here while Sessions declares a column of the same name as
        // INTEGER. Each table is checked only against its own entry.
        final HashMap<String, TableInfo.Column> _columnsSnips = new HashMap<String, TableInfo.Column>(28);
        _columnsSnips.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("segmentDuration", new TableInfo.Column("segmentDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("actualDuration", new TableInfo.Column("actualDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("recorderSegmentDuration", new TableInfo.Column("recorderSegmentDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("lense", new TableInfo.Column("lense", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("lqFileName", new TableInfo.Column("lqFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("actualUrl", new TableInfo.Column("actualUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("lowQualityUrl", new TableInfo.Column("lowQualityUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("lq_status", new TableInfo.Column("lq_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key is the bare name order. Quoting is needed only in SQL text, not here.
        _columnsSnips.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("lqUpdatedAt", new TableInfo.Column("lqUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("lowQualityUploaded", new TableInfo.Column("lowQualityUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("highQualityUploaded", new TableInfo.Column("highQualityUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The true flag must mirror the NOT NULL in the CREATE statement. Changing only one side
        // fails validation on the next open even though no stored value has changed.
        _columnsSnips.put("is_lan_mode", new TableInfo.Column("is_lan_mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // resend_to_master is the other NOT NULL column besides the key and is_lan_mode; the
        // remaining 25 are nullable.
        _columnsSnips.put("resend_to_master", new TableInfo.Column("resend_to_master", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnips.put("master_unique_id", new TableInfo.Column("master_unique_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSnips = putColumnAndCreateForeignKeys(_columnsSnips, "sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesSnips = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSnips = new TableInfo("Snips", _columnsSnips, _foreignKeysSnips, _indicesSnips);
        final TableInfo _existingSnips = TableInfo.read(db, "Snips");
        if (!_infoSnips.equals(_existingSnips)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("Snips(com.garlato.snipbackai.data.SnipsItem).\n"
                  + " Expected:\n", _infoSnips, "\n"
                  + " Found:\n", _existingSnips));
        }
        // Sessions: 35 columns with a nullable id key. The last five (orientation, is_lan_mode,
        // isAiView, isLocallyAvailable, isAiLocallyAvailable) are NOT NULL. sync_time sits
        // mid-list here and isAiLocallyAvailable goes through the helper, so the helper's argument
        // is simply the last column, not always sync_time.
        final HashMap<String, TableInfo.Column> _columnsSessions = new HashMap<String, TableInfo.Column>(35);
        _columnsSessions.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("jobId", new TableInfo.Column("jobId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("jobStatus", new TableInfo.Column("jobStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("jobStatusCode", new TableInfo.Column("jobStatusCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("endTime", new TableInfo.Column("endTime", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("createdDate", new TableInfo.Column("createdDate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("totalDuration", new TableInfo.Column("totalDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("isWidescreen", new TableInfo.Column("isWidescreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("lowQualityStatus", new TableInfo.Column("lowQualityStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("aiStatus", new TableInfo.Column("aiStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("ballTrackUrl", new TableInfo.Column("ballTrackUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("hlsUrl", new TableInfo.Column("hlsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("aiHlsUrl", new TableInfo.Column("aiHlsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("livestream_uid", new TableInfo.Column("livestream_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("rtmp_stream_url", new TableInfo.Column("rtmp_stream_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("rtmp_stream_key", new TableInfo.Column("rtmp_stream_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("device_type", new TableInfo.Column("device_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // orientation is the only NOT NULL TEXT column in Sessions; an insert may give an empty
        // string but not NULL.
        _columnsSessions.put("orientation", new TableInfo.Column("orientation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("is_lan_mode", new TableInfo.Column("is_lan_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("isAiView", new TableInfo.Column("isAiView", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("isLocallyAvailable", new TableInfo.Column("isLocallyAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessions = putColumnAndCreateForeignKeys(_columnsSessions, "isAiLocallyAvailable", new TableInfo.Column("isAiLocallyAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessions = new TableInfo("Sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
        final TableInfo _existingSessions = TableInfo.read(db, "Sessions");
        if (!_infoSessions.equals(_existingSessions)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("Sessions(com.garlato.snipbackai.data.SessionItem).\n"
                  + " Expected:\n", _infoSessions, "\n"
                  + " Found:\n", _existingSessions));
        }
        // organization: 14 columns. localOrgid is the key, and its NOT NULL flag is true because
        // the CREATE says NOT NULL. id is an ordinary nullable column at key position 0. An
        // AUTOINCREMENT key reads back like a plain INTEGER key, so this check cannot tell whether
        // AUTOINCREMENT is present.
        final HashMap<String, TableInfo.Column> _columnsOrganization = new HashMap<String, TableInfo.Column>(14);
        _columnsOrganization.put("localOrgid", new TableInfo.Column("localOrgid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("roleId", new TableInfo.Column("roleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organizationType", new TableInfo.Column("organizationType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // key is quoted in SQL text like every other column; here it is just a map key.
        _columnsOrganization.put("key", new TableInfo.Column("key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("is_active", new TableInfo.Column("is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("enable_recruiter", new TableInfo.Column("enable_recruiter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("stripe_onboarded", new TableInfo.Column("stripe_onboarded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("stripe_account_id", new TableInfo.Column("stripe_account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("uniqueNumber", new TableInfo.Column("uniqueNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganization = putColumnAndCreateForeignKeys(_columnsOrganization, "sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesOrganization = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganization = new TableInfo("organization", _columnsOrganization, _foreignKeysOrganization, _indicesOrganization);
        final TableInfo _existingOrganization = TableInfo.read(db, "organization");
        if (!_infoOrganization.equals(_existingOrganization)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("organization(com.garlato.snipbackai.data.Organization).\n"
                  + " Expected:\n", _infoOrganization, "\n"
                  + " Found:\n", _existingOrganization));
        }
        // block: 14 columns keyed on id. blockId is a separate nullable column at key position 0,
        // so the same blockId may appear in several rows.
        final HashMap<String, TableInfo.Column> _columnsBlock = new HashMap<String, TableInfo.Column>(14);
        _columnsBlock.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlock.put("blockId", new TableInfo.Column("blockId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlock.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlock.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlock.put("gameName", new TableInfo.Column("gameName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlock.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlock.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlock.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlock.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlock.put("isglobal", new TableInfo.Column("isglobal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlock.put("teamList", new TableInfo.Column("teamList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlock.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlock.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlock = putColumnAndCreateForeignKeys(_columnsBlock, "sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesBlock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlock = new TableInfo("block", _columnsBlock, _foreignKeysBlock, _indicesBlock);
        final TableInfo _existingBlock = TableInfo.read(db, "block");
        if (!_infoBlock.equals(_existingBlock)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("block(com.garlato.snipbackai.data.BlockItem).\n"
                  + " Expected:\n", _infoBlock, "\n"
                  + " Found:\n", _existingBlock));
        }
        // games: 51 columns, the widest table. All but teams, teamMapping, home_team_name,
        // opponent_name, url, shortUrl and statisticsUrl are NOT NULL, so 44 flags here are true
        // and each must match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsGames = new HashMap<String, TableInfo.Column>(51);
        _columnsGames.put("teams", new TableInfo.Column("teams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("teamMapping", new TableInfo.Column("teamMapping", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("home_team_id", new TableInfo.Column("home_team_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("home_team_name", new TableInfo.Column("home_team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("opponent_id", new TableInfo.Column("opponent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("opponent_name", new TableInfo.Column("opponent_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // gameDate is REAL here, while exposure_games stores a column of the same name as INTEGER.
        _columnsGames.put("gameDate", new TableInfo.Column("gameDate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("gameYear", new TableInfo.Column("gameYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("streamStatus", new TableInfo.Column("streamStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("gameType", new TableInfo.Column("gameType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("shortUrl", new TableInfo.Column("shortUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("aiStatus", new TableInfo.Column("aiStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("aiEnable", new TableInfo.Column("aiEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("game_public", new TableInfo.Column("game_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("createdBy", new TableInfo.Column("createdBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("venueType", new TableInfo.Column("venueType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key is NOT NULL in games, unlike most tables here, whose id keys are nullable.
        _columnsGames.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("balltracking", new TableInfo.Column("balltracking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("postToWebsite", new TableInfo.Column("postToWebsite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("is_shared", new TableInfo.Column("is_shared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("customtaglist_id", new TableInfo.Column("customtaglist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("statisticsUrl", new TableInfo.Column("statisticsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("isLiveBroadcasting", new TableInfo.Column("isLiveBroadcasting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("stat_enable", new TableInfo.Column("stat_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("statStatus", new TableInfo.Column("statStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("statReportVisibility", new TableInfo.Column("statReportVisibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("share_stat", new TableInfo.Column("share_stat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("stream_status_low", new TableInfo.Column("stream_status_low", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("upload_status_low", new TableInfo.Column("upload_status_low", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("no_likes", new TableInfo.Column("no_likes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("timeToFree", new TableInfo.Column("timeToFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("multiStatReport", new TableInfo.Column("multiStatReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("schedule_type", new TableInfo.Column("schedule_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("is_booked", new TableInfo.Column("is_booked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default '' is part of the expectation. When the file's column reports a different
        // default, or none, the comparison fails, so a migration that adds this column must use
        // DEFAULT '' exactly.
        _columnsGames.put("facilityCamUniqueIds", new TableInfo.Column("facilityCamUniqueIds", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // The expected default 0 is compared the same way as the '' above; the file must report a
        // default of 0 too.
        _columnsGames.put("facilityCamDuration", new TableInfo.Column("facilityCamDuration", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The last of the three columns with defaults. DefaultSetting's similar columns have no
        // defaults, so there nothing is compared.
        _columnsGames.put("facilityRoomId", new TableInfo.Column("facilityRoomId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // sync_time is NOT NULL in games, so the flag here is true.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGames = putColumnAndCreateForeignKeys(_columnsGames, "sync_time", new TableInfo.Column("sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesGames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGames = new TableInfo("games", _columnsGames, _foreignKeysGames, _indicesGames);
        final TableInfo _existingGames = TableInfo.read(db, "games");
        if (!_infoGames.equals(_existingGames)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("games(com.garlato.snipbackai.data.GameItem).\n"
                  + " Expected:\n", _infoGames, "\n"
                  + " Found:\n", _existingGames));
        }
        // teams: 16 columns keyed on id; is_archive is the single NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsTeams = new HashMap<String, TableInfo.Column>(16);
        _columnsTeams.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("noOfPlayers", new TableInfo.Column("noOfPlayers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("team_type", new TableInfo.Column("team_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("stat_enable", new TableInfo.Column("stat_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("is_archive", new TableInfo.Column("is_archive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("org_name", new TableInfo.Column("org_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("sharecode_Id", new TableInfo.Column("sharecode_Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("sharecode_short_url", new TableInfo.Column("sharecode_short_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("short_url_coach", new TableInfo.Column("short_url_coach", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("short_url_follower", new TableInfo.Column("short_url_follower", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("playersList", new TableInfo.Column("playersList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("unique_number", new TableInfo.Column("unique_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeams = putColumnAndCreateForeignKeys(_columnsTeams, "sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesTeams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeams = new TableInfo("teams", _columnsTeams, _foreignKeysTeams, _indicesTeams);
        final TableInfo _existingTeams = TableInfo.read(db, "teams");
        if (!_infoTeams.equals(_existingTeams)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("teams(com.garlato.snipbackai.data.TeamItem).\n"
                  + " Expected:\n", _infoTeams, "\n"
                  + " Found:\n", _existingTeams));
        }
        // bookmarks: 26 columns, all nullable, keyed on id. sync_time goes through put and
        // bookmark_comment through the helper.
        final HashMap<String, TableInfo.Column> _columnsBookmarks = new HashMap<String, TableInfo.Column>(26);
        _columnsBookmarks.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("jobStatus", new TableInfo.Column("jobStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("bookmarkDate", new TableInfo.Column("bookmarkDate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("jobId", new TableInfo.Column("jobId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("preferred_view", new TableInfo.Column("preferred_view", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("audio", new TableInfo.Column("audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("isGlobal", new TableInfo.Column("isGlobal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("generatedBy", new TableInfo.Column("generatedBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("jobStatusCode", new TableInfo.Column("jobStatusCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("colorCode", new TableInfo.Column("colorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // customTagId is TEXT in bookmarks and snipreels but INTEGER in CustomTagBookMarkMapping
        // and RosterMapping. Each entry must match its own table.
        _columnsBookmarks.put("customTagId", new TableInfo.Column("customTagId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarks = putColumnAndCreateForeignKeys(_columnsBookmarks, "bookmark_comment", new TableInfo.Column("bookmark_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesBookmarks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarks = new TableInfo("bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks);
        final TableInfo _existingBookmarks = TableInfo.read(db, "bookmarks");
        if (!_infoBookmarks.equals(_existingBookmarks)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("bookmarks(com.garlato.snipbackai.data.BookmarksItem).\n"
                  + " Expected:\n", _infoBookmarks, "\n"
                  + " Found:\n", _existingBookmarks));
        }
        // users: 13 columns. roleId is the one NOT NULL column. createdAt and updatedAt are
        // INTEGER here, while several other tables declare columns of those names as TEXT.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(13);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("createdby", new TableInfo.Column("createdby", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("is_admin", new TableInfo.Column("is_admin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("roleId", new TableInfo.Column("roleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("is_terms_accepted", new TableInfo.Column("is_terms_accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = putColumnAndCreateForeignKeys(_columnsUsers, "sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("users(com.garlato.snipbackai.data.Players).\n"
                  + " Expected:\n", _infoUsers, "\n"
                  + " Found:\n", _existingUsers));
        }
        // MissedSnips: 9 columns, all nullable. from, to, fromTimestamp and toTimestamp are REAL.
        final HashMap<String, TableInfo.Column> _columnsMissedSnips = new HashMap<String, TableInfo.Column>(9);
        _columnsMissedSnips.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMissedSnips.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMissedSnips.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMissedSnips.put("from", new TableInfo.Column("from", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMissedSnips.put("to", new TableInfo.Column("to", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMissedSnips.put("fromTimestamp", new TableInfo.Column("fromTimestamp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMissedSnips.put("toTimestamp", new TableInfo.Column("toTimestamp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMissedSnips.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMissedSnips = putColumnAndCreateForeignKeys(_columnsMissedSnips, "sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesMissedSnips = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMissedSnips = new TableInfo("MissedSnips", _columnsMissedSnips, _foreignKeysMissedSnips, _indicesMissedSnips);
        final TableInfo _existingMissedSnips = TableInfo.read(db, "MissedSnips");
        if (!_infoMissedSnips.equals(_existingMissedSnips)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("MissedSnips(com.garlato.snipbackai.data.MissedSnipsItem).\n"
                  + " Expected:\n", _infoMissedSnips, "\n"
                  + " Found:\n", _existingMissedSnips));
        }
        // GameSyncTime: 2 columns. gameId is both the key and nullable, and updatedTime is added
        // through the helper.
        final HashMap<String, TableInfo.Column> _columnsGameSyncTime = new HashMap<String, TableInfo.Column>(2);
        _columnsGameSyncTime.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameSyncTime = putColumnAndCreateForeignKeys(_columnsGameSyncTime, "updatedTime", new TableInfo.Column("updatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesGameSyncTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameSyncTime = new TableInfo("GameSyncTime", _columnsGameSyncTime, _foreignKeysGameSyncTime, _indicesGameSyncTime);
        final TableInfo _existingGameSyncTime = TableInfo.read(db, "GameSyncTime");
        if (!_infoGameSyncTime.equals(_existingGameSyncTime)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("GameSyncTime(com.garlato.snipbackai.data.GameSyncTime).\n"
                  + " Expected:\n", _infoGameSyncTime, "\n"
                  + " Found:\n", _existingGameSyncTime));
        }
        // CustomTagBookMarkMapping: 11 columns keyed on id. bookmarkId and customTagId are
        // ordinary columns, so one bookmark can appear in many rows. gameId goes through the
        // helper.
        final HashMap<String, TableInfo.Column> _columnsCustomTagBookMarkMapping = new HashMap<String, TableInfo.Column>(11);
        _columnsCustomTagBookMarkMapping.put("bookmarkId", new TableInfo.Column("bookmarkId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagBookMarkMapping.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagBookMarkMapping.put("userNames", new TableInfo.Column("userNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagBookMarkMapping.put("user_ids", new TableInfo.Column("user_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagBookMarkMapping.put("jerseyNumbers", new TableInfo.Column("jerseyNumbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagBookMarkMapping.put("is_home", new TableInfo.Column("is_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagBookMarkMapping.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagBookMarkMapping.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagBookMarkMapping.put("customTagId", new TableInfo.Column("customTagId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagBookMarkMapping.put("sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomTagBookMarkMapping = putColumnAndCreateForeignKeys(_columnsCustomTagBookMarkMapping, "gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesCustomTagBookMarkMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomTagBookMarkMapping = new TableInfo("CustomTagBookMarkMapping", _columnsCustomTagBookMarkMapping, _foreignKeysCustomTagBookMarkMapping, _indicesCustomTagBookMarkMapping);
        final TableInfo _existingCustomTagBookMarkMapping = TableInfo.read(db, "CustomTagBookMarkMapping");
        if (!_infoCustomTagBookMarkMapping.equals(_existingCustomTagBookMarkMapping)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("CustomTagBookMarkMapping(com.garlato.snipbackai.data.CustomTagMappingItem).\n"
                  + " Expected:\n", _infoCustomTagBookMarkMapping, "\n"
                  + " Found:\n", _existingCustomTagBookMarkMapping));
        }
        // Highlights: 27 columns. visibilityType, organization_id, teamList and gameName are NOT
        // NULL; the rest are nullable.
        final HashMap<String, TableInfo.Column> _columnsHighlights = new HashMap<String, TableInfo.Column>(27);
        _columnsHighlights.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("highlightReelName", new TableInfo.Column("highlightReelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("shareCodeId", new TableInfo.Column("shareCodeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("visibilityType", new TableInfo.Column("visibilityType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("teamList", new TableInfo.Column("teamList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("saveType", new TableInfo.Column("saveType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("bookmarkIds", new TableInfo.Column("bookmarkIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("jobId", new TableInfo.Column("jobId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("jobStatus", new TableInfo.Column("jobStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("jobStatusCode", new TableInfo.Column("jobStatusCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("jobMessage", new TableInfo.Column("jobMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("gameName", new TableInfo.Column("gameName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("audioMixUrl", new TableInfo.Column("audioMixUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("needEmail", new TableInfo.Column("needEmail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("mergeStatus", new TableInfo.Column("mergeStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("snipBlockType", new TableInfo.Column("snipBlockType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("shorturl_without_audio", new TableInfo.Column("shorturl_without_audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHighlights = putColumnAndCreateForeignKeys(_columnsHighlights, "shorturl_with_audio", new TableInfo.Column("shorturl_with_audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesHighlights = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHighlights = new TableInfo("Highlights", _columnsHighlights, _foreignKeysHighlights, _indicesHighlights);
        final TableInfo _existingHighlights = TableInfo.read(db, "Highlights");
        if (!_infoHighlights.equals(_existingHighlights)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("Highlights(com.garlato.snipbackai.data.Highlights).\n"
                  + " Expected:\n", _infoHighlights, "\n"
                  + " Found:\n", _existingHighlights));
        }
        // custom_tag: 11 columns keyed on id; type and tagCategory are its two NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsCustomTag = new HashMap<String, TableInfo.Column>(11);
        _columnsCustomTag.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTag.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTag.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTag.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTag.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTag.put("teamId", new TableInfo.Column("teamId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTag.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTag.put("createdBy", new TableInfo.Column("createdBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTag.put("colorCode", new TableInfo.Column("colorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTag.put("tagCategory", new TableInfo.Column("tagCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomTag = putColumnAndCreateForeignKeys(_columnsCustomTag, "sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesCustomTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomTag = new TableInfo("custom_tag", _columnsCustomTag, _foreignKeysCustomTag, _indicesCustomTag);
        final TableInfo _existingCustomTag = TableInfo.read(db, "custom_tag");
        if (!_infoCustomTag.equals(_existingCustomTag)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("custom_tag(com.garlato.snipbackai.data.CustomTag).\n"
                  + " Expected:\n", _infoCustomTag, "\n"
                  + " Found:\n", _existingCustomTag));
        }
        // tag_collection: 10 columns, all nullable; list_type is the helper's column.
        final HashMap<String, TableInfo.Column> _columnsTagCollection = new HashMap<String, TableInfo.Column>(10);
        _columnsTagCollection.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagCollection.put("tagIds", new TableInfo.Column("tagIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagCollection.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagCollection.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagCollection.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagCollection.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagCollection.put("isHome", new TableInfo.Column("isHome", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagCollection.put("listName", new TableInfo.Column("listName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagCollection.put("sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagCollection = putColumnAndCreateForeignKeys(_columnsTagCollection, "list_type", new TableInfo.Column("list_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesTagCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagCollection = new TableInfo("tag_collection", _columnsTagCollection, _foreignKeysTagCollection, _indicesTagCollection);
        final TableInfo _existingTagCollection = TableInfo.read(db, "tag_collection");
        if (!_infoTagCollection.equals(_existingTagCollection)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("tag_collection(com.garlato.snipbackai.data.TagCollectionListItem).\n"
                  + " Expected:\n", _infoTagCollection, "\n"
                  + " Found:\n", _existingTagCollection));
        }
        // tag_list_org_mapping: 5 columns and no sync_time. id, customTagListId and organizationId
        // are NOT NULL, while updatedAt and createdAt may be null.
        final HashMap<String, TableInfo.Column> _columnsTagListOrgMapping = new HashMap<String, TableInfo.Column>(5);
        _columnsTagListOrgMapping.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagListOrgMapping.put("customTagListId", new TableInfo.Column("customTagListId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagListOrgMapping.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagListOrgMapping.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagListOrgMapping = putColumnAndCreateForeignKeys(_columnsTagListOrgMapping, "createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesTagListOrgMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagListOrgMapping = new TableInfo("tag_list_org_mapping", _columnsTagListOrgMapping, _foreignKeysTagListOrgMapping, _indicesTagListOrgMapping);
        final TableInfo _existingTagListOrgMapping = TableInfo.read(db, "tag_list_org_mapping");
        if (!_infoTagListOrgMapping.equals(_existingTagListOrgMapping)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("tag_list_org_mapping(com.garlato.snipbackai.data.TagListOrgMapping).\n"
                  + " Expected:\n", _infoTagListOrgMapping, "\n"
                  + " Found:\n", _existingTagListOrgMapping));
        }
        // RosterMapping: 9 columns, all nullable. jersey_number is INTEGER here while
        // custom_tag_player declares its jersey_number as TEXT.
        final HashMap<String, TableInfo.Column> _columnsRosterMapping = new HashMap<String, TableInfo.Column>(9);
        _columnsRosterMapping.put("bookmarkId", new TableInfo.Column("bookmarkId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRosterMapping.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRosterMapping.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRosterMapping.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRosterMapping.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRosterMapping.put("customTagId", new TableInfo.Column("customTagId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRosterMapping.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRosterMapping.put("jersey_number", new TableInfo.Column("jersey_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRosterMapping = putColumnAndCreateForeignKeys(_columnsRosterMapping, "sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesRosterMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRosterMapping = new TableInfo("RosterMapping", _columnsRosterMapping, _foreignKeysRosterMapping, _indicesRosterMapping);
        final TableInfo _existingRosterMapping = TableInfo.read(db, "RosterMapping");
        if (!_infoRosterMapping.equals(_existingRosterMapping)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("RosterMapping(com.garlato.snipbackai.data.RostersItem).\n"
                  + " Expected:\n", _infoRosterMapping, "\n"
                  + " Found:\n", _existingRosterMapping));
        }
        // snipreels: 18 columns and no sync_time; is_home comes last. Its deleted and global
        // columns sit where block and whiteboard use isDeleted and isglobal.
        final HashMap<String, TableInfo.Column> _columnsSnipreels = new HashMap<String, TableInfo.Column>(18);
        _columnsSnipreels.put("audioSelected", new TableInfo.Column("audioSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("playersList", new TableInfo.Column("playersList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("colors", new TableInfo.Column("colors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("shotType", new TableInfo.Column("shotType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("gameName", new TableInfo.Column("gameName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("customTagId", new TableInfo.Column("customTagId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("global", new TableInfo.Column("global", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("teamList", new TableInfo.Column("teamList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnipreels.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSnipreels = putColumnAndCreateForeignKeys(_columnsSnipreels, "is_home", new TableInfo.Column("is_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesSnipreels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSnipreels = new TableInfo("snipreels", _columnsSnipreels, _foreignKeysSnipreels, _indicesSnipreels);
        final TableInfo _existingSnipreels = TableInfo.read(db, "snipreels");
        if (!_infoSnipreels.equals(_existingSnipreels)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("snipreels(com.garlato.snipbackai.data.SnipReelItem).\n"
                  + " Expected:\n", _infoSnipreels, "\n"
                  + " Found:\n", _existingSnipreels));
        }
        // exposure_games: 29 columns, every one nullable, the id key included. customtaglistId is
        // TEXT here, while games stores customtaglist_id as a NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsExposureGames = new HashMap<String, TableInfo.Column>(29);
        _columnsExposureGames.put("venueName", new TableInfo.Column("venueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("homeTeamName", new TableInfo.Column("homeTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("awayTeamName", new TableInfo.Column("awayTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("gameDate", new TableInfo.Column("gameDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("exposureEventName", new TableInfo.Column("exposureEventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("postToWebsite", new TableInfo.Column("postToWebsite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("gameType", new TableInfo.Column("gameType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("balltracking", new TableInfo.Column("balltracking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("customtaglistId", new TableInfo.Column("customtaglistId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("jsonMemberPublic", new TableInfo.Column("jsonMemberPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("venueAbbr", new TableInfo.Column("venueAbbr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("venueCourtName", new TableInfo.Column("venueCourtName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("teams", new TableInfo.Column("teams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("streamStatus", new TableInfo.Column("streamStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("aiStatus", new TableInfo.Column("aiStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("venueCourtId", new TableInfo.Column("venueCourtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("aiEnable", new TableInfo.Column("aiEnable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("exposureEventid", new TableInfo.Column("exposureEventid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("createdBy", new TableInfo.Column("createdBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExposureGames.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExposureGames = putColumnAndCreateForeignKeys(_columnsExposureGames, "uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesExposureGames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExposureGames = new TableInfo("exposure_games", _columnsExposureGames, _foreignKeysExposureGames, _indicesExposureGames);
        final TableInfo _existingExposureGames = TableInfo.read(db, "exposure_games");
        if (!_infoExposureGames.equals(_existingExposureGames)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("exposure_games(com.garlato.snipbackai.data.ExposureGameItem).\n"
                  + " Expected:\n", _infoExposureGames, "\n"
                  + " Found:\n", _existingExposureGames));
        }
        // custom_tag_player: 8 columns. The key's NOT NULL flag is false because the CREATE omits
        // NOT NULL. home_team is the only NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsCustomTagPlayer = new HashMap<String, TableInfo.Column>(8);
        _columnsCustomTagPlayer.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagPlayer.put("game_id", new TableInfo.Column("game_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagPlayer.put("team_id", new TableInfo.Column("team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagPlayer.put("home_team", new TableInfo.Column("home_team", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagPlayer.put("custom_tag_id", new TableInfo.Column("custom_tag_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagPlayer.put("player_id", new TableInfo.Column("player_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTagPlayer.put("player_name", new TableInfo.Column("player_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomTagPlayer = putColumnAndCreateForeignKeys(_columnsCustomTagPlayer, "jersey_number", new TableInfo.Column("jersey_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesCustomTagPlayer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomTagPlayer = new TableInfo("custom_tag_player", _columnsCustomTagPlayer, _foreignKeysCustomTagPlayer, _indicesCustomTagPlayer);
        final TableInfo _existingCustomTagPlayer = TableInfo.read(db, "custom_tag_player");
        if (!_infoCustomTagPlayer.equals(_existingCustomTagPlayer)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("custom_tag_player(com.garlato.snipbackai.data.CustomTagPlayerItem).\n"
                  + " Expected:\n", _infoCustomTagPlayer, "\n"
                  + " Found:\n", _existingCustomTagPlayer));
        }
        // snapshot_data: 6 columns, all nullable, including the AUTOINCREMENT key.
        final HashMap<String, TableInfo.Column> _columnsSnapshotData = new HashMap<String, TableInfo.Column>(6);
        _columnsSnapshotData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnapshotData.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnapshotData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnapshotData.put("game_id", new TableInfo.Column("game_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnapshotData.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSnapshotData = putColumnAndCreateForeignKeys(_columnsSnapshotData, "user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesSnapshotData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSnapshotData = new TableInfo("snapshot_data", _columnsSnapshotData, _foreignKeysSnapshotData, _indicesSnapshotData);
        final TableInfo _existingSnapshotData = TableInfo.read(db, "snapshot_data");
        if (!_infoSnapshotData.equals(_existingSnapshotData)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("snapshot_data(com.garlato.snipbackai.data.SnapshotCaptureData).\n"
                  + " Expected:\n", _infoSnapshotData, "\n"
                  + " Found:\n", _existingSnapshotData));
        }
        // DeviceSessionLogs: 6 columns keyed on session_id, which is declared NOT NULL; the other
        // five are nullable.
        final HashMap<String, TableInfo.Column> _columnsDeviceSessionLogs = new HashMap<String, TableInfo.Column>(6);
        _columnsDeviceSessionLogs.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSessionLogs.put("game_id", new TableInfo.Column("game_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSessionLogs.put("unique_id", new TableInfo.Column("unique_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSessionLogs.put("lastuploadedTime", new TableInfo.Column("lastuploadedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSessionLogs.put("lastRecordedTime", new TableInfo.Column("lastRecordedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSessionLogs = putColumnAndCreateForeignKeys(_columnsDeviceSessionLogs, "numberOfFiles", new TableInfo.Column("numberOfFiles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesDeviceSessionLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSessionLogs = new TableInfo("DeviceSessionLogs", _columnsDeviceSessionLogs, _foreignKeysDeviceSessionLogs, _indicesDeviceSessionLogs);
        final TableInfo _existingDeviceSessionLogs = TableInfo.read(db, "DeviceSessionLogs");
        if (!_infoDeviceSessionLogs.equals(_existingDeviceSessionLogs)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("DeviceSessionLogs(com.garlato.snipbackai.data.DeviceSessionLogs).\n"
                  + " Expected:\n", _infoDeviceSessionLogs, "\n"
                  + " Found:\n", _existingDeviceSessionLogs));
        }
        // GameDownloadProgress: 3 columns. Key position 1 is on sessionId while gameId stays at 0,
        // and downloadStatus is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsGameDownloadProgress = new HashMap<String, TableInfo.Column>(3);
        _columnsGameDownloadProgress.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownloadProgress.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameDownloadProgress = putColumnAndCreateForeignKeys(_columnsGameDownloadProgress, "downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesGameDownloadProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameDownloadProgress = new TableInfo("GameDownloadProgress", _columnsGameDownloadProgress, _foreignKeysGameDownloadProgress, _indicesGameDownloadProgress);
        final TableInfo _existingGameDownloadProgress = TableInfo.read(db, "GameDownloadProgress");
        if (!_infoGameDownloadProgress.equals(_existingGameDownloadProgress)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("GameDownloadProgress(com.garlato.snipbackai.data.GameDownloadProgress).\n"
                  + " Expected:\n", _infoGameDownloadProgress, "\n"
                  + " Found:\n", _existingGameDownloadProgress));
        }
        // stat_home_and_away_teams: 9 columns keyed on mappingId; home and away are TEXT.
        final HashMap<String, TableInfo.Column> _columnsStatHomeAndAwayTeams = new HashMap<String, TableInfo.Column>(9);
        _columnsStatHomeAndAwayTeams.put("away", new TableInfo.Column("away", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatHomeAndAwayTeams.put("venueType", new TableInfo.Column("venueType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatHomeAndAwayTeams.put("mappingId", new TableInfo.Column("mappingId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatHomeAndAwayTeams.put("statGeneratedUid", new TableInfo.Column("statGeneratedUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatHomeAndAwayTeams.put("statStatus", new TableInfo.Column("statStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatHomeAndAwayTeams.put("statCount", new TableInfo.Column("statCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatHomeAndAwayTeams.put("statGeneratedBy", new TableInfo.Column("statGeneratedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatHomeAndAwayTeams.put("home", new TableInfo.Column("home", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatHomeAndAwayTeams = putColumnAndCreateForeignKeys(_columnsStatHomeAndAwayTeams, "gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesStatHomeAndAwayTeams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatHomeAndAwayTeams = new TableInfo("stat_home_and_away_teams", _columnsStatHomeAndAwayTeams, _foreignKeysStatHomeAndAwayTeams, _indicesStatHomeAndAwayTeams);
        final TableInfo _existingStatHomeAndAwayTeams = TableInfo.read(db, "stat_home_and_away_teams");
        if (!_infoStatHomeAndAwayTeams.equals(_existingStatHomeAndAwayTeams)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("stat_home_and_away_teams(com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData).\n"
                  + " Expected:\n", _infoStatHomeAndAwayTeams, "\n"
                  + " Found:\n", _existingStatHomeAndAwayTeams));
        }
        // ApiSync: 2 columns. api_name is a NOT NULL TEXT key, and SyncTime, with a capital S, is
        // added by the helper. Column names are matched as written, so renaming it on one side
        // only fails validation.
        final HashMap<String, TableInfo.Column> _columnsApiSync = new HashMap<String, TableInfo.Column>(2);
        _columnsApiSync.put("api_name", new TableInfo.Column("api_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiSync = putColumnAndCreateForeignKeys(_columnsApiSync, "SyncTime", new TableInfo.Column("SyncTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesApiSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiSync = new TableInfo("ApiSync", _columnsApiSync, _foreignKeysApiSync, _indicesApiSync);
        final TableInfo _existingApiSync = TableInfo.read(db, "ApiSync");
        if (!_infoApiSync.equals(_existingApiSync)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("ApiSync(com.garlato.snipbackai.data.ApiSync).\n"
                  + " Expected:\n", _infoApiSync, "\n"
                  + " Found:\n", _existingApiSync));
        }
        // weightlifting_scorecard: 10 columns, all nullable. weight, scoreFromTime and scoreToTime
        // are REAL, and score is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsWeightliftingScorecard = new HashMap<String, TableInfo.Column>(10);
        _columnsWeightliftingScorecard.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightliftingScorecard.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightliftingScorecard.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightliftingScorecard.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightliftingScorecard.put("scoreFromTime", new TableInfo.Column("scoreFromTime", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightliftingScorecard.put("scoreToTime", new TableInfo.Column("scoreToTime", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightliftingScorecard.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightliftingScorecard.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightliftingScorecard.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeightliftingScorecard = putColumnAndCreateForeignKeys(_columnsWeightliftingScorecard, "createdBy", new TableInfo.Column("createdBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesWeightliftingScorecard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeightliftingScorecard = new TableInfo("weightlifting_scorecard", _columnsWeightliftingScorecard, _foreignKeysWeightliftingScorecard, _indicesWeightliftingScorecard);
        final TableInfo _existingWeightliftingScorecard = TableInfo.read(db, "weightlifting_scorecard");
        if (!_infoWeightliftingScorecard.equals(_existingWeightliftingScorecard)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("weightlifting_scorecard(com.garlato.snipbackai.data.WeightliftingScorecardItem).\n"
                  + " Expected:\n", _infoWeightliftingScorecard, "\n"
                  + " Found:\n", _existingWeightliftingScorecard));
        }
        // GameCategory: 2 columns. Here the helper's column is the key itself, id at position 1
        // and NOT NULL, which shows the helper's column can be any column.
        final HashMap<String, TableInfo.Column> _columnsGameCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsGameCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameCategory = putColumnAndCreateForeignKeys(_columnsGameCategory, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesGameCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameCategory = new TableInfo("GameCategory", _columnsGameCategory, _foreignKeysGameCategory, _indicesGameCategory);
        final TableInfo _existingGameCategory = TableInfo.read(db, "GameCategory");
        if (!_infoGameCategory.equals(_existingGameCategory)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("GameCategory(com.garlato.snipbackai.data.CategoriesItem).\n"
                  + " Expected:\n", _infoGameCategory, "\n"
                  + " Found:\n", _existingGameCategory));
        }
        // baseball_scorecard: 6 columns in the shared scorecard shape: a NOT NULL id key, a
        // nullable game_id and four TEXT fields, with homeLogo last.
        final HashMap<String, TableInfo.Column> _columnsBaseballScorecard = new HashMap<String, TableInfo.Column>(6);
        _columnsBaseballScorecard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseballScorecard.put("game_id", new TableInfo.Column("game_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseballScorecard.put("awayLogo", new TableInfo.Column("awayLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseballScorecard.put("homeCodeName", new TableInfo.Column("homeCodeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseballScorecard.put("awayCodeName", new TableInfo.Column("awayCodeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaseballScorecard = putColumnAndCreateForeignKeys(_columnsBaseballScorecard, "homeLogo", new TableInfo.Column("homeLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesBaseballScorecard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBaseballScorecard = new TableInfo("baseball_scorecard", _columnsBaseballScorecard, _foreignKeysBaseballScorecard, _indicesBaseballScorecard);
        final TableInfo _existingBaseballScorecard = TableInfo.read(db, "baseball_scorecard");
        if (!_infoBaseballScorecard.equals(_existingBaseballScorecard)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("baseball_scorecard(com.garlato.snipbackai.data.BaseballScorecard).\n"
                  + " Expected:\n", _infoBaseballScorecard, "\n"
                  + " Found:\n", _existingBaseballScorecard));
        }
        // baseball_score: 11 columns, every one NOT NULL. scoringTime is REAL and the rest are
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsBaseballScore = new HashMap<String, TableInfo.Column>(11);
        _columnsBaseballScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseballScore.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseballScore.put("scoringTime", new TableInfo.Column("scoringTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseballScore.put("noOfInnings", new TableInfo.Column("noOfInnings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseballScore.put("noOfBalls", new TableInfo.Column("noOfBalls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseballScore.put("noOfStrikes", new TableInfo.Column("noOfStrikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseballScore.put("awayTeamScore", new TableInfo.Column("awayTeamScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseballScore.put("pitcher", new TableInfo.Column("pitcher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseballScore.put("homeTeamScore", new TableInfo.Column("homeTeamScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseballScore.put("noOfOuts", new TableInfo.Column("noOfOuts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaseballScore = putColumnAndCreateForeignKeys(_columnsBaseballScore, "isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesBaseballScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBaseballScore = new TableInfo("baseball_score", _columnsBaseballScore, _foreignKeysBaseballScore, _indicesBaseballScore);
        final TableInfo _existingBaseballScore = TableInfo.read(db, "baseball_score");
        if (!_infoBaseballScore.equals(_existingBaseballScore)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("baseball_score(com.garlato.snipbackai.data.BaseballScore).\n"
                  + " Expected:\n", _infoBaseballScore, "\n"
                  + " Found:\n", _existingBaseballScore));
        }
        // basketball_scorecard: the same six-column shape as baseball_scorecard. Each table is
        // still read and compared on its own.
        final HashMap<String, TableInfo.Column> _columnsBasketballScorecard = new HashMap<String, TableInfo.Column>(6);
        _columnsBasketballScorecard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketballScorecard.put("game_id", new TableInfo.Column("game_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketballScorecard.put("awayLogo", new TableInfo.Column("awayLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketballScorecard.put("homeCodeName", new TableInfo.Column("homeCodeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketballScorecard.put("awayCodeName", new TableInfo.Column("awayCodeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasketballScorecard = putColumnAndCreateForeignKeys(_columnsBasketballScorecard, "homeLogo", new TableInfo.Column("homeLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesBasketballScorecard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasketballScorecard = new TableInfo("basketball_scorecard", _columnsBasketballScorecard, _foreignKeysBasketballScorecard, _indicesBasketballScorecard);
        final TableInfo _existingBasketballScorecard = TableInfo.read(db, "basketball_scorecard");
        if (!_infoBasketballScorecard.equals(_existingBasketballScorecard)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("basketball_scorecard(com.garlato.snipbackai.data.BasketballScorecard).\n"
                  + " Expected:\n", _infoBasketballScorecard, "\n"
                  + " Found:\n", _existingBasketballScorecard));
        }
        // basketball_score: 8 NOT NULL columns, with fouls for both sides and
        // currentPeriodFrequency besides the two scores.
        final HashMap<String, TableInfo.Column> _columnsBasketballScore = new HashMap<String, TableInfo.Column>(8);
        _columnsBasketballScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketballScore.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketballScore.put("scoringTime", new TableInfo.Column("scoringTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketballScore.put("awayTeamScore", new TableInfo.Column("awayTeamScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketballScore.put("homeTeamScore", new TableInfo.Column("homeTeamScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketballScore.put("homeTeamFoul", new TableInfo.Column("homeTeamFoul", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketballScore.put("awayTeamFoul", new TableInfo.Column("awayTeamFoul", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasketballScore = putColumnAndCreateForeignKeys(_columnsBasketballScore, "currentPeriodFrequency", new TableInfo.Column("currentPeriodFrequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesBasketballScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasketballScore = new TableInfo("basketball_score", _columnsBasketballScore, _foreignKeysBasketballScore, _indicesBasketballScore);
        final TableInfo _existingBasketballScore = TableInfo.read(db, "basketball_score");
        if (!_infoBasketballScore.equals(_existingBasketballScore)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("basketball_score(com.garlato.snipbackai.data.BasketballScore).\n"
                  + " Expected:\n", _infoBasketballScore, "\n"
                  + " Found:\n", _existingBasketballScore));
        }
        // GameSettings: 6 nullable columns keyed on id. periodType is TEXT, as in football_score,
        // where it is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsGameSettings = new HashMap<String, TableInfo.Column>(6);
        _columnsGameSettings.put("foulsAllowed", new TableInfo.Column("foulsAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSettings.put("periodFrequency", new TableInfo.Column("periodFrequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSettings.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSettings.put("periodLength", new TableInfo.Column("periodLength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSettings.put("periodType", new TableInfo.Column("periodType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameSettings = putColumnAndCreateForeignKeys(_columnsGameSettings, "gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesGameSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameSettings = new TableInfo("GameSettings", _columnsGameSettings, _foreignKeysGameSettings, _indicesGameSettings);
        final TableInfo _existingGameSettings = TableInfo.read(db, "GameSettings");
        if (!_infoGameSettings.equals(_existingGameSettings)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("GameSettings(com.garlato.snipbackai.data.GameSettings).\n"
                  + " Expected:\n", _infoGameSettings, "\n"
                  + " Found:\n", _existingGameSettings));
        }
        // volleyball_scorecard: the six-column scorecard shape again.
        final HashMap<String, TableInfo.Column> _columnsVolleyballScorecard = new HashMap<String, TableInfo.Column>(6);
        _columnsVolleyballScorecard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolleyballScorecard.put("game_id", new TableInfo.Column("game_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolleyballScorecard.put("awayLogo", new TableInfo.Column("awayLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolleyballScorecard.put("homeCodeName", new TableInfo.Column("homeCodeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolleyballScorecard.put("awayCodeName", new TableInfo.Column("awayCodeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVolleyballScorecard = putColumnAndCreateForeignKeys(_columnsVolleyballScorecard, "homeLogo", new TableInfo.Column("homeLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesVolleyballScorecard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVolleyballScorecard = new TableInfo("volleyball_scorecard", _columnsVolleyballScorecard, _foreignKeysVolleyballScorecard, _indicesVolleyballScorecard);
        final TableInfo _existingVolleyballScorecard = TableInfo.read(db, "volleyball_scorecard");
        if (!_infoVolleyballScorecard.equals(_existingVolleyballScorecard)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("volleyball_scorecard(com.garlato.snipbackai.data.VolleyballScorecard).\n"
                  + " Expected:\n", _infoVolleyballScorecard, "\n"
                  + " Found:\n", _existingVolleyballScorecard));
        }
        // Volleyball_score: 5 NOT NULL columns. The name given to TableInfo and to TableInfo.read
        // is the same string, so the capital V causes no mismatch.
        final HashMap<String, TableInfo.Column> _columnsVolleyballScore = new HashMap<String, TableInfo.Column>(5);
        _columnsVolleyballScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolleyballScore.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolleyballScore.put("scoringTime", new TableInfo.Column("scoringTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolleyballScore.put("awayTeamScore", new TableInfo.Column("awayTeamScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVolleyballScore = putColumnAndCreateForeignKeys(_columnsVolleyballScore, "homeTeamScore", new TableInfo.Column("homeTeamScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesVolleyballScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVolleyballScore = new TableInfo("Volleyball_score", _columnsVolleyballScore, _foreignKeysVolleyballScore, _indicesVolleyballScore);
        final TableInfo _existingVolleyballScore = TableInfo.read(db, "Volleyball_score");
        if (!_infoVolleyballScore.equals(_existingVolleyballScore)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("Volleyball_score(com.garlato.snipbackai.data.VolleyballScore).\n"
                  + " Expected:\n", _infoVolleyballScore, "\n"
                  + " Found:\n", _existingVolleyballScore));
        }
        // tennis_scorecard: 6 columns. It shares the key and game_id of the other scorecards but
        // holds player logo and name pairs, with awayPlayerName last.
        final HashMap<String, TableInfo.Column> _columnsTennisScorecard = new HashMap<String, TableInfo.Column>(6);
        _columnsTennisScorecard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScorecard.put("game_id", new TableInfo.Column("game_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScorecard.put("homePlayerLogo", new TableInfo.Column("homePlayerLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScorecard.put("homePlayerName", new TableInfo.Column("homePlayerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScorecard.put("awayPlayerLogo", new TableInfo.Column("awayPlayerLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTennisScorecard = putColumnAndCreateForeignKeys(_columnsTennisScorecard, "awayPlayerName", new TableInfo.Column("awayPlayerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesTennisScorecard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTennisScorecard = new TableInfo("tennis_scorecard", _columnsTennisScorecard, _foreignKeysTennisScorecard, _indicesTennisScorecard);
        final TableInfo _existingTennisScorecard = TableInfo.read(db, "tennis_scorecard");
        if (!_infoTennisScorecard.equals(_existingTennisScorecard)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("tennis_scorecard(com.garlato.snipbackai.data.TennisScorecard).\n"
                  + " Expected:\n", _infoTennisScorecard, "\n"
                  + " Found:\n", _existingTennisScorecard));
        }
        // tennis_score: 13 NOT NULL columns, with set, match, serve and advantage fields next to
        // the two player scores.
        final HashMap<String, TableInfo.Column> _columnsTennisScore = new HashMap<String, TableInfo.Column>(13);
        _columnsTennisScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScore.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScore.put("scoringTime", new TableInfo.Column("scoringTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScore.put("isDeuce", new TableInfo.Column("isDeuce", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScore.put("serveBy", new TableInfo.Column("serveBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScore.put("setScoreAway", new TableInfo.Column("setScoreAway", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScore.put("awayPlayerScore", new TableInfo.Column("awayPlayerScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScore.put("setScoreHome", new TableInfo.Column("setScoreHome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScore.put("advantagePlayerId", new TableInfo.Column("advantagePlayerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScore.put("homePlayerScore", new TableInfo.Column("homePlayerScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScore.put("setNumber", new TableInfo.Column("setNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTennisScore.put("setWinner", new TableInfo.Column("setWinner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTennisScore = putColumnAndCreateForeignKeys(_columnsTennisScore, "matchNumber", new TableInfo.Column("matchNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesTennisScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTennisScore = new TableInfo("tennis_score", _columnsTennisScore, _foreignKeysTennisScore, _indicesTennisScore);
        final TableInfo _existingTennisScore = TableInfo.read(db, "tennis_score");
        if (!_infoTennisScore.equals(_existingTennisScore)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("tennis_score(com.garlato.snipbackai.data.TennisScore).\n"
                  + " Expected:\n", _infoTennisScore, "\n"
                  + " Found:\n", _existingTennisScore));
        }
        // football_score: 7 NOT NULL columns; periodType, a TEXT column, is added by the helper.
        final HashMap<String, TableInfo.Column> _columnsFootballScore = new HashMap<String, TableInfo.Column>(7);
        _columnsFootballScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootballScore.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootballScore.put("scoringTime", new TableInfo.Column("scoringTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootballScore.put("awayTeamScore", new TableInfo.Column("awayTeamScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootballScore.put("homeTeamScore", new TableInfo.Column("homeTeamScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootballScore.put("quarterCount", new TableInfo.Column("quarterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFootballScore = putColumnAndCreateForeignKeys(_columnsFootballScore, "periodType", new TableInfo.Column("periodType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesFootballScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFootballScore = new TableInfo("football_score", _columnsFootballScore, _foreignKeysFootballScore, _indicesFootballScore);
        final TableInfo _existingFootballScore = TableInfo.read(db, "football_score");
        if (!_infoFootballScore.equals(_existingFootballScore)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("football_score(com.garlato.snipbackai.data.FootballScore).\n"
                  + " Expected:\n", _infoFootballScore, "\n"
                  + " Found:\n", _existingFootballScore));
        }
        // football_scorecard: the six-column scorecard shape, checked separately from its score
        // table.
        final HashMap<String, TableInfo.Column> _columnsFootballScorecard = new HashMap<String, TableInfo.Column>(6);
        _columnsFootballScorecard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootballScorecard.put("game_id", new TableInfo.Column("game_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootballScorecard.put("awayLogo", new TableInfo.Column("awayLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootballScorecard.put("homeCodeName", new TableInfo.Column("homeCodeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootballScorecard.put("awayCodeName", new TableInfo.Column("awayCodeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFootballScorecard = putColumnAndCreateForeignKeys(_columnsFootballScorecard, "homeLogo", new TableInfo.Column("homeLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesFootballScorecard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFootballScorecard = new TableInfo("football_scorecard", _columnsFootballScorecard, _foreignKeysFootballScorecard, _indicesFootballScorecard);
        final TableInfo _existingFootballScorecard = TableInfo.read(db, "football_scorecard");
        if (!_infoFootballScorecard.equals(_existingFootballScorecard)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("football_scorecard(com.garlato.snipbackai.data.FootballScorecard).\n"
                  + " Expected:\n", _infoFootballScorecard, "\n"
                  + " Found:\n", _existingFootballScorecard));
        }
        // DefaultGameScorecard: the six-column scorecard shape once more.
        final HashMap<String, TableInfo.Column> _columnsDefaultGameScorecard = new HashMap<String, TableInfo.Column>(6);
        _columnsDefaultGameScorecard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultGameScorecard.put("game_id", new TableInfo.Column("game_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultGameScorecard.put("awayLogo", new TableInfo.Column("awayLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultGameScorecard.put("homeCodeName", new TableInfo.Column("homeCodeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultGameScorecard.put("awayCodeName", new TableInfo.Column("awayCodeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefaultGameScorecard = putColumnAndCreateForeignKeys(_columnsDefaultGameScorecard, "homeLogo", new TableInfo.Column("homeLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesDefaultGameScorecard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefaultGameScorecard = new TableInfo("DefaultGameScorecard", _columnsDefaultGameScorecard, _foreignKeysDefaultGameScorecard, _indicesDefaultGameScorecard);
        final TableInfo _existingDefaultGameScorecard = TableInfo.read(db, "DefaultGameScorecard");
        if (!_infoDefaultGameScorecard.equals(_existingDefaultGameScorecard)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("DefaultGameScorecard(com.garlato.snipbackai.data.DefaultGameScorecard).\n"
                  + " Expected:\n", _infoDefaultGameScorecard, "\n"
                  + " Found:\n", _existingDefaultGameScorecard));
        }
        // DefaultGameScore: the same five NOT NULL columns as Volleyball_score.
        final HashMap<String, TableInfo.Column> _columnsDefaultGameScore = new HashMap<String, TableInfo.Column>(5);
        _columnsDefaultGameScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultGameScore.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultGameScore.put("scoringTime", new TableInfo.Column("scoringTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultGameScore.put("awayTeamScore", new TableInfo.Column("awayTeamScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefaultGameScore = putColumnAndCreateForeignKeys(_columnsDefaultGameScore, "homeTeamScore", new TableInfo.Column("homeTeamScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesDefaultGameScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefaultGameScore = new TableInfo("DefaultGameScore", _columnsDefaultGameScore, _foreignKeysDefaultGameScore, _indicesDefaultGameScore);
        final TableInfo _existingDefaultGameScore = TableInfo.read(db, "DefaultGameScore");
        if (!_infoDefaultGameScore.equals(_existingDefaultGameScore)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("DefaultGameScore(com.garlato.snipbackai.data.DefaultGameScore).\n"
                  + " Expected:\n", _infoDefaultGameScore, "\n"
                  + " Found:\n", _existingDefaultGameScore));
        }
        // DefaultSetting: 15 columns. The three facilityCam columns are NOT NULL with no expected
        // default, so their defaults are not compared, unlike the facility columns of games.
        final HashMap<String, TableInfo.Column> _columnsDefaultSetting = new HashMap<String, TableInfo.Column>(15);
        _columnsDefaultSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSetting.put("balltracking", new TableInfo.Column("balltracking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSetting.put("game_type", new TableInfo.Column("game_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSetting.put("isLiveBroadcasting", new TableInfo.Column("isLiveBroadcasting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSetting.put("post_to_website", new TableInfo.Column("post_to_website", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSetting.put("public_sniping", new TableInfo.Column("public_sniping", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSetting.put("statreport_visibility", new TableInfo.Column("statreport_visibility", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSetting.put("team_id", new TableInfo.Column("team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSetting.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSetting.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSetting.put("facilityCamUniqueIds", new TableInfo.Column("facilityCamUniqueIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSetting.put("facilityCamDuration", new TableInfo.Column("facilityCamDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSetting.put("facilityCamRoomId", new TableInfo.Column("facilityCamRoomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSetting.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefaultSetting = putColumnAndCreateForeignKeys(_columnsDefaultSetting, "updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesDefaultSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefaultSetting = new TableInfo("DefaultSetting", _columnsDefaultSetting, _foreignKeysDefaultSetting, _indicesDefaultSetting);
        final TableInfo _existingDefaultSetting = TableInfo.read(db, "DefaultSetting");
        if (!_infoDefaultSetting.equals(_existingDefaultSetting)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("DefaultSetting(com.garlato.snipbackai.data.DefaultSetting).\n"
                  + " Expected:\n", _infoDefaultSetting, "\n"
                  + " Found:\n", _existingDefaultSetting));
        }
        // Schedule_AdditionalDetails: 7 nullable columns keyed on id; game_id is the helper's
        // column.
        final HashMap<String, TableInfo.Column> _columnsScheduleAdditionalDetails = new HashMap<String, TableInfo.Column>(7);
        _columnsScheduleAdditionalDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleAdditionalDetails.put("away_team_id", new TableInfo.Column("away_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleAdditionalDetails.put("away_team_point", new TableInfo.Column("away_team_point", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleAdditionalDetails.put("game_result", new TableInfo.Column("game_result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleAdditionalDetails.put("home_team_id", new TableInfo.Column("home_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleAdditionalDetails.put("home_team_point", new TableInfo.Column("home_team_point", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleAdditionalDetails = putColumnAndCreateForeignKeys(_columnsScheduleAdditionalDetails, "game_id", new TableInfo.Column("game_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesScheduleAdditionalDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleAdditionalDetails = new TableInfo("Schedule_AdditionalDetails", _columnsScheduleAdditionalDetails, _foreignKeysScheduleAdditionalDetails, _indicesScheduleAdditionalDetails);
        final TableInfo _existingScheduleAdditionalDetails = TableInfo.read(db, "Schedule_AdditionalDetails");
        if (!_infoScheduleAdditionalDetails.equals(_existingScheduleAdditionalDetails)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("Schedule_AdditionalDetails(com.garlato.snipbackai.data.AdditionalDetails).\n"
                  + " Expected:\n", _infoScheduleAdditionalDetails, "\n"
                  + " Found:\n", _existingScheduleAdditionalDetails));
        }
        // logs: 9 columns. id, time_stamp, called_from, log_type and comments are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsLogs = new HashMap<String, TableInfo.Column>(9);
        _columnsLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("called_from", new TableInfo.Column("called_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("log_type", new TableInfo.Column("log_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("endpoint", new TableInfo.Column("endpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("request_params", new TableInfo.Column("request_params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("response_message", new TableInfo.Column("response_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("response_code", new TableInfo.Column("response_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogs = putColumnAndCreateForeignKeys(_columnsLogs, "comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogs = new TableInfo("logs", _columnsLogs, _foreignKeysLogs, _indicesLogs);
        final TableInfo _existingLogs = TableInfo.read(db, "logs");
        if (!_infoLogs.equals(_existingLogs)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("logs(com.garlato.snipbackai.data.DbLogItem).\n"
                  + " Expected:\n", _infoLogs, "\n"
                  + " Found:\n", _existingLogs));
        }
        // kiosk_schedule: 6 columns, all NOT NULL, with game_id as the key.
        final HashMap<String, TableInfo.Column> _columnsKioskSchedule = new HashMap<String, TableInfo.Column>(6);
        _columnsKioskSchedule.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKioskSchedule.put("schedule_start_time", new TableInfo.Column("schedule_start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKioskSchedule.put("schedule_end_time", new TableInfo.Column("schedule_end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKioskSchedule.put("sync_time", new TableInfo.Column("sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKioskSchedule.put("is_startnow", new TableInfo.Column("is_startnow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKioskSchedule = putColumnAndCreateForeignKeys(_columnsKioskSchedule, "is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesKioskSchedule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKioskSchedule = new TableInfo("kiosk_schedule", _columnsKioskSchedule, _foreignKeysKioskSchedule, _indicesKioskSchedule);
        final TableInfo _existingKioskSchedule = TableInfo.read(db, "kiosk_schedule");
        if (!_infoKioskSchedule.equals(_existingKioskSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("kiosk_schedule(com.garlato.snipbackai.data.KioskSchedule).\n"
                  + " Expected:\n", _infoKioskSchedule, "\n"
                  + " Found:\n", _existingKioskSchedule));
        }
        // playbook: 20 columns, all nullable, keyed on id. parent_id and playbook_id are ordinary
        // columns.
        final HashMap<String, TableInfo.Column> _columnsPlaybook = new HashMap<String, TableInfo.Column>(20);
        _columnsPlaybook.put("child_playbook_section_ids", new TableInfo.Column("child_playbook_section_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("custom_tag", new TableInfo.Column("custom_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("custom_tag_list", new TableInfo.Column("custom_tag_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("parent_type", new TableInfo.Column("parent_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("play_grid_ids", new TableInfo.Column("play_grid_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("play_ids", new TableInfo.Column("play_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("playbook_id", new TableInfo.Column("playbook_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("playbook_updated_at", new TableInfo.Column("playbook_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("ref_id", new TableInfo.Column("ref_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("type_id", new TableInfo.Column("type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybook.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaybook = putColumnAndCreateForeignKeys(_columnsPlaybook, "user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesPlaybook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaybook = new TableInfo("playbook", _columnsPlaybook, _foreignKeysPlaybook, _indicesPlaybook);
        final TableInfo _existingPlaybook = TableInfo.read(db, "playbook");
        if (!_infoPlaybook.equals(_existingPlaybook)) {
          return new RoomOpenHelper.ValidationResult(false, concatTableInfo("playbook(com.garlato.snipbackai.data.PlayBook.Playbook).\n"
                  + " Expected:\n", _infoPlaybook, "\n"
                  + " Found:\n", _existingPlaybook));
        }
        // Reached only after all 46 checks pass. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1d39e5efebd9fb77c5c20a290965067", "efaa1af821ad1076afd20b5b8416aa73");
    // The file name comes from the builder configuration. A null name gives a database held in
    // memory that lasts only as long as the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory also comes from the configuration, so a SupportSQLiteOpenHelper factory set on
    // the builder replaces the platform helper with no change here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // Returned unopened. The delegate above first runs when something asks this helper for a
    // readable or writable database.
    return _helper;
  }

  // GamesDao is also the first entry in the converter map. That map is a HashMap, so its order has
  // no effect.
  @Override
  public GamesDao gamesDao() {
    if (_gamesDao != null) {
      return _gamesDao;
    } else {
      synchronized(this) {
        if(_gamesDao == null) {
          _gamesDao = new GamesDao_Impl(this);
        }
        return _gamesDao;
      }
    }
  }

  // Returns GamesCategoryDao from a getter named gameCategoryDao. The instance stays cached for
  // the life of this database object.
  @Override
  public GamesCategoryDao gameCategoryDao() {
    if (_gamesCategoryDao != null) {
      return _gamesCategoryDao;
    } else {
      synchronized(this) {
        if(_gamesCategoryDao == null) {
          _gamesCategoryDao = new GamesCategoryDao_Impl(this);
        }
        return _gamesCategoryDao;
      }
    }
  }

  // If GameSettingsDao_Impl's constructor throws, the field stays null and the next call runs the
  // locked block again.
  @Override
  public GameSettingsDao gameSettingsDao() {
    if (_gameSettingsDao != null) {
      return _gameSettingsDao;
    } else {
      synchronized(this) {
        if(_gameSettingsDao == null) {
          _gameSettingsDao = new GameSettingsDao_Impl(this);
        }
        return _gameSettingsDao;
      }
    }
  }

  // Callers on different threads receive this same CustomTagBookMarkMappingDao instance once it
  // exists.
  @Override
  public CustomTagBookMarkMappingDao customTagBookMarkMappingDao() {
    if (_customTagBookMarkMappingDao != null) {
      return _customTagBookMarkMappingDao;
    } else {
      synchronized(this) {
        if(_customTagBookMarkMappingDao == null) {
          _customTagBookMarkMappingDao = new CustomTagBookMarkMappingDao_Impl(this);
        }
        return _customTagBookMarkMappingDao;
      }
    }
  }

  // The getter itself runs no SQL. It only builds and caches the implementation, once.
  @Override
  public CustomTagDao customTagDao() {
    if (_customTagDao != null) {
      return _customTagDao;
    } else {
      synchronized(this) {
        if(_customTagDao == null) {
          _customTagDao = new CustomTagDao_Impl(this);
        }
        return _customTagDao;
      }
    }
  }

  // The check, the lock and the second check follow the same order as in baseballScoreDao. Keeping
  // the second check is what stops a racing thread from building a second instance.
  @Override
  public CustomTagPlayerDao customTagPlayerDao() {
    if (_customTagPlayerDao != null) {
      return _customTagPlayerDao;
    } else {
      synchronized(this) {
        if(_customTagPlayerDao == null) {
          _customTagPlayerDao = new CustomTagPlayerDao_Impl(this);
        }
        return _customTagPlayerDao;
      }
    }
  }

  // Named dbLogDao while its type is DbLogItemDao; the converter map keys this DAO by
  // DbLogItemDao.class.
  @Override
  public DbLogItemDao dbLogDao() {
    if (_dbLogItemDao != null) {
      return _dbLogItemDao;
    } else {
      synchronized(this) {
        if(_dbLogItemDao == null) {
          _dbLogItemDao = new DbLogItemDao_Impl(this);
        }
        return _dbLogItemDao;
      }
    }
  }

  // The DefaultGameScore and DefaultGameScorecard DAOs have separate fields and are created
  // independently.
  @Override
  public DefaultGameScoreDao defaultGameScoreDao() {
    if (_defaultGameScoreDao != null) {
      return _defaultGameScoreDao;
    } else {
      synchronized(this) {
        if(_defaultGameScoreDao == null) {
          _defaultGameScoreDao = new DefaultGameScoreDao_Impl(this);
        }
        return _defaultGameScoreDao;
      }
    }
  }

  // Returns the cached instance without locking once it exists, which is every call after the
  // first one that finished creating it.
  @Override
  public DefaultGameScorecardDao defaultGameScorecardDao() {
    if (_defaultGameScorecardDao != null) {
      return _defaultGameScorecardDao;
    } else {
      synchronized(this) {
        if(_defaultGameScorecardDao == null) {
          _defaultGameScorecardDao = new DefaultGameScorecardDao_Impl(this);
        }
        return _defaultGameScorecardDao;
      }
    }
  }

  // Returns DefaultSettingsDao, while the table it sits beside in the schema is named
  // DefaultSetting.
  @Override
  public DefaultSettingsDao defaultSettingsDao() {
    if (_defaultSettingsDao != null) {
      return _defaultSettingsDao;
    } else {
      synchronized(this) {
        if(_defaultSettingsDao == null) {
          _defaultSettingsDao = new DefaultSettingsDao_Impl(this);
        }
        return _defaultSettingsDao;
      }
    }
  }

  // Same lazy creation. Nothing in clearAllTables or dropAllTables resets this field, so the
  // instance survives both.
  @Override
  public DeviceSessionLogsDao deviceSessionLogsDao() {
    if (_deviceSessionLogsDao != null) {
      return _deviceSessionLogsDao;
    } else {
      synchronized(this) {
        if(_deviceSessionLogsDao == null) {
          _deviceSessionLogsDao = new DeviceSessionLogsDao_Impl(this);
        }
        return _deviceSessionLogsDao;
      }
    }
  }

  // A thread that arrives while another is building any DAO waits on the shared monitor only until
  // that creation ends.
  @Override
  public ExposureGameDao exposureGameDao() {
    if (_exposureGameDao != null) {
      return _exposureGameDao;
    } else {
      synchronized(this) {
        if(_exposureGameDao == null) {
          _exposureGameDao = new ExposureGameDao_Impl(this);
        }
        return _exposureGameDao;
      }
    }
  }

  // The football score and scorecard DAOs are cached apart, so creating one leaves the other field
  // null.
  @Override
  public FootballScoreDao footballScoreDao() {
    if (_footballScoreDao != null) {
      return _footballScoreDao;
    } else {
      synchronized(this) {
        if(_footballScoreDao == null) {
          _footballScoreDao = new FootballScoreDao_Impl(this);
        }
        return _footballScoreDao;
      }
    }
  }

  // Returns the FootballScorecardDao interface. The _Impl class is named only in this getter and
  // in the converter map.
  @Override
  public FootballScorecardDao footballScorecardDao() {
    if (_footballScorecardDao != null) {
      return _footballScorecardDao;
    } else {
      synchronized(this) {
        if(_footballScorecardDao == null) {
          _footballScorecardDao = new FootballScorecardDao_Impl(this);
        }
        return _footballScorecardDao;
      }
    }
  }

  // A losing thread in a creation race finds the field set at the inner check and returns the
  // winner's instance.
  @Override
  public GameDownloadProgressDao gameDownloadProgressDao() {
    if (_gameDownloadProgressDao != null) {
      return _gameDownloadProgressDao;
    } else {
      synchronized(this) {
        if(_gameDownloadProgressDao == null) {
          _gameDownloadProgressDao = new GameDownloadProgressDao_Impl(this);
        }
        return _gameDownloadProgressDao;
      }
    }
  }

  // Cached for the life of this database object; nothing in this class discards it.
  @Override
  public GameSyncTimeDao gameSyncTimeDao() {
    if (_gameSyncTimeDao != null) {
      return _gameSyncTimeDao;
    } else {
      synchronized(this) {
        if(_gameSyncTimeDao == null) {
          _gameSyncTimeDao = new GameSyncTimeDao_Impl(this);
        }
        return _gameSyncTimeDao;
      }
    }
  }

  // Returns a new empty list because no auto-migrations are declared. Upgrades to version 127 rely
  // on migrations given to the builder or on a destructive fallback. The specs map passed in is
  // not used.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, so no AutoMigrationSpec instance has to be supplied to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each of the 46 DAO interfaces to the converter classes its implementation asks for.
  // Database setup checks this map against the converters given to the builder: one a DAO lists
  // but the builder lacks, or one given but listed by no DAO, fails at build time rather than on
  // the first query.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks the implementation class through a static method, not an instance, so the
    // check works before any DAO getter has run.
    _typeConvertersMap.put(GamesDao.class, GamesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShotsDao.class, ShotsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WhiteBoardDao.class, WhiteBoardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SnipsDao.class, SnipsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionsDao.class, SessionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrganizationDao.class, OrganizationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlocksDao.class, BlocksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamsDao.class, TeamsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookMarksDao.class, BookMarksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsersDao.class, UsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MissedSnipsDao.class, MissedSnipsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameSyncTimeDao.class, GameSyncTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomTagDao.class, CustomTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagCollectionDao.class, TagCollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagCollectionOrgMappingDao.class, TagCollectionOrgMappingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomTagBookMarkMappingDao.class, CustomTagBookMarkMappingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RosterMappingDao.class, RosterMappingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HighlightsDao.class, HighlightsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SnipreelDao.class, SnipreelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExposureGameDao.class, ExposureGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomTagPlayerDao.class, CustomTagPlayerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SnapshotCaptureDataDao.class, SnapshotCaptureDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceSessionLogsDao.class, DeviceSessionLogsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameDownloadProgressDao.class, GameDownloadProgressDao_Impl.getRequiredConverters());
    // SyncDao has an entry like every other DAO type, even though its getter sits later in the
    // file.
    _typeConvertersMap.put(SyncDao.class, SyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatHomeAndAwayTeamsDao.class, StatHomeAndAwayTeamsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeightliftingScorecardDao.class, WeightliftingScorecardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GamesCategoryDao.class, GamesCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BaseballScorecardDao.class, BaseballScorecardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BaseballScoreDao.class, BaseballScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BasketballScorecardDao.class, BasketballScorecardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BasketballScoreDao.class, BasketballScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DefaultGameScorecardDao.class, DefaultGameScorecardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DefaultGameScoreDao.class, DefaultGameScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameSettingsDao.class, GameSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VolleyballScorecardDao.class, VolleyballScorecardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VolleyballScoreDao.class, VolleyballScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TennisScoreDao.class, TennisScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TennisScorecardDao.class, TennisScorecardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FootballScoreDao.class, FootballScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FootballScorecardDao.class, FootballScorecardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DefaultSettingsDao.class, DefaultSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleAdditionalDetailsDao.class, ScheduleAdditionalDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DbLogItemDao.class, DbLogItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KioskScheduleDao.class, KioskScheduleDao_Impl.getRequiredConverters());
    // The last of 46 entries. A new DAO needs an entry here as well as a field and a getter, or
    // its converters escape the check.
    _typeConvertersMap.put(PlaybookDao.class, PlaybookDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

























  // Same pattern as the other getters. This one is placed after the schema code, but its field is
  // declared with the others at the top.
  @Override
  public HighlightsDao highlightsDao() {
    if (_highlightsDao != null) {
      return _highlightsDao;
    } else {
      synchronized(this) {
        if(_highlightsDao == null) {
          _highlightsDao = new HighlightsDao_Impl(this);
        }
        return _highlightsDao;
      }
    }
  }

  // Returns KioskScheduleDao_Impl built on this database; all callers share the instance once it
  // is created.
  @Override
  public KioskScheduleDao kioskScheduleDao() {
    if (_kioskScheduleDao != null) {
      return _kioskScheduleDao;
    } else {
      synchronized(this) {
        if(_kioskScheduleDao == null) {
          _kioskScheduleDao = new KioskScheduleDao_Impl(this);
        }
        return _kioskScheduleDao;
      }
    }
  }

  // The lock is taken only while _missedSnipsDao is null. After that the method is a single
  // volatile read.
  @Override
  public MissedSnipsDao missedSnipsDao() {
    if (_missedSnipsDao != null) {
      return _missedSnipsDao;
    } else {
      synchronized(this) {
        if(_missedSnipsDao == null) {
          _missedSnipsDao = new MissedSnipsDao_Impl(this);
        }
        return _missedSnipsDao;
      }
    }
  }

  // If two threads call this together the first time, exactly one OrganizationDao_Impl is built
  // and both receive it.
  @Override
  public OrganizationDao organizationDao() {
    if (_organizationDao != null) {
      return _organizationDao;
    } else {
      synchronized(this) {
        if(_organizationDao == null) {
          _organizationDao = new OrganizationDao_Impl(this);
        }
        return _organizationDao;
      }
    }
  }

  // The PlaybookDao instance is created on the first call, not when the database is built, so an
  // unused DAO is never constructed.
  @Override
  public PlaybookDao playbookDao() {
    if (_playbookDao != null) {
      return _playbookDao;
    } else {
      synchronized(this) {
        if(_playbookDao == null) {
          _playbookDao = new PlaybookDao_Impl(this);
        }
        return _playbookDao;
      }
    }
  }

  // The field is read once without the lock and, on the slow path, up to twice with it.
  @Override
  public RosterMappingDao rosterMappingDao() {
    if (_rosterMappingDao != null) {
      return _rosterMappingDao;
    } else {
      synchronized(this) {
        if(_rosterMappingDao == null) {
          _rosterMappingDao = new RosterMappingDao_Impl(this);
        }
        return _rosterMappingDao;
      }
    }
  }

  // Same lazy creation; ScheduleAdditionalDetailsDao has its own converter entry in the map above.
  @Override
  public ScheduleAdditionalDetailsDao scheduleAdditionalDetailsDao() {
    if (_scheduleAdditionalDetailsDao != null) {
      return _scheduleAdditionalDetailsDao;
    } else {
      synchronized(this) {
        if(_scheduleAdditionalDetailsDao == null) {
          _scheduleAdditionalDetailsDao = new ScheduleAdditionalDetailsDao_Impl(this);
        }
        return _scheduleAdditionalDetailsDao;
      }
    }
  }

  // Named scorecardDao while it returns WeightliftingScorecardDao. The other sports' scorecard
  // DAOs use getter names that include the sport.
  @Override
  public WeightliftingScorecardDao scorecardDao() {
    if (_weightliftingScorecardDao != null) {
      return _weightliftingScorecardDao;
    } else {
      synchronized(this) {
        if(_weightliftingScorecardDao == null) {
          _weightliftingScorecardDao = new WeightliftingScorecardDao_Impl(this);
        }
        return _weightliftingScorecardDao;
      }
    }
  }

  // The SessionsDao instance is shared by all callers; the getter returns no per-call copy.
  @Override
  public SessionsDao sessionsDao() {
    if (_sessionsDao != null) {
      return _sessionsDao;
    } else {
      synchronized(this) {
        if(_sessionsDao == null) {
          _sessionsDao = new SessionsDao_Impl(this);
        }
        return _sessionsDao;
      }
    }
  }

  // ShotsDao is created on demand. The table it sits beside in the schema is the first one
  // created, cleared and validated.
  @Override
  public ShotsDao shotsDao() {
    if (_shotsDao != null) {
      return _shotsDao;
    } else {
      synchronized(this) {
        if(_shotsDao == null) {
          _shotsDao = new ShotsDao_Impl(this);
        }
        return _shotsDao;
      }
    }
  }

  // Returns SnapshotCaptureDataDao, while the table it sits beside in the schema is named
  // snapshot_data.
  @Override
  public SnapshotCaptureDataDao snapshotCaptureDataDao() {
    if (_snapshotCaptureDataDao != null) {
      return _snapshotCaptureDataDao;
    } else {
      synchronized(this) {
        if(_snapshotCaptureDataDao == null) {
          _snapshotCaptureDataDao = new SnapshotCaptureDataDao_Impl(this);
        }
        return _snapshotCaptureDataDao;
      }
    }
  }

  // Named snipReelDao with a capital R, while the type is SnipreelDao and the table snipreels.
  @Override
  public SnipreelDao snipReelDao() {
    if (_snipreelDao != null) {
      return _snipreelDao;
    } else {
      synchronized(this) {
        if(_snipreelDao == null) {
          _snipreelDao = new SnipreelDao_Impl(this);
        }
        return _snipreelDao;
      }
    }
  }

  // Same double-checked creation. Snips is keyed on TEXT, unlike most tables beside the other
  // DAOs.
  @Override
  public SnipsDao snipsDao() {
    if (_snipsDao != null) {
      return _snipsDao;
    } else {
      synchronized(this) {
        if(_snipsDao == null) {
          _snipsDao = new SnipsDao_Impl(this);
        }
        return _snipsDao;
      }
    }
  }

  // Once set, the field is never reassigned, so an unlocked reader sees either null or the final
  // instance.
  @Override
  public StatHomeAndAwayTeamsDao statHomeAndAwayTeamsDao() {
    if (_statHomeAndAwayTeamsDao != null) {
      return _statHomeAndAwayTeamsDao;
    } else {
      synchronized(this) {
        if(_statHomeAndAwayTeamsDao == null) {
          _statHomeAndAwayTeamsDao = new StatHomeAndAwayTeamsDao_Impl(this);
        }
        return _statHomeAndAwayTeamsDao;
      }
    }
  }

  // Same double-checked creation for SyncDao; it waits on the same monitor as every other getter.
  @Override
  public SyncDao syncDao() {
    if (_syncDao != null) {
      return _syncDao;
    } else {
      synchronized(this) {
        if(_syncDao == null) {
          _syncDao = new SyncDao_Impl(this);
        }
        return _syncDao;
      }
    }
  }

  // A thread that finds the field null waits on the shared monitor only for the few steps of
  // creation.
  @Override
  public TagCollectionDao tagCollectionDao() {
    if (_tagCollectionDao != null) {
      return _tagCollectionDao;
    } else {
      synchronized(this) {
        if(_tagCollectionDao == null) {
          _tagCollectionDao = new TagCollectionDao_Impl(this);
        }
        return _tagCollectionDao;
      }
    }
  }

  // The TagCollectionOrgMappingDao instance is cached separately from TagCollectionDao's, each in
  // its own field.
  @Override
  public TagCollectionOrgMappingDao tagCollectionOrgMappingDao() {
    if (_tagCollectionOrgMappingDao != null) {
      return _tagCollectionOrgMappingDao;
    } else {
      synchronized(this) {
        if(_tagCollectionOrgMappingDao == null) {
          _tagCollectionOrgMappingDao = new TagCollectionOrgMappingDao_Impl(this);
        }
        return _tagCollectionOrgMappingDao;
      }
    }
  }

  // Named teamDao while it returns TeamsDao; the converter map keys it by TeamsDao.class.
  @Override
  public TeamsDao teamDao() {
    if (_teamsDao != null) {
      return _teamsDao;
    } else {
      synchronized(this) {
        if(_teamsDao == null) {
          _teamsDao = new TeamsDao_Impl(this);
        }
        return _teamsDao;
      }
    }
  }

  // The tennis score and scorecard DAOs are built and cached independently.
  @Override
  public TennisScoreDao tennisScoreDao() {
    if (_tennisScoreDao != null) {
      return _tennisScoreDao;
    } else {
      synchronized(this) {
        if(_tennisScoreDao == null) {
          _tennisScoreDao = new TennisScoreDao_Impl(this);
        }
        return _tennisScoreDao;
      }
    }
  }

  // Same lazy pattern; returns the cached TennisScorecardDao without locking once it exists.
  @Override
  public TennisScorecardDao tennisScorecardDao() {
    if (_tennisScorecardDao != null) {
      return _tennisScorecardDao;
    } else {
      synchronized(this) {
        if(_tennisScorecardDao == null) {
          _tennisScorecardDao = new TennisScorecardDao_Impl(this);
        }
        return _tennisScorecardDao;
      }
    }
  }

  // UsersDao is built at most once per database object, whichever thread asks first.
  @Override
  public UsersDao usersDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          _usersDao = new UsersDao_Impl(this);
        }
        return _usersDao;
      }
    }
  }

  // Named volleyballScoreCardDao with a capital C, while the type is VolleyballScorecardDao.
  @Override
  public VolleyballScorecardDao volleyballScoreCardDao() {
    if (_volleyballScorecardDao != null) {
      return _volleyballScorecardDao;
    } else {
      synchronized(this) {
        if(_volleyballScorecardDao == null) {
          _volleyballScorecardDao = new VolleyballScorecardDao_Impl(this);
        }
        return _volleyballScorecardDao;
      }
    }
  }

  // Same double-checked creation as its scorecard sibling above, with its own field.
  @Override
  public VolleyballScoreDao volleyballScoreDao() {
    if (_volleyballScoreDao != null) {
      return _volleyballScoreDao;
    } else {
      synchronized(this) {
        if(_volleyballScoreDao == null) {
          _volleyballScoreDao = new VolleyballScoreDao_Impl(this);
        }
        return _volleyballScoreDao;
      }
    }
  }

  // The last of the 46 getters, one per volatile field declared at the top.
  @Override
  public WhiteBoardDao whiteBoardDao() {
    if (_whiteBoardDao != null) {
      return _whiteBoardDao;
    } else {
      synchronized(this) {
        if(_whiteBoardDao == null) {
          _whiteBoardDao = new WhiteBoardDao_Impl(this);
        }
        return _whiteBoardDao;
      }
    }
  }

  // Helpers of the schema code above, kept beside it (they were filed under AppHelpers).
  private static String concatTableInfo(String prefix, TableInfo t1, String mid, TableInfo t2) {
    // Joins the four parts in order: the label with Expected, the expected shape's text, Found,
    // and the read shape's text. A missing table shows under Found with no columns.
    return new StringBuilder(prefix).append(t1).append(mid).append(t2).toString();
  }
  // Takes raw HashMap and HashSet types, which the class-level unchecked suppression covers. The
  // returned set is empty, with the initial capacity given, which is 0 at every call.
  private static HashSet putColumnAndCreateForeignKeys(HashMap map, String key, TableInfo.Column col, int initial) {
    // Puts the column under its name. A name already in the map would be replaced, and the names
    // at each call site are distinct from the earlier puts.
    map.put(key, col);
    // A fresh set for each table, so one table's expected foreign keys cannot leak into another's.
    return new HashSet(initial);
  }
  // Runs exactly four statements in argument order and stops at the first that throws. It opens no
  // transaction of its own, so whether a failure rolls back the earlier statements depends on the
  // caller.
  private static void executeStatements(SupportSQLiteDatabase db, String s1, String s2, String s3, String s4) {
    db.execSQL(s1);
    db.execSQL(s2);
    db.execSQL(s3);
    db.execSQL(s4);
  }
}
