/*
 * Routes URIs to app screens. navigateTo first sends schedule URIs to the home screen and sends a
 * fixed list of substrings to the external browser. Every other URI goes to a core navigator,
 * whose three callbacks choose deep-link, feed-core or web-view handling. Each destination is a
 * fully qualified class name loaded with Class.forName, so a missing class throws at launch time.
 * The caller's Bundle is changed in place and reused as intent extras, so keys set early, such as
 * NAVIGATE_TO_EXTERNAL_BROWSER, steer later branches.
 */
package com.selvoro.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.navigation.utils.ContentTypeHub
import com.selvoro.navigation.utils.RegexUtils
import com.selvoro.navigation.utils.RegexUtilsImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dortavik.analytics.AnalyticsProvider
import com.dortavik.navigatorcore.utils.NavigatorUtils
import org.koin.core.KoinComponent

/**
 * activity is only a Context, not necessarily an Activity, which is why launches add
 * FLAG_ACTIVITY_NEW_TASK. tenant is used only when building web content URLs, while the core
 * navigator is always given Tenant.GE.
 */
class Navigator(private val activity: Context, private val tenant: String) : KoinComponent {

    private val regexUtils: RegexUtils = RegexUtilsImpl()

    // Get the Navigator instance
    private var navigatorInstance =
        com.dortavik.navigatorcore.Navigator(
            context = activity,
            host = HOST,
            tenant = Tenant.GE,
            enabledFlows = arrayListOf("globoesporte"),
        )

