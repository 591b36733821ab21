/*
 * Stores one GloboIdUser as Gson JSON under "globoUser" in the private "sharedPreferencesSettings"
 * preferences, and the user property reads it back.
 */
package com.selvoro.core.globoid.data

import android.content.Context
import com.selvoro.core.globoid.model.GloboIdUser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GloboIdSharedPreferences(val context: Context) {

    private val sharedPreferences =
        context.getSharedPreferences(
            "sharedPreferencesSettings",
            Context.MODE_PRIVATE
        )

    var user: GloboIdUser?
        get() {
            val stringUser = sharedPreferences.getString("globoUser", null)
            return stringUser?.let {
                try {
                    // JSON that won't parse is logged and read as null, the same as when no user
                    // is stored.
                    Gson().fromJson(stringUser, object : TypeToken<GloboIdUser>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        set(value) {
            val editor = sharedPreferences.edit()
            // Gson also serialises a null value, so setting null writes a JSON string instead of
            // removing the key.
            editor.putString(
                "globoUser",
                Gson().toJson(value, object : TypeToken<GloboIdUser>() {}.type)
            )?.apply()
            editor.apply()
        }
}
