/*
 * Declares URL predicates used for routing, plus regex matching, URL normalization and an in-app
 * browser check.
 */
package com.selvoro.core.navigation.utils

import android.content.Context

interface RegexUtils {

    fun isArenaPage(url: String): Boolean
    fun isConfront(uri: String): Boolean
    fun isDeeplink(uri: String): Boolean
    fun isGiveYourRating(url: String): Boolean
    fun isInterativosPage(url: String): Boolean
    fun isLive(uri: String): Boolean
    /**
     * The pattern is supplied by the caller, not fixed by the predicate.
     */
    fun isNativeScreen(uri: String, pattern: String): Boolean
    fun isOneBoxUrl(url: String): Boolean
    fun isPoll(uri: String): Boolean
    fun isScheduleScreen(url: String): Boolean
    fun isScheduleForYouTab(url: String): Boolean
    fun isScheduleChampionshipTab(url: String): Boolean
    fun isScheduleWebViewScreen(url: String): Boolean
    fun isStoriesScreen(url: String): Boolean
    fun isWebStoriesScreen(url: String): Boolean
    fun isTransferNarket(url: String): Boolean
    fun isUrlFromTenant(tenantId: String, uri: String): Boolean
    fun isVideo(uri: String): Boolean
    /**
     * The pattern is nullable here, but ContentTypeHub only calls this with a non-null regex.
     */
    fun matches(regexPattern: String?, url: String): Boolean
    fun normalizeUrl(url: String): String
    /**
     * This is the only predicate that takes a Context.
     */
    fun isInAppBrowserUrl(uri: String, context: Context): Boolean
    fun containsGhtmlSuffix(url: String): Boolean
    fun isSalesPage(url: String): Boolean
    fun isOlympicsSchedule(url: String): Boolean
    fun isOlympicsMedalBoard(url: String): Boolean
    fun isCartolaBolao(url: String): Boolean
    fun isPremiereHomePage(url: String): Boolean
}
