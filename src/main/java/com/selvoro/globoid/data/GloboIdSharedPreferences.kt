/*
 * Stores strings and Gson-serialized objects in a private SharedPreferences file, with helpers for
 * the anonymous id, its public value and the user's GloboId. Writes use apply, so they finish
 * asynchronously. The named helpers go through the String? overload of set, where passing null
 * removes the key.
 */
package com.selvoro.globoid.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class GloboIdSharedPreferences(val context: Context) {

	private val sharedPreferences: SharedPreferences =
		context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

	fun set(key: String, string: String?) {
		val editor = sharedPreferences.edit()
		editor.putString(key, string)
		editor.apply()
	}

	/**
	 * With the default argument, a missing key returns an empty string, so getAnonymousId and
	 * getGloboId give empty rather than null when nothing is stored.
	 */
	fun get(key: String, default: String = ""): String? {
		return sharedPreferences.getString(key, default)
	}

	fun <T> set(key: String, value: T) {
		val editor = sharedPreferences.edit()
		editor.putString(key, Gson().toJson(value, object : TypeToken<T>() {}.type))?.apply()
		editor.apply()
	}

	/**
	 * Parses the stored JSON with the Type the caller supplies; the default is returned only when
	 * no value is stored under the key.
	 */
	fun <T> get(key: String, default: T, typeToken: Type): T {
		return sharedPreferences.getString(key, null)
			?.let { Gson().fromJson(it, typeToken) }
			?: default
	}

	fun updateAnonymousId(anonymousId: String?) {
		set(PREF_ANONYMOUS_ID, anonymousId)
	}

	fun updateAnonymousIdPublicValue(anonymousId: String?) {
		set(PREF_ANONYMOUS_ID_PUBLIC_VALUE, anonymousId)
	}

	fun getAnonymousId(): String? {
		return get(PREF_ANONYMOUS_ID)
	}

	fun getAnonymousIdPublicValue(): String? {
		return get(PREF_ANONYMOUS_ID_PUBLIC_VALUE)
	}

	fun updateGloboId(globoId: String?) {
		set(PREF_USER_GLOBOID, globoId)
	}

	fun getGloboId(): String? {
		return get(PREF_USER_GLOBOID)
	}

	companion object {
		const val SHARED_PREF_NAME = "sharedPreferencesSettings"
		private const val PREF_ANONYMOUS_ID = "anonymousId"
		private const val PREF_ANONYMOUS_ID_PUBLIC_VALUE = "anonymousId_publicvalue"
		const val PREF_USER_GLOBOID = "userGloboId"
		const val PREF_USER_GLBID = "userGLBID"
		const val PREF_USER_ACCESS_TOKEN = "userAccessToken"
		const val PREF_GLOBO_USER = "globoUser"
	}
}
