/*
 * Starts sign-in and sign-up through an external user agent. Each call stores the caller's
 * callback in the shared holder and builds an authorization request that puts the GLBID scope
 * before any caller scopes. It then passes that request to the authorization service together with
 * a PendingIntent that opens an activity when the flow ends. Sign-in also appends a "login"
 * prompt, while sign-up sends the caller's prompts unchanged. Both run in a coroutine on the main
 * dispatcher, so the request starts after the method has returned.
 */
package com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect

import android.app.PendingIntent
import android.content.Context
import android.os.Build

import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIDConnectScopes
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.AuthenticateService
import com.selvoro.globoid.connect.oauth.authenticate.AuthenticateType
import com.selvoro.globoid.connect.oauth.openid.appauth.ExternalUserAgentAuthorizationRequest
import com.selvoro.globoid.connect.oauth.openid.appauth.ExternalUserAgentAuthorizationService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AuthenticateServiceImpl(
    private val context: Context,
    private val authorizationService: ExternalUserAgentAuthorizationService,
    private val globoIdSettings: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings
) : AuthenticateService {

    /**
     * FLAG_ONE_SHOT allows the intent to be sent once, and FLAG_UPDATE_CURRENT replaces the extras
     * of a matching intent. From Android 12 (S) onward a mutability flag is required, and
     * FLAG_MUTABLE lets the sender fill in data when it fires.
     */
    private val pendingIntentFlags =
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0

    override fun signIn(
        parameters: AuthenticateParameters,
        authenticateResult: AuthenticateResult,
        requestCode: String?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            // Overwrites any callback stored by an earlier call, so only the most recent caller's
            // callback is kept.
            AuthenticateResultInstance.authenticateResult = authenticateResult
            // Caller prompts come first and "login" is added after them, so ["consent"] becomes
            // ["consent", "login"] and an empty list becomes ["login"].
            val predefinedPromptsValues = listOf("login")
            ExternalUserAgentAuthorizationRequest
                .Builder(globoIdSettings = globoIdSettings, type = AuthenticateType.SIGN_IN)
                .setScopes(requestedScopes = arrayOf(GloboIDConnectScopes.GLBID.value, *parameters.scopes))
                .setPrompt((parameters.promptValues + predefinedPromptsValues))
                .setAdditionalParameters(parameters.additionalParameters)
                .build()
                .let { authorizationRequest ->
                    createPendingIntent(authorizationRequest, requestCode).apply {
                        authorizationService.performAuthorizationRequest(
                            request = authorizationRequest,
                            completedIntent = this
                        )
                    }
                }
        }
    }

    override fun signUp(
        parameters: AuthenticateParameters,
        authenticateResult: AuthenticateResult,
        requestCode: String?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            AuthenticateResultInstance.authenticateResult = authenticateResult

            ExternalUserAgentAuthorizationRequest
                .Builder(globoIdSettings = globoIdSettings, type = AuthenticateType.SIGN_UP)
                .setScopes(requestedScopes = arrayOf(GloboIDConnectScopes.GLBID.value, *parameters.scopes))
                .setPrompt(parameters.promptValues)
                .setAdditionalParameters(parameters.additionalParameters)
                .build()
                .let { authorizationRequest ->
                    createPendingIntent(authorizationRequest, requestCode).apply {
                        authorizationService.performAuthorizationRequest(
                            request = authorizationRequest,
                            completedIntent = this
                        )
                    }
                }
        }
    }

    /**
     * creates a PendingIntent for the authorization request.
     */
    private fun createPendingIntent(
        authorizationRequest: ExternalUserAgentAuthorizationRequest,
        requestCode: String?
    ): PendingIntent {
        // The m_session parameter is read from the built request; if it is absent, null is passed
        // on to the callback intent.
        val stateManager = authorizationRequest.authorizationRequest.additionalParameters["m_session"]
        val callbackIntent = AuthenticateIntent.build(context, stateManager as String?, requestCode)
        // Using the request's hash as the PendingIntent request code keeps different requests in
        // different slots, so FLAG_UPDATE_CURRENT does not reuse one intent for all of them.
        val hashcode = authorizationRequest.hashCode()

        return PendingIntent.getActivity(context, hashcode, callbackIntent, pendingIntentFlags)
    }
}
