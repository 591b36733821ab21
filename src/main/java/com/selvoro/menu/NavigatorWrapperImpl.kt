/*
 * Implements NavigatorWrapper by forwarding URL navigation to the injected Navigator and sending
 * web-content and share requests to the static ActivitiesNavigator and ExternalNavigator helpers,
 * each with the stored Context.
 */
package com.selvoro.menu

import android.content.Context
import android.os.Bundle
import com.selvoro.core.navigation.navigator.ActivitiesNavigator
import com.selvoro.core.navigation.navigator.ExternalNavigator
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.navigation.utils.NavigatorWrapper

class NavigatorWrapperImpl(
    private val navigator: Navigator,
    private val context: Context
) : NavigatorWrapper {

    override fun navigateToUrl(
        url: String,
        params: Bundle,
        startFeedAction: () -> Unit
    ) {
        navigator.navigateTo(url, params, startFeedAction = startFeedAction)
    }

    override fun navigateToWebContent(url: String) {
        // No continue-in-webview listener is passed, so the web content activity starts without
        // that callback.
        ActivitiesNavigator.startInWebContentActivity(
            uri = url,
            continueInWebViewListener = null,
            context = context
        )
    }

    override fun shareContent(tenantUri: String) {
        ExternalNavigator.shareContent(tenantUri, context)
    }
}
