package com.selvoro.core.widgets.extensions

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Simple memory cache for widget images using Android's LruCache.
 *
 * The cache is created with a maximum size of 20 * 1024 * 1024 and automatically
 * evicts least-recently-used entries when the limit is exceeded.
 */
internal object ImageCache {
    /**
     * There is no sizeOf override, so each bitmap counts as 1. The limit is a number of entries,
     * not bytes.
     */
    private val memoryCache =
        LruCache<String, Bitmap>(20 * 1024 * 1024)

    /**
     * This calls get, so checking for a key also marks the entry as recently used.
     */
    fun contains(key: String): Boolean = memoryCache.get(key) != null

    fun get(key: String): Bitmap? = memoryCache.get(key)

    fun put(
        key: String,
        bitmap: Bitmap,
    ) {
        memoryCache.put(key, bitmap)
    }
}
