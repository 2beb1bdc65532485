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

/*
 * Room database implementation: lazily created DAO accessors, clearing of
 * every table, and setup of the invalidation tracker.
 */
public final class SnipBackAIRoomDB_Impl extends SnipBackAIRoomDB {
  /**
   * Volatile so a DAO assigned by one thread is seen fully built by a thread that reads it without
   * taking the lock.
   */
  private volatile BaseballScoreDao _baseballScoreDao;

  private volatile BaseballScorecardDao _baseballScorecardDao;

  private volatile BasketballScoreDao _basketballScoreDao;

  private volatile BasketballScorecardDao _basketballScorecardDao;

  private volatile BlocksDao _blocksDao;

  private volatile BookMarksDao _bookMarksDao;

  private volatile CustomTagBookMarkMappingDao _customTagBookMarkMappingDao;

  private volatile CustomTagDao _customTagDao;

  private volatile CustomTagPlayerDao _customTagPlayerDao;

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

  private volatile SyncDao _syncDao;

  private volatile TagCollectionDao _tagCollectionDao;

  private volatile TagCollectionOrgMappingDao _tagCollectionOrgMappingDao;

  private volatile TeamsDao _teamsDao;

  private volatile TennisScoreDao _tennisScoreDao;

  private volatile TennisScorecardDao _tennisScorecardDao;

  private volatile UsersDao _usersDao;

  private volatile VolleyballScoreDao _volleyballScoreDao;

  private volatile VolleyballScorecardDao _volleyballScorecardDao;

  private volatile WeightliftingScorecardDao _weightliftingScorecardDao;

  private volatile WhiteBoardDao _whiteBoardDao;

  /**
   * Creates at most one DAO of each kind per database and passes this database to it. Every
   * accessor below follows the same pattern.
   */
  @Override
  public BaseballScoreDao baseballScoreDao() {
    // Fast path: once the DAO exists, no lock is taken.
    if (_baseballScoreDao != null) {
      return _baseballScoreDao;
    } else {
      // Locks on the database object itself. This one lock is shared by all accessors, so two
      // threads can never build two instances of the same DAO.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and getting the lock.
        if(_baseballScoreDao == null) {
          _baseballScoreDao = new BaseballScoreDao_Impl(this);
        }
        return _baseballScoreDao;
      }
    }
  }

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

  /**
   * Empties every table but keeps the schema. The table list must match the one given to the
   * invalidation tracker.
   */
  @Override
  public void clearAllTables() {
    // Rejected on the main thread before any table is touched, since the deletes and VACUUM block
    // on disk.
    super.assertNotMainThread();
    // Obtained before the try, so if opening fails, neither endTransaction nor the checkpoint and
    // VACUUM run.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back, so the wipe never stays half done.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Shots`");
      _db.execSQL("DELETE FROM `whiteboard`");
      _db.execSQL("DELETE FROM `Snips`");
      _db.execSQL("DELETE FROM `Sessions`");
      _db.execSQL("DELETE FROM `organization`");
      _db.execSQL("DELETE FROM `block`");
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
      _db.execSQL("DELETE FROM `Volleyball_score`");
      _db.execSQL("DELETE FROM `tennis_scorecard`");
      _db.execSQL("DELETE FROM `tennis_score`");
      _db.execSQL("DELETE FROM `football_score`");
      _db.execSQL("DELETE FROM `football_scorecard`");
      _db.execSQL("DELETE FROM `DefaultGameScorecard`");
      _db.execSQL("DELETE FROM `DefaultGameScore`");
      _db.execSQL("DELETE FROM `DefaultSetting`");
      _db.execSQL("DELETE FROM `Schedule_AdditionalDetails`");
      _db.execSQL("DELETE FROM `logs`");
      _db.execSQL("DELETE FROM `kiosk_schedule`");
      _db.execSQL("DELETE FROM `playbook`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is closed and the cleanup below is attempted even
      // after a failed DELETE.
      super.endTransaction();
      // FULL asks SQLite to copy the write-ahead log back into the main database file before
      // VACUUM rebuilds it. The returned cursor is closed at once because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller's outer transaction is still open,
      // the file is left unshrunk rather than throwing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps stay empty and start with capacity 0.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the tables in clearAllTables exactly, including case such as
    // "Volleyball_score". Changes to a table left out of this list are not reported to observers.
    return new InvalidationTracker(SnipBackAIRoomDB_Impl.this, _shadowTablesMap, _viewTables, "Shots","whiteboard","Snips","Sessions","organization","block","games","teams","bookmarks","users","MissedSnips","GameSyncTime","CustomTagBookMarkMapping","Highlights","custom_tag","tag_collection","tag_list_org_mapping","RosterMapping","snipreels","exposure_games","custom_tag_player","snapshot_data","DeviceSessionLogs","GameDownloadProgress","stat_home_and_away_teams","ApiSync","weightlifting_scorecard","GameCategory","baseball_scorecard","baseball_score","basketball_scorecard","basketball_score","GameSettings","volleyball_scorecard","Volleyball_score","tennis_scorecard","tennis_score","football_score","football_scorecard","DefaultGameScorecard","DefaultGameScore","DefaultSetting","Schedule_AdditionalDetails","logs","kiosk_schedule","playbook");
  }
}
