/*
 * Runs a sign-in in an external browser and turns its redirect into a result. The first onResume
 * opens the browser at the URL from the launching intent. When the browser returns through
 * onNewIntent, the next onResume reads the tokens from the redirect data and reports success,
 * error or cancel. Each outcome is posted to the shared AuthenticateResultInstance LiveData with
 * the request code, passed to the listener in GlbIDAuthenticateUserAgentResultInstance, and ends
 * in clearCallbacksAndFinish. authStarted, authUrl and requestCode are kept in the saved-state
 * bundle, so a recreated activity does not reopen the browser.
 */
package com.selvoro.globoid.connect.externaluseragentauth.authenticate.globoid

import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import com.selvoro.globoid.connect.account.storage.AccountManagerRepositoryImpl
import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.account.storage.AccountServiceImpl
import com.selvoro.globoid.connect.analytics.deviceid.domain.usecase.SendDeviceIdUseCase
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.core.browser.BrowserManager
import com.selvoro.globoid.connect.core.browser.BrowserNotFoundException
import com.selvoro.globoid.connect.core.browser.BrowserUnsupportedException
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.serialization.jwt.JwtHelper
import com.selvoro.globoid.connect.events.data.model.MonitoringAction
import com.selvoro.globoid.connect.events.domain.usecase.SendEventUseCase
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateResultInstance
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticationResult
import com.selvoro.globoid.connect.externaluseragentauth.session.error.AuthorizationErrorException
import com.selvoro.globoid.connect.oauth.openid.appauth.navigation.ErrorNavigation

class GlbIdAuthenticateUserAgentActivity : AppCompatActivity() {

    /**
     * Browser problems that the manager reports go to handleBrowserError, which shows the
     * unsupported-browser screen and then fails the flow.
     */
    private var browserManager: BrowserManager = BrowserManager(::handleBrowserError)

    private lateinit var accountService: AccountService

    private lateinit var sendEvent: SendEventUseCase
    private lateinit var sendDeviceId: SendDeviceIdUseCase

    /**
     * Set only after the browser session opens; onResume uses it to tell the first resume, which
     * launches the browser, from a return to this screen.
     */
    private var authStarted = false
    /**
     * Stays empty when the launching intent has no externalUserAgentSession extra.
     */
    private var authUrl = ""
    /**
     * Copied into every AuthenticationResult so observers of the shared LiveData can match a
     * result to its request; may be null.
     */
    private var requestCode: String? = null

