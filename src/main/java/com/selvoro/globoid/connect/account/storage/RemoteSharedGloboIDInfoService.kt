/*
 * Binder stub that gives other processes get, set and getPid access to a private SharedPreferences
 * file named globoid-stored-info.
 */
package com.selvoro.globoid.connect.account.storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Process
import com.selvoro.globoid.connect.IRemoteSharedGloboIdConnectInfoService

class RemoteSharedGloboIDInfoService(context: Context) : IRemoteSharedGloboIdConnectInfoService.Stub() {
    private val prefs: SharedPreferences

    override fun set(key: String?, value: String?) {
        // A null or empty value clears the whole file, not just this key; writes use apply, which
        // updates memory at once and disk later.
        if (value.isNullOrEmpty()) {
            prefs.edit().clear().apply()
        } else {
            prefs.edit().putString(key, value).apply()
        }
    }

    override fun getPid(): Int {
        return Process.myPid()
    }

    override fun get(key: String?): String? {
        return prefs.getString(key, null)
    }

    companion object {
        private const val STORED_INFO_KEY = "globoid-stored-info"
    }

    init {
        prefs = context.getSharedPreferences(STORED_INFO_KEY, Context.MODE_PRIVATE)
    }
}
