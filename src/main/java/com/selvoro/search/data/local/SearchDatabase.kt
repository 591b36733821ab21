/*
 * Room database with only the RecentSearch table at schema version 1, exposing its DAO. Because
 * exportSchema is false, no schema file is written.
 */
package com.selvoro.search.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.selvoro.search.data.local.dao.RecentSearchDao
import com.selvoro.search.data.local.entity.RecentSearch

@Database(
    entities = [RecentSearch::class],
    version = 1,
    exportSchema = false
)
abstract class SearchDatabase : RoomDatabase() {
    abstract val recentSearchDao: RecentSearchDao
}
