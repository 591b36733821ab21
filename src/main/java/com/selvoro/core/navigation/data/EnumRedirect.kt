/*
 * Lists the ways a redirect can open, each with a string key.
 */
package com.selvoro.core.navigation.data

enum class EnumRedirect (val redirect: String) {
    IN_APP ("in_app"),
    WEBVIEW ("webview"),
    EXTERNAL_BROWSER ("external_browser")
}
