/*
 * Classifies navigation URLs and URIs by testing them against fixed regex and substring rules, so
 * callers can choose which screen or browser opens them. Most checks are stateless one-liners.
 * Those that compare against a host suffix or a file extension first pass the input through
 * normalizeUrl, which drops the fragment and one trailing slash. isInAppBrowserUrl instead reads
 * its patterns at call time from an InAppBrowser, which is built when the object is constructed
 * from the injected SharedPreferencesManager.
 */
package com.selvoro.core.navigation.utils

import android.content.Context

import com.selvoro.core.navigation.data.SharedPreferencesManager

import java.text.SimpleDateFormat
import java.util.Locale

import org.koin.core.KoinComponent
import org.koin.core.inject

class RegexUtilsImpl : RegexUtils, KoinComponent {

    private val GHTML_SUFFIX = ".ghtml"
    private val GLOBO_DOMAIN = ".portal.example"
    private val STORIES_SUFIX = "Stories"
    private val WEB_STORIES_URI = "/stories/"
    private val SCHEDULE_SUFIX = "Schedule"
    private val ONEBOX_SUFIX = "?video="
    /**
     * Both patterns must match the whole URL: the first accepts a path ending in "/agenda",
     * optionally followed by a slash or any deeper path, and the second accepts one ending in
     * "/assista" with an optional slash.
     */
    private val SCHEDULE_EXTERNAL_PATTERNS = listOf(
        ".*/agenda(/?|/.*?)$",
        ".*/assista/?$"
    )
    private val SCHEDULE_OLYMPICS_PATTERN = ".*/agenda-olimpica/.*"
    private val OLYMPICS_MEDAL_BOARD_PATTERN = ".*/quadro-de-medalhas-olimpiadas-paris-2024/.*"
    private val SCHEDULE_PARAOLYMPICS_PATTERN = ".*/agenda-paralimpica/.*"
    private val PARAOLYMPICS_MEDAL_BOARD_PATTERN = ".*/quadro-de-medalhas-paralimpiadas-paris-2024/.*"
    private val SCHEDULE_FOR_YOU_PATTERN = ".*/agenda/.*pravoce/?.*"
    private val SCHEDULE_CHAMPIONSHIP_PATTERN = ".*/agenda/.*todos/?.*"
    private val PREMIERE_HOME_PAGE_EXTERNAL_PATTERN = ".*/premiere/?$"
    private val SALES_PAGES_EXTERNAL_PATTERN = ".*/loja/.*"
    private val ARENA_PAGES_EXTERNAL_PATTERN = ".*/arena(/.*)?"
    private val INTERATIVOS_PAGES_EXTERNAL_PATTERN = "https?://interativos.sports.example(/.*)?"
    /**
     * The anchored slash means normalizeUrl removes at most one trailing slash, so "a//" becomes
     * "a/".
     */
    private val NORMALIZE_PATTERN = "/\$"
    private val POLL_PATTERN = ".*/votacao/.*"
    private val DEEPLINK_SCHEME = "^sportsapp:\\/\\/.*"
    private val TRANSFERMARKET = ".*/vai-e-vem/.*"
    private val CARTOLA_BOLAO = ".*/bolao/.*"
    private val CARTOLA_LOGIN_CALLBACK = "fantasy.example/login-callback"
    private val SCHEDULE_WEB_URL_REGEX = ".*/agenda/.*"

    /**
     * Group 1 captures the yyyy/MM/dd date from the path. The slug before ".ghtml" must either
     * contain "atuacoes-" or end in "-notas".
     */
    private val GIVE_YOU_RATING_URL_PATTERN = ".*/(\\d{4}/\\d{2}/\\d{2})/.*(atuacoes-.*|.*-notas)\\.ghtml"
    private val YYYY_MM_DD_FORMAT = "yyyy/MM/dd"
    private val GIVE_YOUR_RATING_INITIAL_DATE = "2025/09/09"

