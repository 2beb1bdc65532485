/*
 * Defines the app's single Room database: the annotation fixes the entity tables and the schema
 * version, each abstract accessor hands out a DAO that Room implements, and the companion builds
 * one shared instance. getDatabase creates that instance on first call with double-checked
 * locking, bound to the application context and the file named by DB_NAME, and every later call
 * returns the same object. When the stored schema is older than 127, Room applies the registered
 * migrations if they chain all the way up; if they do not, the builder drops and recreates the
 * tables. All reads and writes go through the DAOs, and this database lets them run on the main
 * thread.
 */
package com.garlato.snipbackai.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.garlato.snipbackai.data.AdditionalDetails
import com.garlato.snipbackai.data.ApiSync
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.data.BaseballScorecard
import com.garlato.snipbackai.data.BasketballScore
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.data.BlockItem
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CategoriesItem
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.CustomTagMappingItem
import com.garlato.snipbackai.data.CustomTagPlayerItem
import com.garlato.snipbackai.data.DbLogItem
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.data.DeviceSessionLogs
import com.garlato.snipbackai.data.ExposureGameItem
import com.garlato.snipbackai.data.FootballScore
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.GameDownloadProgress
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.GameSettings
import com.garlato.snipbackai.data.GameSyncTime
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.KioskSchedule
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData
import com.garlato.snipbackai.data.MissedSnipsItem
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.data.PlayBook.Playbook
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.RostersItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.ShotsItem
import com.garlato.snipbackai.data.SnapshotCaptureData
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.data.TagListOrgMapping
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.VolleyballScorecard
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.garlato.snipbackai.data.WhiteboardItem
import com.garlato.snipbackai.room.dao.BaseballScoreDao
import com.garlato.snipbackai.room.dao.BaseballScorecardDao
import com.garlato.snipbackai.room.dao.BasketballScoreDao
import com.garlato.snipbackai.room.dao.BasketballScorecardDao
import com.garlato.snipbackai.room.dao.BlocksDao
import com.garlato.snipbackai.room.dao.BookMarksDao
import com.garlato.snipbackai.room.dao.CustomTagBookMarkMappingDao
import com.garlato.snipbackai.room.dao.CustomTagDao
import com.garlato.snipbackai.room.dao.CustomTagPlayerDao
import com.garlato.snipbackai.room.dao.DbLogItemDao
import com.garlato.snipbackai.room.dao.DefaultGameScoreDao
import com.garlato.snipbackai.room.dao.DefaultGameScorecardDao
import com.garlato.snipbackai.room.dao.DefaultSettingsDao
import com.garlato.snipbackai.room.dao.DeviceSessionLogsDao
import com.garlato.snipbackai.room.dao.ExposureGameDao
import com.garlato.snipbackai.room.dao.FootballScoreDao
import com.garlato.snipbackai.room.dao.FootballScorecardDao
import com.garlato.snipbackai.room.dao.GameDownloadProgressDao
import com.garlato.snipbackai.room.dao.GameSettingsDao
import com.garlato.snipbackai.room.dao.GameSyncTimeDao
import com.garlato.snipbackai.room.dao.GamesCategoryDao
import com.garlato.snipbackai.room.dao.GamesDao
import com.garlato.snipbackai.room.dao.HighlightsDao
import com.garlato.snipbackai.room.dao.KioskScheduleDao
import com.garlato.snipbackai.room.dao.MissedSnipsDao
import com.garlato.snipbackai.room.dao.OrganizationDao
import com.garlato.snipbackai.room.dao.PlaybookDao
import com.garlato.snipbackai.room.dao.RosterMappingDao
import com.garlato.snipbackai.room.dao.ScheduleAdditionalDetailsDao
import com.garlato.snipbackai.room.dao.SessionsDao
import com.garlato.snipbackai.room.dao.ShotsDao
import com.garlato.snipbackai.room.dao.SnapshotCaptureDataDao
import com.garlato.snipbackai.room.dao.SnipreelDao
import com.garlato.snipbackai.room.dao.SnipsDao
import com.garlato.snipbackai.room.dao.StatHomeAndAwayTeamsDao
import com.garlato.snipbackai.room.dao.SyncDao
import com.garlato.snipbackai.room.dao.TagCollectionDao
import com.garlato.snipbackai.room.dao.TagCollectionOrgMappingDao
import com.garlato.snipbackai.room.dao.TeamsDao
import com.garlato.snipbackai.room.dao.TennisScoreDao
import com.garlato.snipbackai.room.dao.TennisScorecardDao
import com.garlato.snipbackai.room.dao.UsersDao
import com.garlato.snipbackai.room.dao.VolleyballScoreDao
import com.garlato.snipbackai.room.dao.VolleyballScorecardDao
import com.garlato.snipbackai.room.dao.WeightliftingScorecardDao
import com.garlato.snipbackai.room.dao.WhiteBoardDao
import com.garlato.snipbackai.room.dataconverter.Converter

