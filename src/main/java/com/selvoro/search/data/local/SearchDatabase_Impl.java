/*
 * Backs the search module's SQLite store, which holds a single table of recent searches.
 * createOpenDelegate supplies the create, drop and schema-check hooks that Room calls when it
 * opens the database at version 1. createInvalidationTracker and the onOpen hook together let
 * observable queries learn when that table changes. The DAO is built lazily on first request and
 * shared afterwards, and the type-converter map links it to the converters it declares.
 */
package com.selvoro.search.data.local;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.selvoro.search.data.local.dao.RecentSearchDao;
import com.selvoro.search.data.local.dao.RecentSearchDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchDatabase_Impl extends SearchDatabase {
  /**
   * Cached DAO instance. It is volatile so that a thread reading it outside the lock in
   * getRecentSearchDao sees a fully published object.
   */
  private volatile RecentSearchDao _recentSearchDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 plus two identity hashes. Room compares the hash stored in the database
    // with these to decide whether the schema on disk matches this code.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "05c3aae9aadeff817589f17e152d2874", "60d1d663e26fd8739a6c2fa0b096c19d") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // url is the primary key, so each URL has at most one row, and all five columns reject
        // NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RecentSearch` (`url` TEXT NOT NULL, `product` TEXT NOT NULL, `parent` TEXT NOT NULL, `title` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, so if creation runs again the stored
        // identity hash is overwritten rather than duplicated.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '05c3aae9aadeff817589f17e152d2874')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the entity table is dropped; room_master_table is not touched here.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RecentSearch`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open so the invalidation tracker is attached to this connection. This is
        // what lets observable queries, such as the DAO's flow, learn of writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected shape of RecentSearch, mirroring the CREATE statement. The 1 on url is its
        // primary-key position, 0 means a column is not part of the key, and true means NOT NULL.
        final Map<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(5);
        _columnsRecentSearch.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("product", new TableInfo.Column("product", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("parent", new TableInfo.Column("parent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearch = new TableInfo("RecentSearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        // TableInfo.read inspects the live table. Any difference in columns, types, key, foreign
        // keys or indices fails validation, and the message shows both shapes.
        final TableInfo _existingRecentSearch = TableInfo.read(connection, "RecentSearch");
        if (!_infoRecentSearch.equals(_existingRecentSearch)) {
          return new RoomOpenDelegate.ValidationResult(false, "RecentSearch(com.selvoro.search.data.local.entity.RecentSearch).\n"
                  + " Expected:\n" + _infoRecentSearch + "\n"
                  + " Found:\n" + _existingRecentSearch);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so only RecentSearch is tracked, by name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentSearch");
  }

  @Override
  public void clearAllTables() {
    // The false flag matches the empty foreign-key set declared in validation, so no foreign-key
    // handling is needed while clearing.
    super.performClear(false, "RecentSearch");
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared, so this list and the required spec set below are both
    // empty.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's converter list is empty (see its getRequiredConverters), so only the key is
    // registered here.
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RecentSearchDao getRecentSearchDao() {
    // Double-checked locking. Once the field is set, the fast path skips the lock. The second
    // check inside the lock stops two threads that both passed the first check from building two
    // DAOs.
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        return _recentSearchDao;
      }
    }
  }
}
