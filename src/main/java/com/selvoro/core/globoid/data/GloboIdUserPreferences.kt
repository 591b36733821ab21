/*
 * Persists the signed-in user's state in two stores: a private SharedPreferences file holding
 * Gson-encoded objects, and a DataStore reached through the Koin-injected UserPreferences holding
 * the logged-in flag, several ID and token strings and arbitrary JSON values. Getters return a
 * Flow or suspend and take its first value, falling back to false or an empty string. Most setters
 * launch on a shared IO scope and return at once, so a read right after may still see the old
 * value. setUserLoggedIn joins its write, and updateGloboIdUrban and setUrbanId call setPreference
 * in the caller's coroutine. Null IDs are stored as empty strings, which reads cannot tell apart
 * from an unset key.
 */
package com.selvoro.core.globoid.data

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvoro.core.globoid.model.GloboIdUser
import com.selvoro.core.utils.UserPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class GloboIdUserPreferences(context: Context) : KoinComponent {
    /**
     * The scope is never cancelled, so launched writes keep running after the caller is gone.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Resolved from Koin on first use, not at construction.
     */
    private val userPreferences: UserPreferences by inject()
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key and a JSON string that decodes to null both give defaultValue, while malformed
     * JSON is not caught and Gson's exception reaches the caller. Example: with nothing stored
     * under key, get(key, fallback, type) returns fallback.
     */
    fun <T> get(key: String, defaultValue: T?, typeToken: Type): T? {
        return sharedPreferences.getString(key, null)?.let {
            Gson().fromJson(it, typeToken)
        } ?: defaultValue
    }
    
    // DataStore methods for logged in state
    fun getIsUserLogged(): Flow<Boolean> = userPreferences.getPreference(LOGGED_IN_DS_KEY, false)
    suspend fun setUserLoggedIn(loggedIn: Boolean) {
        // Launched on the class scope and joined, so this returns once the flag is written and a
        // read right after sees the new value.
        coroutineScope.launch {
            userPreferences.setPreference(LOGGED_IN_DS_KEY, loggedIn)
        }.join()
    }

    // Shared Preferences methods for user object
    fun setUser(key: String, value: GloboIdUser?) {
        val editor = sharedPreferences.edit()
        // The explicit TypeToken makes Gson encode by the declared GloboIdUser type, so read it
        // back with get and the same type.
        editor.putString(key, Gson().toJson(value, object : TypeToken<GloboIdUser>() {}.type))?.apply()
        editor.apply()
    }

    // DataStore methods for user's GloboId
    fun getGloboIdUserFromDS(key: String): Flow<String> = userPreferences.getPreference(stringPreferencesKey(key), "")
    suspend fun getGloboId(): String = userPreferences.getPreference(PREF_USER_GLOBOID_DS_KEY, "").first()
    /**
     * Returns before the value is written.
     */
    fun updateGloboId(globoId: String?) {
        coroutineScope.launch {
            userPreferences.setPreference(PREF_USER_GLOBOID_DS_KEY, globoId ?: "")
        }
    }
    /**
     * Unlike updateGloboId, this calls setPreference in the caller's coroutine instead of
     * launching on the class scope.
     */
    suspend fun updateGloboIdUrban(globoId: String?) {
        userPreferences.setPreference(PREF_USER_GLOBOID_URBAN_DS_KEY, globoId ?: "")
    }

    // DataStore methods for user's Urban ID
    suspend fun getUrbanId(): String = userPreferences.getPreference(PREF_URBAN_ID_DS_KEY, "").first()
    suspend fun setUrbanId(id: String) {
        userPreferences.setPreference(PREF_URBAN_ID_DS_KEY, id)
    }

    // DataStore methods for Anonymous ID
    suspend fun getAnonymousId(): String = userPreferences.getPreference(PREF_ANONYMOUS_ID_DS_KEY, "").first()
    suspend fun getAnonymousIdPublicValue(): String = userPreferences.getPreference(PREF_ANONYMOUS_ID_PUBLIC_VALUE_DS_KEY, "").first()
    fun updateAnonymousId(anonymousId: String) {
        coroutineScope.launch {
            userPreferences.setPreference(PREF_ANONYMOUS_ID_DS_KEY, anonymousId)
        }
    }
    fun updateAnonymousIdPublicValue(anonymousId: String) {
        coroutineScope.launch {
            userPreferences.setPreference(PREF_ANONYMOUS_ID_PUBLIC_VALUE_DS_KEY, anonymousId)
        }
    }

    // DataStore methods for user's GLBID
    suspend fun getUserGlbId(): String = userPreferences.getPreference(PREF_USER_GLBID_DS_KEY, "").first()
    fun setUserGlbId(glbId: String?) {
        coroutineScope.launch {
            userPreferences.setPreference(PREF_USER_GLBID_DS_KEY, glbId ?: "")
        }
    }

    // DataStore methods for user's token ID
    suspend fun getUserTokenId(): String = userPreferences.getPreference(PREF_USER_TOKEN_ID_DS_KEY, "").first()
    fun setUserTokenId(tokenId: String?) {
        coroutineScope.launch {
            userPreferences.setPreference(PREF_USER_TOKEN_ID_DS_KEY, tokenId ?: "")
        }
    }

    // DataStore methods for user's access token
    suspend fun getUserAccessToken(): String = userPreferences.getPreference(PREF_USER_ACCESS_TOKEN_DS_KEY, "").first()
    fun setUserAccessToken(accessToken: String?) {
        coroutineScope.launch {
            userPreferences.setPreference(PREF_USER_ACCESS_TOKEN_DS_KEY, accessToken ?: "")
        }
    }

    // Generic DataStore getter with JSON deserialization
    private fun <T> getFromDataStore(key: String, defaultValue: T, typeToken: Type): Flow<T> {
        val prefKey = stringPreferencesKey(key)
        return userPreferences.getPreference(prefKey, "").map { jsonString ->
            if (jsonString.isNotEmpty()) {
                try {
                    Gson().fromJson(jsonString, typeToken)
                } catch (e: Exception) {
                    Timber.e(e, "Error deserializing JSON from DataStore: $key")
                    defaultValue
                }
            } else {
                defaultValue
            }
        }
    }
    
    /**
     * Suspends for one emission only, so later changes are not observed.
     */
    suspend fun <T> getFromDataStoreSync(key: String, defaultValue: T, typeToken: Type): T {
        return getFromDataStore(key, defaultValue, typeToken).first()
    }

    // Generic DataStore setter with JSON serialization
    fun <T> setInDataStore(key: String, value: T?) {
        coroutineScope.launch {
            val prefKey = stringPreferencesKey(key)
            val jsonString = if (value != null) {
                Gson().toJson(value)
            } else {
                ""
            }
            userPreferences.setPreference(prefKey, jsonString)
        }
    }

    /**
     * The string names are the stored identities, so renaming one makes values saved under the old
     * name unreachable.
     */
    companion object {
        const val SHARED_PREF_NAME = "sharedPreferencesSettings"
        const val PREF_GLOBO_USER = "globoUser"
        
        // Preferences DataStore keys
        val LOGGED_IN_DS_KEY = booleanPreferencesKey("loggedIn")
        val PREF_ANONYMOUS_ID_DS_KEY = stringPreferencesKey("anonymousId")
        val PREF_ANONYMOUS_ID_PUBLIC_VALUE_DS_KEY = stringPreferencesKey("anonymousId_publicvalue")
        val PREF_USER_GLOBOID_DS_KEY = stringPreferencesKey("userGloboId")
        val PREF_USER_GLOBOID_URBAN_DS_KEY = stringPreferencesKey("userGloboIdUrban")
        val PREF_URBAN_ID_DS_KEY = stringPreferencesKey("urbanId")
        val PREF_USER_GLBID_DS_KEY = stringPreferencesKey("userGLBID")
        val PREF_USER_TOKEN_ID_DS_KEY = stringPreferencesKey("userTokenId")
        val PREF_USER_ACCESS_TOKEN_DS_KEY = stringPreferencesKey("userAccessToken")
    }
}
