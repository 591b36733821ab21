/*
 * Suspending contract to save, load, check and delete one value.
 */
package com.selvoro.video.player.util

interface AsyncDataStore<T> {
    suspend fun save(data: T)
    suspend fun load(): T?
    suspend fun hasData(): Boolean
    suspend fun delete(): Boolean
}
