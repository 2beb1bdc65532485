package com.garlato.snipbackai.room;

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

/*
 * Room database implementation. The DAO accessors create their instance lazily
 * with double-checked locking and cache it in a volatile field.
 */
public final class SnipBackAIRoomDB_Impl extends SnipBackAIRoomDB {
  /**
   * Each field stays null until its accessor first runs and is never cleared afterwards, so every
   * DAO has one instance for the life of this database object. The volatile modifier makes the
   * unlocked read in the accessors sound: without it, a thread could see a non-null reference
   * before the constructor's writes are visible to it.
   */
  private volatile StatHomeAndAwayTeamsDao _statHomeAndAwayTeamsDao;

  private volatile WhiteBoardDao _whiteBoardDao;

  private volatile PlaybookDao _playbookDao;

  private volatile TennisScorecardDao _tennisScorecardDao;

  private volatile UsersDao _usersDao;

  private volatile SnipsDao _snipsDao;

  private volatile KioskScheduleDao _kioskScheduleDao;

  private volatile SnapshotCaptureDataDao _snapshotCaptureDataDao;

  private volatile WeightliftingScorecardDao _weightliftingScorecardDao;

  private volatile ScheduleAdditionalDetailsDao _scheduleAdditionalDetailsDao;

  private volatile SessionsDao _sessionsDao;

  private volatile TagCollectionDao _tagCollectionDao;

  private volatile ShotsDao _shotsDao;

  private volatile SyncDao _syncDao;

  private volatile SnipreelDao _snipreelDao;

  private volatile VolleyballScorecardDao _volleyballScorecardDao;

  private volatile TennisScoreDao _tennisScoreDao;

  private volatile VolleyballScoreDao _volleyballScoreDao;

  private volatile MissedSnipsDao _missedSnipsDao;

  private volatile TagCollectionOrgMappingDao _tagCollectionOrgMappingDao;

  private volatile OrganizationDao _organizationDao;

  private volatile TeamsDao _teamsDao;

  private volatile HighlightsDao _highlightsDao;

  private volatile RosterMappingDao _rosterMappingDao;

  /**
   * All accessors lock on this same database object. First-time creation of different DAOs is
   * therefore serialized, both against each other and against any other code that synchronizes on
   * this instance. A new accessor keeps these guarantees only with its own volatile field and both
   * null checks.
   */
  @Override
  public HighlightsDao highlightsDao() {
    // Fast path: once the field is set, callers return it without taking the lock.
    if (_highlightsDao != null) {
      return _highlightsDao;
    } else {
      synchronized(this) {
        // The field is checked again under the lock because two threads can both see null above.
        // Without this second check, each thread would build its own instance, and callers could
        // end up holding different DAO objects.
        if(_highlightsDao == null) {
          // The DAO receives this database instance, so it stays bound to the database that
          // created it.
          _highlightsDao = new HighlightsDao_Impl(this);
        }
        // Returned while still holding the lock, so the caller gets either the instance just built
        // or the one a competing thread stored first.
        return _highlightsDao;
      }
    }
  }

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

  /**
   * The method name and the type differ here: scorecardDao() hands out the weightlifting scorecard
   * DAO, and its field is named after the type, not the method.
   */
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

  /**
   * snipReelDao() is backed by _snipreelDao; the field follows the spelling of the type
   * SnipreelDao.
   */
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

  /**
   * teamDao() is backed by _teamsDao; the field follows the type name TeamsDao rather than the
   * method name.
   */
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

  /**
   * volleyballScoreCardDao() returns the scorecard DAO, while volleyballScoreDao() below returns a
   * separate score DAO with its own field and instance.
   */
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
}
