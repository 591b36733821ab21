package com.dortavik.navigatorcore.utils

import com.selvoro.core.navigation.utils.UrlSanitizer

object NavigatorUtils {

    /**
     * The url as another app (the external browser) gets it: cleaned by UrlSanitizer. A null url
     * gives an empty string.
     */
    fun createCustomUrl(url: String?): String = UrlSanitizer.sanitize(url.orEmpty())
}
