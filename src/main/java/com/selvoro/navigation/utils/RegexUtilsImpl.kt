/*
 * Classifies URLs by testing them against fixed regex strings or fixed substrings and suffixes.
 * Each regex check compiles a new Regex on every call and uses whole-string matching, so a pattern
 * must cover the entire URL; that is why most begin with ".*". Only matches ignores case; the
 * other checks are case-sensitive. No state changes between calls, so the methods can be called in
 * any order.
 */
package com.selvoro.navigation.utils

import com.selvoro.navigation.data.SharedPreferencesManager
import org.koin.core.KoinComponent
import org.koin.core.inject

@Suppress("TooManyFunctions")
class RegexUtilsImpl : RegexUtils, KoinComponent {

    private val GHTML_SUFFIX = ".ghtml"
    private val GLOBO_DOMAIN = ".selvoro.com"
    private val TENANT = "ge"
    private val PLAYER_SUFIX = "Player"
    private val SETTINGS_SUFIX = "Settings"
    private val STORIES_SUFIX = "Stories"
    private val WEB_STORIES_URI = "/stories/"
    private val SCHEDULE_SUFIX = "Schedule"
    private val ONEBOX_SUFIX = "?video="
    /**
     * The first pattern accepts a path ending in /agenda, /agenda/ or /agenda/ followed by more;
     * the second accepts /assista with an optional trailing slash.
     */
    private val SCHEDULE_EXTERNAL_PATTERNS = listOf(
            ".*/agenda(/?|/.*?)\$",
            ".*/assista/?\$"
    )
    private val SCHEDULE_FOR_YOU_PATTERN = ".*/agenda/.*pravoce/?.*"
    private val SCHEDULE_CHAMPIONSHIP_PATTERN = ".*/agenda/.*todos/?.*"
    private val PREMIERE_HOME_PAGE_EXTERNAL_PATTERN = ".*/premiere/?\$"
    private val SALES_PAGES_EXTERNAL_PATTERN = ".*/loja/.*"
    /**
     * Matches /arena at the end or followed by a slash, so "x/arena/y" passes but "x/arenas"
     * fails.
     */
    private val ARENA_PAGES_EXTERNAL_PATTERN = ".*/arena(/.*)?"
    private val INTERATIVOS_PAGES_EXTERNAL_PATTERN = "https?://interativos.globoesporte.globo.com(/.*)?"
    private val GLOBOESPORTE_VIDEOS_EXTERNAL_PATTERN = "https?://globoesporte.selvoro.com/videos/"
    private val GE_VIDEOS_EXTERNAL_PATTERN = "https?://ge.selvoro.com/videos/"
    private val HOME_SUFIX = "/Home"
    private val GLOBOESPORTE_HOME_EXTERNAL_PATTERN = "https?://globoesporte.selvoro.com/?"
    private val HOME_EXTERNAL_PATTERN = "https?://ge.selvoro.com/?"
    /**
     * Matches a single trailing slash.
     */
    private val NORMALIZE_PATTERN = "/\$"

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
        ".*/principios-editoriais-do-grupo-globo.html*",
        ".*/jogo/.*"
    )

    private val sharedPreferences: SharedPreferencesManager by inject()

    override fun isScheduleScreen(url: String): Boolean {
        val isCustomScheduleTab = SCHEDULE_EXTERNAL_PATTERNS.any { pattern ->
            Regex(pattern).matches(url)
        }
        return url.endsWith(SCHEDULE_SUFIX) || isCustomScheduleTab
    }

    override fun isScheduleForYouTab(url: String): Boolean {
        return Regex(SCHEDULE_FOR_YOU_PATTERN).matches(url)
    }

    override fun isScheduleChampionshipTab(url: String): Boolean {
        return Regex(SCHEDULE_CHAMPIONSHIP_PATTERN).matches(url)
    }

    override fun isPremiereHomePage(url: String): Boolean {
        // Only /premiere, with an optional slash, at the end; "/premiere/x" fails.
        return Regex(PREMIERE_HOME_PAGE_EXTERNAL_PATTERN).matches(url)
    }

    override fun isSalesPage(url: String): Boolean {
        // A slash must follow "loja", so "x/loja" fails and "x/loja/" passes.
        return Regex(SALES_PAGES_EXTERNAL_PATTERN).matches(url)
    }

    override fun isArenaPage(url: String): Boolean {
        return Regex(ARENA_PAGES_EXTERNAL_PATTERN).matches(url)
    }

    override fun isInterativosPage(url: String): Boolean {
        return Regex(INTERATIVOS_PAGES_EXTERNAL_PATTERN).matches(url)
    }

    override fun containsGhtmlSuffix(url: String): Boolean {
        // Tests for the suffix anywhere after normalization, ignoring case, so "a/b.GHTML?x=1"
        // also counts.
        return normalizeUrl(url).contains(GHTML_SUFFIX, true)
    }

    override fun matches(regexPattern: String?, url: String): Boolean {
        return regexPattern?.let { Regex(it, RegexOption.IGNORE_CASE).matches(url) } ?: false
    }

    override fun normalizeUrl(url: String): String {
        return Regex(NORMALIZE_PATTERN, RegexOption.IGNORE_CASE)
                .replace(url.split('#')[0].trim(), "")
    }

    override fun isOneBoxUrl(url: String): Boolean {
        // This is a plain substring test, so a URL such as "x?a=1&video=2" does not count.
        return url.contains(ONEBOX_SUFIX)
    }

    override fun isStoriesScreen(url: String): Boolean {
        // The suffix test is case-sensitive, so "x/stories" does not match "Stories".
        return url.endsWith(STORIES_SUFIX)
    }

    override fun isWebStoriesScreen(url: String): Boolean {
        // Both slashes are required, so "x/stories" with no trailing slash fails.
        return url.contains(WEB_STORIES_URI)
    }
}
