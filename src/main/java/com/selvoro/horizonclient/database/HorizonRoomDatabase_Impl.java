/*
 * Room-backed SQLite database with three tables, events_table, anonymous_table and schemas_table,
 * each keyed by a TEXT id. createOpenHelper wires in a RoomOpenHelper delegate that creates,
 * drops, opens and validates those tables and forwards lifecycle events to registered RoomDatabase
 * callbacks. createInvalidationTracker watches the same three tables. The three DAO accessors each
 * lazily build one instance bound to this database under double-checked locking. clearAllTables
 * empties all three tables in one transaction and then compacts the file.
 */
package com.selvoro.horizonclient.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.EventDao;
import app.database.EventDaoImpl;
import app.database.ReadDao;
import app.database.SchemaDao;
import app.database.SchemaDaoImpl;
import app.database.TokenDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HorizonRoomDatabase_Impl extends HorizonRoomDatabase {
    /**
     * Volatile so that a DAO written inside the synchronized block of its accessor is seen fully
     * built by threads reading it on the lock-free fast path.
     */
    private volatile EventDao eventsDao;
    private volatile ReadDao anonymousDao;
    private volatile SchemaDao schemasDao;

    @Override

    public void clearAllTables() {
        // Room's assertNotMainThread fails on the main thread unless the database allows
        // main-thread queries, because the deletes below block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three DELETEs run in one transaction, so either all tables are emptied or, if a
            // statement throws, none are.
            super.beginTransaction();
            db.execSQL("DELETE FROM `events_table`");
            db.execSQL("DELETE FROM `anonymous_table`");
            db.execSQL("DELETE FROM `schemas_table`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failure; if setTransactionSuccessful was not reached,
            // endTransaction rolls the deletes back.
            super.endTransaction();
            // A full WAL checkpoint moves logged pages back into the database file before VACUUM;
            // the returned cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction, so it is skipped while an outer
            // transaction is still active, for example when clearAllTables is called from within
            // one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override

    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so the tracker reports changes only on the three
        // named tables.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "events_table", "anonymous_table", "schemas_table");
    }

    @Override

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is built with schema version 2. On open, RoomOpenHelper compares the hash
        // stored in room_master_table with the hash strings passed after the delegate.
        RoomOpenHelper _roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // These definitions must match the columns, types, NOT NULL flags and primary keys
                // that onValidateSchema expects, or validation fails after migrations.
                db.execSQL("CREATE TABLE IF NOT EXISTS `events_table` (`id` TEXT NOT NULL, `events` TEXT NOT NULL, `validated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `anonymous_table` (`id` TEXT NOT NULL, `anonymousId` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `schemas_table` (`id` TEXT NOT NULL, `schemaName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so recreating the tables
                // overwrites the stored hash instead of adding another row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63066c4114a58ad33bb79dfbcf9bc5de')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used for destructive migration. After the three drops, each registered callback
                // gets onDestructiveMigration in list order; a null list means no callbacks are
                // registered.
                db.execSQL("DROP TABLE IF EXISTS `events_table`");
                db.execSQL("DROP TABLE IF EXISTS `anonymous_table`");
                db.execSQL("DROP TABLE IF EXISTS `schemas_table`");
                List callbacks = HorizonRoomDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int i = 0;

                    for (int size = HorizonRoomDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                        ((RoomDatabase.Callback) HorizonRoomDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs when the file is first created, after createAllTables; callbacks are
                // notified in list order.
                List callbacks = HorizonRoomDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int i = 0;

                    for (int size = HorizonRoomDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                        ((RoomDatabase.Callback) HorizonRoomDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored and the invalidation tracker is initialized on it
                // before user callbacks run, so a callback that queries or observes already has a
                // live connection and tracker.
                HorizonRoomDatabase_Impl.this.mDatabase = db;
                HorizonRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = HorizonRoomDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int i = 0;

                    for (int size = HorizonRoomDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                        ((RoomDatabase.Callback) HorizonRoomDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any FTS content-sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each table is checked by building its expected TableInfo and comparing it with
                // TableInfo.read on the open file. The first mismatch returns an invalid result
                // whose message holds both descriptions, and later tables are not read.
                HashMap eventsColumns = new HashMap(3);
                // Column arguments are the name, the SQL type and NOT NULL, then the primary-key
                // position, where 1 marks id as the sole key column and 0 means the column is not
                // in the key; no default value is set.
                eventsColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
                eventsColumns.put("events", new TableInfo.Column("events", "TEXT", true, 0, (String) null, 1));
                eventsColumns.put("validated", new TableInfo.Column("validated", "INTEGER", true, 0, (String) null, 1));
                HashSet eventsForeignKeys = new HashSet(0);
                HashSet eventsIndices = new HashSet(0);
                TableInfo eventsInfo = new TableInfo("events_table", eventsColumns, eventsForeignKeys, eventsIndices);
                TableInfo eventsExisting = TableInfo.read(db, "events_table");
                if (!eventsInfo.equals(eventsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "events_table(com.selvoro.horizonclient.database.entity.EventsEntity).\n Expected:\n" + eventsInfo + "\n Found:\n" + eventsExisting);
                } else {
                    HashMap anonymousColumns = new HashMap(2);
                    anonymousColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
                    anonymousColumns.put("anonymousId", new TableInfo.Column("anonymousId", "TEXT", true, 0, (String) null, 1));
                    HashSet anonymousForeignKeys = new HashSet(0);
                    HashSet anonymousIndices = new HashSet(0);
                    TableInfo anonymousInfo = new TableInfo("anonymous_table", anonymousColumns, anonymousForeignKeys, anonymousIndices);
                    TableInfo anonymousExisting = TableInfo.read(db, "anonymous_table");
                    if (!anonymousInfo.equals(anonymousExisting)) {
                        return new RoomOpenHelper.ValidationResult(false, "anonymous_table(com.selvoro.horizonclient.database.entity.AnonymousEntity).\n Expected:\n" + anonymousInfo + "\n Found:\n" + anonymousExisting);
                    } else {
                        HashMap schemasColumns = new HashMap(2);
                        schemasColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
                        schemasColumns.put("schemaName", new TableInfo.Column("schemaName", "TEXT", true, 0, (String) null, 1));
                        HashSet schemasForeignKeys = new HashSet(0);
                        HashSet schemasIndices = new HashSet(0);
                        TableInfo schemasInfo = new TableInfo("schemas_table", schemasColumns, schemasForeignKeys, schemasIndices);
                        TableInfo schemasExisting = TableInfo.read(db, "schemas_table");
                        if (!schemasInfo.equals(schemasExisting)) {
                            return new RoomOpenHelper.ValidationResult(false, "schemas_table(com.selvoro.horizonclient.database.entity.SchemasEntity).\n Expected:\n" + schemasInfo + "\n Found:\n" + schemasExisting);
                        } else {
                            // Reached only when all three tables match.
                            return new RoomOpenHelper.ValidationResult(true, (String) null);
                        }
                    }
                }
            }
        }, "63066c4114a58ad33bb79dfbcf9bc5de", "c501a2ba9e9b65c0ab9f144359a2a5e9");
        // The SQLite helper uses the configured file name and routes its create, upgrade and open
        // events into RoomOpenHelper.
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_roomOpenHelper);
        return config.sqliteOpenHelperFactory.create(configBuilder.build());
    }

    @Override

    public List getAutoMigrations(Map autoMigrationSpecsMap) {
        // No auto-migrations are declared, so both this list and the required spec set are empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override

    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        // Room reads this map to learn which type converters each DAO interface requires; each
        // value comes from a static method on the DAO's implementation class.
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(EventDao.class, EventDaoImpl.emptyEvents());
        _typeConvertersMap.put(ReadDao.class, TokenDao.emptyTokens());
        _typeConvertersMap.put(SchemaDao.class, SchemaDaoImpl.emptySchemas());
        return _typeConvertersMap;
    }

    @Override

    public ReadDao anonymousDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second check
        // inside the lock stops two racing threads from each building a TokenDao, so at most one
        // exists per database.
        if (this.anonymousDao != null) {
            return this.anonymousDao;
        } else {
            synchronized (this) {
                if (this.anonymousDao == null) {
                    this.anonymousDao = new TokenDao(this);
                }

                return this.anonymousDao;
            }
        }
    }

    @Override

    public EventDao eventDao() {
        // Same lazy, once-only construction as anonymousDao, here for EventDaoImpl.
        if (this.eventsDao != null) {
            return this.eventsDao;
        } else {
            synchronized (this) {
                if (this.eventsDao == null) {
                    this.eventsDao = new EventDaoImpl(this);
                }

                return this.eventsDao;
            }
        }
    }

    @Override

    public SchemaDao schemaDao() {
        // Same pattern again, creating one SchemaDaoImpl bound to this database.
        if (this.schemasDao != null) {
            return this.schemasDao;
        } else {
            synchronized (this) {
                if (this.schemasDao == null) {
                    this.schemasDao = new SchemaDaoImpl(this);
                }

                return this.schemasDao;
            }
        }
    }
}
