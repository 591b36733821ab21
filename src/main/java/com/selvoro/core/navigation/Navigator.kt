/*
 * Routes urls and deep links to the right screen: native activities loaded by class name, the home
 * screen on a chosen fragment, video, confront and multicontent screens, a web content activity,
 * the external browser or a custom tab. navigateFromDeepLinkTo turns custom-scheme links into
 * settings or preference screens and hands every other url to navigateTo. navigateTo runs fixed
 * url checks first, then asks NavigatorWds to classify the url and picks a screen from its content
 * type, its feed flag or its error callback. Extras travel in one Bundle that several helpers add
 * to before the launch.
 */
package com.selvoro.core.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.core.os.bundleOf

import com.selvoro.home.HomeActivity
import com.selvoro.architecture.enum_.Tenant
import timber.log.Timber
import com.selvoro.core.navigation.data.UrlPatternNavigationData
import com.selvoro.core.navigation.utils.ContentTypeHub
import com.selvoro.core.navigation.utils.NavigatorUtils
import com.selvoro.core.navigation.utils.RegexUtils
import com.selvoro.core.navigation.utils.RegexUtilsImpl
import com.selvoro.core.navigation.utils.UrlSanitizer
import com.selvoro.player.VideoContentActivity
import com.selvoro.wds.navigator.NavigatorWds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import kotlinx.parcelize.Parcelize

import org.koin.core.KoinComponent

