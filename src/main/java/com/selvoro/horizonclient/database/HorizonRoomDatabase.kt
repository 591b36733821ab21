/*
 * Room database holding event records, anonymous identities and schema references, with converters
 * for events and tokens. getDatabase builds one process-wide instance named "horizon_database"
 * from the application context. It registers the 1-to-2 migration, so a version-1 file is upgraded
 * in place by adding the two newer tables.
 */
package com.selvoro.horizonclient.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.selvoro.horizonclient.database.converter.EventsConverter
import com.selvoro.horizonclient.database.converter.TokenConverter
import app.database.EventDao
import app.database.ReadDao
import app.database.SchemaDao
import tracking.AnonymousIdentity
import tracking.EventRecord
import tracking.SchemaRef

/**
 * Version 2 matches the migration's end version. Raising it needs a new Migration, or Room fails
 * when opening an older file.
 */
@Database(
  entities = [EventRecord::class, AnonymousIdentity::class, SchemaRef::class],
  version = 2,
  exportSchema = false,
)
@TypeConverters(EventsConverter::class, TokenConverter::class)
abstract class HorizonRoomDatabase : RoomDatabase() {
  abstract fun eventDao(): EventDao
  abstract fun anonymousDao(): ReadDao
  abstract fun schemaDao(): SchemaDao

  companion object {
    /**
     * Volatile so an instance built in one thread is seen by threads reading it outside the
     * synchronized block.
     */
    @Volatile
    private var instance: HorizonRoomDatabase? = null

    val migration_1_2 = object : Migration(1, 2) {
      override fun migrate(database: SupportSQLiteDatabase) {
        // These columns must match the entity, because Room checks the schema after migrating. IF
        // NOT EXISTS keeps a rerun harmless.
        database.execSQL(
          """            CREATE TABLE IF NOT EXISTS `anonymous_table` (
            `anonymousId` TEXT NOT NULL,
            `id` TEXT NOT NULL,
            PRIMARY KEY(`id`)
)"""
        )
        database.execSQL(
          """    CREATE TABLE IF NOT EXISTS `schemas_table` (
    `id` TEXT NOT NULL PRIMARY KEY,
    `schemaName` TEXT NOT NULL
)"""
        )
      }
    }

    fun getDatabase(context: Context): HorizonRoomDatabase =
      instance ?: synchronized(this) {
        Room.databaseBuilder(
          context.applicationContext,
          HorizonRoomDatabase::class.java,
          "horizon_database"
        )
          .addMigrations(migration_1_2)
          .build().also { instance = it }
      }
  }
}
