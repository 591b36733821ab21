/*
 * Holds the string constants that navigation code shares: intent extra keys, screen class names,
 * schedule paths, section names and a list of URL fragments. Screens are named by fully qualified
 * class name strings, so referring to one needs no compile-time reference to its class. The
 * constants are only data here; any lookups or matching against them happen elsewhere.
 */
package com.selvoro.core.navigation.navigator

@SuppressWarnings("TooManyFunctions")
object NavigatorConstants {

    /**
     * The action that Custom Tabs browsers declare on their service, kept next to the Chrome
     * package name.
     */
    const val ACTION_CUSTOM_TABS_SERVICE = "android.support.customtabs.action.CustomTabsService"
    const val PACKAGE_CHROME = "com.android.chrome"

    /**
     * These key values are identical to their constant names.
     */
    const val PUSH_CONTENT_URI = "PUSH_CONTENT_URI"
    const val FINAL_CONTENT_URI = "FINAL_CONTENT_URI"
    /**
     * This value is a key name to look up, not a class name like the constants below.
     */
    const val REMOTE_CONFIG_USE_NATIVE_CONFRONT = "use_native_confront"

    // Hostnames
    const val HOST = "com.selvoro."

    // Main Activities
    const val MAIN_URI = "com.selvoro.home.HomeActivity"
    /**
     * Despite the _URI suffix, each of these values is a fully qualified activity class name, not
     * a URI.
     */
    const val MULTICONTENT_URI = "com.selvoro.multicontent.MultiContentActivity"
    const val WEB_CONTENT_URI = "com.selvoro.appsplatform.webcontent.WebContentActivity"
    const val TRANSFER_MARKET_URI = "com.selvoro.appsplatform.main.transfermarket.TransferMarketActivity"
    const val GIVE_YOUR_RATING_URI = "com.selvoro.appsplatform.main.giveyourrating.GiveYourRatingActivity"

    // Personalization
    const val PERSONALIZATION_WELCOME_SCREEN_URI =
        "com.selvoro.personalization.ui.welcomescreen.WelcomeScreenActivity"
    const val PERSONALIZATION_FLOW_URI =
        "com.selvoro.personalization.ui.flow.PersonalizationFlowActivity"
    const val PREFERENCE_SCREEN_URI =
        "com.selvoro.personalization.ui.preference.PreferenceActivity"
    const val PERMISSION_URI =
        "com.selvoro.personalization.ui.permission.PermissionActivity"

    // My Team
    const val TEAMS_GRID_URI = "com.selvoro.myteam.teamsgrid.TeamsGridActivity"

    // App theme
    const val APP_THEME_URI = "com.selvoro.personalization.ui.apptheme.AppThemeActivity"

    // Confront
    const val CONFRONT_URI = "com.selvoro.confront.presentation.ConfrontActivity"

    // Player
    const val VIDEO_CONTENT_URI = "com.selvoro.player.VideoContentActivity"

    // Search
    const val SEARCH_URI = "com.selvoro.search.SearchActivity"

    // Settings
    const val SETTINGS_URI = "com.selvoro.settings.SettingsActivity"

    // Notification Settings
    const val NOTIFICATIONS_URI = "com.selvoro.settings.presentation.NotificationsActivity"
    /**
     * These two are extra keys, not screens, although they are listed under the notification
     * settings screen.
     */
    const val HIDE_TOOLBAR = "HIDE_TOOLBAR"
    const val NAVIGATE_FROM_VIDEOCONTENT_TO_WEBVIEW = "NAVIGATE_FROM_VIDEOCONTENT_TO_WEBVIEW"

    // Fragment to open
    const val START_FRAGMENT = "OPEN_FRAGMENT"

    // Navigate to tab
    const val FRAGMENT_INITIAL_TAB = "FRAGMENT_INITIAL_TAB"
    /**
     * Unlike the class-name constants above, these three values are URL paths; the two agenda
     * paths select a schedule tab.
     */
    const val SCHEDULE_ACTIVITY_INTERNAL_URI = "/native_screen/Schedule"
    const val SCHEDULE_TAB_FOR_YOU = "/agenda/pravoce"
    const val SCHEDULE_TAB_CHAMPIONSHIP = "/agenda/todos"

    // Extras
    const val EXTRA_FEED_URL = "feedUrl"
    /**
     * Some extra values differ from their constant names, for example "feedUrl" and "postUrl", so
     * readers and writers must both go through the constant.
     */
    const val EXTRA_SECTION = "EXTRA_SECTION"
    const val EXTRA_TRACK_PATH_ORIGIN = "EXTRA_TRACK_PATH_ORIGIN"
    const val EXTRA_URL = "postUrl"
    const val EXTRA_TEAM_ID = "teamId"
    const val EXTRA_MATCH_ID = "matchId"
    const val EXTRA_OPEN_LOGIN = "EXTRA_OPEN_LOGIN"
    const val EXTRA_AUTO_NEXT_PLAYLIST = "EXTRA_AUTO_NEXT_PLAYLIST"
    const val EXTRA_DISABLE_PLAYLIST = "EXTRA_DISABLE_PLAYLIST"
    const val EXTRA_VIDEO_ID_OR_URL = "EXTRA_VIDEO_ID_OR_URL"
    const val EXTRA_VIDEO_TRANSPARENT_BACKGROUND = "EXTRA_VIDEO_TRANSPARENT_BACKGROUND"
    const val EXTRA_ENABLE_AUTO_NEXT = "EXTRA_ENABLE_AUTO_NEXT"
    const val EXTRA_REFRESH_HOME = "EXTRA_REFRESH_HOME"

    // Url origin
    const val EXTRA_URl_ORIGIN = "EXTRA_URl_ORIGIN"

    // Sections
    const val SECTION_SPORTS = "sports"
    /**
     * Section values are lowercase and hyphenated, not upper case like the extra keys.
     */
    const val SECTION_CHAMPIONSHIPS = "championships"
    const val SECTION_HEART_TEAM = "heart-team"
    const val SECTION_SECONDARY_TEAM = "secondary-team"

    /**
     * Entries mix host names and path fragments rather than full URLs. The list differs from the
     * external_browser list in NavigatorRules: it has "/futsal/" but not "/atuacoes" or
     * "/olimpiadas/jogo".
     */
    val IGNORED_URLS = listOf(
        "assinecombate.selvoro.com",
        "assinepremiere.selvoro.com",
        "/loja/combate/",
        "/loja/premiere/",
        "/ao-vivo/",
        "/volei/jogo",
        "/futsal/"
    )
}