class Navigator(
    private val activity: Context,
    private val tenant: String
) : KoinComponent {

    /**
     * Answers every url pattern question below (schedule, olympics, sales, arena, one-box and web
     * stories pages).
     */
    private val regexUtils: RegexUtils = RegexUtilsImpl()
    /**
     * Remote Config singleton, read at call time, so each navigation sees the currently active
     * values.
     */
    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Does the scope and content-type lookup for navigateTo and checkShouldOpenInFeedCore; it
     * reports back through the onInvalidScope, onValidScope and onError callbacks.
     */
    private var navigatorInstance = NavigatorWds(
        context = activity,
        hostPackageName = HOST,
        defaultTenant = Tenant.GE,
        availableTenantScopes = arrayListOf("globoesporte")
    )

    private fun fetchRemoteUrlRegex(): Array<UrlPatternNavigationData> {
        return NavigatorUtils.getNavigationPattern(firebaseRemoteConfig.getString(REDIRECT_URLS_REMOTE_CONFIG))
    }

    private fun getNavigationPattern(json: String): Array<UrlPatternNavigationData> {
        return try {
            Gson().fromJson(json, Array<UrlPatternNavigationData>::class.java)
        } catch (ex: Exception) {
            // Built-in redirect rules used when the given json can't be parsed
            Gson().fromJson(
                "[\n    {\n        \"urls\": [\n            \"assinecombate.selvoro.com\",\n            \"assinepremiere.selvoro.com\",\n            \"/loja/combate/\",\n            \"/loja/premiere/\",\n            \"/ao-vivo/\",\n            \"/atuacoes\",\n            \"/volei/jogo\",\n            \"/olimpiadas/jogo\"\n        ],\n        \"redirect\": \"external_browser\"\n    },\n    {\n        \"urls\": [],\n        \"redirect\": \"in_app\"\n    },\n    {\n        \"urls\": [],\n        \"redirect\": \"webview\"\n    }\n]",
                Array<UrlPatternNavigationData>::class.java
            )
        }
    }

    private fun isOneBoxLink(url: String): Boolean {
        // The && chain stops early, so ContentTypeHub is only asked about urls with the ghtml
        // suffix, and a link counts as one-box only when all three checks pass.
        return regexUtils.containsGhtmlSuffix(url) &&
            ContentTypeHub.getContentType(activity, url) == TYPE_CONFRONT &&
            regexUtils.isOneBoxUrl(url)
    }

    private fun shouldDeepLinkOpenExternally(url: String): Boolean {
        // True when any one of the five page checks matches; navigateFromDeepLinkTo stores the
        // answer, and navigateTo's onError reads it to choose the external browser.
        return regexUtils.isSalesPage(url) ||
            regexUtils.isPremiereHomePage(url) ||
            regexUtils.isArenaPage(url) ||
            isOneBoxLink(url) ||
            regexUtils.isInterativosPage(url)
    }

    /**
     * Launches an activity from its fully qualified class name, which Class.forName must be able
     * to load, so the name constants in the companion are passed here as plain strings.
     */
    private fun startActivity(className: String, bundle: Bundle, context: Context? = null) {
        val intent = Intent(context ?: activity, Class.forName(className)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A true EXTRA_REFRESH_HOME in the bundle clears the task, so the new activity starts
            // with nothing below it.
            if (bundle.getBoolean(EXTRA_REFRESH_HOME)) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtras(bundle)
        }

        // When a caller supplies a context, the launch goes through it and gains MULTIPLE_TASK;
        // otherwise the stored activity launches it with NEW_TASK only.
        context?.run {
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            startActivity(intent)
        } ?: activity.startActivity(intent)
    }

    private fun startConfrontActivity(url: String, bundle: Bundle = bundleOf()) {
        // Writes into the caller's bundle, so the confront url stays in it after the call.
        bundle.putString(BundlePost.EXTRA_CONFRONT_URL, url)
        startActivity(CONFRONT_URI, bundle)
    }

    private fun startExternalBrowser(url: String, bundle: Bundle = bundleOf()) {
        try {
            // If no app can handle ACTION_VIEW for the sanitized url, the exception below is
            // swallowed and nothing opens.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(UrlSanitizer.sanitize(url)))
            // Goes to the Intent overload, which adds NEW_TASK when the stored context isn't an
            // Activity.
            startActivity(intent, bundle)
        } catch (ex: ActivityNotFoundException) {
            // Ignored: no app available to open the url
        }
    }

    private fun startMultiContentActivity(url: String, bundle: Bundle = bundleOf()) {
        // Like the confront launcher, writes the url into the bundle the caller passed in.
        bundle.putString(BundlePost.EXTRA_URL, url)
        startActivity(MULTICONTENT_URI, bundle)
    }

    private fun startScheduleFragment(url: String, bundle: Bundle = bundleOf()) {
        val intent = Intent(activity, HomeActivity::class.java)
        // Sets the initial tab only when the url matches one of the two tab patterns; with neither
        // match, no FRAGMENT_INITIAL_TAB extra is set.
        when {
            regexUtils.isScheduleChampionshipTab(url) -> {
                bundle.putString(FRAGMENT_INITIAL_TAB, SCHEDULE_TAB_CHAMPIONSHIP)
            }
            regexUtils.isScheduleForYouTab(url) -> {
                bundle.putString(FRAGMENT_INITIAL_TAB, SCHEDULE_TAB_FOR_YOU)
            }
        }
        // Tells HomeActivity to open on the schedule fragment, stored as a Parcelable under
        // START_FRAGMENT.
        addFragmentId(bundle, FragmentId.SCHEDULE_FRAGMENT)
        intent.putExtras(bundle)
        // Launched by class name, so an EXTRA_REFRESH_HOME flag already in the bundle also clears
        // the task here.
        startActivity(MAIN_URI, bundle)
    }

    private fun startVideoContentActivity(bundle: Bundle, videoIdOrUrl: String) {
        val intent = Intent(activity, VideoContentActivity::class.java).apply {
            // Adds the video id or url to the caller's bundle itself, not to a copy.
            putExtras(bundle.apply {
                putString(EXTRA_VIDEO_ID_OR_URL, videoIdOrUrl)
            })
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
        activity.startActivity(intent)
    }

    fun navigateFromDeepLinkTo(url: String?, params: Bundle = bundleOf()) {
        val deepLinkUri = url?.toUri()
        // Only the custom scheme gets special handling; http, https, any other scheme and a null
        // url all fall to the else branch.
        when (deepLinkUri?.scheme) {
            SCHEME_GLOBO -> {
                // Hosts other than login and preferences start nothing.
                when (deepLinkUri?.host) {
                    HOST_LOGIN -> {
                        val bundle = Bundle().apply { putBoolean(EXTRA_OPEN_LOGIN, true) }
                        navigateTo(SETTINGS_URI, bundle)
                    }
                    HOST_PREFERENCES -> {
                        val bundle = Bundle()
                        // Example: a preferences link with path "/heart-team" sets EXTRA_SECTION
                        // to "heart-team" and opens the preference screen; a path outside these
                        // four starts nothing.
                        when (deepLinkUri?.path) {
                            PATH_SPORTS -> {
                                bundle.putString(EXTRA_SECTION, SECTION_SPORTS)
                                navigateTo(PREFERENCE_SCREEN_URI, bundle)
                            }
                            PATH_SECONDARY_TEAM -> {
                                bundle.putString(EXTRA_SECTION, SECTION_SECONDARY_TEAM)
                                navigateTo(PREFERENCE_SCREEN_URI, bundle)
                            }
                            PATH_HEART_TEAM -> {
                                bundle.putString(EXTRA_SECTION, SECTION_HEART_TEAM)
                                navigateTo(PREFERENCE_SCREEN_URI, bundle)
                            }
                            PATH_CHAMPIONSHIPS -> {
                                bundle.putString(EXTRA_SECTION, SECTION_CHAMPIONSHIPS)
                                navigateTo(PREFERENCE_SCREEN_URI, bundle)
                            }
                        }
                    }
                }
            }
            else -> {
                url?.let {
                    // Stored under a raw string key that navigateTo's onError branch reads back.
                    params.putBoolean("NAVIGATE_TO_EXTERNAL_BROWSER", shouldDeepLinkOpenExternally(it))
                    params.putString(FINAL_CONTENT_URI, it)
                    navigateTo(it, params)
                } ?: run {
                    // With no url, navigateTo gets the home activity's class name as its uri.
                    navigateTo(MAIN_URI, params)
                }
            }
        }
    }

    /**
     * Order matters: ignored urls, the schedule screen and the two olympics pages are decided
     * locally, and only what is left reaches NavigatorWds. For that last step, an invalid scope
     * treats the uri as an activity class name, and the error callback falls back to the browser
     * or web content.
     */
    fun navigateTo(
        uri: String,
        params: Bundle = Bundle(),
        context: Context? = null,
        continueInSameWebViewListener: ((String) -> Unit)? = null,
        startFeedAction: () -> Unit = {}
    ) {

        // Plain substring match: any uri containing "/ao-vivo/" goes to the external browser, and
        // params are not passed on.
        if (IGNORED_URLS.any { ignoredUrl -> uri.contains(ignoredUrl) }) {
            startExternalBrowser(uri)
            return
        }

        if (regexUtils.isScheduleScreen(uri)) {
            startScheduleFragment(uri, params)
            return
        }

        if (regexUtils.isOlympicsSchedule(uri)) {
            startInWebContentActivity(uri = uri, params = params, deepLinkNavigateCallback = continueInSameWebViewListener)
            return
        }

        if (regexUtils.isOlympicsMedalBoard(uri)) {
            startInWebContentActivity(uri = uri, params = params, deepLinkNavigateCallback = continueInSameWebViewListener)
            return
        }

        navigatorInstance.navigate(
            deeplinkUrl = uri,
            onInvalidScope = { startActivity(uri, params) },
            onValidScope = { contentType, canOpenInFeed ->
                if (canOpenInFeed) {
                    when (contentType) {
                        // Only the video and multicontent branches receive params; confront,
                        // schedule and the web fallback start from fresh bundles, so extras in
                        // params don't reach them.
                        TYPE_VIDEO, TYPE_PLAYLIST -> startVideoContentActivity(params, uri)
                        TYPE_CONFRONT -> {
                            // With the remote flag off, confront urls go to web content.
                            if (getUseNativeConfrontActivity()) {
                                startConfrontActivity(uri)
                            } else {
                                startInWebContentActivity(uri, deepLinkNavigateCallback = continueInSameWebViewListener)
                            }
                        }
                        TYPE_SCHEDULE -> startScheduleFragment(uri)
                        TYPE_MULTICONTENT -> startMultiContentActivity(uri, params)
                        else -> startInWebContentActivity(uri, deepLinkNavigateCallback = continueInSameWebViewListener)
                    }
                } else {
                    // A false canOpenInFeed starts no activity; the caller's startFeedAction runs
                    // instead.
                    startFeedAction()
                }
            },
            onError = {
                Timber.d("in app | $uri")

                when {
                    // Set by navigateFromDeepLinkTo; a missing key reads as false.
                    params.getBoolean("NAVIGATE_TO_EXTERNAL_BROWSER") -> {
                        startExternalBrowser(uri)
                    }
                    // The caller's context is only used when the video-content flag is set and a
                    // context was given; otherwise the stored activity launches web content.
                    params.getBoolean(NAVIGATE_FROM_VIDEOCONTENT_TO_WEBVIEW) &&
                        context != null -> {
                        startInWebContentActivity(uri, params, context, continueInSameWebViewListener)
                    }
                    else -> {
                        startInWebContentActivity(uri, params, deepLinkNavigateCallback = continueInSameWebViewListener)
                    }
                }
            }
        )
    }

    fun navigateToMiniBrowser(uri: String) {
        // Assigning flags replaces any flags the custom tabs builder had set, leaving only
        // NEW_TASK.
        val intent = CustomTabsIntent.Builder().build().apply {
            intent.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        intent.launchUrl(activity, uri.toUri())
    }

    fun openExternalApp(uri: String, params: Bundle = Bundle()) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Checks that some activity can handle the uri before launching, so a uri with no handler
        // shows a short toast.
        val activities = activity.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (activities != null) {
            startActivity(intent, params)
        } else {
            Toast.makeText(activity, "Não foi possível concluir a ação", Toast.LENGTH_SHORT).show()
        }
    }

    fun shareContent(value: String) {
        val share: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, value)
            type = "text/plain"
        }

        // A null chooser title leaves the system default; NEW_TASK lets the chooser start even
        // when the stored context isn't an Activity.
        Intent.createChooser(share, null).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(this)
        }
    }

    fun startHomeActivity(params: Bundle = bundleOf()) {
        val intent = Intent(activity, HomeActivity::class.java).apply {
            putExtras(params)
            // CLEAR_TASK together with NEW_TASK replaces the whole task, leaving HomeActivity as
            // its only activity.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }

    fun startInWebContentActivity(
        uri: String,
        params: Bundle = Bundle(),
        context: Context? = null,
        deepLinkNavigateCallback: ((String) -> Unit)? = null
    ) {
        // A callback takes over completely: it gets the raw uri, and no activity is started and no
        // extras are set.
        if (deepLinkNavigateCallback != null) {
            deepLinkNavigateCallback.invoke(uri)
        } else {
            // Overwrites any FINAL_CONTENT_URI already in params, such as the one set by
            // navigateFromDeepLinkTo, with the url built for this tenant.
            params.putString(FINAL_CONTENT_URI, NavigatorUtils.createCustomUrl(context ?: activity, uri, tenant))
            params.putBoolean(HIDE_TOOLBAR, regexUtils.isWebStoriesScreen(uri))
            startActivity(WEB_CONTENT_URI, params, context)
        }
    }

    private fun startActivity(intent: Intent, bundle: Bundle) {
        // Starting an activity from a non-Activity context needs NEW_TASK, so the flag is added
        // only in that case.
        if (activity !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Puts the same bundle back for chaining; the enum is Parcelize so it can be stored as a
     * Parcelable.
     */
    private fun addFragmentId(bundle: Bundle, FragmentId: FragmentId): Bundle {
        bundle.putParcelable(START_FRAGMENT, FragmentId)
        return bundle
    }

    private fun getUseNativeConfrontActivity(): Boolean {
        // Remote Config returns false for a key with no value, which sends confront urls to web
        // content.
        return firebaseRemoteConfig.getBoolean(REMOTE_CONFIG_USE_NATIVE_CONFRONT)
    }

    /**
     * Uses the same NavigatorWds lookup as navigateTo. The result is true only when the scope is
     * valid, the url isn't an olympics schedule or medal board, and canOpenInFeed is false, which
     * is when navigateTo would run startFeedAction.
     */
    fun checkShouldOpenInFeedCore(uri: String, result: (Boolean) -> Unit) {
        navigatorInstance.navigate(
            deeplinkUrl = uri,
            onInvalidScope = { result.invoke(false) },
            onValidScope = { _, canOpenInFeed ->
                if (regexUtils.isOlympicsSchedule(uri) || regexUtils.isOlympicsMedalBoard(uri)) {
                    result.invoke(false)
                } else {
                    result.invoke(!canOpenInFeed)
                }
            },
            onError = {
                result.invoke(false)
            }
        )
    }

    /**
     * Parcelize makes each value storable in a Bundle under START_FRAGMENT.
     */
    @Parcelize
    enum class FragmentId : Parcelable {
        HOME_FRAGMENT, MY_TEAM_FRAGMENT, SCHEDULE_FRAGMENT, TABLE_FRAGMENT, MENU_FRAGMENT
    }

    companion object {
        const val EXTRA_URl_ORIGIN = "EXTRA_URl_ORIGIN"
        const val EXTRA_TRACK_PATH_ORIGIN = "EXTRA_TRACK_PATH_ORIGIN"
        const val EXTRA_NAV_ID = "EXTRA_NAV_ID"
        const val EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID"
        const val EXTRA_VIDEO_ID_OR_URL = "EXTRA_VIDEO_ID_OR_URL"
        const val EXTRA_VIDEO_TRANSPARENT_BACKGROUND = "EXTRA_VIDEO_TRANSPARENT_BACKGROUND"
        const val EXTRA_NAVIGATE_FROM_CAROUSEL = "EXTRA_NAVIGATE_FROM_CAROUSEL"
        const val EXTRA_SECTION = "EXTRA_SECTION"
        const val EXTRA_REFRESH_HOME = "EXTRA_REFRESH_HOME"
        const val EXTRA_OPEN_LOGIN = "EXTRA_OPEN_LOGIN"
        const val EXTRA_LAUNCH_AS_NEW_TASK = "launchAsNewTask"
        const val NAVIGATE_FROM_VIDEOCONTENT_TO_WEBVIEW = "NAVIGATE_FROM_VIDEOCONTENT_TO_WEBVIEW"
        const val SCHEDULE_TAB_CHAMPIONSHIP = "/agenda/todos"
        const val SCHEDULE_TAB_FOR_YOU = "/agenda/pravoce"
        const val FRAGMENT_INITIAL_TAB = "FRAGMENT_INITIAL_TAB"
        const val PUSH_CONTENT_URI = "PUSH_CONTENT_URI"
        const val FINAL_CONTENT_URI = "FINAL_CONTENT_URI"
        const val HIDE_TOOLBAR = "HIDE_TOOLBAR"
        const val HOST = "com.selvoro."
        /**
         * The *_URI constants are fully qualified activity class names, loaded by Class.forName in
         * the class-name launcher.
         */
        const val MAIN_URI = "com.selvoro.home.HomeActivity"
        const val SETTINGS_URI = "com.selvoro.settings.SettingsActivity"
        const val WEB_CONTENT_URI = "com.selvoro.appsplatform.webcontent.WebContentActivity"
        const val STORIES_URI = "com.selvoro.feed.stories.StoriesActivity"
        const val PLAYER_URI = "com.selvoro.player.PlayerActivity"
        const val CONFRONT_URI = "com.selvoro.confront.presentation.ConfrontActivity"
        const val VIDEO_CONTENT_URI = "com.selvoro.player.VideoContentActivity"
        const val MULTICONTENT_URI = "com.selvoro.multicontent.MultiContentActivity"
        const val PERMISSION_URI = "com.selvoro.personalization.ui.permission.PermissionActivity"
        const val PERSONALIZATION_WELCOME_SCREEN_URI = "com.selvoro.personalization.ui.welcomescreen.WelcomeScreenActivity"
        const val PERSONALIZATION_FLOW_URI = "com.selvoro.personalization.ui.flow.PersonalizationFlowActivity"
        const val TEAMS_GRID_URI = "com.selvoro.myteam.teamsgrid.TeamsGridActivity"
        const val PREFERENCE_SCREEN_URI = "com.selvoro.personalization.ui.preference.PreferenceActivity"
        /**
         * Scheme, host and path values compared against the parsed deep link in
         * navigateFromDeepLinkTo.
         */
        private const val SCHEME_GLOBO = "geglobo"
        private const val HOST_PREFERENCES = "preferences"
        private const val HOST_LOGIN = "login"
        private const val PATH_SPORTS = "/sports"
        private const val PATH_SECONDARY_TEAM = "/secondary-teams"
        private const val PATH_HEART_TEAM = "/heart-team"
        private const val PATH_CHAMPIONSHIPS = "/championships"
        const val GE_SHOW_NAVBAR_EXTRA = "GE_SHOW_NAVBAR_EXTRA"
        const val GE_VIDEOS_EXTRA = "GeVideos"
        const val START_FRAGMENT = "OPEN_FRAGMENT"
        const val SCHEDULE_ACTIVITY_INTERNAL_URI = "/native_screen/Schedule"
        const val EXTRA_DISABLE_PLAYLIST = "EXTRA_DISABLE_PLAYLIST"
        const val SECTION_SPORTS = "sports"
        const val SECTION_SECONDARY_TEAM = "secondary-team"
        const val SECTION_HEART_TEAM = "heart-team"
        const val SECTION_CHAMPIONSHIPS = "championships"
        const val REMOTE_CONFIG_USE_NATIVE_CONFRONT = "use_native_confront"
        const val REDIRECT_URLS_REMOTE_CONFIG = "redirect_urls"
        const val WEBVIEW_MOBILE_QUERY = "?channel=webview&platform=mobile"
        /**
         * Matched by substring against the whole uri at the start of navigateTo.
         */
        private val IGNORED_URLS = listOf(
            "assinecombate.selvoro.com",
            "assinepremiere.selvoro.com",
            "/loja/combate/",
            "/loja/premiere/",
            "/ao-vivo/",
            "/atuacoes",
            "/volei/jogo"
        )

        /**
         * Compared with the content type that NavigatorWds passes to onValidScope, and with
         * ContentTypeHub's result for one-box links.
         */
        const val TYPE_VIDEO = "video"
        const val TYPE_PLAYLIST = "playlist"
        const val TYPE_CONFRONT = "tempo_real"
        const val TYPE_SCHEDULE = "placar_ge"
        const val TYPE_MULTICONTENT = "multicontent"

        /**
         * Extra keys for the confront and multicontent launches.
         */
        class BundlePost {
            companion object {
                const val EXTRA_URL = "postUrl"
                const val EXTRA_CONFRONT_URL = "confrontUrl"
                const val EXTRA_FEED_URL = "postFeedUrl"
                const val EXTRA_VIDEO_ID = "postVideoId"
                const val EXTRA_PLAYER_SCREEN_NAME = "playerScreenName"
                const val EXTRA_VIDEO_COMMERCIAL_DATA = "postVideoCommercialData"
            }
        }
    }
}