    private val MENU_IN_APP_BROWSER_PATTERNS = listOf(
        ".*/combate/ajuda/?",
        ".*/combate/conta-familia/?",
        ".*/combate/canal-combate-24h/?",
        ".*/mais-esportes/atletismo/*",
        ".*/mais-esportes/basquete/*",
        ".*/mais-esportes/esportes-a-motor/*",
        ".*/mais-esportes/surfe/*",
        ".*/mais-esportes/volei/*",
        ".*/nba/esporte-espetacular/especial/o-cara-da-semana*",
        ".*/eventos/liga-de-basquete-feminino/*",
        ".*/eventos/copa-do-mundo-de-ginastica/*",
        ".*/videos/ginastica*",
        ".*/videos/superliga*",
        ".*/programas/bau-do-esporte/*",
        ".*/programacao/*",
        ".*/combate/programacao.html*",
        ".*/nba/esporte-espetacular/especial/o-cara-da-semana*",
        ".*/schedule/*",
        ".*/standings/*",
        ".*/statistics/*",
        ".*/statistics/teamstats/*",
        ".*/statistics/leagueleaders/*",
        ".*/playerindex/*",
        ".*/scores/*",
        ".*/playoffpicture/*",
        ".*/teamindex/*",
        ".*/combate/programacao/*",
        ".*/premierefc/programacao/*",
        ".*/termosUso/6760",
        ".*/p/815/*",
        ".*/sportv/ao-vivo/*",
        ".*/sportv/ao-vivo/3180373/*",
        ".*/sportv/ao-vivo/3180413/*",
        ".*/como-assistir/*",
        ".*/combate/ao-vivo/*",
        ".*/premierefc/ao-vivo/*",
        ".*/principios-editoriais.html*",
        ".*/jogo/.*"
    )

    /**
     * Because inject() is lazy, the initializer below resolves this field while the object is
     * being constructed, so Koin must already be started before this class is created.
     */
    private val sharedPreferences: SharedPreferencesManager by inject()

    private var inAppBrowser: InAppBrowser = InAppBrowserImpl(sharedPreferences)

    /**
     * Normalizing first lets a fragment or trailing slash not hide the extension; for example
     * "x/a.GHTML/#top" becomes "x/a.GHTML" and returns true.
     */
    override fun containsGhtmlSuffix(url: String): Boolean = normalizeUrl(url).endsWith(GHTML_SUFFIX, ignoreCase = true)

    override fun isArenaPage(url: String): Boolean = ARENA_PAGES_EXTERNAL_PATTERN.toRegex().matches(url)

    /**
     * The regex only has to occur somewhere in the URL, and the callback check is a plain
     * substring test.
     */
    override fun isCartolaBolao(url: String): Boolean =
        url.contains(CARTOLA_BOLAO.toRegex()) || url.contains(CARTOLA_LOGIN_CALLBACK)

    override fun isConfront(uri: String): Boolean = CONFRONT.toRegex().matches(uri)

    override fun isDeeplink(uri: String): Boolean = DEEPLINK_SCHEME.toRegex().matches(uri)

