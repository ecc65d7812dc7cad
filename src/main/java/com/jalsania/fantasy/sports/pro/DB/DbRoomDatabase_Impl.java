/*
 * Opens the SQLite file behind a Room database, at schema version 3, that holds one table,
 * `leaderboard_db`, and hands out a single lazily created `DbDao`. On open, Room's
 * `RoomOpenHelper` does one of two things: for a new file it calls `createAllTables`, and for an
 * existing file it runs the migration hooks and then `onValidateSchema`. `onOpen` then records the
 * database and starts invalidation tracking before user callbacks run. The identity hash written
 * into `room_master_table` is compared with the first hash string passed to `RoomOpenHelper`,
 * which accepts the second string as a legacy alternative. `clearAllTables` empties the table
 * inside a transaction, then checkpoints and vacuums.
 */
package com.jalsania.fantasy.sports.pro.DB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DbRoomDatabase_Impl extends DbRoomDatabase {
  // Cached DAO instance; it is volatile so that the unlocked null check in `dbDao` on one thread
  // sees a fully built instance published by another thread.
  private volatile DbDao _dbDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Room compares version 3 with the file's stored version to choose between creating the
    // tables, migrating, or rebuilding destructively.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // This must stay in step with `onValidateSchema`, which expects 37 columns: the key, the
        // user id, the team name, eleven id/name/points triples (33), and the total, so 3 + 33 + 1
        // = 37. Every column is TEXT, points included, and only the primary key `dbcontest_playid`
        // is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `leaderboard_db` (`dbcontest_playid` TEXT NOT NULL, `dbcontest_userid` TEXT, `dbteamName` TEXT, `dbplayerId1` TEXT, `dbplayerName1` TEXT, `dbplayerPoints1` TEXT, `dbplayerId2` TEXT, `dbplayerName2` TEXT, `dbplayerPoints2` TEXT, `dbplayerId3` TEXT, `dbplayerName3` TEXT, `dbplayerPoints3` TEXT, `dbplayerId4` TEXT, `dbplayerName4` TEXT, `dbplayerPoints4` TEXT, `dbplayerId5` TEXT, `dbplayerName5` TEXT, `dbplayerPoints5` TEXT, `dbplayerId6` TEXT, `dbplayerName6` TEXT, `dbplayerPoints6` TEXT, `dbplayerId7` TEXT, `dbplayerName7` TEXT, `dbplayerPoints7` TEXT, `dbplayerId8` TEXT, `dbplayerName8` TEXT, `dbplayerPoints8` TEXT, `dbplayerId9` TEXT, `dbplayerName9` TEXT, `dbplayerPoints9` TEXT, `dbplayerId10` TEXT, `dbplayerName10` TEXT, `dbplayerPoints10` TEXT, `dbplayerId11` TEXT, `dbplayerName11` TEXT, `dbplayerPoints11` TEXT, `dbpointsTotal` TEXT, PRIMARY KEY(`dbcontest_playid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the one row Room reads the hash from; INSERT OR REPLACE overwrites it when
        // the tables are created again rather than adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ef4e61a0ded21092e0d3c449c68b144')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Room reaches this when it falls back to a destructive migration; after the drop,
        // `createAllTables` rebuilds the table, so all saved rows are lost.
        db.execSQL("DROP TABLE IF EXISTS `leaderboard_db`");
        // The callback list may be unset when the builder registered no callbacks, so each loop
        // that notifies callbacks guards against null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is assigned and tracking is initialised before the user callbacks run, so
        // code in `onOpen` callbacks can already query through this instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // This is Room's standard step before migrating: it removes any FTS sync triggers so that
        // migration statements can alter tables without firing them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The capacity of 37 matches the column count. Each `Column` takes a name, a type, a
        // not-null flag, and a primary-key position (1 for the key and 0 for the others), followed
        // by a null default value.
        final HashMap<String, TableInfo.Column> _columnsLeaderboardDb = new HashMap<String, TableInfo.Column>(37);
        _columnsLeaderboardDb.put("dbcontest_playid", new TableInfo.Column("dbcontest_playid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbcontest_userid", new TableInfo.Column("dbcontest_userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbteamName", new TableInfo.Column("dbteamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerId1", new TableInfo.Column("dbplayerId1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerName1", new TableInfo.Column("dbplayerName1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerPoints1", new TableInfo.Column("dbplayerPoints1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerId2", new TableInfo.Column("dbplayerId2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerName2", new TableInfo.Column("dbplayerName2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerPoints2", new TableInfo.Column("dbplayerPoints2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerId3", new TableInfo.Column("dbplayerId3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerName3", new TableInfo.Column("dbplayerName3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerPoints3", new TableInfo.Column("dbplayerPoints3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerId4", new TableInfo.Column("dbplayerId4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerName4", new TableInfo.Column("dbplayerName4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerPoints4", new TableInfo.Column("dbplayerPoints4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerId5", new TableInfo.Column("dbplayerId5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerName5", new TableInfo.Column("dbplayerName5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerPoints5", new TableInfo.Column("dbplayerPoints5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerId6", new TableInfo.Column("dbplayerId6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerName6", new TableInfo.Column("dbplayerName6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerPoints6", new TableInfo.Column("dbplayerPoints6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerId7", new TableInfo.Column("dbplayerId7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerName7", new TableInfo.Column("dbplayerName7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerPoints7", new TableInfo.Column("dbplayerPoints7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerId8", new TableInfo.Column("dbplayerId8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerName8", new TableInfo.Column("dbplayerName8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerPoints8", new TableInfo.Column("dbplayerPoints8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerId9", new TableInfo.Column("dbplayerId9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerName9", new TableInfo.Column("dbplayerName9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerPoints9", new TableInfo.Column("dbplayerPoints9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerId10", new TableInfo.Column("dbplayerId10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerName10", new TableInfo.Column("dbplayerName10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerPoints10", new TableInfo.Column("dbplayerPoints10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerId11", new TableInfo.Column("dbplayerId11", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerName11", new TableInfo.Column("dbplayerName11", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbplayerPoints11", new TableInfo.Column("dbplayerPoints11", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardDb.put("dbpointsTotal", new TableInfo.Column("dbpointsTotal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign-key and index sets are empty, so an index or foreign key found on
        // disk makes the `equals` check below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeaderboardDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeaderboardDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeaderboardDb = new TableInfo("leaderboard_db", _columnsLeaderboardDb, _foreignKeysLeaderboardDb, _indicesLeaderboardDb);
        // This reads the table's actual shape from the open file; if the table is missing, the
        // result cannot equal the expected `TableInfo`.
        final TableInfo _existingLeaderboardDb = TableInfo.read(db, "leaderboard_db");
        if (! _infoLeaderboardDb.equals(_existingLeaderboardDb)) {
          // A false result carries the Expected and Found descriptions, and `RoomOpenHelper` turns
          // it into an exception when the database opens.
          return new RoomOpenHelper.ValidationResult(false, "leaderboard_db(com.jalsania.fantasy.sports.pro.DB.DbListModel).\n"
                  + " Expected:\n" + _infoLeaderboardDb + "\n"
                  + " Found:\n" + _existingLeaderboardDb);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0ef4e61a0ded21092e0d3c449c68b144", "3b70d7e52d6cfd3f8d8a60d827d44ea1");
    // The file name and context come from the builder's configuration, and the callback above is
    // attached, so every create, upgrade or open of this file passes through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table and view maps are empty because the schema has no FTS tables or views, so
    // the tracker watches only `leaderboard_db`.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "leaderboard_db");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the database class rather than on `_db` directly, so
      // Room's own transaction bookkeeping and invalidation hooks apply to the DELETE.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `leaderboard_db`");
      super.setTransactionSuccessful();
    } finally {
      // Running this in `finally` closes the transaction even if the DELETE throws; in that case
      // `setTransactionSuccessful` was skipped, so the delete is rolled back.
      super.endTransaction();
      // A full WAL checkpoint moves the committed delete into the main database file before the
      // VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO to the converter classes its implementation reports, so Room can check that
    // each needed converter was supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DbDao.class, DbDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations, so this set and the list below are both empty, and upgrades
    // depend only on migrations supplied to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DbDao dbDao() {
    // Fast path without locking once the DAO exists.
    if (_dbDao != null) {
      return _dbDao;
    } else {
      synchronized(this) {
        // The second check, made under the lock, ensures that when two threads both pass the first
        // check, only one `DbDao_Impl` is ever created and both receive it.
        if(_dbDao == null) {
          _dbDao = new DbDao_Impl(this);
        }
        return _dbDao;
      }
    }
  }
}
