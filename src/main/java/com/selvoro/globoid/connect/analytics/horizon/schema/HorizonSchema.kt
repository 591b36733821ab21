/*
 * Base for analytics event schemas. Subclasses supply id, version, content type and url, and each
 * instance copies platform and version identifiers from GloboIdConnectFramework when it is
 * constructed. getProperties turns the whole object, subclass fields included, into a map through
 * a Gson round trip.
 */
package com.selvoro.globoid.connect.analytics.horizon.schema

import com.selvoro.globoid.connect.core.GloboIdConnectFramework
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

abstract class HorizonSchema {
	abstract val id: String
	abstract val version: String
	abstract val contentType: String
	abstract val url: Any
	val platform: String = GloboIdConnectFramework.platform
	val systemVersion: String = GloboIdConnectFramework.systemVersion
	val frameworkVersion: String = GloboIdConnectFramework.versionName
	val appId: String = GloboIdConnectFramework.mainApplicationId

	fun getProperties(): Map<String, Any> {
		return try {
			val gson = Gson()
			val mapType = object : TypeToken<Map<String, Any>>() {}.type
			val jsonObject = gson.toJson(this)
			// Under Map<String, Any>, Gson reads numbers back as Double, so an Int field holding 3
			// comes out as 3.0.
			gson.fromJson(jsonObject, mapType)
		} catch (e: Exception) {
			Timber.e("HorizonSchema, Error when parse properties to json map: ${e.message}")
			mapOf()
		}
	}

	companion object {
		private const val TAG = "HorizonSchema"
	}
}
