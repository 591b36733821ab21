/*
 * Reads and writes app settings through UserPreferences, using the typed preference keys declared
 * in the companion object: in-app review and modal counters, A/B experiment choices,
 * personalization onboarding and entities, router configuration and Apollo cache settings. Getters
 * are suspend functions that take the first value of the preference flow, falling back to a
 * default when nothing is stored. Most setters launch the write on an IO scope and return at once,
 * so a read right after them can still see the old value. Lists are kept as Gson JSON strings
 * under string keys.
 */
package com.selvoro.core.navigation.data

import android.content.SharedPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import ab.model.ChosenExperiment
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.utils.UserPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PreferencesManager(
    private val sharedPrefs: SharedPreferences,
    private val userPreferences: UserPreferences
) {

    /**
     * Runs the fire-and-forget writes on the IO dispatcher; most setters drop the returned Job, so
     * callers cannot wait for those writes to finish.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    suspend fun getInAppReviewAlreadyShown(): Boolean {

        // first() takes one current value from the flow instead of collecting it; false means the
        // flag was never written.
        return userPreferences.getPreference(IN_APP_REVIEW_ALREADY_SHOWN_DS_KEY, false).first()
    }

    /**
     * Write happens later on the IO scope, so getInAppReviewAlreadyShown called immediately after
     * may still return false.
     */
    fun setInAppReviewAlreadyShown() {
        coroutineScope.launch {
            userPreferences.setPreference(IN_APP_REVIEW_ALREADY_SHOWN_DS_KEY, true)
        }
    }

    suspend fun getContentAlreadyReadCounter(): Int {
        return userPreferences.getPreference(IN_APP_REVIEW_CONTENT_ALREADY_READ_COUNTER_DS_KEY, 0).first()
    }

    /**
     * Stores the number as given; the caller reads, adds and writes back, and when launched writes
     * overlap the last one to finish wins.
     */
    fun setContentAlreadyReadCounter(counter: Int) {
        coroutineScope.launch {
            userPreferences.setPreference(IN_APP_REVIEW_CONTENT_ALREADY_READ_COUNTER_DS_KEY, counter)
        }
    }

    /**
     * An empty string means no start date has been saved yet.
     */
    suspend fun getStartDateToReadForInAppReview(): String {
        return userPreferences.getPreference(IN_APP_REVIEW_START_DATE_TO_READ_DS_KEY, "").first()
    }

    fun setStartDateToReadForInAppReview(date: String) {
        coroutineScope.launch {
            userPreferences.setPreference(IN_APP_REVIEW_START_DATE_TO_READ_DS_KEY, date)
        }
    }

    /**
     * Decodes the whole JSON list only to count it, e.g. a stored list of two experiments gives 2;
     * an empty string short-circuits to 0 without calling Gson.
     */
    suspend fun getChosenExperimentsCount(): Int {
        val str = userPreferences.getPreference(KEY_AB_CHOSEN_LIST_DS_KEY, "").first()
        if (str.isEmpty()) {
            return 0
        }
        val listType = object : TypeToken<List<ChosenExperiment>>() {}.type
        val list: List<ChosenExperiment> = Gson().fromJson(str, listType)
        return list.size
    }

    /**
     * Returns the first experiment whose name matches exactly, or null when none matches or
     * nothing is stored.
     */
    suspend fun getChosenExperimentByName(name: String): ChosenExperiment? {
        return getAllChosenExperiments().find { it.name == name }
    }

    /**
     * Same empty-string guard as the count, so an unset key yields an empty list rather than a
     * Gson call on blank text.
     */
    private suspend fun getAllChosenExperiments(): List<ChosenExperiment> {
        val str = userPreferences.getPreference(KEY_AB_CHOSEN_LIST_DS_KEY, "").first()
        if (str.isEmpty()) {
            return emptyList()
        }
        val listType = object : TypeToken<List<ChosenExperiment>>() {}.type
        return Gson().fromJson(str, listType)
    }

    /**
     * A null argument is stored as the JSON text of an empty list, so later reads return an empty
     * list and a count of 0.
     */
    fun saveChosenExperiments(list: List<ChosenExperiment>?) {
        val listToSave = list ?: emptyList()
        val json = Gson().toJson(listToSave)

        coroutineScope.launch {
            userPreferences.setPreference(KEY_AB_CHOSEN_LIST_DS_KEY, json)
        }
    }

    fun shouldReturnToNotifications(enable: Boolean) {
        coroutineScope.launch {
            userPreferences.setPreference(RETURN_NOTIFICATIONS_ACTIVITY_DS_KEY, enable)
        }
    }

    /**
     * Reads the flag written by shouldReturnToNotifications, false when it was never set.
     */
    suspend fun getNotificationStatus(): Boolean {
        return userPreferences.getPreference(RETURN_NOTIFICATIONS_ACTIVITY_DS_KEY, false).first()
    }

    /**
     * Suspends until the write is done, unlike the launched setters, so isOnboardingEnabled called
     * afterwards sees the new value.
     */
    suspend fun setOnboardingEnabled(isEnabled: Boolean) {
        userPreferences.setPreference(ONBOARDING_PERSONALIZATION_DS_KEY, isEnabled)
    }

    suspend fun isOnboardingEnabled(): Boolean {
        return userPreferences.getPreference(ONBOARDING_PERSONALIZATION_DS_KEY, false).first()
    }

    /**
     * Inverts the stored flag: true until the write from setOnboardingToDone has landed.
     */
    suspend fun shouldShowOnboarding(): Boolean {
        val hasDone = userPreferences.getPreference(KEY_PERSONALIZATION_ONBOARDING_DONE_DS_KEY, false).first()
        return !hasDone
    }

    fun setOnboardingToDone() {
        coroutineScope.launch {
            userPreferences.setPreference(KEY_PERSONALIZATION_ONBOARDING_DONE_DS_KEY, true)
        }
    }

    /**
     * Rewrites every occurrence of feedUrl in the raw JSON to feed_url before parsing, e.g.
     * {"feedUrl":"x"} becomes {"feed_url":"x"}; the replace acts on the whole text, so field
     * values containing feedUrl change too. Empty text gives an empty list.
     */
    suspend fun getUserEntities(): List<Entity> {
        return userPreferences.getPreference(KEY_PERSONALIZATION_USER_ENTITIES_LIST_DS_KEY, "")
            .first()
            .replace(INVALID_FEED_URL_PARAMETER_JSON_KEY, VALID_FEED_URL_PARAMETER_JSON_KEY)
            .takeIf { it.isNotEmpty() }
            ?.let { jsonEntities ->
                val type = object : TypeToken<List<Entity>>() {}.type
                Gson().fromJson(jsonEntities, type)
            } ?: emptyList()
    }

    /**
     * Same decoding as getUserEntities, but applied to each value the preference flow emits, so
     * collectors get a freshly parsed list per emission.
     */
    fun getUserEntitiesFlow(): Flow<List<Entity>> {
        return userPreferences.getPreference(KEY_PERSONALIZATION_USER_ENTITIES_LIST_DS_KEY, "")
            .map { raw ->
                raw
                    .replace(INVALID_FEED_URL_PARAMETER_JSON_KEY, VALID_FEED_URL_PARAMETER_JSON_KEY)
                    .takeIf { it.isNotEmpty() }
                    ?.let { jsonEntities ->
                        val type = object : TypeToken<List<Entity>>() {}.type
                        Gson().fromJson<List<Entity>>(jsonEntities, type)
                    } ?: emptyList()
            }
    }

    /**
     * Suspends until the JSON is written, so getUserEntities called afterwards returns this list.
     */
    suspend fun saveUserEntities(entityList: List<Entity>) {
        val str = Gson().toJson(entityList)
        userPreferences.setPreference(KEY_PERSONALIZATION_USER_ENTITIES_LIST_DS_KEY, str)
    }

    /**
     * Empty text is read back as an empty list by both entity getters.
     */
    suspend fun clearUserEntities() {
        userPreferences.setPreference(KEY_PERSONALIZATION_USER_ENTITIES_LIST_DS_KEY, "")
    }

    fun setAirshipTagsLastDate(date: String) {
        coroutineScope.launch {
            userPreferences.setPreference(LAST_EXECUTION_DS_KEY, date)
        }
    }

    /**
     * Gives an empty string, not null, when no date was saved.
     */
    suspend fun getAirshipTagsLastDate(): String? {
        return userPreferences.getPreference(LAST_EXECUTION_DS_KEY, "").first()
    }

    /**
     * Returns the launched Job so a caller can join it to wait until the flag is stored.
     */
    fun setCacheInterceptedApollo(): Job = coroutineScope.launch {
        userPreferences.setPreference(INTERCEPTED_CACHE_APOLLO_DS_KEY, true)
    }

    suspend fun getCacheInterceptedApollo(): Boolean {
        return userPreferences.getPreference(INTERCEPTED_CACHE_APOLLO_DS_KEY, false).first()
    }

    /**
     * The key is built from the caller's string at run time, so a name equal to another string key
     * here writes over that setting.
     */
    fun saveCustomDimension(cdKey: String, cdValue: String) {
        coroutineScope.launch {
            userPreferences.setPreference(stringPreferencesKey(cdKey), cdValue)
        }
    }

    /**
     * Starts two independent writes with no ordering between them; a reader can see one value
     * updated and the other not yet.
     */
    fun saveRouterConfig(inAppBrowserUrlsJson: String, regexRouterListJson: String) {
        saveRouterInAppBrowserUrls(inAppBrowserUrlsJson)
        saveRouterRegexList(regexRouterListJson)
    }

    /**
     * Empty string when no router config has been saved.
     */
    suspend fun loadRouterInAppBrowserUrls(): String {
        return userPreferences.getPreference(SHARED_PREF_ROUTER_KEY_IN_APP_BROWSER_URLS_DS_KEY, "")
            .first()
    }

    suspend fun loadRouterRegexList(): String {
        return userPreferences.getPreference(SHARED_PREF_ROUTER_KEY_REGEX_LIST_DS_KEY, "").first()
    }

    /**
     * The argument serves only as the default, e.g. getApolloClientCache(300) returns 300 until
     * saveApolloClientCache has stored a value, after which the stored value wins.
     */
    suspend fun getApolloClientCache(cacheInSeconds: Long): Long {
        return userPreferences.getPreference(SHARED_PREF_CACHE_APOLLO_TIMEOUT_DS_KEY, cacheInSeconds)
            .first()
    }

    fun saveApolloClientCache(cacheInSeconds: Long) {
        coroutineScope.launch {
            userPreferences.setPreference(SHARED_PREF_CACHE_APOLLO_TIMEOUT_DS_KEY, cacheInSeconds)
        }
    }

    /**
     * Separate counter from the in-app review one; starts at 0.
     */
    suspend fun getContentAlreadyReadCounterModalIncentive(): Int {
        return userPreferences.getPreference(MODAL_INCENTIVE_LOGIN_MC_ALREADY_READ_COUNTER_DS_KEY, 0).first()
    }

    fun setContentAlreadyReadCounterModalIncentive(counter: Int) {
        coroutineScope.launch {
            userPreferences.setPreference(MODAL_INCENTIVE_LOGIN_MC_ALREADY_READ_COUNTER_DS_KEY, counter)
        }
    }

    /**
     * Only read here; false unless the flag is stored somewhere else.
     */
    suspend fun getStyleWorldCup(): Boolean {
        return userPreferences.getPreference(SHARED_PREF_ENABLE_STYLE_WORLDCUP_DS_KEY, false).first()
    }

    private fun saveRouterInAppBrowserUrls(inAppBrowserUrls: String) {
        coroutineScope.launch {
            userPreferences.setPreference(SHARED_PREF_ROUTER_KEY_IN_APP_BROWSER_URLS_DS_KEY, inAppBrowserUrls)
        }
    }

    private fun saveRouterRegexList(regexList: String) {
        coroutineScope.launch {
            userPreferences.setPreference(SHARED_PREF_ROUTER_KEY_REGEX_LIST_DS_KEY, regexList)
        }
    }

    /**
     * Each key pairs a name with a value type, and the typed get and set calls above are checked
     * against that type.
     */
    companion object {
        private const val SHARED_PREF_CACHE_APOLLO_TIMEOUT = "SHARED_PREF_CACHE_APOLLO_TIMEOUT"
        val SHARED_PREF_CACHE_APOLLO_TIMEOUT_DS_KEY = longPreferencesKey(SHARED_PREF_CACHE_APOLLO_TIMEOUT)

        val SHARED_PREF_ROUTER_KEY_IN_APP_BROWSER_URLS_DS_KEY = stringPreferencesKey("SHARED_PREF_ROUTER_KEY_IN_APP_BROWSER_URLS")

        val SHARED_PREF_ROUTER_KEY_REGEX_LIST_DS_KEY = stringPreferencesKey("SHARED_PREF_ROUTER_KEY_REGEX_LIST")

        val SHARED_PREF_ENABLE_STYLE_WORLDCUP_DS_KEY = booleanPreferencesKey("SHARED_PREF_ENABLE_STYLE_WORLDCUP")

        //PERSONALIZATION
        val RETURN_NOTIFICATIONS_ACTIVITY_DS_KEY = booleanPreferencesKey("NOTIFICATIONS")

        private const val ONBOARDING_PERSONALIZATION = "ONBOARDING_PERSONALIZATION"
        val ONBOARDING_PERSONALIZATION_DS_KEY = booleanPreferencesKey(ONBOARDING_PERSONALIZATION)

        val KEY_PERSONALIZATION_ONBOARDING_DONE_DS_KEY = booleanPreferencesKey("personalization_onboarding_done")

        val MODAL_INCENTIVE_LOGIN_MC_ALREADY_READ_COUNTER_DS_KEY = intPreferencesKey("MODAL_INCENTIVE_LOGIN_MC_ALREADY_READ_COUNTER")

        val KEY_PERSONALIZATION_USER_ENTITIES_LIST_DS_KEY = stringPreferencesKey("personalization_user_entities_list")

        /**
         * Replacement pair used by both entity getters: the second spelling in stored JSON is
         * rewritten to the first before decoding.
         */
        private const val VALID_FEED_URL_PARAMETER_JSON_KEY = "feed_url"
        private const val INVALID_FEED_URL_PARAMETER_JSON_KEY = "feedUrl"

        val IN_APP_REVIEW_CONTENT_ALREADY_READ_COUNTER_DS_KEY = intPreferencesKey("IN_APP_REVIEW_CONTENT_ALREADY_READ_COUNTER")

        val IN_APP_REVIEW_ALREADY_SHOWN_DS_KEY = booleanPreferencesKey("IN_APP_REVIEW_ALREADY_SHOWN")

        val IN_APP_REVIEW_START_DATE_TO_READ_DS_KEY = stringPreferencesKey("IN_APP_REVIEW_START_DATE_TO_READ")

        // Cache third party - Apollo
        val INTERCEPTED_CACHE_APOLLO_DS_KEY = booleanPreferencesKey("INTERCEPTED_CACHE_APOLLO")

        val LAST_EXECUTION_DS_KEY = stringPreferencesKey("LAST_EXECUTION_KEY")

        val KEY_AB_CHOSEN_LIST_DS_KEY = stringPreferencesKey("KEY_AB_CHOSEN_LIST")
    }
}
