/*
 * Routes the confront feature's navigation requests to the core navigation layer by implementing
 * NavigatorWrapper. Requests with a destination string and a Bundle go through the injected
 * Navigator. Web content, sharing and the mini browser go through the static ActivitiesNavigator
 * and ExternalNavigator helpers, using the held Context.
 */
package com.selvoro.confront.navigation

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.selvoro.core.navigation.navigator.ActivitiesNavigator
import com.selvoro.core.navigation.navigator.ExternalNavigator
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.navigation.utils.NavigatorWrapper

class NavigatorWrapperImpl(
    private val navigator: Navigator,
    private val context: Context
) : NavigatorWrapper {

    /**
     * Forwards only the url and params to the Navigator.
     */
    override fun navigateToUrl(url: String, params: Bundle, startFeedAction: () -> Unit) {
        navigator.navigateTo(url, params)
    }

    override fun navigateToWebContent(url: String) {
        // The second parameter keeps its default value
        ActivitiesNavigator.startInWebContentActivity(url, continueInWebViewListener = null, context = context)
    }

    override fun shareContent(tenantUri: String) {
        ExternalNavigator.shareContent(tenantUri, context)
    }

    /**
     * The id is turned into text because the same extra carries either a video id or a URL, so 42
     * is sent as "42". Transparent background and disabled playlist are set to true on every call.
     */
    fun navigateToVideo(idVideo: Int, originUrl: String) {
        val bundle = bundleOf(
            "EXTRA_VIDEO_ID_OR_URL" to idVideo.toString(),
            "EXTRA_URl_ORIGIN" to originUrl,
            "EXTRA_VIDEO_TRANSPARENT_BACKGROUND" to true,
            "EXTRA_DISABLE_PLAYLIST" to true
        )
        // The player screen is addressed by its class name as a string and routed through the
        // Navigator like any other destination.
        navigator.navigateTo(
            "com.selvoro.player.VideoContentActivity",
            bundle
        )
    }

    fun navigateToMiniBrowser(url: String) {
        ExternalNavigator.navigateToMiniBrowser(url, context)
    }
}
