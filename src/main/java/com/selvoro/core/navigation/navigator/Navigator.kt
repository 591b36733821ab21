/*
 * Picks where a link string opens: an app screen, a feed, an in-app web view, a mini browser, the
 * external browser or another app. navigateTo tests a fixed order of rules and sends the rest to
 * handleOtherCases. Tenant pages whose URL matches containsGhtmlSuffix go on to
 * navigateToSameTenant, which sorts them further. checkShouldOpenInFeedCore reports through a
 * callback whether a URL belongs in the feed, and it reaches its answer by way of checkShouldOpen.
 * Remote config flags turn native screens on or off, and one rating path loads its data on a
 * background coroutine before it navigates.
 */
package com.selvoro.core.navigation.navigator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.selvoro.core.domain.usecase.multicontent.GetGiveYourRatingData
import com.selvoro.core.extensions.validateGiveYourRatingUrl
import com.selvoro.core.navigation.utils.ContentTypeHub
import com.selvoro.core.navigation.utils.RegexUtils
import com.selvoro.core.navigation.utils.RegexUtilsImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class Navigator(private val context: Context) : KoinComponent {

    private val regexUtils: RegexUtils = RegexUtilsImpl()
    /**
     * Tenant names tested against a URL's host with isUrlFromTenant; the list is read here but
     * never changed.
     */
    private var supportedTenants: ArrayList<String> = arrayListOf("globoesporte", "ge")
    private val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Read once, on the first transfer-market URL, and cached for the life of this Navigator;
     * later remote config updates are not seen.
     */
    private val enableTransferMarketNative: Boolean by lazy { firebaseRemoteConfig.getBoolean("enable_transfer_market_native") }
    private val getGiveYourRatingData: GetGiveYourRatingData by inject()
    /**
     * Unlike the lazy flag above, this getter reads remote config again on every access.
     */
    private val useNativeConfrontActivity: Boolean
        get() = firebaseRemoteConfig.getBoolean("use_native_confront")

    /**
     * For a non-null uri, exactly one of the three callbacks runs; for a null uri, none runs.
     * Native screens are checked first, then the first matching tenant, and anything else goes to
     * the browser callback.
     */
    private fun checkShouldOpen(
        uri: String?,
        navigateToActivity: () -> Unit,
        function: (String, Boolean) -> Unit,
        navigateToBrowser: (isChromeCustomTabsSupported: Boolean) -> Unit
    ) {
        uri?.let {
            if (regexUtils.isNativeScreen(it, "com.selvoro.")) {
                navigateToActivity()
            } else {
                supportedTenants.forEach { tenant ->
                    if (regexUtils.isUrlFromTenant(tenant, Uri.parse(it).host.orEmpty())) {
                        // The content type is passed as the callback's first argument, as an empty
                        // string when null.
                        val contentType = ContentTypeHub.getContentType(context, it)
                        val isDerivative = regexUtils.containsGhtmlSuffix(it)
                        if (regexUtils.isInAppBrowserUrl(it, context)) {
                            navigateToBrowser(isChromeCustomTabsSupported())
                        } else {
                            function(contentType.orEmpty(), isDerivative)
                        }
                        // This is a non-local return from the inline forEach, so it leaves
                        // checkShouldOpen entirely and skips the remaining tenants and the browser
                        // fallback.
                        return
                    }
                }

                if (regexUtils.isInAppBrowserUrl(it, context)) {
                    navigateToBrowser(isChromeCustomTabsSupported())
                } else {
                    navigateToBrowser(isChromeCustomTabsSupported())
                }
            }
        }
    }

    /**
     * Only supported-tenant URLs are checked for the feed; every other URL, and any tenant URL the
     * check rejects, goes to the browser.
     */
    private fun handleOtherCases(
        uri: String,
        params: Bundle,
        supportedTenant: Boolean,
        continueInSameWebViewListener: ((url: String) -> Unit)?,
        context: Context?,
        startFeedAction: (() -> Unit)?
    ) {
        if (supportedTenant) {
            checkShouldOpenInFeedCore(uri) {
                if (!it) {
                    navigateToBrowser(uri, params, continueInSameWebViewListener, context)
                } else {
                    // The caller's feed, when it hands one; a null context falls back to the one held by this Navigator.
                    startFeedAction?.invoke() ?: FragmentsNavigator.startFeedFragment(uri, context = context ?: this.context)
                }
            }
        } else {
            navigateToBrowser(uri, params, continueInSameWebViewListener, context)
        }
    }

    /**
     * True when a package named com.android.chrome offers the Custom Tabs service; the package
     * manager is queried on every call, with no caching.
     */
    private fun isChromeCustomTabsSupported(): Boolean {
        val services = context.packageManager.queryIntentServices(
            Intent("android.support.customtabs.action.CustomTabsService")
                .setPackage("com.android.chrome"),
            0
        )
        return services.isNotEmpty()
    }

    /**
     * A null context falls back to the Context this Navigator holds.
     */
    private fun navigateToBrowser(
        uri: String,
        params: Bundle,
        continueInSameWebViewListener: ((url: String) -> Unit)?,
        context: Context?
    ) {
        ExternalNavigator.navigateToBrowser(
            params,
            uri,
            continueInSameWebViewListener,
            context ?: this.context
        )
    }

    private fun navigateToDeeplink(uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // NEW_TASK is needed because the held Context may not be an Activity, and Android requires
        // the flag to start an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Tests run in order and the first match wins, so a URL that is both a video and a poll opens
     * as a video.
     */
    private fun navigateToSameTenant(
        uri: String,
        params: Bundle,
        continueInSameWebViewListener: ((url: String) -> Unit)?
    ) {
        // A plain substring match against any IGNORED_URLS entry sends the URL to the mini browser
        // before any other test.
        if (NavigatorConstants.IGNORED_URLS.any { uri.contains(it) }) {
            ExternalNavigator.navigateToMiniBrowser(uri, context)
            return
        }

        if (regexUtils.isConfront(uri)) {
            ActivitiesNavigator.startConfrontActivity(uri, context = this.context)
        } else if (regexUtils.isVideo(uri)) {
            ActivitiesNavigator.startVideoContentActivity(params, uri, context)
        } else if (regexUtils.isLive(uri)) {
            // The flag is written into the caller's own params Bundle, so the caller sees it
            // afterwards.
            params.putBoolean(NAVIGATE_TO_EXTERNAL_BROWSER, true)
            ExternalNavigator.navigateToBrowser(
                params,
                uri,
                continueInSameWebViewListener,
                context
            )
        } else if (regexUtils.isPoll(uri)) {
            params.putBoolean(NAVIGATE_TO_EXTERNAL_BROWSER, true)
            ExternalNavigator.navigateToBrowser(
                params,
                uri,
                continueInSameWebViewListener,
                context
            )
        } else if (regexUtils.containsGhtmlSuffix(uri)) {
            if (regexUtils.isGiveYourRating(uri) && uri.validateGiveYourRatingUrl()) {
                val uriParse = Uri.parse(uri)
                val cleanUrl = uriParse.scheme + "://" + uriParse.host + uriParse.path
                val type = uriParse.getQueryParameter("type")
                // type only has to contain HOST_GIVE_YOUR_RATING as a substring; then the ids come
                // from the query, where jogoId=12&timeId=abc gives matchId 12 and teamId 0.
                if (type != null && type.contains(HOST_GIVE_YOUR_RATING)) {
                    val postUrl = uriParse.toString()
                    val matchId = uriParse.getQueryParameter("jogoId")?.toIntOrNull() ?: 0
                    val teamId = uriParse.getQueryParameter("timeId")?.toIntOrNull() ?: 0
                    // A copy of params, so the added keys do not leak into the caller's Bundle.
                    val bundle = Bundle(params).apply {
                        putInt("teamId", teamId)
                        putInt("matchId", matchId)
                        putString("postUrl", postUrl)
                    }

                    // Re-enters navigateTo with a class name carrying the com.selvoro. prefix that
                    // navigateTo passes to isNativeScreen.
                    navigateTo("com.selvoro.appsplatform.main.giveyourrating.GiveYourRatingActivity", bundle)
                } else {
                    // Runs after this method returns, on the Default dispatcher, with no scope
                    // tied to a lifecycle; when the lookup yields null, the multi-content screen
                    // opens instead.
                    CoroutineScope(Dispatchers.Default).launch {
                        getGiveYourRatingData.invoke(cleanUrl)?.let { model ->
                            val bundle = Bundle(params).apply {
                                putInt("teamId", model.teamId ?: 0)
                                putInt("matchId", model.matchId ?: 0)
                                putString("postUrl", uri)
                            }
                            navigateTo("com.selvoro.appsplatform.main.giveyourrating.GiveYourRatingActivity", bundle)
                        } ?: ActivitiesNavigator.startMultiContentActivity(context, uri, params)
                    }
                }
            } else {
                ActivitiesNavigator.startMultiContentActivity(context, uri, params)
            }
        } else if (regexUtils.isScheduleScreen(uri)) {
            FragmentsNavigator.startScheduleFragment(
                uri,
                params,
                context,
                regexUtils
            )
        } else if (regexUtils.isOlympicsMedalBoard(uri) || regexUtils.isOlympicsSchedule(uri)) {
            // These pages get the in-web screen here, and checkShouldOpenInFeedCore also keeps
            // them out of the feed.
            ActivitiesNavigator.startInWebContentActivity(
                uri,
                params,
                continueInSameWebViewListener,
                context
            )
        } else {
            checkShouldOpenInFeedCore(uri) {
                if (it) {
                    FragmentsNavigator.startFeedFragment(uri, context = context)
                } else {
                    ActivitiesNavigator.startInWebContentActivity(
                        uri,
                        continueInWebViewListener = continueInSameWebViewListener,
                        context = context
                    )
                }
            }
        }
    }

    /**
     * result is called once, before this method returns, and is true only for a supported-tenant
     * URL that is not a native screen, not an in-app browser URL, not an Olympics page and not
     * matched by containsGhtmlSuffix.
     */
    fun checkShouldOpenInFeedCore(uri: String, result: (Boolean) -> Unit) {
        checkShouldOpen(uri, {
            result(false)
        }, { _, isDerivative ->
            if (regexUtils.isOlympicsSchedule(uri) || regexUtils.isOlympicsMedalBoard(uri)) {
                result(false)
            } else {
                result(!isDerivative)
            }
        }, {
            result(false)
        })
    }

    @Suppress("DEPRECATION")
    fun navigateTo(
        uri: String,
        params: Bundle = Bundle(),
        startFeedAction: (() -> Unit)? = null,
        continueInSameWebViewListener: ((url: String) -> Unit)? = null
    ) {
        val isDerivative = regexUtils.containsGhtmlSuffix(uri)
        // A URL without a host tests an empty string against each tenant.
        val isSuportedTenant = supportedTenants.any { tenant: String ->
            regexUtils.isUrlFromTenant(tenant, Uri.parse(uri).host.orEmpty())
        }

        when {
            // The incoming uri is ignored; the mini browser always gets the fixed
            // CARTOLA_BOLAO_URL.
            regexUtils.isCartolaBolao(uri) -> ExternalNavigator.navigateToMiniBrowser(
                CARTOLA_BOLAO_URL,
                context
            )
            regexUtils.isDeeplink(uri) -> navigateToDeeplink(uri)
            regexUtils.isNativeScreen(uri, "com.selvoro.") -> ActivitiesNavigator.startActivity(
                context,
                uri,
                params
            )
            // Checked before the in-app browser rule, so suffixed tenant URLs never reach that
            // branch here.
            isDerivative && isSuportedTenant -> navigateToSameTenant(
                uri,
                params,
                continueInSameWebViewListener
            )
            regexUtils.isInAppBrowserUrl(uri, context) -> ActivitiesNavigator.startInWebContentActivity(
                uri,
                continueInWebViewListener = continueInSameWebViewListener,
                context = context
            )
            regexUtils.isTransferNarket(uri) -> {
                if (enableTransferMarketNative) {
                    ActivitiesNavigator.startTransferMarketActivity(params, uri, context)
                } else {
                    ExternalNavigator.navigateToMiniBrowser(uri, context)
                }
            }
            else -> handleOtherCases(uri, params, isSuportedTenant, continueInSameWebViewListener, context, startFeedAction)
        }
    }

    /**
     * Opens the system share chooser with a plain-text payload; the null title leaves the
     * chooser's default text, and NEW_TASK is set because the held Context may not be an Activity.
     */
    fun shareContent(value: String) {
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, value)
            type = "text/plain"
        }.also { sendIntent ->
            val shareIntent = Intent.createChooser(sendIntent, null)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(shareIntent)
        }
    }

    companion object {
        const val CARTOLA_DEEPLINK_LOLLIPOP = "https://fantasyapp.example/assine"
        const val CARTOLA_BASE_URL = "https://fantasy.example/"
        const val CARTOLA_LANDING_PAGE = "https://fantasyapp.example/"
        const val CARTOLA_BOLAO_URL =
            "https://fantasy.example/palpites/bolao/gato-mestre-no-paulista"
        /**
         * Bundle key that the live and poll branches set to true before handing off to
         * ExternalNavigator.
         */
        const val NAVIGATE_TO_EXTERNAL_BROWSER = "NAVIGATE_TO_EXTERNAL_BROWSER"
        /**
         * Substring searched for in the type query parameter of rating URLs.
         */
        const val HOST_GIVE_YOUR_RATING = "voceDaNota"
    }
}
