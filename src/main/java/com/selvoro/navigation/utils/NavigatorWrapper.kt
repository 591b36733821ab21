package com.selvoro.navigation.utils

import android.os.Bundle

/**
 * Abstracts navigation actions: opening a URL with Bundle extras, opening web content, and sharing
 * a URI.
 */
interface NavigatorWrapper {
    fun navigateToUrl(url: String, params: Bundle = Bundle())
    fun navigateToWebContent(url: String)
    fun shareContent(tenantUri: String)
}