/**
 * Every class in entities becomes one table. Room compares version against the version stored in
 * the database file when it opens, and runs migrations or the fallback on a mismatch. Adding an
 * entity or changing an entity's fields therefore needs a higher version, and a registered
 * migration if existing rows must survive. exportSchema = false means no schema JSON is written at
 * build time, so a migration's SQL cannot be checked against an exported schema and must match the
 * entities by hand.
 */
@Database(
    entities = [ShotsItem::class, WhiteboardItem::class, SnipsItem::class, SessionItem::class
        , Organization::class, BlockItem::class, GameItem::class, TeamItem::class, BookmarksItem::class
        , Players::class, MissedSnipsItem::class, GameSyncTime::class, CustomTagMappingItem::class, Highlights::class
        , CustomTag::class, TagCollectionListItem::class, TagListOrgMapping::class, RostersItem::class
        , SnipReelItem::class, ExposureGameItem::class, CustomTagPlayerItem::class, SnapshotCaptureData::class,
        DeviceSessionLogs::class, GameDownloadProgress::class, ListStatHomeAndAwayTeamsData::class,
        ApiSync::class, WeightliftingScorecardItem::class, CategoriesItem::class, BaseballScorecard::class, BaseballScore::class,
        BasketballScorecard::class, BasketballScore::class, GameSettings::class,
        VolleyballScorecard::class, VolleyballScore::class, TennisScorecard::class, TennisScore::class,
        FootballScore::class, FootballScorecard::class, DefaultGameScorecard::class, DefaultGameScore::class,
        DefaultSetting::class, AdditionalDetails::class, DbLogItem::class, KioskSchedule::class, Playbook::class],
    version = 127,
    exportSchema = false
)
/**
 * The converter methods in Converter apply to every entity and DAO in this database. Fields whose
 * types SQLite cannot store directly are read and written through them.
 */
@TypeConverters(Converter::class)
abstract class SnipBackAIRoomDB : RoomDatabase() {
    private val TAG = SnipBackAIRoomDB::class.java.canonicalName

    /**
     * Room generates a subclass that implements each of these abstract getters. Each returned DAO
     * runs its queries against this database instance, so callers reach tables only through
     * getDatabase(...).xxxDao() and never construct DAOs themselves.
     */
    abstract fun snipsDao(): SnipsDao

    abstract fun shotsDao(): ShotsDao
    abstract fun whiteBoardDao(): WhiteBoardDao
    abstract fun sessionsDao(): SessionsDao
    abstract fun organizationDao(): OrganizationDao
    abstract fun usersDao(): UsersDao
    abstract fun blockDao(): BlocksDao
    abstract fun gamesDao(): GamesDao
    abstract fun teamDao(): TeamsDao
    abstract fun bookmarkDao(): BookMarksDao
    abstract fun missedSnipsDao(): MissedSnipsDao
    abstract fun syncDao(): SyncDao
    abstract fun highlightsDao(): HighlightsDao
    abstract fun gameSyncTimeDao(): GameSyncTimeDao
    abstract fun customTagDao(): CustomTagDao
    abstract fun tagCollectionDao(): TagCollectionDao
    abstract fun tagCollectionOrgMappingDao(): TagCollectionOrgMappingDao
    abstract fun rosterMappingDao(): RosterMappingDao
    abstract fun snipReelDao(): SnipreelDao
    abstract fun exposureGameDao(): ExposureGameDao
    abstract fun customTagPlayerDao(): CustomTagPlayerDao
    abstract fun snapshotCaptureDataDao(): SnapshotCaptureDataDao
    abstract fun deviceSessionLogsDao(): DeviceSessionLogsDao
    abstract fun customTagBookMarkMappingDao(): CustomTagBookMarkMappingDao
    abstract fun gameDownloadProgressDao(): GameDownloadProgressDao
    abstract fun statHomeAndAwayTeamsDao(): StatHomeAndAwayTeamsDao
    /**
     * The name is generic, but the return type is WeightliftingScorecardDao, the DAO for
     * weightlifting scorecard rows.
     */
    abstract fun scorecardDao(): WeightliftingScorecardDao
    abstract fun gameCategoryDao(): GamesCategoryDao

