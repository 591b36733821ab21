/*
 * Saves and reads single values in a private SharedPreferences file whose name joins the package
 * name and the given file name. The runtime type of the value, or of the default, picks the typed
 * accessor.
 */
package com.selvoro.architecture

import android.content.Context
import android.content.SharedPreferences

/**
 * Defines a wrapper to the [SharedPreferences] that has a single save and retrieve method.
 */
class PreferencesStore(
    private val context: Context,
    private val fileName: String
) {
    private val preferences: SharedPreferences
        get() {
            // The file is looked up again on every access. For example, package a.b with file name
            // user opens a.b_user.
            return context.getSharedPreferences("${context.packageName}_$fileName", Context.MODE_PRIVATE)
        }

    fun put(key: String?, value: Any?) {
        val editor = preferences.edit()

        // A value of any other type, null included, writes nothing, but the empty edit is still
        // applied.
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
        }

        // apply writes in the background and reports no failure.
        editor.apply()
    }

    operator fun get(key: String?, defaultValue: Any?): Any? {
        val preferences = preferences

        // A null or unsupported default returns null, not a stored value.
        return when (defaultValue) {
            is String -> preferences.getString(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            else -> null
        }
    }
}
