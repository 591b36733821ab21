/*
 * Persists one value of T as a Java-serialized object in an app-private file named fileName, and
 * does all file work on the IO dispatcher. load turns any failure into null, while save lets its
 * exceptions reach the caller. Subclasses can override deserialize to change how the stream is
 * read.
 */
package com.selvoro.video.player.util

import android.content.Context
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal open class InternalFileStorage<T>(
    val context: Context,
    private val fileName: String
) : AsyncDataStore<T> {

    override suspend fun load(): T? {
        // Every Exception is caught, so a missing file, corrupt bytes and an unknown class all
        // look the same as having no data.
        return try {
            withContext(Dispatchers.IO) {
                ObjectInputStream(context.openFileInput(fileName)).use {
                    deserialize(it)
                }
            }
        } catch (ex: Exception) {
            null
        }
    }

    override suspend fun save(data: T) {
        return withContext(Dispatchers.IO) {
            // MODE_PRIVATE replaces any earlier contents of the file instead of appending to them.
            ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE)).use { it.writeUnshared(data) }
        }
    }

    override suspend fun hasData(): Boolean {
        // This only checks that the file exists, so load can still return null when hasData is
        // true.
        return withContext(Dispatchers.IO) { context.getFileStreamPath(fileName).exists() }
    }

    override suspend fun delete(): Boolean {
        return withContext(Dispatchers.IO) { context.deleteFile(fileName) }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class, ClassNotFoundException::class)
    protected open fun deserialize(stream: ObjectInputStream): T {
        // The cast is unchecked under erasure, so a stored object of the wrong type fails only
        // where the caller uses it as T.
        return stream.readUnshared() as T
    }
}
