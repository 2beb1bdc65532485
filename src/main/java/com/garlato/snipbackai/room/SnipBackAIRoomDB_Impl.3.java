package com.garlato.snipbackai.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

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
import com.garlato.snipbackai.room.dao.CustomTagBookMarkMappingDao_Impl;
import com.garlato.snipbackai.room.dao.CustomTagDao;
import com.garlato.snipbackai.room.dao.CustomTagDao_Impl;
import com.garlato.snipbackai.room.dao.CustomTagPlayerDao;
import com.garlato.snipbackai.room.dao.CustomTagPlayerDao_Impl;
import com.garlato.snipbackai.room.dao.DbLogItemDao;
import com.garlato.snipbackai.room.dao.DbLogItemDao_Impl;
import com.garlato.snipbackai.room.dao.DefaultGameScoreDao;
import com.garlato.snipbackai.room.dao.DefaultGameScoreDao_Impl;
import com.garlato.snipbackai.room.dao.DefaultGameScorecardDao;
import com.garlato.snipbackai.room.dao.DefaultGameScorecardDao_Impl;
import com.garlato.snipbackai.room.dao.DefaultSettingsDao;
import com.garlato.snipbackai.room.dao.DefaultSettingsDao_Impl;
import com.garlato.snipbackai.room.dao.DeviceSessionLogsDao;
import com.garlato.snipbackai.room.dao.DeviceSessionLogsDao_Impl;
import com.garlato.snipbackai.room.dao.ExposureGameDao;
import com.garlato.snipbackai.room.dao.ExposureGameDao_Impl;
import com.garlato.snipbackai.room.dao.FootballScoreDao;
import com.garlato.snipbackai.room.dao.FootballScoreDao_Impl;
import com.garlato.snipbackai.room.dao.FootballScorecardDao;
import com.garlato.snipbackai.room.dao.FootballScorecardDao_Impl;
import com.garlato.snipbackai.room.dao.GameDownloadProgressDao;
import com.garlato.snipbackai.room.dao.GameDownloadProgressDao_Impl;
import com.garlato.snipbackai.room.dao.GameSettingsDao;
import com.garlato.snipbackai.room.dao.GameSettingsDao_Impl;
import com.garlato.snipbackai.room.dao.GameSyncTimeDao;
import com.garlato.snipbackai.room.dao.GameSyncTimeDao_Impl;
import com.garlato.snipbackai.room.dao.GamesCategoryDao;
import com.garlato.snipbackai.room.dao.GamesCategoryDao_Impl;
import com.garlato.snipbackai.room.dao.GamesDao;
import com.garlato.snipbackai.room.dao.GamesDao_Impl;
import com.garlato.snipbackai.room.dao.HighlightsDao;
import com.garlato.snipbackai.room.dao.HighlightsDao_Impl;
import com.garlato.snipbackai.room.dao.KioskScheduleDao;
import com.garlato.snipbackai.room.dao.KioskScheduleDao_Impl;
import com.garlato.snipbackai.room.dao.MissedSnipsDao;
import com.garlato.snipbackai.room.dao.MissedSnipsDao_Impl;
import com.garlato.snipbackai.room.dao.OrganizationDao;
import com.garlato.snipbackai.room.dao.OrganizationDao_Impl;
import com.garlato.snipbackai.room.dao.PlaybookDao;
import com.garlato.snipbackai.room.dao.PlaybookDao_Impl;
import com.garlato.snipbackai.room.dao.RosterMappingDao;
import com.garlato.snipbackai.room.dao.RosterMappingDao_Impl;
import com.garlato.snipbackai.room.dao.ScheduleAdditionalDetailsDao;
import com.garlato.snipbackai.room.dao.ScheduleAdditionalDetailsDao_Impl;
import com.garlato.snipbackai.room.dao.SessionsDao;
import com.garlato.snipbackai.room.dao.SessionsDao_Impl;
import com.garlato.snipbackai.room.dao.ShotsDao;
import com.garlato.snipbackai.room.dao.ShotsDao_Impl;
import com.garlato.snipbackai.room.dao.SnapshotCaptureDataDao;
import com.garlato.snipbackai.room.dao.SnapshotCaptureDataDao_Impl;
import com.garlato.snipbackai.room.dao.SnipreelDao;
import com.garlato.snipbackai.room.dao.SnipreelDao_Impl;
import com.garlato.snipbackai.room.dao.SnipsDao;
import com.garlato.snipbackai.room.dao.SnipsDao_Impl;
import com.garlato.snipbackai.room.dao.StatHomeAndAwayTeamsDao;
import com.garlato.snipbackai.room.dao.StatHomeAndAwayTeamsDao_Impl;
import com.garlato.snipbackai.room.dao.SyncDao;
import com.garlato.snipbackai.room.dao.SyncDao_Impl;
import com.garlato.snipbackai.room.dao.TagCollectionDao;
import com.garlato.snipbackai.room.dao.TagCollectionDao_Impl;
import com.garlato.snipbackai.room.dao.TagCollectionOrgMappingDao;
import com.garlato.snipbackai.room.dao.TagCollectionOrgMappingDao_Impl;
import com.garlato.snipbackai.room.dao.TeamsDao;
import com.garlato.snipbackai.room.dao.TeamsDao_Impl;
import com.garlato.snipbackai.room.dao.TennisScoreDao;
import com.garlato.snipbackai.room.dao.TennisScoreDao_Impl;
import com.garlato.snipbackai.room.dao.TennisScorecardDao;
import com.garlato.snipbackai.room.dao.TennisScorecardDao_Impl;
import com.garlato.snipbackai.room.dao.UsersDao;
import com.garlato.snipbackai.room.dao.UsersDao_Impl;
import com.garlato.snipbackai.room.dao.VolleyballScoreDao;
import com.garlato.snipbackai.room.dao.VolleyballScoreDao_Impl;
import com.garlato.snipbackai.room.dao.VolleyballScorecardDao;
import com.garlato.snipbackai.room.dao.VolleyballScorecardDao_Impl;
import com.garlato.snipbackai.room.dao.WeightliftingScorecardDao;
import com.garlato.snipbackai.room.dao.WeightliftingScorecardDao_Impl;
import com.garlato.snipbackai.room.dao.WhiteBoardDao;
import com.garlato.snipbackai.room.dao.WhiteBoardDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lazily created, thread-safe accessors for the DAO implementations, the empty auto-migration
 * and spec lookups, and the map of required type converters per DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SnipBackAIRoomDB_Impl extends SnipBackAIRoomDB {
  // Every DAO field is volatile so the unlocked read in its getter sees either null or a fully
  // constructed instance. Without volatile, another thread could see the reference before the
  // constructor's writes are visible.
  private volatile GamesDao _gamesDao;

  private volatile GamesCategoryDao _gamesCategoryDao;

  private volatile DefaultGameScorecardDao _defaultGameScorecardDao;

  private volatile DefaultGameScoreDao _defaultGameScoreDao;

  private volatile GameSettingsDao _gameSettingsDao;

  private volatile FootballScoreDao _footballScoreDao;

  private volatile FootballScorecardDao _footballScorecardDao;

  private volatile DefaultSettingsDao _defaultSettingsDao;

  private volatile DbLogItemDao _dbLogItemDao;

  private volatile CustomTagBookMarkMappingDao _customTagBookMarkMappingDao;

  private volatile CustomTagDao _customTagDao;

  private volatile CustomTagPlayerDao _customTagPlayerDao;

  private volatile DeviceSessionLogsDao _deviceSessionLogsDao;

  private volatile ExposureGameDao _exposureGameDao;

  private volatile GameDownloadProgressDao _gameDownloadProgressDao;

  private volatile GameSyncTimeDao _gameSyncTimeDao;

  // Double-checked lazy creation: at most one GamesDao_Impl exists per database, and every caller
  // gets that same instance.
  @Override
  public GamesDao gamesDao() {
    // The fast path takes no lock. Once the field is set, every later call returns here.
    if (_gamesDao != null) {
      return _gamesDao;
    } else {
      // The lock is the database object itself, shared by all DAO getters. Creating one DAO
      // briefly blocks first-time creation of any other, and any outside code that synchronizes on
      // this database contends too.
      synchronized(this) {
        // This re-check is required. Two threads can both pass the first null test, and without it
        // the second would replace the instance the first already returned.
        if(_gamesDao == null) {
          _gamesDao = new GamesDao_Impl(this);
        }
        // Returning inside the lock re-reads the field after the check. Callers never get null,
        // even the thread that lost the race.
        return _gamesDao;
      }
    }
  }

  // The same double-checked creation as gamesDao(), guarding _gamesCategoryDao.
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

  // The same double-checked creation, guarding _gameSettingsDao.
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

  // The same double-checked creation, guarding _customTagBookMarkMappingDao.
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

  // The same double-checked creation, guarding _customTagDao.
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

  // The same double-checked creation, guarding _customTagPlayerDao.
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

  // The same double-checked creation, guarding _dbLogItemDao. The method name and the field name
  // differ, so callers use dbLogDao().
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

  // The same double-checked creation, guarding _defaultGameScoreDao.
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

  // The same double-checked creation, guarding _defaultGameScorecardDao.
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

  // The same double-checked creation, guarding _defaultSettingsDao.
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

  // The same double-checked creation, guarding _deviceSessionLogsDao.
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

  // The same double-checked creation, guarding _exposureGameDao.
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

  // The same double-checked creation, guarding _footballScoreDao.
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

  // The same double-checked creation, guarding _footballScorecardDao.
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

  // The same double-checked creation, guarding _gameDownloadProgressDao.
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

  // The same double-checked creation, guarding _gameSyncTimeDao.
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

  // No automatic migrations are declared, so Room applies none from here. Any schema version
  // change must be covered by migrations or fallback behavior set up elsewhere.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The spec map argument is ignored because there are no auto-migrations to configure. A fresh
    // mutable list is returned on every call.
    return new ArrayList<Migration>();
  }

  // This must stay consistent with getAutoMigrations(). With no auto-migrations, no spec classes
  // are required, so callers never need to supply any.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty and newly created on each call. Nothing is cached, so mutating the result
    // affects only that caller.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // This maps each DAO interface to the converter classes its implementation declares it needs.
  // Room checks these against the converters supplied when the database is built, and fails when a
  // required converter is missing.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map is built on every call. The result reflects the DAO implementations' current
    // declarations, and callers may modify it without affecting later calls.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The keys are the DAO interfaces, not the _Impl classes, so lookups must use the interface
    // type. Each value comes from the matching implementation's getRequiredConverters(). A DAO
    // added without an entry here is never checked for converters.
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
    _typeConvertersMap.put(PlaybookDao.class, PlaybookDao_Impl.getRequiredConverters());
    // Entry order does not matter, since HashMap keeps no insertion order and each DAO class
    // appears once. A repeated key would silently replace the earlier list.
    return _typeConvertersMap;
  }
}
