/*
 * Routes an incoming deep link through a Navigator built from the given context. Links with the
 * app's custom scheme are dispatched by host, and for preferences also by path, to fixed activity
 * class names with extras. Any other link is forwarded as a url carrying
 * NAVIGATE_TO_EXTERNAL_BROWSER and FINAL_CONTENT_URI, and a null link opens the home screen.
 */
package com.selvoro.core.navigation.navigator

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.selvoro.core.navigation.utils.ContentTypeHub
import com.selvoro.core.navigation.utils.RegexUtils
import com.selvoro.core.navigation.utils.RegexUtilsImpl

internal object DeeplinkNavigator {

    private const val SCHEME_GLOBO = "geglobo"

    private const val HOST_PREFERENCES = "preferences"
    private const val HOST_SCHEDULE = "schedule"
    private const val HOST_LOGIN = "login"
    private const val HOST_NAVIGATOR = "navigator"

    private const val PATH_SPORTS = "/sports"
    private const val PATH_SECONDARY_TEAM = "/secondary-teams"
    private const val PATH_HEART_TEAM = "/heart-team"
    private const val PATH_CHAMPIONSHIPS = "/championships"

    private const val URL_QUERY_PARAM = "url"

    private val regexUtils: RegexUtils = RegexUtilsImpl()

    /**
     * All three checks must hold, and && stops at the first false, so ContentTypeHub is only asked
     * for the content type of urls with the ghtml suffix.
     */
    private fun isOneBoxLink(uri: String, context: Context): Boolean {
        return regexUtils.containsGhtmlSuffix(uri) &&
            ContentTypeHub.getContentType(context, uri) == "tempo_real" &&
            regexUtils.isOneBoxUrl(uri)
    }

    /**
     * Any single match is enough to mark the link for the external browser.
     */
    private fun shouldDeepLinkOpenExternally(uri: String, context: Context): Boolean {
        return (
            regexUtils.isSalesPage(uri) ||
                regexUtils.isPremiereHomePage(uri) ||
                regexUtils.isArenaPage(uri) ||
                isOneBoxLink(uri, context) ||
                regexUtils.isInterativosPage(uri)
            )
    }

    fun navigateFromDeepLinkTo(uri: String?, params: Bundle = bundleOf(), context: Context) {
        val navigator = Navigator(context)
        // A null link is parsed as an empty string, whose scheme is null, so it falls into the
        // else branch and opens the home screen.
        val parsed = Uri.parse(uri ?: "")

        if (parsed.scheme == SCHEME_GLOBO) {
            when (parsed.host) {
                HOST_NAVIGATOR -> {
                    // getQueryParameter returns null when the url parameter is absent, and then
                    // nothing is opened.
                    val finalUri = parsed.getQueryParameter(URL_QUERY_PARAM)
                    finalUri?.let {
                        navigator.navigateTo(uri = it)
                    }
                }
                HOST_PREFERENCES -> {
                    val bundle = Bundle()

                    // Each known path opens the same preference screen with a different
                    // EXTRA_SECTION, and any other path opens nothing.
                    when (parsed.path) {
                        PATH_CHAMPIONSHIPS -> {
                            bundle.putString("EXTRA_SECTION", "championships")
                            navigator.navigateTo("com.selvoro.personalization.ui.preference.PreferenceActivity", bundle)
                        }
                        PATH_HEART_TEAM -> {
                            bundle.putString("EXTRA_SECTION", "heart-team")
                            navigator.navigateTo("com.selvoro.personalization.ui.preference.PreferenceActivity", bundle)
                        }
                        PATH_SECONDARY_TEAM -> {
                            bundle.putString("EXTRA_SECTION", "secondary-team")
                            navigator.navigateTo("com.selvoro.personalization.ui.preference.PreferenceActivity", bundle)
                        }
                        PATH_SPORTS -> {
                            bundle.putString("EXTRA_SECTION", "sports")
                            navigator.navigateTo("com.selvoro.personalization.ui.preference.PreferenceActivity", bundle)
                        }
                    }
                }
                HOST_LOGIN -> {
                    val bundle = Bundle().apply {
                        putBoolean("EXTRA_OPEN_LOGIN", true)
                    }
                    navigator.navigateTo("com.selvoro.settings.SettingsActivity", bundle)
                }
                // Opens the home screen on the schedule fragment with the same initial-tab value
                // that FragmentsNavigator uses for the for-you tab.
                HOST_SCHEDULE -> {
                    val bundle = Bundle().apply {
                        putString("FRAGMENT_INITIAL_TAB", "/agenda/pravoce")
                        putParcelable("OPEN_FRAGMENT", FragmentId.SCHEDULE_FRAGMENT)
                    }
                    navigator.navigateTo("com.selvoro.home.HomeActivity", bundle)
                }
                else -> {
                    navigator.navigateTo("com.selvoro.home.HomeActivity")
                }
            }
        } else {
            if (uri != null) {
                // ExternalNavigator.navigateToBrowser reads this key first to choose the Custom
                // Tabs browser. The caller's bundle is modified in place.
                params.putBoolean(
                    "NAVIGATE_TO_EXTERNAL_BROWSER",
                    shouldDeepLinkOpenExternally(uri, context),
                )
                params.putString("FINAL_CONTENT_URI", uri)
                navigator.navigateTo(uri, params)
            } else {
                navigator.navigateTo("com.selvoro.home.HomeActivity", params)
            }
        }
    }
}
