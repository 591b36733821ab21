/*
 * Declares the navigation entry points: sharing, opening web content, and opening a URL with
 * optional extras and a callback.
 */
package com.selvoro.core.navigation.utils

import android.os.Bundle

interface NavigatorWrapper {
    fun shareContent(tenantUri: String)
    fun navigateToWebContent(url: String)
    fun navigateToUrl(url: String, params: Bundle = Bundle(), startFeedAction: () -> Unit = {})
}
