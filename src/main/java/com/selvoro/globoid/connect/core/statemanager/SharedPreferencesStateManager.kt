/*
 * Persists StateManager values as JSON strings in a private SharedPreferences file, one string per
 * key. Writes pass through Gson and reads are turned back into the caller's class, with adapters
 * registered for Uri and Date. Any Gson exception on either path becomes null. A single
 * process-wide instance is created by initialize and must exist before getInstance is called.
 */
package com.selvoro.globoid.connect.core.statemanager

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.selvoro.globoid.connect.core.serialization.DateTypeAdapter
import com.selvoro.globoid.connect.core.serialization.UriDeserializer
import com.selvoro.globoid.connect.core.serialization.UriSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date

private const val KEY = "GloboID"

internal class SharedPreferencesStateManager private constructor(
    context: Context
): StateManager {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE)
    private val gson: Gson =
        GsonBuilder()
            .registerTypeAdapter(Uri::class.java, UriSerializer())
            .registerTypeAdapter(Uri::class.java, UriDeserializer())
            .registerTypeAdapter(Date::class.java, DateTypeAdapter())
            .create()

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    override fun clear() {
        sharedPreferences
            .edit()
            .clear()
            .apply()
    }

    override fun <T> get(key: String, type: Class<T>): T? =
        getFromSharedPreferences(key, type)

    override fun <T> put(key: String, value: T) {
        putInSharedPreferences(key, value)
    }

    /**
     * A missing key and a string that fails to parse both give null, so callers cannot tell the
     * two apart.
     */
    private fun <T> getFromSharedPreferences(key: String, type: Class<T>): T? =
        sharedPreferences
            .getString(key, null)
            ?.let { deserialize(it, type) }

    /**
     * A value Gson cannot serialize becomes null, and putString with null removes the key instead
     * of storing anything.
     */
    private fun <T> putInSharedPreferences(key: String, value: T) {
        sharedPreferences
            .edit()
            .putString(key, serialize(value))
            .apply()
    }

    private fun <T> deserialize(json: String, type: Class<T>): T? = tryOrNull {
        gson.fromJson(json, type)
    }

    private fun <T> serialize(value: T): String? = tryOrNull { gson.toJson(value) }

    private fun <T> tryOrNull(action: () -> T?) = try {
        action.invoke()
    } catch (exception: Exception) {
        null
    }

    companion object {
        private var _instance: StateManager? = null
        fun getInstance(): StateManager = _instance
                ?: throw IllegalStateException("GloboIdConnect must be initialized")

        fun initialize(
            context: Context
        ) {
            // Later calls are ignored, so the Context passed first is kept for the life of the
            // process.
            if (_instance != null) {
                return
            }
            _instance =
                SharedPreferencesStateManager(
                    context = context
                )
        }
    }
}
