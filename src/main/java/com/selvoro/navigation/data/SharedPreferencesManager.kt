/*
 * Keeps navigation and personalization state in one SharedPreferences instance: router config
 * strings, an Apollo cache timeout, login-tooltip date and count, onboarding and tooltip flags,
 * and a Gson-serialized entity list. Every writer commits with apply(), so later reads on the same
 * instance see the new value at once while the disk write happens in the background. Several flags
 * work the other way round: the getter defaults to true and the "done" setter writes false, so a
 * missing key means "still show". clearDataPrefs removes every key, which sends each getter back
 * to its default.
 */
package com.selvoro.navigation.data

import android.content.SharedPreferences
import com.selvoro.domain.entity.Entity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

class SharedPreferencesManager(private val sharedPrefs: SharedPreferences) {

    /**
     * These strings are the keys stored on disk, so changing a value leaves data saved under the
     * old key unreadable.
     */
    companion object {
        private const val SHARED_PREF_ROUTER_KEY_IN_APP_BROWSER_URLS = "SHARED_PREF_ROUTER_KEY_IN_APP_BROWSER_URLS"
        private const val SHARED_PREF_ROUTER_KEY_REGEX_LIST = "SHARED_PREF_ROUTER_KEY_REGEX_LIST"
        private const val LAST_LOGIN_TOOLTIP_DATE_SHOWN = "LAST_LOGIN_TOOLTIP_DATE"
        private const val LAST_LOGIN_TOOLTIP_COUNT = "LAST_LOGIN_TOOLTIP_COUNT"
        private const val ONBOARDING_PERSONALIZATION = "ONBOARDING_PERSONALIZATION"
        private const val RETURN_NOTIFICATIONS_ACTIVITY = "NOTIFICATIONS"
        private const val SHARED_PREF_ENABLE_STYLE_WORLDCUP = "SHARED_PREF_ENABLE_STYLE_WORLDCUP"
        private const val SHARED_PREF_CACHE_APOLLO_TIMEOUT = "SHARED_PREF_CACHE_APOLLO_TIMEOUT"
        private const val KEY_PERSONALIZATION_ONBOARDING_DONE = "personalization_onboarding_done"
        private const val KEY_PERSONALIZATION_USER_ENTITIES_LIST = "personalization_user_entities_list"
        private const val KEY_TOOLTIP_DONE = "tooltip_done"
        private const val INVALID_FEED_URL_PARAMETER_JSON_KEY = "feedUrl"
        private const val VALID_FEED_URL_PARAMETER_JSON_KEY = "feed_url"
        private const val KEY_SHOW_EMPTY_PREFERENCES_TOOLTIP = "SHOW_EMPTY_PREFERENCES_TOOLTIP"
        private const val KEY_APP_CLEARED_DATA_ALREADY = "KEY_APP_CLEARED_DATA_ALREADY"
        private const val KEY_IS_HOME_LIVE_SHOWING_UP = "KEY_IS_HOME_LIVE_SHOWING_UP"
        private const val PERSONALIZATION_INCENTIVE_MODAL_SHOW = "PERSONALIZATION_INCENTIVE_MODAL_SHOW"
        private const val PERSONALIZATION_TOOLTIP_SHOWN = "PERSONALIZATION_TOOLTIP_SHOWN"
    }

    private fun saveRouterInAppBrowserUrls(inAppBrowserUrls: String) {
        sharedPrefs.edit().apply {
            putString(SHARED_PREF_ROUTER_KEY_IN_APP_BROWSER_URLS, inAppBrowserUrls)
            apply()
        }
    }

    fun saveApolloClientCache(cacheInSeconds: Long) {
        sharedPrefs.edit().apply {
            putLong(SHARED_PREF_CACHE_APOLLO_TIMEOUT, cacheInSeconds)
            apply()
        }
    }

