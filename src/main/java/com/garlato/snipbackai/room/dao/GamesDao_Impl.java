package com.garlato.snipbackai.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.TeamMappingItem;
import com.garlato.snipbackai.data.TeamsItem;
import com.garlato.snipbackai.room.dataconverter.Converter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs GamesDao against the games table. The teams and teamMapping columns go through
 * Converter as JSON text. Each write runs in its own transaction; LiveData readers re-query when a table they read changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GamesDao_Impl implements GamesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameItem> __insertionAdapterOfGameItem;

  private final EntityDeletionOrUpdateAdapter<GameItem> __updateAdapterOfGameItem;

  // Created here rather than taken from the database, as in TeamsDao_Impl.
  private final Converter __converter = new Converter();

  public GamesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameItem = new EntityInsertionAdapter<GameItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `games` (`teams`,`teamMapping`,`home_team_id`,`home_team_name`,`opponent_id`,`opponent_name`,`gameDate`,`gameYear`,`streamStatus`,`gameType`,`url`,`shortUrl`,`aiStatus`,`duration`,`aiEnable`,`game_public`,`createdBy`,`userId`,`organizationId`,`venueType`,`name`,`id`,`uniqueId`,`status`,`uploadStatus`,`updatedAt`,`balltracking`,`postToWebsite`,`is_shared`,`customtaglist_id`,`statisticsUrl`,`is_deleted`,`isLiveBroadcasting`,`stat_enable`,`statStatus`,`category`,`statReportVisibility`,`share_stat`,`stream_status_low`,`upload_status_low`,`no_likes`,`amount`,`timeToFree`,`isLiked`,`multiStatReport`,`schedule_type`,`is_booked`,`facilityCamUniqueIds`,`facilityCamDuration`,`facilityRoomId`,`sync_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GameItem entity) {
        final String _tmp_1 = __converter.listToStringTeamsItem(entity.getTeams());
        if (_tmp_1 == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp_1);
        }
        final String _tmp_2 = __converter.listToStringTeamMappingItem(entity.getTeamMapping());
        if (_tmp_2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_2);
        }
        statement.bindLong(3, entity.getHomeTeamId());
        if (entity.getHomeTeamName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHomeTeamName());
        }
        statement.bindLong(5, entity.getOpponentId());
        if (entity.getOpponentName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOpponentName());
        }
        statement.bindDouble(7, entity.getGameDate());
        statement.bindLong(8, entity.getGameYear());
        statement.bindLong(9, entity.getStreamStatus());
        statement.bindLong(10, entity.getGameType());
        if (entity.getUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUrl());
        }
        if (entity.getShortUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getShortUrl());
        }
        statement.bindLong(13, entity.getAiStatus());
        statement.bindLong(14, entity.getDuration());
        statement.bindLong(15, entity.getAiEnable());
        statement.bindLong(16, entity.getGame_public());
        statement.bindLong(17, entity.getCreatedBy());
        statement.bindLong(18, entity.getUserId());
        statement.bindLong(19, entity.getOrganizationId());
        statement.bindLong(20, entity.getVenueType());
        statement.bindString(21, entity.getName());
        statement.bindLong(22, entity.getId());
        statement.bindLong(23, entity.getUniqueId());
        statement.bindLong(24, entity.getStatus());
        statement.bindLong(25, entity.getUploadStatus());
        statement.bindLong(26, entity.getUpdatedAt());
        statement.bindLong(27, entity.getBalltracking());
        statement.bindLong(28, entity.getPostToWebsite());
        statement.bindLong(29, entity.is_shared());
        statement.bindLong(30, entity.getCustomtaglist_id());
        if (entity.getStatisticsUrl() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getStatisticsUrl());
        }
        statement.bindLong(32, entity.is_deleted());
        statement.bindLong(33, entity.isLiveBroadcasting());
        statement.bindLong(34, entity.getStat_enable());
        statement.bindLong(35, entity.getStatStatus());
        statement.bindLong(36, entity.getCategory());
        statement.bindLong(37, entity.getStatReportVisibility());
        statement.bindLong(38, entity.getShare_stat());
        statement.bindLong(39, entity.getStream_status_low());
        statement.bindLong(40, entity.getUpload_status_low());
        statement.bindLong(41, entity.getNo_likes());
        statement.bindDouble(42, entity.getAmount());
        statement.bindLong(43, entity.getTimeToFree());
        final int _tmp_44 = entity.isLiked() ? 1 : 0;
        statement.bindLong(44, _tmp_44);
        statement.bindLong(45, entity.getMultiStatReport());
        statement.bindLong(46, entity.getSchedule_type());
        statement.bindLong(47, entity.is_booked());
        statement.bindString(48, entity.getFacilityCamUniqueIds());
        statement.bindLong(49, entity.getFacilityCamDuration());
        statement.bindLong(50, entity.getFacilityRoomId());
        statement.bindLong(51, entity.getSyncTime());
      }
    };
    this.__updateAdapterOfGameItem = new EntityDeletionOrUpdateAdapter<GameItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `games` SET `teams` = ?,`teamMapping` = ?,`home_team_id` = ?,`home_team_name` = ?,`opponent_id` = ?,`opponent_name` = ?,`gameDate` = ?,`gameYear` = ?,`streamStatus` = ?,`gameType` = ?,`url` = ?,`shortUrl` = ?,`aiStatus` = ?,`duration` = ?,`aiEnable` = ?,`game_public` = ?,`createdBy` = ?,`userId` = ?,`organizationId` = ?,`venueType` = ?,`name` = ?,`id` = ?,`uniqueId` = ?,`status` = ?,`uploadStatus` = ?,`updatedAt` = ?,`balltracking` = ?,`postToWebsite` = ?,`is_shared` = ?,`customtaglist_id` = ?,`statisticsUrl` = ?,`is_deleted` = ?,`isLiveBroadcasting` = ?,`stat_enable` = ?,`statStatus` = ?,`category` = ?,`statReportVisibility` = ?,`share_stat` = ?,`stream_status_low` = ?,`upload_status_low` = ?,`no_likes` = ?,`amount` = ?,`timeToFree` = ?,`isLiked` = ?,`multiStatReport` = ?,`schedule_type` = ?,`is_booked` = ?,`facilityCamUniqueIds` = ?,`facilityCamDuration` = ?,`facilityRoomId` = ?,`sync_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GameItem entity) {
        final String _tmp_1 = __converter.listToStringTeamsItem(entity.getTeams());
        if (_tmp_1 == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp_1);
        }
        final String _tmp_2 = __converter.listToStringTeamMappingItem(entity.getTeamMapping());
        if (_tmp_2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_2);
        }
        statement.bindLong(3, entity.getHomeTeamId());
        if (entity.getHomeTeamName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHomeTeamName());
        }
        statement.bindLong(5, entity.getOpponentId());
        if (entity.getOpponentName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOpponentName());
        }
        statement.bindDouble(7, entity.getGameDate());
        statement.bindLong(8, entity.getGameYear());
        statement.bindLong(9, entity.getStreamStatus());
        statement.bindLong(10, entity.getGameType());
        if (entity.getUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUrl());
        }
        if (entity.getShortUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getShortUrl());
        }
        statement.bindLong(13, entity.getAiStatus());
        statement.bindLong(14, entity.getDuration());
        statement.bindLong(15, entity.getAiEnable());
        statement.bindLong(16, entity.getGame_public());
        statement.bindLong(17, entity.getCreatedBy());
        statement.bindLong(18, entity.getUserId());
        statement.bindLong(19, entity.getOrganizationId());
        statement.bindLong(20, entity.getVenueType());
        statement.bindString(21, entity.getName());
        statement.bindLong(22, entity.getId());
        statement.bindLong(23, entity.getUniqueId());
        statement.bindLong(24, entity.getStatus());
        statement.bindLong(25, entity.getUploadStatus());
        statement.bindLong(26, entity.getUpdatedAt());
        statement.bindLong(27, entity.getBalltracking());
        statement.bindLong(28, entity.getPostToWebsite());
        statement.bindLong(29, entity.is_shared());
        statement.bindLong(30, entity.getCustomtaglist_id());
        if (entity.getStatisticsUrl() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getStatisticsUrl());
        }
        statement.bindLong(32, entity.is_deleted());
        statement.bindLong(33, entity.isLiveBroadcasting());
        statement.bindLong(34, entity.getStat_enable());
        statement.bindLong(35, entity.getStatStatus());
        statement.bindLong(36, entity.getCategory());
        statement.bindLong(37, entity.getStatReportVisibility());
        statement.bindLong(38, entity.getShare_stat());
        statement.bindLong(39, entity.getStream_status_low());
        statement.bindLong(40, entity.getUpload_status_low());
        statement.bindLong(41, entity.getNo_likes());
        statement.bindDouble(42, entity.getAmount());
        statement.bindLong(43, entity.getTimeToFree());
        final int _tmp_44 = entity.isLiked() ? 1 : 0;
        statement.bindLong(44, _tmp_44);
        statement.bindLong(45, entity.getMultiStatReport());
        statement.bindLong(46, entity.getSchedule_type());
        statement.bindLong(47, entity.is_booked());
        statement.bindString(48, entity.getFacilityCamUniqueIds());
        statement.bindLong(49, entity.getFacilityCamDuration());
        statement.bindLong(50, entity.getFacilityRoomId());
        statement.bindLong(51, entity.getSyncTime());
        statement.bindLong(52, entity.getId());
      }
    };
  }

  @Override
  public void insert(final GameItem gameItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameItem.insert(gameItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<GameItem> gameItemList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameItem.insert(gameItemList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<GameItem>> getAllLiveData() {
    final String _sql = "select * from games where organizationId != 5163";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"games"}, false, new Callable<List<GameItem>>() {
      @Override
      @Nullable
      public List<GameItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_GameItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GameItem>> getAllLiveDeletedGameUpdates() {
    final String _sql = "select * from games where is_deleted = 1 and organizationId != 5163 order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"games"}, false, new Callable<List<GameItem>>() {
      @Override
      @Nullable
      public List<GameItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_GameItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GameItem>> getAllLiveDeletedGameUpdates(final int orgId) {
    final String _sql = "select * from games where organizationId = ? and is_deleted = 1 order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"games"}, false, new Callable<List<GameItem>>() {
      @Override
      @Nullable
      public List<GameItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_GameItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GameItem>> getAllLiveLocalGameList() {
    final String _sql = "SELECT * from games where id in (SELECT gameId from sessions where isLocallyAvailable = 1 or isAiLocallyAvailable = 1) and organizationId != 5163 order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"games", "sessions"}, false, new Callable<List<GameItem>>() {
      @Override
      @Nullable
      public List<GameItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_GameItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<GameItem> getAllLocalGameList() {
    final String _sql = "SELECT * from games where id in (SELECT gameId from sessions where isLocallyAvailable = 1 or isAiLocallyAvailable = 1) and organizationId != 5163 order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameItem> getAllGames(final int gameType) {
    final String _sql = "select * from games where gameType = ? and (is_deleted = 0 or is_deleted isNull) and organizationId != 5163";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameType);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameItem> getAllGames() {
    final String _sql = "select * from games";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameItem> getGameListByOrgId(final int gameType, final int orgId) {
    final String _sql = "select * from games where gameType = ? and organizationId = ?   and (is_shared isNull or is_shared >= 0) and (is_deleted = 0 or is_deleted isNull)  order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameType);
    _argIndex++;
    _statement.bindLong(_argIndex, orgId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<GameItem>> getLiveGameListByOrgId(final int orgId) {
    final String _sql = "select * from games where (organizationId = ?  or is_booked =1) and  (is_shared isNull or is_shared >= 0) and (is_deleted = 0 or is_deleted isNull) order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"games"}, false, new Callable<List<GameItem>>() {
      @Override
      @Nullable
      public List<GameItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_GameItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<GameItem> getSharedGameListByOrgId(final int userId, final int orgId) {
    final String _sql = "select * from games where is_shared != 0 and createdBy != ? and (is_deleted = 0 or is_deleted isNull) and organizationId = ? order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    _statement.bindLong(_argIndex, orgId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameItem> getDeletedGameListByOrgId() {
    final String _sql = "select * from games where is_deleted = 1 and organizationId != 5163 order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameItem> getDeletedGameListByOrgId(final int orgId) {
    final String _sql = "select * from games where organizationId = ? and is_deleted = 1 order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameItem> getAllTutorialsGameList() {
    final String _sql = "select * from games where organizationId = 5163 and postToWebsite= 1 and uploadStatus= 2 and streamStatus= 2 and is_deleted= 0 order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<GameItem>> getLivePublicGameList() {
    final String _sql = "select * from games where postToWebsite = 1 and (is_deleted = 0 or is_deleted isNull) and status !=0 and organizationId != 5163 order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"games"}, false, new Callable<List<GameItem>>() {
      @Override
      @Nullable
      public List<GameItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_GameItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<GameItem> getAllPublicGameList() {
    final String _sql = "select * from games where postToWebsite = 1 and (is_deleted = 0 or is_deleted isNull) and status !=0 and organizationId != 5163 order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameItem> getAllGameListByOrgId(final int orgId) {
    final String _sql = "select * from games where (organizationId = ? or is_booked =1) and (is_deleted = 0 or is_deleted isNull) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameItem> getGameListWithPaidByOrgId(final int gameType, final int orgId) {
    final String _sql = "select * from games where (gameType = ? and organizationId = ?  or is_booked =1) and (is_shared isNull or is_shared >= 0) and (is_deleted = 0 or is_deleted isNull) order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameType);
    _argIndex++;
    _statement.bindLong(_argIndex, orgId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameItem> getAllSharedGameList(final int userId) {
    final String _sql = "select * from games where is_shared != 0 and createdBy != ? and (is_deleted = 0 or is_deleted isNull) and organizationId != 5163  order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isGameFound(final int gameId) {
    final String _sql = "select id from games where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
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

  @Override
  public GameItem getGameById(final int gameId) {
    final String _sql = "select * from games where id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final GameItem _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_GameItem(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameItem> getMultiStatsGameListByOrgId(final int orgId) {
    final String _sql = "select * from games where gameType in (1, 2) and organizationId = ? and multiStatReport = 1 and (is_shared isNull or is_shared >= 0) and (is_deleted = 0 or is_deleted isNull) order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<GameItem> getGameUpdateById(final int gameId) {
    final String _sql = "select * from games where id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"games"}, false, new Callable<GameItem>() {
      @Override
      @Nullable
      public GameItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final GameItem _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_GameItem(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long getGameUpdatedTimeById(final int gameId) {
    final String _sql = "select updatedAt from games where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<GameItem>> getGamesWithFacilityCameras() {
    final String _sql = "select * from games where facilityCamUniqueIds is not null and facilityCamUniqueIds != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"games"}, false, new Callable<List<GameItem>>() {
      @Override
      @Nullable
      public List<GameItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_GameItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateGame(final GameItem gameItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGameItem.handle(gameItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGameStatusById(final int streamStatus, final int ai_status, final int uploadStatus, final int customtaglist_id, final long currentTimeMillis, final String gameUrl, final int streamStatusLow, final int uploadStatusLow, final int gameId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "update games set streamStatus = ?, aiStatus = ?, uploadStatus= ?, sync_time= ?,url = ?,customtaglist_id= ?,stream_status_low=?,upload_status_low=? where id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, streamStatus);
    _argIndex++;
    _stmt.bindLong(_argIndex, ai_status);
    _argIndex++;
    _stmt.bindLong(_argIndex, uploadStatus);
    _argIndex++;
    _stmt.bindLong(_argIndex, currentTimeMillis);
    _argIndex++;
    if (gameUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gameUrl);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, customtaglist_id);
    _argIndex++;
    _stmt.bindLong(_argIndex, streamStatusLow);
    _argIndex++;
    _stmt.bindLong(_argIndex, uploadStatusLow);
    _argIndex++;
    _stmt.bindLong(_argIndex, gameId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeleteGameById(final int tagid, final int gameId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "update games set customtaglist_id = ? where id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tagid);
    _argIndex++;
    _stmt.bindLong(_argIndex, gameId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeleteGameById(final int gameId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "update games set is_deleted = 1 where id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gameId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateShareGameStatusById(final int isShared, final int gameId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "update games set is_shared = ? where id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isShared);
    _argIndex++;
    _stmt.bindLong(_argIndex, gameId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addHomeOpponentInfoToGame(final int homeTeamId, final int opponentId, final String homeTeamName, final int gameId, final String opponentTeamName) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "Update games set home_team_id=?, home_team_name=?, opponent_id=?, opponent_name=? where id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, homeTeamId);
    _argIndex++;
    if (homeTeamName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, homeTeamName);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, opponentId);
    _argIndex++;
    if (opponentTeamName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, opponentTeamName);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, gameId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getGameCreatorIdByGameId(final int gameId) {
    final String _sql = "select createdBy from games where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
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

  @Override
  public void deleteGameById(final int gameId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "delete from games where id= ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gameId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void restoreDeleteGameById(final int gameId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "update games set is_deleted = 0 where id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gameId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM games";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GameItem> getLikedGameList() {
    final String _sql = "select * from games where (is_shared isNull or is_shared >= 0) and (is_deleted = 0 or is_deleted isNull) and isLiked = 1 order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameItem> getLikedGameListByOrgId(final int orgId) {
    final String _sql = "select * from games where organizationId = ? and (is_shared isNull or is_shared >= 0) and (is_deleted = 0 or is_deleted isNull) and isLiked = 1 order by gameDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateIsLikedByGameId(final boolean isLiked, final int gameId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "update games set isLiked = ?, no_likes = case when ? then no_likes + 1 else case when no_likes = 0 then 0 else no_likes - 1 end end where id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isLiked ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, isLiked ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, gameId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long lastSyncTimeForUser(final int userId) {
    final String _sql = "select max(sync_time) from games where userId= ? and game_public = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameItem> getGamesByGameIds(final List<Integer> gameList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from games where id in (");
    final int _inputSize_gameList = gameList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_gameList);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize_gameList);
    int _argIndex = 1;
    for (Integer _item_gameList : gameList) {
      if (_item_gameList == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_gameList);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GameItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getAllGameYears() {
    final String _sql = "select distinct gameYear from games where gameYear>2000 and gameYear<2100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getInt(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateGameMultiStatReady(final List<Integer> gameIdList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Update games set multiStatReport = 1 where id in (");
    final int _inputSize_gameIdList = gameIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_gameIdList);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item_gameIdList : gameIdList) {
      if (_item_gameIdList == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item_gameIdList);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Columns are looked up by name, so a query that selects only some of them leaves the
  // others at their defaults.
  @NonNull
  private GameItem __entityCursorConverter_GameItem(@NonNull final Cursor cursor) {
    final int _cursorIndexOfTeams = CursorUtil.getColumnIndex(cursor, "teams");
    final List<TeamsItem> _tmpTeams = _cursorIndexOfTeams == -1 ? null : __converter.stringToListTeamsItem(cursor.isNull(_cursorIndexOfTeams) ? null : cursor.getString(_cursorIndexOfTeams));
    final int _cursorIndexOfTeamMapping = CursorUtil.getColumnIndex(cursor, "teamMapping");
    final List<TeamMappingItem> _tmpTeamMapping = _cursorIndexOfTeamMapping == -1 ? null : __converter.stringToListTeamMappingItem(cursor.isNull(_cursorIndexOfTeamMapping) ? null : cursor.getString(_cursorIndexOfTeamMapping));
    final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndex(cursor, "home_team_id");
    final int _tmpHomeTeamId = _cursorIndexOfHomeTeamId == -1 ? 0 : cursor.getInt(_cursorIndexOfHomeTeamId);
    final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndex(cursor, "home_team_name");
    final String _tmpHomeTeamName = _cursorIndexOfHomeTeamName == -1 ? null : cursor.isNull(_cursorIndexOfHomeTeamName) ? null : cursor.getString(_cursorIndexOfHomeTeamName);
    final int _cursorIndexOfOpponentId = CursorUtil.getColumnIndex(cursor, "opponent_id");
    final int _tmpOpponentId = _cursorIndexOfOpponentId == -1 ? 0 : cursor.getInt(_cursorIndexOfOpponentId);
    final int _cursorIndexOfOpponentName = CursorUtil.getColumnIndex(cursor, "opponent_name");
    final String _tmpOpponentName = _cursorIndexOfOpponentName == -1 ? null : cursor.isNull(_cursorIndexOfOpponentName) ? null : cursor.getString(_cursorIndexOfOpponentName);
    final int _cursorIndexOfGameDate = CursorUtil.getColumnIndex(cursor, "gameDate");
    final double _tmpGameDate = _cursorIndexOfGameDate == -1 ? 0.0 : cursor.getDouble(_cursorIndexOfGameDate);
    final int _cursorIndexOfGameYear = CursorUtil.getColumnIndex(cursor, "gameYear");
    final int _tmpGameYear = _cursorIndexOfGameYear == -1 ? 0 : cursor.getInt(_cursorIndexOfGameYear);
    final int _cursorIndexOfStreamStatus = CursorUtil.getColumnIndex(cursor, "streamStatus");
    final int _tmpStreamStatus = _cursorIndexOfStreamStatus == -1 ? 0 : cursor.getInt(_cursorIndexOfStreamStatus);
    final int _cursorIndexOfGameType = CursorUtil.getColumnIndex(cursor, "gameType");
    final int _tmpGameType = _cursorIndexOfGameType == -1 ? 0 : cursor.getInt(_cursorIndexOfGameType);
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final String _tmpUrl = _cursorIndexOfUrl == -1 ? null : cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl);
    final int _cursorIndexOfShortUrl = CursorUtil.getColumnIndex(cursor, "shortUrl");
    final String _tmpShortUrl = _cursorIndexOfShortUrl == -1 ? null : cursor.isNull(_cursorIndexOfShortUrl) ? null : cursor.getString(_cursorIndexOfShortUrl);
    final int _cursorIndexOfAiStatus = CursorUtil.getColumnIndex(cursor, "aiStatus");
    final int _tmpAiStatus = _cursorIndexOfAiStatus == -1 ? 0 : cursor.getInt(_cursorIndexOfAiStatus);
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "duration");
    final int _tmpDuration = _cursorIndexOfDuration == -1 ? 0 : cursor.getInt(_cursorIndexOfDuration);
    final int _cursorIndexOfAiEnable = CursorUtil.getColumnIndex(cursor, "aiEnable");
    final int _tmpAiEnable = _cursorIndexOfAiEnable == -1 ? 0 : cursor.getInt(_cursorIndexOfAiEnable);
    final int _cursorIndexOfGame_public = CursorUtil.getColumnIndex(cursor, "game_public");
    final int _tmpGame_public = _cursorIndexOfGame_public == -1 ? 0 : cursor.getInt(_cursorIndexOfGame_public);
    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(cursor, "createdBy");
    final int _tmpCreatedBy = _cursorIndexOfCreatedBy == -1 ? 0 : cursor.getInt(_cursorIndexOfCreatedBy);
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _tmpUserId = _cursorIndexOfUserId == -1 ? 0 : cursor.getInt(_cursorIndexOfUserId);
    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndex(cursor, "organizationId");
    final int _tmpOrganizationId = _cursorIndexOfOrganizationId == -1 ? 0 : cursor.getInt(_cursorIndexOfOrganizationId);
    final int _cursorIndexOfVenueType = CursorUtil.getColumnIndex(cursor, "venueType");
    final int _tmpVenueType = _cursorIndexOfVenueType == -1 ? 0 : cursor.getInt(_cursorIndexOfVenueType);
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final String _tmpName = _cursorIndexOfName == -1 ? "" : cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _tmpId = _cursorIndexOfId == -1 ? 0 : cursor.getInt(_cursorIndexOfId);
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(cursor, "uniqueId");
    final int _tmpUniqueId = _cursorIndexOfUniqueId == -1 ? 0 : cursor.getInt(_cursorIndexOfUniqueId);
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _tmpStatus = _cursorIndexOfStatus == -1 ? 0 : cursor.getInt(_cursorIndexOfStatus);
    final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndex(cursor, "uploadStatus");
    final int _tmpUploadStatus = _cursorIndexOfUploadStatus == -1 ? 0 : cursor.getInt(_cursorIndexOfUploadStatus);
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final long _tmpUpdatedAt = _cursorIndexOfUpdatedAt == -1 ? 0L : cursor.getLong(_cursorIndexOfUpdatedAt);
    final int _cursorIndexOfBalltracking = CursorUtil.getColumnIndex(cursor, "balltracking");
    final int _tmpBalltracking = _cursorIndexOfBalltracking == -1 ? 0 : cursor.getInt(_cursorIndexOfBalltracking);
    final int _cursorIndexOfPostToWebsite = CursorUtil.getColumnIndex(cursor, "postToWebsite");
    final int _tmpPostToWebsite = _cursorIndexOfPostToWebsite == -1 ? 0 : cursor.getInt(_cursorIndexOfPostToWebsite);
    final int _cursorIndexOfIs_shared = CursorUtil.getColumnIndex(cursor, "is_shared");
    final int _tmpIs_shared = _cursorIndexOfIs_shared == -1 ? 0 : cursor.getInt(_cursorIndexOfIs_shared);
    final int _cursorIndexOfCustomtaglist_id = CursorUtil.getColumnIndex(cursor, "customtaglist_id");
    final int _tmpCustomtaglist_id = _cursorIndexOfCustomtaglist_id == -1 ? 0 : cursor.getInt(_cursorIndexOfCustomtaglist_id);
    final int _cursorIndexOfStatisticsUrl = CursorUtil.getColumnIndex(cursor, "statisticsUrl");
    final String _tmpStatisticsUrl = _cursorIndexOfStatisticsUrl == -1 ? null : cursor.isNull(_cursorIndexOfStatisticsUrl) ? null : cursor.getString(_cursorIndexOfStatisticsUrl);
    final int _cursorIndexOfIs_deleted = CursorUtil.getColumnIndex(cursor, "is_deleted");
    final int _tmpIs_deleted = _cursorIndexOfIs_deleted == -1 ? 0 : cursor.getInt(_cursorIndexOfIs_deleted);
    final int _cursorIndexOfIsLiveBroadcasting = CursorUtil.getColumnIndex(cursor, "isLiveBroadcasting");
    final int _tmpIsLiveBroadcasting = _cursorIndexOfIsLiveBroadcasting == -1 ? 0 : cursor.getInt(_cursorIndexOfIsLiveBroadcasting);
    final int _cursorIndexOfStat_enable = CursorUtil.getColumnIndex(cursor, "stat_enable");
    final int _tmpStat_enable = _cursorIndexOfStat_enable == -1 ? 0 : cursor.getInt(_cursorIndexOfStat_enable);
    final int _cursorIndexOfStatStatus = CursorUtil.getColumnIndex(cursor, "statStatus");
    final int _tmpStatStatus = _cursorIndexOfStatStatus == -1 ? 0 : cursor.getInt(_cursorIndexOfStatStatus);
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(cursor, "category");
    final int _tmpCategory = _cursorIndexOfCategory == -1 ? 0 : cursor.getInt(_cursorIndexOfCategory);
    final int _cursorIndexOfStatReportVisibility = CursorUtil.getColumnIndex(cursor, "statReportVisibility");
    final int _tmpStatReportVisibility = _cursorIndexOfStatReportVisibility == -1 ? 0 : cursor.getInt(_cursorIndexOfStatReportVisibility);
    final int _cursorIndexOfShare_stat = CursorUtil.getColumnIndex(cursor, "share_stat");
    final int _tmpShare_stat = _cursorIndexOfShare_stat == -1 ? 0 : cursor.getInt(_cursorIndexOfShare_stat);
    final int _cursorIndexOfStream_status_low = CursorUtil.getColumnIndex(cursor, "stream_status_low");
    final int _tmpStream_status_low = _cursorIndexOfStream_status_low == -1 ? 0 : cursor.getInt(_cursorIndexOfStream_status_low);
    final int _cursorIndexOfUpload_status_low = CursorUtil.getColumnIndex(cursor, "upload_status_low");
    final int _tmpUpload_status_low = _cursorIndexOfUpload_status_low == -1 ? 0 : cursor.getInt(_cursorIndexOfUpload_status_low);
    final int _cursorIndexOfNo_likes = CursorUtil.getColumnIndex(cursor, "no_likes");
    final int _tmpNo_likes = _cursorIndexOfNo_likes == -1 ? 0 : cursor.getInt(_cursorIndexOfNo_likes);
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
    final double _tmpAmount = _cursorIndexOfAmount == -1 ? 0.0 : cursor.getDouble(_cursorIndexOfAmount);
    final int _cursorIndexOfTimeToFree = CursorUtil.getColumnIndex(cursor, "timeToFree");
    final long _tmpTimeToFree = _cursorIndexOfTimeToFree == -1 ? 0L : cursor.getLong(_cursorIndexOfTimeToFree);
    final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndex(cursor, "isLiked");
    final boolean _tmpIsLiked = _cursorIndexOfIsLiked == -1 ? false : cursor.getInt(_cursorIndexOfIsLiked) != 0;
    final int _cursorIndexOfMultiStatReport = CursorUtil.getColumnIndex(cursor, "multiStatReport");
    final int _tmpMultiStatReport = _cursorIndexOfMultiStatReport == -1 ? 0 : cursor.getInt(_cursorIndexOfMultiStatReport);
    final int _cursorIndexOfSchedule_type = CursorUtil.getColumnIndex(cursor, "schedule_type");
    final int _tmpSchedule_type = _cursorIndexOfSchedule_type == -1 ? 0 : cursor.getInt(_cursorIndexOfSchedule_type);
    final int _cursorIndexOfIs_booked = CursorUtil.getColumnIndex(cursor, "is_booked");
    final int _tmpIs_booked = _cursorIndexOfIs_booked == -1 ? 0 : cursor.getInt(_cursorIndexOfIs_booked);
    final int _cursorIndexOfFacilityCamUniqueIds = CursorUtil.getColumnIndex(cursor, "facilityCamUniqueIds");
    final String _tmpFacilityCamUniqueIds = _cursorIndexOfFacilityCamUniqueIds == -1 ? "" : cursor.isNull(_cursorIndexOfFacilityCamUniqueIds) ? null : cursor.getString(_cursorIndexOfFacilityCamUniqueIds);
    final int _cursorIndexOfFacilityCamDuration = CursorUtil.getColumnIndex(cursor, "facilityCamDuration");
    final long _tmpFacilityCamDuration = _cursorIndexOfFacilityCamDuration == -1 ? 0L : cursor.getLong(_cursorIndexOfFacilityCamDuration);
    final int _cursorIndexOfFacilityRoomId = CursorUtil.getColumnIndex(cursor, "facilityRoomId");
    final long _tmpFacilityRoomId = _cursorIndexOfFacilityRoomId == -1 ? 0L : cursor.getLong(_cursorIndexOfFacilityRoomId);
    final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndex(cursor, "sync_time");
    final long _tmpSyncTime = _cursorIndexOfSyncTime == -1 ? 0L : cursor.getLong(_cursorIndexOfSyncTime);
    return new GameItem(_tmpTeams, _tmpTeamMapping, _tmpHomeTeamId, _tmpHomeTeamName, _tmpOpponentId, _tmpOpponentName, _tmpGameDate, _tmpGameYear, _tmpStreamStatus, _tmpGameType, _tmpUrl, _tmpShortUrl, _tmpAiStatus, _tmpDuration, _tmpAiEnable, _tmpGame_public, _tmpCreatedBy, _tmpUserId, _tmpOrganizationId, _tmpVenueType, _tmpName, _tmpId, _tmpUniqueId, _tmpStatus, _tmpUploadStatus, _tmpUpdatedAt, _tmpBalltracking, _tmpPostToWebsite, _tmpIs_shared, _tmpCustomtaglist_id, _tmpStatisticsUrl, _tmpIs_deleted, _tmpIsLiveBroadcasting, _tmpStat_enable, _tmpStatStatus, _tmpCategory, _tmpStatReportVisibility, _tmpShare_stat, _tmpStream_status_low, _tmpUpload_status_low, _tmpNo_likes, _tmpAmount, _tmpTimeToFree, _tmpIsLiked, _tmpMultiStatReport, _tmpSchedule_type, _tmpIs_booked, _tmpFacilityCamUniqueIds, _tmpFacilityCamDuration, _tmpFacilityRoomId, _tmpSyncTime);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
