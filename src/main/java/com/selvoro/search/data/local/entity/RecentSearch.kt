/*
 * Room row for one recent search, keyed by URL, where timestamp orders and trims the list.
 */
package com.selvoro.search.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecentSearch (
    @PrimaryKey val url: String,
    val product: String,
    val parent: String,
    val title: String,
    val timestamp: Long
)
