/*
 * Reads and writes string tokens under keys the caller chooses, in the same
 * "sharedPreferencesSettings" file that GloboIdSharedPreferences uses.
 */
package com.selvoro.core.globoid.data

import android.content.Context

class HorizonSharedPreferences(context: Context) {

    private val sharedPreferences =
        context.getSharedPreferences(
            "sharedPreferencesSettings",
            Context.MODE_PRIVATE
        )

    /**
     * A missing key returns the default, which is an empty string unless the caller passes
     * another.
     */
    fun getHorizonToken(key: String, default: String = ""): String? =
        sharedPreferences.getString(key, default)

    fun setHorizonToken(key: String, token: String?) = sharedPreferences.edit().putString(key, token).apply()
}