    /**
     * The URL must match the pattern and carry a date strictly after the initial date. For example
     * ".../2025/09/10/time-notas.ghtml" returns true, while the same URL with 2025/09/09 returns
     * false. No match yields a null date and therefore false, and a parse exception also returns
     * false.
     */
    override fun isGiveYourRating(url: String): Boolean {
        val regex = GIVE_YOU_RATING_URL_PATTERN.toRegex()
        val result = regex.find(url)
        val dateString = result?.groupValues?.get(1)
        return dateString?.let {
            try {
                val dateFormat = SimpleDateFormat(YYYY_MM_DD_FORMAT, Locale.getDefault())
                val dateToCheck = dateFormat.parse(dateString)
                val scheduleDate = dateFormat.parse(GIVE_YOUR_RATING_INITIAL_DATE)

                dateToCheck?.after(scheduleDate) == true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } ?: false
    }

    /**
     * A null pattern list returns false. Each remaining pattern must match the whole normalized
     * URI, ignoring case.
     */
    override fun isInAppBrowserUrl(
        uri: String,
        context: Context
    ): Boolean = inAppBrowser.getUrls(context = context)?.any { pattern ->
        //ignores the InAppBrowser with schedule RegEx.
        pattern != SCHEDULE_WEB_URL_REGEX && matches(regexPattern = pattern, url = normalizeUrl(uri))
    } ?: false

    override fun isInterativosPage(url: String): Boolean = INTERATIVOS_PAGES_EXTERNAL_PATTERN.toRegex().matches(url)

    override fun isLive(uri: String): Boolean = LIVE.toRegex().matches(uri)

    /**
     * This is a case-sensitive substring test, not a regex, so regex characters in the pattern are
     * taken literally.
     */
    override fun isNativeScreen(
        uri: String,
        pattern: String
    ): Boolean = uri.contains(pattern)

    override fun isOlympicsMedalBoard(url: String): Boolean =
        url.contains(OLYMPICS_MEDAL_BOARD_PATTERN.toRegex()) ||
            url.contains(PARAOLYMPICS_MEDAL_BOARD_PATTERN.toRegex())

    override fun isOlympicsSchedule(url: String): Boolean =
        url.contains(SCHEDULE_OLYMPICS_PATTERN.toRegex()) ||
            url.contains(SCHEDULE_PARAOLYMPICS_PATTERN.toRegex())

    override fun isOneBoxUrl(url: String): Boolean = url.contains(ONEBOX_SUFIX)

    override fun isPoll(uri: String): Boolean = POLL_PATTERN.toRegex().matches(uri)

    override fun isPremiereHomePage(url: String): Boolean = PREMIERE_HOME_PAGE_EXTERNAL_PATTERN.toRegex().matches(url)

    override fun isSalesPage(url: String): Boolean = SALES_PAGES_EXTERNAL_PATTERN.toRegex().matches(url)

    override fun isScheduleChampionshipTab(url: String): Boolean = SCHEDULE_CHAMPIONSHIP_PATTERN.toRegex().matches(url)

    override fun isScheduleForYouTab(url: String): Boolean = SCHEDULE_FOR_YOU_PATTERN.toRegex().matches(url)

    /**
     * The "Schedule" test is a case-sensitive substring check; the external patterns must match
     * the whole URL.
     */
    override fun isScheduleScreen(url: String): Boolean = url.contains(SCHEDULE_SUFIX) || SCHEDULE_EXTERNAL_PATTERNS.any { pattern ->
        url.matches(pattern.toRegex())
    }

    override fun isScheduleWebViewScreen(url: String): Boolean = url.contains(SCHEDULE_WEB_URL_REGEX.toRegex())

    override fun isStoriesScreen(url: String): Boolean = url.contains(STORIES_SUFIX)

    override fun isTransferNarket(url: String): Boolean = url.contains(TRANSFERMARKET.toRegex())

    override fun isUrlFromTenant(
        tenantId: String,
        uri: String
    ): Boolean = normalizeUrl(uri).endsWith(
        suffix = "$tenantId$GLOBO_DOMAIN",
        ignoreCase = true
    )

    /**
     * Evaluation stops at the first pattern that matches the whole URI.
     */
    override fun isVideo(uri: String): Boolean =
        PLAYLIST.toRegex().matches(uri) ||
            EDITION.toRegex().matches(uri) ||
            CHAPTER.toRegex().matches(uri) ||
            EPISODE.toRegex().matches(uri) ||
            VIDEO.toRegex().matches(uri)

    override fun isWebStoriesScreen(url: String): Boolean = url.contains(WEB_STORIES_URI)

    /**
     * A null pattern returns false; otherwise the whole URL must match, ignoring case.
     */
    override fun matches(regexPattern: String?, url: String): Boolean =
        regexPattern?.let { url.matches(regexPattern.toRegex(RegexOption.IGNORE_CASE)) } ?: false

    override fun normalizeUrl(url: String): String {
        val cleanedUrl = url.split('#')[0].trim()
        return cleanedUrl.replace(
            regex = NORMALIZE_PATTERN.toRegex(RegexOption.IGNORE_CASE),
            replacement = ""
        )
    }
}

/**
 * These file-private patterns are used only through whole-string matches in isVideo, isConfront
 * and isLive.
 */
private const val CHAPTER: String = ".*/capitulo/\\d{4}/\\d{2}/\\d{2}/.*"

/**
 * After "/jogo/" this requires a date written as dd-dd-dddd; anything may follow it.
 */
private const val CONFRONT: String = ".*/jogo/\\d{2}-\\d{2}-\\d{4}.*"

/**
 * Two digit groups come directly after "/edicao/" with no slash between them, then a slash and two
 * more digits.
 */
private const val EDITION: String = ".*/edicao/\\d{4}\\d{2}/\\d{2}/.*"

private const val EPISODE: String = ".*/episodio/\\d{4}/\\d{2}/\\d{2}/.*"

private const val LIVE: String = ".*/ao-vivo/(.*).ghtml(.*)"

private const val PLAYLIST: String = ".*/playlist/.*"

private const val VIDEO: String = ".*/video/.*"