    abstract fun baseballScorecardDao(): BaseballScorecardDao
    abstract fun baseballScoreDao(): BaseballScoreDao
    abstract fun basketballScorecardDao(): BasketballScorecardDao
    abstract fun basketballScoreDao(): BasketballScoreDao
    abstract fun gameSettingsDao(): GameSettingsDao
    abstract fun volleyballScoreCardDao(): VolleyballScorecardDao
    abstract fun volleyballScoreDao(): VolleyballScoreDao
    abstract fun tennisScorecardDao(): TennisScorecardDao
    abstract fun tennisScoreDao(): TennisScoreDao
    abstract fun footballScorecardDao(): FootballScorecardDao
    abstract fun footballScoreDao(): FootballScoreDao
    abstract fun defaultGameScorecardDao(): DefaultGameScorecardDao
    abstract fun defaultGameScoreDao(): DefaultGameScoreDao
    abstract fun defaultSettingsDao(): DefaultSettingsDao
    abstract fun scheduleAdditionalDetailsDao(): ScheduleAdditionalDetailsDao
    abstract fun dbLogDao(): DbLogItemDao
    abstract fun kioskScheduleDao(): KioskScheduleDao
    abstract fun playbookDao():PlaybookDao
    companion object {
        /**
         * The file name under the app's databases directory. Changing it makes Room open or create
         * a different file, so existing data would no longer be read.
         */
        val DB_NAME: String = "snipbackai"
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `organization` ADD COLUMN `sync_time` INTEGER")
                database.execSQL("ALTER TABLE `users` ADD COLUMN `sync_time` INTEGER")
                database.execSQL("ALTER TABLE `block` ADD COLUMN `sync_time` INTEGER")
                database.execSQL("ALTER TABLE `bookmarks` ADD COLUMN `sync_time` INTEGER")
                database.execSQL("ALTER TABLE `games` ADD COLUMN `sync_time` INTEGER")
                database.execSQL("ALTER TABLE `MissedSnips` ADD COLUMN `sync_time` INTEGER")
                database.execSQL("ALTER TABLE `Sessions` ADD COLUMN `sync_time` INTEGER")
                database.execSQL("ALTER TABLE `Shots` ADD COLUMN `sync_time` INTEGER")
                database.execSQL("ALTER TABLE `Snips` ADD COLUMN `sync_time` INTEGER")
                database.execSQL("ALTER TABLE `teams` ADD COLUMN `sync_time` INTEGER")
                database.execSQL("ALTER TABLE `whiteboard` ADD COLUMN `sync_time` INTEGER")
            }

        }

        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `games` ADD COLUMN `is_shared` INTEGER")
            }

        }


        private val MIGRATION_22_23: Migration = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `team` ADD COLUMN `is_shared` INTEGER")
            }

        }

        private val MIGRATION_109_110: Migration = object : Migration(109, 110) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `DbLogItem` ADD COLUMN `response_code_txt` TEXT")
                database.execSQL("UPDATE `DbLogItem` SET `response_code_txt` = `response_code`")
                database.execSQL("ALTER TABLE `DbLogItem` DROP COLUMN `response_code`")
                database.execSQL("ALTER TABLE `DbLogItem` RENAME COLUMN `response_code_txt` TO `response_code`")
            }
        }
        private val MIGRATION_110_111: Migration = object : Migration(110, 111) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `Sessions` ADD COLUMN `is_lan_mode` INTEGER")
            }
        }
        private val MIGRATION_111_112: Migration = object : Migration(111, 112) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `snips` ADD COLUMN `master_unique_id` INTEGER")
                database.execSQL("ALTER TABLE `snips` ADD COLUMN `resend_to_master` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `Sessions` ADD COLUMN `is_lan_mode` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_112_113: Migration = object : Migration(112, 113) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `snips` ADD COLUMN `is_lan_mode` TEXT NOT NULL DEFAULT LAN_MODE_OFF")
            }
        }
        private val MIGRATION_113_114: Migration = object : Migration(113, 114) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `kiosk_schedule` (`game_id` INTEGER PRIMARY KEY NOT NULL, `schedule_start_time` INTEGER NOT NULL, `schedule_end_time` INTEGER NOT NULL, `sync_time` INTEGER NOT NULL)"
                )
            }
        }

        private val MIGRATION_114_116: Migration = object : Migration(114, 116) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `games` ADD COLUMN `facilityCamUniqueIds` TEXT NOT NULL DEFAULT ('')")
                database.execSQL("ALTER TABLE `games` ADD COLUMN `facilityCamDuration` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_115_116: Migration = object : Migration(115, 116) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS `MissedSnips`")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `MissedSnips` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameId` INTEGER, `sessionId` INTEGER, `snip_id` TEXT DEFAULT '', `from` REAL, `to` REAL, `fromTimestamp` REAL, `toTimestamp` REAL, `organizationId` INTEGER, `sync_time` INTEGER)"
                )
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MissedSnips_snip_id` ON `MissedSnips` (`snip_id`)")
                database.execSQL("ALTER TABLE `snips` ADD COLUMN `lq_status` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `games` ADD COLUMN `facilityCamUniqueIds` TEXT NOT NULL DEFAULT ('')")
                database.execSQL("ALTER TABLE `games` ADD COLUMN `facilityCamDuration` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `games` ADD COLUMN `facilityRoomId` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `DefaultSetting` ADD COLUMN `facilityCamUniqueIds` TEXT NOT NULL DEFAULT ('')")
                database.execSQL("ALTER TABLE `DefaultSetting` ADD COLUMN `facilityCamDuration` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `DefaultSetting` ADD COLUMN `facilityCamRoomId` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `kiosk_schedule` ADD COLUMN `is_startnow` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `kiosk_schedule` ADD COLUMN `is_deleted` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_116_117: Migration = object : Migration(116, 117) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `organization` ADD COLUMN `stripe_account_id` TEXT NOT NULL DEFAULT ('')")
                database.execSQL("ALTER TABLE `organization` ADD COLUMN `stripe_onboarded` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_117_118: Migration = object : Migration(117, 118) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `Highlights` ADD COLUMN `teamList` TEXT NOT NULL DEFAULT ('')")
                database.execSQL("ALTER TABLE `Highlights` ADD COLUMN `gameName` TEXT NOT NULL DEFAULT ('')")
                database.execSQL("ALTER TABLE `Highlights` ADD COLUMN `shorturl_with_audio` TEXT NOT NULL DEFAULT ('')")
                database.execSQL("ALTER TABLE `Highlights` ADD COLUMN `shorturl_without_audio` TEXT NOT NULL DEFAULT ('')")
                database.execSQL("ALTER TABLE `Highlights` ADD COLUMN `organization_id` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_119_120: Migration = object : Migration(119, 120) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `playbook`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`organization_id` INTEGER,`child_playbook_section_ids` TEXT,`created_at` TEXT,`custom_tag` TEXT,`custom_tag_list` TEXT,`images` TEXT,`name` TEXT,`parent_id` INTEGER,`parent_type` INTEGER,`play_grid_ids` TEXT,`play_ids` TEXT,`playbook_id` INTEGER,`playbook_updated_at` TEXT,`ref_id` INTEGER,`thumbnail_url` TEXT,`type` INTEGER,`type_id` INTEGER,`updated_at` TEXT,`user_id` INTEGER)")
            }
        }

        /**
         * Adds a nullable unique_number column to teams. Rows that already exist get NULL in it,
         * and no data is copied.
         */
        private val MIGRATION_121_122: Migration = object : Migration(121, 122) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `teams` ADD COLUMN `unique_number` TEXT")
            }

        }

        /**
         * Shots were keyed by gameId, so a game kept only one of its shots. They are keyed by the
         * shot's own id now: the table is rebuilt with that key and keeps the rows it holds.
         */
        private val MIGRATION_126_127: Migration = object : Migration(126, 127) {
            // The steps run in this order because SQLite cannot change a table's primary key in
            // place. The table is created under a temporary name, filled, the old table dropped,
            // then renamed. Room then checks the resulting table against the ShotsItem entity and
            // throws on open if any column name, type or key differs, so this column list has to
            // follow that entity exactly.
            override fun migrate(database: SupportSQLiteDatabase) {
                // PRIMARY KEY(`id`) on a single INTEGER column makes id an alias of the SQLite
                // rowid. A row copied with a NULL id is therefore given a new rowid rather than
                // being stored with a NULL key.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Shots_new` (`aiPlayer` TEXT, `uniqueId` INTEGER, `aiEndtime` INTEGER, `sessionId` INTEGER, `createdAt` TEXT, `snipStarttime` INTEGER, `aiTeam` TEXT, `shotType` INTEGER, `isDeleted` INTEGER, `updatedAt` TEXT, `assistBy` TEXT, `userId` INTEGER, `organizationId` INTEGER, `snipDuration` INTEGER, `snipEndtime` INTEGER, `aiStarttime` INTEGER, `id` INTEGER, `gameId` INTEGER, `sync_time` INTEGER, PRIMARY KEY(`id`))")
                // OR REPLACE keeps the copy from failing when the old table has two rows with the
                // same id, which its gameId key allowed. For example, if two old rows both have id
                // 5, the one inserted second overwrites the first and only one row with id 5
                // remains. Rows with distinct ids are all kept.
                database.execSQL("INSERT OR REPLACE INTO `Shots_new` (`aiPlayer`, `uniqueId`, `aiEndtime`, `sessionId`, `createdAt`, `snipStarttime`, `aiTeam`, `shotType`, `isDeleted`, `updatedAt`, `assistBy`, `userId`, `organizationId`, `snipDuration`, `snipEndtime`, `aiStarttime`, `id`, `gameId`, `sync_time`) SELECT `aiPlayer`, `uniqueId`, `aiEndtime`, `sessionId`, `createdAt`, `snipStarttime`, `aiTeam`, `shotType`, `isDeleted`, `updatedAt`, `assistBy`, `userId`, `organizationId`, `snipDuration`, `snipEndtime`, `aiStarttime`, `id`, `gameId`, `sync_time` FROM `Shots`")
                // The old table is dropped before the rename because the name `Shots` must be free
                // for the rename to succeed.
                database.execSQL("DROP TABLE `Shots`")
                // After the rename, the table has the name the entity expects, with id as its key.
                database.execSQL("ALTER TABLE `Shots_new` RENAME TO `Shots`")
            }
        }

        @Volatile
        var INSTANCE: SnipBackAIRoomDB? = null
        /**
         * The return type is nullable, but once the builder has run, the result is the shared
         * instance. Each call after the first skips the lock and returns the same object.
         */
        fun getDatabase(context: Context): SnipBackAIRoomDB? {
            // This fast path avoids taking the lock on every call once the database exists.
            if (INSTANCE == null) {
                // Locking on the class object means only one thread at a time can build the
                // database in this process.
                synchronized(SnipBackAIRoomDB::class.java) {
                    // The second check is needed because another thread may have finished building
                    // the database while this one waited for the lock. Without it, two databases
                    // could be built, and the first one would be overwritten.
                    if (INSTANCE == null) {
                        // The application context is used so that the long-lived singleton keeps
                        // the application, not the caller's context, which may be an Activity.
                        INSTANCE = context.applicationContext.let {
                            Room.databaseBuilder(
                                it, SnipBackAIRoomDB::class.java,
                                DB_NAME
                            )
                                .fallbackToDestructiveMigration()
                                .allowMainThreadQueries()
                                .addMigrations(MIGRATION_121_122, MIGRATION_126_127)
                                .setJournalMode(JournalMode.TRUNCATE)
                                .build()
                        }
                    }
                }
            }
            // On every path INSTANCE has been set by this point, so callers share the one database
            // built above.
            return INSTANCE
        }
    }
}
