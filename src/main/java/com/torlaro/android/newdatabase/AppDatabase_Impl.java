/*
 * Implements the Room database for two tables, Players and MyTeam. An open helper creates, drops,
 * opens and validates the SQLite file. The tracker watches both tables, clearAllTables empties
 * them, and a DAO is created once on first request and shared afterwards. Schema text in
 * createAllTables, the column maps in onValidateSchema and the hash in room_master_table must all
 * describe the same schema, or opening an existing file fails validation. Lifecycle callbacks
 * registered on the database are forwarded at create, open and destructive-migration points.
 */
package com.torlaro.android.newdatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.MatchDataDao;
import app.database.MatchDataDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a thread reading a non-null value through the unlocked check in getTeamDao
   * also sees the fully constructed DAO.
   */
  private volatile MatchDataDao _teamDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 3 is the schema version. When an existing file reports a different version, Room
    // looks for a migration such as MIGRATION_2_3 instead of calling createAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column name, type and NOT NULL flag here must match the Players map in
        // onValidateSchema. For example, credit is REAL NOT NULL in both places, while check is a
        // nullable INTEGER in both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Players` (`pid` TEXT NOT NULL, `match_id` TEXT, `databaseStatus` TEXT, `IntersDate` TEXT, `player_id` TEXT, `name` TEXT, `last_match` TEXT, `match_status` TEXT, `credit` REAL NOT NULL, `check` INTEGER, `SevenCount` INTEGER, `fiveCount` INTEGER, `selection_percent_cap` REAL NOT NULL, `selection_percent_vc_cap` REAL NOT NULL, `points` REAL NOT NULL, `photo` TEXT, `count` INTEGER NOT NULL, `player_role` TEXT, `player_type` TEXT, `battingStyle` TEXT, `bowlingStyle` TEXT, `born` TEXT, `country` TEXT, `status` TEXT, `isAddedd` INTEGER NOT NULL, `isCaptain` INTEGER NOT NULL, `isViceCaptain` INTEGER NOT NULL, `isFirst` INTEGER NOT NULL, `team_name` TEXT, `start_dt` TEXT, `selection_percent` REAL NOT NULL, `isPlaying` INTEGER NOT NULL, PRIMARY KEY(`pid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyTeam` (`dbteam_id` TEXT NOT NULL, `team_type` TEXT, `team_id` INTEGER NOT NULL, `selectedTeam` INTEGER, `match_id` TEXT, `user_id` TEXT, `wk_count` TEXT, `ar_count` TEXT, `bat_count` TEXT, `bowl_count` TEXT, `team1Count` TEXT, `team2Count` TEXT, `created` TEXT, `teamName` TEXT, `player_id` TEXT, `cap_id` TEXT, `captainName` TEXT, `vice_cap_id` TEXT, `viceCaptainName` TEXT, `wicket` TEXT, `batting` TEXT, `allRounders` TEXT, `bowlers` TEXT, `credit` REAL NOT NULL, `rank` TEXT, `points` TEXT, `user_team_name` TEXT, `winning_amount` TEXT, `isJoinContest` INTEGER NOT NULL, `team1Name` TEXT, `team2Name` TEXT, `joined_Id` TEXT, `photo` TEXT, `center` TEXT, `captainPhoto` TEXT, `viceCaptainPhoto` TEXT, `captain_role` TEXT, `vice_captain_role` TEXT, `expert_team_name` TEXT, `expert_photo` TEXT, PRIMARY KEY(`dbteam_id`))");
        // Room keeps its bookkeeping table here. The hash stored under row id 42 is compared on
        // later opens with the first hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4987fd4e2501e0c7ede508ab8b2962ac')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room rebuilds the file instead of migrating it, so both tables lose all rows.
        // Callbacks are told only after the drops have run.
        _db.execSQL("DROP TABLE IF EXISTS `Players`");
        _db.execSQL("DROP TABLE IF EXISTS `MyTeam`");
        if (mCallbacks != null) {
          for (Iterator<? extends RoomDatabase.Callback> _i = mCallbacks.iterator(); _i.hasNext(); ) {
            _i.next().onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, when the file is first created, after createAllTables. Each registered
        // callback is called in iteration order.
        if (mCallbacks != null) {
          for (Iterator<? extends RoomDatabase.Callback> _i = mCallbacks.iterator(); _i.hasNext(); ) {
            _i.next().onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle is stored first and the tracker is initialised on it second.
        // Callbacks run last, so they see a database that is already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (Iterator<? extends RoomDatabase.Callback> _i = mCallbacks.iterator(); _i.hasNext(); ) {
            _i.next().onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Clears any full-text-search sync triggers left after a migration. This schema declares
        // no FTS tables, which is why the shadow-table map in createInvalidationTracker is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 32 equals the number of Players columns added below.
        final HashMap<String, TableInfo.Column> _columnsPlayers = new HashMap<String, TableInfo.Column>(32);
        // The arguments are name, type, NOT NULL, primary-key position and default value. pid is
        // the only column with position 1, making it the single-column key, and every other column
        // uses 0.
        _columnsPlayers.put("pid", new TableInfo.Column("pid", "TEXT", true, 1, null, 1));
        _columnsPlayers.put("match_id", new TableInfo.Column("match_id", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("databaseStatus", new TableInfo.Column("databaseStatus", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("IntersDate", new TableInfo.Column("IntersDate", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("player_id", new TableInfo.Column("player_id", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("last_match", new TableInfo.Column("last_match", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("match_status", new TableInfo.Column("match_status", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("credit", new TableInfo.Column("credit", "REAL", true, 0, null, 1));
        _columnsPlayers.put("check", new TableInfo.Column("check", "INTEGER", false, 0, null, 1));
        _columnsPlayers.put("SevenCount", new TableInfo.Column("SevenCount", "INTEGER", false, 0, null, 1));
        _columnsPlayers.put("fiveCount", new TableInfo.Column("fiveCount", "INTEGER", false, 0, null, 1));
        _columnsPlayers.put("selection_percent_cap", new TableInfo.Column("selection_percent_cap", "REAL", true, 0, null, 1));
        _columnsPlayers.put("selection_percent_vc_cap", new TableInfo.Column("selection_percent_vc_cap", "REAL", true, 0, null, 1));
        _columnsPlayers.put("points", new TableInfo.Column("points", "REAL", true, 0, null, 1));
        _columnsPlayers.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsPlayers.put("player_role", new TableInfo.Column("player_role", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("player_type", new TableInfo.Column("player_type", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("battingStyle", new TableInfo.Column("battingStyle", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("bowlingStyle", new TableInfo.Column("bowlingStyle", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("born", new TableInfo.Column("born", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("isAddedd", new TableInfo.Column("isAddedd", "INTEGER", true, 0, null, 1));
        _columnsPlayers.put("isCaptain", new TableInfo.Column("isCaptain", "INTEGER", true, 0, null, 1));
        _columnsPlayers.put("isViceCaptain", new TableInfo.Column("isViceCaptain", "INTEGER", true, 0, null, 1));
        _columnsPlayers.put("isFirst", new TableInfo.Column("isFirst", "INTEGER", true, 0, null, 1));
        _columnsPlayers.put("team_name", new TableInfo.Column("team_name", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("start_dt", new TableInfo.Column("start_dt", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("selection_percent", new TableInfo.Column("selection_percent", "REAL", true, 0, null, 1));
        _columnsPlayers.put("isPlaying", new TableInfo.Column("isPlaying", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayers = new TableInfo("Players", _columnsPlayers, _foreignKeysPlayers, _indicesPlayers);
        // Reads the schema actually present in the file and compares its columns, foreign keys and
        // indices with the expected description.
        final TableInfo _existingPlayers = TableInfo.read(_db, "Players");
        // Players is checked first, so a mismatch there returns at once and MyTeam is never
        // inspected. The message names only the first failing table, showing what was expected and
        // what was found.
        if (! _infoPlayers.equals(_existingPlayers)) {
          return new RoomOpenHelper.ValidationResult(false, "Players(com.torlaro.android.models.Players).\n"
                  + " Expected:\n" + _infoPlayers + "\n"
                  + " Found:\n" + _existingPlayers);
        }
        // The initial capacity of 40 equals the number of MyTeam columns added below.
        final HashMap<String, TableInfo.Column> _columnsMyTeam = new HashMap<String, TableInfo.Column>(40);
        // dbteam_id is a TEXT NOT NULL primary key, matching PRIMARY KEY(`dbteam_id`) in
        // createAllTables.
        _columnsMyTeam.put("dbteam_id", new TableInfo.Column("dbteam_id", "TEXT", true, 1, null, 1));
        _columnsMyTeam.put("team_type", new TableInfo.Column("team_type", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 0, null, 1));
        _columnsMyTeam.put("selectedTeam", new TableInfo.Column("selectedTeam", "INTEGER", false, 0, null, 1));
        _columnsMyTeam.put("match_id", new TableInfo.Column("match_id", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("wk_count", new TableInfo.Column("wk_count", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("ar_count", new TableInfo.Column("ar_count", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("bat_count", new TableInfo.Column("bat_count", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("bowl_count", new TableInfo.Column("bowl_count", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("team1Count", new TableInfo.Column("team1Count", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("team2Count", new TableInfo.Column("team2Count", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("teamName", new TableInfo.Column("teamName", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("player_id", new TableInfo.Column("player_id", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("cap_id", new TableInfo.Column("cap_id", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("captainName", new TableInfo.Column("captainName", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("vice_cap_id", new TableInfo.Column("vice_cap_id", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("viceCaptainName", new TableInfo.Column("viceCaptainName", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("wicket", new TableInfo.Column("wicket", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("batting", new TableInfo.Column("batting", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("allRounders", new TableInfo.Column("allRounders", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("bowlers", new TableInfo.Column("bowlers", "TEXT", false, 0, null, 1));
        // credit is the only REAL column in MyTeam and is NOT NULL, while points here is TEXT,
        // unlike the REAL points column in Players.
        _columnsMyTeam.put("credit", new TableInfo.Column("credit", "REAL", true, 0, null, 1));
        _columnsMyTeam.put("rank", new TableInfo.Column("rank", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("user_team_name", new TableInfo.Column("user_team_name", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("winning_amount", new TableInfo.Column("winning_amount", "TEXT", false, 0, null, 1));
        // isJoinContest and team_id are the only NOT NULL columns in MyTeam apart from the key and
        // credit.
        _columnsMyTeam.put("isJoinContest", new TableInfo.Column("isJoinContest", "INTEGER", true, 0, null, 1));
        _columnsMyTeam.put("team1Name", new TableInfo.Column("team1Name", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("team2Name", new TableInfo.Column("team2Name", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("joined_Id", new TableInfo.Column("joined_Id", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("center", new TableInfo.Column("center", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("captainPhoto", new TableInfo.Column("captainPhoto", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("viceCaptainPhoto", new TableInfo.Column("viceCaptainPhoto", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("captain_role", new TableInfo.Column("captain_role", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("vice_captain_role", new TableInfo.Column("vice_captain_role", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("expert_team_name", new TableInfo.Column("expert_team_name", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("expert_photo", new TableInfo.Column("expert_photo", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyTeam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyTeam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyTeam = new TableInfo("MyTeam", _columnsMyTeam, _foreignKeysMyTeam, _indicesMyTeam);
        final TableInfo _existingMyTeam = TableInfo.read(_db, "MyTeam");
        if (! _infoMyTeam.equals(_existingMyTeam)) {
          return new RoomOpenHelper.ValidationResult(false, "MyTeam(com.torlaro.android.models.MyTeam).\n"
                  + " Expected:\n" + _infoMyTeam + "\n"
                  + " Found:\n" + _existingMyTeam);
        }
        // Reached only when both tables match exactly, which lets RoomOpenHelper finish opening
        // the file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4987fd4e2501e0c7ede508ab8b2962ac", "015ac98a9935e65f11bb268887b8fcad");
    // The file name comes from the Room configuration, and _openHelper is installed as the
    // callback. That callback is how createAllTables, onValidateSchema and the migration steps get
    // invoked when the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views to map back to base
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to either table invalidate observers registered on them, which is what lets
    // observable queries refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Players","MyTeam");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the database was built to allow that.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Players`");
      _db.execSQL("DELETE FROM `MyTeam`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls it back if a DELETE threw. The checkpoint then
      // flushes the write-ahead log into the main file before any compaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List getAutoMigrations(
      Map autoMigrationSpecs) {
    // Returns an empty list, so no automatic migrations are applied and version changes rely on
    // migrations supplied to the builder.
    return new ArrayList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs(
        ) {
    final Set _requiredAutoMigrationSpecs = new HashSet();
    return _requiredAutoMigrationSpecs;
  }

  @Override
  protected Map getRequiredTypeConverters() {
    // Maps the DAO class to the converter classes it declares it needs. Room uses this map to
    // check that each required converter was supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MatchDataDao.class, MatchDataDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MatchDataDao getTeamDao() {
    // Double-checked creation: the unlocked read serves every call after the first, and the second
    // null check under the lock stops two threads from each building a DAO.
    if (_teamDao != null) {
      return _teamDao;
    } else {
      synchronized(this) {
        if(_teamDao == null) {
          _teamDao = new MatchDataDaoImpl(this);
        }
        return _teamDao;
      }
    }
  }
}
