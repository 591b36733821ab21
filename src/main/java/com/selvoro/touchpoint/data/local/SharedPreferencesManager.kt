/*
 * Keeps a list of dismissed touch points, keyed by description, as one JSON string in private
 * shared preferences, so a dismissed touch point can be held back for 24 hours. Saving reads the
 * whole list, appends an entry stamped with the current time and writes the list back. A check
 * finds the first entry with the description, and once that entry is over 24 hours old it removes
 * it and rewrites the list. clearCache drops the stored list.
 */
package com.selvoro.touchpoint.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

internal object SharedPreferencesManager {

    private const val SHARED_DATA_NAME = "GLOBOCOM_NATIVE_TOUCHPOINT"
    private const val SHARED_DATA_TOUCHPOINT_STORED_ADS = "TOUCHPOINT_STORED_ADS"

    private fun getSharedPreferences(context: Context): SharedPreferences = context.getSharedPreferences(
            context.packageName + SHARED_DATA_NAME,
            Context.MODE_PRIVATE
        )


    /**
     * Duplicates are not checked, so dismissing the same description twice stores two entries.
     */
    internal fun saveTouchPointDismiss(context: Context, description: String) {
        val storedAds = getStoredAds(context) ?: ArrayList()
        val date = Calendar.getInstance().time
        storedAds.add(StoredAd(description, date))
        updateStoreAdsList(context, storedAds)
    }

    private fun updateStoreAdsList(context: Context, storedAds: ArrayList<StoredAd>) {
        val sharedPreferences = getSharedPreferences(context)
        val json = Gson().toJson(storedAds)
        sharedPreferences
            .edit()
            .putString(SHARED_DATA_TOUCHPOINT_STORED_ADS, json)
            .apply()
    }

    private fun getAdStoredPosition(storedAds: ArrayList<StoredAd>, description: String?): Int? {
        storedAds.forEachIndexed { index, touchpoint ->
            if (touchpoint.description == description) return index
        }
        return null
    }

    /**
     * The comparison is strict, so an entry saved at 10:00 still counts as recent at exactly 10:00
     * the next day.
     */
    private fun hasMoreThan24Hours(date: Long): Boolean {
        val today = Date().time
        return today > date + TimeUnit.HOURS.toMillis(24)
    }

    /**
     * Gson returns null when no JSON is stored yet, and callers replace that with an empty list.
     */
    private fun getStoredAds(context: Context): ArrayList<StoredAd>? {
        val sharedPreferences = getSharedPreferences(context)
        val json = sharedPreferences.getString(SHARED_DATA_TOUCHPOINT_STORED_ADS, null)
        val type = object : TypeToken<ArrayList<StoredAd>>() {}.type
        return Gson().fromJson(json, type)

    }

    /**
     * Putting a null string removes the key, so the next read of the list gets null.
     */
    internal fun clearCache(context: Context) {
        val storedAds = null
        getSharedPreferences(context)
                .edit()
                .putString(SHARED_DATA_TOUCHPOINT_STORED_ADS, storedAds)
            .apply()
    }

    /**
     * Example: if a touch point is dismissed at 10:00, a check at 09:00 the next day returns true,
     * while a check at 10:01 removes the entry and returns false, as does a check with no match.
     */
    internal fun isAlreadySavedInSharedPreferences(context: Context, collapsedDescription: String?): Boolean {
        val storedAds = getStoredAds(context) ?: ArrayList()
        return getAdStoredPosition(storedAds, collapsedDescription)?.let {
            if (hasMoreThan24Hours(storedAds[it].date.time)) {
                storedAds.removeAt(it)
                updateStoreAdsList(context, storedAds)
                false
            } else {
                true
            }
        } ?: false
    }
}
