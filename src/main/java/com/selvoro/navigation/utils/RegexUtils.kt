package com.selvoro.navigation.utils

/**
 * Declares Boolean URL checks, each testing for one kind of screen or page. It also declares
 * matches for arbitrary patterns and normalizeUrl, which in RegexUtilsImpl strips the fragment,
 * whitespace and trailing slash.
 */
interface RegexUtils {
    fun isScheduleScreen(url: String): Boolean
    fun isScheduleForYouTab(url: String): Boolean
    fun isScheduleChampionshipTab(url: String): Boolean
    fun isPremiereHomePage(url: String): Boolean
    fun isSalesPage(url: String): Boolean
    fun isArenaPage(url: String): Boolean
    fun isInterativosPage(url: String): Boolean
    fun containsGhtmlSuffix(url: String): Boolean
    /**
     * In RegexUtilsImpl, a null pattern yields false.
     */
    fun matches(regexPattern: String?, url: String): Boolean
    fun normalizeUrl(url: String): String
    fun isOneBoxUrl(url: String): Boolean
    fun isStoriesScreen(url: String): Boolean
    fun isWebStoriesScreen(url: String): Boolean
}
