/*
 * Keeps four values in one private SharedPreferences file whose name starts with the app's package
 * name: a data string, a cache timestamp, a proceed-click date string and a float version code.
 * Every getter and setter opens that file through getPrefs, so all of them read and write the same
 * store. The object holds no state of its own.
 */
package app.lgpd

import android.content.Context
import android.content.SharedPreferences

import java.util.Date

object LgpdStorage {
    fun getLgpdData(context: Context): String? {
        return getPrefs(context).getString("GLOBOCOM_NATIVE_LGPD_DATA", null)
    }

    // Falls back to the current time when no cache date was stored yet
    fun getCacheDate(context: Context): Long? {
        return getPrefs(context).getLong("GLOBOCOM_NATIVE_LGPD_CACHE_DATE", Date().time)
    }

    fun getProceedClickDate(context: Context): String? {
        return getPrefs(context).getString("GLOBOCOM_NATIVE_PROCEED_CLICK_DATE", null)
    }

    /**
     * The package name is joined to the suffix with no separator. MODE_PRIVATE limits access to
     * this app's own user id.
     */
    fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            context.packageName + "GLOBOCOM_NATIVE_LGPD", Context.MODE_PRIVATE
        )
    }

    /**
     * Returns 2.0 when no version code has been saved yet.
     */
    fun getVersionCode(context: Context): Float {
        return getPrefs(context).getFloat("GLOBOCOM_NATIVE_LGPD_VERSION_CODE", 2.0f)
    }

    /**
     * apply() makes the new value visible to later getters at once but writes to disk in the
     * background without waiting. The same holds for every setter below.
     */
    fun setLgpdData(context: Context, data: String) {
        val editor = getPrefs(context).edit()
        editor.putString(
            "GLOBOCOM_NATIVE_LGPD_DATA", data
        )
        editor.apply()
    }

    fun setCacheDate(context: Context, cacheDate: Long) {
        val editor = getPrefs(context).edit()
        editor.putLong("GLOBOCOM_NATIVE_LGPD_CACHE_DATE", cacheDate)
        editor.apply()
    }

    fun setProceedClickDate(context: Context, data: String) {
        val editor = getPrefs(context).edit()
        editor.putString(
            "GLOBOCOM_NATIVE_PROCEED_CLICK_DATE", data
        )
        editor.apply()
    }

    fun setVersionCode(context: Context, versionCode: Float) {
        val editor = getPrefs(context).edit()
        editor.putFloat("GLOBOCOM_NATIVE_LGPD_VERSION_CODE", versionCode)
        editor.apply()
    }
}