    /**
     * defaultValue is returned only while the key is absent, either never saved or removed by
     * clearDataPrefs.
     */
    fun loadApolloClientCache(defaultValue: Long): Long =
            sharedPrefs.getLong(SHARED_PREF_CACHE_APOLLO_TIMEOUT, defaultValue)

    /**
     * A missing key and a saved empty string both give "", so callers cannot tell them apart.
     */
    fun loadRouterInAppBrowserUrls(): String =
            sharedPrefs.getString(SHARED_PREF_ROUTER_KEY_IN_APP_BROWSER_URLS, "") ?: ""

    private fun saveRouterRegexList(regexList: String) {
        sharedPrefs.edit().apply {
            putString(SHARED_PREF_ROUTER_KEY_REGEX_LIST, regexList)
            apply()
        }
    }

    fun loadRouterRegexList(): String = sharedPrefs.getString(SHARED_PREF_ROUTER_KEY_REGEX_LIST, "") ?: ""

    /**
     * Both JSON strings are stored exactly as given, with no parsing or validation here.
     */
    fun saveRouterConfig(inAppBrowserUrlsJson: String, regexRouterListJson: String) {
        saveRouterInAppBrowserUrls(inAppBrowserUrlsJson)
        saveRouterRegexList(regexRouterListJson)
    }

    /**
     * cdKey is used directly as the preference key, so it shares the namespace of the constants
     * above, and a matching name would overwrite that entry.
     */
    fun saveCustomDimension(cdKey: String, cdValue: String) {
        sharedPrefs.edit().apply {
            putString(cdKey, cdValue)
            apply()
        }
    }

    fun shouldReturnToNotifications(enable: Boolean) {
        sharedPrefs.edit().apply {
            putBoolean(RETURN_NOTIFICATIONS_ACTIVITY, enable)
            apply()
        }
    }

    /**
     * Reads the flag written by shouldReturnToNotifications and defaults to false.
     */
    fun getNotificationStatus(): Boolean {
        return sharedPrefs.getBoolean(RETURN_NOTIFICATIONS_ACTIVITY, false)
    }

    fun getStyleWorldCup(): Boolean {
        return sharedPrefs.getBoolean(SHARED_PREF_ENABLE_STYLE_WORLDCUP, false)
    }

    fun updateLoginToolTipLastShownDate() {
        val currentDate: Calendar = Calendar.getInstance()
        sharedPrefs.edit().apply {
            putLong(LAST_LOGIN_TOOLTIP_DATE_SHOWN, currentDate.timeInMillis)
            apply()
        }
    }

    /**
     * 0 stands for "never shown". For example, after updateLoginToolTipLastShownDate stores t
     * millis, this returns a Calendar in the default time zone set to t.
     */
    fun getLoginToolTipLastShownDate(): Calendar? {
        val loginToolTipLastShownDateValue = sharedPrefs.getLong(LAST_LOGIN_TOOLTIP_DATE_SHOWN, 0)
        return if (loginToolTipLastShownDateValue != 0L) {
            Calendar.getInstance().apply { timeInMillis = loginToolTipLastShownDateValue }
        } else null
    }

    /**
     * Reads the current count and then writes it plus one, so the first call stores 1 because the
     * missing key reads as 0.
     */
    fun updateLoginToolTipShownCount() {
        val shownCount: Int = getLoginToolTipShownCount()
        sharedPrefs.edit().apply {
            putInt(LAST_LOGIN_TOOLTIP_COUNT, shownCount + 1)
            apply()
        }
    }

    fun getLoginToolTipShownCount(): Int {
        return sharedPrefs.getInt(LAST_LOGIN_TOOLTIP_COUNT, 0)
    }

    fun isOnboardingEnabled(): Boolean =
            sharedPrefs.getBoolean(ONBOARDING_PERSONALIZATION, false)

    fun setOnboardingEnabled(isEnabled: Boolean) {
        sharedPrefs.edit().apply {
            putBoolean(ONBOARDING_PERSONALIZATION, isEnabled)
            apply()
        }
    }