    /**
     * Reads the remote config flag on every call, so each confront navigation follows the
     * currently activated config value rather than a cached one.
     */
    private fun getUseNativeConfrontActivity() : Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean(REMOTE_CONFIG_USE_NATIVE_CONFRONT)
    }

    /**
     * Writes into the given bundle and returns that same instance, so the caller's params end up
     * carrying START_FRAGMENT.
     */
    private fun addFragmentId(bundle: Bundle, fragId: FragmentId): Bundle {
        bundle.putParcelable(START_FRAGMENT, fragId)
        return bundle
    }

    /**
     * Its used to handle the logic of take to the correct Activity using the navigatorCore and by
     * deeplink.
     */
    fun navigateFromDeepLinkTo(uri: String?, params: Bundle = bundleOf()) {
        // A null URI falls back to routing HOME_URI through navigateTo, keeping any params the
        // caller passed.
        if (uri == null) {
            navigateTo(HOME_URI, params)
        } else {
            val shouldOpenOnExternalBrowser = shouldDeepLinkOpenExternally(uri)
            // This flag is read only in the onWebViewFlow branch of navigateTo. It has no effect
            // when the core navigator picks the deep-link or feed-core flow.
            params.putBoolean("NAVIGATE_TO_EXTERNAL_BROWSER", shouldOpenOnExternalBrowser)
            params.putString(FINAL_CONTENT_URI, uri)
            navigateTo(uri, params)
        }
    }

    fun navigateToMiniBrowser(uri: String) {
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.build()
        // Assigning flags replaces any flags the builder set. NEW_TASK is needed because the
        // context may be an application context.
        customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        customTabsIntent.launchUrl(activity, Uri.parse(uri))
    }

    /**
     * The first matching check ends evaluation, so the content-type lookup inside isOneBoxLink
     * runs only when the four regex checks before it fail.
     */
    private fun shouldDeepLinkOpenExternally(uri: String): Boolean {
        return regexUtils.isSalesPage(uri) || regexUtils.isPremiereHomePage(uri) ||
                regexUtils.isArenaPage(uri) ||
                isOneBoxLink(uri) ||
                regexUtils.isInterativosPage(uri)
    }

    private fun isOneBoxLink(uri: String): Boolean {
        // The cheap suffix test comes first, so a URI without that suffix never triggers a
        // ContentTypeHub lookup.
        return if (!regexUtils.containsGhtmlSuffix(uri)) {
            false
        } else {
            val contentType = ContentTypeHub.getContentType(activity, uri)
            // Both conditions must hold. A confront-type page whose URL fails isOneBoxUrl stays in
            // the app.
            contentType == TYPE_CONFRONT && regexUtils.isOneBoxUrl(uri)
        }
    }

    private fun startScheduleFragment(uri: String, params: Bundle = bundleOf()) {
        val intent = Intent(activity, Class.forName(HOME_URI))
        // The championship tab is tested first, so it wins if a URI matches both patterns. If
        // neither matches, no tab key is written and the screen uses its default tab.
        if (regexUtils.isScheduleChampionshipTab(uri)) {
            params.putString(FRAGMENT_INITIAL_TAB, SCHEDULE_TAB_CHAMPIONSHIP)
        } else if (regexUtils.isScheduleForYouTab(uri)) {
            params.putString(FRAGMENT_INITIAL_TAB, SCHEDULE_TAB_FOR_YOU)
        }

        addFragmentId(params, FragmentId.SCHEDULE_FRAGMENT)
        intent.putExtras(params)
        // The home activity is launched with the schedule fragment id in params, so the schedule
        // opens inside the home screen.
        startActivity(HOME_URI, params)
    }

    fun navigateTo(
        uri: String,
        params: Bundle = Bundle(),
        activityBase: Context? = null,
        continueInSameWebViewListener: ((String) -> Unit)? = null
    ) {
        // This check runs before IGNORED_URLS, so a schedule URI that also contains "/ao-vivo/"
        // still opens the schedule.
        if (regexUtils.isScheduleScreen(uri)) {
            startScheduleFragment(uri, params)
            return
        }
        if (IGNORED_URLS.any { uri.contains(it) }) {
            startExternalBrowser(uri)
            return
        }
        // The core navigator decides which of the three callbacks to invoke. Each callback must
        // launch something itself, because nothing runs after this call.
        navigatorInstance.navigateTo(uri,
            onDeeplinkFlow = {
                startActivity(uri, params)
            },
            onFeedCoreFlow = { contentType, shouldOpenInFeedCore ->
                if (shouldOpenInFeedCore) {
                    // contentType is compared against the TYPE_* constants. Any unknown type falls
                    // through to the web content screen.
                    when (contentType) {
                        TYPE_CONFRONT -> {
                            if (getUseNativeConfrontActivity()) {
                                // The native and web confront paths, like the multicontent and
                                // schedule paths below, ignore the caller's params and start from
                                // an empty bundle.
                                startConfrontActivity(uri)
                            } else {
                                startInWebContentActivity(
                                    uri,
                                    continueInWebViewListener = continueInSameWebViewListener
                                )
                            }
                        }
                        TYPE_MULTICONTENT -> {
                            startMultiContentActivity(uri)
                        }
                        TYPE_SCHEDULE -> {
                            startScheduleFragment(uri)
                        }
                        TYPE_PLAYLIST -> {
                            // Only the playlist path forwards the caller's params. They reach the
                            // video screen with the URI added under EXTRA_VIDEO_ID_OR_URL.
                            startVideoContentActivity(params, uri)
                        }
                        else -> {
                            startInWebContentActivity(
                                uri,
                                continueInWebViewListener = continueInSameWebViewListener
                            )
                        }
                    }
                } else {
                    // When the core navigator says not to open in feed core, the URI is shown in
                    // the feed screen instead, together with the caller's params.
                    startFeedActivity(uri, params)
                }
            },
            onWebViewFlow = { openExternally ->
                AnalyticsProvider.trackViewHorizon("in app | $uri")
                when {
                    // The explicit external-browser flag, set by navigateFromDeepLinkTo, takes
                    // priority over the video-to-webview case.
                    params.getBoolean("NAVIGATE_TO_EXTERNAL_BROWSER") -> {
                        startExternalBrowser(uri = uri)
                    }

                    // This branch needs both the flag and a non-null activityBase. With
                    // activityBase, startActivity launches from that context and adds
                    // FLAG_ACTIVITY_MULTIPLE_TASK.
                    params.getBoolean(NAVIGATE_FROM_VIDEOCONTENT_TO_WEBVIEW) && activityBase != null -> {
                        startInWebContentActivity(
                            uri,
                            params,
                            activityBase,
                            continueInSameWebViewListener
                        )
                    }

                    else -> {
                        startInWebContentActivity(
                            uri = uri,
                            params = params,
                            continueInWebViewListener = continueInSameWebViewListener
                        )
                    }
                }
            }
        )
    }

    /**
     * Runs the same core routing but reports instead of navigating. result is true only when the
     * feed-core flow is chosen and shouldOpenInFeedCore is false, so feed-core with true gives
     * false, as do the deep-link and web-view flows.
     */
    fun checkShouldOpenInFeedCore(uri: String, result: (Boolean) -> Unit) {
        navigatorInstance.navigateTo(
            uri,
            onDeeplinkFlow = { result(false) },
            onFeedCoreFlow = { _, shouldOpenInFeedCore ->
                result(!shouldOpenInFeedCore)
            },
            onWebViewFlow = { result(false) },
        )
    }

    private fun startVideoContentActivity(params: Bundle, uri: String) {
        val intent = Intent(activity, Class.forName(VIDEO_CONTENT_URI))
        // EXTRA_VIDEO_ID_OR_URL has the key value "EXTRA_URL", and the whole URI is stored under
        // it.
        params.putString(EXTRA_VIDEO_ID_OR_URL, uri)
        intent.putExtras(params)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        activity.startActivity(intent)
    }

    fun startHomeActivity(params: Bundle = bundleOf()) {
        val intent = Intent(activity, Class.forName(HOME_URI))
        intent.putExtras(params)
        // CLEAR_TASK together with NEW_TASK removes the existing task, so home becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    private fun startExternalBrowser(
        uri: String,
        params: Bundle = bundleOf()
    ) {
        // Only ActivityNotFoundException is caught. If no app can view the URL, a short toast is
        // shown instead of crashing.
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(NavigatorUtils.createCustomUrl(uri)),
            )
            startActivity(intent, params)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                activity,
                "Navegador não encontrado.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The multicontent, feed and confront starters each store the URI under their own BundlePost
     * key before launching by class name.
     */
    private fun startMultiContentActivity(uri: String, params: Bundle = bundleOf()) {
        params.putString(BundlePost.EXTRA_URL, uri)
        startActivity(MULTICONTENT_URI, params)
    }

    private fun startFeedActivity(uri: String, params: Bundle = bundleOf()) {
        params.putString(BundlePost.EXTRA_FEED_URL, uri)
        startActivity(FEED_URI, params)
    }

    private fun startConfrontActivity(uri: String, params: Bundle = bundleOf()) {
        params.putString(BundlePost.EXTRA_CONFRONT_URL, uri)
        startActivity(CONFRONT_URI, params)
    }

    fun startInWebContentActivity(
        uri: String,
        params: Bundle = Bundle(),
        activityBase: Context? = null,
        continueInWebViewListener: ((String) -> Unit)?
    ) {
        // invoke returns Unit, which is never null, so the run block executes only when no
        // listener was given. A listener receives the raw URI and no activity is started.
        continueInWebViewListener?.invoke(uri)
            ?: run {
                // The stored URL is built from the base context when present, otherwise from
                // activity, and includes tenant.
                params.putString(
                    FINAL_CONTENT_URI,
                    com.selvoro.navigation.utils.NavigatorUtils.createCustomUrl(
                        activityBase ?: activity,
                        uri,
                        tenant
                    )
                )
                // Web stories screens are shown without a toolbar.
                params.putBoolean(HIDE_TOOLBAR, regexUtils.isWebStoriesScreen(uri))
                startActivity(WEB_CONTENT_URI, params, activityBase)
            }
    }

    private fun startActivity(
        uri: String,
        params: Bundle,
        activityBase: Context? = null
    ) {
        // Class.forName turns the class-name string into the target class. An unknown name throws
        // before any launch happens.
        val intent = Intent(
            activityBase ?: activity,
            Class.forName(uri)
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A caller can set EXTRA_REFRESH_HOME to clear the existing task, making the target
            // the new root.
            if (params.getBoolean(EXTRA_REFRESH_HOME)) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            putExtras(params)
        }

        // With a separate base context, MULTIPLE_TASK combined with NEW_TASK lets the target open
        // in another task even if one already exists for it.
        if (activityBase != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            activityBase.startActivity(intent)
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * Used for implicit intents such as ACTION_VIEW. An Activity context launches into its own
     * task, and any other context needs NEW_TASK.
     */
    private fun startActivity(intent: Intent, params: Bundle) {
        if (activity !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtras(params)
        activity.startActivity(intent)
    }

    fun shareContent(value: String) {
        val sendIntent: Intent =
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, value)
                type = "text/plain"
            }
        // A chooser with a null title lets the system pick its default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(shareIntent)
    }

    fun openExternalApp(uri: String, params: Bundle = Bundle()) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Checking resolveActivity first means no launch is attempted when nothing can handle the
        // URI, and a toast is shown instead.
        if (activity.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(intent, params)
        } else {
            Toast.makeText(activity, "Não foi possível concluir a ação", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Parcelled by constant name rather than ordinal, so reordering the constants does not change
     * how stored values decode.
     */
    enum class FragmentId : Parcelable {
        HOME_FRAGMENT,
        MY_TEAM_FRAGMENT,
        SCHEDULE_FRAGMENT,
        TABLE_FRAGMENT,
        MENU_FRAGMENT;

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        class Creator : Parcelable.Creator<FragmentId> {
            /**
             * A null string fails the non-null assertion, and a name that matches no constant
             * makes valueOf throw IllegalArgumentException.
             */
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int) =
                arrayOfNulls<FragmentId>(size)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<FragmentId> = Creator()
        }
    }

    companion object {
        const val GE_SHOW_NAVBAR_EXTRA = "GE_SHOW_NAVBAR_EXTRA"
        const val GE_VIDEOS_EXTRA = "GeVideos"
        /**
         * These *_URI values are class names passed to Class.forName, not web URIs. Renaming or
         * moving a target activity must be matched here.
         */
        const val HOME_URI: String = "com.selvoro.home.HomeActivity"
        const val CONFRONT_URI: String = "com.selvoro.confront.presentation.ConfrontActivity"
        const val FEED_URI: String = "com.selvoro.feed.FeedActivity"
        const val VIDEO_CONTENT_URI: String = "com.selvoro.player.VideoContentActivity"
        const val WEB_CONTENT_URI: String = "com.selvoro.webcontent.WebContentActivity"
        const val PLAYER_URI: String = "com.selvoro.player.PlayerActivity"
        const val PREFERENCE_SCREEN_URI = "com.selvoro.personalization.ui.preference.PreferenceActivity"
        const val PERMISSION_URI: String = "com.selvoro.personalization.ui.permission.PermissionActivity"
        const val PERSONALIZATION_WELCOME_SCREEN_URI: String = "com.selvoro.personalization.ui.welcomescreen.WelcomeScreenActivity"
        const val PERSONALIZATION_FLOW_URI: String = "com.selvoro.personalization.ui.flow.PersonalizationFlowActivity"
        const val SETTINGS_URI: String = "com.selvoro.settings.SettingsActivity"
        const val MULTICONTENT_URI: String = "com.selvoro.multicontent.MultiContentActivity"
        const val TEAMS_GRID_URI: String = "com.selvoro.myteam.teamsgrid.TeamsGridActivity"
        const val STORIES_URI: String = "com.selvoro.feed.stories.StoriesActivity"

        // URLs that are always opened in the external browser
        private val IGNORED_URLS = listOf(
            "assinecombate.selvoro.com",
            "assinepremiere.selvoro.com",
            "/loja/combate/",
            "/loja/premiere/",
            "/ao-vivo/"
        )

        const val START_FRAGMENT = "OPEN_FRAGMENT"

        /**
         * Passed to the core navigator as its host when it is constructed.
         */
        const val HOST = "com.selvoro."
        const val FINAL_CONTENT_URI = "FINAL_CONTENT_URI"
        const val HIDE_TOOLBAR = "HIDE_TOOLBAR"
        const val NAVIGATE_FROM_VIDEOCONTENT_TO_WEBVIEW = "NAVIGATE_FROM_VIDEOCONTENT_TO_WEBVIEW"

        const val PUSH_CONTENT_URI = "PUSH_CONTENT_URI"

        const val EXTRA_TRACK_PATH_ORIGIN = "EXTRA_TRACK_PATH_ORIGIN"

        const val EXTRA_VIDEO_TRANSPARENT_BACKGROUND = "EXTRA_VIDEO_TRANSPARENT_BACKGROUND"

        const val EXTRA_VIDEO_ID_OR_URL: String = "EXTRA_URL"

        const val EXTRA_VIDEO_ID: String = "EXTRA_VIDEO_ID"

        const val EXTRA_LAUNCH_AS_NEW_TASK = "launchAsNewTask"
        const val EXTRA_REFRESH_HOME = "EXTRA_REFRESH_HOME"

        const val EXTRA_NAVIGATE_FROM_CAROUSEL = "EXTRA_NAVIGATE_FROM_CAROUSEL"

        const val EXTRA_DISABLE_PLAYLIST = "EXTRA_DISABLE_PLAYLIST"
        const val EXTRA_NAV_ID = "EXTRA_NAV_ID"

        const val WEBVIEW_MOBILE_QUERY = "?channel=webview&platform=mobile"
        // internal url ge app to open native screens
        const val SCHEDULE_ACTIVITY_INTERNAL_URI = "/native_screen/Schedule"
        const val FRAGMENT_INITIAL_TAB = "FRAGMENT_INITIAL_TAB"
        const val SCHEDULE_TAB_CHAMPIONSHIP = "/agenda/todos"
        const val SCHEDULE_TAB_FOR_YOU = "/agenda/pravoce"

        /**
         * Compared with the content type that the core navigator reports in onFeedCoreFlow, and
         * with ContentTypeHub results in isOneBoxLink.
         */
        const val TYPE_CONFRONT = "tempo_real"
        const val TYPE_MULTICONTENT = "multicontent"
        const val TYPE_SCHEDULE = "placar_ge"
        const val TYPE_PLAYLIST = "playlist"

        /**
         * Remote config key read by getUseNativeConfrontActivity.
         */
        const val REMOTE_CONFIG_USE_NATIVE_CONFRONT = "use_native_confront"

        /**
         * Extra keys read by the target screens. The URI starters write into them, so a key change
         * must also be made on the reading side.
         */
        class BundlePost {
            companion object {
                const val EXTRA_URL: String = "postUrl"
                const val EXTRA_VIDEO_ID: String = "postVideoId"
                const val EXTRA_PLAYER_SCREEN_NAME: String = "playerScreenName"
                const val EXTRA_FEED_URL: String = "postFeedUrl"
                const val EXTRA_VIDEO_COMMERCIAL_DATA: String = "postVideoCommercialData"
                const val EXTRA_CONFRONT_URL: String = "confrontUrl"
            }
        }
    }
}
