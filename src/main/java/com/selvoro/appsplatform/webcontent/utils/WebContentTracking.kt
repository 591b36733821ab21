/*
 * Builds the analytics parameter bundle for an in-app screen view, taken from the viewed URI.
 */
package com.selvoro.appsplatform.webcontent.utils

import android.os.Bundle

class WebContentTracking {
    fun trackInAppScreenViewGA4(uri: String): Bundle {
        val bundle = Bundle()

        val screenName = "in app | $uri"
        bundle.putString("screen_name", screenName.take(100))
        bundle.putString("content_type_internal", "in app")
        val agendaRegex = "\\/(agenda|tabelas)\\/(?:[a-zA-Z0-9-]+\\/)+[a-zA-Z0-9-]+.ghtml".toRegex()
        // Only the first agenda or tabelas path that ends in ghtml is kept, and a URI with no
        // match gives an empty string.
        val path = agendaRegex.find(uri)?.value ?: ""

        bundle.putString("path_editoria", path.take(100))
        return bundle
    }
}
