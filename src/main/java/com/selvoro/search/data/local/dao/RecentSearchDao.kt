/*
 * Keeps a short history of recent searches. Reads emit the newest three rows by timestamp and emit
 * again when the table changes. updateRecentSearches inserts in one transaction and then deletes
 * every row whose timestamp is outside the newest three.
 */
package com.selvoro.search.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.selvoro.search.data.local.entity.RecentSearch
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentSearchDao {

    @Query("SELECT * FROM recentSearch ORDER BY timestamp DESC LIMIT 3")
    fun getRecentSearches(): Flow<List<RecentSearch>>

    /**
     * REPLACE on the url primary key means repeating a search overwrites its row and refreshes its
     * timestamp, so no duplicate is added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentSearch(recentSearch: RecentSearch)

    @Delete
    suspend fun deleteRecentSearch(recentSearch: RecentSearch)

    @Query("DELETE FROM recentSearch WHERE timestamp NOT IN (SELECT timestamp FROM recentSearch ORDER BY timestamp DESC LIMIT 3)")
    suspend fun removeOlderSearches()

    @Transaction
    suspend fun updateRecentSearches(recentSearch: RecentSearch) {
        insertRecentSearch(recentSearch)
        removeOlderSearches()
    }
}
