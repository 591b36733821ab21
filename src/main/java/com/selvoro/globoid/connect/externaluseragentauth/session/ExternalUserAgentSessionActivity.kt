/*
 * Runs one external browser session and reports how it ends through the shared
 * ExternalUserAgentSessionResult callback. onCreate starts the session from the intent's URI. A
 * new intent reports success, a resume while a session exists reports cancel, and errors report
 * failure. Each of these outcomes finishes the activity.
 */
package com.selvoro.globoid.connect.externaluseragentauth.session

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.core.browser.BrowserManager
import com.selvoro.globoid.connect.core.browser.BrowserNotFoundException
import com.selvoro.globoid.connect.core.browser.BrowserUnsupportedException
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionConstants.Companion.externalUserAgentSession
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionResultInstance.externalUserAgentSessionResult
import com.selvoro.globoid.connect.oauth.openid.appauth.navigation.ErrorNavigation

internal class ExternalUserAgentSessionActivity : AppCompatActivity() {
    /**
     * BrowserManager gets handleBrowserError as its error callback, so errors it reports itself
     * are handled the same way as the browser exceptions caught in onCreate.
     */
    private var browserManager = BrowserManager(::handleBrowserError)
    private val errorNavigation = ErrorNavigation(this)

    /**
     * Shows the unsupported-browser screen before handleError finishes this activity.
     */
    private fun handleBrowserError(error: Throwable) {
        errorNavigation.navigateToUnsupportedBrowserScreen()
        handleError(error)
    }

    private fun handleError(error: Throwable) {
        EventBus.publisher.publish(ErrorEvent(ErrorEventType.BROWSER_ERROR.value, error))
        externalUserAgentSessionResult?.onFailure(error)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // A missing extra becomes an empty URI, which is still passed to startSession.
            val uri = this.intent.extras?.getString(externalUserAgentSession) ?: ""
            browserManager.startSession(this, uri)
        } catch (error: BrowserNotFoundException) {
            handleBrowserError(error)
        } catch (error: BrowserUnsupportedException) {
            handleBrowserError(error)
        } catch (error: Throwable) {
            handleError(error)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is cleared before the session ends, so a later flow can't reach this flow's
        // callback.
        externalUserAgentSessionResult = null
        browserManager.endSession(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Reaching this activity through a new intent is treated as the redirect back from the
        // browser.
        externalUserAgentSessionResult?.onSuccess()

        finish()
    }

    override fun onResume() {
        super.onResume()

        // If a session is still held on resume, the user came back without a redirect, so the flow
        // is reported as canceled.
        if (browserManager.hasSession()) {
            externalUserAgentSessionResult?.onCancel()
            finish()
        }
    }
}