    /**
     * shouldShowOnboarding and isOnboardingDone read the same key with opposite meaning, so one
     * always returns the negation of the other.
     */
    fun shouldShowOnboarding(): Boolean =
            !sharedPrefs.getBoolean(KEY_PERSONALIZATION_ONBOARDING_DONE, false)

    fun setOnboardingToDone() {
        sharedPrefs.edit().putBoolean(KEY_PERSONALIZATION_ONBOARDING_DONE, true).apply()
    }

    fun isOnboardingDone(): Boolean =
            sharedPrefs.getBoolean(KEY_PERSONALIZATION_ONBOARDING_DONE, false)

    /**
     * The whole list replaces any value saved before, and an empty list is saved as "[]".
     */
    fun saveUserEntities(entityList: List<Entity>) {
        sharedPrefs
                .edit()
                .putString(KEY_PERSONALIZATION_USER_ENTITIES_LIST, Gson().toJson(entityList))
                .apply()
    }

    /**
     * A missing key, or the "" written by clearUserEntities, gives an empty list. The replace
     * works on the raw JSON text, so {"feedUrl":"x"} becomes {"feed_url":"x"}, and any "feedUrl"
     * text inside a value changes too.
     */
    fun getUserEntities(): List<Entity> {
        // Older saved data used "feedUrl" as the key; normalize it before parsing
        val json = sharedPrefs.getString(KEY_PERSONALIZATION_USER_ENTITIES_LIST, "")?.replace(INVALID_FEED_URL_PARAMETER_JSON_KEY, VALID_FEED_URL_PARAMETER_JSON_KEY)
        return if (json.isNullOrEmpty()) {
            listOf()
        } else {
            // An anonymous TypeToken subclass keeps the generic List<Entity> type, which Gson
            // needs to build Entity elements.
            val objType = object : TypeToken<List<Entity>>() {}.type
            Gson().fromJson(json, objType)
        }
    }

    /**
     * Writes "" rather than removing the key, and getUserEntities reads "" as an empty list.
     */
    fun clearUserEntities() {
        sharedPrefs.edit().putString(KEY_PERSONALIZATION_USER_ENTITIES_LIST, "").apply()
    }

    /**
     * Also removes router config, custom dimensions and every "done" flag, so onboarding and the
     * tooltips count as not yet shown again.
     */
    fun clearDataPrefs() {
        sharedPrefs.edit().clear().apply()
    }

    /**
     * Returns true until setPersonalizationTooltipToDone stores false.
     */
    fun shouldPersonalizationShowTooltip() =
            sharedPrefs.getBoolean(KEY_TOOLTIP_DONE, true)

    fun setPersonalizationTooltipToDone() {
        sharedPrefs.edit().putBoolean(KEY_TOOLTIP_DONE, false).apply()
    }

    fun setEmptyPreferencesTooltipAlreadyShown() {
        sharedPrefs.edit().putBoolean(KEY_SHOW_EMPTY_PREFERENCES_TOOLTIP, false).apply()
    }

    fun shouldShowEmptyPreferencesTooltip() =
            sharedPrefs.getBoolean(KEY_SHOW_EMPTY_PREFERENCES_TOOLTIP, true)

    /**
     * Returns true until setClearedCacheAndDataAlready stores false. A later clearDataPrefs
     * removes that key, so this returns true again.
     */
    fun shouldClearCacheData() =
            sharedPrefs.getBoolean(KEY_APP_CLEARED_DATA_ALREADY, true)

    fun setClearedCacheAndDataAlready() {
        sharedPrefs.edit().putBoolean(KEY_APP_CLEARED_DATA_ALREADY, false).apply()
    }

    fun setIsHomeLiveShowingUp(value: Boolean) {
        sharedPrefs.edit().putBoolean(KEY_IS_HOME_LIVE_SHOWING_UP, value).apply()
    }

    fun getIsHomeLiveShowingUp() =
            sharedPrefs.getBoolean(KEY_IS_HOME_LIVE_SHOWING_UP, false)
}
