package com.selvoro.globoid.connect.oauth.openid.appauth

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.oauth.openid.appauth.navigation.ErrorNavigation
import com.selvoro.globoid.connect.oauth.openid.appauth.token.ExternalUserAgentTokenRequest
import com.selvoro.globoid.connect.oauth.openid.appauth.token.ExternalUserAgentTokenResponse
import net.openid.appauth.AuthorizationService

/**
 * Service responsible for handling the authorization and token exchange process.
 * It interacts with the OpenID Connect provider using external user agents (browsers).
 *
 * @property authorizationService The underlying [AuthorizationService] used for authorization requests.
 * @property navigation The [ErrorNavigation] used for navigating to the "Unsupported Browser" screen in case of errors.
 */
open class ExternalUserAgentAuthorizationService(
    val context: Context
) {
    /**
     * Internal AuthorizationService to handle authorization and token exchange logic.
     */
    internal val authorizationService: AuthorizationService = AuthorizationService(context)

    /**
     * Navigation handler for navigate to unsupported browser error screen when needed.
     */
    private val navigation = ErrorNavigation(context)

    /**
     * Clean up and release any resources held by the underlying authorization service.
     */
    fun dispose() {
        // AppAuth rejects further requests on a service once it is disposed, so call this only
        // when the instance is no longer needed.
        authorizationService.dispose()
    }

    /**
     * Initiates an authorization request to the OpenID Connect provider.
     * If no browser can handle the request, it navigates to the "Unsupported Browser" screen.
     *
     * @param request The [ExternalUserAgentAuthorizationRequest] object containing the request details.
     * @param completedIntent The intent to handle the result of the authorization flow.
     */
    fun performAuthorizationRequest(
        request: ExternalUserAgentAuthorizationRequest,
        completedIntent: PendingIntent
    ) {
        try {
            // The same PendingIntent serves for both completion and cancellation. Its receiver
            // must tell success, error and cancel apart from the result intent itself.
            authorizationService.performAuthorizationRequest(
                request.authorizationRequest,
                completedIntent,
                completedIntent
            )
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // When no browser is available, the failure never reaches the caller. It is published
            // as a browser error event, and the user is sent to the unsupported-browser screen.
            EventBus.publisher.publish(
                ErrorEvent(
                    value = ErrorEventType.BROWSER_ERROR.value,
                    error = activityNotFoundException,
                )
            )

            navigation.navigateToUnsupportedBrowserScreen()
        }
    }

    /**
     * Handles the exchange of an authorization code for an access token.
     *
     * @param request The [ExternalUserAgentTokenRequest] containing the authorization code and other parameters.
     * @param callback A callback providing the result of the token exchange operation. If the exchange is successful,
     *                 the result contains the [ExternalUserAgentTokenResponse]; otherwise, it contains an [ExternalUserAgentAuthorizationException].
     */
    fun performTokenRequest(
        request: ExternalUserAgentTokenRequest,
        callback: (ExternalUserAgentTokenResponse?, ExternalUserAgentAuthorizationException?) -> Unit
    ) {
        // Each AppAuth value is wrapped on its own and nulls stay null, so callers must check both
        // arguments.
        authorizationService.performTokenRequest(request.tokenRequest) { tokenResponse, authorizationException ->
            callback(
                tokenResponse?.let {ExternalUserAgentTokenResponse(it)},
                authorizationException?.let { ExternalUserAgentAuthorizationException(it) }
            )
        }
    }
}
