package com.selvoro.globoid.connect.core.browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens a web session in the browser for the hosting activity. The session is open from
 * startSession until endSession; the hosting activity's first resume, which comes before the
 * browser shows, is not counted as a return from it.
 */
internal class BrowserManager(private val onError: (Throwable) -> Unit) {
    private var sessionOpen = false
    private var browserShown = false

    @Throws(BrowserNotFoundException::class, BrowserUnsupportedException::class)
    fun startSession(activity: Activity, uri: String) {
        val parsed = Uri.parse(uri)
        if (parsed.scheme != "https" && parsed.scheme != "http") {
            throw BrowserUnsupportedException(uri)
        }
        val intent = Intent(Intent.ACTION_VIEW, parsed).addCategory(Intent.CATEGORY_BROWSABLE)
        if (intent.resolveActivity(activity.packageManager) == null) {
            throw BrowserNotFoundException()
        }
        try {
            activity.startActivity(intent)
            sessionOpen = true
            browserShown = false
        } catch (error: ActivityNotFoundException) {
            onError(BrowserNotFoundException())
        }
    }

    /**
     * True when the user came back to the hosting activity while the session is still open.
     */
    fun hasSession(): Boolean {
        if (sessionOpen && !browserShown) {
            browserShown = true
            return false
        }
        return sessionOpen
    }

    fun endSession(activity: Activity) {
        sessionOpen = false
        browserShown = false
    }
}
