/*
 * Wraps one SharedPreferences instance in typed getters and setters for flags, counters, dates,
 * router configuration strings, and lists and maps stored as Gson JSON. Most setters write a
 * single key, and each getter supplies a default for a key never written, so reads can happen
 * before any write. setHomeTeamsModalToDone and setDarkModeSettingToClicked also set the
 * onboarding-before-home-teams flag. Lists and maps are stored as JSON text and parsed again on
 * every read with a new Gson and a TypeToken, so nothing parsed is kept between calls.
 */
package com.selvoro.core.navigation.data

import android.content.SharedPreferences
import androidx.core.content.edit
import ab.model.ChosenExperiment
import com.selvoro.core.domain.entity.Entity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SharedPreferencesManager(private val sharedPrefs: SharedPreferences) {

    /**
     * Stored under the key named NOTIFICATIONS. getNotificationStatus reads it back and returns
     * false until this has been called.
     */
    fun shouldReturnToNotifications(enable: Boolean) {
        sharedPrefs.edit {
            putBoolean(NOTIFICATIONS_COLD, enable)
        }
    }

    fun getNotificationStatus() = sharedPrefs.getBoolean(NOTIFICATIONS_COLD, false)

    private fun saveRouterInAppBrowserUrls(inAppBrowserUrls: String){
        sharedPrefs.edit {
            putString(SHARED_PREF_ROUTER_KEY_IN_APP_BROWSER_URLS, inAppBrowserUrls)
        }
    }

    /**
     * Both the default and the null check give "", so callers never receive null.
     */
    fun loadRouterInAppBrowserUrls() = sharedPrefs.getString(SHARED_PREF_ROUTER_KEY_IN_APP_BROWSER_URLS, "") ?: ""

    private fun saveRouterRegexList(regexList: String){
        sharedPrefs.edit {
            putString(SHARED_PREF_ROUTER_KEY_REGEX_LIST, regexList)
        }
    }

    fun loadRouterRegexList(): String = sharedPrefs.getString(SHARED_PREF_ROUTER_KEY_REGEX_LIST, "") ?: ""

    fun getContentAlreadyReadCounter(): Int = sharedPrefs.getInt(SHARED_PREF_IN_APP_REVIEW_CONTENT_ALREADY_READ_COUNTER, 0)

    fun setContentAlreadyReadCounter(counter: Int) {
        sharedPrefs.edit { putInt(SHARED_PREF_IN_APP_REVIEW_CONTENT_ALREADY_READ_COUNTER, counter) }
    }

    fun getContentAlreadyReadCounterModalIncentive(): Int =
        sharedPrefs.getInt(SHARED_PREF_MODAL_INCENTIVE_LOGIN_IN_APP_ALREADY_READ_COUNTER, 0)

    fun setContentAlreadyReadCounterModalIncentive(counter: Int) {
        // commit() writes synchronously, unlike the edit { } calls here, which use the androidx
        // default of apply().
        sharedPrefs.edit().putInt(SHARED_PREF_MODAL_INCENTIVE_LOGIN_IN_APP_ALREADY_READ_COUNTER, counter).commit()
    }

    fun getStartDateToReadForInAppReview(): String = sharedPrefs.getString(SHARED_PREF_IN_APP_REVIEW_START_DATE_TO_READ, "") ?: ""

    fun setStartDateToReadForInAppReview(date: String) {
        sharedPrefs.edit { putString(SHARED_PREF_IN_APP_REVIEW_START_DATE_TO_READ, date) }
    }

    fun getInAppReviewAlreadyShown(): Boolean = sharedPrefs.getBoolean(SHARED_PREF_IN_APP_REVIEW_ALREADY_SHOWN, false)

    fun setInAppReviewAlreadyShown() {
        sharedPrefs.edit { putBoolean(SHARED_PREF_IN_APP_REVIEW_ALREADY_SHOWN, true) }
    }

    /**
     * The stored flag means "still show", so finishing onboarding writes false.
     * shouldShowOnboarding defaults to true, so it returns true until this runs.
     */
    fun setOnboardingToDone() {
        sharedPrefs.edit {
            putBoolean(SHARED_PREF_ONBOARDING_PERSONALIZATION, false)
        }
    }

    fun shouldShowOnboarding(): Boolean {
        return sharedPrefs.getBoolean(SHARED_PREF_ONBOARDING_PERSONALIZATION, true)
    }

    /**
     * Reads a different key from shouldShowOnboarding, and no method here writes that key.
     */
    fun isOnboardingEnabled(): Boolean {
        return sharedPrefs.getBoolean(ONBOARDING_PERSONALIZATION, false)
    }

    fun setCacheInterceptedApollo() {
        sharedPrefs.edit {
            putBoolean(SHARED_PREF_CACHE_APOLLO_INTERCEPTED, true)
        }
    }

    fun getCacheInterceptedApollo(): Boolean {
        return sharedPrefs.getBoolean(SHARED_PREF_CACHE_APOLLO_INTERCEPTED, false)
    }

    /**
     * Writes "" instead of removing the key. getUserEntities treats "" as an empty list.
     */
    fun clearUserEntities() {
        sharedPrefs.edit {
            putString(SHARED_PREF_PERSONALIZATION_USER_ENTITIES, "")
        }
    }

    fun saveApolloClientCache(cacheInSeconds: Long) {
        sharedPrefs.edit {
            putLong(SHARED_PREF_CACHE_APOLLO_TIMEOUT, cacheInSeconds)
        }
    }

    fun setLastAppVersion(version: String) {
        sharedPrefs.edit {
            putString(SHARED_PREF_LAST_APP_VERSION, version)
        }
    }

    fun getLastAppVersion(): String? {
        return sharedPrefs.getString(SHARED_PREF_LAST_APP_VERSION, null)
    }

    /**
     * Returns commit()'s result, which is true only if the value was written to storage.
     */
    fun setAirshipTagsLastDate(date: String): Boolean {
        return sharedPrefs.edit().putString(SHARED_PREF_AIRSHIP_TAGS_LAST_EXECUTION_KEY, date).commit()
    }

    fun getAirshipTagsLastDate(): String? {
        return sharedPrefs.getString(SHARED_PREF_AIRSHIP_TAGS_LAST_EXECUTION_KEY, null)
    }

    /**
     * The whole list is serialized to one JSON string and replaces whatever was stored before.
     */
    fun saveUserEntities(entityList: List<Entity>) {
        val entityListAsJson = Gson().toJson(entityList)
        sharedPrefs.edit {
            putString(SHARED_PREF_PERSONALIZATION_USER_ENTITIES, entityListAsJson)
        }
    }

    fun getUserEntities(): List<Entity> {
        // The replace works on the raw JSON text, so every occurrence of feedUrl changes, in keys
        // and in values. For example {"feedUrl":"a"} becomes {"feed_url":"a"} before parsing.
        return sharedPrefs.getString(SHARED_PREF_PERSONALIZATION_USER_ENTITIES, "")?.replace("feedUrl", "feed_url")
            ?.let { entityListJson ->
                if (entityListJson.isNotEmpty()) {
                    // An anonymous TypeToken subclass keeps the generic element type, which
                    // erasure would otherwise drop, so Gson can build Entity objects.
                    val entityListType: Type = object : TypeToken<List<Entity?>?>() {}.type
                    Gson().fromJson(entityListJson, entityListType)
                } else {
                    emptyList()
                }
            } ?: emptyList()
    }

    fun saveChosenExperiments(list: List<ChosenExperiment>?) {
        // A null argument is stored as "[]", not as a missing key. getAllChosenExperiments then
        // returns an empty list and getChosenExperimentsCount returns 0.
        val listToSave = list ?: emptyList()
        val chosenExperimentsAsJson = Gson().toJson(listToSave)
        sharedPrefs.edit { putString(AB_CHOSEN_EXPERIMENTS, chosenExperimentsAsJson) }
    }

    /**
     * Parses the full list on each call. If several entries share a name, the first in stored
     * order wins.
     */
    fun getChosenExperimentByName(name: String): ChosenExperiment? {
        return getAllChosenExperiments().firstOrNull { it.name == name }
    }

    fun getAllChosenExperiments(): List<ChosenExperiment> {
        val chosenExperimentsJson = (sharedPrefs.getString(AB_CHOSEN_EXPERIMENTS, null))
        // A key that was never written gives an empty list without calling Gson.
        chosenExperimentsJson ?: return emptyList()
        val chosenExperimentListType: Type = object : TypeToken<List<ChosenExperiment?>?>() {}.type
        return Gson().fromJson(chosenExperimentsJson, chosenExperimentListType)
    }

    fun getChosenExperimentsCount(): Int {
        val chosenExperimentsJson = (sharedPrefs.getString(AB_CHOSEN_EXPERIMENTS, null))
        chosenExperimentsJson ?: return 0
        val chosenExperimentListType: Type = object : TypeToken<List<ChosenExperiment?>?>() {}.type
        // Parses the whole stored list only to take its size. For example "[{…},{…}]" gives 2.
        return Gson().fromJson<List<ChosenExperiment>>(chosenExperimentsJson, chosenExperimentListType).size
    }

    /**
     * Defaults to true when the key has never been written.
     */
    fun onboardingDoneBeforeNewHomeTeams(): Boolean = sharedPrefs.getBoolean(SHARED_PREF_ONBOARDING_DONE_BEFORE_NEW_HOME_TEAMS, true)

    fun setOnboardingDoneBeforeNewHomeTeams(shouldShow: Boolean) {
        sharedPrefs.edit { putBoolean(SHARED_PREF_ONBOARDING_DONE_BEFORE_NEW_HOME_TEAMS, shouldShow) }
    }

    fun setHomeTeamsModalToDone() {
        sharedPrefs.edit { putBoolean(SHARED_PREF_HOME_TEAMS_MODAL_DONE, true) }
        // Closing the home-teams modal also sets the onboarding-before-home-teams flag to true.
        setOnboardingDoneBeforeNewHomeTeams(true)
    }

    fun setWidgetEvents(eventName: String, params: Map<String, String>) {
        // eventName goes in first, so an entry in params with the key "eventName" overwrites it.
        // For example params {"eventName":"x"} stores "x".
        val eventParameters = mutableMapOf("eventName" to eventName)
        eventParameters.putAll(params)
        val widgetEvents = Gson().toJson(eventParameters)
        // Only one map is kept under the key, so each call replaces the previous event.
        sharedPrefs.edit { putString(SHARED_PREF_WIDGET_EVENTS, widgetEvents) }
    }

    fun getWidgetEvents(): Map<String, String> {
        val widgetEventsJson = (sharedPrefs.getString(SHARED_PREF_WIDGET_EVENTS, null))
        widgetEventsJson ?: return emptyMap()
        val widgetEventsType: Type = object : TypeToken<Map<String?, String?>?>() {}.type
        return Gson().fromJson(widgetEventsJson, widgetEventsType)
    }

    fun isHomeTeamModalAlreadyShown(): Boolean = sharedPrefs.getBoolean(SHARED_PREF_HOME_TEAMS_MODAL_DONE, false)

    fun setDarkModeSettingToClicked() {
        sharedPrefs.edit { putBoolean(SHARED_PREF_DARK_MODE_SETTING_CLICKED, true) }
        // Same side effect as setHomeTeamsModalToDone: the onboarding-before-home-teams flag
        // becomes true.
        setOnboardingDoneBeforeNewHomeTeams(true)
    }

    fun isDarkModeSettingAlreadyClicked(): Boolean = sharedPrefs.getBoolean(SHARED_PREF_DARK_MODE_SETTING_CLICKED, false)

    /**
     * No method here writes this key, so it reads false unless something outside this class sets
     * it.
     */
    fun getStyleWorldCup() = sharedPrefs.getBoolean(SHARED_PREF_ENABLE_STYLE_WORLDCUP, false)

    fun saveCustomDimension(cdKey: String, cdValue: String) {
        // The caller's key is used exactly as given, in the same preferences file as the keys
        // below.
        sharedPrefs.edit{ putString(cdKey, cdValue)}
    }

    fun saveRouterConfig(inAppBrowserUrlsJson: String, regexRouterListJson: String) {
        // The two values are written in separate edits, one after the other, not in a single
        // transaction.
        saveRouterInAppBrowserUrls(inAppBrowserUrlsJson)
        saveRouterRegexList(regexRouterListJson)
    }

    /**
     * These strings are the keys already saved on the device. Renaming one makes previously stored
     * values unreachable, and its getter falls back to the default.
     */
    companion object {
        private const val SHARED_PREF_IN_APP_REVIEW_CONTENT_ALREADY_READ_COUNTER = "IN_APP_REVIEW_CONTENT_ALREADY_READ_COUNTER"
        private const val SHARED_PREF_IN_APP_REVIEW_START_DATE_TO_READ = "IN_APP_REVIEW_START_DATE_TO_READ"
        private const val SHARED_PREF_IN_APP_REVIEW_ALREADY_SHOWN = "IN_APP_REVIEW_ALREADY_SHOWN"
        private const val SHARED_PREF_MODAL_INCENTIVE_LOGIN_IN_APP_ALREADY_READ_COUNTER = "MODAL_INCENTIVE_LOGIN_MC_ALREADY_READ_COUNTER"
        private const val SHARED_PREF_ROUTER_KEY_IN_APP_BROWSER_URLS = "SHARED_PREF_ROUTER_KEY_IN_APP_BROWSER_URLS"
        private const val SHARED_PREF_ROUTER_KEY_REGEX_LIST = "SHARED_PREF_ROUTER_KEY_REGEX_LIST"
        private const val SHARED_PREF_PERSONALIZATION_USER_ENTITIES = "personalization_user_entities_list"
        private const val SHARED_PREF_ONBOARDING_PERSONALIZATION = "personalization_onboarding_done"
        private const val ONBOARDING_PERSONALIZATION = "ONBOARDING_PERSONALIZATION"
        private const val SHARED_PREF_CACHE_APOLLO_TIMEOUT = "SHARED_PREF_CACHE_APOLLO_TIMEOUT"
        private const val SHARED_PREF_CACHE_APOLLO_INTERCEPTED = "INTERCEPTED_CACHE_APOLLO"
        private const val SHARED_PREF_LAST_APP_VERSION = "LAST_APP_VERSION"
        private const val SHARED_PREF_AIRSHIP_TAGS_LAST_EXECUTION_KEY = "LAST_EXECUTION_KEY"
        private const val AB_CHOSEN_EXPERIMENTS = "KEY_AB_CHOSEN_LIST"
        private const val SHARED_PREF_ONBOARDING_DONE_BEFORE_NEW_HOME_TEAMS =
            "ONBOARDING_DONE_BEFORE_NEW_HOME_TEAMS"
        private const val SHARED_PREF_HOME_TEAMS_MODAL_DONE = "KEY_HOME_TEAMS_MODAL_DONE"
        private const val SHARED_PREF_WIDGET_EVENTS = "WIDGET_EVENTS"
        private const val SHARED_PREF_DARK_MODE_SETTING_CLICKED = "KEY_DARK_MODE_MODAL_CLICKED"
        private const val SHARED_PREF_ENABLE_STYLE_WORLDCUP = "SHARED_PREF_ENABLE_STYLE_WORLDCUP"
        private const val NOTIFICATIONS_COLD = "NOTIFICATIONS"
    }
}
