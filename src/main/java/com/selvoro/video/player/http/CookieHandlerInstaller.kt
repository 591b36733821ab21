/*
 * Makes the given CookieManager the JVM-wide default cookie handler, unless one is already
 * installed.
 */
package com.selvoro.video.player.http

import java.net.CookieHandler
import java.net.CookieManager

class CookieHandlerInstaller(private val cookieManager: CookieManager) {

    fun install() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(cookieManager)
        }
    }
}
