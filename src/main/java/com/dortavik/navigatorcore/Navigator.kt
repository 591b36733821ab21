package com.dortavik.navigatorcore

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.core.navigation.utils.ContentTypeHub
import com.selvoro.core.navigation.utils.RegexUtils
import com.selvoro.core.navigation.utils.RegexUtilsImpl

/**
 * Sorts a link into one of three flows and calls exactly one callback: a screen of the host app
 * named by class (deeplink flow), a page of the tenant or of an enabled site (feed-core flow, with
 * the page's content type and whether it is an article page) or anything else (web-view flow).
 */
class Navigator(
    private val context: Context,
    private val host: String,
    tenant: Tenant,
    enabledFlows: ArrayList<String>,
) {
    private val regexUtils: RegexUtils = RegexUtilsImpl()
    private val sites: List<String> = enabledFlows + tenant.code

    fun navigateTo(
        uri: String,
        onDeeplinkFlow: () -> Unit,
        onFeedCoreFlow: (contentType: String, shouldOpenInFeedCore: Boolean) -> Unit,
        onWebViewFlow: (openExternally: Boolean) -> Unit,
    ) {
        when {
            regexUtils.isNativeScreen(uri, host) -> onDeeplinkFlow()
            // A page the app lists for its in-app browser stays in the browser even on a site.
            regexUtils.isInAppBrowserUrl(uri, context) -> onWebViewFlow(isCustomTabsSupported())
            sites.any { regexUtils.isUrlFromTenant(it, Uri.parse(uri).host.orEmpty()) } -> onFeedCoreFlow(
                ContentTypeHub.getContentType(context, uri).orEmpty(),
                regexUtils.containsGhtmlSuffix(uri)
            )
            else -> onWebViewFlow(isCustomTabsSupported())
        }
    }

    private fun isCustomTabsSupported(): Boolean =
        context.packageManager.queryIntentServices(
            Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.android.chrome"),
            0
        ).isNotEmpty()
}