    private val errorNavigation = ErrorNavigation(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        accountService = AccountServiceImpl(this, AccountManagerRepositoryImpl())
        sendEvent = SendEventUseCase.get(this)
        sendDeviceId = SendDeviceIdUseCase(this)

        // A fresh start reads the launch extras, while a recreated activity restores its saved
        // values; restoring authStarted as true stops a second browser launch.
        if (savedInstanceState == null) {
            authUrl = intent.extras?.getString("externalUserAgentSession", "") ?: ""
            requestCode = intent.extras?.getString("requestCodeKey")
        } else {
            authStarted = savedInstanceState.getBoolean(KEY_AUTH_STARTED, false)
            authUrl = savedInstanceState.getString(KEY_AUTH_URL, "")
            requestCode = savedInstanceState.getString(REQUEST_CODE_KEY)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the browser session on every destroy, including the one that follows finish.
        browserManager.endSession(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the onResume that follows reads the redirect's data rather
        // than the launching intent.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Not started opens the browser; started with data in the intent is the redirect back;
        // started without data is treated as a cancel.
        if (authStarted.not()) {
            startAuthorization()
        } else if (intent.data != null) {
            handleAuthorizationComplete()
        } else {
            handleAuthorizationCanceled()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_AUTH_STARTED, authStarted)
        outState.putString(KEY_AUTH_URL, authUrl)
        outState.putString(REQUEST_CODE_KEY, requestCode)
    }

    private fun handleAuthorizationComplete() {
        // Both tokens must be present as query parameters; if either is missing, the flow fails
        // with AuthorizationErrorException.
        val accessToken = intent?.data?.getQueryParameter("access_token")
        val idToken = intent?.data?.getQueryParameter("id_token")

        if (accessToken != null && idToken != null) {
            val globoIdConnectTokens = extractGloboIdConnectTokens(accessToken, idToken)
            // The account is stored before any observer is told of success.
            accountService.addAccountFromGloboTokens(globoIdConnectTokens)
            AuthenticateResultInstance.authenticateResultMutableLiveData.postValue(
                AuthenticationResult.Success(
                    globoIdConnectTokens,
                    requestCode
                )
            )

            GlbIDAuthenticateUserAgentResultInstance.glbIdUserAgentResult?.onAuthenticate(
                globoIdConnectTokens
            )

            sendEvent.invoke(
                action = MonitoringAction.authenticate,
                message = "Success"
            )

            sendDeviceId.invoke()

        } else {
            val exception = AuthorizationErrorException()
            AuthenticateResultInstance.authenticateResultMutableLiveData.postValue(
                AuthenticationResult.Error(
                    exception,
                    requestCode
                )
            )
            GlbIDAuthenticateUserAgentResultInstance.glbIdUserAgentResult?.onFailure(exception)
            sendEvent.invoke(
                action = MonitoringAction.authenticate,
                message = "Failure: ${exception.message}"
            )
        }

        // Runs after both branches, so the listener is cleared and the screen closed whatever the
        // outcome.
        clearCallbacksAndFinish()
    }

    private fun extractGloboIdConnectTokens(
        accessToken: String,
        idToken: String
    ): GloboIdConnectTokens {
        // Only the access token is decoded: its claims give the expiry, glbid, issuer and
        // eligibility, while the id token is kept as received.
        val jwtAccessTokenPayload: Map<String, Any> =
            JwtHelper.decode(jwt = accessToken)

        // Only access_token and id_token are read from the redirect, so the refresh token is
        // empty. The exp claim must decode to a Long for the cast to succeed.
        // eligible_for_resource is converted through its text: true or "TRUE" give true, any other
        // text gives false, and a missing claim gives null.
        return GloboIdConnectTokens(
            idToken = idToken,
            accessToken = accessToken,
            refreshToken = "",
            accessTokenExpirationTime = jwtAccessTokenPayload["exp"] as Long,
            glbId = jwtAccessTokenPayload["glbid"]?.toString(),
            _accessType = "GLBID",
            eligibleForResource =
            jwtAccessTokenPayload["eligible_for_resource"]?.toString()?.toBoolean(),
            _issuer = jwtAccessTokenPayload["iss"]?.toString()
        )
    }

    private fun handleAuthorizationCanceled() {
        AuthenticateResultInstance.authenticateResultMutableLiveData.postValue(
            AuthenticationResult.Cancel(
                requestCode
            )
        )

        GlbIDAuthenticateUserAgentResultInstance.glbIdUserAgentResult?.onCancel()

        clearCallbacksAndFinish()
    }

    private fun handleError(error: Throwable) {
        // Published as a browser error whatever the cause, including the failures that
        // startAuthorization catches only as Throwable.
        EventBus.publisher.publish(
            ErrorEvent(
                value = ErrorEventType.BROWSER_ERROR.value,
                error = error
            )
        )

        AuthenticateResultInstance.authenticateResultMutableLiveData.postValue(
            AuthenticationResult.Error(error, requestCode)
        )

        // A Throwable that is not an Exception is wrapped, so the listener always receives an
        // Exception.
        GlbIDAuthenticateUserAgentResultInstance.glbIdUserAgentResult?.onFailure(
            (error as? Exception) ?: Exception(error)
        )

        clearCallbacksAndFinish()
    }


    /**
     * Public for tests; the navigation runs before handleError finishes the activity.
     */
    @VisibleForTesting
    fun handleBrowserError(error: Throwable) {
        errorNavigation.navigateToUnsupportedBrowserScreen()
        handleError(error)
    }

    private fun clearCallbacksAndFinish() {
        // Clearing the shared listener before finishing keeps this flow's listener from being
        // reached or held after the flow ends.
        GlbIDAuthenticateUserAgentResultInstance.glbIdUserAgentResult = null
        finish()
    }

    private fun startAuthorization() {
        try {
            // authStarted is set only if startSession returns normally, so a failed launch leaves
            // it false.
            browserManager.startSession(this, authUrl)
            authStarted = true
        } catch (error: BrowserNotFoundException) {
            handleBrowserError(error)
        } catch (error: BrowserUnsupportedException) {
            handleBrowserError(error)
        } catch (error: Throwable) {
            handleError(error)
        }
    }

    companion object {
        /**
         * Keys for the saved-state bundle only; the launch extras use different names.
         */
        private const val REQUEST_CODE_KEY = "requestCode"
        private const val KEY_AUTH_STARTED = "authStarted"
        private const val KEY_AUTH_URL = "authUrl"
    }
}
