/*
 * Builds the GA4 parameter Bundle for a screen that shows web content inside the app. The screen
 * name and path_editoria values are cut to 100 characters each.
 */
package com.selvoro.webcontent.utils

import android.os.Bundle

class WebContentTracking {

    fun trackInAppScreenViewGA4(uri: String): Bundle {
        return with(Bundle()) {
            putString("screen_name", "in app | $uri".take(INAPP_SCREEN_NAME_SIZE_LIMIT))
            putString("content_type_internal", "in app")

            val regexEditoria = """\/(agenda|tabelas)\/(?:[a-zA-Z0-9-]+\/)+[a-zA-Z0-9-]+.ghtml""".toRegex()
            // For "/agenda/futebol/jogo.ghtml" the match is the whole path; a URI with no match
            // stores an empty string.
            val result = regexEditoria.find(uri)?.value ?: ""
            putString("path_editoria", result.take(INAPP_PATH_EDITORIA_SIZE_LIMIT))
            this
        }
    }

    companion object {
        private const val INAPP_SCREEN_NAME_SIZE_LIMIT = 100
        private const val INAPP_PATH_EDITORIA_SIZE_LIMIT = 100
    }

}
